package com.dalvoto.manage.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that holds still while a cell of a DragGridView inside or beside it is dragged,
 * so the finger moves the cell instead of scrolling.
 */
public class DragForScrollView extends ScrollView {
    private boolean dragging;

    public DragForScrollView(Context context) {
        super(context);
    }

    public DragForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startDrag(int position) {
        dragging = true;
        requestDisallowInterceptTouchEvent(true);
    }

    public void endDrag(int position) {
        dragging = false;
        requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !dragging && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !dragging && super.onTouchEvent(ev);
    }
}
