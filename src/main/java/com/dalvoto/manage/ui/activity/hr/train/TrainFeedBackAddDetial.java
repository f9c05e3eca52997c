/*
 * One screen serves three modes chosen by the feedBackCount extra. initView enables or hides the
 * inputs and the button by mode, then requests the training detail. onClick either opens the list
 * of people who gave feedback or calls submit. submit checks the inputs and posts them. onResponse
 * tells the two requests apart by id: 1 fills the training and the user's own feedback, and 2 is
 * the result of the save. The training id and the mode are read once in initView and used by every
 * later step.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.train.TrainActivity;
import com.dalvoto.manage.model.bean.hr.train.TrainFeedback;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

/**
 * The feedback on a training (extra id): with feedBackCount "0" the trainee gives his feedback
 * (course and lecturer scores out of 10, an opinion, anonymous or not); with "1" he sees the one
 * he gave; with "2" (the feedback summary) the training's average scores show and the button lists
 * everyone's feedback.
 */
public class TrainFeedBackAddDetial extends BaseActivity implements View.OnClickListener {
    /**
     * The training id from the extras; the detail request, the save and the feedback-people list
     * all use it.
     */
    private String ID = "";
    /**
     * Defaults to "" when the extra is missing. That value matches none of "0", "1" or "2", so the
     * screen is then read-only, keeps the feedback block and hides the button.
     */
    private String feedBackCount = "";
    private TextView name_tv, time_tv, lecture_tv, score_tv, feed_time_tv;
    private EditText course_score_et, lecture_score_et, opinion_et;
    private CheckBox anonymous_cb;
    private Button submit_btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_feedback_add_detial;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("培训反馈");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        Bundle extras = getIntent().getExtras();
        ID = extras.getString("id");
        feedBackCount = extras.getString("feedBackCount", "");
        name_tv = viewHelper.getView(R.id.name_tv);
        time_tv = viewHelper.getView(R.id.time_tv);
        lecture_tv = viewHelper.getView(R.id.lecture_tv);
        score_tv = viewHelper.getView(R.id.score_tv);
        feed_time_tv = viewHelper.getView(R.id.feed_time_tv);
        course_score_et = viewHelper.getView(R.id.course_score_et);
        lecture_score_et = viewHelper.getView(R.id.lecture_score_et);
        opinion_et = viewHelper.getView(R.id.opinion_et);
        anonymous_cb = viewHelper.getView(R.id.anonymous_cb);
        submit_btn = viewHelper.getView(R.id.submit_btn);
        submit_btn.setOnClickListener(this);

