/*
 * Holds one sports venue's details. The String constructor fills it from a JSON object and CREATOR
 * fills it from a Parcel; writeToParcel writes it back to a Parcel. The JSON path sets every field
 * except sporttype, which keeps its -99 default. The Parcel path carries only venueid, sporttype,
 * distance, latitude, longitude, img and venuename, so the other fields come back with their field
 * defaults after a round trip. CREATOR must read values in the same order that writeToParcel
 * writes them.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GymnasiumInfo implements Parcelable{
    public int citycode;
    public int venueid;
    /**
     * -99 stays unless something assigns it, and the JSON constructor never does.
     */
    public int sporttype=-99;//运动类型
    public double distance;// 距离当前点之间的距离为千米,
    public double latitude;
    public double longitude;
    public String img="";
    public String venueaddress="";
    public String venuename="";
    public String content="";
    public String tel="";
    public int rank;
    public int viewcount;
    public int commendcount;//点赞数
    public double price;
    /**
     * Filled from the JSON "images" array, one string per element; it stays empty when that key is
     * missing or null.
     */
    public ArrayList<String> ads=new ArrayList<>();


    public GymnasiumInfo(){

    }

    /**
     * Throws JSONException when result is not a JSON object. optInt gives 0 and optDouble gives
     * NaN for a missing key, so an absent latitude, price or distance reads as NaN, not 0.
     */
    public GymnasiumInfo(String result) throws JSONException {
        final JSONObject object = new JSONObject(result);
        citycode = object.optInt("citycode");
        venueid = object.optInt("venueid");
        rank = object.optInt("rank");
        viewcount = object.optInt("viewcount");
        // The JSON key is camel-cased, unlike the field name.
        commendcount = object.optInt("commendCount");
        latitude = object.optDouble("latitude");
        longitude = object.optDouble("lontitude");
        price = object.optDouble("price");
        distance = object.optDouble("distance");

        img = StrUtil.optJSONString(object, "img");
        venueaddress = StrUtil.optJSONString(object, "venueaddress");
        venuename = StrUtil.optJSONString(object, "venuename");
        content = StrUtil.optJSONString(object, "content");
        tel = StrUtil.optJSONString(object,"tel");

        // isNull is true both for a missing key and for JSON null, and either case leaves ads
        // empty. The value is fetched as text and parsed again, so it can arrive as a nested array
        // or as a string that holds array text; text that is not an array throws JSONException.
        if(!object.isNull("images")){
            JSONArray array = new JSONArray(object.getString("images"));
            for (int i = 0; i < array.length(); i++){
                // Each element is stored as its toString text, so a number or nested object
                // becomes its string form.
                final String info = array.get(i).toString();
                ads.add(info);
            }
        }
    }

    @Override
    public String toString() {
        // Includes only citycode, venueid and the coordinates.
        return "GymnasiumInfo{" +
                "citycode=" + citycode +
                ", venueid=" + venueid +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }

    public static final Creator<GymnasiumInfo> CREATOR = new Creator<GymnasiumInfo>() {
        @Override
        public GymnasiumInfo createFromParcel(Parcel source) {
            // Reads two ints, three doubles and two strings, in exactly the order writeToParcel
            // writes them; reordering either side shifts every later value. Fields not carried
            // keep their defaults, for example citycode 0 and an empty ads.
            GymnasiumInfo data=new GymnasiumInfo();
            data.venueid=source.readInt();
            data.sporttype=source.readInt();

            data.distance=source.readDouble();
            data.latitude=source.readDouble();
            data.longitude=source.readDouble();

            data.img=source.readString();
            data.venuename=source.readString();
            return data;
        }

        @Override
        public GymnasiumInfo[] newArray(int size) {
            return null;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(venueid);
        dest.writeInt(sporttype);

        dest.writeDouble(distance);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);

        dest.writeString(img);
        dest.writeString(venuename);
    }
}
