// Stand-in for JsBridge's BridgeWebView: a WebView with a two-way bridge. The page gets
// window.WebViewJavascriptBridge (registerHandler(name, fn(data, reply)), callHandler(name, data,
// callback)); native code registers BridgeHandlers by name and calls the page's handlers with
// callHandler. Messages go through the JavaScript interface "JsBridgeNative" (send, respond).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String NATIVE_NAME = "JsBridgeNative";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,f){handlers[n]=f;},"
            + "callHandler:function(n,d,cb){var id='';if(cb){id='js_cb_'+(++seq);callbacks[id]=cb;}"
            + NATIVE_NAME + ".send(n,d==null?null:String(d),id);},"
            + "_fromNative:function(n,d,id){var h=handlers[n];if(h){h(d,function(r){if(id)" + NATIVE_NAME
            + ".respond(id,r==null?null:String(r));});}},"
            + "_response:function(id,d){var cb=callbacks[id];if(cb){delete callbacks[id];cb(d);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final List<String> startupMessages = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean pageLoaded;
    private int seq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Calls the page's handler handlerName with data; its reply goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "";
        if (callBack != null) {
            id = "java_cb_" + (++seq);
            callbacks.put(id, callBack);
        }
        String js = "WebViewJavascriptBridge._fromNative(" + quote(handlerName) + "," + quote(data) + "," + quote(id) + ");";
        if (pageLoaded) {
            evaluateJavascript(js, null);
        } else {
            // Calls are queued again after every loadUrl until that page has finished loading,
            // whereas JsBridge queues only the calls made before its first page finishes and sends
            // all later ones straight away.
            startupMessages.add(js);
        }
    }

    /** Called by BridgeWebViewClient when a page has finished loading. */
    void onPageLoaded() {
        evaluateJavascript(BRIDGE_JS, null);
        pageLoaded = true;
        for (String js : startupMessages) {
            evaluateJavascript(js, null);
        }
        startupMessages.clear();
    }

    @Override
    public void loadUrl(String url) {
        // a new page has no bridge until it has loaded
        pageLoaded = false;
        super.loadUrl(url);
    }

    private static String quote(String s) {
        return s == null ? "null" : JSONObject.quote(s);
    }

    /** What the page calls; runs the calls on the main thread. */
    public class NativeSide {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(data, response -> {
                    if (callbackId != null && !callbackId.isEmpty()) {
                        evaluateJavascript("WebViewJavascriptBridge._response(" + quote(callbackId) + ","
                                + quote(response) + ");", null);
                    }
                });
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            mainHandler.post(() -> {
                CallBackFunction callBack = callbacks.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }
}
