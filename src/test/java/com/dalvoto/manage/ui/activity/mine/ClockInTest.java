package com.dalvoto.manage.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.activity.PartSTest;
import com.dalvoto.managezr.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** Jobs 7 and 8: the clock-in screen shows the company's work times; a clock-in is among my records. */
public class ClockInTest extends PartSTest {

    /** Sends a clock-in as the phone does: a multipart form (its photos would be file parts). */
    private void postMultipart(String loginName, String path, Map<String, String> fields) {
        com.google.gson.JsonObject user = stubserver.StubServer.login(loginName, "123456");
        okhttp3.MultipartBody.Builder body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("token", string(user, "token"));
        for (Map.Entry<String, String> field : fields.entrySet()) {
            body.addFormDataPart(field.getKey(), field.getValue());
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(server + path).post(body.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Job 7: the clock-in screen shows the company rule's two clock-ins of its shift (on and off duty), while it locates. */
    @Test
    public void clockInScreenShowsTheWorkTimes() {
        signIn("zhangsan");
        Activity clock = open("mine.SignCheckActivity");
        RecyclerView times = clock.findViewById(R.id.sign_clock_list_recycler);
        assertEquals(2, rows(times).size());
        assertTrue(rows(times).toString(), rows(times).get(1).contains("常白班打卡"));
    }

    /** Job 8: a clock-in sent from my phone (in the field, with its address) is in my clock records. */
    @Test
    public void clockInIsInMyRecords() {
        Map<String, String> sign = new LinkedHashMap<>();
        sign.put("signInAddr", "北京市海淀区一路1号");
        sign.put("signState", "0");
        sign.put("signType", "0");
        sign.put("attSignState", "0");
        sign.put("workAttType", "1");
        sign.put("isWifi", "0");
        sign.put("instruction", "");
        sign.put("latitude", "39.983424");
        sign.put("longitude", "116.322987");
        postMultipart("zhangsan", "/DalvoToHRServer/signManage/saveSignOutInfor.do", sign);
        signIn("zhangsan");
        Activity records = open("mine.SignOutListActivity");
        assertTrue(listShows(records, "北京市海淀区一路1号"));
    }
}
