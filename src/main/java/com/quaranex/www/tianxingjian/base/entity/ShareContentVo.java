package com.quaranex.www.tianxingjian.base.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * What a screen shares: title, text, picture address and page address.
 */
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ShareContentVo implements Serializable {
    private String title;
    private String content;
    private String img;
    private String url;
}
