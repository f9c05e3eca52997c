/*
 * Shows one assessment-interview feedback record read-only, fetched from the server when the
 * screen is built. initView binds the views, reads the record id from the launching intent and
 * calls getData; the base class's network helper later calls onResponse with the request id, where
 * id 1 fills the rows through initData. If the record carries an attachment id, initData issues a
 * second request with id 5 whose result fills the file list view. The two name rows open the
 * employee detail screen, and the back bar closes the screen.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewInfo;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 评估面谈反馈详情
 */
public class InterviewFeedBackDetails extends BaseActivity implements View.OnClickListener {

	// Views bound by InterviewFeedBackDetails$$ViewBinder
	TextView title_tv;
	LinearLayout left_bar_ll;
	LinearLayout right_bar_ll;
	ImageView button_menu;

	TextViewDetailItemGroup title_layout;
	TextViewDetailItemGroup type_layout;
	TextViewDetailItemGroup bname_layout;
	TextViewDetailItemGroup bposition_layout;
	TextViewDetailItemGroup score_layout;
	TextViewDetailItemGroup kname_layout;
	TextViewDetailItemGroup kposition_layout;
	TextViewDetailItemGroup kcycle_layout;
	TextViewDetailItemGroup time_layout;
	TextViewDetailItemGroup state_layout;
	TextViewDetailItemGroup dept_layout;
	TextViewContentDetailItemGroup desc1_layout;
	TextViewContentDetailItemGroup desc2_layout;
	TextViewContentDetailItemGroup desc3_layout;
	TextViewContentDetailItemGroup desc4_layout;
	private ApprovalInfoView approval_layout;


	private int index = 1;
	private String ID = "";
	private String type;
	private String ApplyState = "";
	private String isSignature = "";
	private String appuserid = "";
	private String insnodeid = "";
	private String workflowid = "";

	private PopupWindow popupWindow = null;
	private UsualDialogger dialog2 = null;
	private InterviewInfo interviewInfo = null;
	/**
	 * Read once when the activity object is constructed, so getUrl uses the token stored at that
	 * moment while getAttachUrl reads it afresh.
	 */
	private String token = SPUtils.getString("token", "");
	private PopMenuMoreUtil popupMenuWindow;
	private String attachId = "";
	private FileInfoView fileinfo_layout;
	/**
	 * Starts as an empty list until the attachment response replaces it.
	 */
	private List<FileMsg> fileList = new ArrayList<>();

	private LinearLayout layout_info;
	private boolean isShow =false;
	private boolean isOpen;
	private LinearLayout layout_details;
	private ImageView upInImage;
	private ImageView downInImage;
	private LinearLayout isShowView;
	private ImageView image;
	private ImageView imgApprove;






	@Override
	protected int getLayoutId() {
		return R.layout.activity_interview_feedback_detail;
	}
	@Override
	protected void initView() {
		// Must run before any use of the bound fields below, which are null until binding.
		ButterKnife.bind(this);
		title_tv.setText("评估面谈反馈详情");
		title_tv.setTextSize(18);
		left_bar_ll.setOnClickListener(this);
		Intent intent = getIntent();
		ID = intent.getStringExtra("id");
		type = intent.getStringExtra("type");
		// fileinfo_layout is not among the bound fields, so it is looked up separately through
		// viewHelper before the attachment response can write to it.
		fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
		getData();
	}

