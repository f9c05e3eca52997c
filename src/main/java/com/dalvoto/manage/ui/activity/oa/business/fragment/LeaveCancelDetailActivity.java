/*
 * Shows one leave cancellation request as a read-only detail fragment, and links it to the leave
 * application it cancels. initView binds the views, registers click listeners, and reads the
 * record id and related keys from the host activity's intent. getData then requests the detail
 * with result id 1, using a URL built by getUrl. onResponse stores the parsed
 * LeaveCancelDetailBean in leaveCancelDetailBean, and initData fills the rows from it. The
 * attachment link and the leave form row both do nothing until that bean is set. A reply code
 * other than 200 closes the host activity, and code 103 also closes every collected activity and
 * opens the login screen.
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
import com.dalvoto.manage.model.bean.OA.LeaveCancelDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveFormLeaderLeaveDetail;
import com.dalvoto.manage.ui.activity.oa.ApproveFormLeaveDetial;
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
 * Description：销假审批的明细
 */
public class LeaveCancelDetailActivity extends BaseFragment implements View.OnClickListener,TextViewDetailItemGroup.ItemOnClickListener {
	TextViewContentDetailItemGroup reason_layout;

	TextViewDetailItemGroup serial_number_layout;
	TextViewDetailItemGroup apply_date_layout;
	TextViewDetailItemGroup leave_form_layout;
	TextViewDetailItemGroup start_time_layout;
	TextViewDetailItemGroup end_time_layout;
	TextViewDetailItemGroup leave_len_layout;
	TextViewDetailItemGroup leave_cancel_date_layout;
	TextViewDetailItemGroup leave_cancel_days_layout;


	LinearLayout plan_detail_attach_ll;
	TextView plan_detail_attach_tv;
	TextView leave_form_tv;
	private String ID = "";
	private String type = "";
	private String ApplyState = "";
	private String isSignature = "";
	private String appuserid = "";
	private String insnodeid = "";
	private String workflowid = "";
	private PopupWindow popupWindow = null;
	private UsualDialogger dialog2 = null;
	ImageViewDetailItemGroup head_view_layout;

	private LeaveCancelDetailBean leaveCancelDetailBean = null;

	/**
	 * Captured when the fragment object is created; getUrl puts this copy, not a freshly read one,
	 * into the request URL.
	 */
	private String token = SPUtils.getString("token", "");

	@Override
	public void onClick(View v) {
		// The attachment text is the only view that initView registers with this View listener.
		if(v.getId()== R.id.plan_detail_attach_tv){
			lookAttach();
		}

	}

	@Override
	protected void initView() {
		// 绑定framgent view
		ButterKnife.bind(this, getRootView());
		// Both listener registrations must come after the bind call, because the fields are null
		// until ButterKnife fills them.
		plan_detail_attach_tv.setOnClickListener(this);
		// Taps on the leave form row reach onItemClick and not onClick.
		leave_form_layout.setItemOnClickListener(this);
		Intent intent = getActivity().getIntent();
		// getExtras must not be null, and a key absent from the extras leaves its field null.
		ID = intent.getExtras().getString("id");
		type = intent.getExtras().getString("type");
		appuserid = intent.getExtras().getString("appuserid");
		insnodeid = intent.getExtras().getString("insnodeid");
		workflowid = intent.getExtras().getString("workflowid");
		// type must be present in the extras because equals is called on it; isSignature is read
		// only when type is "1".
		if (type.equals("1"))
			isSignature = intent.getExtras().getString("isSignature");
		getData();
	}


