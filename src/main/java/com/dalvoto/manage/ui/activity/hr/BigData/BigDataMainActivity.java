/*
 * Menu screen linking to the big-data HR report screens. initView gives each clickable block an
 * integer tag and the activity as click listener, and onClick switches on that tag: 0 closes the
 * screen, 1 to 5 each open one report screen. Tag 3 also sets the static flag
 * BaseApplication.isCoreTalentPage to true before opening the core talent report.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.managezr.R;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BigDataMainActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout workState_ll;
    private LinearLayout workable_ll;
    private LinearLayout core_ll;
    private LinearLayout workexpress_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout quitwarn_ll;


    @Override
    protected void initView() {

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);

        left_bar_ll.setOnClickListener(this);
        // The tag, not the view id, selects the action in onClick; the (int) cast there means
        // every view using this listener needs an Integer tag.
        left_bar_ll.setTag(0);


        workState_ll = viewHelper.getView(R.id.workState_ll);
        workState_ll.setOnClickListener(this);
        workState_ll.setTag(1);
        workable_ll = viewHelper.getView(R.id.workable_ll);
        workable_ll.setOnClickListener(this);
        workable_ll.setTag(2);

        core_ll = viewHelper.getView(R.id.core_ll);
        core_ll.setOnClickListener(this);
        core_ll.setTag(3);
        workexpress_ll = viewHelper.getView(R.id.workexpress_ll);
        workexpress_ll.setOnClickListener(this);
        workexpress_ll.setTag(4);

        quitwarn_ll = viewHelper.getView(R.id.quitwarn_ll);
        quitwarn_ll.setOnClickListener(this);
        quitwarn_ll.setTag(5);

    }


    @Override
    public void onClick(View view) {
        int tag = (int) view.getTag();
        switch (tag) {
            case 0:
                finish();
                break;
            case 1:
                startActivity(BigDataWorkStateList.class);
                break;
            case 2:
                startActivity(BigDataWorkExecutiveList.class);
                break;
            case 3:
                // Set on the shared application class before the start call, so it is already true
                // when the core talent screen opens.
                BaseApplication.isCoreTalentPage = true;

                startActivity(BigDataCoreTalentReportActivity.class);
                break;
            case 4:
                startActivity(BigDataWorkExpressList.class);
                break;
            case 5:
                startActivity(BigDataQuiteAndLeaveList.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bigdata_main;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Logs the failure under the tag "FeedbackWorkPlan" after the base class has handled it.
        Log.e("FeedbackWorkPlan", "失败！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
