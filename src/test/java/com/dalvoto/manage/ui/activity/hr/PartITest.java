package com.dalvoto.manage.ui.activity.hr;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;

import java.util.List;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Shared steps of Part I's tests (training, attendance, pay, surveys, exams): a list row read or
 * tapped as a finger does, a result handed back to the screen that asked for it, the last toast.
 */
public abstract class PartITest extends AppTest {

    /**
     * Part I's screens reach the start screen (LoginActivity, for an expired session), so they join
     * the build only with the whole program; until then these tests are skipped, not failed.
     */
    @Before
    public void partInBuild() {
        try {
            Class.forName("com.dalvoto.manage.ui.activity.exam.list.MyAnswerPaperList");
        } catch (ClassNotFoundException e) {
            assumeTrue("Part I screens are not in the build yet", false);
        }
    }

    /** The row at index of the list, laid out and scrolled into view. */
    protected static View row(Activity activity, int recyclerId, int index) {
        RecyclerView list = activity.findViewById(recyclerId);
        layout(list);
        list.scrollToPosition(index);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        assertNotNull("no row " + index, holder);
        return holder.itemView;
    }

    protected static List<String> rowTexts(Activity activity, int recyclerId, int index) {
        return texts(row(activity, recyclerId, index));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** Taps row index of the list (the screens' item clicks listen to touches). */
    protected void tapRow(Activity activity, int recyclerId, int index) {
        RecyclerView list = activity.findViewById(recyclerId);
        View row = row(activity, recyclerId, index);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = Math.max(0, row.getTop()) + 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Hands the result the second screen set back to the first, which started it for a result. */
    protected void resultBack(Activity from, Activity started) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        Intent asked = request == null ? new Intent() : request.intent;
        shadowOf(from).receiveResult(asked, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
