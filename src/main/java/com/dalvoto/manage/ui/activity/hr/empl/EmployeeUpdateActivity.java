/*
 * Shows a searchable, paged list of employee records, filtered by start and end time, employee
 * status and a name, number or phone keyword. initView wires the filter bar, the swipe-to-refresh
 * layout and a BaseQuickAdapter, then loads page 1. onRefreshData (request id 1) and
 * onLoadMoreRequested (request id 2) both build their query from the current filter views through
 * getUrl. onResponse, onError and onAfter then dispatch on that id to replace or append rows and
 * restore the refresh and load-more controls. mPage is shared state: refresh resets it to 1, and
 * each non-empty page of results advances it.
 */
package com.dalvoto.manage.ui.activity.hr.empl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.WorkPlanBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.IDCardValidate;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 人事档案 
 */

public class EmployeeUpdateActivity extends BaseActivity implements
		BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

	private LinearLayout left_bar_ll, right_bar_ll;
	private TextView bar_right_tv;
	private LinearLayout bg_bar_ll, check_top_right_ll, check_top_left_ll,
			check_top_center_ll, check_bottom_ll, dept_ll, state_ll;
	/**
	 * Page number put into the next request URL; it is incremented only after a response that
	 * returned rows, so a failed or empty load retries the same page.
	 */
	protected int mPage = 1;
	private int totalPage;
	/**
	 * keyName is set only when the search button is tapped, while starttime and endtime are
	 * re-read from their TextViews on every getUrl call.
	 */
	private String keyName = "", starttime = "", endtime = "";
	/**
	 * The token is read from preferences once, when the activity object is constructed, and is
	 * reused for every request URL afterwards.
	 */
	private String token = SPUtils.getString("token", ""), state = "",
			deptId = "";
	protected RecyclerView mRecyclerView;
	protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
	protected BaseQuickAdapter mAdapter;
	private EditText key_et, keyName_et;
	private TextView check_top_left_tv, check_top_right_tv,
			search_keyname_tv, check_top_center_tv;
	protected TextView state_tv, dept_tv, search_tv;
	protected View emptyView;
	protected ImageView ivEmpty;
	protected TextView tvEmpty;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_employee_lists;
	}

	@Override
	protected void initView() {
		SPUtils.saveString("humanBean", "1");
		// Registered here and unregistered in onDestroy, so getEventBus receives DeptEvb events
		// only while this activity exists.
		EventBus.getDefault().register(this);
		((TextView) viewHelper.getView(R.id.title_tv)).setText("人事档案查询");
		left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
		right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
		left_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setVisibility(View.VISIBLE);
		left_bar_ll.setOnClickListener(this);
		bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
		check_top_left_ll = (LinearLayout) viewHelper
				.getView(R.id.common_double_top_left_ll);
		check_top_left_ll.setOnClickListener(this);
		check_top_right_ll = (LinearLayout) viewHelper
				.getView(R.id.common_double_top_right_ll);
		check_top_right_ll.setOnClickListener(this);
		check_top_center_ll = (LinearLayout) viewHelper
				.getView(R.id.common_double_top_center_ll);
		check_top_center_ll.setOnClickListener(this);
		check_bottom_ll = (LinearLayout) viewHelper
				.getView(R.id.common_double_bottom_ll);
		check_bottom_ll.setVisibility(View.VISIBLE);
		check_top_left_tv = (TextView) viewHelper
				.getView(R.id.common_double_top_left_tv);
		check_top_center_tv = (TextView) viewHelper
				.getView(R.id.common_double_top_center_tv);
		check_top_right_tv = (TextView) viewHelper
				.getView(R.id.common_double_top_right_tv);
		check_top_left_tv.setHint("开始时间");
		check_top_right_tv.setHint("员工状态");
		check_top_center_tv.setHint("结束时间");

		keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
		keyName_et.setHint("姓名/电话/员工编号");
		search_keyname_tv = (TextView) viewHelper
				.getView(R.id.common_double_bottom_search_tv);
		search_keyname_tv.setOnClickListener(this);

		mAdapter = new EmployeeListAdapter(this);
		mRecyclerView = (RecyclerView) viewHelper
				.getView(R.id.employee_recycler);
		mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper
				.getView(R.id.employee_mSwipeRefreshLayout);
		mAdapter.openLoadAnimation();
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);

		emptyView = getLayoutInflater().inflate(R.layout.view_empty,
				mSwipeRefreshLayout, false);
		tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
		ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
		mAdapter.setEmptyView(emptyView);
		mAdapter.setLoadMoreView(new CustomLoadMoreView());
		// Asks the adapter to trigger load-more when one item from the end is reached.
		mAdapter.setAutoLoadMoreSize(1);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);

		mSwipeRefreshLayout
				.setOnRefreshListener(() -> onRefreshData());

		setRecyclerViewManager();
		mRecyclerView.setAdapter(mAdapter);

		mRecyclerView
				.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
					@Override
					public void onSimpleItemClick(BaseQuickAdapter adapter,
							final View view, int position) {
						onItemClickListener(adapter, view, position);
					}
				});
		// isRefreshEveryTime returns false here, so the first load happens once in initView
		// instead of on each onResume.
		if (!isRefreshEveryTime()) {
			onRefreshData();
		}

	}

	protected void onItemClickListener(BaseQuickAdapter adapter, View view,
			int position) {
		// The clicked row's id is passed to the detail screen together with an isFile flag of "1".
		final Employee item = (Employee) adapter.getData().get(position);
		Bundle bundle = new Bundle();
		bundle.putString("id", item.getId());
		bundle.putString("isFile", "1");
		startActivity(EmplInfoDetailActivity.class, bundle);
	}

	protected void setRecyclerViewManager() {
		UIUtils.setRecyclerViewManager(this, mRecyclerView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_bar_ll:
			finish();
			break;
		case R.id.common_double_top_left_ll:
			UIUtils.showShiftSelect(this, check_top_left_tv);
			break;
		case R.id.common_double_top_center_ll:
			UIUtils.showShiftSelect(this, check_top_center_tv);
			break;
		case R.id.common_double_top_right_ll:
			KeyboardUtils.hideKeyboard(this);
			showSelect();
			break;
		case R.id.common_double_bottom_search_tv:
			// The keyword is trimmed, and blank input clears keyName so the next query is
			// unfiltered by name or phone.
			if (!keyName_et.getText().toString().trim().equals("")) {
				keyName = keyName_et.getText().toString().trim();
			} else {
				keyName = "";
			}
			onRefreshData();
			break;
		case R.id.main_search_tv:
			searchList();
			break;
		default:
			break;
		}
	}

	/**
	 * 员工状态选择
	 */
	private void showSelect() {
		// Each DiaLogBean pairs a status code with its label; getUrl later reads the chosen code
		// from the hint of check_top_right_tv.
		List<DiaLogBean> lists = new ArrayList<DiaLogBean>();
		lists.add(new DiaLogBean("0", "正式员工"));
		lists.add(new DiaLogBean("1", "试用期员工"));
		lists.add(new DiaLogBean("4", "返聘员工"));
		lists.add(new DiaLogBean("8", "调动员工"));
		lists.add(new DiaLogBean("13", "试岗员工"));
		lists.add(new DiaLogBean("14", "临时工"));
		lists.add(new DiaLogBean("15", "借调"));
		UIUtils.showSelectDialog(this, lists, check_top_right_tv, "1");
	}

	/**
	 * 搜索员工
	 * 
	 */
	private void searchList() {
		onRefreshData();
	}

	@Override
	protected void onResponse(BaseResponse response, int id) {
		switch (id) {
		// A successful refresh replaces all rows; an empty result sets an empty list so the empty
		// view shows instead of stale rows.
		case 1:// 刷新
			if (response.getCode() == 200) {
				final List<?> lists = parseList(response.getData());
				totalPage = getTotalPage(response.getData());
				if (lists != null && lists.size() > 0) {
					// After page 1 arrives, mPage becomes 2, so the next load-more asks for page
					// 2.
					mPage++;
					mAdapter.setNewData(lists);
				} else {

					mAdapter.setNewData(new ArrayList());
				}

			} else {
				isNotTwohundred(response);
				// Code 103 closes every activity recorded by ActivityCollector and returns the
				// user to the login screen.
				if (response.getCode() == 103) {
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					UIUtils.showToast("身份过期，请重新登录");
					finish();
				}
			}
			break;
		case 2:// 加载更多
			// A successful load-more appends rows, and an empty page calls loadMoreEnd so the
			// footer stops requesting further pages.
			if (response.getCode() == 200) {
				final List<?> lists = parseList(response.getData());
				totalPage = getTotalPage(response.getData());
				if (lists != null && lists.size() > 0) {
					mAdapter.addData(lists);
					mAdapter.loadMoreComplete();
					mPage++;
				} else {
					mAdapter.loadMoreEnd();
				}
			} else {
				isNotTwohundred(response);
				// loadMoreFail is called for any non-200 code, so the footer shows a failed state
				// even before the 103 logout path runs.
				mAdapter.loadMoreFail();
				if (response.getCode() == 103) {
					UIUtils.showToast(response.getDes());
					ActivityCollector.onDestroyAll();
					startActivity(new Intent(this, LoginActivity.class));
					finish();
				}
			}
			break;
		}

	}

	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
		switch (id) {
		// Only a load-more error needs handling here; for a refresh, the spinner and load-more are
		// reset in onAfter.
		case 2:
			mAdapter.loadMoreFail();
			break;
		default:
			break;
		}
	}

	@Override
	public void noNetWork() {
		super.noNetWork();
		// Stops the pull-to-refresh spinner when there is no network, so it does not keep
		// spinning.
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	protected void onAfter(int id) {
		super.onAfter(id);
		// Each request disables the other control while it runs, and this undoes it: id 1 stops
		// the spinner and re-enables load-more, and id 2 re-enables pull-to-refresh.
		switch (id) {
		case 1:
			mSwipeRefreshLayout.setRefreshing(false);
			mAdapter.setEnableLoadMore(true);
			break;
		case 2:
			mSwipeRefreshLayout.setEnabled(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefreshData() {
		// The page is reset before getUrl runs, because getUrl embeds mPage, so a refresh always
		// asks for page 1.
		mPage = 1;
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		// Load-more is switched off while a refresh is running and is switched back on in onAfter
		// for id 1.
		mAdapter.setEnableLoadMore(false);
		mSwipeRefreshLayout.setRefreshing(true);
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	protected String getUrl() {
		starttime = check_top_left_tv.getText().toString();
		endtime = check_top_center_tv.getText().toString();
		// No selection, or the default "员工状态" hint, sends state "11"; so does the "全部" text. Any
		// other choice sends the code stored in the hint, not the visible label.
		if (check_top_right_tv.getText().equals("")
				|| check_top_right_tv.getHint().equals("员工状态")) {
			state = "11";
		} else if (check_top_right_tv.getText().equals("全部")) {
			state = "11";
		} else {
			state = check_top_right_tv.getHint().toString();
		}

		// An all-numeric keyword is sent as phone with nameOrNo empty; anything else is sent as
		// nameOrNo. For example, "12345" gives "&nameOrNo=&phone=12345".
		if (!keyName.equals("") && IDCardValidate.isNumeric(keyName)) {// 为电话号码
			return HttpManager.GETEMPLEELIST_URL + "?token=" + token + "&page="
					+ mPage + "&nameOrNo=" + "" + "&phone=" + keyName
					+ "&emplState=" + state + "&deptId=" + deptId
					+ "&startTime=" + starttime + "&endTime=" + endtime;
		} else {
			return HttpManager.GETEMPLEELIST_URL + "?token=" + token + "&page="
					+ mPage + "&nameOrNo=" + keyName + "&phone=" + ""
					+ "&emplState=" + state + "&deptId=" + deptId
					+ "&startTime=" + starttime + "&endTime=" + endtime;
		}

	}

	@Override
	public void onLoadMoreRequested() {
		// A URL rejected by checkUrl marks the load as failed, so the footer can offer a retry
		// instead of staying in its loading state.
		if (!netHelper.checkUrl(getUrl())) {
			mAdapter.loadMoreFail();
			return;
		}

		// Pull-to-refresh is disabled during a load-more, so a refresh cannot reset mPage
		// mid-request; onAfter for id 2 re-enables it.
		mSwipeRefreshLayout.setEnabled(false);
		netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
	}

	/**
	 * All query values travel in the URL built by getUrl, so no separate parameters are passed.
	 */
	protected String getParameter() {
		return null;
	}

	protected boolean isRefreshEveryTime() {
		return false;
	}

	protected List<?> parseList(String data) {
		// Parses the response data as an EmployeeBean and returns its list as the rows for the
		// adapter.
		final EmployeeBean bean = GsonTools.changeGsonToBean(data,
				EmployeeBean.class);
		return bean.getList();
	}

	protected int getTotalPage(String data) {
		// Reads the total from the response data as a WorkPlanBean and halves it with integer
		// division, so a total of 40 gives 20 and 41 also gives 20.
		final WorkPlanBean workPlanBean = GsonTools.changeGsonToBean(data,
				WorkPlanBean.class);
		return workPlanBean.getTotal() / 2;
	}

	/**
	 * Binds one Employee to the shared item_comment_list row layout, showing only the parts this
	 * list uses.
	 */
	public class EmployeeListAdapter extends
			BaseQuickAdapter<Employee, AutoBaseViewHolder> {

		private Context mContext;

		public EmployeeListAdapter(Context context) {
			super(R.layout.item_comment_list);
			this.mContext = context;
		}

		@Override
		protected void convert(AutoBaseViewHolder helper, final Employee item) {
			ImageView left_img_iv = helper.getView(R.id.item_left_img_iv);
			// In BaseQuickAdapter, setGone(id, true) makes a view visible and false makes it gone,
			// so the two bottom rows are shown and item_bottom_tv_right is hidden.
			helper.setGone(R.id.item_audit_bottom_ll, true);
			helper.setGone(R.id.item_bottom_ll_one, true);
			helper.setGone(R.id.item_bottom_tv_right, false);

			// The phone number gets three leading spaces and a 14dp size span over the whole
			// string, so it sits apart from the name and renders at a fixed size.
			String phoneStr = "   " + item.getMobilePhone();
			SpannableString sp = new SpannableString(phoneStr);
			AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(14, true);
			sp.setSpan(textSizeSpan, 0, phoneStr.length(),
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			ssb.append(sp);

			helper.setText(R.id.item_top_title_tv, item.getEmplName())
					.setText(R.id.item_top_title_tv_data, ssb)
					.setTextColor(
							R.id.item_top_title_tv_data,
							mContext.getResources().getColor(
									R.color.list_center_color))
					.setText(R.id.item_bottom_left_tv, "")
					.setText(R.id.item_bottom_right_tv, item.getCreateTime())
					.setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
					.setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))

					.setText(R.id.item_center_title_tv, "员工状态：")
					.setText(R.id.item_center_title_tv_data, item.getState())
					.setTextColor(R.id.item_center_title_tv_data, getResources().getColor(R.color.text_feedback))

					.setText(R.id.item_audit_tv_right, "部门：")
					.setText(R.id.item_audit_title_tv_right_data, item.getDepartRootPath())
					
					.setText(R.id.item_bottom_tv_lift, item.getCompanyName());

			// The photo path is loaded into the round image view, with head_img_icon passed for
			// both of the last two arguments.
			GlideUtils.getInstance().LoadContextCircleBitmap(
					mContext,
					item.getPicturePath(), 
					left_img_iv,
					R.mipmap.head_img_icon, R.mipmap.head_img_icon);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The reload runs only when a token is stored and isRefreshEveryTime returns true.
		if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
			if (isRefreshEveryTime()) {
				onRefreshData();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe()
	public void getEventBus(DeptEvb deptEvb) {
		// The label is updated only for events of type "1", and only when dept_tv has been
		// assigned. The department id is stored in the hint, as the status code is for the status
		// view.
		if (deptEvb.getType().equals("1") && dept_tv != null) {
			dept_tv.setText(deptEvb.getDeptName());
			dept_tv.setHint(deptEvb.getDeptId());
			Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
		}
	}

}
