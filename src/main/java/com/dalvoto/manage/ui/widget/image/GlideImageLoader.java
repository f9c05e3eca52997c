/*
 * Lets the image picker library show pictures by loading the file at the given path into the
 * ImageView with Glide, tied to the activity's lifecycle; the width and height it is given are not
 * passed on.
 */
package com.dalvoto.manage.ui.widget.image;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 图片选择器的图片加载器：用 Glide 把本地图片文件显示到 ImageView
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).into(imageView);
    }
}
