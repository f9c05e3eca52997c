package com.dalvoto.manage.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Shared steps of the forum, mail and zhongr tests: a list row read or tapped, a picker's
 * answer handed back, the last toast.
 */
public abstract class ForumMailZhongrTest extends AppTest {

    /** The forms open in add mode unless a detail screen has just asked for an edit. */
    @Before
    public void addMode() {
        BaseApplication.isEditData = false;
    }

    /** Taps a picker row and submits the picker (a bottom dialog with one wheel) on the option at index. */
    protected void pick(View row, int index) {
        click(row instanceof TextViewItemGroup ? ((TextViewItemGroup) row).getTextView() : row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", dialog);
        View root = dialog.getWindow().getDecorView();
        wheels(root).get(0).setValue(index);
        click(withText(root, "确定"));
    }

    /** Taps a picker row, taps the option with this text in the picker (a bottom dialog) and submits it. */
    protected void choose(View row, String option) {
        click(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", dialog);
        View root = dialog.getWindow().getDecorView();
        View item = withText(root, option);
        assertNotNull("no option " + option, item);
        click(item);
        click(withText(root, "确定"));
    }

    protected static int rowCount(Activity activity, int recyclerId) {
        RecyclerView list = activity.findViewById(recyclerId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Starts the picker the given screen started last for a result. */
    protected <T extends Activity> T picker(Activity from) {
        ShadowActivity.IntentForResult request = shadowOf(from).peekNextStartedActivityForResult();
        assertNotNull("no picker started from " + from, request);
        return next(from);
    }

    /** Hands the result the picker set back to the screen that started it. */
    protected void answer(Activity from, Activity picker) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no picker started from " + from, request);
        ShadowActivity picked = shadowOf(picker);
        Intent data = picked.getResultIntent();
        shadowOf(from).receiveResult(request.intent, picked.getResultCode(), data);
        idle();
    }

    /**
     * Opens a form's detail screen for its approver as the pending-approvals list does (type "1"),
     * from the pending approval row the form's flow gave the approver.
     */
    protected <T extends Activity> T openApproval(Class<T> cls, JsonObject approval) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra("type", "1");
        intent.putExtra("id", string(approval, "applyFormID"));
        intent.putExtra("isSignature", "0");
        intent.putExtra("workflowid", string(approval, "insWorkFlowID"));
        intent.putExtra("insnodeid", string(approval, "insNodeID"));
        intent.putExtra("appuserid", string(approval, "noticeUserID"));
        intent.putExtra("formname", string(approval, "formName"));
        intent.putExtra("formtype", string(approval, "formType"));
        intent.putExtra("editType", "0");
        return start(cls, intent);
    }

    /** The pending approval row a form's flow gave to its current approver. */
    protected static JsonObject pendingApproval(String applyFormId) {
        for (JsonObject row : StubServer.rows("approvals")) {
            if (applyFormId.equals(string(row, "applyFormID")) && "0".equals(string(row, "state"))) {
                return row;
            }
        }
        throw new AssertionError("no pending approval of form " + applyFormId);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
