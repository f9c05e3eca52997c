/*
 * Shows the detail of one performance evaluation: the evaluator, their department, the total
 * score, a remark and a list of scored indicators. initView binds the views, reads checkId, type
 * and summary from the launching intent, sets the title from type, wires the list adapter and
 * calls getData. getData sends request id 1 to the detail URL. onResponse turns a 200 reply into a
 * ScoreDetailBean, and initData copies it into the views and the adapter; code 103 sends the user
 * to login, and any other code shows the server message and closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforCheckList;
import com.dalvoto.manage.ui.activity.hr.performance.bean.ScoreDetailBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import okhttp3.Call;

/**
 * 描述:评分详情
 * <p/>
 */

public class TryPerforScoreDetail extends BaseActivity implements View.OnClickListener {

    /**
     * Read from shared preferences once, when the activity object is created, so a token saved
     * later is not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private LinearLayout left_bar_ll, right_bar_ll;
    private String checkId = "";
    private String summary = "";
    private ScoreDetailBean perforCheckInfo = null;
     /**
      * These view fields are not private because the generated binder assigns them directly.
      */
     TextView perfor_name_tv, perfor_start_tv;
     ImageView perfor_head_iv;
     private TextView perfor_time_tv;
     TextViewLeftRightDetailItemGroup year_layout, cycle_layout;
     TextViewDetailItemGroup title_layout, startime_layout, end_layout, dept_layout, position_layout,
            tscore_layout;
     TextViewContentDetailItemGroup des_layout;


     RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    private Class jumpToScorePage;
    private Class jumpToSelfEvaluationPage;

    private String isSelfEval; //自评
    private String isScoreSelfEval; //评分

    private LinearLayout eval_ll, rate_ll, release_ll, isself_eval_ll;

    private ImageView eval_iv, rate_iv, release_iv, isself_iv;
    private TextView eval_tv, rate_tv, release_tv, isself_eval_tv;
    private TextView eval_data_tv, rate_data_tv, release_data_tv, isself_eval_data_tv;
    private int index = 0;
    private String type, listType;
    private String isHaveDone = SPUtils.getString("isHaveDone", "0"), userId = SPUtils.getString("userId", "");

