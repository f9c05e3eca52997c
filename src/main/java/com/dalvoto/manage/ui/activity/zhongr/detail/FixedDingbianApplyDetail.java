/*
 * Shows the detail of a staffing-change request. initView reads the id, type and workflow values
 * from the intent, picks which buttons show, and sends the detail request (id 1). onResponse
 * dispatches each result by request id. A successful detail fills the position list and calls
 * initData, which starts the attachment request (5) and the approval request (6) and fills the
 * header. update() and the up/down arrows decide whether the info and file sections are open. The
 * top-right menu builds a popup whose edit, revoke and delete actions depend on type and
 * ApplyState; revoke and delete confirm through a dialog and send request 4.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.zhongr.OrganizationDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.edit.FinalizeApplyAddEdit;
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

/**
 * 定编申请
 */
public class FixedDingbianApplyDetail extends BaseActivity implements  View.OnClickListener {
	
	
	/**
	 * ButterKnife.bind in initView fills these fourteen fields, so none of them may be used before
	 * that call.
	 */
	@BindView(R.id.title_tv)
	TextView                             title_tv;
	@BindView(R.id.left_bar_ll)
	LinearLayout                         left_bar_ll;
	@BindView(R.id.right_bar_ll)
	LinearLayout                         right_bar_ll;
	@BindView(R.id.button_menu)
	ImageView                            button_menu;
	@BindView(R.id.head_view_layout)
	ImageViewDetailItemGroup             head_view_layout;
	@BindView(R.id.serialNum_layout)
	TextViewDetailItemGroup              serialNum_layout;
	@BindView(R.id.createTime_layout)
	TextViewDetailItemGroup              createTime_layout;
	@BindView(R.id.remark_layout)
	TextViewContentDetailItemGroup       remark_layout;
	@BindView(R.id.mRecyclerView)
	RecyclerView                         mRecyclerView;
	@BindView(R.id.plan_detail_attach_ll)
	LinearLayout                         plan_detail_attach_ll;
	@BindView(R.id.plan_detail_attach_tv)
	TextView                             plan_detail_attach_tv;
	@BindView(R.id.button_ll)
	LinearLayout                         button_ll;
	@BindView(R.id.work_plan_feedback_btn)
	Button                               work_plan_feedback_btn;
	@BindView(R.id.work_look_evaluate_btn)
	Button                               work_look_evaluate_btn;
	private   LinearLayout               isShowView;
	/**
	 * Holds the position rows; update() uses its item count to decide whether to force the info
	 * section open.
	 */
	private   BaseQuickAdapter           mAdapter;
	/**
	 * Added to each row's layout position so row titles count from 1; the row at position 0 is
	 * titled "(1)".
	 */
	private   int                        index              = 1;

	/**
	 * Detail id from the intent; it keys the detail request and the delete-by-id request.
	 */
	private   String                     ID                 = "";
	/**
	 * Read from the intent extras and compared with equals throughout, so the "type" extra must be
	 * present.
	 */
	private   String                     type               = "";
	/**
	 * Only read from the intent when type is "4"; for every other type it stays "", so only type
	 * "6" can open the menu.
	 */
	private   String                     ApplyState         = "";
	/**
	 * Only read when type is "1"; it is forwarded unchanged to ApproveAdd.
	 */
	private   String                     isSignature        = "";
	private   String                     appuserid          = "";
	private   String                     insnodeid          = "";
	private   String                     workflowid         = "";
	/**
	 * Built on the first menu tap and set back to null when a touch on its content dismisses it,
	 * so the next tap rebuilds it.
	 */
	private   PopupWindow                popupWindow        = null;
	private   UsualDialogger             dialog2            = null;
	/**
	 * Null until request 1 succeeds; initData and lookAttach do nothing while it is null.
	 */
	private OrganizationDetailBean detailBean         = null;
	
