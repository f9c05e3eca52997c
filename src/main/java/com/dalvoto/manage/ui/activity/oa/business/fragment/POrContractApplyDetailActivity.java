/*
 * Fragment that loads one contract application from the server and shows it read-only. initView
 * binds the views, reads the record id and workflow values from the host activity's intent extras,
 * and calls getData. getData sends request 1 with the token and id in the query string. The base
 * class delivers the answer to onResponse, which on code 200 parses it into the detail bean and
 * has initData copy it into the widgets. The bean stays null until then, so lookAttach ignores
 * taps on the attachment text before the data arrives. Code 103 on any request closes all
 * activities and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.contract.PurchaseOtherContractSign;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

public class POrContractApplyDetailActivity extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.sighing_num)
    TextViewDetailItemGroup sighing_num;
    @BindView(R.id.contract_name)
    TextViewDetailItemGroup contract_name;

    @BindView(R.id.txt_contany)
    TextViewDetailItemGroup txt_contany;
    @BindView(R.id.txt_price)
    TextViewDetailItemGroup txt_price;
    @BindView(R.id.txt_phone)
    TextViewDetailItemGroup txt_phone;

    @BindView(R.id.txt_to_name)
    TextViewDetailItemGroup txt_to_name;
    @BindView(R.id.txt_to_phone)
    TextViewDetailItemGroup txt_to_phone;
    @BindView(R.id.txt_to_address)
    TextViewDetailItemGroup txt_to_address;
    @BindView(R.id.txt_to_pcode)
    TextViewDetailItemGroup txt_to_pcode;
    @BindView(R.id.txt_to_lperson)
    TextViewDetailItemGroup txt_to_lperson;
    @BindView(R.id.txt_to_eperson)
    TextViewDetailItemGroup txt_to_eperson;

    @BindView(R.id.txt_contary_remark)
    TextViewContentDetailItemGroup txt_contary_remark;
    @BindView(R.id.txt_operate_remark)
    TextViewContentDetailItemGroup txt_operate_remark;
    @BindView(R.id.txt_finance_remark)
    TextViewContentDetailItemGroup txt_finance_remark;
    @BindView(R.id.txt_legal_remark)
    TextViewContentDetailItemGroup txt_legal_remark;
    @BindView(R.id.txt_ceo_remark)
    TextViewContentDetailItemGroup txt_ceo_remark;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    /**
     * Filled from the intent extras in initView. ID is the only one of these values sent to the
     * server, in getUrl.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    /**
     * Stays empty unless type is "1". Only then does initView read it from the extras.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds. initData and lookAttach both check it before use.
     */
    private PurchaseOtherContractSign productChangeApplyDetailBean = null;
    /**
     * Read once when the fragment object is created, so getUrl uses the token stored at that
     * moment even if it is later replaced.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    public void onClick(View view) {
        // Only the attachment text registers this listener, which it does in initView. Clicks from
        // any other id fall through without effect.
        switch (view.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    protected void initView() {
        // Must run before setOnClickListener, since the bound fields are null until this call.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);

        // The extras come from the host activity's intent, not from fragment arguments, so every
        // fragment in that activity sees the same id.
        Intent intent2 = getActivity().getIntent();
        ID = intent2.getExtras().getString("id");
        type = intent2.getExtras().getString("type");
        appuserid = intent2.getExtras().getString("appuserid");
        insnodeid = intent2.getExtras().getString("insnodeid");
        workflowid = intent2.getExtras().getString("workflowid");

        if (type.equals("1")) {
            isSignature = intent2.getExtras().getString("isSignature");
        }
        // Starts the network load only after ID has been read, because getUrl embeds it.
        getData();
    }

    private void initData() {
        // Does nothing while the bean is absent, which leaves the layout's defaults shown.
        if (productChangeApplyDetailBean != null) {
            //申请人信息
            if (productChangeApplyDetailBean.getPicturePath() != null && !productChangeApplyDetailBean.getPicturePath().equals("")) {
                // The head image is loaded only for a non-empty path. Otherwise the widget keeps
                // whatever it showed before.
                head_view_layout.setHeadImageView(getActivity(), productChangeApplyDetailBean.getPicturePath());
            }
            // Only ever shows the attachment row, never hides it, so its starting visibility comes
            // from the layout.
            if (!productChangeApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            // The employee name fills both the header and the applicant row.
            head_view_layout.setNameText(productChangeApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(productChangeApplyDetailBean.getDeptName());
            serial_number_layout.setRightText(productChangeApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(productChangeApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(productChangeApplyDetailBean.getEmplName());
            //另签合同
            sighing_num.setRightText(productChangeApplyDetailBean.getSignUnitNo());
            contract_name.setRightText(productChangeApplyDetailBean.getContractName());

            // Appends the currency unit to the raw amount by string concatenation; for example,
            // 1500 becomes "1500元".
            txt_price.setRightText(productChangeApplyDetailBean.getTargetAmount() + "元");
            txt_phone.setRightText(productChangeApplyDetailBean.getAgent_Tel());
            txt_contany.setRightText(productChangeApplyDetailBean.getSignUnit());
            txt_to_name.setRightText(productChangeApplyDetailBean.getDfdsr_Name());
            txt_to_pcode.setRightText(productChangeApplyDetailBean.getDfdsr_ZipCode());
            txt_to_address.setRightText(productChangeApplyDetailBean.getDfdsr_Addr());
            txt_to_phone.setRightText(productChangeApplyDetailBean.getDfdsr_Tel());
            txt_to_lperson.setRightText(productChangeApplyDetailBean.getDfdsr_LegalAgent());
            txt_to_eperson.setRightText(productChangeApplyDetailBean.getDfdsr_EntrustAgent());
            // The remark rows take the activity as context along with the text, unlike the
            // single-value rows.
            txt_contary_remark.setContentText(getActivity(), productChangeApplyDetailBean.getQddw_Opinion());
            txt_operate_remark.setContentText(getActivity(), productChangeApplyDetailBean.getYygl_Opinion());
            txt_finance_remark.setContentText(getActivity(), productChangeApplyDetailBean.getCwb_Opinion());
            txt_legal_remark.setContentText(getActivity(), productChangeApplyDetailBean.getFlgw_Opinion());
            txt_ceo_remark.setContentText(getActivity(), productChangeApplyDetailBean.getZg_Opinion());
        }
    }

    private void lookAttach() {
        // Guards against taps that arrive before the detail response has been parsed.
        if (productChangeApplyDetailBean == null) return;
        Bundle mBundle = new Bundle();
        // The attachment id lets the next screen list the files, and the title and content pair
        // labels them with the contract name.
        mBundle.putString("attachId", productChangeApplyDetailBean.getAttachId());
        mBundle.putString("title", "合同名称");
        mBundle.putString("content", productChangeApplyDetailBean.getContractName());
        // Uses BaseFragment's startActivity overload that takes a target class and an extras
        // bundle.
        startActivity(LookAttachListActivity.class, mBundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contracr_signing_apply_detail;
    }

    public void getData() {
        // Skips the request entirely when netHelper rejects the URL, so no response and no
        // rendering follow.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 is what routes the reply to case 1 in onResponse. The parameter is null
        // because all values travel in the URL.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // With token "abc" and ID "42", the result is the base address followed by
        // "?token=abc&id=42".
        return HttpManager.getPurchaseOrContractApplyDetail + "?token=" + token + "&id=" + ID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first, then the request id picks the branch below.
        super.onResponse(response, id);
        switch (id) {
            case 1://获取详情
                // On code 200, the payload is converted to the detail bean and rendered.
                if (response.getCode() == 200) {
                    response.getData();
                    productChangeApplyDetailBean = response.getJsonToEntityClass(PurchaseOtherContractSign.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Unlike case 3, a 200 answer here only shows the message and keeps the screen open.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // A 200 answer shows the message and then finishes the host activity.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Failures first go through isNotTwohundred. A 103 answer then shows a fixed text and
            // starts login with an explicit Intent rather than the class overload.
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }
    }
}
