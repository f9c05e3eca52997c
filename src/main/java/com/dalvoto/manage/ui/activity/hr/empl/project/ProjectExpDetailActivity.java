/*
 * Shows one project-experience record loaded from the server by the id in the launching Intent,
 * and lets the user open its attachments, edit it or submit it. initView reads the extras, sends
 * request 1 and binds the views. onResponse then dispatches on the request code: 1 fills the
 * fields through initData, which may send request 5 for the attachment list, and 2 reports the
 * submit result. The top-right bar opens a popup whose buttons either start the edit screen for
 * result 210 or confirm and send the submit request. A reply code of 103 on any of the three
 * requests clears all activities and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.hr.empl.project;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.hr.empl.ProjectExp;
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
* 项目经历详情
**/
public class ProjectExpDetailActivity extends BaseActivity implements OnClickListener {

	private LinearLayout left_bar_ll, right_bar_ll;
	private TextView right_tv;
	protected ImageView button_menu;

	private LinearLayout attach_ll;
	private TextView attach_tv;

	private FileInfoView fileinfo_layout;

	/**
	 * Copied from the launching Intent. id goes into the detail and submit URLs, type decides with
	 * isAudit which actions appear, and isFile equal to "0" hides the menu bar.
	 */
	private String id = "";
	private String type = "";
	private String isFile = "";
	/**
	 * Null until request 1 succeeds; onClick and lookAttach check it so the menu and attachment
	 * screen do nothing before the record arrives.
	 */
	private ProjectExp projectExp = null;

	/**
	 * Built on the first menu tap and set back to null when its content is touched, so the next
	 * tap builds a fresh one.
	 */
	private PopupWindow popupWindow = null;
	private UsualDialogger dialog2=null;

	/**
	 * Read once when the field is initialised and used only by getUrl1; getUrl and getAttachUrl
	 * read the token again on each call.
	 */
	private String token = SPUtils.getString("token", "");

	private List<FileMsg> fileList = new ArrayList<>();

	private TextView startTime_tv, endTime_tv, name_tv, custom_tv, task_tv, desc_tv, feild_tv, trade_tv,
			role_tv, remark_tv, empName_tv;

