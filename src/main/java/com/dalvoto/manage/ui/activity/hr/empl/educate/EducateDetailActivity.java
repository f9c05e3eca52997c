/*
 * Shows one employee education record loaded from the server by id, fills its text views, lists
 * its attachments and offers a popup menu to edit or submit the record. initView reads the intent
 * extras, binds views and calls getData, whose reply (action 1) is stored in educate; initData
 * then fills the views and requests the attachment list (action 5). The popup menu either opens
 * the edit screen for a result (request code 210) or, after a confirm dialog, posts a submit
 * request (action 2). The popup and the attachment screen do nothing until educate has been
 * loaded.
 */
package com.dalvoto.manage.ui.activity.hr.empl.educate;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.hr.empl.Educate;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.RoundImageView;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Network replies all arrive in onResponse, told apart by action code: 1 loads the detail, 2
 * submits, 5 loads attachments.
 */
public class EducateDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Record id from the intent; it goes into both the detail and the submit URL and is forwarded
	 * to the edit screen.
	 */
	private String id = "";
	private TextView schoolname_tv, major_tv, sys_tv, gratype_tv, degree_tv, level_tv, highdegree_tv, highlevel_tv,
			startTime_tv, endTime_tv, remark_tv, emplName_tv, attach_tv;
	private ImageView head_iv;
	private RoundImageView head_iv_de;
	private FileInfoView fileinfo_layout;

	private Educate educate = null;

	private TextView right_tv;
	private LinearLayout left_bar_ll, right_bar_ll, attach_ll;

	/**
	 * Read once when the activity is built; getAttachUrl reads the token again on each call.
	 */
	private String token = SPUtils.getString("token", "");
	/**
	 * Cached menu; each dismiss sets it back to null, so the next tap on the bar builds a fresh
	 * one.
	 */
	private PopupWindow popupWindow = null;
	/**
	 * type and isFile come from extras and are compared with "0" via equals, so both extras must
	 * be present or a NullPointerException follows.
	 */
	private String type = "";
	private String isFile = "";

	private UsualDialogger dialog2 = null;

	protected ImageView button_menu;

	private List<FileMsg> fileList = new ArrayList<FileMsg>();

	/**
	 * Needs extras carrying "id", "type" and "isFile"; getExtras() is dereferenced without a
	 * check.
	 */
	protected void initView() {

		Intent intent = getIntent();
		id = intent.getExtras().getString("id");
		type = intent.getExtras().getString("type");
		isFile = intent.getExtras().getString("isFile");
		TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
		title_tv.setText("教育经历详情");

		left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
		right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
		left_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setVisibility(View.VISIBLE);
		left_bar_ll.setOnClickListener(this);

		attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
		attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
		attach_tv.setOnClickListener(this);

		SPUtils.getString("humanBean", "");
		button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
		button_menu.setVisibility(View.VISIBLE);
		right_bar_ll.setOnClickListener(this);
		// A value of "0" hides the menu bar for the whole visit, so neither edit nor submit can be
		// reached.
		if (isFile.equals("0")) {
			right_bar_ll.setVisibility(View.INVISIBLE);
		}
		schoolname_tv = (TextView) viewHelper.getView(R.id.eduexp_detail_name_tv);
		major_tv = (TextView) viewHelper.getView(R.id.eduexp_detail_major_tv);
		sys_tv = (TextView) viewHelper.getView(R.id.eduexp_detail_time_tv);
		gratype_tv = (TextView) viewHelper.getView(R.id.eduexp_detail_type_tv);
		level_tv = (TextView) viewHelper.getView(R.id.eduexp_detail_level_tv);
		degree_tv = (TextView) viewHelper.getView(R.id.eduexp_detail_degree_tv);
		highdegree_tv = (TextView) viewHelper.getView(R.id.eduexp_detail_ishighdegree_tv);
		highlevel_tv = (TextView) viewHelper.getView(R.id.eduexp_detail_ishighlevel_tv);
		startTime_tv = (TextView) viewHelper.getView(R.id.eduexp_detail_starttime_tv);
		endTime_tv = (TextView) viewHelper.getView(R.id.eduexp_detail_endtime_tv);
		remark_tv = (TextView) viewHelper.getView(R.id.eduexp_detail_beizhu_tv);
		emplName_tv = (TextView) viewHelper.getView(R.id.eduexp_detail_emplname_tv);
		head_iv = (ImageView) viewHelper.getView(R.id.eduexp_detail_img_iv);
		head_iv_de = (RoundImageView) viewHelper.getView(R.id.eduexp_detail_img_iv_default);

		fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
		// Called last so every view field is bound before the reply can reach initData.
		getData();
	}
	

	/**
	 * Uses action code 5, so the reply is handled by the attachment branch of onResponse; nothing
	 * is sent if checkUrl rejects the URL.
	 */
	public void getAttachData(String attachId){
		if (!netHelper.checkUrl(getAttachUrl(attachId))) {
			return;
		}
		netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
	}
	
	/**
	 * Parses the reply JSON into FIleMsgBean and returns its file list, which the action-5 branch
	 * casts to List<FileMsg>.
	 */
	protected List<?> parseList(String datas) {
		FIleMsgBean bean = GsonTools.changeGsonToBean(datas, FIleMsgBean.class);
		return bean.getFilelist();
	}
	
	/**
	 * The token and attachId are appended to the query string as they are.
	 */
	protected String getAttachUrl(String attachId) {
		String token = SPUtils.getString("token", "");
		String url = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
		return url;
	}

	/**
	 * Runs only after a successful detail reply; a null educate leaves every view untouched.
	 */
	private void initData() {
		if (educate != null) {

			// An empty attachId means no attachment request; getAttachId() must not return null
			// here.
			if (!educate.getAttachId().equals("")) {
				getAttachData(educate.getAttachId());
			}
			// With type "0", the menu stays visible only while isAudit is "0"; e.g. type "0" and
			// isAudit "1" hides the bar, so an audited record cannot be edited or submitted.
			if (type.equals("0") && !educate.getIsAudit().equals("0")) {
				right_bar_ll.setVisibility(View.INVISIBLE);
			}
			emplName_tv.setText(educate.getEmplName());
			schoolname_tv.setText(educate.getSchoolName());
			major_tv.setText(educate.getMajor());
			sys_tv.setText(educate.getSchoolSystem());
			gratype_tv.setText(educate.getGraducateType());
			level_tv.setText(educate.getEduLevel());
			degree_tv.setText(educate.getEduDegree());
			highdegree_tv.setText(educate.getIsHightestEduDegree());
			highlevel_tv.setText(educate.getIsHightestLevel());
			startTime_tv.setText(educate.getStartDate());
			endTime_tv.setText(educate.getEndDate());
			UIUtils.setTextIndent(this, remark_tv, educate.getRemark());
			// A null, empty, or exactly HttpManager.IMAGES_URL head picture swaps the image view
			// for the default round image; any other value is loaded as a circle with the same
			// placeholder and error icon.
			if (educate.getHeadPic() != null && !educate.getHeadPic().equals("")) {
				if (!educate.getHeadPic().equals(HttpManager.IMAGES_URL)) {
					String url = educate.getHeadPic();
					GlideUtils.getInstance().LoadContextCircleBitmap(this, educate.getHeadPic(), head_iv,
							R.mipmap.head_img_icon, R.mipmap.head_img_icon);
				} else {
					head_iv.setVisibility(View.GONE);
					head_iv_de.setVisibility(View.VISIBLE);
				}
			} else {
				head_iv.setVisibility(View.GONE);
				head_iv_de.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_bar_ll:// 返回
			finish();
			break;
		case R.id.right_bar_ll:// 编辑信息
			getPopupWindow();
			break;
		case R.id.plan_detail_attach_tv:// 查看附件
			lookAttach();
			break;
		default:
			break;
		}
	}

	/**
	 * Returns early if the record has not loaded yet; otherwise hands attachId plus a title and a
	 * "school name" line to the attachment list screen.
	 */
	private void lookAttach() {
		if (educate == null) {
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString("attachId", educate.getAttachId());
		bundle.putString("title", "教育经历");
		bundle.putString("content", "学校名称:" + educate.getSchoolName());
		startActivity(LookAttachListActivity.class, bundle);
	}

	/**
	 * 210 is the request code used by startUpdate; a RESULT_OK from the edit screen is passed up
	 * to this screen's caller and this screen closes.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (210 == requestCode && resultCode == RESULT_OK) {
			setResult(RESULT_OK, new Intent());
			finish();
		}
	}

	/**
	 * Only reached from the popup, which is built only when educate is non-null, so getId() is
	 * safe to call here.
	 */
	private void startUpdate() {
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		bundle.putString("type", type);
		bundle.putString("eduId",educate.getId());
		startActivityForResult(EducateAddActivity.class, 210, bundle);
	}

	/**
	 * Action code 1; the reply is handled by the first branch of onResponse.
	 */
	public void getData() {
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	/**
	 * Every request from this screen passes null as its parameter.
	 */
	protected String getParameter() {

		return null;
	}

	protected String getUrl() {
		String url = "";
		url = HttpManager.EMPLEDUDETAIL_URL + "?token=" + token + "&id=" + id;
		return url;
	}

	/**
	 * Code 200 is success and 103 means the session expired, which closes every activity through
	 * ActivityCollector and opens the login screen.
	 */
	@Override
	protected void onResponse(BaseResponse response, int actionCode) {
		super.onResponse(response, actionCode);
		switch (actionCode) {
		case 1:
			if (response.getCode() == 200) {
				educate = (Educate) response.getDataBean(Educate.class);
				initData();
			} else if (response.getCode() == 103) {
				UIUtils.showToast("身份过期，请重新登录");
				ActivityCollector.onDestroyAll();
				startActivity(LoginActivity.class);
				this.finish();
			} else {
				UIUtils.showToast(response.getDes());
			}
			break;
		// A successful submit closes the detail screen without setting a result.
		case 2:
			if (response.getCode() == 200) {
				UIUtils.showToast("提交成功");
				finish();
			} else if (response.getCode() == 103) {
				UIUtils.showToast("身份过期，请重新登录");
				ActivityCollector.onDestroyAll();
				startActivity(LoginActivity.class);
				this.finish();
			} else {
				UIUtils.showToast(response.getDes());
			}
			break;
		// The file view is made visible only for a non-empty list; any failure here also closes
		// the whole detail screen, not just the attachment area.
		case 5:

			if (200 == response.getCode()) {
				fileList = (List<FileMsg>) parseList(response.getData());
				fileinfo_layout.setAdapter(fileList);
				if (fileList.size() > 0) {
					fileinfo_layout.setVisibility(View.VISIBLE);
				}
			} else {
				isNotTwohundred(response);
				if (response.getCode() == 103) {
					UIUtils.showToast(response.getDes());
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					this.finish();
				} else {
					UIUtils.showToast(response.getDes());
					this.finish();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
	}

	/**
	 * Reuses an existing popup, otherwise builds one, and the builder shows it itself. The x
	 * offset right-aligns popup and bar: a bar 200 px wide and a popup measured at 150 px give an
	 * offset of 50.
	 */
	private void getPopupWindow() {

		if (null != popupWindow) {
			popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
		} else {
			initPopupWindow();
		}
	}

	/**
	 * Returns silently while educate is null, so a tap on the menu before the detail arrives does
	 * nothing.
	 */
	protected void initPopupWindow() {
		if (educate == null) {
			return;
		}

		final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);

		popupWindow = new PopupWindow(popipWindow_view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);

		popupWindow.setAnimationStyle(R.style.AnimationActivity);

		// Any touch on the content dismisses and discards the popup; returning false lets button
		// clicks still go through.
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

		// A background drawable is set so the focusable popup is dismissed by touches outside it.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		Button feedback_btn = (Button) popipWindow_view.findViewById(R.id.button_feedback);
		Button edit_btn = (Button) popipWindow_view.findViewById(R.id.button_edit);
		final Button change_btn = (Button) popipWindow_view.findViewById(R.id.button_change);
		final Button publish_btn = (Button) popipWindow_view.findViewById(R.id.button_publish);
		final Button updateState_btn = (Button) popipWindow_view.findViewById(R.id.button_updateState);
		Button detial_btn = (Button) popipWindow_view.findViewById(R.id.button_detial);
		Button feedbackdetail_btn = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
		// The shared menu layout is cut down to two buttons: button_feedback relabeled as edit,
		// and button_edit relabeled as submit and hidden by default.
		change_btn.setVisibility(View.GONE);
		publish_btn.setVisibility(View.GONE);
		updateState_btn.setVisibility(View.GONE);
		detial_btn.setVisibility(View.GONE);
		feedbackdetail_btn.setVisibility(View.GONE);
		edit_btn.setVisibility(View.GONE);
		feedback_btn.setText("编辑");
		edit_btn.setText("提交");

		// Submit is offered only when type is "0" and the record's isAudit is "0".
		if (type.equals("0") && educate.getIsAudit().equals("0")) {
			edit_btn.setVisibility(View.VISIBLE);
		}

		// 编辑
		feedback_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The popup is dismissed and discarded before leaving for the edit screen.
				if (popipWindow_view != null && popipWindow_view.isShown()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				startUpdate();
			}
		});

		// 提交
		edit_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popipWindow_view != null && popipWindow_view.isShown()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				// Submit asks for confirmation first; confirm sends action 2 to the submit URL and
				// cancel does nothing.
				dialog2 = UsualDialogger.Builder(EducateDetailActivity.this).setTitle("提示")
						.setMessage("确定要提交吗?").setOnConfirmClickListener("确定", v1 -> netHelper
								.getOrPostRequest(2, getUrl1(), getParameter(), null))
						.setOnCancelClickListener("取消", v2 -> {
						}).build().shown();
			}
		});
		// First display of a newly built popup, using the same right-aligned offset as
		// getPopupWindow.
		popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
	}

	/**
	 * Submit URL for this record, with a fixed query parameter type=4 unlike the type extra.
	 */
	protected String getUrl1() {
		String url = "";
		url = HttpManager.humanMessagesubmit + "?token=" + token + "&id=" + id + "&type=4";
		return url;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_empl_educate_detail;
	}
}
