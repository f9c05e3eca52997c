/*
 * Adds or edits one accident insurance record for an employee. The static
 * BaseApplication.isEditData flag chooses the mode: when true, the form is prefilled from a
 * serialized ListBean extra and posts to the update endpoint with that record's ID; when false, it
 * posts to the save endpoint with an empty id and the employee id from the intent. The two amount
 * fields are cut to two decimals as the user types, and the date fields open a picker. Submit
 * checks six required fields in form order, posts with request code 1, and shows a loading dialog
 * with the button disabled until a response or an error arrives. Every exit path (back bar, back
 * key, destroy) resets the flag so the next opening starts in add mode, and code 103 clears the
 * activities and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.hr.empl.insurance;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.AccidentInsuranceDetaliBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 意外保险新增、编辑
 */
public class AccidentInsuranceAddActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.policy_number_tv)
    EditText policy_number_tv;
    @BindView(R.id.insurance_tv)
    EditText insurance_tv;
    @BindView(R.id.buy_date_tv)
    TextView buy_date_tv;
    @BindView(R.id.maturity_date_tv)
    TextView maturity_date_tv;
    @BindView(R.id.insurance_cost_tv)
    EditText insurance_cost_tv;
    @BindView(R.id.pay_amount_tv)
    EditText pay_amount_tv;
    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv;
    @BindView(R.id.required_tv)
    TextView required_tv;
    @BindView(R.id.common_add_et)
    EditText common_add_et;
    @BindView(R.id.insurance_add_submit_btn)
    Button insurance_add_submit_btn;
    private String type = "",emplId = "",insuranceId = "";
    /**
     * Set only in edit mode; submitInsurance reads its ID and EmployeeID when isEditData is true.
     */
    private AccidentInsuranceDetaliBean.ListBean insuranceEditData = null;
    private Dialog mLoadingDialog;
    /**
     * The token is captured once, when the activity instance is created.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected void initView() {
        // Must run before any bound field is touched, since every view field is null until
        // AccidentInsuranceAddActivity$$ViewBinder fills it.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The "id" extra is the employee id; it is sent only in add mode.
        emplId = intent.getExtras().getString("id");
        insuranceId = intent.getExtras().getString("insuranceId");
        type = intent.getExtras().getString("type");
        // The mode comes from a global flag set by the caller rather than from the intent, and
        // when it is true the intent must also carry insuranceEditData, or the prefill calls below
        // fail.
        if (BaseApplication.isEditData) {
            title_tv.setText("意外险编辑");
            insuranceEditData = ((AccidentInsuranceDetaliBean.ListBean) getIntent().getSerializableExtra("insuranceEditData"));
            policy_number_tv.setText(insuranceEditData.getPolicyNo());
            insurance_tv.setText(insuranceEditData.getInsuranceType());
            buy_date_tv.setText(insuranceEditData.getBuyDate());
            maturity_date_tv.setText(insuranceEditData.getExpireDate());
            insurance_cost_tv.setText(insuranceEditData.getInsurancePrice());
            pay_amount_tv.setText(insuranceEditData.getCompensLimitPrice());
            common_add_et.setText(insuranceEditData.getRemark());
        } else {
            title_tv.setText("意外险新增");
        }

        left_bar_ll.setOnClickListener(this);
        insurance_cost_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Example: for "12.345", length 6 minus 1 minus the dot index 2 is 3, which is
                // more than 2, so the text becomes subSequence(0, 5) = "12.34". setText fires this
                // watcher again, but the new text has only two decimals and so stops, and
                // setSelection puts the cursor back at the end.
                if (s.toString().contains(".")) { //按了小数点
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) { //给小数只保留到2位
                        CharSequence temp = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        insurance_cost_tv.setText(temp);
                        insurance_cost_tv.setSelection(temp.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        pay_amount_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Applies the same two-decimal cut as the insurance cost field, for the payout
                // amount.
                if (s.toString().contains(".")) { //按了小数点
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) { //给小数只保留到2位
                        CharSequence temp = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        pay_amount_tv.setText(temp);
                        pay_amount_tv.setSelection(temp.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Both date fields and the submit button go through the shared onClick switch.
        buy_date_tv.setOnClickListener(this);
        maturity_date_tv.setOnClickListener(this);
        insurance_add_submit_btn.setOnClickListener(this);
        common_add_title_tv.setText("备注");
        common_add_et.setHint("请输入备注...");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accident_insurance_add;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clears the global flag before leaving so a later opening of this screen starts
                // in add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.buy_date_tv:
                UIUtils.showShiftSelect(this, buy_date_tv);
                break;
            case R.id.maturity_date_tv:
                UIUtils.showShiftSelect(this, maturity_date_tv);
                break;
            case R.id.insurance_add_submit_btn:
                submitInsurance();
                break;
        }
    }

    /**
     * Checks the fields in form order; the first empty one shows its own toast and nothing is
     * sent. The remark field is optional.
     */
    private void submitInsurance() {
        if (!policy_number_tv.getText().toString().equals("")) {
            if (!insurance_tv.getText().toString().equals("")) {
                if (!buy_date_tv.getText().toString().equals("")) {
                    if (!maturity_date_tv.getText().equals("")) {
                        if (!insurance_cost_tv.getText().toString().equals("")) {
                            if (!pay_amount_tv.getText().toString().equals("")) {
                                HashMap<String, String> param = new HashMap<>();
                                param.put("token", token);
                                // In edit mode, both id and emplId come from the record being
                                // edited; in add mode, id is sent empty and emplId comes from the
                                // intent.
                                param.put("id", BaseApplication.isEditData ? insuranceEditData.getID() : "");
                                param.put("emplId", BaseApplication.isEditData ? insuranceEditData.getEmployeeID() : emplId);
                                param.put("policyNo", policy_number_tv.getText().toString());
                                param.put("insuranceType", insurance_tv.getText().toString());
                                param.put("buyDate", buy_date_tv.getText().toString());
                                param.put("expireDate", maturity_date_tv.getText().toString());
                                param.put("insurancePrice", insurance_cost_tv.getText().toString());
                                param.put("compensLimitPrice", pay_amount_tv.getText().toString());
                                param.put("remark", common_add_et.getText().toString());
                                if (BaseApplication.isEditData) {
                                    // Update and save both use request code 1, which onResponse
                                    // handles in its first case.
                                    netHelper.postRequest(1, HttpManager.update_RS_AccidentInsurance, param, null);
                                } else {
                                    netHelper.postRequest(1, HttpManager.save_RS_AccidentInsurance, param, null);
                                }
                                // The dialog and the disabled button block a second submit while
                                // the request is pending; only the failure paths in onResponse and
                                // onError re-enable the button.
                                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                                mLoadingDialog.show();
                                insurance_add_submit_btn.setEnabled(false);
                            } else {
                                UIUtils.showToast("赔付金额不能为空");
                            }
                        } else {
                            UIUtils.showToast("保险费用不能为空");
                        }
                    } else {
                        UIUtils.showToast("请选择到期日期");
                    }
                } else {
                    UIUtils.showToast("请选择购买日期");
                }
            } else {
                UIUtils.showToast("险种不能为空");
            }
        } else {
            UIUtils.showToast("保单编号不能为空");
        }
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int requestCode) {
        // super runs first, then this override adds handling based on the request code.
        super.onResponse(baseResponse, requestCode);
        switch (requestCode) {
            case 1:
                // A 200 response returns RESULT_OK so the caller can refresh its list, and closes
                // the form.
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    // The null check covers responses that arrive before a submit has created the
                    // dialog.
                    if (null != mLoadingDialog) {
                        mLoadingDialog.dismiss();
                        insurance_add_submit_btn.setEnabled(true);
                    }
                }
                // The return skips the general handling below, which applies to any other request
                // code the same way, except that its success branch sets no result.
                return;
        }
        if (baseResponse.getCode() == 200) {
            UIUtils.showToast(baseResponse.getDes());
            finish();
        } else if (baseResponse.getCode() == 103) {
            UIUtils.showToast(baseResponse.getDes());
            ActivityCollector.onDestroyAll();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            UIUtils.showToast(baseResponse.getDes());
            if (null != mLoadingDialog) {
                mLoadingDialog.dismiss();
                insurance_add_submit_btn.setEnabled(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also resets the flag when the activity is destroyed without going through the back bar
        // or the back key.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only resets the flag; returning super's result keeps the default back
        // behavior that closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onError(Call call, Exception e, int requestCode) {
        super.onError(call, e, requestCode);
        Log.e("addWorkPlan", "失败！");
        // After a network failure, the dialog is dismissed and the button re-enabled so the user
        // can submit again.
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
            insurance_add_submit_btn.setEnabled(true);
        }
    }
}
