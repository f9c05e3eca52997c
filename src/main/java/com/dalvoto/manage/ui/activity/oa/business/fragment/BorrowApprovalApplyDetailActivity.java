/*
 * Shows one loan application's details inside a BaseFragment and opens its attachment. initView
 * binds the views, reads the record id and the other keys from the host activity's intent, and
 * calls getData. getData sends request 1 to a URL built from the stored token and that id.
 * onResponse gets the reply by request number: for request 1 with code 200 it parses the body into
 * borrowApprovalApplyDetailBean, and initData fills the rows, choosing transfer or cash rows by
 * the borrow mode. Code 103 sends the user back to login, other codes close the screen, and
 * lookAttach does nothing until the detail has arrived.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.doublebond.BorrowApprovalApplyDetailBean;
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

public class BorrowApprovalApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;
    @BindView(R.id.loan_amount_layout)
    TextViewDetailItemGroup loan_amount_layout;
    @BindView(R.id.loan_capital_layout)
    TextViewDetailItemGroup loan_capital_layout;
    @BindView(R.id.pay_mode_layout)
    TextViewDetailItemGroup pay_mode_layout;
    @BindView(R.id.pay_mode_cash_layout)
    TextViewDetailItemGroup pay_mode_cash_layout;
    @BindView(R.id.pay_mode_bottom_layout)
    LinearLayout pay_mode_bottom_layout;
    @BindView(R.id.card_number_layout)
    TextViewDetailItemGroup card_number_layout;
    @BindView(R.id.account_bank_layout)
    TextViewDetailItemGroup account_bank_layout;
    @BindView(R.id.overdraft_clear_layout)
    TextViewDetailItemGroup overdraft_clear_layout;
    @BindView(R.id.overdraft_clear_cash_layout)
    TextViewDetailItemGroup overdraft_clear_cash_layout;
    @BindView(R.id.overdraft_clear_ll)
    LinearLayout overdraft_clear_ll;

    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;

    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    //传过来的值
    private String ID = "", type = "", ApplyState = "", isSignature = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Stays null until request 1 succeeds; initData and lookAttach both check for null before they
     * use it.
     */
    private BorrowApprovalApplyDetailBean borrowApprovalApplyDetailBean = null;
    /**
     * Filled from the launching intent's extras in initView.
     */
    private String appuserid = "", insnodeid = "", workflowid = "";
    /**
     * Read once, when the fragment is constructed, so a token saved later is not seen by this
     * instance's requests.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    public void onClick(View v) {
        // Only the attachment text view registers this listener, in initView, so it is the only id
        // handled here.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected void initView() {
        //绑定ButterKnife
        ButterKnife.bind(this, getRootView());
        //附件点击事件
        plan_detail_attach_tv.setOnClickListener(this);
        //接收数据
        Intent intent = getActivity().getIntent();
        // The extras come from the host activity's intent, not from fragment arguments, so that
        // intent must carry id, type, appuserid, insnodeid and workflowid.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is read only when type is "1"; for any other type it keeps its initial empty
        // string.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        //获取数据
        getData();
    }

    /**
     * Loading starts from initView through getData, so nothing is deferred to this hook.
     */
    @Override
    public void lazyLoad() {
    }

    private void initData() {
        // Runs only after request 1 has been parsed; a null bean leaves every row at its layout
        // default.
        if (borrowApprovalApplyDetailBean != null) {
            //有头像就加载
            if (borrowApprovalApplyDetailBean.getPicturePath() != null && !borrowApprovalApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), borrowApprovalApplyDetailBean.getPicturePath());
            }
            //显示附件
            if (!borrowApprovalApplyDetailBean.getAttachId().equals("")) {
                // The attachment row is shown only when the attach id is non-empty; otherwise it
                // keeps the visibility set in the layout.
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(borrowApprovalApplyDetailBean.getEmplName());//申请人姓名
            head_view_layout.setDeptText(borrowApprovalApplyDetailBean.getDepartName());//申请人部门
            serial_number_layout.setRightText(borrowApprovalApplyDetailBean.getSerialNum());//流水号
            apply_date_layout.setRightText(borrowApprovalApplyDetailBean.getCreateTime());//申请日期
            remark_layout.setContentText(getActivity(), borrowApprovalApplyDetailBean.getReason());//借款事由
            loan_amount_layout.setRightText(borrowApprovalApplyDetailBean.getBorrowPrice());//借款数额
            loan_capital_layout.setRightText(borrowApprovalApplyDetailBean.getDx_BorrowPrice());//大写
            //是否是转账
            if (borrowApprovalApplyDetailBean.getBorrowMode().equals("1")) {
                pay_mode_bottom_layout.setVisibility(View.VISIBLE);
                pay_mode_layout.setRightText(borrowApprovalApplyDetailBean.getBorrowModeName());//付款方式
                card_number_layout.setRightText(borrowApprovalApplyDetailBean.getBorrowCardNo());//卡号
                account_bank_layout.setRightText(borrowApprovalApplyDetailBean.getBankDeposit());//开户行
                //是否清算
                if (borrowApprovalApplyDetailBean.getSettle().equals("1")) {
                    // When getSettle() is "1", the settle name is followed by the balance and the
                    // reason. For example, name "A", price "300" and reason "B" give
                    // "A(余额:300元,原因:B)". Otherwise only the name is shown.
                    overdraft_clear_layout.setRightText(borrowApprovalApplyDetailBean.getSettleName() + "(余额:" + borrowApprovalApplyDetailBean.getNsettlePrice() + "元,原因:" + borrowApprovalApplyDetailBean.getNsettleReason() + ")");
                } else {
                    overdraft_clear_layout.setRightText(borrowApprovalApplyDetailBean.getSettleName());
                }
            } else {//现金
                pay_mode_cash_layout.setVisibility(View.VISIBLE);
                overdraft_clear_cash_layout.setVisibility(View.VISIBLE);

                pay_mode_cash_layout.setRightText(borrowApprovalApplyDetailBean.getBorrowModeName());//付款方式
                //是否清算
                if (borrowApprovalApplyDetailBean.getSettle().equals("1")) {
                    // Same text as in the transfer branch, written to the cash row.
                    overdraft_clear_cash_layout.setRightText(borrowApprovalApplyDetailBean.getSettleName() + "(余额:" + borrowApprovalApplyDetailBean.getNsettlePrice() + "元,原因:" + borrowApprovalApplyDetailBean.getNsettleReason() + ")");
                } else {
                    overdraft_clear_cash_layout.setRightText(borrowApprovalApplyDetailBean.getSettleName());
                }
            }
        }
    }

    /**
     * 查看附件  借款事由
     */
    private void lookAttach() {
        // Ignores taps that arrive before request 1 has returned.
        if (borrowApprovalApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", borrowApprovalApplyDetailBean.getAttachId());
        bundle.putString("title", "借款事由");
        bundle.putString("content", borrowApprovalApplyDetailBean.getReason());
        // The attachment screen gets the attach id together with the loan reason as title and
        // content, so it can show the reason alongside the files.
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // netHelper checks the URL first; if the check fails, no request is sent and the rows stay
        // empty.
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Request number 1 is what sends the reply to the first case of onResponse.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // All parameters travel in the query string. For example, id "42" gives the detail
        // endpoint followed by "?token=", the stored token, and "&id=42".
        return HttpManager.getBorrowApprovalApplyDetail + "?token=" + token + "&id=" + ID;
    }

    protected String getParameter() {
        // Returns null because the token and id are already carried in the URL from getUrl.
        return null;
    }

    @Override
    protected void onResponse(BaseResponse baseBean, int i) {
        // The base class handles the reply first; then this switch acts on the request number i.
        super.onResponse(baseBean, i);
        switch (i) {
            case 1://获取借款申请详情
                // On code 200 the body is parsed into the bean before initData reads it, so the
                // order of these two calls matters.
                if (baseBean.getCode() == 200) {
                    baseBean.getData();
                    borrowApprovalApplyDetailBean = baseBean.getJsonToEntityClass(BorrowApprovalApplyDetailBean.class, baseBean);
                    initData();
                } else if (baseBean.getCode() == 103) {
                    UIUtils.showToast(baseBean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(baseBean.getDes());
                    getActivity().finish();
                }
                break;
            case 2:
                // For request 2, code 200 only shows the message and keeps the screen open, unlike
                // requests 3 and 4, which finish on success.
                if (baseBean.getCode() == 200) {
                    UIUtils.showToast(baseBean.getDes());
                } else if (baseBean.getCode() == 103) {
                    UIUtils.showToast(baseBean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(baseBean.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                if (baseBean.getCode() == 200) {
                    UIUtils.showToast(baseBean.getDes());
                    getActivity().finish();
                } else if (baseBean.getCode() == 103) {
                    UIUtils.showToast(baseBean.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(baseBean.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                if (baseBean.getCode() == 200) {
                    UIUtils.showToast(baseBean.getDes());
                    getActivity().finish();
                } else {
                    // Request 4 passes any non-200 reply to isNotTwohundred. For code 103 alone it
                    // also shows a fixed expiry message and opens login through an explicit
                    // Intent.
                    isNotTwohundred(baseBean);
                    if (baseBean.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout that provides the ids the binder requires.
        return R.layout.fragment_borrow_approval_apply_detail;
    }

}
