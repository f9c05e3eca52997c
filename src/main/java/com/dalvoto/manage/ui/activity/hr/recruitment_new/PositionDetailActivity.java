/*
 * Shows a read-only view of one position. initView binds the views, reads positionID from the
 * launching intent and fetches the record under request id 1. onResponse parses the reply into
 * detailBean, and initData copies its fields into the rows. The back bar is the only control this
 * screen listens to.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PositionDetailBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import okhttp3.Call;

public class PositionDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.departName_layout)
    TextViewDetailItemGroup departName_layout;
    @BindView(R.id.dutyName_layout)
    TextViewDetailItemGroup dutyName_layout;
    @BindView(R.id.positionName_layout)
    TextViewDetailItemGroup positionName_layout;
    @BindView(R.id.positionLevel_layout)
    TextViewDetailItemGroup positionLevel_layout;
    @BindView(R.id.positionNum_layout)
    TextViewDetailItemGroup positionNum_layout;
    @BindView(R.id.xulie_layout)
    TextViewDetailItemGroup xulie_layout;
    @BindView(R.id.zhilei_layout)
    TextViewDetailItemGroup zhilei_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;
    @BindView(R.id.describe_layout)
    TextViewContentDetailItemGroup describe_layout;

    /**
     * Starts as an empty string but is replaced by the intent extra, which is then sent as the
     * positionID request parameter.
     */
    private String positionID = "";

    private PositionDetailBean detailBean;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("岗位详情");
        positionID = getIntent().getStringExtra("positionID");

        left_bar_ll.setOnClickListener(this);
        getDetailData(1);

    }

    /**
     * Skips filling the rows when parsing produced no bean, so the rows stay as the layout defines
     * them.
     */
    private void initData() {
        if (detailBean != null) {
            departName_layout.setRightText(detailBean.getDepartName());
            dutyName_layout.setRightText(detailBean.getDutyName());
            positionName_layout.setRightText(detailBean.getPositionName());
            positionLevel_layout.setRightText(detailBean.getPositionLevelText());
            positionNum_layout.setRightText(detailBean.getPositionNum());
            xulie_layout.setRightText(detailBean.getPosSequenceName());
            zhilei_layout.setRightText(detailBean.getPosTypeName());
            // The two long-text rows take the activity as well as the text.
            remark_layout.setContentText(this, detailBean.getRemark());
            describe_layout.setContentText(this, detailBean.getDescribe());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;
        }
    }


    /**
     * Sends the token stored under "token" (an empty string if none is saved) together with the
     * position id. The resultIds passed here comes back as id in onResponse.
     */
    private void getDetailData(int resultIds) {
        HashMap<String, String> params = new HashMap<String, String>();
        String token = SPUtils.getString("token", "");
        params.put("token", token);
        params.put("positionID", positionID);
        netHelper.getRequest(resultIds, HttpManager.getPositionDetail, params, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // Only code 200 fills the screen. Code 103 closes all activities held by
                // ActivityCollector and opens login, and any other code shows the message and
                // closes this screen.
                if (response.getCode() == 200) {
                    response.getData();
                    detailBean = response.getJsonToEntityClass(PositionDetailBean.class, response);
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
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Beyond the base handling, a failure is only logged here and nothing on the screen changes.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_position_detail;
    }

}
