/*
 * Shows one offer application record as a column of read-only label/value rows filled from a
 * server response. initView binds the views first, then reads the record id and related values
 * from the host activity's Intent extras, then calls getData, which sends a request with tag 1 to
 * the URL built by getUrl. onResponse parses a code 200 reply into offerApplyDetailBean, and
 * initData copies each bean property into its row. Once the bean is loaded, tapping the attachment
 * text opens an attachment list for it. Code 103 closes every tracked activity and opens the login
 * screen; any other failure code on tag 1 closes the host activity. The token is read in the
 * constructor, so it is already set when getUrl runs.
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
import com.dalvoto.manage.model.bean.OA.doublebond.OfferApplyDetailBean;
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

/**
 * The views are bound as a fragment's content, but the Intent extras are read from whatever
 * activity hosts it, through getActivity().
 */
public class OfferApplyDetailActivity extends BaseFragment implements View.OnClickListener {

    // Views are bound by OfferApplyDetailActivity$$ViewBinder
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup productName_layout;
    TextViewDetailItemGroup cmaterialCode_layout;
    TextViewDetailItemGroup whiteCupName_layout;
    TextViewDetailItemGroup bmaterialCode_layout;
    TextViewDetailItemGroup orderNum_layout;
    TextViewDetailItemGroup gramWeight_layout;
    TextViewDetailItemGroup pc_Num_layout;
    TextViewDetailItemGroup pc_Workshop_layout;
    TextViewDetailItemGroup pc_MachineName_layout;
    TextViewDetailItemGroup pc_Name_layout;
    TextViewDetailItemGroup cx_Workshop_layout;
    TextViewDetailItemGroup cx_MachineName_layout;
    TextViewDetailItemGroup cx_MinuteCapacity_layout;
    TextViewDetailItemGroup gx_WorkSortName_layout;
    TextViewDetailItemGroup gx_MachineName_layout;
    TextViewDetailItemGroup gx_Label_layout;
    TextViewDetailItemGroup zs_Workshop_layout;
    TextViewDetailItemGroup zs_MachineName_layout;
    TextViewDetailItemGroup zs_MinuteCapacity_layout;
    TextViewDetailItemGroup zjcl_Sheet_layout;
    TextViewDetailItemGroup zjcl_FormingWorkSort_layout;
    TextViewDetailItemGroup zjcl_BackWorkSort_layout;
    TextViewDetailItemGroup zjcl_MoldedPlastic_layout;
    TextViewDetailItemGroup zjcl_Total_layout;
    TextViewDetailItemGroup jgf_Sheet_layout;
    TextViewDetailItemGroup jgf_FormingWorkSort_layout;
    TextViewDetailItemGroup jgf_BackWorkSort_layout;
    TextViewDetailItemGroup jgf_MoldedPlastic_layout;
    TextViewDetailItemGroup jgf_Total_layout;
    TextViewDetailItemGroup shl_Sheet_layout;
    TextViewDetailItemGroup shl_FormingWorkSort_layout;
    TextViewDetailItemGroup shl_BackWorkSort_layout;
    TextViewDetailItemGroup shl_MoldedPlastic_layout;
    TextViewDetailItemGroup shl_Total_layout;
    TextViewDetailItemGroup cbhj_Sheet_layout;
    TextViewDetailItemGroup cbhj_FormingWorkSort_layout;
    TextViewDetailItemGroup cbhj_BackWorkSort_layout;
    TextViewDetailItemGroup cbhj_MoldedPlastic_layout;
    TextViewDetailItemGroup cbhj_Total_layout;
    TextViewDetailItemGroup saleManageCost_layout;
    TextViewDetailItemGroup profit_layout;
    TextViewDetailItemGroup interestRate_layout;
    TextViewDetailItemGroup reportTaxPrice_layout;


    /**
     * The attachment container. initData only ever sets it to VISIBLE, when the record's attach id
     * is non-empty, so its hidden state before that comes from the layout.
     */
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;



    /**
     * Filled from Intent extras in initView. Of these, getUrl uses only ID. isSignature is read
     * only when type equals "1".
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
    /**
     * Stays null until a tag 1 response with code 200 is parsed. Both initData and lookAttach do
     * nothing while it is null, so a click before the load finishes is ignored.
     */
    private OfferApplyDetailBean offerApplyDetailBean = null;

