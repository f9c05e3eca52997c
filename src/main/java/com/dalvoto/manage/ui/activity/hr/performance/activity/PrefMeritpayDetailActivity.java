/*
 * Shows one performance record handed over by the previous screen. When coaching or the interview
 * is still pending, it offers a menu to start the missing step. initView reads the Serializable
 * dataBean extra and fills each detail row from it. The menu lists only steps whose count is "0",
 * and the chosen step starts an add screen with request code 210. When that screen returns
 * RESULT_OK, this screen passes RESULT_OK on to its own caller and closes.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PrefMeritpayListBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 绩效考核明细界面
 */
public class PrefMeritpayDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are package-private so the generated ViewBinder can assign them.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;
    ImageView button_menu;

    //头像
    ImageViewDetailItemGroup head_view_layout;
    //部门
    TextViewDetailItemGroup departName_layout;
    //邮箱
    TextViewDetailItemGroup email_layout;
    //手机
    TextViewDetailItemGroup mobilePhone_layout;
    //类型
    TextViewDetailItemGroup fromType_layout;
    //年月
    TextViewDetailItemGroup yearMonth_layout;
    //评分评级
    TextViewDetailItemGroup score_layout;
    //绩效辅导进度
    TextViewDetailItemGroup perforState_layout;
    //面谈进度
    TextViewDetailItemGroup interviewState_layout;

    private String pageType = "";
    private PopMenuMoreUtil popupWindow;
    /**
     * Callers must put this record under the extra key dataBean; initView reads every row from it
     * directly.
     */
    private PrefMeritpayListBean.DataBean gradeListBean;


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("绩效成绩详情");
        gradeListBean = (PrefMeritpayListBean.DataBean) getIntent().getSerializableExtra("dataBean");

        left_bar_ll.setOnClickListener(this);

        head_view_layout.setHeadImageView(this, gradeListBean.getPicturePath());
        head_view_layout.setNameText(gradeListBean.getEmployeeName());
        head_view_layout.setDeptText("员工编号:" + gradeListBean.getEmployeeNO());
        departName_layout.setRightText(gradeListBean.getDepartName());

        email_layout.setRightText(gradeListBean.getEmail());
        mobilePhone_layout.setRightText(gradeListBean.getMobilePhone());
        fromType_layout.setRightText(gradeListBean.getFromTypeText());
        // Year Y and month M are shown as Y-M, with no zero padding added here.
        yearMonth_layout.setRightText(gradeListBean.getYear() + "-" + gradeListBean.getMonth());
        score_layout.setRightText(gradeListBean.getScore());
        // Counts are compared as strings, and only the exact string "0" counts as not done. The
        // same test drives the menu below.
        perforState_layout.setRightText(gradeListBean.getPerforCoachCount().equals("0") ? "未辅导" : "已辅导");
        interviewState_layout.setRightText(gradeListBean.getInterviewNoticeCount().equals("0") ? "未面谈" : "已面谈");

        // The menu button and its click listener are set up only when at least one step is
        // pending. Otherwise popupWindow stays null and right_bar_ll gets no listener.
        if (gradeListBean.getPerforCoachCount().equals("0") || gradeListBean.getInterviewNoticeCount().equals("0")) {
            right_bar_ll.setOnClickListener(this);
            button_menu.setVisibility(View.VISIBLE);
            initMenu();
        }
    }

    private void initMenu() {
        //弹出菜单初始化
        List<String> strings = new ArrayList<>();
        // Order matters: coaching goes in first and the interview second, and the click handler
        // relies on this when both are present.
        if (gradeListBean.getPerforCoachCount().equals("0")) {
            strings.add("绩效辅导");
        }
        if (gradeListBean.getInterviewNoticeCount().equals("0")) {
            strings.add("绩效面谈");
        }
        popupWindow = new PopMenuMoreUtil(this, strings);
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();

                // With both steps pending, position 0 is coaching and 1 is the interview. With
                // only one pending, the menu has a single entry, so the position is ignored and
                // the pending step is started.
                if (gradeListBean.getPerforCoachCount().equals("0") && gradeListBean.getInterviewNoticeCount().equals("0")) {
                    switch (position) {
                        case 0:
                            //绩效辅导
                            startAddActivity(PerforCoachAddActivity.class);
                            break;
                        case 1:
                            //绩效面谈
                            startAddActivity(PerforInterviewNoticeAddActivity.class);
                            break;
                    }
                } else {
                    if (gradeListBean.getPerforCoachCount().equals("0")) {
                        //绩效辅导
                        startAddActivity(PerforCoachAddActivity.class);
                    }
                    if (gradeListBean.getInterviewNoticeCount().equals("0")) {
                        //绩效面谈
                        startAddActivity(PerforInterviewNoticeAddActivity.class);
                    }
                }
            }
        });
    }

    private void startAddActivity(Class<?> c) {
        Intent intent = new Intent(this, c);
        intent.putExtra("gradeListBean", gradeListBean);
        // Request code 210 routes the add screen's result back to onActivityResult.
        startActivityForResult(intent, 210);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // right_bar_ll gets this listener only where initMenu is also called, so
                // popupWindow exists when this runs.
                popupWindow.show(view, 350);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 210:
                // Only RESULT_OK from the add screen is forwarded to this screen's caller,
                // followed by finish; any other result leaves this screen open.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // For id 1, code 103 closes the tracked activities and opens login. Any other code
                // besides 200 shows the server's description and closes this screen.
                if (response.getCode() == 200) {
                    String data = response.getData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pref_meritpay_detail;
    }
}
