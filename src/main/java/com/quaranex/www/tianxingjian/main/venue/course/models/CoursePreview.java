/*
 * Holds the data for an order preview of a course: the course and venue IDs, order type and
 * content, address, contact phone, unit price, total amount and the coupons that can be applied.
 * Only getVenueCourseID, getTel and getPrice replace null with 0 or an empty string. Every other
 * getter returns its field as stored, so it may be null.
 */
package com.quaranex.www.tianxingjian.main.venue.course.models;

import java.util.List;

public class CoursePreview {
    private Integer venueCourseID;
    private String orderType;
    private String lessonsAddress;
    private String orderContent;
    private String tel;
    private Double price;
    private Integer cityID;
    private Integer sportType;
    private Integer venueID;
    private List<Coupon> couponList;

    /**
     * Total for the order, separate from the unit price.
     */
    private Double totalAmount;

    public Double getTotalAmount() {
        // Returns null when the total is missing, unlike getPrice, so callers must check before
        // unboxing.
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setVenueCourseID(Integer venueCourseID) {
        this.venueCourseID = venueCourseID;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setLessonsAddress(String lessonsAddress) {
        this.lessonsAddress = lessonsAddress;
    }

    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setCityID(Integer cityID) {
        this.cityID = cityID;
    }

    public void setSportType(Integer sportType) {
        this.sportType = sportType;
    }

    public void setVenueID(Integer venueID) {
        this.venueID = venueID;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public Integer getVenueCourseID() {
        return venueCourseID==null?0:venueCourseID;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getLessonsAddress() {
        return lessonsAddress;
    }

    public String getOrderContent() {
        return orderContent;
    }

    public String getTel() {
        // Gives an empty string when no phone number is present.
        return tel==null?"":tel;
    }

    public Double getPrice() {
        return price==null?0:price;
    }

    public Integer getCityID() {
        // Unlike CourseDetail.getCityID, this does not default to 0 and may return null.
        return cityID;
    }

    public Integer getSportType() {
        return sportType;
    }

    public Integer getVenueID() {
        return venueID;
    }

    public List<Coupon> getCouponList() {
        // May be null when no coupons came with the preview.
        return couponList;
    }
}
