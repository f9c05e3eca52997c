/*
 * Shows one training activity and, when the server returns one, a single feedback entry for it.
 * initView reads the activity id and the type from the launching Intent, plus the feedback ids
 * when type is "1", binds the views, and then calls getData. getData builds a URL that carries the
 * stored token and those ids, and sends request tag 1 through netHelper. onResponse parses a
 * TrainActivity, takes its nested TrainFeedback, and calls initData to fill the text views, or
 * leaves the screen on an error code.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.model.bean.hr.train.TrainActivity;
import com.dalvoto.manage.model.bean.hr.train.TrainFeedback;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import okhttp3.Call;

/**
 * 员工培训反馈
 */
public class TeainFeedbackDetial extends BaseActivity implements  View.OnClickListener {
    private TextView title;
    private TextView model_tv;
    private TextView type_tv;
    private TextView TrainEmpl_tv;
    private TextView lecture_tv;
    private TextView teacher_tv;
    private TextView cost_tv;
    private TextView feedback_tv;
    private TextView starttime_tv;
    private TextView endtime_tv;
    private TextView publishtime_tv;
    private TextView remark_tv;
    private TextView content_tv;

    private ImageView head_iv;
    private ImageView eval_iv;
    private ImageView isself_iv;
    private ImageView rate_iv;
    private TextView course_score_tv;
    private TextView lecture_score_tv;
    private TextView feed_time_tv;

    private TextView TrainEmpl_tv_data;
    private TextView feedback_tv_data;
    private TextView remark_tv_data;
    private TextView content_tv_data;


    private LinearLayout head_two_ll;
    private LinearLayout head_four_double_ll;
    private LinearLayout head_five_double_ll;
    protected RecyclerView mRecyclerView;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Holds the trainee names joined with commas; it stays "" when the server sends an empty name
     * list.
     */
    private String TrainName="";

    protected BaseQuickAdapter mAdapter;

    private TextView right_tv;

    /**
     * Activity id taken from the "id" extra and sent as the activityID query value.
     */
    private String ID = "";
    /**
     * Only the value "1" makes initView read the two feedback id extras.
     */
    private String type="";
    private String turnStartActivity = "";
    private String isAddandUpdate = "";
    private String isSearchSelf="0";


    private PerforCheckInfoWaitList perforCheckInfoWaitList=null;
    private TrainActivity trainActivity=null;
    private TrainFeedback trainFeedback=null;