    /**
     * Read once, at construction, from SPUtils under the key "token", with an empty default. A
     * token saved later is not seen by this instance, because getUrl reads only this field.
     */
    private String token = "";

    public OfferApplyDetailActivity() {
        token = SPUtils.getString("token", "");
    }

    /**
     * Only the attachment text is registered with this listener (in initView), so its id is the
     * only case handled. Clicks from any other view fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    /**
     * Binding must come first, because the next line sets a listener on a bound field that is null
     * until ButterKnife has run. getData is called last, so ID is already set when getUrl builds
     * the request address.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this, getRootView());
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getActivity().getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");

        // type is compared on the left of equals, so this line relies on the "type" extra being
        // present.
        if (type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }
        getData();
    }

    /**
     * Runs after a code 200 response for tag 1 has been parsed into offerApplyDetailBean. The head
     * picture is set only when its path is non-null and non-empty; otherwise the head image keeps
     * whatever the layout or an earlier call gave it. The employee name fills both the head view
     * and the applicant row. The remaining rows take one bean property each, in the same order as
     * the fields are declared.
     */
    private void initData() {
        if (offerApplyDetailBean != null) {
            if (offerApplyDetailBean.getPicturePath() != null && !offerApplyDetailBean.getPicturePath().equals("")) {
                head_view_layout.setHeadImageView(getActivity(), offerApplyDetailBean.getPicturePath());
            }
            // Only makes the row visible; nothing here hides it again, so a later record without
            // an attachment would leave it showing.
            if (!offerApplyDetailBean.getAttachId().equals("")) {
                plan_detail_attach_ll.setVisibility(View.VISIBLE);
            }


            head_view_layout.setNameText(offerApplyDetailBean.getEmplName());
            head_view_layout.setDeptText(offerApplyDetailBean.getDepartName());

            serial_number_layout.setRightText(offerApplyDetailBean.getSerialNum());
            apply_date_layout.setRightText(offerApplyDetailBean.getCreateTime());
            apply_people_layout.setRightText(offerApplyDetailBean.getEmplName());
            productName_layout.setRightText(offerApplyDetailBean.getProductName());
            cmaterialCode_layout.setRightText(offerApplyDetailBean.getCmaterialCode());
            whiteCupName_layout.setRightText(offerApplyDetailBean.getWhiteCupName());
            bmaterialCode_layout.setRightText(offerApplyDetailBean.getBmaterialCode());
            orderNum_layout.setRightText(offerApplyDetailBean.getOrderNum());
            gramWeight_layout.setRightText(offerApplyDetailBean.getGramWeight());
            pc_Num_layout.setRightText(offerApplyDetailBean.getPc_Num());
            pc_Workshop_layout.setRightText(offerApplyDetailBean.getPc_Workshop());
            pc_MachineName_layout.setRightText(offerApplyDetailBean.getPc_MachineName());
            pc_Name_layout.setRightText(offerApplyDetailBean.getPc_Name());
            cx_Workshop_layout.setRightText(offerApplyDetailBean.getCx_Workshop());
            cx_MachineName_layout.setRightText(offerApplyDetailBean.getCx_MachineName());
            cx_MinuteCapacity_layout.setRightText(offerApplyDetailBean.getCx_MinuteCapacity());
            gx_WorkSortName_layout.setRightText(offerApplyDetailBean.getGx_WorkSortName());
            gx_MachineName_layout.setRightText(offerApplyDetailBean.getGx_MachineName());
            gx_Label_layout.setRightText(offerApplyDetailBean.getGx_Label());
            zs_Workshop_layout.setRightText(offerApplyDetailBean.getZs_Workshop());
            zs_MachineName_layout.setRightText(offerApplyDetailBean.getZs_MachineName());
            zs_MinuteCapacity_layout.setRightText(offerApplyDetailBean.getZs_MinuteCapacity());
            zjcl_Sheet_layout.setRightText(offerApplyDetailBean.getZjcl_Sheet());
            zjcl_FormingWorkSort_layout.setRightText(offerApplyDetailBean.getZjcl_FormingWorkSort());
            zjcl_BackWorkSort_layout.setRightText(offerApplyDetailBean.getZjcl_BackWorkSort());
            zjcl_MoldedPlastic_layout.setRightText(offerApplyDetailBean.getZjcl_MoldedPlastic());
            zjcl_Total_layout.setRightText(offerApplyDetailBean.getZjcl_Total());
            jgf_Sheet_layout.setRightText(offerApplyDetailBean.getJgf_Sheet());
            jgf_FormingWorkSort_layout.setRightText(offerApplyDetailBean.getJgf_FormingWorkSort());
            jgf_BackWorkSort_layout.setRightText(offerApplyDetailBean.getJgf_BackWorkSort());
            jgf_MoldedPlastic_layout.setRightText(offerApplyDetailBean.getJgf_MoldedPlastic());
            jgf_Total_layout.setRightText(offerApplyDetailBean.getJgf_Total());
            shl_Sheet_layout.setRightText(offerApplyDetailBean.getShl_Sheet());
            shl_FormingWorkSort_layout.setRightText(offerApplyDetailBean.getShl_FormingWorkSort());
            shl_BackWorkSort_layout.setRightText(offerApplyDetailBean.getShl_BackWorkSort());
            shl_MoldedPlastic_layout.setRightText(offerApplyDetailBean.getShl_MoldedPlastic());
            shl_Total_layout.setRightText(offerApplyDetailBean.getShl_Total());
            cbhj_Sheet_layout.setRightText(offerApplyDetailBean.getCbhj_Sheet());
            cbhj_FormingWorkSort_layout.setRightText(offerApplyDetailBean.getCbhj_FormingWorkSort());
            cbhj_BackWorkSort_layout.setRightText(offerApplyDetailBean.getCbhj_BackWorkSort());
            cbhj_MoldedPlastic_layout.setRightText(offerApplyDetailBean.getCbhj_MoldedPlastic());
            cbhj_Total_layout.setRightText(offerApplyDetailBean.getCbhj_Total());
            saleManageCost_layout.setRightText(offerApplyDetailBean.getSaleManageCost());
            profit_layout.setRightText(offerApplyDetailBean.getProfit());
            interestRate_layout.setRightText(offerApplyDetailBean.getInterestRate());
            reportTaxPrice_layout.setLeftText(offerApplyDetailBean.getReportTaxPrice());



        }
    }

