/*
 * Shows the read-only detail of an unqualified-item handling application inside a fragment.
 * initView binds the views and reads the record id and workflow values from the host activity's
 * intent. getData then sends request type 1 to a URL built from the stored token and that id.
 * onResponse parses a code-200 reply into the bean and initData copies its fields into the rows,
 * while code 103 sends the user to login and other codes close the screen. Tapping the attachment
 * text opens the attachment list for the loaded record.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.doublebond.UnqualifiedDeaWithApplyDetailBean;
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
 * 不合格处理申请
 */
public class UnqualifiedDeaWithApplyDetailActivity extends BaseFragment implements View.OnClickListener {
    /**
     * Filled by the view binder from the layout and cleared on unbind; the fields stay null before
     * binding, so initData must not run earlier.
     */
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup defective_product_layout;
    TextViewDetailItemGroup date_layout;
    TextViewDetailItemGroup unit_process_layout;
    TextViewDetailItemGroup article_name_layout;
    TextViewDetailItemGroup batch_number_layout;
    TextViewDetailItemGroup unqualified_number_layout;
    TextViewDetailItemGroup isolation_number_layout;
    TextViewDetailItemGroup inspection_number_layout;
    TextViewContentDetailItemGroup remark_layout;
    TextViewDetailItemGroup reason_layout;
    TextViewDetailItemGroup responsible_depart_layout;
    TextViewDetailItemGroup responsible_people_layout;
    TextViewDetailItemGroup opinion_type_layout;
    TextViewDetailItemGroup opinion_layout;

    /**
     * Attachment row, made visible only by initData when the loaded record has a non-empty attach
     * id; its text view is the click target handled in onClick.
     */
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    /**
     * The empty defaults are replaced in initView by Bundle.getString, which yields null rather
     * than "" for a key the intent does not carry.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";

    private PopupWindow popupWindow = null;

    private UsualDialogger dialog2 = null;

    /**
     * Stays null until a code-200 reply to request type 1 is parsed; initData and lookAttach both
     * check it.
     */
    private UnqualifiedDeaWithApplyDetailBean unqualifiedDeaWithApplyDetailBean = null;

    /**
     * Read once when the fragment object is created, and getUrl uses this copy rather than reading
     * the token again.
     */
    private String token = SPUtils.getString("token","");

    @Override
    protected int getLayoutId() {
        // The layout must contain every id the view binder looks up, or binding throws.
        return R.layout.fragment_unqualified_dea_with_apply_detail;
    }

    /**
     * Intentionally empty: the detail is requested from initView instead.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        // Only the attachment text is registered with this listener, so any other id falls through
        // without action.
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected void initView() {
        // Binding must happen before the listener is set and before any response reaches initData,
        // since the view fields are null until then.
        ButterKnife.bind(this,getRootView());
        plan_detail_attach_tv.setOnClickListener(this);

        // getExtras is dereferenced directly, so the host intent must carry extras.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature is read only when type is "1"; type itself must be present here, or equals
        // is called on null.
        if (type.equals("1")) {
            isSignature =   intent.getExtras().getString("isSignature");
        }
        // Called last because getUrl embeds ID, which must already be read from the intent.
        getData();
    }

    private void initData() {
        // When parsing gave no bean, no row is written.
        if (unqualifiedDeaWithApplyDetailBean != null) {
            // 头像
            if (unqualifiedDeaWithApplyDetailBean.getPicturePath() != null && !unqualifiedDeaWithApplyDetailBean.getPicturePath().equals("")) {
                // 头像
                head_view_layout.setHeadImageView(getActivity(), unqualifiedDeaWithApplyDetailBean.getPicturePath());
            }
            // An empty attach id means there is no attachment, and the row keeps its layout
            // visibility; getAttachId must not return null here.
            if (!unqualifiedDeaWithApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            // 名字
            head_view_layout.setNameText(unqualifiedDeaWithApplyDetailBean.getEmplName());
            // 公司部门
            head_view_layout.setDeptText(unqualifiedDeaWithApplyDetailBean.getDepartName());

            serial_number_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getCreateTime());
            // The applicant row repeats the employee name already shown in the header.
            apply_people_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getEmplName());
            defective_product_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getUngradedSourceName());
            date_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getApplyDate());
            unit_process_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getUnitProcesses());
            article_name_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getGoodsName());
            batch_number_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getBatchNum());
            unqualified_number_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getUnqualifiedNum());
            isolation_number_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getIsolateNum());
            inspection_number_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getInspectionNum());
            // The description goes to the content-style group, which takes the activity along with
            // the text.
            remark_layout.setContentText(getActivity(), unqualifiedDeaWithApplyDetailBean.getUnqualifiedDesc());
            reason_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getDutyReason());
            responsible_depart_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getDutyDepartName());
            responsible_people_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getDutyEmplName());
            opinion_type_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getOpinionTypeName());
            opinion_layout.setRightText(unqualifiedDeaWithApplyDetailBean.getOpinionContent());

        }
    }

    // 查看附件
    private void lookAttach(){
        // This does nothing until the detail is loaded, since it reads the attach id and goods
        // name from the bean.
        if (unqualifiedDeaWithApplyDetailBean == null) return;
        // Keys read by LookAttachListActivity: the title is a fixed label and the content is the
        // goods name of this record.
        Bundle bundle = new Bundle();
        bundle.putString("attachId", unqualifiedDeaWithApplyDetailBean.getAttachId());
        bundle.putString("title", "物品名称");
        bundle.putString("content", unqualifiedDeaWithApplyDetailBean.getGoodsName());
        startActivity(LookAttachListActivity.class, bundle);
    }


    public void getData() {
        // When netHelper rejects the URL, no request is sent and the bean stays null.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // The 1 is the request type that onResponse handles in its case 1, and the parameter
        // string is null because getParameter returns null.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    // 详情的Url
    protected String getUrl() {
        // For example, token "abc" and ID "42" give a URL ending in "?token=abc&id=42"; both
        // values are concatenated without URL encoding.
        return HttpManager.getUnqualifiedDeaWithApplyDetail + "?token=" + token + "&id=" +ID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int requestType) {
        // The base class handles the reply first, then the branch for this request type runs.
        super.onResponse(baseResponse, requestType);
        switch (requestType) {
            case 1:
                // On code 200 the JSON payload becomes the bean and initData fills the rows.
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                    unqualifiedDeaWithApplyDetailBean = baseResponse.getJsonToEntityClass(UnqualifiedDeaWithApplyDetailBean.class, baseResponse);
                    initData();
                } else if (baseResponse.getCode() == 103) {
                    // Code 103 is an expired session, as the type-4 branch's message shows, so all
                    // tracked activities are closed, login opens and the host finishes.
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    // Any other code shows the server's description and closes the screen, since
                    // there is no detail to display.
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                }
                break;
            case 3:
                // On type 3, success also closes the screen after showing the message.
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
            case 2:
                // On type 2, success only shows the message and keeps the screen open.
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
            case 4:
                // For type 4, non-200 replies go to isNotTwohundred first, and this branch itself
                // closes the screen only for code 103.
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                } else {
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
