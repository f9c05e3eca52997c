// Stand-in for RadarChartView (lwb): com.lwb.radarchart.RadarChartView.
package com.lwb.radarchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A radar chart: one axis per type inserted (name, value, axis maximum), drawn as maxLevel
 * rings (with a point at each corner), the axes, the polygon of the values (filled, a point on
 * each value) and the names at the axis ends.
 */
public class RadarChartView extends View {

    private final List<String> names = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();
    private final List<Float> maxima = new ArrayList<>();
    private Config config = new Config();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChartView(Context context) {
        this(context, null);
    }

    public RadarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an axis named name holding value out of max. */
    public void insertType(String name, int value, int max) {
        names.add(name);
        values.add((float) value);
        maxima.add((float) max);
        invalidate();
    }

    public void setConfig(Config config) {
        this.config = config;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = names.size();
        if (count == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * config.chartWidget;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(config.backgroundColor);
        for (int level = 1; level <= config.maxLevel; level++) {
            float r = radius * level / config.maxLevel;
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(polygon(cx, cy, r, null), paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                double angle = angle(i, count);
                canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), config.pointRadius, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < count; i++) {
            double angle = angle(i, count);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), paint);
        }
        Path valuePath = polygon(cx, cy, radius, values);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(config.secondFillColor);
        paint.setAlpha((int) (255 * config.valueBackgroundAlpha));
        canvas.drawPath(valuePath, paint);
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(config.valueLineSize);
        paint.setColor(config.fillColor);
        canvas.drawPath(valuePath, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, config.centerPointRadius, paint);
        for (int i = 0; i < count; i++) {
            double angle = angle(i, count);
            float r = radius * fraction(i);
            canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), config.valuePointRadius, paint);
        }
        paint.setColor(config.textColor);
        paint.setTextSize(config.textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            double angle = angle(i, count);
            float r = radius * config.textPosition;
            canvas.drawText(names.get(i), cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), paint);
        }
    }

    private static double angle(int i, int count) {
        return -Math.PI / 2 + 2 * Math.PI * i / count;
    }

    private float fraction(int i) {
        float max = maxima.get(i);
        return max <= 0 ? 0 : Math.min(1f, values.get(i) / max);
    }

    /** The ring at radius r, or (with values) the polygon of the values. */
    private Path polygon(float cx, float cy, float r, List<Float> of) {
        Path path = new Path();
        int count = names.size();
        for (int i = 0; i < count; i++) {
            double angle = angle(i, count);
            float ri = of == null ? r : r * fraction(i);
            float x = cx + (float) (ri * Math.cos(angle));
            float y = cy + (float) (ri * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    /** How the chart is drawn; sizes in pixels. */
    public static class Config {
        int maxLevel = 5;
        float centerPointRadius = 5;
        float chartWidget = 0.8f;
        int fillColor = Color.BLUE;
        int secondFillColor = Color.BLUE;
        float valueLineSize = 1;
        float valuePointRadius = 5;
        int backgroundColor = Color.GRAY;
        int textColor = Color.DKGRAY;
        float textSize = 20;
        float valueBackgroundAlpha = 0.2f;
        float textPosition = 1.1f;
        float pointRadius = 2;

        /** Number of rings. */
        public Config setMaxLevel(int maxLevel) {
            this.maxLevel = Math.max(1, maxLevel);
            return this;
        }

        public Config setCenterPointRadius(float centerPointRadius) {
            this.centerPointRadius = centerPointRadius;
            return this;
        }

        /** Radius of the chart as a share of half the view's smaller side. */
        public Config setChartWidget(float chartWidget) {
            this.chartWidget = chartWidget;
            return this;
        }

        /** Colour of the value outline and points. */
        public Config setFillColor(int fillColor) {
            this.fillColor = fillColor;
            return this;
        }

        /** Colour the value polygon is filled with (at the value background alpha). */
        public Config setSecondFillColor(int secondFillColor) {
            this.secondFillColor = secondFillColor;
            return this;
        }

        public Config setValueLineSize(float valueLineSize) {
            this.valueLineSize = valueLineSize;
            return this;
        }

        public Config setValuePointRadius(float valuePointRadius) {
            this.valuePointRadius = valuePointRadius;
            return this;
        }

        /** Colour of the rings and axes. */
        public Config setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Config setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Config setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        /** Whether the chart turns when dragged; this one stays still. */
        public Config setCanScroll(boolean canScroll) {
            return this;
        }

        /** Whether a drag keeps turning the chart; this one stays still. */
        public Config setCanFling(boolean canFling) {
            return this;
        }

        public Config setValueBackgroundAlpha(float valueBackgroundAlpha) {
            this.valueBackgroundAlpha = valueBackgroundAlpha;
            return this;
        }

        /** Where the names sit, as a share of the radius. */
        public Config setTextPosition(float textPosition) {
            this.textPosition = textPosition;
            return this;
        }

        /** Radius of the ring corner points. */
        public Config setPointRadius(float pointRadius) {
            this.pointRadius = pointRadius;
            return this;
        }
    }
}
