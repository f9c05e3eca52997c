/*
 * Shows the name and introduction of one training course, fetched by the course ID from the
 * launching intent, and links to two follow-up screens for that course. initView binds the title
 * bar and the two labelled rows, then calls getData, which sends a single request with id 1.
 * onResponse stores the returned TrainCourse, and initData copies its fields into the rows. Any
 * code other than 200 closes the screen; code 103 also clears all tracked activities and opens the
 * login screen. Both links pass the same course ID on under the key "ID".
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.model.bean.hr.train.TrainActivity;
import com.dalvoto.manage.model.bean.hr.train.TrainCourse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import okhttp3.Call;

/**
 * Activity that handles its own title-bar and link clicks.
 */
public class getLectureStatisticsDetial extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private TextView title_tv;
    //培训课程
    protected TextView course_et_tv;//课程介绍
    protected TextView course_et_tv_data;
    private TextView feedback;
    protected TextView learnCount;
    protected TextView title_et_tv;//课程名称
    protected TextView title_et_tv_data;

    //空布局
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    private String TrainName = "";

    private String ID = "";
    private String type = "";
    private String turnStartActivity = "";
    private String isAddandUpdate = "";
    private String isSearchSelf = "0";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private TrainActivity trainActivity = null;
    /**
     * Read once when the activity object is created, so every request from this instance uses that
     * token.
     */
    private String token = SPUtils.getString("token", "");
    private String emplID = SPUtils.getString("emplId", "");
    private int index = 0;
    private TrainCourse trainCourse = null;
    //课程基本信息
    private ImageView head_iv;
    private TextView targetType;
    private TextView targetState;
    private TextView targetIsadult;

    //班级列表
    private LinearLayout three_list_ll;
    //考核信息
    private TextView perforinfo_title_tv;
    private TextView perfor_startTime_tv;
    private TextView perfor_startTime_tv_data;
    private TextView perfor_endTime_tv;
    private TextView perfor_endTime_tv_data;
    private TextView perfor_text_tv;
    private TextView perfor_text_data_tv;
    private ImageView rate_iv;
    private TextView perfor_aim_tv;
    private TextView perfor_aim_tv_data;
    //考核方案
    private TextView perfor_tempName_tv;
    private TextView perfor_tempName_tv_data;
    //评价信息
    private LinearLayout eval_ll;
    private TextView eval_tv;
    private TextView perfor_checkName_tv_data;
    private TextView perfor_checkName_tv;
    private TextView waitcheck_tv_data;
    private TextView content_tv;
    private TextView content_tv_data;
    private ImageView eval_iv;
    private TextView eval_data_tv;
    private TextView isself_eval_tv;
    private TextView waitcheck_tv;
    //当前绩效指标
    private LinearLayout head_two_ll;

    //自评信息
    private LinearLayout self_ll;
    private LinearLayout isself_eval_ll;
    private TextView isself_eval_data_tv;
    private ImageView isself_iv;
    private TextView task_tv;
    private TextView TrainEmpl_tv;
    private TextView task_tv_data;
    private TextView self_tv;
    private TextView TrainEmpl_tv_data;
    //领导评价
    private LinearLayout leader_ll;
    //审批层级
    private LinearLayout head_four_double_ll;
    //领导评价
    private TextView leader_tv;
    //审核层级
    private LinearLayout head_five_double_ll;
    //综合评定
    private TextView AB_text_tv;
    private TextView AB_text_tv_date;
    //培训信息
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView type_tv;
    private TextView starttime_tv;
    private TextView publishtime_tv;
    //培训对象
    private TextView targetTitle;
    private TextView targetTransmit;
    private TextView lecture_tv;
    //培训时间
    private TextView endtime_tv;
    private TextView teacher_tv;
    //培训信息
    private TextView cost_tv;
    private TextView model_tv;
    //备注信息与附件信息
    private LinearLayout attach_ll;
    private TextView remark_tv;
    private TextView remark_tv_data;
    private TextView attach_tv;
    private LinearLayout checkschedule_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_course_detial;
    }

    @Override
    protected void initView() {
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        title_tv.setText("课程统计详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        // 获取前一页传递过来的值
        ID = getIntent().getExtras().getString("id");

        //培训课程
        title_et_tv = (TextView) findViewById(R.id.title_et).findViewById(R.id.common_detail_muit_tv);
        title_et_tv.setText("课程名称:");
        title_et_tv_data = (TextView) findViewById(R.id.title_et).findViewById(R.id.common_detail_muit_tv_data);
        course_et_tv = (TextView) findViewById(R.id.course_et).findViewById(R.id.common_detail_muit_tv);
        course_et_tv.setText("课程介绍:");
        course_et_tv_data = (TextView) findViewById(R.id.course_et).findViewById(R.id.common_detail_muit_tv_data);
        // Opens the training-activity list for this course.
        feedback = (TextView) viewHelper.getView(R.id.TrainActivityDetial);
        feedback.setOnClickListener(this);
        // Opens the learner-count screen for this course.
        learnCount = (TextView) viewHelper.getView(R.id.learnCount);
        learnCount.setOnClickListener(this);
        // Loaded once here; onResume does not reload.
        getData();
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    public void initData() {
        // The rows stay blank until a course has been parsed; setTextIndent formats each value
        // into its row.
        if (trainCourse != null) {
            UIUtils.setTextIndent(this, title_et_tv_data, trainCourse.getCourseName());
            UIUtils.setTextIndent(this, course_et_tv_data, trainCourse.getCourseInstorduction());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.TrainActivityDetial:
                Bundle bundle = new Bundle();
                // Both target screens read the course ID under key "ID", unlike the "id" key this
                // screen reads.
                bundle.putString("ID", ID);
                startActivity(getLectureStatisticsAboutActivityList.class, bundle);
                break;
            case R.id.learnCount:
                Bundle bundle1 = new Bundle();
                bundle1.putString("ID", ID);
                startActivity(getLectureStatisticsLearnCountDetial.class, bundle1);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }
    }

    public void getData() {
        // Returns without a request when the URL check fails, leaving the rows empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The query carries only the token and the course ID as tcID; no body is sent, because
        // getParameter returns null.
        String url = HttpManager.getLectureStatisticsDetail + "?token=" + token + "&tcID=" + ID;
        return url;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees the response first; this method then branches on the code.
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            // The data is parsed directly into a TrainCourse, and initData then fills the rows.
            trainCourse = response.getDataBean(TrainCourse.class);
            initData();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            // Any other code shows the server message and closes the screen, leaving nothing
            // half-filled on display.
            UIUtils.showToast(response.getDes());
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Errors are handled entirely by the base class; the rows stay empty and the screen stays
        // open.
        super.onError(call, e, id);
    }
}
