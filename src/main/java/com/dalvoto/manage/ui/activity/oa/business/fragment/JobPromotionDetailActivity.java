/*
 * Shows one job promotion request as a read-only detail fragment inside the activity that started
 * it. initView binds the views, reads the record id and related keys from the host activity's
 * intent, and requests the detail with result id 1. onResponse handles that reply: it stores the
 * parsed JobPromotionDetailBean in detailBean and fills the rows through initData. detailBean is
 * the shared state, and lookAttach does nothing until it is set. A reply code other than 200
 * closes the host activity, and code 103 also closes every collected activity and opens the login
 * screen.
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
import com.dalvoto.manage.model.bean.OA.workForm.JobPromotionDetailBean;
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

import java.util.HashMap;

//职务升降
public class JobPromotionDetailActivity extends BaseFragment implements View.OnClickListener {
	TextViewContentDetailItemGroup reason_layout;

	TextViewDetailItemGroup serial_number_layout;
	TextViewDetailItemGroup apply_date_layout;
	TextViewDetailItemGroup promotionPeopleName_layout;
	TextViewDetailItemGroup atPresentPosition_layout;
	TextViewDetailItemGroup jobPromotionName_layout;
	TextViewDetailItemGroup officeAssessmentTime_layout;

	LinearLayout plan_detail_attach_ll;
	TextView plan_detail_attach_tv;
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

	private JobPromotionDetailBean detailBean = null;

	/**
	 * Read once when the fragment object is created; getDetailData reads the stored token again
	 * and does not use this copy.
	 */
	private String token = SPUtils.getString("token", "");

	@Override
	public void onClick(View v) {
		// The attachment text is the only view that initView registers with this listener.
		if(v.getId()== R.id.plan_detail_attach_tv){
			lookAttach();
		}
	}

	@Override
	protected void initView() {
		// 绑定framgent view
		ButterKnife.bind(this, getRootView());
		// This must come after the bind call, since the view fields stay null until ButterKnife
		// fills them.
		plan_detail_attach_tv.setOnClickListener(this);
		Intent intent = getActivity().getIntent();
		// getExtras must not be null here, and a key absent from the extras leaves its field null.
		ID = intent.getExtras().getString("id");
		type = intent.getExtras().getString("type");
		appuserid = intent.getExtras().getString("appuserid");
		insnodeid = intent.getExtras().getString("insnodeid");
		workflowid = intent.getExtras().getString("workflowid");
		// type must be present in the extras because equals is called on it; isSignature is read
		// only when type is "1".
		if (type.equals("1"))
			isSignature = intent.getExtras().getString("isSignature");
		// Result id 1 routes the reply to case 1 of onResponse.
		getDetailData(1);
	}


	private void initData() {
		if(detailBean!=null){
			// The avatar is set only for a non-null, non-empty path, so otherwise the row keeps
			// whatever image it already had.
			if (detailBean.getPicturePath()!=null&&!detailBean.getPicturePath().equals("")){
				head_view_layout.setHeadImageView(getActivity(), detailBean.getPicturePath());
			}
			// getAttachId must not return null here, and this code only ever makes the attachment
			// row visible, never hides it.
			if (!detailBean.getAttachId().equals("")){
				plan_detail_attach_ll.setVisibility(View.VISIBLE);
			}
			// These rows are filled on each successful load, and a null getter value is passed
			// through to the row unchanged.
			head_view_layout.setNameText(detailBean.getEmplName());
			head_view_layout.setDeptText(detailBean.getDeptName());
			serial_number_layout.setRightText(detailBean.getSerialNum());
			apply_date_layout.setRightText(detailBean.getCreateTime());
            promotionPeopleName_layout.setRightText(detailBean.getPromotionPeopleName());

			atPresentPosition_layout.setRightText(detailBean.getAtPresentPositionName());
			jobPromotionName_layout.setRightText(detailBean.getJobPromotionName());
            officeAssessmentTime_layout.setRightText(detailBean.getOfficeAssessmentTime());

            reason_layout.setContentText(getActivity(),detailBean.getReason());

		}
	}
    //查看附件
	private void lookAttach() {
		// The title is taken from the reason row, so the attachment screen shows the same label.
		if (detailBean == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("attachId",detailBean.getAttachId());
		bundle.putString("title",reason_layout.getTitle());
		bundle.putString("content", detailBean.getReason());
		// LookAttachListActivity receives the attachment id, the reason row's title and the reason
		// text under these three keys.
		startActivity(LookAttachListActivity.class, bundle);
	}



	// 获取数据
	private void getDetailData(int resultId) {
		HashMap<String, String> map = new HashMap<String, String>();
		// The token is read from storage again at request time instead of taken from the token
		// field.
		map.put("token", SPUtils.getString("token", ""));
		map.put("id", ID);
		// The reply arrives later in onResponse with resultType equal to resultId, so the two must
		// match the case labels there.
		netHelper.getRequest(resultId, HttpManager.getJobPromotionDetail, map, null);
	}



	@Override
	protected void onResponse(BaseResponse response, int resultType) {
		super.onResponse(response, resultType);
		switch (resultType) {
			case 1:// 获取数据接口回调
				// Code 200 parses the reply into detailBean and fills the screen; initData skips
				// all work if parsing leaves the bean null.
				if (response.getCode() == 200) {
					Object data = response.getData();
					detailBean = response.getJsonToEntityClass(JobPromotionDetailBean.class, response);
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
				// Unlike cases 3 and 4, a 200 reply here only shows the message and leaves the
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
					// shows its own fixed message and opens login through an explicit Intent.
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

	/**
	 * Left empty because loading starts from initView.
	 */
	@Override
	public void lazyLoad() {

	}

	@Override
	protected int getLayoutId() {
		// This layout must contain every id that the view binder looks up, or binding fails.
		return R.layout.fragment_job_promotion_detail;
	}

	/**
	 * Returns null, and getDetailData builds its own parameter map instead.
	 */
	protected String getParameter() {
		return null;
	}

}
