/*
 * Shows a form for creating or editing one talent inventory setting and posts it to the server.
 * The static BaseApplication.isEditData flag chooses the mode: in edit mode initView fills the
 * fields from a TalentInventorySetDetailBean passed in the intent, otherwise it shows defaults.
 * Submitting checks three required fields, then posts all fields under request id 1 to the add or
 * update endpoint and locks the button behind a loading dialog. onResponse and onError then close
 * the form, send the user to login, or unlock it. The back bar, back key and onDestroy all reset
 * the shared flag.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentInventorySetDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 人才盘点设置新增界面
 */
public class TalentInventorySetAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.title_layout)
    ItemGroup title_layout;//标题
    @BindView(R.id.inventoryTime_layout)
    TextViewItemGroup inventoryTime_layout;//盘点日期
    /**
     * This is the inner text view of inventoryTime_layout, taken in initView after binding. It is
     * handed to UIUtils.showShiftSelect as the view that picker works on.
     */
    TextView inventoryTime_tv;
    @BindView(R.id.reminderDays_layout)
    ItemGroup reminderDays_layout;//提前提醒天数
    @BindView(R.id.isReminder_layout)
    TextViewItemGroup isReminder_layout;//是否提醒
    TextView isReminder_tv;
    @BindView(R.id.describe_layout)
    EditTextItemGroup describe_layout;//描述

    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    /**
     * The token is read once, when the activity object is created, so a token stored later is not
     * seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private Dialog mLoadingDialog;
    private TalentInventorySetDetailBean talentInventoryEditData = null;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Edit mode needs the caller to put a TalentInventorySetDetailBean in the intent under
        // talentInventoryEditData, because it is used below without a null check.
        if (BaseApplication.isEditData) {//判断是否编辑数据
            title_tv.setText("人才盘点设置编辑");
            talentInventoryEditData = (TalentInventorySetDetailBean) getIntent().getSerializableExtra("talentInventoryEditData");
            title_layout.setText(talentInventoryEditData.getTitle());
            inventoryTime_layout.setText(talentInventoryEditData.getInventoryTime());
            reminderDays_layout.setText(talentInventoryEditData.getReminderDays());
            isReminder_layout.setText(talentInventoryEditData.getIsReminderText());
            // isReminder_layout keeps the visible label as its text and the value sent to the
            // server as its hint. A new form starts with the label 是 and the value 1.
            isReminder_layout.setHint(talentInventoryEditData.getIsReminder());
            describe_layout.setText(talentInventoryEditData.getDescribe());
        } else {
            title_tv.setText("人才盘点设置新增");
            isReminder_layout.setText("是");
            isReminder_layout.setHint("1");
        }
        // Listeners and inner text views are taken only after ButterKnife.bind above has filled
        // the fields.
        inventoryTime_layout.setItemOnClickListener(this);
        inventoryTime_tv = inventoryTime_layout.getTextView();
        isReminder_layout.setItemOnClickListener(this);
        isReminder_tv = isReminder_layout.getTextView();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll://返回
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn://提交
                this.submitTalentInventoryData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.inventoryTime_layout://盘点日期选择
                UIUtils.showShiftSelect(this, inventoryTime_tv);
                break;
            case R.id.isReminder_layout://是否提醒选择
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"否", "是"}), isReminder_tv);
                break;
        }
    }

    //提交人才盘点
    private void submitTalentInventoryData() {
        // The checks run in order: title, then date, then reminder days. The first empty one shows
        // a toast and returns before any request or dialog. The description may be empty.
        if (title_layout.getText().equals("")) {
            UIUtils.showToast("标题不能为空");
            return;
        }
        if (inventoryTime_layout.getText().equals("")) {
            UIUtils.showToast("请选择盘点日期");
            return;
        }
        if (reminderDays_layout.getText().equals("")) {
            UIUtils.showToast("提前提醒天数不能为空");
            return;
        }
        HashMap params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        // An add request sends an empty id, while edit mode sends the id of the record being
        // edited.
        params.put("id", BaseApplication.isEditData ? talentInventoryEditData.getId() : "");
        params.put("title", title_layout.getText());//标题
        params.put("inventoryTime", inventoryTime_layout.getText());//盘点日期
        params.put("reminderDays", reminderDays_layout.getText());//提醒天数
        // The hint, not the label, is sent, so isReminder carries a value such as 1 rather than 是.
        params.put("isReminder", isReminder_layout.getHint());//是否提醒
        params.put("describe", describe_layout.getText());//描述
        params.put("remark", "");
        if (BaseApplication.isEditData) {//判断是编辑还是新增请求
            // Both endpoints use request id 1, which onResponse checks to pick out this
            // submission.
            netHelper.postRequest(1, HttpManager.talentInventorySetUpdate, params, null);
        } else {
            netHelper.postRequest(1, HttpManager.talentInventorySetAdd, params, null);
        }
        mLoadingDialog = new LoadingDialog(this)
                .setMessage("正在提交");
        mLoadingDialog.show();
        // Disabling the button stops a second submission while the first is pending. The failure
        // branches of onResponse and onError enable it again.
        submit_btn.setEnabled(false);//设置按钮不可点击
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (id == 1) {
            // Code 200 returns RESULT_OK with an empty intent in both modes and closes the form.
            // Code 103 shows the message, closes every activity tracked by ActivityCollector and
            // opens the login screen. Any other code shows the message and unlocks the form.
            if (response.getCode() == 200) {
                Intent intent = new Intent();
                if (!BaseApplication.isEditData) {
                    setResult(RESULT_OK, intent);
                } else {
                    setResult(RESULT_OK, intent);
                }
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // A network failure only logs and unlocks the form, so the user can submit the same input
        // again.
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
        // Clearing the static flag here also covers exits other than the back bar and back key, so
        // a later launch does not start in edit mode.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: the flag is cleared and the activity finishes without
        // passing the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isEditData = false;
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_inventory_set_add;
    }
}
