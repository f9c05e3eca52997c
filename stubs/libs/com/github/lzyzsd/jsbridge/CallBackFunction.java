// Stand-in for JsBridge's CallBackFunction: receives the answer to one bridge call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
