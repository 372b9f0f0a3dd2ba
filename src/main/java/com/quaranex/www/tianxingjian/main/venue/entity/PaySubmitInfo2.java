/*
 * Bundles a coupon receive id, a phone number, a venue, a sport type, a date index and a list of
 * SiteListInfo entries. The object is built by the six-argument constructor and passed through a
 * Parcel. The Parcel constructor reads in the order writeToParcel writes: an int, a string, three
 * ints, then the typed list decoded by SiteListInfo.CREATOR.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

//支付提交需要
public class PaySubmitInfo2 implements Parcelable {
	/**
	 * Starts at 0. Like venueID, sportType and dateIndex, it is boxed but written with writeInt,
	 * so it must be non-null when the object is parceled.
	 */
	public Integer couponReceiveID = 0; //优惠券领取ID int 可选
	public String tel; //电话号
	public Integer venueID = 0; //场馆ID
	public Integer sportType = 0; //运动项目  int
	public Integer dateIndex = 0; //日期指针 int  0-6

	public List<SiteListInfo> siteList;

	/**
	 * Stores the list reference as passed, so later changes to the caller's list also show through
	 * siteList.
	 */
	public PaySubmitInfo2(Integer couponReceiveID, String tel, Integer venueID, Integer sportType, Integer dateIndex, List<SiteListInfo> siteList) {
		this.couponReceiveID = couponReceiveID;
		this.tel = tel;
		this.venueID = venueID;
		this.sportType = sportType;
		this.dateIndex = dateIndex;
		this.siteList = siteList;
	}


	public Integer getCouponReceiveID() {
		return couponReceiveID;
	}

	public void setCouponReceiveID(Integer couponReceiveID) {
		this.couponReceiveID = couponReceiveID;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public Integer getVenueID() {
		return venueID;
	}

	public void setVenueID(Integer venueID) {
		this.venueID = venueID;
	}

	public Integer getSportType() {
		return sportType;
	}

	public void setSportType(Integer sportType) {
		this.sportType = sportType;
	}

	public Integer getDateIndex() {
		return dateIndex;
	}

	public void setDateIndex(Integer dateIndex) {
		this.dateIndex = dateIndex;
	}

	public List<SiteListInfo> getSiteList() {
		return siteList;
	}

	public void setSiteList(List<SiteListInfo> siteList) {
		this.siteList = siteList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.couponReceiveID);
		dest.writeString(this.tel);
		dest.writeInt(this.venueID);
		dest.writeInt(this.sportType);
		dest.writeInt(this.dateIndex);
		dest.writeTypedList(this.siteList);
	}

	public PaySubmitInfo2(Parcel in) {
		// readInt results are autoboxed, so a parceled copy never holds null in its Integer
		// fields.
		this.couponReceiveID = in.readInt();
		this.tel = in.readString();
		this.venueID = in.readInt();
		this.sportType = in.readInt();
		this.dateIndex = in.readInt();
		// Always true here, because the field has no initializer; the list is created so that
		// readTypedList has a list to fill.
		if (this.siteList == null) {
			this.siteList = new ArrayList<SiteListInfo>();
		}
		in.readTypedList(this.siteList, SiteListInfo.CREATOR);
	}

	public static final Parcelable.Creator<PaySubmitInfo2> CREATOR = new Parcelable.Creator<PaySubmitInfo2>() {
		@Override
		public PaySubmitInfo2 createFromParcel(Parcel source) {
			return new PaySubmitInfo2(source);
		}

		@Override
		public PaySubmitInfo2[] newArray(int size) {
			return new PaySubmitInfo2[size];
		}
	};
}
