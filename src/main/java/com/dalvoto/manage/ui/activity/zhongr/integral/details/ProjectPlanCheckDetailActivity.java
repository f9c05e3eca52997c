/*
 * Shows one project plan stage assessment and sends the user on to scoring or score-detail
 * screens, depending on how the screen was opened and on the record's evaluate state. initView
 * binds the views, reads the ids and mode strings from the Intent, prepares the four
 * activity-track rows and calls getData. The network reply with id 1 is parsed into a
 * ProjectEvaluateBean, and initData then fills the labels and installs the click routing. Child
 * screens start with request code 210, and onActivityResult either reloads the data or closes this
 * screen, based on the type string they return. A response code of 103 closes every tracked
 * activity and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.appeal.edit.EmplExamineScoreAppealAddActivity;
import com.dalvoto.manage.ui.activity.hr.performance.score.ExamReteDetailActivity;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.ProjectEvaluateBean;
import com.dalvoto.manage.ui.activity.zhongr.integral.edit.LeaderProjectPlanCheckEdit;
import com.dalvoto.manage.ui.activity.zhongr.integral.edit.ProjectPlanCheckEdit;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 功能描述：项目计划考核详情
 */

public class ProjectPlanCheckDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Sent to the detail request as the projectPlanID parameter, and forwarded to every child
     * screen as checkId.
     */
    private String checkId = "";
    private String summary = "";
    private TextView title_tv;
    private LinearLayout left_bar_ll, right_bar_ll;
    /**
     * Null until the first successful detail response, and initData returns early while it is
     * null. The click listeners read this field each time they fire, so after a reload they act on
     * the latest record.
     */
    private ProjectEvaluateBean perforCheckInfo = null;

    /**
     * Read once when the activity object is created. getUrl uses this copy, while getAttachUrl
     * reads the stored token again.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private String isHaveDone = SPUtils.getString("isHaveDone", "0");
    private String userId = SPUtils.getString("userId", "");
    private UsualDialogger dialog2 = null;

    //0：待我考核；1：已我考核
    private String listType;


    private FileInfoView fileinfo_layout;
    /**
     * Holds the Intent's type extra. The listType 0 and 1 branches reread type from the Intent
     * instead; only the contact-list branch of initData checks this field for "1".
     */
    private String type = "";
    private String attachId = "";


    /**
     * Filled by ButterKnife in initView. These fields must stay non-private and keep the names the
     * binder assigns.
     */
    LinearLayout layout_info;
    TextView perfor_name_tv;
    ImageView perfor_head_iv;
    TextView perfor_start_tv;
    TextViewDetailItemGroup type_layout;
    TextViewDetailItemGroup project_type_layout;
    TextViewDetailItemGroup title_layout;
    TextViewDetailItemGroup zydf_layout;
    TextViewDetailItemGroup jczf_layout;//基础总分
    TextViewDetailItemGroup jdname_layout;//阶段名称
    TextViewDetailItemGroup jcf_layout;//基础分
    TextViewDetailItemGroup project_num_layout;//项目评价阶段
    TextViewDetailItemGroup ydf_layout;
    TextViewDetailItemGroup zbdf_layout;//占比得分
    TextViewDetailItemGroup time_layout;
    TextViewDetailItemGroup state_layout;//评价状态
    TextViewDetailItemGroup project_state_layout;

    private List<FileMsg> fileList = new ArrayList<>();


    ImageView button_menu;
    private PopMenuMoreUtil popupMenuWindow;
    private Class jumpToScorePage, jumpToSelfEvaluationPage;

    /**
     * ***************************************************活动轨迹****************************************************
     */
    private TextView isself_eval_tv, isself_eval_data_tv, eval_tv, eval_data_tv, rate_tv, rate_data_tv, release_tv, release_data_tv;
    private ImageView isself_iv, eval_iv, rate_iv, release_iv, eval_right_iv, rate_right_iv;
    private LinearLayout isself_eval_ll, eval_ll, rate_ll, release_ll;
    private String isSelfEval, isScoreSelfEval;
    /**
     * Taken from the Intent and sent both in the detail URL and to child screens. Some branches of
     * the submitter row send the loaded bean's own stage ids instead.
     */
    private String projectPlanStageID = "";
    private String projectStageID = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_score_detail;
    }

    @Override
    protected void initView() {

        // Must run before zbdf_layout and the other bound fields are used below, or they are still
        // null.
        ButterKnife.bind(this);
        title_tv = viewHelper.getView(R.id.title_tv);
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // The launching Intent must carry extras, or getExtras() returns null and these calls
        // throw. A missing key leaves its field null.
        checkId = intent.getExtras().getString("checkId");
        projectPlanStageID = intent.getExtras().getString("projectPlanStageID");
        projectStageID = intent.getExtras().getString("projectStageID");
        type = intent.getExtras().getString("type");
        summary = intent.getExtras().getString("summary");
        listType = getIntent().getStringExtra("listType");
        //获取活动轨迹布局中的四个布局，初始化内容和监听
        isself_eval_ll = findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_ll);
        isself_eval_ll.setOnClickListener(this);
        isself_eval_tv = findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_tv);
        isself_eval_tv.setText("提报人评分");
        isself_iv = findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_iv);
        isself_iv.setImageResource(R.mipmap.jixiao1);
        isself_iv.setColorFilter(getResources().getColor(R.color.transparent));
        isself_eval_data_tv = findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_right_tv);
        isself_eval_data_tv.setHint("");

        eval_ll = findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_ll);
        eval_ll.setOnClickListener(this);
        eval_tv = findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_tv);
        eval_tv.setText("领导评分");
        eval_iv = findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_iv);
        eval_right_iv = findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_right_iv);
        eval_iv.setImageResource(R.mipmap.jixiao2);
        eval_iv.setColorFilter(getResources().getColor(R.color.transparent));
        eval_data_tv = findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_right_tv);
        eval_data_tv.setHint("");

        rate_ll = findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_ll);
        rate_ll.setOnClickListener(this);
        rate_tv = findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_tv);
        rate_tv.setText("考核进度");
        rate_iv = findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_iv);
        rate_iv.setImageResource(R.mipmap.jixiao3);
        rate_right_iv = findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_right_iv);
        rate_iv.setColorFilter(getResources().getColor(R.color.transparent));
        rate_data_tv = findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_right_tv);
        rate_data_tv.setHint("");

        release_ll = findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_ll);
        release_ll.setOnClickListener(this);
        release_tv = findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_tv);
        release_tv.setText("发布");
        release_iv = findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_iv);
        release_iv.setImageResource(R.mipmap.jixiao4);
        release_iv.setColorFilter(getResources().getColor(R.color.transparent));
        release_data_tv = findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_right_tv);
        release_data_tv.setHint("");
        // The release row is hidden here, and nothing else in this class shows it.
        release_ll.setVisibility(View.GONE);

        //人员占比
        zbdf_layout.setLeftText("人员占比(%):");

        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);

        // Only starts the request. Every data-driven field is filled later, when onResponse calls
        // initData.
        getData();


    }

    /**
     * Fills the screen from perforCheckInfo and installs the track-row listeners. It runs after
     * each successful detail response, so every reload replaces the listeners. It branches on
     * listType. "0" and "1" then branch on the Intent's type extra ("leader" or "my") and on
     * getEvaluateState(). Any other listType, including null, counts as opened from the contact
     * list. getEvaluateState() must be non-null, and for listType 0 or 1 the type extra must be
     * present, or the equals calls throw.
     */
    public void initData() {
        if (perforCheckInfo == null) {
            return;
        }
        // The avatar loads only for a non-null, non-empty path; otherwise the view keeps its
        // layout image.
        if ((perforCheckInfo.getPicturePath() != null) && !perforCheckInfo.getPicturePath().equals("")) {
            GlideUtils.getInstance().LoadContextCircleBitmap(this, perforCheckInfo.getPicturePath(), perfor_head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }

        perfor_name_tv.setText("被考核人:" + perforCheckInfo.getEmployeeName());
        perfor_start_tv.setText("部门:" + perforCheckInfo.getDepartName());
        type_layout.setRightText(perforCheckInfo.getPointsTypeName());
        project_type_layout.setRightText(perforCheckInfo.getProjectTypeName());
        title_layout.setRightText(perforCheckInfo.getProjectName());
        zydf_layout.setRightText(perforCheckInfo.getTotalBaseScore());
        jczf_layout.setRightText(perforCheckInfo.getTotalYdScore());


        jdname_layout.setRightText(perforCheckInfo.getProjectStageName());
        jcf_layout.setRightText(perforCheckInfo.getBaseScore());

        project_num_layout.setRightText(perforCheckInfo.getProjectStageValue());
        // The stage value and completion rows below are filled but kept hidden.
        project_num_layout.setVisibility(View.GONE);

        state_layout.setVisibility(View.GONE);

        ydf_layout.setRightText(perforCheckInfo.getMeasurementScore());
        zbdf_layout.setRightText(perforCheckInfo.getEmlpRatioDesc());
        time_layout.setRightText(perforCheckInfo.getCheckYearMonth());

        state_layout.setRightText(perforCheckInfo.getCompleteSituation());
        project_state_layout.setRightText(perforCheckInfo.getEvaluateStateText());

        // Tapping the project name opens ProjectPlanDetail with the bean's plan id, not with
        // checkId.
        title_layout.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", perforCheckInfo.getProjectPlanID());
                startActivity(ProjectPlanDetail.class, bundle);
            }
        });

        //根据列表类型设置活动轨迹布局的文字和跳转
        if (listType != null && listType.equals("0"))//待我考核
        {
            if (getIntent().getExtras().getString("type").equals("leader")) {
                isself_eval_ll.setVisibility(View.GONE);
                eval_ll.setVisibility(View.VISIBLE);
                if (perforCheckInfo.getEvaluateState().equals("2")) {
                    eval_tv.setText("领导评分详情");
                } else if (perforCheckInfo.getEvaluateState().equals("3")) {
                    eval_tv.setText("领导评分");
                }
            } else if (getIntent().getExtras().getString("type").equals("my")) {
                if (perforCheckInfo.getEvaluateState().equals("0"))//提报人未评分
                {
                    isself_eval_tv.setText("提报人评价");
                } else if (perforCheckInfo.getEvaluateState().equals("3"))//提报人已评分
                {
                    isself_eval_tv.setText("提报人评分详情");
                }

                eval_ll.setVisibility(View.GONE);
            }
            // The progress screen gets project "1" plus both stage ids. A type extra other than
            // leader or my is not forwarded.
            rate_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("checkId", checkId);
                    bundle.putString("listType", listType);
                    if (getIntent().getExtras().getString("type").equals("leader")) {
                        bundle.putString("type", "leader");
                    } else if (getIntent().getExtras().getString("type").equals("my")) {
                        bundle.putString("type", "my");
                    }
                    bundle.putString("project", "1");
                    bundle.putString("projectPlanStageID", projectPlanStageID);
                    bundle.putString("projectStageID", projectStageID);
                    startActivityForResult(ExamReteDetailActivity.class, 210, bundle);
                }
            });
            title_tv.setText("考核详情");
        } else if (listType != null && listType.equals("1"))//已我考核
        {
            if (getIntent().getExtras().getString("type").equals("leader")) {
                isself_eval_ll.setVisibility(View.GONE);
                eval_ll.setVisibility(View.VISIBLE);
                if (perforCheckInfo.getEvaluateState().equals("3"))//待领导考核
                {
                    eval_tv.setText("领导评分");
                } else if (perforCheckInfo.getEvaluateState().equals("2"))//已领导考核
                {
                    eval_tv.setText("领导评分详情");
                }
            } else if (getIntent().getExtras().getString("type").equals("my")) {
                if (perforCheckInfo.getEvaluateState().equals("0"))//提报人未评分
                {
                    isself_eval_tv.setText("提报人评价");
                } else if (perforCheckInfo.getEvaluateState().equals("3"))//提报人已评分
                {
                    isself_eval_tv.setText("提报人评价详情");
                }

                eval_ll.setVisibility(View.GONE);
            }
            rate_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("checkId", checkId);
                    bundle.putString("listType", listType);
                    if (getIntent().getExtras().getString("type").equals("leader")) {
                        bundle.putString("type", "leader");
                    } else if (getIntent().getExtras().getString("type").equals("my")) {
                        bundle.putString("type", "my");
                    }
                    bundle.putString("project", "1");
                    bundle.putString("projectPlanStageID", projectPlanStageID);
                    bundle.putString("projectStageID", projectStageID);
                    startActivityForResult(ExamReteDetailActivity.class, 210, bundle);
                }
            });
            title_tv.setText("考核详情");
        } else//通讯录进来
        {
            // Contact-list entry: attachments are hidden, both rows show their scores with a 分
            // suffix, and the progress row is hidden.
            fileinfo_layout.setVisibility(View.GONE);

            if (perforCheckInfo.getEvaluateState().equals("2"))
            {
                isself_eval_tv.setText("提报人评价");
            } else if (perforCheckInfo.getEvaluateState().equals("3"))
            {
                isself_eval_tv.setText("提报人评分");
            }

            eval_ll.setVisibility(View.VISIBLE);

            if (perforCheckInfo.getEvaluateState().equals("2"))
            {
                eval_tv.setText("领导评分详情");
            } else if (perforCheckInfo.getEvaluateState().equals("3"))
            {
                eval_tv.setText("领导评分");
            }

            title_tv.setText("项目成绩详情");
            rate_tv.setText("考核成绩");
            rate_right_iv.setVisibility(View.GONE);
            isself_eval_data_tv.setText(perforCheckInfo.getSelfEvalScore() + "分");
            eval_data_tv.setText(perforCheckInfo.getLeaderEvalScore() + "分");


            rate_ll.setVisibility(View.GONE);
            // With type "1" the leader row is disabled and its arrow hidden. Setting a click
            // listener later does not re-enable a disabled view, so taps on the row are ignored.
            if (type != null && type.equals("1"))//跳转时带type=1
            {
                eval_right_iv.setVisibility(View.GONE);
                eval_ll.setEnabled(false);
            } else {
                eval_ll.setEnabled(true);
                eval_right_iv.setVisibility(View.VISIBLE);
            }

        }

        // The info block is made visible here, only after its fields have been filled.
        layout_info.setVisibility(View.VISIBLE);

        // Leader-row routing. Example: listType "1", type "leader" and state "3" open
        // LeaderProjectPlanCheckEdit with type "1" to score, while state "2" opens
        // LeaderProjectPlanScoreDetail. A combination with no matching branch starts nothing, and
        // the bundle is discarded.
        eval_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("isSelfEval", isSelfEval);
                if (listType != null && listType.equals("0"))//待我考核
                {
                    if (getIntent().getExtras().getString("type").equals("leader"))//领导评分
                    {
                        if (perforCheckInfo.getEvaluateState().equals("3"))//待领导考核
                        {
                            bundle.putString("checkId", checkId);
                            bundle.putString("projectPlanStageID", projectPlanStageID);
                            bundle.putString("projectStageID", projectStageID);
                            //类型 0 未评分不可修改，1 评分可修改（领导）
                            bundle.putString("type", "1");

                            startActivityForResult(LeaderProjectPlanCheckEdit.class, 210, bundle);

                        } else if (perforCheckInfo.getEvaluateState().equals("2"))//已领导考核
                        {
                            {
                                bundle.putString("checkId", checkId);
                                bundle.putString("projectPlanStageID", projectPlanStageID);
                                bundle.putString("projectStageID", projectStageID);
                                bundle.putString("bEmplId", "");
                                //0 未评分不可修改，1 评分可修改
                                bundle.putString("type", "1");
                                startActivityForResult(LeaderProjectPlanScoreDetail.class, 210, bundle);
                            }
                        }

                    } else if (getIntent().getExtras().getString("type").equals("my"))//自己
                    {
                        // For a "my" record in state "0", this branch only fills the bundle and
                        // starts no screen.
                        if (perforCheckInfo.getEvaluateState().equals("0"))//待自评
                        {
                            {
                                bundle.putString("type", "2");
                                bundle.putString("checkId", checkId);
                            }
                        } else if (perforCheckInfo.getEvaluateState().equals("4"))//已自评
                        {
                            bundle.putString("checkId", checkId);
                            bundle.putString("projectPlanStageID", projectPlanStageID);
                            bundle.putString("projectStageID", projectStageID);
                            bundle.putString("bEmplId", "");
                            //0 未评分不可修改，1 评分可修改
                            bundle.putString("type", "1");
                            startActivityForResult(ProjectPlanScoreDetail.class, 210, bundle);
                        }
                    }
                } else if (listType != null && listType.equals("1"))//已我考核
                {
                    if (getIntent().getExtras().getString("type").equals("leader")) {
                        if (perforCheckInfo.getEvaluateState().equals("3"))//待领导考核
                        {
                            {
                                bundle.putString("checkId", checkId);
                                bundle.putString("projectPlanStageID", projectPlanStageID);
                                bundle.putString("projectStageID", projectStageID);
                                //类型 0 未评分不可修改，1 评分可修改
                                bundle.putString("type", "1");

                                startActivityForResult(LeaderProjectPlanCheckEdit.class, 210, bundle);
                            }

                        } else if (perforCheckInfo.getEvaluateState().equals("2"))//已领导考核
                        {
                            {
                                bundle.putString("checkId", checkId);
                                bundle.putString("projectPlanStageID", projectPlanStageID);
                                bundle.putString("projectStageID", projectStageID);
                                bundle.putString("bEmplId", "");
                                //0 未评分不可修改，1 评分可修改
                                bundle.putString("type", "1");
                                startActivityForResult(LeaderProjectPlanScoreDetail.class, 210, bundle);
                            }
                        }

                    } else if (getIntent().getExtras().getString("type").equals("my"))//自己
                    {
                        if (perforCheckInfo.getEvaluateState().equals("0"))
                        {
                            {
                                bundle.putString("checkId", checkId);
                                bundle.putString("projectPlanStageID", projectPlanStageID);
                                bundle.putString("projectStageID", projectStageID);
                                //类型 0 未评分不可修改，1 评分可修改
                                bundle.putString("type", "1");
                                startActivityForResult(ProjectPlanCheckEdit.class, 210, bundle);
                            }
                        } else if (perforCheckInfo.getEvaluateState().equals("3"))
                        {
                            {
                                bundle.putString("checkId", checkId);
                                bundle.putString("projectPlanStageID", projectPlanStageID);
                                bundle.putString("projectStageID", projectStageID);
                                bundle.putString("bEmplId", "");
                                //0 未评分不可修改，1 评分可修改
                                bundle.putString("type", "0");
                                startActivityForResult(ProjectPlanScoreDetail.class, 210, bundle);
                            }
                        }
                    }
                } else//通讯录进来(提报人或领导看)
                {
                    // Contact-list entry always opens the leader score detail, whatever the
                    // evaluate state.
                    bundle.putString("checkId", checkId);
                    bundle.putString("projectPlanStageID", projectPlanStageID);
                    bundle.putString("projectStageID", projectStageID);
                    bundle.putString("bEmplId", "");
                    //0 未评分不可修改（领导评分），1 评分可修改（领导评分）
                    bundle.putString("type", "1");
                    startActivityForResult(LeaderProjectPlanScoreDetail.class, 210, bundle);
                }
            }
        });

        // Submitter-row routing follows the same listType/type/state split as the leader row. For
        // "my", state "0" opens the edit screen, and submitted states open ProjectPlanScoreDetail
        // with type "0". From the contact list it always opens ProjectPlanScoreDetail.
        isself_eval_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();

                if (listType != null && listType.equals("0"))//待我考核
                {
                    if (getIntent().getExtras().getString("type").equals("leader"))//领导评分
                    {
                        if (perforCheckInfo.getEvaluateState().equals("3"))//待领导考核
                        {
                            {
                                bundle.putString("checkId", checkId);
                                bundle.putString("projectPlanStageID", projectPlanStageID);
                                bundle.putString("projectStageID", projectStageID);
                                //类型 0 未评分不可修改，1 评分可修改（领导）
                                bundle.putString("type", "1");
                                startActivityForResult(LeaderProjectPlanCheckEdit.class, 210, bundle);
                            }

                        } else if (perforCheckInfo.getEvaluateState().equals("2") || perforCheckInfo.getEvaluateState().equals("4"))//已领导考核
                        {
                            {
                                bundle.putString("checkId", checkId);
                                // Unlike the leader row, this branch takes the stage ids from the
                                // loaded bean rather than from the Intent.
                                bundle.putString("projectPlanStageID", perforCheckInfo.getProjectPlanStageID());
                                bundle.putString("projectStageID", perforCheckInfo.getProjectStageID());
                                bundle.putString("bEmplId", "");
                                //0 未评分不可修改，1 评分可修改
                                bundle.putString("type", "1");
                                startActivityForResult(LeaderProjectPlanScoreDetail.class, 210, bundle);
                            }

                        }

                    } else if (getIntent().getExtras().getString("type").equals("my"))//自己
                    {

                        if (perforCheckInfo.getEvaluateState().equals("0"))//待提报
                        {

                            {//类型 0 未评分不可修改，1 评分可修改
                                bundle.putString("checkId", checkId);
                                bundle.putString("projectPlanStageID", projectPlanStageID);
                                bundle.putString("projectStageID", projectStageID);
                                bundle.putString("type", "1");
                                startActivityForResult(ProjectPlanCheckEdit.class, 210, bundle);
                            }
                        } else if (perforCheckInfo.getEvaluateState().equals("3"))//已提报
                        {

                            {
                                bundle.putString("checkId", checkId);
                                bundle.putString("projectPlanStageID", perforCheckInfo.getProjectPlanStageID());
                                bundle.putString("projectStageID", perforCheckInfo.getProjectStageID());
                                bundle.putString("bEmplId", "");
                                //0 未评分不可修改，1 评分可修改
                                bundle.putString("type", "0");
                                startActivityForResult(ProjectPlanScoreDetail.class, 210, bundle);
                            }
                        }
                    }
                } else if (listType != null && listType.equals("1"))//已我考核
                {
                    if (getIntent().getExtras().getString("type").equals("leader"))//领导评分
                    {
                        if (perforCheckInfo.getEvaluateState().equals("3"))//待领导考核
                        {

                            {
                                bundle.putString("checkId", checkId);
                            }

                        } else if (perforCheckInfo.getEvaluateState().equals("2") || perforCheckInfo.getEvaluateState().equals("4"))//已领导考核
                        {

                            {
                                bundle.putString("checkId", checkId);
                                bundle.putString("projectPlanStageID", projectPlanStageID);
                                bundle.putString("projectStageID", projectStageID);
                                bundle.putString("bEmplId", "");
                                //0 未评分不可修改，1 评分可修改
                                bundle.putString("type", "1");
                                startActivityForResult(LeaderProjectPlanScoreDetail.class, 210, bundle);
                            }

                        }

                    } else if (getIntent().getExtras().getString("type").equals("my"))//自己
                    {

                        if (perforCheckInfo.getEvaluateState().equals("0"))//待提报
                        {

                        } else if (perforCheckInfo.getEvaluateState().equals("3") || perforCheckInfo.getEvaluateState().equals("4"))//已提报
                        {

                            {
                                bundle.putString("checkId", checkId);
                                bundle.putString("projectPlanStageID", projectPlanStageID);
                                bundle.putString("projectStageID", projectStageID);
                                bundle.putString("bEmplId", "");
                                bundle.putString("type", "0");
                                startActivityForResult(ProjectPlanScoreDetail.class, 210, bundle);
                            }
                        }
                    }
                } else//通讯录进来(提报人或领导看)
                {

                    bundle.putString("checkId", checkId);
                    bundle.putString("projectPlanStageID", projectPlanStageID);
                    bundle.putString("projectStageID", projectStageID);
                    bundle.putString("bEmplId", "");
                    //0 未评分不可修改，1 评分可修改
                    bundle.putString("type", "0");
                    startActivityForResult(ProjectPlanScoreDetail.class, 210, bundle);
                }
            }
        });


    }

    /**
     * Shows the right bar and builds a pop-up menu with a single entry. Choosing that entry closes
     * the menu and opens EmplExamineScoreAppealAddActivity with the current record, using request
     * code 210 so its result passes through onActivityResult.
     */
    private void initMenu() {
        right_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        button_menu.setVisibility(View.VISIBLE);

        List<String> strList = new ArrayList<>();
        strList.add("申诉");
        popupMenuWindow = new PopMenuMoreUtil(this, strList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                // Compares the clicked adapter item with the single menu string, so the menu text
                // and this check must change together.
                if (adapter.getItemAtPosition(position).equals("申诉")) {
                    intent.setClass(ProjectPlanCheckDetailActivity.this, EmplExamineScoreAppealAddActivity.class);
                    intent.putExtra("perforCheckInfo", perforCheckInfo);
                    startActivityForResult(intent, 210);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 210 with RESULT_OK are handled. Type "0" reruns getData,
        // which rebuilds the screen through initData. Type "1" returns RESULT_OK to this screen's
        // own caller and closes it. A missing or different type does nothing.
        if (210 == requestCode && resultCode == RESULT_OK) {
            if (data.hasExtra("type") && data.getStringExtra("type") != null && data.getStringExtra("type").equals("0"))//评分成功，只需刷新数据
            {
                getData();
            } else if (data.hasExtra("type") && data.getStringExtra("type") != null && data.getStringExtra("type").equals("1"))//提交成功
            {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }


    /*************************************************** 网络请求****************************************************/
    /**
     * 获取附件信息
     */
    public void getAttachData() {
        // Request id 5 marks this as the attachment call, so onResponse parses its reply as a file
        // list.
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Unpacks the file list from an attachment reply's data string; onResponse casts the result to
     * List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // Example: attachId "9" gives LOOKATTACH_URL + "?token=<stored token>&attachId=9".
        String urlString = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return urlString;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the screen and consumes the key; other keys fall through to the base
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // The left bar closes the screen. The right bar shows the menu that initMenu creates, so
        // popupMenuWindow must already be built when it is tapped.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                popupMenuWindow.show(v, 300);
                break;
        }
    }

    private void sendThisEval() {
        if (!netHelper.checkUrl(getSendUrl()))
            return;

        // Uses request id 1, the same id as getData, so its reply goes through the detail branch
        // of onResponse.
        index = 1;
        netHelper.getOrPostRequest(1, getSendUrl(), getParameter(), null);
    }

    public void getData() {
        // When checkUrl returns false, no request is sent and the screen stays unfilled.
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Example: checkId "12", projectStageID "3" and projectPlanStageID "7" give
        // getProjectPlanCheckDetail +
        // "?token=<token>&projectPlanID=12&projectStageID=3&projectPlanStageID=7".
        String urlString = HttpManager.getProjectPlanCheckDetail + "?token=" + token + "&projectPlanID=" + checkId+"&projectStageID=" +projectStageID+"&projectPlanStageID=" +projectPlanStageID;
        return urlString;
    }


    protected String getSendUrl() {
        String urlString = HttpManager.SENDTHISPERFOR_URL + "?token=" + token + "&checkId=" + checkId;
        return urlString;
    }

    /**
     * Dispatches on the id passed to getOrPostRequest: 1 is the detail record and 5 is the
     * attachment list. Other ids get only the base handling.
     */
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (id == 1) {
            if (response.getCode() == 200) {
                // Replaces the record and rebuilds the whole screen, including its listeners.
                perforCheckInfo = response.getJsonToEntityClass(ProjectEvaluateBean.class, response);
                initData();
            } else if (response.getCode() == 103) {
                UIUtils.showToast("身份过期，请重新登录");
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                // Any other failure shows the server message and closes this screen.
                UIUtils.showToast(response.getDes());
                finish();
            }
        } else if (id == 5) {
            if (response.getCode() == 200) {
                fileList = (List<FileMsg>) parseList(response.getData());
                fileinfo_layout.setAdapter(fileList);
                // An empty list leaves the attachment view's visibility as it was.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                    fileinfo_layout.setBackgorund();
                }
            } else {
                // isNotTwohundred runs first, and then the same 103 and other-code handling as the
                // detail branch follows.
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Returns null, so the requests carry no separate parameters; every value travels in the query
     * strings built by the URL methods.
     */
    protected String getParameter() {
        return null;
    }
}
