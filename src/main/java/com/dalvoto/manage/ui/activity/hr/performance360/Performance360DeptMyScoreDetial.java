/*
 * Shows a score summary for one employee in a 360-degree appraisal plan. initView wires the title
 * bar and score rows, then reads the plan id, employee id and group id from the launching intent.
 * getData sends a request built from those ids. onResponse either parses a Performance360CheckPlan
 * and fills the views through initData, or shows the server message and closes the screen. Until
 * the plan arrives, every click except back is ignored. Once it is loaded, tapping one of the
 * three score rows opens the per-group user list for that scorer type.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360CheckPlan;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

/**
 * @category 360考核  员工信息
 *
 */
public class Performance360DeptMyScoreDetial extends BaseActivity implements View.OnClickListener{

    private ImageView head_iv,isself_iv,eval_iv,rate_iv,imag1_iv,imag2_iv,imag3_iv;
    private TextView perforinfo_title_tv,name_tv,perfor_checkName_tv,right_tv;
    private TextView perfor_typeName_tv,perfor_typeName_tv_data;
    private TextView name_tv_data,perfor_checkName_tv_data;
    private TextView isself_eval_tv,isself_eval_data_tv;
    private TextView eval_tv,eval_data_tv;
    private TextView task_tv,task_tv_data;
    private LinearLayout head_two_ll,head_four_double_ll,head_five_double_ll;
    private LinearLayout self_ll,leader_ll,checkschedule_ll,three_list_ll,totalScore_ll;
    private TextView self_tv,leader_tv,check_schedule_tv,self_tv_data,leader_tv_data,check_schedule_tv_data,waitcheck_tv,waitcheck_tv_data;
    private TextView totalScore_tv_data;
    private TextView perfor_startTime_tv_data,perfor_endTime_tv_data,perfor_sendName_tv_data;
    private TextView perfor_text_tv,perfor_text_data_tv;
    private TextView perfor_startTime_tv,perfor_endTime_tv,perfor_sendName_tv;
    private TextView perfor_aim_tv,perfor_aim_tv_data;
    private TextView perfor_perNum_tv,perfor_isSelf_tv;
    private TextView perfor_perNum_tv_data,perfor_isSelf_tv_data;
    private TextView perfor_tempName_tv,AB_text_tv,AB_text_tv_date,perfor_tempName_tv_data;
    private TextView attach_tv;
    private TextView targetTitle,targetState,targetType,targetTransmit,targetformula;
    private LinearLayout eval_ll,isself_eval_ll;
    private LinearLayout left_bar_ll,right_bar_ll;
    private LinearLayout attach_ll;
    private LinearLayout item_detail_four_ll;

    /**
     * Most of these strings start empty and are not read on this screen. ID is filled from the
     * intent and then goes into the request URL.
     */
    private String WaitCheckUserName = "",ID = "",type = "",turnStartActivity = "",isAddandUpdate = "",isSearchSelf="0",emplType = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private Performance360CheckPlan performance360CheckPlan= null;
    /**
     * These four views are assigned by the generated ViewBinder, not by viewHelper, so they must
     * stay non-private.
     */
    TextView check_type_tv,check_stage_tv;
    LinearLayout selfEvalEndDate_ll;
    TextView selfEvalEndDate_tv;


    /**
     * Builds the query from the stored token and the three ids. For that reason initView must read
     * the intent extras before it calls getData.
     */
    protected String getUrl() {
        return HttpManager.get_360SelfScoreSummaryDetial+"?token=" + token + "&checkPlanID=" + ID+"&waitCheckEmplID="+emplID+"&groupID="+groupID;
    }

    /**
     * The token is read from shared preferences once, when the activity object is created. A token
     * saved later is not picked up by this instance.
     */
    private String token = SPUtils.getString("token","");
    private String emplID = "",groupID="";

    protected String getParameter() {
        return null;
    }

    private int index = 0;

