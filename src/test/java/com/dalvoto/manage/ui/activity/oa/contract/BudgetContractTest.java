package com.dalvoto.manage.ui.activity.oa.contract;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Test support for budgets, contracts, loans, documents, seals and work orders: list rows tapped as a finger taps them, options picked in the app's
 * pickers, popup menus and dialogs answered, and an approver acting from their own phone.
 */
public abstract class BudgetContractTest extends AppTest {

    /** The first shown list under a view. */
    protected static RecyclerView list(View root) {
        if (root instanceof RecyclerView && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = list(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static RecyclerView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    /** Lays a list out tall enough to hold its rows (as if scrolled through). */
    private static void stretch(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    /** The texts of every row of the screen's list. */
    protected static java.util.List<String> rows(Activity activity) {
        RecyclerView list = list(activity);
        assertNotNull("no list shown", list);
        return rows(list);
    }

    /** The texts of every row of a list. */
    protected static java.util.List<String> rows(RecyclerView list) {
        stretch(list);
        return texts(list);
    }

    /** The position of the first row of the screen's list that shows the text. */
    protected static int rowOf(Activity activity, String text) {
        RecyclerView list = list(activity);
        assertNotNull("no list shown", list);
        stretch(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAdapterPosition(list.getChildAt(i));
            }
        }
        fail("no row shows \"" + text + "\" in " + texts(list));
        return -1;
    }

    /** Taps the row at the given position of a list, as a finger does. */
    protected void tapRow(RecyclerView list, int position) {
        stretch(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForLayoutPosition(position);
        assertNotNull("no row " + position, holder);
        float x = holder.itemView.getLeft() + 1;
        float y = holder.itemView.getTop() + holder.itemView.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        SystemClock.sleep(500);   // so that the next tap is no double tap
        idle();
    }

    /** Clicks the shown view with the given text: in the dialog or popup menu that is up, else on the screen. */
    protected void clickText(Activity activity, String text) {
        TextView view = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            view = withText(dialog.getWindow().getDecorView(), text);
        }
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (view == null && popup != null && popup.isShowing()) {
            view = withText(popup.getContentView(), text);
        }
        if (view == null) {
            view = withText(activity.getWindow().getDecorView(), text);
        }
        if (view == null) {
            fail("no view shows \"" + text + "\"");
        }
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target.hasOnClickListeners() ? target : view);
    }

    /** Picks the option shown as label in the picker that is up, then confirms it. */
    protected void pick(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", dialog);
        java.util.List<NumberPicker> wheels = wheels(dialog.getWindow().getDecorView());
        assertFalse("no wheel in the picker", wheels.isEmpty());
        NumberPicker wheel = wheels.get(0);
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(label);
        if (index < 0) {
            fail("no option " + label + " in " + Arrays.toString(wheel.getDisplayedValues()));
        }
        wheel.setValue(index);
        click(withText(dialog.getWindow().getDecorView(), "确定"));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Sends a form as the given user sends it from their own phone (the app posts JSON with the token). */
    protected JsonObject send(String loginName, String path, java.util.Map<String, String> fields) {
        JsonObject user = StubServer.login(loginName, "123456");
        JsonObject body = new JsonObject();
        body.addProperty("token", string(user, "token"));
        for (java.util.Map.Entry<String, String> field : fields.entrySet()) {
            body.addProperty(field.getKey(), field.getValue());
        }
        Request request = new Request.Builder().url(server + path)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Acts on the pending approval of a form as its approver does from their own phone (agree 3, return 4). */
    protected JsonObject approve(String approver, String applyFormID, String appState) {
        JsonObject user = StubServer.login(approver, "123456");
        JsonObject task = null;
        for (JsonObject row : StubServer.rows("approvals")) {
            if (applyFormID.equals(string(row, "applyFormID")) && "0".equals(string(row, "state"))
                    && string(user, "id").equals(string(row, "noticeUserID"))) {
                task = row;
            }
        }
        assertNotNull("no approval of " + applyFormID + " waits for " + approver, task);
        FormBody body = new FormBody.Builder().add("token", string(user, "token"))
                .add("insNodeID", string(task, "insNodeID")).add("applyFormID", applyFormID)
                .add("appState", appState).add("appOpinion", "同意").build();
        Request request = new Request.Builder().url(server + "/DalvoToHRServer/workFlow/fileApprove.do").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
