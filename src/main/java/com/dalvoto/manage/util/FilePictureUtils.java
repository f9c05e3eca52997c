package com.dalvoto.manage.util;

import android.text.TextUtils;

import com.dalvoto.manage.util.camera.CameraUtil;

import java.io.File;

/**
 * Removes pictures the app keeps on storage: single files, the files of a picture folder (cache
 * clearing), and the folder the sign-in camera last wrote to.
 */
public class FilePictureUtils {

    public static boolean deleteFile(File file) {
        return file != null && file.isFile() && file.delete();
    }

    /** Deletes the files inside the folder (and its sub-folders); the folder itself stays. */
    public static void deletePicture(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deletePicture(file.getPath());
                file.delete();
            } else {
                file.delete();
            }
        }
    }

    /** Deletes the folder CameraUtil.initPath last prepared for sign-in photos, with its files. */
    public static void deleteDir() {
        if (TextUtils.isEmpty(CameraUtil.storagePath)) {
            return;
        }
        File dir = new File(CameraUtil.storagePath);
        deletePicture(dir.getPath());
        dir.delete();
    }
}
