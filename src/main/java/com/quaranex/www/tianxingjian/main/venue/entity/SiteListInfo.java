package com.quaranex.www.tianxingjian.main.venue.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One booked cell of the venue table: the site and the starting hour. Travels inside
 * OrderConfirmInfo2 and PaySubmitInfo2 as a typed parcel list.
 */
@Getter
@Setter
@NoArgsConstructor
public class SiteListInfo implements Parcelable {
	private Integer siteID;
	private Integer hour;

	protected SiteListInfo(Parcel in) {
		this.siteID = (Integer) in.readValue(Integer.class.getClassLoader());
		this.hour = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.siteID);
		dest.writeValue(this.hour);
	}

	public static final Parcelable.Creator<SiteListInfo> CREATOR = new Parcelable.Creator<SiteListInfo>() {
		@Override
		public SiteListInfo createFromParcel(Parcel source) {
			return new SiteListInfo(source);
		}

		@Override
		public SiteListInfo[] newArray(int size) {
			return new SiteListInfo[size];
		}
	};
}
