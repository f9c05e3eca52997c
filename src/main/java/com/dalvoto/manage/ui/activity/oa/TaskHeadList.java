/*
 * Displays a paged list of tasks that can be filtered by start time, end time, task state and
 * title keyword. Each request carries its filters and page number in a query string that getUrl
 * rebuilds from the filter views every time it is called. Request id 1 is a refresh: it resets to
 * page 1 and replaces the list. Request id 2 is a load-more: it appends the next page. onResponse,
 * onError and onAfter branch on that id to update the adapter and to restore the refresh and
 * load-more controls that were switched off before the request. Because isRefreshEveryTime returns
 * true, the first load and every reload happen in onResume.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.TaskMaster;
import com.dalvoto.manage.model.bean.OA.TaskMasterBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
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

public class TaskHeadList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
	/**
	 * Holds the next page to request. A refresh sets it to 1, and each non-empty response moves it
	 * up by one, so after page 1 loads the next load-more asks for page 2.
	 */
	protected int mPage = 1;
	protected BaseQuickAdapter mAdapter;
	protected RecyclerView mRecyclerView;
	protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
	private TextView title_tv, right_tv;
	private LinearLayout left_bar_ll, right_bar_ll, item_two_ll;
	private LinearLayout check_top_left_ll, check_top_center_ll, check_top_right_ll, check_bottom_ll, bottom_bar_ll;
	private TextView check_top_left_tv, check_top_center_tv, check_top_right_tv, search_keyname_tv;
	private EditText keyName_et;


	private String starttime = "";
	private String endtime = "";
	/**
	 * Task-state filter sent as mtState. Starts empty and keeps its last value until getUrl reads
	 * a different hint from the state view.
	 */
	private String state = "";
	private String keyName = "";

	/**
	 * Set from each load-more response as the server total divided by 2.
	 */
	private int totalPage;//所有页数


	protected View emptyView;
	protected TextView tvEmpty;
	protected ImageView ivEmpty;

	@Override
	protected void initView() {
		title_tv = (TextView) viewHelper.getView(R.id.title_tv);
		title_tv.setText("我负责的任务");
		left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
		right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
		left_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setVisibility(View.VISIBLE);
		right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
		right_tv.setVisibility(View.VISIBLE);
		right_tv.setText("");
		right_bar_ll.setOnClickListener(this);
		left_bar_ll.setOnClickListener(this);
		bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
		check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
		check_top_left_ll.setOnClickListener(this);
		check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
		check_top_right_ll.setOnClickListener(this);
		check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
		check_top_center_ll.setOnClickListener(this);
		check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
		check_bottom_ll.setVisibility(View.VISIBLE);
		check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
		check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
		check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
		check_top_left_tv.setHint("开始时间");
		check_top_right_tv.setHint("任务状态");
		check_top_center_tv.setHint("结束时间");
		keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
		search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
		search_keyname_tv.setOnClickListener(this);
		keyName_et.setHint("任务标题");
		// The adapter is built before the RecyclerView is looked up because setOnLoadMoreListener
		// on the next lines needs both.
		mAdapter = new TargetListAdapter();
		mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
		mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
		mAdapter.openLoadAnimation();
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
		emptyView = view;
		tvEmpty = (TextView) UIUtils.getView(view, R.id.tvEmpty);
		ivEmpty = (ImageView) UIUtils.getView(view, R.id.ivEmpty);
		mAdapter.setEmptyView(view);
		CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
		mAdapter.setLoadMoreView(customLoadMoreView);
		// Load-more starts when the list is scrolled to within one item of its end.
		mAdapter.setAutoLoadMoreSize(1);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
		mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

		//设置mRecyclerViewhe和Adapter
		setRecyclerViewManager();
		mRecyclerView.setAdapter(mAdapter);
		//点击事件
		mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				onItemClickListener(adapter, view, position);
			}
		});

		// When the list refreshes on every resume, onResume already makes the first request, so
		// loading here as well would send it twice.
		if (!isRefreshEveryTime()) {
			onRefreshData();
		}
	}

	/**
	 * 点击事件
	 *
	 * @param adapter
	 * @param view
	 * @param position
	 */
	protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
		//跳转详情
		Bundle bundle = new Bundle();
		// The position indexes the adapter's data, which holds only TaskMaster items. Type "1" is
		// passed on to the detail screen along with the task id.
		bundle.putString("id", ((TaskMaster) adapter.getData().get(position)).getID());
		bundle.putString("type", "1");
		startActivity(TaskDetialActivityOA.class, bundle);
	}

	protected void setRecyclerViewManager() {
		UIUtils.setRecyclerViewManager(this, mRecyclerView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.common_double_bottom_search_tv:
				// A blank or whitespace-only keyword clears the title filter, and either way the
				// list reloads from page 1.
				if (!keyName_et.getText().toString().trim().equals("")) {
					keyName = keyName_et.getText().toString().trim();
				} else {
					keyName = "";
				}
				onRefreshData();
				break;
			case R.id.common_double_top_center_ll:
				UIUtils.showShiftSelect(this, check_top_center_tv);
				break;
			case R.id.common_double_top_left_ll:
				UIUtils.showShiftSelect(this, check_top_left_tv);
				break;
			case R.id.common_double_top_right_ll:
				// The status options come from getDiaLog, and the chosen option is shown in the
				// state view, which getUrl reads.
				UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv, "1");
				break;
			case R.id.left_bar_ll://返回
				finish();
				break;
		}
	}

	//数据
	private List<DiaLogBean> getDiaLog() {
		List<DiaLogBean> dataList = new ArrayList<DiaLogBean>();
		String[] arry = {"未开始", "进行中", "已完成", "已终止"};
		for (int i = 0; i < 4; i++) {
			DiaLogBean bean = new DiaLogBean();
			if (i == 5) {
				bean.setKey("");
			} else {
				bean.setKey(i + "");
			}
			bean.setValue(arry[i]);
			dataList.add(bean);
		}
		return dataList;
	}

	/**
	 * Handles successful responses. id 1 is a refresh and id 2 is a load-more, matching the ids
	 * passed to getOrPostRequest.
	 */
	@Override
	protected void onResponse(BaseResponse response, int id) {
		switch (id) {
			case 1:
				if (response.getCode() == 200) {
					//解析数据
					List<?> list = parseList(response.getData());
					if (list != null && list.size() > 0) {
						// The page counter moves only when data arrived, so an empty first page
						// leaves mPage at 1.
						mPage++;
						mAdapter.setNewData(list);
					} else {
						mAdapter.setNewData(new ArrayList<>());//会重置之前添加的所有数据
					}
				} else {
					isNotTwohundred(response);
					// Code 103 clears every open activity and returns to the login screen.
					if (response.getCode() == 103) {
						UIUtils.showToast(response.getDes());
						ActivityCollector.onDestroyAll();
						startActivity(LoginActivity.class);
						finish();
					}
				}
				break;
			case 2:
				if (response.getCode() == 200) {
					//解析数据
					List<?> list = parseList(response.getData());
					// The total is parsed from the same response body as the list.
					totalPage = getTotalPage(response.getData());
					if (list != null && list.size() > 0) {
						mAdapter.addData(list);//添加到原有数据中
						mAdapter.loadMoreComplete();//结束本次加载更多
						mPage++;
					} else {
						// An empty page marks the end of the list, and mPage is left unchanged.
						mAdapter.loadMoreEnd();//没有更多数据
					}
				} else {
					isNotTwohundred(response);
					// Marks this load-more as failed before the possible logout below.
					mAdapter.loadMoreFail();
					if (response.getCode() == 103) {
						UIUtils.showToast("身份过期，请重新登录");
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
		// A failed load-more is ended here so the footer stops loading. The swipe layout is turned
		// back on in onAfter.
		if (id == 2) {
			mAdapter.loadMoreComplete();//加载失败
		}
	}

	/**
	 * 无网络
	 */
	@Override
	public void noNetWork() {
		super.noNetWork();
		// Without a network the request is never sent, so the refresh spinner started in
		// onRefreshData has to be stopped here.
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	protected void onAfter(int id) {
		super.onAfter(id);
		switch (id) {
			case 1:
				// Undoes the two steps onRefreshData took before sending: the spinner stops and
				// load-more is allowed again.
				mSwipeRefreshLayout.setRefreshing(false);
				mAdapter.setEnableLoadMore(true);
				break;
			case 2:
				// Turns pull-to-refresh back on after onLoadMoreRequested turned it off.
				mSwipeRefreshLayout.setEnabled(true);
				break;
		}
	}

	@Override
	public void onRefreshData() {
		// The page is reset before getUrl runs, so both the URL check and the request ask for page
		// 1.
		mPage = 1;
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		// Load-more stays off while a refresh is running, so pages cannot be appended to a list
		// that is about to be replaced. onAfter turns it back on.
		mAdapter.setEnableLoadMore(false);
		mSwipeRefreshLayout.setRefreshing(true);
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	protected String getUrl() {
		// Runs on every call and reads the current text of the time views, so a date picked after
		// the last search takes effect on the next request.
		String token = SPUtils.getString("token", "");
		starttime = check_top_left_tv.getText().toString();
		endtime = check_top_center_tv.getText().toString();
		// The state view's hint stands in for its value. Only a hint other than the default "任务状态"
		// replaces state.
		if (!check_top_right_tv.getHint().toString().equals("任务状态")) {
			state = check_top_right_tv.getHint().toString();
		}
		// All filters go in the query string, which is why getParameter returns null. The trailing
		// state=1 is sent with every request.
		return HttpManager.GET_Task_List + "?token=" + token +
				"&startTime=" + starttime +
				"&page=" + mPage +
				"&endTime=" + endtime +
				"&title=" + keyName +
				"&mtState=" + state +
				"&state=" + "1";
	}

	protected String getParameter() {
		return null;
	}

	protected List<?> parseList(String data) {
		// The server response is parsed as a TaskMasterBean, and only its list of items is kept.
		List list = GsonTools.changeGsonToBean(data, TaskMasterBean.class).getList();
		return list;
	}

	protected int getTotalPage(String data) {
		// Integer division: a total of 7 gives 3.
		return GsonTools.changeGsonToBean(data, TaskMasterBean.class).getTotal() / 2;
	}

	@Override
	public boolean isSupportSwipeBack() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_task_list;
	}

	/**
	 * 是否每次返回都刷新数据
	 * 默认每次回来都刷新当前列表
	 *
	 * @return
	 */
	protected boolean isRefreshEveryTime() {
		// True means the list is reloaded from page 1 each time the screen comes back into view,
		// and initView skips its own load.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isRefreshEveryTime()) {
			onRefreshData();
		}
	}

	@Override
	public void onLoadMoreRequested() {
		// If the URL check fails, the load-more is marked failed so the footer does not keep
		// spinning.
		if (!netHelper.checkUrl(getUrl())) {
			mAdapter.loadMoreFail();
			return;
		}
		mSwipeRefreshLayout.setEnabled(false);//防止下拉刷新
		// getUrl uses the current mPage, which the last successful response already moved to the
		// next page.
		netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
	}

	/***
	 * TargetListAdapter
	 */
	public class TargetListAdapter extends BaseQuickAdapter<TaskMaster, AutoBaseViewHolder> {
		public TargetListAdapter() {
			super(R.layout.item_comment_list_mult_five);
		}

		@Override
		protected void convert(AutoBaseViewHolder helper, TaskMaster item) {
			// Hides the second row of the shared item layout. The task-state text is colored by
			// UIUtils.getStateColor from the task's mtState.
			helper.setGone(R.id.item_two_ll, false);
			helper.setTextColor(R.id.item_three_left_tv_data, UIUtils.getStateColor(TaskHeadList.this, item.getMtState()));
			helper.setText(R.id.item_bottom_left_tv, item.getHeadUserName() + "  ")
					.setText(R.id.item_bottom_right_tv, item.getCreateTime())
					.setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
					.setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
					.setText(R.id.item_one_tv_data, "标题: " + item.getMtTitle())
					.setText(R.id.item_three_top_tv_data, "任务周期: " + item.getMtStartTime() + " ~ " + item.getMtEndTime())
					.setText(R.id.item_three_left_tv, "任务状态: ")
					.setText(R.id.item_three_left_tv_data, item.getTaskState())
					.setText(R.id.item_three_right_tv, "发布状态: ")
					.setText(R.id.item_three_right_tv_data, item.getTaskPublishState());
		}
	}
}
