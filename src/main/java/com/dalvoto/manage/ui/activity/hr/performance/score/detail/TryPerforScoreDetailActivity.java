/*
 * Shows one person's performance-check detail and routes the user to self-evaluation, leader
 * scoring, progress and appeal screens. initView reads the intent extras, wires the shared row
 * views and calls getData. getData requests the detail under request id 1, and onResponse parses
 * it into perforCheckInfo and calls initData. initData fills the views, may fetch attachments
 * under id 5, and installs click handlers that pick the next screen from listType, the intent's
 * "type" extra and the check state. Child screens start with request code 210; on return,
 * onActivityResult either reloads the detail or finishes with RESULT_OK.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.appeal.edit.EmplExamineScoreAppealAddActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforScoreInfo;
import com.dalvoto.manage.ui.activity.hr.performance.score.TryExamReteDetailActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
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
 * 个人考核表明细
 */
public class TryPerforScoreDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Comes from the intent in initView, is sent in the detail and send URLs, and is passed to the
     * progress and edit screens under "checkId".
     */
    private String checkId = "";
    private String summary = "";//自评摘要

    /**
     * Stays null until an id-1 response arrives with code 200. initData does nothing while it is
     * null, and every click handler that initData installs reads it.
     */
    private PerforScoreInfo perforCheckInfo = null;

    /**
     * Read once when the activity object is created, and used by getUrl and getSendUrl;
     * getAttachUrl reads the stored token again on each call instead.
     */
    private String token = SPUtils.getString("token","");//口令

    private TextView title_tv;
    private LinearLayout left_bar_ll;

    //公共控件
    @BindView(R.id.layout_info)
    LinearLayout layout_info;//个人简单信息

    @BindView(R.id.perfor_name_tv)
    TextView perfor_name_tv;//姓名

    @BindView(R.id.perfor_head_iv)
    ImageView perfor_head_iv;//头像

    @BindView(R.id.perfor_start_tv)
    TextView perfor_start_tv;//移动电话

    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;//本期考核评分表类型

    @BindView(R.id.year_layout)
    TextViewLeftRightDetailItemGroup year_layout;//年

    @BindView(R.id.cycle_layout)
    TextViewLeftRightDetailItemGroup cycle_layout;//考核周期

    @BindView(R.id.startime_layout)
    TextViewDetailItemGroup startime_layout;//开始时间

    @BindView(R.id.end_layout)
    TextViewDetailItemGroup end_layout;//结束时间

    @BindView(R.id.dept_layout)
    TextViewDetailItemGroup dept_layout;//部门

    @BindView(R.id.position_layout)
    TextViewDetailItemGroup position_layout;//职位

    @BindView(R.id.des_layout)
    TextViewContentDetailItemGroup des_layout;//说明

    private LinearLayout isself_eval_ll;//是否进行自评
    private ImageView isself_iv;
    private TextView isself_eval_tv, isself_eval_data_tv;
    /**
     * isSelfEval is forwarded under the "isSelfEval" key whenever the evaluation row is clicked.
     */
    private String isSelfEval, isScoreSelfEval;

    private FileInfoView fileinfo_layout;

    private LinearLayout rate_ll;//考核进度
    private TextView rate_tv, rate_data_tv;
    private ImageView rate_right_iv, rate_iv;
    private LinearLayout eval_ll;//评分
    private TextView eval_tv, eval_data_tv;
    private ImageView eval_right_iv, eval_iv;
    private LinearLayout release_ll;//发布
    private TextView release_tv, release_data_tv;
    private ImageView release_iv;

    private int index = 0;
    private String isHaveDone = SPUtils.getString("isHaveDone", "0");//个人考核是否点击完成

    private String userId = SPUtils.getString("userId", "");//当前登录人员id

    private UsualDialogger dialog2 = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_staff_score_detail;
    }

    /**
     * Holds the intent's "type" extra. In the score-summary mode of initData, "1" hides the
     * evaluation arrow, and together with an appeal count of "0" it enables the appeal menu. The
     * click handlers instead re-read the extra from the intent and compare it with "leader" and
     * "my".
     */
    private String type = "";

    private Class jumpToScorePage;//跳转到评分表单页面
    private Class jumpToSelfEvaluationPage;//跳转到自评页面
    private String attachId = "";

    /**
     * Replaced by the parsed list on each successful id-5 response.
     */
    private List<FileMsg> fileList = new ArrayList<FileMsg>();

    @Override
    protected void initView() {
        // This must run before any @BindView field is used; initData and initMenu depend on those
        // fields being filled.
        ButterKnife.bind(this);
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("考核详情");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        // The right bar is only looked up here; initMenu is what shows it and attaches the click
        // listener.
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        // getExtras() must return a bundle here. Any key that is missing yields null; a null
        // listType later sends initData into its third, score-summary mode.
        checkId = intent.getExtras().getString("checkId");
        type = intent.getExtras().getString("type");
        summary = intent.getExtras().getString("summary");
        listType = getIntent().getStringExtra("listType");

        // The four rows reuse one item layout, so each view is found in two steps: first the row's
        // container by its own id, then the shared common_select_* id inside it. A direct
        // activity-level lookup of the shared id would return only the first matching view.
        isself_eval_ll = (LinearLayout) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_ll);
        // This listener is replaced once initData runs. Until then a click reaches onClick, whose
        // switch has no case for this id, so nothing happens.
        isself_eval_ll.setOnClickListener(this);

        isself_eval_tv = (TextView) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_tv);
        isself_eval_tv.setText("自评明细");
        isself_iv = (ImageView) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_iv);
        isself_iv.setImageResource(R.mipmap.jixiao1);
        // setColorFilter(int) applies the color in SRC_ATOP mode, and a fully transparent color
        // leaves the icon's pixels as drawn.
        isself_iv.setColorFilter(getResources().getColor(R.color.transparent));

        isself_eval_data_tv = (TextView) findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_right_tv);
        // An empty hint keeps the right-hand text blank until initData writes a score into it; the
        // same is done for each row below.
        isself_eval_data_tv.setHint("");

        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);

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

        //不用发布
        release_ll = (LinearLayout) findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_ll);
        release_ll.setOnClickListener(this);

        release_tv = (TextView) findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_tv);
        release_tv.setText("发布");
        release_iv = (ImageView) findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_iv);
        release_iv.setImageResource(R.mipmap.jixiao4);
        release_iv.setColorFilter(getResources().getColor(R.color.transparent));
        release_data_tv = (TextView) findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_right_tv);
        release_data_tv.setHint("");

        // The release row is fully set up but hidden, and nothing in this class makes it visible
        // again.
        release_ll.setVisibility(View.GONE);

        // The rest of the screen is filled only when the detail response arrives.
        getData();
    }

    /**
     * Fills the screen from perforCheckInfo and installs the row click handlers. It runs after
     * every successful id-1 response, so a reload triggered from onActivityResult rewrites all
     * texts and replaces the listeners. It has no effect while perforCheckInfo is null.
     */
    public void initData() {
        if (perforCheckInfo != null) {
            // The avatar is loaded only for a non-empty path; otherwise perfor_head_iv keeps the
            // image it already has.
            if (perforCheckInfo.getPicturePath() != null && !perforCheckInfo.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, perforCheckInfo.getPicturePath(), perfor_head_iv, R.mipmap.head_img_icon,
                        R.mipmap.head_img_icon);
            }
            perfor_name_tv.setText("被考核人:" + perforCheckInfo.getBcheckEmplName());
            perfor_start_tv.setText("移动电话:" + perforCheckInfo.getMobilePhone());

            title_layout.setRightText(perforCheckInfo.getTitle());
            year_layout.setOneRightText(perforCheckInfo.getYears());

            // A cycle of "0" shows the month, for example months "3" gives "3月". A cycle of "1"
            // shows the quarter and relabels the left side, so months "2" gives "第2季度". Any other
            // value blanks the second left label and leaves its right text unset.
            if (!TextUtils.isEmpty(perforCheckInfo.getCheckCycle()) && perforCheckInfo.getCheckCycle().equals("0")){
                year_layout.setTwoRightText(perforCheckInfo.getMonths()+"月");
            }else if (!TextUtils.isEmpty(perforCheckInfo.getCheckCycle()) && perforCheckInfo.getCheckCycle().equals("1")){
                year_layout.setTwoRightText("第"+perforCheckInfo.getMonths()+"季度");
                year_layout.setTwoLeftText("季度:");
            }else {
                year_layout.setTwoLeftText("");
            }

            cycle_layout.setOneRightText(perforCheckInfo.getCheckCycleText());
            cycle_layout.setTwoRightText(perforCheckInfo.getIsSelfEvalText());

            startime_layout.setRightText(perforCheckInfo.getCheckStartTime());
            end_layout.setRightText(perforCheckInfo.getCheckEndTime());

            dept_layout.setRightText(perforCheckInfo.getDepartName());
            position_layout.setRightText(perforCheckInfo.getPositionName());

            des_layout.setContentText(this, perforCheckInfo.getRemark());

            // "0" shows the self-evaluation row and "1" hides it; any other value leaves the row's
            // visibility unchanged.
            if (perforCheckInfo.getIsSelfEval().equals("0")) {
                isself_eval_ll.setVisibility(View.VISIBLE);
            } else if (perforCheckInfo.getIsSelfEval().equals("1")) {
                isself_eval_ll.setVisibility(View.GONE);
            }

            // attachId is stored before the request because getAttachUrl reads the field. An empty
            // id skips the attachment request, so the file view stays as it was.
            if (!perforCheckInfo.getAttachId().equals("")){
                attachId = perforCheckInfo.getAttachId();

                //获取附件

                getAttachData();
            }


            // Tapping the title value opens the staff score detail screen for this check id.
            title_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("checkId", perforCheckInfo.getCheckID());
                    startActivity(TryStaffPerforScoreDetailActivity.class, bundle);
                }
            });

            // listType selects one of three modes: "0", "1", and anything else including null. In
            // the first two, a "leader" type shows the evaluation row, labelled by state: 2 or 3
            // gives scoring and 4 gives score details. A "my" type hides the evaluation row and
            // labels the self row instead.
            if (listType != null && listType.equals("0")) {//下级或我的 考核详情
                if (getIntent().getExtras().getString("type").equals("leader")) {
                    eval_ll.setVisibility(View.VISIBLE);
                    if (perforCheckInfo.getCheckState().equals("2") || perforCheckInfo.getCheckState().equals("3")) {//未评分 下级已经自评完成时 领导可进入评分,
                        eval_tv.setText("评分");
                    } else if (perforCheckInfo.getCheckState().equals("4")) {
                        eval_tv.setText("评分详情");
                    }
                } else if (getIntent().getExtras().getString("type").equals("my")) {
                    // Unlike the "1" branch below, state "4" here does not relabel the self row,
                    // so it keeps the "自评明细" text set in initView.
                    if (perforCheckInfo.getCheckState().equals("2")) {
                        isself_eval_tv.setText("自评");
                    } else if (perforCheckInfo.getCheckState().equals("3")) {
                        isself_eval_tv.setText("自评详情");
                    }
                    eval_ll.setVisibility(View.GONE);
                }
                
                // Replaces the initView listener. It opens the progress screen with checkId and
                // listType, and copies type only when it is "leader" or "my".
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
                        startActivityForResult(TryExamReteDetailActivity.class, 210, bundle);
                    }
                });
            } else if (listType != null && listType.equals("1")) {//个人考核 下级
                if (getIntent().getExtras().getString("type").equals("leader")) {
                    eval_ll.setVisibility(View.VISIBLE);
                    if (perforCheckInfo.getCheckState().equals("4")) {
                        eval_tv.setText("评分详情");
                    } else if (perforCheckInfo.getCheckState().equals("2") || perforCheckInfo.getCheckState().equals("3")) {
                        eval_tv.setText("评分");
                    }
                } else if (getIntent().getExtras().getString("type").equals("my")) {
                    if (perforCheckInfo.getCheckState().equals("2")) {
                        isself_eval_tv.setText("自评");
                    } else if (perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")) {
                        isself_eval_tv.setText("自评详情");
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
                        startActivityForResult(TryExamReteDetailActivity.class, 210, bundle);
                    }
                });
            } else {
                // Score-summary mode. It retitles the screen and shows scores in place of
                // navigation, and the texts set at the end of this branch overwrite the
                // state-based labels chosen just above. The progress row keeps the listener from
                // initView here.
                if (perforCheckInfo.getCheckState().equals("2")) {
                    isself_eval_tv.setText("自评");//未进行自评 可进行自评
                } else if (perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")) {
                    isself_eval_tv.setText("自评详情");
                }
                eval_ll.setVisibility(View.VISIBLE);//未评分 领导可评分
                if (perforCheckInfo.getCheckState().equals("3")) {//3待评分 4 已评分
                    eval_tv.setText("评分");
                } else if (perforCheckInfo.getCheckState().equals("4")) {
                    eval_tv.setText("评分详情");
                }
                title_tv.setText("员工成绩详情");
                rate_tv.setText("考核成绩");
                rate_right_iv.setVisibility(View.GONE);
                isself_eval_tv.setText("自评得分");
                eval_tv.setText("领导评分");
                rate_tv.setText("考核成绩");
                rate_right_iv.setVisibility(View.GONE);
                // The evaluation and progress rows both show getScore, while the self row shows
                // getEvaluateScore; for example, a score of "85" is shown as "85分".
                isself_eval_data_tv.setText(perforCheckInfo.getEvaluateScore() + "分");
                eval_data_tv.setText(perforCheckInfo.getScore() + "分");
                rate_data_tv.setText(perforCheckInfo.getScore() + "分");
                if (type != null && type.equals("1")) {
                    eval_right_iv.setVisibility(View.GONE);
                } else {
                    eval_right_iv.setVisibility(View.VISIBLE);
                }
            }
            // In the "0" and "1" modes, both types act the same way. State 3 opens the leader
            // scoring editor with checkId and type "2", adding checkLeaderEvaluateID only when it
            // is non-empty. State 4 opens the score detail screen with type "1". Any other state
            // starts nothing. The summary mode always opens the detail screen.
            eval_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("isSelfEval", isSelfEval);
                    if (listType != null && listType.equals("0")) {
                        if (getIntent().getExtras().getString("type").equals("leader")) {
                            if (perforCheckInfo.getCheckState().equals("3")) {
                                bundle.putString("checkId", checkId);
                                bundle.putString("type", "2");
                                if (!perforCheckInfo.getCheckLeaderEvaluateID().equals("")) {
                                    bundle.putString("checkLeaderEvaluateID", perforCheckInfo.getCheckLeaderEvaluateID());
                                }
                                startActivityForResult(TryLeaderPerforScoreEdit.class, 210, bundle);//领导评分
                            } else if (perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("type", "1");
                                // This branch gives the detail page the leader evaluation id under
                                // the checkId key, as the "my" branch below does.
                                bundle.putString("checkId", perforCheckInfo.getCheckLeaderEvaluateID());
                                startActivityForResult(TryPerforScoreDetail.class, 210, bundle);//查看领导评分详情
                            }
                        } else if (getIntent().getExtras().getString("type").equals("my")) {
                            if (perforCheckInfo.getCheckState().equals("3")) {
                                bundle.putString("type", "2");
                                bundle.putString("checkId", checkId);
                                if (!perforCheckInfo.getCheckLeaderEvaluateID().equals("")) {
                                    bundle.putString("checkLeaderEvaluateID", perforCheckInfo.getCheckLeaderEvaluateID());
                                }
                                startActivityForResult(TryLeaderPerforScoreEdit.class, 210, bundle);//领导评分
                            } else if (perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("type", "1");
                                bundle.putString("checkId", perforCheckInfo.getCheckLeaderEvaluateID());
                                startActivityForResult(TryPerforScoreDetail.class, 210, bundle);//查看领导评分详情
                            }
                        }

                    } else if (listType != null && listType.equals("1")) {
                        if (getIntent().getExtras().getString("type").equals("leader")) {
                            if (perforCheckInfo.getCheckState().equals("3")) {
                                bundle.putString("type", "2");//领导评分
                                bundle.putString("checkId", checkId);
                                if (!perforCheckInfo.getCheckLeaderEvaluateID().equals("")) {
                                    bundle.putString("checkLeaderEvaluateID", perforCheckInfo.getCheckLeaderEvaluateID());
                                }
                                startActivityForResult(TryLeaderPerforScoreEdit.class, 210, bundle);//领导评分
                            } else if (perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("type", "1");
                                bundle.putString("checkId", perforCheckInfo.getCheckLeaderEvaluateID());
                                startActivityForResult(TryPerforScoreDetail.class, 210, bundle);//查看领导评分详情
                            }
                        } else if (getIntent().getExtras().getString("type").equals("my")) {
                            if (perforCheckInfo.getCheckState().equals("3")) {
                                bundle.putString("type", "2");
                                bundle.putString("checkId", checkId);
                                if (!perforCheckInfo.getCheckLeaderEvaluateID().equals("")) {
                                    bundle.putString("checkLeaderEvaluateID", perforCheckInfo.getCheckLeaderEvaluateID());
                                }
                                startActivityForResult(TryLeaderPerforScoreEdit.class, 210, bundle);//领导评分
                            } else if (perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("type", "1");
                                bundle.putString("checkId", perforCheckInfo.getCheckLeaderEvaluateID());
                                startActivityForResult(TryPerforScoreDetail.class, 210, bundle);//查看领导评分详情
                            }
                        }
                    } else {
                        bundle.putString("checkId", perforCheckInfo.getCheckLeaderEvaluateID());
                        bundle.putString("type", "1");
                        startActivityForResult(TryPerforScoreDetail.class, 210, bundle);
                    }
                }
            });
            // In the "0" and "1" modes, state 2 opens the self-evaluation editor with checkId and
            // type "1"; only the "my" branches also pass a non-empty checkSelfEvaluateID. States 3
            // and 4 open the detail screen with the self-evaluation id under "checkId" and type
            // "0". Any other state starts nothing.
            isself_eval_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    if (listType != null && listType.equals("0")) {
                        if (getIntent().getExtras().getString("type").equals("leader")) {
                            if (perforCheckInfo.getCheckState().equals("2")) {
                                bundle.putString("checkId", checkId);
                                bundle.putString("type", "1");
                                startActivityForResult(TryPerforScoreEdit.class, 210, bundle);
                            } else if (perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("checkId", perforCheckInfo.getCheckSelfEvaluateID());
                                bundle.putString("type", "0");
                                startActivityForResult(TryPerforScoreDetail.class, 210, bundle);
                            }
                        } else if (getIntent().getExtras().getString("type").equals("my")) {
                            if (perforCheckInfo.getCheckState().equals("2")) {
                                bundle.putString("checkId", checkId);
                                bundle.putString("type", "1");
                                if (!perforCheckInfo.getCheckSelfEvaluateID().equals("")) {
                                    bundle.putString("checkSelfEvaluateID", perforCheckInfo.getCheckSelfEvaluateID());
                                }
                                startActivityForResult(TryPerforScoreEdit.class, 210, bundle);
                            } else if (perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("checkId", perforCheckInfo.getCheckSelfEvaluateID());
                                bundle.putString("type", "0");
                                startActivityForResult(TryPerforScoreDetail.class, 210, bundle);
                            }
                        }
                    } else if (listType != null && listType.equals("1")) {
                        if (getIntent().getExtras().getString("type").equals("leader")) {
                            if (perforCheckInfo.getCheckState().equals("2")) {
                                bundle.putString("checkId", checkId);
                                bundle.putString("type", "1");
                                startActivityForResult(TryPerforScoreEdit.class, 210, bundle);
                            } else if (perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("checkId", perforCheckInfo.getCheckSelfEvaluateID());
                                bundle.putString("type", "0");
                                startActivityForResult(TryPerforScoreDetail.class, 210, bundle);
                            }
                        } else if (getIntent().getExtras().getString("type").equals("my")) {
                            if (perforCheckInfo.getCheckState().equals("2")) {
                                bundle.putString("checkId", checkId);
                                bundle.putString("type", "1");
                                if (!perforCheckInfo.getCheckSelfEvaluateID().equals("")) {
                                    bundle.putString("checkSelfEvaluateID", perforCheckInfo.getCheckSelfEvaluateID());
                                }
                                startActivityForResult(TryPerforScoreEdit.class, 210, bundle);
                            } else if (perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")) {
                                bundle.putString("checkId", perforCheckInfo.getCheckSelfEvaluateID());
                                bundle.putString("type", "0");
                                startActivityForResult(TryPerforScoreDetail.class, 210, bundle);
                            }
                        }
                    } else {
                        bundle.putString("checkId", perforCheckInfo.getCheckSelfEvaluateID());
                        bundle.putString("type", "0");
                        startActivityForResult(TryPerforScoreDetail.class, 210, bundle);
                    }
                }
            });

            // The personal information block becomes visible only after a detail has been loaded.
            layout_info.setVisibility(View.VISIBLE);

            // initMenu runs on every initData call that meets this condition, so each reload
            // builds a new popup menu.
            if (type != null && type.equals("1") && perforCheckInfo.getEmplScoreAppealCount().equals("0")) {//申诉显示
                initMenu();
            }
        }
    }

    /**
     * The response arrives in onResponse under request id 5. If checkUrl rejects the URL, no
     * request is made and the file view is left unchanged.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl()))
            return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Converts the JSON data into FIleMsgBean and returns its file list; the caller in onResponse
     * casts the result to a list of FileMsg.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean abnormalAppealList = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return abnormalAppealList.getFilelist();
    }

    /**
     * For example, attachId "7" produces the attachment URL followed by "?token=<stored
     * token>&attachId=7".
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    private LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;//更多按钮
    private PopMenuMoreUtil popupMenuWindow;
    private String listType;

    /**
     * Shows the right bar and the more button, then builds a popup with a single "申诉" entry.
     * Picking that entry opens the appeal form with perforCheckInfo as an extra, under request
     * code 210, so its result passes through onActivityResult.
     */
    private void initMenu() {
        right_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        button_menu.setVisibility(View.VISIBLE);

        List<String> list = new ArrayList<>();
            list.add("申诉");
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                // The entry is matched by its text, which is the same label added to the list
                // above.
                if (parent.getItemAtPosition(position).equals("申诉")) {
                    intent.setClass(TryPerforScoreDetailActivity.this, EmplExamineScoreAppealAddActivity.class);
                    intent.putExtra("perforCheckInfo", perforCheckInfo);
                    startActivityForResult(intent, 210);
                }
            }
        });
    }

    /**
     * Only request code 210 with RESULT_OK is handled. A returned type of "0" reloads the detail,
     * "1" passes RESULT_OK up to the caller and closes this screen, and any other value is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                // hasExtra and the null check both run before equals, so a missing or null type
                // falls through both branches.
                if (data.hasExtra("type") && data.getStringExtra("type") != null && data.getStringExtra("type").equals("0")) {//刷新
                    getData();
                } else if (data.hasExtra("type") && data.getStringExtra("type") != null && data.getStringExtra("type").equals("1")) {//返回列表刷新
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            }
        }
    }

    /**
     * right_bar_ll receives this listener only in initMenu, which also creates popupMenuWindow, so
     * the popup exists whenever the second case runs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                popupMenuWindow.show(v, 300);
                break;
        }
    }

    /**
     * Posts to the send URL under request id 1, so its response is handled by the same case in
     * onResponse as the detail load.
     */
    private void sendThisEval() {
        if (!netHelper.checkUrl(getSendUrl()))
            return;
        index = 1;
        netHelper.getOrPostRequest(1, getSendUrl(), getParameter(), null);
    }


    /**
     * The response is handled in onResponse case 1, which parses the detail and calls initData. If
     * checkUrl rejects the URL, nothing is requested.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl()))
            return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Every request in this class passes null as this argument; all values travel in the URL
     * query.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * For example, checkId "12" gives the detail URL followed by "?token=<token>&checkID=12". Note
     * the "checkID" spelling, whereas the send URL uses "checkId".
     */
    protected String getUrl() {
        return HttpManager.getPerforMangerTryCheckDetail + "?token=" + token + "&checkID=" + checkId;
    }


    protected String getSendUrl() {
        return HttpManager.SENDTHISPERFOR_URL + "?token=" + token + "&checkId=" + checkId;
    }

    /**
     * Requests with id 1 (detail or send) and id 5 (attachments) share the same error handling.
     * Code 103 shows the message, closes every activity collected by ActivityCollector, opens the
     * login screen and finishes this one. Any other non-200 code shows the message and finishes.
     * Any other request id is ignored.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // The response is parsed into a new PerforScoreInfo, and initData then redraws
                    // the whole screen from it.
                    perforCheckInfo = response.getJsonToEntityClass(PerforScoreInfo.class, response);
                    initData();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        this.finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());

                    // The adapter is set even when the list is empty, but the file view is made
                    // visible only when there is at least one file, and it is not hidden again
                    // here.
                    fileinfo_layout.setAdapter(fileList);
                    if (fileList.size() > 0) {
                        fileinfo_layout.setVisibility(View.VISIBLE);
                        fileinfo_layout.setBackgorund();
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        this.finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Errors are left to the base activity; this screen adds no handling of its own.
        super.onError(call, e, id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back simply finishes the screen, without setting a result for the caller; all other keys
        // go to the default handling.
        if ((keyCode == event.KEYCODE_BACK)) {
            finish();
            return true;
        }


        return super.onKeyDown(keyCode, event);
    }

}
