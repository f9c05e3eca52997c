/*
 * Shows one complaint-handling form with its attachments and approval trail, and offers the
 * approve, supervise, edit, revoke and delete actions that fit how the screen was opened. initView
 * reads the form id, list type and workflow ids from the Intent extras, hides buttons according to
 * type and apply state, and then sends request 1 through getData. onResponse dispatches every
 * reply by its request id; reply 1 stores the detail bean and runs initData, which fills the rows
 * and sends request 5 for attachments and request 6 for the approval trail. Buttons and the menu
 * send request 2 (supervise) or 4 (revoke or delete), or start another screen for result 210, and
 * success there closes this screen too. The fields type, ApplyState, workflowid, fileList and
 * isShow are shared across these steps.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.ComplaintApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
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
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Also acts as the click listener for the title bar, the bottom buttons, the attachment link and
 * the expand/collapse arrows; onClick dispatches on the view id.
 */
public class ComplaintApplyDetailActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.title_tv)
	TextView title_tv;
	@BindView(R.id.left_bar_ll)
	LinearLayout left_bar_ll;
	@BindView(R.id.right_bar_ll)
	LinearLayout right_bar_ll;
	@BindView(R.id.button_menu)
	ImageView button_menu;//右上角按钮

	@BindView(R.id.serial_number_layout)
	TextViewDetailItemGroup serial_number_layout;//编号
	@BindView(R.id.apply_date_layout)
	TextViewDetailItemGroup apply_date_layout;//投诉日期
	@BindView(R.id.apply_people_layout)
	TextViewDetailItemGroup apply_people_layout;//投诉人
	@BindView(R.id.client_name_layout)
	TextViewDetailItemGroup client_name_layout;//客户名称
	@BindView(R.id.feedback_person_layout)
	TextViewDetailItemGroup feedback_person_layout;//联系方式
	@BindView(R.id.remark_layout)
	TextViewContentDetailItemGroup remark_layout;//投诉内容

	@BindView(R.id.type_layout)
	TextViewDetailItemGroup type_layout;//投诉类型
	@BindView(R.id.product_name_layout)
	TextViewDetailItemGroup product_name_layout;//产品名称
	@BindView(R.id.specification_layout)
	TextViewDetailItemGroup specification_layout;//规格
	@BindView(R.id.produce_number_layout)
	TextViewDetailItemGroup produce_number_layout;//生产批号
	@BindView(R.id.product_date_layout)
	TextViewDetailItemGroup product_date_layout;//产品日期
	@BindView(R.id.cause_investigation_layout)
	TextViewContentDetailItemGroup cause_investigation_layout;//原因调查
	@BindView(R.id.handling_opinions_layout)
	TextViewContentDetailItemGroup handling_opinions_layout;//处理意见
	@BindView(R.id.plan_detail_attach_ll)
	LinearLayout plan_detail_attach_ll;//查看附件父布局
	@BindView(R.id.plan_detail_attach_tv)
	TextView plan_detail_attach_tv;//查看附件
	//底部按钮
	@BindView(R.id.button_ll)
	LinearLayout button_ll;
	@BindView(R.id.work_plan_feedback_btn)
	Button work_plan_feedback_btn;//审核
	@BindView(R.id.work_look_evaluate_btn)
	Button work_look_evaluate_btn;//查看审批详情
	/**
	 * ApplyState keeps its empty default unless type is "4", and isSignature keeps its default
	 * unless type is "1". For other types, every ApplyState comparison below is therefore false.
	 */
	private String ID = "";
	private String type = "";
	private String ApplyState = ""; //2已审核 3：发布 4：保存  5:作废
	private String isSignature = "";
	private String appuserid = ""; // 发布人员id
	private String insnodeid = ""; // 当前流程节点id
	private String workflowid = ""; // 工作流程id
	private PopupWindow popupWindow = null;
	private UsualDialogger dialog2 = null;
	private ComplaintApplyDetailBean complaintApplyDetailBean = null;
	/**
	 * Read once when the activity object is created. It is used for the detail, supervise, revoke
	 * and delete URLs, whereas getApprovalUrl and getAttachUrl re-read the token on each call.
	 */
	private String token = SPUtils.getString("token", "");
	private String attachId = "";
	/**
	 * Starts empty so the size checks in onClick, update and reply 6 work before attachments
	 * arrive. Reply 5 replaces the list as a whole.
	 */
	private List<FileMsg> fileList = new ArrayList<FileMsg>();
	private FileInfoView fileinfo_layout;
	private ApprovalInfoView approval_layout;
	private LinearLayout layout_info;
	private ImageView downInImage;
	private ImageView image;
	private ImageView imgApprove;
	/**
	 * Set only when the approval trail has no nodes. From then on the info section stays expanded
	 * and both arrows stay hidden.
	 */
	private boolean isShow;
	private ImageView upInImage;

	@Override
	protected void initView() {

		// Must run before any of the bound fields below are used.
		ButterKnife.bind(this);
		title_tv.setText("投诉处理单详情");
		right_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setOnClickListener(this);
		// Stays disabled until initData has filled the screen from a loaded bean. This keeps the
		// menu, whose edit action passes complaintApplyDetailBean to another screen, closed while
		// that bean is still null.
		right_bar_ll.setEnabled(false);
		work_plan_feedback_btn.setOnClickListener(this);
		work_look_evaluate_btn.setOnClickListener(this);
		left_bar_ll.setOnClickListener(this);
		plan_detail_attach_tv.setOnClickListener(this);
		Intent intent = getIntent();
		// The extras must exist and must carry "type", because every type.equals call would throw
		// on a null type.
		ID = intent.getExtras().getString("id");
		type = intent.getExtras().getString("type");
		appuserid = intent.getExtras().getString("appuserid");
		insnodeid = intent.getExtras().getString("insnodeid");
		workflowid = intent.getExtras().getString("workflowid");
		// Type codes, following the comments: "1" pending, "2" done, "3" approved by me, "4" my
		// application, "6" finished. For example, type "4" with ApplyState "2" relabels the
		// approve button as supervise, shows the menu icon and keeps the bottom bar visible.
		if (type.equals("1")) {// 待办事宜
			isSignature = intent.getExtras().getString("isSignature");
		}
		if (type.equals("2")) {//已办事宜
			work_plan_feedback_btn.setVisibility(View.GONE);
			button_ll.setVisibility(View.GONE);
		} else if (type.equals("3")) {  //经我审批
			button_ll.setVisibility(View.GONE);
		} else if (type.equals("4")) { //我的申请
			ApplyState = intent.getExtras().getString("ApplyState");
			if (ApplyState.equals("2")) {//已审核提交修改
				work_plan_feedback_btn.setText("督办");
				button_menu.setVisibility(View.VISIBLE);
			} else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {//已保存提交修改
				button_menu.setVisibility(View.VISIBLE);
				work_plan_feedback_btn.setVisibility(View.GONE);
				button_ll.setVisibility(View.GONE);
			} else if (ApplyState.equals("3")) {
				work_plan_feedback_btn.setVisibility(View.GONE);
				button_ll.setVisibility(View.GONE);
			}
		} else if (type.equals("6")) {//完结事宜
			work_plan_feedback_btn.setVisibility(View.GONE);
			button_menu.setVisibility(View.VISIBLE);
			button_ll.setVisibility(View.GONE);
		}
		// These views are not bound through ButterKnife and are fetched from viewHelper instead.
		// approval_layout and imgApprove are only made visible later, by reply 6.
		layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
		fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
		approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
		approval_layout.setMarginTop(true);
		imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
		upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
		downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
		downInImage.setOnClickListener(this);
		upInImage.setOnClickListener(this);
		// Runs last so that every view above has been looked up before any reply can arrive.
		getData();
	}

	/**
	 * Called only from reply 1, after complaintApplyDetailBean has been parsed.
	 */
	private void initData() {
		if (complaintApplyDetailBean != null) {
			// Attachments are requested only for a non-empty attach id. The id is stored in
			// attachId first because getAttachUrl reads that field.
			if (!complaintApplyDetailBean.getAttachId().equals("")) {
				attachId = complaintApplyDetailBean.getAttachId();
				getAttachData();
			}
			// The approval trail is fetched only when the screen was opened with a workflow id.
			if (!TextUtils.isEmpty(workflowid)) {
				getApprovalData();
			}
			//编号
			serial_number_layout.setRightText(complaintApplyDetailBean.getSerialNum());
			//投诉日期
			apply_date_layout.setRightText(complaintApplyDetailBean.getCreateTime());
			//投诉人
			apply_people_layout.setRightText(complaintApplyDetailBean.getEmplName());
			//客户名称
			client_name_layout.setRightText(complaintApplyDetailBean.getCustomerName());
			//联系方式
			feedback_person_layout.setRightText(complaintApplyDetailBean.getTel());
			//投诉内容
			remark_layout.setContentText(this, complaintApplyDetailBean.getComplaintContent());
			//投诉类型
			type_layout.setRightText(complaintApplyDetailBean.getComplaintTypeName());
			//产品名称
			product_name_layout.setRightText(complaintApplyDetailBean.getProductName());
			//规格
			specification_layout.setRightText(complaintApplyDetailBean.getSpecs());
			//生产批号
			produce_number_layout.setRightText(complaintApplyDetailBean.getBatchNum());
			//产品日期
			product_date_layout.setRightText(complaintApplyDetailBean.getProduceDate());
			//原因调查
			cause_investigation_layout.setContentText(this, complaintApplyDetailBean.getExamineReason());
			//处理意见
			handling_opinions_layout.setContentText(this, complaintApplyDetailBean.getOpinion());
			// Enables the menu now that the bean exists; see where it is disabled in initView.
			right_bar_ll.setEnabled(true);
		}

	}

	public void getAttachData() {
		// The request is skipped whenever netHelper.checkUrl rejects the built URL. The reply
		// comes back to onResponse as id 5.
		if (!netHelper.checkUrl(getAttachUrl()))
			return;
		netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
	}

	/**
	 * Reads the stored token on each call, so a refresh after a new login uses the current token.
	 */
	protected String getApprovalUrl() {
		String tokenValue = SPUtils.getString("token", "");
		return HttpManager.approveDetial + "?token=" + tokenValue + "&workFlowId=" + workflowid;
	}

	public void getApprovalData() {
		if (!netHelper.checkUrl(getApprovalUrl()))
			return;
		netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
	}

	protected String getAttachUrl() {

		String tokenValue = SPUtils.getString("token", "");

		return HttpManager.LOOKATTACH_URL + "?token=" + tokenValue + "&attachId=" + attachId;
	}

	/**
	 * Returns an unchecked list, which reply 5 casts to List<FileMsg>.
	 */
	protected List<?> parseList(String data) {

		return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
	}

	protected ApprovalDetailsBean parseApproveList(String data) {

		return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
	}

	/**
	 * Every request in this class passes null parameters; the token and ids travel in the URL
	 * query string instead.
	 */
	protected String getParameter() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_bar_ll:
				finish();
				break;
			// For type "4" this sends supervise request 2, built by HttpManager.getUrl1 from token
			// and workflowid, and reply 2 reloads the approval trail. For any other type it opens
			// ApproveAdd with the form and workflow ids and waits for result 210.
			case R.id.work_plan_feedback_btn:
				//审核(反馈)
				if (type.equals("4")) {
					//督办
					netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
				} else {
					Intent intent = new Intent(this, ApproveAdd.class);
					intent.putExtra("id", ID);
					intent.putExtra("isSignature", isSignature);
					intent.putExtra("workflowid", workflowid);
					intent.putExtra("insnodeid", insnodeid);
					intent.putExtra("appuserid", appuserid);
					startActivityForResult(intent, 210);
				}
				break;
			// ApproveDetial receives only the workflow id.
			case R.id.work_look_evaluate_btn:
				//查看审批详情
				Bundle bundle = new Bundle();
				bundle.putString("workflowid", workflowid);
				startActivity(ApproveDetial.class, bundle);
				break;
			case R.id.right_bar_ll:
				// The menu opens only for type "6" or ApplyState "2", "4", "5" or "6". For every
				// other combination the click does nothing.
				if (type.equals("6")) {
					getPopupWindow();
				} else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
					getPopupWindow();
				}
				break;
			// Expands the info section, showing the file list only when attachments exist, swaps
			// the arrows and drops the extra top margin of the approval view. Collapsing below
			// reverses each of these steps.
			case R.id.downInImage:  //展开
				layout_info.setVisibility(View.VISIBLE);
				if (fileList.size() > 0) {
					fileinfo_layout.setVisibility(View.VISIBLE);
				}
				downInImage.setVisibility(View.GONE);
				upInImage.setVisibility(View.VISIBLE);
				approval_layout.setMarginTop(false);
				break;
			case R.id.upInImage:  //收起
				layout_info.setVisibility(View.GONE);
				fileinfo_layout.setVisibility(View.GONE);
				downInImage.setVisibility(View.VISIBLE);
				upInImage.setVisibility(View.GONE);
				approval_layout.setMarginTop(true);
				break;
			case R.id.plan_detail_attach_tv:
				lookAttach();
				break;
		}
	}

	/**
	 * 获取动画高度
	 */
	private int getLongHeight() {

		// measure(0, 0) passes an UNSPECIFIED spec, so each view reports its natural height. The
		// result is the sum of the three heights.
		fileinfo_layout.measure(0, 0);

		cause_investigation_layout.measure(0, 0);
		handling_opinions_layout.measure(0, 0);

		return fileinfo_layout.getMeasuredHeight() + cause_investigation_layout.getMeasuredHeight() + handling_opinions_layout.getMeasuredHeight();
	}

	private boolean isOpen = false;

	/**
	 * 展开/收起动画
	 */
	private void expend() {
		ValueAnimator vaAnimator = null;
		// isOpen flips before the animation starts: opening animates fileinfo_layout's height from
		// 0 to that sum, and closing animates it from the sum back to 0. On each frame the view
		// gets new params with MATCH_PARENT width and the animated height.
		if (!isOpen) {
			isOpen = true;
			vaAnimator = ValueAnimator.ofInt(0, getLongHeight());
		} else {
			isOpen = false;
			vaAnimator = ValueAnimator.ofInt(getLongHeight(), 0);
		}
		if (vaAnimator != null) {
			vaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int h = (int) animation.getAnimatedValue();
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.height = h;
					fileinfo_layout.setLayoutParams(layoutParams);
				}
			});
			//给伸缩的动画添加后续事件，如果没有后续的变化也可以不用添加
			vaAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animator) {

				}

				@Override
				public void onAnimationEnd(Animator animator) {
					// At the end of the animation the arrows are set to match the new isOpen
					// state.
					if (isOpen) {
						//打开icon部分
						upInImage.setVisibility(View.VISIBLE);
						downInImage.setVisibility(View.GONE);
					} else {
						//关闭icon部分
						upInImage.setVisibility(View.GONE);
						downInImage.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onAnimationCancel(Animator animator) {

				}

				@Override
				public void onAnimationRepeat(Animator animator) {

				}
			});
		}
		//设置动画的时长
		vaAnimator.setDuration(500);
		//开启动画
		vaAnimator.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Request 210 comes from ApproveAdd or ComplaintApplyAddActivity. On RESULT_OK it passes
		// RESULT_OK on to the screen that opened this one and closes; any other result leaves this
		// screen open.
		switch (requestCode) {

			case 210:
				if (RESULT_OK == resultCode) {
					Intent i = new Intent();
					setResult(RESULT_OK, i);
					finish();
				}
				break;
		}

	}

	/**
	 * 查看附件
	 */
	private void lookAttach() {
		// Needs the loaded bean. Opens the attachment list with the attach id and the customer
		// name, under a fixed customer-name label.
		if (complaintApplyDetailBean == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("attachId", complaintApplyDetailBean.getAttachId());
		bundle.putString("title", "客户名称");
		bundle.putString("content", complaintApplyDetailBean.getCustomerName());
		startActivity(LookAttachListActivity.class, bundle);
	}

	/**
	 * 获取数据
	 */
	public void getData() {
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		// The reply arrives as id 1 in onResponse.
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	protected String getUrl() {

		return HttpManager.getComplaintApplyDetail + "?token=" + token + "&id=" + ID;
	}

	@Override
	protected void onResponse(BaseResponse response, int id) {
		super.onResponse(response, id);
		switch (id) {
			// Reply 1: code 200 parses the bean and runs initData. Code 103 shows the message,
			// calls ActivityCollector.onDestroyAll and opens LoginActivity. Any other code shows
			// the message and closes the screen, because there is nothing to display.
			case 1:
				if (response.getCode() == 200) {
					response.getData();//过一层
					complaintApplyDetailBean = response.getJsonToEntityClass(ComplaintApplyDetailBean.class, response);
					initData();
				} else if (response.getCode() == 103) {
					UIUtils.showToast(response.getDes());
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					this.finish();
				} else {
					UIUtils.showToast(response.getDes());
					finish();
				}
				break;
			// Reply to supervise: on success it shows the message and reloads the trail, which may
			// now show the new step.
			case 2:
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					getApprovalData();
				} else if (response.getCode() == 103) {
					UIUtils.showToast(response.getDes());
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					this.finish();
				} else {
					UIUtils.showToast(response.getDes());
					finish();
				}
				break;

			case 3:
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					finish();
				} else if (response.getCode() == 103) {
					UIUtils.showToast(response.getDes());
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					this.finish();
				} else {
					UIUtils.showToast(response.getDes());
					finish();
				}
				break;

			// Reply to revoke or delete: on success the form is gone, so the message is shown and
			// the screen closes.
			case 4:
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					finish();
				} else {
					isNotTwohundred(response);
					if (response.getCode() == 103) {
						UIUtils.showToast("身份过期，请重新登录");
						ActivityCollector.onDestroyAll();
						startActivity(new Intent(this, LoginActivity.class));
						this.finish();
					}
				}
				break;
			case 5:
				if (response.getCode() == 200) {
					// Replies 5 and 6 can arrive in either order. update() reapplies the
					// fully-expanded layout if reply 6 arrived first with no nodes, at a time when
					// fileList was still empty.
					fileList = (List<FileMsg>) parseList(response.getData());
					fileinfo_layout.setAdapter(fileList);
					update();
				} else {
					isNotTwohundred(response);
					if (response.getCode() == 103) {
						UIUtils.showToast(response.getDes());
						ActivityCollector.onDestroyAll();
						startActivity(LoginActivity.class);
						this.finish();
					} else {
						UIUtils.showToast(response.getDes());
						finish();
					}
				}
				break;
			case 6:
				if (response.getCode() == 200) {
					ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
					approval_layout.setVisibility(View.VISIBLE);
					imgApprove.setVisibility(View.VISIBLE);
					// An empty state counts as 6. For example, "" shows approve_6 and "3" shows
					// approve_3; a value such as "1" falls through and leaves the image unchanged,
					// and a non-numeric value makes parseInt throw.
					int applyState = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
					switch (applyState) {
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
					approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
					approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
					// With no approval nodes there is nothing to collapse, so the info section is
					// forced open and both arrows are hidden.
					if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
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
						this.finish();
					}
				}
				break;
		}
	}

	@Subscribe
	public void getEventBus(UpdateInfo updateInfo) {
		// An update event with isUpdate true reloads the approval trail, but only for screens
		// opened with a workflow id.
		if (updateInfo.isUpdate()) {
			if (!TextUtils.isEmpty(workflowid)) {
				getApprovalData();
			}
		}
	}

	//更新
	public void update() {
		// Repeats the expanded-layout steps from reply 6; it has an effect only once isShow has
		// been set there.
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

	@Override
	protected void onResume() {

		super.onResume();
		// The local token shadows the field. Each resume reloads the approval trail when a token
		// is stored and a workflow id was given.
		String token = SPUtils.getString("token", "");
		if (!TextUtils.isEmpty(token)) {
			if (!TextUtils.isEmpty(workflowid)) {
				getApprovalData();
			}
		}
	}

	/**
	 * Adds nothing beyond BaseActivity's handling.
	 */
	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
	}

	private void getPopupWindow() {

		// An existing popup is shown again. Otherwise it is created, and initPopupWindow shows it.
		// The x offset is the bar width minus the content's measured width.
		if (popupWindow != null) {
			popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, 1
					| Gravity.START);
		} else {
			// 创建窗口
			initPopupWindow();
		}
	}

	/**
	 * 操作菜单popupwindow
	 */
	protected void initPopupWindow() {
		// 获取自定义布局文件的视图
		final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
		// 创建PopupWindow实例,宽高自适应
		popupWindow = new PopupWindow(popipWindow_view, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
		// The touch listener below sets popupWindow to null, so each opening after a dismissal
		// builds the menu again from the current type and ApplyState.
		popupWindow.setAnimationStyle(R.style.AnimationActivity);

		// 设置触摸关闭事件
		popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

			// Any touch on the content dismisses the popup. Returning false lets the touch still
			// reach the buttons inside it.
			public boolean onTouch(View v, MotionEvent event) {
				if (popipWindow_view != null && popipWindow_view.isShown()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				return false;
			}
		});
		// 设置透明背景
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		// All seven buttons come from one layout and are then relabelled or hidden per state.
		Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
		Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
		Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
		Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
		Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
		Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
		Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
		// Resulting menus: type "6" shows only Delete. States "2" and "4" show Revoke, and state
		// "4" also shows Edit and Delete. State "5" shows only Delete, and state "6" shows Edit
		// and Delete.
		if (type.equals("6")) {// 完结事宜
			button_feedback.setVisibility(View.GONE);
			button_edit.setText("删除");
			button_change.setVisibility(View.GONE);
			button_publish.setVisibility(View.GONE);
			button_updateState.setVisibility(View.GONE);
			button_detial.setVisibility(View.GONE);
			button_feedbackdetail.setVisibility(View.GONE);
		} else {
			//审核通过为2
			if (ApplyState.equals("2")) {
				button_feedback.setVisibility(View.GONE);
				button_edit.setText("撤销");
				button_change.setVisibility(View.GONE);
				button_publish.setVisibility(View.GONE);
				button_updateState.setVisibility(View.GONE);
				button_detial.setVisibility(View.GONE);
				button_feedbackdetail.setVisibility(View.GONE);
			} else if (ApplyState.equals("4")) {//保存为4
				button_feedback.setText("编辑");
				button_edit.setText("撤销");
				button_change.setText("删除");
				button_publish.setVisibility(View.GONE);
				button_updateState.setVisibility(View.GONE);
				button_detial.setVisibility(View.GONE);
				button_feedbackdetail.setVisibility(View.GONE);
			} else if (ApplyState.equals("5")) {//作废为5
				button_feedback.setVisibility(View.GONE);
				button_edit.setVisibility(View.GONE);
				button_change.setText("删除");
				button_publish.setVisibility(View.GONE);
				button_updateState.setVisibility(View.GONE);
				button_detial.setVisibility(View.GONE);
				button_feedbackdetail.setVisibility(View.GONE);
			} else if (ApplyState.equals("6")) {//6为完结
				button_feedback.setText("编辑");
				button_edit.setVisibility(View.GONE);
				button_change.setText("删除");
				button_publish.setVisibility(View.GONE);
				button_updateState.setVisibility(View.GONE);
				button_detial.setVisibility(View.GONE);
				button_feedbackdetail.setVisibility(View.GONE);
			}
		}

		// Sets the global edit flag and hands the loaded bean to ComplaintApplyAddActivity; its
		// RESULT_OK under code 210 closes this screen.
		button_feedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				BaseApplication.isEditData = true;//是否修改
				Intent intent = new Intent(ComplaintApplyDetailActivity.this, ComplaintApplyAddActivity.class);
				intent.putExtra("complaintEditData", complaintApplyDetailBean);
				startActivityForResult(intent, 210);
			}
		});

		button_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// For type "6" this button deletes by form ID through getUrl3; otherwise it
				// revokes by workflowid through getUrl2. Both are sent only after confirmation and
				// answer as reply 4, and Cancel does nothing.
				if (type.equals("6")) {//删除
					dialog2 = UsualDialogger.Builder(ComplaintApplyDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?")
							.setOnConfirmClickListener("确定", view12 -> {
								netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID) ,getParameter(),null);
							})
							.setOnCancelClickListener("取消", view1 -> {
							})
							.build().shown();
				} else {
					dialog2 = UsualDialogger.Builder(ComplaintApplyDetailActivity.this).setTitle("提示").setMessage("确定要撤销该流程吗?")
							.setOnConfirmClickListener("确定", view12 -> {
								netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid),getParameter(),null);
							})
							.setOnCancelClickListener("取消", view1 -> {
							})
							.build().shown();
				}
			}
		});


		button_change.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This button always deletes by form ID after confirmation, answered as reply 4.
				dialog2 = UsualDialogger.Builder(ComplaintApplyDetailActivity.this).setTitle("提示").setMessage("确定要删除该流程吗?")
						.setOnConfirmClickListener("确定", view12 -> {
							netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID) ,getParameter(),null);
						})
						.setOnCancelClickListener("取消", view1 -> {

						})
						.build().shown();
			}
		});
		// 设置好参数之后再show
		popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, 1 | Gravity.START);
	}

	/**
	 * The layout that supplies every view bound or looked up in initView.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_complaint_apply_detail;
	}

}
