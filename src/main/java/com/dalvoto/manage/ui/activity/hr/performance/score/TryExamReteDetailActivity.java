/*
 * Loads and shows the evaluation progress for one check. initView binds the views, reads checkId
 * and type from the launching Intent, and calls getData, which sends request 1 to a URL carrying
 * the stored token and the checkId. The reply comes back through onResponse. On success the
 * payload is parsed into evaluateRate, and initData writes two summary lines: one for
 * self-evaluation and one for leader scoring. A 103 code clears every activity and opens the login
 * screen, and any other non-200 code shows the message and closes this screen. initData reads the
 * intent extras again, so they must still hold type and listType when the reply arrives.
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
 * Handles clicks only on the left title bar, which closes the screen; the right bar is made
 * visible but gets no listener.
 */
public class TryExamReteDetailActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll, right_bar_ll,bottom_bar_ll;
    private TextView scorerate_num_tv;
    private TextView scorerate_nopartent_num_tv;
    private LinearLayout self_ll;

    /**
     * Copied from the type extra. It is null when the launcher passed none, which sends initData
     * into its fallback branches that look only at listType.
     */
    private String type;



    /**
     * Sent as the checkID query parameter; it starts empty and is replaced in initView before
     * getData builds the URL.
     */
    private String checkId = "";

    /**
     * Stays null until a 200 reply is parsed, and initData does nothing while it is null.
     */
    private EvaluateRate evaluateRate = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_rate_detail;
    }

    @Override
    protected void initView() {
        TextView title = (TextView) viewHelper.getView(R.id.title_tv);
        title.setText("考核进度");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        // The self-evaluation summary line is bound to the scorerate_noselfempl_num_tv view.
        scorerate_num_tv = (TextView) viewHelper.getView(R.id.scorerate_noselfempl_num_tv);
        scorerate_nopartent_num_tv = (TextView) viewHelper.getView(R.id.scorerate_nopartent_num_tv);

        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        // Hides the title radio bar, which this screen does not use.
        bottom_bar_ll.setVisibility(View.GONE);
        self_ll = (LinearLayout) viewHelper.getView(R.id.self_ll);

        Intent intent = getIntent();
        // getExtras is dereferenced directly, so the launching Intent must carry a bundle; checkId
        // has to be set here because getData, called below, puts it into the URL.
        checkId = intent.getExtras().getString("checkId");
        type = intent.getExtras().getString("type");

        // The request starts as soon as the views are bound; its answer arrives in onResponse with
        // id 1.
        getData();
    }

    /**
     * Every type and listType branch below writes the same text, so the output depends only on the
     * counts. With a nowait count of "3", the first line reads 未自评(3)人 followed by the waiting
     * names; with "0", it switches to 已自评 using the wait count and the finished names. If type is
     * neither leader nor my, or listType is neither 0 nor 1, the lines keep their layout text.
     */
    public void initData() {
        if (evaluateRate != null) {
            // When isSelfEval is "1", the whole self-evaluation block is hidden and its text is
            // left untouched; the leader line further down is still filled.
            if (evaluateRate.getIsSelfEval().equals("1")) {
                self_ll.setVisibility(View.GONE);
            } else {
                if (type!=null) {
                    if (getIntent().getExtras().getString("type").equals("leader")) {
                        if (getIntent().getExtras().getString("listType").equals("0")) {
                            // A nowait count of exactly "0" means nobody is still pending, so the
                            // line lists those who have finished instead.
                            if (!evaluateRate.getNowaitNum().equals("") && evaluateRate.getNowaitNum().equals("0")) {
                                scorerate_num_tv.setText("已自评(" + (evaluateRate.getWaitNum()) + ")人:" + evaluateRate.getSelfAlreadyName());
                            } else {
                                scorerate_num_tv.setText("未自评(" + evaluateRate.getNowaitNum() + ")人:" + evaluateRate.getSelfWaitName());
                            }
                        } else if (getIntent().getExtras().getString("listType").equals("1")) {
                            if (!evaluateRate.getNowaitNum().equals("") && evaluateRate.getNowaitNum().equals("0")) {
                                scorerate_num_tv.setText("已自评(" + evaluateRate.getWaitNum() + ")人:" + evaluateRate.getSelfAlreadyName());
                            } else {
                                scorerate_num_tv.setText("未自评(" + evaluateRate.getNowaitNum() + ")人:" + evaluateRate.getSelfWaitName());
                            }
                        }
                    } else if (getIntent().getExtras().getString("type").equals("my")) {
                        if (getIntent().getExtras().getString("listType").equals("0")) {
                            if (!evaluateRate.getNowaitNum().equals("") && evaluateRate.getNowaitNum().equals("0")) {
                                scorerate_num_tv.setText("已自评(" + evaluateRate.getWaitNum() + ")人:" + evaluateRate.getSelfAlreadyName());
                            } else {
                                scorerate_num_tv.setText("未自评(" + evaluateRate.getNowaitNum() + ")人:" + evaluateRate.getSelfWaitName());
                            }
                        } else if (getIntent().getExtras().getString("listType").equals("1")) {
                            if (!evaluateRate.getNowaitNum().equals("") && evaluateRate.getNowaitNum().equals("0")) {
                                scorerate_num_tv.setText("已自评(" + evaluateRate.getWaitNum() + ")人:" + evaluateRate.getSelfAlreadyName());
                            } else {
                                scorerate_num_tv.setText("未自评(" + evaluateRate.getNowaitNum() + ")人:" + evaluateRate.getSelfWaitName());
                            }
                        }
                    }
                }
                else {
                    // Without a type extra, only listType decides, and it must be present because
                    // equals is called on it directly.
                    if (getIntent().getExtras().getString("listType").equals("0")) {
                        if (!evaluateRate.getNowaitNum().equals("") && evaluateRate.getNowaitNum().equals("0")) {
                            scorerate_num_tv.setText("已自评(" + evaluateRate.getWaitNum() + ")人:" + evaluateRate.getSelfAlreadyName());
                        } else {
                            scorerate_num_tv.setText("未自评(" + evaluateRate.getNowaitNum() + ")人:" + evaluateRate.getSelfWaitName());
                        }
                    }else if (getIntent().getExtras().getString("listType").equals("1")) {
                        if (!evaluateRate.getNowaitNum().equals("") && evaluateRate.getNowaitNum().equals("0")) {
                            scorerate_num_tv.setText("已自评(" + evaluateRate.getWaitNum() + ")人:" + evaluateRate.getSelfAlreadyName());
                        } else {
                            scorerate_num_tv.setText("未自评(" + evaluateRate.getNowaitNum() + ")人:" + evaluateRate.getSelfWaitName());
                        }
                    }
                }
            }
            // The leader-scoring line follows the same branch shape. A noparent count of 0 shows
            // 已评分 with the parent count and the finished leader names, while a noparent count of 2
            // shows 未评分(2)人 with the waiting leader names.
            if (type!=null) {
                if (getIntent().getExtras().getString("type").equals("leader")) {
                    if (getIntent().getExtras().getString("listType").equals("0")) {
                        if (evaluateRate.getNoparentNum() == 0) {
                            scorerate_nopartent_num_tv.setText("已评分(" + evaluateRate.getParentNum() + ")人:" + evaluateRate.getLeaderAlreadyName());
                        } else {
                            scorerate_nopartent_num_tv.setText("未评分(" + evaluateRate.getNoparentNum() + ")人:" + evaluateRate.getLeaderWaitName());
                        }
                    } else if (getIntent().getExtras().getString("listType").equals("1")) {
                        if (evaluateRate.getNoparentNum() == 0) {
                            scorerate_nopartent_num_tv.setText("已评分(" + evaluateRate.getParentNum() + ")人:" + evaluateRate.getLeaderAlreadyName());
                        } else {
                            scorerate_nopartent_num_tv.setText("未评分(" + evaluateRate.getNoparentNum() + ")人:" + evaluateRate.getLeaderWaitName());
                        }
                    }
                }
                else if (getIntent().getExtras().getString("type").equals("my")) {
                    if (getIntent().getExtras().getString("listType").equals("0")) {
                        if (evaluateRate.getNoparentNum() == 0) {
                            scorerate_nopartent_num_tv.setText("已评分(" + evaluateRate.getParentNum() + ")人:" + evaluateRate.getLeaderAlreadyName());
                        } else {
                            scorerate_nopartent_num_tv.setText("未评分(" + evaluateRate.getNoparentNum() + ")人:" + evaluateRate.getLeaderWaitName());
                        }
                    } else if (getIntent().getExtras().getString("listType").equals("1")) {
                        if (evaluateRate.getNoparentNum() == 0) {
                            scorerate_nopartent_num_tv.setText("已评分(" + evaluateRate.getParentNum() + ")人:" + evaluateRate.getLeaderAlreadyName());
                        } else {
                            scorerate_nopartent_num_tv.setText("未评分(" + evaluateRate.getNoparentNum() + ")人:" + evaluateRate.getLeaderWaitName());
                        }
                    }
                }
            }
            else {
                if (getIntent().getExtras().getString("listType").equals("0")) {
                    if (evaluateRate.getNoparentNum() == 0) {
                        scorerate_nopartent_num_tv.setText("已评分(" + evaluateRate.getParentNum() + ")人:" + evaluateRate.getLeaderAlreadyName());
                    } else {
                        scorerate_nopartent_num_tv.setText("未评分(" + evaluateRate.getNoparentNum() + ")人:" + evaluateRate.getLeaderWaitName());
                    }
                } else if (getIntent().getExtras().getString("listType").equals("1")) {
                    if (evaluateRate.getNoparentNum() == 0) {
                        scorerate_nopartent_num_tv.setText("已评分(" + evaluateRate.getParentNum() + ")人:" + evaluateRate.getLeaderAlreadyName());
                    } else {
                        scorerate_nopartent_num_tv.setText("未评分(" + evaluateRate.getNoparentNum() + ")人:" + evaluateRate.getLeaderWaitName());
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the left title bar is wired to this listener, so any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

        }
    }

    public void getData() {
        // Returns when netHelper rejects the URL, so no request is sent and onResponse is never
        // reached.
        if (!netHelper.checkUrl(getUrl())){
            return;
        }
        // Uses request id 1 and a null parameter string; the values travel in the query string
        // that getUrl builds.
        netHelper.getOrPostRequest(1,getUrl(),getParameter(),null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The token comes from stored preferences with an empty default, so the URL is still built
        // when no token is saved; checkId is concatenated as-is under the name checkID.
        String url = HttpManager.getPerforManageTryEvalueRate + "?" + "token=" + token + "&checkID=" + checkId;
        return url;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Base handling runs first, then the reply code picks one of three outcomes.
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            evaluateRate = response.getDataBean(EvaluateRate.class);
            // initData runs only after evaluateRate is assigned, because it returns without doing
            // anything while the field is null.
            initData();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            //清空所有activity
            ActivityCollector.onDestroyAll();
            // Login opens after the activity stack has been cleared, and this screen then finishes
            // as well.
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
            // Any other code shows the server message and closes the screen, since there is no
            // data to display.
            finish();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Network errors go only to the base class; the screen stays open showing its layout text.
        super.onError(call, e, id);
    }
}
