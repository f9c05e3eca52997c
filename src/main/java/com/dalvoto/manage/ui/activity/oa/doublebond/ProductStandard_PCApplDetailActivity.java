/*
 * Shows one sheet product standard application in detail, together with its attachment list and
 * approval record, and offers actions chosen by the launching type and ApplyState. initView binds
 * views, reads the intent extras, sets button visibility and calls getData. Every network reply
 * comes back through onResponse keyed by the integer passed to netHelper.getOrPostRequest: request
 * 1 loads the record, and its success runs initData, which starts request 5 for attachments and
 * request 6 for approvals. A 103 code sends the user to login after closing all activities. The
 * right bar stays disabled until initData has filled the screen, and the popup menu it opens sends
 * request 4 after a confirmation dialog.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.ProductStandard_PCApplDetailBean;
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
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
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

public class ProductStandard_PCApplDetailActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

	/**
	 * Package-visible so the ViewBinder can assign these directly; they are null until
	 * ButterKnife.bind runs in initView.
	 */
	TextView title_tv;
	LinearLayout left_bar_ll;
	LinearLayout right_bar_ll;
	ImageView button_menu;
	ImageViewDetailItemGroup head_view_layout;
	TextViewDetailItemGroup serial_number_layout, apply_date_layout, apply_people_layout,
			productTypeName_layout, natureName_layout,
			execStandardName_layout, customerName_layout, standardNo_layout,
			b_Name_layout, b_Code_layout, b_IsCommName_layout,
			specs_layout, material_layout, maxWeight_layout, maxDiameter_layout,
			paperCylinder_layout, thickness_layout, thicknessTolerance_layout,
			width_layout,widthTolerance_layout, color_layout,
			perPalletNum_layout, palletSizes_layout,b_MouldName_layout;

	/**
	 * Rows of the four recipe blocks a to d; each block reuses the same child ids, so they are
	 * found through $ scoped to their container.
	 */
	private TextViewDetailItemGroup a_name_layout, a_rawMaterialRatio_layout, a_sideMaterialRatio_layout,
			a_colorMasterRatio_layout, a_additionalName_layout, a_additionalRatio_layout, a_remark_layout;

	private TextViewDetailItemGroup b_name_layout, b_rawMaterialRatio_layout, b_sideMaterialRatio_layout,
			b_colorMasterRatio_layout, b_additionalName_layout, b_additionalRatio_layout, b_remark_layout;

	private TextViewDetailItemGroup c_name_layout, c_rawMaterialRatio_layout, c_sideMaterialRatio_layout,
			c_colorMasterRatio_layout, c_additionalName_layout, c_additionalRatio_layout, c_remark_layout;

	private TextViewDetailItemGroup d_name_layout, d_rawMaterialRatio_layout, d_sideMaterialRatio_layout,
			d_colorMasterRatio_layout, d_additionalName_layout, d_additionalRatio_layout, d_remark_layout;


	/**
	 * Screw control rows for blocks a to d, found the same scoped way as the recipe rows.
	 */
	private TextViewDetailItemGroup a_screw_name_layout, a_meltPumpSpeed_layout, a_screwSpeed_layout;
	private TextViewDetailItemGroup b_screw_name_layout, b_meltPumpSpeed_layout, b_screwSpeed_layout;
	private TextViewDetailItemGroup c_screw_name_layout, c_meltPumpSpeed_layout, c_screwSpeed_layout;
	private TextViewDetailItemGroup d_screw_name_layout, d_meltPumpSpeed_layout, d_screwSpeed_layout;

	TextViewItemGroup standard_request_layout;
	LinearLayout plan_detail_attach_ll;
	TextView plan_detail_attach_tv;
	LinearLayout button_ll;
	Button work_plan_feedback_btn;
	Button work_look_evaluate_btn;

	/**
	 * Keys and state read from the launching intent; all start empty, and ApplyState is only read
	 * for type "4", so for other types it stays "" and matches none of the state checks in onClick
	 * or initPopupWindow.
	 */
	private String ID = "";
	private String type = "";
	private String ApplyState = "";
	private String isSignature="";
	private String appuserid = "";
	private String insnodeid = "";
	private String workflowid = "";

	/**
	 * Null until the first menu tap builds it; touching its content sets it back to null, so the
	 * next tap builds a fresh one.
	 */
	private PopupWindow popupWindow = null;

	private UsualDialogger dialog2 = null;

	/**
	 * Null until request 1 succeeds; lookAttach checks it so an early tap on the attachment text
	 * does nothing.
	 */
	private ProductStandard_PCApplDetailBean pcApplDetailBean = null;

	/**
	 * Read once when the activity is created and used for the detail URL and the menu actions; the
	 * attachment and approval URL builders read the stored token again on each call.
	 */
	private String token = SPUtils.getString("token", "");
	private String attachId = "";

	/**
	 * Starts as an empty list so the size checks in onClick and in the approval branch work before
	 * request 5 replies.
	 */
	private List<FileMsg> fileList = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_product_standard__p_c_appl_detail;
	}

	@Override
	protected void initView() {
		// Must run before any bound field is used below, otherwise those fields are still null.
		ButterKnife.bind(this);

		title_tv.setText("产品标准(片材)申请详情");
		right_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setOnClickListener(this);
		// Disabled so the menu cannot open before the record is loaded; initData re-enables it.
		right_bar_ll.setEnabled(false);

		work_plan_feedback_btn.setOnClickListener(this);
		work_look_evaluate_btn.setOnClickListener(this);

		left_bar_ll.setOnClickListener(this);
		plan_detail_attach_tv.setOnClickListener(this);

		standard_request_layout.setItemOnClickListener(this);


		//配方a
		a_name_layout = $(R.id.a_burden_standard, R.id.name_layout);
		a_rawMaterialRatio_layout = $(R.id.a_burden_standard, R.id.rawMaterialRatio_layout);
		a_sideMaterialRatio_layout = $(R.id.a_burden_standard, R.id.sideMaterialRatio_layout);
		a_colorMasterRatio_layout = $(R.id.a_burden_standard, R.id.colorMasterRatio_layout);
		a_additionalName_layout = $(R.id.a_burden_standard, R.id.additionalName_layout);
		a_additionalRatio_layout = $(R.id.a_burden_standard, R.id.additionalRatio_layout);
		a_remark_layout = $(R.id.a_burden_standard, R.id.remark_layout);

		// The same child ids repeat in each block, so a plain findViewById would return the first
		// match in the layout; $ scopes the lookup to one container.
		b_name_layout = $(R.id.b_burden_standard, R.id.name_layout);
		b_rawMaterialRatio_layout = $(R.id.b_burden_standard, R.id.rawMaterialRatio_layout);
		b_sideMaterialRatio_layout = $(R.id.b_burden_standard, R.id.sideMaterialRatio_layout);
		b_colorMasterRatio_layout = $(R.id.b_burden_standard, R.id.colorMasterRatio_layout);
		b_additionalName_layout = $(R.id.b_burden_standard, R.id.additionalName_layout);
		b_additionalRatio_layout = $(R.id.b_burden_standard, R.id.additionalRatio_layout);
		b_remark_layout = $(R.id.b_burden_standard, R.id.remark_layout);

		c_name_layout = $(R.id.c_burden_standard, R.id.name_layout);
		c_rawMaterialRatio_layout = $(R.id.c_burden_standard, R.id.rawMaterialRatio_layout);
		c_sideMaterialRatio_layout = $(R.id.c_burden_standard, R.id.sideMaterialRatio_layout);
		c_colorMasterRatio_layout = $(R.id.c_burden_standard, R.id.colorMasterRatio_layout);
		c_additionalName_layout = $(R.id.c_burden_standard, R.id.additionalName_layout);
		c_additionalRatio_layout = $(R.id.c_burden_standard, R.id.additionalRatio_layout);
		c_remark_layout = $(R.id.c_burden_standard, R.id.remark_layout);

		d_name_layout = $(R.id.d_burden_standard, R.id.name_layout);
		d_rawMaterialRatio_layout = $(R.id.d_burden_standard, R.id.rawMaterialRatio_layout);
		d_sideMaterialRatio_layout = $(R.id.d_burden_standard, R.id.sideMaterialRatio_layout);
		d_colorMasterRatio_layout = $(R.id.d_burden_standard, R.id.colorMasterRatio_layout);
		d_additionalName_layout = $(R.id.d_burden_standard, R.id.additionalName_layout);
		d_additionalRatio_layout = $(R.id.d_burden_standard, R.id.additionalRatio_layout);
		d_remark_layout = $(R.id.d_burden_standard, R.id.remark_layout);


		// Control rows follow the same pattern: one container per block, with shared child ids.
		a_screw_name_layout = $(R.id.a_control_standard, R.id.screw_name_layout);
		a_meltPumpSpeed_layout = $(R.id.a_control_standard, R.id.meltPumpSpeed_layout);
		a_screwSpeed_layout = $(R.id.a_control_standard, R.id.screwSpeed_layout);

		b_screw_name_layout = $(R.id.b_control_standard, R.id.screw_name_layout);
		b_meltPumpSpeed_layout = $(R.id.b_control_standard, R.id.meltPumpSpeed_layout);
		b_screwSpeed_layout = $(R.id.b_control_standard, R.id.screwSpeed_layout);

		c_screw_name_layout = $(R.id.c_control_standard, R.id.screw_name_layout);
		c_meltPumpSpeed_layout = $(R.id.c_control_standard, R.id.meltPumpSpeed_layout);
		c_screwSpeed_layout = $(R.id.c_control_standard, R.id.screwSpeed_layout);

		d_screw_name_layout = $(R.id.d_control_standard, R.id.screw_name_layout);
		d_meltPumpSpeed_layout = $(R.id.d_control_standard, R.id.meltPumpSpeed_layout);
		d_screwSpeed_layout = $(R.id.d_control_standard, R.id.screwSpeed_layout);


		// The extras bundle and the id, type, appuserid, insnodeid and workflowid entries are
		// expected from the caller, because type is compared below without a null check.
		Intent intent = getIntent();
		ID = intent.getExtras().getString("id");
		type = intent.getExtras().getString("type");
		appuserid = intent.getExtras().getString("appuserid");
		insnodeid = intent.getExtras().getString("insnodeid");
		workflowid = intent.getExtras().getString("workflowid");
		// isSignature is read only for type "1"; for other types it stays "" and is forwarded as
		// "" to ApproveAdd.
		if (type.equals("1")){
			isSignature = intent.getExtras().getString("isSignature");
		}
		// Visibility by type: "2" hides the button row, "3" hides it too, "6" hides it and shows
		// the menu icon, and other values leave everything visible. For type "4", ApplyState
		// decides: "2" relabels the feedback button and shows the menu icon, "4", "5" and "6" show
		// the icon and hide the buttons, "3" hides the buttons, and other states change nothing.
		if (type.equals("2")) {
			work_plan_feedback_btn.setVisibility(View.GONE);
			button_ll.setVisibility(View.GONE);
		} else if (type.equals("3")) {
			button_ll.setVisibility(View.GONE);
		} else if (type.equals("4")) {
			ApplyState = intent.getExtras().getString("ApplyState");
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
//     <!--审批意见  附件      -->
		layout_info = viewHelper.getView(R.id.layout_info);
		// These views are not bound by ButterKnife and are fetched through viewHelper; they are
		// assigned before getData so that the replies handled in onResponse branches 5 and 6 find
		// them set.
		fileinfo_layout=viewHelper.getView(R.id.fileinfo_layout);
		approval_layout=viewHelper.getView(R.id.approval_layout);
		// Starts in the collapsed layout, matching what the upInImage branch of onClick sets.
		approval_layout.setMarginTop(true);
		imgApprove=viewHelper.getView(R.id.imgApprove);
		upInImage=viewHelper.getView(R.id.upInImage);
		downInImage=viewHelper.getView(R.id.downInImage);
		downInImage.setOnClickListener(this);
		upInImage.setOnClickListener(this);

		// Starts request 1; the rest of the screen is filled when its reply arrives.
		getData();
	}

	/**
	 * Finds the container first and then the child inside it. The cast is unchecked, so a wrong
	 * target type fails where the result is assigned. Both ids must exist, because the container
	 * lookup is dereferenced directly.
	 */
	public <T> T $(int layout, int viewID) {
		View view = findViewById(layout).findViewById(viewID);
		return (T) view;
	}

	/**
	 * Runs only from the successful reply to request 1, and does nothing while the bean is null.
	 * Besides filling every row, it starts the attachment and approval requests.
	 */
	private void initData() {
		if (null != pcApplDetailBean) {
			// The header image is set only for a non-empty path; the name and department are still
			// filled below.
			if (pcApplDetailBean.getPicturePath() != null && !pcApplDetailBean.getPicturePath().equals("")) {
				head_view_layout.setHeadImageView(this, pcApplDetailBean.getPicturePath());
			}
			// attachId must be stored before getAttachData, because getAttachUrl builds its query
			// from that field.
			if (!pcApplDetailBean.getAttachId().equals("")) {
				attachId = pcApplDetailBean.getAttachId();
				getAttachData();
			}
			// Without a workflowid there is no approval record to ask for, so request 6 is skipped
			// here.
			if(!TextUtils.isEmpty(workflowid)) {
				getApprovalData();
			}
			head_view_layout.setNameText(pcApplDetailBean.getEmplName());
			head_view_layout.setDeptText(pcApplDetailBean.getDepartName());
			serial_number_layout.setRightText(pcApplDetailBean.getSerialNum());
			apply_date_layout.setRightText(pcApplDetailBean.getCreateTime());
			apply_people_layout.setRightText(pcApplDetailBean.getEmplName());

			standardNo_layout.setRightText(pcApplDetailBean.getStandardNo());
			productTypeName_layout.setRightText(pcApplDetailBean.getProductTypeName());
			natureName_layout.setRightText(pcApplDetailBean.getNatureName());
			b_IsCommName_layout.setRightText(pcApplDetailBean.getB_IsCommName());
			execStandardName_layout.setRightText(pcApplDetailBean.getExecStandardName());
			customerName_layout.setRightText(pcApplDetailBean.getCustomerName());
			b_Name_layout.setRightText(pcApplDetailBean.getB_Name());
			b_Code_layout.setRightText(pcApplDetailBean.getB_Code());
			specs_layout.setRightText(pcApplDetailBean.getSpecs());
			material_layout.setRightText(pcApplDetailBean.getMaterial());
			maxWeight_layout.setRightText(pcApplDetailBean.getMaxWeight());
			maxDiameter_layout.setRightText(pcApplDetailBean.getMaxDiameter());
			paperCylinder_layout.setRightText(pcApplDetailBean.getPaperCylinder());
			thickness_layout.setRightText(pcApplDetailBean.getThickness());
			thicknessTolerance_layout.setRightText(pcApplDetailBean.getThicknessTolerance());
			width_layout.setRightText(pcApplDetailBean.getWidth());
			widthTolerance_layout.setRightText(pcApplDetailBean.getWidthTolerance());
			color_layout.setRightText(pcApplDetailBean.getColor());
			perPalletNum_layout.setRightText(pcApplDetailBean.getPerPalletNum());
			palletSizes_layout.setRightText(pcApplDetailBean.getPalletSizes());
			b_MouldName_layout.setRightText(pcApplDetailBean.getB_MouldName());

			// The name rows get a fixed left label naming the block letter, while the other rows
			// get the bean's values as right text.
			a_name_layout.setLeftText("螺杆名称：A");
			a_rawMaterialRatio_layout.setRightText(pcApplDetailBean.getA_RawMaterialRatio());
			a_sideMaterialRatio_layout.setRightText(pcApplDetailBean.getA_SideMaterialRatio());
			a_colorMasterRatio_layout.setRightText(pcApplDetailBean.getA_ColorMasterRatio());
			a_additionalName_layout.setRightText(pcApplDetailBean.getA_AdditionalName());
			a_additionalRatio_layout.setRightText(pcApplDetailBean.getA_AdditionalRatio());
			a_remark_layout.setRightText(pcApplDetailBean.getA_Remark());

			b_name_layout.setLeftText("螺杆名称：B");
			b_rawMaterialRatio_layout.setRightText(pcApplDetailBean.getB_RawMaterialRatio());
			b_sideMaterialRatio_layout.setRightText(pcApplDetailBean.getB_SideMaterialRatio());
			b_colorMasterRatio_layout.setRightText(pcApplDetailBean.getB_ColorMasterRatio());
			b_additionalName_layout.setRightText(pcApplDetailBean.getB_AdditionalName());
			b_additionalRatio_layout.setRightText(pcApplDetailBean.getB_AdditionalRatio());
			b_remark_layout.setRightText(pcApplDetailBean.getB_Remark());

			c_name_layout.setLeftText("螺杆名称：C");
			c_rawMaterialRatio_layout.setRightText(pcApplDetailBean.getC_RawMaterialRatio());
			c_sideMaterialRatio_layout.setRightText(pcApplDetailBean.getC_SideMaterialRatio());
			c_colorMasterRatio_layout.setRightText(pcApplDetailBean.getC_ColorMasterRatio());
			c_additionalName_layout.setRightText(pcApplDetailBean.getC_AdditionalName());
			c_additionalRatio_layout.setRightText(pcApplDetailBean.getC_AdditionalRatio());
			c_remark_layout.setRightText(pcApplDetailBean.getC_Remark());

			d_name_layout.setLeftText("螺杆名称：D");
			d_rawMaterialRatio_layout.setRightText(pcApplDetailBean.getD_RawMaterialRatio());
			d_sideMaterialRatio_layout.setRightText(pcApplDetailBean.getD_SideMaterialRatio());
			d_colorMasterRatio_layout.setRightText(pcApplDetailBean.getD_ColorMasterRatio());
			d_additionalName_layout.setRightText(pcApplDetailBean.getD_AdditionalName());
			d_additionalRatio_layout.setRightText(pcApplDetailBean.getD_AdditionalRatio());
			d_remark_layout.setRightText(pcApplDetailBean.getD_Remark());


			// The control block names are labelled the same way as the recipe blocks.
			a_screw_name_layout.setLeftText("螺杆名称：A");
			a_meltPumpSpeed_layout.setRightText(pcApplDetailBean.getA_MeltPumpSpeed());
			a_screwSpeed_layout.setRightText(pcApplDetailBean.getA_ScrewSpeed());

			b_screw_name_layout.setLeftText("螺杆名称：B");
			b_meltPumpSpeed_layout.setRightText(pcApplDetailBean.getB_MeltPumpSpeed());
			b_screwSpeed_layout.setRightText(pcApplDetailBean.getB_ScrewSpeed());

			c_screw_name_layout.setLeftText("螺杆名称：C");
			c_meltPumpSpeed_layout.setRightText(pcApplDetailBean.getC_MeltPumpSpeed());
			c_screwSpeed_layout.setRightText(pcApplDetailBean.getC_ScrewSpeed());

			d_screw_name_layout.setLeftText("螺杆名称：D");
			d_meltPumpSpeed_layout.setRightText(pcApplDetailBean.getD_NoMeltPump());
			d_screwSpeed_layout.setRightText(pcApplDetailBean.getD_ScrewSpeed());

			// Only now can the menu open, because its actions use ID, workflowid and the loaded
			// state.
			right_bar_ll.setEnabled(true);
		}
	}

	/**
	 * Sends request 5; if checkUrl rejects the URL, nothing is sent and the file list stays empty.
	 */
	public void getAttachData() {
		if (!netHelper.checkUrl(getAttachUrl())) {
			return;
		}
		netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
	}
	/**
	 * Builds the approval query from the stored token and workflowid.
	 */
	protected String getApprovalUrl() {
		String token = SPUtils.getString("token", "");
		String url = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
		return url;
	}

	/**
	 * Sends request 6 unless checkUrl rejects the URL. It is called from initData, from onResume
	 * and from the event bus handler.
	 */
	public void getApprovalData() {
		if(!netHelper.checkUrl(getApprovalUrl())) {
			return;
		}
		netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(),null);
	}

	/**
	 * Uses the attachId field, so it only yields a useful URL after initData has set that field.
	 */
	protected String getAttachUrl() {
		String token = SPUtils.getString("token", "");
		String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
		return url;
	}
	/**
	 * Returns the filelist of the parsed FIleMsgBean; branch 5 casts the result to List<FileMsg>.
	 */
	protected List<?> parseList(String data) {
		FIleMsgBean jsonToListEntity = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
		return jsonToListEntity.getFilelist();
	}
	/**
	 * Parses the approval reply; branch 6 reads the state, elapsed time and node records from it.
	 */
	protected ApprovalDetailsBean parseApproveList(String data) {
		ApprovalDetailsBean jsonToListEntity = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
		return jsonToListEntity;
	}
	/**
	 * Handles taps on the bound buttons, the bars, the attachment text and the two toggle arrows.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_bar_ll:
				finish();
				break;
			// For type "4", the button sends request 2 to the URL from getUrl1 with token and
			// workflowid, and the reply only shows a toast. Otherwise it opens ApproveAdd with
			// request code 210, whose result is handled in onActivityResult.
			case R.id.work_plan_feedback_btn:
				if (type.equals("4")) {
					String url = HttpManager.getUrl1(token, workflowid);
					netHelper.getOrPostRequest(2, url, getParameter(), null);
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
			// The menu opens only for type "6" or ApplyState "2", "4", "5" or "6"; for example,
			// type "4" with ApplyState "3" makes this tap do nothing.
			case R.id.right_bar_ll:
				if (type.equals("6")) {
					getPopupWindow();
				} else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
					getPopupWindow();
				}
				break;
			case R.id.plan_detail_attach_tv:
				lookAttach();
				break;
			// Expands the info section, showing the file list only when files have arrived, and
			// swaps the arrows.
			case R.id.downInImage:
				layout_info.setVisibility(View.VISIBLE);
				if (fileList.size() > 0) {
					fileinfo_layout.setVisibility(View.VISIBLE);
				}
				downInImage.setVisibility(View.GONE);
				upInImage.setVisibility(View.VISIBLE);
				approval_layout.setMarginTop(false);
				break;
			// Collapses the section and restores the top margin set at start.
			case R.id.upInImage:
				layout_info.setVisibility(View.GONE);
				fileinfo_layout.setVisibility(View.GONE);
				downInImage.setVisibility(View.VISIBLE);
				upInImage.setVisibility(View.GONE);
				approval_layout.setMarginTop(true);
				break;
			default:
				break;
		}
	}

	/**
	 * When ApproveAdd returns OK for code 210, the OK result is passed on to this screen's caller
	 * and this screen closes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (210 == requestCode && resultCode == RESULT_OK) {
			setResult(Activity.RESULT_OK, new Intent());
			finish();
		}
	}

	/**
	 * Only the standard request row is handled; it opens BanChengPinRequestActivity with type 2.
	 */
	@Override
	public void onItemClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
			case R.id.standard_request_layout:
				bundle.putInt("type", 2);
				startActivity(BanChengPinRequestActivity.class, bundle);
				break;
		}
	}

	/**
	 * Views for the collapsible info section and the approval stamp; the ones used are assigned in
	 * initView through viewHelper.
	 */
	private LinearLayout layout_details;
	private ImageView image;
	private LinearLayout isShowView;
	private FileInfoView fileinfo_layout;
	private LinearLayout layout_info;
	private ApprovalInfoView approval_layout;
	private ImageView imgApprove,upInImage,downInImage;
	private boolean isOpen;

	/**
	 * Does nothing until request 1 has loaded the bean, then passes the attachId, a fixed title
	 * and the customer name to the attachment list screen.
	 */
	private void lookAttach() {
		if (pcApplDetailBean == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("attachId", pcApplDetailBean.getAttachId());
		bundle.putString("title", "专用客户");
		bundle.putString("content", pcApplDetailBean.getCustomerName());
		startActivity(LookAttachListActivity.class, bundle);
	}

	/**
	 * Sends request 1 for the record unless checkUrl rejects the URL.
	 */
	public void getData() {
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	/**
	 * The detail query combines the token field with the ID extra.
	 */
	protected String getUrl() {
		String url = HttpManager.getProductStandard_PCApplDetail + "?token=" + token + "&id=" + ID;
		return url;
	}

	/**
	 * The id argument is the number given to getOrPostRequest: 1 detail, 2 type-"4" button, 4 menu
	 * actions, 5 attachments, 6 approvals.
	 */
	@Override
	protected void onResponse(BaseResponse response, int id) {
		super.onResponse(response, id);

		switch (id) {
			case 1:
				if (response.getCode() == 200) {
					response.getData();
					// Parse the record and fill the screen; initData then starts the follow-up
					// requests.
					pcApplDetailBean = response.getJsonToEntityClass(ProductStandard_PCApplDetailBean.class, response);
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
			// A successful request 2 only shows the message and the screen stays open; a failure
			// closes it.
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
					setResult(Activity.RESULT_OK, new Intent());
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
			// Request 4 comes from the menu confirmations. On success the caller gets RESULT_OK so
			// it can react before this screen closes. Failures go through isNotTwohundred, and 103
			// additionally leads to login.
			case 4:
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					setResult(Activity.RESULT_OK, new Intent());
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
			// Files are stored before update runs, so update's size check sees them; this matters
			// when the approval reply arrived first and already set isShow.
			case 5:
				if (response.getCode() == 200) {
					fileList = (List<FileMsg>) parseList(response.getData());
					fileinfo_layout.setAdapter(fileList);
					update();
				} else {
					// Unlike branch 6, a failed attachment load closes the screen for codes other
					// than 103.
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
			// Shows the approval block and picks a stamp image by state; an empty state counts as
			// 6.
			case 6:
				if (response.getCode() == 200) {
					ApprovalDetailsBean approveBean = (ApprovalDetailsBean)parseApproveList(response.getData());
					approval_layout.setVisibility(View.VISIBLE);
					imgApprove.setVisibility(View.VISIBLE);
					int applyStat = 6;
					// For example, "3" parses to 3 and shows approve_3, while a value outside 2 to
					// 6 leaves the image unchanged.
					if(approveBean.getApplyState().equals("")) {
						applyStat = 6;
					}else {
						applyStat = Integer.parseInt(approveBean.getApplyState());
					}
					switch (applyStat) {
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
					approval_layout.setElapsedTime(approveBean.getElapsedTime());
					approval_layout.setAdapter(approveBean.getNodeRecordlist());
					// With no approval records there is nothing to collapse, so the section stays
					// open, the arrows are hidden, and isShow tells a later attachment reply to
					// keep it that way.
					if(approveBean.getNodeRecordlist().size()==0){
						isShow=true;
						layout_info.setVisibility(View.VISIBLE);
						if (fileList.size()>0){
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
			default:
				break;
		}
	}
	/**
	 * Refreshes the approval record when an UpdateInfo event with the update flag arrives,
	 * provided a workflowid is known.
	 */
	@Subscribe
	public void getEventBus(UpdateInfo updateInfo){
		if(updateInfo.isUpdate()) {
			if(!TextUtils.isEmpty(workflowid)) {
				getApprovalData();
			}
		}

	}
	/**
	 * Set only by branch 6 when there are no approval records, and never reset afterwards.
	 */
	private boolean isShow=false;
	/**
	 * Reapplies the permanently expanded layout after the files load, covering the order where the
	 * approval reply came before the attachment reply.
	 */
	public void update(){
		if(isShow) {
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
	 * Re-fetches approvals on every resume while a token is stored, so on first display this adds
	 * a request 6 alongside the one from initData.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(!TextUtils.isEmpty(SPUtils.getString("token", "")) ) {
			if(!TextUtils.isEmpty(workflowid)) {
				getApprovalData();
			}
		}
	}

	/**
	 * Errors are left to the base class; no screen-specific handling happens here.
	 */
	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
	}

	/**
	 * The first tap builds and shows the popup. Later taps reuse it with an x offset of bar width
	 * minus popup width, which lines up the right edges: a 120-pixel bar and a 300-pixel popup
	 * give -180.
	 */
	private void getPopupWindow() {
		if (null != popupWindow) {
			popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
		} else {
			initPopupWindow();
		}
	}

	/**
	 * Every request in this screen passes this null parameter.
	 */
	protected String getParameter() {
		return null;
	}

	/**
	 * Builds the menu, hides or relabels its buttons by type and ApplyState, wires the
	 * confirmation dialogs, and shows it under the right bar.
	 */
	protected void initPopupWindow() {

		final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
		popupWindow = new PopupWindow(popipWindow_view, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout
				.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.AnimationActivity);
		// Any touch that reaches the content view dismisses the popup and nulls the field, so the
		// next tap rebuilds it; returning false leaves the event unconsumed.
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
		// A transparent background drawable is set on the popup.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
		Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
		Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
		Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
		Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
		Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
		Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

		// Type "6" and the states "2", "4", "5" and "6" each keep only the edit and/or change
		// button, relabelled. Other states leave every button visible with its layout text.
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
			button_feedback.setVisibility(View.GONE);
			button_edit.setText("撤销");
			button_change.setText("删除");
			button_publish.setVisibility(View.GONE);
			button_updateState.setVisibility(View.GONE);
			button_detial.setVisibility(View.GONE);
			button_feedbackdetail.setVisibility(View.GONE);
		} else if (ApplyState.equals("5") || ApplyState.equals("6")) {
			button_feedback.setVisibility(View.GONE);
			button_edit.setVisibility(View.GONE);
			button_change.setText("删除");
			button_publish.setVisibility(View.GONE);
			button_updateState.setVisibility(View.GONE);
			button_detial.setVisibility(View.GONE);
			button_feedbackdetail.setVisibility(View.GONE);
		}

		// For type "6", the edit button deletes by ID through getUrl3; otherwise it withdraws by
		// workflowid through getUrl2. Both send request 4 only after the dialog is confirmed.
		button_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (type.equals("6")) {
					dialog2 = UsualDialogger.Builder(ProductStandard_PCApplDetailActivity.this)
							.setTitle("提示")
							.setMessage("确定要删除该流程吗?")
							.setOnConfirmClickListener("确定", view1 -> {
								netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
							})
							.setOnCancelClickListener("取消", view12 -> {
							})
							.build()
							.shown();
				} else {
					dialog2 = UsualDialogger.Builder(ProductStandard_PCApplDetailActivity.this)
							.setTitle("提示")
							.setMessage("确定要撤销该流程吗?")
							.setOnConfirmClickListener("确定", view1 -> {
								netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
							})
							.setOnCancelClickListener("取消", view12 -> {
							})
							.build()
							.shown();
				}
			}
		});
		// The change button always deletes by ID through getUrl3 after confirmation, sending
		// request 4.
		button_change.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog2 = UsualDialogger.Builder(ProductStandard_PCApplDetailActivity.this)
						.setTitle("提示")
						.setMessage("确定要删除该流程吗?")
						.setOnConfirmClickListener("确定", view1 -> {
							netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
						})
						.setOnCancelClickListener("取消", view12 -> {
						})
						.build()
						.shown();
			}
		});
		// The first display happens here; getPopupWindow only shows the popup directly when it
		// already exists.
		popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
	}

}
