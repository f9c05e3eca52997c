package com.dalvoto.manage.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.vincent.filepicker.activity.NormalFilePickActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

/**
 * Files for the attachment forms: picking files (the result comes back to onActivityResult under
 * request code 1024 as NormalFile items in "ResultPickFILE"), taking picked content into the list,
 * sizes and types, and the document cache (Download/caizhiTemp) the viewers fill.
 */
public class FileUtils {

    /** Request code of the file picker; the forms read its result under this code. */
    public static final int REQUEST_CODE_PICK_FILE = 1024;
    private static final String[] DOCUMENT_SUFFIXES = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"};
    private static final int MAX_FILES = 9;

    /** Opens the file picker on office documents, up to 9 files. */
    public static void pickFile(Activity activity) {
        pickFile(activity, DOCUMENT_SUFFIXES, MAX_FILES);
    }

    /** Opens the file picker on files with the given suffixes, up to maxNumber files. */
    public static void pickFile(Activity activity, String[] suffixes, int maxNumber) {
        Intent intent = new Intent(activity, NormalFilePickActivity.class);
        intent.putExtra(NormalFilePickActivity.MAX_NUMBER, maxNumber);
        intent.putExtra(NormalFilePickActivity.SUFFIX, suffixes);
        activity.startActivityForResult(intent, REQUEST_CODE_PICK_FILE);
    }

    /**
     * Copies picked content (a content Uri from the system picker) into the app's cache under its
     * display name and adds it to the list as a new file (empty id, uploaded on submit).
     */
    public static void addFileList(Context context, Uri uri, FileInfoBean infoBean, List<FileInfoBean> fileList) {
        String name = getPicNameFromPath(getDisplayName(context, uri));
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } catch (IOException e) {
            Log.w("FileUtils", e);
            return;
        }
        infoBean = new FileInfoBean();
        infoBean.setId("");
        infoBean.setFileName(name);
        infoBean.setFilePath(file.getPath());
        fileList.add(infoBean);
    }

    private static String getDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            Log.w("FileUtils", e);
        }
        String path = uri.getLastPathSegment();
        return path == null ? String.valueOf(System.currentTimeMillis()) : getPicNameFromPath(path);
    }

    /** The file name at the end of a path or URL: ".../docs/plan.pdf" gives "plan.pdf". */
    public static String getPicNameFromPath(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /** The MIME type for the path's extension, e.g. "application/pdf"; "" for an unknown one. */
    public static String getContentType(String path) {
        String name = getPicNameFromPath(path);
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "" : type;
    }

    /**
     * Size of a file, or of a folder with all it holds, in MB, as the courseware screens show it
     * with their "M" (e.g. "1.50").
     */
    public static String getAutoFileOrFilesSize(String path) {
        return String.format(Locale.US, "%.2f", getSize(new File(path)) / (1024.0 * 1024));
    }

    /** Size of the document cache, as text such as "320.00KB". */
    public static String getFileSizeStr() {
        return formatSize(getSize(getCacheDir()));
    }

    /**
     * Empties the document cache. Returns true when there was nothing to delete, false when files
     * were deleted.
     */
    public static boolean deleteFile() {
        File[] files = getCacheDir().listFiles();
        if (files == null || files.length == 0) {
            return true;
        }
        for (File file : files) {
            deleteAll(file);
        }
        return false;
    }

    private static File getCacheDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/caizhiTemp/");
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    private static long getSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    private static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
