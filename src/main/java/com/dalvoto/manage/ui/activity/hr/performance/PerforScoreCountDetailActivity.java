/*
 * Shows the score-statistics detail for one evaluation. initView reads evaluateId and isSelfEval
 * from the launching intent, binds the header, chart, list and remark views, and requests the
 * detail. onResponse parses a PerforCheckInfo on code 200 and hands off to initData, sends the
 * user back to login on code 103, and otherwise toasts the server message. The bar chart and the
 * evaluation-detail list are made visible only when isSelfEval is exactly "1"; otherwise they keep
 * the visibility the layout gives them.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;

import okhttp3.Call;

/**
 * 绩效考核  评分统计
 */
public class PerforScoreCountDetailActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView scoredetail_list_recycler, evaldetail_list_recycler;
    private ImageView head_iv, remark_iv;
    private TextView name_tv, perfor_dept_tv, perfor_phone_tv, perfor_email_tv, perfor_level_tv, perfor_summscore_tv;
    private LinearLayout evel_ll, remark_ll,bottom_bar_ll;
    private BarChart barChart;
    private TextView remark_tv;
    private EditText remark_et;
    private BaseQuickAdapter scoreDetailListAdapter, evalDetailListAdapter;
    private LinearLayout left_bar_ll, right_bar_ll;
    /**
     * getUrl appends this id to the query string, so it must be read from the intent before
     * getData runs.
     */
    private String evaluateId = "";
    /**
     * Holds the "isSelfEval" extra. Only the exact string "1" switches on the chart and the
     * evaluation-detail list.
     */
    private String isSeft = "";
    /**
     * Stays null until a response with code 200 is parsed in onResponse.
     */
    private PerforCheckInfo perforCheckInfo = null;

    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("自评详情");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll=(LinearLayout)viewHelper.getView(R.id.title_radio_bg_ll);

        Intent checkScore_intent = this.getIntent();
        // The id is read before the getData call below so that the request URL carries it.
        evaluateId = checkScore_intent.getExtras().getString("evaluateId");
        isSeft = checkScore_intent.getExtras().getString("isSelfEval");
        getData();
        name_tv = (TextView) viewHelper.getView(R.id.perfor_scored_name_tv);
        perfor_dept_tv = viewHelper.getView(R.id.perfor_scored_dept_tv);
        perfor_phone_tv = viewHelper.getView(R.id.perfor_scored_phone_tv);
        perfor_email_tv = viewHelper.getView(R.id.perfor_scored_email_tv);
        evel_ll = viewHelper.getView(R.id.perfor_scored_level_ll);
        perfor_level_tv = viewHelper.getView(R.id.perfor_scored_level_tv);
        perfor_summscore_tv = viewHelper.getView(R.id.perfor_scored_sumscore_tv);
        head_iv = viewHelper.getView(R.id.perfor_scored_head_iv);
        barChart = viewHelper.getView(R.id.perfor_scored_barchart);

        // 只有自评时显示统计图
        if (isSeft.equals("1")) {
            barChart.setVisibility(View.VISIBLE);
        }


        scoredetail_list_recycler = viewHelper.getView(R.id.scoredetail_list_recycler);

        evaldetail_list_recycler = viewHelper.getView(R.id.evaldetail_list_recycler);
        if (isSeft.equals("1")) {
            evaldetail_list_recycler.setVisibility(View.VISIBLE);
        }

        // The remark row reuses the common add-row ids, so its title, input and icon are looked up
        // inside remark_ll rather than across the whole activity.
        remark_ll = (LinearLayout) findViewById(R.id.perfor_scored_remark_ll);
        remark_tv = (TextView) remark_ll.findViewById(R.id.common_add_title_tv);
        remark_tv.setText("自我评价");
        remark_et = (EditText) remark_ll.findViewById(R.id.common_add_et);
        remark_et.setHint("");
        remark_iv = (ImageView) remark_ll.findViewById(R.id.common_add_left_iv);
        remark_iv.setImageResource(R.mipmap.midimage24);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }

    public void getData() {
        // If checkUrl rejects the URL, no request is sent and the screen keeps its initial
        // contents.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 is passed back to onResponse. getParameter returns null, so the token and
        // evaluateId travel only in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // With no stored token the default is an empty string. For example, token "abc" and
        // evaluateId "12" give PERFORDETAIL_URL + "?token=abc&evaluateId=12", joined as is.
        String token = SPUtils.getString("token", "");
        String url = HttpManager.PERFORDETAIL_URL
                + "?token=" + token + "&evaluateId=" + evaluateId;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            perforCheckInfo = response.getDataBean(PerforCheckInfo.class);
            initData();
        } else if (response.getCode() == 103) {
            UIUtils.showToast("身份过期，请重新登录");
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            // Any other code only shows the server's description; this screen stays open.
            UIUtils.showToast(response.getDes());
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    protected int getLayoutId() {
        return R.layout.activity_perfor_score_detail;
    }

    protected String getParameter() {
        return null;
    }

    public void initData() {


    }

}
