/*
 * Carries a page display type and a venue ID between Android components as a Parcelable.
 * writeToParcel writes the two ints and createFromParcel reads them back in the same order, so a
 * new field needs a write and a read at matching positions.
 */
package com.quaranex.www.tianxingjian.main.card.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CardBagReqInfo implements Parcelable {
	/**
	* 页面显示类型
	*/
	public	int	showtype;
	/**
	 * 	场馆ID
	 */
	public	int	venueid;

	/**
	 * Returning 0 declares that the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.showtype);
		dest.writeInt(this.venueid);
	}

	public static final Parcelable.Creator<CardBagReqInfo> CREATOR = new Parcelable.Creator<CardBagReqInfo>() {
		@Override
		public CardBagReqInfo createFromParcel(Parcel source) {
			//必须按照写入的顺序来读取
			CardBagReqInfo data = new CardBagReqInfo();
			data.showtype=source.readInt();
			data.venueid=source.readInt();
			return data;
		}

		@Override
		public CardBagReqInfo[] newArray(int size) {
			return null;
		}
	};
}
