// Stand-in for okhttputils 2.6 (hongyangAndroid): com.zhy.http.okhttp.builder.OkHttpRequestBuilder.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Collects what every request has (url, headers, tag, id) and builds a RequestCall.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {

    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int id;

    @SuppressWarnings("unchecked")
    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String val) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return (T) this;
    }

    /** A Request.Builder for fullUrl with tag and headers set; the subclass adds method and body. */
    protected Request.Builder baseRequest(String fullUrl) {
        if (fullUrl == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        Request.Builder builder = new Request.Builder().url(fullUrl).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // Pairs with a null name or value are skipped, where the library hands them to
                // okhttp3, which throws.
                if (header.getKey() != null && header.getValue() != null) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }
        }
        return builder;
    }

    public abstract RequestCall build();
}
