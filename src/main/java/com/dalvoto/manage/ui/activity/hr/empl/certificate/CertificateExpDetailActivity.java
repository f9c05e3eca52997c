/*
 * Shows one qualification certificate record in a detail screen, loading it by the id passed in
 * the launching intent and filling the text fields, avatar and attachment list from the server
 * replies. Requests are routed by numeric id through the base class network helper: request 1
 * fetches the record, 5 fetches its attachment files once the record names an attachment, and 2
 * submits the record. The top-right bar opens a popup whose edit entry opens the add/edit screen
 * and whose submit entry, shown only for unaudited records of type "0", asks for confirmation
 * before submitting. Child screens started with request code 210 that return OK close this screen
 * with an OK result too.
 */
package com.dalvoto.manage.ui.activity.hr.empl.certificate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import com.dalvoto.manage.model.bean.hr.certificate.CertificateExpBean;
import com.dalvoto.manage.model.bean.hr.certificate.CertificateExpBean.CertificateExp;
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

public class CertificateExpDetailActivity extends BaseActivity implements OnClickListener {

	private String id = "";// 员工主键
	/**
	 * Read from the intent extras; "0" with an unaudited record enables the submit entry, and "0"
	 * with an audited record hides the menu bar.
	 */
	private String type = "";// 是否是审批通过
	/**
	 * Read from the intent extras; "0" hides the top-right menu bar in initView.
	 */
	private String isFile = "";// 是否是文件
	/**
	 * Null until request 1 succeeds; the menu click and lookAttach check it for null, while
	 * startUpdate and the popup read it directly.
	 */
	private CertificateExp certificateExp = null;
	private LinearLayout left_bar_ll, right_bar_ll;
	/**
	 * Created by initPopupWindow and reset to null whenever it is dismissed by a touch or a
	 * button, so the next menu click builds it again.
	 */
	private PopupWindow popupWindow = null;// 提示窗口
	protected ImageView button_menu;
	private UsualDialogger dialog2 = null;// dialog
	/**
	 * Read once when the activity object is created; only getUrl1 uses this copy, while the other
	 * URL builders read the token again on each call.
	 */
	private String token = SPUtils.getString("token", "");// 个人
	private RoundImageView head_iv_de;// 圆形图片
	private ImageView head_iv;
	private TextView emplName;
	private TextView certificate_name_tv;
	private TextView no_tv;// 编号
	private TextView type_tv;// 类型
	private TextView mechanism_tv;// 发证机构
	private TextView registered_tv;// 登记日期
	private TextView maturity_tv;// 到期日期
	private TextView description_tv;// 资格说明
	private TextView remake_tv;// 备注
	private FileInfoView fileinfo_layout;// 新版附件
	private LinearLayout attach_ll;// 附件布局
	private TextView attach_tv;// 附件查看
	/**
	 * Replaced by the parsed list when request 5 succeeds.
	 */
	private List<FileMsg> fileList = new ArrayList<FileMsg>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_certificate_exp_detail;
	}

	@Override
	protected void initView() {
		Intent intent = getIntent();
		// The launching intent must carry extras with id, type and isFile; isFile is dereferenced
		// below without a null check.
		this.id = intent.getExtras().getString("id");
		this.type = intent.getExtras().getString("type");
		this.isFile = intent.getExtras().getString("isFile");
		// Fires request 1; initData runs later from the response callback and uses the views
		// assigned below.
		getData();
		((TextView) viewHelper.getView(R.id.title_tv)).setText("资格证书详情");
		this.left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
		this.right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
		this.left_bar_ll.setVisibility(View.VISIBLE);
		this.right_bar_ll.setVisibility(View.VISIBLE);
		this.left_bar_ll.setOnClickListener(this);
		SPUtils.getString("humanBean", "");
		button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
		button_menu.setVisibility(View.VISIBLE);
		this.right_bar_ll.setOnClickListener(this);
		this.emplName = (TextView) viewHelper.getView(R.id.jobtitleexp_detail_emplname_tv);
		this.certificate_name_tv = (TextView) viewHelper.getView(R.id.certificate_name_tv);
		this.no_tv = (TextView) viewHelper.getView(R.id.no_tv);
		this.type_tv = (TextView) viewHelper.getView(R.id.type_tv);
		this.mechanism_tv = (TextView) viewHelper.getView(R.id.mechanism_tv);
		this.registered_tv = (TextView) viewHelper.getView(R.id.registered_tv);
		this.maturity_tv = (TextView) viewHelper.getView(R.id.maturity_tv);
		this.description_tv = (TextView) viewHelper.getView(R.id.description_tv);
		this.remake_tv = (TextView) viewHelper.getView(R.id.remake_tv);
		this.attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
		this.attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
		this.attach_tv.setOnClickListener(this);
		if (this.isFile.equals("0")) {
			this.right_bar_ll.setVisibility(View.INVISIBLE);
		}
		this.fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
		this.head_iv = (ImageView) viewHelper.getView(R.id.jobtitleexp_detail_img_iv);
		this.head_iv_de = (RoundImageView) viewHelper.getView(R.id.jobtitleexp_detail_img_iv_default);
	}

	// 获取附件数据
	public void getAttachData(String attachId) {
		// Skips the request when the helper rejects the URL; the reply arrives in onResponse under
		// id 5.
		if (!netHelper.checkUrl(getAttachUrl(attachId)))
			return;
		netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
	}

	protected String getAttachUrl(String attachId) {
		String token = SPUtils.getString("token", "");
		// Example: attachId "7" yields LOOKATTACH_URL followed by ?token=<stored
		// token>&attachId=7, with the id appended as is.
		return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
	}

	protected List<?> parseList(String data) {
		// Deserializes the whole reply data into FIleMsgBean and returns its file list; onResponse
		// casts it to List<FileMsg>.
		FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
		return fIleMsgBean.getFilelist();
	}

	private void initData() {
		if (null != this.certificateExp) {
			// Attachments are fetched only when the record names a non-empty attach id.
			if (!this.certificateExp.getAttachId().equals("")) {// 附件
				getAttachData(this.certificateExp.getAttachId());
			}
			// For type "0", any audit state other than "0" hides the menu bar, so the record can
			// no longer be edited or submitted from here.
			if (this.type.equals("0") && !this.certificateExp.getIsAudit().equals("0")) {
				this.right_bar_ll.setVisibility(View.INVISIBLE);
			}
			this.emplName.setText(certificateExp.getEmplName());
			this.certificate_name_tv.setText(certificateExp.getQCName());
			this.no_tv.setText(certificateExp.getQCNum());
			this.type_tv.setText(certificateExp.getQCSpecies());
			this.mechanism_tv.setText(certificateExp.getQCIssuingAuthority());
			this.registered_tv.setText(certificateExp.getQCRegistrationTime());
			this.maturity_tv.setText(certificateExp.getQCDueTime());
			UIUtils.setTextIndent(CertificateExpDetailActivity.this, description_tv, certificateExp.getQCExplain());
			UIUtils.setTextIndent(CertificateExpDetailActivity.this, remake_tv, certificateExp.getQCRemark());
			// The avatar is loaded only when the picture path is non-empty and differs from the
			// bare IMAGES_URL; otherwise the round default image replaces the plain image view.
			if (null != this.certificateExp.getPicturePath() && !this.certificateExp.getPicturePath().equals("")) {
				if (!this.certificateExp.getPicturePath().equals(HttpManager.IMAGES_URL)) {
					GlideUtils.getInstance().LoadContextCircleBitmap(this, this.certificateExp.getPicturePath(), this.head_iv,
							R.mipmap.head_img_icon, R.mipmap.head_img_icon);
				} else {
					this.head_iv.setVisibility(View.GONE);
					this.head_iv_de.setVisibility(View.VISIBLE);
				}
			} else {
				this.head_iv.setVisibility(View.GONE);
				this.head_iv_de.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_bar_ll:
			finish();
			break;
		case R.id.right_bar_ll:
			// Ignores the menu until the record has loaded, because the popup reads its audit
			// state.
			if (null != this.certificateExp) {
				getPopupWindow();
			}
			break;
		case R.id.plan_detail_attach_tv:
			lookAttach();
			break;
		default:
			break;
		}
	}
	// 点击查看
	private void lookAttach() {
		// The attach id and name come from the loaded record, so nothing happens before request 1
		// succeeds.
		if (certificateExp == null) return;
		Bundle bundle = new Bundle();
		bundle.putString("attachId", this.certificateExp.getAttachId());
		bundle.putString("title", "资格证书");
		bundle.putString("content", "证书名称:" + this.certificateExp.getQCName());
		// Uses request code 210, so an OK result from the attachment screen also closes this
		// screen in onActivityResult.
		startActivityForResult(LookAttachListActivity.class, 210, bundle);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Intent intent;
		// Both the attachment viewer and the edit screen use code 210; an OK result from either
		// passes RESULT_OK back to this screen's caller and closes it.
		if (210 == requestCode) {
			if (resultCode == Activity.RESULT_OK) {// 判断是否修改成功
				intent = new Intent();
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
	}
	// 更新
	private void startUpdate() {
		Bundle bundle = new Bundle();
		bundle.putString("id", this.id);
		// Requires certificateExp to be loaded; the popup that calls this is only built after the
		// record is present.
		bundle.putString("certificateId", this.certificateExp.getID());
		bundle.putString("type", this.type);
		startActivityForResult(CertificateExpAddActivity.class, 210, bundle);
	}

	protected String getUrl() {
		String token = SPUtils.getString("token", "");
		// Example: id "42" yields the detail endpoint with ?token=<stored token>&id=42.
		return HttpManager.getQualificationCertificateInfoDetial + "?token=" + token + "&id=" + id;
	}

	public void getData() {
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		netHelper.getOrPostRequest(1, getUrl(), this.getParameter(), null);
	}

	protected String getParameter() {
		// No body parameters are sent; everything travels in the query string.
		return null;
	}
	
	@Override
	protected void onResponse(BaseResponse response, int id) {
		super.onResponse(response, id);
		switch (id) {
		case 1:
			if (response.getCode() == 200) {
				// Code 200 stores the record and fills the screen; 103 closes all activities and
				// opens login; any other code shows the server message.
				this.certificateExp = (CertificateExp) response.getDataBean(CertificateExpBean.CertificateExp.class);
				initData();
			} else if (response.getCode() == 103) {
				UIUtils.showToast("身份过期，请重新登录");
				ActivityCollector.onDestroyAll();
				startActivity(LoginActivity.class);
				finish();
			} else {
				UIUtils.showToast(response.getDes());
			}
			break;
		case 2:
			if (response.getCode() == 200) {
				// The confirm handler already called finish right after sending, so this reply may
				// arrive while the screen is closing.
				UIUtils.showToast("提交成功");
				finish();
			} else if (response.getCode() == 103) {
				UIUtils.showToast("身份过期，请重新登录");
				ActivityCollector.onDestroyAll();
				startActivity(LoginActivity.class);
				finish();
			} else {
				UIUtils.showToast(response.getDes());
			}
			break;
		case 5:
			if (response.getCode() == 200) {
				fileList = (List<FileMsg>) parseList(response.getData());
				fileinfo_layout.setAdapter(fileList);
				// The file view is only made visible for a non-empty list; an empty list leaves it
				// at its layout visibility.
				if(fileList.size()>0){
				   this.fileinfo_layout.setVisibility(View.VISIBLE);
				}
			} else {
				// Any failed attachment lookup closes the whole detail screen; code 103 also
				// closes all activities and opens login.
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
		default:
			break;
		}
	}
	
	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
	}

	// 弹出窗口
	private void getPopupWindow() {
		if (null != popupWindow) {
			// The x offset is bar width minus popup width, aligning right edges; e.g. a 120 px bar
			// and 300 px popup give an offset of -180.
			this.popupWindow.showAsDropDown(right_bar_ll,
					right_bar_ll.getWidth() - this.popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
		} else {
			this.initPopupWindow();
		}
	}

	protected void initPopupWindow() {
		// Reuses a shared task menu layout; all buttons but two are hidden, and those two are
		// relabelled as edit and submit.
		final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
		popupWindow = new PopupWindow(popipWindow_view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.AnimationActivity);
		// Any touch on the popup content dismisses it and clears the field; returning false lets
		// the touch still reach the buttons.
		popipWindow_view.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (null != popipWindow_view && popipWindow_view.isShown()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				return false;
			}
		});
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
		Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
		Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
		Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
		Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
		Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
		Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
		button_change.setVisibility(View.GONE);
		button_publish.setVisibility(View.GONE);
		button_updateState.setVisibility(View.GONE);
		button_detial.setVisibility(View.GONE);
		button_feedbackdetail.setVisibility(View.GONE);
		button_edit.setVisibility(View.GONE);
		button_feedback.setText("编辑");
		button_edit.setText("提交");
		// Submit appears only for type "0" with audit state "0"; this reads certificateExp, which
		// onClick has checked is loaded.
		if (this.type.equals("0") && this.certificateExp.getIsAudit().equals("0")) {
			button_edit.setVisibility(View.VISIBLE);
		}
		button_feedback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != popipWindow_view && popipWindow_view.isShown()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				startUpdate();
			}
		});
		button_edit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != popipWindow_view && popipWindow_view.isShown()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				dialog2 = UsualDialogger.Builder(CertificateExpDetailActivity.this).setTitle("提示").setMessage("确定要提交吗?").
						setOnConfirmClickListener("确定", v1 -> {
							// Sends request 2 and closes the screen at once, without waiting for
							// the reply handled in onResponse.
							netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
							finish();
						}).
						setOnCancelClickListener("取消", v2 -> { }).build().shown();
			}
		});
		// Same right-edge alignment as in getPopupWindow, used for the first showing after the
		// popup is built.
		popupWindow.showAsDropDown(right_bar_ll,
				right_bar_ll.getWidth() - this.popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
	}

	protected String getUrl1() {
		// Uses the token captured when the activity was created and a fixed type=2, independent of
		// the type field.
		return HttpManager.humanMessagesubmit + "?token=" + token + "&id=" + id + "&type=2";
	}
}
