/*
 * Shows the detail of one leave application. initView binds views, reads ids from the host
 * activity's intent and labels the fixed rows. It then calls getData, which requests the detail
 * with key 1. onResponse turns a successful key 1 reply into workFlowApproveLeave and calls
 * initData, which fills the prepared views. The views must therefore exist before the reply
 * arrives. The intent ids and the token are the shared state from which every request URL is
 * built, and tapping the attachment text opens the attachment list with the same bean's data.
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
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

/**
 * 请假申请单详情
 */
public class ApproveFormLeaveDetial extends BaseFragment implements View.OnClickListener {

	private ImageView	head_iv, isself_iv, eval_iv, rate_iv;
	private TextView	name_tv, name_tv_data, AB_text_tv, perfor_checkName_tv, perfor_checkName_tv_data;
	LinearLayout		leaveEmplName_ll, leaveDepartName_ll;
	TextView			leaveEmplName_tv, leaveDepartName_tv;
	private TextView	title_tv, right_tv, perfor_tempName_tv, perfor_typeName_tv, perfor_perNum_tv, perfor_tempName_tv_data, perfor_typeName_tv_data, perfor_perNum_tv_data, perfor_startTime_tv, perfor_endTime_tv, perfor_aim_tv,
			perfor_aim_tv_data, perfor_sendName_tv, perfor_isSelf_tv, perfor_sendName_tv_data, perfor_isSelf_tv_data, eval_tv, isself_eval_tv, perfor_text_tv, perforinfo_title_tv, eval_data_tv,
			AB_text_tv_date, perfor_text_data_tv, isself_eval_data_tv, perfor_sirnumber_tv_data, perfor_ApproveTime_tv_data;
	private Button		work_plan_feedback_btn, work_look_evaluate_btn;
	/**
	 * Comes from the intent extra "id" and is used by getUrl and getUrl3; if the extra is missing
	 * it becomes null and concatenates as "null".
	 */
	private String		ID				= "";
	private String		type			= "";
	private String		ApplyState		= "";
	/**
	 * workflowid feeds getUrl1 and getUrl2, which build URLs with the insworkflowID parameter.
	 */
	private String		isSignature		= "", appuserid = "", insnodeid = "", workflowid = "";
	private PerforCheckInfoWaitList	perforCheckInfoWaitList	= null;
	private Schedule	schedule		= null;
	/**
	 * Stays null until a key 1 reply with code 200 arrives; initData does nothing while it is
	 * null.
	 */
	private WorkFlowApproveLeave	workFlowApproveLeave = null;
	/**
	 * Read once when the fragment object is constructed; getUrl, getUrl1 and getUrl2 use this
	 * copy, while getUrl3 reads the preference again.
	 */
	private String		token			= SPUtils.getString("token", "");
	private int			index			= 0;
	private PopupWindow	popupWindow		= null;
	private UsualDialogger dialog2=null;
	private ImageView	button_menu;
	private LinearLayout attach_ll,button_ll,eval_ll,head_five_double_ll,head_four_double_ll,head_two_ll,isself_eval_ll,left_bar_ll,right_bar_ll,three_list_ll;
	private TextView attach_tv;
	/**
	 * Set by the generated binder during ButterKnife.bind and nulled again by its unbind.
	 */
	@BindView(R.id.leave_cancel_layout)
	LinearLayout leave_cancel_layout;
	@BindView(R.id.leave_cancel_type_layout)
	TextViewDetailItemGroup leave_cancel_type_layout;
	@BindView(R.id.leave_cancel_serial_layout)
	TextViewDetailItemGroup leave_cancel_serial_layout;
	@BindView(R.id.leave_days_layout)
	TextViewDetailItemGroup leave_days_layout;
	@BindView(R.id.leave_cancel_days_layout)
	TextViewDetailItemGroup leave_cancel_days_layout;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_formleave_detail;
	}
	
	private TextView common_detail_muit_icon_title_tv,common_detail_one_left_tv,common_detail_two_left_tv,common_detail_three_left_tv,common_detail_four_left_tv;
	private ImageView common_detail_one_iv,common_detail_two_iv,common_detail_three_iv, common_detail_four_iv,common_detail_five_iv;
	private LinearLayout common_detail_one_ll,common_detail_two_ll,common_detail_three_ll, common_detail_four_ll;
	private TextView common_detail_one_tv,common_detail_two_tv,common_detail_three_tv, common_detail_four_tv;
	@Override
	protected void initView() {
		// Must run before initData, since the binder is what sets leave_cancel_layout and the
		// leaveEmplName/leaveDepartName fields used there.
		ButterKnife.bind(this,getRootView());
		// The extras belong to the hosting activity's intent, so every fragment in that activity
		// sees the same ids.
		Intent intent = getActivity().getIntent();
		ID = intent.getStringExtra("id");
		type = intent.getStringExtra("type");
		appuserid = intent.getStringExtra("appuserid");
		insnodeid = intent.getStringExtra("insnodeid");
		workflowid = intent.getStringExtra("workflowid");
		
		head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
		name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
		name_tv.setText("");
		attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
		attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);
		attach_tv.setOnClickListener(this);
		name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
		perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
		perfor_checkName_tv.setText("");
		perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
		perfor_sirnumber_tv_data = viewHelper.getView(R.id.detail_one_left_tv);
		perfor_ApproveTime_tv_data = viewHelper.getView(R.id.detail_two_left_tv);
		
		common_detail_muit_icon_title_tv = (TextView)viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
		common_detail_muit_icon_title_tv.setText("请假信息:");
		
		// All four info rows are forced visible so leave type, start, end and duration always have
		// a place to show.
		common_detail_one_ll = ((LinearLayout) viewHelper.getView(R.id.common_detail_one_ll));
		common_detail_one_ll.setVisibility(View.VISIBLE);
		common_detail_two_ll = ((LinearLayout) viewHelper.getView(R.id.common_detail_two_ll));
		common_detail_two_ll.setVisibility(View.VISIBLE);
		common_detail_three_ll = ((LinearLayout) viewHelper.getView(R.id.common_detail_three_ll));
		common_detail_three_ll.setVisibility(View.VISIBLE);
		common_detail_four_ll = ((LinearLayout) viewHelper.getView(R.id.common_detail_four_ll));
		common_detail_four_ll.setVisibility(View.VISIBLE);

		common_detail_one_iv = (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
		common_detail_one_iv.setImageResource(R.mipmap.midimage31);
		common_detail_two_iv = (ImageView) viewHelper.getView(R.id.common_detail_two_iv);
		common_detail_two_iv.setImageResource(R.mipmap.start_time_icon);
		common_detail_three_iv = (ImageView) viewHelper.getView(R.id.common_detail_three_iv);
		common_detail_three_iv.setImageResource(R.mipmap.end_time_icon);
		common_detail_four_iv = (ImageView) viewHelper.getView(R.id.common_detail_four_iv);
		common_detail_four_iv.setImageResource(R.mipmap.time_icon);
		
		common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);
		common_detail_one_tv.setText("请假类型：");
		common_detail_two_tv = (TextView) viewHelper.getView(R.id.common_detail_two_tv);
		common_detail_two_tv.setText("开始时间：");
		common_detail_three_tv = (TextView) viewHelper.getView(R.id.common_detail_three_tv);
		common_detail_three_tv.setText("结束时间：");
		common_detail_four_tv = (TextView) viewHelper.getView(R.id.common_detail_four_tv);
		common_detail_four_tv.setText("请假天数：");
			
		common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);
		common_detail_two_left_tv = viewHelper.getView(R.id.common_detail_two_left_tv);
		common_detail_three_left_tv = viewHelper.getView(R.id.common_detail_three_left_tv);
		common_detail_four_left_tv = viewHelper.getView(R.id.common_detail_four_left_tv);
		
		// The lookup is confined to reason_ll's subtree, so the label found is the one inside that
		// container.
		AB_text_tv = (TextView) viewHelper.getView(R.id.reason_ll).findViewById(R.id.common_detail_muit_tv);
		AB_text_tv.setText("请假原因:");
		AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);
		// Called last because the reply handler writes into the views assigned above.
		getData();

	}

	public void initData() {
		if (workFlowApproveLeave != null) {
			// Operation type "0" gets one page title. Any other value gets the other title and
			// also reveals the employee and department rows filled from the bean.
			if(workFlowApproveLeave.getLeaveOperatType().equals("0")) {
				((BusinessDetails) getActivity()).receiveDataFragment("员工请假申请详情");
			}else{
				((BusinessDetails) getActivity()).receiveDataFragment("代假申请详情");
				leaveEmplName_ll.setVisibility(View.VISIBLE);
				leaveEmplName_tv.setText(workFlowApproveLeave.getLeaveEmplName());
				leaveDepartName_ll.setVisibility(View.VISIBLE);
				leaveDepartName_tv.setText(workFlowApproveLeave.getLeaveDepartName());
			}
			// The attachment row is shown only when there is an attachment id; otherwise it keeps
			// its layout visibility.
			if(!workFlowApproveLeave.getAttachId().equals("")){
				attach_ll.setVisibility(View.VISIBLE);
			}
			perfor_sirnumber_tv_data.setText(workFlowApproveLeave.getSerialNum());
			perfor_ApproveTime_tv_data.setText(workFlowApproveLeave.getCreateTime());
			name_tv_data.setText(workFlowApproveLeave.getEmplName());
			perfor_checkName_tv_data.setText(workFlowApproveLeave.getDeptName());
			common_detail_one_left_tv.setText(workFlowApproveLeave.getHolidayRuleName());
			common_detail_two_left_tv.setText(workFlowApproveLeave.getStartTime());
			common_detail_three_left_tv.setText(workFlowApproveLeave.getEndTime());
			// The day suffix is appended to the raw value, e.g. a length of "2" displays as "2天".
			common_detail_four_left_tv.setText(workFlowApproveLeave.getLeaveTimeLen()+"天");

			UIUtils.setTextIndent(getActivity(), AB_text_tv_date, workFlowApproveLeave.getReason());
			// The avatar is loaded only for a non-null, non-empty path, with head_img_icon as both
			// placeholder and error image; otherwise head_iv keeps what the layout gives it.
			if (workFlowApproveLeave.getPictruePath() != null&&!workFlowApproveLeave.getPictruePath().equals("")) {
				GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), workFlowApproveLeave.getPictruePath()
						, head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
			}
			// The cancellation block appears only when the flag is exactly "1". It shows cancel
			// type, the cancel serial number in the blue main colour, and original and cancelled
			// day counts.
			if(workFlowApproveLeave.getIsCancelLeave().equals("1")) {
				leave_cancel_layout.setVisibility(View.VISIBLE);
				leave_cancel_type_layout.setRightText(workFlowApproveLeave.getIsCancelLeaveText());
				leave_cancel_serial_layout.setRightText(workFlowApproveLeave.getLeaveCancelSerialNum());
				leave_cancel_serial_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));
				leave_days_layout.setRightText(workFlowApproveLeave.getOriginalLeaveTimeLen());
				leave_cancel_days_layout.setRightText(workFlowApproveLeave.getCancelLeaveTimeLen());
			}
		}
	}

	/**
	 * Returns null until the detail reply has been parsed.
	 */
	public WorkFlowApproveLeave getDataInfo() {
		return workFlowApproveLeave;
	}

	public void getData() {
		// If checkUrl rejects the URL, no request is sent and the views keep their labels only.
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		// Key 1 is what routes the reply to case 1 in onResponse; getParameter supplies null, so
		// no body parameters are passed.
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	protected String getUrl() {
		// With token "abc" and ID "42" this yields FormLeave_Detial + "?token=abc&id=42".
		return HttpManager.FormLeave_Detial + "?token=" + token + "&id=" + ID;
	}

	protected String getUrl1() {
		return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
	}

	protected String getUrl2() {
		return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
	}

	protected String getParameter() {
		return null;
	}

	protected String getUrl3() {
		// This local copy shadows the field, so the current stored token is used rather than the
		// one captured at construction.
		String token = SPUtils.getString("token", "");
		return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
	}

	@Override
	protected void onResponse(BaseResponse response, int key) {
		super.onResponse(response, key);
		// Cases 1 to 3 share one scheme. Code 103 shows the message, destroys every activity
		// through ActivityCollector, opens login and finishes the host. Any other non-200 code
		// shows the message and finishes the host.
		switch (key) {
		case 1:
			if (response.getCode() == 200) {
				// The bean replaces any previous one, and initData redraws from it.
				workFlowApproveLeave = response.getDataBean(WorkFlowApproveLeave.class);
				initData();
			} else if(response.getCode()==103){
				UIUtils.showToast(response.getDes());
				ActivityCollector.onDestroyAll();
				startActivity(LoginActivity.class);
				getActivity().finish();
			}else{
				UIUtils.showToast(response.getDes());
				getActivity().finish();
			}
			break;
		case 2:
			// On success case 2 only shows the message and keeps the page open, unlike case 3,
			// which closes it.
			if (response.getCode() == 200) {
				UIUtils.showToast(response.getDes());
			} else if(response.getCode()==103){
				UIUtils.showToast(response.getDes());
				ActivityCollector.onDestroyAll();
				startActivity(LoginActivity.class);
				getActivity().finish();
			}else{
				UIUtils.showToast(response.getDes());
				getActivity().finish();
			}
			break;
		case 3:
			if (response.getCode() == 200) {
				UIUtils.showToast(response.getDes());
				getActivity().finish();
			} else if(response.getCode()==103){
				UIUtils.showToast(response.getDes());
				ActivityCollector.onDestroyAll();
				startActivity(LoginActivity.class);
				getActivity().finish();
			}else{
				UIUtils.showToast(response.getDes());
				getActivity().finish();
			}
			break;

		case 4:
			if (response.getCode() == 200) {
				UIUtils.showToast(response.getDes());
				Intent intent = new Intent();
				// RESULT_OK with an empty intent tells the activity that started this one that the
				// operation succeeded.
				getActivity().setResult(getActivity().RESULT_OK, intent);
				getActivity().finish();
			} else{
				// isNotTwohundred runs for every non-200 code. Only 103 then forces re-login with
				// a fixed message; other codes leave the page open.
				isNotTwohundred(response);
				if (response.getCode()==103){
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

	
	/**
	 * Left empty because loading already starts from initView through getData.
	 */
	@Override
	public void lazyLoad() {
		
	}

	@Override
	public void onClick(View v) {
		// Only the attachment text is handled; clicks from any other view are ignored.
		switch (v.getId()) {
		case R.id.plan_detail_attach_tv:
			lookAttach();
			break;
		default:
			break;
		}
	}

	private void lookAttach() {
		Bundle bundle = new Bundle();
		// Passes the attachment id, a fixed title and the leave reason as bundle extras to the
		// attachment list screen.
		bundle.putString("attachId",workFlowApproveLeave.getAttachId());
		bundle.putString("title","请假原因");
		bundle.putString("content",workFlowApproveLeave.getReason());
		startActivity(LookAttachListActivity.class, bundle);
	}
}
