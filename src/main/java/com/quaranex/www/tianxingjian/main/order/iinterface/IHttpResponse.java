/*
 * Callback contract: implementers receive one untyped result object through notify.
 */
package com.quaranex.www.tianxingjian.main.order.iinterface;

public interface IHttpResponse {
    void notify(Object object);
}
