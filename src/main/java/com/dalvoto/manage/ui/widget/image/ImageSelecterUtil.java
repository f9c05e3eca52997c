/*
 * Launches the image picker library's screens. The selection methods configure the shared
 * ImagePicker singleton and then start its grid activity for a result, so settings from one call
 * stay until a later call changes them; the preview method opens the library's preview screen for
 * items already picked.
 */
package com.dalvoto.manage.ui.widget.image;

import android.app.Activity;
import android.content.Intent;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewActivity;

import java.util.ArrayList;

public class ImageSelecterUtil {

    /**
     * A limit of 1 selects single mode and any other value multi mode; the camera button is
     * hidden. The crop focus size is set only when cropping, so a crop-free call leaves the
     * earlier focus size on the singleton.
     */
    public static void selectImage(Activity context, int num, boolean iscut, int reqcode) {

        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        if (num == 1) {
            imagePicker.setMultiMode(false);
        } else {
            imagePicker.setMultiMode(true);
        }
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setSelectLimit(num);    //选中数量限制
        imagePicker.setCrop(iscut);                            //是否允许裁剪
        if (iscut) {
            imagePicker.setFocusWidth(1000);                       //裁剪框的宽度
            imagePicker.setFocusHeight(1000);
        }
        Intent intent = new Intent(context, ImageGridActivity.class);
        context.startActivityForResult(intent, reqcode);
    }

    /**
     * Same setup as the other overload, but shows the camera button and adds the TAKE extra to the
     * intent.
     */
    public static void selectImage(Activity context, int num, boolean iscut, boolean toPhoto, int reqcode) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        if (num == 1) {
            imagePicker.setMultiMode(false);
        } else {
            imagePicker.setMultiMode(true);
        }
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setSelectLimit(num);    //选中数量限制
        imagePicker.setCrop(iscut);                            //是否允许裁剪
        if (iscut) {
            imagePicker.setFocusWidth(1000);                       //裁剪框的宽度
            imagePicker.setFocusHeight(1000);
        }
        Intent intent = new Intent(context, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        context.startActivityForResult(intent, reqcode);
    }

    /**
     * The result reaches the caller's onActivityResult under the fixed request code 1003; position
     * picks which item of imagelist is shown first.
     */
    public static void previewImage(Activity context, ArrayList<ImageItem> imagelist, int position) {
    	Intent intent = new Intent(context, ImagePreviewActivity.class);
    	intent.putExtra("selected_image_position", position);
    	intent.putExtra("extra_image_items", imagelist);
    	intent.putExtra("isOrigin", false);
    	intent.putExtra("extra_from_items", true);
    	context.startActivityForResult(intent, 1003);
    }
}
