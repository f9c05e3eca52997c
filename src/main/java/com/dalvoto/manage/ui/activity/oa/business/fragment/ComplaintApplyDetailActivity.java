/*
 * Shows one complaint application's details inside a fragment hosted by an activity. initView
 * binds the views, copies the id and workflow values from the host activity's intent extras, and
 * calls getData. getData sends a request tagged 1 to the complaint-detail URL built from the
 * stored token and id. In onResponse, case 1 turns a 200 reply into a ComplaintApplyDetailBean and
 * fills the rows through initData. Code 103 closes every collected activity and opens login, and
 * any other code shows the message and finishes the host. Tapping the attachment label opens the
 * attachment list once the bean has loaded.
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
import com.dalvoto.manage.model.bean.OA.doublebond.ComplaintApplyDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

public class ComplaintApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;//流水号
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;//申请日期
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;//申请人
    @BindView(R.id.client_name_layout)
    TextViewDetailItemGroup client_name_layout;//客户名称
    @BindView(R.id.feedback_person_layout)
    TextViewDetailItemGroup feedback_person_layout;//反馈人及电话
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;//投诉说明
    @BindView(R.id.type_layout)
    TextViewDetailItemGroup type_layout;//投诉类型
    @BindView(R.id.product_name_layout)
    TextViewDetailItemGroup product_name_layout;//产品名称
    @BindView(R.id.specification_layout)
    TextViewDetailItemGroup specification_layout;//规格
    @BindView(R.id.produce_number_layout)
    TextViewDetailItemGroup produce_number_layout;//生产批号
    @BindView(R.id.product_date_layout)
    TextViewDetailItemGroup product_date_layout;//生产日期
    @BindView(R.id.cause_investigation_layout)
    TextViewContentDetailItemGroup cause_investigation_layout;//原因调查
    @BindView(R.id.handling_opinions_layout)
    TextViewContentDetailItemGroup handling_opinions_layout;//处理意见
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;//附件列表
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;//附件列表

    /**
     * Filled from intent extras in initView. Of these, only ID enters the request URL in this
     * class.
     */
    private String ID= "";
    private String type= "";
    private String ApplyState= "";
    private String isSignature= "";
    private String appuserid= "";
    private String insnodeid= "";
    private String workflowid= "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private ComplaintApplyDetailBean complaintApplyDetailBean=null;
    /**
     * Read once when the fragment object is created, so a token saved later is not seen in this
     * instance's URL.
     */
    private String token = SPUtils.getString("token", "");
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complaint_apply_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first, because the listener and every view access after it rely on the
        // fields ButterKnife fills here.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        // Requires the host intent to carry extras and a non-null "type". Otherwise getExtras() or
        // type.equals throws.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is read only for type "1", so it stays "" for any other type.
        if (type.equals("1")){
            isSignature=(intent.getExtras().getString("isSignature"));
        }
        // The request is sent directly from initView, which is why lazyLoad stays empty.
        getData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    /**
     * Does nothing until a response has set the bean. getAttachId must be non-null. The attachment
     * row is only made visible for a non-empty id and is never hidden here. Single-line values go
     * to setRightText, while the longer remark, cause and opinion texts go to setContentText with
     * the activity as context.
     */
    private void initData() {
        if (complaintApplyDetailBean != null) {
            if (!complaintApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            serial_number_layout.setRightText(complaintApplyDetailBean.getSerialNum());//流水号
            apply_date_layout.setRightText(complaintApplyDetailBean.getCreateTime());//申请日期
            apply_people_layout.setRightText(complaintApplyDetailBean.getEmplName());//申请人
            client_name_layout.setRightText(complaintApplyDetailBean.getCustomerName());//客户名称
            feedback_person_layout.setRightText(complaintApplyDetailBean.getTel());//反馈人及电话
            remark_layout.setContentText(getActivity(),complaintApplyDetailBean.getComplaintContent());//投诉说明
            type_layout.setRightText(complaintApplyDetailBean.getComplaintTypeName());//投诉类型
            product_name_layout.setRightText(complaintApplyDetailBean.getProductName());//产品名称
            specification_layout.setRightText(complaintApplyDetailBean.getSpecs());//规格
            produce_number_layout.setRightText(complaintApplyDetailBean.getBatchNum());//生产批号
            product_date_layout.setRightText(complaintApplyDetailBean.getProduceDate());//生产日期
            cause_investigation_layout.setContentText(getActivity(),complaintApplyDetailBean.getExamineReason());//原因调查
            handling_opinions_layout.setContentText(getActivity(),complaintApplyDetailBean.getOpinion());//处理意见
        }
    }

    private void lookAttach() {
        // Taps made before the detail reply arrives are ignored.
        if (complaintApplyDetailBean == null) return;
        Bundle bundle=new Bundle();
        bundle.putString("attachId",complaintApplyDetailBean.getAttachId());
        // The fixed label "客户名称" is passed as title and the customer name as content, alongside
        // attachId, to LookAttachListActivity.
        bundle.putString("title","客户名称");
        bundle.putString("content",complaintApplyDetailBean.getCustomerName());
        startActivity(LookAttachListActivity.class,bundle);
    }


    public void getData() {
        // If checkUrl rejects the URL, no request is sent and the views keep their layout
        // defaults.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Id 1 matches the case in onResponse that parses the detail. getParameter supplies null,
        // so all input travels in the URL.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public void lazyLoad() {

    }

    protected String getUrl() {
        // Example: token "abc" and ID "42" give HttpManager.getComplaintApplyDetail +
        // "?token=abc&id=42". Both values are concatenated as they are.
        return HttpManager.getComplaintApplyDetail + "?token=" + token+"&id="+ID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        // The base class handles the reply first, and then the switch acts per request id.
        super.onResponse(baseResponse, id);
        switch (id) {
            case 1:
                // Code 200 is success. The parsed bean replaces any earlier one before the rows
                // are filled.
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                    complaintApplyDetailBean = baseResponse.getJsonToEntityClass(ComplaintApplyDetailBean.class, baseResponse);
                    initData();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                }
                break;
            case 2:
                // For id 2, success only shows the server message and keeps the screen open. Ids 3
                // and 4 finish the host on success.
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                } else {
                    // Id 4 handles failures differently: isNotTwohundred runs for every non-200
                    // code. Code 103 then shows a fixed "identity expired, please log in again"
                    // message instead of the server's, and starts login with an explicit Intent.
                    // Other failures do not finish the host in this block.
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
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
