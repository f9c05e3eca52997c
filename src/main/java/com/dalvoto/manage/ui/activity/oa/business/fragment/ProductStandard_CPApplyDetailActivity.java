/*
 * Shows one application's product-standard record as a read-only detail screen inside the host
 * activity. initView binds the views and reads the record id and flow ids from the host activity's
 * Intent, then calls getData. getData sends request 1 to a URL built from the stored token and id.
 * When onResponse gets code 200 for request 1, it parses the body into cpApplyDetailBean, and
 * initData copies the bean's values into the rows. Code 103 in any case sends the user back to
 * login, and other failure codes close the host activity. Row taps open
 * BanChengPinRequestActivity, and the attachment text opens the attachment list for the loaded
 * record.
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
import com.dalvoto.manage.model.bean.OA.doublebond.ProductStandard_CPApplyDetailBean;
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
 * Extends BaseFragment and is attached to an activity's Intent through getActivity. It serves both
 * as the plain click listener for the attachment text and as the item click listener for the two
 * TextViewItemGroup rows.
 */
public class ProductStandard_CPApplyDetailActivity extends BaseFragment implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup  apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup  apply_people_layout;
    @BindView(R.id.customerName_layout)
    TextViewDetailItemGroup  customerName_layout;
    @BindView(R.id.standardNo_layout)
    TextViewDetailItemGroup  standardNo_layout;
    @BindView(R.id.productTypeName_layout)
    TextViewDetailItemGroup  productTypeName_layout;
    @BindView(R.id.natureName_layout)
    TextViewDetailItemGroup  natureName_layout;
    @BindView(R.id.execStandardName_layout)
    TextViewDetailItemGroup  execStandardName_layout;
    @BindView(R.id.specs_layout)
    TextViewDetailItemGroup  specs_layout;
    @BindView(R.id.material_layout)
    TextViewDetailItemGroup  material_layout;
    @BindView(R.id.b_Name_layout)
    TextViewDetailItemGroup  b_Name_layout;
    @BindView(R.id.b_Code_layout)
    TextViewDetailItemGroup  b_Code_layout;
    @BindView(R.id.b_Weight_layout)
    TextViewDetailItemGroup  b_Weight_layout;
    @BindView(R.id.b_WeightTolerance_layout)
    TextViewDetailItemGroup  b_WeightTolerance_layout;
    @BindView(R.id.b_Height_layout)
    TextViewDetailItemGroup  b_Height_layout;
    @BindView(R.id.b_HeightTolerance_layout)
    TextViewDetailItemGroup  b_HeightTolerance_layout;
    @BindView(R.id.b_Caliber_layout)
    TextViewDetailItemGroup  b_Caliber_layout;
    @BindView(R.id.b_CaliberTolerance_layout)
    TextViewDetailItemGroup  b_CaliberTolerance_layout;
    @BindView(R.id.b_Calipers_layout)
    TextViewDetailItemGroup  b_Calipers_layout;
    @BindView(R.id.b_CalipersTolerance_layout)
    TextViewDetailItemGroup  b_CalipersTolerance_layout;
    @BindView(R.id.b_CupWallThickness_layout)
    TextViewDetailItemGroup  b_CupWallThickness_layout;
    @BindView(R.id.b_OverflowVolume_layout)
    TextViewDetailItemGroup  b_OverflowVolume_layout;
    @BindView(R.id.b_CupOutside_layout)
    TextViewDetailItemGroup  b_CupOutside_layout;
    @BindView(R.id.b_IsCommName_layout)
    TextViewDetailItemGroup  b_IsCommName_layout;
    @BindView(R.id.b_Color_layout)
    TextViewDetailItemGroup  b_Color_layout;
    @BindView(R.id.b_Tolerance_layout)
    TextViewDetailItemGroup  b_Tolerance_layout;
    @BindView(R.id.b_SheetSpecs_layout)
    TextViewDetailItemGroup  b_SheetSpecs_layout;
    @BindView(R.id.b_Producemachine_layout)
    TextViewDetailItemGroup  b_Producemachine_layout;
    @BindView(R.id.b_MouldName_layout)
    TextViewDetailItemGroup  b_MouldName_layout;
    @BindView(R.id.b_CartonNo_layout)
    TextViewDetailItemGroup  b_CartonNo_layout;
    @BindView(R.id.b_CartonSpecs_layout)
    TextViewDetailItemGroup  b_CartonSpecs_layout;
    @BindView(R.id.b_PackingNum_layout)
    TextViewDetailItemGroup  b_PackingNum_layout;
    @BindView(R.id.b_SealingBox_layout)
    TextViewDetailItemGroup  b_SealingBox_layout;
    @BindView(R.id.b_Certificate_layout)
    TextViewDetailItemGroup  b_Certificate_layout;
    @BindView(R.id.b_Adhesive_layout)
    TextViewDetailItemGroup  b_Adhesive_layout;
    @BindView(R.id.b_SpecsTypeName_layout)
    TextViewDetailItemGroup  b_SpecsTypeName_layout;
    @BindView(R.id.b_SpecsExplain_layout)
    TextViewDetailItemGroup  b_SpecsExplain_layout;
    /**
     * Unlike the rows above it, this row shows its value inside the title text, with a label
     * prefixed, through setTitleText.
     */
    @BindView(R.id.b_Other_layout)
    TextViewItemGroup b_Other_layout;
    /**
     * Tapping this row opens BanChengPinRequestActivity with type 0. The matching row on the c_
     * side passes type 1.
     */
    @BindView(R.id.other_skill_one_layout)
    TextViewItemGroup other_skill_one_layout;
    @BindView(R.id.c_Name_layout)
    TextViewDetailItemGroup  c_Name_layout;
    @BindView(R.id.c_Code_layout)
    TextViewDetailItemGroup  c_Code_layout;
    @BindView(R.id.c_Weight_layout)
    TextViewDetailItemGroup  c_Weight_layout;
    @BindView(R.id.c_WeightTolerance_layout)
    TextViewDetailItemGroup  c_WeightTolerance_layout;
    @BindView(R.id.c_Height_layout)
    TextViewDetailItemGroup  c_Height_layout;
    @BindView(R.id.c_HeightTolerance_layout)
    TextViewDetailItemGroup  c_HeightTolerance_layout;
    @BindView(R.id.c_Caliber_layout)
    TextViewDetailItemGroup  c_Caliber_layout;
    @BindView(R.id.c_CaliberTolerance_layout)
    TextViewDetailItemGroup  c_CaliberTolerance_layout;
    @BindView(R.id.c_Calipers_layout)
    TextViewDetailItemGroup  c_Calipers_layout;
    @BindView(R.id.c_CalipersTolerance_layout)
    TextViewDetailItemGroup  c_CalipersTolerance_layout;
    @BindView(R.id.c_CupWallThickness_layout)
    TextViewDetailItemGroup  c_CupWallThickness_layout;
    @BindView(R.id.c_Volume_layout)
    TextViewDetailItemGroup  c_Volume_layout;
    @BindView(R.id.c_Color_layout)
    TextViewDetailItemGroup  c_Color_layout;
    @BindView(R.id.c_Technology_layout)
    TextViewDetailItemGroup  c_Technology_layout;
    @BindView(R.id.c_CartonNo_layout)
    TextViewDetailItemGroup  c_CartonNo_layout;
    @BindView(R.id.c_CartonSpecs_layout)
    TextViewDetailItemGroup  c_CartonSpecs_layout;
    @BindView(R.id.c_PackingNum_layout)
    TextViewDetailItemGroup  c_PackingNum_layout;
    @BindView(R.id.c_SealingBox_layout)
    TextViewDetailItemGroup  c_SealingBox_layout;
    @BindView(R.id.c_Adhesive_layout)
    TextViewDetailItemGroup  c_Adhesive_layout;
    @BindView(R.id.c_ProductPackRequire_layout)
    TextViewDetailItemGroup  c_ProductPackRequire_layout;
    @BindView(R.id.c_Bagging_layout)
    TextViewDetailItemGroup  c_Bagging_layout;
    @BindView(R.id.c_LiningFilm_layout)
    TextViewDetailItemGroup c_LiningFilm_layout;
    @BindView(R.id.c_Certificate_layout)
    TextViewDetailItemGroup  c_Certificate_layout;
    @BindView(R.id.c_Other_layout)
    TextViewItemGroup c_Other_layout;
    @BindView(R.id.other_skill_two_layout)
    TextViewItemGroup other_skill_two_layout;
    /**
     * Part of the attachment row. It stays in its layout visibility state until initData finds a
     * non-empty attachment id.
     */
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;

    /**
     * Replaced in initView by the "id" extra. getUrl appends it to the request as the id query
     * parameter.
     */
    private String ID = "";
    /**
     * Taken from the "type" extra. Only the value "1" leads initView to read isSignature.
     */
    private String type = "";
    private String ApplyState = "";
    /**
     * Left as the empty string unless the screen was opened with type "1".
     */
    private String isSignature = "";
    /**
     * Filled in initView from the appuserid, insnodeid and workflowid extras. The inline comments
     * there give their meaning.
     */
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Shared result of the detail request. It is null until case 1 of onResponse succeeds, and
     * both initData and lookAttach return without doing anything while it is null.
     */
    private ProductStandard_CPApplyDetailBean cpApplyDetailBean = null;
    /**
     * Read from SPUtils once, when the fragment object is built. getUrl reuses this copy, so a
     * token stored after construction is not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        other_skill_one_layout.setItemOnClickListener(this);
        other_skill_two_layout.setItemOnClickListener(this);

        // getExtras is dereferenced for each read, so this screen expects to be started with an
        // extras bundle that carries at least "id" and "type".
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");//申请人的用户id
        insnodeid = intent.getExtras().getString("insnodeid");//流程表的id
        workflowid = intent.getExtras().getString("workflowid");//流程id
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Starts the only request this class sends. Its reply reaches onResponse with id 1.
        getData();

    }

    /**
     * Runs only after a successful detail reply. With a null bean it changes nothing. The photo is
     * set only for a non-null, non-empty path. The attachment row is only ever made visible here,
     * never hidden, so with an attachId of "" it keeps whatever visibility the layout gave it.
     */
    private void initData(){
        if (cpApplyDetailBean!=null){
            if (cpApplyDetailBean.getPicturePath() != null&&!cpApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(),cpApplyDetailBean.getPicturePath());
            }
            if (!cpApplyDetailBean.getAttachId().equals("")){
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }
            // The applicant's name is shown twice, in the header and in apply_people_layout.
            head_view_layout.setNameText(cpApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(cpApplyDetailBean.getDepartName());
            serial_number_layout.setRightText(cpApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(cpApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(cpApplyDetailBean.getEmplName());
            customerName_layout.setRightText(cpApplyDetailBean.getCustomerName());
            standardNo_layout.setRightText(cpApplyDetailBean.getStandardNo());
            productTypeName_layout.setRightText(cpApplyDetailBean.getProductTypeName());
            natureName_layout.setRightText(cpApplyDetailBean.getNatureName());
            execStandardName_layout.setRightText(cpApplyDetailBean.getExecStandardName());
            specs_layout.setRightText(cpApplyDetailBean.getSpecs());
            material_layout.setRightText(cpApplyDetailBean.getMaterial());
            b_Name_layout.setRightText(cpApplyDetailBean.getB_Name());
            b_Code_layout.setRightText(cpApplyDetailBean.getB_Code());
            b_Weight_layout.setRightText(cpApplyDetailBean.getB_Weight());
            b_WeightTolerance_layout.setRightText(cpApplyDetailBean.getB_WeightTolerance());
            b_Height_layout.setRightText(cpApplyDetailBean.getB_Height());
            b_HeightTolerance_layout.setRightText(cpApplyDetailBean.getB_HeightTolerance());
            b_Caliber_layout.setRightText(cpApplyDetailBean.getB_Caliber());
            b_CaliberTolerance_layout.setRightText(cpApplyDetailBean.getB_CaliberTolerance());
            b_Calipers_layout.setRightText(cpApplyDetailBean.getB_Calipers());
            b_CalipersTolerance_layout.setRightText(cpApplyDetailBean.getB_CalipersTolerance());
            b_CupWallThickness_layout.setRightText(cpApplyDetailBean.getB_CupWallThickness());
            b_OverflowVolume_layout.setRightText(cpApplyDetailBean.getB_OverflowVolume());
            b_CupOutside_layout.setRightText(cpApplyDetailBean.getB_CupOutside());
            b_IsCommName_layout.setRightText(cpApplyDetailBean.getB_IsCommName());
            b_Color_layout.setRightText(cpApplyDetailBean.getB_Color());
            b_Tolerance_layout.setRightText(cpApplyDetailBean.getB_Tolerance());
            b_SheetSpecs_layout.setRightText(cpApplyDetailBean.getB_SheetSpecs());
            b_Producemachine_layout.setRightText(cpApplyDetailBean.getB_Producemachine());
            b_MouldName_layout.setRightText(cpApplyDetailBean.getB_MouldName());
            b_CartonNo_layout.setRightText(cpApplyDetailBean.getB_CartonNo());
            b_CartonSpecs_layout.setRightText(cpApplyDetailBean.getB_CartonSpecs());
            b_PackingNum_layout.setRightText(cpApplyDetailBean.getB_PackingNum());
            b_SealingBox_layout.setRightText(cpApplyDetailBean.getB_SealingBox());
            b_Certificate_layout.setRightText(cpApplyDetailBean.getB_Certificate());
            b_Adhesive_layout.setRightText(cpApplyDetailBean.getB_Adhesive());
            b_SpecsTypeName_layout.setRightText(cpApplyDetailBean.getB_SpecsTypeName());
            b_SpecsExplain_layout.setRightText(cpApplyDetailBean.getB_SpecsExplain());
            // The value is concatenated after the label and goes into the title text. For example,
            // a B_Other of "none" shows as "其他：none".
            b_Other_layout.setTitleText("其他："+cpApplyDetailBean.getB_Other());
            c_Name_layout.setRightText(cpApplyDetailBean.getC_Name());
            c_Code_layout.setRightText(cpApplyDetailBean.getC_Code());
            c_Weight_layout.setRightText(cpApplyDetailBean.getC_Weight());
            c_WeightTolerance_layout.setRightText(cpApplyDetailBean.getC_WeightTolerance());
            c_Height_layout.setRightText(cpApplyDetailBean.getC_Height());
            c_HeightTolerance_layout.setRightText(cpApplyDetailBean.getC_HeightTolerance());
            c_Caliber_layout.setRightText(cpApplyDetailBean.getC_Caliber());
            c_CaliberTolerance_layout.setRightText(cpApplyDetailBean.getC_CaliberTolerance());
            c_Calipers_layout.setRightText(cpApplyDetailBean.getC_Calipers());
            c_CalipersTolerance_layout.setRightText(cpApplyDetailBean.getC_CalipersTolerance());
            c_CupWallThickness_layout.setRightText(cpApplyDetailBean.getC_CupWallThickness());
            c_Volume_layout.setRightText(cpApplyDetailBean.getC_Volume());
            c_Color_layout.setRightText(cpApplyDetailBean.getC_Color());
            c_Technology_layout.setRightText(cpApplyDetailBean.getC_Technology());
            c_CartonNo_layout.setRightText(cpApplyDetailBean.getC_CartonNo());
            c_CartonSpecs_layout.setRightText(cpApplyDetailBean.getC_CartonSpecs());
            c_PackingNum_layout.setRightText(cpApplyDetailBean.getC_PackingNum());
            c_SealingBox_layout.setRightText(cpApplyDetailBean.getC_SealingBox());
            c_Adhesive_layout.setRightText(cpApplyDetailBean.getC_Adhesive());
            c_ProductPackRequire_layout.setRightText(cpApplyDetailBean.getC_ProductPackRequire());
            c_Bagging_layout.setRightText(cpApplyDetailBean.getC_Bagging());
            c_LiningFilm_layout.setRightText(cpApplyDetailBean.getC_LiningFilm());
            c_Certificate_layout.setRightText(cpApplyDetailBean.getC_Certificate());
            // Same pattern as b_Other_layout, but with a longer label.
            c_Other_layout.setTitleText("其他要求："+cpApplyDetailBean.getC_Other());
        }
    }
    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above with a matching widget class, or binding
        // throws in initView.
        return R.layout.fragment_product_standard__c_p_apply_detail;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onItemClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.other_skill_one_layout:
                bundle.putInt("type",0);
                startActivity(BanChengPinRequestActivity.class,bundle);
                break;
            case R.id.other_skill_two_layout:
                bundle.putInt("type",1);
                startActivity(BanChengPinRequestActivity.class,bundle);
                break;
        }
    }
    //查看附件列表
    private void lookAttach(){
        // Does nothing until the detail reply has arrived. A tap before then is ignored.
        if (cpApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        // Passes the attachment id together with a fixed title label and the customer name as
        // content, so the list screen can show which record the attachments belong to.
        bundle.putString("attachId", cpApplyDetailBean.getAttachId());
        bundle.putString("title", "客户名称");
        bundle.putString("content", cpApplyDetailBean.getCustomerName());
        startActivity(LookAttachListActivity.class, bundle);
    }
    public void getData() {
        // If netHelper rejects the URL built from the current token and ID, no request is sent and
        // the screen stays empty.
        if (!netHelper.checkUrl(getUrl())) return;
        // The first argument is the request id that onResponse switches on. Here it is 1, matching
        // case 1 below.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    protected String getParameter() {
        // Returns null because everything the server needs travels in the URL query.
        return null;
    }
    protected String getUrl() {
        // For example, a token of "abc" and an ID of "42" give the detail endpoint followed by
        // "?token=abc&id=42".
        return HttpManager.getProductStandard_CPApplyDetail+"?token="+token+"&id="+ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id){
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    //初始化数据
                    cpApplyDetailBean=response.getJsonToEntityClass(ProductStandard_CPApplyDetailBean.class,response);
                    initData();
                }else if (response.getCode()==103){
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            // Unlike cases 3 and 4, a 200 here only shows the message and leaves the screen open.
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
            // On 200 this case finishes the host activity after showing the message, which differs
            // from case 2.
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
                    // isNotTwohundred runs for every non-200 code before the 103 check. This
                    // branch shows a fixed message rather than the server's and starts
                    // LoginActivity with an explicit Intent. Other codes do not finish the
                    // activity in this method.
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
