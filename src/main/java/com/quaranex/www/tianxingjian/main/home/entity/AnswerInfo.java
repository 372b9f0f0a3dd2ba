/*
 * Holds one answer entry: its id, text, author nickname and image, creation time, like and dislike
 * counts, and support and oppose flags. With the empty constructor, fields never set keep Java
 * defaults: null for Strings and 0 for longs. So a missing like count cannot be told apart from a
 * real zero.
 */
package com.quaranex.www.tianxingjian.main.home.entity;

public class AnswerInfo {

    private String answerID;
    private String answer;
    private long likeNum;
    /**
     * A String here while likeNum is a long. AnswerDetialInfo has the opposite types, so values
     * cannot be copied between the two classes without converting them.
     */
    private String dislikeNum;
    private long isOppose;
    private long isSupport;
    private String nickName;
    private String img;
    /**
     * A plain long; this class does not define its unit.
     */
    private long createTime;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerID(String answerID) {
        this.answerID = answerID;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDislikeNum(String dislikeNum) {
        this.dislikeNum = dislikeNum;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsOppose(long isOppose) {
        this.isOppose = isOppose;
    }

    public void setIsSupport(long isSupport) {
        this.isSupport = isSupport;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public AnswerInfo() {
    }

    /**
     * Arguments are assigned in the order the fields are declared. The three adjacent long
     * parameters can be swapped without a compile error.
     */
    public AnswerInfo(String answerID, String answer, long likeNum, String dislikeNum, long isOppose, long isSupport, String nickName, String img, long createTime) {
        this.answerID = answerID;
        this.answer = answer;
        this.likeNum = likeNum;
        this.dislikeNum = dislikeNum;
        this.isOppose = isOppose;
        this.isSupport = isSupport;
        this.nickName = nickName;
        this.img = img;
        this.createTime = createTime;
    }

    public String getAnswerID() {
        return answerID;
    }

    public String getAnswer() {
        return answer;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public String getDislikeNum() {
        return dislikeNum;
    }

    public long getIsOppose() {
        return isOppose;
    }

    public long getIsSupport() {
        return isSupport;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImg() {
        return img;
    }

    public long getCreateTime() {
        return createTime;
    }
}