        // Only mode "0" can be edited. The other modes show saved values in the same widgets with
        // input turned off.
        boolean editable = feedBackCount.equals("0");
        course_score_et.setEnabled(editable);
        lecture_score_et.setEnabled(editable);
        opinion_et.setEnabled(editable);
        anonymous_cb.setEnabled(editable);
        // In the summary mode "2", the user's own feedback block is hidden and only the training
        // and its averages remain.
        viewHelper.getView(R.id.feedback_ll).setVisibility(feedBackCount.equals("2") ? View.GONE : View.VISIBLE);
        // Mode "0" shows a submit button and "2" a button that lists the people who gave feedback.
        // In every other mode the button is hidden, which makes submit unreachable there.
        if (editable) {
            submit_btn.setText("提交");
        } else if (feedBackCount.equals("2")) {
            submit_btn.setText("查看反馈人员");
        } else {
            submit_btn.setVisibility(View.GONE);
        }
        // feedbackID is always sent empty. FeedBackEmplID carries the stored emplId only in mode
        // "1", to fetch the user's own earlier feedback; modes "0" and "2" send it empty.
        String url = HttpManager.getMyTrainFeedbackDetial + "?token=" + SPUtils.getString("token", "")
                + "&activityID=" + ID + "&feedbackID=&FeedBackEmplID=" + (feedBackCount.equals("1") ? SPUtils.getString("emplId", "") : "");
        // If checkUrl rejects the URL, no request is made and the labels keep their layout text.
        if (netHelper.checkUrl(url)) {
            netHelper.getOrPostRequest(1, url, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.submit_btn:
                // The mode is checked again here because the same button does two different jobs.
                if (feedBackCount.equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ID);
                    startActivity(getFeedbackEmplInforList.class, bundle);
                } else {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order (course score, lecturer score, opinion) and stop at the first
     * failure with a toast. Nothing is sent until all three pass.
     */
    private void submit() {
        String courseScore = course_score_et.getText().toString().trim();
        String lectureScore = lecture_score_et.getText().toString().trim();
        if (!isScore(courseScore)) {
            UIUtils.showToast("请填写0-10分的课程评分");
            return;
        }
        if (!isScore(lectureScore)) {
            UIUtils.showToast("请填写0-10分的讲师评分");
            return;
        }
        if (TextUtils.isEmpty(opinion_et.getText().toString().trim())) {
            UIUtils.showToast("请填写反馈建议");
            return;
        }
        // Anonymous feedback sends "1" and the fixed name "匿名" in place of the user's name.
        // Otherwise it sends "0" and the stored userName.
        boolean anonymous = anonymous_cb.isChecked();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("trainActivityID", ID);
        map.put("trainCourseScore", courseScore);
        map.put("trainLecturerScore", lectureScore);
        map.put("opinionsContent", opinion_et.getText().toString().trim());
        map.put("isAnonymous", anonymous ? "1" : "0");
        map.put("anonymousName", anonymous ? "匿名" : SPUtils.getString("userName", ""));
        // Disabled before the post so another tap cannot send the feedback twice while the request
        // is pending; it is enabled again only when the save fails.
        submit_btn.setEnabled(false);
        netHelper.postRequest(2, HttpManager.saveMyTrainFeedback, map, null);
    }

    /**
     * "7.5" and "10" pass. "10.5" and "-1" fail. "" and "abc" throw NumberFormatException and so
     * fail. "NaN" parses, but both comparisons are false, so it fails too.
     */
    private static boolean isScore(String text) {
        try {
            double score = Double.parseDouble(text);
            return score >= 0 && score <= 10;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Code 103 is handled before the request id, so either response ends the same way: it
        // shows the message, closes every activity through ActivityCollector and opens
        // LoginActivity.
        if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        if (id == 1) {
            if (response.getCode() == 200) {
                TrainActivity training = response.getDataBean(TrainActivity.class);
                name_tv.setText("活动主题: " + training.getTrainActivityName());
                time_tv.setText("培训时间: " + training.getTrainStartTime() + " ~ " + training.getTrainEndTime());
                lecture_tv.setText("培训讲师: " + training.getTrainLectureName());
                // The training's average scores are shown in every mode, not only in the summary
                // mode.
                score_tv.setText("课程平均分: " + training.getTrainCourseScore() + "  讲师平均分: " + training.getTrainLecturerScore());
                TrainFeedback feedback = training.getTrainFeedback();
                // Saved feedback fills the fields only outside mode "0", so in that mode the
                // inputs stay empty for new input even if the server sends feedback.
                if (feedback != null && !feedBackCount.equals("0")) {
                    course_score_et.setText(feedback.getTrainCourseScore());
                    lecture_score_et.setText(feedback.getTrainLecturerScore());
                    opinion_et.setText(feedback.getOpinionsContent());
                    // Writing "1".equals(...) means a null isAnonymous leaves the box unchecked
                    // instead of throwing.
                    anonymous_cb.setChecked("1".equals(feedback.getIsAnonymous()));
                    feed_time_tv.setText("反馈时间: " + feedback.getFeedBackTime());
                }
            } else {
                UIUtils.showToast(response.getDes());
            }
        } else if (id == 2) {
            UIUtils.showToast(response.getDes());
            // The server's message is shown on success and on failure. Only code 200 returns
            // RESULT_OK and closes the screen; any other code keeps it open with the button
            // working again.
            if (response.getCode() == 200) {
                setResult(RESULT_OK);
                finish();
            } else {
                submit_btn.setEnabled(true);
            }
        }
    }
}
