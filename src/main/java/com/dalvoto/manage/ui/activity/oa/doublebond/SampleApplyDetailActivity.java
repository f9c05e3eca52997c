/*
 * Shows one sample application request: it reads an id, a view-mode type and workflow ids from the
 * launching Intent, fetches the detail, and fills the labeled rows, then loads attachments and
 * approval records. Every request is tagged with an integer id (1 detail, 2 the relabeled button's
 * action, 4 revoke or delete, 5 attachments, 6 approval records), and onResponse dispatches each
 * reply by that id, with code 103 clearing all activities and opening login. A successful request
 * 1 drives requests 5 and 6 through initData, while onResume and the UpdateInfo event refresh
 * request 6 again. type and ApplyState decide which buttons, menu icon and popup entries appear,
 * and the isShow flag lets responses 5 and 6 apply the same layout in whichever order they arrive.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.SampleApplyDetailBean;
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
 * One onClick serves the title bar, the bottom buttons, the attachment link and both expand and
 * collapse arrows, dispatched by view id.
 */
public class SampleApplyDetailActivity extends BaseActivity implements View.OnClickListener {


	/**
	 * These fields are assigned by the ViewBinder when ButterKnife.bind runs in initView, so they
	 * are null before that call.
	 */
	TextView title_tv;
	LinearLayout left_bar_ll;
	LinearLayout right_bar_ll;
	ImageView button_menu;

	ImageViewDetailItemGroup head_view_layout;
	TextViewDetailItemGroup serial_number_layout;
	TextViewDetailItemGroup apply_date_layout;
	TextViewDetailItemGroup deliver_date_layout;
	TextViewDetailItemGroup product_name_layout;
	TextViewDetailItemGroup product_no_layout;
	TextViewDetailItemGroup test_content_layout;
	TextViewDetailItemGroup supply_factory_layout;
	TextViewDetailItemGroup num_layout;
	TextViewDetailItemGroup complate_time_layout;

	LinearLayout plan_detail_attach_ll;
	TextView plan_detail_attach_tv;

	LinearLayout button_ll;
	Button work_plan_feedback_btn;
	Button work_look_evaluate_btn;

	/**
	 * type is compared against "1", "2", "3", "4" and "6"; it must come from the Intent, since
	 * equals is called on it directly.
	 */
	private String ID = "", type = "";
	/**
	 * Read from the Intent only when type is "4"; for any other type it stays "", so the
	 * ApplyState checks in onClick and the popup match nothing.
	 */
	private String ApplyState = "";
	/**
	 * Read only when type is "1" and otherwise passed to ApproveAdd as "".
	 */
	private String isSignature = "";
	private String appuserid = "";//审批人userid
	private String insnodeid = "";//审批节点id
	private String workflowid = "";//流程id


	private PopupWindow popupWindow = null;
	private UsualDialogger dialog2 = null;

	private SampleApplyDetailBean sampleApplyDetailBean = null;

	/**
	 * Read once when the activity is constructed; getUrl and the popup actions use this copy,
	 * while getApprovalUrl and getAttachUrl read the token again on each call.
	 */
	private String token = SPUtils.getString("token", "");
	private String attachId = "";
	/**
	 * Starts empty, so the size checks in onClick, update and response 6 do nothing until response
	 * 5 has filled it.
	 */
	private List<FileMsg> fileList = new ArrayList<>();

	private FileInfoView fileinfo_layout;
	private ApprovalInfoView approval_layout;

	private ImageView imgApprove, upInImage, downInImage;

