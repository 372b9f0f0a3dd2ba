/*
 * Holds a guide's profile: user id, real name, image, gender code and sport type name.
 * InformationVo.BussinessCoachBean has the same five fields, but it is a separate type, so one
 * cannot be passed where the other is expected. This class does not define how gender values are
 * coded.
 */
package com.quaranex.www.tianxingjian.main.home.entity;

public class GuideInfo {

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

    public GuideInfo() {
    }

    /**
     * Arguments are assigned in declaration order. The empty constructor leaves Strings null and
     * ints 0.
     */
    public GuideInfo(int gender, String img, String realName, String sportTypeName, int userID) {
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
