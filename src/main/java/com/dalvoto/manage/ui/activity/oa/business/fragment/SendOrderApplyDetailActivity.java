/*
 * Shows the details of one send-order application inside its host activity, fetched from the
 * server by the id passed in the host's intent. initView binds the views, reads the intent extras
 * and calls getData, which sends request 1 to the URL from getUrl. onResponse stores the parsed
 * SendOrderApplyDetailBean and calls initData to fill the rows. Clicking the attachment text calls
 * lookAttach, which needs that bean. A 103 code clears the collected activities and opens
 * LoginActivity; in cases 1 to 3, any other failure closes the host activity.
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
import com.dalvoto.manage.model.bean.OA.sendorder.SendOrderApplyDetailBean;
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

/**
 * Although it is named as an activity, it extends BaseFragment and reads its data from the host
 * activity through getActivity().
 */
public class SendOrderApplyDetailActivity extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.title_layout)
    TextViewDetailItemGroup title_layout;
    @BindView(R.id.start_time_layout)
    TextViewDetailItemGroup start_time_layout;
    @BindView(R.id.end_time_layout)
    TextViewDetailItemGroup end_time_layout;
    @BindView(R.id.over_time_layout)
    TextViewDetailItemGroup over_time_layout;
    @BindView(R.id.isNormal_salary_layout)
    TextViewDetailItemGroup isNormal_salary_layout;
    @BindView(R.id.few_times_salary_layout)
    TextViewDetailItemGroup few_times_salary_layout;
    @BindView(R.id.content_layout)
    TextViewContentDetailItemGroup content_layout;
    @BindView(R.id.empl_layout)
    TextViewContentDetailItemGroup empl_layout;
    @BindView(R.id.remake_layout)
    TextViewContentDetailItemGroup remake_layout;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    /**
     * Set from the intent extra "id" and appended to the detail URL; it is empty only until
     * initView runs.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    /**
     * Read from the intent only when type is "1"; otherwise it keeps its empty value.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private SendOrderApplyDetailBean sendOrderApplyDetailBean = null;
    /**
     * Read once, when the fragment object is constructed, so getUrl does not see a token saved
     * after that.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_order_apply_detail;
    }

    @Override
    protected void initView() {
        // Views must be bound before the listener is set and before getData, because the response
        // handler writes into these views.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        // Extras come from the host activity's intent, so whatever hosts this fragment must supply
        // id, type, appuserid, insnodeid and workflowid there.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Loading starts here rather than in lazyLoad, which is empty, so the request goes out as
        // soon as the view is set up.
        getData();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only the attachment text is registered with this listener, in initView.
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            default:
                break;
        }
    }

    /**
     * Runs after a successful reply to request 1; with a null bean it leaves every row unchanged.
     */
    private void initData() {
        if (sendOrderApplyDetailBean != null) {
            // The header image is set only for a non-null, non-empty path; otherwise the header
            // keeps whatever image it already shows.
            if (sendOrderApplyDetailBean.getPicturePath() != null && !sendOrderApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), sendOrderApplyDetailBean.getPicturePath());
            }
            // The attachment row is made visible for a non-empty attachment id and is never hidden
            // here, so the layout's default decides the no-attachment case.
            if (!sendOrderApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(sendOrderApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(sendOrderApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(sendOrderApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(sendOrderApplyDetailBean.getCreateTime());
            title_layout.setRightText(sendOrderApplyDetailBean.getSendOrderTitle());
            start_time_layout.setRightText(sendOrderApplyDetailBean.getStartTime());
            end_time_layout.setRightText(sendOrderApplyDetailBean.getEndTime());
            over_time_layout.setRightText(sendOrderApplyDetailBean.getTotalHours());
            isNormal_salary_layout.setRightText(sendOrderApplyDetailBean.getIsUsuallyWageText());
            few_times_salary_layout.setRightText(sendOrderApplyDetailBean.getFewTimesSalary());
            // Long text fields go through setContentText with the activity as context, while the
            // single-line rows above use setRightText.
            content_layout.setContentText(getActivity(), sendOrderApplyDetailBean.getReason());
            empl_layout.setContentText(getActivity(), sendOrderApplyDetailBean.getSendOrderEmplName());
            remake_layout.setContentText(getActivity(), sendOrderApplyDetailBean.getRemark());
        }
    }

    /**
     * Does nothing until sendOrderApplyDetailBean has loaded.
     */
    private void lookAttach() {//查看附件
        if (sendOrderApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        // LookAttachListActivity receives the attachment id, a fixed title label, and the
        // application's title as content.
        bundle.putString("attachId", sendOrderApplyDetailBean.getAttachId());
        bundle.putString("title", "标题");
        bundle.putString("content", sendOrderApplyDetailBean.getSendOrderTitle());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 获取详情数据
     */
    public void getData() {
        // netHelper.checkUrl gates the request; if it rejects the URL, nothing is sent and the
        // rows stay empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Index 1 tags the request, so onResponse handles the reply in its first case. The
        // parameters are the null returned by getParameter.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Example: with token "abc" and ID "42" this yields getSendOrderApplyDetail followed by
        // "?token=abc&id=42"; the key here is lowercase "id".
        return HttpManager.getSendOrderApplyDetail + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int index) {
        // The base handler runs first, then the reply is dispatched on the request index.
        super.onResponse(response, index);
        switch (index) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The bean is parsed from the whole response with getJsonToEntityClass and
                    // stored before initData reads it.
                    sendOrderApplyDetailBean = response.getJsonToEntityClass(SendOrderApplyDetailBean.class, response);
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

            case 2:
                // In case 2, success only shows the message and keeps the screen open, unlike
                // cases 3 and 4, which finish on success.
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
            case 4:

                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    // Case 4 passes every non-200 reply to isNotTwohundred first. Only code 103
                    // then shows a fixed expiry message and goes to login; other codes leave the
                    // screen open.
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
