package com.dalvoto.manage.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Watermarks a clock-in photo with its time, the person and the place.
 */
public class WaterUtils {

    /**
     * A copy of src with the non-empty texts (time, name, remark, address) written one per line in
     * the bottom-left corner.
     */
    public static Bitmap createBitmap(Bitmap src, String time, String name, String remark, String address) {
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        paint.setTextSize(Math.max(12f, out.getWidth() / 24f));
        float lineHeight = paint.getTextSize() * 1.3f;
        float y = out.getHeight() - lineHeight / 2;
        String[] lines = {address, remark, name, time};
        for (String line : lines) {
            if (line == null || line.isEmpty()) {
                continue;
            }
            canvas.drawText(line, lineHeight / 2, y, paint);
            y -= lineHeight;
        }
        return out;
    }
}
