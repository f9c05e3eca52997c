// Stand-in for okhttputils 2.6 (hongyangAndroid): com.zhy.http.okhttp.builder.PostStringBuilder.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A POST whose body is the given text, sent with the given media type (plain text by default).
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(id, () -> {
            if (content == null) {
                throw new IllegalArgumentException("the content can not be null !");
            }
            MediaType type = mediaType == null ? MEDIA_TYPE_PLAIN : mediaType;
            return baseRequest(url).post(RequestBody.create(type, content)).build();
        });
    }
}
