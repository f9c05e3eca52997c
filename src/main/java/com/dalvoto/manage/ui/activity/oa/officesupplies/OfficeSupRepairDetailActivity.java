/*
 * Shows one office-supply repair record: initView reads ID and officeSupRepairType from the
 * launching intent, binds the views, sets up the list adapter and requests the detail with the
 * token and ID in the URL query. onResponse dispatches on the request id, and id 0x01 fills
 * detailBean, the item list and the header through initData, which enables the right menu only for
 * type "0" with state "0" or "1". The popup built from that menu offers edit, submit and delete
 * for state "0", or a put-in-storage dialog for state "1". Submit and delete send requests 3 and
 * 4, and the storage dialog's return (request code 210) triggers a reload.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupRepairDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.dialog.DataTimeDialog;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.CreateUserDialog;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class OfficeSupRepairDetailActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.left_bar_ll)
	LinearLayout left_bar_ll;
	@BindView(R.id.right_bar_ll)
	LinearLayout right_bar_ll;
	@BindView(R.id.button_menu)
	ImageView button_menu;

	@BindView(R.id.title_tv)
	TextView title_tv;

	@BindView(R.id.item_perinfo_one_left_iv)
	ImageView head_iv;
	@BindView(R.id.item_perinfo_one_top_tv)
	TextView name_tv_data;
	@BindView(R.id.item_perinfo_one_bottom_tv)
	TextView perfor_checkName_tv_data;
	@BindView(R.id.repair_time_tv)
	TextView repair_time_tv;
	@BindView(R.id.complate_repair_time_tv)
	TextView complate_repair_time_tv;

	@BindView(R.id.use_remark_tv)
	TextView use_remark_tv;
	@BindView(R.id.performance_list_recycler)
	RecyclerView mRecyclerView;
	/**
	 * Rows of DataBean items; replaced whole on a refresh response and appended to on a page
	 * response.
	 */
	protected BaseQuickAdapter mAdapter;// 适配器

	/**
	 * Record ID from the intent; every URL builder appends it as the ID query parameter, so it
	 * must be set in initView before any request.
	 */
	private  String ID="";
	/**
	 * Caller must pass this extra, since initData, onClick and the popup call equals on it; only
	 * "0" unlocks the menu actions.
	 */
	private  String officeSupRepairType = "";
	/**
	 * Built on the first menu tap and reused after, but set to null when dismissed by a touch or
	 * before the storage dialog, so the next tap rebuilds it from the current state.
	 */
	private PopupWindow popupWindow = null;//右侧MENU键点击弹出框
	private UsualDialogger dialog2 = null;
	private CreateUserDialog createUserDialog = null;
	/**
	 * Reset to 1 on refresh and raised after each non-empty page; getUrl does not send it.
	 */
	protected int mPage = 1;
	private int totalPage;
	/**
	 * Null until a 0x01 response succeeds; initData reads it and the edit path hands it to the add
	 * screen.
	 */
	private OfficeSupRepairDetailBean detailBean = null;
	private OfficeSupRepairDetailBean.MessageBean messageBean = null;
	/**
	 * Read once when the activity object is created, so a token stored later is not seen by this
	 * instance.
	 */
	private String token = SPUtils.getString("token", "");
	@Override
	protected int getLayoutId() {
		return R.layout.activity_office_sup_repair_detail;
	}

	@Override
