/*
 * Sets one care strategy for a set of employees. The screen shows the names passed in, loads the
 * care types for a selection dialog, and posts the chosen type and evaluation text for all listed
 * IDs. Requests go through netHelper with ids: 1 for the submit and 2 for the type list.
 * onResponse and onError branch on those ids. A submit shows a loading dialog and disables the
 * button until a failure re-enables it or success finishes the screen with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentInventorySetDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class TalentBatchStaffCareAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    LinearLayout left_bar_ll;

    TextView title_tv;

    TextViewContentDetailItemGroup empl_care_layout;

    TextViewItemGroup care_type_layout;

    EditTextItemGroup evaluation_layout;

    Button submit_btn;

    private String token = SPUtils.getString("token", "");
    private String emplID;
    private String emplName;

    private TalentInventorySetDetailBean talentInventoryEditData = null;

    private Dialog mLoadingDialog;
    /**
     * The text view inside the type row, handed to the selection dialog when the type list
     * arrives.
     */
    TextView care_type_tv;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("策略设置");
        // emplID may hold several IDs joined by commas; submit splits it into an array.
        emplID = getIntent().getStringExtra("emplID");
        emplName = getIntent().getStringExtra("emplName");
        empl_care_layout.setContentText(this, emplName);
        care_type_layout.setItemOnClickListener(this);
        care_type_tv = care_type_layout.getTextView();

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_bar_ll) {
            finish();
        } else if (id == R.id.work_feedback_submit_btn) {
            submitBatchStaffCareData();
        }
    }

    @Override
    public void onItemClick(View v) {
        int id = v.getId();
        if (id == R.id.care_type_layout) {
            // Tapping the type row fetches the care types again on each tap, as request 2.
            netHelper.getOrPostRequest(2, getTalentCareTypeList(), getParameter(), null);
        }
    }


    private void submitBatchStaffCareData() {
        // A submit is blocked until the type row has text, which shows the "请选择策略类型" toast
        // instead.
        if (!care_type_layout.getText().equals("")) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("userInfoDict", BaseApplication.getUserInfoDict());
            // For example, an emplID of 5,9 is sent as the array [5, 9].
            map.put("emplID", emplID.split(","));
            // The type ID is taken from the type row's hint, not from its visible text.
            map.put("careTypeID", care_type_layout.getHint());
            map.put("evaluateContent", evaluation_layout.getText());
            netHelper.postRequest(1, HttpManager.talentBatchStaffCareAdd, map, null);
            // The dialog and the disabled button keep a second submit from being sent until the
            // response or error arrives.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        } else {
            UIUtils.showToast("请选择策略类型");
        }
    }

    public String getTalentCareTypeList() {
        return HttpManager.getTalentCareTypeList + "?token=" + token;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_batch_staff_care_add;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // -1 is Activity.RESULT_OK, so the caller sees the submit as successful.
                    setResult(-1, new Intent());
                    finish();
                } else {
                    // Code 103 closes all activities and opens the login screen; other codes show
                    // the server message and release the loading lock.
                    if (response.getCode() == 103) {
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
                break;
            case 2:
                if (response.getCode() == 200) {
                    // The type list is parsed as CountBeanList and turned into dialog items; the
                    // dialog is given care_type_tv for the choice.
                    UIUtils.showSelectDialog(this, UIUtils.getDiaLog(parseList(response.getData())), care_type_tv);
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();//清空栈
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
        }
    }

    public static List<?> parseList(String response){
        // The response JSON is parsed as CountBeanList, and its data list becomes the selectable
        // care types.
        return GsonTools.changeGsonToBean(response, CountBeanList.class).getData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // On a failed request the loading dialog is closed and the button re-enabled, so the user
        // can submit again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
