/*
 * Shows one "other" application form with its attachments and approval history, and offers
 * supervise, revoke, edit and delete actions depending on how the screen was opened. initView
 * reads the intent extras, sets up the views for the given type and ApplyState, then calls getData
 * to request the form detail. Every server reply comes back through onResponse, which switches on
 * the request id: 1 detail, 2 supervise, 3 revoke, 4 delete, 5 attachments, 6 approval records. A
 * successful detail reply fills wF_Form_Other and runs initData, which then requests attachments
 * and approval records. Those two replies share fileList and isShow to decide the final layout.
 * Approval records are also reloaded on resume and on UpdateInfo events.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.animation.Animator;
import android.animation.ValueAnimator;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Other;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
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
 * The activity is its own click listener for the title bar, the attachment link, both bottom
 * buttons and the expand and collapse arrows, and onClick dispatches on the view id.
 */
public class ApproveFormOtherDetial extends BaseActivity implements View.OnClickListener{

	private LinearLayout head_five_double_ll,three_list_ll,head_four_double_ll,
			common_detail_one_ll,common_detail_two_ll,common_detail_three_ll,common_detail_four_ll,head_two_ll;

	private TextView name_tv,name_tv_data,perfor_checkName_tv,perfor_checkName_tv_data,
			perfor_perNum_tv,perfor_perNum_tv_data,perfor_startTime_tv,	perfor_endTime_tv,		perfor_text_tv,perfor_text_data_tv,
			perfor_aim_tv,perfor_isSelf_tv_data,perfor_isSelf_tv,perfor_aim_tv_data,perfor_typeName_tv,perfor_typeName_tv_data,
			perfor_tempName_tv,perfor_tempName_tv_data,perfor_sendName_tv,perfor_sendName_tv_data,
			AB_text_tv,
			right_tv,perforinfo_title_tv,perfor_sirnumber_tv_data,perfor_ApproveTime_tv_data,AB_text_tv_date,
			common_detail_muit_icon_title_tv,common_detail_one_tv,common_detail_one_left_tv,common_detail_two_tv,common_detail_two_left_tv,
			common_detail_three_tv,common_detail_three_left_tv,common_detail_four_tv,common_detail_four_left_tv;

	private TextView attach_tv;

	private Button work_plan_feedback_btn,work_look_evaluate_btn;
	private LinearLayout left_bar_ll,right_bar_ll;

	/**
	 * These are intent extras copied in initView. ApplyState keeps its empty default unless type
	 * is "4", so for other types the state-based branches in onClick and initPopupWindow match
	 * nothing. isSignature is read only when type is "1".
	 */
	private String ID="",type="",ApplyState="",isSignature = "",appuserid = "",insnodeid="",workflowid="";

	private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
	private Schedule schedule = null;

	private LinearLayout eval_ll,isself_eval_ll,button_ll,attach_ll;
	private ImageView eval_iv,isself_iv,rate_iv,head_iv,button_menu,common_detail_one_iv,common_detail_two_iv,common_detail_three_iv,common_detail_four_iv,common_detail_five_iv;
	private TextView eval_tv,eval_data_tv,isself_eval_tv,isself_eval_data_tv;

	/**
	 * This holds the form detail parsed from the request id 1 reply. It stays null until that
	 * reply arrives, which is why lookAttach and the edit handler check it before reading.
	 */
	private WF_Form_Other wF_Form_Other =null;
	/**
	 * The token is read once when the activity is constructed. getUrl, getUrl1 and getUrl2 use
	 * this copy, while getAttachUrl, getApprovalUrl and getUrl3 read it again from SPUtils.
	 */
	private String token=  SPUtils.getString("token","");

