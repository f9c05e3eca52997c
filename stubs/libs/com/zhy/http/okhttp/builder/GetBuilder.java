// Stand-in for okhttputils 2.6 (hongyangAndroid): com.zhy.http.okhttp.builder.GetBuilder.
package com.zhy.http.okhttp.builder;

import android.net.Uri;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GET request; params are appended to the url's query.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public GetBuilder addParams(String key, String val) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public RequestCall build() {
        // The request is made in execute, so a null url throws there, not in build as in the
        // library.
        return new RequestCall(id, () -> {
            String fullUrl = url;
            if (url != null && params != null && !params.isEmpty()) {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    builder.appendQueryParameter(param.getKey(), param.getValue());
                }
                fullUrl = builder.build().toString();
            }
            return baseRequest(fullUrl).get().build();
        });
    }
}
