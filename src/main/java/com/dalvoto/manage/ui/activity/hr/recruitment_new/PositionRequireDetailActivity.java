/*
 * Shows the requirement details of one position. `initView` binds the views, reads
 * "positionRequireID" from the intent and sends a detail request tagged 1. `onResponse` parses a
 * 200 reply into `detailBean`, and `initData` fills seven content rows from it. Code 103 closes
 * the collected activities and opens login, while any other code shows the message and closes the
 * screen. The back bar is the only click handled.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PositionListBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 岗位要求详情
 * */
public class PositionRequireDetailActivity extends BaseActivity implements View.OnClickListener{

    TextView title_tv;
    LinearLayout left_bar_ll;
    TextViewContentDetailItemGroup positionName_layout;
    TextViewContentDetailItemGroup knowledge_layout;
    TextViewContentDetailItemGroup skill_layout;
    TextViewContentDetailItemGroup senseWorth_layout;
    TextViewContentDetailItemGroup motive_layout;
    TextViewContentDetailItemGroup personalFeature_layout;
    TextViewContentDetailItemGroup other_layout;

    /**
     * Starts empty and is overwritten by the intent extra before the request is sent.
     */
    private String positionRequireID="";
    /**
     * Null until a 200 reply for action 1 has been parsed; `initData` checks for that.
     */
    private PositionListBean.DataBean detailBean;


    @Override
    protected void initView() {
        // Binding must come before the title and listener lines, which use the bound fields.
        ButterKnife.bind(this);
        title_tv.setText("岗位要求详情");

        positionRequireID = getIntent().getStringExtra("positionRequireID");

        left_bar_ll.setOnClickListener(this);

        // Action code 1 matches the only case `onResponse` handles.
        getDetailData(1);
    }


    /**
     * All seven rows, including the name, use `setContentText` with this activity as the first
     * argument. Nothing runs while `detailBean` is null.
     */
    private void initData() {
        if (detailBean != null){
            positionName_layout.setContentText(PositionRequireDetailActivity.this,detailBean.getPositionName());
            knowledge_layout.setContentText(PositionRequireDetailActivity.this,detailBean.getKnowledge());
            skill_layout.setContentText(PositionRequireDetailActivity.this,detailBean.getSkill());
            senseWorth_layout.setContentText(PositionRequireDetailActivity.this,detailBean.getSenseWorth());
            motive_layout.setContentText(PositionRequireDetailActivity.this,detailBean.getMotive());
            personalFeature_layout.setContentText(PositionRequireDetailActivity.this,detailBean.getPersonalFeature());
            other_layout.setContentText(PositionRequireDetailActivity.this,detailBean.getOther());

        }
    }

    /**
     * Only the back bar has this listener, so the single case covers every click this method
     * receives.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }


    /**
     * Sends the stored token, empty when none is saved, and the requirement id to
     * `getPositionRequireDetail`. The `what` value is returned as `whatAction` in `onResponse`.
     */
    private void getDetailData(int what){
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token",""));
        map.put("positionRequireID", positionRequireID);

        netHelper.getRequest(what,HttpManager.getPositionRequireDetail, map,null);
    }


    /**
     * For action 1, code 200 parses and displays the reply, and 103 shows the message, closes the
     * collected activities and starts login. Any other code shows the message and closes this
     * screen; other action codes are ignored.
     */
    @Override
    protected void onResponse(BaseResponse response, int whatAction) {
        super.onResponse(response, whatAction);
        switch (whatAction) {
            case 1://getData
                if (response.getCode() == 200) {
                    response.getData();
                    // If the conversion yields null, `initData` skips all rows and the screen
                    // stays blank.
                    detailBean = (PositionListBean.DataBean)response.getJsonToEntityClass(PositionListBean.DataBean.class, response);

                    initData();
                } else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Errors are only logged; the screen stays open with empty rows and nothing is retried.
     */
    @Override
    protected void onError(Call call, Exception e, int whatAction) {
        super.onError(call, e, whatAction);
        Log.e("FeedbackWorkPlan","失败！");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_position_require_detail;
    }

}
