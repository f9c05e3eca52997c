/*
 * Shows a paged, pull-to-refresh list of meeting-summary notices, filtered by a title keyword. A
 * refresh (request id 1) resets to page 1 and replaces the adapter data. Load-more (request id 2)
 * appends the next page. Both requests build their URL from token, title and mPage, so mPage must
 * advance only after a non-empty page arrives. onAfter undoes whatever each request disabled.
 * Tapping an item opens the summary detail screen with the meeting title and ids.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingSummaryListBean;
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

/**
 * 我的纪要通知
 */

public class MySummaryNoticeListActivity extends BaseActivity implements
		BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
	@BindView(R.id.left_bar_ll)
	LinearLayout left_bar_ll;
	@BindView(R.id.right_bar_ll)
	LinearLayout right_bar_ll;
	@BindView(R.id.common_double_top_ll)
	LinearLayout common_double_top_ll;

	@BindView(R.id.bar_right_tv)
	TextView bar_right_tv;
	@BindView(R.id.title_tv)
	TextView title_tv;
	@BindView(R.id.common_double_bottom_key_et)
	EditText keyName_et;
	@BindView(R.id.performance_list_recycler)
	RecyclerView mRecyclerView;
	@BindView(R.id.performance_mSwipeRefreshLayout)
	AutoSwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.common_double_bottom_search_tv)
	TextView common_double_bottom_search_tv;


	protected View emptyView;
	/**
	 * Next page to request; reset to 1 by refresh, incremented after each non-empty response, e.g.
	 * 1 → refresh fills page 1 → 2 → load-more fetches page 2 → 3.
	 */
	protected int mPage = 1;
	protected BaseQuickAdapter mAdapter;
	protected TextView tvEmpty;
	protected ImageView ivEmpty;
	/**
	 * Read once when the activity is constructed, so a token saved later is not picked up by this
	 * instance.
	 */
	private 	String token	= SPUtils.getString("token", "");

	/**
	 * Search keyword sent as the title filter; an empty string sends no filter text.
	 */
	private String title = "";
	private String text = "";
	private String value = "";

	private int totalPage;//总页数

	private List<MeetingSummaryListBean.ListBean> meetingSummary = new ArrayList<>();//我的纪要列表

	/**
	 * Each row shows the meeting title, the summary title and the receive time with fixed labels.
	 */
	public class TargetListAdapter extends BaseQuickAdapter<MeetingSummaryListBean.ListBean,
			AutoBaseViewHolder> {
		public TargetListAdapter(Context context) {
			super(R.layout.item_comment_list_luo);
			this.mContext = context;
		}
		@Override
		protected void convert(AutoBaseViewHolder helper, MeetingSummaryListBean.ListBean item) {
			helper.setText(R.id.item_top_title_tv_data, "会议标题:" + item.getTitle())
					.setText(R.id.item_center_title_tv, "会议纪要标题:")
					.setText(R.id.item_center_title_tv_data,item.getSummaryTitle())
					.setText(R.id.item_bottom_left_tv, "下达时间:")
					.setText(R.id.item_bottom_right_tv,item.getReceiveTime());
		}
	}

	@Override
	protected void initView() {
		ButterKnife.bind(this);

		title_tv.setText("我的纪要通知");

		getIntent();

		left_bar_ll.setOnClickListener(this);

		common_double_top_ll.setVisibility(View.GONE);
		keyName_et.setHint("请输入会议名称...");

		common_double_bottom_search_tv.setOnClickListener(this);


		mAdapter = new TargetListAdapter(this);
		// Replaces the view bound above with the one found through viewHelper under the same id.
		mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
		mAdapter.openLoadAnimation();
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);
		emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
		tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
		ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
		mAdapter.setEmptyView(emptyView);
		mAdapter.setLoadMoreView(new CustomLoadMoreView());
		// Preload threshold of one item from the end for triggering onLoadMoreRequested.
		mAdapter.setAutoLoadMoreSize(1);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
		mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
		setRecyclerViewManager();
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter,
										  View view, int position) {
				onItemClickListener(baseQuickAdapter, view, position);
			}
		});
		// isRefreshEveryTime returns true here, so this first load is skipped and onResume
		// performs it instead.
		if (!isRefreshEveryTime()) {
			onRefreshData();
		}
	}
	/**
	 * RecyclerView条目点击
	 */
	protected void onItemClickListener(BaseQuickAdapter baseQuickAdapter, View view, int position) {
		// The position indexes the adapter's current data, which refresh replaces and load-more
		// appends to.
		MeetingSummaryListBean.ListBean bean = (MeetingSummaryListBean.ListBean) baseQuickAdapter.getData().get(position);
		Bundle bundle = new Bundle();
		bundle.putString("meetingTitle", bean.getTitle());
		bundle.putString("meetingID", bean.getMeetingID());
		bundle.putString("summaryID", bean.getSummaryID());
		startActivity(MeetingSummaryDetialActivity.class,bundle);
	}

	/**
	 * RecyclerView样式
	 */
	protected void setRecyclerViewManager() {
		UIUtils.setRecyclerViewManager(this, mRecyclerView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_bar_ll:       //回退
				finish();
				break;
			case R.id.common_double_bottom_search_tv: //搜索

				// A blank or whitespace-only entry clears the filter; otherwise the trimmed text
				// becomes the title and the list reloads from page 1.
				if (!keyName_et.getText().toString().trim().equals("")) {
					title = keyName_et.getText().toString().trim();
				} else {
					title = "";
				}

				onRefreshData();

				break;

		}
	}

	@Override
	protected void onResponse(BaseResponse response, int id) {

		switch (id) {
			// Refresh result; an empty list clears the adapter and leaves mPage at 1.
			case 1:
				if (response.getCode() == 200) {
					response.getData();
					List<?> list = parseList(response.getData());

					meetingSummary = (List<MeetingSummaryListBean.ListBean>) list;


					if (null == list || list.size() <= 0) {
						// 清空adapter
						mAdapter.setNewData(new ArrayList<>());
					} else {
						// Incremented only when data arrived, so the next load-more asks for page
						// 2.
						mPage++;
						// 替换adapter
						mAdapter.setNewData(list);
					}
				} else {
					isNotTwohundred(response);
					// On code 103 every activity is destroyed and the login screen opened, so the
					// user must sign in again.
					if (response.getCode() == 103) {
						UIUtils.showToast(response.getDes());
						// 销毁全部Activity
						ActivityCollector.onDestroyAll();
						// 重新开启Activity
						startActivity(LoginActivity.class);
						finish();
					}
				}
				break;
			// Load-more result; an empty page ends paging, otherwise rows are appended and mPage
			// advances.
			case 2:
				if (response.getCode() == 200) {

					List<?> list = parseList(response.getData());
					// totalPage is stored but does not decide when paging ends; an empty page
					// does.
					totalPage = getTotalPage(response.getData());

					if (null == list || list.size() <= 0) {
						mAdapter.loadMoreEnd();
					} else {
						mAdapter.addData(list);
						mAdapter.loadMoreComplete();
						mPage++;
					}
				} else {
					isNotTwohundred(response);
					// Marks load-more failed for any non-200 code, including 103.
					mAdapter.loadMoreFail();
					if (response.getCode() == 103) {
						UIUtils.showToast("身份过期，请重新登录");
						// 销毁全部Activity
						ActivityCollector.onDestroyAll();
						// 重新开启Activity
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
		// Only load-more needs a failure state here; the refresh spinner is stopped in onAfter and
		// noNetWork.
		switch (id) {
			case 2:
				mAdapter.loadMoreFail();
				break;
		}

	}

	@Override
	public void noNetWork() {
		super.noNetWork();
		// Stops a spinner that onRefreshData turned on before the request could complete.
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	protected void onAfter(int id) {
		super.onAfter(id);

		switch (id) {
			case 1:
				// Re-enables the load-more that onRefreshData disabled.
				mSwipeRefreshLayout.setRefreshing(false);
				mAdapter.setEnableLoadMore(true);
				break;
			case 2:
				// Re-enables pull-to-refresh that onLoadMoreRequested disabled, so the two
				// requests do not overlap.
				mSwipeRefreshLayout.setEnabled(true);
				break;
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_summary_notice_list;
	}
	/**
	 * A null parameter is passed to every request; all query data travels in the URL.
	 */
	protected  String getParameter() {
		return null;
	}
	/**
	 * When true, every onResume reloads from page 1, including returning from the detail screen.
	 */
	protected boolean isRefreshEveryTime() {
		return true;
	}

	@Override
	public void onRefreshData() {
		mPage = 1;

		// On an invalid URL nothing is disabled and the spinner is not started, so nothing needs
		// undoing.
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		mAdapter.setEnableLoadMore(false);
		mSwipeRefreshLayout.setRefreshing(true);
		netHelper.getOrPostRequest(1, getUrl(),getParameter(), null);
	}


	protected String getUrl() {//我的会议汇总通知列表
		// Reads mPage at call time, e.g. after a refresh has set mPage to 2, a load-more URL ends
		// with page=2; the title is URL-encoded so spaces or non-ASCII text stay inside one
		// parameter.
		return HttpManager.getMyMeetingSummaryList + "?token=" + token + "&title=" + Uri.encode(title)+"&page="+mPage;
	}
	protected List<?> parseList(String obj) {
		// Parses the JSON response into MeetingSummaryListBean and returns its list.
		return GsonTools.changeGsonToBean(obj, MeetingSummaryListBean.class).getList();
	}

	@Override
	public boolean isSupportSwipeBack() {
		return false;
	}
	@Override
	public void onLoadMoreRequested() {
		// The adapter is told of the failure so its load-more footer leaves the loading state.
		if (!netHelper.checkUrl(getUrl())) {
			mAdapter.loadMoreFail();
			return;
		}
		mSwipeRefreshLayout.setEnabled(false);
		netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);

	}

	protected int getTotalPage(String obj) {
		// Integer division of the total count by 2, e.g. a total of 7 gives 3.
		return GsonTools.changeGsonToBean(obj, MeetingSummaryListBean.class).getTotalNum() / 2;
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first display as well, since initView skips its own load when this returns true.
		if (isRefreshEveryTime()) {
			onRefreshData();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);


	}
}
