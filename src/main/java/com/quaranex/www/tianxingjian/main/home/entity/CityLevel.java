/*
 * Holds one city entry with id, parent id, level, name, initial, two codes and coordinates. It can
 * be copied with clone or serialized. The two-argument constructor sets only id and name, so the
 * other fields stay null, 0 or 0.0. clone relies on Object.clone, which copies every field one by
 * one. Because all fields are primitives or immutable Strings, changing a copy through its setters
 * leaves the original unchanged.
 */
package com.quaranex.www.tianxingjian.main.home.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java computes one from the class shape. Adding or removing a
 * field changes it, so older serialized copies no longer read back.
 */
public class CityLevel implements Cloneable, Serializable {

    private String adcode;
    private int cityID;
    private String cityName;
    private String citycode;
    private String initial;
    private int level;
    private int parentID;
    /**
     * Without a call to the setter or the full constructor, latitude and longitude stay 0.0.
     */
    private double latitude;
    private double longitude;

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }

    public CityLevel() {
    }

    public CityLevel(String adcode, int cityID, String cityName, String citycode, String initial, int level, int parentID, double latitude, double longitude) {
        this.adcode = adcode;
        this.cityID = cityID;
        this.cityName = cityName;
        this.citycode = citycode;
        this.initial = initial;
        this.level = level;
        this.parentID = parentID;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAdcode() {
        return adcode;
    }

    public int getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getInitial() {
        return initial;
    }

    public int getLevel() {
        return level;
    }

    public int getParentID() {
        return parentID;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Useful where only id and name matter; adcode, citycode and initial stay null.
     */
    public CityLevel(int cityID, String cityName) {
        this.cityID = cityID;
        this.cityName = cityName;
    }

    @Override
    public CityLevel clone() {
        CityLevel stu = null;
        try {
            stu = (CityLevel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu;
    }
}
