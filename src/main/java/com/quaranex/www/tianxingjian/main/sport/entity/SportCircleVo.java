package com.quaranex.www.tianxingjian.main.sport.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 运动圈动态. images holds the picture paths separated by commas; the item type picks the list
 * layout from their count.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class SportCircleVo implements Serializable, MultiItemEntity, Cloneable {
    private Long dynamicID;
    private Integer userID;
    private String userName;
    private String img;
    private String content;
    private String images;
    private Long createTime;
    private Integer likeNum;
    private Integer commentNum;
    private Integer isLike;
    private Integer isConcern;
    private String shareUrl;

    /** Layout of a post with at most one picture. */
    public static final int SINGLE_IMG = 0;
    /** Two-column grid: two or four pictures. */
    public static final int TWO_COLUMN_IMG = 1;
    /** Three-column grid: any other number of pictures. */
    public static final int THREE_COLUMN_IMG = 2;

    /**
     * The layout for a comma-separated list of picture paths: none or one picture gives
     * SINGLE_IMG, two or four give TWO_COLUMN_IMG (a 1x2 or 2x2 grid), any other count
     * THREE_COLUMN_IMG.
     */
    public static int itemTypeOf(String images) {
        int count = images == null || images.trim().isEmpty() ? 0 : images.split(",").length;
        if (count <= 1) {
            return SINGLE_IMG;
        }
        if (count == 2 || count == 4) {
            return TWO_COLUMN_IMG;
        }
        return THREE_COLUMN_IMG;
    }

    @Override
    public int getItemType() {
        return itemTypeOf(images);
    }

    /** A shallow copy, kept while a follow request for this post's author runs. */
    @Override
    public SportCircleVo clone() {
        try {
            return (SportCircleVo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
