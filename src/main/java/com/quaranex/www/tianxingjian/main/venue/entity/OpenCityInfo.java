/*
 * Serializable, cloneable bean for one region row with the same fields as HotCityInfo. It is
 * filled through setters, through the nine-argument constructor, or through a two-argument
 * constructor that sets only cityID and cityName. clone returns a field-by-field copy.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import java.io.Serializable;

/**
 * 重要!
 * 表结构
 * 父级的 parentID=0
 * 城市 level=1
 * 求是 level=2
 * 镇 level=3
 */
public class OpenCityInfo implements Cloneable,Serializable {
	/**
	 * 地区代码
	 */
	private String adcode; //''标准地址码'',
	private int cityID;// cityID    int    城市ID,
	private String cityName; //cityName',
	/**
	 * Kept as a String so that leading zeros, as in the code "001", survive.
	 */
	private String citycode; // ''区域编码'', 城市统一代码，001表示全国
	private String initial;// ''首字母'',
	private int level;
	private int parentID; //''上级ID''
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

	public OpenCityInfo() {
	}

	/**
	 * The argument order is adcode, cityID, cityName, citycode, initial, level, parentID,
	 * latitude, longitude. This differs from HotCityInfo's constructor, which interleaves the
	 * coordinates with level.
	 */
	public OpenCityInfo(String adcode, int cityID, String cityName, String citycode, String initial, int level, int parentID, double latitude, double longitude) {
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
	 * adcode, citycode and initial stay null, and level, parentID and both coordinates stay 0.
	 */
	public OpenCityInfo(int cityID, String cityName) {
		this.cityID = cityID;
		this.cityName = cityName;
	}

	@Override
	public OpenCityInfo clone() {
		OpenCityInfo stu = null;
		try {
			stu = (OpenCityInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return stu;
	}
}
