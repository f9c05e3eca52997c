/*
 * Shows one performance evaluation as either a self-evaluation (type "0") or a leader score (type
 * "1"). initView binds the views and reads checkId, type, summary and listType from the launching
 * intent. It then sets the title and visible sections by type, attaches the item list, and calls
 * getData, which requests a detail URL chosen by type. When request 1 answers with code 200,
 * onResponse parses a ScoreDetailBean and initData fills the header, scores, remarks and item
 * list. Code 103 sends the user to login, and any other code shows the server message and closes.
 * ExamineAdapter renders each PerforCheckList item and opens IndexLibDetail when a target name is
 * tapped.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score.detail;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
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

/*
 *	评分详情
 */
public class PerforScoreDetail extends BaseActivity implements View.OnClickListener {

    /**
     * Read when the activity object is constructed, so a token saved after that point is not seen
     * by this instance.
     */
    private String token = SPUtils.getString("token", "");     //	用户唯一身份标识

    private String isHaveDone = SPUtils.getString("isHaveDone", "0");
    private String userId = SPUtils.getString("userId", "");

    /**
     * These fields stay package-private because the generated binder assigns them directly; making
     * them private would break binding.
     */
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

    /**
     * Made visible in initView only for type "1", together with mydes_layout.
     */
    @BindView(R.id.my_score)
    LinearLayout my_score;

    @BindView(R.id.myscore_layout)
    TextViewDetailItemGroup myscore_layout;

    @BindView(R.id.tscore_layout)
    TextViewDetailItemGroup tscore_layout;

    @BindView(R.id.mydes_layout)
    TextViewContentDetailItemGroup mydes_layout;

    @BindView(R.id.des_layout)
    TextViewContentDetailItemGroup des_layout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private BaseQuickAdapter mAdapter;

    private LinearLayout left_bar_ll, right_bar_ll;

    /**
     * checkId is filled from the intent and goes into both the detail and send URLs.
     */
    private String checkId = "", summary = "", type;
    /**
     * Stays null until the first successful response, and initData does nothing while it is null.
     */
    private ScoreDetailBean perforCheckInfo = null;

    private String isSelfEval;
    private String listType;
    private String isScoreSelfEval;


    private LinearLayout eval_ll, isself_eval_ll, rate_ll, release_ll;
    private ImageView eval_iv, isself_iv, rate_iv, release_iv;
    private TextView eval_tv, isself_eval_tv, rate_tv, release_tv, eval_data_tv, isself_eval_data_tv, rate_data_tv, release_data_tv, perfor_time_tv;
    private Class jumpToSelfEvaluationPage, jumpToScorePage;


    @Override
    protected void initView() {
        // Binding must come first because des_layout, my_score, mydes_layout and mRecyclerView are
        // used further down in this method.
        ButterKnife.bind(this);

        //标题
        TextView title = (TextView) viewHelper.getView(R.id.title_tv);

        //左右导航按钮
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        //获取传来的值
        Intent intent = getIntent();
        // These extras drive the rest of the screen: type picks the title, sections and request
        // URL, and checkId identifies the record.
        checkId = intent.getExtras().getString("checkId");
        type = intent.getExtras().getString("type");
        summary = intent.getExtras().getString("summary");
        listType = getIntent().getStringExtra("listType");
        // Only "0" and "1" are handled; any other or missing type leaves the title as laid out and
        // makes getUrl return an empty string.
        if (type != null && type.equals("0")) {
            title.setText("自评详情");
            des_layout.seTtitle("自我评价");
        } else if (type != null && type.equals("1")) {
            title.setText("评分详情");
            my_score.setVisibility(View.VISIBLE);
            mydes_layout.setVisibility(View.VISIBLE);
            des_layout.seTtitle("领导评价");
        }
        // The adapter is attached before the request, so initData only has to hand it data when
        // the response arrives.
        mAdapter = new ExamineAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);


