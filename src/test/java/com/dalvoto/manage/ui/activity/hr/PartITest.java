package com.dalvoto.manage.ui.activity.hr;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;

import java.util.List;

import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of Part I's tests (training, attendance, pay, surveys, exams): a result handed back
 * to the screen that asked for it, the last toast, a form or detail row's title beside its value.
 */
public abstract class PartITest extends AppTest {

    /** Hands the result the second screen set back to the first, which started it for a result. */
    protected void resultBack(Activity from, Activity started) {
        shadowOf(from).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        idle();
    }

    /** Taps a view of a list's row as a finger does (lists that take their rows' taps from touch). */
    protected void tapIn(RecyclerView list, View view) {
        assertTrue("a user can't tap it: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationOnScreen(at);
        list.getLocationOnScreen(origin);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            e.offsetLocation(-origin[0], -origin[1]);   // raw: on screen; x, y: in the list
            list.dispatchTouchEvent(e);
        }
        SystemClock.sleep(500);   // so that the next tap is no double tap
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row titled title shows value next (a user reads what the value is). */
    protected static void assertRow(List<String> texts, String title, String value) {
        int at = texts.indexOf(title);
        assertTrue(title + " " + value + ": " + texts, at >= 0 && at + 1 < texts.size() && texts.get(at + 1).equals(value));
    }
}
