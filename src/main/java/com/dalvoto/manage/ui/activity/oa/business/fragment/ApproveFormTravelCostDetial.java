/*
 * Shows one travel expense reimbursement form in detail: a header, the totals, the reason and
 * remark, an optional deduction block and a list of per-trip cost rows. initView finds the views
 * and runs ButterKnife to fill the package-private fields. It then reads the form id, plus the
 * workflow extras on the approval path, from the host activity's intent, and calls getData. The
 * reply arrives in onResponse with id 1. That case parses the form into wF_Form_TravelCost, gives
 * its trip list to TargetListAdapter and calls initData to fill the views. A 103 code from the
 * server runs ActivityCollector.onDestroyAll and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_TravelCost;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_TravelCostDetail;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ApproveFormTravelCostDetial extends BaseFragment implements View.OnClickListener {

    private TextView perforinfo_title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private ImageView button_menu;
    /**
     * Form id taken from the intent extra "id". It starts empty, so calling getUrl before initView
     * would send an empty id.
     */
    private String ID = "";
    private String type = "";
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private WF_Form_TravelCost wF_Form_TravelCost = null;
    private Schedule schedule = null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;

    private ImageView head_iv;
    /**
     * Read once when the fragment is created. getUrl, getUrl1 and getUrl2 reuse this value, while
     * getUrl3 reads the stored token again.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Offset added to the adapter position so that the first trip row is numbered 1 rather than 0.
     */
    private int index = 1;
    private ImageView common_detail_one_iv, common_detail_two_iv;

    private TextView name_tv, name_tv_data,perfor_checkName_tv,perfor_sirnumber_tv_data,perfor_ApproveTime_tv_data;
    private TextView common_detail_one_tv, common_detail_one_left_tv, common_detail_two_left_tv,
            common_detail_two_tv, common_detail_muit_icon_title_tv, perfor_checkName_tv_data;
    private LinearLayout common_detail_one_ll, common_detail_two_ll, button_ll;
    private TextView AB_text_tv, AB_text_tv_date, AB_text_tv1, AB_text_tv_date1;
    private LinearLayout attach_ll;
    private TextView attach_tv;
    /**
     * scrollView and the five deduction fields below are filled by ButterKnife.bind in initView,
     * which is why the binder in this package can assign them. They stay null until that call.
     */
    ScrollView scrollView;

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    LinearLayout deduction_ll;
    TextView is_deduct_tv;
    TextView borrow_serial_num_tv;
    TextView deduct_price_tv;
    TextView not_deduct_price_tv;

    @Override
    public void onClick(View v) {
        // Only the attachment text view is registered with this listener in initView, so any other
        // id falls through to default.
        switch (v.getId()) {

            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve_formtravelcost_detial;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void initView() {
        // Must run before initData, which writes to the bound deduction views.
        ButterKnife.bind(this, getRootView());
        Intent intent = getActivity().getIntent();
        attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
        attach_tv.setOnClickListener(this);
        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);

        head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");

        perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
        perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = (TextView) viewHelper.getView(R.id.detail_two_left_tv);

        common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("差旅费用报销信息");
        common_detail_one_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_one_iv = (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage49);
        common_detail_two_iv = (ImageView) viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.midimage27);
        common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("总金额：");
        common_detail_two_tv = (TextView) viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("金额大写：");
        common_detail_one_left_tv = (TextView) viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = (TextView) viewHelper.getView(R.id.common_detail_two_left_tv);

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.taskChild);
        // the list sits inside the scroll view and does not scroll on its own
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // The purpose and remark rows reuse one included layout with the same child ids. Each
        // child is therefore looked up inside its own include rather than from the root view.
        AB_text_tv = (TextView) viewHelper.getView(R.id.purpose).findViewById(R.id.common_detail_muit_tv);
        AB_text_tv.setText("申请事由:");
        AB_text_tv_date = (TextView) viewHelper.getView(R.id.purpose).findViewById(R.id.common_detail_muit_tv_data);

        AB_text_tv1 = (TextView) viewHelper.getView(R.id.remark).findViewById(R.id.common_detail_muit_tv);
        AB_text_tv1.setText("备注:");
        AB_text_tv_date1 = (TextView) viewHelper.getView(R.id.remark).findViewById(R.id.common_detail_muit_tv_data);

        // On the approval path the intent carries the user, node and workflow ids that the URL
        // builders use. Otherwise only the id is read and the button bar is hidden.
        if (BaseApplication.isApproveFormTravelCostDetialPage) {
            ID = intent.getExtras().getString("id");
            type = intent.getExtras().getString("type");
            appuserid = intent.getExtras().getString("appuserid");
            insnodeid = intent.getExtras().getString("insnodeid");
            workflowid = intent.getExtras().getString("workflowid");
            // isSignature is read only when type is "1".
            if (type.equals("1")) {
                isSignature = intent.getExtras().getString("isSignature");
            }
        } else {
            button_ll.setVisibility(View.GONE);
            ID = intent.getExtras().getString("id");
        }
        // Loading starts once the views and the id are ready.
        getData();
    }

    /**
     * Copies the loaded form into the views. It does nothing until onResponse has stored a form,
     * and onResponse calls it after each successful load.
     */
    public void initData() {
        if (wF_Form_TravelCost != null) {
            // The attachment row is made visible only when the form has a non-empty attachment id;
            // this method never hides it.
            if (!wF_Form_TravelCost.getAttachId().equals("")) {
                attach_ll.setVisibility(View.VISIBLE);
            }
            perfor_sirnumber_tv_data.setText(wF_Form_TravelCost.getSerialNum());
            perfor_ApproveTime_tv_data.setText(wF_Form_TravelCost.getCreateTime());
            name_tv_data.setText(wF_Form_TravelCost.getEmplName());
            perfor_checkName_tv_data.setText(wF_Form_TravelCost.getDeptName());
            common_detail_one_left_tv.setText(wF_Form_TravelCost.getTotalPrice());
            common_detail_two_left_tv.setText(wF_Form_TravelCost.getAmountOfCapital());
            UIUtils.setTextIndent(getContext(),AB_text_tv_date, wF_Form_TravelCost.getReason());
            UIUtils.setTextIndent(getContext(),AB_text_tv_date1, wF_Form_TravelCost.getRemark());
            // The avatar is loaded into head_iv as a circle only for a non-empty picture path.
            // Otherwise head_iv keeps the image the layout gives it.
            if (wF_Form_TravelCost.getPictruePath() != null && !wF_Form_TravelCost.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(getContext(), wF_Form_TravelCost.getPictruePath(), head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }

            // The deduction block appears only when isDeduct is "1", so inside this branch the
            // yes/no text is always 是. The amount not deducted comes from getExpenseAccount.
            if(wF_Form_TravelCost.getIsDeduct().equals("1")){
                deduction_ll.setVisibility(View.VISIBLE);
                is_deduct_tv.setText(wF_Form_TravelCost.getIsDeduct().equals("1")?"是":"否");
                borrow_serial_num_tv.setText(wF_Form_TravelCost.getBorrowSerialNum());
                deduct_price_tv.setText(wF_Form_TravelCost.getDeductPrice());
                not_deduct_price_tv.setText(wF_Form_TravelCost.getExpenseAccount());
            }
        }
    }

    /**
     * Returns null until the first successful load.
     */
    public WF_Form_TravelCost getDataInfo() {
        return wF_Form_TravelCost;
    }

    /**
     * Depends on the form being loaded, because it reads attachId and reason from
     * wF_Form_TravelCost. The target activity receives the attachment id, a fixed title and the
     * reason as content.
     */
    private void lookAttach() {
        Bundle bundle = new Bundle();
        bundle.putString("attachId", wF_Form_TravelCost.getAttachId());
        bundle.putString("title","差旅费用报销申请事由");
        bundle.putString("content",wF_Form_TravelCost.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    public void getData() {
        // If netHelper.checkUrl rejects the URL, no request is sent and the views stay empty.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1 routes the reply to the first case of onResponse. getParameter supplies
        // nothing, so all inputs travel in the URL.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Token and id are joined without encoding. For token abc and id 42 the query becomes
     * ?token=abc&id=42.
     */
    protected String getUrl() {
        return HttpManager.getFormTravelCostDetailByID + "?token=" + token + "&id=" + ID;
    }

    /**
     * getUrl1 and getUrl2 use workflowid, which is set only on the approval path and stays empty
     * elsewhere.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Reads the token again from SPUtils instead of using the field, and keys the request by the
     * form id.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles each response before the per-id cases below.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    wF_Form_TravelCost = response.getDataBean(WF_Form_TravelCost.class);

                    // The trip list goes straight to the adapter, which renders one row per entry.
                    // initData then fills the header views.
                    mAdapter.setNewData(wF_Form_TravelCost.getTripChildList());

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
            // Case 2 keeps the screen open on success, while cases 3 and 4 close it. Cases 2 and 3
            // handle failures the same way as case 1.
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
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    // Case 4 hands failures to isNotTwohundred first. Only code 103 then forces a
                    // new login with a fixed message; other codes leave the screen open.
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
        }
    }

    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    /**
     * Binds each trip entry into one item view. Money fields get a 元 suffix and the day count a 天
     * suffix. The capital-letter amounts, the vehicle name and the attachment count are shown as
     * given.
     */
    public class TargetListAdapter extends BaseQuickAdapter<WF_Form_TravelCostDetail, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_approve_travelcost_detial);
        }

        @Override
        protected void convert(AutoBaseViewHolder holder, WF_Form_TravelCostDetail item) {
            TextView remark_tv = holder.getView(R.id.common_detail_remark_tv);
            holder.setTextColor(R.id.common_detail_muit_icon_title_tv, getResources().getColor(R.color.blue_main_color));
            // The row number is index plus the layout position, so positions 0 and 2 are labelled
            // 明细1 and 明细3.
            holder.setText(R.id.common_detail_muit_icon_title_tv, "差旅费用报销明细" + (index + Integer.valueOf(holder.getLayoutPosition())) + ":")
                    .setText(R.id.common_detail_one_left_tv, item.getStartAddr())
                    .setText(R.id.common_detail_two_left_tv, item.getEndAddr())
                    .setText(R.id.common_detail_three_left_tv, item.getStartTime())
                    .setText(R.id.common_detail_four_left_tv, item.getEndTime())
                    .setText(R.id.common_detail_five_left_tv, item.getTravelDays() + " 天")
                    .setText(R.id.common_detail_room_left_tv, item.getStayPrice() + " 元")
                    .setText(R.id.common_detail_tool_left_tv, item.getVehicleName())
                    .setText(R.id.common_detail_toolMoney_left_tv, item.getTrafficPrice() + " 元")
                    .setText(R.id.common_detail_six_left_tv, item.getTotalPrice() + " 元")
                    .setText(R.id.common_detail_deduction_capital_tv, item.getDedAmountOfCapital())

                    .setText(R.id.common_detail_subsidy_tv, item.getSubsidyPrice() + " 元")
                    .setText(R.id.common_detail_other_tv, item.getOtherPrice() + " 元")
                    .setText(R.id.common_detail_seven_left_tv, item.getDedPrice() + " 元")
                    .setText(R.id.common_detail_subtotal_capital_tv, item.getAmountOfCapital())

                    .setText(R.id.common_detail_annex_tv, item.getAttachNum());
            // The remark uses the same indent helper as the form's reason and remark rows.
            UIUtils.setTextIndent(getContext(),remark_tv, item.getRemark());
        }
    }
}
