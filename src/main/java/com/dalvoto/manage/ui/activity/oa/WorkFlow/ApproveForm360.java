/*
 * Shows one 360-degree performance check form, identified by the intent's "id", and lets the user
 * act on its approval workflow. initView reads the intent extras and sets which buttons show from
 * "type" and, for type "4", "ApplyState". It then sends request 5 (department list) and request 1
 * (check plan). onResponse routes each reply by request id, and a successful request 1 stores
 * performance360CheckPlan and calls initData, which fills the header and, when a workflow id
 * exists, sends request 6 for the approval chain. Row clicks and the group-list button do nothing
 * until that plan is stored, and the overflow popup is built lazily and rebuilt after each
 * dismissal.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360CheckPlan;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnClickListener so that one onClick, switching on view id, handles the bar, the
 * buttons and the expand/collapse arrows.
 */
public class ApproveForm360 extends BaseActivity implements
		OnClickListener
{

	private Button work_plan_feedback_btn, work_look_evaluate_btn;
	/**
	 * All of these come from the intent in initView. ApplyState is read only when type is "4" and
	 * otherwise stays "", so the ApplyState checks in onClick and initPopupWindow match nothing
	 * for other types.
	 */
	private String WaitCheckUserName = "", ID = "", title = "", type = "",
			ApplyState = "", isSignature = "", appuserid = "", insnodeid = "",
			workflowid = "", turnStartActivity = "", isAddandUpdate = "",
			isSearchSelf = "0",emplType="";
	private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
	/**
	 * Stays null until request 1 returns code 200, and both onItemClickListener and the
	 * button_editor2 branch return early while it is null.
	 */
	private Performance360CheckPlan performance360CheckPlan = null;
	/**
	 * Read once when the activity is constructed and used by getUrl, getListUrl, getUrl1 and
	 * getUrl2, while getApprovalUrl and getUrl3 read the stored token again each time they build a
	 * URL.
	 */
	private String token = SPUtils.getString("token", "");
	private String emplID = SPUtils.getString("emplId", "");
	private TextView name_tv, perfor_checkName_tv,
			perfor_text_tv, perfor_aim_tv, perfor_startTime_tv, perfor_endTime_tv, name_tv_data, perfor_checkName_tv_data, targetTitle, targetState,
			 targetTransmit, targetType, perfor_aim_tv_data, perfor_text_data_tv, perfor_startTime_tv_data, perfor_endTime_tv_data,task_tv;
	private int index = 0;
	private LinearLayout three_list_ll, leader_ll, self_ll,
            eval_ll, item_detail_four_ll, six_ll, seven_ll,checkschedule_ll,head_four_double_ll,head_five_double_ll;
	/**
	 * Built on first use by initPopupWindow and set back to null when its content is touched, so
	 * the next menu tap builds a fresh window.
	 */
	private PopupWindow popupWindow = null;
	private TextView AB_text_tv, AB_text_tv_date, right_tv, leader_tv, self_tv,
			eval_tv, question_tv1, question_tv2, question_tv3,task_tv_data,
			waitcheck_tv, eval_data_tv, waitcheck_tv_data,
			weight1, weight2, weight3,check_schedule_tv,check_tv,check_tv_data;
	private LinearLayout left_bar_ll, right_bar_ll, common_detail_muit_icon_two_ll,isShowView,layout_info,head_two_ll;
	private ImageView button_menu,rate_iv,isself_iv,eval_iv,image,head_iv;
	private String attachId = "";
	/**
	 * The expand paths show fileinfo_layout only when this list has entries.
	 */
	private List<FileMsg> fileList = new ArrayList<>();
	private FileInfoView fileinfo_layout;
	private TextView button_editor2;
	private ApprovalInfoView approval_layout;
	private RecyclerView mRecyclerView;
	private BaseQuickAdapter mAdapter;
	private UsualDialogger dialog2 = null;
	private ImageView downInImage,upInImage,imgApprove;
	private LinearLayout button_ll;
	private boolean isOpen;
	/**
	 * Set in case 6 when the approval chain has no node records, and update() then re-applies the
	 * fully expanded, non-collapsible layout.
	 */
	private boolean isShow = false;
	@Override
	protected int getLayoutId() {

		return R.layout.activity_approve_360_detial;
	}

	@Override
	protected void initView() {
		TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
		right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
		left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
		right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
		this.left_bar_ll.setVisibility(View.VISIBLE);
		this.right_bar_ll.setVisibility(View.VISIBLE);
		this.right_bar_ll.setOnClickListener(this);
		this.left_bar_ll.setOnClickListener(this);
		this.right_tv.setVisibility(View.VISIBLE);
		this.right_tv.setText("");
		this.button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
		this.button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
		this.work_plan_feedback_btn = (Button) viewHelper
				.getView(R.id.work_plan_feedback_btn);
		this.work_plan_feedback_btn.setOnClickListener(this);
		this.work_look_evaluate_btn = (Button) viewHelper
				.getView(R.id.work_look_evaluate_btn);
		this.work_look_evaluate_btn.setOnClickListener(this);
		// getExtras() is dereferenced directly for each key, so the intent must carry extras and a
		// non-null "type" for the equals checks below.
		Intent intent = getIntent();

		ID = intent.getExtras().getString("id");
		title = intent.getExtras().getString("title");
		type = intent.getExtras().getString("type");
		appuserid = intent.getExtras().getString("appuserid");
		insnodeid = intent.getExtras().getString("insnodeid");
		workflowid = intent.getExtras().getString("workflowid");
		if (type.equals("1")) {

			// Only type "1" reads a signature flag, which is later forwarded unchanged to
			// ApproveAdd.
			isSignature = intent.getExtras().getString("isSignature");
		}
		// Type "2" hides the feedback button and the button bar, "3" hides only the bar, "4"
		// branches on ApplyState, and "6" hides both but shows the menu icon; any other type keeps
		// the layout defaults.
		if (type.equals("2")) {
			work_plan_feedback_btn.setVisibility(View.GONE);
			button_ll.setVisibility(View.GONE);
		} else if (type.equals("3")) {
			button_ll.setVisibility(View.GONE);
		} else if (type.equals("4")) {
			ApplyState = intent.getExtras().getString("ApplyState");

			// ApplyState "2" relabels the feedback button, whose click then sends request 2; "4",
			// "5" and "6" show the menu and hide the buttons; "3" hides the buttons without
			// showing the menu.
			if (ApplyState.equals("2")) {
				work_plan_feedback_btn.setText("督办");
				button_menu.setVisibility(View.VISIBLE);
			} else if (ApplyState.equals("4") || ApplyState.equals("5")|| ApplyState.equals("6")) {
				button_menu.setVisibility(View.VISIBLE);
				work_plan_feedback_btn.setVisibility(View.GONE);
				button_ll.setVisibility(View.GONE);
			} else if (ApplyState.equals("3")) {
				work_plan_feedback_btn.setVisibility(View.GONE);
				button_ll.setVisibility(View.GONE);
			}
		}else if (type.equals("6")) {
				work_plan_feedback_btn.setVisibility(View.GONE);
				button_menu.setVisibility(View.VISIBLE);
			button_ll.setVisibility(View.GONE);
		}
		isShowView = (LinearLayout) viewHelper.getView(R.id.isShowView);
		layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
		fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
		approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
		// Starts in the collapsed state, matching what the upInImage branch of onClick sets.
		approval_layout.setMarginTop(true);
		imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
		upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
		downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
		downInImage.setOnClickListener(this);
		upInImage.setOnClickListener(this);
		title_tv.setText(title);
		head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
		name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
		name_tv.setText("考核类型:");
		name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
		perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
		perfor_checkName_tv.setText("考核名称:");
		perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
		question_tv1 = (TextView) viewHelper.getView(R.id.item_detail_five_left_tv);
		question_tv2 = (TextView) viewHelper.getView(R.id.item_detail_six_left_tv);
		question_tv3 = (TextView) viewHelper.getView(R.id.item_detail_seven_left_tv);
		weight1 = (TextView) viewHelper.getView(R.id.item_detail_five_right_tv);
		weight2 = (TextView) viewHelper.getView(R.id.item_detail_six_right_tv);
		weight3 = (TextView) viewHelper.getView(R.id.item_detail_seven_right_tv);
		six_ll = (LinearLayout) viewHelper.getView(R.id.six_ll);
		seven_ll = (LinearLayout) viewHelper.getView(R.id.seven_ll);
		perfor_aim_tv = (TextView) viewHelper.getView(R.id.checkmessage_tv);
		perfor_aim_tv.setText("考核信息:");
		/********************* 人员考核信息列表相关*******************************************************************/
		common_detail_muit_icon_two_ll = (LinearLayout) viewHelper.getView(R.id.common_detail_muit_icon_two_ll);
		targetTitle = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv);
		targetState = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv);
		targetType = (TextView) viewHelper.getView(R.id.detail_muit_icon_two_left_tv_data);
		targetTransmit = (TextView) viewHelper.getView(R.id.item_detail_four_left_tv);
		// perfor_aim_tv is reassigned here, so after initView it points at the purpose title view
		// and the earlier checkmessage_tv only keeps its label.
		perfor_aim_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
		perfor_aim_tv.setText("考核目的:");
		perfor_aim_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv_data);
		item_detail_four_ll = (LinearLayout) viewHelper.getView(R.id.item_detail_four_ll);
		// Hidden by default; initData shows it only when the check type is "0" and self-evaluation
		// is "1".
		item_detail_four_ll.setVisibility(View.GONE);
		perfor_startTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_one_left_tv_data);
		perfor_endTime_tv_data = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_two_left_tv_data);
		button_editor2 = (TextView) viewHelper.getView(R.id.button_editor2);
		button_editor2.setOnClickListener(this);
		/********************* 人员考核信息列表相关*******************************************************************/

		/******************************* 员工信息列表 ***************************************************/
		mAdapter = new EmployeeListAdapter(this);
		mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
		mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
		mRecyclerView.setAdapter(mAdapter);
		setRecyclerViewManager();
		// Each row tap is passed with its adapter and position to onItemClickListener.
		mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
				onItemClickListener(baseQuickAdapter,view,position);
			}
		});
		/******************************** 员工信息列表相关 **************************************************/
		getlistdata();
		getData();
	}


	/**
	 * The check type comes from the plan returned by request 1, so a row tapped before that reply
	 * has been applied is ignored.
	 */
	protected void onItemClickListener(BaseQuickAdapter baseQuickAdapter, View view, int position) {
			if (performance360CheckPlan == null) {
				return;
			}
			Bundle bundle = new Bundle();
			// The position indexes the adapter's data; the row's value is passed on as the id and
			// its text as the department name.
			CountBean bean = (CountBean) baseQuickAdapter.getData().get(position);
			bundle.putString("id", bean.getValue());
			bundle.putString("deptname",bean.getText());
			bundle.putString("checktype",performance360CheckPlan.getCheckType());
			startActivity(ApproveForm360EmplAndgrade.class,bundle);

	}

	private void getlistdata(){
		// Request id 5 is matched in onResponse, which fills the adapter.
		netHelper.getOrPostRequest(5, getListUrl(), getParameter(), null);
	}

	/**
	 * 设置列表管理器
	 */
	protected void setRecyclerViewManager() {
		UIUtils.setRecyclerViewManager(this, mRecyclerView);
	}

	/**
	 * Copies the stored plan into the header views and does nothing while it is null. Check type
	 * "0" shows one employee questionnaire plus the self-evaluation fields and hides rows six and
	 * seven; any other check type hides the self-evaluation block and shows three questionnaires
	 * with their weights.
	 */
	public void initData()
	{



		if (performance360CheckPlan != null) {

			this.name_tv_data.setText(performance360CheckPlan.getCheckTypeName());
			this.perfor_checkName_tv_data.setText(performance360CheckPlan.getTitle());
			this.targetTitle.setText("生效日期:"+performance360CheckPlan.getEffectiveDate());
			this.targetTransmit.setText("自评截止日期: " + performance360CheckPlan.getSelfEvalEndDate());
			this.perfor_aim_tv_data.setText(performance360CheckPlan.getCheckPurpose());
			this.perfor_startTime_tv_data.setText(performance360CheckPlan.getStartDate());
			this.perfor_endTime_tv_data.setText(performance360CheckPlan.getEndDate());
			// For example, check type "0" with IsSelfEval "1" and SelfEvalZB "30" shows the
			// self-evaluation row and the share text "自评占比: 30%".
			if (performance360CheckPlan.getCheckType().equals("0")){
				this.question_tv1.setText("员工问卷库: " + performance360CheckPlan.getEmplCheckQuesID());
				this.weight1.setVisibility(View.GONE);
				if(performance360CheckPlan.getIsSelfEval().equals("1")){
					this.targetState.setText("是否自评:是");
					this.item_detail_four_ll.setVisibility(View.VISIBLE);
				}else{
					this.targetState.setText("是否自评:否");
				}
				this.targetType.setText("自评占比: " + performance360CheckPlan.getSelfEvalZB()+"%");
				this.six_ll.setVisibility(View.GONE);
				this.seven_ll.setVisibility(View.GONE);
			}else{
				this.common_detail_muit_icon_two_ll.setVisibility(View.GONE);
				this.question_tv1.setText("员工评价问卷: " + performance360CheckPlan.getEmplEvalQuesID());
				this.question_tv2.setText("同级评价问卷: " + performance360CheckPlan.getSameLevelEvalQuesID());
				this.question_tv3.setText("领导评分问卷: " + performance360CheckPlan.getLeaderEvalQuesID());
				this.weight1.setText("员工占比: " + performance360CheckPlan.getEmplEvalWeight()+"%");
				this.weight2.setText("同级占比: " + performance360CheckPlan.getSameLevelEvalWeight()+"%");
				this.weight3.setText("领导占比: " + performance360CheckPlan.getLeaderEvalWeight()+"%");
			}
			// The approval chain is only requested when a workflow id came with the intent;
			// onResume and the event handler apply the same check.
			if (!TextUtils.isEmpty(workflowid)){
				getApprovalData();
			}
		}
	}
	protected String getApprovalUrl() {
		String token = SPUtils.getString("token", "");
		// The workflow id is appended to the query string as it stands.
		return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
	}

	public void getApprovalData() {
		// If checkUrl rejects the URL, no request is sent and the approval views keep their
		// current state.
		if (!netHelper.checkUrl(getApprovalUrl())) {
			return;
		}
		// Request id 6 is matched in onResponse, which draws the approval chain and the state
		// stamp.
		netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
	}

	protected ApprovalDetailsBean parseApproveList(String result) {
		// Parses the reply's data string into an ApprovalDetailsBean with Gson.
		return GsonTools.changeGsonToBean(result, ApprovalDetailsBean.class);
	}

	@Override
	public void onClick(View v)
	{
		Bundle bundle = null;
		switch (v.getId())
		{
			case R.id.button_editor2:
				// The group list needs the plan's check type, so the tap is ignored until request
				// 1 has succeeded.
				if (performance360CheckPlan == null) {
					break;
				}
				bundle = new Bundle();
				bundle.putString("id", ID);
				bundle.putString("checktype",performance360CheckPlan.getCheckType());
				startActivity(ApproveForm360GroupList.class,bundle);
				break;
			case R.id.work_plan_feedback_btn://督办办理
				// For type "4" the button posts request 2, whose successful reply reloads the
				// approval chain; every other type opens ApproveAdd for a result with request code
				// 210.
				if(type.equals("4")){
					netHelper.getOrPostRequest(2, getUrl1(),  getParameter(), null);
				}else{
					Intent intent = new Intent(this, ApproveAdd.class);
					intent.putExtra("id", ID);
					intent.putExtra("isSignature", isSignature);
					intent.putExtra("workflowid",workflowid);
					intent.putExtra("insnodeid", insnodeid);
					intent.putExtra("appuserid", appuserid);
					startActivityForResult(intent, 210);
				}
				break;
			case R.id.work_look_evaluate_btn:
				bundle = new Bundle();
				bundle.putString("workflowid", workflowid);
				startActivity(ApproveDetial.class, bundle);
				break;
			case R.id.left_bar_ll:
				finish();
				break;
			case R.id.right_bar_ll:
				// The menu opens for type "6" or for ApplyState "2", "4", "5" or "6"; for
				// ApplyState "3" or "" the tap does nothing.
				if(type.equals("6")){
					getPopupWindow();
				}else {
					if(ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5")|| ApplyState.equals("6")){
						getPopupWindow();
					}
				}
				break;
			case R.id.upInImage:
				// Collapsing hides the info blocks and the file view, swaps the arrows and adds
				// the approval view's top margin; the downInImage branch reverses each step.
				isShowView.setVisibility(View.GONE);
				layout_info.setVisibility(View.GONE);
				fileinfo_layout.setVisibility(View.GONE);
				downInImage.setVisibility(View.VISIBLE);
				upInImage.setVisibility(View.GONE);
				approval_layout.setMarginTop(true);
				break;
			case R.id.downInImage:
				isShowView.setVisibility(View.VISIBLE);
				layout_info.setVisibility(View.VISIBLE);
				if (fileList.size() > 0){
					fileinfo_layout.setVisibility(View.VISIBLE);
				}
				approval_layout.setMarginTop(false);
				downInImage.setVisibility(View.GONE);
				upInImage.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// 210 is the code used when launching ApproveAdd; on RESULT_OK this screen passes
		// RESULT_OK on to its own caller and closes.
		if (210 == requestCode) {
			if(resultCode == RESULT_OK){
				Intent intent2 = new Intent();
				setResult(RESULT_OK, intent2);
				finish();
			}
		}
	}
	public void getData()
	{
		// If checkUrl rejects the URL, no plan is loaded, so initData never runs and the
		// plan-dependent taps stay inert.
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	protected String getUrl()
	{

		return HttpManager.get360CheckApproveDetial + "?token=" + token + "&id=" + ID;
	}
	protected String getListUrl()
	{

		return HttpManager.get360CheckGroupList + "?token=" + token + "&id=" + ID;
	}

	/**
	 * Every request here passes null as its parameter, so all inputs travel in the URL query
	 * strings.
	 */
	protected String getParameter()
	{
		return null;
	}

	protected String getUrl1()
	{
		// Supervision request, sent as request 2 and keyed by the workflow id.
		return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
	}

	protected String getUrl2()
	{
		// Revocation request, sent as request 3 and keyed by the workflow id.
		return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
	}
	protected String getUrl3()
	{
		String token = SPUtils.getString("token", "");
		// Delete request, sent as request 4 and keyed by the form ID rather than the workflow id.
		return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
	}

	@Override
	protected void onResponse(BaseResponse response, int id)
	{
		super.onResponse(response, id);
		// Code 103 in any case shows a message, closes every activity through ActivityCollector
		// and opens LoginActivity. Other non-200 codes in cases 1 to 3 show the server message and
		// close this screen, while cases 4 to 6 hand them to isNotTwohundred.
		switch (id) {
		case 1:
			if (response.getCode() == 200) {
				// The plan must be stored before initData runs, because initData returns early
				// while the plan is null.
				performance360CheckPlan = response.getDataBean(Performance360CheckPlan.class);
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
				// After a successful supervise call the approval chain is fetched again so it
				// shows the new state.
				getApprovalData();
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
				// A successful revocation returns RESULT_OK so the caller can refresh, then
				// closes.
				setResult(RESULT_OK);
				finish();
			}else if (response.getCode() == 103) {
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
				setResult(RESULT_OK);
				finish();
			} else {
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
					// A null or empty list still replaces the adapter data with an empty list, so
					// rows from an earlier reply do not remain.
					List<?> lists = parseList(response.getData());
					if (lists != null && lists.size() > 0) {
						mAdapter.setNewData(lists);
					}else{
						mAdapter.setNewData(new ArrayList<>());
					}
				} else {
					isNotTwohundred(response);
					if (response.getCode() == 103) {
						ActivityCollector.onDestroyAll();
						startActivity(LoginActivity.class);
						UIUtils.showToast("身份过期，请重新登录");
						finish();
					}
				}
				break;
			case 6:
				if (response.getCode() == 200) {
					ApprovalDetailsBean bean = parseApproveList(response.getData());
					approval_layout.setVisibility(View.VISIBLE);
					imgApprove.setVisibility(View.VISIBLE);
					int appyStatus;
					// An empty ApplyState is treated as 6. For example, "" shows approve_6 and "5"
					// shows approve_5, while a value outside 2 to 6 matches no case and leaves the
					// image as it was.
					if (bean.getApplyState().equals("")){
						appyStatus = 6;
					}else{
						appyStatus = Integer.parseInt(bean.getApplyState());
					}
					switch (appyStatus) {
						case 4:
							imgApprove.setImageResource(R.mipmap.approve_4);
							break;
						case 5:
							imgApprove.setImageResource(R.mipmap.approve_5);
							break;
						case 6:
							imgApprove.setImageResource(R.mipmap.approve_6);
							break;
						case 2:
							imgApprove.setImageResource(R.mipmap.approve_2);
							break;
						case 3:
							imgApprove.setImageResource(R.mipmap.approve_3);
							break;
					}
					approval_layout.setElapsedTime(bean.getElapsedTime());
					approval_layout.setAdapter(bean.getNodeRecordlist());
					// With no node records there is nothing to collapse toward, so every section
					// is expanded and both arrows are hidden.
					if(bean.getNodeRecordlist().size()==0){
						isShow = true;
						isShowView.setVisibility(View.VISIBLE);
						layout_info.setVisibility(View.VISIBLE);
						if (fileList.size() > 0){
							fileinfo_layout.setVisibility(View.VISIBLE);
							fileinfo_layout.setBackgorund();
						}
						approval_layout.setMarginTop(false);
						downInImage.setVisibility(View.GONE);
						upInImage.setVisibility(View.GONE);
					}

				}else{
					isNotTwohundred(response);
					if(response.getCode()==103){
						UIUtils.showToast(response.getDes());
						ActivityCollector.onDestroyAll();
						startActivity(LoginActivity.class);
						finish();
					}
				}
				break;
		}
	}
	protected List<?> parseList(String result) {
		// Parses the data string into a CountBeanList with Gson and returns its inner list.
		return GsonTools.changeGsonToBean(result,CountBeanList.class).getList();
	}

	/**
	 * EventBus handler: an UpdateInfo with isUpdate true reloads the approval chain when a
	 * workflow id is known.
	 */
	@Subscribe
	public void getEventBus(UpdateInfo updateInfo) {
		if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
			getApprovalData();
		}
	}
	/**
	 * Re-applies the expanded, arrow-less layout chosen in case 6, but only after that case has
	 * set isShow.
	 */
	public void update(){
		if (isShow){
			isShowView.setVisibility(View.VISIBLE);
			layout_info.setVisibility(View.VISIBLE);
			if (fileList.size() > 0){
				fileinfo_layout.setVisibility(View.VISIBLE);
				fileinfo_layout.setBackgorund();
			}
			approval_layout.setMarginTop(false);
			downInImage.setVisibility(View.GONE);
			upInImage.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the approval chain on each resume when a token is stored and a workflow id
		// exists, so returning from ApproveAdd or ApproveDetial shows its current state.
		if (!TextUtils.isEmpty(SPUtils.getString("token", ""))&&!TextUtils.isEmpty(workflowid)) {
			getApprovalData();
		}
	}

	@Override
	protected void onError(Call call, Exception e, int id)
	{
		super.onError(call, e, id);
	}

	private void getPopupWindow() {
		// An existing window is shown again as it is; otherwise initPopupWindow builds it and
		// shows it itself.
		if (null != popupWindow) {
			// The x offset lines up the popup's right edge with the bar's right edge: a bar 200
			// pixels wide and content 150 wide give an offset of 50.
			popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
		} else {
			this.initPopupWindow();
		}
	}

	protected void initPopupWindow() {
		View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
		// The last argument makes the window focusable.
		popupWindow = new PopupWindow(popipWindow_view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

		popupWindow.setAnimationStyle(R.style.AnimationActivity);
		// A touch on the content dismisses the window and clears the field so getPopupWindow
		// builds a new one; returning false leaves the event unconsumed.
		popipWindow_view.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (null != popipWindow_view && popipWindow_view.isShown()) {

					popupWindow.dismiss();
					popupWindow = null;
				}
				return false;
			}
		});

		// A transparent background drawable is set for the window.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
		Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
		Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
		Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
		Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
		Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
		Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

		// Type "6" keeps only button_edit, relabelled as delete. ApplyState "2" keeps button_edit
		// as revoke, "4" keeps revoke and button_change as delete, and "5" or "6" keep only
		// button_change as delete. Any other state leaves all seven buttons as the layout defines
		// them.
		if(type.equals("6")){
			button_feedback.setVisibility(View.GONE);
			button_edit.setText("删除");
			button_change.setVisibility(View.GONE);
			button_publish.setVisibility(View.GONE);
			button_updateState.setVisibility(View.GONE);
			button_detial.setVisibility(View.GONE);
			button_feedbackdetail.setVisibility(View.GONE);
		}else {
			if (ApplyState.equals("2")) {

				button_feedback.setVisibility(View.GONE);
				button_edit.setText("撤销");
				button_change.setVisibility(View.GONE);
				button_publish.setVisibility(View.GONE);
				button_updateState.setVisibility(View.GONE);
				button_detial.setVisibility(View.GONE);
				button_feedbackdetail.setVisibility(View.GONE);

			} else if (ApplyState.equals("4")) {

				button_feedback.setVisibility(View.GONE);
				button_edit.setText("撤销");
				button_change.setText("删除");
				button_publish.setVisibility(View.GONE);
				button_updateState.setVisibility(View.GONE);
				button_detial.setVisibility(View.GONE);
				button_feedbackdetail.setVisibility(View.GONE);

			} else if (ApplyState.equals("5")|| ApplyState.equals("6")) {

				button_feedback.setVisibility(View.GONE);
				button_edit.setVisibility(View.GONE);
				button_change.setText("删除");
				button_publish.setVisibility(View.GONE);
				button_updateState.setVisibility(View.GONE);
				button_detial.setVisibility(View.GONE);
				button_feedbackdetail.setVisibility(View.GONE);

			}
		}

		button_edit.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View view) {
				// For type "6" this button deletes with request 4 and finishes right after
				// sending, without waiting for case 4; otherwise it revokes with request 3, and
				// case 3 closes the screen on success.
				if(type.equals("6")) {
					dialog2 = UsualDialogger.Builder(ApproveForm360.this)
							.setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", v1 -> {
								netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);
								finish();
							}).setOnCancelClickListener("取消", v -> {
							}).build().shown();
				}else {
					dialog2 = UsualDialogger.Builder(ApproveForm360.this)
							.setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", v1 -> netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null)).setOnCancelClickListener("取消", v -> {
							}).build().shown();
				}
			}
		});
		// This button always deletes with request 4, and the screen stays open until case 4
		// handles the reply.
		button_change.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				dialog2 = UsualDialogger.Builder(ApproveForm360.this)
						.setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", v1 -> {
							netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null);

						}).setOnCancelClickListener("取消", v -> {

						}).build().shown();

			}
		});

		// Shows the freshly built window at the same right-aligned offset used in getPopupWindow.
		popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

	}

	/**
	 * Binds each department CountBean to a row with its name and head count under fixed labels,
	 * and changes the visibility of the row's bottom block.
	 */
	public class EmployeeListAdapter extends BaseQuickAdapter<CountBean, AutoBaseViewHolder>{

		private Context mContext;

		public EmployeeListAdapter(Context context) {
			super(R.layout.item_wage_approve);
			this.mContext = context;
		}

		@Override
		protected void convert(AutoBaseViewHolder helper, CountBean item) {
			helper.setText(R.id.item_top_title_tv_data, item.getText());
			helper.setText(R.id.item_center_title_tv_data, item.getCount());
			helper.setText(R.id.item_top_title_tv, "考核部门: ");
			helper.setText(R.id.item_center_title_tv,"考核人数：");
			helper.setGone(R.id.item_bottom_ll,false);
		}
	}

}
