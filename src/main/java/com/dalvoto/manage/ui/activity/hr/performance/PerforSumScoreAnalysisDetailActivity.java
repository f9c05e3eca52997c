/*
 * Shows one employee's performance score breakdown for one evaluation and lets the user open the
 * detail of each scored target. initView binds the header, the two lists and the chart, then reads
 * checkId and waitEmplId from the launching intent and calls getData. getData sends a request
 * whose query string carries the saved token and both ids. onResponse handles the reply by result
 * code, and on success stores the parsed detail in perforEmplInfoAndEvalDetail. That detail then
 * feeds both list adapters and initData, which fills the header texts and draws the bar chart.
 * Both adapters read that shared field while binding rows.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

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
import com.dalvoto.manage.model.bean.hr.performance.EvaluateRemark;
import com.dalvoto.manage.model.bean.hr.performance.IsEvaluateScore;
import com.dalvoto.manage.model.bean.hr.performance.PerforEmplInfoAndEvalDetail;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.kpi.ScoreItemDetailActivity;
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

public class PerforSumScoreAnalysisDetailActivity extends BaseActivity implements View.OnClickListener{

    private ImageView head_iv;
    private TextView name_tv;
    private TextView name_tv_data;

    private TextView perfor_dept_tv;
    private TextView perfor_dept_tv_data;
    private TextView perfor_remark_tv;
    private TextView  perfor_remark_tv_data;

    private TextView perfor_summscore_tv;
    private TextView perfor_summscore_tv_data;
    private ImageView perfor_summscore_iv;



    /**
     * Holds one row per scored target. Tapping a target's name opens that target's detail screen.
     */
    private RecyclerView list_recycler;
    private BaseQuickAdapter detailEvalScoreAdapter;

    /**
     * Holds one row per evaluator remark, shown as "[evaluator]: remark".
     */
    private RecyclerView detailRemark_recycler;
    private BaseQuickAdapter detailEvalRemarkAdapter;

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private BarChart barChart;

        private TextView item_perinfo_two_left_tv;
        private TextView item_perinfo_two_left_tv_data;
        private ImageView item_perinfo_two_left_iv;
        private LinearLayout item_perinfo_two_ll;
        private LinearLayout item_perinfo_three_ll;
        private TextView item_perinfo_three_left_tv;
        private TextView item_perinfo_three_left_tv_data;
        private LinearLayout item_perinfo_four_double_ll;
        private TextView item_perinfo_four_double_left_tv;
        private TextView item_perinfo_four_double_right_tv;
        private TextView item_perinfo_four_double_right_tv_data;
        private TextView item_perinfo_four_double_left_tv_data;
        private ImageView target_iv;


    /**
     * Both ids start empty and are overwritten in initView from the launching intent. getUrl sends
     * them unchanged as query parameters.
     */
    private String checkId ="";
    private String waitEmplId ="";

    /**
     * Stays null until a response with code 200 arrives. The adapters and initData read it, so it
     * must be assigned before any adapter gets data.
     */
    private PerforEmplInfoAndEvalDetail perforEmplInfoAndEvalDetail;


    private int[] colorlist = new int[]{Color.rgb(192,255,140),Color.rgb(255,247,140),Color.rgb(124,252,255)};


    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("评分统计详情");
        // Both bars are shown, but only the left one gets a click listener, and onClick treats it
        // as the back button.
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        // getExtras() is dereferenced directly, so the starting intent must carry extras. A
        // missing key gives a null id, which getUrl then concatenates as text.
        Intent intent = getIntent();
        checkId = intent.getExtras().getString("checkId");
        waitEmplId = intent.getExtras().getString("waitEmplId");

        head_iv =(ImageView)viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv =(TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv_data =(TextView)viewHelper.getView(R.id.item_perinfo_one_top_tv_data);



        perfor_dept_tv = (TextView)viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_dept_tv_data = (TextView)viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        /**************************** 考核名称 **************************/
        item_perinfo_two_ll = viewHelper.getView(R.id.item_perinfo_two_ll);
        item_perinfo_two_ll.setVisibility(View.VISIBLE);
        item_perinfo_two_left_iv = viewHelper.getView(R.id.item_perinfo_two_left_iv);
        item_perinfo_two_left_iv.setImageResource(R.mipmap.jixiao_image4);
        item_perinfo_two_left_tv = viewHelper.getView(R.id.item_perinfo_two_left_tv);
        item_perinfo_two_left_tv.setText("考核名称: ");
        item_perinfo_two_left_tv_data = viewHelper.getView(R.id.item_perinfo_two_left_tv_data);

        /**************************** 评分公式 **************************/
        item_perinfo_three_ll = viewHelper.getView(R.id.item_perinfo_three_ll);
        item_perinfo_three_ll.setVisibility(View.VISIBLE);
        item_perinfo_three_left_tv = viewHelper.getView(R.id.item_perinfo_three_left_tv);
        item_perinfo_three_left_tv_data = viewHelper.getView(R.id.item_perinfo_three_left_tv_data);

        /**************************** 评价得分 级别  **************************/
        item_perinfo_four_double_ll = viewHelper.getView(R.id.item_perinfo_four_double_ll);
        item_perinfo_four_double_ll.setVisibility(View.VISIBLE);
        item_perinfo_four_double_left_tv = viewHelper.getView(R.id.item_perinfo_four_double_left_tv);
        item_perinfo_four_double_left_tv.setText("评价得分: ");
        item_perinfo_four_double_right_tv = viewHelper.getView(R.id.item_perinfo_four_double_right_tv);
        item_perinfo_four_double_right_tv.setText("级别: ");
        item_perinfo_four_double_right_tv_data = viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        item_perinfo_four_double_left_tv_data = viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);

        target_iv = (ImageView)viewHelper.getView(R.id.add_evalscore_title_iv);
        target_iv.setImageResource(R.mipmap.jixiao_image1);
        perfor_summscore_tv_data = viewHelper.getView(R.id.common_detail_right_tv);
        perfor_summscore_tv = (TextView)viewHelper.getView(R.id.common_detail_left_tv);
        perfor_summscore_iv = (ImageView)viewHelper.getView(R.id.common_detail_left_iv);
        Drawable drawable2 = DrawableCompat.wrap(ContextCompat.getDrawable(this,R.mipmap.jixiao_image2));
        DrawableCompat.setTint(drawable2, ContextCompat.getColor(this,R.color.small_icon_color));
        perfor_summscore_iv.setImageDrawable(drawable2);
        item_perinfo_two_left_tv = (TextView)viewHelper.getView(R.id.item_perinfo_two_left_tv);


        // A one-column GridLayoutManager lays rows out as a plain vertical list.
        list_recycler = viewHelper.getView(R.id.detail_evalscore_list_recycler);
        list_recycler.setLayoutManager(new GridLayoutManager(this,1));
        detailEvalScoreAdapter = new DetailEvalScoreAdapter();
        list_recycler.setAdapter(detailEvalScoreAdapter);

        detailRemark_recycler = viewHelper.getView(R.id.detail_evalremark_list_recycler);
        detailRemark_recycler.setLayoutManager(new GridLayoutManager(this,1));
        detailEvalRemarkAdapter = new DetailEvalRemarkAdapter();
        detailRemark_recycler.setAdapter(detailEvalRemarkAdapter);


        // Only taps on the target-name view react, because that is the only child view the score
        // adapter registers for clicks. The tapped row's target id is passed on as "positionID".
        detailEvalScoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.common_input_center_r_tv) {
                    IsEvaluateScore Bean = (IsEvaluateScore)adapter.getItem(position);
                    Intent intent = new Intent(getApplicationContext(), ScoreItemDetailActivity.class);
                    intent.putExtra("positionID",Bean.getTargetId());
                    startActivity(intent);
                }
            }
        });

        // The chart view is bound before getData runs, because initData draws into it as soon as
        // the response arrives.
        barChart = (BarChart) viewHelper.getView(R.id.barChart1);
        getData();


    }

    /**
     * Fills the header and chart from perforEmplInfoAndEvalDetail. It does nothing while that
     * field is null, so calling it before a successful response is harmless.
     */
    public void initData() {

        if(perforEmplInfoAndEvalDetail!=null){
            // The name label is cleared, so only the employee name value is shown in that row.
            name_tv.setText("");

            /***************************** 级别 *****************************/
            item_perinfo_four_double_right_tv_data.setText(perforEmplInfoAndEvalDetail.getGrade());
             /***************************** 评分 *****************************/
            item_perinfo_four_double_left_tv_data.setText(perforEmplInfoAndEvalDetail.getLeaderScore()+"分");

            /***************************** 考核名称 *****************************/
            item_perinfo_two_left_tv_data.setText(perforEmplInfoAndEvalDetail.getCheckName());
            /***************************** 考核公式 *****************************/
            item_perinfo_three_left_tv_data.setText("评分公式:"+"评分总分=自评分数*自评占比+领导评分*领导占比");

            name_tv_data.setText(perforEmplInfoAndEvalDetail.getEmplName());
            perfor_dept_tv.setText("部门:");
            perfor_dept_tv_data.setText(perforEmplInfoAndEvalDetail.getDeptName());

            perfor_summscore_tv.setText("评价总分:");
            // The total is the server's weighted score from the formula above, not the leader score.
            perfor_summscore_tv_data.setText(perforEmplInfoAndEvalDetail.getScore()+"分");

            // An avatar is loaded only for a non-null, non-empty path. Otherwise the image set in
            // the layout stays in place.
            if(perforEmplInfoAndEvalDetail.getPicturePath()!=null&&!perforEmplInfoAndEvalDetail.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(this, perforEmplInfoAndEvalDetail.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

            // The chart is built only when there is at least one scored target. The list itself
            // must be non-null, since size() is called on it directly.
            if(perforEmplInfoAndEvalDetail.getEvalScoreList().size()>0){
                BarChartManager  barChartManager = new BarChartManager(barChart);
                List<String> names = new ArrayList<>();
                List<String> xValues = new ArrayList<>();
                List<Float> yValues = new ArrayList<>();
                for (int i = 0; i < perforEmplInfoAndEvalDetail.getEvalScoreList().size(); i++) {
                    // One empty x label is added per bar, so the axis shows no text. The readable
                    // labels go into names instead.
                    xValues.add("");
                    String targetName = perforEmplInfoAndEvalDetail.getEvalScoreList().get(i).getTargetName();
                    // Names over six characters are cut to their first five characters plus "...".
                    // For example, a seven-character name becomes five characters followed by
                    // "...", while a six-character name is kept whole.
                    if(targetName.length()>6){
                        targetName = targetName.substring(0,5)+"...";
                    }
                    names.add(targetName);
                    // Each score arrives as a string and must parse as a float. A non-numeric
                    // value makes parseFloat throw a NumberFormatException.
                    yValues.add(Float.parseFloat(perforEmplInfoAndEvalDetail.getEvalScoreList().get(i).getScore()));
                }
                //显示柱状图
                barChartManager.showBarChart(xValues,yValues,names);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
        }

    }



    /**
     * Does nothing when netHelper.checkUrl rejects the URL. Otherwise it sends request id 1 with
     * no body parameters, and the result comes back through onResponse or onError.
     */
    public void getData() {
        if(!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The token defaults to an empty string when none is saved. In that case the request still
        // goes out with an empty token parameter.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.PERFORSUMTARGETDETAILBYWAITID_URL + "?token="+token+"&checkId="+checkId+"&waitEmplId="+waitEmplId;
        return url;
    }



    /**
     * Code 103 toasts the server message, closes every collected activity, opens the login screen
     * and finishes this one. Code 200 loads the data. Any other code toasts the message and closes
     * this screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        switch (response.getCode()){
            case 103:
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
                break;
            case 200:
                // The field is assigned before setNewData, because each adapter's convert looks up
                // the last element of its list through this field to choose the row background.
                perforEmplInfoAndEvalDetail = response.getDataBean(PerforEmplInfoAndEvalDetail.class);
                detailEvalScoreAdapter.setNewData(perforEmplInfoAndEvalDetail.getEvalScoreList());
                detailEvalRemarkAdapter.setNewData(perforEmplInfoAndEvalDetail.getEvalRemarkList());
                // initData runs after the adapters so that the header and chart are filled from
                // the same parsed object.
                initData();
                break;
            default:
                UIUtils.showToast(response.getDes());
                finish();
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evalscore_leader_analysis_detail_list;
    }

    /**
     * Returning null leaves the query string built in getUrl as the only carrier of the request
     * parameters.
     */
    protected String getParameter() {
        return null;
    }


    /**
     * Binds evaluator remarks into the small text row layout.
     */
    public class DetailEvalRemarkAdapter extends BaseQuickAdapter<EvaluateRemark, AutoBaseViewHolder> {

        public DetailEvalRemarkAdapter() {
            super(R.layout.item_text_list_small);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EvaluateRemark item) {
            helper.setText(R.id.item_text_right_small_tv,item.getRemark());
            helper.setText(R.id.item_text_left_small_tv,"["+item.getEvaluateUserName()+"]:");
            // A row whose evaluator id equals the last remark's evaluator id gets the
            // rounded-bottom background. If one evaluator wrote several remarks, every one of
            // their rows matches. Since getEvaluateUserID() is dereferenced, it must not be null.
            if (perforEmplInfoAndEvalDetail.getEvalRemarkList().get(perforEmplInfoAndEvalDetail.getEvalRemarkList().size() - 1).getEvaluateUserID().equals(item.getEvaluateUserID())) {
                helper.setBackgroundRes(R.id.ll, R.drawable.withe_bottom_radius_bg);
            }
        }
    }


    /**
     * Shows each scored target as a read-only row, with the name in the main colour and the score
     * in a disabled EditText.
     */
    public class DetailEvalScoreAdapter extends BaseQuickAdapter<IsEvaluateScore, AutoBaseViewHolder> {

        public DetailEvalScoreAdapter() {
            super(R.layout.item_common_center);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, IsEvaluateScore item) {
            helper.setText(R.id.common_input_center_r_tv,item.getTargetName());

            helper.setTextColor(R.id.common_input_center_r_tv,getApplicationContext().getResources().getColor(R.color.blue_main_color));

            // Registering this child view is what makes the item-child click listener in initView
            // fire for the target name.
            helper.addOnClickListener(R.id.common_input_center_r_tv);

            helper.setGone(R.id.common_input_center_r_iv, false);
            EditText et = (EditText)helper.getView(R.id.common_input_center_r_right_et);
            // The score is shown with the "分" suffix, and disabling the field keeps the value from
            // being edited.
            et.setText(item.getScore()+"分");
            et.setEnabled(false);

            helper.setGone(R.id.common_input_center_r_insert_tv, false);

            // Matching is done by target id against the last list element, so rows sharing that id
            // also get the rounded bottom. A null target id on the last item would throw here.
            if(perforEmplInfoAndEvalDetail.getEvalScoreList().get(perforEmplInfoAndEvalDetail.getEvalScoreList().size()-1).getTargetId().equals(item.getTargetId())){
                helper.setBackgroundRes(R.id.common_input_center_r_ll, R.drawable.withe_bottom_radius_bg);
            }
        }
    }



}
