/*
 * Shows one leader's evaluation of one employee in a target check, using the check id and employee
 * id passed in the launching intent. initView binds the header views and both lists, then calls
 * getData to send a GET request. onResponse receives the reply. On code 200 it stores the parsed
 * TargetCheck in the shared targetCheck field, fills the per-item score list and the remark list,
 * and calls initData to fill the header text and draw a bar chart of the item scores. Both
 * adapters read targetCheck while binding rows, so it must be set before their data arrives.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.targetCheck.EvaluateDesc;
import com.dalvoto.manage.model.bean.hr.targetCheck.SelfScore;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheck;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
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
 * The screen's title bar back button is routed to onClick through this listener, and the layout
 * comes from getLayoutId.
 */
public class TargetCheckCountLeaderDetial_new extends BaseActivity implements View.OnClickListener{
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;

    private RecyclerView list_recycler;
    private BaseQuickAdapter detailEvalScoreAdapter;

    private RecyclerView detailRemark_recycler;
    private BaseQuickAdapter detailEvalRemarkAdapter;

    private TextView name_tv;
    private TextView name_tv_data;

    private ImageView head_iv;
    private TextView perfor_dept_tv;
    private TextView perfor_dept_tv_data;

    private LinearLayout item_perinfo_two_ll;
    private TextView item_perinfo_two_left_tv;
    private TextView item_perinfo_two_left_tv_data;
    private ImageView item_perinfo_two_left_iv;

    private LinearLayout item_perinfo_three_ll;
    private TextView item_perinfo_three_left_tv;
    private TextView item_perinfo_three_left_tv_data;

    private LinearLayout item_perinfo_four_double_ll;
    private LinearLayout item_perinfo_four_double_right_ll; //右边隐藏布局
    private TextView item_perinfo_four_double_left_tv;
    private TextView item_perinfo_four_double_left_tv_data;
    private TextView item_perinfo_four_double_right_tv;
    private TextView item_perinfo_four_double_right_tv_data;

    private ImageView target_iv ;
    private TextView detail_evalscore_title_tv;

    private ImageView perfor_summscore_iv;
    private TextView perfor_summscore_tv;
    private TextView perfor_summscore_tv_data;

    private TextView perfor_remark_tv;
    private TextView perfor_remark_tv_data;

    /**
     * Null until a successful response arrives. It holds the data that initData and both adapters
     * read.
     */
    private TargetCheck targetCheck;
    /**
     * Both ids are overwritten in initView from the intent extras and then used only to build the
     * request URL.
     */
    private String checkId="";
    private String waitEmplId = "";


    private int[] colorlist = {
            Color.rgb(192, 255, 140), Color.rgb(255, 247, 140),
            Color.rgb(124, 252, 255)
    };

    private BarChart barChart;

    @Override
    protected void initView() {
        ((TextView)viewHelper.getView(R.id.title_tv)).setText("评分统计详情");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        // The intent must carry extras, or getExtras returns null here. A missing key yields null,
        // which string concatenation in getUrl turns into the text "null".
        checkId = intent.getExtras().getString("id");
        waitEmplId = intent.getExtras().getString("emplID");
        head_iv = (ImageView)viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView)viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv_data = (TextView)viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_dept_tv = (TextView)viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_dept_tv_data = (TextView)viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

