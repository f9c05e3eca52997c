// Stand-in for okhttputils 2.6 (hongyangAndroid): com.zhy.http.okhttp.OkHttpUtils, handing every
// call on to the real okhttp3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry point: get(), post() (form, with files) and postString() start a request builder; all
 * requests share one OkHttpClient and report to their Callback on the main thread. A request
 * cancelled through cancelTag reports nothing.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils mInstance;

    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery = new Handler(Looper.getMainLooper());

    public OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(null);
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /**
     * Enqueues call: onBefore now (on the main thread), then parseNetworkResponse on the network
     * thread and onResponse or onError, then onAfter, on the main thread. A reply outside 2xx is
     * an error.
     */
    @SuppressWarnings("unchecked")
    public void execute(Call call, Request request, Callback callback, final int id) {
        final Callback cb = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        onMain(() -> cb.onBefore(request, id));
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, cb, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFail(call, new IOException("request failed , reponse's code is : " + response.code()), cb, id);
                        return;
                    }
                    Object result = cb.parseNetworkResponse(response, id);
                    mDelivery.post(() -> {
                        if (call.isCanceled()) {
                            return;
                        }
                        cb.onResponse(result, id);
                        cb.onAfter(id);
                    });
                } catch (Exception e) {
                    sendFail(call, e, cb, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFail(Call call, Exception e, Callback cb, int id) {
        mDelivery.post(() -> {
            if (call.isCanceled()) {
                return;
            }
            cb.onError(call, e, id);
            cb.onAfter(id);
        });
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mDelivery.post(runnable);
        }
    }

    /** Cancels every queued or running request built with this tag. */
    public void cancelTag(Object tag) {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
