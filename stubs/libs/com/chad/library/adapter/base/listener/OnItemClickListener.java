// Stand-in for BaseRecyclerViewAdapterHelper 2.9: com.chad.library.adapter.base.listener.OnItemClickListener.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Added to a RecyclerView with addOnItemTouchListener: a tap on an item row (not the empty view or
 * load-more footer) calls onSimpleItemClick with the list's BaseQuickAdapter, the row view and the
 * item's position; a tap on a child view registered with addOnClickListener calls onItemChildClick
 * with that view instead.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    dispatchTap(ev);
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    private void dispatchTap(MotionEvent e) {
        if (!(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        int position = holder.getLayoutPosition();
        // Taps are dropped only past the data rows or while the empty view shows, and the position
        // is not shifted by any header count; the library checks the row's view type instead and
        // reports positions after the headers.
        if (position == RecyclerView.NO_POSITION || position >= adapter.getData().size()
                || adapter.getEmptyViewCount() == 1) {
            return;
        }
        View childClickView = holder instanceof BaseViewHolder ? childClickViewAt((BaseViewHolder) holder, e) : null;
        if (childClickView != null) {
            onItemChildClick(adapter, childClickView, position);
        } else {
            onSimpleItemClick(adapter, child, position);
        }
    }

    private View childClickViewAt(BaseViewHolder holder, MotionEvent e) {
        for (Integer id : holder.getChildClickViewIds()) {
            View view = holder.itemView.findViewById(id);
            if (view == null || !view.isShown()) {
                continue;
            }
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            Rect rect = new Rect(location[0], location[1],
                    location[0] + view.getWidth(), location[1] + view.getHeight());
            if (rect.contains((int) e.getRawX(), (int) e.getRawY())) {
                return view;
            }
        }
        return null;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