	private void initData() {
		if(leaveCancelDetailBean!=null){
			// The avatar is set only for a non-null, non-empty path.
			if (leaveCancelDetailBean.getPicturePath()!=null&&!leaveCancelDetailBean.getPicturePath().equals("")){
				head_view_layout.setHeadImageView(getActivity(), leaveCancelDetailBean.getPicturePath());
			}
			// getAttachId must not return null here, and this code only ever shows the attachment
			// row, never hides it.
			if (!leaveCancelDetailBean.getAttachId().equals(""))
				plan_detail_attach_ll.setVisibility(View.VISIBLE);
			head_view_layout.setNameText(leaveCancelDetailBean.getEmplName());
			head_view_layout.setDeptText(leaveCancelDetailBean.getDeptName());
			serial_number_layout.setRightText(leaveCancelDetailBean.getSerialNum());
			apply_date_layout.setRightText(leaveCancelDetailBean.getCreateTime());
			// Shows the number of the cancelled leave form in the main blue colour; tapping this
			// row opens that form.
			leave_form_layout.setRightText(leaveCancelDetailBean.getLeaveSerialNum());
			leave_form_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));
			// getLeaveDuration must be at least 17 characters long or substring throws. For a
			// 33-character value, the start row gets indexes 0 to 15, index 16 is skipped, and the
			// end row gets indexes 17 to 32.
			start_time_layout.setRightText(leaveCancelDetailBean.getLeaveDuration().substring(0,16));
			end_time_layout.setRightText(leaveCancelDetailBean.getLeaveDuration().substring(17,leaveCancelDetailBean.getLeaveDuration().length()));
			leave_len_layout.setRightText(leaveCancelDetailBean.getOriginalLeaveTimeLen());
			leave_cancel_date_layout.setRightText(leaveCancelDetailBean.getLeaveCancelDate());
			leave_cancel_days_layout.setRightText(leaveCancelDetailBean.getLeaveCancelTimeLen());
            reason_layout.setContentText(getActivity(),leaveCancelDetailBean.getReason());

		}
	}


	/**
	 * Opens the leave application this cancellation refers to; does nothing until
	 * leaveCancelDetailBean is loaded. LeaveCancelType "0" opens ApproveFormLeaveDetial and any
	 * other value opens ApproveFormLeaderLeaveDetail. Both receive type "3" and an empty workflowid.
	 */
	@Override
	public void onItemClick(View v) {
		if(v.getId() == R.id.leave_form_layout && leaveCancelDetailBean != null){
			//请假单
			Bundle bundle = new Bundle();
			bundle.putString("type", "3");
			bundle.putString("id",leaveCancelDetailBean.getLeaveApplyID());
			bundle.putString("workflowid","");

			// getLeaveCancelType must not be null, since equals is called on it.
			if(leaveCancelDetailBean.getLeaveCancelType().equals("0")){
				startActivity(ApproveFormLeaveDetial.class,bundle);
			}else {
				startActivity(ApproveFormLeaderLeaveDetail.class,bundle);
			}
		}
	}

	//查看附件
	private void lookAttach() {
		// Does nothing until leaveCancelDetailBean is loaded. The title is fixed here rather than
		// taken from the reason row.
		if (leaveCancelDetailBean == null) return;
		Bundle bundle = new Bundle();
		bundle.putString("attachId",leaveCancelDetailBean.getAttachId());
		bundle.putString("title","销假原因");
		bundle.putString("content", leaveCancelDetailBean.getReason());
		startActivity(LookAttachListActivity.class, bundle);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_leave_cancel_detail;
	}

	public void getData() {
		// If checkUrl rejects the URL, nothing is sent and the rows stay empty.
		if (!netHelper.checkUrl(getUrl()))
			return;
		// Result id 1 routes the reply to case 1 of onResponse. getParameter returns null, so the
		// token and id travel only in the URL.
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	protected String getParameter() {
		return null;
	}

	// 获取详情
	protected String getUrl() {
		// Plain concatenation: with token abc and ID 42, the result is the base address followed
		// by ?token=abc&id=42.
		return HttpManager.getLeaveCancelDetailByID + "?token=" + token + "&id=" + ID;
	}

	@Override
	public void lazyLoad() {

	}

	@Override
	protected void onResponse(BaseResponse response, int resultType) {
		super.onResponse(response, resultType);
		switch (resultType) {
			case 1:// 获取数据接口回调
				// Code 200 parses the reply and fills the rows; initData skips all work if parsing
				// leaves the bean null.
				if (response.getCode() == 200) {
					Object data = response.getData();
					leaveCancelDetailBean = response.getJsonToEntityClass(LeaveCancelDetailBean.class, response);
					initData();
				} else if (response.getCode() == 103) {// 身份被顶
					// Code 103 shows the server message, closes every collected activity, opens
					// login, and finishes the host.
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
				// Unlike cases 3 and 4, a 200 reply here only shows the message and keeps the
				// screen open.
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
				} else if (response.getCode() == 103) {//身份被顶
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
				} else if (response.getCode() == 103) {//身份被顶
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
					// For every non-200 code, isNotTwohundred runs first. The 103 branch then
					// shows a fixed message and opens login through an explicit Intent.
					isNotTwohundred(response);
					if (response.getCode() == 103) {//身份被顶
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
