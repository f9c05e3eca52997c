package com.dalvoto.manage.ui.customwebview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The web view with a progress bar over its top edge that the detail and H5 screens name: the
 * same view as MyWebView.
 */
public class ProgressWebView extends MyWebView {

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
