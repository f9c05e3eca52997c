/*
 * Shows a paged, pull-to-refresh list of work summaries filtered by a start time, end time,
 * keyword and department, all sent in the request URL with the saved token. Requests are told
 * apart by id: 1 reloads from page 1, 2 appends the next page, and 3 marks one summary as read;
 * onResponse, onError and onAfter branch on these ids. The mPage field is shared by all list
 * requests and is read by getUrl at call time. A DeptEvb event changes the department filter, and
 * a RESULT_OK return from the detail screen both trigger a fresh reload.
 */
package com.dalvoto.manage.ui.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.WorkSummary;
import com.dalvoto.manage.model.bean.hr.WorkSummaryBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.summary.WorkSummaryDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MsgWorkSummaryCountListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
	/**
	 * Next page to request; reset to 1 by onRefreshData and incremented only after a non-empty
	 * page, so an empty or failed load retries the same page number.
	 */
	protected int mPage = 1;
	protected RecyclerView mRecyclerView;
	protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
	protected WorkSummaryListAdapter mAdapter;
	protected View emptyView;
	protected ImageView ivEmpty;
	protected TextView tvEmpty;
	private int totalPage;
	private TextView startTime_tv;
	private LinearLayout startTime_ll;
	private TextView endTime_tv;
	private LinearLayout endTime_ll;
	private EditText key_et;
	private LinearLayout left_bar_ll;
	private LinearLayout right_bar_ll;
	private TextView search_tv;
	private String startTime = "";
	private String endTime = "";
	private LinearLayout dept_ll;
	private TextView dept_tv;
	/**
	 * Empty string means no department filter; getEventBus maps the placeholder id to it.
	 */
	private String deptId = "";
	private String title = "";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_workplan_list;
	}

	@Override
	protected void initView() {	
		// Must be registered before any DeptEvb is posted so getEventBus receives it; the matching
		// unregister is in onDestroy.
		EventBus.getDefault().register(this);
		((TextView) viewHelper.getView(R.id.title_tv)).setText("总结分享");
		left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
		right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
		left_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setVisibility(View.VISIBLE);
		left_bar_ll.setOnClickListener(this);
		key_et = viewHelper.getView(R.id.main_key_et);
		key_et.setHint("搜索");
		search_tv = viewHelper.getView(R.id.main_search_tv);
		search_tv.setOnClickListener(this);
		
		startTime_tv=viewHelper.getView(R.id.plan_count_starttime_tv);
		startTime_ll=viewHelper.getView(R.id.plan_count_starttime_ll);
		startTime_ll.setOnClickListener(this);
		endTime_tv=viewHelper.getView(R.id.plan_count_endtime_tv);
		endTime_ll=viewHelper.getView(R.id.plan_count_endtime_ll);
		endTime_ll.setOnClickListener(this);
		dept_tv=viewHelper.getView(R.id.plan_count_dept_tv);
		dept_ll=viewHelper.getView(R.id.plan_count_dept_ll);
		dept_ll.setOnClickListener(this);
		// Runs before the first onRefreshData below, which reads the time filters from these two
		// views.
		UIUtils.getTimeRange(startTime_tv,endTime_tv);

		mAdapter = new WorkSummaryListAdapter();
		mRecyclerView = (RecyclerView) viewHelper.getView(R.id.work_plan_list_recycler);
		mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);
		mAdapter.openLoadAnimation();
		// Binds the footer to the RecyclerView so reaching the end calls onLoadMoreRequested.
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);
		emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
		tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
		ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
		mAdapter.setEmptyView(emptyView);
		mAdapter.setLoadMoreView(new CustomLoadMoreView());
		//设置下拉刷新颜色
		mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
		mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
		setRecyclerViewManager();
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				onItemClickListener(adapter, view, position);
			}

		});
		//是否每次进入都加载数据,来动态决定是否需要重新请求数据
		if (!isRefreshEveryTime())
			onRefreshData();
	}

	/**
	 * Returning false makes initView start the first load itself.
	 */
	protected boolean isRefreshEveryTime() {
		return false;
	}

	/**
	 * An unread item (isConsult "0") sends request 3 and flips its flag and row locally at once,
	 * without waiting for the reply, which onResponse ignores; the detail screen is then opened
	 * with request code 1001.
	 */
	protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
		Bundle bundle = new Bundle();
		WorkSummary ws = (WorkSummary) adapter.getData().get(position);
		bundle.putString("summaryId", ws.getId());
		bundle.putString("summaryType", "count");
		if(ws.getIsConsult().equals("0")){
			netHelper.getOrPostRequest(3, getUrl2(ws.getAgendaID()), getParameter(), null);
			mAdapter.getItem(position).setIsConsult("1");
			mAdapter.notifyItemChanged(position);
		}
		startActivityForResult(WorkSummaryDetailActivity.class, 1001, bundle);
	}

	/**
	 * Reads the token fresh on each call, unlike the token field used by getUrl.
	 */
	protected String getUrl2(String ID) {
		String token = SPUtils.getString("token", "");
		return HttpManager.updateConsult + "?token=" + token+"&FKID="+ID;
	}

	protected void setRecyclerViewManager() {
		UIUtils.setRecyclerViewManager(this, mRecyclerView);
	}

	/**
	 * The time and department pickers only change the filter views or deptId; the list is reloaded
	 * by search, by getEventBus or by a pull to refresh.
	 */
	@Override
	public void onClick(View view) {
		Bundle bundle = null;
		switch (view.getId()) {
			case R.id.left_bar_ll:
				this.finish();
				break;
			case R.id.main_search_tv:
				searchList();
				break;
			case R.id.plan_count_starttime_ll:
				UIUtils.showShiftSelect(this,startTime_tv);
				break;
			case R.id.plan_count_endtime_ll:
				UIUtils.showShiftSelect(this,endTime_tv);
				break;
			case R.id.plan_count_dept_ll:
				bundle = new Bundle();
				bundle.putString("role", "all");
				startActivity(SelectDeptListActivity.class, bundle);
				break;
		}
	}

	private void searchList() {
		onRefreshData();
	}

	/**
	 * For id 1 the adapter data is replaced; an empty or missing list sets an empty list so the
	 * empty view shows, and a non-empty first page moves mPage from 1 to 2. Code 103 means the
	 * session expired: every collected activity is closed and login is opened.
	 */
	@Override
	protected void onResponse(BaseResponse response, int id) {
		switch (id) {
			case 1: //刷新数据
				if (response.getCode() == 200) {
					List<WorkSummary> list = parseList(response.getData());
					totalPage = getTotalPage(response.getData());
					if (list != null && list.size() > 0) {
						mPage++;
						mAdapter.setNewData(list);
					} else {
						mAdapter.setNewData(new ArrayList<>());
					}
				} else {
					isNotTwohundred(response);
					if (response.getCode() == 103){
						UIUtils.showToast("身份过期，请重新登录");
						ActivityCollector.onDestroyAll();
						startActivity(new Intent(this, LoginActivity.class));
						finish();
					}
				}
				break;
			// Appends the page and reports completion; an empty page calls loadMoreEnd so the
			// footer shows the end of data and stops asking for more.
			case 2://加载更多数据

				if (response.getCode() == 200) {
					List<WorkSummary> list = parseList(response.getData());
					totalPage = getTotalPage(response.getData());
					if (list != null && list.size() > 0) {
						mAdapter.addData(list);
						mAdapter.loadMoreComplete();
						mPage++;
					} else {
						mAdapter.loadMoreEnd();
					}
				} else {
					isNotTwohundred(response);
					mAdapter.loadMoreFail();
					if (response.getCode() == 103){
						// Closes each collected activity one by one before opening login, with the
						// same effect as case 1.
						List<Activity> list= ActivityCollector.GetActivityList();
						for(int i=0;i<list.size();i++){
							list.get(i).finish();
						}
						startActivity(LoginActivity.class);
						UIUtils.showToast("身份过期，请重新登录");
						finish();
					}
				}
				break;
			// The read flag was already updated locally when the item was clicked.
			case 3:
				break;
		}
	}

	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
		switch (id) {
			case 2://加载更多数据
				mAdapter.loadMoreFail();
				break;
		}

	}

	@Override
	public void noNetWork() {
		super.noNetWork();
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * Undoes the locks set before each request: load-more is turned back on after a refresh, and
	 * swipe is turned back on after a load-more, so the two list requests do not run at the same
	 * time.
	 */
	@Override
	protected void onAfter(int id) {
		super.onAfter(id);
		switch (id) {
			case 1: //刷新数据
				mSwipeRefreshLayout.setRefreshing(false);
				mAdapter.setEnableLoadMore(true);
				break;
			case 2://加载更多数据
				mSwipeRefreshLayout.setEnabled(true);
				break;
		}
	}

	@Override
	public void onRefreshData() {
		mPage = 1;
		String url = getUrl();
		if (!netHelper.checkUrl(url)) return;
		mAdapter.setEnableLoadMore(false);
		mSwipeRefreshLayout.setRefreshing(true);
		netHelper.getOrPostRequest(1, url, getParameter(), null);
	}
	/**
	 * Read once, when the activity object is created, and reused for every list request.
	 */
	private String token = SPUtils.getString("token", "");
	/**
	 * Also stores the current filter text in the fields as a side effect. For example, page 2 with
	 * no department ends the query with "&page=2&startTime=…&endTime=…&title=…&deptId=".
	 */
	protected String getUrl() {
		startTime = startTime_tv.getText().toString().trim();
		endTime = endTime_tv.getText().toString().trim();
		title = key_et.getText().toString().trim();
		return HttpManager.WORKSUMCOUNTLIST_URL + "?token=" + token + "&page=" + mPage + "&startTime=" + startTime+"&endTime="+endTime+"&title="+title+"&deptId="+deptId;
	}

	/**
	 * No request body; every filter travels in the query string built by getUrl.
	 */
	protected String getParameter() {
		return null;
	}

	@Override
	public void onLoadMoreRequested() {
		String url = getUrl();
		// Marks the footer as failed so the user can retry instead of leaving it stuck loading.
		if (!netHelper.checkUrl(url)) {
			mAdapter.loadMoreFail();
			return;
		}
		//不可刷新数据
		mSwipeRefreshLayout.setEnabled(false);
		netHelper.getOrPostRequest(2, url, getParameter(), null);
	}

	/**
	 * Parses the response data into a WorkSummaryBean and returns its summary list, which may be
	 * null; callers check for this.
	 */
	protected List<WorkSummary> parseList(String result) {
		WorkSummaryBean wsb = GsonTools.changeGsonToBean(result, WorkSummaryBean.class);
		return wsb.getSumlist();
	}
	/**
	 * Integer division of the reported total, e.g. a total of 7 gives 3; the result is only stored
	 * in totalPage.
	 */
	protected int getTotalPage(String result) {
		WorkSummaryBean wsb = GsonTools.changeGsonToBean(result, WorkSummaryBean.class);
		return wsb.getTotal() / 2;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1001 && resultCode == RESULT_OK) {
			onRefreshData();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void getEventBus(DeptEvb deptEvb){
		if(deptEvb.getType().equals("1")){
			dept_tv.setText(deptEvb.getDeptName());
			if(deptEvb.getDeptId().equals("部门")){
				deptId="";
			}else {
				deptId=deptEvb.getDeptId();
			}
			onRefreshData();
		}
	}
	/**
	 * Inner class, so convert can use the activity's getResources.
	 */
	public class WorkSummaryListAdapter extends BaseQuickAdapter<WorkSummary, AutoBaseViewHolder> {

		public WorkSummaryListAdapter() {
			super(R.layout.item_workplan_list);
		}

		@Override
		protected void convert(AutoBaseViewHolder helper, WorkSummary item) {
			helper.setGone(R.id.right_iv, false);
			helper.setText(R.id.item_work_list_title_tv, item.getTitle()).setText
					(R.id.item_work_title_tv, "标题:")
					.setText(R.id.item_work_list_name_tv, item.getEmplName())
					.setTextColor(R.id.item_work_list_name_tv, getResources().getColor(R.color
							.list_bottom))
					.setText(R.id.item_work_list_crearetime_tv, item.getCreateTime())
					.setTextColor(R.id.item_work_list_crearetime_tv, getResources().getColor(R.color
							.list_bottom))
					.setText(R.id.item_work_list_zan_tv, item.getLikeCount());
				helper.setGone(R.id.item_work_list_state_ll, false);
			helper.setGone(R.id.item_work_list_zan_tv, false);

			if(item.getIsConsult().equals("0")){
				helper.setGone(R.id.issee,true);
			}else {
				helper.setGone(R.id.issee,false);
			}

			if (item.getLikeCount().equals("0")) {
				helper.setImageResource(R.id.item_work_list_zan_iv, R.mipmap.zan_pre_icon);
			} else {
				helper.setImageResource(R.id.item_work_list_zan_iv, R.mipmap.zan_after_icon);
			}
		}
	}

}
