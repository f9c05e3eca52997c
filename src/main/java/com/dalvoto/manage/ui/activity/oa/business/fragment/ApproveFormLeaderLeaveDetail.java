/*
 * Shows a submitted leave request's detail inside its host activity, with an optional
 * leave-cancellation section and links to attachments. initView binds the views and reads the
 * request id and workflow values from the host activity's intent extras. It then calls getData,
 * which sends request id 1 to the detail URL built from the stored token and that id. onResponse
 * handles id 1 by parsing a WorkFlowApproveLeave and passing it to initData, which fills the rows.
 * The click handlers read that same parsed object, so they rely on the detail having loaded first;
 * code 103 sends the user back to login.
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

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.LeaveCancelDetailActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

/**
 * description: 领导写的请假审批表单详情
 */

public class ApproveFormLeaderLeaveDetail extends BaseFragment implements
    View.OnClickListener,TextViewDetailItemGroup.ItemOnClickListener {

    /**
     * Read from the "id" extra in initView and placed in the detail URL (getUrl) and the delete
     * URL (getUrl3).
     */
    private String ID = "";
    /**
     * Compared against "1" to decide whether the "isSignature" extra is read.
     */
    private String type = "";




    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    /**
     * Sent as insworkflowID by getUrl1 and getUrl2.
     */
    private String workflowid = "";

    private ImageView head_iv;
    private TextView  name_tv;
    private TextView  perfor_perNum_tv;
    private TextView  perfor_perNum_tv_data;
    private TextView  perfor_typeName_tv;
    private TextView  perfor_typeName_tv_data;
    private TextView  perfor_tempName_tv;
    private TextView  perfor_tempName_tv_data;
    private TextView  name_tv_data;
    private TextView  perfor_checkName_tv;
    private TextView  perfor_checkName_tv_data;
    private TextView  perfor_sendName_tv;
    private TextView  perfor_sendName_tv_data;
    private TextView  perfor_isSelf_tv;
    private TextView  perfor_isSelf_tv_data;
    private TextView  perfor_aim_tv;
    private TextView  perfor_aim_tv_data;
    private TextView  perfor_startTime_tv;
    private TextView  perfor_sirnumber_tv_data;
    private TextView  perfor_ApproveTime_tv_data;
    private TextView  perfor_text_tv;
    private TextView  perfor_text_data_tv;
    private TextView  perfor_endTime_tv;
    private TextView  perforinfo_title_tv;


    private ImageView  eval_iv;
    private TextView   eval_tv;
    private TextView   eval_data_tv;
    private LinearLayout   eval_ll;
    private ImageView  isself_iv;
    private TextView   isself_eval_tv;
    private TextView   isself_eval_data_tv;
    private LinearLayout   isself_eval_ll;
    private ImageView  rate_iv;

    private LinearLayout left_bar_ll;
    private TextView     right_tv;
    private LinearLayout right_bar_ll;
    private Button       work_plan_feedback_btn;
    private Button       work_look_evaluate_btn;

    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    private Schedule    schedule    = null;
    /**
     * Stays null until request 1 returns code 200. initData skips all work while it is null, and
     * lookAttach and onItemClick read its fields.
     */
    private WorkFlowApproveLeave workFlowApproveLeave = null;

    private LinearLayout three_list_ll;

    /**
     * Read once, when the fragment object is constructed, and then reused by getUrl, getUrl1 and
     * getUrl2.
     */
    private String token = SPUtils.getString("token", "");
    private int    index = 0;
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private ImageView   button_menu;
    private LinearLayout button_ll;


    private LinearLayout attach_ll;
    private TextView attach_tv;

    private LinearLayout common_detail_one_ll;
    private LinearLayout common_detail_two_ll;
    private LinearLayout common_detail_three_ll;
    private LinearLayout common_detail_four_ll;

    private ImageView common_detail_one_iv;
    private ImageView common_detail_two_iv;
    private ImageView common_detail_three_iv;
    private ImageView common_detail_four_iv;
    private ImageView common_detail_five_iv;

    private TextView common_detail_one_tv;
    private TextView common_detail_two_tv;
    private TextView common_detail_three_tv;
    private TextView common_detail_four_tv;

    private TextView common_detail_one_left_tv;
    private TextView common_detail_two_left_tv;
    private TextView common_detail_three_left_tv;
    private TextView common_detail_four_left_tv;

    private TextView AB_text_tv;
    private TextView AB_text_tv_date;
    private TextView common_detail_muit_icon_title_tv;

    private LinearLayout head_two_ll;
    private LinearLayout leave_cancel_ll;
    private LinearLayout head_five_double_ll;
    private LinearLayout head_four_double_ll;
    private TextViewDetailItemGroup leave_cancel_type_layout;
    private TextViewDetailItemGroup leave_cancel_serial_layout;
    private TextViewDetailItemGroup leave_days_layout;
    private TextViewDetailItemGroup leave_cancel_days_layout;

    /**
     * Views are looked up and labelled before getData is called at the end, because the response
     * handler writes into these views through initData.
     */
    @Override protected void initView() {

        ButterKnife.bind(this, getRootView());

        attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
        attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);

        leave_cancel_ll = viewHelper.getView(R.id.leave_cancel_ll);
        leave_cancel_type_layout = viewHelper.getView(R.id.leave_cancel_type_layout);
        leave_cancel_serial_layout = viewHelper.getView(R.id.leave_cancel_serial_layout);
        leave_days_layout = viewHelper.getView(R.id.leave_days_layout);
        leave_cancel_days_layout = viewHelper.getView(R.id.leave_cancel_days_layout);
        // This row is a TextViewDetailItemGroup, so its taps arrive in onItemClick rather than
        // onClick.
        leave_cancel_serial_layout.setItemOnClickListener(this);

        attach_tv.setOnClickListener(this);

        // All values come from the host activity's intent extras, not from fragment arguments.
        ID = getActivity().getIntent().getExtras().getString("id");
        type = getActivity().getIntent().getExtras().getString("type");
        appuserid = getActivity().getIntent().getExtras().getString("appuserid");
        insnodeid = getActivity().getIntent().getExtras().getString("insnodeid");
        workflowid = getActivity().getIntent().getExtras().getString("workflowid");
        // For any type other than "1", isSignature keeps its initial value of "".
        if (type.equals("1")) {
            isSignature = getActivity().getIntent().getExtras().getString("isSignature");
        }


        head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
        name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
        name_tv.setText("");
        name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
        perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
        perfor_checkName_tv.setText("");
        perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);



        // The serial number and creation time are written into these two views by initData.
        perfor_sirnumber_tv_data = viewHelper.getView(R.id.detail_one_left_tv);
        perfor_ApproveTime_tv_data = viewHelper.getView(R.id.detail_two_left_tv);

        common_detail_muit_icon_title_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
        common_detail_muit_icon_title_tv.setText("请假信息:");

        // The four rows are forced visible here. initData later fills them with leave type, start
        // time, end time and day count, in that order.
        common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
        common_detail_one_ll.setVisibility(View.VISIBLE);
        common_detail_two_ll = viewHelper.getView(R.id.common_detail_two_ll);
        common_detail_two_ll.setVisibility(View.VISIBLE);
        common_detail_three_ll = viewHelper.getView(R.id.common_detail_three_ll);
        common_detail_three_ll.setVisibility(View.VISIBLE);
        common_detail_four_ll = viewHelper.getView(R.id.common_detail_four_ll);
        common_detail_four_ll.setVisibility(View.VISIBLE);


        common_detail_one_iv = viewHelper.getView(R.id.common_detail_one_iv);
        common_detail_one_iv.setImageResource(R.mipmap.midimage31);
        common_detail_two_iv = viewHelper.getView(R.id.common_detail_two_iv);
        common_detail_two_iv.setImageResource(R.mipmap.start_time_icon);
        common_detail_three_iv = viewHelper.getView(R.id.common_detail_three_iv);
        common_detail_three_iv.setImageResource(R.mipmap.end_time_icon);
        common_detail_four_iv = viewHelper.getView(R.id.common_detail_four_iv);
        common_detail_four_iv.setImageResource(R.mipmap.time_icon);


        common_detail_one_tv = viewHelper.getView(R.id.common_detail_one_tv);
        common_detail_one_tv.setText("请假类型：");
        common_detail_two_tv = viewHelper.getView(R.id.common_detail_two_tv);
        common_detail_two_tv.setText("开始时间：");
        common_detail_three_tv = viewHelper.getView(R.id.common_detail_three_tv);
        common_detail_three_tv.setText("结束时间：");
        common_detail_four_tv = viewHelper.getView(R.id.common_detail_four_tv);
        common_detail_four_tv.setText("请假天数：");

        common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);
        common_detail_two_left_tv = viewHelper.getView(R.id.common_detail_two_left_tv);
        common_detail_three_left_tv = viewHelper.getView(R.id.common_detail_three_left_tv);
        common_detail_four_left_tv = viewHelper.getView(R.id.common_detail_four_left_tv);


        // The label is looked up inside reason_ll and not from the root, so it resolves to that
        // container's common_detail_muit_tv.
        View view = viewHelper.getView(R.id.reason_ll);
        AB_text_tv = view.findViewById(R.id.common_detail_muit_tv);
        AB_text_tv.setText("请假原因:");

        // This view receives the reason text, indented through UIUtils.setTextIndent in initData.
        AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);


        getData();
    }

    /**
     * Copies fields of the parsed response into the views. It is called only from onResponse case
     * 1, after a successful detail request.
     */
    public void initData() {

        if (workFlowApproveLeave != null) {

            // The attachment row is made visible only when the attach id is non-empty. Otherwise
            // its visibility is left as the layout defines it.
            if (!workFlowApproveLeave.getAttachId().equals("")) {
                attach_ll.setVisibility(View.VISIBLE);
            }
            perfor_sirnumber_tv_data.setText(workFlowApproveLeave.getSerialNum());
            perfor_ApproveTime_tv_data.setText(workFlowApproveLeave.getCreateTime());
            name_tv_data.setText(workFlowApproveLeave.getEmplName());
            perfor_checkName_tv_data.setText(workFlowApproveLeave.getDeptName());
            common_detail_one_left_tv.setText(workFlowApproveLeave.getHolidayRuleName());
            common_detail_two_left_tv.setText(workFlowApproveLeave.getStartTime());
            common_detail_three_left_tv.setText(workFlowApproveLeave.getEndTime());
            // The day unit is appended to the raw length, so a length of "1.5" is shown as "1.5天".
            common_detail_four_left_tv.setText(workFlowApproveLeave.getLeaveTimeLen()+"天");
            UIUtils.setTextIndent(getActivity(), AB_text_tv_date, workFlowApproveLeave.getReason());

            // The avatar is loaded only for a non-null, non-empty path. head_img_icon serves both
            // as the placeholder and as the error image.
            if (workFlowApproveLeave.getPictruePath() != null
                && !workFlowApproveLeave.getPictruePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(),
                    (workFlowApproveLeave.getPictruePath()), head_iv, R.mipmap.head_img_icon,
                    R.mipmap.head_img_icon);
            }


            // 销假时显示销假信息
            if (workFlowApproveLeave.getIsCancelLeave().equals("1")) {
                // The cancellation section is opened only when getIsCancelLeave() equals "1". It
                // shows the original day count next to the cancelled day count.
                leave_cancel_ll.setVisibility(View.VISIBLE);
                leave_cancel_type_layout.setRightText(workFlowApproveLeave.getIsCancelLeaveText());
                leave_cancel_serial_layout.setRightText(workFlowApproveLeave.getLeaveCancelSerialNum());
                // The serial number is coloured blue. Tapping it opens the cancellation detail
                // through onItemClick.
                leave_cancel_serial_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));
                leave_days_layout.setRightText(workFlowApproveLeave.getOriginalLeaveTimeLen());
                leave_cancel_days_layout.setRightText(workFlowApproveLeave.getCancelLeaveTimeLen());
            }

        }

    }

    /**
     * Left empty because loading is already started from initView through getData.
     */
    @Override public void lazyLoad() {

    }

    /**
     * Only the attachment text is handled here. Clicks from any other view fall through the switch
     * and do nothing.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    /**
     * Opens LeaveCancelDetailActivity for the linked cancellation. It passes type "3", the
     * cancellation apply id and an empty workflowid.
     */
    @Override
    public void onItemClick(View v) {
        switch (v.getId()){
            case R.id.leave_cancel_serial_layout:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "3");
                bundle1.putString("id", workFlowApproveLeave.getLeaveCancelApplyID());
                bundle1.putString("workflowid", "");
                startActivity(LeaveCancelDetailActivity.class, bundle1);
                break;
        }
    }

    /**
     * Passes the attachment id, a fixed title and the leave reason to the attachment list screen.
     */
    private void lookAttach(){
        Bundle bundle = new Bundle();
        bundle.putString("attachId", workFlowApproveLeave.getAttachId());
        bundle.putString("title", "请假原因");
        bundle.putString("content", workFlowApproveLeave.getReason());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Sends the request only when netHelper.checkUrl accepts the URL. The request id 1 routes the
     * reply to case 1 of onResponse.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        } else {
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_approve_form_leader_leave_detail;
    }

    /**
     * Returns null, so the detail request carries all of its inputs in the URL query string.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * For example, token "abc" and ID "42" give getFormLeaderLeaveDetailByID + "?token=abc&id=42".
     * Both values are concatenated as they are, without encoding.
     */
    protected String getUrl() {
        return HttpManager.getFormLeaderLeaveDetailByID + "?token=" + token + "&id=" + ID;
    }

    /**
     * Builds the superViseAdd URL, keyed by the workflow instance id and not by the form id.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd
            + "?token="
            + token
            + "&insworkflowID="
            + workflowid;
    }

    /**
     * Builds the Revocation URL with the same token and insworkflowID pair as getUrl1.
     */
    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Reads the token again into a local variable that shadows the field. The delete URL therefore
     * uses the currently stored token rather than the one captured at construction, and it is
     * keyed by the form id as applyFormID.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    /**
     * Calls super first, then branches on the request id given when the request was sent. Only id
     * 1 is sent from this fragment's shown code.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response,id);
        switch (id) {
            case 1: //获取详情
                // On code 200 the data is parsed into the bean and the views are filled.
                if (response.getCode() == 200) {
                    workFlowApproveLeave = response.getDataBean(WorkFlowApproveLeave.class);
                    initData();
                } else {
                    // Code 103 clears every activity through ActivityCollector, opens the login
                    // screen and finishes the host.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    } else {
                        // Any other failure shows the server message and closes the screen,
                        // because there is no detail to display.
                        UIUtils.showToast(response.getDes());
                        getActivity().finish();
                    }
                }
                break;
            // On success this case only shows a toast and keeps the screen open, unlike cases 3
            // and 4, which finish on success.
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        getActivity().finish();
                    }
                }
                break;
            // The same handling as case 2, except that a successful reply also closes the host
            // activity.
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        getActivity().finish();
                    }
                }
                break;
            // On failure this case first calls isNotTwohundred. Then, for 103 only, it shows a
            // fixed expiry message and opens login through an explicit Intent. Other failure codes
            // do not finish the activity here.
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
        }
    }
}
