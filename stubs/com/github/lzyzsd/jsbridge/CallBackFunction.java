/*
 * Stand-in for CallBackFunction of the jsbridge library (com.github.lzyzsd), which no registry
 * serves: the answer of a BridgeHandler to the page that called it.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
