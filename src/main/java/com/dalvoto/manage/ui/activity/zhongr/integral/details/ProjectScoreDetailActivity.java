/*
 * Shows one project score evaluation and routes the user from it to scoring, progress and plan
 * screens. initView wires the views, reads checkId, type, summary and listType from the launching
 * intent, then calls getData, which sends request id 1. onResponse parses that reply into
 * perforCheckInfo and calls initData, which fills the rows and picks labels, visibility and click
 * targets from listType, the intent's type extra and the evaluate state. Child screens are started
 * with request code 210, and onActivityResult either reloads the detail or finishes with
 * RESULT_OK, depending on the type they return.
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
 * 项目成绩详情页
 */

public class ProjectScoreDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Mode selector read from the intent: "0" and "1" are list modes with a progress row and
     * role-dependent labels, and any other value, including null, selects the score summary branch
     * in initData.
     */
    private String listType;

    /**
     * Evaluation id sent as evaluateID by getUrl and forwarded to child screens; initView
     * overwrites this default with the intent value.
     */
    private String checkId = "";
    private String summary = "";
    /**
     * Null until the first successful id 1 reply; initData does nothing while it is null, and the
     * click handlers it installs read it when tapped.
     */
    private ProjectEvaluateBean perforCheckInfo = null;
    /**
     * These fields are package-private, unlike the private fields below, because the generated
     * ViewBinder in this package assigns them directly.
     */
    LinearLayout layout_info;
    TextView perfor_name_tv;
    ImageView perfor_head_iv;
    TextView perfor_start_tv;
    TextViewDetailItemGroup type_layout, project_type_layout, title_layout, zydf_layout, jczf_layout,
            jdname_layout, jcf_layout, project_num_layout, ydf_layout, zbdf_layout,
            time_layout, state_layout, project_state_layout;
    /**
     * Read once when the activity instance is created, so getUrl and getSendUrl keep this value
     * for the screen's lifetime, while getAttachUrl reads the stored token fresh on each call.
     */
    private String token = SPUtils.getString("token", "");
    private int index = 0;
    private TextView title_tv;
    ImageView button_menu;
    private String isHaveDone = SPUtils.getString("isHaveDone", "0");
    private String userId = SPUtils.getString("userId", "");
    private UsualDialogger dialog2 = null;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Raw intent "type" extra; in summary mode the value "1" makes the leader score row read-only.
     */
    private String type = "";
    private String isScoreSelfEval;
    private String isSelfEval;
    private String attachId = "";
    /**
     * Replaced as a whole by each successful id 5 reply.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private FileInfoView fileinfo_layout;
    private LinearLayout eval_ll;
    private TextView eval_tv, eval_data_tv;
    private LinearLayout isself_eval_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout left_bar_ll;
    private Class jumpToScorePage;//跳转到具体评分类
    private Class jumpToSelfEvaluationPage;//跳转到自评类
    private ImageView eval_iv, eval_right_iv, isself_iv;
    private ImageView rate_iv;
    private LinearLayout rate_ll;
    private TextView rate_tv, rate_data_tv;
    private ImageView rate_right_iv;
    private LinearLayout release_ll;
    private TextView release_tv, release_data_tv;
    private ImageView release_iv;
    private TextView isself_eval_tv, isself_eval_data_tv;

    /**
     * Dispatches replies by the request id given to getOrPostRequest: 1 is the evaluation detail,
     * 5 the attachment list. Code 200 means success, and 103 means an expired login, which closes
     * every activity through ActivityCollector and opens login. Any other code shows the server
     * message and closes this screen. Other ids only get the base handling.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // The bean is parsed from this response, then initData redraws every row, so a
                    // reload after a child screen replaces what was shown before.
                    perforCheckInfo = response.getJsonToEntityClass(ProjectEvaluateBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // parseList maps the data string through FIleMsgBean to its file list. The
                    // adapter is set even when the list is empty, but the view is only shown when
                    // at least one file came back.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    if (fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                        fileinfo_layout.setBackgorund();
                    }
                } else {
                    // The shared non-200 handling runs first, then the same expired-login versus
                    // other-error split as case 1.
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
                break;
        }
    }

    /**
     * Fills the screen from perforCheckInfo and installs per-mode click listeners on the title,
     * progress, leader and submitter rows, replacing the generic listener set in initView. Each
     * call re-sets every text and listener, so running it again after a reload overwrites rather
     * than adds handlers.
     */
    public void initData() {
        if (null != perforCheckInfo) {

            //头像
            if (perforCheckInfo.getPicturePath() != null && !perforCheckInfo.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, perforCheckInfo.getPicturePath(), perfor_head_iv,
                        R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

            //被考核人姓名
            perfor_name_tv.setText("被考核人:" + perforCheckInfo.getEmployeeName());
            //部门
            perfor_start_tv.setText("部门:" + perforCheckInfo.getDepartName());
            //积分类型
            type_layout.setRightText(perforCheckInfo.getPointsTypeName());
            //项目类型
            project_type_layout.setRightText(perforCheckInfo.getProjectTypeName());
            //项目名称
            title_layout.setRightText(perforCheckInfo.getProjectName());
            //基础总分
            zydf_layout.setRightText(perforCheckInfo.getTotalBaseScore());
            jczf_layout.setRightText(perforCheckInfo.getTotalYdScore());
            //阶段名称
            jdname_layout.setRightText(perforCheckInfo.getProjectStageName());
            //基础分
            jcf_layout.setRightText(perforCheckInfo.getBaseScore());
            //项目编号
            project_num_layout.setRightText(perforCheckInfo.getProjectStageValue());
            //验收分
            ydf_layout.setRightText(perforCheckInfo.getMeasurementScore());
            //占比
            zbdf_layout.setRightText(perforCheckInfo.getRatio());
            //考核月份
            time_layout.setRightText(perforCheckInfo.getCheckYearMonth());
            //完成情况
            state_layout.setRightText(perforCheckInfo.getCompleteSituation());
            //项目状态
            project_state_layout.setRightText(perforCheckInfo.getEvaluateStateText());

            // Tapping the project name opens the plan detail, keyed by the plan id rather than the
            // evaluation id.
            title_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", perforCheckInfo.getProjectPlanID());
                    startActivity(ProjectPlanDetail.class, bundle);
                }
            });

            if (listType != null && listType.equals("0")) {
                // The intent's type extra picks the viewer role: "leader" hides the submitter row
                // and shows the leader row, "my" hides the leader row, and any other value changes
                // neither. getExtras() is non-null here only because initView already dereferenced
                // it.
                if (getIntent().getExtras().getString("type").equals("leader")) {
                    isself_eval_ll.setVisibility(View.GONE);
                    eval_ll.setVisibility(View.VISIBLE);
                    // States "2" and "3" label the leader row as a plain score and state "4" as
                    // the leader score; any other state keeps the label from initView or an
                    // earlier call.
                    if (perforCheckInfo.getEvaluateState().equals("2") || perforCheckInfo.getEvaluateState().equals("3")) {
                        eval_tv.setText("评分");
                    } else if (perforCheckInfo.getEvaluateState().equals("4")) {
                        eval_tv.setText("领导评分");
                    }
                } else if (getIntent().getExtras().getString("type").equals("my")) {
                    if (perforCheckInfo.getEvaluateState().equals("2")) {
                        isself_eval_tv.setText("提报人评价");
                    } else if (perforCheckInfo.getEvaluateState().equals("3")) {
                        isself_eval_tv.setText("提报人评分");
                    }
                    eval_ll.setVisibility(View.GONE);
                }
                // The progress row opens the progress screen with request code 210, passing the
                // evaluation id, the list mode and the role, so its result comes back through
                // onActivityResult.
                rate_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("checkId", checkId);
                        bundle.putString("listType", listType);
                        if (getIntent().getExtras().getString("type").equals("leader")) {
                            bundle.putString("type", "leader");
                        } else if (getIntent().getExtras().getString("type").equals("my")) {
                            bundle.putString("type", "my");
                        }
                        //跳转考核进度详情页
                        startActivityForResult(ExamReteDetailActivity.class, 210, bundle);
                    }
                });
                title_tv.setText("考核详情");
            } else if (listType != null && listType.equals("1")) {
                if (getIntent().getExtras().getString("type").equals("leader")) {
                    isself_eval_ll.setVisibility(View.GONE);
                    eval_ll.setVisibility(View.VISIBLE);
                    if (perforCheckInfo.getEvaluateState().equals("4")) {
                        eval_tv.setText("领导评分");
                    } else if (perforCheckInfo.getEvaluateState().equals("2") || perforCheckInfo.getEvaluateState().equals("3")) {
                        eval_tv.setText("评分");
                    }
                } else if (getIntent().getExtras().getString("type").equals("my")) {
                    if (perforCheckInfo.getEvaluateState().equals("2")) {
                        isself_eval_tv.setText("提报人评价");
                    } else if (perforCheckInfo.getEvaluateState().equals("3") || perforCheckInfo.getEvaluateState().equals("4")) {
                        isself_eval_tv.setText("提报人评分");
                    }
                    eval_ll.setVisibility(View.GONE);
                }
                rate_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("checkId", checkId);
                        bundle.putString("listType", listType);
                        if (getIntent().getExtras().getString("type").equals("leader")) {
                            bundle.putString("type", "leader");
                        } else if (getIntent().getExtras().getString("type").equals("my")) {
                            bundle.putString("type", "my");
                        }
                        //跳转考核进度详情页
                        startActivityForResult(ExamReteDetailActivity.class, 210, bundle);
                    }
                });
                title_tv.setText("考核详情");
            } else {
                // In summary mode, attachments are hidden, the progress row is removed, and both
                // score rows show numbers with a suffix, e.g. a self score of 85 reads as "85分".
                fileinfo_layout.setVisibility(View.GONE);
                if (perforCheckInfo.getEvaluateState().equals("2")) {
                    isself_eval_tv.setText("提报人评价");
                } else if (perforCheckInfo.getEvaluateState().equals("3") || perforCheckInfo.getEvaluateState().equals("4")) {
                    isself_eval_tv.setText("提报人评分");
                }
                eval_ll.setVisibility(View.VISIBLE);
                if (perforCheckInfo.getEvaluateState().equals("3")) {
                    eval_tv.setText("评分");
                } else if (perforCheckInfo.getEvaluateState().equals("4")) {
                    eval_tv.setText("领导评分");
                }
                title_tv.setText("项目成绩详情");
                rate_tv.setText("考核成绩");
                rate_right_iv.setVisibility(View.GONE);
                // These fixed labels replace the state-dependent ones chosen just above, so in
                // this mode the row labels do not vary with evaluate state.
                isself_eval_tv.setText("提报人评分");
                eval_tv.setText("领导评分");
                isself_eval_data_tv.setText(perforCheckInfo.getSelfEvalScore() + "分");
                eval_data_tv.setText(perforCheckInfo.getLeaderEvalScore() + "分");
                rate_ll.setVisibility(View.GONE);
                // Type "1" makes the leader row read-only by hiding its arrow and disabling it;
                // any other type, including null, keeps it tappable.
                if (type != null && type.equals("1")) {
                    eval_right_iv.setVisibility(View.GONE);
                    eval_ll.setEnabled(false);
                } else {
                    eval_ll.setEnabled(true);
                    eval_right_iv.setVisibility(View.VISIBLE);
                }
            }
            // The info block is made visible here, only after every row has been filled.
            layout_info.setVisibility(View.VISIBLE);

            //领导评分
            eval_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("isSelfEval", isSelfEval);
                    if (listType != null && listType.equals("0")) {
                        if (getIntent().getExtras().getString("type").equals("leader")) {
                            if (perforCheckInfo.getEvaluateState().equals("3")) {
                                bundle.putString("checkId", checkId);
                                bundle.putString("type", "2");
                            } else if (perforCheckInfo.getEvaluateState().equals("4")) {
                                bundle.putString("type", "1");
                            }
                        } else if (getIntent().getExtras().getString("type").equals("my")) {
                            if (perforCheckInfo.getEvaluateState().equals("3")) {
                                bundle.putString("type", "2");
                                bundle.putString("checkId", checkId);
                            } else if (perforCheckInfo.getEvaluateState().equals("4")) {
                                bundle.putString("type", "1");
                            }
                        }
                    } else if (listType != null && listType.equals("1")) {
                        if (getIntent().getExtras().getString("type").equals("leader")) {
                            if (perforCheckInfo.getEvaluateState().equals("3")) {
                                bundle.putString("type", "2");
                                bundle.putString("checkId", checkId);
                            } else if (perforCheckInfo.getEvaluateState().equals("4")) {
                                bundle.putString("type", "1");
                            }
                        } else if (getIntent().getExtras().getString("type").equals("my")) {
                            if (perforCheckInfo.getEvaluateState().equals("3")) {
                                bundle.putString("type", "2");
                                bundle.putString("checkId", checkId);
                                startActivityForResult(ProjectPlanScoreDetail.class, 210, bundle);
                            } else if (perforCheckInfo.getEvaluateState().equals("4")) {
                                bundle.putString("type", "1");
                            }
                        }
                    } else {
                        bundle.putString("checkId", checkId);
                        bundle.putString("projectPlanStageID", perforCheckInfo.getProjectPlanStageID());
                        bundle.putString("projectStageID", perforCheckInfo.getProjectStageID());
                        bundle.putString("bEmplId", perforCheckInfo.getEmplID());
                        bundle.putString("type", "1");
                        startActivityForResult(LeaderProjectPlanScoreDetail.class, 210, bundle);
                    }
                }
            });

            //提报人评价跳转
            isself_eval_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    if (listType != null && listType.equals("0")) {
                        if (getIntent().getExtras().getString("type").equals("leader")) {
                            if (perforCheckInfo.getEvaluateState().equals("2")) {
                                bundle.putString("checkId", checkId);
                            } else if (perforCheckInfo.getEvaluateState().equals("3")) {

                            } else if (perforCheckInfo.getEvaluateState().equals("4")) {

                            }
                        } else if (getIntent().getExtras().getString("type").equals("my")) {
                            if (perforCheckInfo.getEvaluateState().equals("2")) {
                                bundle.putString("checkId", checkId);
                            } else if (perforCheckInfo.getEvaluateState().equals("3")) {

                            } else if (perforCheckInfo.getEvaluateState().equals("4")) {

                            }
                        }
                    } else if (listType != null && listType.equals("1")) {
                        if (getIntent().getExtras().getString("type").equals("leader")) {
                            if (perforCheckInfo.getEvaluateState().equals("2")) {
                                bundle.putString("checkId", checkId);
                            } else if (perforCheckInfo.getEvaluateState().equals("3")) {

                            } else if (perforCheckInfo.getEvaluateState().equals("4")) {

                            }
                        } else if (getIntent().getExtras().getString("type").equals("my")) {
                            if (perforCheckInfo.getEvaluateState().equals("2")) {
                                bundle.putString("checkId", checkId);
                                bundle.putString("type", "1");
                            } else if (perforCheckInfo.getEvaluateState().equals("3")) {

                            } else if (perforCheckInfo.getEvaluateState().equals("4")) {

                            }
                        }
                    } else {
                        bundle.putString("checkId", checkId);
                        bundle.putString("projectPlanStageID", perforCheckInfo.getProjectPlanStageID());
                        bundle.putString("projectStageID", perforCheckInfo.getProjectStageID());
                        bundle.putString("bEmplId", perforCheckInfo.getEmplID());
                        bundle.putString("type", "0");
                        startActivityForResult(ProjectPlanScoreDetail.class, 210, bundle);
                    }
                }
            });
        }
    }

    /**
     * Shows the right bar button and builds a popup menu with one appeal entry. Choosing it
     * dismisses the popup and opens the appeal form with the whole perforCheckInfo bean as an
     * extra, under request code 210.
     */
    private void initMenu() {
        right_bar_ll.setOnClickListener(ProjectScoreDetailActivity.this);
        right_bar_ll.setVisibility(View.VISIBLE);
        button_menu.setVisibility(View.VISIBLE);
        List<String> list = new ArrayList<>();
        list.add("申诉");
        popupMenuWindow = new PopMenuMoreUtil(ProjectScoreDetailActivity.this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                // Matches by item text, so renaming the entry added above also requires changing
                // this comparison.
                if (parent.getItemAtPosition(position).equals("申诉")) {
                    intent.setClass(ProjectScoreDetailActivity.this, EmplExamineScoreAppealAddActivity.class);
                    intent.putExtra("perforCheckInfo", perforCheckInfo);
                    startActivityForResult(intent, 210);
                }
            }
        });
    }

    /**
     * Every child screen here is started with request code 210. A returned type "0" reloads
     * through getData, and the reply ends in initData. Type "1" passes RESULT_OK up to this
     * screen's caller and closes it. Any other type, or a result other than RESULT_OK, changes
     * nothing. With RESULT_OK, the result intent must be non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode && RESULT_OK == resultCode) {
            if (data.hasExtra("type") && data.getStringExtra("type") != null && data.getStringExtra("type").equals("0")) {
                getData();
            } else if (data.hasExtra("type") && data.getStringExtra("type") != null && data.getStringExtra("type").equals("1")) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * ButterKnife.bind runs first so the generated binder fills the package-private view fields
     * that initData later uses.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        // Requires the launching intent to carry extras; checkId, type and summary that are absent
        // become null here, replacing the field defaults.
        checkId = intent.getExtras().getString("checkId");
        type = intent.getExtras().getString("type");
        summary = intent.getExtras().getString("summary");
        listType = getIntent().getStringExtra("listType");

        // The four selection rows reuse one included layout, so each child is found inside its own
        // include container by the shared common_select ids; a lookup from the activity root would
        // return the first include's views.
        isself_eval_ll = (LinearLayout) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_ll);
        // Until initData replaces these listeners, taps on the rows reach onClick, which handles
        // only the two title bar ids.
        isself_eval_ll.setOnClickListener(this);
        isself_eval_tv = (TextView) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_tv);
        isself_eval_tv.setText("提报人评分");
        isself_iv = (ImageView) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_iv);
        isself_iv.setImageResource(R.mipmap.jixiao1);
        isself_iv.setColorFilter(getResources().getColor(R.color.transparent));
        isself_eval_data_tv = (TextView) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_right_tv);
        isself_eval_data_tv.setHint("");

        eval_ll = (LinearLayout) findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_ll);
        eval_ll.setOnClickListener(this);
        eval_tv = (TextView) findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_tv);
        eval_tv.setText("领导评分");
        eval_iv = (ImageView) findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_iv);
        eval_right_iv = (ImageView) findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_right_iv);
        eval_iv.setImageResource(R.mipmap.jixiao2);
        eval_iv.setColorFilter(getResources().getColor(R.color.transparent));
        eval_data_tv = (TextView) findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_right_tv);
        eval_data_tv.setHint("");

        rate_ll = (LinearLayout) findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_ll);
        rate_ll.setOnClickListener(this);
        rate_tv = (TextView) findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_tv);
        rate_tv.setText("考核进度");
        rate_iv = (ImageView) findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_iv);
        rate_iv.setImageResource(R.mipmap.jixiao3);
        rate_right_iv = (ImageView) findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_right_iv);
        rate_iv.setColorFilter(getResources().getColor(R.color.transparent));
        rate_data_tv = (TextView) findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_right_tv);
        rate_data_tv.setHint("");

        release_ll = (LinearLayout) findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_ll);
        release_ll.setOnClickListener(this);
        release_tv = (TextView) findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_tv);
        release_tv.setText("发布");
        release_iv = (ImageView) findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_iv);
        release_iv.setImageResource(R.mipmap.jixiao4);
        release_iv.setColorFilter(getResources().getColor(R.color.transparent));
        release_data_tv = (TextView) findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_right_tv);
        release_data_tv.setHint("");
        // The release row is set up like the others but is kept hidden on this screen.
        release_ll.setVisibility(View.GONE);

        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);

        /** 网络请求获取考核评分详情 **/
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_score_detail;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    //获取附件
    public void getAttachData() {
        // When checkUrl rejects the URL, nothing is sent and no id 5 reply arrives.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected List<?> parseList(String repo) {
        // Expects the data string to be FIleMsgBean JSON and returns that bean's file list.
        return GsonTools.changeGsonToBean(repo, FIleMsgBean.class).getFilelist();
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // For a stored token "t1" and attachId "9", this gives LOOKATTACH_URL +
        // "?token=t1&attachId=9"; both values are concatenated as given.
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    protected String getParameter() {
        // Every request on this screen passes these null parameters, so all inputs travel in the
        // query strings built by the URL methods.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // popupMenuWindow is assigned only in initMenu, so that must have run before a
                // right bar tap reaches this branch.
                popupMenuWindow.show(v, 300);
                break;
        }
    }

    private void sendThisEval() {
        if (!netHelper.checkUrl(getSendUrl())) {
            return;
        }
        // Uses request id 1, the same as getData, so its reply is handled by the detail branch of
        // onResponse and parsed as ProjectEvaluateBean.
        index = 1;
        netHelper.getOrPostRequest(1, getSendUrl(), getParameter(), null);
    }

    //调用接口
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // The reply arrives in onResponse under id 1, which parses it and calls initData.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // For checkId "42", this yields getProjectPlanScoreDetail + "?token=" + token +
        // "&evaluateID=42"; the query key here is evaluateID, while getSendUrl names the same id
        // checkId.
        return HttpManager.getProjectPlanScoreDetail + "?token=" + token + "&evaluateID=" + checkId;
    }

    protected String getSendUrl() {
        return HttpManager.SENDTHISPERFOR_URL + "?token=" + token + "&checkId=" + checkId;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen without setting a result, so a caller that started it for
        // a result gets RESULT_CANCELED. Returning true consumes the event; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
