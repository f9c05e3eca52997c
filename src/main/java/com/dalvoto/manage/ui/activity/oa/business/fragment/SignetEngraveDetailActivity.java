/*
 * Shows one seal engraving request in a fragment and lets the user open its attachments. initView
 * binds the views, pulls the form and workflow ids from the host activity's intent and calls
 * getData, which sends the detail request tagged with id 1. onResponse parses a 200 reply into
 * signetEngraveDetailBean. initData then copies its first entry into the views and keeps it in
 * listBean, which lookAttach reads. On that request, a 103 reply closes all activities and opens
 * the login screen, and any other failure closes the host.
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
import com.dalvoto.manage.model.bean.OA.seal.SignetEngraveDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

public class SignetEngraveDetailActivity extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;
    //申请信息
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    //个人信息
    @BindView(R.id.item_perinfo_one_left_iv)
    ImageView head_iv;
    @BindView(R.id.item_perinfo_one_top_tv)
    TextView name_tv_data;
    @BindView(R.id.item_perinfo_one_bottom_tv)
    TextView perfor_checkName_tv_data;
    //申请单据信息
    @BindView(R.id.detail_one_left_tv)
    TextView detail_one_left_tv;
    @BindView(R.id.detail_two_left_tv)
    TextView detail_two_left_tv;
    @BindView(R.id.seal_type_tv)
    TextView seal_type_tv;
    @BindView(R.id.seal_state_tv)
    TextView seal_state_tv;
    @BindView(R.id.seal_content_tv)
    TextView seal_content_tv;
    @BindView(R.id.seal_shape_tv)
    TextView seal_shape_tv;
    @BindView(R.id.seal_font_tv)
    TextView seal_font_tv;
    @BindView(R.id.seal_material_tv)
    TextView seal_material_tv;
    @BindView(R.id.seal_length_tv)
    TextView seal_length_tv;
    @BindView(R.id.seal_width_tv)
    TextView seal_width_tv;
    @BindView(R.id.use_remark_tv)
    TextView use_remark_tv;

    /**
     * Form id from the "id" extra: sent as ID by getUrl and as applyFormID by getUrl3.
     */
    private String ID="";
    /**
     * Value of the "type" extra; "1" is the only value that makes initView also read isSignature.
     */
    private String type="";
    private String ApplyState="";
    private String isSignature="";
    private String appuserid="";
    private String insnodeid="";
    private String workflowid="";
    private PopupWindow popupWindow=null;
    private UsualDialogger dialog2=null;
    private SignetEngraveDetailBean signetEngraveDetailBean=null;
    private SignetEngraveDetailBean.ListBean listBean=null;

    /**
     * Captured once, when the fragment is constructed. getUrl, getUrl1 and getUrl2 reuse this
     * value, while getUrl3 reads the stored token again.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_signet_engrave_detail;
    }

    @Override
    protected void initView() {
        // This must run before any field is used; both the attach click listener and initData
        // depend on the bound views.
        ButterKnife.bind(this, getRootView());

        plan_detail_attach_tv.setOnClickListener(this);

        Intent intent = getActivity().getIntent();

        // getExtras() and the "type" value must be non-null, because both are dereferenced here
        // and in the equals check below.
        ID=intent.getExtras().getString("id");
        type=intent.getExtras().getString("type");
        appuserid=intent.getExtras().getString("appuserid");
        insnodeid=intent.getExtras().getString("insnodeid");
        workflowid=intent.getExtras().getString("workflowid");
        // isSignature is read only for type "1"; for any other type it keeps its empty initial
        // value.
        if (type.equals("1")){
            isSignature=intent.getExtras().getString("isSignature");
        }

        // Sends the request right away; the views stay at their layout defaults until case 1 of
        // onResponse runs initData.
        getData();
    }

    private void initData() {
        // Uses only element 0; with an empty list nothing is filled and listBean stays null.
        if (signetEngraveDetailBean.getList().size()>0){
            listBean=signetEngraveDetailBean.getList().get(0);
            // The avatar loads only for a non-null, non-empty path, with the same mipmap passed as
            // both fallbacks.
            if (listBean.getPicturePath() !=null && !listBean.getPicturePath().equals("")){
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), listBean.getPicturePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            // attachId must be non-null; a non-empty value reveals the attachment row, and nothing
            // in this class hides it again.
            if (!listBean.getAttachId().equals("")){
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            name_tv_data.setText(listBean.getEmployeeName());
            perfor_checkName_tv_data.setText(listBean.getDepartName());
            detail_one_left_tv.setText(listBean.getSerialNum());
            detail_two_left_tv.setText(listBean.getCreateTime());
            seal_type_tv.setText(listBean.getSignetTypeName());
            // When engraveState equals "0" the field shows a fixed label. Any other value shows a
            // second label with getTimes() inserted in the parentheses, e.g. times "3" puts 3
            // there. engraveState must not be null.
            seal_state_tv.setText(listBean.getEngraveState().equals("0")?"初始":"复刻(第"+listBean.getTimes()+"次)");
            seal_content_tv.setText(listBean.getSignetContent());
            seal_shape_tv.setText(listBean.getSignetShape());
            seal_font_tv.setText(listBean.getSignetFont());
            seal_material_tv.setText(listBean.getSignetMaterial());
            seal_length_tv.setText(listBean.getSignetLength());
            seal_width_tv.setText(listBean.getSignetWidth());
            // Only the remark goes through UIUtils.setTextIndent; every other field uses plain
            // setText.
            UIUtils.setTextIndent(getActivity(),use_remark_tv,listBean.getRemark());
        }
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
     * Opens the attachment list titled with the seal content, not a reason. Does nothing until
     * initData has set listBean.
     */
    private void lookAttach() {
        if (listBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", listBean.getAttachId());
        bundle.putString("title", "印章内容");
        bundle.putString("content", listBean.getSignetContent());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Empty, because loading is driven from initView instead.
     */
    @Override
    public void lazyLoad() {

    }

    public void getData(){
        // If netHelper.checkUrl rejects the URL, no request is made and the views keep their
        // defaults.
        if (!netHelper.checkUrl(getUrl())){
            return;
        }
        // Tag 1 makes the reply land in case 1 of onResponse. The parameters are null, so the URL
        // alone carries the token and ID, e.g. ...?token=abc&ID=42.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter(){
        return null;
    }

    protected String getUrl() {
        return HttpManager.getFormSignetEngraveDetail+"?token="+token+"&ID="+ID;
    }

    protected String getUrl1(){
        return HttpManager.superViseAdd+"?token="+token+"&insworkflowID="+workflowid;
    }

    /**
     * Builds the Revocation URL keyed by workflowid, e.g. ...?token=abc&insworkflowID=7.
     */
    protected String getUrl2(){
        return HttpManager.Revocation+"?token="+token+"&insworkflowID="+workflowid;
    }

    protected String getUrl3(){
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove+"?token="+token+"&applyFormID="+ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Lets the base class see each reply before the per-tag handling below.
        super.onResponse(response, id);
        switch (id) {
            // detail data requested by getData()
            case 1:
                if (response.getCode()==200){
                    response.getData();
                    // Data is parsed only on a 200 reply, and this assignment must come before
                    // initData, which reads this field.
                    signetEngraveDetailBean = response.getDataBean(SignetEngraveDetailBean.class);
                    initData();
                }else if (response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Tag 2 stays on screen after the success toast, while tags 3 and 4 finish the host on
            // success.
            case 2:
                if (response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                }else if (response.getCode()==103){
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
                if (response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }else if (response.getCode()==103){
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
                if (response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }else {
                    // Tag 4 hands non-200 replies to isNotTwohundred. Only code 103 then adds a
                    // fixed toast and redirects to login; other codes leave the screen open.
                    isNotTwohundred(response);
                    if (response.getCode()==103) {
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
