/*
 * Health report form: the user picks one of two health states, enters a temperature, a measuring
 * time and a remark, and posts them with request id 1. initView finds each view through viewHelper
 * and sets the time field to the current time. onClick routes taps to the state choice, a
 * date-time picker or submitFeedBack. onResponse and onError close the loading dialog and unlock
 * the submit button that submitFeedBack disabled, except when the reply succeeds or asks for
 * login; in those cases the screen finishes.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class HealthyReportActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll;
    private ImageView imageView3;
    private ImageView imageView4;
    private TextView common_add_et;
    private ImageView common_add_left_iv;
    private EditText path_et;
    private LinearLayout path_ll;
    private TextView common_add_title_tv;
    private EditText rate_et;
    private TextView content_et;

    private Button submit_btn;
    private GridView images_gv;
    private LinearLayout right_bar_ll;
    private TextView state_tv, common_select_right_tv;
    private Dialog mLoadingDialog;
    private List<DiaLogBean> list = new ArrayList<DiaLogBean>();
    private LinearLayout common_select_ll;
    private ImageView common_select_three_bottom_iv;
    private TextView common_select_three_bottom_right_tv;
    private TextView common_select_three_bottom_tv;
    private TextView common_select_three_center_right_tv;
    private TextView common_select_three_center_tv;
    private TextView common_select_tv;

    private String anonymityStatus = "";
    private String shareUserId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_healthyempladd;
    }

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("健康上报");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        // The measuring time starts as the current time in yyyy-MM-dd HH:mm form, and tapping the
        // field opens UIUtils.showDateTimeSelect to change it.
        Date datetime = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        rate_et = (EditText) viewHelper.getView(R.id.work_feedback_rate_et);
        content_et = (TextView) viewHelper.getView(R.id.work_feedback_state_tv);
        content_et.setOnClickListener(this);
        content_et.setText(sdf_date.format(datetime));
        path_ll = (LinearLayout) viewHelper.getView(R.id.path_ll);
        path_et = (EditText) viewHelper.getView(R.id.path_et);
        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("备注");
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) viewHelper.getView(R.id.common_add_et);
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);
        imageView3 = (ImageView) viewHelper.getView(R.id.imageView3);
        imageView3.setOnClickListener(this);
        imageView4 = (ImageView) viewHelper.getView(R.id.imageView4);
        imageView4.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_select_right_tv:
                showSharePoint();
                break;
            case R.id.work_feedback_state_tv:
                UIUtils.showDateTimeSelect(this, content_et);
                break;
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
            // The two icons work as a radio pair. imageView3 sets anonymityStatus to "0" and hides
            // path_ll. imageView4 sets it to "1" and shows path_ll, so an explanation can be typed
            // into path_et.
            case R.id.imageView3:
                imageView3.setImageResource(R.mipmap.select_after_icon);
                imageView4.setImageResource(R.mipmap.select_pre_icon);
                anonymityStatus = "0";
                path_ll.setVisibility(View.GONE);
                break;
            case R.id.imageView4:
                imageView4.setImageResource(R.mipmap.select_after_icon);
                imageView3.setImageResource(R.mipmap.select_pre_icon);
                anonymityStatus = "1";
                path_ll.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens SelectMuiltEmplListActivity with role "all" and multiple selection enabled.
     */
    private void showSharePoint() {
        Bundle b = new Bundle();
        b.putString("role", "all");
        b.putBoolean("isMulitSelect", true);
        startActivity(SelectMuiltEmplListActivity.class, b);
    }

    private void submitFeedBack() {
        String rateStr = rate_et.getText().toString();
        String contentStr = content_et.getText().toString();
        String genrenjianyiStr = common_add_et.getText().toString();
        String pathStr = path_et.getText().toString();
        // Checks run in order: state, then temperature, then time. The first empty one shows its
        // toast and stops the submit. The remark and path_et may be empty.
        if (anonymityStatus.equals("")) {
            UIUtils.showToast("请选择健康状态");
        } else if (rateStr.equals("")) {
            UIUtils.showToast("请填写温度");
        } else if (contentStr.equals("")) {
            UIUtils.showToast("请填写测量时间");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("token", SPUtils.getString("token", ""));
            params.put("TptValue", rateStr);
            params.put("MeasureTptTime", contentStr);
            // TptState is sent as "0" in every request, and HealthExplain carries the path_et text
            // even while path_ll is hidden.
            params.put("TptState", "0");
            params.put("Remark", genrenjianyiStr);
            params.put("IsHealth", anonymityStatus);
            params.put("HealthExplain", pathStr);
            // Posted with request id 1. onResponse in this class treats every reply the same way,
            // whatever its id.
            netHelper.postRequest(1, HttpManager.SaveHealth, params, null);
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int code) {
        super.onResponse(response, code);
        new LoadingDialog(HealthyReportActivity.this).dismiss();
        // Success closes the screen without a toast.
        if (response.getCode() == 200) {
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            // Code 103 closes every activity tracked by ActivityCollector and opens LoginActivity.
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
            // Any other code shows the server message and unlocks the form for another try.
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();

                submit_btn.setEnabled(true);
            }

        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // On failure the loading dialog closes and submit is enabled again, when submitFeedBack
        // created that dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();

            submit_btn.setEnabled(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
