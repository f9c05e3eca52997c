/*
 * Shows one performance check and routes the user to self-evaluation, scoring, progress and appeal
 * screens. initView reads checkId, type, summary and listType from the intent, wires four rows
 * taken from included layouts, then calls getData, which sends the detail request with request id
 * 1. onResponse parses the reply into perforCheckInfo and calls initData, which picks labels,
 * visibility and click targets from listType, the intent's type ("leader" or "my") and the check
 * state. Child screens start with request code 210, and onActivityResult either reloads the detail
 * or finishes this screen with RESULT_OK, depending on the type the child returns.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import android.app.Activity;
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
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.appeal.edit.EmplExamineScoreAppealAddActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforScoreInfo;
import com.dalvoto.manage.ui.activity.hr.performance.score.ExamReteDetailActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class UpdatePerforScoreDetailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.layout_info)
    LinearLayout layout_info;
    @BindView(R.id.perfor_name_tv)
    TextView perfor_name_tv;
    @BindView(R.id.perfor_head_iv)
    ImageView perfor_head_iv;
    @BindView(R.id.perfor_start_tv)
    TextView perfor_start_tv;
    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;
    @BindView(R.id.year_layout)
    TextViewLeftRightDetailItemGroup year_layout;
    @BindView(R.id.cycle_layout)
    TextViewLeftRightDetailItemGroup cycle_layout;
    @BindView(R.id.startime_layout)
    TextViewDetailItemGroup startime_layout;
    @BindView(R.id.end_layout)
    TextViewDetailItemGroup end_layout;
    @BindView(R.id.dept_layout)
    TextViewDetailItemGroup dept_layout;
    @BindView(R.id.position_layout)
    TextViewDetailItemGroup position_layout;
    @BindView(R.id.des_layout)
    TextViewContentDetailItemGroup des_layout;
    @BindView(R.id.button_menu)
    ImageView button_menu;


    private TextView perfor_time_tv;//考核周期

    private LinearLayout isself_eval_ll,eval_ll;
    private LinearLayout release_ll,rate_ll;
    private TextView isself_eval_data_tv,eval_data_tv,rate_data_tv,release_data_tv;


    private TextView isself_eval_tv,eval_tv,rate_tv,release_tv;
    /**
     * Identifier of the check, set from the intent in initView; it is sent as emplCheckID by
     * getUrl, as checkId by getSendUrl, and in several child bundles.
     */
    private String checkId = "";
    private String summary="";
    /**是否进行自评0-是 1-否*/
    private String isSelfEval;
    private String isScoreSelfEval;
    /**
     * Null until the first successful detail response; initData does nothing while it is null, and
     * every click handler installed by initData reads it.
     */
    private PerforScoreInfo perforCheckInfo = null;
    private String token;
    private int index = 0;
    private String isHaveDone;
    private String userId;
    private UsualDialogger dialog2 = null;

    private PopMenuMoreUtil popupMenuWindow;//弹出菜单

    /**
     * Compared with "1" both to hide the scoring arrow and to decide whether the appeal menu is
     * offered; initData separately reads the same intent extra through getIntent() and compares it
     * with "leader" and "my".
     */
    private String type="";//标识查看考核详情 是 被考核人请求还是考核人请求
    /**
     * Selects which of the three branches runs in initData and in the row click handlers; any
     * value other than "0" or "1", including a missing extra, takes the last branch.
     */
    private String listType;//考核详情列表 0-评分列表 1-考核成绩



    private Class jumpToSelfEvaluationPage;		//需要跳转的自评页
    private Class jumpToScorePage;

    private  LinearLayout right_bar_ll, left_bar_ll;//右边部分，左边部分

    /**
     * Reads the saved token, isHaveDone (default "0") and userId once, when the instance is
     * created, so this screen's URLs use the token stored at that moment.
     */
    public UpdatePerforScoreDetailActivity() {
        token = SPUtils.getString("token", "");
        isHaveDone=SPUtils.getString("isHaveDone", "0");
        userId = SPUtils.getString("userId", "");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_staff_score_detail;

    }

    @Override
    protected void initView() {
        // Binding must run before initData touches layout_info, title_layout and the other
        // @BindView fields; the title bar views below are fetched through viewHelper instead.
        ButterKnife.bind(this);
        ((TextView)viewHelper.getView(R.id.title_tv)).setText("考核详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // getExtras() is dereferenced for each of these keys, so the launching intent must carry
        // extras; listType is read through getStringExtra and may be null.
        Intent i=getIntent();
        checkId=i.getExtras().getString("checkId");
        type=i.getExtras().getString("type");
        summary=i.getExtras().getString("summary");
        listType = getIntent().getStringExtra("listType");

        // Each of the four rows is an included layout with the same inner ids, so each lookup
        // starts from the include's id to reach that row's own container, label, icon and
        // right-hand views.
        isself_eval_ll = (LinearLayout)findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_ll);//自评
        // onClick(this) has no case for the row ids; initData replaces this listener for eval_ll
        // and isself_eval_ll, and for rate_ll only when listType is "0" or "1".
        isself_eval_ll.setOnClickListener(this);
        isself_eval_tv = (TextView)findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_tv);
        isself_eval_tv.setText("自评明细");
        isself_iv = (ImageView)findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_iv);
        isself_iv.setImageResource(R.mipmap.jixiao1);
        isself_iv.setColorFilter(getResources().getColor(R.color.transparent));
        isself_eval_data_tv = (TextView)findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_right_tv);
        isself_eval_data_tv.setHint("");


        eval_ll = (LinearLayout)findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_ll);//评分明细
        eval_ll.setOnClickListener(this);
        eval_tv = (TextView)findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_tv);
        eval_tv.setText("评分明细");
        eval_iv = (ImageView)findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_iv);
        eval_right_iv = (ImageView)findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_right_iv);
        eval_iv.setImageResource(R.mipmap.jixiao2);
        eval_iv.setColorFilter(getResources().getColor(R.color.transparent));
        eval_data_tv = (TextView)findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_right_tv);
        eval_data_tv.setHint("");


        rate_ll = (LinearLayout)findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_ll);//考核进度
        rate_ll.setOnClickListener(this);
        rate_tv = (TextView)findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_tv);
        rate_tv.setText("考核进度");
        rate_iv = (ImageView)findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_iv);
        rate_iv.setImageResource(R.mipmap.jixiao3);
        rate_right_iv = (ImageView)findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_right_iv);
        rate_iv.setColorFilter(getResources().getColor(R.color.transparent));
        rate_data_tv = (TextView)findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_right_tv);
        rate_data_tv.setHint("");

        release_ll = (LinearLayout)findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_ll);//发布
        release_ll .setOnClickListener(this);
        release_tv = (TextView)findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_tv);
        release_tv.setText("发布");
        release_iv = (ImageView)findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_iv);
        release_iv.setImageResource(R.mipmap.jixiao4);
        release_iv.setColorFilter(getResources().getColor(R.color.transparent));
        release_data_tv = (TextView)findViewById(R.id.perfor_release_lay).findViewById(R.id.common_select_right_tv);
        release_data_tv.setHint("");


        // The release row is hidden here and not made visible anywhere in this class.
        release_ll.setVisibility(View.GONE);//隐藏
        // Starts the detail request; the rest of the screen is filled asynchronously once
        // onResponse receives the reply.
        getData();


    }

    /**
     * Fills the screen from perforCheckInfo and installs the row click handlers. It runs again on
     * every reload triggered from onActivityResult, and each run replaces the listeners rather
     * than adding to them.
     */
    public void initData(){
        if(perforCheckInfo != null){
            // The avatar is loaded only for a non-empty picture path; otherwise the view keeps
            // whatever image the layout gives it.
            if(perforCheckInfo.getPicturePath()!=null&&!perforCheckInfo.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(this,perforCheckInfo.getPicturePath(),perfor_head_iv,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
            }
            perfor_name_tv.setText("被考核人:"+perforCheckInfo.getBcheckEmplName());
            perfor_start_tv.setText("移动电话:"+perforCheckInfo.getMobilePhone());

            //基本设置
            title_layout.setRightText(perforCheckInfo.getTitle());

            year_layout.setOneRightText(perforCheckInfo.getYears());

            // Example: checkCycle "0" with months "3" shows "3月" and keeps the layout's left
            // label. "1" shows "第3季度" and relabels the left side as quarter. Any other or empty
            // value clears the left label and leaves the right text unchanged.
            if (!TextUtils.isEmpty(perforCheckInfo.getCheckCycle())&&perforCheckInfo.getCheckCycle().equals("0")){
                year_layout.setTwoRightText(perforCheckInfo.getMonths()+"月");
            }else if (!TextUtils.isEmpty(perforCheckInfo.getCheckCycle())&&perforCheckInfo.getCheckCycle().equals("1")){//季度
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
            des_layout.setContentText(this,perforCheckInfo.getRemark());


            // Values other than "0" and "1" leave the self-evaluation row's visibility as the
            // layout set it.
            if (perforCheckInfo.getIsSelfEval().equals("0")){//0需要自评
                isself_eval_ll.setVisibility(View.VISIBLE);
            }else if (perforCheckInfo.getIsSelfEval().equals("1")){
                isself_eval_ll.setVisibility(View.GONE);
            }

            // Tapping the title opens the check record screen with the check ID from the response,
            // not the checkId taken from the intent.
            title_layout.getRightView().setOnClickListener(new View.OnClickListener() {//考核记录
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("checkId", perforCheckInfo.getCheckID());
                    startActivity(StaffPerforScoreDetailActivity.class,bundle);

                }
            });
            //考评周期、状态 0- 未考核  1- 考核中   2- 被考核人自评中   3- 考核人评分中   4- 考核完成   5- 考核终止

            if (listType!=null&&listType.equals("0")){//评分明细  0-评分列表 跳转到评分明细界面或者修改界面
                // Scoring-list origin: the info block is shown, and leaders get the scoring row
                // relabelled for scoring. The assessed employee sees the self-evaluation label
                // change for state 2 or 3, and the scoring row is hidden.
                layout_info.setVisibility(View.VISIBLE);
                if (getIntent().getExtras().getString("type").equals("leader")){
                    eval_ll.setVisibility(View.VISIBLE);
                    eval_tv.setText("评分");
                }else if (getIntent().getExtras().getString("type").equals("my")){//被考核人
                    if (perforCheckInfo.getCheckState().equals("2")){
                        isself_eval_tv.setText("自评");
                    }else if (perforCheckInfo.getCheckState().equals("3")){
                        isself_eval_tv.setText("自评详情");
                    }
                    eval_ll.setVisibility(View.GONE);
                }

                // Progress opens ExamReteDetailActivity with the same checkId, listType and caller
                // role; a type other than "leader" or "my" sends no type key.
                rate_ll.setOnClickListener(new View.OnClickListener() {//考核进度 listType 1-考核成绩界面  0-评分列表来的
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("checkId", checkId);
                        bundle.putString("listType", listType);
                        if (getIntent().getExtras().getString("type").equals("leader")){//考核人
                            bundle.putString("type", "leader");
                        }else if (getIntent().getExtras().getString("type").equals("my")){//被考核人
                            bundle.putString("type", "my");
                        }
                        startActivityForResult(ExamReteDetailActivity.class, 210, bundle);
                    }
                });

            }else if (listType!=null&&listType.equals("1")){//listType 1-考核成绩界面  0-评分列表来的

                // Score-list origin differs from the branch above in two ways: state 4 also maps
                // to the self-evaluation detail label, and layout_info is not forced visible.
                if (getIntent().getExtras().getString("type").equals("leader")){//考核人
                    eval_ll.setVisibility(View.VISIBLE);
                    eval_tv.setText("评分");
                }else if (getIntent().getExtras().getString("type").equals("my")){//被考核人
                    if (perforCheckInfo.getCheckState().equals("2")){
                        isself_eval_tv.setText("自评");
                    }else if (perforCheckInfo.getCheckState().equals("3")){
                        isself_eval_tv.setText("自评详情");
                    }else if (perforCheckInfo.getCheckState().equals("4")){
                        isself_eval_tv.setText("自评详情");
                    }
                    eval_ll.setVisibility(View.GONE);
                }


                rate_ll.setOnClickListener(new View.OnClickListener() {//考核进度
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("checkId", checkId);
                        bundle.putString("listType", listType);//1
                        if (getIntent().getExtras().getString("type").equals("leader")){//考核人
                            bundle.putString("type", "leader");
                        }else if (getIntent().getExtras().getString("type").equals("my")){//被考核人
                            bundle.putString("type", "my");
                        }
                        startActivityForResult(ExamReteDetailActivity.class, 210, bundle);
                    }
                });

            }else {//其余状态
                // Any other origin: labels follow the check state and the scoring row is always
                // shown. The progress row becomes a score total without its arrow, and the three
                // right-hand texts show scores.
                if (perforCheckInfo.getCheckState().equals("2")){
                    isself_eval_tv.setText("自评");
                }else if (perforCheckInfo.getCheckState().equals("3")){
                    isself_eval_tv.setText("自评详情");
                }else if (perforCheckInfo.getCheckState().equals("4")){
                    isself_eval_tv.setText("自评详情");
                }
                eval_ll.setVisibility(View.VISIBLE);
                if (perforCheckInfo.getCheckState().equals("3")){
                    eval_tv.setText("评分");
                }else if (perforCheckInfo.getCheckState().equals("4")){
                    eval_tv.setText("评分详情");
                }

                layout_info.setVisibility(View.VISIBLE);
                rate_tv.setText("考核成绩");
                rate_right_iv.setVisibility(View.GONE);

                // Example: evaluateScore "85" shows "85分"; each score string is concatenated as
                // received, with no number formatting.
                isself_eval_data_tv.setText(perforCheckInfo.getEvaluateScore()+"分");
                eval_data_tv.setText(perforCheckInfo.getLeaderScore()+"分");
                rate_data_tv.setText(perforCheckInfo.getScore()+"分");
                // type "1" hides the scoring row's arrow; every other value, including null, shows
                // it.
                if (type != null && type.equals("1") ){
                    eval_right_iv.setVisibility(View.GONE);
                }else {
                    eval_right_iv.setVisibility(View.VISIBLE);
                }
            }


            // Scoring row target depends on origin, role and state. State 3 opens
            // LeaderPerforScoreEdit with type "2" and the intent's checkId. State 4 opens
            // PerforScoreDetail with type "1" and the leader evaluation ID as checkId. A leader
            // coming from the scoring list gets the editor in any state, and other states in the
            // other sub-branches do nothing.
            eval_ll.setOnClickListener(new View.OnClickListener() {//评分明细
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("isSelfEval", isSelfEval);

                    if (listType != null && listType.equals("0") ){//0评分列表来的
                        if (getIntent().getExtras().getString("type").equals("leader")){//考核人
                        bundle.putString("checkId", checkId);
                        bundle.putString("type", "2");
                        // The leader evaluation ID is added only when non-empty; otherwise the
                        // bundle has no checkLeaderEvaluateID key.
                        if (!perforCheckInfo.getCheckLeaderEvaluateID().equals("")){//经理评分ID
                            bundle.putString("checkLeaderEvaluateID", perforCheckInfo.getCheckLeaderEvaluateID());
                        }
                        startActivityForResult(LeaderPerforScoreEdit.class, 210, bundle);
                    }else if (getIntent().getExtras().getString("type").equals("my")){//被考核人
                        if (perforCheckInfo.getCheckState().equals("3")){
                            bundle.putString("type", "2");
                            bundle.putString("checkId", checkId);

                            if (!perforCheckInfo.getCheckLeaderEvaluateID().equals("")){//经理评分ID
                                bundle.putString("checkLeaderEvaluateID", perforCheckInfo.getCheckLeaderEvaluateID());
                            }
                            startActivityForResult(LeaderPerforScoreEdit.class, 210, bundle);
                        }else if(perforCheckInfo.getCheckState().equals("4")){
                            bundle.putString("type", "1");
                            // The detail screen receives the evaluation record's ID under the
                            // checkId key, not the check ID used by the edit screen.
                            bundle.putString("checkId", perforCheckInfo.getCheckLeaderEvaluateID());
                            startActivityForResult(PerforScoreDetail.class, 210, bundle);
                        }
                    }

                    }else if (listType != null && listType.equals("1") ){//1成绩列表来的
                        if (getIntent().getExtras().getString("type").equals("leader")){
                            if (perforCheckInfo.getCheckState().equals("3")){
                                bundle.putString("type", "2");
                                bundle.putString("checkId", checkId);
                                if (!perforCheckInfo.getCheckLeaderEvaluateID().equals("")){//经理评分ID
                                    bundle.putString("checkLeaderEvaluateID", perforCheckInfo.getCheckLeaderEvaluateID());
                                }
                                startActivityForResult(LeaderPerforScoreEdit.class, 210, bundle);
                            }else if (perforCheckInfo.getCheckState().equals("4")){
                                bundle.putString("type", "1");
                                bundle.putString("checkId", perforCheckInfo.getCheckLeaderEvaluateID());
                                startActivityForResult(PerforScoreDetail.class, 210, bundle);
                            }

                        }else if (getIntent().getExtras().getString("type").equals("my")){
                            if (perforCheckInfo.getCheckState().equals("3")){
                                bundle.putString("type", "2");
                                bundle.putString("checkId", checkId);
                                if (!perforCheckInfo.getCheckLeaderEvaluateID().equals("")){//经理评分ID
                                    bundle.putString("checkLeaderEvaluateID", perforCheckInfo.getCheckLeaderEvaluateID());
                                }
                                startActivityForResult(LeaderPerforScoreEdit.class, 210, bundle);
                            }else if (perforCheckInfo.getCheckState().equals("4")){
                                bundle.putString("type", "1");
                                bundle.putString("checkId", perforCheckInfo.getCheckLeaderEvaluateID());
                                startActivityForResult(PerforScoreDetail.class, 210, bundle);
                            }
                        }
                }else {
                        // Other origins always open the read-only detail, whatever the state or
                        // role.
                        bundle.putString("checkId", perforCheckInfo.getCheckLeaderEvaluateID());
                        bundle.putString("type", "1");
                        startActivityForResult(PerforScoreDetail.class, 210, bundle);
                }

                }
            });



            // Self-evaluation row: state 2 opens PerforScoreEdit with type "1" and the intent's
            // checkId. States 3 and 4 open PerforScoreDetail with type "0" and the self-evaluation
            // ID as checkId. Other states do nothing, and other origins always open the detail.
            isself_eval_ll.setOnClickListener(new View.OnClickListener() {//自评明细
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();

                    if (listType != null && listType.equals("0") ){//0评分列表来的
                        if (getIntent().getExtras().getString("type").equals("leader")){//考核人
                            if (perforCheckInfo.getCheckState().equals("2")){
                                bundle.putString("checkId", checkId);//自评可以编辑
                                bundle.putString("type", "1");
                                // A leader in state 2 opens the editor without
                                // checkSelfEvaluateID, unlike the assessed employee below.
                                startActivityForResult(PerforScoreEdit.class, 210, bundle);
                            }else if(perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")){
                                bundle.putString("checkId", perforCheckInfo.getCheckSelfEvaluateID());//自评详情
                                bundle.putString("type", "0");
                                startActivityForResult(PerforScoreDetail.class, 210, bundle);
                            }

                        }else if (getIntent().getExtras().getString("type").equals("my")){//被考核人
                            if (perforCheckInfo.getCheckState().equals("2")){
                                bundle.putString("checkId", checkId);
                                bundle.putString("type", "1");
                                // Added only when non-empty, in the same way the scoring row
                                // handles the leader evaluation ID.
                                if (!perforCheckInfo.getCheckSelfEvaluateID().equals("")){//自评ID
                                    bundle.putString("checkSelfEvaluateID", perforCheckInfo.getCheckSelfEvaluateID());
                                }
                                startActivityForResult(PerforScoreEdit.class, 210, bundle);
                            }else if (perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")){
                                bundle.putString("checkId", perforCheckInfo.getCheckSelfEvaluateID());
                                bundle.putString("type", "0");
                                startActivityForResult(PerforScoreDetail.class, 210, bundle);
                            }
                        }

                    }else if (listType != null && listType.equals("1") ){//1成绩列表来的
                        if (getIntent().getExtras().getString("type").equals("leader")){
                            if (perforCheckInfo.getCheckState().equals("2")){
                                bundle.putString("checkId", checkId);
                                bundle.putString("type", "1");
                                startActivityForResult(PerforScoreEdit.class, 210, bundle);
                            }else if(perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")){
                                bundle.putString("checkId", perforCheckInfo.getCheckSelfEvaluateID());//自评详情
                                bundle.putString("type", "0");
                                startActivityForResult(PerforScoreDetail.class, 210, bundle);
                            }

                        }else if (getIntent().getExtras().getString("type").equals("my")){//被考核人
                            if (perforCheckInfo.getCheckState().equals("2")){
                                bundle.putString("checkId", checkId);
                                bundle.putString("type", "1");
                                if (!perforCheckInfo.getCheckSelfEvaluateID().equals("")){//自评ID
                                    bundle.putString("checkSelfEvaluateID", perforCheckInfo.getCheckSelfEvaluateID());
                                }
                                startActivityForResult(PerforScoreEdit.class, 210, bundle);
                            }else if (perforCheckInfo.getCheckState().equals("3") || perforCheckInfo.getCheckState().equals("4")){
                                bundle.putString("checkId", perforCheckInfo.getCheckSelfEvaluateID());
                                bundle.putString("type", "0");
                                startActivityForResult(PerforScoreDetail.class, 210, bundle);
                            }
                        }
                }else {
                        bundle.putString("checkId", perforCheckInfo.getCheckSelfEvaluateID());
                        bundle.putString("type", "0");
                        startActivityForResult(PerforScoreDetail.class, 210, bundle);
                }

                }
            });



            // The appeal menu is set up only when type is "1" and the appeal count is the string
            // "0"; otherwise right_bar_ll gets no click listener and keeps the layout's
            // visibility.
            if (type != null && type.equals("1") &&perforCheckInfo.getEmplScoreAppealCount().equals("0")){//尚未申诉时可以申诉
                initMenu();
            }



        }


    }



    /**
     * 弹出菜单相关设置
     */
    private void initMenu(){
        // Registering here is what makes the right_bar_ll case in onClick reachable, and it
        // happens in the same call that creates popupMenuWindow.
        right_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        button_menu.setVisibility(View.VISIBLE);
        List<String> menuList = new ArrayList<String>();
        menuList.add("申诉");
        // A new popup is built on each call, replacing any earlier one held in the field.
        popupMenuWindow = new PopMenuMoreUtil(this, menuList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long itemId) {
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                // The clicked item is matched by its text, so the label added above and this
                // comparison must stay identical.
                if(parent.getItemAtPosition(position).equals("申诉")){
                    intent.setClass(UpdatePerforScoreDetailActivity.this,EmplExamineScoreAppealAddActivity.class);
                    // The whole parsed detail is handed to the appeal screen as an intent extra,
                    // so PerforScoreInfo must be a type that an Intent can carry.
                    intent.putExtra("perforCheckInfo",perforCheckInfo);
                    startActivityForResult(intent, 210);
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 210 that come back with RESULT_OK are acted on; cancelled
        // children are ignored.
        if (210 == requestCode && resultCode == Activity.RESULT_OK) {
            // A returned type "0" reloads the detail, which runs initData again with fresh data;
            // "1" passes RESULT_OK to this screen's caller and closes it. A missing or other type
            // changes nothing.
            if (data.hasExtra("type") && data.getStringExtra("type")!=null&&data.getStringExtra("type").equals("0")){
                getData();//重新加载数据
            }else if (data.hasExtra("type") && data.getStringExtra("type")!=null&&data.getStringExtra("type").equals("1")){
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }


    }
    @Override
    public void onClick(View view) {
        // Handles only the two title bar ids; the rows' initView registrations reach here with no
        // matching case until initData replaces them.
        switch (view.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                popupMenuWindow.show(view, 300);
                break;

        }
    }


    /**
     *发送此次考核
     */
    private void sendThisEval(){
        // Returns without a message when netHelper rejects the URL. Otherwise it sends with
        // request id 1, like getData, so the reply goes through the id 1 branch in onResponse.
        if(!netHelper.checkUrl(getSendUrl()))
            return;
        index=1;
        netHelper.getOrPostRequest(1, getSendUrl(),
                getParameter(), null);

    }
    public void getData(){
        // If checkUrl rejects the address, nothing is requested or shown and the screen stays
        // unfilled.
        if(!netHelper.checkUrl(getUrl())){
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(),
                getParameter(), null);
    }

    protected String getUrl() {
        // Example: token "t1" and checkId "42" give getEmplCheckScoreDetail +
        // "?token=t1&emplCheckID=42"; the values are appended without URL encoding.
        return HttpManager.getEmplCheckScoreDetail+"?"+"token="+ token + "&emplCheckID=" + checkId;
    }
    /**
     * 发送考核的url
     */
    protected String getSendUrl(){
        // Same query shape as getUrl, but the check parameter is named checkId.
        return HttpManager.SENDTHISPERFOR_URL+"?"+"token="+ token + "&checkId=" + checkId;
    }

    protected String getParameter() {
        // Both requests pass null parameters, so everything the server receives travels in the
        // query string.
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response,final int id) {
        super.onResponse(response, id);
        // Only request id 1 is handled here; responses for any other id go only to the base class.
        if (id == 1) {//获取考核详情时
            if (response.getCode() == 200) {
                // Replaces the previous info object on each successful load; the click handlers
                // read the field, so ones created earlier also see the new data.
                perforCheckInfo=response.getJsonToEntityClass(PerforScoreInfo.class,response);
                initData();
            } else if (response.getCode() == 103) {
                UIUtils.showToast("身份过期，请重新登录");
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }else{
                UIUtils.showToast(response.getDes());
                finish();
            }

        }

    }




    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without calling setResult, so a caller waiting through
        // startActivityForResult receives RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }




    /**
     * Row icons and right arrows, assigned in initView; initData toggles eval_right_iv by type and
     * hides rate_right_iv in its other-origin branch.
     */
    private ImageView isself_iv;//自评
    private ImageView eval_iv;//评分明细
    private ImageView rate_iv;//考核进度
    private ImageView release_iv;//发布
    private ImageView eval_right_iv;//评分明细右箭头
    private ImageView rate_right_iv;//考核进度右箭头
}
