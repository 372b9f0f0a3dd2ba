package com.quaranex.www.tianxingjian.main.information.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 资讯列表项. img holds comma-separated picture addresses. meidaType follows recommendType:
 * 2 is a video, anything else an article.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class NationalInformationVo implements MultiItemEntity {
    /**
     * Layout codes of InformationListAdapter.
     */
    public static final int SINGLE_IMG = 0;
    public static final int MULTI_IMG = 1;
    public static final int VIDEO = 2;

    Long meidaID;
    Integer meidaType;
    String title;
    String img;
    Integer viewNum;
    Integer likeNum;
    Integer commentNum;

    /**
     * A video gets the video layout; an article with two or more pictures the picture strip, and
     * any other article the single picture.
     */
    @Override
    public int getItemType() {
        if (meidaType != null && meidaType == 2) {
            return VIDEO;
        }
        if (img != null && img.split(",").length >= 2) {
            return MULTI_IMG;
        }
        return SINGLE_IMG;
    }
}
