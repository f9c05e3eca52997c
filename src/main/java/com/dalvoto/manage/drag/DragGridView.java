package com.dalvoto.manage.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.dalvoto.manage.ui.adapter.MyAdapter;

/**
 * A grid whose cells can be dragged to a new place: startDrag(position) picks a cell up, moving
 * the finger over another cell moves it there, lifting the finger drops it.
 */
public class DragGridView extends GridView {
    private DragCallback dragCallback;
    private int dragPosition = INVALID_POSITION;

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    /** Picks up the cell at position. */
    public void startDrag(int position) {
        dragPosition = position;
        if (dragCallback != null) {
            dragCallback.startDrag(position);
        }
    }

    /** A plain tap on a cell: whatever was being dragged is dropped where it is. */
    public void clicked(int position) {
        if (dragPosition != INVALID_POSITION) {
            stopDrag();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int to = pointToPosition((int) ev.getX(), (int) ev.getY());
                ListAdapter adapter = getAdapter();
                if (to != INVALID_POSITION && to != dragPosition && adapter instanceof MyAdapter) {
                    ((MyAdapter) adapter).move(dragPosition, to);
                    dragPosition = to;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                return true;
            default:
                return true;
        }
    }

    private void stopDrag() {
        int at = dragPosition;
        dragPosition = INVALID_POSITION;
        if (dragCallback != null) {
            dragCallback.endDrag(at);
        }
    }
}
