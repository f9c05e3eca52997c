/*
 * Loads one interview arrangement by ID and shows it. initView reads ID and type, binds eight text
 * views and a disabled 简历信息 button, then requests getUrl(). onResponse parses a 200 answer into
 * the shared interView field and calls initData, which fills the texts and enables the button.
 * getTitleText, getUrl and initData are protected hooks for subclasses, and they read ID, type and
 * token, so initView sets those fields before it calls them.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

/**
 * 面试详情：面试管理列表（type "0"）与面试通知列表（type "1"）打开的面试安排
 */
public class getInterviewMangeDetial extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are protected so a subclass can build its own URL from ID and token, and can
     * use interView once it has loaded.
     */
    protected String ID = "";
    protected String type = "";
    protected InterView interView = null;
    /**
     * Read from SPUtils once, when the activity object is constructed.
     */
    protected String token = SPUtils.getString("token", "");
    private TextView name_tv, dept_tv, position_tv, interviewType_tv, time_tv, stage_tv, addr_tv, state_tv;
    private Button button_humanDetial;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interviewscore_detial;
    }

    @Override
    protected void initView() {
        ID = getIntent().getExtras().getString("ID");
        // A type of "1" selects the notice title and notice URL; any other value, including the ""
        // default for a missing extra, selects the plain ones.
        type = getIntent().getExtras().getString("type", "");
        ((TextView) viewHelper.getView(R.id.title_tv)).setText(getTitleText());
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);

        name_tv = viewHelper.getView(R.id.item_perinfo_four_double_left_tv_data);
        dept_tv = viewHelper.getView(R.id.item_perinfo_four_double_right_tv_data);
        position_tv = viewHelper.getView(R.id.item_perinfo_five_double_left_tv_data);
        interviewType_tv = viewHelper.getView(R.id.item_perinfo_five_double_right_tv_data);
        time_tv = viewHelper.getView(R.id.item_perinfo_six_double_left_tv_data);
        stage_tv = viewHelper.getView(R.id.item_perinfo_six_double_right_tv_data);
        addr_tv = viewHelper.getView(R.id.item_perinfo_seven_double_left_tv_data);
        state_tv = viewHelper.getView(R.id.item_perinfo_seven_double_right_tv_data);

        button_humanDetial = viewHelper.getView(R.id.button_humanDetial);
        button_humanDetial.setText("简历信息");
        button_humanDetial.setOnClickListener(this);
        // The button stays disabled until initData runs, because onClick reads the candidate
        // fields of interView.
        button_humanDetial.setEnabled(false);
        // getUrl runs only after ID and type are set above; a subclass's override is the one
        // called here.
        netHelper.getOrPostRequest(1, getUrl(), null, null);
    }

    protected String getTitleText() {
        return type.equals("1") ? "面试通知详情" : "面试详情";
    }

    protected String getUrl() {
        return (type.equals("1") ? HttpManager.getInterviewMangeNoticeDetial : HttpManager.getInterviewMangeDetial)
                + "?token=" + token + "&ID=" + ID;
    }

    protected void initData() {
        name_tv.setText("应聘者: " + interView.getFullName());
        dept_tv.setText("应聘部门: " + interView.getDepartName());
        position_tv.setText("应聘岗位: " + interView.getPositionName());
        interviewType_tv.setText("面试类型: " + interView.getInterviewTypeName());
        time_tv.setText("面试时间: " + interView.getInterviewTime());
        stage_tv.setText("面试阶段: " + interView.getStageName());
        addr_tv.setText("面试地点: " + interView.getInterviewAddr());
        // "1" shows 面试通过, "2" 面试不通过, "3" 终止面试 and "4" 已转预入职; any other value, null included, shows
        // 待面试. The literal-first equals keeps a null state from throwing.
        String state = interView.getInterviewState();
        state_tv.setText("面试结果: " + ("1".equals(state) ? "面试通过" : "2".equals(state) ? "面试不通过"
                : "3".equals(state) ? "终止面试" : "4".equals(state) ? "已转预入职" : "待面试"));
        button_humanDetial.setEnabled(true);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handler runs first. Code 200 shows the data, 103 returns to login, and any
        // other code shows des and closes the screen, since nothing could be loaded.
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            interView = response.getDataBean(InterView.class);
            initData();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.button_humanDetial:
                Bundle bundle = new Bundle();
                // The resume screen gets the candidate's ID, the fixed type "3" and the candidate
                // source.
                bundle.putString("ID", interView.getCandidateID());
                bundle.putString("type", "3");
                bundle.putString("candidateSource", interView.getCandidateSource());
                startActivity(getResumeDetial.class, bundle);
                break;
        }
    }
}
