/*
 * Draws a string centered in the view in white 12sp text. setText stores the string and
 * invalidates the view, so the next onDraw runs drawTextCenter, which measures the text with a new
 * Paint and places it from the current width and height.
 */
package com.dalvoto.manage.vpn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalvoto.manage.vpn.util.DpPxSpTransformUtil;
import com.sangfor.sdk.R;

public class SangforTextView extends View {
    String mText;

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public SangforTextView(Context context) {
        super(context);
    }

    public SangforTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SangforTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

	@Override
	protected void onDraw(Canvas canvas) {
		drawTextCenter(canvas);
	}
	
	private void drawTextCenter(Canvas canvas){
        Paint paint = new Paint();
        // 文字大小
        paint.setTextSize(DpPxSpTransformUtil.sp2px(12));

        // 文字颜色
        paint.setColor(getResources().getColor(R.color.white));

        //计算绘制的坐标点
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // to center the glyphs; with height 40, ascent -12 and descent 4, y is 20 - (-8)/2 = 24.
        float descent = fontMetrics.descent;
        //文字y坐标点
        float y = (getHeight() / 2) - (descent + fontMetrics.ascent) / 2;

        //计算文字的宽度，原理就同上
        float mTextWidth = paint.measureText(mText);

        // getWidth() / 2 is integer division, so for width 41 the center is 20 before half the
        // text width is taken off.
        float x = getWidth() / 2 - mTextWidth / 2;

        canvas.drawText(mText, x, y, paint);
    }
	
	private void drawCenterLineX(final Canvas canvas){

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3.0f);
        canvas.drawLine(getWidth()/2,0,getWidth()/2,getHeight(), paint);

    }

    private void drawCenterLineY(final Canvas canvas){

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3.0f);
        canvas.drawLine(0,getHeight()/2,getWidth(),getHeight()/2, paint);

    }
}