    @Override
    protected void initView() {
        // Binding must happen before mRecyclerView is used below, or that field would still be
        // null.
        ButterKnife.bind(this);
        TextView title = viewHelper.getView(R.id.title_tv);
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // The extras are expected to carry checkId. A type of "0" gives the self-evaluation title,
        // "1" gives the scoring title, and any other value leaves the title unchanged.
        checkId = intent.getExtras().getString("checkId");
        type = intent.getExtras().getString("type");
        summary = intent.getExtras().getString("summary");
        listType = getIntent().getStringExtra("listType");
        if (type != null && type.equals("0")) {
            title.setText("自评详情");
        } else if (type != null && type.equals("1")) {
            title.setText("评分详情");
        }
        mAdapter = new ExamineAdapter();
        // Nested scrolling is disabled before the adapter is attached. The adapter starts empty
        // and is filled only when initData runs after the detail reply.
        mRecyclerView.setNestedScrollingEnabled(false);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(TryPerforScoreDetail.this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // The request is sent last so that the adapter and views already exist when its reply
        // reaches initData.
        getData();
    }
    public void initData() {
        // Does nothing until a successful reply has set perforCheckInfo. The avatar is loaded as a
        // circle only when the picture path is non-empty, with head_img_icon passed for both of
        // the utility's image arguments.
        if (perforCheckInfo != null) {
            if (perforCheckInfo.getPicturePath() != null && !perforCheckInfo.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(TryPerforScoreDetail.this, perforCheckInfo.getPicturePath(), perfor_head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            perfor_name_tv.setText("评价人:" + perforCheckInfo.getEvaluateEmplName());
            perfor_start_tv.setText("部门:" + perforCheckInfo.getEvaluateDepartName() );
            tscore_layout.setRightText(perforCheckInfo.getEvaluateTotalScore() + "分");
            des_layout.setContentText(TryPerforScoreDetail.this, perforCheckInfo.getRemark());
            // setNewData replaces the whole list with this evaluation's indicators, so a repeated
            // reply does not append duplicates.
            mAdapter.setNewData(perforCheckInfo.getCheckEvaluateDetails());
        }

    }

    /**
     * Renders one PerforCheckList per row. Each labelled row of item_examine_index_info_layout
     * gets one field of the item, the score row is forced visible and gets a "分" suffix, and
     * tapping the indicator name opens its library detail.
     */
    public class ExamineAdapter extends BaseQuickAdapter<PerforCheckList, AutoBaseViewHolder> {

        public ExamineAdapter() {
            super(R.layout.item_examine_index_info_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforCheckList item) {
            TextViewDetailItemGroup item_name_type_layout = helper.getView(R.id.item_name_type_layout);
            TextViewDetailItemGroup item_name_layout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup item_type_layout = helper.getView(R.id.item_type_layout);
            TextViewDetailItemGroup item_daoxiang_layout = helper.getView(R.id.item_daoxiang_layout);

            TextViewDetailItemGroup item_standard_layout = helper.getView(R.id.item_standard_layout);
            TextViewDetailItemGroup item_des_layout = helper.getView(R.id.item_des_layout);
            TextViewDetailItemGroup item_weight_layout = helper.getView(R.id.item_weight_layout);
            TextViewDetailItemGroup item_scoring_layout = helper.getView(R.id.item_scoring_layout);
            TextViewDetailItemGroup item_scoring_des_layout = helper.getView(R.id.item_scoring_des_layout);
            TextViewDetailItemGroup ly_layout = helper.getView(R.id.ly_layout);
            TextViewDetailItemGroup lydept_layout = helper.getView(R.id.lydept_layout);
            TextViewDetailItemGroup mysource_layout=helper.getView(R.id.mysource_layout);
            TextViewDetailItemGroup source_layout=helper.getView(R.id.source_layout);
            source_layout.setVisibility(View.VISIBLE);
            item_name_type_layout.setRightText(item.getCategoryName());
            item_daoxiang_layout.setRightText(item.getGuideName());
            lydept_layout.setRightText(item.getDataWriteDepartName());
            item_name_layout.setRightText(item.getTargetName());
            item_type_layout.setRightText(item.getTargetDesc());
            item_standard_layout.setRightText(item.getTargetRequire());
            item_des_layout.setRightText(item.getUnit());
            item_weight_layout.setRightText(item.getTargetWeight());
            // The left label of the scoring row is set in code to read actual completion, and its
            // right side shows the target quota.
            item_scoring_layout.setLeftText("实际完成:");
            item_scoring_layout.setRightText(item.getTargetQuota());
            item_scoring_des_layout.setRightText(item.getScoreRuleDesc());
            mysource_layout.setRightText(item.getSelfEvaluateScore());
            ly_layout.setRightText(item.getDataSource());
            source_layout.setRightText(item.getEvaluateScore()+"分");
            // A new listener is attached on every bind and replaces the one from the row's
            // previous item, so a recycled row always opens the indicator it currently shows.
            item_name_layout.getRightView().setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, IndexLibDetail.class);
                    intent.putExtra("id", item.getTargetLibID());
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                sendThisEval();
                break;
        }
    }

    private void sendThisEval() {
        // If checkUrl rejects the URL, the send ends without a request.
        if (!netHelper.checkUrl(getSendUrl())) {
            return;
        }
        index = 1;
        // The send also uses request id 1, so its reply goes through the same branch of onResponse
        // as the detail reply.
        netHelper.getOrPostRequest(1, getSendUrl(), getParameter(), null);
    }


    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Id 1 is the key onResponse uses to recognise this reply. getParameter supplies no body,
        // so all inputs travel in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_examine_score_detail;
    }

    protected String getUrl() {
        // Token and id are concatenated without encoding; for example, checkId 42 gives the detail
        // URL followed by ?token=<token>&checkEvaluateID=42.
        return HttpManager.getPerforMangerTryCheckEvaluateDetail + "?token=" + token
                + "&checkEvaluateID=" + checkId;
    }

    protected String getParameter() {
        return null;
    }

    protected String getSendUrl() {
        return HttpManager.SENDTHISPERFOR_URL + "?token=" + token + "&checkId=" + checkId;
    }
    // 返回键关闭页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and returns true, so the event is not passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class sees every reply first; only id 1 is handled here.
        super.onResponse(response, id);
        if (id == 1) {
            if (response.getCode() == 200) {
                perforCheckInfo = response.getJsonToEntityClass(ScoreDetailBean.class, response);
                initData();
            } else if (response.getCode() == 103) {
                UIUtils.showToast("身份过期，请重新登录");
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                // Any other code shows the server's description and closes the screen, so a failed
                // load never leaves an empty detail page open.
                UIUtils. showToast(response.getDes());
                finish();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Errors get only the base class handling, and the screen stays open with whatever it
        // already shows.
        super.onError(call, e, id);
    }
}
