/*
 * Shows the read-only detail of one product standard application inside a fragment. initView binds
 * the views, reads the record id and other values from the host activity's intent, and then calls
 * getData. getData sends request code 1 to the address built by getUrl from the stored token and
 * the id. On a 200 reply, onResponse turns the data into pcApplDetailBean and calls initData,
 * which copies its values into the label and value rows. A 103 reply sends the user to
 * LoginActivity, other codes close the host, and tapping the attachment text or the request row
 * opens another activity with values from the loaded record.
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
import com.dalvoto.manage.model.bean.OA.doublebond.ProductStandard_PCApplDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.BanChengPinRequestActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

/**
 * The fragment is its own listener for both the plain attachment TextView and the custom request
 * row, so onClick and onItemClick each dispatch on the view id.
 */
public class ProductStandard_PCApplDetailActivity extends BaseFragment implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    /**
     * ID and the other strings below are overwritten from intent extras in initView. They start as
     * empty strings, but Bundle.getString puts null into them when an extra is absent.
     */
    private String ID = "";
    /**
     * Only compared with "1" in initView, where it decides whether isSignature is read at all.
     */
    private String type = "";
    private String ApplyState = "";//申请的状态
    /**
     * Stays an empty string unless type is "1".
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Null until request 1 succeeds; initData and lookAttach both check it, so they do nothing
     * before the reply arrives.
     */
    private ProductStandard_PCApplDetailBean pcApplDetailBean = null;
    /**
     * Read from SPUtils once, when the fragment object is created; getUrl uses this copy, so a
     * token saved later is not picked up by this instance.
     */
    private String token = SPUtils.getString("token", "");

    // bound by ProductStandard_PCApplDetailActivity$$ViewBinder
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;

    TextViewDetailItemGroup standardNo_layout;
    TextViewDetailItemGroup productTypeName_layout;
    TextViewDetailItemGroup execStandardName_layout;
    TextViewDetailItemGroup b_IsCommName_layout;
    TextViewDetailItemGroup customerName_layout;
    TextViewDetailItemGroup natureName_layout;

    TextViewDetailItemGroup b_Name_layout;
    TextViewDetailItemGroup b_Code_layout;
    TextViewDetailItemGroup specs_layout;
    TextViewDetailItemGroup material_layout;
    TextViewDetailItemGroup maxWeight_layout;
    TextViewDetailItemGroup maxDiameter_layout;
    TextViewDetailItemGroup paperCylinder_layout;
    TextViewDetailItemGroup thickness_layout;
    TextViewDetailItemGroup thicknessTolerance_layout;
    TextViewDetailItemGroup width_layout;
    TextViewDetailItemGroup widthTolerance_layout;
    TextViewDetailItemGroup color_layout;
    TextViewDetailItemGroup perPalletNum_layout;
    TextViewDetailItemGroup palletSizes_layout;
    TextViewDetailItemGroup b_MouldName_layout;


    //A 组分
    private TextViewDetailItemGroup a_name_layout;
    private TextViewDetailItemGroup a_rawMaterialRatio_layout;
    private TextViewDetailItemGroup a_sideMaterialRatio_layout;
    private TextViewDetailItemGroup a_colorMasterRatio_layout;
    private TextViewDetailItemGroup a_additionalName_layout;
    private TextViewDetailItemGroup a_additionalRatio_layout;
    private TextViewDetailItemGroup a_remark_layout;
    //B 组分
    private TextViewDetailItemGroup b_name_layout;
    private TextViewDetailItemGroup b_rawMaterialRatio_layout;
    private TextViewDetailItemGroup b_sideMaterialRatio_layout;
    private TextViewDetailItemGroup b_colorMasterRatio_layout;
    private TextViewDetailItemGroup b_additionalName_layout;
    private TextViewDetailItemGroup b_additionalRatio_layout;
    private TextViewDetailItemGroup b_remark_layout;
    //C 组分
    private TextViewDetailItemGroup c_name_layout;
    private TextViewDetailItemGroup c_rawMaterialRatio_layout;
    private TextViewDetailItemGroup c_sideMaterialRatio_layout;
    private TextViewDetailItemGroup c_colorMasterRatio_layout;
    private TextViewDetailItemGroup c_additionalName_layout;
    private TextViewDetailItemGroup c_additionalRatio_layout;
    private TextViewDetailItemGroup c_remark_layout;
    //D 组分
    private TextViewDetailItemGroup d_name_layout;
    private TextViewDetailItemGroup d_rawMaterialRatio_layout;
    private TextViewDetailItemGroup d_sideMaterialRatio_layout;
    private TextViewDetailItemGroup d_colorMasterRatio_layout;
    private TextViewDetailItemGroup d_additionalName_layout;
    private TextViewDetailItemGroup d_additionalRatio_layout;
    private TextViewDetailItemGroup d_remark_layout;

    //A 螺杆
    private TextViewDetailItemGroup a_screw_name_layout;
    private TextViewDetailItemGroup a_meltPumpSpeed_layout;
    private TextViewDetailItemGroup a_screwSpeed_layout;
    //B 螺杆
    private TextViewDetailItemGroup b_screw_name_layout;
    private TextViewDetailItemGroup b_meltPumpSpeed_layout;
    private TextViewDetailItemGroup b_screwSpeed_layout;
    //C 螺杆
    private TextViewDetailItemGroup c_screw_name_layout;
    private TextViewDetailItemGroup c_meltPumpSpeed_layout;
    private TextViewDetailItemGroup c_screwSpeed_layout;
    //D 螺杆
    private TextViewDetailItemGroup d_screw_name_layout;
    private TextViewDetailItemGroup d_meltPumpSpeed_layout;
    private TextViewDetailItemGroup d_screwSpeed_layout;

    /**
     * Like the package-private fields above, this field and the two below are set by the binder,
     * while the private letter-prefixed rows are filled by $ in initView and stay null until it
     * runs.
     */
    TextViewItemGroup standard_request_layout;

    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;


    @Override
    public void onClick(View v) {
        // Only the attachment text is registered with this listener in initView, so any other id
        // falls through without action.
        int id = v.getId();
        if (id == R.id.plan_detail_attach_tv) {
            lookAttach();
        }

    }

    @Override
    protected void initView() {
        // Binding must come first, because the next two lines and initData dereference
        // binder-filled fields, which are null until this call.
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        standard_request_layout.setItemOnClickListener(this);
        // Each block of rows is included several times with the same child ids, so the first
        // argument picks the A, B, C or D copy and the second picks the row inside it.
        a_name_layout = $(R.id.a_burden_standard, R.id.name_layout);
        a_rawMaterialRatio_layout = $(R.id.a_burden_standard, R.id.rawMaterialRatio_layout);
        a_sideMaterialRatio_layout = $(R.id.a_burden_standard, R.id.sideMaterialRatio_layout);
        a_colorMasterRatio_layout = $(R.id.a_burden_standard, R.id.colorMasterRatio_layout);
        a_additionalName_layout = $(R.id.a_burden_standard, R.id.additionalName_layout);
        a_additionalRatio_layout = $(R.id.a_burden_standard, R.id.additionalRatio_layout);
        a_remark_layout = $(R.id.a_burden_standard, R.id.remark_layout);
        b_name_layout = $(R.id.b_burden_standard, R.id.name_layout);
        b_rawMaterialRatio_layout = $(R.id.b_burden_standard, R.id.rawMaterialRatio_layout);
        b_sideMaterialRatio_layout = $(R.id.b_burden_standard, R.id.sideMaterialRatio_layout);
        b_colorMasterRatio_layout = $(R.id.b_burden_standard, R.id.colorMasterRatio_layout);
        b_additionalName_layout = $(R.id.b_burden_standard, R.id.additionalName_layout);
        b_additionalRatio_layout = $(R.id.b_burden_standard, R.id.additionalRatio_layout);
        b_remark_layout = $(R.id.b_burden_standard, R.id.remark_layout);
        c_name_layout = $(R.id.c_burden_standard, R.id.name_layout);
        c_rawMaterialRatio_layout = $(R.id.c_burden_standard, R.id.rawMaterialRatio_layout);
        c_sideMaterialRatio_layout = $(R.id.c_burden_standard, R.id.sideMaterialRatio_layout);
        c_colorMasterRatio_layout = $(R.id.c_burden_standard, R.id.colorMasterRatio_layout);
        c_additionalName_layout = $(R.id.c_burden_standard, R.id.additionalName_layout);
        c_additionalRatio_layout = $(R.id.c_burden_standard, R.id.additionalRatio_layout);
        c_remark_layout = $(R.id.c_burden_standard, R.id.remark_layout);
        d_name_layout = $(R.id.d_burden_standard, R.id.name_layout);
        d_rawMaterialRatio_layout = $(R.id.d_burden_standard, R.id.rawMaterialRatio_layout);
        d_sideMaterialRatio_layout = $(R.id.d_burden_standard, R.id.sideMaterialRatio_layout);
        d_colorMasterRatio_layout = $(R.id.d_burden_standard, R.id.colorMasterRatio_layout);
        d_additionalName_layout = $(R.id.d_burden_standard, R.id.additionalName_layout);
        d_additionalRatio_layout = $(R.id.d_burden_standard, R.id.additionalRatio_layout);
        d_remark_layout = $(R.id.d_burden_standard, R.id.remark_layout);

        // The screw rows use the same two-step lookup, this time inside the four control-standard
        // includes.
        a_screw_name_layout = $(R.id.a_control_standard, R.id.screw_name_layout);
        a_meltPumpSpeed_layout = $(R.id.a_control_standard, R.id.meltPumpSpeed_layout);
        a_screwSpeed_layout = $(R.id.a_control_standard, R.id.screwSpeed_layout);
        b_screw_name_layout = $(R.id.b_control_standard, R.id.screw_name_layout);
        b_meltPumpSpeed_layout = $(R.id.b_control_standard, R.id.meltPumpSpeed_layout);
        b_screwSpeed_layout = $(R.id.b_control_standard, R.id.screwSpeed_layout);
        c_screw_name_layout = $(R.id.c_control_standard, R.id.screw_name_layout);
        c_meltPumpSpeed_layout = $(R.id.c_control_standard, R.id.meltPumpSpeed_layout);
        c_screwSpeed_layout = $(R.id.c_control_standard, R.id.screwSpeed_layout);
        d_screw_name_layout = $(R.id.d_control_standard, R.id.screw_name_layout);
        d_meltPumpSpeed_layout = $(R.id.d_control_standard, R.id.meltPumpSpeed_layout);
        d_screwSpeed_layout = $(R.id.d_control_standard, R.id.screwSpeed_layout);

        // The host intent must carry extras with a non-null "type", because getExtras and equals
        // are called on them directly; the other keys can be absent and then leave null in their
        // fields.
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");

        }


        // Loading starts only after every view and the id are in place, because getUrl needs ID
        // and the reply ends in initData, which writes into these views.
        getData();
    }

    // finds a view inside an included layout of the host activity
    public <T> T $(int layout_id, int view_id) {
        // Searches from the host activity's view tree rather than this fragment's root, so it
        // finds the includes only once they are attached there. If the outer id is not found,
        // findViewById returns null and the inner call throws a NullPointerException. The cast to
        // T is unchecked, so a wrong field type fails only where the result is assigned.
        return (T) getActivity().findViewById(layout_id).findViewById(view_id);
    }


    @Override
    public void lazyLoad() {

    }

    private void initData() {
        // Skips everything when parsing produced no bean, so the rows keep what the layout
        // defines.
        if (pcApplDetailBean != null) {
            // The header image is set only for a non-null, non-empty picture path; otherwise the
            // header keeps its layout image.
            if (pcApplDetailBean.getPicturePath() != null && !pcApplDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), pcApplDetailBean.getPicturePath());
            }
            // In the shown code the attachment row is only ever made visible here and never
            // hidden, so its starting visibility comes from the layout.
            if (!pcApplDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            // The employee name fills both the header and the applicant row.
            head_view_layout.setNameText(pcApplDetailBean.getEmplName());
            head_view_layout.setDeptText(pcApplDetailBean.getDepartName());
            serial_number_layout.setRightText(pcApplDetailBean.getSerialNum());
            apply_date_layout.setRightText(pcApplDetailBean.getCreateTime());
            apply_people_layout.setRightText(pcApplDetailBean.getEmplName());
            standardNo_layout.setRightText(pcApplDetailBean.getStandardNo());
            productTypeName_layout.setRightText(pcApplDetailBean.getProductTypeName());
            natureName_layout.setRightText(pcApplDetailBean.getNatureName());
            b_IsCommName_layout.setRightText(pcApplDetailBean.getB_IsCommName());
            execStandardName_layout.setRightText(pcApplDetailBean.getExecStandardName());
            customerName_layout.setRightText(pcApplDetailBean.getCustomerName());

            b_Name_layout.setRightText(pcApplDetailBean.getB_Name());
            b_Code_layout.setRightText(pcApplDetailBean.getB_Code());
            specs_layout.setRightText(pcApplDetailBean.getSpecs());
            material_layout.setRightText(pcApplDetailBean.getMaterial());
            maxWeight_layout.setRightText(pcApplDetailBean.getMaxWeight());
            maxDiameter_layout.setRightText(pcApplDetailBean.getMaxDiameter());

            paperCylinder_layout.setRightText(pcApplDetailBean.getPaperCylinder());
            thickness_layout.setRightText(pcApplDetailBean.getThickness());
            thicknessTolerance_layout.setRightText(pcApplDetailBean.getThicknessTolerance());
            width_layout.setRightText(pcApplDetailBean.getWidth());
            widthTolerance_layout.setRightText(pcApplDetailBean.getWidthTolerance());

            color_layout.setRightText(pcApplDetailBean.getColor());
            perPalletNum_layout.setRightText(pcApplDetailBean.getPerPalletNum());
            palletSizes_layout.setRightText(pcApplDetailBean.getPalletSizes());
            b_MouldName_layout.setRightText(pcApplDetailBean.getB_MouldName());


            //A 组分
            a_name_layout.setLeftText("螺杆名称：A");
            // The name row above only gets a fixed left label carrying the letter; the remaining
            // rows of each block take right-hand values from the bean getters with the same letter
            // prefix.
            a_rawMaterialRatio_layout.setRightText(pcApplDetailBean.getA_RawMaterialRatio());
            a_sideMaterialRatio_layout.setRightText(pcApplDetailBean.getA_SideMaterialRatio());
            a_colorMasterRatio_layout.setRightText(pcApplDetailBean.getA_ColorMasterRatio());
            a_additionalName_layout.setRightText(pcApplDetailBean.getA_AdditionalName());
            a_additionalRatio_layout.setRightText(pcApplDetailBean.getA_AdditionalRatio());
            a_remark_layout.setRightText(pcApplDetailBean.getA_Remark());
            //B 组分
            b_name_layout.setLeftText("螺杆名称：B");
            b_rawMaterialRatio_layout.setRightText(pcApplDetailBean.getB_RawMaterialRatio());
            b_sideMaterialRatio_layout.setRightText(pcApplDetailBean.getB_SideMaterialRatio());
            b_colorMasterRatio_layout.setRightText(pcApplDetailBean.getB_ColorMasterRatio());
            b_additionalName_layout.setRightText(pcApplDetailBean.getB_AdditionalName());
            b_additionalRatio_layout.setRightText(pcApplDetailBean.getB_AdditionalRatio());
            b_remark_layout.setRightText(pcApplDetailBean.getB_Remark());
            //C 组分
            c_name_layout.setLeftText("螺杆名称：C");
            c_rawMaterialRatio_layout.setRightText(pcApplDetailBean.getC_RawMaterialRatio());
            c_sideMaterialRatio_layout.setRightText(pcApplDetailBean.getC_SideMaterialRatio());
            c_colorMasterRatio_layout.setRightText(pcApplDetailBean.getC_ColorMasterRatio());
            c_additionalName_layout.setRightText(pcApplDetailBean.getC_AdditionalName());
            c_additionalRatio_layout.setRightText(pcApplDetailBean.getC_AdditionalRatio());
            c_remark_layout.setRightText(pcApplDetailBean.getC_Remark());
            //D 组分
            d_name_layout.setLeftText("螺杆名称：D");
            d_rawMaterialRatio_layout.setRightText(pcApplDetailBean.getD_RawMaterialRatio());
            d_sideMaterialRatio_layout.setRightText(pcApplDetailBean.getD_SideMaterialRatio());
            d_colorMasterRatio_layout.setRightText(pcApplDetailBean.getD_ColorMasterRatio());
            d_additionalName_layout.setRightText(pcApplDetailBean.getD_AdditionalName());
            d_additionalRatio_layout.setRightText(pcApplDetailBean.getD_AdditionalRatio());
            d_remark_layout.setRightText(pcApplDetailBean.getD_Remark());
            //A 螺杆
            a_screw_name_layout.setLeftText("螺杆名称：A");
            // As with the component blocks, each screw block's name row only receives a fixed left
            // label, and its two value rows read that letter's getters.
            a_meltPumpSpeed_layout.setRightText(pcApplDetailBean.getA_MeltPumpSpeed());
            a_screwSpeed_layout.setRightText(pcApplDetailBean.getA_ScrewSpeed());
            //B 螺杆
            b_screw_name_layout.setLeftText("螺杆名称：B");
            b_meltPumpSpeed_layout.setRightText(pcApplDetailBean.getB_MeltPumpSpeed());
            b_screwSpeed_layout.setRightText(pcApplDetailBean.getB_ScrewSpeed());
            // Blocks C and D follow the same pattern without heading comments.
            c_screw_name_layout.setLeftText("螺杆名称：C");
            c_meltPumpSpeed_layout.setRightText(pcApplDetailBean.getC_MeltPumpSpeed());
            c_screwSpeed_layout.setRightText(pcApplDetailBean.getC_ScrewSpeed());
            d_screw_name_layout.setLeftText("螺杆名称：D");
            d_meltPumpSpeed_layout.setRightText(pcApplDetailBean.getD_NoMeltPump());
            d_screwSpeed_layout.setRightText(pcApplDetailBean.getD_ScrewSpeed());
        }

    }


    @Override
    protected int getLayoutId() {
        // This layout has to contain every id the binder looks up, plus the burden and control
        // includes that $ searches for.
        return R.layout.fragment_product_standard__p_c_appl_detail;
    }

    @Override
    public void onItemClick(View v) {
        // Only the request row is registered as an item listener in initView; for it, type 2 is
        // passed to BanChengPinRequestActivity, and any other id does nothing.
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.standard_request_layout) {
            bundle.putInt("type", 2);
            startActivity(BanChengPinRequestActivity.class, bundle);

        }
    }

    /**
     * Does nothing until pcApplDetailBean has loaded.
     */
    private void lookAttach() {
        if (pcApplDetailBean == null) return;
        // Passes the attachment id, a fixed title and the loaded customer name as the extras
        // attachId, title and content.
        Bundle bundle = new Bundle();
        bundle.putString("attachId", pcApplDetailBean.getAttachId());
        bundle.putString("title", "专用客户");
        bundle.putString("content", pcApplDetailBean.getCustomerName());
        startActivity(LookAttachListActivity.class, bundle);

    }

    public void getData() {
        // netHelper validates the URL first, and the method returns quietly if the check fails;
        // otherwise request code 1 is sent, which onResponse routes to the bean-parsing branch.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Example: with token "t1" and ID "42", the result is the base address followed by
        // "?token=t1&id=42".
        String url = HttpManager.getProductStandard_PCApplDetail + "?token=" + token + "&id=" + ID;
        return url;
    }

    protected String getParameter() {
        // No body or form parameters are sent; both values travel in the query string built by
        // getUrl.
        return null;
    }

    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        // The base class sees every reply first, and then this switch acts on the request code.
        super.onResponse(response, requestCode);
        switch (requestCode) {

            case 1:
                // A 200 reply means the record arrived, so it is converted into pcApplDetailBean
                // and the rows are filled. A 103 reply calls ActivityCollector.onDestroyAll and
                // opens LoginActivity. Any other code, for example 500, shows the server message
                // and closes the host activity.
                if (response.getCode() == 200) {
                    response.getData();
                    // getJsonToEntityClass receives the whole response and the target class; if it
                    // returns null, initData does nothing and the rows keep their layout values.
                    pcApplDetailBean = response.getJsonToEntityClass(ProductStandard_PCApplDetailBean.class, response);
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
            // Request 2 reports success only with a toast and keeps the screen open, while request
            // 3 also closes the host on success; both handle 103 and other codes the same way
            // request 1 does.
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
            case 4:
                // For request 4, every non-200 reply first goes to isNotTwohundred; only a 103
                // then adds a fixed toast and the login redirect, here through an explicit Intent.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();

                    }
                }
                break;
            default:
                break;
        }
    }
}