	private void initData(){

		// Skips filling when the detail response produced no record.
		if(interviewInfo!=null){
			title_layout.setRightText(interviewInfo.getTitle());
			type_layout.setRightText(interviewInfo.getInterviewTypeText());
			bname_layout.setRightText(interviewInfo.getBevaluationEmplName());
			bposition_layout.setRightText(interviewInfo.getBevaluationPositionName());
			score_layout.setRightText(interviewInfo.getB_Score());
			kname_layout.setRightText(interviewInfo.getEvaluationEmplName());
			kposition_layout.setRightText(interviewInfo.getEvaluationPositionName());
			kcycle_layout.setRightText(interviewInfo.getEvaluationCycleText());
			time_layout.setRightText(interviewInfo.getInterviewTime());
			state_layout.setRightText(interviewInfo.getInterviewStateText());
			dept_layout.setRightText(interviewInfo.getEvaluationDepartName());
			// An empty attachment id means no second request; attachId is stored first because
			// getAttachUrl reads the field.
			if(!interviewInfo.getAttachId().equals("")){
				attachId = interviewInfo.getAttachId();
				getAttachData();
			}

			// Both listeners read interviewInfo at click time and pass an employee id under "ID"
			// with report "1" to the employee detail screen.
			bname_layout.getRightView().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Bundle bundle3 = new Bundle();
					bundle3.putString("ID", interviewInfo.getB_EvaluationEmplID());
					bundle3.putString("report", "1");
			        startActivity(EmplDetial.class, bundle3);
				}
			});
			
			kname_layout.getRightView().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					Bundle bundle3 = new Bundle();
					bundle3.putString("ID", interviewInfo.getEvaluationEmplID());
					bundle3.putString("report", "1");
			        startActivity(EmplDetial.class, bundle3);
				}
			});

			desc1_layout.setContentText(this,interviewInfo.getWorkComplete());
			desc2_layout.setContentText(this,interviewInfo.getInterviewMainPoint());
			desc3_layout.setContentText(this,interviewInfo.getTargetContent());
			desc4_layout.setContentText(this,interviewInfo.getOtherContent());

		}
	}

	public void getAttachData() {
		// A URL rejected by checkUrl ends the call without sending any request.
		if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
		// Request id 5 routes the reply to the attachment branch of onResponse; getParameter
		// supplies null as the parameters.
		netHelper.getOrPostRequest(5,  getAttachUrl(), getParameter(), null);
	}

	protected String getAttachUrl() {
		String token = SPUtils.getString("token", "");
		// Example: attachId "A1" with stored token "t" gives LOOKATTACH_URL followed by
		// "?token=t&attachId=A1".
		return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId="
				+ attachId;
	}

	protected List<?> parseList(String data) {
		// Treats the data string as JSON for a FIleMsgBean and returns its file list; the caller
		// casts it to a list of FileMsg.
		FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
		return bean.getFilelist();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.left_bar_ll:
			finish();
			break;

		default:
			break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When a screen started with request code 210 returns RESULT_OK, this screen passes
		// RESULT_OK up to its own caller and closes.
		if (210 == requestCode) {
			if (resultCode == RESULT_OK) {
				this.setResult(RESULT_OK, new Intent());
				finish();
			}
		}
	}

	public void getData() {
		if (!netHelper.checkUrl(getUrl())) {
            return;
        }
		// Request id 1 routes the reply to the detail branch of onResponse.
		netHelper.getOrPostRequest(1,  getUrl(), getParameter(), null);
	}

	protected String getParameter() {
		return null;
	}

	protected String getUrl() {
		// Example: ID "42" gives getAssessInterviewDetail followed by "?token=" plus the stored
		// token and "&assessInterviewID=42".
		return HttpManager.getAssessInterviewDetail +"?token=" + token + "&assessInterviewID=" + ID;
	}

	@Override
	protected void onResponse(BaseResponse response, int id) {
		// The base class handles the response first; id then selects the branch for the request
		// that produced it. Code 200 is success, 103 closes every activity through
		// ActivityCollector and opens login, and in every branch but 4 other codes show the server
		// message and close this screen.
		super.onResponse(response, id);
		switch (id) {
		case 1:
			if (response.getCode() == 200) {
				response.getData();
				// Parses the body into an InterviewInfo; initData then copies it into the rows and
				// may start the attachment request.
				interviewInfo = (InterviewInfo) response.getJsonToEntityClass(
						InterviewInfo.class, response);
				initData();

			} else if (response.getCode() == 103) {
				UIUtils.showToast(response.getDes());
				ActivityCollector.onDestroyAll();
				startActivity(LoginActivity.class);
				finish();
			} else {
				UIUtils.showToast(response.getDes());
				finish();
			}
			break;
		case 2:

			if (response.getCode() == 200) {
				UIUtils.showToast(response.getDes());
			} else if (response.getCode() == 103) {
				UIUtils.showToast(response.getDes());
				ActivityCollector.onDestroyAll();
				startActivity(LoginActivity.class);
				finish();
			} else {
				UIUtils.showToast(response.getDes());
				finish();
			}
			break;
			case 3:
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					// Success here reports RESULT_OK to the caller before closing, unlike case 2
					// which only shows the message.
					setResult(RESULT_OK);
					finish();
				} else if (response.getCode() == 103) {
					UIUtils.showToast(response.getDes());
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					finish();
				}else {
					UIUtils.showToast(response.getDes());
					finish();
				}
				break;
			case 4:
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					setResult(RESULT_OK);
					finish();
				} else {
					// isNotTwohundred runs first for each non-200 reply; only 103 also sends the
					// user to login, and other codes keep the screen open.
					isNotTwohundred(response);
					if (response.getCode() == 103) {
						UIUtils.showToast("身份过期，请重新登录");
						ActivityCollector.onDestroyAll();
						startActivity(new Intent(this, LoginActivity.class));
						finish();
					}
				}
				break;

			case 5:
				if (response.getCode() == 200) {
					// The adapter receives the list even when empty; the view is made visible and
					// given its background only when there is at least one file.
					fileList = (List<FileMsg>) parseList(response.getData());
					fileinfo_layout.setAdapter(fileList);
					if (fileList.size() > 0) {
						fileinfo_layout.setVisibility(View.VISIBLE);
						fileinfo_layout.setBackgorund();
					}
				} else {
					// Unlike case 4, any non-200 reply here also closes the screen, so a failed
					// attachment lookup ends the whole detail view.
					isNotTwohundred(response);
					if (response.getCode() == 103) {
						UIUtils.showToast(response.getDes());
						ActivityCollector.onDestroyAll();
						startActivity(LoginActivity.class);
						finish();
					}else {
						UIUtils.showToast(response.getDes());
						finish();
					}
				}
				break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
	}

	@Subscribe
	public void getEventBus(UpdateInfo info) {

	}

}
