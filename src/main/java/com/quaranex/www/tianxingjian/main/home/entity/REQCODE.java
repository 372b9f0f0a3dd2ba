package com.quaranex.www.tianxingjian.main.home.entity;

/**
 * 请求的类别 (RetData.reqCode, ErrorData.reqCode)
 */
public enum REQCODE {
}