    /**
     * Read once when the activity object is created, so a token stored later is only seen by a new
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    private String emplID= SPUtils.getString("emplId", "");
    private LinearLayout left_bar_ll, right_bar_ll,isself_eval_ll,eval_ll,leader_ll,self_ll,three_list_ll,checkschedule_ll,attach_ll;
    private int index = 0;
    private TextView waitcheck_tv_data,attach_tv,eval_tv,eval_data_tv,
            perforinfo_title_tv,perfor_tempName_tv,perfor_aim_tv,perfor_text_tv,perfor_checkName_tv,perfor_startTime_tv,perfor_endTime_tv,self_tv,leader_tv,waitcheck_tv,
            perfor_tempName_tv_data,perfor_aim_tv_data,perfor_text_data_tv,perfor_checkName_tv_data,perfor_startTime_tv_data,perfor_endTime_tv_data,
            task_tv,task_tv_data,AB_text_tv,isself_eval_tv,
            AB_text_tv_date,name_tv,name_tv_data,
            targetState,targetTitle,targetType,targetIsadult,targetTransmit,isself_eval_data_tv;

    /**
     * Stays "" unless type is "1", so the URL then ends with an empty feedbackID and an empty
     * FeedBackEmplID.
     */
    private String FeedBackID="";
    private String FeedBackEmplID="";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_feedbackdetial;
    }

    @Override
    protected void initView() {
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);

        title_tv.setText("培训反馈详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        Intent intent = getIntent();
        // The launching Intent must carry extras with a "type" value, because equals is called on
        // it right below and a missing one would throw.
        ID = intent.getExtras().getString("id");
        type =intent.getExtras().getString("type");
        if (type.equals("1")){
            FeedBackID =intent.getExtras().getString("FeedBackID");
            FeedBackEmplID =intent.getExtras().getString("FeedBackEmplID");
        }
        title = (TextView) viewHelper.getView(R.id.name_tv);
        model_tv = (TextView) viewHelper.getView(R.id.model_tv);
        type_tv = (TextView) viewHelper.getView(R.id.type_tv);
        lecture_tv = (TextView) viewHelper.getView(R.id.lecture_tv);
        teacher_tv = (TextView) viewHelper.getView(R.id.teacher_tv);
        cost_tv = (TextView) viewHelper.getView(R.id.cost_tv);
        starttime_tv = (TextView) viewHelper.getView(R.id.starttime_tv);
        endtime_tv = (TextView) viewHelper.getView(R.id.endtime_tv);
        publishtime_tv = (TextView) viewHelper.getView(R.id.publishtime_tv);
        course_score_tv= (TextView) viewHelper.getView(R.id.course_score_tv);
        lecture_score_tv= (TextView) viewHelper.getView(R.id.lecture_score_tv);
        feed_time_tv= (TextView) viewHelper.getView(R.id.feed_time_tv);
        // Each multi-line row is an included layout whose children share the same ids, so each
        // lookup goes through its own container to reach the right pair of TextViews.
        View contentLayout = findViewById(R.id.content);
        content_tv = (TextView) contentLayout.findViewById(R.id.common_detail_muit_tv);
        content_tv.setText("培训内容:");
        content_tv_data = (TextView) contentLayout.findViewById(R.id.common_detail_muit_tv_data);

        View TrainEmpl = findViewById(R.id.TrainEmpl);
        TrainEmpl_tv = (TextView) TrainEmpl.findViewById(R.id.common_detail_muit_tv);
        TrainEmpl_tv.setText("培训人员:");
        TrainEmpl_tv_data = (TextView) TrainEmpl.findViewById(R.id.common_detail_muit_tv_data);

        View remarkLayout = findViewById(R.id.remark);
        remark_tv = (TextView) remarkLayout.findViewById(R.id.common_detail_muit_tv);
        remark_tv.setText("备注:");
        remark_tv_data = (TextView) remarkLayout.findViewById(R.id.common_detail_muit_tv_data);

        View feedbackLayout = findViewById(R.id.feedback);
        feedback_tv = (TextView) feedbackLayout.findViewById(R.id.common_detail_muit_tv);
        feedback_tv.setText("反馈内容:");
        feedback_tv_data = (TextView) feedbackLayout.findViewById(R.id.common_detail_muit_tv_data);


        // Called last, after every field view is bound, so that onResponse and initData can write
        // to them.
        getData();
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Fills the activity rows only when a TrainActivity was parsed; the score, feedback-time and
     * feedback-content rows are filled only when it also holds a TrainFeedback, and otherwise they
     * keep their layout text.
     */
    public void initData() {
        if (trainActivity!=null) {
            title.setText("活动主题: "+trainActivity.getTrainActivityName());
            model_tv.setText("培训方式: "+trainActivity.getTrainModelName());
            type_tv.setText("培训类型: "+trainActivity.getTrainTypeName());
            lecture_tv.setText("培训课程: "+trainActivity.getTrainCourseName());
            teacher_tv.setText("培训讲师: "+trainActivity.getTrainLectureName());
            cost_tv.setText("培训费用: "+trainActivity.getTrainPrice());
            starttime_tv.setText("培训开始时间: "+trainActivity.getTrainStartTime());
            endtime_tv.setText("培训结束时间: "+trainActivity.getTrainEndTime());
            publishtime_tv.setText("培训发布时间: "+trainActivity.getTrainPublishTime());

            // Joins the names, so ["A","B","C"] gives "A,B,C". TrainName is rebuilt from index 0
            // each time, so calling this method again does not append the names twice.
            if (trainActivity.getNameList().size()>0){
                TrainName=trainActivity.getNameList().get(0);
                for (int i=1;i<trainActivity.getNameList().size();i++){
                    TrainName=TrainName+","+trainActivity.getNameList().get(i);
                }
            }

            UIUtils.setTextIndent(this, content_tv_data, trainActivity.getTrainContent());
            UIUtils.setTextIndent(this, TrainEmpl_tv_data, TrainName);
            UIUtils.setTextIndent(this, remark_tv_data, trainActivity.getRemark());
            // Nested inside the activity check because trainFeedback is only ever set from a
            // non-null trainActivity in onResponse.
            if (trainFeedback!=null) {
            UIUtils.setTextIndent(this, feedback_tv_data, trainFeedback.getOpinionsContent());


            course_score_tv.setText("课程得分:"+trainFeedback.getTrainCourseScore()+"分");
            lecture_score_tv.setText("讲师得分:"+trainFeedback.getTrainLecturerScore()+"分");
            feed_time_tv.setText("反馈时间:"+trainFeedback.getFeedBackTime());
            }
        }

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

            default:
                break;

        }
    }

    /**
     * When checkUrl rejects the URL, no request is sent and the screen keeps its layout text.
     */
    public void getData(){
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Tag 1 is passed along, but onResponse handles every reply the same way whatever the tag.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    };
    protected String getUrl() {
        String url = "";
        // For example, with token "t", ID "5" and a type other than "1", the query part becomes
        // "?token=t&activityID=5&feedbackID=&FeedBackEmplID=". All values go into the query
        // string; none is sent as a body.
        url = HttpManager.getMyTrainFeedbackDetial+"?token="+token+"&activityID="+ID+"&feedbackID="+FeedBackID + "&FeedBackEmplID="+FeedBackEmplID;
        return url;
    }
    protected String getParameter() {
        // Returns null, so getData passes no parameters besides those in the URL.
        String para = null;
        return para;
    }

    @Override
    protected void onResponse(BaseResponse response, int tag) {
        // The superclass runs first; after that, the code decides whether the screen stays open.
        super.onResponse(response, tag);
        // A 200 response whose data fails to parse leaves trainActivity null, and initData then
        // changes nothing on screen.
        if (response.getCode() == 200) {
            trainActivity=response.getDataBean(TrainActivity.class);
            if (trainActivity!=null) {
                trainFeedback = trainActivity.getTrainFeedback();
            }
            initData();
        } else if (response.getCode() == 103) {// Token失效
            // Shows the server's message, closes every activity tracked by ActivityCollector,
            // opens the login screen and then finishes this one, so the back key cannot return to
            // stale pages.
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            // Any other code shows the server's description and closes this screen.
            UIUtils.showToast(response.getDes());
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int tag) {
        // Only defers to the superclass; this screen adds no handling of its own for failed
        // requests.
        super.onError(call, e, tag);
    }



}
