/*
 * Loads and shows one employee's performance result for a single check and month: personal
 * details, self, leader and total scores, grade, a bar chart of past scores, per-item scores and
 * evaluator remarks. initView binds the views, reads three intent extras, builds two list adapters
 * and then calls getData, which sends a request whose query string carries the stored token and
 * those extras. onResponse keeps the parsed detail in a field that both initData and the remark
 * adapter read, feeds both adapters and then fills the header and chart through initData. Code 103
 * closes every activity and opens login; any other non-200 code shows the server message and
 * closes this screen.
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

/**
 * Holds the looked-up views, the three request keys taken from the launching intent and the last
 * successful response; the inner adapters read that response, so it is shared state between the
 * activity and its lists.
 */
public class PerforSumScoreUserAnalysisDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView name_tv;
    private TextView name_tv_data;
    private TextView perfor_dept_tv;
    private TextView perfor_dept_tv_data;
    private TextView perfor_summscore_tv;
    private TextView perfor_summscore_tv_data;
    private RecyclerView list_recycler;
    private RecyclerView detailRemark_recycler;
    private BaseQuickAdapter detailEvalScoreAdapter;//评分项目列表
    private BaseQuickAdapter detailEvalRemarkAdapter;//评分备注列表
    private ImageView perfor_summscore_iv;
    private ImageView head_iv;
    private ImageView target_iv;
    private TextView perfor_remark_tv;
    private TextView perfor_remark_tv_data;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView item_perinfo_two_left_tv;
    private TextViewDetailItemGroup title_layout;
    private TextViewDetailItemGroup ziping_layout;
    private TextViewDetailItemGroup lingdao_layout;
    private TextViewDetailItemGroup zongfen_layout;
    private TextViewDetailItemGroup jibie_layout;
    private TextViewDetailItemGroup gongshi_layout;
    private TextView item_perinfo_two_left_tv_data;
    private ImageView item_perinfo_two_left_iv;
    private LinearLayout item_perinfo_two_ll;
    private LinearLayout item_perinfo_three_ll;
    private TextView item_perinfo_three_left_tv;
    private TextView item_perinfo_three_left_tv_data;
    private LinearLayout item_perinfo_four_double_ll;
    private TextView item_perinfo_four_double_left_tv;
    private TextView item_perinfo_four_double_left_tv_data;
    private TextView item_perinfo_four_double_right_tv;
    private TextView item_perinfo_four_double_right_tv_data;
    private String checkId="";
    private String examinationMonth="";
    private String waitCheckUserID="";
    /**
     * Stays null until a 200 response arrives; initData checks for null, but
     * DetailEvalRemarkAdapter.convert reads it without a check and relies on onResponse assigning
     * it before any list data is set.
     */
    private PerforEmplInfoAndEvalDetail perforEmplInfoAndEvalDetail;
    private BarChart barChart;
    private int[] colorlist=new int[]{Color.rgb(192, 255, 140),
            Color.rgb(255, 247, 140),
            Color.rgb(124, 252, 255)};

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("评分统计详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        //获取传过来的值
        Intent intent = getIntent();
        // Precondition: the launching intent must carry extras, because getExtras() is
        // dereferenced directly; a missing key makes getString return null, which then goes into
        // the URL as-is.
        checkId=intent.getExtras().getString("checkId");
        examinationMonth=intent.getExtras().getString("examinationMonth");
        waitCheckUserID=intent.getExtras().getString("waitCheckUserID");
        head_iv=(ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv=(TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv_data=(TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_dept_tv=(TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_dept_tv_data=(TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        item_perinfo_two_ll=(LinearLayout)viewHelper.getView(R.id.item_perinfo_two_ll);
        item_perinfo_two_ll.setVisibility(View.VISIBLE);
        item_perinfo_two_left_iv=(ImageView)viewHelper.getView(R.id.item_perinfo_two_left_iv);
        item_perinfo_two_left_iv.setImageResource(R.mipmap.jixiao_image4);
        item_perinfo_two_left_tv=(TextView)viewHelper.getView(R.id.item_perinfo_two_left_tv);
        item_perinfo_two_left_tv.setText("人员信息: ");
        item_perinfo_two_left_tv_data=(TextView)viewHelper.getView(R.id.item_perinfo_two_left_tv_data);

        item_perinfo_three_ll=(LinearLayout)viewHelper.getView(R.id.item_perinfo_three_ll);
        item_perinfo_three_ll.setVisibility(View.VISIBLE);
        item_perinfo_three_left_tv=(TextView)viewHelper.getView(R.id.item_perinfo_three_left_tv);
        item_perinfo_three_left_tv_data=(TextView)viewHelper.getView(R.id.item_perinfo_three_left_tv_data);

        item_perinfo_four_double_ll=(LinearLayout)viewHelper.getView(R.id.item_perinfo_four_double_ll);
        item_perinfo_four_double_ll.setVisibility(View.VISIBLE);
        item_perinfo_four_double_left_tv=(TextView)viewHelper.getView(R.id.item_perinfo_four_double_left_tv);
        item_perinfo_four_double_left_tv.setText("手机号: ");
        item_perinfo_four_double_right_tv=(TextView)viewHelper.getView(R.id.item_perinfo_four_double_right_tv);
        item_perinfo_four_double_right_tv.setText("性别: ");
        item_perinfo_four_double_right_tv_data=(TextView)viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        item_perinfo_four_double_left_tv_data=(TextView)viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);

        title_layout=(TextViewDetailItemGroup)viewHelper.getView(R.id.title_layout);
        ziping_layout=(TextViewDetailItemGroup)viewHelper.getView(R.id.ziping_layout);
        lingdao_layout=(TextViewDetailItemGroup)viewHelper.getView(R.id.lingdao_layout);
        zongfen_layout=(TextViewDetailItemGroup)viewHelper.getView(R.id.zongfen_layout);
        jibie_layout=(TextViewDetailItemGroup)viewHelper.getView(R.id.jibie_layout);
        gongshi_layout=(TextViewDetailItemGroup)viewHelper.getView(R.id.gongshi_layout);
        target_iv=(ImageView) viewHelper.getView(R.id.add_evalscore_title_iv);
        target_iv.setImageResource(R.mipmap.jixiao_image1);

        perfor_summscore_tv_data=(TextView)viewHelper.getView(R.id.common_detail_right_tv);
        perfor_summscore_tv=(TextView)viewHelper.getView(R.id.common_detail_left_tv);
        perfor_summscore_iv=(ImageView) viewHelper.getView(R.id.common_detail_left_iv);
        // The icon is wrapped before setTint so the tint also applies through the compat path on
        // platform versions without native drawable tinting.
        Drawable drawableOne= DrawableCompat.wrap(ContextCompat.getDrawable(this, R.mipmap.jixiao_image2));
        DrawableCompat.setTint(drawableOne, ContextCompat.getColor(this, R.color.small_icon_color));
        perfor_summscore_iv.setImageDrawable(drawableOne);
        item_perinfo_two_left_tv=(TextView) viewHelper.getView(R.id.item_perinfo_two_left_tv);

        list_recycler=(RecyclerView) viewHelper.getView(R.id.detail_evalscore_list_recycler);
        // A GridLayoutManager with a span count of 1 lays items out as a plain vertical list; the
        // remark list below uses the same setup.
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        detailEvalScoreAdapter=new PerforSumScoreUserAnalysisDetailActivity.DetailEvalScoreAdapter();
        list_recycler.setAdapter(detailEvalScoreAdapter);

        detailRemark_recycler=(RecyclerView) viewHelper.getView(R.id.detail_evalremark_list_recycler);
        detailRemark_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        detailEvalRemarkAdapter=new PerforSumScoreUserAnalysisDetailActivity.DetailEvalRemarkAdapter();
        detailRemark_recycler.setAdapter(detailEvalRemarkAdapter);

        // Child clicks on the view with id common_input_center_r_tv open the item detail screen,
        // passing the item's target id under the key "positionID", the same key the name-row click
        // in DetailEvalScoreAdapter uses.
        detailEvalScoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.common_input_center_r_tv:
                        IsEvaluateScore isEvaluateScore=(IsEvaluateScore)adapter.getItem(position);
                        Intent intent=new Intent(getApplicationContext(), ScoreItemDetailActivity.class);
                        intent.putExtra("positionID",isEvaluateScore.getTargetId());
                        startActivity(intent);
                        break;
                }
            }
        });

        barChart=(BarChart)viewHelper.getView(R.id.barChart1);
        // getData runs last because onResponse calls setNewData on both adapters, so they must
        // exist before any response can arrive.
        getData();
    }

    /**
     * Copies the stored response into the header rows, summary rows, avatar and chart; it does
     * nothing while no successful response has been stored.
     */
    public void initData() {
        if(perforEmplInfoAndEvalDetail!=null){
            // The name and person-info labels are cleared, and only their data views get values,
            // so those rows show just the value.
            name_tv.setText("");
            item_perinfo_four_double_right_tv_data.setText(perforEmplInfoAndEvalDetail.getSex());
            item_perinfo_four_double_left_tv_data.setText(perforEmplInfoAndEvalDetail.getPhone());
            item_perinfo_two_left_tv_data.setText("");
            item_perinfo_three_left_tv_data.setText("邮箱："+perforEmplInfoAndEvalDetail.getEmail());
            name_tv_data.setText(perforEmplInfoAndEvalDetail.getEmplName());

            perfor_dept_tv.setText("部门:");
            perfor_dept_tv_data.setText(perforEmplInfoAndEvalDetail.getDeptName());
            perfor_summscore_tv.setText("评价总分:");
            // Scores are joined to the unit text by string concatenation, so the displayed text is
            // whatever the getter returns followed by "分".
            perfor_summscore_tv_data.setText(perforEmplInfoAndEvalDetail.getScore()+"分");

            title_layout.setRightText(perforEmplInfoAndEvalDetail.getCheckName());
            ziping_layout.setRightText(perforEmplInfoAndEvalDetail.getPersonScore()+"分");
            lingdao_layout.setRightText(perforEmplInfoAndEvalDetail.getLeaderScore()+"分");
            zongfen_layout.setRightText(perforEmplInfoAndEvalDetail.getScore()+"分");
            jibie_layout.setRightText(perforEmplInfoAndEvalDetail.getGrade());
            // A fixed label describing how the total is derived; nothing on this screen computes
            // the total, it is shown as returned by the server.
            gongshi_layout.setRightText("评分公式:评分总分=自评分数*自评占比+领导评分*领导占比");
            //头像的加载
            if(perforEmplInfoAndEvalDetail.getPicturePath()!=null&&!perforEmplInfoAndEvalDetail.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(this, perforEmplInfoAndEvalDetail.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

            // The chart is built only when the history list has entries; the list itself must not
            // be null, since size() is called on it directly.
            if (perforEmplInfoAndEvalDetail.getHpList().size() > 0) {
                BarChartManager barChartManager = new BarChartManager(barChart);

                List<String> names = new ArrayList<String>();
                List<String> namesGroup = new ArrayList<String>();
                List<Float> values = new ArrayList<Float>();
                for (int i = 0; i < perforEmplInfoAndEvalDetail.getHpList().size(); i++) {
                    // One empty group name is added per bar, so namesGroup, names and values
                    // always have the same length when passed to showBarChart.
                    namesGroup.add("");
                    String name=perforEmplInfoAndEvalDetail.getHpList().get(i).getExaminationMonth();
                    // Labels longer than 6 characters become their first 5 plus "...": "ABCDEFGH"
                    // turns into "ABCDE...", while a 6-character label is kept unchanged.
                    if(name.length()>6) name=name.substring(0,5)+"...";

                    names.add(name);
                    // An empty score string is charted as 0: "" gives 0f and "87.5" gives 87.5f; a
                    // non-numeric string makes Float.parseFloat throw NumberFormatException.
                    values.add(Float.parseFloat(perforEmplInfoAndEvalDetail.getHpList().get(i).getScore().equals("") ? "0" : perforEmplInfoAndEvalDetail.getHpList().get(i).getScore()));
                }
                barChartManager.showBarChart(namesGroup, values, names);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled, and it simply closes the screen; right_bar_ll is made
        // visible in initView but gets no listener in this class.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    protected String getUrl() {
        // The token is read from preferences through SPUtils with "" as the fallback, and every
        // value is concatenated into the query string as-is.
        String token = SPUtils.getString("token","");
        return HttpManager.getPerforCheckResultScoreDetail+"?token="+token+"&checkID="+checkId+"&examinationMonth="+examinationMonth+"&waitCheckUserID="+waitCheckUserID;
    }

    protected String getParameter() {
        // No body parameter is sent; all inputs travel in the query string built by getUrl.
        return null;
    }

    public void getData() {
        // If the URL check fails, no request is made, so onResponse never runs and the screen
        // keeps its empty layout.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 comes back as the id argument of onResponse and onError, though neither
        // branches on it.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            // The field must be assigned before setNewData, because binding remark rows reads it
            // back to find the last remark.
            perforEmplInfoAndEvalDetail=response.getDataBean(PerforEmplInfoAndEvalDetail.class);
            detailEvalScoreAdapter.setNewData(perforEmplInfoAndEvalDetail.getEvalScoreList());
            detailEvalRemarkAdapter.setNewData(perforEmplInfoAndEvalDetail.getEvalRemarkList());

            initData();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            // For code 103 all tracked activities are closed first, then login is started and this
            // screen finishes, so back navigation cannot return to stale screens.
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
            finish();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only delegates to the base class; no screen-specific handling of network errors happens
        // here.
        super.onError(call, e, id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evalscore_leader_analysis_detail_list;
    }

    /**
     * Binds each remark as "[evaluator]:" followed by the remark text, using the
     * item_text_list_small row layout.
     */
    public class DetailEvalRemarkAdapter extends BaseQuickAdapter<EvaluateRemark,AutoBaseViewHolder> {
        public DetailEvalRemarkAdapter() {
            super(R.layout.item_text_list_small);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EvaluateRemark item) {
            helper.setText(R.id.item_text_right_small_tv,item.getRemark());
            helper.setText(R.id.item_text_left_small_tv,"["+item.getEvaluateUserName()+"]:");

            //与最后一条备注同一评价人时设置底部圆角背景
            if(perforEmplInfoAndEvalDetail.getEvalRemarkList().get(perforEmplInfoAndEvalDetail.getEvalRemarkList().size() - 1).getEvaluateUserID().equals(item.getEvaluateUserID())){
                helper.setBackgroundRes(R.id.ll,R.drawable.withe_bottom_radius_bg);
            }
        }
    }

    /**
     * Binds one scoring item per row: target name, type, instruction, check standard, full score
     * and the score obtained.
     */
    public class DetailEvalScoreAdapter extends BaseQuickAdapter<IsEvaluateScore, AutoBaseViewHolder> {
        public DetailEvalScoreAdapter() {
            super(R.layout.item_evaluate_info_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, IsEvaluateScore item) {
            // The seven rows are looked up on every bind; each is a TextViewDetailItemGroup whose
            // right text carries the value.
            TextViewDetailItemGroup name_layout=(TextViewDetailItemGroup)helper.getView(R.id.name_layout);
            TextViewDetailItemGroup type_layout=(TextViewDetailItemGroup)helper.getView(R.id.type_layout);
            TextViewDetailItemGroup ask_layout=(TextViewDetailItemGroup)helper.getView(R.id.ask_layout);
            TextViewDetailItemGroup standard_layout=(TextViewDetailItemGroup)helper.getView(R.id.standard_layout);
            TextViewDetailItemGroup full_fraction_layout=(TextViewDetailItemGroup)helper.getView(R.id.full_fraction_layout);
            TextViewDetailItemGroup score_layout=(TextViewDetailItemGroup)helper.getView(R.id.score_layout);
            TextViewDetailItemGroup remark_layout=(TextViewDetailItemGroup)helper.getView(R.id.remark_layout);

            name_layout.setRightText(item.getTargetName());
            // The target name is drawn in the main blue colour to mark it as the clickable row
            // that opens the item detail.
            name_layout.setRightTextColor(getApplicationContext().getResources().getColor(R.color.blue_main_color));
            type_layout.setRightText(item.getTargetTypeName());
            ask_layout.setRightText(item.getInstruction());
            standard_layout.setRightText(item.getCheckStandard());
            full_fraction_layout.setRightText(item.getTotalScore());
            // score_layout is filled but then hidden, while remark_layout is relabelled "得分：" and
            // shows the same score, so the score is visible in exactly one row.
            score_layout.setRightText(item.getScore());
            remark_layout.setRightText(item.getScore());
            remark_layout.setLeftText("得分：");
            score_layout.setVisibility(View.GONE);

            // The instruction and standard rows get top gravity, since their values are the texts
            // most likely to wrap over several lines.
            ask_layout.setGravity(Gravity.TOP);
            standard_layout.setGravity(Gravity.TOP);

            // Each bind sets a new listener that captures this row's item, so a recycled row
            // always opens the detail for the item currently bound, keyed by "positionID".
            name_layout.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View view) {
                    Intent intent=new Intent(getApplicationContext(), ScoreItemDetailActivity.class);
                    intent.putExtra("positionID", item.getTargetId());
                    startActivity(intent);
                }
            });
        }
    }
}
