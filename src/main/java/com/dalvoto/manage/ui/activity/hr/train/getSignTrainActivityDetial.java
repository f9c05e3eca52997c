/*
 * initView reads the training id, wires the back button and the two count rows, and requests the
 * training detail with request id 1. onResponse writes the name, time and three head counts into
 * the labels. Tapping a count row goes through openList, which passes the same id together with
 * the type of list to show. The id is the only state this screen keeps between these steps.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.train.TrainActivity;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

/**
 * The sign-in statistic of one training (extra id): how many should come, signed in and are
 * absent; the signed-in and absent counts open those people's lists (getSignStatisticsHuamnCheckList
 * with type "1" and "0").
 */
public class getSignTrainActivityDetial extends BaseActivity implements View.OnClickListener {
    private String ID = "";
    private TextView name_tv, time_tv, should_tv, arrived_tv, absent_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_train_activity_detial;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("培训签到统计");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        // Read once here; openList passes the same id on to the people lists, so both the
        // statistic and the lists refer to one training.
        ID = getIntent().getExtras().getString("id");
        name_tv = viewHelper.getView(R.id.name_tv);
        time_tv = viewHelper.getView(R.id.time_tv);
        should_tv = viewHelper.getView(R.id.should_tv);
        arrived_tv = viewHelper.getView(R.id.arrived_tv);
        absent_tv = viewHelper.getView(R.id.absent_tv);
        viewHelper.getView(R.id.arrived_ll).setOnClickListener(this);
        viewHelper.getView(R.id.absent_ll).setOnClickListener(this);
        // The type parameter is sent empty, which asks for the detail without narrowing it to one
        // list type.
        String url = HttpManager.getTrainActivityDetailByID + "?token=" + SPUtils.getString("token", "") + "&ID=" + ID + "&type=";
        // If checkUrl rejects the URL, nothing is requested and the labels keep their layout text.
        if (netHelper.checkUrl(url)) {
            netHelper.getOrPostRequest(1, url, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.arrived_ll:
                // The signed-in row passes type "1" and the absent row passes "0";
                // getSignStatisticsHuamnCheckList receives that type together with the training
                // id.
                openList("1");
                break;
            case R.id.absent_ll:
                openList("0");
                break;
            default:
                break;
        }
    }

    /**
     * Puts the id and the type into one Bundle, so the list screen always gets both extras
     * together.
     */
    private void openList(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", ID);
        bundle.putString("type", type);
        startActivity(getSignStatisticsHuamnCheckList.class, bundle);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // The counts are shown exactly as the server sends them, with "人" added. This screen does
        // not check that the signed-in and absent counts add up to the expected count.
        if (response.getCode() == 200) {
            TrainActivity training = response.getDataBean(TrainActivity.class);
            name_tv.setText(training.getTrainActivityName());
            time_tv.setText(training.getTrainStartTime() + " ~ " + training.getTrainEndTime());
            should_tv.setText("应到: " + training.getShouldEmplCount() + "人");
            arrived_tv.setText("已签到: " + training.getArrivedEmplCount() + "人");
            absent_tv.setText("未签到: " + training.getAbsentEmplCount() + "人");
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
