/*
 * Loads pictures from a URL into image views through Glide. Each load first center-crops to the
 * view, then applies one of the two nested transforms: a circle or rounded corners. Callers reach
 * the methods through the one shared instance. Each transform draws the cropped bitmap through a
 * BitmapShader onto a bitmap taken from Glide's pool when one is free, and its getId value keys
 * Glide's cache of transformed results.
 */
package com.dalvoto.manage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Loads head pictures and menu icons into image views through Glide, cut to a circle or to
 * rounded corners, with a placeholder while loading and an error image when the load fails.
 */
public class GlideUtils {

    private static GlideUtils instance;

    /**
     * Created on first call; synchronized so two threads cannot each build one. The class holds no
     * state, so the instance is only a shared handle.
     */
    public static synchronized GlideUtils getInstance() {
        if (instance == null) {
            instance = new GlideUtils();
        }
        return instance;
    }

    public void LoadContextCircleBitmap(Context context, String url, ImageView imageView, int placeholder, int error) {
        // CenterCrop runs before the circle cut, so the picture is scaled and cropped to the
        // view's size before the circle is taken from it.
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).error(error)
                .transform(new CenterCrop(context), new GlideCircleTransform(context)).into(imageView);
    }

    /** Corner radius in dp. */
    public void LoadContextRoundBitmap(Context context, String url, ImageView imageView, int radius, int placeholder, int error) {
        // radius is in dp; GlideRoundTransform turns it into pixels.
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).error(error)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, radius)).into(imageView);
    }

    /** As LoadContextCircleBitmap, with the load tied to the fragment's activity. */
    public void LoadSupportv4FragmentCircleBitmap(FragmentActivity activity, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(activity).load(url).asBitmap().placeholder(placeholder).error(error)
                .transform(new CenterCrop(activity), new GlideCircleTransform(activity)).into(imageView);
    }

    /** Cuts the largest centred circle out of the picture. */
    public static class GlideCircleTransform extends BitmapTransformation {

        public GlideCircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Takes the centred square: a 200x120 picture gives size 120, x = 40, y = 0.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            // Reuses a pooled bitmap of that size when there is one; pool.get can return null, and
            // then a new bitmap is made.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide keys its cache of transformed results on this id, so it has to differ from the
            // round transform's id.
            return getClass().getName();
        }
    }

    /** Rounds the picture's corners by a radius given in dp. */
    private static class GlideRoundTransform extends BitmapTransformation {

        private final float radius;

        GlideRoundTransform(Context context, int dp) {
            super(context);
            // Converts dp to pixels once: 8 dp at density 3 gives a radius of 24 px.
            this.radius = context.getResources().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output keeps the input's full size, with no square crop, because CenterCrop has
            // already sized it.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            canvas.drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The rounded pixel radius is part of the id, so results for different radii are
            // cached apart.
            return getClass().getName() + Math.round(radius);
        }
    }
}
