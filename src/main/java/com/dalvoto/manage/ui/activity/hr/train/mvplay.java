/*
 * Plays a training video from a URL passed in the intent and reports viewing time to the server.
 * tryToAddTimes adds the wall-clock gaps between its calls, which come from onResume, onStop and
 * each report, into duration. The back arrow, the hardware back key and video completion each post
 * duration with the activity, course, lecturer and file ids as request 1. Leaving through the back
 * arrow or back key waits for the reply: onResponse closes the screen on code 200, and on 103 it
 * sends the user to login.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.tencent.smtt.sdk.TbsReaderView;

import java.util.HashMap;
import java.util.Map;

public class mvplay extends BaseActivity implements View.OnClickListener {
    private TbsReaderView mTbsReaderView;
    private LinearLayout right_bar_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout bottom_bar_ll;
    private TextView title_tv;
    private String mFileUrl = "";
    private String fimeNameStr = "";
    private String path = "caizhiTemp";
    private String mFileName;
    private Button mDownloadBtn;
    private static int REQUEST_PERMISSION_CODE = 1;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private VideoView videoView ;
    /**
     * Starts a timing interval, or extends one if it is already open; after creation or after
     * onStop this only records a start time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tryToAddTimes();
    }

    @Override
    protected void onStop() {
        super.onStop();
        tryToAddTimes();
        // Closes the interval, so time spent stopped isn't counted. Example: resumed at 10:00:00
        // and stopped at 10:00:30 adds 30000 ms; a resume at 10:05:00 only sets a new start.
        lastPlayTime = -1;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Expects the launching intent to carry extras with these keys.
        fimeNameStr = intent.getExtras().getString("fileName");
        mFileUrl = intent.getExtras().getString("pathUrl");
        ID = intent.getExtras().getString("ID");
        fileID = intent.getExtras().getString("fileID");
        trainCourseID = intent.getExtras().getString("trainCourseID");
        trainLecturerID = intent.getExtras().getString("trainLecturerID");
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bottom_bar_ll.setVisibility(View.GONE);

        title_tv.setText("培训视频详情");

        Uri uri =Uri.parse(mFileUrl);

        videoView =(VideoView) this.findViewById(R.id.videoView);
        //设置视频控制条
        videoView.setMediaController(new MediaController(this));

        // Reaching the end of the video sends the same report as pressing back.
        videoView.setOnCompletionListener(new MyPlayerOnCompletionListener());

        //设置视频路径
        videoView.setVideoURI(uri);

        //开始播放视频
        videoView.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Brings duration up to date before it is sent; timeLen is milliseconds as a
                // decimal string. This click doesn't finish the screen; onResponse does that on
                // success.
                tryToAddTimes();
                Map<String, String> map = new HashMap<>();
                map.put("token", SPUtils.getString("token", ""));
                map.put("trainActivityID", ID);
                map.put("trainCourseID", trainCourseID);
                map.put("trainLecturerID", trainLecturerID);
                map.put("fileID", fileID);
                map.put("timeLen", duration+"");
                netHelper.postRequest(1, HttpManager.saveFileViewTime, map,null);
                break;
        }

    }

    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener
    {
        @Override
        public void onCompletion(MediaPlayer mp)
        {
            Toast.makeText(mvplay.this, "视频已经播放完了", Toast.LENGTH_SHORT).show();
            tryToAddTimes();
            Map<String, String> map = new HashMap<>();
            map.put("token", SPUtils.getString("token", ""));
            map.put("trainActivityID", ID);
            map.put("trainCourseID", trainCourseID);
            map.put("trainLecturerID", trainLecturerID);
            map.put("fileID", fileID);
            map.put("timeLen", duration+"");
            netHelper.postRequest(1, HttpManager.saveFileViewTime, map,null);
        }
    }

    /**
     * Start of the open interval in epoch milliseconds; -1 or 0 means no interval is open.
     */
    private long lastPlayTime = -1;

    /**
     * Accumulated milliseconds; it is never reset, so each report sends the running total.
     */
    private long duration = 0L;

    /**
     * Measures wall-clock time, not playback position, so a paused video still counts while the
     * screen is shown. Example: lastPlayTime 1000 and now 4000 add 3000 to duration and set
     * lastPlayTime to 4000.
     */
    public void tryToAddTimes() {
        if (lastPlayTime <= 0) {
            lastPlayTime = System.currentTimeMillis();
        } else {
            long time = System.currentTimeMillis();
            long times = time - lastPlayTime;
            duration += times;
            lastPlayTime = time;
        }
    }

    private String ID = "";
    private String fileID = "";
    private String trainCourseID = "";
    private String trainLecturerID = "";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key without calling super, so the screen stays open until onResponse
        // finishes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            tryToAddTimes();
            Map<String, String> map = new HashMap<>();
            map.put("token", SPUtils.getString("token", ""));
            map.put("trainActivityID", ID);
            map.put("trainCourseID", trainCourseID);
            map.put("trainLecturerID", trainLecturerID);
            map.put("fileID", fileID);
            map.put("timeLen", duration+"");
            netHelper.postRequest(1, HttpManager.saveFileViewTime, map,null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The request id isn't checked, so any 200 reply ends the screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int requestId) {
        super.onResponse(response,requestId);
        if (response.getCode() == 200){
            Log.e("结束本次学习","sucess");
            finish();
        }
        if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mvplay;
    }

}
