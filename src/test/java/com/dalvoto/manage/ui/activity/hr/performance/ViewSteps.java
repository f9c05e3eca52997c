package com.dalvoto.manage.ui.activity.hr.performance;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** What the performance tests share: tapping a list row as a finger does, finding the shown edit boxes. */
public final class ViewSteps {

    private ViewSteps() {
    }

    /** Taps the row at the position (the lists listen with an item touch listener), scrolled into view first. */
    public static void tapRow(View recycler, int position) {
        RecyclerView rv = (RecyclerView) recycler;
        View row = rv.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            row = rv.getLayoutManager().findViewByPosition(position);
        }
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The position of the first row whose shown texts hold the text, scrolling through the list; -1 if none. */
    public static int positionOf(RecyclerView rv, String text) {
        for (int position = 0; position < rv.getAdapter().getItemCount(); position++) {
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rv.getLayoutManager().findViewByPosition(position);
            if (row != null && shows(row, text)) {
                return position;
            }
        }
        return -1;
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The first list below the view. */
    public static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The edit boxes with the given id below the root, in layout order. */
    public static List<EditText> edits(View root, int id) {
        List<EditText> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<EditText> out) {
        if (view.getId() == id && view instanceof EditText) {
            out.add((EditText) view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out);
            }
        }
    }
}
