/*
 * Opens the TakePhoto picker or camera as soon as the screen is created and hands the chosen
 * images back to the caller. The caller passes "flags" (1 to pick up to "limit" images, 2 to take
 * a photo into a new timestamped file). It gets the same flags value back as the result code, with
 * an "images" list extra. A cancel returns an empty list.
 */
package com.dalvoto.manage.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;

public class TestActivity extends TakePhotoActivity {
    private Uri imageUri;
    private int flags = 0;//1 打开图库，2打开拍照
    private int limit = 9;//num

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 创建 图片存储路径
        File file = new File(Environment.getExternalStorageDirectory(), "/XingQiao/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        imageUri = Uri.fromFile(file);
        // getExtras() must be non-null here, so callers have to pass both flags and limit.
        flags = getIntent().getExtras().getInt("flags");
        limit = getIntent().getExtras().getInt("limit");

        // Square crop sized to the shorter screen side; for example, a 1080 by 2340 pixel screen
        // gives 1080.
        int size = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        CropOptions cropOptions = new CropOptions.Builder()
                .setAspectX(size).setAspectY(size)
                .setOutputX(size).setOutputY(size).setWithOwnCrop(true)
                .create();
        // Any flags value other than 1 or 2 opens neither the picker nor the camera.
        if (flags == 1) getTakePhoto().onPickMultiple(limit);
        if (flags == 2) getTakePhoto().onPickFromCapture(imageUri);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.e("success", "" + result.getImage().getOriginalPath().toString());
        showImg(result.getImages());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Log.e("A====takeFail", result.getImage().getOriginalPath().toString() + msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        Log.e("A====takeCancel", "取消");
        ArrayList<TImage> mPics = new ArrayList<>();
        Intent i = new Intent();
        i.putExtra("images", mPics);
        // The result code is flags, so the caller gets back the mode it asked for.
        setResult(flags, i);
        finish();
    }


    private void showImg(ArrayList<TImage> mPics) {
        Intent i = new Intent();
        i.putExtra("images", mPics);
        setResult(flags, i);
        Log.e("A====testActivity", mPics.get(0).getOriginalPath());
        finish();
    }
}
