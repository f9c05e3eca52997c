package com.dalvoto.manage.util.popupwindows;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalvoto.manage.ui.activity.TestActivity;
import com.dalvoto.manage.util.camera.ImagedialogUtil;

/**
 * The "take a photo / choose from the album" sheet of the image fields. Either choice opens
 * TestActivity, which hands back the pictures under "images"; the request code is TestActivity's
 * flag: 1 for the album (up to limit pictures), 2 for the camera.
 */
public class PopupWindowsUtil extends ImagedialogUtil {

    public PopupWindowsUtil(Activity activity, View parent, int limit) {
        // Row 1 of the sheet is the camera, row 2 the album.
        super(activity, parent, type -> open(activity, type == 1 ? 2 : 1, limit));
    }

    private static void open(Activity activity, int flags, int limit) {
        Intent intent = new Intent(activity, TestActivity.class);
        intent.putExtra("flags", flags);
        intent.putExtra("limit", limit);
        activity.startActivityForResult(intent, flags);
    }
}
