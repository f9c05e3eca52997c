// Stand-in for ImagePicker's loader.ImageLoader: how the picker screens draw an image file into
// an ImageView (the app's GlideImageLoader implements it).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