	private boolean isOpen;
	/**
	 * Set true by response 6 when there are no approval records; update() checks it after response
	 * 5 so the attachment layout is applied in either arrival order.
	 */
	private boolean isShow = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sample_apply_detail;
	}

	@Override
	protected void initView() {
		// Must run before any bound field below is touched.
		ButterKnife.bind(this);
		title_tv.setText("试样申请单详情");
		right_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setOnClickListener(this);
		// Stays disabled until initData runs after a successful request 1, so the popup can never
		// act on a null detail bean.
		right_bar_ll.setEnabled(false);
		work_plan_feedback_btn.setOnClickListener(this);
		work_look_evaluate_btn.setOnClickListener(this);
		left_bar_ll.setOnClickListener(this);
		plan_detail_attach_tv.setOnClickListener(this);

		Intent intent = getIntent();
		ID = intent.getExtras().getString("id");
		type = intent.getExtras().getString("type");
		appuserid = intent.getExtras().getString("appuserid");
		insnodeid = intent.getExtras().getString("insnodeid");
		workflowid = intent.getExtras().getString("workflowid");

		if (type.equals("1")) {
			isSignature = intent.getExtras().getString("isSignature");
		}
		// type "2" hides the button bar and feedback button, "3" hides only the bar, "4" defers to
		// ApplyState, and "6" hides the bar and shows the menu icon.
		if (type.equals("2")) {
			work_plan_feedback_btn.setVisibility(View.GONE);
			button_ll.setVisibility(View.GONE);
		} else if (type.equals("3")) {
			button_ll.setVisibility(View.GONE);
		} else if (type.equals("4")) {
			ApplyState = intent.getExtras().getString("ApplyState");
			// With ApplyState "2" the feedback button is relabeled, and because type is "4" its
			// click sends request 2; states "4", "5" and "6" show the menu and hide the bar; "3"
			// hides the bar only.
			if (ApplyState.equals("2")) {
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
			work_plan_feedback_btn.setVisibility(View.GONE);
			button_ll.setVisibility(View.GONE);
			button_menu.setVisibility(View.VISIBLE);
		}

		// These views are found through viewHelper rather than the binder, so they are not cleared
		// by unbind.
		fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
		approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
		approval_layout.setMarginTop(true);
		imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
		upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
		downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
		downInImage.setOnClickListener(this);
		upInImage.setOnClickListener(this);

		// Only request 1 is sent here; the rest of the screen is filled when its reply reaches
		// onResponse.
		getData();
	}

	/**
	 * Runs after a successful request 1; it starts the attachment request only for a non-empty
	 * attach id and the approval request only for a non-empty workflowid, then fills the rows and
	 * enables the menu.
	 */
	private void initData() {
		if (sampleApplyDetailBean != null) {
			head_view_layout.setHeadImageView(this, sampleApplyDetailBean.getPicturePath());
			// getAttachId must not return null, since equals is called on it; "" means no
			// attachments. attachId has to be stored first because getAttachUrl reads the field.
			if (!sampleApplyDetailBean.getAttachId().equals("")) {
				attachId = sampleApplyDetailBean.getAttachId();
				getAttachData();
			}
			if (!TextUtils.isEmpty(workflowid)) {
				getApprovalData();
			}
			head_view_layout.setNameText(sampleApplyDetailBean.getEmplName());
			head_view_layout.setDeptText(sampleApplyDetailBean.getDepartName());
			serial_number_layout.setRightText(sampleApplyDetailBean.getSerialNum());
			apply_date_layout.setRightText(sampleApplyDetailBean.getCreateTime());
			deliver_date_layout.setRightText(sampleApplyDetailBean.getDeliverDate());
			product_name_layout.setRightText(sampleApplyDetailBean.getProductName());
			product_no_layout.setRightText(sampleApplyDetailBean.getProductNo());
			test_content_layout.setRightText(sampleApplyDetailBean.getTestContent());
			supply_factory_layout.setRightText(sampleApplyDetailBean.getSupplyfactory());
			num_layout.setRightText(sampleApplyDetailBean.getNum());
			complate_time_layout.setRightText(sampleApplyDetailBean.getComplateTime());
			right_bar_ll.setEnabled(true);
		}
	}

	public void getAttachData() {

		// checkUrl gates the request; when it rejects the URL, nothing is sent and the file panel
		// stays empty.
		if (!netHelper.checkUrl(getAttachUrl())) return;
		netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);

	}

	protected String getApprovalUrl() {
		String token = SPUtils.getString("token", "");
		// Example: workflowid "W1" yields approveDetial + "?token=" + the stored token +
		// "&workFlowId=W1".
		return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
	}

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

	protected List<?> parseList(String data) {
		// Gson maps the reply into FIleMsgBean, and its file list is returned untyped; response 5
		// casts it to List<FileMsg>.
		FIleMsgBean workListBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
		List<?> List = workListBean.getFilelist();
		return List;
	}

	protected ApprovalDetailsBean parseApproveList(String data) {
		ApprovalDetailsBean workListBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
		return workListBean;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_bar_ll:
				finish();
				break;
			case R.id.right_bar_ll:
				// The menu opens for type "6" or ApplyState "2", "4", "5" or "6"; any other
				// combination ignores the click.
				if (type.equals("6")) {
					getPopupWindow();
				} else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
					getPopupWindow();
				}
				break;
			case R.id.work_plan_feedback_btn:
				// For type "4" this button is the relabeled action and sends request 2; otherwise
				// it opens ApproveAdd with the approval ids under request code 210.
				if (type.equals("4")) {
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
			case R.id.work_look_evaluate_btn:
				Bundle bundle = new Bundle();
				bundle.putString("workflowid", workflowid);
				startActivity(ApproveDetial.class, bundle);
				break;
			case R.id.plan_detail_attach_tv:
				lookAttach();
				break;
			case R.id.downInImage:
				// The file panel is expanded only once files are loaded, but the arrows swap and
				// the approval margin drops either way; upInImage undoes all three.
				if (fileList.size() > 0) {
					fileinfo_layout.setVisibility(View.VISIBLE);
				}
				downInImage.setVisibility(View.GONE);
				upInImage.setVisibility(View.VISIBLE);
				approval_layout.setMarginTop(false);
				break;
			case R.id.upInImage:
				fileinfo_layout.setVisibility(View.GONE);
				downInImage.setVisibility(View.VISIBLE);
				upInImage.setVisibility(View.GONE);
				approval_layout.setMarginTop(true);
				break;
		}
	}

	/**
	 * 子页面返回成功后，将结果回传给上一页面并关闭
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK; code 210 covers both the ApproveAdd launch and the popup's
		// edit launch.
		if ((210 == requestCode && resultCode == -1)) {
			setResult(-1, new Intent());
			finish();
		}
	}

	/**
	 * Reads the attach id and product name from the detail bean, so it does nothing until
	 * request 1 has succeeded.
	 */
	private void lookAttach() {
		if (sampleApplyDetailBean == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("attachId", sampleApplyDetailBean.getAttachId());
		bundle.putString("title", "产品名称");
		bundle.putString("content", sampleApplyDetailBean.getProductName());
		startActivity(LookAttachListActivity.class, bundle);
	}

	public void getData() {
		if (!netHelper.checkUrl(getUrl())) return;
		// Request id 1; its reply is handled in onResponse case 1.
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	protected String getUrl() {
		// Uses the token copied at construction, not a fresh read.
		return HttpManager.getSampleApplyDetail + "?token=" + token + "&id=" + ID;
	}

	@Override
	protected void onResponse(BaseResponse response, int id) {
		super.onResponse(response, id);
		switch (id) {
			case 1:
				// 200 turns the reply into the detail bean and fills the screen; 103 shows the
				// message, closes every activity and opens login; any other code shows the message
				// and closes this screen.
				if (response.getCode() == 200) {
					String result = response.getData();
					sampleApplyDetailBean = response.getJsonToEntityClass(
							SampleApplyDetailBean.class, response);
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
				// On success the approval records are fetched again through request 6, so the
				// change shows in the approval list.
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
					// Success hands RESULT_OK back to the caller before closing.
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
				// Reply to the revoke or delete popup actions: success returns RESULT_OK and
				// closes; otherwise isNotTwohundred runs first, and 103 additionally sends the
				// user to login with a fixed message.
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					setResult(-1);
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
					String result = response.getData();
					// After the file list is stored and shown, update() applies the no-approval
					// layout if response 6 already arrived and set isShow.
					fileList = (List<FileMsg>) parseList(result);
					fileinfo_layout.setAdapter(fileList);
					update();
				} else {
					// Any failure other than 103 closes the whole screen, unlike a failed request
					// 6.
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

			case 6:
				if (response.getCode() == 200) {
					String result = response.getData();
					ApprovalDetailsBean approvalDetailsBean = parseApproveList(result);
					approval_layout.setVisibility(View.VISIBLE);
					imgApprove.setVisibility(View.VISIBLE);

					// An empty state maps to 6; otherwise parseInt is used, which throws on
					// non-numeric text. Example: "3" selects approve_3, while a number outside 2
					// to 6 leaves the image unchanged.
					int state = 6;
					if (approvalDetailsBean.getApplyState().equals("")) {
						state = 6;
					} else {
						state = Integer.parseInt(approvalDetailsBean.getApplyState());
					}

					switch (state) {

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
					approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
					approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());

					// With no approval records the arrows are hidden and the file panel is shown
					// flat; if response 5 has not arrived yet, fileList is empty here and update()
					// repeats this later.
					if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
						isShow = true;
						if (fileList.size() > 0) {
							fileinfo_layout.setVisibility(View.VISIBLE);
							fileinfo_layout.setBackgorund();
						}
						downInImage.setVisibility(View.GONE);
						upInImage.setVisibility(View.GONE);
						approval_layout.setMarginTop(false);
					}
				} else {
					// Unlike request 5, a failed request 6 keeps the screen open unless the code
					// is 103.
					isNotTwohundred(response);
					if (response.getCode() == 103) {
						UIUtils.showToast(response.getDes());
						ActivityCollector.onDestroyAll();
						startActivity(LoginActivity.class);
						finish();
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Refreshes the approval records when the event reports an update and a workflow id is
	 * present.
	 */
	@Subscribe
	public void getEventBus(UpdateInfo updateInfo) {
		if (updateInfo.isUpdate()) {
			if (!TextUtils.isEmpty(workflowid)) {
				getApprovalData();
			}
		}
	}

	/**
	 * Reapplies the no-approval layout from response 6 once attachments exist; it does nothing
	 * while isShow is false.
	 */
	public void update() {
		if (isShow) {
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
		// onResume also follows initView on first display, so request 6 goes out here as well as
		// from initData; each reply redraws the same views.
		if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
			if (!TextUtils.isEmpty(workflowid)) {
				getApprovalData();
			}
		}
	}

	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
	}

	/**
	 * Every request in this class passes this null parameter value.
	 */
	protected String getParameter() {
		return null;
	}

	/**
	 * 设置右上角pop
	 **/
	private void getPopupWindow() {
		// An existing popup is shown again with an x offset of bar width minus content width,
		// which lines up the right edges; example: bar 120 px and content 300 px give an offset of
		// -180.
		if (null != popupWindow) { //强制显示在右边
			popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
		} else {
			initPopupWindow();
		}
	}

	protected void initPopupWindow() {
		final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
		// The focusable flag lets the window take touches and key events while it is shown.
		popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.AnimationActivity);

		// 触摸弹窗内容时收起弹窗
		popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (null != popipWindow_view) {

					if (popipWindow_view.isShown()) {
						popupWindow.dismiss();
						popupWindow = null;
					}
				}

				return false;
			}
		});

		// ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
		Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
		Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
		Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
		Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
		Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
		Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

		//按钮显示控制
		if (type.equals("6")) {
			button_feedback.setVisibility(View.GONE);
			button_edit.setText("删除");
			button_change.setVisibility(View.GONE);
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

		/**
		 * 编辑
		 */
		button_feedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sets the app-wide edit flag before opening the add screen with the current bean;
				// request code 210 means a successful edit also closes this screen through
				// onActivityResult.
				BaseApplication.isEditData = true;
				Intent intent = new Intent(SampleApplyDetailActivity.this, SampleApplyAddActivity.class);
				intent.putExtra("sampleEditData", sampleApplyDetailBean);
				startActivityForResult(intent, 210);
			}
		});
		//撤销（type为6时为删除）
		button_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For type "6" this button deletes by ID through getUrl3; otherwise it revokes by
				// workflowid through getUrl2. Both send request 4 only after the dialog is
				// confirmed.
				if (type.equals("6")) {
					dialog2 = UsualDialogger.Builder(SampleApplyDetailActivity.this)
							.setTitle("提示").setMessage("确定要删除该流程吗?")
							.setOnConfirmClickListener("确定", view -> {
								netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
							})
							.setOnCancelClickListener("取消", view -> {
							}).build().shown();
				} else {
					dialog2 = UsualDialogger.Builder(SampleApplyDetailActivity.this)
							.setTitle("提示").setMessage("确定要撤销该流程吗?")
							.setOnConfirmClickListener("确定", view -> {
								netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
							})
							.setOnCancelClickListener("取消", view -> {
							}).build().shown();

				}

			}
		});

		/**
		 * 删除
		 */
		button_change.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deletion here always uses ID and request 4, the same call as the type "6" branch
				// above.
				dialog2 = UsualDialogger.Builder(SampleApplyDetailActivity.this)
						.setTitle("提示").setMessage("确定要删除该流程吗?")
						.setOnConfirmClickListener("确定", view -> {
							netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
						})
						.setOnCancelClickListener("取消", view -> {
						}).build().shown();
			}
		});

		//显示
		popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);


	}


}
