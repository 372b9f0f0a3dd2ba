/*
 * Plain bean for one region row, read and written through paired getters and setters or filled all
 * at once by the nine-argument constructor. Its fields match those of OpenCityInfo, but this class
 * implements neither Serializable nor Cloneable. Its constructor takes latitude before level and
 * longitude before parentID.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

/**
 * 重要!
 * 表结构
 * 父级的 parentID=0
 * 城市 level=1
 * 求是 level=2
 * 镇 level=3
 */
public class HotCityInfo  {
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
	private double latitude; //''坐标'',
	private int level;
	private double longitude;
	private int parentID; //''上级ID''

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

	/**
	 * Leaves every String null and every number 0 until the setters fill them.
	 */
	public HotCityInfo() {
	}

	/**
	 * The argument order is adcode, cityID, cityName, citycode, initial, latitude, level,
	 * longitude, parentID. OpenCityInfo's constructor puts level and parentID before the two
	 * coordinates, so check which class is being built before passing arguments by position.
	 */
	public HotCityInfo(String adcode, int cityID, String cityName, String citycode, String initial, double latitude, int level, double longitude, int parentID) {
		this.adcode = adcode;
		this.cityID = cityID;
		this.cityName = cityName;
		this.citycode = citycode;
		this.initial = initial;
		this.latitude = latitude;
		this.level = level;
		this.longitude = longitude;
		this.parentID = parentID;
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

	public double getLatitude() {
		return latitude;
	}

	public int getLevel() {
		return level;
	}

	public double getLongitude() {
		return longitude;
	}

	public int getParentID() {
		return parentID;
	}
}