	private ImageView head_iv;
	private RoundImageView head_iv_de;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_empl_projectexp_detail;
	}

	@Override
	protected void initView() {
		Intent it = getIntent();
		// The extras must hold id, type and isFile, since equals is called on type and isFile
		// later.
		id = it.getExtras().getString("id");
		type = it.getExtras().getString("type");
		isFile=it.getExtras().getString("isFile");

		// The request goes out before the views below are looked up; initData writes to those
		// views only when reply 1 is handled.
		getData();

		TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
		title_tv.setText("项目经历详情");
		left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
		right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
		left_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setVisibility(View.VISIBLE);
		left_bar_ll.setOnClickListener(this);

		attach_ll = (LinearLayout) viewHelper.getView(R.id.plan_detail_attach_ll);
		attach_tv = (TextView) viewHelper.getView(R.id.plan_detail_attach_tv);
		attach_tv.setOnClickListener(this);

		// INVISIBLE rather than GONE keeps the bar's space in the title layout.
		if(isFile.equals("0")){
			right_bar_ll.setVisibility(View.INVISIBLE);
		}

		SPUtils.getString("humanBean","");

		button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
		button_menu.setVisibility(View.VISIBLE);
		right_bar_ll.setOnClickListener(this);

		startTime_tv = (TextView) viewHelper.getView(R.id.projectexp_detail_starttime_tv);
		endTime_tv = (TextView) viewHelper.getView(R.id.projectexp_detail_endtime_tv);
		name_tv = (TextView) viewHelper.getView(R.id.projectexp_detail_name_tv);
		custom_tv = (TextView) viewHelper.getView(R.id.projectexp_detail_custom_tv);
		task_tv = (TextView) viewHelper.getView(R.id.projectexp_detail_task_tv);
		feild_tv = (TextView) viewHelper.getView(R.id.projectexp_detail_feild_tv);
		trade_tv = (TextView) viewHelper.getView(R.id.projectexp_detail_trade_tv);
		desc_tv = (TextView) viewHelper.getView(R.id.projectexp_detail_desc_tv);
		role_tv = (TextView) viewHelper.getView(R.id.projectexp_detail_role_tv);
		remark_tv = (TextView) viewHelper.getView(R.id.projectexp_detail_beizhu_tv);
		empName_tv = (TextView) viewHelper.getView(R.id.projectexp_detail_emplname_tv);

		head_iv = (ImageView) viewHelper.getView(R.id.projectexp_detail_img_iv);
		head_iv_de = (RoundImageView) viewHelper.getView(R.id.projectexp_detail_img_iv_default);

		fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
	}

	/**
	 * Uses request code 5 so onResponse routes the reply to the attachment branch; nothing is sent
	 * if checkUrl rejects the URL.
	 */
	public void getAttachData(String attachId) {
		if (!netHelper.checkUrl(getAttachUrl(attachId))) {
			return;
		}
		netHelper.getOrPostRequest(5, getAttachUrl(attachId), getParameter(), null);
	}

	protected String getAttachUrl(String attachId) {
		String token = SPUtils.getString("token", "");
		return HttpManager.LOOKATTACH_URL + "?token=" +token+"&attachId="+attachId;
	}

	/**
	 * Reads only the filelist of the parsed FIleMsgBean; the caller casts the result to
	 * List<FileMsg>.
	 */
	protected List<?> parseList(String json) {
		FIleMsgBean fileBean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
		List<FileMsg> list = fileBean.getFilelist();
		return list;
	}

	private void initData(){
		if(projectExp!=null){

			// Attachments are fetched only when the record has a non-empty attachId.
			if (!projectExp.getAttachId().equals("")) {
				getAttachData(projectExp.getAttachId());
			}
			// The bar is hidden when type is "0" and isAudit is anything but "0"; the popup shows
			// its submit button only when both are "0".
			if(type.equals("0")&&!projectExp.getIsAudit().equals("0")){
				right_bar_ll.setVisibility(View.INVISIBLE);
			}

			empName_tv.setText(projectExp.getEmplName());
			name_tv.setText(projectExp.getProjectName());
			trade_tv.setText(projectExp.getTrade());
			custom_tv.setText(projectExp.getCustomerName());
			feild_tv.setText(projectExp.getField());
			role_tv.setText(projectExp.getRole());
			// The three longer free-text fields go through setTextIndent, while the short ones are
			// set directly.
			UIUtils.setTextIndent(this,task_tv, projectExp.getTask());
			UIUtils.setTextIndent(this,desc_tv, projectExp.getProjectDesc());
			UIUtils.setTextIndent(this,remark_tv, projectExp.getRemark());

			startTime_tv.setText(projectExp.getStartDate());
			endTime_tv.setText(projectExp.getEndDate());

			// A picture is loaded as a circle only when headPic is non-empty and differs from
			// IMAGES_URL itself; a value equal to the bare prefix is treated like an empty one and
			// the default round view is shown.
			if (projectExp.getHeadPic() != null && !projectExp.getHeadPic().equals("")) {
				if (!projectExp.getHeadPic().equals(HttpManager.IMAGES_URL)) {
					GlideUtils.getInstance().LoadContextCircleBitmap(this, projectExp.getHeadPic(),
							head_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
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
		case R.id.left_bar_ll:
			finish();
			break;
		// The popup reads isAudit from projectExp, so it is opened only after the record has
		// loaded.
		case R.id.right_bar_ll:
			if (projectExp != null) {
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

	private void lookAttach(){
		if (projectExp == null) {
			return;
		}
		// LookAttachListActivity receives the attachId plus a title and a content line made from
		// the project name.
		Bundle bundle = new Bundle();
		bundle.putString("attachId", projectExp.getAttachId());
		bundle.putString("title", "项目经历");
		bundle.putString("content", "项目名称:"+projectExp.getProjectName());
		startActivity(LookAttachListActivity.class,bundle);
	}

	/*编辑*/
	private void startUpdate() {
		// Called only from the popup, which exists only once projectExp is set. projectId carries
		// the record's own id, while id and type are passed on unchanged.
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		bundle.putString("type", type);
		bundle.putString("projectId", projectExp.getId());
		startActivityForResult(ProjectExpAddActivity.class, 210, bundle);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 210:
			// On a saved edit the screen passes RESULT_OK back to its own caller and closes
			// instead of reloading the record here.
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK,new Intent());
				finish();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Request code 1 matches the detail branch in onResponse.
	 */
	public void getData() {
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	protected String getUrl() {
		String token = SPUtils.getString("token", "");
		return HttpManager.EMPLPROJECTETAIL_URL + "?token=" + token + "&id=" + id;
	}

	@Override
	protected void onResponse(BaseResponse response, int type) {
		super.onResponse(response, type);
		switch (type) {
		case 1:
			if (response.getCode() == 200) {
				projectExp = response.getDataBean(ProjectExp.class);
				initData();
			} else {
				if(response.getCode()==103){
					UIUtils.showToast("身份过期，请重新登录");
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					finish();
				}else{
					UIUtils.showToast(response.getDes());
				}
			}
			break;
		case 2:
			if (response.getCode() == 200) {
				UIUtils.showToast("提交成功");
				// A successful submit closes the screen without setting a result.
				finish();
			}else if(response.getCode()==103){
				UIUtils.showToast("身份过期，请重新登录");
				ActivityCollector.onDestroyAll();
				startActivity(LoginActivity.class);
				finish();
			}else {
				UIUtils.showToast(response.getDes());
			}
			break;
		case 5:
			if (response.getCode() == 200) {
				fileList = (List<FileMsg>) parseList(response.getData());
				// The adapter is set even for an empty list, but the layout is made visible only
				// when at least one file came back.
				fileinfo_layout.setAdapter(fileList);
				if(fileList.size()>0){
					fileinfo_layout.setVisibility(View.VISIBLE);
				}
			} else {
				// Any non-200 attachment reply closes the whole detail screen, not just the
				// attachment section.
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
	protected void onError(Call call, Exception e, int type) {
		super.onError(call, e, type);
	}

	/*
	 * 显示弹窗，未创建时先创建
	 */
	private void getPopupWindow() {
		// The offset is the bar width minus the popup width. For example, a 120 px bar and a 300
		// px popup give xoff -180, shifting the popup left past the bar's start.
		if (null != popupWindow) {
			//弹窗右边与右侧按钮右边对齐
			popupWindow.showAsDropDown(right_bar_ll,
					right_bar_ll.getWidth() - popupWindow.getContentView().
							getMeasuredWidth(), 0, Gravity.START);
		} else {
			initPopupWindow();
		}
	}

	/*
	 * 创建弹窗布局,并将组件实例化
	 */
	protected void initPopupWindow() {
		// Reuses a shared popup layout. It hides every button except two, then relabels
		// button_feedback as edit and button_edit as submit.
		View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
		popupWindow = new PopupWindow(popipWindow_view, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, true);
		//设置动画
		popupWindow.setAnimationStyle(R.style.AnimationActivity);
		popipWindow_view.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Dismissing also nulls the field, so the next menu tap rebuilds the popup.
				// Returning false leaves the touch unconsumed.
				if (null != popipWindow_view) {
					//点击屏幕，只要popipWindow_view显示了，就让它消失
					if (popipWindow_view.isShown()) {
						popupWindow.dismiss();
						popupWindow = null;
					}
				}
				return false;
			}
		});
		// ColorDrawable(0) is fully transparent, giving the focusable popup a background without a
		// visible fill.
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
		// Submit is shown only when type and isAudit are both "0"; in every other case only the
		// edit button remains.
		if(type.equals("0")&&projectExp.getIsAudit().equals("0")){
			button_edit.setVisibility(View.VISIBLE);
		}

		//按钮点击
		button_feedback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startUpdate();
			}
		});
		button_edit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the confirm button sends request 2; cancel just closes the dialog.
				dialog2 = UsualDialogger.Builder(ProjectExpDetailActivity.this)
						.setTitle("提示")
						.setMessage("确定要提交吗?")
						.setOnConfirmClickListener("确定",t->{
							netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
						})
						.setOnCancelClickListener("取消",t->{
						})
						.build();
				dialog2.shown();
			}
		});

		popupWindow.showAsDropDown(right_bar_ll,
				right_bar_ll.getWidth() - popupWindow.getContentView().
						getMeasuredWidth(), 0, Gravity.START);
	}
	/**
	 * The submit URL carries the intent id and a fixed type of 5, with the token read when the
	 * activity was created.
	 */
	protected String getUrl1() {
		return HttpManager.humanMessagesubmit + "?token=" + token + "&id=" + id + "&type=" + "5";
	}
	/**
	 * Every request in this screen passes this null, so all data travels in the URL query strings.
	 */
	protected String getParameter() {
		return null;
	}
}
