/*
 * Sends the app's HTTP requests through the OkHttpUtils wrapper and delivers each response to one
 * shared StringCallBack. Most instance methods follow the same path: checkUrl rejects an empty URL
 * or a missing network, the optional click view is stored on the callback, and the full URL is
 * built from the saved "ip" preference plus the given path. They then attach RequestHeader
 * headers, the request id and the context tag, and execute asynchronously. The upload methods
 * check the network themselves, compress each image with BitmapUtil and post it as a multipart
 * file. The static doPost, submitPostData, getRequestData and dealResponseResult methods instead
 * use HttpURLConnection synchronously and return the response body as a string.
 */
package com.dalvoto.manage.ui.helper;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.dalvoto.manage.manager.net.RequestHeader;
import com.dalvoto.manage.manager.net.StringCallBack;
import com.dalvoto.manage.util.BitmapUtil;
import com.dalvoto.manage.util.DeviceUtil;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 网络请求帮助类
 */
public class NetHelper {

    /**
     * Values callers can pass as a request id; the id travels with the request so the shared
     * callback can tell which call a response belongs to.
     */
    public static final int ID_ONE = 1;
    public static final int ID_TWO = 2;
    public static final int ID_THREE = 3;
    public static final int ID_FOUR = 4;
    public static final int ID_FIVE = 5;
    public static final int ID_SIX = 6;
    public static final int ID_SEVEN = 7;

    //服务器地址
    private static final String BASE_URL = "http://xxx.com/openapi";
    /**
     * 默认请求超时时间(可以在项目中修改)
     */
    private int TIMEOUT = 30 * 1000;
    /**
     * 登录接口的请求超时时间(可以在项目中修改)
     */
    private int LOGIN_TIMEOUT = 10 * 1000;
    /**
     * context上下文
     */
    private Context context;
    /**
     * 成功或者失败的回调
     */
    private StringCallBack callBack;
    /**
     * 0为get请求，1为post json请求，2为post表单请求
     */
    public static final int TYPE_GET = 0;
    public static final int TYPE_POST_JSON = 1;
    public static final int TYPE_POST_FORM = 2;
    /**
     * 每页显示数据个数
     */
    public static final int PAGE_SIZE = 2;
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
    private static final String TAG = RequestManager.class.getSimpleName();
    private Handler okHttpHandler;
    private static volatile RequestManager mInstance;
    private OkHttpClient mOkHttpClient;//okHttpClient 实例

