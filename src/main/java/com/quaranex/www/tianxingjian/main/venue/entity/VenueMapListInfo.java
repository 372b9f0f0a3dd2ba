/*
 * Carries a venue map listing: an outer object holding a list of VenueInfo entries and a
 * totalItems count. Each entry holds distance, hasIdle, image, label, coordinates, star level, ID,
 * name, venueNature, favorite and tel. Every field is set and read only through plain setters,
 * getters and constructors, with no validation or derived values. VenueInfo is a non-static inner
 * class, so each entry is created against an enclosing VenueMapListInfo instance.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

/**
 * Lombok's all-args constructor takes list and then totalItems, following field declaration order.
 */
@NoArgsConstructor
@AllArgsConstructor
public class VenueMapListInfo {

    /**
     * list : [{"distance":0,"hasIdle":0,"img":"string","label":"string","latitude":"string","longitude":"string","starLevel":"string","venueID":0,"venueName":"string","venueNature":0}]
     * totalItems : 0
     */

    public void setList(List<VenueInfo> list) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // getList.
        this.list = list;
    }

    public void setTotalItems(Integer totalItems) {
        this.totalItems = totalItems;
    }

    private List<VenueInfo> list;
    /**
     * totalItems is stored apart from list, and nothing here keeps it equal to list.size().
     */
    private Integer totalItems;

    public List<VenueInfo> getList() {
        return list;
    }

    public Integer getTotalItems() {
        return totalItems;
    }

    /**
     * Being non-static, VenueInfo needs an outer instance to construct, as in outer.new
     * VenueInfo().
     */
    public class VenueInfo {
        /**
         * distance : 0
         * hasIdle : 0
         * img : string
         * label : string
         * latitude : string
         * longitude : string
         * starLevel : string
         * venueID : 0
         * venueName : string
         * venueNature : 0
         */

        private Double distance;
        /**
         * Boxed fields such as hasIdle and venueID stay null until set, even though the sample
         * above shows 0.
         */
        private Long hasIdle;
        private String img;
        private String label;
        /**
         * Latitude and longitude are kept as strings and are never parsed or range-checked here.
         */
        private String latitude;
        private String longitude;
        private String starLevel;
        private Long venueID;
        private String venueName;
        /**
         * venueNature is a primitive int, so an unset entry reads 0 rather than null.
         */
        private int venueNature;

        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }

        /**
         * favorite and tel are not in the sample shape above but are set through setters and the
         * full constructor.
         */
        private int favorite;

        public void setHasIdle(Long hasIdle) {
            this.hasIdle = hasIdle;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setStarLevel(String starLevel) {
            this.starLevel = starLevel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setVenueID(Long venueID) {
            this.venueID = venueID;
        }

        public void setVenueName(String venueName) {
            this.venueName = venueName;
        }

        public void setVenueNature(int venueNature) {
            this.venueNature = venueNature;
        }

        private String tel;
        public VenueInfo() {

        }

        /**
         * Arguments run in a different order from the field declarations, with favorite and tel
         * last, so swapping two Strings or the two ints still compiles.
         */
        public VenueInfo(Double distance, Long hasIdle, String img, String label, String latitude, String longitude, String starLevel, Long venueID, String venueName, int venueNature, int favorite, String tel) {
            this.distance = distance;
            this.hasIdle = hasIdle;
            this.img = img;
            this.label = label;
            this.latitude = latitude;
            this.longitude = longitude;
            this.starLevel = starLevel;
            this.venueID = venueID;
            this.venueName = venueName;
            this.venueNature = venueNature;
            this.favorite = favorite;
            this.tel = tel;
        }

        public Double getDistance() {
            return distance;
        }

        public Long getHasIdle() {
            return hasIdle;
        }

        public String getImg() {
            return img;
        }

        public String getLabel() {
            return label;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getStarLevel() {
            return starLevel;
        }

        public Long getVenueID() {
            return venueID;
        }

        public String getVenueName() {
            return venueName;
        }

        public int getVenueNature() {
            return venueNature;
        }

        public int getFavorite() {
            return favorite;
        }

        public String getTel() {
            return tel;
        }
    }
}
