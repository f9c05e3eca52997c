/*
 * Shows one performance-review interview record, fetched from the server by the id in the
 * launching Intent, and offers actions on it that depend on the Intent's type extra. initView
 * binds the views and starts the detail request (request id 1). Its response fills the rows in
 * initData, which may then request the attachment list (id 5) and build the action menu. Menu
 * choices either open an edit or feedback screen under request code 210, or post a delete or state
 * update (id 4) after a confirmation dialog. Every reply arrives in onResponse, switched on the
 * request id, and a successful delete, update or edit closes this screen with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.activity.hr.performance.bean.InterviewInfo;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.StaffPerforScoreDetailActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class InterviewInfoDetail extends BaseActivity implements View.OnClickListener{
	/**
	 * These view fields are assigned by the generated view binder, so they must stay non-private
	 * and keep their names.
	 */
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
	private LinearLayout isShowView;
	private int index = 1;
	/**
	 * Record id from the Intent's "id" extra; it is sent with the detail, delete and update
	 * requests.
	 */
	private String ID = "";
	private String ApplyState = "";
	private String isSignature = "";
	private ImageView downInImage;
	private ImageView image;
	private boolean isOpen;
	private LinearLayout layout_info, layout_details;
	private ApprovalInfoView approval_layout;
	private PopMenuMoreUtil popupMenuWindow;
	private ImageView imgApprove;
	private String appuserid = "";
	private String insnodeid = "";
	private String workflowid = "";
	private PopupWindow popupWindow = null;
	private UsualDialogger dialog2 = null;
	private ImageView upInImage;
	private InterviewInfo interviewInfo=null;
	/**
	 * Read once when the activity object is created; getAttachUrl reads the stored token again
	 * instead of using this field.
	 */
	private String token= SPUtils.getString("token", "");
	private FileInfoView fileinfo_layout;
	/**
	 * Set from the fetched record before the attachment request, because getAttachUrl builds its
	 * query from it.
	 */
	private String attachId="";
	private List<FileMsg> fileList=new ArrayList<>();
	private boolean isShow=false;
	/**
	 * From the Intent's "type" extra. Null means no action menu; "0", "1" and "2" choose the menu
	 * entries in initMenu.
	 */
	private String type;
	@Override
	protected void initView() {
		// Must run before any bound field is used; it fills title_tv and the rows through the
		// generated view binder.
		ButterKnife.bind(this);
		title_tv.setText("面谈详情");
		title_tv.setTextSize(18);
		left_bar_ll.setOnClickListener(this);
		Intent intent=getIntent();
		// If the extra is absent, ID is null, and string concatenation in getUrl puts the text
		// "null" into the query.
		ID=intent.getStringExtra("id");
		type=intent.getStringExtra("type");
		fileinfo_layout = (FileInfoView) viewHelper
				.getView(R.id.fileinfo_layout);
		// getData needs ID to be set already, because getUrl embeds it in the query string.
		getData();
	}
	/**
	 * Called only from a successful detail response. If parsing gave null, no row is filled and no
	 * menu is built.
	 */
	private void initData(){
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
			// An empty attachment id means no attachment request is made, and fileinfo_layout
			// keeps its layout visibility.
			if(!interviewInfo.getAttachId().equals("")){
				attachId=interviewInfo.getAttachId();
				getAttachData();
			}
			// The listeners read interviewInfo when clicked. Both name rows open the employee
			// screen with the matching employee id and report set to "1".
			bname_layout.getRightView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Bundle bundle = new Bundle();
					bundle.putString("ID",interviewInfo.getB_EvaluationEmplID());
					bundle.putString("report","1");
					startActivity(EmplDetial.class,bundle);
				}
			});
			kname_layout.getRightView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Bundle bundle = new Bundle();
					bundle.putString("ID",interviewInfo.getEvaluationEmplID());
					bundle.putString("report","1");
					startActivity(EmplDetial.class,bundle);
				}
			});
			// Without a type extra the menu is never built and right_bar_ll gets no click
			// listener, so onClick never reaches a null popupMenuWindow.
			if(type!=null){
				initMenu();
			}
			title_layout.getRightView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Bundle bundle = new Bundle();
					// Tapping the title opens the score detail for the linked check record.
					bundle.putString("checkId",interviewInfo.getCheckInfoFKID());
					startActivity(StaffPerforScoreDetailActivity.class,bundle);
				}
			});
		}
	}
	/**
	 * Builds the labels from type and the record state. Type "0" offers edit only while
	 * InterviewState is "0", plus delete; "1" offers interview feedback; "2" offers the interview
	 * action; any other value gives an empty menu.
	 */
	private void initMenu(){
		right_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setOnClickListener(this);
		button_menu.setVisibility(View.VISIBLE);
		List<String> reltes = new ArrayList<String>();
		if(type!=null&&type.equals("0")){
			if(interviewInfo.getInterviewState().equals("0")) {
				reltes.add("编辑");
			}
			reltes.add("删除");
		}else if(type!=null&&type.equals("1")){
			reltes.add("面谈反馈");
		}else if(type!=null&&type.equals("2")){
			reltes.add("面谈");
		}
		popupMenuWindow = new PopMenuMoreUtil(this, reltes);
		popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				popupMenuWindow.dismiss();
				Intent intent=new Intent();
				// Items are matched by their label text, so these strings must equal the labels
				// added above. Feedback and edit both pass the whole record as an extra and wait
				// under request code 210.
				if (parent.getItemAtPosition(position).equals("面谈反馈")) {
					intent.setClass(InterviewInfoDetail.this,InterviewFeedbackEdit.class);
					intent.putExtra("interviewInfo",interviewInfo);
					startActivityForResult(intent,210);
				}
				if (parent.getItemAtPosition(position).equals("编辑")) {
					intent.setClass(InterviewInfoDetail.this,InterviewRecordEdit.class);
					intent.putExtra("interviewInfo",interviewInfo);
					startActivityForResult(intent,210);
				}else if (parent.getItemAtPosition(position).equals("删除")) {
					// Delete and the interview action run only from the confirm button; cancel
					// just closes the dialog.
					dialog2 = UsualDialogger.Builder(InterviewInfoDetail.this)
							.setTitle("提示")
							.setMessage("确定要删除吗?")
							.setOnConfirmClickListener("确定", v -> delete())
							.setOnCancelClickListener("取消", v -> {
							})
							.build()
							.shown();
				}else if (parent.getItemAtPosition(position).equals("面谈")) {
					dialog2 = UsualDialogger.Builder(InterviewInfoDetail.this)
							.setTitle("提示")
							.setMessage("确定执行面谈操作吗?")
							.setOnConfirmClickListener("确定", v -> update())
							.setOnCancelClickListener("取消", v -> {
							})
							.build()
							.shown();
				}
			}
		});
	}


	 /**
	  * delete and update differ only in endpoint. Both post the token, the record id and the user
	  * info under request id 4, so one case in onResponse handles both replies.
	  */
	 public void delete(){
		 Map<String, String> params = new HashMap<String,String>();
		 params.put("token", token);
		 params.put("assessInterviewID", ID);
		 params.put("userInfoDict", BaseApplication.getUserInfoDict());
		 netHelper.postRequest(4, HttpManager.deleteAssessInterview, params,null);
	 }
	public void update(){
		Map<String, String> params = new HashMap<String,String>();
		params.put("token", token);
		params.put("assessInterviewID", ID);
		params.put("userInfoDict", BaseApplication.getUserInfoDict());
		netHelper.postRequest(4, HttpManager.updateAssessInterviewState, params,null);
	}
	/**
	 * Skips the request when netHelper.checkUrl rejects the URL; otherwise the reply arrives as
	 * request id 5.
	 */
	public void getAttachData() {
		if (!netHelper.checkUrl(getAttachUrl())) {
			return;
		}
		netHelper.getOrPostRequest(5, getAttachUrl(),getParameter(), null);
	}
	protected String getAttachUrl() {
		String token = SPUtils
				.getString("token", "");
		// Example: token abc and attachId 42 give the attachment endpoint followed by
		// ?token=abc&attachId=42.
		return HttpManager.LOOKATTACH_URL + "?token="+token+"&attachId="
				+ attachId;
	}
	/**
	 * Parses the reply into FIleMsgBean and returns its file list; case 5 casts the result back to
	 * List<FileMsg>.
	 */
	protected List<?> parseList(String result) {
		List<FileMsg> list = GsonTools.changeGsonToBean(result,
				FIleMsgBean.class).getFilelist();
		return list;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_interview_info_detail;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_bar_ll:
				finish();
				break;
			case R.id.right_bar_ll:
				// right_bar_ll gets this listener only in initMenu, after popupMenuWindow has been
				// created.
				popupMenuWindow.show(v, 300);
				break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 210 is shared by the edit and feedback screens. The -1 passed to setResult is
		// RESULT_OK, so a saved change closes this screen and reports success to its own caller.
		if (requestCode == 210 && resultCode == RESULT_OK) {
			setResult(-1,new Intent());
			finish();
		}
	}

	/**
	 * Passed as the parameter argument for both the detail and attachment requests; their data is
	 * carried in the URL built by getUrl or getAttachUrl.
	 */
	protected String getParameter() {
		return null;
	}
	public void getData() {
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}
	protected String getUrl() {
		// Example: token abc and ID 7 give the detail endpoint followed by
		// ?token=abc&assessInterviewID=7.
		return HttpManager.getAssessInterviewDetail+"?token=" + token + "&assessInterviewID=" + ID;
	}
	@Override
	protected void onResponse(BaseResponse response, int id) {
		super.onResponse(response, id);
		switch (id) {
			case 1://查询详情
				if (response.getCode() == 200) {
					response.getData();
					// The parsed record is stored before initData runs, because initData reads it
					// and builds the menu from it.
					interviewInfo = response.getJsonToEntityClass(InterviewInfo.class,response);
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
					setResult(-1);
					finish();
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
			case 4:
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					setResult(-1);
					finish();
				} else {
					// A failed delete or update first passes through isNotTwohundred. Code 103
					// also shows a fixed re-login message and opens LoginActivity.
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
					fileList = (List<FileMsg>) parseList(response.getData());
					fileinfo_layout.setAdapter(fileList);
					// An empty list leaves fileinfo_layout at its layout visibility. Only a
					// non-empty list makes it visible and calls setBackgorund.
					if (fileList.size() > 0) {
						fileinfo_layout.setVisibility(View.VISIBLE);
						fileinfo_layout.setBackgorund();
					}
				} else {
					// A failed attachment request closes the whole screen, not just the attachment
					// list.
					isNotTwohundred(response);
					if (response.getCode() == 103) {
						UIUtils.showToast(response.getDes());
						ActivityCollector.onDestroyAll();
						startActivity(LoginActivity.class);
						finish();
					} else {
						UIUtils.showToast(response.getDes());
						finish();
					}
				}
				break;

		}

	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onError(Call call, Exception e, int id) {
		// Network errors for every request id are left to BaseActivity's onError.
		super.onError(call, e, id);
	}

	private void lookAttach() {

	}

	@Subscribe
	public void getEventBus(UpdateInfo event) {

	}
}
