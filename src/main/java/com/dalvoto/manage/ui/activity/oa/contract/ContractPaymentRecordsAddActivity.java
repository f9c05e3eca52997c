/*
 * Screen for adding or editing one contract payment record, with the mode taken from the static
 * BaseApplication.isEditData flag. In initView, edit mode fills the form from a serialized detail
 * bean in the intent, and add mode reads the contract's id, serial number, title and price from
 * extras. Item clicks open choice, date-time or employee pickers; the chosen employee comes back
 * as a ShareUserEvb event through EventBus. Submit checks the required fields, then posts a map
 * under request id 1 to the update or add endpoint, showing a loading dialog and disabling the
 * button until onResponse or onError runs. The back arrow, the back key and onDestroy each reset
 * the static flag.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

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
import com.dalvoto.manage.model.bean.OA.contract.ContractPaymentRecordsDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContractPaymentRecordsAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.serial_number_layout)
    TextViewItemGroup serial_number_layout;//合同编号

    @BindView(R.id.contractTitle_layout)
    TextViewItemGroup contractTitle_layout;//合同标题

    @BindView(R.id.paymentType_layout)
    TextViewItemGroup paymentType_layout;//支付类型

    /**
     * Inner text view of paymentType_layout, taken in initView and handed to the selection dialog;
     * the other *_tv fields work the same way.
     */
    TextView paymentType_tv;

    @BindView(R.id.paymentWay_layout)
    TextViewItemGroup paymentWay_layout;//支付方式

    TextView paymentWay_tv;

    @BindView(R.id.contractPrice_layout)
    TextViewItemGroup contractPrice_layout;//合同价格

    @BindView(R.id.paymentRecords_layout)
    ItemGroup paymentRecords_layout;//支付情况

    @BindView(R.id.paymentDateTime_layout)
    TextViewItemGroup paymentDateTime_layout;//收付款时间

    TextView paymentDateTime_tv;

    @BindView(R.id.agentEmplName_layout)
    TextViewItemGroup agentEmplName_layout;//经办人

    TextView agentEmplName_tv;

    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;//备注

    /**
     * Only the add branch of initView sets this, so in edit mode it stays "" and "" is what gets
     * submitted.
     */
    private String contractDraftyID = ""; //合同id

    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;//提交按钮

    private String serialNum = ""; //合同编号

    private String contractTitle = ""; //合同标题

    private String contractPrice = ""; //合同价格

    private Dialog mLoadingDialog;

    /**
     * Read once, when the activity object is created, not on each submit.
     */
    private String token = SPUtils.getString("token", "");

    //编辑时要用的合同收付款记录实体类
    private ContractPaymentRecordsDetailBean contractPaymentRecordsEditData = null;

    @Override
    protected void initView() {
        // Binding has to come before any field is used below. The EventBus registration lets
        // getEventBus receive the employee picker result, and onDestroy unregisters it.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        if(BaseApplication.isEditData){ //编辑合同收付款记录
            title_tv.setText("合同收付款编辑");
            // Edit mode expects a ContractPaymentRecordsDetailBean under the extra key
            // contractPaymentRecordsEditData.
            contractPaymentRecordsEditData = (ContractPaymentRecordsDetailBean) getIntent().getSerializableExtra("contractPaymentRecordsEditData");
            serialNum = contractPaymentRecordsEditData.getSerialNum();
            contractTitle = contractPaymentRecordsEditData.getContractTitle();
            contractPrice = contractPaymentRecordsEditData.getContractPrice();
            paymentType_layout.setText(contractPaymentRecordsEditData.getPaymentTypeText());
            // Hints carry the stored codes and texts carry the display labels; submit sends the
            // hints for type, way and agent.
            paymentType_layout.setHint(contractPaymentRecordsEditData.getPaymentType());
            paymentWay_layout.setText(contractPaymentRecordsEditData.getPaymentWayText());
            paymentWay_layout.setHint(contractPaymentRecordsEditData.getPaymentWay());
            paymentRecords_layout.setText(contractPaymentRecordsEditData.getPaymentRecords());
            paymentDateTime_layout.setText(contractPaymentRecordsEditData.getPaymentDateTime());
            agentEmplName_layout.setText(contractPaymentRecordsEditData.getAgentEmplName());
            agentEmplName_layout.setHint(contractPaymentRecordsEditData.getAgentEmplID());
            remark_layout.setText(contractPaymentRecordsEditData.getRemark());
        }else{
            title_tv.setText("合同收付款新增");
            Intent intent = getIntent();
            // Add mode expects the extras id, serialNum, contractTitle and contractPrice.
            contractDraftyID = intent.getExtras().getString("id");
            serialNum = intent.getExtras().getString("serialNum");
            contractTitle = intent.getExtras().getString("contractTitle");
            contractPrice = intent.getExtras().getString("contractPrice");
        }
        // Runs in both modes and fills the three read-only contract fields from whichever branch
        // ran.
        serial_number_layout.setText(serialNum); //设置合同流水号

        contractTitle_layout.setText(contractTitle); //设置合同标题

        contractPrice_layout.setText(contractPrice); //设置合同价格

        left_bar_ll.setOnClickListener(this);

        paymentType_layout.setItemOnClickListener(this);

        paymentType_tv = paymentType_layout.getTextView();

        paymentWay_layout.setItemOnClickListener(this);

        paymentWay_tv = paymentWay_layout.getTextView();

        paymentDateTime_layout.setItemOnClickListener(this);

        paymentDateTime_tv = paymentDateTime_layout.getTextView();

        agentEmplName_layout.setItemOnClickListener(this);

        agentEmplName_tv = agentEmplName_layout.getTextView();

        submit_btn.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_payment_records_add;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the static flag so that the next opening of this screen defaults to add
                // mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitContractAbolitionData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.paymentType_layout:
                // Offers the two payment-type choices and passes paymentType_tv to the dialog as
                // its target view.
                UIUtils.showSelectDialog(ContractPaymentRecordsAddActivity.this, UIUtils.customDiaLog(new String[] {"收款","付款",}), paymentType_tv);
                break;
            case R.id.paymentWay_layout:
                UIUtils.showSelectDialog(ContractPaymentRecordsAddActivity.this, UIUtils.customDiaLog(new String[] {"银行转账","现金",}), paymentWay_tv);
                break;
            case R.id.paymentDateTime_layout:
                UIUtils.showDateTimeSelect(ContractPaymentRecordsAddActivity.this, paymentDateTime_tv);
                break;
            case R.id.agentEmplName_layout:
                // The "0" passed here is matched by the getNumber check in getEventBus, which
                // accepts only this picker's result.
                UIUtils.selectEmpl(false, "0", false, ContractPaymentRecordsAddActivity.this);
                break;
        }
    }

    //提交合同收付款记录
    private void submitContractAbolitionData(){
        // Checks run in order and stop at the first empty field with a toast; remark is optional
        // and never checked.
        if(paymentType_layout.getText().equals("")){
            UIUtils.showToast("请选择支付类型");
        }else if( paymentWay_layout.getText().equals("")){
            UIUtils.showToast("请选择支付方式");
        }else if( paymentRecords_layout.getText().equals("")){
            UIUtils.showToast("支付金额不能为空");
        }else if ( paymentDateTime_layout.getText().equals("")){
            UIUtils.showToast("请选择收付款时间");
        }else if ( agentEmplName_layout.getText().equals("")){
            UIUtils.showToast("请选择经办人");
        }else{
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("token", token);
            // In add mode the record id is empty; in edit mode the bean's id is sent.
            map.put("id", BaseApplication.isEditData ? contractPaymentRecordsEditData.getId() : "");
            map.put("contractDraftyID", contractDraftyID);
            map.put("paymentType", paymentType_layout.getHint());
            map.put("paymentWay", paymentWay_layout.getHint());
            map.put("paymentRecords", paymentRecords_layout.getText());
            map.put("paymentDateTime", paymentDateTime_layout.getText());
            map.put("agentEmplID", agentEmplName_layout.getHint());
            map.put("remark", remark_layout.getText());
            if(BaseApplication.isEditData){
                // Request id 1 sends the reply to case 1 of onResponse and to onError.
                netHelper.postRequest(1, HttpManager.contractPaymentRecordsUpdate, map, null);
            }else{
                netHelper.postRequest(1, HttpManager.contractPaymentRecordsAdd, map, null);
            }
            // Dialog and disabled button block a second submit until onResponse or onError
            // re-enables it.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // On success the activity closes directly; the dialog is not dismissed first.
                if (response.getCode() == 200) { //请求成功
                    finish();
                } else if (response.getCode() == 103) { //重新登陆
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes every tracked activity, then opens login and finishes this
                    // one.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Any other code shows the server message and restores the form so the user
                    // can submit again.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb cfEvb){
        // Ignores events with a null user name and events whose number is not "0".
        if(cfEvb.getUserName() != null){
            if(cfEvb.getNumber().equals("0")){
                agentEmplName_tv.setText(cfEvb.getUserName());
                // Name goes to the text and user id to the hint, the same slots initView fills
                // from getAgentEmplName and getAgentEmplID.
                agentEmplName_tv.setHint(cfEvb.getUserId());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only resets the flag; back handling itself is left to the superclass.
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // On failure the dialog closes and the button is enabled again; the null check covers the
        // case where no submit has built a dialog yet.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; clearing the flag here also covers exits that
        // skip the back arrow and back key.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }
}