    /**
     * 实例化
     *
     * @param context
     * @param callBack
     */
    public NetHelper(Context context, StringCallBack callBack) {
        // Every request made through this instance reports to this one callback, and setClickView
        // overwrites its view, so overlapping requests share whichever click view was set last.
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * get 方法
     *
     * @param id
     * @param url
     * @param params
     * @param clickView
     */
    public void getRequest(int id, String url, Map<String, String> params, View clickView) {
        //检查url
        if (!checkUrl(url)) return;
        // A null view is passed on explicitly so a view left on the shared callback by an earlier
        // request is cleared.
        if (clickView != null)
            callBack.setClickView(clickView);
        else
            callBack.setClickView(null);
        // The saved "ip" preference (empty if none) and url are joined with no separator, so one
        // of them must carry the slash; the context tag groups the request with others from the
        // same screen.
        OkHttpUtils.get().url(SPUtils.getIpString("ip", "") + url).params(params).headers(RequestHeader.getHeaders()).id(id).tag(context).build().connTimeOut(TIMEOUT).readTimeOut(TIMEOUT).writeTimeOut(TIMEOUT)
                .execute(callBack);
    }

    /**
     * get 方法
     *
     * @param id
     * @param ip
     * @param url
     * @param params
     * @param clickView
     */
    public void getRequest(int id, String ip, String url, Map<String, String> params, View clickView) {
        //检查url
        if (!checkUrl(url)) return;
        if (clickView != null)
            callBack.setClickView(clickView);
        else
            callBack.setClickView(null);
        OkHttpUtils.get().url("http://" + ip + url).params(params).headers(RequestHeader.getHeaders()).id(id).tag(context).build().connTimeOut(TIMEOUT).readTimeOut(TIMEOUT).writeTimeOut(TIMEOUT)
                .execute(callBack);
    }

    /**
     * get 方法
     *
     * @param resultId
     * @param url
     * @param id
     * @param clickView
     */
    public void getDetailRequest(int resultId, String url, String id, View clickView) {
        //检查url
        if (!checkUrl(url)) return;
        if (clickView != null)
            callBack.setClickView(clickView);
        else
            callBack.setClickView(null);
        // The token is read from preferences at call time and is sent as an empty string if none
        // is saved; resultId is the request id, while id becomes the "id" query parameter.
        OkHttpUtils.get().url(SPUtils.getIpString("ip", "") + url).addParams("token", SPUtils.getString("token", "")).addParams("id", id).headers(RequestHeader.getHeaders()).id(resultId).tag(context).build().connTimeOut(TIMEOUT).readTimeOut(TIMEOUT).writeTimeOut(TIMEOUT)
                .execute(callBack);
    }

    /**
     * post 方法
     *
     * @param id
     * @param url
     * @param body
     * @param clickView
     */
    public void postRequest(int id, String url, String[][] body, View clickView) {
        //检查url
        if (!checkUrl(url)) return;
        // Each row of body is a [key, value] pair: {{"a","1"},{"b","2"}} becomes the JSON
        // {"a":"1","b":"2"}. A repeated key keeps its last value, and a row shorter than two
        // elements throws.
        Map map = new HashMap();
        for (int i = 0; i < body.length; i++) {
            map.put(body[i][0], body[i][1]);
        }
        if (clickView != null)
            callBack.setClickView(clickView);
        else
            callBack.setClickView(null);
        // The map is serialized by Gson and posted as the raw request body.
        OkHttpUtils.postString().url(SPUtils.getIpString("ip", "") + url).mediaType(MediaType.parse("application/json; charset=utf-8")).headers(RequestHeader.getHeaders()).id(id).tag(context).content(new Gson().toJson(map)).build().connTimeOut(TIMEOUT).readTimeOut(TIMEOUT).writeTimeOut(TIMEOUT)
                .execute(callBack);
    }

    /**
     * post 方法
     *
     * @param id
     * @param url
     * @param body
     * @param clickView
     */
    public void postRequest(int id, String url, JSONObject body, View clickView) {
        //检查url
        if (!checkUrl(url)) return;
        if (clickView != null)
            callBack.setClickView(clickView);
        else
            callBack.setClickView(null);
        // String.valueOf gives the JSONObject's own text, or the word "null" when body is null.
        OkHttpUtils.postString()
                .url(SPUtils.getIpString("ip", "") + url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RequestHeader.getHeaders())
                .id(id).tag(context)
                .content(String.valueOf(body))
                .build().connTimeOut(TIMEOUT).readTimeOut(TIMEOUT).writeTimeOut(TIMEOUT)
                .execute(callBack);
    }

    /**
     * post 方法
     *
     * @param id
     * @param url
     * @param body
     * @param clickView
     */
    public void postRequest(int id, String url, Map body, View clickView) {
        //检查url
        if (!checkUrl(url)) return;
        if (clickView != null)
            callBack.setClickView(clickView);
        else
            callBack.setClickView(null);
        // Gson serializes the whole map, so values may be nested objects or lists as well as
        // strings.
        OkHttpUtils.postString()
                .url(SPUtils.getIpString("ip", "") + url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RequestHeader.getHeaders())
                .id(id).tag(context)
                .content(new Gson().toJson(body))
                .build().connTimeOut(TIMEOUT).readTimeOut(TIMEOUT).writeTimeOut(TIMEOUT)
                .execute(callBack);
    }

    /**
     * post 方法
     *
     * @param id
     * @param url
     * @param body
     * @param clickView
     */
    public void loginpostRequest(int id, String url, Map body, View clickView) {
        //检查url
        if (!checkUrl(url)) return;
        if (clickView != null)
            callBack.setClickView(clickView);
        else
            callBack.setClickView(null);
        // Same as the Map overload of postRequest except that all three timeouts use LOGIN_TIMEOUT
        // (10 s) instead of TIMEOUT.
        OkHttpUtils.postString()
                .url(SPUtils.getIpString("ip", "") + url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(RequestHeader.getHeaders())
                .id(id).tag(context)
                .content(new Gson().toJson(body))
                .build().connTimeOut(LOGIN_TIMEOUT).readTimeOut(LOGIN_TIMEOUT).writeTimeOut(LOGIN_TIMEOUT)
                .execute(callBack);
    }


    /**
     * post 方法
     *
     * @param id
     * @param url
     * @param body
     * @param clickView
     */
    public void request(int id, String url, Map body, View clickView) {
        //检查url
        if (!checkUrl(url)) return;
        if (clickView != null)
            callBack.setClickView(clickView);
        else
            callBack.setClickView(null);
        // The body is still Gson JSON text sent as a single string; only the declared media type
        // differs from postRequest.
        OkHttpUtils.postString()
                .url(SPUtils.getIpString("ip", "") + url)
                .mediaType(MediaType.parse("multipart/form-data; charset=utf-8"))
                .headers(RequestHeader.getHeaders())
                .id(id).tag(context)
                .content(new Gson().toJson(body))
                .build().connTimeOut(TIMEOUT).readTimeOut(TIMEOUT).writeTimeOut(TIMEOUT)
                .execute(callBack);
    }

    /**
     * post 方法
     *
     * @param url
     * @param paramMap
     */
    public void doPost(String url, Map<String, String> paramMap) {
        // Unlike the other instance methods, this skips checkUrl and the click-view step, sets no
        // id, tag or timeouts, and sends only this Content-Type header instead of RequestHeader's
        // headers.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "multipart/form-data");
        OkHttpUtils.post().url(SPUtils.getIpString("ip", "") + url).params(paramMap).headers(headers).build()
                .execute(callBack);
    }

    /**
     * post 方法
     *
     * @param id
     * @param url
     * @param body
     * @param clickView
     */
    public void postRequest(int id, String url, String body, View clickView) {
        //检查url
        if (!checkUrl(url)) return;
        if (clickView != null)
            callBack.setClickView(clickView);
        else
            callBack.setClickView(null);
        // The body string is posted exactly as given, so the caller must supply valid JSON.
        OkHttpUtils.postString().url(SPUtils.getIpString("ip", "") + url).mediaType(MediaType.parse("application/json; charset=utf-8")).headers(RequestHeader.getHeaders()).id(id).tag(context).content(body).build().connTimeOut(TIMEOUT).readTimeOut(TIMEOUT).writeTimeOut(TIMEOUT)
                .execute(callBack);
    }

    /**
     * post 方法
     *
     * @param id
     * @param url
     * @param body
     * @param clickView
     */
    public void postRequestMenu(int id, String url, String body, String sort, View clickView) {
        //检查url
        if (!checkUrl(url)) return;
        if (clickView != null)
            callBack.setClickView(clickView);
        else
            callBack.setClickView(null);
        // body and sort are concatenated as plain text before sending, and no timeouts are set on
        // this request.
        OkHttpUtils.postString().url(SPUtils.getIpString("ip", "") + url).mediaType(MediaType.parse("application/json; charset=utf-8")).headers(RequestHeader.getHeaders()).id(id).tag(context).content(body + sort).build()
                .execute(callBack);
    }

    /**
     * request  方法(自动识别get或者post)
     *
     * @param id
     * @param url
     * @param body
     * @param clickView
     */
    public void getOrPostRequest(int id, String url, String body, View clickView) {
        if (!checkUrl(url)) return;
        // Any URL containing "Attendance" raises TIMEOUT to 240 s. The field is never reset, so
        // every later request on this instance also uses 240 s.
        if (url.indexOf("Attendance") != -1) {
            TIMEOUT = 240 * 1000;
        }
        if (clickView != null)
            callBack.setClickView(clickView);
        else
            callBack.setClickView(null);
        // A null or empty body sends a GET with no parameters; any other body is posted as a JSON
        // string.
        if (TextUtils.isEmpty(body)) {
            OkHttpUtils.get().url(SPUtils.getIpString("ip", "") + url).headers(RequestHeader.getHeaders()).id(id).tag(context).build().connTimeOut(TIMEOUT).readTimeOut(TIMEOUT).writeTimeOut(TIMEOUT)
                    .execute(callBack);
        } else {
            OkHttpUtils.postString().url(SPUtils.getIpString("ip", "") + url).mediaType(MediaType.parse("application/json; charset=utf-8")).headers(RequestHeader.getHeaders()).id(id).tag(context).content(body).build().connTimeOut(TIMEOUT).readTimeOut(TIMEOUT).writeTimeOut(TIMEOUT)
                    .execute(callBack);
        }
    }


    /**
     * 上传多张图片
     *
     * @param url
     * @param params
     * @param list
     */
    public void upLoadImageToServer(final String url, final Map<String, String> params, final ArrayList<String> list) {
        // A network type of 0 means no connection, as in checkUrl; the upload methods do this
        // check themselves instead of calling checkUrl.
        int type = DeviceUtil.getNetworkType();
        if (0 != type) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Disposition", "form-data;filename=enctype");
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            postFormBuilder.url(SPUtils.getIpString("ip", "") + url);
            // A null list sends a form that holds only the params.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    File file = new File(list.get(i));
                    // One missing file aborts the whole upload with a toast. Files already added
                    // to the builder are never sent, and the callback is not invoked.
                    if (!file.exists()) {
                        UIUtils.showToast("文件不存在，请修改文件路径");
                        return;
                    }
                    //压缩图片
                    String path = BitmapUtil.compressImage(list.get(i), false);
                    // The compressed copy replaces the original, and parts are named by position:
                    // mFile0, mFile1 and so on.
                    file = new File(path);
                    String fileName = file.getName();
                    postFormBuilder.addFile("mFile" + i, fileName, file);
                }
            }
            // No id, tag or click view is set here, so the callback cannot tell this response
            // apart by id.
            postFormBuilder.params(params).headers(headers).build().connTimeOut(TIMEOUT).readTimeOut(TIMEOUT).writeTimeOut(TIMEOUT).execute(callBack);
        } else {
            UIUtils.showToast(context.getString(R.string.custom_nonetwork_text));
        }
    }

    /**
     * 上传多张图片
     *
     * @param url
     * @param params
     * @param list
     */
    public void upLoadImageToServer(int id, final String url, final Map<String, String> params, final ArrayList<String> list) {
        // Same flow as the three-argument overload; the difference is that the final request
        // carries the given id and the context tag.
        int type = DeviceUtil.getNetworkType();
        if (0 != type) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Disposition", "form-data;filename=enctype");
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            postFormBuilder.url(SPUtils.getIpString("ip", "") + url);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    File file = new File(list.get(i));
                    if (!file.exists()) {
                        UIUtils.showToast("文件不存在，请修改文件路径");
                        return;
                    }
                    //压缩图片
                    String path = BitmapUtil.compressImage(list.get(i), false);
                    file = new File(path);
                    String fileName = file.getName();
                    postFormBuilder.addFile("mFile" + i, fileName, file);
                }
            }
            ((PostFormBuilder) (postFormBuilder.params(params).headers(headers).id(id)))
                    .tag(context)
                    .build()
                    .connTimeOut(TIMEOUT)
                    .readTimeOut(TIMEOUT)
                    .writeTimeOut(TIMEOUT)
                    .execute(callBack);
        } else {
            UIUtils.showToast(context.getString(R.string.custom_nonetwork_text));
        }
    }

    /**
     * 上传多张图片
     *
     * @param url
     * @param params
     * @param list
     */
    public void upLoadImageIsYToServer(final String url, final Map<String, String> params, final ArrayList<String> list) {
        // Identical to upLoadImageToServer except that compressImage is called with true instead
        // of false.
        int type = DeviceUtil.getNetworkType();
        if (0 != type) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Disposition", "form-data;filename=enctype");
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            postFormBuilder.url(SPUtils.getIpString("ip", "") + url);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    File file = new File(list.get(i));
                    if (!file.exists()) {
                        UIUtils.showToast("文件不存在，请修改文件路径");
                        return;
                    }
                    //压缩图片
                    String path = BitmapUtil.compressImage(list.get(i), true);
                    file = new File(path);
                    String fileName = file.getName();
                    postFormBuilder.addFile("mFile" + i, fileName, file);
                }
            }
            postFormBuilder.params(params).headers(headers).build().connTimeOut(TIMEOUT).readTimeOut(TIMEOUT).writeTimeOut(TIMEOUT).execute(callBack);
        } else {
            UIUtils.showToast(context.getString(R.string.custom_nonetwork_text));
        }
    }

    /**
     * 上传多张图片(json方式)
     *
     * @param url
     * @param params
     * @param list
     */
    public void upLoadImageToServerjson(final String url, final Map params, final ArrayList<String> list) {
        // Despite its name, this sends params as multipart form fields exactly like
        // upLoadImageToServer; nothing is encoded as JSON.
        int type = DeviceUtil.getNetworkType();
        if (0 != type) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Disposition", "form-data;filename=enctype");
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            postFormBuilder.url(SPUtils.getIpString("ip", "") + url);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    File file = new File(list.get(i));
                    if (!file.exists()) {
                        UIUtils.showToast("文件不存在，请修改文件路径");
                        return;
                    }
                    //压缩图片
                    String path = BitmapUtil.compressImage(list.get(i), false);
                    file = new File(path);
                    String fileName = file.getName();
                    postFormBuilder.addFile("mFile" + i, fileName, file);
                }
            }
            postFormBuilder.params(params).headers(headers).build().connTimeOut(TIMEOUT).readTimeOut(TIMEOUT).writeTimeOut(TIMEOUT).execute(callBack);
        } else {
            UIUtils.showToast(context.getString(R.string.custom_nonetwork_text));
        }
    }

    /**
     * 上传多张图片
     *
     * @param url
     * @param params
     * @param list
     */
    public void upLoadImageToServers(final String url, final Map<String, String> params, final ArrayList<String> list) {
        // Same steps and request as the three-argument upLoadImageToServer.
        int type = DeviceUtil.getNetworkType();
        if (0 != type) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Disposition", "form-data;filename=enctype");
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            postFormBuilder.url(SPUtils.getIpString("ip", "") + url);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    File file = new File(list.get(i));
                    if (!file.exists()) {
                        UIUtils.showToast("文件不存在，请修改文件路径");
                        return;
                    }
                    //压缩图片
                    String path = BitmapUtil.compressImage(list.get(i), false);
                    file = new File(path);
                    String fileName = file.getName();
                    postFormBuilder.addFile("mFile" + i, fileName, file);
                }
            }
            postFormBuilder.params(params).headers(headers).build().connTimeOut(TIMEOUT).readTimeOut(TIMEOUT).writeTimeOut(TIMEOUT).execute(callBack);
        } else {
            UIUtils.showToast(context.getString(R.string.custom_nonetwork_text));
        }
    }
    /**
     * 上传多张图片，所有文件使用同一个字段名mFile
     */
    public void upLoadImageToServerNew(final String url, final Map<String, String> params, final ArrayList<String> list) {
        int type = DeviceUtil.getNetworkType();
        if (0 != type) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Disposition", "form-data;filename=enctype");
            // This method adds a second header, Content-Type, on top of Content-Disposition.
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            PostFormBuilder postFormBuilder = OkHttpUtils.post();
            postFormBuilder.url(SPUtils.getIpString("ip", "") + url);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    File file = new File(list.get(i));
                    if (!file.exists()) {
                        UIUtils.showToast("文件不存在，请修改文件路径");
                        return;
                    }
                    //压缩图片
                    String path = BitmapUtil.compressImage(list.get(i), false);
                    file = new File(path);
                    String fileName = file.getName();
                    // Every file uses the same field name "mFile", so the server receives repeated
                    // parts under one name instead of numbered ones.
                    postFormBuilder.addFile("mFile", fileName, file);
                }
            }
            postFormBuilder.params(params).headers(headers).build().connTimeOut(TIMEOUT).readTimeOut(TIMEOUT).writeTimeOut(TIMEOUT).execute(callBack);
        } else {
            UIUtils.showToast(context.getString(R.string.custom_nonetwork_text));
        }
    }



    //采取多媒体上传的方式，即HttpURLConnection(multipart)提交表单字段。
    //每个字段以"--"+boundary开头，数据最后追加"--"+boundary+"--"。
    public static String doPost(String strUrl, Map<String, String> params, String boundary) {
        // The call is synchronous and blocks the calling thread for up to 30 s to connect and 30 s
        // per read; on Android it cannot run on the main thread.
        HttpURLConnection conn;
        String result = "";
        try {
            URL url = new URL(strUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setDoOutput(true);
            // The caller chooses the boundary. Keys and values are URL-encoded first, so "a b" is
            // written as "a+b" and only ASCII reaches writeBytes, which keeps just the low byte of
            // each char.
            conn.setRequestProperty("content-type", "multipart/form-data;boundary=" + boundary);
            DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
            // Each field is written as "--boundary", a Content-Disposition line with the encoded
            // name, a blank line, then the encoded value followed by CRLF.
            for (String key : params.keySet()) {
                String value = params.get(key);
                ds.writeBytes("--" + boundary + "\r\n");
                ds.writeBytes("Content-Disposition: form-data; name=\"" + encode(key) + "\"\r\n");
                ds.writeBytes("\r\n");
                ds.writeBytes(encode(value) + "\r\n");
            }
            // The closing delimiter "--boundary--" ends the body with no trailing CRLF.
            ds.writeBytes("--" + boundary + "--");
            ds.flush();
            ds.close();

            InputStream is = conn.getInputStream();
            int ch;
            byte[] b = new byte[1024];
            StringBuilder sb = new StringBuilder();
            while ((ch = is.read(b)) != -1) {
                sb.append(new String(b, 0, ch, Charset.forName("utf-8")));
            }
            result = sb.toString();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 对post字符进行UTF-8编码转换
     *
     * @param text
     * @return
     * @throws UnsupportedEncodingException
     */
    private static String encode(String text) throws UnsupportedEncodingException {
        // Form encoding maps a space to "+" and other non-alphanumerics to %XX bytes of their
        // UTF-8 form, e.g. "é" becomes "%C3%A9".
        return URLEncoder.encode(text, "UTF-8");
    }

    /**
     * @param url
     * @param data
     */
    public void sendDatafForClicent(String url, Map<String, String> data) {
        // A null or empty map yields an empty form body rather than an error.
        FormBody.Builder builder = new FormBody.Builder();
        if (data != null && !data.isEmpty()) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(SPUtils.getIpString("ip", "")+url)
                .post(requestBody)
                .build();
        // A new client is built for each call. The result is only logged on OkHttp's background
        // thread and never reaches the shared callBack.
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "hchatonFailure: 失败");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d(TAG, "hchatOnResponse: " + response.body().string());
            }
        });
    }

    /**
     * 提交POST请求
     *
     * @param strUrlPath 服务器地址
     * @param params     POST的数据
     * @param encode     utf-8或者gbk之类的String
     * @return
     */
    public static String submitPostData(String strUrlPath, Map<String, String> params, String encode) {
        // getRequestData builds "k=v&k=v" with values encoded in the given charset and keys left
        // raw; getBytes then uses the platform default charset.
        byte[] data = getRequestData(params, encode).toString().getBytes();//获得请求体
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(strUrlPath);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setConnectTimeout(3000);     //设置连接超时时间
            httpURLConnection.setDoInput(true);                  //打开输入流，以便从服务器获取数据
            httpURLConnection.setDoOutput(true);                 //打开输出流，以便向服务器提交数据
            httpURLConnection.setRequestMethod("POST");     //设置以Post方式提交数据
            httpURLConnection.setUseCaches(false);               //使用Post方式不能使用缓存
            //设置请求体的类型是文本类型
            httpURLConnection.setRequestProperty("Content-Type", "text/plain");
            //设置请求体的长度
            httpURLConnection.setRequestProperty("Content-Length", String.valueOf(data.length));
            //获得输出流，向服务器写入数据
            OutputStream outputStream = httpURLConnection.getOutputStream();
            outputStream.write(data);
            // getResponseCode sends the request and waits for the status line; this also blocks
            // the calling thread.
            int response = httpURLConnection.getResponseCode();            //获得服务器的响应码
            // Only status 200 returns the body; any other status falls through to "-1".
            if (response == HttpURLConnection.HTTP_OK) {
                InputStream inptStream = httpURLConnection.getInputStream();
                return dealResponseResult(inptStream);                     //处理服务器的响应结果
            }
        } catch (IOException e) {
            // An I/O failure is reported in the returned string with an "err: " prefix rather than
            // thrown.
            return "err: " + e.getMessage().toString();
        }
        return "-1";
    }

    /*
     * Function  :   封装请求体信息
     * Param     :   params请求体内容，encode编码格式
     */
    public static StringBuffer getRequestData(Map<String, String> params, String encode) {
        // For example {"name":"a b","n":"1"} becomes "name=a+b&n=1", in the map's iteration order.
        StringBuffer stringBuffer = new StringBuffer();        //存储封装好的请求体信息
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                stringBuffer.append(entry.getKey())
                        .append("=")
                        .append(URLEncoder.encode(entry.getValue(), encode))
                        .append("&");
            }
            // With an empty map the buffer is empty, so deleteCharAt(-1) throws; the exception is
            // caught and an empty buffer is returned.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);    //删除最后的一个"&"
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer;
    }

    /*
     * Function  :   处理服务器的响应结果（将输入流转化成字符串）
     * Param     :   inputStream服务器的响应输入流
     */
    public static String dealResponseResult(InputStream inputStream) {
        // If reading fails partway, the bytes read so far are still returned; they are decoded
        // with the platform default charset.
        String resultData = null;      //存储处理结果
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int len = 0;
        try {
            while ((len = inputStream.read(data)) != -1) {
                byteArrayOutputStream.write(data, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        resultData = new String(byteArrayOutputStream.toByteArray());
        return resultData;
    }


    /**
     * 提交网络请求前检查
     *
     * @param url
     * @return true ，做网络请求，false不做网络请求
     */
    public boolean checkUrl(String url) {
        // An empty or null url is refused silently, while a missing network is refused with a
        // toast; the request methods return at once when this gives false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (0 == DeviceUtil.getNetworkType()) {
            UIUtils.showToast(context.getString(R.string.custom_nonetwork_text));
            return false;
        }
        return true;
    }


}
