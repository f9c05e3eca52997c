package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared steps of the business-form tests: picking an option as the form's pickers offer it, and
 * opening a detail screen the way the approval centre's pending list does.
 */
public abstract class BusinessFormTest extends AppTest {

    /** Taps an option row and submits the picker on the option at the given index. */
    protected void pick(TextViewItemGroup row, int index) {
        click(row.getTextView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        find(root, NumberPicker.class).setValue(index);
        click(textView(root, "确定"));
    }

    /** Opens a form's detail screen with the extras the pending list (ApproveFormMyWaitList) sets for its task. */
    protected <T extends Activity> T openPending(Class<T> cls, JsonObject task) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("id", string(task, "applyFormID"));
        bundle.putString("workflowid", string(task, "insWorkFlowID"));
        bundle.putString("insnodeid", string(task, "insNodeID"));
        bundle.putString("appuserid", string(task, "noticeUserID"));
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(bundle));
    }

    protected static String latestToast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return (V) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
