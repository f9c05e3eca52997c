package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared steps of the business-form tests: picking an option as the form's pickers offer it, and
 * opening a detail screen the way the approval centre's pending list does.
 */
public abstract class BusinessFormTest extends AppTest {

    /** The forms open in add mode unless a detail screen has just asked for an edit. */
    @Before
    public void addMode() {
        BaseApplication.isEditData = false;
    }

    /** Taps an option row and submits the picker on the option at the given index. */
    protected void pick(TextViewItemGroup row, int index) {
        click(row.getTextView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        wheels(root).get(0).setValue(index);
        click(withText(root, "确定"));
    }

    /** Opens a form's detail screen with the extras the pending list (ApproveFormMyWaitList) sets for its task. */
    protected <T extends Activity> T openPending(Class<T> cls, JsonObject task) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("id", string(task, "applyFormID"));
        bundle.putString("workflowid", string(task, "insWorkFlowID"));
        bundle.putString("insnodeid", string(task, "insNodeID"));
        bundle.putString("appuserid", string(task, "noticeUserID"));
        bundle.putString("formtype", string(task, "formType"));
        T activity = start(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(bundle));
        frame();
        return activity;
    }

    /** Lets the screen draw a frame, so that lists lay out the rows their adapters were given. */
    protected void frame() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps a row of a list the way a finger does (the lists take taps through an item touch listener). */
    protected void tap(RecyclerView list, int position) {
        // apart from the last tap by more than the double-tap time, so that each one counts
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /** An approver acts on a pending task as the approval screen sends it (appState 3 agree, 4 return, 5 refuse). */
    protected JsonObject approve(String approver, JsonObject task, String appState, String opinion) {
        JsonObject body = new JsonObject();
        body.addProperty("token", string(signIn(approver), "token"));
        body.addProperty("insNodeID", string(task, "insNodeID"));
        body.addProperty("applyFormID", string(task, "applyFormID"));
        body.addProperty("appState", appState);
        body.addProperty("appOpinion", opinion);
        Request request = new Request.Builder().url(server + "/DalvoToHRServer/workFlow/fileApprove.do")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Types into a field as a user can: the field must show with a size a finger can reach. */
    protected static void type(android.widget.EditText field, String text) {
        org.junit.Assert.assertTrue("a user can't type there: " + field, field.isShown() && field.getWidth() > 0 && field.getHeight() > 0);
        field.setText(text);
    }

    protected static String latestToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
