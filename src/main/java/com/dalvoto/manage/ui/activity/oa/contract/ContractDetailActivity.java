/*
 * Shows one contract's details, fetched from the server by its id, and offers actions chosen by
 * the contractDetailType the screen was opened with, through a drop-down menu. initView reads the
 * type and id from the launching Intent, binds the views and sends the detail request. onResponse
 * dispatches each reply by request code: code 1 fills the rows through initData, and code 5 fills
 * the attachment list. Menu actions either send a state change or delete request (code 3, which
 * closes the screen on reply) or open another screen with the contract's fields in a Bundle. A
 * reply code of 103 calls ActivityCollector.onDestroyAll and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.contract.ContractDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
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

/**
 * 描述：合同-详情
 */
public class ContractDetailActivity extends BaseActivity implements View.OnClickListener{
	@BindView(R.id.title_tv)
	TextView title_tv;
	@BindView(R.id.left_bar_ll)
	LinearLayout left_bar_ll;
	@BindView(R.id.right_bar_ll)
	LinearLayout right_bar_ll;
	@BindView(R.id.button_menu)
	ImageView button_menu;
	@BindView(R.id.serial_number_layout)
	TextViewDetailItemGroup serial_number_layout;
	@BindView(R.id.apply_date_layout)
	TextViewDetailItemGroup apply_date_layout;
	@BindView(R.id.contractTitle_layout)
	TextViewDetailItemGroup contractTitle_layout;
	@BindView(R.id.contractNumber_layout)
	TextViewDetailItemGroup contractNumber_layout;
	@BindView(R.id.contractName_layout)
	TextViewDetailItemGroup contractName_layout;
	@BindView(R.id.contactName_layout)
	TextViewDetailItemGroup contactNameLayout;
	@BindView(R.id.contactTel_layout)
	TextViewDetailItemGroup contactTelLayout;
	@BindView(R.id.contactProfessional_layout)
	TextViewDetailItemGroup contactProfessionalLayout;
	@BindView(R.id.contactPosition_layout)
	TextViewDetailItemGroup contactPositionLayout;
	@BindView(R.id.customerName_layout)
	TextViewDetailItemGroup customerName_layout;
	@BindView(R.id.categoryName_layout)
	TextViewDetailItemGroup categoryName_layout;
	@BindView(R.id.contractPrice_layout)
	TextViewDetailItemGroup contractPrice_layout;
	@BindView(R.id.timeLimitModeTextOne_layout)
	TextViewDetailItemGroup timeLimitModeTextOne_layout;
	@BindView(R.id.timeLimitModeTextTwo_layout)
	TextViewDetailItemGroup timeLimitModeTextTwo_layout;
	@BindView(R.id.startDate_layout)
	TextViewDetailItemGroup startDate_layout;
	@BindView(R.id.endDate_layout)
	TextViewDetailItemGroup endDate_layout;
	@BindView(R.id.directorEmplName_layout)
	TextViewDetailItemGroup directorEmplName_layout;
	@BindView(R.id.directorDepartName_layout)
	TextViewDetailItemGroup directorDepartName_layout;
	@BindView(R.id.content_layout)
	TextViewContentDetailItemGroup content_layout;
	@BindView(R.id.incomeExpensesModeTextlayout)
	TextViewDetailItemGroup incomeExpensesModeTextlayout;
	@BindView(R.id.signEmplName_layout)
	TextViewDetailItemGroup signEmplName_layout;
	@BindView(R.id.signAddr_layout)
	TextViewDetailItemGroup signAddr_layout;
	@BindView(R.id.disposeDate_layout)
	TextViewDetailItemGroup disposeDate_layout;
	@BindView(R.id.operatorEmplName_layout)
	TextViewDetailItemGroup operatorEmplName_layout;
	@BindView(R.id.operatorTime_layout)
	TextViewDetailItemGroup operatorTime_layout;
	@BindView(R.id.remake_layout)
	TextViewContentDetailItemGroup remake_layout;
	
