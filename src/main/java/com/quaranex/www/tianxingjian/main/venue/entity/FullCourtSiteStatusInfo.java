/*
 * Holds a booking grid for whole courts: a list of site rows, each with per-hour cells carrying
 * status and full and half court prices, plus a separate list of hours. All three classes are
 * mutable holders whose setters store the given list references as they are. Nothing ties the
 * top-level hours to the hour in each cell, so whoever fills the grid must keep them consistent.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import java.util.List;

/**
 * 功能描述:全场场地预订信息
 */
public class FullCourtSiteStatusInfo {
    /**
     * One entry per site row, each row carrying its own site ID and name alongside its cells.
     */
    private List<SiteStatusList> siteLines;
    private List<Integer> hours;

    public List<SiteStatusList> getSiteLines() {
        return siteLines;
    }

    public void setSiteLines(List<SiteStatusList> siteLines) {
        this.siteLines = siteLines;
    }

    public List<Integer> getHours() {
        return hours;
    }

    public void setHours(List<Integer> hours) {
        this.hours = hours;
    }

    /**
     * One site's row of cells; its siteID and the siteID in each cell are separate fields, and
     * nothing here checks that they match.
     */
    public static class SiteStatusList {
        private Integer siteID;
        private String siteName;
        private List<SiteInfo> siteGrids;

        public Integer getSiteID() {
            return siteID;
        }

        public void setSiteID(Integer siteID) {
            this.siteID = siteID;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public List<SiteInfo> getSiteGrids() {
            return siteGrids;
        }

        public void setSiteGrids(List<SiteInfo> siteGrids) {
            this.siteGrids = siteGrids;
        }

        /**
         * One cell for a given hour of a site; every field is boxed, so an unset field reads as
         * null, except siteStatus.
         */
        public static class SiteInfo {
            private Integer hour;
            private Integer siteStatus;
            private Double fullCourtPrice;
            private Double halfCourtPrice;
            private Integer siteID;

            public Integer getHour() {
                return hour;
            }

            public void setHour(Integer hour) {
                this.hour = hour;
            }

            /**
             * The getter stores -1 back into the field, so even a null passed to the setter reads
             * as -1 on the next call.
             */
            public Integer getSiteStatus() {
                // unset status defaults to -1
                if (siteStatus == null)
                    siteStatus = -1;
                return siteStatus;
            }

            public void setSiteStatus(Integer siteStatus) {
                this.siteStatus = siteStatus;
            }

            public Double getFullCourtPrice() {
                return fullCourtPrice;
            }

            public void setFullCourtPrice(Double fullCourtPrice) {
                this.fullCourtPrice = fullCourtPrice;
            }

            public Double getHalfCourtPrice() {
                return halfCourtPrice;
            }

            public void setHalfCourtPrice(Double halfCourtPrice) {
                this.halfCourtPrice = halfCourtPrice;
            }

            public Integer getSiteID() {
                return siteID;
            }

            public void setSiteID(Integer siteID) {
                this.siteID = siteID;
            }
        }
    }
}
