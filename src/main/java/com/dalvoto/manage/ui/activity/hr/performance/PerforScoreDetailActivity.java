/*
 * Shows one evaluation's score detail: the evaluator, the department, the total score, the
 * evaluation text and a list of scored items. initView reads evaluateId, binds the header rows,
 * the total-score row and the item list, attaches DetailEvalScoreAdapter, and only then requests
 * the detail. On code 200, onResponse parses an EvaluateInfoResult, loads its per-item scores into
 * the adapter, and calls initData to write the header and summary texts. In the list, both the
 * child-click listener and each row's name item open ScoreItemDetailActivity with the item's
 * target id as "positionID". Code 103 closes the tracked activities and opens login; any other
 * code shows the server message and closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.EvaluateInfoResult;
import com.dalvoto.manage.model.bean.hr.performance.IsEvaluateScore;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.kpi.ScoreItemDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import okhttp3.Call;

/**
 * 绩效考核  默认自评的评分
 */
public class PerforScoreDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView head_iv, target_iv,perfor_summscore_iv;
    private TextView name_tv, perfor_dept_tv, perfor_name_tv, perfor_level_tv, perfor_summscore_tv, perfor_remark_tv,
            name_tv_data,perfor_dept_tv_data,perfor_header_summscore_tv,perfor_header_summscore_tv_data,perfor_level_tv_data, perfor_name_tv_data,perfor_remark_tv_data,perfor_summscore_tv_data;
    private LinearLayout left_bar_ll, right_bar_ll,perinfo_four_double_ll,perinfo_two_ll;
    private RecyclerView list_recycler;
    private ImageView perinfo_two_iv;
    /**
     * Read from the intent extras in initView and appended to the request URL by getUrl.
     */
    private String evaluateId = "";
    //获取到的评分详情结果
    private EvaluateInfoResult evaluateInfoResult;
    //评价内容列表
    private BaseQuickAdapter detailEvalScoreAdapter;
    @Override
    protected void initView() {

        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("评分详情");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        Intent checkScore_intent = this.getIntent();
        evaluateId = checkScore_intent.getExtras().getString("evaluateId");

        // Each header field is a label view plus a "_data" view. initData sets the label texts
        // together with the values, so the labels stay as the layout defines them until a
        // successful response arrives.
        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        //评价人+（姓名）
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        //部门+（部门）
        perfor_dept_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_dept_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);


        perinfo_two_ll=(LinearLayout)viewHelper.getView(R.id.item_perinfo_two_ll);
        // The second info row is hidden here, and nothing in this class makes it visible again.
        perinfo_two_ll.setVisibility(View.GONE);
        perinfo_two_iv=(ImageView)viewHelper.getView(R.id.item_perinfo_two_left_iv);
        perinfo_two_iv.setImageResource(R.mipmap.jixiao_image4);
        perinfo_two_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
        perfor_name_tv = viewHelper.getView(R.id.item_perinfo_two_left_tv);
        perfor_name_tv_data = viewHelper.getView(R.id.item_perinfo_two_left_tv_data);

        perinfo_four_double_ll=(LinearLayout)viewHelper.getView(R.id.item_perinfo_four_double_ll);
        // This row is hidden as well. initData still writes the score and state values into it,
        // but they appear only if the row is made visible.
        perinfo_four_double_ll.setVisibility(View.GONE);
        perfor_header_summscore_tv = viewHelper.getView(R.id.item_perinfo_four_double_left_tv);
        perfor_header_summscore_tv.setText("考核名称");
        perfor_header_summscore_tv_data= viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        // This label view receives two texts in a row, and the later one, 评价得分, is what remains.
        perfor_header_summscore_tv.setText("评价得分");
        perfor_level_tv = viewHelper.getView(R.id.item_perinfo_four_double_right_tv);
        perfor_level_tv.setText("级别");
        perfor_level_tv_data= viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);

        target_iv = viewHelper.getView(R.id.add_evalscore_title_iv);
        target_iv.setImageResource(R.mipmap.jixiao_image4);
        target_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
        //评价内容
        perfor_remark_tv = viewHelper.getView(R.id.common_detail_muit_tv);
        perfor_remark_tv_data = viewHelper.getView(R.id.common_detail_muit_tv_data);

        //总分
        perfor_summscore_tv_data = viewHelper.getView(R.id.common_detail_right_tv);
        perfor_summscore_tv = viewHelper.getView(R.id.common_detail_left_tv);
        perfor_summscore_iv= (ImageView)viewHelper.getView(R.id.common_detail_left_iv);
        perfor_summscore_iv.setImageResource(R.mipmap.jixiao_image5);
        // The total-score row keeps its icon tinted but hidden, so only the label and value show.
        perfor_summscore_iv.setVisibility(View.GONE);
        perfor_summscore_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
        //评价内容的列表内容
        list_recycler = viewHelper.getView(R.id.detail_evalscore_list_recycler);
        // onResponse applies the same nested-scrolling setting and layout manager again on every
        // successful response, replacing this one.
        list_recycler.setNestedScrollingEnabled(false);
        list_recycler.setLayoutManager(new FullyLinearLayoutManager(PerforScoreDetailActivity.this));
        detailEvalScoreAdapter = new DetailEvalScoreAdapter();
        list_recycler.setAdapter(detailEvalScoreAdapter);
        // Only clicks on the common_input_center_r_tv child are handled; other child ids fall
        // through the switch and do nothing. The clicked item is cast to IsEvaluateScore, and its
        // target id is passed as "positionID".
        detailEvalScoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.common_input_center_r_tv:
                        IsEvaluateScore scoreItem = (IsEvaluateScore) adapter.getItem(position);
                        Intent intent = new Intent(getApplicationContext(), ScoreItemDetailActivity.class);
                        intent.putExtra("positionID", scoreItem.getTargetId());
                        startActivity(intent);

                        break;
                }
            }
        });

        // The request goes out last, after the adapter is attached, so onResponse can call
        // setNewData on an adapter that already exists.
        getData();
    }

    //把getData中拿到的数据显示
    public void initData() {
        // When parsing gave no result, every header and summary view keeps its layout text.
        if (evaluateInfoResult != null) {
            //评价人信息
            name_tv.setText("评价人:");
            name_tv_data.setText(evaluateInfoResult.getWaitEmplName());
            //部门:
            perfor_dept_tv.setText("部门:");
            perfor_dept_tv_data.setText(evaluateInfoResult.getDeptName());
            // The rating score is joined with "分" as a string, so a score of 85 shows as "85分".
            // The total row below shows the same value.
            perfor_header_summscore_tv_data.setText(evaluateInfoResult.getRatingScore() + "分");
            // The level field shows the evaluation's state value as returned.
            perfor_level_tv_data.setText(evaluateInfoResult.getState());
            perfor_summscore_tv.setText("总分:");
            //显示总分结果
            perfor_summscore_tv_data.setText(evaluateInfoResult.getRatingScore() + "分");
            //评价内容title
            perfor_remark_tv.setText("评价内容:");
            //评价内容结果
            UIUtils.setTextIndent(PerforScoreDetailActivity.this,perfor_remark_tv_data,evaluateInfoResult.getEvaluateSummary());
            // The avatar is loaded only for a non-null, non-empty path. Otherwise head_iv keeps
            // its layout image. The same head icon is passed for both fallback image arguments of
            // the circular load.
            if (evaluateInfoResult.getPicturePath() != null && !evaluateInfoResult.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, evaluateInfoResult.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }

    //获取评分详情：评价记录 + 评价内容
    public void getData() {
        // If checkUrl rejects the URL, no request is sent and the screen stays empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 is returned to onResponse. getParameter returns null, so all inputs are in
        // the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // A missing token becomes an empty string. For example, token "abc" and evaluateId "12"
        // produce GETPERFORSCOREDETAIL_URL + "?token=abc&evaluateId=12", with no encoding applied.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.GETPERFORSCOREDETAIL_URL
                + "?token=" + token + "&evaluateId=" + evaluateId;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            evaluateInfoResult = response.getDataBean(EvaluateInfoResult.class);
            // The list is filled before initData runs. If the data object does not parse,
            // evaluateInfoResult is null and the list is left as it is.
            if (evaluateInfoResult != null) {
                detailEvalScoreAdapter.setNewData(evaluateInfoResult.getEvalScoreList());
            }
            // These lines run on every 200 response, even when parsing failed, and they install a
            // fresh FullyLinearLayoutManager in place of the one from initView.
            list_recycler.setNestedScrollingEnabled(false);
            list_recycler.setLayoutManager(new FullyLinearLayoutManager(this));
            initData();
        } else if (response.getCode() == 103) {
            // Code 103 shows the server's description rather than a fixed message, closes every
            // tracked activity, opens LoginActivity, and finishes this screen.
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
            // Unlike a 200 response, any other code both toasts the server's message and closes
            // this screen.
            finish();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    protected int getLayoutId() {
        return R.layout.activity_evalscore_defult_detail_list;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * A non-static inner class, so getApplicationContext and startActivity here resolve to the
     * enclosing activity. Each IsEvaluateScore is shown as a column of labeled rows in
     * item_evaluate_info_layout.
     */
    public class DetailEvalScoreAdapter extends BaseQuickAdapter<IsEvaluateScore, AutoBaseViewHolder> {

        public DetailEvalScoreAdapter() {
            super(R.layout.item_evaluate_info_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final IsEvaluateScore item) {
            TextViewDetailItemGroup nameLayout = (TextViewDetailItemGroup) helper.getView(R.id.name_layout);
            TextViewDetailItemGroup typeLayout = (TextViewDetailItemGroup) helper.getView(R.id.type_layout);
            TextViewDetailItemGroup askLayout = (TextViewDetailItemGroup) helper.getView(R.id.ask_layout);
            TextViewDetailItemGroup standardLayout = (TextViewDetailItemGroup) helper.getView(R.id.standard_layout);
            TextViewDetailItemGroup fullFractionLayout = (TextViewDetailItemGroup) helper.getView(R.id.full_fraction_layout);
            TextViewDetailItemGroup scoreLayout = (TextViewDetailItemGroup) helper.getView(R.id.score_layout);
            TextViewDetailItemGroup remarkLayout = (TextViewDetailItemGroup) helper.getView(R.id.remark_layout);

            // Only the requirement and standard rows are aligned to the top; the other rows keep
            // their default gravity.
            askLayout.setGravity(Gravity.TOP);
            standardLayout.setGravity(Gravity.TOP);

            nameLayout.setRightText(item.getTargetName());
            // The name row is tinted with the main blue color, and it is the row that gets a click
            // listener below.
            nameLayout.setRightTextColor(getApplicationContext().getResources().getColor(R.color.blue_main_color));
            typeLayout.setRightText(item.getTargetTypeName());
            askLayout.setRightText(item.getInstruction());
            standardLayout.setRightText(item.getCheckStandard());
            fullFractionLayout.setRightText(item.getTotalScore());
            scoreLayout.setRightText(item.getScore());
            remarkLayout.setRightText(item.getRemark());

            // item is final, so the listener captures the IsEvaluateScore bound at this moment.
            // Tapping the name opens the same detail screen as the list's child-click path, with
            // the same "positionID" extra.
            nameLayout.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ScoreItemDetailActivity.class);
                    intent.putExtra("positionID", item.getTargetId());
                    startActivity(intent);
                }
            });
        }
    }
}
