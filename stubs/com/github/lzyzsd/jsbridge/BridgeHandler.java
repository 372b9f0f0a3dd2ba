/*
 * Stand-in for BridgeHandler of the jsbridge library (com.github.lzyzsd), which no registry
 * serves: native code that a web page calls by name, answering through the CallBackFunction.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
