// Stand-in for okhttputils 2.6 (hongyangAndroid): com.zhy.http.okhttp.request.RequestCall.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A built request: takes per-call timeouts (milliseconds) and runs through OkHttpUtils' client.
 */
public class RequestCall {

    /** Makes the okhttp3 request; called when the call is executed. */
    public interface RequestFactory {
        Request create();
    }

    private final int id;
    private final RequestFactory factory;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;
    private Call call;

    public RequestCall(int id, RequestFactory factory) {
        this.id = id;
        this.factory = factory;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    /** Sends the request; the callback hears of it on the main thread. */
    public void execute(Callback callback) {
        // Only this asynchronous form exists; the library's RequestCall also has a blocking
        // execute() returning the Response.
        Request request = factory.create();
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        // Unset timeouts keep the shared client's values; the library sets each unset one to its
        // 10-second default.
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connTimeOut > 0) {
                builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            }
            if (readTimeOut > 0) {
                builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            if (writeTimeOut > 0) {
                builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            }
            client = builder.build();
        }
        call = client.newCall(request);
        OkHttpUtils.getInstance().execute(call, request, callback, id);
    }

    public Call getCall() {
        return call;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
