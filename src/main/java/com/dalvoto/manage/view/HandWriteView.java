/*
 * Every stroke goes into one Path: a finger down starts a new subpath, each move adds a line to
 * it, and onDraw paints the whole path, so strokes add up until clear resets it. isSign turns true
 * only on a move, so a tap without movement does not count as a signature. The bitmap export draws
 * the same path with the same paint, and clearBlank is a static helper that crops such a bitmap.
 */
package com.dalvoto.manage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A signature pad: the finger draws black strokes; isSign tells whether anything was drawn, and
 * getTransparentSignatureBitmap gives the strokes on a transparent background.
 */
public class HandWriteView extends View {

    private final Paint paint = new Paint();
    private final Path path = new Path();
    private boolean isSign;

    public HandWriteView(Context context) {
        this(context, null);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a parent container from taking the gesture as a scroll while the user
                // writes; up or cancel hands the touches back.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                isSign = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so the move and up events after the down keep coming
        // to this view.
        return true;
    }

    public boolean isSign() {
        return isSign;
    }

    /** Wipes the pad. */
    public void clear() {
        path.reset();
        isSign = false;
        invalidate();
    }

    /** The strokes at the view's size, on a transparent background. */
    public Bitmap getTransparentSignatureBitmap() {
        // Bitmap.createBitmap rejects a width or height of zero, as before layout, so each side is
        // at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    /**
     * Cuts away the empty (fully transparent) border around the strokes, keeping blank pixels of
     * margin on each side; a picture with no strokes comes back as it is.
     */
    public static Bitmap clearBlank(Bitmap bitmap, int blank) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        // Pixels are read one row at a time. The bounds start inverted (left = width, right = -1),
        // so the first visible pixel sets all four.
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (Color.alpha(row[x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // right is still -1 only when no pixel had any alpha.
        if (right < 0) {
            return bitmap;
        }
        // The margin is clamped to the picture: strokes from x 50 to 150 in a 300-wide picture
        // with blank 20 give left 30 and right 170.
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(width - 1, right + blank);
        bottom = Math.min(height - 1, bottom + blank);
        // right and bottom are inclusive, hence +1: the example above gives a width of 141.
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }
}
