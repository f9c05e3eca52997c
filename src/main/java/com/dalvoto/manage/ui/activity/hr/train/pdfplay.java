/*
 * Shows a training document whose URL and ids come from the intent extras, using the TBS reader
 * view. If no copy exists under a folder in the public Downloads directory, it first fetches the
 * file through DownloadManager. A ContentObserver on the downloads provider queries the request by
 * id, shows progress on the button, and performs a click on the button once the download succeeds.
 * Viewing time is summed by tryToAddTimes across resume and stop. The back key or the left bar
 * posts that time with the course ids, and the reply either finishes the screen (code 200) or
 * clears all activities and opens the login screen (code 103).
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.ValueCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class pdfplay extends BaseActivity implements TbsReaderView.ReaderCallback, View.OnClickListener {

    private Button mDownloadBtn;

    private TbsReaderView mTbsReaderView;

    /**
     * An empty URL makes startDownload show a toast instead of enqueuing a request.
     */
    private String mFileUrl = "";

    /**
     * The id returned by enqueue; queryDownloadStatus filters on it, so only this activity's
     * download is read.
     */
    private long mRequestId;

    private DownloadManager mDownloadManager;

    /**
     * Used both as the download destination name and for the local lookup, so the downloaded file
     * and the existence check refer to the same file.
     */
    private String mFileName;
    private DownloadObserver mDownloadObserver;

    private String fileNameStr = "";
    /**
     * Subfolder under public Downloads for the file, and also, relative to the external storage
     * root, the reader's temp folder.
     */
    private String path = "caizhiTemp";
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;

    @Override
    protected void onResume() {
        super.onResume();
        // After onStop resets lastPlayTime to -1, this call opens a new interval, so time spent in
        // the background is not counted.
        tryToAddTimes();
    }

    /**
     * A value of -1 or less means no interval is open; duration is the total of the closed
     * intervals in milliseconds.
     */
    private long lastPlayTime = -1;
    private long duration = 0;
    private String ID = "";
    private String fileID = "";
    private String trainCourseID = "";
    private String trainLecturerID = "";

    @Override
    protected void onStop() {
        super.onStop();
        // The open interval is closed before the reset. For example, resume at 1000 ms and stop at
        // 6000 ms add 5000 ms to duration.
        tryToAddTimes();
        lastPlayTime = -1;

    }

    @Override
    protected void initView() {
        // Opens the first timing interval before the file is prepared.
        tryToAddTimes();
        Intent intent = getIntent();
        // The intent must carry extras, because getExtras() returning null would make this line
        // throw.
        fileNameStr = intent.getExtras().getString("fileName");
        mFileUrl = intent.getExtras().getString("pathUrl");
        ID = intent.getExtras().getString("ID");
        fileID = intent.getExtras().getString("fileID");
        trainCourseID = intent.getExtras().getString("trainCourseID");
        trainLecturerID = intent.getExtras().getString("trainLecturerID");
        title_tv = viewHelper.getView(R.id.title_tv);
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bottom_bar_ll.setVisibility(View.GONE);
        title_tv.setText(fileNameStr);

        // The reader view is created with this activity as its callback and added full-size to the
        // root layout, where displayFile later opens the file.
        mTbsReaderView = new TbsReaderView(this, this);
        mDownloadBtn = (Button) findViewById(R.id.btn_download);
        RelativeLayout rlRoot = (RelativeLayout) findViewById(R.id.rl_root);
        rlRoot.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //需要存储权限才能读写下载的文件
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Above API 21, storage access is a runtime permission. If it is already granted, the
            // file is loaded now; otherwise loading continues in onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //进行权限请求
                ActivityCompat.requestPermissions(this,
                        PERMISSIONS_STORAGE,
                        REQUEST_PERMISSION_CODE);
            } else {
                setData();
            }
        } else {
            setData();
        }

    }

    private void setData() {
        // The name must be set before isLocalExist, because getLocalFile builds the path from it.
        mFileName = parseName(mFileUrl);
        //判断本地是否存在，存在就打开，不存在就下载
        if (isLocalExist()) {
            mDownloadBtn.setVisibility(View.GONE);
            displayFile();
        } else {
            startDownload();
        }
    }

    /**
     * Matched in onRequestPermissionsResult to recognise this activity's own storage request.
     */
    private static int REQUEST_PERMISSION_CODE = 1;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Repeats setData's branch but does not recompute mFileName, so it relies on a name already
     * set.
     */
    public void onClickDownload(View v) {


        if (isLocalExist()) {
            mDownloadBtn.setVisibility(View.GONE);
            displayFile();
        } else {
            startDownload();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void displayFile() {
        // Copies the folder field before the local variable below shadows the name path with the
        // file's own path.
        String bsReaderTemp = path;
        String path = getLocalFile().getPath();


        Bundle bundle = new Bundle();
        bundle.putString("filePath", new File(getLocalFile().getPath()).toString());
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/" + bsReaderTemp);
        // preOpen is given the extension; if it fails, the code falls back to the SDK's file
        // reader dialog, and only when it reports the type as supported; otherwise nothing is
        // opened.
        boolean isSuccess = mTbsReaderView.preOpen(getFileType(new File(path).toString()), false);
        if (isSuccess) {
            mTbsReaderView.openFile(bundle);
        } else {

            if (QbSdk.isSuportOpenFile(getFileType(new File(path).toString()), 1)) {
                HashMap<String, String> params = new HashMap<>();
                params.put("style", "1");
                //当值为false时 导航进度条为直接加载qb预置的资源，为true时从网络读取
                params.put("local", "false");
                QbSdk.openFileReader(this, getLocalFile().getPath(), params, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.d(TAG, "=========返回接受值 " + s);
                        // When the fallback dialog reports that it closed, the activity finishes
                        // as well.
                        if (s.equals("TbsReaderDialogClosed")) {
                            pdfplay.this.finish();
                        }
                    }
                });

            }


        }
    }

    /**
     * Returns the text after the last dot, or the whole string if there is none; for example
     * "a/b.pdf" gives "pdf".
     */
    private String parseFormat(String fileUrl) {
        return fileUrl.substring(fileUrl.lastIndexOf(".") + 1);
    }

    private String parseName(String fileUrl) {
        String fileName = null;
        try {
            fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    /**
     * 获取文件类型
     *
     * @param paramString 文件路径
     * @return 文件类型
     */
    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            return str;
        }
        // "/x/caizhiTemp/doc.pdf" gives "pdf". Only the last dot counts, so a dot in a folder name
        // combined with a file name that has no dot returns the tail of the path.
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            return str;
        }
        str = paramString.substring(i + 1);
        return str;
    }

    private boolean isLocalExist() {
        return getLocalFile().exists();
    }

    private File getLocalFile() {
        // Resolves to the same place as the download destination in startDownload, so a completed
        // download is found by isLocalExist.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + path + "/"), mFileName);
    }

    private void startDownload() {
        if (!mFileUrl.equals("")) {
            // Watches every row under this app's downloads with descendants included;
            // queryDownloadStatus then narrows each change to mRequestId.
            mDownloadObserver = new DownloadObserver(new Handler());
            getContentResolver().registerContentObserver(
                    Uri.parse("content://downloads/my_downloads"), true, mDownloadObserver);

            mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mFileUrl));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS + "/" + path + "/", mFileName);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);

            // Enqueuing returns at once; progress and completion arrive only through the observer.
            mRequestId = mDownloadManager.enqueue(request);
        } else {
            UIUtils.showToast("文件路径不正确，或文件不存在");
        }

    }

    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mRequestId);
        Cursor c = null;
        try {
            c = mDownloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                // The total size is -1 until the server reports a length, so the button can read
                // "0/-1" at first.
                int currentBytes = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int totalBytes = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));

                Log.i("downloadUpdate: ", currentBytes + " " + totalBytes + " " + status);

                mDownloadBtn.setText("正在下载：" + currentBytes + "/" + totalBytes);

                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    // Checking visibility and hiding the button first means the click is performed
                    // only once, even if the observer fires again after success.
                    if (mDownloadBtn.getVisibility() == View.VISIBLE) {
                        mDownloadBtn.setVisibility(View.GONE);
                        mDownloadBtn.performClick();
                    }
                }
            }
        } finally {
            // The cursor is closed even when a column lookup throws.
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Built with a Handler created on the thread that calls startDownload, so onChange, and with
     * it the button updates, run on that thread's looper.
     */
    private class DownloadObserver extends ContentObserver {
        private DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Log.i("downloadUpdate: ", "onChange(boolean selfChange, Uri uri)");
            queryDownloadStatus();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }

        // The observer is null when the file was already on disk, so unregistering happens only
        // when a download was started.
        if (mDownloadObserver != null) {
            getContentResolver().unregisterContentObserver(mDownloadObserver);
        }
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    public void onClick(View v) {
        // Only the left bar has an action; the right bar's clicks fall through. The activity
        // closes only when the reply comes back with code 200.
        if (v.getId() == R.id.left_bar_ll) {
            tryToAddTimes();
            Map<String, String> params = new HashMap<>();
            params.put("token", SPUtils.getString("token", ""));
            params.put("trainActivityID", ID);
            params.put("trainCourseID", trainCourseID);
            params.put("trainLecturerID", trainLecturerID);
            params.put("fileID", fileID);
            // Sent as a decimal string of milliseconds; for example, 90 seconds of viewing is
            // "90000".
            params.put("timeLen", duration + "");
            // The number 1 is returned as "where" in onResponse, which does not check it.
            netHelper.postRequest(1, HttpManager.saveFileViewTime, params, null);


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Downloads only with write access; without it, a file already on disk is still shown.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                setData();
            } else {
                // setData is not called on this path, so the name is derived here before the
                // existence check.
                mFileName = parseName(mFileUrl);
                if (isLocalExist()) {
                    mDownloadBtn.setVisibility(View.GONE);
                    displayFile();
                }
            }
            // Assumes permissions and grantResults have the same length, as the platform supplies
            // them.
            for (int i = 0; i < permissions.length; i++) {
                Log.i("MainActivity", "申请的权限为：" + permissions[i] + ",申请结果：" + grantResults[i]);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_player;
    }

    /**
     * When no interval is open, this call only starts one; otherwise it adds the time elapsed and
     * starts the next interval from now. For example, with lastPlayTime at 2000 and a call at
     * 5000, duration grows by 3000 and lastPlayTime becomes 5000.
     */
    public void tryToAddTimes() {
        if (lastPlayTime <= 0) {
            lastPlayTime = System.currentTimeMillis();
        } else {
            long now = System.currentTimeMillis();
            long add = now - lastPlayTime;
            duration = duration + add;
            lastPlayTime = now;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (the method returns true) and the viewing time is reported; the
        // activity then closes only through onResponse.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            tryToAddTimes();

            Map<String, String> params = new HashMap<>();
            params.put("token", SPUtils.getString("token", ""));
            params.put("trainActivityID", ID);
            params.put("trainCourseID", trainCourseID);
            params.put("trainLecturerID", trainLecturerID);
            params.put("fileID", fileID);
            params.put("timeLen", duration + "");
            netHelper.postRequest(1, HttpManager.saveFileViewTime, params, null);


            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onResponse(BaseResponse result, int where) {
        super.onResponse(result, where);
        // A 200 reply finishes the viewer; a 103 reply shows the server message, destroys all
        // collected activities and opens the login screen.
        if (result.getCode() == 200) {
            Log.e("结束本次学习", "sucess");
            finish();
        }
        if (result.getCode() == 103) {
            UIUtils.showToast(result.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
}
