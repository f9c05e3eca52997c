/*
 * Shows one seal-use application inside a fragment whose host activity passes the record id and
 * workflow values as intent extras. initView binds the views, copies the extras and calls getData,
 * which sends request 1 to the detail endpoint with the token and id in the query string. The
 * reply returns through onResponse: code 200 is parsed into useSealApplyDetailBean and written
 * into the rows by initData. Code 103 closes every tracked activity and opens login, and any other
 * code shows the message and closes the host. Tapping the attachment text opens an attachment list
 * once the bean is loaded.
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
import com.dalvoto.manage.model.bean.OA.doublebond.UseSealApplyDetailBean;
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

public class UseSealApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    /**
     * These are filled by ButterKnife.bind in initView. They are not private because the binder
     * class in the same package assigns them directly.
     */
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup file_type_layout;
    TextViewDetailItemGroup remark_layout;
    TextViewDetailItemGroup apply_seal_layout;
    TextViewDetailItemGroup seal_administrator_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    /**
     * These are copied from the host intent in initView. ID goes into the request URL, and
     * isSignature is read only when type is "1".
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
    private UseSealApplyDetailBean useSealApplyDetailBean = null;
    /**
     * The token is read once, when the fragment object is created, so getUrl does not see a token
     * that is saved after that.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_use_seal_apply_detail;
    }

    @Override
    protected void initView() {
        // Binding must happen before the next line, which uses plan_detail_attach_tv. It binds
        // against the fragment's root view, not the activity.
        ButterKnife.bind(this,getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getActivity().getIntent();
        // Precondition: the host intent must carry extras, including a non-null "type", because
        // type.equals is called on it below.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if(type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Loading starts as soon as the view is set up, not in lazyLoad, which is empty.
        getData();
    }

    @Override
    public void lazyLoad() {

    }
    protected String getUrl() {
        // For example, token "abc" and ID "42" give the endpoint followed by "?token=abc&id=42".
        return HttpManager.getUseSealApplyDetail+"?token="+token+"&id="+ID;
    }

    protected String getParameter() {
        return null;
    }

    public void getData() {
        // If checkUrl rejects the URL, no request is sent and the rows keep their layout defaults.
        if(!netHelper.checkUrl(getUrl())){
            return;
        }
        // Request id 1 tags this call, so onResponse routes its reply to case 1.
        netHelper.getOrPostRequest(1,getUrl(),getParameter(),null);
    }

    private void initData(){
        // The bean stays null until a case 1 reply with code 200 is parsed.
        if(useSealApplyDetailBean != null) {
            // The header image is set only for a non-null, non-empty path; otherwise the layout's
            // default image stays.
            if(useSealApplyDetailBean.getPicturePath() != null && !useSealApplyDetailBean.getPicturePath().equals("")){
                head_view_layout.setHeadImageView(getActivity() ,useSealApplyDetailBean.getPicturePath());
            }

            // getAttachId must not be null here, because equals is called on it. The attachment
            // row is only ever made visible here, never hidden.
            if(!useSealApplyDetailBean.getAttachId().equals("")){
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(useSealApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(useSealApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(useSealApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(useSealApplyDetailBean.getCreateTime());
            file_type_layout.setRightText(useSealApplyDetailBean.getFileTypeName());
            remark_layout.setRightText(useSealApplyDetailBean.getUseSealReason());
            // For example, company "A" and seal type "B" show as "A 之 B".
            apply_seal_layout.setRightText(useSealApplyDetailBean.getBelongCompanyName() +" 之 "+ useSealApplyDetailBean.getSealTypeName());
            seal_administrator_layout.setRightText(useSealApplyDetailBean.getSealManageEmplName());
        }

    }
    @Override
    public void onClick(View v) {
        // Only the attachment text is registered with this listener, in initView.
        switch (v.getId()){
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    /**
     * Does nothing until useSealApplyDetailBean is loaded by the case 1 reply.
     */
    private void lookAttach(){
        if (useSealApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        // The attachment screen receives the attach id, a fixed title, and the seal-use reason as
        // its content.
        bundle.putString("attachId", useSealApplyDetailBean.getAttachId());
        bundle.putString("title", "用章事由");
        bundle.putString("content", useSealApplyDetailBean.getUseSealReason());
        startActivity(LookAttachListActivity.class,bundle);
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first, then the reply is dispatched by the request
        // id given in getOrPostRequest.
        super.onResponse(response, id);
        switch (id){
            case 1:
                if(response.getCode() == 200){
                    response.getData();
                    // The bean is parsed from the response; initData then fills every row from it.
                    useSealApplyDetailBean = response.getJsonToEntityClass(UseSealApplyDetailBean.class,response);
                    initData();
                }else if(response.getCode() == 103){
                    UIUtils.showToast(response.getDes());
                    // On code 103, all tracked activities are closed before login opens, and the
                    // host is finished so that going back cannot return here.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    // Any other failure shows the server message and closes the host, so a failed
                    // load does not leave an empty detail page.
                    getActivity().finish();
                }
                break;
            // On code 200, case 2 only shows the message and keeps the screen open, while case 3
            // also closes it.
            case 2:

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
            case 4:

                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    // For a non-200 reply, case 4 first calls isNotTwohundred. For code 103 it
                    // then shows a fixed expiry message instead of the server's text and opens
                    // login with an explicit Intent.
                    isNotTwohundred(response);
                    if(response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(),LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
            default:
                break;
        }

    }

}
