package com.dalvoto.manage.ui.activity.hr;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import java.util.List;

import com.dalvoto.manage.AppTest;
import com.dalvoto.managezr.R;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the recruiting and mentoring tests: a list row tapped, a "more" menu item
 * picked, a dialog confirmed, the last toast read.
 */
public abstract class RecruitingTest extends AppTest {

    /** The texts of row index of the screen's list, scrolled into view. */
    protected static List<String> rowTexts(Activity activity, int index) {
        return texts(row(activity, R.id.performance_list_recycler, index));
    }

    protected void tapRow(Activity activity, int index) {
        tapRow(activity, R.id.performance_list_recycler, index);
    }

    /** Presses the confirm button of the dialog shown last. */
    protected void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        click(dialog.findViewById(R.id.btn_confirm));
    }

    /** Taps the word (a picker's 确定) in the dialog shown last. */
    protected void tapInDialog(String word) {
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), word));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private Intent pickRequest;

    /** Starts the picker the given screen started last for a result. */
    protected <T extends Activity> T picker(Activity from) {
        ShadowActivity.IntentForResult request = shadowOf(from).peekNextStartedActivityForResult();
        assertNotNull("no picker started from " + from, request);
        pickRequest = request.intent;
        return next(from);
    }

    /** Hands the picker's result back to the screen that started it. */
    protected void pickedBack(Activity from, Activity picker) {
        shadowOf(from).receiveResult(pickRequest, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** The screen the given one started last, or null. */
    protected static String nextClass(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