	private ApprovalInfoView     approval_layout;
	private ImageView            imgApprove;
	private ImageView            image;
	private ImageView            upInImage, downInImage;
	private boolean              isOpen;
	private LinearLayout layout_details;
	private LinearLayout layout_info;
	/**
	 * Read once when the activity is created; request 2 and the popup actions use this copy, while
	 * the URL builders read the token again.
	 */
	private String   token    = SPUtils.getString("token", "");
	/**
	 * Set from the detail in initData and appended to the attachment URL by getAttachUrl.
	 */
	private String   attachId = "";
	private FileInfoView fileinfo_layout;
	/**
	 * Empty until request 5 succeeds; its size decides whether fileinfo_layout is shown.
	 */
	private List<FileMsg> fileList = new ArrayList<>();
	/**
	 * Set to true when the approval record list comes back empty; from then on update() keeps the
	 * info section open and hides both arrows.
	 */
	private boolean       isShow   = false;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_zhongr_dingg_dingb_detail;
	}
	
	@Override
	protected void initView() {
		// Must run before any bound field below is touched.
		ButterKnife.bind(this);
		title_tv.setText("编制变更申请详情");
		right_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setOnClickListener(this);
		// Stays disabled until initData has a detail, so the popup actions cannot run against a
		// null detailBean.
		right_bar_ll.setEnabled(false);
		
		// Nested scrolling is turned off, which leaves scrolling of this list to the enclosing
		// layout.
		mAdapter = new CompanyYearDetail_WK_Adapter();
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
		mRecyclerView.setAdapter(mAdapter);
		
		work_plan_feedback_btn.setOnClickListener(this);
		work_look_evaluate_btn.setOnClickListener(this);
		left_bar_ll.setOnClickListener(this);
		
		plan_detail_attach_tv.setOnClickListener(this);
		
		// getExtras is used without a null check, so the launching intent must carry extras.
		Intent i = this.getIntent();
		ID = i.getExtras().getString("id");
		type = i.getExtras().getString("type");
		
		appuserid = i.getExtras().getString("appuserid");
		insnodeid = i.getExtras().getString("insnodeid");
		workflowid = i.getExtras().getString("workflowid");
		
		if (type.equals("1")) {
			isSignature = i.getExtras().getString("isSignature");
		}
		
		// Button visibility depends on type: "2" hides both the feedback button and its row, "3"
		// hides the row, "4" defers to ApplyState, and "6" hides the row and shows the menu icon.
		// Any other type keeps the layout defaults.
		if (type.equals("2")) {
			work_plan_feedback_btn.setVisibility(View.GONE);
			button_ll.setVisibility(View.GONE);
		} else if (type.equals("3")) {
			button_ll.setVisibility(View.GONE);
		} else if (type.equals("4")) {
			ApplyState = i.getExtras().getString("ApplyState");
			// ApplyState "2" relabels the feedback button, and its click then sends request 2.
			// States "4", "5" and "6" show the menu and hide the buttons. State "3" only hides the
			// buttons.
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
		
		// These views are not bound by ButterKnife and are fetched through viewHelper.
		layout_info = viewHelper.getView(R.id.layout_info);
		fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
		
		approval_layout = viewHelper.getView(R.id.approval_layout);
		// Starts with the top margin that matches the collapsed info section; the arrow clicks and
		// update() switch it.
		approval_layout.setMarginTop(true);
		imgApprove = viewHelper.getView(R.id.imgApprove);
		
		upInImage = viewHelper.getView(R.id.upInImage);
		downInImage = viewHelper.getView(R.id.downInImage);
		downInImage.setOnClickListener(this);
		upInImage.setOnClickListener(this);
		
		// Request id 1; its response in onResponse drives the rest of setup through initData.
		getDetailData(1);
	}
	/**
	 * Runs after the detail arrives. It starts request 5 only when there is an attach id and
	 * request 6 only when workflowid is set, then fills the header. Both responses arrive later,
	 * so the update() call here still sees an empty fileList; request 5 calls update() again when
	 * the files arrive.
	 */
	private void initData() {
		if (detailBean != null) {
			head_view_layout.setHeadImageView(this, detailBean.getPicturePath());

			// An empty attach id skips the attachment request, so fileList stays empty.
			if (!detailBean.getAttachId().equals("")) {
				attachId = detailBean.getAttachId();
				getAttachData();
			}


			if (!TextUtils.isEmpty(workflowid)) {
				getApprovalData();
			}
			head_view_layout.setNameText(detailBean.getEmplName());
			head_view_layout.setDeptText(detailBean.getDepartName());
			serialNum_layout.setRightText(detailBean.getSerialNum());
			createTime_layout.setRightText(detailBean.getCreateTime());
			remark_layout.setContentText(this, detailBean.getRemark());

			update();
			// The menu is enabled only now that detailBean is set.
			right_bar_ll.setEnabled(true);
		}
	}


	/**
	 * Nothing is sent if checkUrl rejects the URL; otherwise the result comes back as id 5.
	 */
	public void getAttachData() {
		String url = getAttachUrl();
		if (!netHelper.checkUrl(url)) {
			return;
		}
		netHelper.getOrPostRequest(5, url, getParameter(), null);
	}
	
	/**
	 * Builds a GET URL carrying the stored token and workflowid as query parameters, for example
	 * ...?token=<token>&workFlowId=abc when workflowid is "abc".
	 */
	protected String getApprovalUrl() {
		String token = SPUtils.getString("token", "");
		String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
		return url;
	}
	
	/**
	 * Result id 6. It is called from initData, after request 2 succeeds, from the event-bus
	 * handler and from onResume.
	 */
	public void getApprovalData() {
		String url = getApprovalUrl();
		if (!netHelper.checkUrl(url)) {
			return;
		}
		netHelper.getOrPostRequest(6, url, getParameter(), null);
	}
	
	protected String getAttachUrl() {
		String token = SPUtils.getString("token", "");
		String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
		return url;
	}
	
	/**
	 * Returns only the file list from the response JSON; case 5 casts it to List<FileMsg>.
	 */
	protected List<?> parseList(String json) {
		FIleMsgBean bean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
		return bean.getFilelist();
	}
	
	protected ApprovalDetailsBean parseApproveList(String json) {
		ApprovalDetailsBean approveBean = GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
		return approveBean;
	}
	
	/**
	 * Always returns null; that value is passed as the parameter argument of every
	 * getOrPostRequest call here.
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
			case R.id.right_bar_ll:
				// Type "6" opens the menu whatever the ApplyState. Otherwise the menu opens only
				// for states "2", "4", "5" and "6", so "3" or "" does nothing.
				if (type.equals("6")) {
					getPopupWindow();
					return;
				}
				if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
					getPopupWindow();
				}
				break;
			case R.id.work_plan_feedback_btn:
				// For type 4 the button sends request 2 straight away. Other types open ApproveAdd
				// with request code 210, and an OK result from it closes this screen through
				// onActivityResult.
				if (type.equals("4")) {
					netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
				} else {
					Intent intent = new Intent(FixedDingbianApplyDetail.this, ApproveAdd.class);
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
			// Collapses the section: hides the info and file views, swaps the arrows, gives the
			// remark the "top" background and restores the approval top margin.
			case R.id.upInImage:
				layout_info.setVisibility(View.GONE);
				fileinfo_layout.setVisibility(View.GONE);
				downInImage.setVisibility(View.VISIBLE);
				upInImage.setVisibility(View.GONE);

				remark_layout.setBackgroup(FixedDingbianApplyDetail.this, "top");
				approval_layout.setMarginTop(true);
				break;
			// Expands the section; the file view is shown only when at least one file was loaded.
			case R.id.downInImage:
				layout_info.setVisibility(View.VISIBLE);
				if (fileList.size() > 0) {
					fileinfo_layout.setVisibility(View.VISIBLE);
				}
				remark_layout.setBackgroup(FixedDingbianApplyDetail.this, "null");
				downInImage.setVisibility(View.GONE);
				upInImage.setVisibility(View.VISIBLE);

				approval_layout.setMarginTop(false);
				break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 210 is used by both ApproveAdd and FinalizeApplyAddEdit. An OK result is
		// passed up with an empty Intent and this screen closes, so the caller can refresh.
		if (210 == requestCode && resultCode == RESULT_OK) {
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}
	
	/**
	 * Opens the attachment list with the attach id, a fixed title and the remark; it does nothing
	 * until the detail has loaded.
	 */
	private void lookAttach() {
		if (detailBean == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("attachId", detailBean.getAttachId());
		bundle.putString("title", "定编");
		bundle.putString("content", detailBean.getRemark());
		startActivity(LookAttachListActivity.class, bundle);
	}

	/**
	 * resultId tags the response for onResponse; this file only calls it with 1.
	 */
	private void getDetailData(int resultId) {
		HashMap<String, String> map = new HashMap<>();
		String token = SPUtils.getString("token", "");
		map.put("token", token);
		map.put("id", ID);
		netHelper.getRequest(resultId, HttpManager.getFiedAuthor_Detail, map, null);
	}
	
	@Override
	protected void onResponse(BaseResponse response, int id) {
		super.onResponse(response, id);
		switch (id) {
			case 1:
				if (response.getCode() == 200) {
					response.getData();
					detailBean = response.getJsonToEntityClass(OrganizationDetailBean.class, response);
					// The adapter is filled before initData so that update() inside it sees the
					// real row count.
					mAdapter.setNewData(detailBean.getFixAuthorDetail());
					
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
					// After a successful request 2 the approval record is reloaded to show the new
					// state.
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
					// Success reports RESULT_OK to the caller and closes this screen.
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
			case 4:
				// Result of the revoke or delete confirmed in the popup. Success reports RESULT_OK
				// and closes. A failure goes through isNotTwohundred first, and only code 103
				// leaves the screen.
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
			case 5:
				if (response.getCode() == 200) {
					// Replaces fileList and re-runs update() so the file view can open if the
					// section is already expanded.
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
				if (response.getCode() == 200) {
					ApprovalDetailsBean dateBean = parseApproveList(response.getData());
					approval_layout.setVisibility(View.VISIBLE);
					imgApprove.setVisibility(View.VISIBLE);
					// An empty applyState is treated as 6. For example "3" selects approve_3, and
					// a number outside 2 to 6 leaves the image unchanged. parseInt requires the
					// value to be empty or numeric.
					int state = dateBean.getApplyState().equals("") ? 6 : Integer.parseInt(dateBean.getApplyState());
					switch (state) {
						case 2: imgApprove.setImageResource(R.mipmap.approve_2);
							break;
						case 3: imgApprove.setImageResource(R.mipmap.approve_3);
							break;
						case 4: imgApprove.setImageResource(R.mipmap.approve_4);
							break;
						case 5: imgApprove.setImageResource(R.mipmap.approve_5);
							break;
						case 6: imgApprove.setImageResource(R.mipmap.approve_6);
							break;
					}
					approval_layout.setElapsedTime(dateBean.getElapsedTime());
					approval_layout.setAdapter(dateBean.getNodeRecordlist());
					// With no approval records there is nothing to collapse against, so isShow is
					// set and the section opens with both arrows hidden. isShow is never reset in
					// this file, so every later update() keeps it open.
					if (dateBean.getNodeRecordlist().size() == 0) {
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
	 * When an update event arrives, reloads the approval record if there is a workflow id.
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
	 * When isShow is set, forces the info section open and hides the arrows. Without it, the
	 * section is forced open only when there are no position rows and no files; otherwise the
	 * arrows keep control.
	 */
	public void update() {
		if (isShow) {
			layout_info.setVisibility(View.VISIBLE);
			if (fileList.size() > 0) {
				fileinfo_layout.setVisibility(View.VISIBLE);
				fileinfo_layout.setBackgorund();
			}
			remark_layout.setBackgroup(FixedDingbianApplyDetail.this, "null");
			downInImage.setVisibility(View.GONE);
			upInImage.setVisibility(View.GONE);
			approval_layout.setMarginTop(false);
		} else {
			if (mAdapter.getItemCount() == 0 && fileList.size() == 0) {
				layout_info.setVisibility(View.VISIBLE);
				if (fileList.size() > 0) {
					fileinfo_layout.setVisibility(View.VISIBLE);
					fileinfo_layout.setBackgorund();
				}
				remark_layout.setBackgroup(FixedDingbianApplyDetail.this, "null");
				downInImage.setVisibility(View.GONE);
				upInImage.setVisibility(View.GONE);
				approval_layout.setMarginTop(false);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the approval record on each resume, but only while a token is stored and a
		// workflow id is known.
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
	 * Renders each FixedPosOrFinalizeBean as a block of labelled rows inside the detail list.
	 */
	public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<FixedPosOrFinalizeBean, AutoBaseViewHolder> {
		
		public CompanyYearDetail_WK_Adapter() {
			super(R.layout.item_company_year_detail_info_wk);
		}
		
		@Override
		protected void convert(AutoBaseViewHolder helper, FixedPosOrFinalizeBean item) {
			// This local remark_layout is the row's view and hides the activity's field of the
			// same name.
			TextViewItemGroup tuxedo_TextViewItemGroup = (TextViewItemGroup) helper.getView(R.id.title_tv);
			TextViewDetailItemGroup departName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departName_layout);
			TextViewDetailItemGroup month_layout = (TextViewDetailItemGroup) helper.getView(R.id.month_layout);
			TextViewDetailItemGroup departBudgetTypeName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departBudgetTypeName_layout);
			TextViewDetailItemGroup totalPrice_layout = (TextViewDetailItemGroup) helper.getView(R.id.totalPrice_layout);
			TextViewDetailItemGroup setprice_layout = (TextViewDetailItemGroup) helper.getView(R.id.setprice_layout);
			// The view with id totalPrice_after is labelled as the added-count row and shows
			// getIncreasedPersons.
			TextViewDetailItemGroup workhour_layout = (TextViewDetailItemGroup) helper.getView(R.id.totalPrice_after);
			TextViewDetailItemGroup remark_layout = (TextViewDetailItemGroup) helper.getView(R.id.remark_layout);
			
			
			// The title number is index plus the layout position, so the row at position 2 reads
			// "(3)".
			tuxedo_TextViewItemGroup.setTitleText("岗位明细(" + (index + Integer.valueOf(helper.getLayoutPosition())) + "):");
			tuxedo_TextViewItemGroup.setTitleSize(17);
			departName_layout.setLeftText("部门名称：");
			month_layout.setLeftText("岗位名称：");
			departBudgetTypeName_layout.setLeftText("编制人数：");
			totalPrice_layout.setLeftText("现有人数：");
			setprice_layout.setLeftText("编制差异：");
			workhour_layout.setLeftText("新增人数：");
			remark_layout.setLeftText("岗位说明：");
			
			departName_layout.setRightText(item.getDepartName());
			month_layout.setRightText(item.getPositionName());
			departBudgetTypeName_layout.setRightText(item.getAuthorPersons());
			totalPrice_layout.setRightText(item.getActualPersons());
			setprice_layout.setRightText(item.getVacancyPersons());
			workhour_layout.setRightText(item.getIncreasedPersons());
			remark_layout.setRightText(item.getJobDescription());
			
			
		}
	}


	/**
	 * The first tap builds the popup and shows it through initPopupWindow; later taps reuse it.
	 * The x offset lines up the popup's right edge with the bar: a 200 px bar and 150 px content
	 * give an offset of 50.
	 */
	private void getPopupWindow() {

		if (null != popupWindow) {
			popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
		} else {
			initPopupWindow();
		}
	}
	
	/**
	 * 创建POPUPWINDOW
	 */
	protected void initPopupWindow() {
		// Focusable popup sized to its content; the transparent background set below lets it draw
		// without a frame.
		View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
		popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.AnimationActivity);
		// A touch on the content dismisses the popup and clears the field, so the next menu tap
		// rebuilds it from the current type and state. Returning false leaves the event
		// unconsumed.
		popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (popipWindow_view != null && popipWindow_view.isShown()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				return false;
			}
		});
		
		popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
		Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
		Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
		Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
		Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
		Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
		Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
		// Labels depend on type and state. Type "6" leaves only a delete button. State "2" leaves
		// only revoke. State "4" shows edit, revoke and delete. State "5" shows only delete. State
		// "6" shows edit and delete. The last four buttons are hidden in every branch.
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
		// Sets the global edit flag before opening the edit screen with the current detail; its OK
		// result under code 210 closes this screen.
		button_feedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				BaseApplication.isEditData = true;

				Intent intent = new Intent(FixedDingbianApplyDetail.this, FinalizeApplyAddEdit.class);
				intent.putExtra("editData", detailBean);
				startActivityForResult(intent, 210);

			}
		});
		// Type "6" deletes by ID through getUrl3, and other types revoke by workflowid through
		// getUrl2. Each action needs confirmation in the dialog, and both report back as request
		// 4.
		button_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (type.equals("6")) {
					dialog2 = UsualDialogger
							.Builder(FixedDingbianApplyDetail.this)
							.setTitle("提示")
							.setMessage("确定要删除该流程吗?")
							.setOnConfirmClickListener("确定", v1 ->
									netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null)
							)
							.setOnCancelClickListener("取消", v12 -> {
							}).build().shown();
				} else {
					dialog2 = UsualDialogger
							.Builder(FixedDingbianApplyDetail.this)
							.setTitle("提示")
							.setMessage("确定要撤销该流程吗?")
							.setOnConfirmClickListener("确定", v1 ->
									netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null)
							)
							.setOnCancelClickListener("取消", v12 -> {
							}).build().shown();
				}
			}
		});
		// Always deletes by ID after confirmation, and the result also comes back as request 4.
		button_change.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2 = UsualDialogger
						.Builder(FixedDingbianApplyDetail.this)
						.setTitle("提示")
						.setMessage("确定要删除该流程吗?")
						.setOnConfirmClickListener("确定", v1 ->
								netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null)
						)
						.setOnCancelClickListener("取消", v12 -> {
						}).build().shown();
			}
		});
		// The first show happens right after building, so the first tap opens the menu.
		popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
	}
	
}
