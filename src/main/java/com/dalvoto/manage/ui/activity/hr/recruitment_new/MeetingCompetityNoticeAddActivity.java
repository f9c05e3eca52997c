/*
 * Composes and posts a competition notice for one recruitment meeting entry passed in the Intent.
 * initView fills read-only rows from that entry and keeps the employee and position ids in the
 * rows' hint text. submitData reads those hints back, adds the typed content and posts it under
 * request id 1. The shared BaseApplication.isEditData flag decides whether the post carries the
 * entry's id, and the back bar, the back key and onDestroy each reset it to false. A successful
 * post returns RESULT_OK to the caller.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.RecruitMeetingListBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class MeetingCompetityNoticeAddActivity extends BaseActivity implements View.OnClickListener {

    TextViewItemGroup emplName_layout;
    TextViewItemGroup departName_layout;
    TextViewItemGroup positionName_layout;

    TextViewItemGroup competityDate_layout;

    EditTextItemGroup noticeContent_layout;

    Button submit_btn;

    TextView title_tv;
    LinearLayout left_bar_ll;

    private Dialog mLoadingDialog;
    /**
     * Read once when the activity object is created, so a token stored later is not seen by this
     * screen.
     */
    private String token = SPUtils.getString("token", "");
    private RecruitMeetingListBean.DataBean detailBean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_competity_notice_add;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("发送竞聘通知");

        detailBean = (RecruitMeetingListBean.DataBean) getIntent().getSerializableExtra("detailBean");

        emplName_layout.setText(detailBean.getEmplName());
        // The hint is used as storage for the id. submitData sends getHint() as emplID, so these
        // two places must stay in step.
        emplName_layout.setHint(detailBean.getEmplID());
        departName_layout.setText(detailBean.getDepartName());
        positionName_layout.setText(detailBean.getPositionName());
        // Same pattern: the position id is kept in the hint and sent as positionID.
        positionName_layout.setHint(detailBean.getPositionID());
        competityDate_layout.setText(detailBean.getCompetityDate());

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();

                break;
            case R.id.work_feedback_submit_btn:

                submitData();
                break;
        }
    }

    private void submitData() {

        // Only an exactly empty string is rejected, so content made only of spaces passes and is
        // posted.
        if (!noticeContent_layout.getText().equals("")) {

            Map<String, String> subMap = new HashMap<>();
            subMap.put("token", token);
            subMap.put("userInfoDict", new HttpManager().getUserInfoDict());
            // In edit mode the entry's id is sent; otherwise the id is sent as an empty string.
            subMap.put("id", BaseApplication.isEditData ? detailBean.getId() : "");
            subMap.put("emplID", emplName_layout.getHint());
            subMap.put("positionID", positionName_layout.getHint());
            subMap.put("noticeContent", noticeContent_layout.getText());
            subMap.put("mobilePhone", detailBean.getMobilePhone());
            subMap.put("recruitMeetingID", detailBean.getRecruitMeetingID());

            netHelper.postRequest(1, HttpManager.setMeetingCompetityNotice, subMap, null);

            mLoadingDialog = new LoadingDialog(MeetingCompetityNoticeAddActivity.this).setMessage("正在提交");
            mLoadingDialog.show();

            // Disabling the button while the request is in flight stops a second post. It is
            // re-enabled only on a failing response or a network error; on success the screen
            // finishes instead.
            submit_btn.setEnabled(false);

        } else {
            UIUtils.showToast("通知内容不能为空");
        }


    }

    @Override
    protected void onResponse(BaseResponse baseRespose, int requestId) {
        super.onResponse(baseRespose, requestId);

        switch (requestId) {
            case 1:

                // Same code handling as the detail screen: 200 finishes with RESULT_OK, and 103
                // closes all activities and opens login. Anything else shows the message and lets
                // the user retry.
                if (baseRespose.getCode() == 200) {

                    //成功返回上一个 并刷新
                    setResult(Activity.RESULT_OK, new Intent());
                    finish();

                } else if (baseRespose.getCode() == 103) {
                    UIUtils.showToast(baseRespose.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseRespose.getDes());

                    // mLoadingDialog is assigned in submitData just before the button is disabled,
                    // so a non-null dialog also means the button needs re-enabling.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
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

        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters this activity from the default EventBus on every destroy.
        EventBus.getDefault().unregister(this);

        // Together with the back bar and back key handlers, this keeps the flag false however the
        // screen is left.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // After clearing the flag, the key falls through to the default handling, so the back
            // key still closes the screen.
            BaseApplication.isEditData = false;

        }
        return super.onKeyDown(keyCode, event);
    }
}
