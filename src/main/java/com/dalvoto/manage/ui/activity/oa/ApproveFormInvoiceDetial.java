/*
 * Shows one invoice application (开票申请) and lets the viewer act on its approval workflow. initView
 * reads the record id, a mode string `type`, the workflow ids and, in mode "4", ApplyState from
 * the intent extras, then sets fixed labels and button visibility from them before getData fetches
 * the record. Every network call goes through netHelper with a numeric request id, and onResponse
 * branches on that id: 1 loads the record and calls initData, which fires the attachment (5) and
 * approval (6) requests; 2, 3 and 4 are the supervise, revoke and delete actions from the bottom
 * button and the popup menu. onResume and UpdateInfo events refresh the approval details again,
 * and any screen started with request code 210 that returns OK closes this one with RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.oa;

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

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_Form_Invoice;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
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

public class ApproveFormInvoiceDetial extends BaseActivity implements View.OnClickListener {

	private TextView name_tv/*申请人*/,name_tv_data,perfor_checkName_tv,perfor_checkName_tv_data;

	/**
	 * Record id from the "id" extra; it goes into the detail and delete URLs and is passed on to
	 * the approve and edit screens.
	 */
	private String ID = "";
	/**
	 * Mode string from the extras. The code handles "1", "2", "3", "4" and "6"; it decides button
	 * visibility, whether isSignature is read, what the bottom button does and what the popup menu
	 * holds.
	 */
	private String type = "";
	/**
	 * Read only when type is "1"; in other modes it stays "" and is still passed to ApproveAdd.
	 */
	private String isSignature = "";
	private String appuserid = "";
	private String insnodeid = "";
	private String workflowid = "";
	/**
	 * Read only in mode "4"; in every other mode it stays "", so the right bar opens the menu only
	 * in mode "6".
	 */
	private String ApplyState = "";
	/**
	 * Built lazily by initPopupWindow and set back to null by its touch listener, so the next open
	 * builds a fresh menu.
	 */
	private PopupWindow popupWindow = null;
	private UsualDialogger dialog2 = null;

	private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
	/**
	 * Null until request 1 succeeds; initData, lookAttach and the popup's edit button all read
	 * from it.
	 */
	private WF_Form_Invoice wF_Form_Invoice = null;
	private Schedule schedule = null;
	private WorkFlowApproveLeave workFlowApproveLeave = null;

	/**
	 * Read once when the activity object is built; getUrl, getUrl1 and getUrl2 use this copy,
	 * while getApprovalUrl, getAttachUrl and getUrl3 read the stored token again on each call.
	 */
	private String token = SPUtils.getString("token", "");
	private ImageView head_iv;
	private Button work_plan_feedback_btn;

	private Button work_look_evaluate_btn;

	private TextView right_tv,perfor_sendName_tv,perfor_sendName_tv_data,perfor_text_data_tv,perfor_tempName_tv,perfor_tempName_tv_data,
								perfor_startTime_tv,perfor_endTime_tv,perfor_isSelf_tv,perfor_isSelf_tv_data,perfor_sirnumber_tv_data,perfor_ApproveTime_tv_data,perfor_aim_tv_data;

	private LinearLayout three_list_ll;
	private LinearLayout left_bar_ll,right_bar_ll;
	private LinearLayout button_ll,attach_ll;
	private LinearLayout eval_ll,isself_eval_ll;
	private ImageView button_menu;
	private boolean isOpen;


	private ImageView eval_iv,isself_iv,common_detail_one_iv,common_detail_two_iv,common_detail_three_iv,common_detail_four_iv,common_detail_five_iv,common_detail_six_iv,
			common_detail_seven_iv,common_detail_eight_iv,common_detail_nine_iv,common_detail_ten_iv,common_detail_eleven_iv;
	private TextView common_detail_one_tv,common_detail_two_tv,common_detail_three_tv,common_detail_four_tv,common_detail_five_tv,common_detail_six_tv,common_detail_seven_tv,common_detail_eight_tv,
			common_detail_nine_tv,common_detail_ten_tv,common_detail_eleven_tv;
	private TextView common_detail_one_left_tv,common_detail_two_left_tv,common_detail_three_left_tv,common_detail_four_left_tv,common_detail_five_left_tv,common_detail_six_left_tv,common_detail_seven_left_tv,
			common_detail_eight_left_tv,common_detail_nine_left_tv,common_detail_ten_left_tv,common_detail_eleven_left_tv;
	private LinearLayout  common_detail_one_ll,common_detail_two_ll,common_detail_three_ll,common_detail_four_ll,common_detail_five_ll,
			common_detail_six_ll,common_detail_seven_ll,common_detail_eight_ll,common_detail_nine_ll,common_detail_ten_ll,common_detail_eleven_ll;


	private TextView attach_tv,eval_data_tv,eval_tv,isself_eval_tv,isself_eval_data_tv,perfor_text_tv,perfor_aim_tv,perfor_perNum_tv,perfor_perNum_tv_data,perfor_typeName_tv,perfor_typeName_tv_data;

	private TextView perforinfo_title_tv;
	private LinearLayout head_two_ll,head_four_double_ll,head_five_double_ll;
	private ImageView rate_iv;


	private TextView common_detail_muit_icon_title_tv,AB_text_tv,AB_text_tv_date;
	private ImageView image;
	/**
	 * Filled from the record in initData before getAttachUrl builds the attachment query with it.
	 */
	private String attachId = "";
	private FileInfoView fileinfo_layout;
	private ApprovalInfoView approval_layout;
	private ImageView imgApprove;
	/**
	 * Replaced by the list from response 5; its size decides whether the file view is shown when
	 * the details are expanded.
	 */
	private List<FileMsg> fileList = new ArrayList<>();
	/**
	 * Set true only when the approval response has an empty node list; update() does nothing while
	 * it is false.
	 */
	private boolean isShow = false;
	private ImageView downInImage,upInImage;
	private LinearLayout layout_info;


	private int index = 0;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_formleave_detail;
	}

	@Override
	protected void initView() {
		TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
		right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
		title_tv.setText("开票申请详情");
		left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
		right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
		left_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setOnClickListener(this);
		left_bar_ll.setOnClickListener(this);
		right_tv.setVisibility(View.VISIBLE);
		right_tv.setText("");
		attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
		attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
		attach_tv.setOnClickListener(this);

		button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
		button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
		work_plan_feedback_btn = (Button) viewHelper.getView(R.id.work_plan_feedback_btn);
		work_plan_feedback_btn.setOnClickListener(this);
		work_look_evaluate_btn = (Button) viewHelper.getView(R.id.work_look_evaluate_btn);
		work_look_evaluate_btn.setOnClickListener(this);



		// Extras read here: id, type, appuserid, insnodeid and workflowid; `type` is compared with
		// equals right below, so the caller has to supply it.
		Intent intent = getIntent();
		ID = intent.getExtras().getString("id");
		type = intent.getExtras().getString("type");

		appuserid = intent.getExtras().getString("appuserid");
		insnodeid = intent.getExtras().getString("insnodeid");
		workflowid = intent.getExtras().getString("workflowid");
		if (type.equals("1")) {
			isSignature = intent.getExtras().getString("isSignature");
		}
		// Visibility by mode: "2" hides the bottom button and its row, "3" hides only the row, "4"
		// depends on ApplyState, and "6" hides the row but shows the menu icon. Any other value,
		// such as "1", keeps the layout defaults.
		if(type.equals("2")){
			work_plan_feedback_btn.setVisibility(View.GONE);
			button_ll.setVisibility(View.GONE);
		}else if(type.equals("3")){
			button_ll.setVisibility(View.GONE);
		}else if(type.equals("4")){
			ApplyState = intent.getExtras().getString("ApplyState");
			// ApplyState "2" relabels the bottom button 督办 (supervise) and shows the menu icon.
			// "4", "5" and "6" show the menu with no bottom buttons. "3" shows neither.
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
		head_iv = (ImageView) viewHelper.getView(R.id.item_perinfo_one_left_iv);
		name_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv);
		name_tv.setText("");
		name_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_top_tv_data);
		perfor_checkName_tv = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv);
		perfor_checkName_tv.setText("");
		perfor_checkName_tv_data = (TextView) viewHelper.getView(R.id.item_perinfo_one_bottom_tv_data);
		perfor_sirnumber_tv_data = (TextView) viewHelper.getView(R.id.detail_one_left_tv);
		perfor_ApproveTime_tv_data= (TextView) viewHelper.getView(R.id.detail_two_left_tv);



		common_detail_muit_icon_title_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_icon_title_tv);
		common_detail_muit_icon_title_tv.setText("开票信息");

		// Rows one to five are always shown. Rows six to ten are only looked up here, and the
		// expand and collapse arrows or update() switch them later.
		common_detail_one_ll= (LinearLayout) viewHelper.getView(R.id.common_detail_one_ll);
		common_detail_one_ll.setVisibility(View.VISIBLE);
		common_detail_two_ll= (LinearLayout) viewHelper.getView(R.id.common_detail_two_ll);
		common_detail_two_ll.setVisibility(View.VISIBLE);
		common_detail_three_ll= (LinearLayout) viewHelper.getView(R.id.common_detail_three_ll);
		common_detail_three_ll.setVisibility(View.VISIBLE);
		common_detail_four_ll= (LinearLayout) viewHelper.getView(R.id.common_detail_four_ll);
		common_detail_four_ll.setVisibility(View.VISIBLE);
		common_detail_five_ll= (LinearLayout) viewHelper.getView(R.id.common_detail_five_ll);
		common_detail_five_ll.setVisibility(View.VISIBLE);
		common_detail_six_ll= (LinearLayout) viewHelper.getView(R.id.common_detail_six_ll);
		common_detail_seven_ll= (LinearLayout) viewHelper.getView(R.id.common_detail_seven_ll);
		common_detail_eight_ll= (LinearLayout) viewHelper.getView(R.id.common_detail_eight_ll);
		common_detail_nine_ll= (LinearLayout) viewHelper.getView(R.id.common_detail_nine_ll);
		common_detail_ten_ll= (LinearLayout) viewHelper.getView(R.id.common_detail_ten_ll);

		common_detail_one_iv= (ImageView) viewHelper.getView(R.id.common_detail_one_iv);
		common_detail_one_iv.setImageResource(R.mipmap.plan_type_icon);
		common_detail_two_iv= (ImageView) viewHelper.getView(R.id.common_detail_two_iv);
		common_detail_two_iv.setImageResource(R.mipmap.midimage49);
		common_detail_three_iv= (ImageView) viewHelper.getView(R.id.common_detail_three_iv);
		common_detail_three_iv.setImageResource(R.mipmap.midimage49);
		common_detail_four_iv= (ImageView) viewHelper.getView(R.id.common_detail_four_iv);
		common_detail_four_iv.setImageResource(R.mipmap.midimage27);
		common_detail_five_iv= (ImageView) viewHelper.getView(R.id.common_detail_five_iv);
		common_detail_five_iv.setImageResource(R.mipmap.jixiao_image13);
		common_detail_six_iv= (ImageView) viewHelper.getView(R.id.common_detail_six_iv);
		common_detail_six_iv.setImageResource(R.mipmap.jixiao_image5);
		common_detail_seven_iv= (ImageView) viewHelper.getView(R.id.common_detail_seven_iv);
		common_detail_seven_iv.setImageResource(R.mipmap.phone60);
		common_detail_eight_iv= (ImageView) viewHelper.getView(R.id.common_detail_eight_iv);
		common_detail_eight_iv.setImageResource(R.mipmap.jixiao_image6);
		common_detail_nine_iv= (ImageView) viewHelper.getView(R.id.common_detail_nine_iv);
		common_detail_nine_iv.setImageResource(R.mipmap.jixiao_image4);
		common_detail_ten_iv= (ImageView) viewHelper.getView(R.id.common_detail_ten_iv);
		common_detail_ten_iv.setImageResource(R.mipmap.jixiao_image1);

		common_detail_one_tv = (TextView) viewHelper.getView(R.id.common_detail_one_tv);
		common_detail_one_tv.setText("发票类型：");
		common_detail_two_tv= (TextView) viewHelper.getView(R.id.common_detail_two_tv);
		common_detail_two_tv.setText("开票金额(元)：");
		common_detail_three_tv = (TextView) viewHelper.getView(R.id.common_detail_three_tv);
		common_detail_three_tv.setText("金额大写：");
		common_detail_four_tv = (TextView) viewHelper.getView(R.id.common_detail_four_tv);
		common_detail_four_tv.setText("到账金额(元)：");
		common_detail_five_tv = (TextView) viewHelper.getView(R.id.common_detail_five_tv);
		common_detail_five_tv.setText("客户名称：");
		common_detail_six_tv= (TextView) viewHelper.getView(R.id.common_detail_six_tv);
		common_detail_six_tv.setText("开票税号：");
		common_detail_seven_tv= (TextView) viewHelper.getView(R.id.common_detail_seven_tv);
		common_detail_seven_tv.setText("开票电话：");
		common_detail_eight_tv= (TextView) viewHelper.getView(R.id.common_detail_eight_tv);
		common_detail_eight_tv.setText("开票地址：");
		common_detail_nine_tv = (TextView) viewHelper.getView(R.id.common_detail_nine_tv);
		common_detail_nine_tv.setText("开户银行：");
		common_detail_ten_tv = (TextView) viewHelper.getView(R.id.common_detail_ten_tv);
		common_detail_ten_tv.setText("银行账号：");

		common_detail_one_left_tv = (TextView) viewHelper.getView(R.id.common_detail_one_left_tv);
		common_detail_two_left_tv= (TextView) viewHelper.getView(R.id.common_detail_two_left_tv);
		common_detail_three_left_tv = (TextView) viewHelper.getView(R.id.common_detail_three_left_tv);
		common_detail_four_left_tv= (TextView) viewHelper.getView(R.id.common_detail_four_left_tv);
		common_detail_five_left_tv = (TextView) viewHelper.getView(R.id.common_detail_five_left_tv);
		common_detail_six_left_tv= (TextView) viewHelper.getView(R.id.common_detail_six_left_tv);
		common_detail_seven_left_tv= (TextView) viewHelper.getView(R.id.common_detail_seven_left_tv);
		common_detail_eight_left_tv= (TextView) viewHelper.getView(R.id.common_detail_eight_left_tv);
		common_detail_nine_left_tv = (TextView) viewHelper.getView(R.id.common_detail_nine_left_tv);
		common_detail_ten_left_tv = (TextView) viewHelper.getView(R.id.common_detail_ten_left_tv);
		common_detail_eleven_left_tv = (TextView) viewHelper.getView(R.id.common_detail_eleven_left_tv);

		AB_text_tv = (TextView) viewHelper.getView(R.id.common_detail_muit_tv);
		AB_text_tv.setText("开票内容:");
		AB_text_tv_date = (TextView) viewHelper.getView(R.id.common_detail_muit_tv_data);

		layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
		fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
		approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
		imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
		upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
		downInImage = (ImageView) viewHelper.getView(R.id.downInImage);

		// Starting collapsed state: the down arrow is visible and the approval view keeps its top
		// margin until the user expands.
		approval_layout.setMarginTop(true);
		downInImage.setVisibility(View.VISIBLE);
		downInImage.setOnClickListener(this);
		upInImage.setOnClickListener(this);
		// Called last so that every view is bound before response 1 reaches initData.
		getData();
	}


	public void initData(){
		// Does nothing until request 1 has stored the record.
		if (wF_Form_Invoice!=null){
			// Requests attachments only when the record has a non-empty attach id; otherwise
			// fileList stays empty and no file view is ever shown.
			if(!wF_Form_Invoice.getAttachId().equals("")){
				attachId = wF_Form_Invoice.getAttachId();
				getAttachData();
			}

			// Requests 5 and 6 are both asynchronous, so their answers can arrive in either order;
			// that is why update() is called from both handlers.
			if(!TextUtils.isEmpty(workflowid)){
				/*审批详情*/
				getApprovalData();
			}

			perfor_sirnumber_tv_data.setText(wF_Form_Invoice.getSerialNum());//流水号
			perfor_ApproveTime_tv_data.setText(wF_Form_Invoice.getCreateTime());//申请时间
			name_tv_data.setText(wF_Form_Invoice.getEmplName());//申请人
			perfor_checkName_tv_data.setText(wF_Form_Invoice.getDeptName());//申请部门


			common_detail_one_left_tv.setText(wF_Form_Invoice.getInvoiceTypeName());//发票类型
			common_detail_two_left_tv.setText(wF_Form_Invoice.getInvoicePrice());//开票金额(元)：
			common_detail_three_left_tv.setText(wF_Form_Invoice.getAmountOfCapital());//金额大写：
			common_detail_four_left_tv.setText(wF_Form_Invoice.getPaymentPrice());//到账金额(元)
			common_detail_five_left_tv.setText(wF_Form_Invoice.getInvoiceName());//客户名称：
			common_detail_six_left_tv.setText(wF_Form_Invoice.getTaxNum());//开票税号：
			common_detail_seven_left_tv.setText(wF_Form_Invoice.getTel());//开票电话：
			common_detail_eight_left_tv.setText(wF_Form_Invoice.getAddr());//开票地址
			common_detail_nine_left_tv.setText(wF_Form_Invoice.getBank());//开户银行：
			common_detail_ten_left_tv.setText(wF_Form_Invoice.getAccountNum());//银行账号：


			// The invoice text goes through UIUtils.setTextIndent rather than a plain setText.
			UIUtils.setTextIndent(this,AB_text_tv_date,wF_Form_Invoice.getInvoiceText());


			// The avatar is loaded only for a non-null, non-empty path; otherwise the layout's own
			// image stays.
			if(wF_Form_Invoice.getPictruePath()!= null && !wF_Form_Invoice.getPictruePath().equals("")){
				GlideUtils.getInstance().LoadContextCircleBitmap(this,wF_Form_Invoice.getPictruePath(),head_iv , R.mipmap.head_img_icon,R.mipmap.head_img_icon);
			}

		}
	}


	/**
	 * Sends request 5; if netHelper.checkUrl rejects the URL, nothing is sent and the file list
	 * stays empty.
	 */
	public void getAttachData() {
		if (!netHelper.checkUrl(getAttachUrl())) {
			return;
		}
		netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
	}
	/*审批详情*/
	protected String getApprovalUrl() {
		String token = SPUtils.getString("token", "");
		// The approval query uses the workFlowId parameter, so it is only called when workflowid
		// is non-empty.
		return HttpManager.approveDetial + "?token=" + token+"&workFlowId="+workflowid;
	}
	/**
	 * Sends request 6, whose response fills the approval view and the status stamp.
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
	 * Unwraps the file list from a FIleMsgBean; the caller in onResponse casts it to
	 * List<FileMsg>.
	 */
	protected List<?> parseList(String data) {
		FIleMsgBean testBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
		return testBean.getFilelist();
	}

	protected ApprovalDetailsBean parseApproveList (String data) {
		ApprovalDetailsBean testBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
		return testBean;
	}
	/**
	 * Returns null for every request here, so all parameters travel in the URL query strings.
	 */
	protected String getParameter() {
		return null;
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.plan_detail_attach_tv:
				lookAttach();
				break;


			case R.id.work_plan_feedback_btn:
				// In mode "4" this button (labelled supervise when ApplyState is "2") sends
				// request 2. In other modes it opens ApproveAdd with the workflow ids under
				// request code 210, so a successful approval also closes this screen.
				if(type.equals("4")){
					netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
				}else{
					Intent intent = new Intent(ApproveFormInvoiceDetial.this, ApproveAdd.class);
					intent.putExtra("id", ID);
					intent.putExtra("isSignature", isSignature);
					intent.putExtra("workflowid", workflowid);
					intent.putExtra("insnodeid", insnodeid);
					intent.putExtra("appuserid", appuserid);
					startActivityForResult(intent, 210);
				}

				break;


			// Opens ApproveDetial with only the workflow id.
			case R.id.work_look_evaluate_btn:
				Bundle b = new Bundle();
				b.putString("workflowid", workflowid);
				startActivity(ApproveDetial.class, b);

				break;

			case R.id.left_bar_ll:
				finish();
				break;

			// The menu opens in mode "6" or when ApplyState is 2, 4, 5 or 6. ApplyState is set
			// only in mode "4", so for example mode "3" leaves it "" and the tap does nothing.
			case R.id.right_bar_ll:
				if(type.equals("6")){
					getPopupWindow();
				}else{
					if(ApplyState.equals("4") || ApplyState.equals("2")|| ApplyState.equals("5")|| ApplyState.equals("6")){
						getPopupWindow();
					}
				}
				break;
			// Expand: shows the info block and rows six to ten, shows the file view only if
			// attachments came back, swaps the arrows and drops the approval view's top margin.
			case R.id.downInImage:
				layout_info.setVisibility(View.VISIBLE);
                common_detail_six_ll.setVisibility(View.VISIBLE);
				common_detail_seven_ll.setVisibility(View.VISIBLE);
				common_detail_eight_ll.setVisibility(View.VISIBLE);
				common_detail_nine_ll.setVisibility(View.VISIBLE);
				common_detail_ten_ll.setVisibility(View.VISIBLE);
				if(fileList.size()>0){
					fileinfo_layout.setVisibility(View.VISIBLE);
				}
				downInImage.setVisibility(View.GONE);
				upInImage.setVisibility(View.VISIBLE);
				approval_layout.setMarginTop(false);
				break;
			// Collapse reverses the expand and hides the file view whatever its count.
			case R.id.upInImage:

				layout_info.setVisibility(View.GONE);
                common_detail_six_ll.setVisibility(View.GONE);
				common_detail_seven_ll.setVisibility(View.GONE);
				common_detail_eight_ll.setVisibility(View.GONE);
				common_detail_nine_ll.setVisibility(View.GONE);
				common_detail_ten_ll.setVisibility(View.GONE);
				fileinfo_layout.setVisibility(View.GONE);
				downInImage.setVisibility(View.VISIBLE);
				upInImage.setVisibility(View.GONE);
				approval_layout.setMarginTop(true);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 210 is used by both ApproveAdd and ApproveFormInvoiceAdd; an OK result is passed up
		// to this screen's caller before it closes.
		if (210 == requestCode && resultCode == RESULT_OK) {
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}

	/**
	 * Needs the record from request 1. It sends the attach id, a fixed title and the record's
	 * reason text to the attachment list screen.
	 */
	private void lookAttach() {
		Bundle bundle=new Bundle();
		bundle.putString("attachId", wF_Form_Invoice.getAttachId());
		bundle.putString("title", "开票申请内容");
		bundle.putString("content", wF_Form_Invoice.getReason());
		startActivity(LookAttachListActivity.class,bundle);
	}




	/**
	 * Sends request 1, which loads the invoice record and, through initData, everything else.
	 */
	public void getData() {
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	/**
	 * Uses the token field captured at construction, not a fresh read.
	 */
	protected String getUrl() {
		return HttpManager.getFormInvoiceDetailByID + "?token=" + token + "&id=" + ID;
	}

	/**
	 * Supervise request (id 2) for this workflow instance.
	 */
	protected String getUrl1() {
		return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
	}
	/**
	 * Revoke request (id 3) for this workflow instance.
	 */
	protected String getUrl2() {
		return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
	}

	/**
	 * Delete request (id 4), keyed by the record id rather than the workflow id.
	 */
	protected String getUrl3() {
		String token = SPUtils.getString("token", "");
		return HttpManager.deleteApprove + "?token=" + token+"&applyFormID="+ID;
	}

	@Override
	protected void onResponse(BaseResponse response, int id) {
		super.onResponse(response, id);
		// Branches on the request id given to getOrPostRequest. In most branches 200 is success,
		// and 103 shows the message, closes all activities through ActivityCollector and opens the
		// login screen; any other code shows the message and closes this screen.
		switch (id) {
			// The record is parsed from the response, then initData fills the views and fires
			// requests 5 and 6.
			case 1:
				if (response.getCode() == 200) {
					wF_Form_Invoice = response.getDataBean(WF_Form_Invoice.class);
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
			// A successful supervise keeps the screen open and only refreshes the approval
			// details.
			case 2:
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
			// A successful revoke returns RESULT_OK so the calling screen can react, then closes.
			case 3:
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					setResult(RESULT_OK, new Intent());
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
			// Delete failures go through isNotTwohundred first. Code 103 shows a fixed expiry
			// message and goes to login; other failure codes leave the screen open.
			case 4:
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					setResult(RESULT_OK, new Intent());
					finish();
				} else {
					isNotTwohundred(response);
					if (response.getCode() == 103) {
						UIUtils.showToast("身份过期，请重新登录");
						ActivityCollector.onDestroyAll();
						startActivity(new Intent(ApproveFormInvoiceDetial.this, LoginActivity.class));
						finish();
					}
				}
				break;
			// Stores the list for the expand logic, feeds the file view, then calls update(),
			// which only acts if the approval response already set isShow.
			case 5:
				if (response.getCode() == 200) {
					List<FileMsg> datas = (List<FileMsg>) parseList(response.getData());
					fileList = datas;
					fileinfo_layout.setAdapter(datas);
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
				if (response.getCode() == 200) {
					ApprovalDetailsBean datas = parseApproveList(response.getData());

					approval_layout.setVisibility(View.VISIBLE);
					imgApprove.setVisibility(View.VISIBLE);
					// An empty ApplyState counts as 6. Otherwise it goes through Integer.parseInt,
					// so it must be numeric text; for example "3" selects approve_3. Values
					// outside 2 to 6 leave the stamp image unchanged.
					int nodeNum = 0;
					if(datas.getApplyState().equals("")){
						nodeNum = 6;
					}else{
						nodeNum = Integer.parseInt(datas.getApplyState());
					}
					switch (nodeNum) {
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

					approval_layout.setElapsedTime(datas.getElapsedTime());
					approval_layout.setAdapter(datas.getNodeRecordlist());
					// With no approval nodes, the details are forced open. If the attachments are
					// already in, update() shows them now; if they arrive later, response 5's
					// update() does.
					if(datas.getNodeRecordlist().size()==0){
						isShow = true;
						update();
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
	 * EventBus handler: an UpdateInfo with isUpdate true reloads only the approval details, and
	 * only when a workflow id is known.
	 */
	@Subscribe
	public void getEventBus(UpdateInfo info){
		if (info.isUpdate()){
			/*审批详情*/
			if(!TextUtils.isEmpty(workflowid)){
				getApprovalData();
			}
		}
	}

	/**
	 * Called after the attachment list loads. It acts only once the approval response has found no
	 * nodes. It then redoes that expanded layout, with rows six to ten, and with the
	 * file list if any files came back.
	 */
	public void update(){

		// Both arrows are hidden, so once forced open this way the details cannot be collapsed.
		if(isShow){
			layout_info.setVisibility(View.VISIBLE);
            common_detail_six_ll.setVisibility(View.VISIBLE);
			common_detail_seven_ll.setVisibility(View.VISIBLE);
			common_detail_eight_ll.setVisibility(View.VISIBLE);
			common_detail_nine_ll.setVisibility(View.VISIBLE);
			common_detail_ten_ll.setVisibility(View.VISIBLE);
			if(fileList.size()>0){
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
		// Reloads the approval details each time the screen resumes, for example after returning
		// from ApproveDetial, but only while a token is stored and a workflow id is known.
		if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
			if(!TextUtils.isEmpty(workflowid)){
				/*审批详情*/
				getApprovalData();
			}
		}
	}

	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
	}

	/**
	 * Reuses an existing menu, or builds one, since initPopupWindow also shows it. The x offset is
	 * the bar width minus the menu width: a 120 px bar and a 300 px menu give -180, so the menu's
	 * right edge lines up with the bar's.
	 */
	private void getPopupWindow() {
		if (null != popupWindow) {
			popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
		} else {
			initPopupWindow();
		}
	}

	protected void initPopupWindow() {
		final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
		popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.AnimationActivity);
		// Dismisses the menu and nulls it so the next open rebuilds it; returning false leaves the
		// touch unconsumed.
		popipWindow_view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View poPView, MotionEvent event) {
				if (popipWindow_view != null && popipWindow_view.isShown()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				return false;
			}
		});
		// A transparent background for the menu window.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);// 编辑
		Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);// 撤销
		Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);// 删除
		Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);// 未用到
		Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);// 未用到
		Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);// 未用到
		Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);// 未用到



		// Menu by state: mode "6" shows only button_edit, relabelled delete. ApplyState "2" shows
		// only revoke; "4" shows edit, revoke and delete; "5" shows delete only; "6" shows edit
		// and delete.
		if(type.equals("6")){
			button_feedback.setVisibility(View.GONE);
			button_edit.setText("删除");
			button_change.setVisibility(View.GONE);
			button_publish.setVisibility(View.GONE);
			button_updateState.setVisibility(View.GONE);
			button_detial.setVisibility(View.GONE);
			button_feedbackdetail.setVisibility(View.GONE);
		}else{
			if(ApplyState.equals("2")){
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
		}


		// Edit sets BaseApplication.isEditData and hands every record field to
		// ApproveFormInvoiceAdd under code 210. The address goes under the key "address", while
		// the other fields use m-prefixed keys.
		button_feedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                BaseApplication.isEditData = true;
				Bundle bundle=new Bundle();
				bundle.putString("ID", ID);
				bundle.putString("mInvoiceTypeName", wF_Form_Invoice.getInvoiceTypeName());
				bundle.putString("mInvoiceType", wF_Form_Invoice.getInvoiceType());
				bundle.putString("mInvoicePrice", wF_Form_Invoice.getInvoicePrice());
				bundle.putString("mAmountOfCapital", wF_Form_Invoice.getAmountOfCapital());
				bundle.putString("mPaymentPrice", wF_Form_Invoice.getPaymentPrice());
				bundle.putString("mInvoiceName", wF_Form_Invoice.getInvoiceName());
				bundle.putString("mTaxNum", wF_Form_Invoice.getTaxNum());
				bundle.putString("mTel", wF_Form_Invoice.getTel());
				bundle.putString("address", wF_Form_Invoice.getAddr());
				bundle.putString("mBank", wF_Form_Invoice.getBank());
				bundle.putString("mAccountNum", wF_Form_Invoice.getAccountNum());
				bundle.putString("mInvoiceText", wF_Form_Invoice.getInvoiceText());
				bundle.putString("attachId", wF_Form_Invoice.getAttachId());
				startActivityForResult(ApproveFormInvoiceAdd.class, 210,bundle);
			}
		});
		// The same button deletes in mode "6" (request 4) and revokes otherwise (request 3), each
		// after a confirm dialog; cancel does nothing.
		button_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(type.equals("6")){
					dialog2 = UsualDialogger.Builder(ApproveFormInvoiceDetial.this)
							.setTitle("提示")
							.setMessage("确定要删除该流程吗?")
							.setOnConfirmClickListener("确定", view -> {
								netHelper.getOrPostRequest(4, getUrl3(), getParameter(),null);
							})
							.setOnCancelClickListener("取消", view ->
									{

									}
							).build().shown();
				}else{
					dialog2 = UsualDialogger.Builder(ApproveFormInvoiceDetial.this)
							.setTitle("提示")
							.setMessage("确定要撤销该流程吗?")
							.setOnConfirmClickListener("确定", view -> {
								netHelper.getOrPostRequest(3, getUrl2(), getParameter(),null);
							})
							.setOnCancelClickListener("取消", view ->
									{

									}
							).build().shown();
				}
			}
		});

		// Always deletes through request 4 after confirmation; the result is handled in onResponse
		// case 4.
		button_change.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2 = UsualDialogger.Builder(ApproveFormInvoiceDetial.this)
						.setTitle("提示")
						.setMessage("确定要删除该流程吗?")
						.setOnConfirmClickListener("确定", view -> {
							netHelper.getOrPostRequest(4, getUrl3(), getParameter(),null);
						})
						.setOnCancelClickListener("取消", view ->
								{

								}
						).build().shown();
			}
		});


		// First display right after building; later opens go through getPopupWindow's reuse branch
		// until a touch nulls the window.
		popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);

	}
}
