package com.dalvoto.manage.manager.net;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.dalvoto.manage.model.bean.BaseResponse;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The callback NetHelper hands every request: parses the body into the server's envelope
 * (BaseResponse) and passes the request's id on. Every parsed reply, whatever its code, reaches
 * onResponse: a 103 (session unknown or expired) is not an error here, the screen's onResponse
 * sends the user back to login. Only a failed request or an unreadable body reaches onError.
 * The click view NetHelper sets (the button that sent the request) is disabled from onBefore to
 * onAfter, so it can't send the same request twice; it is remembered per request id, since
 * the next request may set another view before this one ends.
 */
public abstract class StringCallBack extends Callback<BaseResponse> {

    private static final String TAG = "StringCallBack";

    protected Context context;
    private View clickView;
    private final Map<Integer, View> sendingViews = new HashMap<>();

    public StringCallBack(Context context) {
        this.context = context;
    }

    /** The view that sent the next request, or null. */
    public void setClickView(View clickView) {
        this.clickView = clickView;
    }

    @Override
    public BaseResponse parseNetworkResponse(Response response, int id) throws Exception {
        return new BaseResponse(response.body().string());
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        if (clickView != null) {
            clickView.setEnabled(false);
            sendingViews.put(id, clickView);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e(TAG, "request " + id + " failed: " + e);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        View view = sendingViews.remove(id);
        if (view != null) {
            view.setEnabled(true);
        }
    }
}
