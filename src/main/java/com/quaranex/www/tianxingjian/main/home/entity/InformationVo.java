/*
 * Represents one feed entry, whose payload is kept as raw JSON text in bussinessObject and tagged
 * by businessType. getItemType, from the adapter library's MultiItemEntity interface, maps each
 * entry to one of four view types that a multi-type adapter uses as layout keys. businessType 0
 * gives VIDEO. Type 1 gives SINGLE_IMG or MULTI_IMG, depending on how many images fastjson finds
 * after parsing the payload into BussinessObjectBean. Every other value gives COACH. viewOrder and
 * currentIndex are stored and returned unchanged.
 */
package com.quaranex.www.tianxingjian.main.home.entity;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class InformationVo implements MultiItemEntity {

    /**
     * These are view-type keys and must stay distinct. They are not the same numbers as
     * businessType: businessType 0 maps to VIDEO, which is 3.
     */
    public static final int SINGLE_IMG = 0;
    public static final int MULTI_IMG = 1;
    public static final int COACH = 2;
    public static final int VIDEO = 3;

    /* --------------------------基本属性-------------------------- */
    private int businessType;
    /**
     * Kept as unparsed JSON text and only parsed when getItemType handles type 1.
     */
    private String bussinessObject;
    private int viewOrder;
    private int currentIndex;

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setBussinessObject(String bussinessObject) {
        this.bussinessObject = bussinessObject;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setViewOrder(int viewOrder) {
        this.viewOrder = viewOrder;
    }

    public InformationVo() {

    }

    public InformationVo(int businessType, String bussinessObject, int viewOrder, int currentIndex) {
        this.businessType = businessType;
        this.bussinessObject = bussinessObject;
        this.viewOrder = viewOrder;
        this.currentIndex = currentIndex;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getBussinessObject() {
        return bussinessObject;
    }

    public int getViewOrder() {
        return viewOrder;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }


    /* --------------------------转型属性-------------------------- */
    @Override
    public int getItemType() {

        // Example: imgs ["a","b"] gives MULTI_IMG, while ["a"], an empty list or no imgs key gives
        // SINGLE_IMG.
        if (businessType == 1) {
            // bussinessObject is parsed again on every call. It must parse to an object; a
            // missing imgs list counts as no images.
            BussinessObjectBean bussinessObjectBean = JSON.parseObject(bussinessObject, BussinessObjectBean.class);
            List<String> imgs = bussinessObjectBean.getImgs();
            if (imgs == null || imgs.size() < 2) {
                return SINGLE_IMG;
            } else {
                return MULTI_IMG;
            }
        } else if (businessType == 0) {
            return VIDEO;

        } else {
            // Any other businessType, including negative or unknown values, becomes COACH without
            // the payload being looked at.
            return COACH;
        }

    }


    /**
     * The shape fastjson fills from a type 1 payload. Only imgs is read by getItemType.
     */
    public static class BussinessObjectBean {

        private int commentNum;
        /**
         * An int holds at most 2,147,483,647, so the payload must send a value within that range
         * for this field.
         */
        private int createTime;
        private int likeNum;
        /**
         * Boxed, so it stays null when the JSON has no primaryID key.
         */
        private Long primaryID;
        private int recommendType;
        private String summary;
        private String title;
        private int top;
        private int viewNum;
        /**
         * The number of entries decides between SINGLE_IMG (fewer than 2) and MULTI_IMG (2 or
         * more).
         */
        private List<String> imgs;

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setPrimaryID(Long primaryID) {
            this.primaryID = primaryID;
        }

        public void setRecommendType(int recommendType) {
            this.recommendType = recommendType;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public BussinessObjectBean() {
        }

        public BussinessObjectBean(int commentNum, int createTime, int likeNum, Long primaryID, int recommendType, String summary, String title, int top, int viewNum, List<String> imgs) {
            this.commentNum = commentNum;
            this.createTime = createTime;
            this.likeNum = likeNum;
            this.primaryID = primaryID;
            this.recommendType = recommendType;
            this.summary = summary;
            this.title = title;
            this.top = top;
            this.viewNum = viewNum;
            this.imgs = imgs;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getCreateTime() {
            return createTime;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public Long getPrimaryID() {
            return primaryID;
        }

        public int getRecommendType() {
            return recommendType;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public int getTop() {
            return top;
        }

        public int getViewNum() {
            return viewNum;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }

    /**
     * A coach profile with the same five fields as GuideInfo. This file never creates or reads it.
     */
    public static class BussinessCoachBean {

        private int gender;
        private String img;
        private String realName;
        private String sportTypeName;
        private int userID;

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setSportTypeName(String sportTypeName) {
            this.sportTypeName = sportTypeName;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public BussinessCoachBean() {
        }

        /**
         * Arguments are assigned in declaration order.
         */
        public BussinessCoachBean(int gender, String img, String realName, String sportTypeName, int userID) {
            this.gender = gender;
            this.img = img;
            this.realName = realName;
            this.sportTypeName = sportTypeName;
            this.userID = userID;
        }

        public int getGender() {
            return gender;
        }

        public String getImg() {
            return img;
        }

        public String getRealName() {
            return realName;
        }

        public String getSportTypeName() {
            return sportTypeName;
        }

        public int getUserID() {
            return userID;
        }
    }


}
