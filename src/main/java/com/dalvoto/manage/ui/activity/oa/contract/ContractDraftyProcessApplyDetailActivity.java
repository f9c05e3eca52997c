/*
 * Shows the details of one contract draft or contract change application and lets the user act on
 * its workflow. initView reads the launch extras, decides which buttons and menus appear and
 * starts the detail request. Each request goes through netHelper with a numeric id, and onResponse
 * uses that id to pick its handler. A successful detail response fills the rows in initData, which
 * then requests the attachment list and the approval history; the history is also refreshed on
 * resume, on an UpdateInfo event and after a supervise request. The toolbar menu offers delete or
 * revoke by type and ApplyState, and a request the server accepts ends the screen with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.contract.ContractDraftyApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 合同起草、变更申请详情界面
 */
public class ContractDraftyProcessApplyDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Filled by the ViewBinder, so these view fields stay null until ButterKnife.bind in initView
	 * has run.
	 */
	ImageViewDetailItemGroup head_view_layout;

	TextViewDetailItemGroup serial_number_layout;
	TextViewDetailItemGroup apply_date_layout;
	TextViewDetailItemGroup contractTitle_layout;
	TextViewDetailItemGroup contractNumber_layout;
	TextViewDetailItemGroup contractName_layout;
	TextViewDetailItemGroup contactNameLayout;
	TextViewDetailItemGroup contactTelLayout;
	TextViewDetailItemGroup contactProfessionalLayout;
	TextViewDetailItemGroup contactPositionLayout;
	TextViewDetailItemGroup customerName_layout;
	TextViewDetailItemGroup categoryName_layout;
	TextViewDetailItemGroup contractPrice_layout;
	TextViewDetailItemGroup timeLimitModeText_layout;
	TextViewDetailItemGroup incomeExpensesModeText_layout;
	TextViewDetailItemGroup startDate_layout;
	TextViewDetailItemGroup endDate_layout;
	TextViewDetailItemGroup directorEmplName_layout;
	TextViewDetailItemGroup directorDepartName_layout;
	TextViewContentDetailItemGroup content_layout;
	TextViewContentDetailItemGroup signAddr_layout;
	TextViewContentDetailItemGroup remake_layout;

	ScrollView scrollView;
	LinearLayout plan_detail_attach_ll;
	TextView plan_detail_attach_tv;

	LinearLayout button_ll;
	Button work_plan_feedback_btn;
	Button work_look_evaluate_btn;

	TextView title_tv;
	LinearLayout left_bar_ll;
	LinearLayout right_bar_ll;
	ImageView button_menu;

	/**
	 * Any value other than "0" titles the screen as a change application, yet getUrl only has a
	 * base URL for "0" and "1".
	 */
	private String page = "";   // 0 合同起草申请  1 合同变更申请
	private String ID = "";
	/**
	 * "1" reads isSignature, and "2", "3", "4" and "6" change the buttons and menu; any other
	 * value keeps the layout defaults.
	 */
	private String type = "";     // 上个页面传入的类型
	/**
	 * Read only when type is "4"; for every other type it stays empty, so the ApplyState checks in
	 * onClick and initPopupWindow never match.
	 */
	private String ApplyState = "";  // 上个页面传入的申请状态
	/**
	 * Filled only for type "1" and forwarded to ApproveAdd; for other types an empty string is
	 * sent.
	 */
	private String isSignature = "";
	private String appuserid = "";
	private String insnodeid = "";
	private String workflowid = "";
	/**
	 * Built on the first menu click and set back to null when its content is touched, so the next
	 * click rebuilds it.
	 */
	private PopupWindow popupWindow = null;
	private UsualDialogger dialog2 = null;
	private ContractDraftyApplyDetailBean contractDraftyApplyDetailBean = null;
	/**
	 * Read once when the activity is created; getUrl and the supervise, revoke and delete URLs use
	 * this copy, while getAttachUrl and getApprovalUrl read the stored token again on each call.
	 */
	private String token = SPUtils.getString("token", "");
	private String attachId = "";  // 附件列表
	/**
	 * Starts empty and is replaced by the attachment response; its size decides whether the
	 * attachment block may be shown.
	 */
	private List<FileMsg> fileList = new ArrayList<>();
	// 审批相关信息
	private ApprovalInfoView approval_layout;
	private LinearLayout isShowView;
	private LinearLayout layout_info;
	private FileInfoView fileinfo_layout;
	private ImageView upInImage;
	private ImageView downInImage;
	/**
	 * Set once the approval history comes back with no node records; update() then reapplies the
	 * expanded layout after the attachments arrive.
	 */
	private boolean isShow = false;
	private boolean isOpen;
	private ImageView image;
	private ImageView imgApprove;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_contract_drafty_process_apply_detail;
	}

	@Override
	protected void initView() {
		// Must run first, because every bound field used below is null until then.
		ButterKnife.bind(this);
		right_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setOnClickListener(this);
		// The menu stays inert until initData has a parsed detail and enables it.
		right_bar_ll.setEnabled(false);
		work_plan_feedback_btn.setOnClickListener(this);
		work_look_evaluate_btn.setOnClickListener(this);
		left_bar_ll.setOnClickListener(this);
		plan_detail_attach_tv.setOnClickListener(this);
		Intent intent = getIntent();
		// These extras are compared with equals further down, so the launching intent is expected
		// to supply page and type, plus ApplyState when type is "4".
		page = intent.getExtras().getString("page"); 
		ID = intent.getExtras().getString("id");
		type = intent.getExtras().getString("type");
		appuserid = intent.getExtras().getString("appuserid");
		insnodeid = intent.getExtras().getString("insnodeid");
		workflowid = intent.getExtras().getString("workflowid");
		title_tv.setText(page.equals("0") ? "合同起草申请详情" : "合同变更申请详情");
		if(type.equals("1")){
			isSignature = intent.getExtras().getString("isSignature");
		}
		// Types "2" and "3" hide the button row, "6" hides it and shows the menu icon, and "4"
		// decides by ApplyState below.
		if(type.equals("2")){
			work_plan_feedback_btn.setVisibility(View.GONE);
			button_ll.setVisibility(View.GONE);
		}else if(type.equals("3")){
			button_ll.setVisibility(View.GONE);
		}else if(type.equals("4")){
			ApplyState = intent.getExtras().getString("ApplyState");
			// Under type "4", state "2" turns the first button into supervise and shows the menu,
			// "4" to "6" show the menu and hide the buttons, and "3" hides the buttons; any other
			// state keeps the defaults.
			if(ApplyState.equals("2")){
				work_plan_feedback_btn.setText("督办");
				button_menu.setVisibility(View.VISIBLE);
			}else if(ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")){
				button_menu.setVisibility(View.VISIBLE);
				work_plan_feedback_btn.setVisibility(View.GONE);
				button_ll.setVisibility(View.GONE);
			}else if(ApplyState.equals("3")){
				work_plan_feedback_btn.setVisibility(View.GONE);
				button_ll.setVisibility(View.GONE);
			}
		}else if(type.equals("6")){
			work_plan_feedback_btn.setVisibility(View.GONE);
			button_ll.setVisibility(View.GONE);
			button_menu.setVisibility(View.VISIBLE);
		}
		// These views are looked up through viewHelper rather than the binder, so the unbinder
		// never clears them.
		isShowView = (LinearLayout) viewHelper.getView(R.id.isShowView);
		layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
		fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
		approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
		// true goes with the collapsed state, as in the upInImage branch of onClick.
		approval_layout.setMarginTop(true);
		imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
		upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
		downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
		downInImage.setOnClickListener(this);
		upInImage.setOnClickListener(this);
		// Starts the chain: the detail comes first, and attachments and approval history are
		// requested only after it arrives.
		getData();
	}

	/**
	 * Runs after a successful detail response; with a null bean it does nothing and the menu stays
	 * disabled.
	 */
	private void initData() {
		if (contractDraftyApplyDetailBean != null) {
			// 加载头像
			head_view_layout.setHeadImageView(this, contractDraftyApplyDetailBean.getPicturePath());
			// Attachments are requested only for a non-empty attach id, and approval history only
			// when a workflow id was passed in; their responses arrive as ids 5 and 6.
			if ( !contractDraftyApplyDetailBean.getAttachId().equals("")) {
				attachId = contractDraftyApplyDetailBean.getAttachId();
				getAttachData();
			}
			if (!TextUtils.isEmpty(workflowid)){
				getApprovalData();
			}
			head_view_layout.setNameText(contractDraftyApplyDetailBean.getUserName());  // 姓名
			head_view_layout.setDeptText(contractDraftyApplyDetailBean.getDepartName());  // 部门
			serial_number_layout.setRightText(contractDraftyApplyDetailBean.getSerialNum());  // 申请单号
			apply_date_layout.setRightText(contractDraftyApplyDetailBean.getApplyDate());  // 申请日期
			contractTitle_layout.setRightText(contractDraftyApplyDetailBean.getContractTitle());// 合同标题
			contractNumber_layout.setRightText(contractDraftyApplyDetailBean.getContractNumber());// 合同编号
			contractName_layout.setRightText(contractDraftyApplyDetailBean.getContractName());  // 合同名称
			contactNameLayout.setRightText(contractDraftyApplyDetailBean.getContactName());  // 联系人
			contactTelLayout.setRightText(contractDraftyApplyDetailBean.getContactTel());// 联系电话
			contactProfessionalLayout.setRightText(contractDraftyApplyDetailBean.getContactProfessional());  // 联系人职称
			contactPositionLayout.setRightText(contractDraftyApplyDetailBean.getContactPosition());  // 联系人职务
			customerName_layout.setRightText(contractDraftyApplyDetailBean.getCustomerName());  // 客户名称
			categoryName_layout.setRightText(contractDraftyApplyDetailBean.getCategoryName());  // 类别
			contractPrice_layout.setRightText(contractDraftyApplyDetailBean.getContractPrice());  // 合同金额
			timeLimitModeText_layout.setRightText(contractDraftyApplyDetailBean.getTimeLimitModeText());  // 合同有效期模式
			incomeExpensesModeText_layout.setRightText(contractDraftyApplyDetailBean.getIncomeExpensesModeText());  // 收支方式
			// The start and end rows appear only for time limit mode "0"; any other mode leaves
			// their visibility as the layout sets it.
			if (contractDraftyApplyDetailBean.getTimeLimitMode().equals("0")) {
				startDate_layout.setVisibility(View.VISIBLE);
				endDate_layout.setVisibility(View.VISIBLE);
				startDate_layout.setRightText(contractDraftyApplyDetailBean.getStartDate());  // 起始日期
				endDate_layout.setRightText(contractDraftyApplyDetailBean.getEndDate());  // 截止日期
			}
			directorEmplName_layout.setRightText(contractDraftyApplyDetailBean.getDirectorEmplName());  // 主责人
			directorDepartName_layout.setRightText(contractDraftyApplyDetailBean.getDirectorDepartName());  // 主责部门
			content_layout.setContentText(this, contractDraftyApplyDetailBean.getContent());  // 签约内容
			signAddr_layout.setContentText(this, contractDraftyApplyDetailBean.getSignAddr());  // 签约地点
			remake_layout.setContentText(this, contractDraftyApplyDetailBean.getRemark());  // 备注
			right_bar_ll.setEnabled(true);
		}
	}

	/**
	 * 获取附件信息的数据
	 */
	public void getAttachData() {
		// 过滤异常地址(防止bug)
		if (!netHelper.checkUrl(getAttachUrl())) {
			return;
		}
		// Id 5 routes the reply to the attachment branch of onResponse.
		netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
	}
	/**
	 * 获取审批信息的相关地址
	 *
	 * @return 请求的地址
	 */
	protected String getApprovalUrl() {
		String token = SPUtils.getString("token", "");
		// An empty workflowid still yields a URL ending in workFlowId=, so initData, onResume and
		// getEventBus call this only when workflowid is non-empty.
		return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
	}
	public void getApprovalData() {
		// 过滤异常地址(防止bug)
		if (!netHelper.checkUrl(getApprovalUrl())) {
			return;
		}
		// Id 6 routes the reply to the approval branch of onResponse.
		netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
	}
	/**
	 * 返回获取相关信息的接口地址
	 *
	 * @return 返回查询附件信息的接口地址
	 */
	protected String getAttachUrl() {
		String token = SPUtils.getString("token", "");
		return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
	}
	/**
	 * Returns the file list from a FIleMsgBean parsed out of the response data; the caller casts
	 * it to List<FileMsg>.
	 */
	protected List<?> parseList(String data) {
		FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
		return fIleMsgBean.getFilelist();
	}
	protected ApprovalDetailsBean parseApproveList(String data) {
		ApprovalDetailsBean approvalDetails = GsonTools.changeGsonToBean(data,
				ApprovalDetailsBean.class);
		return approvalDetails;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			// Collapse: hides the info, divider and attachment blocks, swaps the arrow icons and
			// gives approval_layout the collapsed margin.
			case R.id.upInImage:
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
				// Expanding shows the attachment block only when at least one file has loaded, so
				// an empty list never shows an empty block.
				if (fileList.size()>0) {
					fileinfo_layout.setVisibility(View.VISIBLE);
				}
				downInImage.setVisibility(View.GONE);
				upInImage.setVisibility(View.VISIBLE);
				approval_layout.setMarginTop(false);
				break;
			case R.id.left_bar_ll:
				finish();
				break;
			case R.id.plan_detail_attach_tv:
				lookAttach();  // 点击标题查看 附件
				break;
			case R.id.right_bar_ll:
				// Type "6" always opens the menu; otherwise it opens only for ApplyState 2, 4, 5
				// or 6, which only type "4" sets. Example: under type "2" ApplyState is empty, so
				// the click does nothing.
				if(type.equals("6")){
					getPopupWindow();
				}else if(ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")){
					getPopupWindow();
				}
				break;
			case R.id.work_plan_feedback_btn:  //提交单子 （草签、督办）
				// Under type "4" this is the supervise action, sent directly as request id 2; for
				// other types it opens ApproveAdd with the workflow ids and waits on request code
				// 210.
				if(type.equals("4")){  // 督办
					netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
				}else{
					intent = new Intent(ContractDraftyProcessApplyDetailActivity.this, ApproveAdd.class);
					intent.putExtra("id", ID);
					intent.putExtra("isSignature", isSignature);
					intent.putExtra("workflowid", workflowid);
					intent.putExtra("insnodeid", insnodeid);
					intent.putExtra("appuserid", appuserid);

					startActivityForResult(intent, 210);
				}
				break;
			case R.id.work_look_evaluate_btn:
				Bundle bundle2 = new Bundle();
				bundle2.putString("workflowid", workflowid);
				startActivity(ApproveDetial.class, bundle2);
				break;
			default:
				break;
		}
	}
	/**
	 * 处理审批页面返回的结果
	 * @param requestCode   对应请求码
	 * @param resultCode    对应的结果码
	 * @param data          返回的数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 210:
				// Only an OK result from ApproveAdd is passed on: this screen returns RESULT_OK to
				// its own caller and closes, while a cancelled approval leaves it open.
				if (RESULT_OK == resultCode) {
					setResult(RESULT_OK, new Intent());
				    ContractDraftyProcessApplyDetailActivity.this.finish();
				}
				break;
			default:
				break;
		}
	}
	/**
	 * 查看文件*/
	private void lookAttach() {
		// Nothing to show until the detail has loaded.
		if (contractDraftyApplyDetailBean == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("attachId", contractDraftyApplyDetailBean.getAttachId());  // 附件列表ID
		bundle.putString("title","合同标题");  // 标题
		bundle.putString("content",contractDraftyApplyDetailBean.getContractTitle());  // 内容
		startActivity(LookAttachListActivity.class, bundle);
	}
	
	/**
	 * 获取数据
	 */
	public void getData() {
		// 过滤异常地址(防止bug)
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		// Id 1 routes the reply to the detail branch, which feeds initData.
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	/**
	 * 返回获取相关信息的接口地址
	 *
	 * @return 返回查询申请详情的接口地址
	 */
	protected String getUrl() {
		String url = "";
		// Only "0" and "1" pick a base URL; for any other page the base stays empty and the result
		// is just the query string, which getData passes through checkUrl before sending.
		switch (page) {
			case "0":
				url = HttpManager.getContractDraftyApplyDetail;
				break;
			case "1":
				url = HttpManager.getContractChangeApplyDetail;
				break;
		}

		return url + "?token=" + token + "&id=" + ID;
	}
	/**
	 * No request body; each request here carries its data in the URL query.
	 */
	protected String getParameter() {
		return null;
	}
	@Override
	protected void onResponse(BaseResponse response, int id) {
		super.onResponse(response, id);
		switch (id) {
			case 1:
				// Cases 1 to 3 share one rule: 200 is success, 103 closes every activity through
				// ActivityCollector and opens the login screen, and any other code shows the
				// message and closes this screen.
				if (response.getCode() == 200) {
					response.getData();
					contractDraftyApplyDetailBean = response.getJsonToEntityClass(ContractDraftyApplyDetailBean.class,
							response);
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
				// After a successful supervise request the approval history is reloaded so the new
				// state appears.
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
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
					UIUtils.showToast(response.getDes());
					setResult(RESULT_OK);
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
			// Unlike cases 1 to 3, a failure with a code other than 103 keeps the screen open
			// after isNotTwohundred; for 103 a fixed message replaces the server's text.
			case 4:   // 删除或撤销流程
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
			case 5:// 获取附件信息
				if (response.getCode() == 200) {
					// Replaces fileList and hands it to the attachment view, then update()
					// reapplies the expanded layout in case the approval reply has already set
					// isShow.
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
			case 6:// 获取审批信息
				if (response.getCode() == 200) {
					ApprovalDetailsBean bean = parseApproveList(response.getData());
					approval_layout.setVisibility(View.VISIBLE);
					imgApprove.setVisibility(View.VISIBLE);
					// An empty state counts as 6. Example: "" gives 6 and approve_6, "3" gives
					// approve_3; a number outside 2 to 6 leaves the image unchanged.
					int apply = bean.getApplyState().equals("") ? 6 : Integer.parseInt(bean.getApplyState());
					switch (apply) {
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
					}
					approval_layout.setElapsedTime(bean.getElapsedTime());
					approval_layout.setAdapter(bean.getNodeRecordlist());
					// With no approval records the toggle arrows are hidden and the info stays
					// expanded; isShow records this so a later attachment reply can show its block
					// too.
					if (bean.getNodeRecordlist().size() == 0) {
						isShow = true;
						isShowView.setVisibility(View.VISIBLE);
						layout_info.setVisibility(View.VISIBLE);
						if (fileList.size()>0) {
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
		}
	}

	@Subscribe
	public void getEventBus(UpdateInfo updateInfo) {
		// Reloads approval history when another screen posts an update, but only if this record
		// has a workflow.
		if (updateInfo.isUpdate() && !TextUtils.isEmpty(workflowid)) {
			getApprovalData();
		}
	}

	public void update() {
		// Does nothing until the approval reply has set isShow, so the normal collapsible layout
		// is left alone.
		if (isShow) {
			layout_info.setVisibility(View.VISIBLE);
			isShowView.setVisibility(View.VISIBLE);
			if (fileList.size()>0) {
				fileinfo_layout.setVisibility(View.VISIBLE);
				fileinfo_layout.setBackgorund();
			}
			downInImage.setVisibility(View.GONE);
			upInImage.setVisibility(View.GONE);
			approval_layout.setMarginTop(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads approval history each time the screen comes back to the foreground, including
		// the first resume, so on first display it can be requested both here and from initData.
		if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
			getApprovalData();
		}
	}

	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
		
	}
	
	//点击右上角弹出popupwindow
	private void getPopupWindow() {
		// Reuses the window while it exists; the first click, and any click after a touch has
		// cleared the window, goes to initPopupWindow, which builds and shows it.
		if (null != popupWindow) {
			// The x offset right-aligns the popup with the toolbar area. Example: a 120 px wide
			// area and a 300 px wide popup give -180, shifting it left.
			popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
		} else {
			initPopupWindow();
		}
	}
	
	protected void initPopupWindow() {
		final View popipWindow_view = getLayoutInflater().inflate(
				R.layout.main_popup_task_detial, null, false);
		popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		// 设置动画效果
		popupWindow.setAnimationStyle(R.style.AnimationActivity);
		popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch on the content dismisses the window and drops it, so the next menu
				// click rebuilds it with the current type and ApplyState.
				if (popipWindow_view != null && popipWindow_view.isShown()) {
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
		Button button_feedbackdetail = (Button)popipWindow_view.findViewById(R.id.button_feedbackdetail);
		
		// Type "6" keeps only button_edit, as delete; state "2" keeps it as revoke; state "4"
		// shows revoke and delete; states "5" and "6" keep only button_change, as delete. Other
		// cases leave the layout's buttons as they are.
		if(type.equals("6")){  // 只可删除
			button_feedback.setVisibility(View.GONE);
			button_edit.setText("删除");
			button_change.setVisibility(View.GONE);
			button_publish.setVisibility(View.GONE);
			button_updateState.setVisibility(View.GONE);
			button_detial.setVisibility(View.GONE);
			button_feedbackdetail.setVisibility(View.GONE);
		}else if(ApplyState.equals("2")){   // 只可撤销
			button_feedback.setVisibility(View.GONE);
			button_edit.setText("撤销");         // 撤销流程
			button_change.setVisibility(View.GONE);
			button_publish.setVisibility(View.GONE);
			button_updateState.setVisibility(View.GONE);
			button_detial.setVisibility(View.GONE);
			button_feedbackdetail.setVisibility(View.GONE);
		}else if(ApplyState.equals("4")){   // 可撤销或删除
			button_feedback.setVisibility(View.GONE);
			button_edit.setText("撤销");
			button_change.setText("删除");
			button_publish.setVisibility(View.GONE);
			button_updateState.setVisibility(View.GONE);
			button_detial.setVisibility(View.GONE);
			button_feedbackdetail.setVisibility(View.GONE);
		}else if(ApplyState.equals("5") || ApplyState.equals("6")){  // 只可删除
			button_feedback.setVisibility(View.GONE);
			button_edit.setVisibility(View.GONE);
			button_change.setText("删除");
			button_publish.setVisibility(View.GONE);
			button_updateState.setVisibility(View.GONE);
			button_detial.setVisibility(View.GONE);
			button_feedbackdetail.setVisibility(View.GONE);
		}
		button_feedback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		// 删除或撤销流程
		button_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// button_edit deletes by record ID under type "6" and otherwise revokes by
				// workflowid; both confirmations send request id 4.
				if(type.equals("6")){
					dialog2 = UsualDialogger.Builder(ContractDraftyProcessApplyDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?")
							.setOnConfirmClickListener("确定", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
								}
							}).setOnCancelClickListener("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					}).build().shown();
				}else{
					dialog2 = UsualDialogger.Builder(ContractDraftyProcessApplyDetailActivity.this).setTitle("提示").setMessage("确定要撤销该流程吗?")
							.setOnConfirmClickListener("确定", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
								}
							}).setOnCancelClickListener("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					}).build().shown();
				}
			}
		});
		// 删除流程
				button_change.setOnClickListener(new View.OnClickListener() {
					// button_change always deletes by record ID after confirmation, also as
					// request id 4.
					@Override
					public void onClick(View v) {
						dialog2 = UsualDialogger.Builder(ContractDraftyProcessApplyDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?")
								.setOnConfirmClickListener("确定", new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
									}
								}).setOnCancelClickListener("取消", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						}).build().shown();
					}
				});
		
		
		// The first show happens here, so the popup appears on the same click that built it.
		popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
	}
}
