/*
 * Shows the details of one sample application, for document approval, inside a fragment. initView
 * binds the views, reads the record id, type and workflow values from the hosting activity's
 * intent, and calls getData. getData requests the URL built by getUrl with message type 1. The
 * reply arrives in onResponse: on code 200 it is parsed into sampleApplyDetailBean and copied into
 * the detail rows by initData, while code 103 sends the user back to login. The attachment row is
 * made visible only when the bean has a non-empty attachment id, and tapping its text opens the
 * attachment list through lookAttach.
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
import com.dalvoto.manage.model.bean.OA.doublebond.SampleApplyDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

/**样品申请
 * 单据审批
 */
public class SampleApplyDetailActivity extends BaseFragment implements View.OnClickListener{

    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup deliver_date_layout;
    TextViewDetailItemGroup product_name_layout;
    TextViewDetailItemGroup product_no_layout;
    TextViewDetailItemGroup test_content_layout;
    TextViewDetailItemGroup supply_factory_layout;
    TextViewDetailItemGroup num_layout;
    TextViewDetailItemGroup complate_time_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    /**
     * Record id taken from the intent extras in initView and appended to the request URL in
     * getUrl.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";//是否可以进行电子签名
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private SampleApplyDetailBean sampleApplyDetailBean = null;

    /**
     * Read once, when this fragment object is created, so a token stored later is not used by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_specimen_apply_detail;
    }

    @Override
    protected void initView() {
        // Must run before the listener is set below, because the binding is what fills
        // plan_detail_attach_tv.
        ButterKnife.bind(this, getRootView());

        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // isSignature is read only when type is "1"; otherwise it keeps its empty default.
        if(type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }

        // Called last, so the id used by getUrl is already set from the intent.
        getData();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.plan_detail_attach_tv){
            lookAttach();
        }
    }

    private void initData() {

        // If parsing yielded no bean, nothing is filled in and the rows keep their layout
        // defaults.
        if (sampleApplyDetailBean!=null){

            // The avatar is loaded only for a non-null, non-empty path; otherwise the existing
            // image is left as it is.
            if (sampleApplyDetailBean.getPicturePath()!=null && !sampleApplyDetailBean.getPicturePath().equals("")){
                head_view_layout.setHeadImageView(getActivity(),sampleApplyDetailBean.getPicturePath());
            }

            // This is the only place the attachment row is made visible.
            if (!sampleApplyDetailBean.getAttachId().equals("")){
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }

            head_view_layout.setNameText(sampleApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(sampleApplyDetailBean.getDepartName());

            serial_number_layout.setRightText(sampleApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(sampleApplyDetailBean.getCreateTime());
            deliver_date_layout.setRightText(sampleApplyDetailBean.getDeliverDate());
            product_name_layout.setRightText(sampleApplyDetailBean.getProductName());
            product_no_layout.setRightText(sampleApplyDetailBean.getProductNo());
            test_content_layout.setRightText(sampleApplyDetailBean.getTestContent());
            supply_factory_layout.setRightText(sampleApplyDetailBean.getSupplyfactory());
            num_layout.setRightText(sampleApplyDetailBean.getNum());
            complate_time_layout.setRightText(sampleApplyDetailBean.getComplateTime());
        }
    }

    /***
     * 查看附件
     */
    private void lookAttach() {
        // Ignores taps that arrive before the detail response has been parsed.
        if (sampleApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        // The attachment id and product name go to the attachment list screen as bundle extras,
        // together with a fixed title.
        bundle.putString("attachId", sampleApplyDetailBean.getAttachId());
        bundle.putString("title", "产品名称");
        bundle.putString("content", sampleApplyDetailBean.getProductName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // If checkUrl rejects the URL, no request is sent and the views stay unfilled.
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Message type 1 tags the reply so that onResponse routes it to case 1. getParameter
        // supplies null, so the token and id travel only in the query string.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The values are joined as they are, without encoding. For example, token abc and id 42
        // give the base address followed by ?token=abc&id=42.
        return HttpManager.getSampleApplyDetail+"?token="+token+"&id="+ID;
    }

    protected String getParameter() {
        return null;
    }


    @Override
    protected void onResponse(BaseResponse baseResponse, int msgType) {
        super.onResponse(baseResponse, msgType);
        switch (msgType){
            case 1:
                // On 200 the body is parsed into the bean and shown. Code 103 closes every
                // activity ActivityCollector tracks and opens login. Any other code shows the
                // server message and closes this screen.
                if (baseResponse.getCode()==200){//获取详情成功
                    baseResponse.getData();
                    sampleApplyDetailBean = baseResponse.getJsonToEntityClass(SampleApplyDetailBean.class, baseResponse);
                    initData();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast( baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast( baseResponse.getDes());
                    getActivity().finish();
                }
                break;
            // Cases 2 to 4 handle message types other than the 1 that getData sends. Case 2 stays
            // open on success, while cases 3 and 4 close the screen after showing the message.
            case 2 :
                if (baseResponse.getCode()==200){
                    UIUtils.showToast( baseResponse.getDes());
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast( baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast( baseResponse.getDes());
                    getActivity().finish();
                }
                break;
            case 3 :
                if (baseResponse.getCode()==200){
                    UIUtils.showToast( baseResponse.getDes());
                    getActivity().finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast( baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast( baseResponse.getDes());
                    getActivity().finish();
                }
                break;
            case 4:
                if (baseResponse.getCode()==200){
                    UIUtils.showToast( baseResponse.getDes());
                    getActivity().finish();
                }else {
                    // For every non-200 code, isNotTwohundred runs first. Code 103 then also shows
                    // a fixed expired-identity message, clears the tracked activities and returns
                    // to login.
                    isNotTwohundred(baseResponse) ;
                    //token过期重新登陆
                    if(baseResponse.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                }
                break;
        }
    }
}
