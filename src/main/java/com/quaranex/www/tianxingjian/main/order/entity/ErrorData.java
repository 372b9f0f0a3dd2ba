/*
 * Describes a failed request: which request, an error code and a message. getErrorMsg maps 101 to
 * a network text, 102 to a data text, and any other code, including 0, to a generic failure text.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import com.quaranex.www.tianxingjian.main.home.entity.REQCODE;

public class ErrorData {
    public REQCODE reqCode;//请求code
    public int errorCode;//错误码
    public String errorMsg;//错误信息

    public static final int Error_NetEx = 101;
    public static final int Error_ParseData = 102;

    public static final String getErrorMsg(int errorCode) {
        String msg = "";
        switch (errorCode) {
            case Error_NetEx:
                msg = "网络请求异常，请检查网络连接";
                break;

            case Error_ParseData:
                msg = "数据异常";
                break;

            default:
                msg = "操作失败";
        }
        return msg;
    }


}
