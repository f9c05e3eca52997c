/*
 * Shows one employee's performance score summary for an assessment: name and department,
 * assessment name, leader score, grade, total score, a bar chart of per-target scores, a list of
 * target details and a list of evaluator remarks. initView binds the views and both adapters, then
 * calls getData, which sends a request whose URL carries the stored token plus the checkId and
 * waitEmplId taken from the launching intent. On code 200, onResponse stores the parsed detail
 * object, hands its score and remark lists to the adapters, and then calls initData to fill the
 * header and the chart. Code 103 clears the activity stack and opens login; any other code shows
 * the server message and closes the screen. The remark adapter reads the shared detail field, so
 * it depends on onResponse having set that field before any row is bound.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.EvaluateRemark;
import com.dalvoto.manage.model.bean.hr.performance.IsEvaluateScore;
import com.dalvoto.manage.model.bean.hr.performance.PerforEmplInfoAndEvalDetail;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.kpi.ScoreItemDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.BarChartManager;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PerforSumScoreTargetDetailActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout left_bar_ll, right_bar_ll;
    private ImageView target_iv;
    /**
     * Both ids are overwritten from the intent extras in initView and are read only when getUrl
     * builds the request query.
     */
    private String checkId = "", waitEmplId = "";
    private ImageView head_iv;
    private TextView name_tv, name_tv_data, perfor_dept_tv, perfor_dept_tv_data
            , perfor_summscore_tv_data, perfor_summscore_tv, perfor_remark_tv, perfor_remark_tv_data,
            item_perinfo_two_left_tv, item_perinfo_two_left_tv_data,
            item_perinfo_three_left_tv, item_perinfo_three_left_tv_data,
            item_perinfo_four_double_left_tv, item_perinfo_four_double_left_tv_data, item_perinfo_four_double_right_tv, item_perinfo_four_double_right_tv_data;
    private RecyclerView list_recycler, detailRemark_recycler;
    private BaseQuickAdapter detailEvalScoreAdapter, detailEvalRemarkAdapter;
    private ImageView item_perinfo_two_left_iv, perfor_summscore_iv;
    private LinearLayout item_perinfo_two_ll, item_perinfo_three_ll, item_perinfo_four_double_ll;
    /**
     * Stays null until a code-200 response arrives; initData checks for null, but the remark
     * adapter reads it without a check.
     */
    private PerforEmplInfoAndEvalDetail perforEmplInfoAndEvalDetail;
    private BarChart barChart;
    //设置颜色集合
    private int[] colorlist = new int[]{Color.rgb(192, 255, 140), Color.rgb(255, 247, 140), Color.rgb(124, 252, 255)};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evalscore_leader_detail_list;
    }

    @Override
    protected void initView() {
        TextView title = (TextView) viewHelper.getView(R.id.title_tv);
        title.setText("评分统计详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        // Only the left bar gets a click listener, so the right bar is shown but does nothing on
        // tap.
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // The launching intent must carry extras, because getExtras() is dereferenced directly; a
        // missing key yields null, which then appears as the text "null" in the URL.
        checkId = intent.getExtras().getString("checkId");
        waitEmplId = intent.getExtras().getString("waitEmplId");
        //------------------------个人信息-------------------------------------------
        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_dept_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_dept_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        //考核名称:
        item_perinfo_two_ll = (LinearLayout) viewHelper.getView(R.id.item_perinfo_two_ll);
        item_perinfo_two_ll.setVisibility(View.VISIBLE);
        item_perinfo_two_left_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_two_left_iv);
        item_perinfo_two_left_iv.setImageResource(R.mipmap.jixiao_image4);
        item_perinfo_two_left_tv = (TextView) viewHelper.getView(R.id.item_perinfo_two_left_tv);
        item_perinfo_two_left_tv.setText("考核名称: ");
        item_perinfo_two_left_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_two_left_tv_data);

        item_perinfo_three_ll = (LinearLayout) viewHelper.getView(R.id.item_perinfo_three_ll);
        item_perinfo_three_ll.setVisibility(View.VISIBLE);
        item_perinfo_three_left_tv = (TextView) viewHelper.getView(R.id.item_perinfo_three_left_tv);
        item_perinfo_three_left_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_three_left_tv_data);

        item_perinfo_four_double_ll = (LinearLayout) viewHelper.getView(R.id.item_perinfo_four_double_ll);
        item_perinfo_four_double_ll.setVisibility(View.VISIBLE);
        item_perinfo_four_double_left_tv = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_left_tv);
        item_perinfo_four_double_left_tv.setText("评价得分: ");
        item_perinfo_four_double_right_tv = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_right_tv);
        item_perinfo_four_double_right_tv.setText("级别: ");
        item_perinfo_four_double_right_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        item_perinfo_four_double_left_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        //------------------------------评分统计------------------------------------
        target_iv = (ImageView) viewHelper.getView(R.id.add_evalscore_title_iv);
        target_iv.setImageResource(R.mipmap.jixiao_image1);
        perfor_summscore_tv_data = (TextView) viewHelper.getView(R.id.common_detail_right_tv);
        perfor_summscore_tv = (TextView) viewHelper.getView(R.id.common_detail_left_tv);
        perfor_summscore_iv = (ImageView) viewHelper.getView(R.id.common_detail_left_iv);
        // Wrapping the drawable lets DrawableCompat apply the tint the same way on every API level
        // before it is set on the icon.
        final Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.mipmap.jixiao_image2));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.small_icon_color));
        perfor_summscore_iv.setImageDrawable(drawable);
        item_perinfo_two_left_tv = (TextView) viewHelper.getView(R.id.item_perinfo_two_left_tv);
        //----------------------------评分指标详情-----------------------------------
        list_recycler = (RecyclerView) viewHelper.getView(R.id.detail_evalscore_list_recycler);
        // With nested scrolling off, this list scrolls together with its parent layout instead of
        // handling scrolling itself.
        list_recycler.setNestedScrollingEnabled(false);
        list_recycler.setLayoutManager(new FullyLinearLayoutManager(this));
        detailEvalScoreAdapter = new DetailEvalScoreAdapter();
        list_recycler.setAdapter(detailEvalScoreAdapter);
        //------------------------------评价列表和备注---------------------------------
        detailRemark_recycler = (RecyclerView) viewHelper.getView(R.id.detail_evalremark_list_recycler);
        detailRemark_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        detailEvalRemarkAdapter = new DetailEvalRemarkAdapter();
        detailRemark_recycler.setAdapter(detailEvalRemarkAdapter);
        // A tap on the row's center text view opens ScoreItemDetailActivity with that row's target
        // id under "positionID", the same extra that the name-row click in DetailEvalScoreAdapter
        // sends.
        detailEvalScoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.common_input_center_r_tv:
                        IsEvaluateScore item = (IsEvaluateScore) adapter.getItem(position);
                        Intent intent = new Intent(getApplicationContext(), ScoreItemDetailActivity.class);
                        intent.putExtra("positionID", item.getTargetId());
                        startActivity(intent);
                        break;
                }
            }
        });
        //柱状图
        barChart = (BarChart) viewHelper.getView(R.id.barChart1);
        // The request is sent last, so every view and both adapters exist before onResponse can
        // touch them.
        getData();
    }

    /**
     * Fills the header texts, avatar and bar chart from perforEmplInfoAndEvalDetail; it does
     * nothing while that field is null, so it only has an effect after onResponse has stored a
     * result.
     */
    public void initData() {
        if (perforEmplInfoAndEvalDetail != null) {
            // The name label is cleared, so only the value in name_tv_data shows.
            name_tv.setText("");
            // The grade string goes into the "级别" slot, and the leader score, with "分" appended,
            // goes into the "评价得分" slot.
            item_perinfo_four_double_right_tv_data.setText(perforEmplInfoAndEvalDetail.getGrade());
            // The evaluation score shows getLeaderScore() and the total score getScore(). A null
            // score is shown as "null分", which is how Java concatenates a null.
            item_perinfo_four_double_left_tv_data.setText(perforEmplInfoAndEvalDetail.getLeaderScore() + "分");
            item_perinfo_two_left_tv_data.setText(perforEmplInfoAndEvalDetail.getCheckName());
            // Static text only: total = self score × self ratio + leader score × leader ratio. No
            // calculation happens here; the displayed total comes from getScore().
            item_perinfo_three_left_tv_data.setText("评分公式:评分总分=自评分数*自评占比+领导评分*领导占比");
            name_tv_data.setText(perforEmplInfoAndEvalDetail.getEmplName());
            perfor_dept_tv.setText("部门:");
            perfor_dept_tv_data.setText(perforEmplInfoAndEvalDetail.getDeptName());
            perfor_summscore_tv.setText("评价总分:");
            perfor_summscore_tv_data.setText(perforEmplInfoAndEvalDetail.getScore() + "分");
            // The avatar loads only for a non-empty picture path; otherwise head_iv keeps whatever
            // image the layout gives it.
            if (perforEmplInfoAndEvalDetail.getPicturePath() != null && !perforEmplInfoAndEvalDetail.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(PerforSumScoreTargetDetailActivity.this, perforEmplInfoAndEvalDetail.getPicturePath(),
                        head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

            // The chart is built only when there is at least one target score, so an empty list
            // leaves barChart untouched.
            if (perforEmplInfoAndEvalDetail.getEvalScoreList().size() > 0) {
                //设置大的x轴上的数据
                BarChartManager barChartManager = new BarChartManager(barChart);
                // ..x轴数据名称和每条柱的数据
                List<String> xValues = new ArrayList<>();
                List<String> xNums = new ArrayList<>();
                List<Float> data = new ArrayList<Float>();
                // The three lists stay aligned by index, with one entry per target. xNums holds an
                // empty string for each bar, xValues holds the display name and data holds the
                // numeric score.
                for (int i = 0; i < perforEmplInfoAndEvalDetail.getEvalScoreList().size(); i++) {
                    xNums.add("");
                    String name = perforEmplInfoAndEvalDetail.getEvalScoreList().get(i).getTargetName();
                    // Names longer than six characters are cut to their first five plus "...". For
                    // example, an 8-character name becomes 5 characters followed by "...", while a
                    // 6-character name stays whole.
                    if (name.length() > 6) {
                        name = name.substring(0, 5)+"...";
                    }
                    xValues.add(name);
                    // Each score string must parse as a float: "85.5" becomes 85.5f, and a
                    // non-numeric string throws NumberFormatException here.
                    data.add(Float.parseFloat(perforEmplInfoAndEvalDetail.getEvalScoreList().get(i).getScore()));
                }
                barChartManager.showBarChart(xNums, data, xValues);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only left_bar_ll is registered with this listener, so the back tap that closes the
        // screen is the only case handled.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Each remark row shows "[evaluator name]:" on the left and the remark text on the right.
     */
    public class DetailEvalRemarkAdapter extends BaseQuickAdapter<EvaluateRemark, AutoBaseViewHolder> {

        public DetailEvalRemarkAdapter() {
            super(R.layout.item_text_list_small);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EvaluateRemark item) {
            helper.setText(R.id.item_text_right_small_tv, item.getRemark());
            helper.setText(R.id.item_text_left_small_tv, "[" + item.getEvaluateUserName() + "]:");
            // The bottom-rounded background goes on every row whose evaluator id equals the last
            // remark's evaluator id, not just the final row. It needs perforEmplInfoAndEvalDetail
            // set and its remark list non-empty, which holds once onResponse has supplied the
            // rows.
            if (perforEmplInfoAndEvalDetail.getEvalRemarkList().get(perforEmplInfoAndEvalDetail.getEvalRemarkList().size() - 1)
                    .getEvaluateUserID().equals(item.getEvaluateUserID())) {
                helper.setBackgroundRes(R.id.ll, R.drawable.withe_bottom_radius_bg);
            }
        }
    }

    /**
     * Binds one target per row: its name in blue, which opens ScoreItemDetailActivity when tapped,
     * its type, instruction, check standard and full score.
     */
    public class DetailEvalScoreAdapter extends BaseQuickAdapter<IsEvaluateScore, AutoBaseViewHolder> {


        public DetailEvalScoreAdapter() {
            super(R.layout.item_evaluate_info_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final IsEvaluateScore item) {
            TextViewDetailItemGroup nameTextViewDetailItemGroup = helper.getView(R.id.name_layout);
            TextViewDetailItemGroup typeTextViewDetailItemGroup = helper.getView(R.id.type_layout);
            TextViewDetailItemGroup askTextViewDetailItemGroup = helper.getView(R.id.ask_layout);
            TextViewDetailItemGroup standardTextViewDetailItemGroup = helper.getView(R.id.standard_layout);
            TextViewDetailItemGroup fullScoreTextViewDetailItemGroup = helper.getView(R.id.full_fraction_layout);
            TextViewDetailItemGroup scoreTextViewDetailItemGroup = helper.getView(R.id.score_layout);
            TextViewDetailItemGroup remarkTextViewDetailItemGroup = helper.getView(R.id.remark_layout);
            //解决布局中出现文字上下 局中显示 问题
            askTextViewDetailItemGroup.setGravity(Gravity.TOP);
            standardTextViewDetailItemGroup.setGravity(Gravity.TOP);
            nameTextViewDetailItemGroup.setRightText(item.getTargetName());
            nameTextViewDetailItemGroup.setRightTextColor(getApplicationContext().getResources().getColor(R.color.blue_main_color));
            typeTextViewDetailItemGroup.setRightText(item.getTargetTypeName());
            askTextViewDetailItemGroup.setRightText(item.getInstruction());
            standardTextViewDetailItemGroup.setRightText(item.getCheckStandard());
            fullScoreTextViewDetailItemGroup.setRightText(item.getTotalScore());
            // score_layout is filled but then hidden. The visible score instead goes into
            // remark_layout, which is relabelled "得分：" for that purpose.
            scoreTextViewDetailItemGroup.setRightText(item.getScore());
            remarkTextViewDetailItemGroup.setRightText(item.getScore());
            remarkTextViewDetailItemGroup.setLeftText("得分：");
            scoreTextViewDetailItemGroup.setVisibility(View.GONE);
            // The listener captures this row's final item, so each tap opens the detail for the
            // target bound at that moment.
            nameTextViewDetailItemGroup.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), ScoreItemDetailActivity.class);
                    intent.putExtra("positionID", item.getTargetId());
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Sends the detail request with id 1 and no parameters, or returns silently without a request
     * if netHelper.checkUrl rejects the URL.
     */
    public void getData() {
        if (!netHelper.checkUrl(this.getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, this.getUrl(), this.getParameter(), null);
    }


    /**
     * Builds the query by plain concatenation, without URL encoding. For example, token "abc",
     * checkId "7" and waitEmplId "12" give "…?token=abc&checkId=7&waitEmplId=12". The token
     * defaults to "" when none is stored.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.PERFORSUMTARGETDETAILBYWAITID_URL + "?token=" + token + "&checkId=" + checkId + "&waitEmplId=" + waitEmplId;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Handles the reply to the request from getData. Code 200 fills the screen, 103 sends the user
     * to login, and any other code shows the server message and closes.
     */
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            // getDataBean parses the response into the shared field that both initData and the
            // remark adapter read.
            perforEmplInfoAndEvalDetail = response.getDataBean(PerforEmplInfoAndEvalDetail.class);
            // setNewData replaces each adapter's whole list, so a repeated response shows only the
            // latest data.
            detailEvalScoreAdapter.setNewData(perforEmplInfoAndEvalDetail.getEvalScoreList());
            detailEvalRemarkAdapter.setNewData(perforEmplInfoAndEvalDetail.getEvalRemarkList());
            list_recycler.setNestedScrollingEnabled(false);
            // A fresh layout manager is installed on the score list after its data is replaced,
            // repeating the setup done in initView.
            list_recycler.setLayoutManager(new FullyLinearLayoutManager(this));
            // initData runs after the field is assigned, so its null check passes here.
            initData();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            //清除栈中所有activity
            ActivityCollector.onDestroyAll();
            //回到登录页面
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
            finish();
        }
    }

    /**
     * Errors are only passed to the base class; the screen stays open with whatever it already
     * shows.
     */
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

    }
}
