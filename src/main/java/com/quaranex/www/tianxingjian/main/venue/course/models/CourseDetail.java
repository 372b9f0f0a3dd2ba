/*
 * Holds one course's data: identity, venue, prices, schedule, capacity, counts, enrolled students
 * and comments. Most getters replace a null field with 0 or an empty string, so adapters can unbox
 * or display values without checks. getSignStatus, getStudentVoList and getVenueCourseCommentList
 * return the raw field and may give null. StudentVo is the nested record for one enrolled student.
 */
package com.quaranex.www.tianxingjian.main.venue.course.models;

import com.quaranex.www.tianxingjian.main.venue.entity.VenueCommentVo;

import java.util.List;

public class CourseDetail {

    private Integer venueCourseID;
    private String courseName;
    private Integer venueID;
    private String venueName;
    private Double originalPrice;
    private Double price;
    private Integer cityID;
    private String lessonsAddress;
    /**
     * Start and end times are in seconds, as the adapters multiply them by 1000 before formatting.
     */
    private Long startTime;
    private Long endTime;
    private Integer sportType;
    private String img;
    private String content;
    private Integer maxUser;
    private Long releaseTime;
    private String refundInstructions;
    private Integer purchaseNumber;
    private Integer commentCount;
    private String distance;
    /**
     * Enrolled students; CourseDetailMemberAdapter binds StudentVo items.
     */
    private List<StudentVo> studentVoList;
    /**
     * Comments on the course, as VenueCommentVo, the type CommentAdapter binds.
     */
    private List<VenueCommentVo> venueCourseCommentList;
    private Integer paymentNum;
    private Boolean signStatus;


    public Integer getPaymentNum() {
        // Returns 0 when the payment count is missing.
        return paymentNum==null?0:paymentNum;
    }

    public void setPaymentNum(Integer paymentNum) {
        this.paymentNum = paymentNum;
    }

    public Boolean getSignStatus() {
        // Unlike most getters, this one does not default and can return null; callers that unbox
        // it must check first.
        return signStatus;
    }

    public void setSignStatus(Boolean signStatus) {
        this.signStatus = signStatus;
    }

    public String getVenueName() {
        return venueName==null?"":venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    /**
     * One enrolled student. The fields are package-private, and userID is a primitive that reads 0
     * when never set.
     */
    public static class StudentVo{
        String img;
        String name;
        int userID;

        public int getUserID() {
            return userID;
        }

        public void setUserID(int userID) {
            this.userID = userID;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public void setVenueCourseID(Integer venueCourseID) {
        this.venueCourseID = venueCourseID;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setVenueID(Integer venueID) {
        this.venueID = venueID;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setCityID(Integer cityID) {
        this.cityID = cityID;
    }

    public void setLessonsAddress(String lessonsAddress) {
        this.lessonsAddress = lessonsAddress;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setSportType(Integer sportType) {
        this.sportType = sportType;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMaxUser(Integer maxUser) {
        this.maxUser = maxUser;
    }

    public void setReleaseTime(Long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setRefundInstructions(String refundInstructions) {
        this.refundInstructions = refundInstructions;
    }

    public void setPurchaseNumber(Integer purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setStudentVoList(List<StudentVo> studentVoList) {
        this.studentVoList = studentVoList;
    }

    public void setVenueCourseCommentList(List<VenueCommentVo> venueCourseCommentList) {
        this.venueCourseCommentList = venueCourseCommentList;
    }

    public Integer getVenueCourseID() {
        return venueCourseID==null?0:venueCourseID;
    }

    public String getCourseName() {
        return courseName==null?"":courseName;
    }

    public Integer getVenueID() {
        return venueID==null?0:venueID;
    }

    public Double getOriginalPrice() {
        // The int 0 and the Double are promoted to a double, so a missing price comes back as 0.0.
        return originalPrice==null?0:originalPrice;
    }

    public Double getPrice() {
        return price==null?0:price;
    }

    public Integer getCityID() {
        return cityID==null?0:cityID;
    }

    public String getLessonsAddress() {
        return lessonsAddress==null?"":lessonsAddress;
    }

    public Long getStartTime() {
        // A missing time gives 0, which formats as the epoch date.
        return startTime==null?0:startTime;
    }

    public Long getEndTime() {
        return endTime==null?0:endTime;
    }

    public Integer getSportType() {
        return sportType==null?0:sportType;
    }

    public String getImg() {
        return img==null?"":img;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public Integer getMaxUser() {
        return maxUser==null?0:maxUser;
    }

    public Long getReleaseTime() {
        return releaseTime==null?0:releaseTime;
    }

    public String getRefundInstructions() {
        return refundInstructions==null?"":refundInstructions;
    }

    public Integer getPurchaseNumber() {
        return purchaseNumber==null?0:purchaseNumber;
    }

    public Integer getCommentCount() {
        return commentCount==null?0:commentCount;
    }

    public String getDistance() {
        // Distance is kept as text, and an empty string is returned when it is missing.
        return distance==null?"":distance;
    }

    public List<StudentVo> getStudentVoList() {
        // May return null; callers should check it before iterating or passing it to an adapter.
        return studentVoList;
    }

    public List<VenueCommentVo> getVenueCourseCommentList() {
        return venueCourseCommentList;
    }
}
