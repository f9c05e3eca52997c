package com.dalvoto.manage.ui.activity.hr.train;

import android.content.Intent;

import com.dalvoto.manage.model.bean.hr.train.TrainActivity;
import com.dalvoto.manage.model.bean.hr.train.TrainFile;

/**
 * Plays a training video from the training's file list: TrainDetail hands over the file
 * (videoPlayData) and the training (trainDetailData, ID); the player is mvplay, which reads them
 * as its extras and reports the time watched.
 */
public class VideoPlayActivity extends mvplay {

    @Override
    protected void initView() {
        Intent intent = getIntent();
        TrainFile file = (TrainFile) intent.getSerializableExtra("videoPlayData");
        TrainActivity training = (TrainActivity) intent.getSerializableExtra("trainDetailData");
        intent.putExtra("fileName", file.getFileName());
        intent.putExtra("pathUrl", file.getFilePath());
        intent.putExtra("fileID", file.getid());
        intent.putExtra("trainCourseID", training.getTrainCourseID());
        intent.putExtra("trainLecturerID", training.getTrainLecturerID());
        super.initView();
    }
}
