package com.dalvoto.manage.view.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvoto.manage.util.RoundImageView;

/**
 * Round head picture of the forum screens: the same circle-cut ImageView as RoundImageView.
 */
public class XCRoundImageView extends RoundImageView {

    public XCRoundImageView(Context context) {
        super(context);
    }

    public XCRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