	private int index = 0;
	/**
	 * initPopupWindow builds this lazily and getPopupWindow reuses it. A touch on its content
	 * dismisses it and sets it back to null, so the next menu tap builds a new one.
	 */
	private PopupWindow popupWindow = null;
	private UsualDialogger dialog2 = null;
	private String attachId="";
	/**
	 * This is the attachment list from request id 5. It starts empty, and its size decides whether
	 * fileinfo_layout appears when the info block is shown.
	 */
	private List<FileMsg> fileList = new ArrayList<>();
	private LinearLayout layout_info;
	private FileInfoView fileinfo_layout;
	private ApprovalInfoView approval_layout;
	private ImageView upInImage,downInImage,imgApprove;
	/**
	 * expend flips this to choose the animation direction and the arrow icon.
	 */
	private boolean isOpen;
	private ImageView image;
	/**
	 * This is set when the approval record list comes back empty. update then keeps the info block
	 * open with no arrows, even if attachments arrive later.
	 */
	private boolean isShow = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_formleave_detail;
	}

	@Override
	protected void initView() {
		TextView title_tv = viewHelper.getView(R.id.title_tv);
		right_tv = viewHelper.getView(R.id.bar_right_tv);
		title_tv.setText("其他申请详情");
		
		left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
		right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
		left_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setOnClickListener(this);
		left_bar_ll.setOnClickListener(this);
		
		button_menu = viewHelper.getView(R.id.button_menu);
		right_tv.setVisibility(View.VISIBLE);
		right_tv.setText("");


		attach_ll = viewHelper.getView(R.id.plan_detail_attach_ll);
		attach_tv = viewHelper.getView(R.id.plan_detail_attach_tv);
		attach_tv.setOnClickListener(this);//查看附件


		button_ll = viewHelper.getView(R.id.button_ll);
		work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
		work_plan_feedback_btn.setOnClickListener(this);
		work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
		work_look_evaluate_btn.setOnClickListener(this);

		// The extras are read through getExtras() with no checks. type must be present, because
		// every branch below calls equals on it.
		Intent intent = getIntent();
		ID = intent.getExtras().getString("id");
		type = intent.getExtras().getString("type");
		appuserid = intent.getExtras().getString("appuserid");
		insnodeid = intent.getExtras().getString("insnodeid");
		workflowid = intent.getExtras().getString("workflowid");
		// type selects the entry mode. "1" also carries isSignature for the approval screen, "2"
		// and "3" hide the bottom buttons, "4" lets ApplyState choose between the supervise button
		// and the overflow menu, and "6" shows only the menu, whose first action becomes delete.
		if (type.equals("1")) {
			isSignature  =intent.getExtras().getString("isSignature");
		}
		if (type.equals("2")) {
			work_plan_feedback_btn.setVisibility(View.GONE);
			button_ll.setVisibility(View.GONE);
		}else if(type.equals("3")){
			button_ll.setVisibility(View.GONE);
		}else if (type.equals("4")) {
			ApplyState = intent.getExtras().getString("ApplyState");
			// For example, ApplyState "2" keeps the bottom bar and relabels the main button to
			// supervise, which sends request id 2. "3" hides the bar without touching the menu
			// icon. "4", "5" and "6" show the menu icon and hide the bar.
			if (ApplyState.equals("2")) {
				work_plan_feedback_btn.setText("督办");
				button_menu.setVisibility(View.VISIBLE);
			}else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
				button_menu.setVisibility(View.VISIBLE);
				work_plan_feedback_btn.setVisibility(View.GONE);
				button_ll.setVisibility(View.GONE);
			}else if(ApplyState.equals("3")){
				work_plan_feedback_btn.setVisibility(View.GONE);
				button_ll.setVisibility(View.GONE);
			}
		}else if (type.equals("6")) {
			//删除流程
			work_plan_feedback_btn.setVisibility(View.GONE);
			button_ll.setVisibility(View.GONE);
			button_menu.setVisibility(View.VISIBLE);
		}

		head_iv = viewHelper.getView(R.id.item_perinfo_one_left_iv);
		name_tv = viewHelper.getView(R.id.item_perinfo_one_top_tv);
		name_tv.setText("");
		name_tv_data = viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
		perfor_checkName_tv = viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
		perfor_checkName_tv.setText("");
		perfor_checkName_tv_data = viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
		perfor_sirnumber_tv_data = viewHelper.getView(R.id.detail_one_left_tv);
		perfor_ApproveTime_tv_data = viewHelper.getView(R.id.detail_two_left_tv);
		common_detail_muit_icon_title_tv = viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
		common_detail_muit_icon_title_tv.setText("申请信息");
		common_detail_one_ll = viewHelper.getView(R.id.common_detail_one_ll);
		common_detail_one_ll.setVisibility(View.VISIBLE);
		common_detail_one_tv = viewHelper.getView(R.id.common_detail_one_tv);
		common_detail_one_tv.setText("数值: ");
		common_detail_one_left_tv = viewHelper.getView(R.id.common_detail_one_left_tv);

		common_detail_two_ll = viewHelper.getView(R.id.common_detail_two_ll);
		common_detail_two_ll.setVisibility(View.VISIBLE);
		common_detail_two_tv = viewHelper.getView(R.id.common_detail_two_tv);
		common_detail_two_tv.setText("工作流: ");
		common_detail_two_left_tv = viewHelper.getView(R.id.common_detail_two_left_tv);

		AB_text_tv = viewHelper.getView(R.id.common_detail_muit_tv);
		AB_text_tv.setText("申请事由:");
		AB_text_tv_date = viewHelper.getView(R.id.common_detail_muit_tv_data);


		// downInImage starts visible as the expand control. onClick swaps it with upInImage and
		// toggles layout_info, fileinfo_layout and approval_layout's top margin together.
		layout_info = viewHelper.getView(R.id.layout_info);
		fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
		approval_layout = viewHelper.getView(R.id.approval_layout);
		approval_layout.setMarginTop(true);
		imgApprove = viewHelper.getView(R.id.imgApprove);
		upInImage = viewHelper.getView(R.id.upInImage);
		downInImage = viewHelper.getView(R.id.downInImage);
		downInImage.setVisibility(View.VISIBLE);
		downInImage.setOnClickListener(this);
		upInImage.setOnClickListener(this);
		// The first request is sent only after every view is bound, because onResponse writes
		// straight into these fields.
		getData();
	}

	public void getData() {
		// If checkUrl rejects the URL, nothing is sent and the detail fields stay empty. The reply
		// returns to onResponse as request id 1.
		if(!netHelper.checkUrl(getUrl())) return;
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	protected String getUrl() {
		// The query string is built by plain concatenation with no encoding, so ID and token are
		// sent exactly as stored.
		return HttpManager.FormOther_Detial + "?token="+token
				+"&id=" + ID;
	}
	
	/**
	 * Every request in this screen passes null here, so all inputs travel in the URL query string.
	 */
	protected String getParameter() {
		return null;
	}
	public void initData() {
		// This runs only after a 200 detail reply. Attachments are fetched only when the form has
		// a non-empty attachId, and approval history only when workflowid came in the intent.
		// Replies 5 and 6 can return in either order, so both the id 6 branch and update apply the
		// isShow layout.
		if(wF_Form_Other!=null){
			if(!wF_Form_Other.getAttachId().equals("")) {
				attachId=wF_Form_Other.getAttachId();
				getAttachData();
			}
			if(!TextUtils.isEmpty(workflowid)) {
				getApprovalData();
			}

			perfor_sirnumber_tv_data.setText(wF_Form_Other.getSerialNum());
			perfor_ApproveTime_tv_data.setText(wF_Form_Other.getCreateTime());//申请时间
			name_tv_data.setText(wF_Form_Other.getEmplName());//申请人
			perfor_checkName_tv_data.setText(wF_Form_Other.getDeptName());//申请部门
			common_detail_one_left_tv.setText(wF_Form_Other.getNumericalValue());
			common_detail_two_left_tv.setText(wF_Form_Other.getTempWorkFlowName());
			//申请事由
			UIUtils.setTextIndent(this,AB_text_tv_date,wF_Form_Other.getReason());
			// The avatar is loaded only for a non-empty picture path. Otherwise head_iv keeps
			// whatever image the layout gives it.
			if(wF_Form_Other.getPictruePath() != null && !wF_Form_Other.getPictruePath().equals("")){
				GlideUtils.getInstance().LoadContextCircleBitmap(this,wF_Form_Other.getPictruePath(), head_iv,R.mipmap.head_img_icon,R.mipmap.head_img_icon);
			}
		}


	}

	/**
	 * 获取附件
	 */
	public void getAttachData() {
		// This uses the attachId that initData just copied from the form. The file list comes back
		// as request id 5.
		if(!netHelper.checkUrl(getAttachUrl())) return;
		netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
	}

	protected String getAttachUrl() {
		String token=  SPUtils.getString("token","");
		return HttpManager.LOOKATTACH_URL + "?token="+token
				+"&attachId=" +attachId;
	}

	protected List<?> parseList(String result) {
		// The reply's data string is parsed as FIleMsgBean and its file list is returned. The case
		// 5 branch casts this wildcard list to List<FileMsg>.
		FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(result, FIleMsgBean.class);
		return fIleMsgBean.getFilelist();
	}

	/**
	 * 获取审批意见
	 */
	public void getApprovalData() {
		// This is called from initData, after a successful supervise, in onResume and on
		// UpdateInfo events. Each reply replaces approval_layout's adapter, so repeated calls
		// refresh the list rather than append to it.
		if(!netHelper.checkUrl(getApprovalUrl())) return;
		netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
	}

	protected String getApprovalUrl() {
		String token=  SPUtils.getString("token","");
		return HttpManager.approveDetial+ "?token="+token
				+"&workFlowId=" +workflowid;
	}

	protected ApprovalDetailsBean parseApproveList(String result) {
		ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(result, ApprovalDetailsBean.class);
		return approvalDetailsBean;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.left_bar_ll:
				finish();
				break;
			case R.id.right_bar_ll:
				// The menu opens only in delete mode or for ApplyState 2, 4, 5 or 6, the same
				// cases initPopupWindow configures. In any other state a tap on the right bar does
				// nothing.
				if (type.equals("6")) {//删除
					getPopupWindow();
				}else if(ApplyState.equals("4") || ApplyState.equals("2")|| ApplyState.equals("5")|| ApplyState.equals("6")){
					getPopupWindow();
				}
				break;
			case R.id.plan_detail_attach_tv:				//查看附件
				lookAttach();
				break;
			case R.id.work_plan_feedback_btn:			//督办或审批
				// In mode 4 the button supervises through request id 2 and stays on this screen.
				// In other modes it opens ApproveAdd with the workflow node extras under request
				// code 210, and a RESULT_OK from there also closes this screen.
				if (type.equals("4")) {
					netHelper.getOrPostRequest(2,getUrl1(), getParameter(), null);
				}else {
					Intent it = new Intent(this, ApproveAdd.class);
					it.putExtra("id", ID);
					it.putExtra("isSignature", isSignature);
					it.putExtra("workflowid", workflowid);
					it.putExtra("insnodeid", insnodeid);
					it.putExtra("appuserid", appuserid);
					startActivityForResult(it, 210);
				}
				break;
			case R.id.work_look_evaluate_btn://查看审批
				Bundle b = new Bundle();
				b.putString("workflowid", workflowid);
				startActivity(ApproveDetial.class, b);
				break;
			case R.id.downInImage: {
				// Expanding shows the info block, but shows the file list only if attachments have
				// already arrived. approval_layout drops its top margin while the block is open.
				layout_info.setVisibility(View.VISIBLE);
				if (fileList.size() > 0) {
					fileinfo_layout.setVisibility(View.VISIBLE);
				}
				downInImage.setVisibility(View.GONE);
				upInImage.setVisibility(View.VISIBLE);
				approval_layout.setMarginTop(false);

			}
				break;
			case R.id.upInImage:
				layout_info.setVisibility(View.GONE);
				fileinfo_layout.setVisibility(View.GONE);
				downInImage.setVisibility(View.VISIBLE);
				upInImage.setVisibility(View.GONE);
				approval_layout.setMarginTop(true);
				// Collapsing hides the file list unconditionally and restores the top margin,
				// reversing the expand case.
				break;
			default:
				break;
		}
	}

	private int getLongHeight(){
		// measure(0, 0) passes UNSPECIFIED specs, so the result is the list's natural content
		// height regardless of its parent. expend uses it as the animation's open size.
		fileinfo_layout.measure(0, 0);  //通知View自己计算View的宽高；完成后才能通过getMeasure...系列方法获得View宽高。
		return fileinfo_layout.getMeasuredHeight();
	}

	/**
	 * This animates fileinfo_layout's height between 0 and its measured height over 500 ms. isOpen
	 * is flipped before the animator is built, so the new value gives the direction. When the
	 * animation ends, image shows the up or down arrow to match.
	 */
	private void expend() {
		ValueAnimator animator = null;
		if (!isOpen) {
			isOpen = true;
			animator = ValueAnimator.ofInt(0, getLongHeight());
		}else {
			isOpen = false;
			animator = ValueAnimator.ofInt(getLongHeight(),0);
		}

		if (animator != null) {
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int animatedValue = (int) animation.getAnimatedValue();
					// Each frame sets fresh params with a match_parent width, so only the height
					// follows the animated value.
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					params.height = animatedValue;

					fileinfo_layout.setLayoutParams(params);
				}
			});
			animator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					if (isOpen){
						image.setImageResource(R.mipmap.up_in_icon);
					}else {
						image.setImageResource(R.mipmap.down_in_icon);
					}
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
		}

		animator.setDuration(500);
		animator.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 210 is shared by ApproveAdd and ApproveFormOtherAdd. When either returns
		// RESULT_OK, this screen passes RESULT_OK up to its own caller and closes.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 210:
				if (RESULT_OK == resultCode) {
					setResult(RESULT_OK, new Intent());
					finish();
				}
				break;
		}
	}

	private void lookAttach() {
		// This does nothing until the detail has loaded. Otherwise it opens the attachment list
		// with the application reason as its text content.
		if (wF_Form_Other == null) return;
		Bundle b = new Bundle();
		b.putString("attachId",wF_Form_Other.getAttachId());
		b.putString("title","申请原因");
		b.putString("content",wF_Form_Other.getReason());
		startActivity(LookAttachListActivity.class, b);
	}

	@Override
	protected void onResponse(BaseResponse response, int id) {
		super.onResponse(response, id);
		switch (id) {

			case 1://申请流程详情
				// Any failure other than 103 closes the screen, since there is nothing to show
				// without the detail.
				if (response.getCode() == 200) {
					wF_Form_Other = response.getDataBean(WF_Form_Other.class);
					initData();
				}else if (response.getCode() == 103) {
					UIUtils.showToast(response.getDes());
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					finish();
				}else{
					UIUtils.showToast(response.getDes());
					finish();
				}
				break;

			case 4://删除
				// On failure isNotTwohundred handles the reply first. Only code 103 then also goes
				// to login, and other errors leave the screen open.
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					setResult(RESULT_OK, new Intent());
					finish();
				}else {
					isNotTwohundred(response);
					if (response.getCode() == 103) {
						UIUtils.showToast("身份过期，请重新登录");
						ActivityCollector.onDestroyAll();
						startActivity(new Intent(this, LoginActivity.class));
						finish();
					}
				}
				break;

			case 3://撤销
				// A successful revoke reports RESULT_OK so the caller can refresh, then closes.
				// Any failure also closes the screen.
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					setResult(RESULT_OK, new Intent());
					finish();
				}else if (response.getCode() == 103) {
					UIUtils.showToast(response.getDes());
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					finish();
				}else{
					UIUtils.showToast(response.getDes());
					finish();
				}
				break;
			case 2://督办
				// Success keeps the screen and reloads approval records so the new supervise entry
				// shows. Failure closes the screen.
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());

					getApprovalData();
				}else if (response.getCode() == 103) {
					UIUtils.showToast(response.getDes());
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					finish();
				}else{
					UIUtils.showToast(response.getDes());
					finish();
				}
				break;

			case 5:
				// 查看附件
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

			case 6:
				if (response.getCode() == 200){
					ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
					approval_layout.setVisibility(View.VISIBLE);
					imgApprove.setVisibility(View.VISIBLE);
					// An empty ApplyState counts as 6. Any other value goes through parseInt, so
					// it must be numeric. For example, "3" picks approve_3, and a number outside 2
					// to 6 leaves the stamp image unchanged.
					int data = 0;
					if (approvalDetailsBean.getApplyState().equals("")){
						data = 6;
					}else{
						data = Integer.parseInt(approvalDetailsBean.getApplyState());
					}
					switch (data){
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
					// With no node records, both arrows are hidden and the info block stays open,
					// including the file list if it has arrived. Setting isShow lets a later
					// attachment reply apply the same layout through update.
					if(approvalDetailsBean.getNodeRecordlist().size() == 0){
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
		}

	}

	/**
	 * Any UpdateInfo with isUpdate true reloads approval records, but only when this screen has a
	 * workflowid.
	 */
	@Subscribe
	public void getEventBus(UpdateInfo updateInfo){
		if (updateInfo.isUpdate()) {
			if(!TextUtils.isEmpty(workflowid)) {
				getApprovalData();
			}
		}
	}

	/**
	 * This repeats the empty-record layout from the id 6 branch for the case where attachments
	 * arrive after the approval reply.
	 */
	public void update(){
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
		// Approval records reload each time the screen returns to the foreground, provided a token
		// is stored and workflowid is set.
		if(!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
			if(!TextUtils.isEmpty(workflowid)) {
				getApprovalData();
			}
		}
	}

	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);

	}

	/**
	 * This is the supervise URL for request id 2, keyed by the workflow instance id.
	 */
	protected String getUrl1() {
		return HttpManager.superViseAdd + "?token="+token
				+"&insworkflowID=" + workflowid;
	}
	/**
	 * This is the revoke URL for request id 3. It uses the same workflow id as supervise.
	 */
	protected String getUrl2() {
		return HttpManager.Revocation + "?token="+token
				+"&insworkflowID=" + workflowid;
	}
	/**
	 * This is the delete URL for request id 4. It is keyed by the form ID rather than the workflow
	 * id.
	 */
	protected String getUrl3() {
		String token=  SPUtils.getString("token","");
		return HttpManager.deleteApprove + "?token="+token
				+"&applyFormID=" +ID;
	}
	/**
	 * An existing window is reused, otherwise one is built. The x offset is the bar width minus
	 * the menu's measured width, which lines up their right edges. For example, a 120 px bar and a
	 * 300 px menu give an offset of -180.
	 */
	private void getPopupWindow(){
		if (null != popupWindow){
			popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()-popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
		}else{
			initPopupWindow();
		}
	}

	/**
	 * This inflates the shared task menu and reuses its first three buttons according to the mode,
	 * hiding all the others. The mapping is: type 6 gives delete on button_edit; state 2 gives
	 * revoke on button_edit; state 4 gives edit, revoke and delete; state 5 gives delete on
	 * button_change only; state 6 gives edit and delete.
	 */
	protected void initPopupWindow(){
		View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
		popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.AnimationActivity);
		popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch reaching the content view closes the window and drops it, and
				// returning false leaves the event unconsumed.
				if (null != popipWindow_view && popipWindow_view.isShown()){
					popupWindow.dismiss();
					popupWindow = null;
				}
				return false;
			}
		});
		// A background drawable is set so that the focusable window closes on outside touches and
		// back presses, which PopupWindow needs on older platform versions.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

		Button button_feedback = (Button)popipWindow_view.findViewById(R.id.button_feedback);			//反馈
		Button button_edit = (Button)popipWindow_view.findViewById(R.id.button_edit);			//编辑
		Button button_change = (Button)popipWindow_view.findViewById(R.id.button_change);			//变更
		Button button_publish = (Button)popipWindow_view.findViewById(R.id.button_publish);			//发布
		Button button_updateState = (Button)popipWindow_view.findViewById(R.id.button_updateState);	//更改状态
		Button button_detial = (Button)popipWindow_view.findViewById(R.id.button_detial);			//查看详情
		Button button_feedbackdetail = (Button)popipWindow_view.findViewById(R.id.button_feedbackdetail);	//反馈详情


		if (type.equals("6")) {
			//删除流程
			button_feedback.setVisibility(View.GONE);
			button_edit.setText("删除");
			button_change.setVisibility(View.GONE);
			button_publish.setVisibility(View.GONE);
			button_updateState.setVisibility(View.GONE);
			button_detial.setVisibility(View.GONE);
			button_feedbackdetail.setVisibility(View.GONE);
		}else if (ApplyState.equals("2")) {
			button_feedback.setVisibility(View.GONE);
			button_edit.setText("撤销");
			button_change.setVisibility(View.GONE);
			button_publish.setVisibility(View.GONE);
			button_updateState.setVisibility(View.GONE);
			button_detial.setVisibility(View.GONE);
			button_feedbackdetail.setVisibility(View.GONE);
		}else if(ApplyState.equals("4")){

			button_feedback.setText("编辑");
			button_edit.setText("撤销");
			button_change.setText("删除");
			button_publish.setVisibility(View.GONE);
			button_updateState.setVisibility(View.GONE);
			button_detial.setVisibility(View.GONE);
			button_feedbackdetail.setVisibility(View.GONE);
		}else if(ApplyState.equals("5")){
			button_feedback.setVisibility(View.GONE);
			button_edit.setVisibility(View.GONE);
			button_change.setText("删除");
			button_publish.setVisibility(View.GONE);
			button_updateState.setVisibility(View.GONE);
			button_detial.setVisibility(View.GONE);
			button_feedbackdetail.setVisibility(View.GONE);
		}else if(ApplyState.equals("6")){
			button_feedback.setText("编辑");
			button_edit.setVisibility(View.GONE);
			button_change.setText("删除");
			button_publish.setVisibility(View.GONE);
			button_updateState.setVisibility(View.GONE);
			button_detial.setVisibility(View.GONE);
			button_feedbackdetail.setVisibility(View.GONE);
		}

		//反馈--编辑
		button_feedback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// This sets the global BaseApplication.isEditData flag and passes the current
				// values to ApproveFormOtherAdd under request code 210. A saved edit therefore
				// also closes this screen through onActivityResult.
				if (wF_Form_Other == null) return;
				BaseApplication.isEditData = true;
				Bundle bundle = new Bundle();
				bundle.putString("ID", ID);
				bundle.putString("mNumericalValue", wF_Form_Other.getNumericalValue());
				bundle.putString("mTempWorkFlowName", wF_Form_Other.getTempWorkFlowName());
				bundle.putString("mTempWorkFlowID",wF_Form_Other.getTempWorkFlowID());
				bundle.putString("reason",wF_Form_Other.getReason());
				bundle.putString("attachId",wF_Form_Other.getAttachId());
				startActivityForResult(ApproveFormOtherAdd.class, 210, bundle);

			}
		});
		//删除或撤销
		button_edit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// button_edit is labelled delete only in mode 6. In every other visible case its
				// label is revoke, so the else branch sends request id 3.
				if (type.equals("6")) {
					//删除流程
					dialog2 = UsualDialogger.Builder(ApproveFormOtherDetial.this)
							.setTitle("提示")
							.setMessage("确定要删除该流程吗?")
							.setOnConfirmClickListener("确定", view -> {

								netHelper.getOrPostRequest(4,
										getUrl3(), getParameter(), null);
							})
							.setOnCancelClickListener("取消", view -> {}).build().shown();
				}else{
					dialog2 = UsualDialogger.Builder(ApproveFormOtherDetial.this)
							.setTitle("提示")
							.setMessage("确定要撤销该流程吗?")
							.setOnConfirmClickListener("确定", view -> {

								netHelper.getOrPostRequest(3,
										getUrl2(), getParameter(), null);
							})
							.setOnCancelClickListener("取消", view -> {}).build().shown();
				}
			}
		});
		//删除
		button_change.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// button_change is visible with the delete label in states 4, 5 and 6. Confirming
				// sends request id 4 with the form ID.
				dialog2 = UsualDialogger.Builder(ApproveFormOtherDetial.this)
						.setTitle("提示")
						.setMessage("确定要删除该流程吗?")
						.setOnConfirmClickListener("确定", view -> {

							netHelper.getOrPostRequest(4,
									getUrl3(), getParameter(), null);
						})
						.setOnCancelClickListener("取消", view -> {}).build().shown();

			}
		});
		// On the first tap this call shows the menu. Later taps go through getPopupWindow while
		// the window still exists.
		popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth()-popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
	}

}