        // Called last because getUrl depends on the type and checkId read above.
        getData();
    }

    /**
     * Runs after a successful response. For type "1", the self remark goes to mydes_layout and the
     * leader remark to des_layout. For type "0", getRemark goes to des_layout. Scores get "分"
     * appended, so 85 becomes "85分".
     */
    public void initData() {
        if (perforCheckInfo != null) {
            // The avatar is loaded only for a non-empty path; otherwise the image defined in the
            // layout stays.
            if (perforCheckInfo.getPicturePath() != null && !perforCheckInfo.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, perforCheckInfo.getPicturePath(), perfor_head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            perfor_name_tv.setText("评价人:" + perforCheckInfo.getEvaluateEmplName());
            perfor_start_tv.setText("部门:" + perforCheckInfo.getEvaluateDepartName());

            myscore_layout.setRightText(perforCheckInfo.getSelfEvaluateTotalScore() + "分");
            tscore_layout.setRightText(perforCheckInfo.getEvaluateTotalScore() + "分");
            if (type != null && type.equals("0")) {
                des_layout.setContentText(this, perforCheckInfo.getRemark());
            } else if (type != null && type.equals("1")) {
                mydes_layout.setContentText(this, perforCheckInfo.getSelfRemark());
                des_layout.setContentText(this, perforCheckInfo.getLeaderRemark());
            }


            // setNewData replaces the whole item list rather than appending to it.
            mAdapter.setNewData(perforCheckInfo.getCheckEvaluateDetails());

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow closes the screen, just as the hardware back key does in onKeyDown.
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                sendThisEval();
                break;
        }
    }

    private void sendThisEval() {
        if (!netHelper.checkUrl(getSendUrl())) {
            return;
        }
        index = 1;
        netHelper.getOrPostRequest(1, getSendUrl(), getParameter(), null);
    }

    private int index = 0;

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // The first argument, 1, is the id passed back to onResponse, which handles only id 1.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String url = "";
        if (type != null && type.equals("0")) {
            // Type "0" queries by checkEvaluateID and type "1" by emplCheckID, both with the token
            // in the query. For example, type "1" with checkId "42" yields the leader URL plus
            // "?token=…&emplCheckID=42".
            url = HttpManager.getPerforMangerCheckEvaluateDetail + "?token=" + token + "&checkEvaluateID=" + checkId;
        } else if (type != null && type.equals("1")) {
            url = HttpManager.getPerforMangerLeaderCheckEvaluateDetail + "?token=" + token + "&emplCheckID=" + checkId;
        }
        return url;
    }

    protected String getSendUrl() {
        return HttpManager.SENDTHISPERFOR_URL + "?token=" + token + "&checkId=" + checkId;
    }

    //数据提交的字段
    protected String getParameter() {
        // No body fields are sent; everything the request needs travels in the URL query string.
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (id == 1) {
            if (response.getCode() == 200) {
                // Parsing replaces any earlier detail, and initData then redraws the screen from
                // it.
                this.perforCheckInfo = response.getJsonToEntityClass(ScoreDetailBean.class, response);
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
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so BaseActivity's own back handling is never reached for
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_examine_score_detail;
    }


    /**
     * Declared as an inner, non-static class so convert can read the activity's type field.
     */
    public class ExamineAdapter extends BaseQuickAdapter<PerforCheckList, AutoBaseViewHolder> {

        public ExamineAdapter() {
            super(R.layout.item_examine_index_info_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final PerforCheckList item) {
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
            TextViewDetailItemGroup mysource_layout = helper.getView(R.id.mysource_layout);
            TextViewDetailItemGroup source_layout = helper.getView(R.id.source_layout);
            // The self score row is hidden for type "0" and shown for "1". For other types, a
            // recycled row keeps whatever visibility its previous binding set.
            if (type != null && type.equals("0")) {
                mysource_layout.setVisibility(View.GONE);
            } else if (type != null && type.equals("1")) {
                mysource_layout.setVisibility(View.VISIBLE);
            }
            source_layout.setVisibility(View.VISIBLE);

            item_name_type_layout.setRightText(item.getCategoryName());
            item_daoxiang_layout.setRightText(item.getGuideName());
            lydept_layout.setRightText(item.getDataWriteDepartName());

            item_name_layout.setRightText(item.getTargetName());
            item_type_layout.setRightText(item.getTargetDesc());

            item_standard_layout.setRightText(item.getTargetRequire());

            item_des_layout.setRightText(item.getUnit());
            item_weight_layout.setRightText(item.getTargetWeight());
            // The left label is overwritten on every bind, replacing the one from the item layout.
            item_scoring_layout.setLeftText("实际完成:");
            item_scoring_layout.setRightText(item.getTargetQuota());

            item_scoring_des_layout.setRightText(item.getSetScoreRuleDesc());
            mysource_layout.setRightText(item.getSelfEvaluateScore());
            ly_layout.setRightText(item.getDataSource());
            source_layout.setRightText(item.getEvaluateScore() + "分");

            // Each bind installs a new listener that captures the current item, so a recycled row
            // opens the right target library entry.
            item_name_layout.getRightView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, IndexLibDetail.class);
                    intent.putExtra("id", item.getTargetLibID());
                    startActivity(intent);
                }
            });

        }
    }

}