    /**
     * Code 200 parses the payload and fills the screen. Code 103 shows the message, closes every
     * tracked activity and opens the login screen. Any other code shows the message and finishes.
     * The request id is not checked, because only request 1 is ever sent.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            performance360CheckPlan = response.getDataBean(Performance360CheckPlan.class);
            initData();

        }else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
            finish();
        }
    }

    /**
     * Only the base class handles the failure. The plan stays null, so the labels stay blank and
     * the score rows ignore taps.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_performance360_scoredetial;
    }

    //为View赋值
    public void initData() {
        // If parsing gave no plan, the views are left as initView set them.
        if (performance360CheckPlan != null) {
            name_tv_data.setText(performance360CheckPlan.getEmployeeName());
            perfor_checkName_tv_data.setText(performance360CheckPlan.getDeptName());
            targetTitle.setText("考核名称:"+performance360CheckPlan.getTitle());
            check_type_tv.setText("考核类型:"+performance360CheckPlan.getCheckTypeName());
            check_stage_tv.setText("考核阶段:" + performance360CheckPlan.getGradeStateName());
            // Only the exact value "1" counts as self-evaluation. Only in that case is the
            // end-date row shown, with text such as "自评截止日期:" followed by the date. Otherwise the
            // row keeps its layout visibility.
            if(performance360CheckPlan.getIsSelfEval().equals("1")){
                targetState.setText("是否自评:是");
                selfEvalEndDate_ll.setVisibility(View.VISIBLE);
                selfEvalEndDate_tv.setText("自评截止日期:"+performance360CheckPlan.getSelfEvalEndDate());
            }else{
                targetState.setText("是否自评:否");
            }
            targetType.setText("考核人数: "+performance360CheckPlan.getKhrs());
            // An empty purpose hides only the value view; its "考核目的:" label stays visible.
            if(performance360CheckPlan.getCheckPurpose().equals("")){
                perfor_aim_tv_data.setVisibility(View.GONE);
            }else{
                perfor_aim_tv_data.setText(performance360CheckPlan.getCheckPurpose());
            }
            perfor_startTime_tv_data.setText(performance360CheckPlan.getStartDate());
            perfor_endTime_tv_data.setText(performance360CheckPlan.getEndDate());
            // The three score views are matched by position to the labels set in initView. 员工评分
            // shows emplScore, 中层评分 shows sameLevelScore and 领导评分 shows leaderScore. Each value
            // gets "分" appended, so a score of 85 displays as "85分".
            self_tv_data.setText(performance360CheckPlan.getEmplScore()+"分");
            leader_tv_data.setText(performance360CheckPlan.getSameLevelScore()+"分");
            check_schedule_tv_data.setText(performance360CheckPlan.getLeaderScore()+"分");
            totalScore_tv_data.setText(performance360CheckPlan.getTotalScore()+"分");
        }
    }

    @Override
    protected void initView() {

        // The bind must come first so that check_type_tv and the other bound fields exist before
        // initData uses them.
        ButterKnife.bind(this);
        TextView mTitleView = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        mTitleView.setText("考核成绩详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        // The right bar gets this listener, but onClick has no case for its id. Tapping it does
        // nothing beyond the loaded-plan check.
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        // The extras id, B_CheckEmplID and groupID become ID, emplID and groupID, which getUrl
        // puts into the request.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        emplID = intent.getExtras().getString("B_CheckEmplID");
        groupID = intent.getExtras().getString("groupID");
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);

        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("员工姓名:");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("部门名称:");
        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        self_ll = (LinearLayout) viewHelper.getView(R.id.checkbyself);
        self_ll.setOnClickListener(this);
        self_tv = (TextView) viewHelper.getView(R.id.self_tv);
        self_tv_data = (TextView) viewHelper.getView(R.id.score1);
        imag1_iv = (ImageView) viewHelper.getView(R.id.imag1_iv);

        leader_ll= (LinearLayout) viewHelper.getView(R.id.checkbyleader);
        leader_ll.setOnClickListener(this);
        leader_tv = (TextView) viewHelper.getView(R.id.leader_tv);
        leader_tv_data = (TextView) viewHelper.getView(R.id.score2);
        imag2_iv = (ImageView) viewHelper.getView(R.id.imag2_iv);

        checkschedule_ll = (LinearLayout) viewHelper.getView(R.id.checkschedule);
        checkschedule_ll.setOnClickListener(this);
        check_schedule_tv = (TextView) viewHelper. getView(R.id.check_schedule);
        check_schedule_tv_data = (TextView) viewHelper.getView(R.id.score3);
        imag3_iv = (ImageView) viewHelper.getView(R.id.imag3_iv);

        totalScore_ll = (LinearLayout) viewHelper.getView(R.id.totalScore_ll);
        totalScore_tv_data = (TextView) viewHelper.getView(R.id.score4);

        self_tv.setText("员工评分");
        leader_tv.setText("中层评分");
        check_schedule_tv.setText("领导评分");

        // perfor_aim_tv first labels the checkmessage_tv header. It is then reassigned below to
        // the purpose title, so the field keeps only the second view.
        perfor_aim_tv = (TextView) viewHelper.getView(R.id.checkmessage_tv);
        perfor_aim_tv.setText("考核信息:");
        targetTitle = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv);

        targetState = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv);
        targetType = (TextView) viewHelper.getView(R.id.detail_muit_icon_two_left_tv_data);
        targetTransmit = (TextView) viewHelper.getView(R.id.item_detail_four_left_tv);

        targetformula = (TextView) viewHelper.getView(R.id.item_detail_five_rhght_tv);
        perfor_aim_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        perfor_aim_tv.setText("考核目的:");
        perfor_aim_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv_data);

        item_detail_four_ll = (LinearLayout) viewHelper.getView(R.id.item_detail_four_ll);
        // The fourth detail row is always hidden on this screen, so targetTransmit is found but
        // never shown.
        item_detail_four_ll.setVisibility(View.GONE);

        perfor_startTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv_data);
        perfor_endTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);

        // The request is sent last, after the views it fills and the ids it needs are ready.
        getData();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        // Guards against reading a null plan. Back works at once, while the score rows respond
        // only after a successful load.
        if (performance360CheckPlan == null && v.getId() != R.id.left_bar_ll) {
            return;
        }
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // All three score cases open Performance360DeptSelectUserList with the same extras.
            // They differ only in type: "1" for the employee row, "2" for the middle-level row and
            // "3" for the leader row. The id and groupID come from the loaded plan rather than the
            // intent, while emplID is the one passed in. gradeState is fixed at "0".
            case R.id.checkbyself://员工评分
                bundle = new Bundle();
                bundle.putString("type","1");
                bundle.putString("id", performance360CheckPlan.getId());
                bundle.putString("groupID", performance360CheckPlan.getGroupID());
                bundle.putString("emplID", emplID);
                bundle.putString("gradeState","0");
                startActivity(Performance360DeptSelectUserList.class, bundle);
                break;
            case R.id.checkbyleader://中层评分
                bundle = new Bundle();
                bundle.putString("type","2");
                bundle.putString("id", performance360CheckPlan.getId());
                bundle.putString("groupID", performance360CheckPlan.getGroupID());
                bundle.putString("emplID", emplID);
                bundle.putString("gradeState","0");
                startActivity(Performance360DeptSelectUserList.class, bundle);
                break;
            case R.id.checkschedule://领导评分
                bundle = new Bundle();
                bundle.putString("type","3");
                bundle.putString("id", performance360CheckPlan.getId());
                bundle.putString("groupID", performance360CheckPlan.getGroupID());
                bundle.putString("emplID", emplID);
                bundle.putString("gradeState","0");
                startActivity(Performance360DeptSelectUserList.class, bundle);
                break;
        }
    }

    public void getData() {
        // If netHelper rejects the URL, no request is sent and the screen stays empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 comes back to onResponse or onError. The parameter is null because
        // everything is already in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(),null);

    }
}