    /**
     * Passes the record's attach id, a fixed title string and the product name as Bundle extras to
     * LookAttachListActivity, using the base class's startActivity(Class, Bundle). It returns at
     * once while no record is loaded.
     */
    private void lookAttach() {
        if (offerApplyDetailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", offerApplyDetailBean.getAttachId());
        bundle.putString("title", "产品名称");
        bundle.putString("content", offerApplyDetailBean.getProductName());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Left empty; the one data fetch starts from initView instead.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offer_apply_detail;
    }

    /**
     * The request is skipped entirely when netHelper.checkUrl rejects the address. Otherwise it
     * goes out with tag 1, which onResponse routes to the case that fills the screen.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * No body parameters are sent. Everything the request needs travels in the query string built
     * by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Appends the token and the record id to the base address. For example, token "abc" and ID
     * "42" give the base followed by "?token=abc&id=42". Both values are inserted exactly as
     * stored.
     */
    protected String getUrl() {
        return HttpManager.getOfferApplyDetail + "?token=" + token + "&" + "id=" + ID;
    }


    /**
     * Calls the base handler first, then branches on the request tag. getData sends tag 1. Every
     * case treats code 200 as success and code 103 as a signal to return to login.
     */
    @Override
    protected void onResponse(BaseResponse response, int tag) {
        super.onResponse(response, tag);
        switch (tag) {
            case 1:// 获取数据
                // The reply is converted to OfferApplyDetailBean through getJsonToEntityClass
                // before initData runs. initData reads only the bean, not the raw data object.
                if (response.getCode() == 200) {
                    Object obj = response.getData();
                    offerApplyDetailBean = response.getJsonToEntityClass(OfferApplyDetailBean.class, response);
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
            // On success, tag 2 only shows the server message and keeps the screen open. Its
            // failure handling is the same as for tag 1.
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
            // Unlike tag 2, a successful tag 3 reply also finishes the host after showing the
            // message.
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
            // A non-200 reply first goes through the inherited isNotTwohundred. Only code 103 then
            // closes all activities and opens login through an explicit Intent, with a fixed
            // message. Other failure codes leave the host activity open.
            case 4:
                if (response.getCode()==200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }else {
                    isNotTwohundred(response);
                    if (response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent1);
                        getActivity().finish();
                    }
                }
                break;

        }
    }


}
