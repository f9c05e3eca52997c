/*
 * Shows the detail of one equipment purchase application inside a fragment. initView binds the
 * views, reads the record id and workflow values from the host activity's intent, then calls
 * getData to request the record with the stored token and id. onResponse parses a successful reply
 * into a bean, which initData copies into the rows. A login-expired code clears all activities and
 * opens the login screen, and any other code closes the host. The attachment text opens an
 * attachment list built from the same bean, so it does nothing until a load has succeeded.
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
import com.dalvoto.manage.model.bean.OA.doublebond.EquipmentPurchaseApplyDetailBean;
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
 * Handles clicks itself; only the attachment text is registered with this listener.
 */
public class EquipmentPurchaseApplyDetailActivity extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.subscribe_unit_layout)
    TextViewDetailItemGroup subscribe_unit_layout;
    @BindView(R.id.place_addr_layout)
    TextViewDetailItemGroup place_addr_layout;
    @BindView(R.id.equipment_name_layout)
    TextViewDetailItemGroup equipment_name_layout;
    @BindView(R.id.subscribe_num_layout)
    TextViewDetailItemGroup subscribe_num_layout;
    @BindView(R.id.budget_price_layout)
    TextViewDetailItemGroup budget_price_layout;
    @BindView(R.id.entry_depart_id_layout)
    TextViewDetailItemGroup entry_depart_id_layout;
    @BindView(R.id.purchase_reason_layout)
    TextViewContentDetailItemGroup purchase_reason_layout;
    @BindView(R.id.technical_para_layout)
    TextViewContentDetailItemGroup technical_para_layout;
    @BindView(R.id.review_opinion_layout)
    TextViewContentDetailItemGroup review_opinion_layout;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    /**
     * These default to empty strings until initView overwrites them with the intent extras.
     * Bundle.getString returns null for any extra that is absent.
     */
    private String ID="";
    private String type="";
    private String ApplyState = "";
    /**
     * isSignature is read only when type is "1".
     */
    private String isSignature = "";

    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";


    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Stays null until a code-200 reply to request 1 is parsed. initData and lookAttach both do
     * nothing while it is null.
     */
    private EquipmentPurchaseApplyDetailBean equipmentPurchaseApplyDetailBean=null;
    /**
     * Read once when the fragment instance is created, so a token saved later is not seen by this
     * instance.
     */
    private String token=SPUtils.getString("token","");

    /**
     * Left empty because loading starts from initView instead.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equipment_purchase_apply_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first, because the click listener below and initData both use the
        // bound fields.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);

        // The values come from the host activity's intent, not from fragment arguments.
        Intent intent = getActivity().getIntent();
        ID=intent.getExtras().getString("id");
        type=intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if(type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Called only after ID is set, because getUrl appends ID to the request URL.
        getData();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            default:
                break;
        }
    }


    /**
     * Copies each bean value into its row. The head image is set only for a non-empty picture
     * path, and the attachment block is made visible only for a non-empty attach id. Otherwise
     * those views keep their layout defaults.
     */
    private void initData() {
        if(equipmentPurchaseApplyDetailBean!=null){
            if (equipmentPurchaseApplyDetailBean.getPicturePath()!=null && !equipmentPurchaseApplyDetailBean.getPicturePath().equals("")){
                head_view_layout.setHeadImageView(getActivity(), equipmentPurchaseApplyDetailBean.getPicturePath());
            }
            if (!equipmentPurchaseApplyDetailBean.getAttachId().equals("")){
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            head_view_layout.setNameText(equipmentPurchaseApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(equipmentPurchaseApplyDetailBean.getDepartName());

            serial_number_layout.setRightText(equipmentPurchaseApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(equipmentPurchaseApplyDetailBean.getCreateTime());
            subscribe_unit_layout.setRightText(equipmentPurchaseApplyDetailBean.getSubscribeUnit());
            place_addr_layout.setRightText(equipmentPurchaseApplyDetailBean.getPlaceAddr());
            equipment_name_layout.setRightText(equipmentPurchaseApplyDetailBean.getEquipmentName());
            // Appends a fixed unit suffix to the count; for example, a count of 3 is shown as 3
            // followed by that suffix.
            subscribe_num_layout.setRightText(equipmentPurchaseApplyDetailBean.getSubscribeNum()+"台");
            budget_price_layout.setRightText(equipmentPurchaseApplyDetailBean.getBudgetPrice());
            entry_depart_id_layout.setRightText(equipmentPurchaseApplyDetailBean.getEntryDepartName());

            // Longer text fields go through setContentText, which takes the activity as well as
            // the text.
            purchase_reason_layout.setContentText(getActivity(), equipmentPurchaseApplyDetailBean.getPurchaseReason());
            technical_para_layout.setContentText(getActivity(), equipmentPurchaseApplyDetailBean.getTechnicalPara());
            review_opinion_layout.setContentText(getActivity(), equipmentPurchaseApplyDetailBean.getReviewOpinion());


        }
    }




    /**
     * Passes the attach id, a fixed title and the equipment name as content to
     * LookAttachListActivity in a bundle.
     */
    private void lookAttach(){
        if (equipmentPurchaseApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId",equipmentPurchaseApplyDetailBean.getAttachId());
        bundle.putString("title","设备名称");
        bundle.putString("content",equipmentPurchaseApplyDetailBean.getEquipmentName());
        startActivity(LookAttachListActivity.class,bundle);
    }




    /**
     * Returns without sending when netHelper.checkUrl rejects the URL. Otherwise it sends the
     * request tagged 1, the value that case 1 of onResponse handles, with a null parameter string
     * and null as the last argument.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Builds the query by plain concatenation. For example, token abc and id 42 give the detail
     * endpoint followed by ?token=abc&id=42.
     */
    protected String getUrl() {
        return HttpManager.getEquipmentPurchaseApplyDetail + "?token=" + token+"&id="+ID;
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int whichUrl) {
        // The base handler runs first for every reply, before the per-request handling below.
        super.onResponse(baseResponse,whichUrl);
        switch (whichUrl) {
            case 1:
                // Code 200 parses the payload into the bean and fills the rows. Code 103 shows the
                // message, closes all activities and opens login. Any other code shows the message
                // and closes the host.
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                    equipmentPurchaseApplyDetailBean = baseResponse.getJsonToEntityClass(EquipmentPurchaseApplyDetailBean.class,baseResponse);

                    initData();
                }else if(baseResponse.getCode() == 103){
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else {
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                }
                break;
            // On success, replies tagged 2 only show the message and keep the screen open, while 3
            // and 4 also close it.
            case 2:
                if(baseResponse.getCode()==200){
                    UIUtils.showToast(baseResponse.getDes());
                } else if(baseResponse.getCode()==103){
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else {
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                }

                break;
            case 3:
                if(baseResponse.getCode()==200){
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                } else if(baseResponse.getCode()==103){
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                }else {
                    UIUtils.showToast(baseResponse.getDes());
                    getActivity().finish();
                }

                break;
            // For replies tagged 4, a non-200 reply first goes to isNotTwohundred. A 103 then also
            // shows a fixed message and opens login through an explicit Intent.
            case 4:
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
            default:
                break;
        }

    }


}
