/*
 * Carries two ints, a title, a value and a login flag through a Parcel. CREATOR reads in exactly
 * the order writeToParcel writes: two ints, two strings, then one int.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import android.os.Parcel;
import android.os.Parcelable;

//优惠券相关类
public class PassInfo implements Parcelable{
    public int id;// */ //类型ID,
    public int type;// */ //类型ID,
    public String title="";// */ //名称
    public String value="";// */ //值
    /**
     * Starts at 1. Because it is boxed and written with writeInt, it must be non-null when the
     * object is parceled.
     */
    public Integer needLogin=1; //是否需要登录,// int     0 不需要      1 需要

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);

        dest.writeString(title);
        dest.writeString(value);
        dest.writeInt(needLogin);
    }

    public static final Creator<PassInfo> CREATOR = new Creator<PassInfo>() {
        @Override
        public PassInfo createFromParcel(Parcel source) {
            // Built through the implicit no-arg constructor, so each default is replaced by the
            // value read from the parcel.
            PassInfo data=new PassInfo();
            data.id=source.readInt();
            data.type=source.readInt();

            data.title=source.readString();
            data.value=source.readString();
            data.needLogin=source.readInt();
            return data;
        }

        @Override
        public PassInfo[] newArray(int size) {
            return null;
        }
    };
}
