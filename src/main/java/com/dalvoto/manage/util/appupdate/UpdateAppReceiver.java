/*
 * Listens for the download manager's completion broadcast and reacts only to the update download
 * whose id is kept in DownloadAppUtils.downloadUpdateApkId. It queries that download's status: on
 * success it starts the package installer through installAPK, and on failure it removes the entry
 * from the download manager. installAPK chooses a content URI from FileProvider or a plain file
 * URI, depending on the API level. Any exception thrown in the handler is printed, and the cursor
 * is closed in every case.
 */
package com.dalvoto.manage.util.appupdate;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.dalvoto.manage.util.LogUtil;

import java.io.File;

public class UpdateAppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Declared outside the try so the finally block can close it even when the query or a
        // column lookup throws.
        Cursor cursor = null;
        try {
            String action = intent.getAction();

            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // A negative id skips the lookup entirely, so completion broadcasts are ignored
                // until an update download id has been stored.
                long downId = DownloadAppUtils.downloadUpdateApkId;
                if (downId >= 0) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downId);
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    cursor = downloadManager.query(query);
                    // Filtering by one id gives at most one row; an empty cursor, for example when
                    // the entry was already removed, does nothing.
                    if (cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        switch (status) {
                            case DownloadManager.STATUS_SUCCESSFUL:
                                // The stored path is only checked for null here; installAPK opens
                                // the fixed file HOfficeGroup.apk in the external storage root.
                                if (DownloadAppUtils.downloadUpdateApkFilePath != null) {
                                    installAPK(context);
                                }
                                break;

                            case DownloadManager.STATUS_FAILED:
                                // Pending, running and paused statuses match no case and are left
                                // alone.
                                downloadManager.remove(downId);
                                break;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }


    private void installAPK(Context context) {
        File toInstall = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "HOfficeGroup.apk");

        Intent intent = new Intent();

        LogUtil.e("==========", toInstall.getPath());
        // A receiver context has no activity task, so NEW_TASK is needed to start the installer
        // activity from here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果 SDK 版本 >= 24，即：Build.VERSION.SDK_INT >= 24，使用 FileProvider 兼容安装 apk
            data = FileProvider.getUriForFile(context, "com.dalvoto.manage.fileprovider", toInstall);
            intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
            // Gives the installer temporary read access to the content URI; without it the
            // installer cannot open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(toInstall);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.setDataAndType(data, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
