/*
 * Shows one front-line recruitment plan application and lets the user act on it. initView reads
 * the id, type, workflow and state extras, decides which buttons show, then requests the detail.
 * onResponse routes each reply by request id. Reply 1 stores the detail and calls initData, which
 * in turn sends the attachment request (5) and the approval request (6). Replies 2 and 4 come from
 * user actions and either reload approval or close the screen. The type and ApplyState strings,
 * set once from the intent, decide the visible controls and what the right-bar popup menu offers.
 * A 103 reply code closes every activity and opens login.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.detail;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.bean.FrontLinePlanDetailBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.edit.FrontLinePlanApplyAddEdit;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class FrontLinePlanApplyDetailActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The fields from title_tv to mRecyclerView are assigned by the companion view binder's
	 * InnerUnbinder and nulled by its unbind. They are null until ButterKnife.bind runs in
	 * initView.
	 */
	TextView title_tv;
	LinearLayout left_bar_ll;
	LinearLayout right_bar_ll;
	ImageView button_menu;
	ImageViewDetailItemGroup head_view_layout;
	TextViewDetailItemGroup serial_number_layout;
	TextViewDetailItemGroup apply_date_layout;
	TextViewDetailItemGroup apply_people_layout;
	TextViewDetailItemGroup config_title;
	TextViewDetailItemGroup config_user;
	TextViewDetailItemGroup config_dept;
	TextViewDetailItemGroup plan_time;
	TextViewDetailItemGroup user_suxnum;
	TextViewContentDetailItemGroup txt_name_remark;
	LinearLayout plan_detail_attach_ll;
	TextView plan_detail_attach_tv;
	LinearLayout button_ll;
	Button work_plan_feedback_btn;
	Button work_look_evaluate_btn;
	RecyclerView mRecyclerView;
	private BaseQuickAdapter mAdapter;
	/**
	 * Offset added to an adapter position so that plan rows are numbered from 1 instead of 0.
	 */
	private int index = 1;
	private String ID = "";
	private String type = "";
	/**
	 * ApplyState stays empty unless type is 4 or 6, and isSignature stays empty unless type is 1.
	 */
	private String ApplyState = "";
	private String isSignature = "";
	private String appuserid = "";
	private String insnodeid = "";
	private String workflowid = "";
	private PopupWindow popupWindow = null;
	private UsualDialogger dialog2 = null;
	private FrontLinePlanDetailBean planConfigDetailBean = null;
	/**
	 * Read once, when the activity object is created. getUrl and the popup and feedback actions
	 * use this copy, while getAttachUrl and getApprovalUrl read the stored token afresh each time.
	 */
	private String token = SPUtils.getString("token", "");
	private String attachId = "";
	/**
	 * Starts empty, so any fileList.size() check made before the attachment reply arrives leaves
	 * the file view hidden.
	 */
	private List<FileMsg> fileList = new ArrayList();
	/**
	 * Set when the approval record list comes back empty. update() then keeps the info section
	 * expanded after the attachments load.
	 */
	private boolean isShow = false;
	private FileInfoView fileinfo_layout;
	private ApprovalInfoView approval_layout;
	private ImageView imgApprove;
	private LinearLayout layout_info;
	private ImageView downInImage;
	private ImageView upInImage;
	private boolean isOpen;
	private LinearLayout isShowView;
	private ImageView image;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_recruit_plan_config_apply_detail;

	}

	@Override
	protected void initView() {
		// Must run before any bound field below is touched.
		ButterKnife.bind(this);
		title_tv.setText("招聘需求申请(一线)详情");
		title_tv.setTextSize(18);
		right_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setOnClickListener(this);
		work_plan_feedback_btn.setOnClickListener(this);
		work_look_evaluate_btn.setOnClickListener(this);
		left_bar_ll.setOnClickListener(this);
		config_user.setLeftText("计划人：");
		config_dept.setLeftText("计划部门：");
		plan_time.setLeftText("计划日期");
		user_suxnum.setVisibility(View.VISIBLE);
		mAdapter = new PlanConfigInfoAdapter();
		mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
		// Stops the list from taking part in nested scrolling with its parent.
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setAdapter(mAdapter);
		plan_detail_attach_tv.setOnClickListener(this);
		Intent mIntent = getIntent();
		// The intent must carry extras, and type must not be null, because it is compared with
		// equals on the following lines.
		ID = mIntent.getExtras().getString("id");
		type = mIntent.getExtras().getString("type");
		appuserid = mIntent.getExtras().getString("appuserid");
		insnodeid = mIntent.getExtras().getString("insnodeid");
		workflowid = mIntent.getExtras().getString("workflowid");
		if (type.equals("1")) {
			isSignature = mIntent.getExtras().getString("isSignature");
		}
		if (type.equals("2")) {
			work_plan_feedback_btn.setVisibility(View.GONE);
			button_ll.setVisibility(View.GONE);
		} else if (type.equals("3")) {
			button_ll.setVisibility(View.GONE);
		} else if (type.equals("4")) {
			// For type 4, ApplyState 2 keeps the button bar and relabels the feedback button.
			// States 0, 4, 5 and 6 hide the bar and show the menu icon, state 3 only hides the
			// bar, and any other state keeps the layout defaults.
			ApplyState = mIntent.getExtras().getString("ApplyState");
			if (ApplyState.equals("0")) {
				work_plan_feedback_btn.setVisibility(View.GONE);
				button_ll.setVisibility(View.GONE);
				button_menu.setVisibility(View.VISIBLE);
			} else if (ApplyState.equals("2")) {
				work_plan_feedback_btn.setText("督办");
				button_menu.setVisibility(View.VISIBLE);
			} else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
				button_menu.setVisibility(View.VISIBLE);
				work_plan_feedback_btn.setVisibility(View.GONE);
				button_ll.setVisibility(View.GONE);
			} else if (ApplyState.equals("3")) {
				work_plan_feedback_btn.setVisibility(View.GONE);
				button_ll.setVisibility(View.GONE);
			}
		} else if (type.equals("6")) {
			ApplyState = mIntent.getExtras().getString("ApplyState");
			// For type 6 the right bar starts disabled and is re-enabled only for states 4, 5 and
			// 6. In any other state, tapping it never opens the menu.
			right_bar_ll.setEnabled(false);
			if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
				button_menu.setVisibility(View.VISIBLE);
				work_plan_feedback_btn.setVisibility(View.GONE);
				right_bar_ll.setEnabled(true);
			}
			button_ll.setVisibility(View.GONE);
		}
		// These views are found through viewHelper, not through the binder. They are used below
		// without null checks.
		layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
		fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
		approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
		approval_layout.setMarginTop(true);
		imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
		upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
		downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
		downInImage.setOnClickListener(this);
		upInImage.setOnClickListener(this);
		// The detail request is sent last, after every view and listener that onResponse relies on
		// is ready.
		getData();
	}

	/**
	 * Runs after reply 1 has been parsed; a null bean leaves the screen unfilled. It sends
	 * requests 5 and 6 before filling the rows, so those replies arrive later and adjust the
	 * layout set here.
	 */
	private void initData() {
		if (planConfigDetailBean != null) {
			head_view_layout.setHeadImageView(this, planConfigDetailBean.getPicturePath());
			// Only a non-empty attachment id triggers request 5. Otherwise fileList stays empty
			// and the file view stays hidden.
			if (!planConfigDetailBean.getAttachId().equals("")) {
				attachId = planConfigDetailBean.getAttachId();
				getAttachData();
			}
			if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
				if (!TextUtils.isEmpty(workflowid)) {
					getApprovalData();
				}
			}
			// In state 0 the info section is shown expanded with both arrows hidden, so it cannot
			// be collapsed. The file view appears only if fileList already holds entries at this
			// moment.
			if (ApplyState.equals("0")) {
				layout_info.setVisibility(View.VISIBLE);
				if (fileList.size() > 0) {
					fileinfo_layout.setVisibility(View.VISIBLE);
				}
				downInImage.setVisibility(View.GONE);
				upInImage.setVisibility(View.GONE);
				approval_layout.setMarginTop(false);
			}
			mAdapter.setNewData(planConfigDetailBean.getFrontLinePlanDetails());
			head_view_layout.setNameText(planConfigDetailBean.getEmplName());
			head_view_layout.setDeptText(planConfigDetailBean.getDeptName());
			serial_number_layout.setRightText(planConfigDetailBean.getSerialNum());
			apply_date_layout.setRightText(planConfigDetailBean.getCreateTime());
			config_title.setRightText(planConfigDetailBean.getPlanTitle());
			config_user.setRightText(planConfigDetailBean.getPlanEmplName());
			// A click opens the planner's employee record, passing the planner id and a report
			// flag of 1. The bean field is read at click time.
			config_user.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
				@Override
				public void onItemClick(View view) {
					Bundle bundle = new Bundle();
					bundle.putString("ID", planConfigDetailBean.getPlanEmplID());
					bundle.putString("report", "1");
					startActivity(EmplDetial.class, bundle);
				}
			});
			config_user.setRightTextColor(getResources().getColor(R.color.blue_main_color));
			config_dept.setRightText(planConfigDetailBean.getPlanDepartName());
			plan_time.setRightText(planConfigDetailBean.getPlanDate());
			user_suxnum.setRightText(planConfigDetailBean.getTotalVacancyPersons());
			txt_name_remark.setContentText(this, planConfigDetailBean.getRemark());
		}
	}

	/**
	 * Sends request 5; the reply lands in onResponse case 5, which stores fileList and calls
	 * update(). Nothing is sent when netHelper.checkUrl returns false.
	 */
	public void getAttachData() {
		if (!netHelper.checkUrl(getAttachUrl())) {
			return;
		}
		netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
	}

	/**
	 * Appends token and workFlowId as query parameters exactly as they are, for example
	 * base?token=abc&workFlowId=42.
	 */
	protected String getApprovalUrl() {
		String token = SPUtils.getString("token", "");
		return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
	}

	/**
	 * Sends request 6. It is called from initData, onResume, the UpdateInfo event and a successful
	 * reply 2, so the approval panel can reload several times, and each reply redraws it.
	 */
	public void getApprovalData() {
		if (!netHelper.checkUrl(getApprovalUrl())) {
			return;
		}
		netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
	}

	protected String getAttachUrl() {
		String token = SPUtils.getString("token", "");
		return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
	}

	/**
	 * Parses the attachment reply into FIleMsgBean and returns its file list; onResponse casts
	 * that list to List<FileMsg>.
	 */
	protected List<?> parseList(String json) {
		FIleMsgBean roBean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
		List<?> files = roBean.getFilelist();
		return files;
	}

	protected ApprovalDetailsBean parseApproveList(String json) {
		ApprovalDetailsBean roBean = GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
		return roBean;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.right_bar_ll:
			// With type 6 the menu opens whenever the bar is enabled. For other types only states
			// 0, 2, 4, 5 and 6 open it, so for types 1 to 3, where ApplyState is empty, the tap
			// does nothing.
			if (type.equals("6")) {
				getPopupWindow();
			} else {
				if (ApplyState.equals("0") || ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
					getPopupWindow();
				}
			}
			break;
		case R.id.left_bar_ll:
			finish();
			break;
		// downInImage expands the info section and swaps the arrows. upInImage collapses it and
		// hides the file view whatever fileList holds.
		case R.id.downInImage:
			layout_info.setVisibility(View.VISIBLE);
			if (fileList.size() > 0) {
				fileinfo_layout.setVisibility(View.VISIBLE);
			}
			downInImage.setVisibility(View.GONE);
			upInImage.setVisibility(View.VISIBLE);
			approval_layout.setMarginTop(false);
			break;
		case R.id.upInImage:
			layout_info.setVisibility(View.GONE);
			fileinfo_layout.setVisibility(View.GONE);

			downInImage.setVisibility(View.VISIBLE);
			upInImage.setVisibility(View.GONE);
			approval_layout.setMarginTop(true);
			break;
		case R.id.work_plan_feedback_btn:
			// In type 4 this button sends request 2 directly, and a successful reply reloads
			// approval. Other types open ApproveAdd with the workflow extras and wait for request
			// code 210.
			if (type.equals("4")) {
				netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
			} else {
				Intent intent = new Intent(FrontLinePlanApplyDetailActivity.this, ApproveAdd.class);
				intent.putExtra("id", ID);
				intent.putExtra("isSignature", isSignature);
				intent.putExtra("workflowid", workflowid);
				intent.putExtra("insnodeid", insnodeid);
				intent.putExtra("appuserid", appuserid);
				startActivityForResult(intent, 210);
			}
			break;
		case R.id.work_look_evaluate_btn:
			Bundle b6 = new Bundle();
			b6.putString("workflowid", workflowid);
			startActivity(ApproveDetial.class, b6);
			break;
		case R.id.plan_detail_attach_tv:
			lookAttach();
			break;
			
		default:
			break;
		}

	}

	private void lookAttach() {

	}

	/**
	 * Request code 210 is shared by ApproveAdd and the edit screen. An OK result from either is
	 * passed on to this activity's caller, and the screen closes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (210 == requestCode && resultCode == RESULT_OK) {
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Sends request 1, whose reply drives initData.
	 */
	public void getData() {
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	protected String getParameter() {
		return null;
	}

	/**
	 * Uses the token field captured at construction, for example base?token=abc&id=7.
	 */
	protected String getUrl() {
		return HttpManager.getFrontLinePlanDetail + "?token=" + token + "&id=" + ID;
	}

	@Override
	protected void onResponse(BaseResponse response, int i) {
		super.onResponse(response, i);
		switch (i) {
		// Reply 1 on code 200 parses the detail and fills the screen. On 103 it closes every
		// activity and opens login. Any other code shows the message and closes, because there is
		// nothing to display.
		case 1:
			if (response.getCode() == 200) {
				response.getData();
				planConfigDetailBean = response.getJsonToEntityClass(FrontLinePlanDetailBean.class, response);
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
		case 6:
			if (response.getCode() == 200) {
				ApprovalDetailsBean bean = parseApproveList(response.getData());
				approval_layout.setVisibility(View.VISIBLE);
				imgApprove.setVisibility(View.VISIBLE);

				// An empty state string maps to 6 and gets the approve_6 image. Any other value
				// must parse as an integer, and values outside 2 to 6 leave the image unchanged.
				int approvalState = 6;
				if (bean.getApplyState().equals("")) {
					approvalState = 6;
				} else {
					approvalState = Integer.parseInt(bean.getApplyState());
				}
				switch (approvalState) {
				case 2:
					imgApprove.setImageResource(R.mipmap.approve_2);
					break;
				case 3:
					imgApprove.setImageResource(R.mipmap.approve_3);
					break;

				case 4:
					imgApprove.setImageResource(R.mipmap.approve_4);
					break;
				case 5:
					imgApprove.setImageResource(R.mipmap.approve_5);
					break;
				case 6:
					imgApprove.setImageResource(R.mipmap.approve_6);

					break;

				default:
					break;
				}
				approval_layout.setElapsedTime(bean.getElapsedTime());
				approval_layout.setAdapter(bean.getNodeRecordlist());
				// When there are no approval records, the info section is expanded for good with
				// the arrows hidden, and isShow is set. A later attachment reply then also shows
				// the file view through update().
				if (bean.getNodeRecordlist().size() == 0) {
					isShow = true;
					layout_info.setVisibility(View.VISIBLE);
					if (fileList.size() > 0) {
						fileinfo_layout.setVisibility(View.VISIBLE);
						fileinfo_layout.setBackgorund();
					}
					downInImage.setVisibility(View.GONE);
					upInImage.setVisibility(View.GONE);
					approval_layout.setMarginTop(false);
				}
			} else {
				isNotTwohundred(response);
				if (response.getCode() == 103) {
					UIUtils.showToast(response.getDes());
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					finish();
				}
			}
			break;
		// Reply 5 stores the list and calls update(), in case the approval reply has already set
		// isShow. Unlike reply 6, a failure here other than 103 also closes the screen.
		case 5:
			if (response.getCode() == 200) {
				fileList = (List<FileMsg>) parseList(response.getData());
				fileinfo_layout.setAdapter(fileList);
				update();
			} else {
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
		// A successful reply 2 only reloads approval; a failed one closes the screen.
		case 2:
			if (response.getCode() == 200) {
				UIUtils.showToast(response.getDes());
				getApprovalData();
			} else {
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
		case 3:
			if (response.getCode() == 200) {
				UIUtils.showToast(response.getDes());
				setResult(RESULT_OK);
				finish();
			} else {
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
		// Reply 4 carries the submit, revoke and delete results. Success reports RESULT_OK to the
		// caller and closes. Its 103 branch shows a fixed expiry message instead of the server
		// text.
		case 4:
			if (response.getCode() == 200) {
				UIUtils.showToast(response.getDes());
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

		default:
			break;
		}
	}

	/**
	 * Reloads approval when an UpdateInfo event with isUpdate set is delivered. Unlike onResume,
	 * it does not check the token.
	 */
	@Subscribe
	public void getEventBus(UpdateInfo updateInfo) {
		if (updateInfo.isUpdate()) {
			if (!TextUtils.isEmpty(workflowid)) { // 接收到更新操作
				getApprovalData();
			}
		}
	}

	/**
	 * Repeats the expanded layout from the empty-approval branch once the attachments have loaded.
	 * While isShow is false it does nothing, so whatever the arrows chose is kept.
	 */
	public void update() {
		if (isShow) {
			layout_info.setVisibility(View.VISIBLE);
			if (fileList.size() > 0) {
				fileinfo_layout.setVisibility(View.VISIBLE);
				fileinfo_layout.setBackgorund();
			}
			downInImage.setVisibility(View.GONE);
			upInImage.setVisibility(View.GONE);
			approval_layout.setMarginTop(false);
		}
	}

	/**
	 * Each row shows one plan detail item. The post category, rank and grade rows are hidden but
	 * still filled, so making them visible needs only a visibility change.
	 */
	public class PlanConfigInfoAdapter extends BaseQuickAdapter<FrontLinePlanDetailBean.PlanConfigItemDetails, AutoBaseViewHolder> {
		public PlanConfigInfoAdapter() {
			super(R.layout.item_recruit_plan_config_info);
		}

		@Override
		protected void convert(AutoBaseViewHolder helper, FrontLinePlanDetailBean.PlanConfigItemDetails item) {
			TextViewItemGroup title_tv = (TextViewItemGroup) helper.getView(R.id.title_tv);
			TextViewDetailItemGroup dupt_layout = (TextViewDetailItemGroup) helper.getView(R.id.dupt_layout);
			TextViewDetailItemGroup position_layout = (TextViewDetailItemGroup) helper.getView(R.id.position_layout);
			TextViewDetailItemGroup userCount_layout = (TextViewDetailItemGroup) helper.getView(R.id.userCount_layout);
			TextViewDetailItemGroup qb_layout = (TextViewDetailItemGroup) helper.getView(R.id.qb_layout);
			TextViewDetailItemGroup zhilei_layout = (TextViewDetailItemGroup) helper.getView(R.id.zhilei_layout);
			TextViewDetailItemGroup zhiji_after = (TextViewDetailItemGroup) helper.getView(R.id.zhiji_after);
			TextViewDetailItemGroup zhideng_after = (TextViewDetailItemGroup) helper.getView(R.id.zhideng_after);
			zhilei_layout.setVisibility(View.GONE);
			zhiji_after.setVisibility(View.GONE);
			zhideng_after.setVisibility(View.GONE);
			TextViewDetailItemGroup totime_layout = (TextViewDetailItemGroup) helper.getView(R.id.totime_layout);
			TextViewDetailItemGroup channel_layout = (TextViewDetailItemGroup) helper.getView(R.id.channel_layout);
			TextViewDetailItemGroup remark_layout = (TextViewDetailItemGroup) helper.getView(R.id.remark_layout);
			// Because index is 1, position 0 shows (1) and position 2 shows (3).
			title_tv.setTitleText("一线招聘计划明细(" + (index + Integer.valueOf(helper.getLayoutPosition())) + "):");
			title_tv.setTitleSize(17);
			dupt_layout.setLeftText("部门：");
			dupt_layout.setRightText(item.getDepartName());
			position_layout.setLeftText("岗位名称：");
			position_layout.setRightText(item.getPositionName());
			userCount_layout.setLeftText("编制人数：");
			userCount_layout.setRightText(item.getAuthorPersons());
			qb_layout.setLeftText("需求人数：");
			qb_layout.setRightText(item.getVacancyPersons());
			zhilei_layout.setLeftText("职类：");
			zhilei_layout.setRightText(item.getPosTypeName());
			zhiji_after.setLeftText("职级：");
			zhiji_after.setRightText(item.getPosRankName());
			zhideng_after.setLeftText("职等：");
			zhideng_after.setRightText(item.getPosGradeName());
			totime_layout.setLeftText("预计到岗日期：");
			totime_layout.setRightText(item.getOnDutyTime());
			channel_layout.setLeftText("渠道：");
			channel_layout.setRightText(item.getChannel());
			remark_layout.setLeftText("备注：");
			remark_layout.setRightText(item.getRemark());
		}

	}

	/**
	 * POSTs request 4 with state "1" and the user info dictionary. It is used by the submit action
	 * in ApplyState 0.
	 */
	public void updateState(String token, String ID) {
		HashMap map = new HashMap<>();
		map.put("token", token);
		map.put("id", ID);
		map.put("state", "1");
		map.put("userInfoDict", BaseApplication.getUserInfoDict());
		netHelper.postRequest(4, HttpManager.updateFrontLinePlanStateByID, map, null);
	}

	/**
	 * Sends the same body as updateState, but to the delete endpoint. It is used by the confirmed
	 * button_change action.
	 */
	public void deleteState(String token, String ID) {
		HashMap map = new HashMap<>();
		map.put("token", token);
		map.put("id", ID);
		map.put("state", "1");
		map.put("userInfoDict", BaseApplication.getUserInfoDict());
		netHelper.postRequest(4, HttpManager.deleteFrontLinePlanByID, map, null);
	}

	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
	}

	/**
	 * On every resume that has a token and a workflow id, reloads approval, so returning from
	 * another screen shows current records.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
			if (!TextUtils.isEmpty(workflowid)) {
				getApprovalData();
			}
		}
	}

	/**
	 * Reuses the menu while the field still holds it. Every menu action and every touch on the
	 * menu clears the field, so the next open rebuilds the menu and rereads type and ApplyState.
	 */
	private void getPopupWindow() {
		if (null != popupWindow) {
			toShowPopipWindow();
		} else {
			initPopupWindow();
		}
	}

	/**
	 * Inflates the menu, relabels or hides its seven buttons by type and ApplyState, wires three
	 * of them, then shows it.
	 */
	protected void initPopupWindow() {
		View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
		// Being focusable, together with the transparent background set below, lets a touch
		// outside dismiss the menu. That path keeps popupWindow non-null, so the same menu is
		// shown again next time.
		popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.AnimationActivity);
		// A touch that reaches the menu content dismisses it and drops the reference. Returning
		// false leaves the event unconsumed.
		popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (null != popipWindow_view && popipWindow_view.isShown()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				return false;
			}
		});
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
		Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
		Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
		Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
		Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
		Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
		Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
		// Type 6 offers one action only: button_edit, relabelled as delete.
		if (type.equals("6")) {
			button_feedback.setVisibility(View.GONE);
			button_edit.setText("删除");
			button_change.setVisibility(View.GONE);
			button_publish.setVisibility(View.GONE);
			button_updateState.setVisibility(View.GONE);
			button_detial.setVisibility(View.GONE);
			button_feedbackdetail.setVisibility(View.GONE);
		} else {
			// Labels per state: 0 gives edit, submit and delete; 2 gives revoke only; 4 gives
			// edit, revoke and delete; 5 gives delete only; 6 gives edit and delete.
			// button_feedback always edits and button_change always deletes, while button_edit's
			// action depends on type and state.
			if (ApplyState.equals("0")) {
				button_feedback.setText("编辑");
				button_edit.setText("提交");
				button_change.setText("删除");
				button_publish.setVisibility(View.GONE);
				button_updateState.setVisibility(View.GONE);
				button_detial.setVisibility(View.GONE);
				button_feedbackdetail.setVisibility(View.GONE);
			} else if (ApplyState.equals("2")) {
				button_feedback.setVisibility(View.GONE);
				button_edit.setText("撤销");
				button_change.setVisibility(View.GONE);
				button_publish.setVisibility(View.GONE);
				button_updateState.setVisibility(View.GONE);
				button_detial.setVisibility(View.GONE);
				button_feedbackdetail.setVisibility(View.GONE);
			} else if (ApplyState.equals("4")) {
				button_feedback.setText("编辑");
				button_edit.setText("撤销");
				button_change.setText("删除");
				button_publish.setVisibility(View.GONE);
				button_updateState.setVisibility(View.GONE);
				button_detial.setVisibility(View.GONE);
				button_feedbackdetail.setVisibility(View.GONE);
			} else if (ApplyState.equals("5")) {
				button_feedback.setVisibility(View.GONE);
				button_edit.setVisibility(View.GONE);
				button_change.setText("删除");
				button_publish.setVisibility(View.GONE);
				button_updateState.setVisibility(View.GONE);
				button_detial.setVisibility(View.GONE);
				button_feedbackdetail.setVisibility(View.GONE);
			} else if (ApplyState.equals("6")) {
				button_feedback.setText("编辑");
				button_edit.setVisibility(View.GONE);
				button_change.setText("删除");
				button_publish.setVisibility(View.GONE);
				button_updateState.setVisibility(View.GONE);
				button_detial.setVisibility(View.GONE);
				button_feedbackdetail.setVisibility(View.GONE);
			}
		}

		button_feedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != popipWindow_view && popipWindow_view.isShown()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				// Sets the shared isEditData flag, then opens the edit screen with the loaded
				// detail bean. An OK result for 210 closes this screen through onActivityResult.
				BaseApplication.isEditData = true;
				Intent intent = new Intent(FrontLinePlanApplyDetailActivity.this, FrontLinePlanApplyAddEdit.class);
				intent.putExtra("editData", planConfigDetailBean);
				startActivityForResult(intent, 210);

			}
		});
		button_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != popipWindow_view && popipWindow_view.isShown()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				// In type 6 this deletes through getUrl3 with the record id. In state 0 it submits
				// through updateState, and otherwise it revokes through getUrl2 with the workflow
				// id. Each path asks for confirmation first, and its reply arrives as request 4.
				if (type.equals("6")) {
					dialog2 = UsualDialogger.Builder(FrontLinePlanApplyDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", dialogView0 -> {
						netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
					}).setOnCancelClickListener("取消", dialogView0 -> {
					}).build().shown();
				} else {

					if (ApplyState.equals("0")) {
						dialog2 = UsualDialogger.Builder(FrontLinePlanApplyDetailActivity.this).setTitle("提示").setMessage("确定要提交该流程吗?").setOnConfirmClickListener("确定", dialogView0 -> {
							updateState(token, ID);
						}).setOnCancelClickListener("取消", dialogView0 -> {
						}).build().shown();
					} else {
						dialog2 = UsualDialogger.Builder(FrontLinePlanApplyDetailActivity.this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", dialogView0 -> {
							netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
						}).setOnCancelClickListener("取消", dialogView0 -> {
						}).build().shown();
					}
				}

			}
		});
		button_change.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != popipWindow_view && popipWindow_view.isShown()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				// Deletes through deleteState only after the user confirms; cancel does nothing.
				dialog2 = UsualDialogger.Builder(FrontLinePlanApplyDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", dialogView0 -> {
					deleteState(token, ID);
				}).setOnCancelClickListener("取消", dialogView0 -> {
				}).build().shown();
			}
		});

		toShowPopipWindow();
	}

	// Shows the menu below the right title bar button, right-aligned with it
	private void toShowPopipWindow() {
		// For example, a menu 300 px wide and a bar 100 px wide give an x offset of -200, which
		// lines up their right edges.
		popupWindow.showAsDropDown(right_bar_ll, -(popupWindow.getContentView().getMeasuredWidth() - right_bar_ll.getWidth()), 0, Gravity.START);
	}
}
