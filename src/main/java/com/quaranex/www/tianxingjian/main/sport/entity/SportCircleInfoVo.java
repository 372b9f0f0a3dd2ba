/*
 * A user's sport circle home page as one bean: the profile, the fan and follow counts, the sport
 * hobbies and the user's posts. Each post is a MultiItemEntity, so a multi-layout list adapter
 * picks its layout from getItemType.
 */
package com.quaranex.www.tianxingjian.main.sport.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 个人运动圈主页: the user, their sport hobbies and their posts.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class SportCircleInfoVo implements Serializable {
    private Integer userID;
    private String userName;
    private String img;
    private String dynamicImg;
    private Integer gender;
    private String cityName;
    private String signature;
    private Integer fansNum;
    private Integer concernNum;
    private Integer isConcern;
    private List<SportsHobbyListVosBean> sportsHobbyListVos;
    private List<DynamicPersonalListVosBean> dynamicPersonalListVos;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SportsHobbyListVosBean implements Serializable {
        /**
         * An Integer code; HelpUtils.getMapSportTypeById turns it into the sport's name, or into
         * "" when the code is missing.
         */
        private Integer sportType;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class DynamicPersonalListVosBean implements Serializable, MultiItemEntity {
        private Long dynamicID;
        private String content;
        private String images;
        private Long createTime;
        private Integer likeNum;
        private Integer commentNum;

        /** Same layouts as the feed: see SportCircleVo.itemTypeOf. */
        @Override
        public int getItemType() {
            // The layout follows the number of pictures: null or blank images gives SINGLE_IMG,
            // "a.jpg,b.jpg" counts 2 and gives TWO_COLUMN_IMG, and three pictures give
            // THREE_COLUMN_IMG. split drops trailing empty parts, so "a,b," also counts 2.
            return SportCircleVo.itemTypeOf(images);
        }
    }
}
