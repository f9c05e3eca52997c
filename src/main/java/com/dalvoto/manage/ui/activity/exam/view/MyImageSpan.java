package com.dalvoto.manage.ui.activity.exam.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * The image marks in an exam question's text: the question-type tag before the title and the
 * right/wrong icon after an answer.
 */
public class MyImageSpan extends ImageSpan {

    public MyImageSpan(Drawable drawable) {
        super(drawable);
    }

    public MyImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
}
