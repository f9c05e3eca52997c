/*
 * Shows the self-evaluation and leader-scoring progress of one assessment, identified by the
 * "checkId" intent extra. initView binds the title bar and the hideable self-evaluation block,
 * then calls getData to fetch the progress record. The score TextViews are looked up after that
 * request is sent, so they are ready by the time onResponse hands the parsed EvaluateRate to
 * initData. initData derives the pending counts and the done and pending percentages and writes
 * them into the rows.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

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

public class PerforRateDetailActivity extends BaseActivity implements View.OnClickListener{
    private LinearLayout left_bar_ll,right_bar_ll,bottom_bar_ll,self_ll;
    /**
     * Assessment id sent as the checkId query parameter; it stays "" until initView reads it from
     * the intent extras, so it must be set before getData runs.
     */
    private String checkId="";
    /**
     * Stays null until a code-200 response is parsed; initData draws nothing while it is null.
     */
    private EvaluateRate evaluateRate=null;
    private TextView selfScore_num_tv,selfScore_name_tv,selfScore_rate_tv;
    private TextView parentScore_num_tv,parentScore_name_tv,parentScore_rate_tv;
    private TextView noselfScore_num_tv,noselfScore_name_tv,noselfScore_rate_tv;
    private TextView noparentScore_num_tv,noparentScore_name_tv,noparentScore_rate_tv;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_perforrate_detail;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("考核进度");
        left_bar_ll = (LinearLayout)viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout)viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout)viewHelper.getView(R.id.title_radio_bg_ll);
        bottom_bar_ll.setVisibility(View.GONE);

        self_ll=(LinearLayout)viewHelper.getView(R.id.self_ll);

        // getExtras() is dereferenced directly, so this screen must be started with a Bundle
        // holding "checkId".
        checkId=getIntent().getExtras().getString("checkId");
        // Sending the request here, before the TextViews below are bound, works because the
        // response is delivered later through onResponse, by which time the lookups have finished.
        getData();

        selfScore_num_tv=(TextView)viewHelper.getView(R.id.scorerate_selfempl_num_tv);
        selfScore_name_tv=(TextView)viewHelper.getView(R.id.scorerate_selfempl_name_tv);
        selfScore_rate_tv=(TextView)viewHelper.getView(R.id.scorerate_selfempl_rate_tv);
        parentScore_num_tv=(TextView)viewHelper.getView(R.id.scorerate_partent_num_tv);
        parentScore_name_tv=(TextView)viewHelper.getView(R.id.scorerate_partent_name_tv);
        parentScore_rate_tv=(TextView)viewHelper.getView(R.id.scorerate_partent_rate_tv);
        noselfScore_num_tv=(TextView)viewHelper.getView(R.id.scorerate_noselfempl_num_tv);
        noselfScore_name_tv=(TextView)viewHelper.getView(R.id.scorerate_noselfempl_name_tv);
        noselfScore_rate_tv=(TextView)viewHelper.getView(R.id.scorerate_noselfempl_rate_tv);
        noparentScore_num_tv=(TextView)viewHelper.getView(R.id.scorerate_nopartent_num_tv);
        noparentScore_name_tv=(TextView)viewHelper.getView(R.id.scorerate_nopartent_name_tv);
        noparentScore_rate_tv=(TextView)viewHelper.getView(R.id.scorerate_nopartent_rate_tv);

    }

    /**
     * Fills the rows from evaluateRate. Each pending count is total minus done, and each rate is
     * done divided by total as a float. For example, waitNum 3 of waitNumTotal 4 gives 1 pending,
     * selfRate 0.75 and the label "75.0%", with "25.0%" for the pending share.
     */
    public void initData(){
        if(evaluateRate!=null){
            int noWait=evaluateRate.getWaitNumTotal()-evaluateRate.getWaitNum();  //未自评人数
            int noParent=evaluateRate.getParentNumTotal()-evaluateRate.getParentNum(); //未评分人数
            float selfRate=(float)evaluateRate.getWaitNum()/evaluateRate.getWaitNumTotal(); //自评比例
            float parentRate=(float)evaluateRate.getParentNum()/evaluateRate.getParentNumTotal(); //评分比例
            float selfNoRate=Float.parseFloat("1")-selfRate; //未自评比例
            float parentNoRate=Float.parseFloat("1")-parentRate; //未评分比例

            // An isSelfEvaluate value of "1" hides the whole self-evaluation block, so only the
            // leader-scoring rows are filled.
            if(evaluateRate.getIsSelfEvaluate().equals("1")){
                self_ll.setVisibility(View.GONE);
            }else {
                selfScore_num_tv.setText("已自评("+evaluateRate.getWaitNum()+")人:");
                selfScore_name_tv.setText(evaluateRate.getWaitNameStr());
                selfScore_rate_tv.setText(selfRate*100.0F+"%");

                noselfScore_num_tv.setText("未自评("+noWait+")人:");
                noselfScore_name_tv.setText(evaluateRate.getNoWaitNameStr());
            }
            // This pending self-evaluation percentage is written outside the else branch, so it is
            // set even when self_ll is hidden.
            noselfScore_rate_tv.setText(selfNoRate*100.0F+"%");

            noparentScore_num_tv.setText("未评分("+noParent+")人:");
            noparentScore_name_tv.setText(evaluateRate.getNoParentNameStr());

            parentScore_num_tv.setText("已评分("+evaluateRate.getParentNum()+")人:");
            parentScore_name_tv.setText(evaluateRate.getParentNameStr());
            parentScore_rate_tv.setText(parentRate*100.0F+"%");
            noparentScore_rate_tv.setText(parentNoRate*100.0F+"%");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }
    }

    public void getData(){
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }else{
            netHelper.getOrPostRequest(1,getUrl(), getParameter(),null);
        }
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // The token comes from shared preferences; an empty default still yields a URL, and the
        // server's code then decides the outcome in onResponse.
        return HttpManager.GETPERFORRATEDETAIL_URL+"?token="+token+"&checkId="+checkId;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            evaluateRate = response.getDataBean(EvaluateRate.class);
            initData();
        }else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        }else {
            UIUtils.showToast(response.getDes());
            finish();
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

}
