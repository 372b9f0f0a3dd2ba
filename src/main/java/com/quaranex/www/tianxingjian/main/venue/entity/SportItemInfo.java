/*
 * Builds a sport item either from JSON text or from an Android Parcel through CREATOR. The JSON
 * constructor reads every field. The parcel path carries only four fields, so writeToParcel and
 * createFromParcel must keep the same order: itemid, venueid, sporttype, then itemname.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SportItemInfo implements Parcelable {
	public int itemid;
	public int saletype;
	public int sporttype;
	public int venueid;
	public int vieworder;
	public double mminprice;
	/**
	 * Strings start as empty so default-built and parcel-built instances hold "" rather than null
	 * in their unset text fields.
	 */
	public String business = "";
	public String desc = "";
	public String itemname = "";
	public String remark = "";
	public String ticketinfo = "";
	
	
	public SportItemInfo() {
		super();
	}
	public SportItemInfo(String data)  throws JSONException {
		super();
		// Malformed text throws JSONException out of this constructor; missing keys give 0 from
		// optInt instead.
		JSONObject obj = new JSONObject(data);
		this.itemid = obj.optInt("itemid");
		this.saletype = obj.optInt("saletype");
		this.sporttype = obj.optInt("sporttype");
		this.venueid = obj.optInt("venueid");
		this.vieworder = obj.optInt("vieworder");
		// optDouble yields NaN, not 0, when the key is absent or not numeric.
		this.mminprice = obj.optDouble("mminprice");
		this.business = StrUtil.optJSONString(obj, "business");
		this.desc = StrUtil.optJSONString(obj, "desc");
		this.itemname = StrUtil.optJSONString(obj, "itemname");
		this.remark = StrUtil.optJSONString(obj, "remark");
		this.ticketinfo = StrUtil.optJSONString(obj, "ticketinfo");
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	// Only itemid, venueid, sporttype and itemname are parcelled
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(itemid);
		dest.writeInt(venueid);
		dest.writeInt(sporttype);
		dest.writeString(itemname);
		
	}
	
	public static final Parcelable.Creator<SportItemInfo> CREATOR = new Creator<SportItemInfo>() {  
        public SportItemInfo[] newArray(int size) {  
            return null;  
        }  
       
        public SportItemInfo createFromParcel(Parcel source) {
        	// Fields not written to the parcel keep their defaults, such as 0 for saletype and 0.0
        	// for mminprice.
        	SportItemInfo data = new SportItemInfo();
        	data.itemid = source.readInt();
        	data.venueid = source.readInt();
        	data.sporttype = source.readInt();
        	data.itemname = source.readString();
            return data;  
        }  
    };
}
