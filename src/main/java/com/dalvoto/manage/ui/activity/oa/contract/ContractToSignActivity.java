/*
 * Shows a contract passed in through intent extras, lets the user choose a signer and a sign date,
 * and submits them as request flag 1. initView binds the views and registers with EventBus, and
 * onDestroy undoes the registration. The chosen signer's name is kept as the signer item's text
 * and the employee id as its hint. A signer picked elsewhere arrives as a ShareUserEvb event. The
 * server's reply comes back through onResponse or onError, which either leave the screen or unlock
 * the submit button for another try.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 合同转入签订
 */
public class ContractToSignActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.serial_number_layout)
    TextViewItemGroup serial_number_layout;
    @BindView(R.id.contractTitle_layout)
    TextViewItemGroup contractTitle_layout;
    @BindView(R.id.contractName_layout)
    TextViewItemGroup contractName_layout;
    @BindView(R.id.customerName_layout)
    TextViewItemGroup customerName_layout;

    @BindView(R.id.sign_people_layout)
    TextViewItemGroup sign_people_layout;
    /**
     * Not bound by annotation; initView fills it from the signer item's inner text view so that
     * getEventBus can write the picked name and id into it.
     */
    TextView sign_people_tv;
    @BindView(R.id.sign_date_layout)
    TextViewItemGroup sign_date_layout;
    TextView sign_date_tv;

    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    /**
     * The empty defaults are overwritten in initView, and with null if the matching extra is
     * absent.
     */
    private String id = "";
    private String serialNum = "";
    private String contractTitle = "";
    private String contractName = "";
    private String customerName = "";

    /**
     * These initializers read the stored preferences when the activity object is created, so the
     * logged-in user becomes the default signer until another one is picked.
     */
    private String userName = SPUtils.getString("userName", ""); //申请人员姓名
    private String emplId = SPUtils.getString("emplId", ""); //申请人员id
    private String applyDate = ""; //申请时间
    private Dialog mLoadingDialog;
    private String token = SPUtils.getString("token", "");


    @Override
    protected void initView() {
        // Binding has to come before any use of the view fields below, which are null until then.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        title_tv.setText("合同转入签订");
        Intent intent = getIntent();
        // The intent must carry extras, because getExtras() returns null when there are none and
        // the call would then throw.
        id = intent.getExtras().getString("id");
        serialNum = intent.getExtras().getString("serialNum");
        contractTitle = intent.getExtras().getString("contractTitle");
        contractName = intent.getExtras().getString("contractName");
        customerName = intent.getExtras().getString("customerName");
        applyDate = intent.getExtras().getString("applyDate");

        serial_number_layout.setText(serialNum);
        contractTitle_layout.setText(contractTitle);
        contractName_layout.setText(contractName);
        customerName_layout.setText(customerName);
        sign_people_layout.setText(userName);
        // The hint carries the signer's employee id, which submitContractToSignData sends as
        // signEmplID, while the text shows the name.
        sign_people_layout.setHint(emplId);
        sign_date_layout.setText(applyDate);

        left_bar_ll.setOnClickListener(this);
        sign_people_layout.setItemOnClickListener(this);
        sign_people_tv = sign_people_layout.getTextView();
        sign_date_layout.setItemOnClickListener(this);
        sign_date_tv = sign_date_layout.getTextView();
        submit_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.work_feedback_submit_btn://确定
                submitContractToSignData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.sign_people_layout:
                // The "0" passed here matches the number that getEventBus requires, so only
                // selections started from this screen change the signer.
                UIUtils.selectEmpl(false, "0", false, ContractToSignActivity.this);
                break;
            case R.id.sign_date_layout:
                // The chosen date is written into the sign date item's text view, and that text is
                // what gets submitted as signDate.
                UIUtils.showShiftSelect(this, sign_date_tv);
                break;
        }
    }

    /*提交数据*/
    private void submitContractToSignData() {
        // Flag 1 ties this request to the flag == 1 branch in onResponse. The URL is plain
        // concatenation, so a token "abc" and an id "5" give "...?token=abc&id=5&signEmplID=..."
        // followed by the hint and the date text.
        netHelper.getOrPostRequest(1,
                HttpManager.contractToSignByID + "?token=" + token + "&id=" + id
                        + "&signEmplID=" + sign_people_layout.getHint() + "&signDate=" + sign_date_layout.getText(),
                null, null);
        mLoadingDialog = new LoadingDialog(ContractToSignActivity.this)
                .setMessage("正在提交");
        mLoadingDialog.show();
        // Disabling the button blocks repeat submits while the request is in flight; onResponse
        // and onError turn it back on only when the submit fails.
        submit_btn.setEnabled(false);
    }


    @Override
    protected void onResponse(BaseResponse response, int flag) {
        super.onResponse(response, flag);
        if (flag == 1) {
            if (response.getCode() == 200) {
                Intent intent = new Intent(ContractToSignActivity.this, ContractDraftyApplyListActivity.class);
                // CLEAR_TOP removes every activity above an existing list screen in the task, so
                // going back does not return to this form.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                //1、移除所有的activity
                ActivityCollector.onDestroyAll();
                //2、重新登录
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
                // The dialog always exists here because submit creates it before any response can
                // arrive, so this guard also decides whether the button is re-enabled.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
        }
    }

    //    获取人员的信息
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {

        // Events with no user name are ignored, so they never clear the current signer.
        if (null == shareUserEvb.getUserName()) {
            return;
        } else {
            // Only events whose number is "0" change the signer, which matches the argument passed
            // to selectEmpl above.
            if (shareUserEvb.getNumber().equals("0")) {
                sign_people_tv.setText(shareUserEvb.getUserName());
                sign_people_tv.setHint(shareUserEvb.getUserId());
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int flag) {
        super.onError(call, e, flag);

        // Only the failure is logged, not the exception; the dialog and button are reset just as
        // for a non-200 reply.
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initView, so the destroyed activity stops receiving
        // selection events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_to_sign;
    }
}
