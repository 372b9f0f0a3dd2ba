/*
 * Holds the same five order fields as OrderConfirmInfo, plus a venue, a date index, a sport type
 * and a list of SiteListInfo, and carries them all through a Parcel. The Parcel constructor reads
 * in exactly the order writeToParcel writes: the three ints and two strings of OrderConfirmInfo,
 * three more ints, then the typed list decoded by SiteListInfo.CREATOR.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmInfo2 implements Parcelable {
	public int buytype;// */ //订单类型,    (1,"预约场地"), (2,"买课"), (3,"买会员") ,
	public int id;// */ //类型ID,
	public int num = 1;// */ //购买数量,
	public String detailids = "";// */ //细节ID
	public String booktime = "";//时间
	/**
	 * These three fields are boxed but written with writeInt, so each must be non-null when the
	 * object is parceled, or unboxing throws NullPointerException.
	 */
	public Integer venueID = 0; //场馆ID
	public Integer dateIndex = 0; //日期指针 int  0-6
	public Integer sportType = 0; //运动项目  int

	/**
	 * Has no initializer, so it is null on a no-arg instance; the Parcel constructor creates a
	 * list and fills it.
	 */
	public List<SiteListInfo> siteList;

	public OrderConfirmInfo2() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public OrderConfirmInfo2(Parcel in) {
		this.buytype = in.readInt();
		this.id = in.readInt();
		this.num = in.readInt();
		this.detailids = in.readString();
		this.booktime = in.readString();
		this.venueID = in.readInt();
		this.dateIndex = in.readInt();
		this.sportType = in.readInt();
		// Always true here, because the field has no initializer; the list is created so that
		// readTypedList has a list to fill.
		if (this.siteList == null) {
			this.siteList = new ArrayList<SiteListInfo>();
		}
		in.readTypedList(this.siteList, SiteListInfo.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.buytype);
		dest.writeInt(this.id);
		dest.writeInt(this.num);
		dest.writeString(this.detailids);
		dest.writeString(this.booktime);
		dest.writeInt(this.venueID);
		dest.writeInt(this.dateIndex);
		dest.writeInt(this.sportType);
		dest.writeTypedList(this.siteList);
	}


	public static final Parcelable.Creator<OrderConfirmInfo2> CREATOR = new Parcelable.Creator<OrderConfirmInfo2>() {
		@Override
		public OrderConfirmInfo2 createFromParcel(Parcel source) {
			return new OrderConfirmInfo2(source);
		}

		@Override
		public OrderConfirmInfo2[] newArray(int size) {
			return new OrderConfirmInfo2[size];
		}
	};
}
