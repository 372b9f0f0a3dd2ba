/*
 * A town video's name, url and img; SportTownVideoAdapter shows the name after a play mark, and
 * SportTownDetailInfo.VideosBean inherits all three fields.
 */
package com.quaranex.www.tianxingjian.main.sport_town.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 体育小镇的一段视频 (name and path of the stream).
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class SportTownVideoInfo implements Serializable {
    private String name;
    private String url;
    private String img;
}
