package com.dalvoto.manage.util.appupdate;

/**
 * The update download that UpdateAppReceiver waits for: the DownloadManager id of the apk being
 * downloaded (-1 when none) and the file it is written to.
 */
public class DownloadAppUtils {

    public static long downloadUpdateApkId = -1;

    public static String downloadUpdateApkFilePath;
}
