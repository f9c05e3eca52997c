/*
 * Shows a pull-to-refresh, paged list of work plans and their feedback state for one employee and
 * date range, all taken from the launching intent. A refresh (request id 1) resets the page
 * counter to 1 and replaces the list. A load-more (request id 2) appends the next page. The base
 * activity routes each reply to onResponse and then onAfter by that id. The shared mPage counter
 * goes up by one after each non-empty page, so getUrl always asks for the page after the last one
 * loaded.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

import android.content.Intent;
import android.os.Bundle;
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
import com.dalvoto.manage.model.bean.hr.Bigdata.WorkPlanBeanList;
import com.dalvoto.manage.model.bean.hr.WorkPlan;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.plan.WorkPlanDetailActivity;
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

/**
 * Serves as the adapter's load-more listener and as the click handler for the back bar.
 */
public class BigDataWorkPlanList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
		View.OnClickListener {
	protected BaseQuickAdapter mAdapter;
	protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
	protected RecyclerView mRecyclerView;
	protected TextView tvEmpty;
	protected ImageView ivEmpty;
	protected View emptyView;
	/**
	 * The 1-based page number the next request asks for; it is read by getUrl when a request is
	 * built.
	 */
	protected int mPage = 1;
	private EditText key_et;
	private TextView search_tv;
	private TextView dept_tv, startTime_tv, endTime_tv;
	private LinearLayout dept_ll, startTime_ll, endTime_ll;
	private LinearLayout left_bar_ll;
	private LinearLayout right_bar_ll;
	/**
	 * The three filters below come from intent extras and are placed into every request URL.
	 */
	private String EmplID = "";
	private String startTime = "";
	private String endTime = "";
	private String title = "";
	private String deptId = "";
	/**
	 * Read once, when the activity object is created, so a token saved later is not picked up by
	 * this instance.
	 */
	private String token = SPUtils.getString("token","");
	private int totalPage;
	private LinearLayout title_radio_bg_ll;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bigdata_leave_list;
	}

	@Override
	protected void initView() {
		// Registered here and unregistered in onDestroy, so DeptEvb events reach this screen only
		// while it is alive.
		EventBus.getDefault().register(this);
		TextView title = (TextView) viewHelper.getView(R.id.title_tv);
		title.setText("工作计划/反馈");
		left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
		right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
		left_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setVisibility(View.VISIBLE);
		left_bar_ll.setOnClickListener(this);
		title_radio_bg_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
		Intent intent = getIntent();
		// Assumes the launching intent carries extras; the end date is read from the key
		// "EndTime", with a capital E, unlike "startTime".
		EmplID = intent.getExtras().getString("EmplID");
		startTime = intent.getExtras().getString("startTime");
		endTime = intent.getExtras().getString("EndTime");
		mAdapter = new WorkListAdapter();
		mRecyclerView = (RecyclerView) viewHelper.getView(R.id.work_plan_count_list_recycler);
		mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.work_plan_mSwipeRefreshLayout);
		mAdapter.openLoadAnimation();
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);
		emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
		tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
		ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
		mAdapter.setEmptyView(emptyView);
		mAdapter.setLoadMoreView(new CustomLoadMoreView());
		mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
		// Pulling down reloads from page 1 through onRefreshData.
		mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
		setRecyclerViewManager();
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				BigDataWorkPlanList.this.onItemClickListener(adapter, view, position);
			}
		});

		// when refreshing every time, onResume does the loading
		if (!isRefreshEveryTime()) {
			onRefreshData();
		}
	}

	protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
		Bundle bundle = new Bundle();
		// The position indexes the adapter's current data, which holds the WorkPlan items set or
		// appended in onResponse.
		WorkPlan plan = (WorkPlan) adapter.getData().get(position);
		bundle.putString("workId", plan.getId());
		bundle.putString("flags", "plan");
		if (plan != null) {
			Log.e("workdetail", plan.getCreateTime());
		}
		startActivity(WorkPlanDetailActivity.class, bundle);
	}

	protected void setRecyclerViewManager() {
		UIUtils.setRecyclerViewManager(this,mRecyclerView);
	}

	public class WorkListAdapter extends BaseQuickAdapter<WorkPlan, AutoBaseViewHolder> {
		public WorkListAdapter() {
			super(R.layout.item_workplan_list);
		}

		@Override
		protected void convert(AutoBaseViewHolder helper, WorkPlan item) {
			// In this adapter's setGone, false hides the view and true shows it; so the right
			// arrow is hidden and the plan-type row is shown.
			helper.setGone(R.id.right_iv, false);
			helper.setText(R.id.item_work_title_tv, "计划事项:")
					.setText(R.id.item_work_list_title_tv, item.getTitle())
					.setText(R.id.item_work_list_state_tv, item.getIsBack())
					.setText(R.id.item_work_list_name_tv, item.getEmplName())
					.setText(R.id.item_work_list_crearetime_tv, item.getCreateTime())
					.setTextColor(R.id.item_work_list_name_tv, getResources().getColor(R.color.list_bottom))
					.setTextColor(R.id.item_work_list_crearetime_tv, getResources().getColor(R.color.list_bottom))
					.setText(R.id.item_work_list_zan_tv, item.getLikeCount())
					.setGone(R.id.item_work_plan_state_ll, true)
					.setText(R.id.item_work_plan_state_tv, item.getPlanType());
			// The feedback label is blue when it reads "已反馈" and uses the feedback colour
			// otherwise; a null state value would throw here.
			if (item.getIsBack().equals("已反馈")) {
				helper.setTextColor(R.id.item_work_list_state_tv, getResources().getColor(R.color.blue_main_color));
			} else {
				helper.setTextColor(R.id.item_work_list_state_tv, getResources().getColor(R.color.text_feedback));
			}
			// A like count of exactly "0" hides the number and shows the pre-like icon; any other
			// string shows the count and the liked icon.
			if (item.getLikeCount().equals("0")) {
				helper.setGone(R.id.item_work_list_zan_tv, false);
			} else {
				helper.setGone(R.id.item_work_list_zan_tv, true);
			}
			if (item.getLikeCount().equals("0")) {
				helper.setImageResource(R.id.item_work_list_zan_iv, R.mipmap.zan_pre_icon);
			} else {
				helper.setImageResource(R.id.item_work_list_zan_iv, R.mipmap.zan_after_icon);
			}
		}
	}

	private void searchList() {
		onRefreshData();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_bar_ll) {
			finish();
		}
	}

	@Override
	protected void onResponse(BaseResponse response, int id) {
		//刷新
		if (id == 1) {
			if (response.getCode() == 200) {
				List<?> lis = null;
				lis = parseList(response.getData());
				totalPage = getTotalPage(response.getData());
				if (lis != null && lis.size() > 0) {
					// After page 1 loads, mPage becomes 2, so the first load-more asks for page 2.
					mPage++;
					mAdapter.setNewData(lis);
				} else {
					mAdapter.setNewData(new ArrayList());
				}
			} else {
				isNotTwohundred(response);
				// Code 103 means the login has expired: the user is sent to the login screen and
				// this screen closes.
				if (response.getCode() == 103) {
					startActivity(LoginActivity.class);
					UIUtils.showToast("身份过期，请重新登录");
					finish();
				}
			}
			//加载
		} else if (id == 2) {
			if (response.getCode() == 200) {
				List<?> lis = null;
				lis = parseList(response.getData());
				totalPage = getTotalPage(response.getData());
				if (lis != null && lis.size() > 0) {
					// Non-empty pages are appended; an empty page calls loadMoreEnd, which stops
					// further load-more requests.
					mAdapter.addData(lis);
					mAdapter.loadMoreComplete();
					mPage++;
				} else {
					mAdapter.loadMoreEnd();
				}
			} else {
				isNotTwohundred(response);
				if (response.getCode() == 103) {
					UIUtils.showToast("身份过期，请重新登录");
					// On a load-more expiry, every activity tracked by ActivityCollector is closed
					// before the login screen opens.
					ActivityCollector.onDestroyAll();
					startActivity(LoginActivity.class);
					finish();
				}
			}
		}
	}

	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
		if (id == 2) {
			// Marking load-more as failed lets the adapter offer a retry instead of waiting
			// forever.
			mAdapter.loadMoreFail();
		}
	}

	@Override
	public void noNetWork() {
		super.noNetWork();
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	protected void onAfter(int id) {
		super.onAfter(id);
		// Refresh turns off load-more and load-more turns off the swipe gesture, so each is turned
		// back on here when its request ends, succeeded or not.
		if (id == 1) {//刷新
			mSwipeRefreshLayout.setRefreshing(false);
			mAdapter.setEnableLoadMore(true);
		} else if (id == 2) {//加载
			mSwipeRefreshLayout.setEnabled(true);
		}
	}

	protected boolean isRefreshEveryTime() {
		return false;
	}


	@Override
	public void onRefreshData() {
		// The page is reset before getUrl runs, so a refresh always requests page 1.
		mPage = 1;
		final String url = getUrl();
		// A URL that netHelper rejects ends the refresh before the spinner starts.
		if (!netHelper.checkUrl(url)) {
			return;
		}
		mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
		mSwipeRefreshLayout.setRefreshing(true);
		netHelper.getOrPostRequest(1, url, getParameter(), null);
	}

	protected String getUrl() {
		// Query values are joined as they are, without encoding, so empty filters appear as empty
		// parameters.
		String url = HttpManager.getBigDataWorkPlanFeedBackList + "?token=" + token + "&page=" + mPage + "&startTime=" + startTime + "&endTime="
				+ endTime + "&emplId=" + EmplID;
		return url;
	}

	protected String getParameter() {
		return null;
	}

	@Override
	public void onLoadMoreRequested() {
		final String url = getUrl();
		if (!netHelper.checkUrl(url)) {
			// Failing the load-more keeps the adapter from staying stuck in its loading state.
			mAdapter.loadMoreFail();
			return;
		}
		// Turning off the swipe prevents a refresh from starting while the next page is loading.
		mSwipeRefreshLayout.setEnabled(false);
		netHelper.getOrPostRequest(2, url, getParameter(), null);
	}

	protected List<?> parseList(String data) {
		WorkPlanBeanList baseBeanList = GsonTools.changeGsonToBean(data, WorkPlanBeanList.class);
		// Parses the data string into WorkPlanBeanList and returns its list.
		return baseBeanList.getlist();
	}

	protected int getTotalPage(String data) {
		WorkPlanBeanList baseBeanList = GsonTools.changeGsonToBean(data, WorkPlanBeanList.class);
		// Integer division: a total of 5 gives 2.
		return baseBeanList.getTotal() / 2;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returns false in this class, so loading happens once in initView; a subclass returning
		// true reloads every time the screen resumes.
		if (isRefreshEveryTime()) {
			onRefreshData();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void getEventBus(DeptEvb deptEvb) {
		// Only type "2" events apply: the department label, when present, is updated, the
		// department id is stored, and the list reloads from page 1.
		if (deptEvb.getType().equals("2")) {
			if (dept_tv != null) {
				dept_tv.setText(deptEvb.getDeptName());
			}
			deptId = deptEvb.getDeptId();
			onRefreshData();
		}
	}
}
