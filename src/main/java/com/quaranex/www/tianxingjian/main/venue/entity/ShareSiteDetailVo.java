/*
 * Holds one shared-site listing as a mutable bean with Lombok getters, setters, an empty
 * constructor and an all-fields constructor. The nested bean repeats a subset of the outer fields
 * for each entry. The all-fields constructor takes its parameters in declaration order, so
 * reordering fields changes its signature.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
public class ShareSiteDetailVo{
    private Integer couponAble;
    private Long endTime;
    private Long idleID;
    private String img;
    private Double latitude;
    private Integer leftNum;
    private Double longitude;
    private String preferentialHour;
    private Double price;
    private Integer refundAble;
    private String reminder;
    private Integer saleNum;
    private Long startTime;
    private String tel;
    private String title;
    private Integer totalNum;
    private String useRule;
    private String venueAddress;
    private Integer venueID;
    private String venueImg;
    private String venueName;
    /**
     * Lombok derives accessor names from this field name, so renaming it renames them; left null
     * by the empty constructor.
     */
    private List<TVenueIdleListVosBean> tVenueIdleListVos;

    @NoArgsConstructor
    @AllArgsConstructor
    @Getter
    @Setter
    public static class TVenueIdleListVosBean {
        /**
         * Static, so entries can be built without an outer instance.
         */
        private Long idleID;
        private Integer leftNum;
        private String preferentialHour;
        private Double price;
        private Integer saleNum;
        private String title;
        private Integer totalNum;
    }
}
