/*
 * Parses a share response. The parent's init runs first; then title, content, img and url are read
 * from infobean when it is non-null, and otherwise they keep their empty-string defaults.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import com.quaranex.www.tianxingjian.main.wallet.info.RetData;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import org.json.JSONException;

//分享
public class ShareContentRet extends RetData {
    public String title="";
    public String content="";
    public String img="";
    public String url="";

    @Override
    public void init(String jsonResult) throws JSONException {
        // Must stay first, because infobean is checked only after the parent's parsing has run.
        super.init(jsonResult);
        if(infobean!=null){
            title=StrUtil.optJSONString(infobean,"title");
            content=StrUtil.optJSONString(infobean,"content");
            img=StrUtil.optJSONString(infobean,"img");
            url=StrUtil.optJSONString(infobean,"url");
        }
    }
}
