// Stand-in for libflextags' view.FlexTags: lays out one view per item of its Adapter, wrapping
// onto new lines as needed, and rebuilds them when the adapter's data changes.
package com.chockqiu.libflextags.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

public class FlexTags extends FlexboxLayout {
    private Adapter adapter;

    public FlexTags(Context context) {
        this(context, null);
    }

    public FlexTags(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.owner = this;
        rebuild();
    }

    void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View item = adapter.onCreateView(this);
            adapter.onBindView(item, i);
            addView(item);
        }
    }

    /** Makes and fills the view of each item. */
    public abstract static class Adapter {
        FlexTags owner;

        public abstract View onCreateView(ViewGroup parent);

        public abstract void onBindView(View itemView, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            if (owner != null) {
                owner.rebuild();
            }
        }
    }
}
