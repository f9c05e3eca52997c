package com.dalvoto.manage.ui.activity.oa.vehicle;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.managezr.R;

import org.robolectric.RuntimeEnvironment;

/** What the vehicle, meeting, office-supply and handover tests do on their screens: type, tap a list row, use a detail's menu, pick. */
public abstract class VehicleMeetingScreens extends AppTest {

    protected static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** A choice field as the app's option dialog fills it: the key in the hint, then the shown text. */
    protected static void choose(Activity a, int id, String text, String key) {
        TextView view = a.findViewById(id);
        view.setHint(key);
        view.setText(text);
    }

    /** Taps row n of a list the way a finger does (the lists listen through an item touch listener). */
    protected void tapRow(Activity a, int listId, int n) {
        RecyclerView list = a.findViewById(listId);
        View row = list.getChildAt(n);
        assertNotNull("no row " + n, row);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    protected void tapRow(Activity a, int n) {
        tapRow(a, R.id.performance_list_recycler, n);
    }

    /** A button of the menu a detail screen pops up from its title bar's right button. */
    protected View menuButton(Activity a, int id) {
        click(a.findViewById(R.id.right_bar_ll));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup menu", popup);
        return popup.getContentView().findViewById(id);
    }
}
