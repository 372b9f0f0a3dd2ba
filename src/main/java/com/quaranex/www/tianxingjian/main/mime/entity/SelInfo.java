/*
 * Holds one selectable entry: an index, an int key, an int img, a display value and a separate
 * value to hand back on click. The three-argument and image constructors make the click value
 * equal to the display value. Parcelable lets the entry travel between components.
 */
package com.quaranex.www.tianxingjian.main.mime.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels index, key, value, clickRetValue and img in that order. createFromParcel must read them back
 * in the same order.
 */
public class SelInfo implements Parcelable {
    public int index;
    public int key;
    public int img;
    /**
     * Both strings start empty so a no-arg instance never holds null here. createFromParcel
     * overwrites them with whatever was parcelled, which can include null.
     */
    public String value = "";
    public String clickRetValue = "";

    public SelInfo() {
    }

    public SelInfo(int index, int key, String value, String clickRetValue) {
        this.index = index;
        this.key = key;
        this.value = value;
        this.clickRetValue = clickRetValue;
    }

    /**
     * With no explicit click value, the display value doubles as clickRetValue, so new SelInfo(0,
     * 5, "A") returns "A" on click.
     */
    public SelInfo(int index, int key, String value) {
        this.index = index;
        this.key = key;
        this.value = value;
        this.clickRetValue = value;
    }

    public SelInfo(int index, int key, String value, int img) {
        this.index = index;
        this.key = key;
        this.value = value;
        this.clickRetValue = value;
        this.img = img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeInt(this.key);
        dest.writeString(this.value);
        dest.writeString(this.clickRetValue);
        dest.writeInt(this.img);
    }

    public static final Parcelable.Creator<SelInfo> CREATOR = new Parcelable.Creator<SelInfo>() {
        // Fields must be read back in the order writeToParcel wrote them: index, key, value,
        // clickRetValue, img.
        public SelInfo createFromParcel(Parcel source) {
            SelInfo data = new SelInfo();
            data.index = source.readInt();
            data.key = source.readInt();
            data.value = source.readString();
            data.clickRetValue = source.readString();
            data.img = source.readInt();
            return data;
        }

        public SelInfo[] newArray(int size) {
            return null;
        }
    };
}
