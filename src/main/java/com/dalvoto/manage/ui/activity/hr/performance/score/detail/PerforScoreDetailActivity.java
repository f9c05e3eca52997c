/*
 * Shows one employee's performance check: it reads a check id and mode flags from the launching
 * intent, requests the detail, and fills header, period, department and remark rows from the
 * parsed PerforScoreInfo. initView binds views, sets up four reusable selection rows and calls
 * getData. The id-1 response stores perforCheckInfo and runs initData, which picks row labels and
 * click targets from listType, the intent's type and the check state, and may start the id-5
 * attachment request. Child screens, including an optional appeal screen, are all started with
 * request code 210. onActivityResult then either reloads the detail or closes this screen with
 * RESULT_OK, depending on the returned type extra.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforScoreInfo;
import com.dalvoto.manage.ui.activity.hr.performance.score.ExamReteDetailActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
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
 * 员工考核成绩详情页面
 */
public class PerforScoreDetailActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Title-bar containers: the left one always closes the screen, while the right one is shown
     * only when initMenu runs.
     */
    private LinearLayout left_bar_ll, right_bar_ll;
    /**
     * Fields without private are assigned by the ViewBinder, which writes them directly, so they
     * must stay non-private and keep these names.
     */
    TextViewItemGroup interview_layout;
    ImageView button_menu;
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * Detail id from the intent extra checkId; it goes into the detail and send URLs, and into
     * child bundles in the states where the check itself, rather than an evaluation record, is
     * opened.
     */
    private String checkId = "";
    private String summary = "";
    /**
     * Null until the first successful id-1 response; initData does nothing while it is null, and
     * every listener it installs reads it.
     */
    private PerforScoreInfo perforCheckInfo = null;
    /**
     * Read once when the activity object is created, so a token saved later is not seen by getUrl
     * or getSendUrl; getAttachUrl reads the preference again instead.
     */
    private String token = SPUtils.getString("token", "");
    private TextView title_tv;
    private int index = 0;
    private String isHaveDone = SPUtils.getString("isHaveDone", "0");
    private String userId = SPUtils.getString("userId", "");
    private UsualDialogger dialog2 = null;

    //    自评明细布局
    private LinearLayout isself_eval_ll;
    private ImageView isself_iv;
    private TextView isself_eval_data_tv;
    private TextView isself_eval_tv;

    //评分明细布局
    private LinearLayout eval_ll;
    private TextView eval_data_tv;
    private ImageView eval_iv;
    private ImageView eval_right_iv;
    private TextView eval_tv;

    //考核进度布局
    private LinearLayout rate_ll;
    private ImageView rate_iv;
    private TextView rate_data_tv;
    private TextView rate_tv;
    private ImageView rate_right_iv;

    //发布布局
    private LinearLayout release_ll;
    private ImageView release_iv;
    private TextView release_data_tv;
    private TextView release_tv;
    LinearLayout layout_info;
    private String isScoreSelfEval;
    private String isSelfEval;
    private String listType;
    ImageView perfor_head_iv;


    TextView perfor_name_tv;
    TextView perfor_start_tv;
    TextViewDetailItemGroup title_layout;
    TextViewLeftRightDetailItemGroup year_layout;
    TextViewLeftRightDetailItemGroup cycle_layout;
    TextViewDetailItemGroup startime_layout;
    TextViewDetailItemGroup end_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup position_layout;
    TextViewContentDetailItemGroup des_layout;
    /**
     * Raw intent extra type; the role branches compare the same extra with "leader" and "my",
     * while the score-only branch and the appeal menu test it for "1".
     */
    private String type = "";
    private Class jumpToScorePage;
    private Class jumpToSelfEvaluationPage;
    /**
     * Set from the check info only when non-empty; getAttachUrl embeds it, so getAttachData must
     * run after that assignment.
     */
    private String attachId="";
    private FileInfoView  fileinfo_layout;
    /**
     * Replaced as a whole by each successful attachment response, not appended to.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_staff_score_detail;
    }


    @Override
    protected void initView() {
        // Must run first: it fills interview_layout and the other bound fields, and
        // interview_layout is used a few lines below.
        ButterKnife.bind(this);


        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        // Routes the left bar to onClick, whose left_bar_ll case finishes the activity.
        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras must be non-null, so the screen expects to be started with a bundle. listType
        // may be absent and then stays null, which selects the score-only view in initData.
        checkId = intent.getExtras().getString("checkId");
        type = intent.getExtras().getString("type");
        summary = intent.getExtras().getString("summary");
        listType = getIntent().getStringExtra("listType");
//自评明细布局
        isself_eval_ll = (LinearLayout) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_ll);
        // This listener goes to onClick, which has no case for these rows. initData later replaces
        // the self and scoring rows' listeners, and the progress row's only for listType "0" or
        // "1".
        isself_eval_ll.setOnClickListener(this);
        isself_eval_tv = (TextView) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_tv);
        isself_eval_tv.setText("自评明细");
        isself_iv = (ImageView) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_iv);
        isself_iv.setImageResource(R.mipmap.jixiao1);
        // A transparent filter in ImageView's default SRC_ATOP mode leaves the icon's own colors
        // showing.
        isself_iv.setColorFilter(getResources().getColor(R.color.transparent));
        isself_eval_data_tv = (TextView) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_right_tv);
        // Empty hints keep the right-hand value blank until initData writes scores, which happens
        // only in the score-only branch.
        isself_eval_data_tv.setHint("");
        interview_layout.setVisibility(View.GONE);

//评分明细布局
        eval_ll = (LinearLayout) findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_ll);
        eval_ll.setOnClickListener(this);
        eval_tv = (TextView) findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_tv);
        eval_tv.setText("评分明细");
        eval_iv = (ImageView) findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_iv);
        eval_right_iv = (ImageView) findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_right_iv);
        eval_iv.setImageResource(R.mipmap.jixiao2);
        eval_iv.setColorFilter(getResources().getColor(R.color.transparent));
        eval_data_tv = (TextView) findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_right_tv);
        eval_data_tv.setHint("");
//考核进度布局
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

//发布明细布局
        release_ll = (LinearLayout) findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_ll);
        release_ll.setOnClickListener(this);
        release_tv = (TextView) findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_tv);
        release_tv.setText("发布");
        release_iv = (ImageView) findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_iv);
        release_iv.setImageResource(R.mipmap.jixiao4);
        release_iv.setColorFilter(getResources().getColor(R.color.transparent));
        release_data_tv = (TextView) findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_right_tv);
        release_data_tv.setHint("");
        // The release row stays hidden; nothing in this class makes it visible again.
        release_ll.setVisibility(View.GONE);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        // Starts the detail request; the screen is filled only when its id-1 response reaches
        // onResponse.
        getData();
    }


    public void initData() {
        // Runs after every successful detail response, including reloads from onActivityResult, so
        // each setter here overwrites earlier values and listeners are installed again.
        if(perforCheckInfo!=null){
            // An empty or missing picture path leaves the layout's default head image in place.
            if(perforCheckInfo.getPicturePath()!=null&&!perforCheckInfo.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(this,perforCheckInfo.getPicturePath(),perfor_head_iv,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
            }
            perfor_name_tv.setText("被考核人:"+perforCheckInfo.getBcheckEmplName());
            perfor_start_tv.setText("移动电话:"+perforCheckInfo.getMobilePhone());

            title_layout.setRightText(perforCheckInfo.getTitle());
            year_layout.setOneRightText(perforCheckInfo.getYears());


            // Cycle "0" shows the month, so months 7 gives "7月". Cycle "1" shows a quarter and
            // relabels the left text, so months 3 gives "第3季度" under "季度:". Any other or empty
            // cycle only blanks the second left label and leaves the second right text unchanged.
            if (!TextUtils.isEmpty(perforCheckInfo.getCheckCycle()) && perforCheckInfo.getCheckCycle().equals("0")) {
                year_layout.setTwoRightText(perforCheckInfo.getMonths()+"月");
            } else if (!TextUtils.isEmpty(perforCheckInfo.getCheckCycle()) && perforCheckInfo.getCheckCycle().equals("1")) {
                year_layout.setTwoRightText("第"+perforCheckInfo.getMonths()+"季度");
                year_layout.setTwoLeftText("季度:");
            } else {
                year_layout.setTwoLeftText("");
            }
            cycle_layout.setOneRightText(perforCheckInfo.getCheckCycleText());
            cycle_layout.setTwoRightText(perforCheckInfo.getIsSelfEvalText());
            startime_layout.setRightText(perforCheckInfo.getCheckStartTime());
            end_layout.setRightText(perforCheckInfo.getCheckEndTime());

            dept_layout.setRightText(perforCheckInfo.getDepartName());
            position_layout.setRightText(perforCheckInfo. getPositionName());

            des_layout.setContentText(this, perforCheckInfo.getRemark());
            // isSelfEval "0" shows the self row and "1" hides it; any other value leaves its
            // visibility as it was. The leader branches below hide it again regardless.
            if (perforCheckInfo.getIsSelfEval().equals("0")) {
                isself_eval_ll.setVisibility(View.VISIBLE);
            }else if(perforCheckInfo.getIsSelfEval().equals("1")) {
                isself_eval_ll.setVisibility(View.GONE);
            }
            // No attachment request is made for an empty id.
            if(!perforCheckInfo.getAttachId().equals(""))
            {
                this.attachId=perforCheckInfo.getAttachId();
                getAttachData();

            }
            // Tapping the title value opens another detail screen keyed by the check's own id,
            // without a result code.
            title_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle=new Bundle();
                    bundle.putString("checkId",perforCheckInfo.getCheckID());
                    startActivity(StaffPerforScoreDetailActivity.class,bundle);
                }
            });


            // listType "0" and "1" choose labels and targets by viewer role ("leader" or "my") and
            // by check state. Any other listType, including null, gives the score-only view in the
            // final else.
            if ((listType != null) && (listType.equals("0"))) {

                // Leaders see only the scoring row: state 2 or 3 labels it for scoring and state 4
                // for viewing details. Other states keep the label from initView.
                if ((getIntent().getExtras().getString("type").equals("leader"))) {
                    isself_eval_ll.setVisibility(View.GONE);
                    eval_ll.setVisibility(View.VISIBLE);
                    if (perforCheckInfo.getCheckState().equals("2") || perforCheckInfo.getCheckState().equals("3")) {
                        eval_tv.setText("评分");

                    } else if (perforCheckInfo.getCheckState().equals("4")) {
                        eval_tv.setText("评分详情");
                    }
                } else if ((getIntent().getExtras().getString("type").equals("my"))) {

                    // The employee sees only the self row: state 2 labels it for self-evaluation
                    // and state 3 for viewing details.
                    if (perforCheckInfo.getCheckState().equals("2")) {
                        isself_eval_tv.setText("自评"
                        );
                    } else if (perforCheckInfo.getCheckState().equals("3")) {
                        isself_eval_tv.setText("自评详情");
                    }
                    eval_ll.setVisibility(View.GONE);

                }
                // The progress row opens the rate screen with the same checkId and listType and
                // the viewer role copied through. Code 210 brings any result back to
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
                        startActivityForResult(ExamReteDetailActivity.class, 210, bundle);
                    }
                });

                title_tv.setText("考核详情");
            } else if ((listType != null) && (listType.equals("1"))) {
                // Same as listType "0", except that for the "my" role state 4 is also labelled as
                // self-evaluation details.
                if ((getIntent().getExtras().getString("type").equals("leader"))) {
                    isself_eval_ll.setVisibility(View.GONE);
                    eval_ll.setVisibility(View.VISIBLE);
                    if (perforCheckInfo.getCheckState().equals("4")) {
                        eval_tv.setText("评分详情");
                    } else if (perforCheckInfo.getCheckState().equals("2") || perforCheckInfo.getCheckState().equals("3")) {
                        eval_tv.setText("评分");

                    }
                } else if ((getIntent().getExtras().getString("type").equals("my"))) {
                    if (perforCheckInfo.getCheckState().equals("2")) {
                        isself_eval_tv.setText("自评"
                        );
                    } else if (perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")) {
                        isself_eval_tv.setText("自评详情");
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
                        startActivityForResult(ExamReteDetailActivity.class, 210, bundle);
                    }
                });

                title_tv.setText("考核详情");

            } else {
                // Score-only view: attachments are hidden, and the three rows show self score,
                // leader score and total with a "分" suffix, so score 85 becomes "85分".
                fileinfo_layout.setVisibility(View.GONE);

                // These state labels are replaced by the fixed labels set a few lines below.
                if (perforCheckInfo.getCheckState().equals("2")) {
                    isself_eval_tv.setText("自评"
                    );
                } else if (perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")) {
                    isself_eval_tv.setText("自评详情");
                }
                eval_ll.setVisibility(View.VISIBLE);

                if (perforCheckInfo.getCheckState().equals("3")) {
                    eval_tv.setText("评分");

                } else if (perforCheckInfo.getCheckState().equals("4")) {
                    eval_tv.setText("评分详情");
                }
                title_tv.setText("员工成绩详情");
                rate_tv.setText("考核成绩");
                // The total row has no arrow, and in this branch it keeps the initView listener,
                // so tapping it does nothing.
                rate_right_iv.setVisibility(View.GONE);
                isself_eval_tv.setText("自评得分");
                eval_tv.setText("领导评分");
                isself_eval_data_tv.setText(perforCheckInfo.getEvaluateScore() + "分");
                eval_data_tv.setText(perforCheckInfo.getLeaderScore() + "分");
                rate_data_tv.setText(perforCheckInfo.getScore() + "分");
                // type "1" makes the leader score read-only by disabling the row and hiding its
                // arrow; any other value explicitly re-enables it and shows the arrow.
                if(type!=null&&type.equals("1")){
                    eval_right_iv.setVisibility(View.GONE);
                    eval_ll.setEnabled(false);
                }
                else {
                    eval_ll.setEnabled(true);

                    eval_right_iv.setVisibility(View.VISIBLE);

                }
            }
            // The info block is made visible here, after its rows are filled.
            layout_info.setVisibility(View.VISIBLE);
            // Scoring row target. State 3 opens the leader edit screen with the check id and type
            // "2", adding checkLeaderEvaluateID when it is non-empty. State 4 opens the read-only
            // detail with the evaluation id passed as checkId and type "1". Other states open
            // nothing, and both roles behave alike.
            eval_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("isSelfEval", isSelfEval);
                    if ((listType != null) && (listType.equals("0"))) {
                        if ((getIntent().getExtras().getString("type").equals("leader"))) {
                            if (perforCheckInfo.getCheckState().equals("3")) {
                                bundle.putString("checkId", checkId);
                                bundle.putString("type", "2");
                                if (!perforCheckInfo.getCheckLeaderEvaluateID().equals("")){
                                    bundle.putString("checkLeaderEvaluateID", perforCheckInfo.getCheckLeaderEvaluateID());

                                }

                                startActivityForResult(LeaderPerforScoreEdit.class, 210, bundle);
                            } else if (perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("type", "1");

                                bundle.putString("checkId", perforCheckInfo.getCheckLeaderEvaluateID());
                                startActivityForResult(PerforScoreDetail.class, 210, bundle);
                            }
                        } else if ((getIntent().getExtras().getString("type").equals("my"))) {
                            if (perforCheckInfo.getCheckState().equals("3")) {
                                bundle.putString("type", "2");

                                bundle.putString("checkId", checkId);
                                if (!perforCheckInfo.getCheckLeaderEvaluateID().equals("")){
                                    bundle.putString("checkLeaderEvaluateID", perforCheckInfo.getCheckLeaderEvaluateID());

                                }
                                startActivityForResult(LeaderPerforScoreEdit.class, 210, bundle);
                            } else if (perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("type", "1");

                                bundle.putString("checkId", perforCheckInfo.getCheckLeaderEvaluateID());

                                startActivityForResult(PerforScoreDetail.class, 210, bundle);
                            }
                        }
                    } else if ((listType != null) && (listType.equals("1"))) {
                        if ((getIntent().getExtras().getString("type").equals("leader"))) {

                            if (perforCheckInfo.getCheckState().equals("3")) {
                                bundle.putString("type", "2");
                                bundle.putString("checkId", checkId);
                                if (!perforCheckInfo.getCheckLeaderEvaluateID().equals("")){
                                    bundle.putString("checkLeaderEvaluateID", perforCheckInfo.getCheckLeaderEvaluateID());

                                }
                                startActivityForResult(LeaderPerforScoreEdit.class, 210, bundle);
                            } else if (perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("type", "1");

                                bundle.putString("checkId", perforCheckInfo.getCheckLeaderEvaluateID());
                                startActivityForResult(PerforScoreDetail.class, 210, bundle);
                            }
                        } else if ((getIntent().getExtras().getString("type").equals("my"))) {
                            if (perforCheckInfo.getCheckState().equals("3")) {
                                bundle.putString("type", "2");

                                bundle.putString("checkId", checkId);
                                if (!perforCheckInfo.getCheckLeaderEvaluateID().equals("")){
                                    bundle.putString("checkLeaderEvaluateID", perforCheckInfo.getCheckLeaderEvaluateID());

                                }
                                startActivityForResult(LeaderPerforScoreEdit.class, 210, bundle);
                            } else if (perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("type", "1");

                                bundle.putString("checkId", perforCheckInfo.getCheckLeaderEvaluateID());
                                startActivityForResult(PerforScoreDetail.class, 210, bundle);
                            }
                        }
                    } else {
                        // In the score-only view the row always opens the read-only leader
                        // evaluation, unless it was disabled above.
                        bundle.putString("checkId", perforCheckInfo.getCheckLeaderEvaluateID());
                        bundle.putString("type", "1");
                        startActivityForResult(PerforScoreDetail.class, 210, bundle);

                    }
                }
            });
            // Self row target. State 2 opens the self edit screen with the check id and type "1",
            // and the "my" role also passes checkSelfEvaluateID when it is non-empty. State 3 or 4
            // opens the read-only detail with the self evaluation id as checkId and type "0".
            isself_eval_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    if ((listType != null) && (listType.equals("0"))) {
                        if ((getIntent().getExtras().getString("type").equals("leader"))) {

                            if (perforCheckInfo.getCheckState().equals("2")) {
                                bundle.putString("checkId", checkId);
                                bundle.putString("type", "1");
                                startActivityForResult(PerforScoreEdit.class, 210, bundle);
                            } else if (perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("checkId", perforCheckInfo.getCheckSelfEvaluateID());
                                bundle.putString("type", "0");

                                startActivityForResult(PerforScoreDetail.class, 210, bundle);
                            }
                        } else if ((getIntent().getExtras().getString("type").equals("my"))) {

                            if (perforCheckInfo.getCheckState().equals("2")) {
                                bundle.putString("checkId", checkId);
                                bundle.putString("type", "1");
                                if (!perforCheckInfo.getCheckSelfEvaluateID().equals("")){
                                    bundle.putString("checkSelfEvaluateID", perforCheckInfo.getCheckSelfEvaluateID());

                                }                                startActivityForResult(PerforScoreEdit.class, 210, bundle);
                            } else if (perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("checkId", perforCheckInfo.getCheckSelfEvaluateID());
                                bundle.putString("type", "0");

                                startActivityForResult(PerforScoreDetail.class, 210, bundle);
                            }
                        }
                    } else if ((listType != null) && (listType.equals("1"))) {
                        if ((getIntent().getExtras().getString("type").equals("leader"))) {

                            if (perforCheckInfo.getCheckState().equals("2")) {
                                bundle.putString("checkId", checkId);
                                bundle.putString("type", "1");
                                startActivityForResult(PerforScoreEdit.class, 210, bundle);
                            } else if (perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("checkId", perforCheckInfo.getCheckSelfEvaluateID());
                                bundle.putString("type", "0");

                                startActivityForResult(PerforScoreDetail.class, 210, bundle);
                            }

                        } else if ((getIntent().getExtras().getString("type").equals("my"))) {

                            if (perforCheckInfo.getCheckState().equals("2")) {
                                bundle.putString("checkId", checkId);
                                bundle.putString("type", "1");
                                if (!perforCheckInfo.getCheckSelfEvaluateID().equals("")){
                                    bundle.putString("checkSelfEvaluateID", perforCheckInfo.getCheckSelfEvaluateID());

                                }
                                startActivityForResult(PerforScoreEdit.class, 210, bundle);
                            } else if (perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("checkId", perforCheckInfo.getCheckSelfEvaluateID());
                                bundle.putString("type", "0");

                                startActivityForResult(PerforScoreDetail.class, 210, bundle);
                            }
                        }
                    }
                    else {
                        // The score-only view always opens the self evaluation read-only, whatever
                        // the state.
                        bundle.putString("checkId", perforCheckInfo.getCheckSelfEvaluateID());
                        bundle.putString("type", "0");

                        startActivityForResult(PerforScoreDetail.class, 210, bundle);


                    }
                }
            });

            // This local copy shadows the field. The appeal menu is offered only when type is "1"
            // and the appeal count is "0", so a check that already has one appeal gets no menu.
            String type = this.type;
            if
                    (
                    type!=null&&type.equals("1")&&perforCheckInfo.getEmplScoreAppealCount().equals("0"))
            {
                initMenu();

            }
        }
    }

    /**
     * Shows the right bar and builds a one-item popup; because initData can run again on reload, a
     * new popup replaces the old one each time the condition holds.
     */
    private void initMenu() {


        right_bar_ll.setOnClickListener(this);

        right_bar_ll.setVisibility(View.VISIBLE);
        button_menu.setVisibility(View.VISIBLE);
        List<String> menulist = new ArrayList<String>();
        menulist.add("申诉");

        popupMenuWindow = new PopMenuMoreUtil(
                this, menulist);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,

                                    long itemId) {

                popupMenuWindow.dismiss();


                Intent intent=new Intent();
                // Matches the item by its text, so this label and the one added to menulist must
                // stay identical.
                if(parent.getItemAtPosition(position).equals("申诉")){

                    intent.setClass(PerforScoreDetailActivity.this,EmplExamineScoreAppealAddActivity.class);
                    // The whole check info is passed to the appeal screen, whose result also comes
                    // back under code 210.
                    intent.putExtra("perforCheckInfo", perforCheckInfo);
                    startActivityForResult(intent, 210);

                }


            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All child screens use 210, and resultCode -1 is RESULT_OK. A returned type "0" reloads
        // the detail, and "1" passes RESULT_OK to this screen's caller and closes it. Any other or
        // missing type does nothing.
        if (210 == requestCode) {

            if (resultCode == -1) {

                if (data.hasExtra("type") && data.getStringExtra("type") != null && data.getStringExtra("type").equals("0"))

                    getData();

                else if (data.hasExtra("type") && data.getStringExtra("type") != null && data.getStringExtra("type").equals("1")
                        ) {
                    setResult(-1, new Intent());
                    finish();
                }
            }
        }

    }

    public void getAttachData() {
        // If checkUrl refuses the URL, no request is sent and the file list stays as it was.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }

    // Request id 5 routes the response to the attachment branch of onResponse.
    netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected List<?> parseList(final String data) {

        // Parses the response data into FIleMsgBean and returns its file list; the caller casts
        // the result to List<FileMsg>.
        FIleMsgBean chartBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);


        return chartBean.getFilelist();
    }
    protected String getAttachUrl() {

        String token = SPUtils.getString("token", "");

        // With token t and attach id 7 this yields LOOKATTACH_URL + "?token=t&attachId=7".
        return HttpManager.LOOKATTACH_URL + "?" + "token=" + token + "&attachId=" + attachId;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // popupMenuWindow is non-null here, because only initMenu creates it, and that
                // same method is what routes this bar's clicks here.
                popupMenuWindow.show(v, 300);

                break;

            default:
                break;
        }
    }

    private void sendThisEval() {
        if (!netHelper.checkUrl(getSendUrl())) {
            return;
        }
        // Uses request id 1, the same id as getData, so its response goes through the detail
        // branch of onResponse and is parsed as PerforScoreInfo.
        index = 1;
        netHelper.getOrPostRequest(1, getSendUrl(), getParameter(), null);

    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1: a 200 response stores the info and runs initData.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Null adds no extra parameters; every value these requests send is in the URL query.
        return null;
    }

    protected String getUrl() {
        // With token t and checkId 12 this yields getEmplCheckScoreDetail +
        // "?token=t&emplCheckID=12", using the token read when the activity was created.
        return HttpManager.getEmplCheckScoreDetail + "?" + "token=" + token + "&emplCheckID=" + checkId;
    }

    protected String getSendUrl() {
        return HttpManager.SENDTHISPERFOR_URL + "?" + "token=" + token + "&checkId=" + checkId;
    }

    @Override
    protected void onResponse(final BaseResponse response, final int id) {
        // Base handling runs first, then the response is dispatched by the request id given to
        // getOrPostRequest.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A 200 replaces the stored info and redraws every row from it.
                    perforCheckInfo = response.getJsonToEntityClass(PerforScoreInfo.class, response);

                    initData();
                }
                // 身份失效，去登录
                else if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    // All activities are closed before the login screen opens, so Back cannot
                    // return to screens from the expired session.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other code shows the server message and closes the screen, since there
                    // is nothing to display.
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // An empty list still goes to the adapter but leaves the view's visibility
                    // unchanged; only a non-empty list makes it visible.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    if (fileList.size() >0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                        fileinfo_layout.setBackgorund();

                    }
                } else {
                    // A failed attachment load closes the whole screen, not just the file list.
                    // Code 103 also goes to login, after isNotTwohundred has run.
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


            default:
                break;
        }
    }

    @Override
    protected void onError(final Call call, final Exception e, final int id) {
        // Failures are left entirely to BaseActivity; this screen is not closed here.
        super.onError(call, e, id);
    }

    /**
     * 系统返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KEYCODE_BACK. Returning true after finish consumes the event, so the base handler
        // does not run for it.
        if (keyCode == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