	/**隐藏的布局*/
	@BindView(R.id.plan_detail_attach_ll)
	LinearLayout plan_detail_attach_ll;
	/**查看附件*/
	@BindView(R.id.plan_detail_attach_tv)
	TextView plan_detail_attach_tv;
	/**
	 * Looked up in initView through viewHelper rather than ButterKnife, and filled only when the
	 * attachment request (code 5) succeeds.
	 */
	private FileInfoView fileinfo_layout;
	
	/**
	 * Comes from the launching Intent. The values "0", "1" and "2" each get a different button set
	 * in initPopupWindow and onClick; "3" never makes the menu icon visible and never enables the
	 * right bar.
	 */
	private String contractDetailType = "";
	/**
	 * Contract id from the Intent, used in the detail, state change and delete URLs; the action
	 * screens instead receive the id from the loaded contractDetailBean.
	 */
	private String id = "";
	/**
	 * Built on the first tap of the right bar and reused after that, until a touch on its content
	 * sets it back to null so the next tap builds it again.
	 */
	private PopupWindow popupWindow = null;
	private UsualDialogger dialog2 = null;
	/**
	 * Null until request code 1 succeeds; initData, lookAttach, the menu builder and each menu
	 * action read it.
	 */
	private ContractDetailBean contractDetailBean = null;
	/**
	 * Read once, when the activity object is created, so a token saved after that is not seen by
	 * getUrl or the action URLs; getAttachUrl reads it again instead.
	 */
	private String token = SPUtils.getString("token", "");
	private List<FileMsg> fileList = new ArrayList<>();
	/**
	 * 布局id
	 * */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_contract_detail;
	}
	/**
	 * 初始化布局
	 * */
	@Override
	protected void initView() {
		// Must run before any bound field is used below; it fills the @BindView fields through the
		// generated binder.
		ButterKnife.bind(this);
		title_tv.setText("合同详情");
		right_bar_ll.setVisibility(LinearLayout.VISIBLE);
		right_bar_ll.setOnClickListener(this);
		// Stays disabled until initData enables it, so the menu cannot open while
		// contractDetailBean is still null; initPopupWindow dereferences the bean for type "1",
		// and the actions dereference it on confirm.
		right_bar_ll.setEnabled(false);
		left_bar_ll.setOnClickListener(this);
		plan_detail_attach_tv.setOnClickListener(this);
		Intent intent = getIntent();
		// Both extras must be present: getExtras is null when the Intent carries no extras, and a
		// missing contractDetailType makes the equals call below throw NullPointerException.
		contractDetailType = intent.getExtras().getString("contractDetailType");
		id = intent.getExtras().getString("id");
		if (!contractDetailType.equals("3")) {
			button_menu.setVisibility(View.VISIBLE);
		}
		fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
		// Sends request code 1; the rows are filled later, when onResponse receives that reply.
		getData();
	}
	/**
	 * 初始化数据
	 * */
	private void initData() {
		// Called only after a successful code 1 reply, but still changes nothing if the parsed
		// bean is null.
		if (contractDetailBean != null) {
			// getAttachId must not be null here. An empty id skips the attachment request and
			// leaves the file list view as the layout defines it; any other value sends request
			// code 5.
			if (!contractDetailBean.getAttachId().equals("")) {
				getAttachData(contractDetailBean.getAttachId());
			}
			serial_number_layout.setRightText(contractDetailBean.getSerialNum());
			apply_date_layout.setRightText(contractDetailBean.getCreateTime());
			contractTitle_layout.setRightText(contractDetailBean.getContractTitle());
			contractNumber_layout.setRightText(contractDetailBean.getContractNumber());
			contractName_layout.setRightText(contractDetailBean.getContractName());
			contactNameLayout.setRightText(contractDetailBean.getContactName());
			contactTelLayout.setRightText(contractDetailBean.getContactTel());
			contactProfessionalLayout.setRightText(contractDetailBean.getContactProfessional());
			contactPositionLayout.setRightText(contractDetailBean.getContactPosition());
			customerName_layout.setRightText(contractDetailBean.getCustomerName());
			categoryName_layout.setRightText(contractDetailBean.getCategoryName());
			contractPrice_layout.setRightText(contractDetailBean.getContractPrice());
			// Mode "0" shows the start and end date rows and moves the mode text into the second
			// row while hiding the first. Any other mode, such as "1", only sets text on the first
			// row and leaves the visibility of all four rows as the layout declares them.
			if (contractDetailBean.getTimeLimitMode().equals("0")) {
				startDate_layout.setVisibility(View.VISIBLE);
				endDate_layout.setVisibility(View.VISIBLE);
				timeLimitModeTextOne_layout.setVisibility(View.GONE);
				timeLimitModeTextTwo_layout.setVisibility(View.VISIBLE);
				timeLimitModeTextTwo_layout.setRightText(contractDetailBean.getTimeLimitModeText());
				startDate_layout.setRightText(contractDetailBean.getStartDate());
				endDate_layout.setRightText(contractDetailBean.getEndDate());
			} else {
				timeLimitModeTextOne_layout.setRightText(contractDetailBean.getTimeLimitModeText());
			}
			directorEmplName_layout.setRightText(contractDetailBean.getDirectorEmplName());
			directorDepartName_layout.setRightText(contractDetailBean.getDirectorDepartName());
			content_layout.setContentText(this, contractDetailBean.getContent());
			incomeExpensesModeTextlayout.setRightText(contractDetailBean.getIncomeExpensesModeText());
			signEmplName_layout.setRightText(contractDetailBean.getSignEmplName());
			signAddr_layout.setRightText(contractDetailBean.getSignAddr());
			disposeDate_layout.setRightText(contractDetailBean.getDisposeDate());
			operatorEmplName_layout.setRightText(contractDetailBean.getOperatorEmplName());
			operatorTime_layout.setRightText(contractDetailBean.getOperatorTime());
			remake_layout.setContentText(this, contractDetailBean.getRemark());
			// Matches the check in initView: type "3" never gets an enabled menu, and other types
			// get one only now that the bean is loaded.
			if (!contractDetailType.equals("3")) {
				right_bar_ll.setEnabled(true);
			}
		}
	}
	
	/**
	 * 获取附件
	 */
	public void getAttachData(String attachId) {
		// checkUrl gates the request; if it rejects the URL, nothing is sent and no code 5 reply
		// arrives.
		if (!netHelper.checkUrl(getAttachUrl(attachId)))
			return;
		netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
	}
	/**
	 * 获取附件连接
	 */
	protected String getAttachUrl(String attachId) {
		// Appends token and attachId unchanged as query values; with token "t1" and attachId "9",
		// the result is LOOKATTACH_URL followed by "?token=t1&attachId=9".
		String token = SPUtils.getString("token", "");
		return HttpManager.LOOKATTACH_URL + "?token="+token+"&attachId="+attachId;
	}
	/**
	 * 解析附件集合
	 */
	protected  List<?> parseList(String data) {
		// Parses the raw data string into FIleMsgBean and returns its file list; onResponse casts
		// the result to List<FileMsg>.
		FIleMsgBean d  =  GsonTools.changeGsonToBean(data, FIleMsgBean.class);
		return d.getFilelist();
	}
	/**
	 * 按钮点击事件
	 * */
	@Override
	public void onClick(View v) {
		// The first three ids belong to views in this layout. The rest are popup buttons that
		// initPopupWindow registers with this listener, and what button_feedback and button_edit
		// do depends on contractDetailType.
		switch (v.getId()) {
		case R.id.left_bar_ll:
			finish();
			break;
		case R.id.right_bar_ll:
			getPopupWindow();
			break;
		case R.id.plan_detail_attach_tv:
			lookAttach();
			break;
		case R.id.button_feedback:
			// A type with no case here, such as "3", ignores the tap.
			switch (contractDetailType) {
			case "0":
				// 合同执行
				dialog2 = UsualDialogger.Builder(this)
						.setTitle("提示")
						.setMessage("是否确认合同执行操作?")
						.setOnConfirmClickListener("确定", view -> {
							// Sends a state change to "1" for this id as request code 3; every
							// code 3 reply, whatever its code, closes the screen.
							String url = HttpManager.changeContractState(token, id, "1");
							netHelper.getOrPostRequest(3, url, getParameter(), null);
						}).setOnCancelClickListener("取消", view -> {
						}).build()
						.shown();
				break;
			case "1":
				// 合同终止
				dialog2 = UsualDialogger.Builder(this)
						.setTitle("提示")
						.setMessage("是否确认合同终止操作?")
						.setOnConfirmClickListener("确定", view -> {
							// Terminate, like abolish, release and archive below, opens
							// ContractAbolitionActivity with the same contract fields and the
							// current date. Only contractPage differs: "3" here, "2" for abolish,
							// "4" for release and "6" for archive.
							Bundle bundle = new Bundle();
							bundle.putString("contractPage", "3");
							bundle.putString("id", contractDetailBean.getId());
							bundle.putString("serialNum", contractDetailBean.getSerialNum());
							bundle.putString("contractTitle", contractDetailBean.getContractTitle());
							bundle.putString("contractName", contractDetailBean.getContractName());
							bundle.putString("customerName", contractDetailBean.getCustomerName());
							bundle.putString("abolitionDate", UIUtils.getCurDate(2));
							
							startActivity(ContractAbolitionActivity.class, bundle);
							// Closing this screen after starting the next one means back
							// navigation from the action screen does not return here.
							finish();
						}).setOnCancelClickListener("取消", view -> {
						}).build()
						.shown();
				break;
			case "2":
				// 删除
				dialog2 = UsualDialogger.Builder(this)
						.setTitle("提示")
						.setMessage("是否确认合同删除操作?")
						.setOnConfirmClickListener("确定", view -> {
							// Delete uses the same request code 3 as the state change, so its
							// reply is handled the same way.
							String url = HttpManager.contractDelete(token, id);
							netHelper.getOrPostRequest(3, url, getParameter(), null);
						}).setOnCancelClickListener("取消", view -> {
						}).build()
						.shown();
				break;
			}
			break;
		case R.id.button_edit:
			switch (contractDetailType) {
			case "0":
				// 合同废除
				dialog2 = UsualDialogger.Builder(this)
						.setTitle("提示")
						.setMessage("是否确认合同废除操作?")
						.setOnConfirmClickListener("确定", view -> {
							Bundle bundle = new Bundle();
							bundle.putString("contractPage", "2");
							bundle.putString("id", contractDetailBean.getId());
							bundle.putString("serialNum", contractDetailBean.getSerialNum());
							bundle.putString("contractTitle", contractDetailBean.getContractTitle());
							bundle.putString("contractName", contractDetailBean.getContractName());
							bundle.putString("customerName", contractDetailBean.getCustomerName());
							bundle.putString("abolitionDate", UIUtils.getCurDate(2));
							
							startActivity(ContractAbolitionActivity.class, bundle);
							finish();
						}).setOnCancelClickListener("取消", view -> {
						}).build()
						.shown();
				break;
			case "1":
				// 合同解除
				dialog2 = UsualDialogger.Builder(this)
						.setTitle("提示")
						.setMessage("是否确认合同解除操作?")
						.setOnConfirmClickListener("确定", view -> {
							Bundle bundle = new Bundle();
							bundle.putString("contractPage", "4");
							bundle.putString("id", contractDetailBean.getId());
							bundle.putString("serialNum", contractDetailBean.getSerialNum());
							bundle.putString("contractTitle", contractDetailBean.getContractTitle());
							bundle.putString("contractName", contractDetailBean.getContractName());
							bundle.putString("customerName", contractDetailBean.getCustomerName());
							bundle.putString("abolitionDate", UIUtils.getCurDate(2));
							
							startActivity(ContractAbolitionActivity.class, bundle);
							finish();
						}).setOnCancelClickListener("取消", view -> {
						}).build()
						.shown();
				break;
			}
			break;
		// This button is added to the menu only for type "1" when getArchiveCount is "0", so this
		// branch needs no type check of its own.
		case R.id.button_change:
			dialog2 = UsualDialogger.Builder(this)
			.setTitle("提示")
			.setMessage("是否确认合同归档操作?")
			.setOnConfirmClickListener("确定", view -> {
				Bundle bundle = new Bundle();
				bundle.putString("contractPage", "6");
				bundle.putString("id", contractDetailBean.getId());
				bundle.putString("serialNum", contractDetailBean.getSerialNum());
				bundle.putString("contractTitle", contractDetailBean.getContractTitle());
				bundle.putString("contractName", contractDetailBean.getContractName());
				bundle.putString("customerName", contractDetailBean.getCustomerName());
				bundle.putString("abolitionDate", UIUtils.getCurDate(2));
				
				startActivity(ContractAbolitionActivity.class, bundle);
				finish();
			}).setOnCancelClickListener("取消", view -> {
			}).build()
			.shown();
			break;
		case R.id.button_publish:
			// 合同收付款记录
			Bundle bundle = new Bundle();
			bundle.putString("id", contractDetailBean.getId());
			bundle.putString("serialNum", contractDetailBean.getSerialNum());
			bundle.putString("contractTitle", contractDetailBean.getContractTitle());
			bundle.putString("contractPrice", contractDetailBean.getContractPrice());
			
			startActivity(ContractPaymentRecordsListActivity.class, bundle);
			break;
			
		default:
			break;
		}
	}
	/**
	 * 显示附件
	 */
	private void lookAttach() {
		// Does nothing until the detail has loaded, since the attachment id comes from the bean.
		if (contractDetailBean == null) return;
		Bundle bundle = new Bundle();
		bundle.putString("attachId", contractDetailBean.getAttachId());
		bundle.putString("title", "合同标题");
		bundle.putString("content", contractDetailBean.getContractTitle());
		
		startActivity(LookAttachListActivity.class, bundle);
	}
	
	/**
	 * 获取合同详情
	 * */
	public void getData() {
		// If checkUrl rejects the URL, no code 1 reply ever arrives, so the rows stay empty and
		// the menu stays disabled.
		if (!netHelper.checkUrl(getUrl()))
			return;
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}
	/**
	 * 合同详情地址
	 * */
	protected String getUrl() {
		// Token and id are appended unchanged as query values; getParameter returns null, so this
		// URL alone describes the request.
		return HttpManager.getContractDetailByID + "?token=" + token + "&id=" + id;
	}
	/**
	 * 网络请求参数 不需要任何参数 则返回null
	 */
	protected String getParameter() {
		return null;
	}
	/**
	 * 请求成功回调
	 * 
	 * @param response
	 *            请求成功的数据
	 * @param id
	 */
	@Override
	protected void onResponse(BaseResponse response, int id) {
		super.onResponse(response, id);
		// id here is the request code passed to getOrPostRequest, and it shadows the contract id
		// field: 1 for the detail, 3 for state change and delete, 5 for attachments.
		switch (id) {
		case 1:
			// On 200, the body is parsed into the bean and the rows are filled. On 103, the server
			// message is shown and the login screen opens. Any other code shows the message and
			// closes the screen, since there is no detail to show.
			if (response.getCode() == 200) {
				response.getData();
				contractDetailBean = response.getJsonToEntityClass(ContractDetailBean.class, response);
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
		case 4:
			if (response.getCode() == 200) {
				UIUtils.showToast(response.getDes());
				finish();
			} else {
				// A non-200 reply goes to isNotTwohundred first; a 103 then also shows a fixed
				// message and opens the login screen through an explicit Intent.
				isNotTwohundred(response);
				if (response.getCode() == 103) {
					UIUtils.showToast("身份过期，请重新登录");
					ActivityCollector.onDestroyAll();
					startActivity(new Intent(this, LoginActivity.class));
					finish();
				}
			}
			break;
		case 3:
			if (response.getCode() == 200) {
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
		case 5://获取附件
			if (response.getCode() == 200) {
				// The adapter is set even for an empty list, but the view is made visible only
				// when at least one file came back; an empty list leaves its visibility as it was.
				fileList  =  (List<FileMsg>) parseList(response.getData());
				fileinfo_layout.setAdapter(fileList);
				if(fileList.size()>0){
					fileinfo_layout.setVisibility(View.VISIBLE);
				}
			} else {
				// An attachment failure closes the whole detail screen, not just the file list,
				// after isNotTwohundred runs.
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
	/**
	 * 错误统一处理
	 * */
	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
	}
	private void getPopupWindow() {
		if (null != popupWindow) {
			// The x offset is the anchor width minus the popup content's measured width, which
			// lines up the popup's right edge with the bar's. With a 120 px bar and 300 px
			// content, the popup shifts 180 px to the left.
			popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()-popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
		} else {
			initPopupWindow();
		}
	}
	protected void initPopupWindow() {
		View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
		popupWindow = new PopupWindow(popipWindow_view, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT,true);
		popupWindow.setAnimationStyle(R.style.AnimationActivity);
		  popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
			  @Override
			  public boolean onTouch(View v, MotionEvent event) {
				  // A touch that reaches the content view dismisses the popup and clears the
				  // field, so the next right bar tap rebuilds it; returning false leaves the touch
				  // unconsumed.
				  if (popipWindow_view != null && popipWindow_view.isShown()) {
					  popupWindow.dismiss();
					  popupWindow = null;
				  }
				  return false;
			  }
		  });
		// Gives the window a fully transparent background, so only the inflated content is drawn.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);// 合同执行
		Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);// 合同废除
		Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);// 合同归档
		Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);// 合同收付款记录
		Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);// 隐藏
		Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);// 隐藏
		Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);// 隐藏
		
		// Every button is hidden first, so the switch only reveals the buttons a type uses, and a
		// type with no case shows an empty menu.
		button_feedback.setVisibility(View.GONE);
		button_edit.setVisibility(View.GONE);
		button_change.setVisibility(View.GONE);
		button_publish.setVisibility(View.GONE);
		button_updateState.setVisibility(View.GONE);
		button_detial.setVisibility(View.GONE);
		button_feedbackdetail.setVisibility(View.GONE);
		
		switch (contractDetailType) {
		case "0":
			button_feedback.setVisibility(View.VISIBLE);
			button_feedback.setText("合同执行");
			button_feedback.setOnClickListener(this);
			
			button_edit.setVisibility(View.VISIBLE);
			button_edit.setText("合同废除");
			button_edit.setOnClickListener(this);
			
			button_publish.setVisibility(View.VISIBLE);
			button_publish.setText("合同收付款记录");
			button_publish.setOnClickListener(this);
			break;

		case "1":
			button_feedback.setVisibility(View.VISIBLE);
			button_feedback.setText("合同终止");
			button_feedback.setOnClickListener(this);
			
			button_edit.setVisibility(View.VISIBLE);
			button_edit.setText("合同解除");
			button_edit.setOnClickListener(this);
			
			// Archive is offered only when getArchiveCount returns "0". A null bean would throw
			// here, and the disabled right bar prevents that.
			if (contractDetailBean.getArchiveCount().equals("0")) {
				button_change.setVisibility(View.VISIBLE);
				button_change.setText("合同归档");
				button_change.setOnClickListener(this);
			}

			button_publish.setVisibility(View.VISIBLE);
			button_publish.setText("合同收付款记录");
			button_publish.setOnClickListener(this);
			
			break;
		case "2":
			button_feedback.setVisibility(View.VISIBLE);
			button_feedback.setText("删除");
			button_feedback.setOnClickListener(this);
			
			break;
		}
		// The first build shows the popup right away, with the same offset as a reused one, so a
		// single tap both creates and opens it.
		popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()-popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
	}
}
