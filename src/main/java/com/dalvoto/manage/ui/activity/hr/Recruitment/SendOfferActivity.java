/*
 * Shows a candidate's offer details, lets the user complete the offer form, and posts it. initView
 * binds the views, reads "type" and "ID" from the intent extras and requests the candidate detail.
 * When onResponse receives request id 1, it stores the returned SendOfferBean, and initData copies
 * that bean into the form. Submit validates the inputs and posts them as request id 2; onResponse
 * or onError then unlocks the form if the post fails. Department and position ids travel in the
 * hint of their TextViews while the text holds the display name, and submit reads the ids back
 * from those hints.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.Recruitment.SendOfferBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import okhttp3.Call;

public class SendOfferActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These view fields have no access modifier because the binder class in this package assigns
     * them directly.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;

    TextView full_name_tv;
    TextView full_dept_tv;
    TextView position_tv;
    TextView entry_time_tv;
    EditText company_address_et;
    TextView common_add_title_tv;
    TextView required_tv;
    EditText common_add_et;
    EditText phone_et;
    TextView send_people_tv;
    Button submit_btn;

    /**
     * Decides what happens after a successful submit: "0" returns to the waiting-offer list, and
     * any other value just finishes this screen.
     */
    private String type = "";
    private String ID = "";
    /**
     * Stays null until request 1 succeeds; submit refuses to post while it is null.
     */
    private SendOfferBean sendOfferBean = null;
    private Dialog mLoadingDialog;

    /**
     * Read once, when the activity object is constructed, so every request this screen makes uses
     * that token.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_offer;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Must run before any view field is used, since each field is null until the binder
        // assigns it.
        ButterKnife.bind(this);

        title_tv.setText("发放Offer");
        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        // Extras are read without a null check, so the launching intent must carry a bundle.
        type = intent.getExtras().getString("type");
        ID = intent.getExtras().getString("ID");

        entry_time_tv.setOnClickListener(this);

        common_add_title_tv.setText("入职要求");
        common_add_et.setHint("请输入入职要求...");
        required_tv.setVisibility(View.VISIBLE);

        submit_btn.setOnClickListener(this);

        // Starts request 1; the form stays blank until its response arrives.
        getData();
    }

    private void initData(){


        // Leaves the fields blank if getDataBean produced null.
        if(sendOfferBean != null){
            full_name_tv.setText(sendOfferBean.getFullName());
            full_dept_tv.setText(sendOfferBean.getDepartName());
            // The hint stores the department id. It is not displayed while the name is set as
            // text, and submit sends it as DepartID; for example, text "Sales" with hint "12"
            // posts DepartID=12.
            full_dept_tv.setHint(sendOfferBean.getDepartID());

            position_tv.setText(sendOfferBean.getPositionName());
            position_tv.setHint(sendOfferBean.getPositionID());

            company_address_et.setText(sendOfferBean.getAddr());
            phone_et.setText(sendOfferBean.getTel());

            send_people_tv.setText(SPUtils.getString("userName", ""));
            // The sender's name and id come from stored preferences, not from the bean.
            send_people_tv.setHint(SPUtils.getString("userId", ""));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.entry_time_tv:
                UIUtils.showDateTimeSelect(this, entry_time_tv);
                break;
            case R.id.work_feedback_submit_btn:
                submitOfferData();
                break;
        }
    }

    //提交数据
    private void submitOfferData() {
        // Checks run in the order entry time, address, requirements, phone, so only the first
        // empty field produces a toast.
        if(!entry_time_tv.getText().toString().equals("")){
            if(!company_address_et.getText().toString().equals("")){
                if(!common_add_et.getText().toString().equals("")){
                    if(!phone_et.getText().toString().equals("")){

                        // Blocks submitting before request 1 has filled the bean, because
                        // CandidateSource and InterviewType are taken from it.
                        if (sendOfferBean == null) {
                            UIUtils.showToast("数据加载中，请稍后重试");
                            return;
                        }
                        final HashMap<String, String> params = new HashMap<>();
                        params.put("token", token);
                        params.put("ID", ID);
                        params.put("CandidateSource", sendOfferBean.getCandidateSource());
                        params.put("DepartID", full_dept_tv.getHint().toString());
                        params.put("PositionID", position_tv.getHint().toString());
                        params.put("EntryTime", entry_time_tv.getText().toString());
                        params.put("InterviewType", sendOfferBean.getInterviewType());
                        params.put("Addr", company_address_et.getText().toString());
                        params.put("EntryRequire", common_add_et.getText().toString());
                        params.put("Tel", phone_et.getText().toString());

                        // Request id 2 routes the reply to the submit branch of onResponse.
                        netHelper.postRequest(2, HttpManager.SendCandidateOffer, params, null);

                        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                        mLoadingDialog.show();
                        // Disabling the button blocks a second submit while the first is in
                        // flight. It is re-enabled only by a failure reply or by onError.
                        submit_btn.setEnabled(false);

                    }else {
                        UIUtils.showToast("联系电话不能为空");
                    }
                }else {
                    UIUtils.showToast("入职要求不能为空");
                }
            }else {
                UIUtils.showToast("公司地址不能为空");
            }
        }else {
            UIUtils.showToast("请选择入职时间");
        }
    }

    /**
     * Dispatches on the request id given when the call was made: 1 is the detail load and 2 is the
     * offer submit. Code 200 means success; 103 closes all tracked activities and opens the login
     * screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);

        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    sendOfferBean = response.getDataBean(SendOfferBean.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    // A failed detail load closes the screen rather than leaving a form that the
                    // null-bean guard would reject.
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());

                    if (type.equals("0")) {
                        Intent intent = new Intent(this, getInterviewMangeWaitOfferList.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if the list activity is already in the
                        // task, every activity above it, this one included, is finished and the
                        // list comes to the front.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        finish();
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());

                    // The dialog exists only after a submit has started. On failure it is
                    // dismissed and the button unlocked so the user can retry.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    public void getData() {
        // When checkUrl rejects the address, no request is made and the form stays blank.
        if (netHelper.checkUrl(getUrl())) {
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        } else {
            return;
        }
    }

    public String getUrl() {
        // Builds the detail query by plain concatenation; for example, token "t1" and ID "42" give
        // "...?token=t1&id=42".
        String url = HttpManager.getCandidateOfferCompanyDetial + "?token=" + token + "&id=" + ID;
        return url;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

        Log.e("FeedbackWorkPlan", "失败！");

        // If the detail load fails before any submit, mLoadingDialog is still null, so nothing is
        // dismissed.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }
}
