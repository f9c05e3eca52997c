/*
 * Shows one employee's attendance and reward counts for a period, and each count opens its
 * records. initView reads the id, the period and the score from the extras, shows the score at
 * once and calls getData. onResponse hands a 200 reply to initData as a BigDataModel. onClick
 * reuses the id and period from the fields to build the bundle for the tapped row's list. It
 * requests the same URL as the work-plan detail screen but reads other fields of the same model.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.Bigdata.BigDataModel;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

/**
 * 工作表现分析详情: one employee's counts over the chosen period (late, early leave, leave,
 * overtime, rewards, punishments); each row opens the records behind its count. Started from
 * BigDataWorkExpressList with "EmplID", "startTime", "EndTime" and "score".
 */
public class BigDataWorkExpressDetial extends BaseActivity implements View.OnClickListener {
    private ImageView head_iv;
    private TextView name_tv, no_tv, dept_tv, score_tv, expression_tv;
    private TextView late_tv, early_tv, leave_tv, overtime_tv, reward_tv, punish_tv;
    /**
     * The score comes only from the extras; it is never taken from the reply.
     */
    private String EmplID = "", startTime = "", endTime = "", score = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigdata_workexpress_detial;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("工作表现分析详情");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // Precondition: the intent must carry extras. The end is read from "EndTime".
        EmplID = intent.getExtras().getString("EmplID");
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("EndTime");
        score = intent.getExtras().getString("score");

        head_iv = viewHelper.getView(R.id.bigdata_head_iv);
        name_tv = viewHelper.getView(R.id.bigdata_name_tv);
        no_tv = viewHelper.getView(R.id.bigdata_no_tv);
        dept_tv = viewHelper.getView(R.id.bigdata_dept_tv);
        score_tv = viewHelper.getView(R.id.bigdata_score_tv);
        expression_tv = viewHelper.getView(R.id.bigdata_expression_tv);
        late_tv = viewHelper.getView(R.id.bigdata_late_tv);
        early_tv = viewHelper.getView(R.id.bigdata_early_tv);
        leave_tv = viewHelper.getView(R.id.bigdata_leave_tv);
        overtime_tv = viewHelper.getView(R.id.bigdata_overtime_tv);
        reward_tv = viewHelper.getView(R.id.bigdata_reward_tv);
        punish_tv = viewHelper.getView(R.id.bigdata_punish_tv);
        viewHelper.getView(R.id.bigdata_late_ll).setOnClickListener(this);
        viewHelper.getView(R.id.bigdata_early_ll).setOnClickListener(this);
        viewHelper.getView(R.id.bigdata_leave_ll).setOnClickListener(this);
        viewHelper.getView(R.id.bigdata_overtime_ll).setOnClickListener(this);
        viewHelper.getView(R.id.bigdata_reward_ll).setOnClickListener(this);
        viewHelper.getView(R.id.bigdata_punish_ll).setOnClickListener(this);
        // The caller's score is shown before any reply arrives, so "87" reads "87分".
        score_tv.setText(score + "分");
        getData();
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), null, null);
    }

    protected String getUrl() {
        // Same endpoint and query as the work-plan detail screen: the token, emplId, startTime and
        // endTime are joined by plain concatenation.
        return HttpManager.getBigDataWorkStateDetial + "?token=" + SPUtils.getString("token", "") + "&emplId=" + EmplID
                + "&startTime=" + startTime + "&endTime=" + endTime;
    }

    private void initData(BigDataModel model) {
        name_tv.setText(model.getEmplName());
        no_tv.setText(model.getEmplNo());
        dept_tv.setText(model.getDeptName());
        // The expression text is shown as sent, and each count gets "次", so 3 late arrivals read
        // "3次".
        expression_tv.setText(model.getExpression());
        late_tv.setText(model.getDKCDCOUNT() + "次");
        early_tv.setText(model.getDKZTCOUNT() + "次");
        leave_tv.setText(model.getQJTSCOUNT() + "次");
        overtime_tv.setText(model.getJBCSCOUNT() + "次");
        reward_tv.setText(model.getJLCSCOUNT() + "次");
        punish_tv.setText(model.getCFCSCOUNT() + "次");
        // The picture loads only for a non-empty path, and the path must be non-null because
        // equals is called on it.
        if (!model.getPicturePath().equals("")) {
            GlideUtils.getInstance().LoadContextCircleBitmap(this, model.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }

    @Override
    public void onClick(View v) {
        // The bundle is built before the switch, so every target gets EmplID and startTime; the
        // back bar simply ignores it.
        Bundle bundle = new Bundle();
        bundle.putString("EmplID", EmplID);
        bundle.putString("startTime", startTime);
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.bigdata_late_ll:
                // The end key's spelling differs by target: "endTime" goes to the late, reward and
                // punish lists, and "EndTime" to the leave and overtime lists. Each key must match
                // what its target reads.
                bundle.putString("endTime", endTime);
                // BigDatalateList serves two rows: type "1" for late and "2" for early leave.
                bundle.putString("type", "1");
                startActivity(BigDatalateList.class, bundle);
                break;
            case R.id.bigdata_early_ll:
                bundle.putString("endTime", endTime);
                bundle.putString("type", "2");
                startActivity(BigDatalateList.class, bundle);
                break;
            case R.id.bigdata_leave_ll:
                bundle.putString("EndTime", endTime);
                startActivity(BigDataLeaveList.class, bundle);
                break;
            case R.id.bigdata_overtime_ll:
                bundle.putString("EndTime", endTime);
                startActivity(BigDataWorkExpressJBList.class, bundle);
                break;
            case R.id.bigdata_reward_ll:
                bundle.putString("endTime", endTime);
                // BigDataWorkExpressJLCSList serves two rows: type "0" for rewards and "1" for
                // punishments.
                bundle.putString("type", "0");
                startActivity(BigDataWorkExpressJLCSList.class, bundle);
                break;
            case R.id.bigdata_punish_ll:
                bundle.putString("endTime", endTime);
                bundle.putString("type", "1");
                startActivity(BigDataWorkExpressJLCSList.class, bundle);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            initData(response.getDataBean(BigDataModel.class));
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
        }
    }
}
