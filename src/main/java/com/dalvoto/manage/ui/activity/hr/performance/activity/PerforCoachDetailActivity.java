/*
 * Shows one performance-coaching record fetched by the id the caller puts in the intent. initView
 * binds the views, reads "perforCoachID", wires the back bar and sends a GET as request 1. A 200
 * reply is converted into a PerforCoachListBean.DataBean, which initData copies into the header
 * and content rows. Code 103 sends the user to login, and any other code shows the message and
 * closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforCoachListBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Description: 绩效辅导 - 详情
 */
public class PerforCoachDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;//头像

    @BindView(R.id.title_layout)
    TextViewContentDetailItemGroup title_layout;//标题
    @BindView(R.id.planSpeed_layout)//进度
            TextViewContentDetailItemGroup planSpeed_layout;
    @BindView(R.id.implementDifficulty_layout)//执行难点
            TextViewContentDetailItemGroup implementDifficulty_layout;
    @BindView(R.id.wish_layout)//意愿
            TextViewContentDetailItemGroup wish_layout;
    @BindView(R.id.coachContent_layout)//辅导内容
            TextViewContentDetailItemGroup coachContent_layout;
    @BindView(R.id.improvementMeasures_layout)//改进措施
            TextViewContentDetailItemGroup improvementMeasures_layout;
    @BindView(R.id.resourceSupport_layout)//资源支持
            TextViewContentDetailItemGroup resourceSupport_layout;

    @BindView(R.id.createName_layout)
    TextViewDetailItemGroup createName_layout;//创建人
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;//创建时间


    private String pageType = "";
    /**
     * Overwritten in initView by the intent extra, which Android returns as null when it is
     * absent.
     */
    private String perforCoachID = "";//绩效辅导ID

    //初始化控件
    @Override
    protected void initView() {
        // Must come before any view access, including the rows that the reply fills later.
        ButterKnife.bind(this);
        title_tv.setText("绩效辅导详情");

        //接收intent数据
        perforCoachID = getIntent().getStringExtra("perforCoachID");


        left_bar_ll.setOnClickListener(this);

        // The rows stay at their layout defaults until the reply arrives, because initData is
        // called only from onResponse.
        getDetailData(1);
    }

    private void initData() {
        // Skips every row when no bean was parsed, leaving the layout defaults in place.
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            head_view_layout.setNameText(detailBean.getEmployeeName());
            head_view_layout.setDeptText(detailBean.getDepartName());

            title_layout.setContentText(this, detailBean.getTitle());//标题
            planSpeed_layout.setContentText(this, detailBean.getPlanSpeed());//进度
            implementDifficulty_layout.setContentText(this, detailBean.getImplementDifficulty());//执行难点
            wish_layout.setContentText(this, detailBean.getWish());//意愿
            coachContent_layout.setContentText(this, detailBean.getCoachContent());//辅导内容
            improvementMeasures_layout.setContentText(this, detailBean.getImprovementMeasures());//改进措施
            resourceSupport_layout.setContentText(this, detailBean.getResourceSupport());//资源支持

            createName_layout.setRightText(detailBean.getCreateName());
            createTime_layout.setRightText(detailBean.getCreateTime());
        }
    }

    /**
     * Null until a 200 reply is converted, and initData reads only this field.
     */
    private PerforCoachListBean.DataBean detailBean;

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

    /**
     * 获取数据
     *
     * @param resultId request请求码
     */
    private void getDetailData(int resultId) {
        // The token is read through SPUtils on each call rather than cached. resultId becomes the
        // id that onResponse switches on, and only 1 has a branch there.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("perforCoachID", perforCoachID);//绩效辅导ID
        netHelper.getRequest(resultId, HttpManager.getPerforCoachDetail, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The response's own helper converts the payload into the bean before the rows
                    // are filled.
                    detailBean = response.getJsonToEntityClass(PerforCoachListBean.DataBean.class, response);

                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Clears all activities held by ActivityCollector before opening
                    // LoginActivity, then finishes this one too.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // A failed load closes the screen instead of leaving it with empty rows.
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
        // A network failure is only logged, so the screen stays open with its rows at their layout
        // defaults.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_coach_detail;
    }
}
