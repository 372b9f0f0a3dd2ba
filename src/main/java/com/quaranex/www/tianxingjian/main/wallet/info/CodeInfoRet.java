/*
 * Parses a response whose infobean object carries a venue name, venue ID and image URL. It reuses
 * RetData.init for the shared envelope fields, then reads the three strings from infobean.
 */
package com.quaranex.www.tianxingjian.main.wallet.info;

import org.json.JSONException;

/**
 * 二维码接收信息
 */

public class CodeInfoRet extends RetData {
    public String venuename = "";//名称
    public String venueid = "";//场馆ID
    public String img = "";//图片url

    @Override
    public String toString() {
        return "CodeInfoRet{" +
                "venuename='" + venuename + '\'' +
                ", venueid='" + venueid + '\'' +
                ", img='" + img + '\'' +
                '}';
    }

    @Override
    public void init(String json) throws JSONException {
        super.init(json);
        // When the response has no infobean object, the three fields keep their empty-string
        // defaults and never become null.
        if(infobean != null) {
            venuename = optJSONString(this.infobean ,"venuename");
            venueid = optJSONString(this.infobean ,"venueid");
            img = optJSONString(this.infobean ,"img");
        }
    }
}