        item_perinfo_two_ll = (LinearLayout) viewHelper.getView(R.id.item_perinfo_two_ll);
        item_perinfo_two_ll.setVisibility(View.VISIBLE);
        item_perinfo_two_left_tv = (TextView) viewHelper.getView(R.id.item_perinfo_two_left_tv);
        item_perinfo_two_left_tv.setText("标题: ");
        item_perinfo_two_left_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_two_left_tv_data);

        item_perinfo_three_ll  =(LinearLayout) viewHelper.getView(R.id.item_perinfo_three_ll);
        item_perinfo_three_ll.setVisibility(View.VISIBLE);
        item_perinfo_three_left_tv = (TextView) viewHelper.getView(R.id.item_perinfo_three_left_tv);
        item_perinfo_three_left_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_three_left_tv_data);

        item_perinfo_four_double_ll = (LinearLayout) viewHelper.getView(R.id.item_perinfo_four_double_ll);
        item_perinfo_four_double_ll.setVisibility(View.VISIBLE);
        item_perinfo_four_double_right_ll = (LinearLayout) viewHelper.getView(R.id.item_perinfo_four_double_right_ll);
        // Only the left half of the fourth row is used, to show the scoring formula, so the right
        // half is hidden.
        item_perinfo_four_double_right_ll.setVisibility(View.GONE);
        item_perinfo_four_double_left_tv = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_left_tv);
        item_perinfo_four_double_left_tv.setText("评分公式: ");
        item_perinfo_four_double_right_tv = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_right_tv);
        item_perinfo_four_double_right_tv.setText("");
        item_perinfo_four_double_right_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        item_perinfo_four_double_left_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);

        target_iv = (ImageView)viewHelper.getView(R.id.add_evalscore_title_iv);
        target_iv.setBackgroundResource(R.mipmap.jixiao_image1);
        detail_evalscore_title_tv = (TextView)viewHelper.getView(R.id.detail_evalscore_title_tv);
        detail_evalscore_title_tv.setTextColor(getResources().getColor(R.color.blue_main_color));

        perfor_summscore_tv_data = (TextView)viewHelper.getView(R.id.common_detail_right_tv);

        perfor_summscore_tv = (TextView)viewHelper.getView(R.id.common_detail_left_tv);
        perfor_summscore_iv = (ImageView)viewHelper.getView(R.id.common_detail_left_iv);
        perfor_summscore_iv.setBackgroundResource(R.mipmap.jixiao_image2);
        // The drawable is wrapped so it can be tinted without calling tint methods on the raw
        // resource. The tinted copy is set as the image, on top of the untinted background set
        // just above.
        Drawable sumDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.mipmap.jixiao_image2));
        DrawableCompat.setTint(sumDrawable, ContextCompat.getColor(this, R.color.small_icon_color));
        perfor_summscore_iv.setImageDrawable(sumDrawable);

        item_perinfo_two_left_tv = (TextView) viewHelper.getView(R.id.item_perinfo_two_left_tv);

        list_recycler = (RecyclerView) viewHelper.getView(R.id.detail_evalscore_list_recycler);
        // A grid with one span lays the rows out as a single vertical column.
        GridLayoutManager recyLinearLayoutManager = new GridLayoutManager(this, 1);
        list_recycler.setLayoutManager(recyLinearLayoutManager);
        detailEvalScoreAdapter = new DetailEvalScoreAdapter();
        list_recycler.setAdapter(detailEvalScoreAdapter);

        detailRemark_recycler = (RecyclerView) viewHelper.getView(R.id.detail_evalremark_list_recycler);
        GridLayoutManager reLinearLayoutManager = new GridLayoutManager(this, 1);
        detailRemark_recycler.setLayoutManager(reLinearLayoutManager);
        detailEvalRemarkAdapter = new DetailEvalRemarkAdapter();
        detailRemark_recycler.setAdapter(detailEvalRemarkAdapter);

        barChart = (BarChart) viewHelper.getView(R.id.barChart1);

        // The request starts only after every view and adapter is bound, because the response
        // handler writes into them.
        getData();

    }



    //填充员工信息、领导评分和各项评分柱状图
    public void initData() {

        // initData is only called from onResponse after a successful parse. The check still skips
        // all filling when targetCheck is unset.
        if(targetCheck!=null){
            name_tv.setText("");
            item_perinfo_four_double_right_tv_data.setText("");
            // The formula text is fixed and is not computed from the response. The total field
            // below shows the leader score.
            item_perinfo_four_double_left_tv_data.setText("总分=自评分数*自评占比+领导评分*领导占比");
            item_perinfo_two_left_tv_data.setText(targetCheck.getTitle());
            item_perinfo_three_left_tv_data.setText("领导评分:"+targetCheck.getLeaderScore()+"分");
            name_tv_data.setText(targetCheck.getEmployeeName());
            perfor_dept_tv.setText("部门:");
            perfor_dept_tv_data.setText(targetCheck.getDeptName());
            perfor_summscore_tv.setText("评价总分:");
            perfor_summscore_tv_data.setText(targetCheck.getLeaderScore()+"分");
            // With no picture path, head_iv keeps whatever image the layout gives it.
            if(targetCheck.getPicturePath()!=null && !targetCheck.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(TargetCheckCountLeaderDetial_new.this,targetCheck.getPicturePath(),head_iv,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
            }

            // With an empty score list no chart is built, so the chart keeps its initial state.
            if (targetCheck.getLeaderScoreList().size() > 0) {
                BarChartManager barChartManager = new BarChartManager(barChart);
                List<String> xBottomDescriptionValues = new ArrayList<>();
                List<String> xBottomValues = new ArrayList<>();

                List<Float> yValues = new ArrayList<>();


                for (int i = 0; i < targetCheck.getLeaderScoreList().size(); i++) {
                    // One empty bottom label and one description per item keep the three lists the
                    // chart receives the same length, with one entry per score item.
                    xBottomValues.add("");
                    String name = targetCheck.getLeaderScoreList().get(i).getitemName();
                    // 过长的评分项名称截断显示
                    if (name.length() > 6) {
                        name = name.substring(0, 5) + "...";
                    }
                    xBottomDescriptionValues.add(name);
                    // The score arrives as a string. A non-numeric or null value means the
                    // chart is not drawn.
                    try {
                        yValues.add(Float.parseFloat(targetCheck.getLeaderScoreList().get(i).getLeaderScore()));
                    } catch (NumberFormatException | NullPointerException e) {
                        // The early return happens after the header text is already filled, so
                        // only the chart is skipped.
                        return;
                    }
                }

                barChartManager.showBarChart(xBottomValues, yValues, xBottomDescriptionValues);
            }

        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }


    public void getData() {
        // When netHelper rejects the URL, no request is sent and the screen stays empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // The request id 1 is the id that comes back to onResponse and onError. The parameter body
        // is null because every value travels in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");

        // The token comes from shared preferences and defaults to an empty string when none is
        // stored.
        return HttpManager.get_TargetLeaderDetailByWaitId+"?token="+token+"&targetCheckID="+checkId+"&waitCheckEmplID="+waitEmplId;
    }

    protected String getParameter() {

        return null;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Errors are left entirely to the base activity's handling. No field is touched, so
        // targetCheck stays null.
        super.onError(call, e, id);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Code 200 means success, 103 sends the user back to login, and any other code shows the
        // server message and closes the screen.
        if (response.getCode() == 200) {

            // targetCheck must be assigned before setNewData, because each adapter's convert reads
            // targetCheck to find the list's last row.
            targetCheck = response.getDataBean(TargetCheck.class);
            detailEvalScoreAdapter.setNewData(targetCheck.getLeaderScoreList());
            detailEvalRemarkAdapter.setNewData(targetCheck.getLeaderEvalList());
            initData();

        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            // All tracked activities are closed before LoginActivity starts, so the back stack
            // holds only the login screen.
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
            finish();
        }
    }


    @Override
    protected int getLayoutId() {

        // This layout must contain every id that initView looks up, including the title bar, the
        // chart and both recycler views.
        return R.layout.activity_evalscore_leader_detail_list;
    }


    //领导评价列表
    public class DetailEvalRemarkAdapter extends BaseQuickAdapter<EvaluateDesc, AutoBaseViewHolder> {

        public DetailEvalRemarkAdapter() {
            super(R.layout.item_text_list_small);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EvaluateDesc item) {

            helper.setText(R.id.item_text_right_small_tv, item.getEvaluateSummary());
            helper.setText(R.id.item_text_left_small_tv,item.getEmployeeName());


            // 最后一项使用底部圆角背景
            if(targetCheck.getLeaderEvalList().get(targetCheck.getLeaderEvalList().size()-1).getEmployeeName().equals(item.getEmployeeName())){
                helper.setBackgroundRes(R.id.ll,R.drawable.withe_bottom_radius_bg);
            }

        }
    }
    //领导各项评分列表
    public class DetailEvalScoreAdapter extends BaseQuickAdapter<SelfScore, AutoBaseViewHolder> {

        public DetailEvalScoreAdapter() {
            super(R.layout.item_common_center);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SelfScore item) {
            helper.setText(R.id.common_input_center_r_tv, item.getitemName());
            helper.setGone(R.id.common_input_center_r_iv, false);
            EditText et = (EditText) helper.getView(R.id.common_input_center_r_right_et);
            // The score is shown as text with "分" appended, unparsed, so a value the chart cannot
            // parse still appears here.
            et.setText(item.getLeaderScore() + "分");
            et.setEnabled(false);
            helper.setTextColor(R.id.common_input_center_r_tv,getResources().getColor(R.color.text_color));
            helper.setTextColor(R.id.common_input_center_r_right_et,getResources().getColor(R.color.text_color));
            helper.setGone(R.id.common_input_center_r_insert_tv, false);

            // 最后一项使用底部圆角背景
            if(targetCheck.getLeaderScoreList().get(targetCheck.getLeaderScoreList().size()-1).getCheckItemID().equals(item.getCheckItemID())){
                helper.setBackgroundRes(R.id.common_input_center_r_ll,R.drawable.withe_bottom_radius_bg);
            }
        }
    }
}
