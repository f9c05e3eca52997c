/*
 * Shows a paged, searchable list of mentor-apprentice evaluation records and opens a record's
 * detail screen when one is tapped. initView wires the header, the date and keyword filters, the
 * adapter and pull-to-refresh, then loads page one. onRefreshData and onLoadMoreRequested build a
 * request URL from the token, the filters and mPage, and send it with request id 1 (refresh) or 2
 * (next page). Results arrive in the overridden onResponse, onError, noNetWork and onAfter, which
 * replace or append adapter data and switch refresh and load-more on and off so that a refresh and
 * a page load never mix their results. An OK result from the screens started for request 1001
 * reloads page one.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.edit.PlanConfigApplyAddEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDTListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.details.MasterDtApplyDetail;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StudentEvaluationList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

	protected BaseQuickAdapter mAdapter;

	protected RecyclerView mRecyclerView;
	protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
	/**
	 * Page number the next request will ask for; a refresh resets it to 1 and each non-empty
	 * response advances it, so after the first page loads, load-more asks for page 2.
	 */
	protected int mPage = 1;

	protected View emptyView;
	protected ImageView ivEmpty;
	protected TextView tvEmpty;

	private TextView title_tv;

	private LinearLayout left_bar_ll;
	protected ImageView button_menu;
	private EditText keyName_et;
	private int totalPage = 0;
	/**
	 * Set when a refresh starts while pull-to-refresh is disabled, which only happens while a page
	 * load is in flight; the late page response is then ignored and onAfter(2) clears the flag.
	 */
	private boolean dropLoadMore;
	private LinearLayout bottom_bar_ll;

	private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
	private TextView check_top_left_tv, check_top_right_tv;

	/**
	 * starttime and endtime are re-read from the date labels on every getUrl call, while keyName
	 * changes only when the search button is pressed, so typing alone does not change later
	 * requests.
	 */
	private String starttime = "", endtime = "", keyName = "";

	/**
	 * Holds the first-page list from the last refresh; the same list object is handed to the
	 * adapter.
	 */
	private List<MasterDtBean> getSendOrderListBeans;

	private TextView right_tv;
	private PopMenuMoreUtil popupMenuWindow;
	private TextView search_keyname_tv;
	private LinearLayout right_bar_ll;
	public class TopLinearSmoothScroller extends LinearSmoothScroller {
		public TopLinearSmoothScroller(Context context) {
			super(context);
		}

		@Override
		public int getVerticalSnapPreference() {
			// Scrolls the target item until its top edge lines up with the top of the list, rather
			// than stopping as soon as the item becomes visible.
			return LinearSmoothScroller.SNAP_TO_START;
		}
		//可以通过修改 LinearSmoothScroller.SNAP_TO_START 为 LinearSmoothScroller.SNAP_TO_END 来自定义item停留位置
	}
	/**
	 * Binds the header and filter views, sets up the adapter with its empty view, load-more footer
	 * and item clicks, and ends with the first fetch because isRefreshEveryTime returns false
	 * here.
	 */
	@Override
	protected void initView() {
		title_tv = (TextView) viewHelper.getView(R.id.title_tv);
		title_tv.setText("学员考评管理");

		left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);

		left_bar_ll.setOnClickListener(this);

		bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

		check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
		check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);

		check_top_left_ll.setOnClickListener(this);
		check_top_right_ll.setOnClickListener(this);
		check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
		check_bottom_ll.setVisibility(View.VISIBLE);
		check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
		check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);

		check_top_left_tv.setHint("开始时间");
		check_top_right_tv.setHint("结束时间");
		keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
		search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
		search_keyname_tv.setOnClickListener(this);
		keyName_et.setHint("员工姓名/员工编号/部门名称/序列号");

		mAdapter = new TargetListAdapter();
		mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);

		mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
		mAdapter.openLoadAnimation();
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);

		emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
		tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
		ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
		mAdapter.setEmptyView(emptyView);
		mAdapter.setLoadMoreView(new CustomLoadMoreView());
		// Starts load-more when the last item is bound, so the next page is requested only at the
		// very end of the list.
		mAdapter.setAutoLoadMoreSize(1);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
		mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
		setRecyclerViewManager();
		mRecyclerView.setAdapter(mAdapter);

		mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {
				StudentEvaluationList.this.onItemClickListener(adapter, view, position);
			}
		});

		if (!isRefreshEveryTime()){
			onRefreshData();
		}
	}
	
	/**
	 * Reads the record at the clicked adapter position and passes it on; the local bundle here is
	 * never filled or used.
	 */
	protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
		Bundle bundle = new Bundle();
		MasterDtBean wf_WaitApproval = (MasterDtBean) adapter.getData().get(position);
		
		startApplyDetailActivity(wf_WaitApproval);
	}

	/**
	 * Passes the record's apply state, form id and workflow instance id under fixed keys with type
	 * "8", and uses request code 1001 so that an OK result reloads the list.
	 */
	private void startApplyDetailActivity(MasterDtBean wf_WaitApproval) {
		Bundle bundle = new Bundle();
		bundle.putString("type","8");
		bundle.putString("ApplyState", wf_WaitApproval.getApplyState());//狀態，
		bundle.putString("id", wf_WaitApproval.getApplyFormID());
		bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
		startActivityForResult(MasterDtApplyDetail.class, 1001, bundle);
	}

	protected void setRecyclerViewManager() {
		UIUtils.setRecyclerViewManager(this, mRecyclerView);
	}

	@Override
	public void onClick(View v) {
		// The search case applies the keyword and reloads, the two date cases open a picker that
		// writes into the date labels, and the back bar closes the screen.
		switch (v.getId()) {
			case R.id.common_double_bottom_search_tv://搜索

				// An empty or whitespace-only entry clears the filter, so the URL then carries an
				// empty searchText.
				if (!keyName_et.getText().toString().trim().equals("")) {
					keyName = keyName_et.getText().toString().trim();
				} else {
					keyName = "";
				}

				onRefreshData();
				// Installs a fresh layout manager whose smooth scroll starts the custom scroller
				// after the default one; starting it replaces the running scroller, so position 0
				// is brought to the top edge.
				StudentEvaluationList.TopLinearSmoothScroller scroller = new StudentEvaluationList.TopLinearSmoothScroller(mRecyclerView.getContext());
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StudentEvaluationList.this.getActivity()) {
					@Override
					public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
						super.smoothScrollToPosition(recyclerView, state, position);
						scroller.setTargetPosition(position);
						startSmoothScroll(scroller);
					}
				};
				mRecyclerView.setLayoutManager(linearLayoutManager);
				mRecyclerView.smoothScrollToPosition(0);
				break;
			case R.id.common_double_top_left_ll://选择开始时间
				//气泡
				UIUtils.showShiftSelect(this, check_top_left_tv);
				break;
			case R.id.common_double_top_right_ll://选择结束时间
				UIUtils.showShiftSelect(this, check_top_right_tv);
				break;
			case R.id.left_bar_ll:
				finish();
				break;
			case R.id.right_bar_ll://跳转到添加
				startActivityForResult(new Intent(StudentEvaluationList.this, PlanConfigApplyAddEdit.class), requestCode);
				break;
			default:
				break;
		}
	}

	/**
	 * The same value 1001 is used for the detail screen and the add screen, so a result from
	 * either refreshes the list.
	 */
	private static final int requestCode = 1001;

	/**
	 * Builds six status choices from names[1] to names[6]; "全部" gets an empty key, meaning no
	 * filter, and each other entry uses its array index as key, so "驳回" at index 3 gets key "3".
	 */
	private List<DiaLogBean> getDiaLog(){
		List<DiaLogBean> list=new ArrayList<>();
		String [] names={"","全部","已下达","驳回","反馈提交","评分提交","审核不通过"};
		for (int i=1;i<7;i++){
			DiaLogBean diaLogBean=new DiaLogBean();
			if (i==1){
				diaLogBean.setKey("");

			}else {
				diaLogBean.setKey(""+i);
			}
			diaLogBean.setValue(names[i]);
			list.add(diaLogBean);
		}
		return list;
	}

	@Override
	protected void onResponse(BaseResponse response, int id) {
		switch (id) {
			// A refresh response replaces all rows. A non-empty page advances mPage and scrolls
			// back to the top; a null or empty page shows the empty view through an empty list.
			case 1:
				if (response.getCode() == 200) {
					List<?> list = parseList(response.getData());
					getSendOrderListBeans = (List<MasterDtBean>) list;
					if (list != null && list.size() > 0) {
						mPage++;
						mAdapter.setNewData(getSendOrderListBeans);
						StudentEvaluationList.TopLinearSmoothScroller scroller = new StudentEvaluationList.TopLinearSmoothScroller(mRecyclerView.getContext());
						LinearLayoutManager linearLayoutManager = new LinearLayoutManager(StudentEvaluationList.this.getActivity()) {
							@Override
							public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
								super.smoothScrollToPosition(recyclerView, state, position);
								scroller.setTargetPosition(position);
								startSmoothScroll(scroller);
							}
						};
						mRecyclerView.setLayoutManager(linearLayoutManager);
						mRecyclerView.smoothScrollToPosition(0);
					} else {
						mAdapter.setNewData(new ArrayList<>());
					}
				} else {
					isNotTwohundred(response);
					// Code 103 closes every activity through the collector and opens the login
					// screen; the refresh path shows the server's message, while the load-more
					// path shows a fixed one.
					if (response.getCode() == 103){
						UIUtils.showToast(response.getDes());
						ActivityCollector.onDestroyAll();
						startActivity(LoginActivity.class);
						finish();
					}
				}
				break;
			case 2:
				// A refresh started during this page load has already reset mPage and the list, so
				// appending this page would mix old and new results.
				if (dropLoadMore)
					break;
				if (response.getCode() == 200) {
					//加载更多
					List<?> list = parseList(response.getData());

					totalPage = getTotalPage(response.getData());
					// Rows are appended and the footer is reset for the next trigger; an empty
					// page ends load-more, so scrolling stops asking for more until the next
					// refresh re-enables it.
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
						UIUtils.showToast("身份过期，请重新登录");
						ActivityCollector.onDestroyAll();
						startActivity(new Intent(StudentEvaluationList.this, LoginActivity.class));
						finish();
					}
				}
				break;
		}
	}

	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
		// On a failed page load the footer leaves its loading state, and because mPage was not
		// advanced, reaching the end again requests the same page.
		if (id == 2)
			mAdapter.loadMoreComplete();
	}

	@Override
	public void noNetWork() {
		super.noNetWork();
		// Stops the spinner that onRefreshData turned on, because the request was not sent.
		if (mSwipeRefreshLayout.isRefreshing())
			mSwipeRefreshLayout.setRefreshing(false);
	}

	@Override
	protected void onAfter(int id) {
		super.onAfter(id);
		switch (id) {
			case 1:
				// Load-more comes back only if pull-to-refresh is enabled, meaning no page load is
				// still pending.
				mSwipeRefreshLayout.setRefreshing(false);
				mAdapter.setEnableLoadMore(mSwipeRefreshLayout.isEnabled());
				break;
			case 2:
				// When a page response was dropped, load-more is turned back on here unless a
				// refresh is still running, since onAfter(1) may have left it off while
				// pull-to-refresh was disabled.
				if (dropLoadMore && !mSwipeRefreshLayout.isRefreshing())
					mAdapter.setEnableLoadMore(true);
				dropLoadMore = false;
				mSwipeRefreshLayout.setEnabled(true);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
			onRefreshData();
		}
	}

	@Override
	public void onRefreshData() {
		// mPage is reset before the URL is built, so both the URL check and the request use page
		// 1.
		mPage = 1;
		if (!netHelper.checkUrl(getUrl()))
			return;
		// Pull-to-refresh is disabled only between onLoadMoreRequested and onAfter(2), so this is
		// true exactly when a page load is still in flight.
		dropLoadMore = !mSwipeRefreshLayout.isEnabled();
		// Load-more stays off until onAfter(1), so no page-2 request is built from the old mPage
		// while page 1 is loading.
		mAdapter.setEnableLoadMore(false);
		mSwipeRefreshLayout.setRefreshing(true);
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	/**
	 * Reads the token from shared preferences and the dates from the labels, then joins them with
	 * mPage and keyName as query parameters; the start date is trimmed but the end date is not.
	 */
	protected String getUrl() {
		String token = SPUtils.getString("token", "");

		endtime = check_top_right_tv.getText().toString();

		starttime = check_top_left_tv.getText().toString().trim();

		return HttpManager.getTeacherLeadApprenticeEmplEvaluateList + "?token=" + token + "&startTime=" + starttime
				+"&page=" + mPage + "&endTime="+ endtime
				+ "&searchText=" + keyName ;
	}

	protected String getParameter() {
		return null;
	}

	/**
	 * Parses the total from the response and halves it with integer division, so a total of 7
	 * gives 3.
	 */
	protected int getTotalPage(String data) {
		VoteBean voteBean = GsonTools.changeGsonToBean(data, VoteBean.class);
		return voteBean.getTotal()/2;
	}

	/**
	 * Returns the data list from the parsed wrapper; the caller treats a null result the same as
	 * an empty page.
	 */
	protected List<?> parseList(String data) {
		MasterDTListBean masterDTListBean = GsonTools.changeGsonToBean(data, MasterDTListBean.class);

		return masterDTListBean.getData();
	}

	@Override
	public void onLoadMoreRequested() {
		// If the URL check fails, the footer shows a failure instead of waiting for a response
		// that will never come.
		if (!netHelper.checkUrl(getUrl())) {
			mAdapter.loadMoreFail();
			return;
		}
		// Pull-to-refresh stays off until onAfter(2). A refresh started another way while a page
		// is loading discards that page.
		mSwipeRefreshLayout.setEnabled(false);
		netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
	}


	@Override
	public boolean isSupportSwipeBack() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_msg_notice_list;
	}
	
	
	/**
	 * Returning false makes initView load the first page itself.
	 */
	protected boolean isRefreshEveryTime() {
		return false;
	}

	private class TargetListAdapter extends BaseQuickAdapter<MasterDtBean,AutoBaseViewHolder>{
		public TargetListAdapter() {
			super(R.layout.item_comment_list_luo);
		}

		@Override
		protected void convert(AutoBaseViewHolder helper, MasterDtBean item) {
			helper.setGone(R.id.item_two_ll, true);

			helper.setGone(R.id.item_top_two_bottom_ll, true);
			helper.setGone(R.id.item_top_bottom_ll, true);

			helper.setGone(R.id.item_top_one_bottom_ll, true);
			helper.setGone(R.id.item_top_three_bottom_ll, true);
			helper.setGone(R.id.item_top_fore_bottom_ll, true);

			helper.setGone(R.id.item_apply_ll, true);

			helper.setGone(R.id.item_center_ll, true);

			helper.setGone(R.id.item_bottom_ll, false);

			helper.setGone(R.id.item_top_title_tv_right_data, false);
			helper.setGone(R.id.item_top_one_title_tv_right_data, false);
			helper.setGone(R.id.item_top_two_title_tv_right_data, false);
			helper.setGone(R.id.item_top_three_title_tv_right_data, false);
			helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
			// 字体颜色
			int orderTrack = ContextCompat.getColor(mContext, R.color.blue_main_color);

			String tlaStateText = item.getTlaStateText();
			if (item.getTlaState().equals("0")) {
				orderTrack = ContextCompat.getColor(mContext, R.color.blue_main_color);
			} else if (item.getTlaState().equals("1")) {
				orderTrack = ContextCompat.getColor(mContext, R.color.orange_text);
			} else if (item.getTlaState().equals("2")) {
				orderTrack = ContextCompat.getColor(mContext, R.color.orange_text);
			} else if (item.getTlaState().equals("3")) {
				orderTrack = ContextCompat.getColor(mContext, R.color.orange_text);
			} else if (item.getTlaState().equals("4")) {
				orderTrack = ContextCompat.getColor(mContext, R.color.green_text);
			} else if (item.getTlaState().equals("5")) {
				orderTrack = ContextCompat.getColor(mContext, R.color.blue_main_color);
			}

			int orderTracke = ContextCompat.getColor(mContext, R.color.blue_main_color);
			String evalStateText = item.getEvalStateText();
			if (item.getTlaState().equals("0")) {
				orderTracke = ContextCompat.getColor(mContext, R.color.blue_main_color);
			} else if (item.getTlaState().equals("1")) {
				orderTracke = ContextCompat.getColor(mContext, R.color.orange_text);
			} else if (item.getTlaState().equals("2")) {
				orderTracke = ContextCompat.getColor(mContext, R.color.orange_text);
			} else if (item.getTlaState().equals("3")) {
				orderTracke = ContextCompat.getColor(mContext, R.color.orange_text);
			} else if (item.getTlaState().equals("4")) {
				orderTracke = ContextCompat.getColor(mContext, R.color.green_text);
			} else if (item.getTlaState().equals("5")) {
				orderTracke = ContextCompat.getColor(mContext, R.color.blue_main_color);
			}

			// The colour span covers only the state text; the label prepended in the builder keeps
			// the view's normal colour.
			SpannableString orderTrackespan1 = new SpannableString(tlaStateText);
			orderTrackespan1.setSpan(new ForegroundColorSpan(orderTrack), 0,
					orderTrackespan1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			SpannableStringBuilder builder = new SpannableStringBuilder();
			builder.append("师带徒状态：").append(orderTrackespan1);
			// The evaluation status text is green when the mentor-apprentice state is "4" and
			// orange otherwise, so its colour follows that state rather than the evaluation state.
			helper.setText(R.id.item_top_title_tv_data, "被考核人："+item.getEmployeeName())
					.setText(R.id.publish_tv, "员工编号："+item.getEmployeeNO())

					.setText(R.id.item_top_title_tv_right, "所在部门："+item.getDepartName())
					.setText(R.id.item_top_one_title_tv_right, "岗位："+item.getPositionName())
					.setText(R.id.item_top_two_title_tv_right, "职级："+ item.getPosRankName())
					.setText(R.id.item_top_three_title_tv_right, "职等："+item.getPosGradeName())
					.setText(R.id.item_top_fore_title_tv_right, builder)

					.setText(R.id.item_apply_title_tv, "评价状态：")
					.setText(R.id.item_apply_title_tv_data, evalStateText)
					.setTextColor(R.id.item_apply_title_tv_data,item.getTlaState().equals("4")?StudentEvaluationList.this.getResources().getColor(R.color.green_text):StudentEvaluationList.this.getResources().getColor(R.color.orange_text))

					.setText(R.id.item_center_title_tv, "序列号: ")
					.setText(R.id.item_center_title_tv_data, item.getSerialNum())

					.setText(R.id.item_bottom_left_tv,item.getApplyEmplName()+"  ")
					.setTextColor(R.id.item_bottom_left_tv,StudentEvaluationList.this.getResources().getColor(R.color.list_bottom))
					.setText(R.id.item_bottom_right_tv, item.getCreateTime())
					.setTextColor(R.id.item_bottom_right_tv,StudentEvaluationList.this.getResources().getColor(R.color.list_bottom));
		}
	}



}
