/*
 * Shows the detail page of a patch-card approval form. initView reads the form id, list type and
 * workflow ids from the host activity's intent, shows or hides the action buttons, binds the
 * header and detail views, then starts the fetch. The reply comes back to onResponse under request
 * code 1, is parsed into a DpatchCardApply and passed to initData, which fills the views. Tapping
 * the attachment link opens LookAttachListActivity for the loaded form. onResponse also handles
 * request codes 2 to 4 with the same success, code 103 and other-code branching.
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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.DpatchCardApply;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

/** 
* @Description: 审批表-补卡详情 
*/
public class ApproveFormPatchCardDetial extends BaseFragment implements
		View.OnClickListener {

	private LinearLayout right_bar_ll;
	private LinearLayout left_bar_ll;

	private ImageView button_menu;
	private TextView right_tv;

	private ImageView head_iv;
	private TextView name_tv;
	private TextView perfor_perNum_tv;
	private TextView perfor_perNum_tv_data;
	private TextView perfor_text_tv;
	private TextView perfor_text_data_tv;
	private TextView perfor_checkName_tv;
	private TextView name_tv_data;
	private TextView perfor_checkName_tv_data;
	private LinearLayout three_list_ll;

	private TextView perfor_typeName_tv;
	private TextView perfor_tempName_tv;
	private TextView perfor_aim_tv;
	private TextView perfor_startTime_tv;
	private TextView perfor_endTime_tv;
	private TextView perfor_isSelf_tv;
	private TextView perfor_sendName_tv;
	private TextView perfor_typeName_tv_data;
	private TextView perfor_tempName_tv_data;
	private TextView perfor_aim_tv_data;
	private TextView perfor_ApproveTime_tv_data;
	private TextView perfor_isSelf_tv_data;
	private TextView perfor_sendName_tv_data;
	private TextView perfor_sirnumber_tv_data;
	private LinearLayout eval_ll;
	private LinearLayout isself_eval_ll;
	private ImageView eval_iv;
	private TextView eval_tv;
	private TextView eval_data_tv;
	private ImageView isself_iv;
	private TextView isself_eval_tv;
	private TextView isself_eval_data_tv;

	/**
	 * Form id taken from the intent extras; sent as the id parameter of the detail URL and as
	 * applyFormID in getUrl3.
	 */
	private String ID = "";
	/**
	 * List type from the intent extras; initView compares it with "1", "2", "3", "4" and "6" to
	 * choose which buttons stay visible.
	 */
	private String type = "";
    private String ApplyState = "";
	private String isSignature = "";
	private String appuserid = "";
	private String insnodeid = "";
	/**
	 * Sent as insworkflowID by getUrl1 and getUrl2.
	 */
	private String workflowid = "";// 工作流程的流程id
	private LinearLayout button_ll;
	private Button work_plan_feedback_btn;// 反馈
	private Button work_look_evaluate_btn;// 评价
	private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
	private Schedule schedule = null;
	/**
	 * Stays null until a code 1 response with server code 200 is parsed.
	 */
	private DpatchCardApply dpatchCardApply = null;
	/**
	 * Read once, when the fragment object is created; getUrl3 reads the stored value again
	 * instead.
	 */
	private String token = SPUtils.getString("token", "");

	private LinearLayout attach_ll;
	private TextView attach_tv;

	private ImageView rate_iv;
	private int index = 0;
	private PopupWindow popupWindow = null;

	// 普通样式的信息详情
	private TextView perforinfo_title_tv;
	private TextView common_detail_one_left_tv;
	private TextView common_detail_two_left_tv;
	private TextView common_detail_three_left_tv;
	private TextView common_detail_four_left_tv;
	private LinearLayout common_detail_one_ll;
	private TextView common_detail_one_tv;
	private TextView common_detail_two_tv;
	private TextView common_detail_three_tv;
	private TextView common_detail_four_tv;
	private ImageView common_detail_one_iv;
	private ImageView common_detail_two_iv;
	private ImageView common_detail_three_iv;
	private ImageView common_detail_four_iv;
	private ImageView common_detail_five_iv;
	private LinearLayout common_detail_two_ll;
	private LinearLayout common_detail_three_ll;
	private LinearLayout common_detail_four_ll;
	private TextView common_detail_muit_icon_title_tv;
	private UsualDialogger dialog2 = null;

	private LinearLayout head_two_ll;
	private LinearLayout head_four_double_ll;
	private LinearLayout head_five_double_ll;

	private TextView AB_text_tv;
	private TextView AB_text_tv_date;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_formleave_detail;
	}

	/**
	 * Kept empty because the fetch is started at the end of initView.
	 */
	@Override
	public void lazyLoad() {
	}

	@Override
	public void onClick(View view) {
		// Only the attachment link has a case; any other view id falls through to default.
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
		attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
		attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);
		attach_tv.setOnClickListener(this);

		button_ll = viewHelper.getView(R.id.button_ll);
		button_menu = viewHelper.getView(R.id.button_menu);
		work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
		work_plan_feedback_btn.setOnClickListener(this);
		work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
		work_look_evaluate_btn.setOnClickListener(this);
		// The intent must carry extras and a "type" value; a missing type is null, and the equals
		// calls below would throw.
		Intent intent = getActivity().getIntent();
		ID = intent.getExtras().getString("id");
		type = intent.getExtras().getString("type");
		appuserid = intent.getExtras().getString("appuserid");
		insnodeid = intent.getExtras().getString("insnodeid");
		workflowid = intent.getExtras().getString("workflowid");
		// isSignature is read only for type "1"; for every other type it keeps its empty default.
		if (type.equals("1")) {
			isSignature = intent.getExtras().getString("isSignature");
		}
		// Example: type "2" hides only the feedback button, type "3" hides the whole button row,
		// and type "6" hides feedback but shows the menu icon.
		if (type.equals("2")) {
			work_plan_feedback_btn.setVisibility(View.GONE);
		} else if (type.equals("3")) {
			button_ll.setVisibility(View.GONE);
		} else if (type.equals("4")) {
			// ApplyState is read only for type "4" and must be present. Example: ApplyState "2"
			// relabels the feedback button and shows the menu, "4" to "6" show the menu and hide
			// feedback, and "3" hides feedback only.
			ApplyState = intent.getExtras().getString("ApplyState");
			if (ApplyState.equals("2")) {
				work_plan_feedback_btn.setText("督办");
				button_menu.setVisibility(View.VISIBLE);
			} else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
				button_menu.setVisibility(View.VISIBLE);
				work_plan_feedback_btn.setVisibility(View.GONE);
			} else if (ApplyState.equals("3")) {
				work_plan_feedback_btn.setVisibility(View.GONE);
			}
		} else if (type.equals("6")) {
			work_plan_feedback_btn.setVisibility(View.GONE);
			button_menu.setVisibility(View.VISIBLE);
		}

		head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
		name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
		name_tv.setText("申请人:");
		name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
		perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
		perfor_checkName_tv.setText("部门:");
		perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);

		perfor_sirnumber_tv_data = viewHelper.getView(R.id.detail_one_left_tv);
		perfor_ApproveTime_tv_data = viewHelper.getView(R.id.detail_two_left_tv);

		common_detail_muit_icon_title_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
		common_detail_muit_icon_title_tv.setText("补卡信息");

		common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
		common_detail_one_ll.setVisibility(View.VISIBLE);
		common_detail_one_iv = viewHelper.getView(R.id.common_detail_one_iv);
		common_detail_one_iv.setImageResource(R.mipmap.time_icon);
		common_detail_one_tv = viewHelper.getView(R.id.common_detail_one_tv);
		common_detail_one_tv.setText("补卡时间段：");
		common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);

		common_detail_two_left_tv = viewHelper.getView(R.id.common_detail_two_left_tv);

		common_detail_three_left_tv = viewHelper.getView(R.id.common_detail_three_left_tv);
		common_detail_four_left_tv = viewHelper.getView(R.id.common_detail_four_left_tv);

		AB_text_tv = viewHelper.getView(R.id.common_detail_muit_tv);
		AB_text_tv.setText("申请原因:");
		AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);

		// Runs last, so every view used by initData is already bound when the reply arrives.
		getData();
	}

	/**
	 * Copies the loaded form into the header and detail views; does nothing while dpatchCardApply
	 * is still null.
	 */
	public void initData() {
		if (dpatchCardApply != null) {
			// getAttachId must not be null. The attachment row is made visible only for a
			// non-empty id; otherwise it keeps the visibility set in the layout.
			if (!dpatchCardApply.getAttachId().equals("")) {
				attach_ll.setVisibility(View.VISIBLE);
			}
			perfor_sirnumber_tv_data.setText(dpatchCardApply.getSerialNum());
			perfor_ApproveTime_tv_data.setText(dpatchCardApply.getCreateTime());
			name_tv_data.setText(dpatchCardApply.getEmplName());
			perfor_checkName_tv_data.setText(dpatchCardApply.getDeptName());

			common_detail_one_left_tv.setText(dpatchCardApply.getPatchCardTime()); 
			// The reason goes through UIUtils.setTextIndent instead of a plain setText.
			UIUtils.setTextIndent(getActivity(), AB_text_tv_date, dpatchCardApply.getReason());

			// The avatar is loaded only for a non-null, non-empty path; the same placeholder image
			// is used while loading and on error.
			if (dpatchCardApply.getPictruePath() != null && !dpatchCardApply.getPictruePath().equals("")) {
				GlideUtils.getInstance().LoadContextCircleBitmap(getActivity(), dpatchCardApply.getPictruePath(), head_iv,
						R.mipmap.head_img_icon, R.mipmap.head_img_icon);
			}
		}
	}

	/**
	 * Uses dpatchCardApply directly, so it must run only after the detail has loaded; the
	 * attachment row it belongs to is made visible only in initData.
	 */
	private void lookAttach() {
		Bundle bundle = new Bundle();
		bundle.putString("attachId", dpatchCardApply.getAttachId());
		bundle.putString("title", "补卡申请原因");
		bundle.putString("content", dpatchCardApply.getReason());
		startActivity(LookAttachListActivity.class, bundle);
	}

	public void getData() {
		// If netHelper rejects the URL, no request is sent and the views keep their initial text.
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		// Request code 1 routes the reply to the first case in onResponse; no extra parameters are
		// sent because getParameter returns null.
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	protected String getUrl() {
		// Example: token "t" and ID "7" give the detail endpoint followed by "?token=t&id=7".
		return HttpManager.getDpatchCardApply_Detail + "?token=" + token + "&id=" + ID;
	}

	protected String getUrl1() {
		return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
	}

	protected String getUrl2() {
		return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
	}

	protected String getUrl3() {
		// This local variable hides the field, so the delete URL uses the token as stored at call
		// time.
		String token = SPUtils.getString("token", "");
		return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
	}

	protected String getParameter() {
		return null;
	}

	@Override
	protected void onResponse(BaseResponse response, int requestCode) {
		// The base class handles the response first; the switch then acts on the request code.
		super.onResponse(response, requestCode);
		switch (requestCode) {
			case 1:
				if (response.getCode() == 200) {
					// The parsed bean is stored before initData runs, because initData reads the
					// field and does not take a parameter.
					dpatchCardApply = response.getDataBean(DpatchCardApply.class);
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
			case 2:
				// For code 2, success only shows a toast and the page stays open; failures follow
				// the same branching as code 1.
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
				// For code 3, success shows the message and closes the page.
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
				// For code 4, success also closes the page.
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					getActivity().finish();
				} else {
					// isNotTwohundred runs before the 103 check for every failure. Code 103 then
					// shows a fixed message and returns to login, and any other failure is left to
					// isNotTwohundred alone.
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
