/*
 * Plays the video whose path arrives in the intent extra videoPath, under a black status bar, with
 * a back button that finishes the activity. initView binds the views, styles the status bar and
 * reads the path, then calls initLocalVideo. initLocalVideo attaches a MediaController, starts
 * playback and installs the completion and error listeners.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.StatusBarUtil1;
import com.dalvoto.managezr.R;

public class PlayVideoActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.video_local)
    VideoView mVideoLocal;

    private String videoPath ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        StatusBarUtil1.setTranslucentStatus(this);
        StatusBarUtil1.setImmersiveStatusBar(this, true);
        StatusBarUtil1.setStatusBarColor(this, getResources().getColor(R.color.black));

        // The extras must carry videoPath. The string is later parsed as a URI and handed to
        // setVideoURI.
        videoPath = getIntent().getExtras().getString("videoPath");
        left_bar_ll.setOnClickListener(this);

        initLocalVideo();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.left_bar_ll){
            finish();
        }
    }

    private void initLocalVideo() {
        //设置视频控制器
        MediaController controller = new MediaController(this);
        controller.setPadding(0,0,0,30);

        mVideoLocal.setMediaController(controller);
        //播放
        mVideoLocal.setVideoURI(Uri.parse(videoPath));
        // start is called before the video is prepared. VideoView begins playback once preparation
        // finishes.
        mVideoLocal.start();
        //循环播放
        mVideoLocal.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
            @Override
            public void onCompletion(MediaPlayer mPlayer) {
                // When the first pass ends, playback restarts and looping is turned on, so later
                // passes repeat without returning here.
                mPlayer.start();
                mPlayer.setLooping(true);
            }
        });

        //错误监听
        mVideoLocal.setOnErrorListener(new MediaPlayer.OnErrorListener(){
            @Override
            public boolean onError(MediaPlayer mp, int arg1, int arg2) {
                //播放错误
                mVideoLocal.stopPlayback();
                //播放完成回调
                mVideoLocal.setOnCompletionListener(null);
                //播放准备回调
                mVideoLocal.setOnPreparedListener(null);
                mVideoLocal.suspend();
                return true;
            }
        });
    }
}
