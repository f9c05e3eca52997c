/*
 * Shows the detail of one memorandum application inside a fragment. initView binds the views,
 * reads the record id and workflow extras from the hosting activity's intent, and calls getData,
 * which sends request 1 with the stored token and the id in the query string. For request 1, a 200
 * reply becomes a MemorandumApplyDetailBean, and initData copies its fields into the detail
 * widgets. Code 103 shows the message, destroys all collected activities and opens login; any
 * other code shows the message and finishes the host. Tapping the attachment text opens an
 * attachment list built from the loaded bean.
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
import com.dalvoto.manage.model.bean.OA.doublebond.MemorandumApplyDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewLeftRightDetailItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

public class MemorandumApplyDetailActivity extends BaseFragment implements View.OnClickListener {
    // Views are bound by MemorandumApplyDetailActivity$$ViewBinder
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup code_layout;
    TextViewDetailItemGroup to_layout;
    TextViewDetailItemGroup cc_layout;
    TextViewLeftRightDetailItemGroup form_layout;
    TextViewDetailItemGroup title_layout;
    TextViewContentDetailItemGroup out_line_layout;
    TextViewContentDetailItemGroup background_layout;
    TextViewContentDetailItemGroup propose_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;

    /**
     * Record id taken from the intent extras and appended to the detail URL by getUrl.
     */
    private String ID = "";
    /**
     * Intent type; isSignature is read from the extras only when this equals "1".
     */
    private String type="";
    private String ApplyState="";
    private String isSignature="";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until the first successful detail reply; initData and lookAttach both check for null
     * before using it.
     */
    private MemorandumApplyDetailBean memorandumApplyDetailBean=null;
    /**
     * Read once when the fragment instance is created, so a token saved after that is not picked
     * up by getUrl.
     */
    private String token = SPUtils.getString("token", "");
    @Override
    protected int getLayoutId() {
        // The layout must contain every id the view binder looks up, since each of those lookups
        // is required.
        return R.layout.fragment_memorandum_apply_detail;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onClick(View view) {

        // In this class only the attachment text registers this fragment as its listener, so any
        // other id falls through to default.
        switch (view.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;

            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // Binding must come first, because the click listener below and initData both use the
        // bound fields.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        // Extras come from the hosting activity's intent, not from fragment arguments, so that
        // intent must carry a bundle with these keys.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type=intent.getExtras().getString("type");
        appuserid=intent.getExtras().getString("appuserid");
        insnodeid=intent.getExtras().getString("insnodeid");
        workflowid=intent.getExtras().getString("workflowid");
        // For any type other than "1", isSignature keeps its empty-string default.
        if(type.equals("1")){
            isSignature=intent.getExtras().getString("isSignature");
        }
        // The request goes out as soon as the view is set up, since lazyLoad does nothing.
        getData();
    }

    private void initData() {
        if (memorandumApplyDetailBean != null) {
            // The head image is set only for a non-null, non-empty picture path; otherwise the
            // widget keeps what it already shows.
            if (memorandumApplyDetailBean.getPicturePath() != null && !memorandumApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), memorandumApplyDetailBean.getPicturePath());
            }
            // A non-empty attachment id makes the attachment row visible, and nothing in this
            // class hides it again.
            if (!memorandumApplyDetailBean.getAttachId().equals("")){
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }

            // The employee name fills both the header and the applicant row.
            head_view_layout.setNameText(memorandumApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(memorandumApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(memorandumApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(memorandumApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(memorandumApplyDetailBean.getEmplName());
            code_layout.setRightText(memorandumApplyDetailBean.getCode());
            to_layout.setRightText(memorandumApplyDetailBean.getTo());
            cc_layout.setRightText(memorandumApplyDetailBean.getCc());
            // One two-value row: the left-right widget holds the sender on one side and the file
            // type name on the other.
            form_layout.setOneRightText(memorandumApplyDetailBean.getFrom());
            form_layout.setTwoRightText(memorandumApplyDetailBean.getFileTypeName());
            title_layout.setRightText(memorandumApplyDetailBean.getTitle());
            // The long-text fields go through setContentText, which also takes the activity.
            out_line_layout.setContentText(getActivity(), memorandumApplyDetailBean.getOutline());
            background_layout.setContentText(getActivity(), memorandumApplyDetailBean.getBackground());
            propose_layout.setContentText(getActivity(), memorandumApplyDetailBean.getPropose());

        }
    }

    private void lookAttach(){
        // A tap before the detail reply has arrived does nothing.
        if (memorandumApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        // The list screen receives the attachment id, a fixed title, and the background text as
        // its content.
        bundle.putString("attachId",memorandumApplyDetailBean.getAttachId());
        bundle.putString("title","备忘录");
        bundle.putString("content", memorandumApplyDetailBean.getBackground());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // If netHelper rejects the URL, no request is sent, so initData is never reached and the
        // widgets are not filled.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 is the key onResponse uses to route this reply; getParameter returns null,
        // so all input travels in the URL.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Example: with ID "42", the result is the detail endpoint followed by "?token=", the
        // stored token, then "&id=42".
        return HttpManager.getMemorandumApplyDetail+"?token="+token+"&id="+ID;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handler runs first, and then the request id picks the branch.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    //调用成功
                    response.getData();
                    // The reply is parsed into the bean and shown at once; if parsing yields null,
                    // initData leaves the widgets unchanged.
                    memorandumApplyDetailBean = response.getJsonToEntityClass(MemorandumApplyDetailBean.class, response);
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
            // On success, request 2 only shows the message and keeps the screen open, whereas
            // requests 3 and 4 finish it.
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
            // Request 4 first passes any non-200 reply to isNotTwohundred; on 103 it then shows a
            // fixed re-login message instead of the server text and starts login through an
            // explicit Intent.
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
            default:
                break;
        }
    }
}
