/*
 * A sports town's details: its name, province, picture, share and detail pages, phone, position
 * and videos.
 */
package com.quaranex.www.tianxingjian.main.sport_town.entity;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 体育小镇详情.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class SportTownDetailInfo implements Serializable {
    private String townName;
    private String provinceName;
    private String mainImg;
    private String shareUrl;
    private String detailUrl;
    private String tel;
    /**
     * The coordinates are kept as text, so they have to be parsed before they can be used as
     * numbers.
     */
    private String longitude;
    private String latitude;
    /**
     * VideosBean declares no members of its own; name, url and img come from SportTownVideoInfo.
     */
    private List<VideosBean> videos;

    /** A video of the town, as the detail reply lists them. */
    public static class VideosBean extends SportTownVideoInfo {
    }
}
