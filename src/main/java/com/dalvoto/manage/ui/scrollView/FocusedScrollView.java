package com.dalvoto.manage.ui.scrollView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that stays where the page scrolls it: a child taking focus (an input row, a list
 * below) does not make it jump to that child, so smoothScrollTo/scrollTo from the screen decide
 * the position.
 */
public class FocusedScrollView extends ScrollView {

    public FocusedScrollView(Context context) {
        super(context);
    }

    public FocusedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
