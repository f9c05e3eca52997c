package com.dalvoto.manage.ui.activity.hr;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.managezr.R;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of the training, attendance, pay, survey and exam tests: the last toast, a form
 * or detail row's title beside its value, a session's menu item.
 */
public abstract class TrainingAttendanceTest extends AppTest {

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row titled title shows value next (a user reads what the value is). */
    protected static void assertRow(List<String> texts, String title, String value) {
        int at = texts.indexOf(title);
        assertTrue(title + " " + value + ": " + texts, at >= 0 && at + 1 < texts.size() && texts.get(at + 1).equals(value));
    }

    /** Taps the menu item of a session's detail and confirms it. */
    protected void menu(Activity detail, String item) {
        click(detail.findViewById(R.id.right_bar_ll));
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(items.getAdapter().getItem(i))) items.performItemClick(items.getChildAt(i), i, 0);
        }
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
    }
}
