/*
 * Shows the progress of one assessment as two text lines: how many people have or have not
 * self-evaluated, and how many leaders have or have not scored, each followed by names. initView
 * binds the views, reads checkId, type and the optional project extra from the launching Intent,
 * then calls getData, which builds a GET URL with the stored token and sends it through netHelper.
 * The reply comes back in onResponse, which on code 200 stores the EvaluateRate and calls initData
 * to fill both lines. Code 103 closes all collected activities and opens the login screen; any
 * other code shows the server message and closes this screen.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.EvaluateRate;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

/**
 * 描述：考核进度详情
 */

public class ExamReteDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound in initView to the view with id scorerate_noselfempl_num_tv, not one named after this
     * field; initData writes the self-evaluation progress line here.
     */
    private TextView scorerate_num_tv;//自评
    /**
     * initData writes the leader-scoring line here whether or not the self-evaluation row is
     * hidden.
     */
    private TextView scorerate_nopartent_num_tv;//领导评
    private LinearLayout self_ll, left_bar_ll, right_bar_ll;
    private TextView title_one, title_two;
    private LinearLayout bottom_bar_ll;

    //传递过来的数据
    private String checkId = "", type;

    //返回的集合数据
    private EvaluateRate evaluateRate = null;

    @Override
    protected int getLayoutId() {
        // Supplies the layout resource that BaseActivity inflates; the ids read through viewHelper
        // in initView must exist in it.
        return R.layout.activity_perfor_rate_detail;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("考核进度");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        // Both title-bar buttons are made visible, but only the left one gets a click listener,
        // and onClick closes the screen for it.
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        // initData only writes to this view and never reads it back.
        scorerate_num_tv = (TextView) viewHelper.getView(R.id.scorerate_noselfempl_num_tv);
        title_one = (TextView) viewHelper.getView(R.id.title_one);
        title_two = (TextView) viewHelper.getView(R.id.title_two);
        scorerate_nopartent_num_tv = (TextView) viewHelper.getView(R.id.scorerate_nopartent_num_tv);

        // The bar with id title_radio_bg_ll is hidden for this screen.
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bottom_bar_ll.setVisibility(View.GONE);

        self_ll = (LinearLayout) viewHelper.getView(R.id.self_ll);
        Intent intent = getIntent();
        // Assumes the Intent carries extras, since getExtras() is dereferenced directly. checkId
        // becomes checkID or projectPlanID in getUrl, depending on whether the project extra is
        // present.
        checkId = intent.getExtras().getString("checkId");
        type = intent.getExtras().getString("type");//从全部标签过来

        // Only the presence of the project extra matters, never its value; it switches the row
        // titles here, the endpoint in getUrl and the labels in initData.
        if (getIntent().hasExtra("project")) {//项目评分
            title_one.setText("考核提报人评分");
            title_two.setText("考核领导评分");
        }

        // The request starts only after every view is bound, because onResponse calls initData,
        // which writes to these fields.
        getData();

    }

    protected String getUrl() {
        // The token is read from shared preferences with an empty default, so without a stored
        // token the query carries token= with no value.
        String token = SPUtils.getString("token", "");

        String GET_URL = "";
        if (getIntent().hasExtra("project")) {//从项目
            // With the project extra, the two stage ids come from their own extras. A missing one
            // is concatenated into the query as the text null, because Java string concatenation
            // turns a null reference into that word.
            String stageId = getIntent().getStringExtra("projectStageID");
            String stageID = getIntent().getStringExtra("projectPlanStageID");
            GET_URL = HttpManager.getPointsManageEvalueRate + "?token=" + token + "&projectPlanID=" + checkId
                    + "&projectPlanStageID=" + stageID + "&projectStageID=" + stageId;
        } else {
            // Without the project extra, the request goes to the performance endpoint with only
            // the token and checkID.
            GET_URL = HttpManager.getPerforManageEvalueRate + "?token=" + token + "&checkID=" + checkId;
        }
        return GET_URL;
    }

    protected String getParameter() {
        // Returns no body; getData passes this straight to netHelper together with the GET URL.
        return null;
    }

    /**
     * Fills the two progress lines from evaluateRate. It does nothing while evaluateRate is null,
     * and it expects a listType extra of "0" or "1"; any other value leaves the text as the layout
     * set it.
     */
    public void initData() {
        if (evaluateRate != null) {
            String str_yes = "已自评";
            String str_no = "未自评";

            // When isSelfEval is "1", the self-evaluation row is hidden and only the leader line
            // below is filled.
            if (evaluateRate.getIsSelfEval().equals("1")) {
                self_ll.setVisibility(View.GONE);
            } else {
                // The labels switch from self-evaluation wording to scoring wording only when type
                // is set and the project extra exists; a screen opened without type always keeps
                // the self-evaluation wording.
                if (type != null) {//从全部标签过来--------------
                    if (getIntent().hasExtra("project")) {//项目中
                        str_yes = "已评分";
                        str_no = "未评分";
                    }
                    // The type extra is read again here rather than through the type field. A type
                    // other than "leader" or "my" leaves the self line untouched.
                    if (getIntent().getExtras().getString("type").equals("leader")) {//领导评分过来
                        if (getIntent().getExtras().getString("listType").equals("0")) {//待办中过来
                            // The done label is chosen only when nowaitNum is exactly "0".
                            // Example: nowaitNum "0", waitNum "5", names "A,B" gives 已自评(5)人:A,B.
                            // Example: nowaitNum "3" with the waiting names gives 未自评(3)人:
                            // followed by those names. The count shown in the done text comes from
                            // waitNum, not from nowaitNum.
                            if (!evaluateRate.getNowaitNum().equals("") && evaluateRate.getNowaitNum().equals("0")) {
                                scorerate_num_tv.setText(str_yes + "("
                                        + evaluateRate.getWaitNum() + ")"
                                        + "人:" + evaluateRate.getSelfAlreadyName());
                            } else {
                                scorerate_num_tv.setText(str_no + "("
                                        + evaluateRate.getNowaitNum() + ")"
                                        + "人:" + evaluateRate.getSelfWaitName());
                            }
                        } else if (getIntent().getExtras().getString("listType").equals("1")) {//评分中过来
                            if (!evaluateRate.getNowaitNum().equals("") && evaluateRate.getNowaitNum().equals("0")) {
                                //公式：所有人
                                scorerate_num_tv.setText(str_yes + "("
                                        + evaluateRate.getWaitNum() + ")"
                                        + "人:" + evaluateRate.getSelfAlreadyName());
                            } else {
                                //公式：有待办状态的人
                                scorerate_num_tv.setText(str_no + "("
                                        + evaluateRate.getNowaitNum() + ")"
                                        + "人:" + evaluateRate.getSelfWaitName());
                            }
                        }
                    } else if (getIntent().getExtras().getString("type").equals("my")) {
                        if (getIntent().getExtras().getString("listType").equals("0")) {//待办中过来
                            if (!evaluateRate.getNowaitNum().equals("") && evaluateRate.getNowaitNum().equals("0")) {
                                scorerate_num_tv.setText(str_yes + "("
                                        + evaluateRate.getWaitNum() + ")"
                                        + "人:" + evaluateRate.getSelfAlreadyName());
                            } else {
                                scorerate_num_tv.setText(str_no + "("
                                        + evaluateRate.getNowaitNum() + ")"
                                        + "人:" + evaluateRate.getSelfWaitName());
                            }
                        } else if (getIntent().getExtras().getString("listType").equals("1")) {
                            if (!evaluateRate.getNowaitNum().equals("") && evaluateRate.getNowaitNum().equals("0")) {
                                //公式：所有人
                                scorerate_num_tv.setText(str_yes + "("
                                        + evaluateRate.getWaitNum() + ")"
                                        + "人:" + evaluateRate.getSelfAlreadyName());
                            } else {
                                //公式：有待办状态的人
                                scorerate_num_tv.setText(str_no + "("
                                        + evaluateRate.getNowaitNum() + ")"
                                        + "人:" + evaluateRate.getSelfWaitName());
                            }
                        }
                    }
                } else {//从待办列表过来的
                    // With no type extra, only listType selects the branch, and both values build
                    // the same text as the typed branches.
                    if (getIntent().getExtras().getString("listType").equals("0")) {//待办中过来
                        if (!evaluateRate.getNowaitNum().equals("") && evaluateRate.getNowaitNum().equals("0")) {
                            scorerate_num_tv.setText(str_yes + "("
                                    + evaluateRate.getWaitNum() + ")"
                                    + "人:" + evaluateRate.getSelfAlreadyName());
                        } else {
                            scorerate_num_tv.setText(str_no + "("
                                    + evaluateRate.getNowaitNum() + ")"
                                    + "人:" + evaluateRate.getSelfWaitName());
                        }
                    } else if (getIntent().getExtras().getString("listType").equals("1")) {//评分中过来
                        if (!evaluateRate.getNowaitNum().equals("") && evaluateRate.getNowaitNum().equals("0")) {
                            //公式：所有人
                            scorerate_num_tv.setText(str_yes + "("
                                    + evaluateRate.getWaitNum() + ")"
                                    + "人:" + evaluateRate.getSelfAlreadyName());
                        } else {
                            //公式：有待办状态的人
                            scorerate_num_tv.setText(str_no + "("
                                    + evaluateRate.getNowaitNum() + ")"
                                    + "人:" + evaluateRate.getSelfWaitName());
                        }
                    }
                }
            }
            //领导评分=================================
            if (type != null) {//从全部标签过来--------------
                // The leader line follows the same type and listType routing as the self line, but
                // its test is numeric rather than a string comparison.
                if (getIntent().getExtras().getString("type").equals("leader")) {//领导评分过来
                    if (getIntent().getExtras().getString("listType").equals("0")) {//待办中过来
                        // Example: noparentNum 0 with parentNum 4 gives 已评分(4)人: followed by the
                        // names of leaders who have scored. Example: noparentNum 2 gives 未评分(2)人:
                        // followed by the names of leaders still waiting.
                        if (evaluateRate.getNoparentNum() == 0) {
                            scorerate_nopartent_num_tv.setText("已评分" + "("
                                    + evaluateRate.getParentNum() + ")"
                                    + "人:" + evaluateRate.getLeaderAlreadyName());
                        } else {
                            scorerate_nopartent_num_tv.setText("未评分" + "("
                                    + evaluateRate.getNoparentNum() + ")"
                                    + "人:" + evaluateRate.getLeaderWaitName());
                        }
                    } else if (getIntent().getExtras().getString("listType").equals("1")) {//评分中过来
                        if (evaluateRate.getNoparentNum() == 0) {
                            scorerate_nopartent_num_tv.setText("已评分" + "("
                                    + evaluateRate.getParentNum() + ")"
                                    + "人:" + evaluateRate.getLeaderAlreadyName());
                        } else {
                            scorerate_nopartent_num_tv.setText("未评分" + "("
                                    + evaluateRate.getNoparentNum() + ")"
                                    + "人:" + evaluateRate.getLeaderWaitName());
                        }
                    }
                } else if (getIntent().getExtras().getString("type").equals("my")) {
                    if (getIntent().getExtras().getString("listType").equals("0")) {//待办中过来
                        if (evaluateRate.getNoparentNum() == 0) {
                            scorerate_nopartent_num_tv.setText("已评分" + "("
                                    + evaluateRate.getParentNum() + ")"
                                    + "人:" + evaluateRate.getLeaderAlreadyName());
                        } else {
                            scorerate_nopartent_num_tv.setText("未评分" + "("
                                    + evaluateRate.getNoparentNum() + ")"
                                    + "人:" + evaluateRate.getLeaderWaitName());
                        }
                    } else if (getIntent().getExtras().getString("listType").equals("1")) {
                        if (evaluateRate.getNoparentNum() == 0) {
                            scorerate_nopartent_num_tv.setText("已评分" + "("
                                    + evaluateRate.getParentNum() + ")"
                                    + "人:" + evaluateRate.getLeaderAlreadyName());
                        } else {
                            scorerate_nopartent_num_tv.setText("未评分" + "("
                                    + evaluateRate.getNoparentNum() + ")"
                                    + "人:" + evaluateRate.getLeaderWaitName());
                        }
                    }
                }
            } else {//从待办列表过来的
                if (getIntent().getExtras().getString("listType").equals("0")) {//待办中过来
                    // In this untyped path the leader labels are fixed to scoring wording and
                    // never depend on the project extra.
                    if (evaluateRate.getNoparentNum() == 0) {
                        scorerate_nopartent_num_tv.setText("已评分" + "("
                                + evaluateRate.getParentNum() + ")"
                                + "人:" + evaluateRate.getLeaderAlreadyName());
                    } else {
                        scorerate_nopartent_num_tv.setText("未评分" + "("
                                + evaluateRate.getNoparentNum() + ")"
                                + "人:" + evaluateRate.getLeaderWaitName());
                    }
                } else if (getIntent().getExtras().getString("listType").equals("1")) {//评分中过来
                    if (evaluateRate.getNoparentNum() == 0) {
                        scorerate_nopartent_num_tv.setText("已评分" + "("
                                + evaluateRate.getParentNum() + ")"
                                + "人:" + evaluateRate.getLeaderAlreadyName());
                    } else {
                        scorerate_nopartent_num_tv.setText("未评分" + "("
                                + evaluateRate.getNoparentNum() + ")"
                                + "人:" + evaluateRate.getLeaderWaitName());
                    }
                }

            }
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first; the id is not checked because this screen
        // sends only the one request, with id 1.
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            // The payload is parsed into EvaluateRate before initData runs, since initData skips
            // all work while this field is null.
            evaluateRate = response.getDataBean(EvaluateRate.class);
            initData();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            // Any other non-200 code shows the server message and closes the screen without
            // filling the views.
            UIUtils.showToast(response.getDes());
            finish();
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Network failures get only the base class handling, so the text views keep their layout
        // defaults.
        super.onError(call, e, id);

    }

    @Override
    public void onClick(View view) {
        // Only the left title-bar button is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    public void getData() {
        // getUrl is built twice, once for the check and once for the request, so the token and
        // extras are read on each call. If checkUrl rejects the URL, nothing is sent and the views
        // stay at their defaults.
        if (netHelper.checkUrl(getUrl())) {
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);//get
        } else {
            return;
        }
    }
}
