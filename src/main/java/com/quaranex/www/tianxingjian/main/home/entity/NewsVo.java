/*
 * Holds one ad or news entry: its content, image, creation time, position, view order, and how it
 * opens (a type plus a parameter). It also holds whether login is needed and a popup timing value.
 * Every field is a String or a boxed number, so anything not set stays null. An instance comes
 * from the empty constructor plus setters, or from the Lombok builder generated from the full
 * constructor.
 */
package com.quaranex.www.tianxingjian.main.home.entity;

import lombok.Builder;

public class NewsVo {

    /**
     * The fields have package access, so classes in this package can read and write them without
     * the accessors.
     */
    Integer adPosition;
    String content;
    Long createTime;
    String img;
    Integer needLogin;
    String openParam;
    Integer openType;
    Integer popTimeOpportunity;
    /**
     * A String here, while InformationVo keeps viewOrder as an int.
     */
    String viewOrder;

    public void setAdPosition(Integer adPosition) {
        this.adPosition = adPosition;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNeedLogin(Integer needLogin) {
        this.needLogin = needLogin;
    }

    public void setOpenParam(String openParam) {
        this.openParam = openParam;
    }

    public void setOpenType(Integer openType) {
        this.openType = openType;
    }

    public void setPopTimeOpportunity(Integer popTimeOpportunity) {
        this.popTimeOpportunity = popTimeOpportunity;
    }

    public void setViewOrder(String viewOrder) {
        this.viewOrder = viewOrder;
    }

    /**
     * Declaring the full constructor removes Java's default constructor, so this no-argument one
     * is written out explicitly.
     */
    public NewsVo() {
    }

    /**
     * Lombok generates NewsVo.builder() with one method per parameter; build() passes null for any
     * parameter that was not set.
     */
    @Builder
    public NewsVo(Integer adPosition, String content, Long createTime, String img, Integer needLogin, String openParam, Integer openType, Integer popTimeOpportunity, String viewOrder) {
        this.adPosition = adPosition;
        this.content = content;
        this.createTime = createTime;
        this.img = img;
        this.needLogin = needLogin;
        this.openParam = openParam;
        this.openType = openType;
        this.popTimeOpportunity = popTimeOpportunity;
        this.viewOrder = viewOrder;
    }

    public Integer getAdPosition() {
        return adPosition;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getImg() {
        return img;
    }

    public Integer getNeedLogin() {
        return needLogin;
    }

    public String getOpenParam() {
        return openParam;
    }

    public Integer getOpenType() {
        return openType;
    }

    public Integer getPopTimeOpportunity() {
        return popTimeOpportunity;
    }

    public String getViewOrder() {
        return viewOrder;
    }
}
