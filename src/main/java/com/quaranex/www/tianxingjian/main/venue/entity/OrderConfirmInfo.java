/*
 * Carries a purchase type, an id, a count, detail ids and a booking time through a Parcel.
 * writeToParcel and CREATOR must keep the same order: three ints, then two strings.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderConfirmInfo implements Parcelable{
    public int buytype;// */ //订单类型,    (1,"预约场地"), (2,"买课"), (3,"买会员") ,
    public int id;// */ //类型ID,
    /**
     * A new instance starts at a count of 1; a parceled copy takes whatever value was written.
     */
    public int num=1;// */ //购买数量,
    public String detailids="";// */ //细节ID
    public String booktime="";//时间

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buytype);
        dest.writeInt(id);

        dest.writeInt(num);
        dest.writeString(detailids);
        dest.writeString(booktime);
    }

    public static final Creator<OrderConfirmInfo> CREATOR = new Creator<OrderConfirmInfo>() {
        @Override
        public OrderConfirmInfo createFromParcel(Parcel source) {
            // Built through the implicit no-arg constructor, so each default is replaced by the
            // value read, in the order it was written.
            OrderConfirmInfo data=new OrderConfirmInfo();
            data.buytype=source.readInt();
            data.id=source.readInt();

            data.num=source.readInt();
            data.detailids=source.readString();
            data.booktime=source.readString();
            return data;
        }

        @Override
        public OrderConfirmInfo[] newArray(int size) {
            return null;
        }
    };

}
