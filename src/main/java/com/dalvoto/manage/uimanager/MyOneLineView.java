/*
 * A row set up in one chained call: initMine passes the icon, title and right text to the parent's
 * initLabel, then sets the arrow, and returns this.
 */
package com.dalvoto.manage.uimanager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 一行：左侧图标、标题、右侧文字（无输入框），可选右侧箭头
 */
public class MyOneLineView extends MysingleLineInputAndLabelView {

    public MyOneLineView(Context context) {
        super(context);
    }

    public MyOneLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyOneLineView initMine(int iconRes, String textContent, String textRight, boolean showArrow) {
        initLabel(iconRes, textContent, textRight, "");
        showArrow(showArrow);
        return this;
    }

    /**
     * Overridden to return this subclass, so the call can chain with initMine.
     */
    @Override
    public MyOneLineView setLlRootBackground(int bgRes) {
        super.setLlRootBackground(bgRes);
        return this;
    }
}
