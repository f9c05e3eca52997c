// Stand-in for AndroidPicker WheelPicker (gzu-liyujiang): com.github.gzuliyujiang.wheelview.widget.WheelView,
// reduced to a scrolling column of texts where the tapped one is the selected one.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of texts; tapping one selects it. The selected text is drawn in the selected colour and
 * size (and on a light band when the indicator is on).
 */
class TextWheel extends ScrollView {

    interface OnSelectedListener {
        void onSelected(int index);
    }

    private final LinearLayout column;
    private final List<String> texts = new ArrayList<>();
    private int selected;
    private OnSelectedListener listener;
    int textColor = Color.GRAY;
    int selectedTextColor = Color.BLACK;
    /** Text sizes in pixels; 0 keeps the TextView's own. */
    float textSize = 0;
    float selectedTextSize = 0;
    boolean indicatorEnabled = true;

    TextWheel(Context context) {
        super(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The height is fixed at 200dp here, while the library's WheelView works out its height
        // from its count of visible items and their text height.
        int height = (int) (200 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new LinearLayout.LayoutParams(0, height, 1));
    }

    void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    void setTexts(List<String> newTexts, int select) {
        texts.clear();
        texts.addAll(newTexts);
        column.removeAllViews();
        for (int i = 0; i < texts.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(texts.get(i));
            view.setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(v -> select(index, true));
            column.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        select(Math.max(0, Math.min(select, texts.size() - 1)), false);
    }

    void select(int index, boolean notify) {
        selected = index;
        restyle();
        if (index >= 0 && index < column.getChildCount()) {
            final TextView view = (TextView) column.getChildAt(index);
            post(() -> smoothScrollTo(0, Math.max(0, view.getTop() - getHeight() / 2 + view.getHeight() / 2)));
        }
        if (notify && listener != null) {
            listener.onSelected(index);
        }
    }

    void restyle() {
        for (int i = 0; i < column.getChildCount(); i++) {
            TextView view = (TextView) column.getChildAt(i);
            boolean isSelected = i == selected;
            view.setTextColor(isSelected ? selectedTextColor : textColor);
            float size = isSelected ? selectedTextSize : textSize;
            if (size > 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
            // Here the indicator is a light filled band behind the selected text. The library's
            // WheelView draws its indicator as lines above and below the selected item, and a
            // filled band is its separate curtain option.
            view.setBackgroundColor(isSelected && indicatorEnabled ? Color.rgb(0xEE, 0xEE, 0xEE) : Color.TRANSPARENT);
        }
    }

    int getSelected() {
        return selected;
    }

    int size() {
        return texts.size();
    }
}
