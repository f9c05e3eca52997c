/*
 * Screen for adding a care record for one employee, who is passed in through the intent. initView
 * binds the views, shows the employee's number, name, position and department, and wires the click
 * handlers. Tapping the care type row fetches the list of care types (request id 2) and shows a
 * picker that writes into that row's text view. Submit posts the employee ID, care type and
 * evaluation text (request id 1). onResponse and onError handle the result by those request ids.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 添加人才关怀
 */
public class AddTalentEmployeeCareActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.employeeNO_layout)
    TextViewItemGroup employeeNO_layout;
    @BindView(R.id.employeeName_layout)
    TextViewItemGroup employeeName_layout;
    @BindView(R.id.positionName_layout)
    TextViewItemGroup positionName_layout;
    @BindView(R.id.department_layout)
    TextViewItemGroup department_layout;
    @BindView(R.id.care_type_layout)
    TextViewItemGroup care_type_layout;
    /**
     * Not bound by ButterKnife. initView takes it from care_type_layout, and it is the view the
     * type picker writes into.
     */
    TextView care_type_tv;
    @BindView(R.id.evaluation_layout)
    EditTextItemGroup evaluation_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    private Dialog mLoadingDialog;
    /**
     * Read once, when the activity object is created, and then used for both requests.
     */
    private String token = SPUtils.getString("token", "");
    private Employee employeeData = null;//员工基本信息
    @Override
    protected void initView() {
        // Must run before any bound field is used, because it fills those fields through the
        // binder.
        ButterKnife.bind(this);
        title_tv.setText("策略设置");
        // The caller must put an Employee under "employeeData", because the lines below call
        // methods on it without a null check.
        employeeData = (Employee) getIntent().getSerializableExtra("employeeData");
        employeeNO_layout.setText(employeeData.getEmplNo());
        employeeName_layout.setText(employeeData.getEmplName());
        positionName_layout.setText(employeeData.getPositionName());
        department_layout.setText(employeeData.getDepartName());
        care_type_layout.setItemOnClickListener(this);
        care_type_tv = care_type_layout.getTextView();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_feedback_submit_btn:
                submitBatchStaffCareData();
                break;
            case R.id.left_bar_ll://返回键
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.care_type_layout:
                // Request id 2 routes the reply to case 2 of onResponse. The URL carries the token
                // as a query parameter, and getParameter supplies the null body.
                netHelper.getOrPostRequest(2, getTalentCareTypeList(), getParameter(), null);
                break;
        }
    }

    //提交
    private void submitBatchStaffCareData() {
        // An empty care type text means no type has been picked yet, so nothing is sent and a
        // prompt is shown instead.
        if (!care_type_layout.getText().equals("")) {
            HashMap<String, String> params = new HashMap();
            params.put("token", token);
            params.put("userInfoDict", BaseApplication.getUserInfoDict());
            params.put("emplID", employeeData.getId());
            // The care type ID is read from the layout's hint, not its visible text.
            params.put("careTypeID", care_type_layout.getHint());
            params.put("evaluateContent", evaluation_layout.getText());
            // Request id 1 routes the reply to case 1 of onResponse.
            netHelper.postRequest(1, HttpManager.AddTalentEmployeeCare, params, null);
            // The dialog and the disabled button block repeat submits until a reply arrives. They
            // are undone in the failure branch of case 1 and in onError.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        }else {
            UIUtils.showToast("请选择策略类型");
        }


    }

    //获取人才盘点关怀类型
    public String getTalentCareTypeList(){
        return  HttpManager.getTalentCareTypeList + "?token=" + token;
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // Code 200 returns RESULT_OK to the launching screen and closes this one, so the
                // button is not re-enabled.
                if (response.getCode() == 200) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    // mLoadingDialog is assigned only once a submit has started, so that is the
                    // only case in which the dialog is dismissed and the button re-enabled.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // The reply's data is parsed into a list and turned into a selection dialog,
                    // and the chosen item is written into care_type_tv.
                    UIUtils.showSelectDialog(this, UIUtils.getDiaLog(parseList(response.getData())), care_type_tv);
                }  else if (response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else {
                    UIUtils.showToast(response.getDes());
                }
                break;

        }

    }

    /**
     * Deserializes the JSON into CountBeanList and returns its data list, which fills the care
     * type picker.
     */
    public static List<?> parseList(String jsons) {
        return GsonTools.changeGsonToBean(jsons, CountBeanList.class).getData();
    }

    /**
     * Supplies the body for the care type list request, which is null here. The method is
     * protected, so a subclass can override it.
     */
    protected String getParameter() {
        return null;
    }


    @Override
    protected void onError(Call call, Exception e, int id) {     //失败 返回
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // This check keeps type-list failures from touching the button unless a submit dialog was
        // created earlier.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_talent_employee_care;
    }

}