//页面数据初始化
	protected void initView() {
		// Binding must run before any view field below is touched.
		ButterKnife.bind(this);
		title_tv.setText("办公用品维修详情");
		left_bar_ll.setOnClickListener(this);
		 Intent intent = getIntent();
		 Bundle bundle = intent.getExtras();
		ID = bundle.getString("ID");
		officeSupRepairType = bundle.getString("officeSupRepairType");
		mAdapter = new TargetListAdapter();

		mAdapter.openLoadAnimation();//动画
		mAdapter.setAutoLoadMoreSize(1);//预加载提前数量
		setRecyclerViewManager();//设置RecyclerViewManager

		mRecyclerView.setAdapter(mAdapter);
		// The menu stays disabled until initData finds a state that allows an action.
		right_bar_ll.setEnabled(false);
		// Because isRefreshEveryTime returns false here, the first load happens once here instead
		// of on every onResume.
		if (!isRefreshEveryTime()) {
			onRefreshData();
		}
	}


	protected void setRecyclerViewManager() {
		UIUtils.setRecyclerViewManager(this, mRecyclerView);
	}


	/**
	 * Does nothing until detailBean is set, and onResponse calls it only when the parsed list is
	 * non-empty.
	 */
	public void initData() {
		if(detailBean!=null){
			messageBean = detailBean.getMessage();
			// Skips loading for a null or empty path, leaving whatever image the layout shows.
			if (messageBean.getPicturePath()!=null&&!messageBean.getPicturePath().equals("")) {
				GlideUtils.getInstance().LoadContextCircleBitmap(this,messageBean.getPicturePath(),head_iv,
						R.mipmap.head_img_icon,R.mipmap.head_img_icon);
			}
			name_tv_data.setText("维修人:"+messageBean.getEmployeeName());
			perfor_checkName_tv_data.setText("维修部门:"+messageBean.getDepartName());
			repair_time_tv.setText(messageBean.getRepairTime());
			complate_repair_time_tv.setText(messageBean.getComplateRepairTime());
			UIUtils.setTextIndent(this, use_remark_tv, messageBean.getRepairReason());
			right_bar_ll.setEnabled(false);
			// Example: type "0" with state "1" shows and enables the menu; type "1" with any state
			// leaves it disabled.
			if(officeSupRepairType.equals("0")){
				if(messageBean.getState().equals("0")||messageBean.getState().equals("1")){
					right_bar_ll.setVisibility(View.VISIBLE);
					right_bar_ll.setOnClickListener(this);
					button_menu.setVisibility(View.VISIBLE);
					right_bar_ll.setEnabled(true);
				}
			}


		}
	}

	@Override
	public void onClick(View v) {
		// Handles both the title bar and the popup buttons, since initPopupWindow registers this
		// activity as their click listener.
		switch (v.getId()) {
			case R.id.left_bar_ll:
				finish();
				break;
			case R.id.right_bar_ll:
				getPopupWindow();
				break;
			case R.id.button_feedback://编辑或入库
				// Edit sets the global isEditData flag, passes the whole detailBean to the add
				// screen and closes this one.
				if(messageBean.getState().equals("0")&&officeSupRepairType.equals("0")){//进行编辑
					BaseApplication.isEditData = true;
					Intent intent = new Intent(OfficeSupRepairDetailActivity.this, OfficeSupRepairAddActivity.class);
					intent.putExtra("officeSupRepairEditData", detailBean);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					finish();
				}
				if(messageBean.getState().equals("1")&&officeSupRepairType.equals("0")){//入库
					// Closes any open dialog and the popup before opening the storage dialog; the
					// popup is nulled so it is rebuilt next time.
					if (createUserDialog != null) {
						createUserDialog.dismiss();
					}
					if (popupWindow != null && popupWindow.isShowing()) {
						popupWindow.dismiss();
						popupWindow = null;
					}
					// The dialog is given the endpoint, the record id and the names of its two
					// time parameters, so it can send the storage request itself.
					Intent intent = new Intent(OfficeSupRepairDetailActivity.this, DataTimeDialog.class);
					Bundle bun = new Bundle();
					bun.putString("title", "入库操作");
					bun.putString("starttxt", "实际完成时间");
					bun.putString("endtxt", "入库时间");
					bun.putString("id", ID);
					bun.putString("url", HttpManager.get_BG_OfficeSup_RepairPutIn_storage);
					bun.putString("startParameter", "factRepairTime");
					bun.putString("endParameter", "indateTime");
					intent.putExtras(bun);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// Request code 210 is matched in onActivityResult to reload the detail.
					startActivityForResult(intent, 210);
				}
				break;
			case R.id.button_edit://提交
				dialog2 = UsualDialogger.Builder(this).setTitle(getResources().getString(R.string.dialog_title))
						.setMessage("确定要提交维修的办公用品吗?")
						.setOnConfirmClickListener(getResources().getString(R.string.dialog_ok),
								new UsualDialogger.onConfirmClickListener() {
									public void onClick(View view) {
										// Sends request 3 and closes this screen right away,
										// without waiting for its response.
										netHelper.getOrPostRequest(3,
												submitOfficeSupUrl(), getParameter(), null);
										finish();

									}
								})
						.setOnCancelClickListener(getResources().getString(R.string.dialog_cancel),
								new UsualDialogger.onCancelClickListener() {
									public void onClick(View view) {
									}
								})
						.build()
						.shown();



				break;
			case R.id.button_change://删除
				dialog2 = UsualDialogger.Builder(this).setTitle(getResources().getString(R.string.dialog_title))
						.setMessage(getResources().getString(R.string.dialog_delete_message))
						.setOnConfirmClickListener(getResources().getString(R.string.dialog_ok),
								new UsualDialogger.onConfirmClickListener() {
									public void onClick(View view) {
										// Sends request 4 and closes this screen right away, as
										// submit does.
										netHelper.getOrPostRequest(4,
												deleteOfficeSupUrl(), getParameter(), null);
										finish();

									}
								})
						.setOnCancelClickListener(getResources().getString(R.string.dialog_cancel),
								new UsualDialogger.onCancelClickListener() {
									public void onClick(View view) {
									}
								})
						.build()
						.shown();
		}
	}

	@Override
	public void onRefreshData() {
		mPage = 1;
		// When checkUrl rejects the URL, nothing is requested and load-more keeps its state.
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		// Load-more is turned off while the fresh first page is fetched.
		mAdapter.setEnableLoadMore(false);
		netHelper.getOrPostRequest(0x01, getUrl(), getParameter(), null);
	}
	protected String getParameter(){
		// Null means no body; every request here carries its data in the URL query.
		return null;
	}

	protected String getUrl(){
		// Example: token "t1" and ID "7" give the detail endpoint followed by "?token=t1&ID=7";
		// values are joined without encoding.
		return HttpManager.get_BG_OfficeSup_RepairDetail+"?token="+token+"&ID="+ID;
	}

	protected String submitOfficeSupUrl(){
		return HttpManager.get_BG_OfficeSup_RepairSubmit+"?token="+token+"&ID="+ID;
	}

	protected String deleteOfficeSupUrl(){
		return HttpManager.get_BG_OfficeSup_RepairDelete+"?token="+token+"&ID="+ID;
	}
	/**
	 * Same pattern plus the two times, e.g. "...&ID=7&factRepairTime=a&indateTime=b".
	 */
	protected String officeSupPutInUrl(String factRepairTime,String indateTime){
		return HttpManager.get_BG_OfficeSup_RepairPutIn_storage+"?token="+token+"&ID="+ID+"&factRepairTime="+
		factRepairTime+"&indateTime="+indateTime;
	}


	@Override
	protected void onResponse(BaseResponse response, int id) {
		// The base handler runs first, before this class looks at the id.
		super.onResponse(response, id);
		switch (id) {
			case 0x01:
				if (response.getCode() == 200) {
					String data = response.getData();
					// The same data string is parsed twice: once into detailBean here and once
					// more by parseList.
					detailBean = response.getDataBean(OfficeSupRepairDetailBean.class);
					List<?> list = parseList(response.getData());
					int count = list == null ? 0 : list.size();
					// An empty or missing list clears the adapter and skips initData, so the
					// header stays blank and the menu disabled even when a message is present.
					if (list != null && count > 0) {
						mPage++;
						mAdapter.setNewData(list);
						initData();
					} else {
						mAdapter.setNewData(new ArrayList<>());
					}
				} else {
					isNotTwohundred(response);
					// Code 103 clears all activities and sends the user to the login screen.
					if (response.getCode() == 103) {//身份过期重新登录
						UIUtils.showToast(response.getDes());
						ActivityCollector.onDestroyAll();
						startActivity(LoginActivity.class);
						finish();

					}
				}

				break;
			case 0x02:
				if (response.getCode() == 200) {
					List<?> list = parseList(response.getData());
					// Stored from the page response's total through getTotalPage.
					totalPage = getTotalPage(response.getData());//获取到总页数

					int count = list == null ? 0 : list.size();

					if (list != null && count > 0) {
						mAdapter.addData(list);
						mAdapter.loadMoreComplete();
						mPage++;
					} else {
						// An empty page tells the adapter there is nothing more to load.
						mAdapter.loadMoreEnd();

					}
				} else {
					isNotTwohundred(response);
					if (response.getCode() == 103) { //身份过期重新登录
						UIUtils.showToast("身份过期，请重新登录");
						ActivityCollector.onDestroyAll();
						startActivity(new Intent(this, LoginActivity.class));
						finish();

					}
				}
				break;
			// Every branch of submit and delete ends by closing the screen, with a toast of the
			// server's message first.
			case 3:
				//提交
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					finish();
				}else if(response.getCode() == 103) { //身份过期重新登录
					UIUtils.showToast(response.getDes());
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					finish();

				}else{
					UIUtils.showToast(response.getDes());
					finish();
				}
				break;
			case 4:
				//删除
				if (response.getCode() == 200) {
					UIUtils.showToast(response.getDes());
					finish();
				}else if(response.getCode() == 103) { //身份过期重新登录
					UIUtils.showToast(response.getDes());
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					finish();

				}else{
					UIUtils.showToast(response.getDes());
					finish();
				}
				break;

			default:
				break;
		}
	}

	protected List<?> parseList(String data) {
		// Parses the JSON afresh on each call and returns its data list.
		return GsonTools.changeGsonToBean(data, OfficeSupRepairDetailBean.class).getData();
	}

	protected int getTotalPage(String data) {
		// Integer division: a total of 7 gives 3.
		return GsonTools.changeGsonToBean(data, OfficeSupRepairDetailBean.class).getTotalNum() / 2;
	}

	protected boolean isRefreshEveryTime() {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returns false here, so resuming does not refetch; overriding it moves the first load
		// from initView to onResume.
		if (isRefreshEveryTime()) {
			onRefreshData();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads for any result code from the storage dialog, including a cancel.
		if (requestCode == 210) {
			onRefreshData();
		}
	}

	public class TargetListAdapter extends BaseQuickAdapter<OfficeSupRepairDetailBean.DataBean,AutoBaseViewHolder> {

		public TargetListAdapter() {
			super(R.layout.item_target_list);
		}

		@Override
		protected void convert(AutoBaseViewHolder helper,OfficeSupRepairDetailBean.DataBean item) {
			// Hides the image, the right-hand text and the center row, leaving the name and the
			// quantity, which is joined to the unit name with no space between.
			helper.setGone(R.id.subordinate_image,false);
			helper.setGone(R.id.item_bottom_right_tv,false);
			helper.setText(R.id.item_top_title_tv_data,"名称:"+item.getName())
					.setGone(R.id.item_center_ll,false)
					.setText(R.id.item_bottom_left_tv,"申请数量:"+item.getApplyNumber()+item.getMeasureUintName());

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
	}

	/**
	 * 获取弹出列表对话框
	 */
	private void getPopupWindow() {
		// Reopens the existing popup right-aligned under the menu bar: a 200 px bar and 150 px
		// content give an x offset of 50.
		if (popupWindow != null) {
			// 显示窗口
			popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(),
					0, Gravity.START);
		} else {
			// The first tap builds the popup, and initPopupWindow also shows it.
			initPopupWindow();
		}
	}

	/**
	 * 创建弹出列表对话框
	 */
	protected void initPopupWindow() {
		// 获取自定义布局文件的视图
		final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null,
				false);

		// 创建PopupWindow实例
		popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		// 设置动画效果 ，contentView 是PopupWindow 要显示的内容
		popupWindow.setAnimationStyle(R.style.AnimationActivity);
		// A touch reaching the content view dismisses the popup and drops the reference; returning
		// false leaves the event unconsumed.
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

		// A transparent drawable gives the popup a background with no visible color.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));

		Button button_feedback =popipWindow_view
				.findViewById(R.id.button_feedback);
		Button button_edit =popipWindow_view
				.findViewById(R.id.button_edit);
		Button button_change =popipWindow_view
				.findViewById(R.id.button_change);
		Button button_publish =popipWindow_view
				.findViewById(R.id.button_publish);
		Button button_updateState =popipWindow_view
				.findViewById(R.id.button_updateState);
		Button button_detial =popipWindow_view
				.findViewById(R.id.button_detial);
		Button button_feedbackdetail =popipWindow_view
				.findViewById(R.id.button_feedbackdetail);
		// All seven buttons start hidden, and only the ones matching the current state are shown
		// below.
		button_feedback.setVisibility(View.GONE);
		button_edit.setVisibility(View.GONE);
		button_change.setVisibility(View.GONE);
		button_publish.setVisibility(View.GONE);
		button_updateState.setVisibility(View.GONE);
		button_detial.setVisibility(View.GONE);
		button_feedbackdetail.setVisibility(View.GONE);
		// State "0" reuses the feedback, edit and change buttons as edit, submit and delete;
		// onClick switches on these same ids.
		if(messageBean.getState().equals("0")&&officeSupRepairType.equals("0")){
			button_feedback.setVisibility(View.VISIBLE);
			button_edit.setVisibility(View.VISIBLE);
			button_change.setVisibility(View.VISIBLE);
			button_feedback.setText("编辑");
			button_edit.setText("提交");
			button_change.setText("删除");
			button_feedback.setOnClickListener( this);
			button_edit.setOnClickListener( this);
			button_change.setOnClickListener( this);
		}
		// State "1" shows only the feedback button, relabeled for the put-in-storage action that
		// onClick runs for this state.
		if(messageBean.getState().equals("1")&&officeSupRepairType.equals("0")){
			button_feedback.setVisibility(View.VISIBLE);
			button_feedback.setText("入库");
			button_feedback.setOnClickListener( this);
		}
		// 显示窗口
		popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0,
				Gravity.START);
	}
}
