// Stand-in for okhttputils 2.6 (hongyangAndroid): com.zhy.http.okhttp.builder.PostFormBuilder.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A POST of form fields: url-encoded when there are no files, multipart with the files otherwise.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    /** Sends file as form part name, with filename as its file name. */
    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(id, () -> {
            RequestBody body;
            if (files.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                if (params != null) {
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        // Null keys or values are dropped here; the library adds them unchecked,
                        // and okhttp3 throws on them.
                        if (param.getKey() != null && param.getValue() != null) {
                            form.add(param.getKey(), param.getValue());
                        }
                    }
                }
                body = form.build();
            } else {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                if (params != null) {
                    for (Map.Entry<String, String> param : params.entrySet()) {
                        if (param.getKey() != null && param.getValue() != null) {
                            multipart.addFormDataPart(param.getKey(), param.getValue());
                        }
                    }
                }
                for (FileInput input : files) {
                    RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(input.filename)), input.file);
                    multipart.addFormDataPart(input.key, input.filename, fileBody);
                }
                body = multipart.build();
            }
            // The body is sent as is, so no upload progress is reported; the library wraps it to
            // call the callback's inProgress while sending.
            return baseRequest(url).post(body).build();
        });
    }

    private static String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentType = null;
        try {
            contentType = fileNameMap.getContentTypeFor(path);
        } catch (RuntimeException ignored) {
            // a name it cannot read is sent as plain bytes
        }
        return contentType == null ? "application/octet-stream" : contentType;
    }

    private static final class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
