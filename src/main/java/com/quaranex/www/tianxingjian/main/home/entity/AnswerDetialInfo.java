/*
 * Holds the detail of one answer: its text, description, title, author nickname and image, share
 * link, like and dislike counts, and the current user's support and oppose flags. Fields are
 * public and also have setters, getters, an empty constructor and a full one. The counts and flags
 * are boxed Integers, so a missing value stays null, and unboxing it into an int throws
 * NullPointerException.
 */
package com.quaranex.www.tianxingjian.main.home.entity;

public class AnswerDetialInfo {

    public String answer;
    public String desc;
    public Integer dislikeNum;
    public String img;
    /**
     * The meaning of these integer values is not defined in this class.
     */
    public Integer isOppose;
    public Integer isSupport;
    /**
     * likeNum is a String but dislikeNum is an Integer, so the two counts need different handling.
     * likeNum must be parsed before any arithmetic.
     */
    public String likeNum;
    public String nickName;
    public String shareUrl;
    public String title;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDislikeNum(Integer dislikeNum) {
        this.dislikeNum = dislikeNum;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsOppose(Integer isOppose) {
        this.isOppose = isOppose;
    }

    public void setIsSupport(Integer isSupport) {
        this.isSupport = isSupport;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AnswerDetialInfo() {
    }

    /**
     * Several neighbouring parameters share a type, so swapping two of them still compiles.
     */
    public AnswerDetialInfo(String answer, String desc, Integer dislikeNum, String img, Integer isOppose, Integer isSupport, String likeNum, String nickName, String shareUrl, String title) {
        this.answer = answer;
        this.desc = desc;
        this.dislikeNum = dislikeNum;
        this.img = img;
        this.isOppose = isOppose;
        this.isSupport = isSupport;
        this.likeNum = likeNum;
        this.nickName = nickName;
        this.shareUrl = shareUrl;
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getDislikeNum() {
        return dislikeNum;
    }

    public String getImg() {
        return img;
    }

    public Integer getIsOppose() {
        return isOppose;
    }

    public Integer getIsSupport() {
        return isSupport;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }
}
