package com.dalvoto.manage.ui.activity.hr.empl;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Support for the tests of employees and HR reports: screens named as the menu and their
 * callers name them, list rows tapped as a finger does, and the stand-in server's stored rows read
 * back.
 */
public abstract class EmplTest extends AppTest {

    /** The screen class "hr.empl.X" etc. (after com.dalvoto.manage.ui.activity.). */
    @SuppressWarnings("unchecked")
    protected static Class<? extends Activity> screen(String name) {
        try {
            return (Class<? extends Activity>) Class.forName("com.dalvoto.manage.ui.activity." + name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the workbench entry. */
    protected <T extends Activity> T openEntry(String androidUrl) {
        screen(androidUrl);
        return open(androidUrl);
    }

    /** Starts a screen with the extras its caller puts in the intent. */
    protected <T extends Activity> T startWith(String name, Bundle extras) {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) screen(name);
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras));
    }

    protected static Bundle extras(String... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            b.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return b;
    }

    protected static <V extends View> V view(Activity activity, int id) {
        V v = activity.findViewById(id);
        assertNotNull("no view " + id, v);
        return v;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    /** Taps the list row at position as a finger does (down and up on its middle). */
    protected void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        SystemClock.sleep(500);   // so that the next tap is no double tap
        idle();
    }

    /** The "data" of the stand-in server's answer to path (after /DalvoToHRServer/) with the query. */
    protected JsonElement serverData(String path, String query) {
        return serverData(SPUtils.getString("token", ""), path, query);
    }

    /** The same, sent by another seeded user from their own phone (e.g. an approver). */
    protected JsonElement serverDataAs(String loginName, String path, String query) {
        return serverData(string(StubServer.login(loginName, "123456"), "token"), path, query);
    }

    /** 张三 applies for overtime (加班申请, from to as "yyyy-MM-dd HH:mm") and his leader 李四 passes it. */
    protected void passedOvertime(String from, String to, String hours) {
        JsonElement form = serverDataAs("zhangsan", "workFlow/saveFormOverTime.do",
                "startTime=" + from + "&endTime=" + to + "&totalHours=" + hours + "&reason=加班");
        serverDataAs("lisi", "workFlow/fileApprove.do", "appState=3&applyFormID=" + string(form.getAsJsonObject(), "id"));
    }

    private JsonElement serverData(String token, String path, String query) {
        String url = server + "/DalvoToHRServer/" + path + "?token=" + token + "&" + query;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return body.get("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The rows the list's adapter holds (its data, not only the rows laid out on screen). */
    protected static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The first row position whose text form (a bean's getters answered through toString, or the field) has part. */
    protected static int rowWhere(RecyclerView list, java.util.function.Predicate<Object> test) {
        List<?> data = rows(list);
        for (int i = 0; i < data.size(); i++) {
            if (test.test(data.get(i))) {
                return i;
            }
        }
        throw new AssertionError("no such row among " + data.size());
    }

    protected static boolean contains(List<String> texts, String part) {
        for (String t : texts) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
