/*
 * Shows the details of one plan change application inside a fragment that reads its arguments from
 * the host activity's intent. initView binds the views, copies the id and other extras, then calls
 * getData, which requests the detail by token and id under request code 1. onResponse parses that
 * reply into a PlanChangeApplyDetailBean and initData copies its fields into the rows. Tapping the
 * attachment text opens LookAttachListActivity, but only after the bean has arrived. A result code
 * of 103 in any branch closes every activity and opens the login screen.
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
import com.dalvoto.manage.model.bean.OA.doublebond.PlanChangeApplyDetailBean;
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

public class PlanChangeApplyDetailActivity extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.department_layout)
    TextViewDetailItemGroup department_layout;
    @BindView(R.id.change_type_layout)
    TextViewDetailItemGroup change_type_layout;
    @BindView(R.id.customer_name_layout)
    TextViewDetailItemGroup customer_name_layout;
    @BindView(R.id.business_man_empl_layout)
    TextViewDetailItemGroup business_man_empl_layout;
    @BindView(R.id.product_name_layout)
    TextViewDetailItemGroup product_name_layout;
    @BindView(R.id.change_business_amount_layout)
    TextViewDetailItemGroup change_business_amount_layout;
    @BindView(R.id.change_reason_layout)
    TextViewContentDetailItemGroup change_reason_layout;
    @BindView(R.id.impact_evaluation_layout)
    TextViewContentDetailItemGroup impact_evaluation_layout;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    /**
     * These hold "" until initView copies the matching intent extras into them; ID is later placed
     * in the request URL.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";

    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private PlanChangeApplyDetailBean planChangeApplyDetailBean = null;

    /**
     * Read once, when the fragment instance is created, so a token saved after that is not seen by
     * this instance.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Only the attachment text is given this listener, in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
            break;
        }
    }

    @Override
    public void lazyLoad() { }

    @Override
    protected void initView() {
        // Binding must come first, since the setOnClickListener call below uses a bound field that
        // is null until then.
        ButterKnife.bind(this, getRootView());

        plan_detail_attach_tv.setOnClickListener(this);

        // The host intent must carry extras including a "type" string, because equals is called on
        // type directly.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is read only when type is "1"; for any other type it keeps its initial "".
        if (type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Called last so that ID is already set when the URL is built.
        getData();
    }

    private void initData() {
        // Does nothing until a successful response has set the bean.
        if (planChangeApplyDetailBean != null) {
            // The head image is replaced only for a non-empty picture path, so the layout's
            // default image stays otherwise.
            if (planChangeApplyDetailBean.getPicturePath() != null && !planChangeApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), planChangeApplyDetailBean.getPicturePath());
            }
            // The attachment row is only ever made visible here, never hidden, so with an empty
            // attach id it keeps the visibility the layout gives it. getAttachId must not return
            // null, as equals is called on it.
            if (!planChangeApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            // Name and department appear both in the header and in their own rows below.
            head_view_layout.setNameText(planChangeApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(planChangeApplyDetailBean.getDepartName());

            serial_number_layout.setRightText(planChangeApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(planChangeApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(planChangeApplyDetailBean.getEmplName());
            department_layout.setRightText(planChangeApplyDetailBean.getDepartName());
            change_type_layout.setRightText(planChangeApplyDetailBean.getChangeTypeName());
            customer_name_layout.setRightText(planChangeApplyDetailBean.getCustomerName());
            business_man_empl_layout.setRightText(planChangeApplyDetailBean.getBusinessManEmplName());
            product_name_layout.setRightText(planChangeApplyDetailBean.getProductName());
            change_business_amount_layout.setRightText(planChangeApplyDetailBean.getChangeBusinessAmount());
            change_reason_layout.setContentText(getActivity(), planChangeApplyDetailBean.getChangeReason());
            impact_evaluation_layout.setContentText(getActivity(), planChangeApplyDetailBean.getImpactEvaluation());
        }
    }

    private void lookAttach(){
        // Returns quietly if tapped before the detail has loaded, as there is no attach id to pass
        // yet.
        if (planChangeApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        // The attachment screen receives the attach id, a fixed title and the change reason as its
        // content.
        bundle.putString("attachId",planChangeApplyDetailBean.getAttachId());
        bundle.putString("title","计划变更");
        bundle.putString("content",planChangeApplyDetailBean.getChangeReason());
        startActivity(LookAttachListActivity.class,bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_change_apply_detail;
    }

    public void getData() {

        // checkUrl gates the request; if it rejects the URL, nothing is sent and no response
        // arrives.
        if (!netHelper.checkUrl(getUrl()))
            return;

        // Request code 1 tags the reply so that onResponse handles it in case 1. With null
        // parameters, the URL's query string carries all the data.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // For example, token "abc" and ID "42" give getPlanChangeApplyDetail followed by
        // "?token=abc&id=42".
        return 		HttpManager.getPlanChangeApplyDetail+
                "?token="+token+"&id="+ID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int code) {
        // The base class handles the response first; the switch then acts on the request code, and
        // getData here only ever sends 1.
        super.onResponse(response, code);
        switch (code) {
            case 1:
                // On 200 the bean is parsed and shown. On 103 the user is sent to login. On any
                // other code the description is shown as a toast and the screen closes, so a
                // failed load leaves no half-empty page.
                if (response.getCode() == 200) {
                    response.getData();
                    planChangeApplyDetailBean = response.getJsonToEntityClass(PlanChangeApplyDetailBean.class, response);
                    initData();
                } else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    // All collected activities are destroyed before login is started, so the user
                    // cannot go back into the app's earlier screens.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;

            case 2:
                // Unlike cases 3 and 4, a successful reply here only shows the message and keeps
                // the screen open.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;

            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;

            case 4:
                // Here isNotTwohundred runs for every non-200 code, and only code 103 additionally
                // shows a fixed expiry message and goes to login. Other failure codes do not
                // finish the activity in this branch.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(getActivity(),LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
                break;
           }
    }

}
