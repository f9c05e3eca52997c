/*
 * A list screen that shows the signed-in user's own assessment records, filtered by start date,
 * end date and a keyword, with pull-to-refresh and paging. Request id 1 loads page one and
 * replaces the list, and request id 2 appends the next page. Both requests use the URL built by
 * getUrl from the current filters and mPage. The mLoadMoreRunning and mLoadMoreStale counters make
 * sure a page request still in flight when a refresh starts cannot append old rows onto the new
 * list. Tapping a row opens the detail screen for that record.
 */
package com.dalvoto.manage.ui.activity.hr.performance.fragmant;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforScoreFinishBean;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforScoreListBean;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.TryPerforScoreDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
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

/***
 *我的考核考评列表
 * **/
public class TryMyCaeseScoreFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
	private LinearLayout common_double_top_ll;
	private LinearLayout check_top_left_ll;
	private LinearLayout check_top_right_ll;
	private LinearLayout check_bottom_ll;
	private TextView check_top_left_tv;
	private TextView check_top_right_tv;
	private int totalPage;
	/**
	 * Counts page requests (id 2) that have been sent and not yet finished: onLoadMoreRequested
	 * increments it and onAfter decrements it.
	 */
	private int mLoadMoreRunning;
	/**
	 * How many of the in-flight page requests started before the latest refresh; while it is above
	 * zero, id 2 responses and errors are ignored and each finishing request counts it down.
	 */
	private int mLoadMoreStale;
	private RecyclerView.OnItemTouchListener Linesr;
	private String typeName = "";
	private String ListType = "";
	private String starttime = "";
	private String endtime = "";
	private EditText keyName_et;
	private TextView search_keyname_tv;
	/**
	 * Trimmed search text taken from the keyword box only when the search button is tapped, so
	 * typing alone does not change the query.
	 */
	private String keyName = "";
	private RecyclerView mRecyclerView;
	protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
	protected View emptyView;
	protected BaseQuickAdapter mAdapter;
	protected ImageView ivEmpty;
	protected TextView tvEmpty;
	/**
	 * Page number sent in the next request: 1 for a refresh, 2 after a first page with rows, then
	 * one more after each non-empty appended page.
	 */
	protected int mPage = 1;
	private boolean isPrepared;
	private boolean mHasLoadedOnce;
	@Override
	public void lazyLoad() {
		// Only records that the first visible load happened; it issues no request, since initView
		// and onResume do the loading.
		if (!isPrepared || !isVisible || mHasLoadedOnce) {
			return;
		}
		mHasLoadedOnce = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads page one on every resume, so the list is rebuilt from scratch each time the user
		// comes back to this screen.
		onRefreshData();
	}

	/**
	 * The "type" argument becomes ListType, which is passed on to the detail screen when a row is
	 * tapped.
	 */
	public static TryMyCaeseScoreFragment newInstance(String param1, String ListType) {
		TryMyCaeseScoreFragment fragment = new TryMyCaeseScoreFragment();
		Bundle args = new Bundle();
		args.putString("agrs1", param1);
		args.putString("type", ListType);
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	protected void initView() {
		Bundle args = getArguments();
		args.getString("agrs1");
		ListType = args.getString("type");
		Intent intent = getActivity().getIntent();
		common_double_top_ll=viewHelper.getView(R.id.common_double_top_ll);
		check_top_left_ll=viewHelper.getView(R.id.common_double_top_left_ll);
		check_top_right_ll=viewHelper.getView(R.id.common_double_top_right_ll);
		check_bottom_ll=viewHelper.getView(R.id.common_double_bottom_ll);
		check_top_left_tv=viewHelper.getView(R.id.common_double_top_left_tv);
		check_top_right_tv=viewHelper.getView(R.id.common_double_top_right_tv);

		keyName_et=viewHelper.getView(R.id.common_double_bottom_key_et);
		search_keyname_tv=viewHelper.getView(R.id.common_double_bottom_search_tv);

		check_top_left_ll.setOnClickListener(this);
		check_top_right_ll.setOnClickListener(this);

		check_bottom_ll.setVisibility(View.VISIBLE);
		check_top_left_tv.setHint("开始时间");
		check_top_right_tv.setHint("结束时间");
		search_keyname_tv.setOnClickListener(this);
		keyName_et.setHint("标题/考核年份");

		mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
		mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
		// A pull gesture resets to page one through onRefreshData rather than appending.
		mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
		mAdapter = new PerforListAdapter();
		mAdapter.openLoadAnimation();
		// Registers this fragment so the adapter calls onLoadMoreRequested when the list nears its
		// end.
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);
		emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
		tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
		ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
		mAdapter.setEmptyView(emptyView);

		mAdapter.setLoadMoreView(new CustomLoadMoreView());

		// Triggers the next-page request when one item remains below the visible area, instead of
		// only at the very last row.
		mAdapter.setAutoLoadMoreSize(1); // 控制预加载
		setRecyclerViewManager();
		mRecyclerView.setAdapter(mAdapter);

		// 设置item点击事件
		mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				onItemClickListener(adapter, view, position);
			}
		});

		// First load as request id 1; unlike onRefreshData it does not show the spinner or disable
		// paging.
		getData();
	}

	/**
	 * Reads the tapped row from the adapter's own data list, so the position matches what is on
	 * screen, and sends its check id with type "my" to the detail activity.
	 */
	protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
		Bundle bundle=new Bundle();
		PerforScoreFinishBean checkInfoBean=(PerforScoreFinishBean)adapter.getData().get(position);
		bundle.putString("checkId",checkInfoBean.getCheckID());
		bundle.putString("listType",ListType);
		bundle.putString("type","my");
		startActivity(TryPerforScoreDetailActivity.class,bundle);
	}

	/***
	 * 获取列表数据
	 * **/
	public void getData() {

		// Skips the request when netHelper rejects the built URL.
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	protected void setRecyclerViewManager() {
		UIUtils.setRecyclerViewManager(getActivity(),mRecyclerView);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.common_double_bottom_search_tv:
				// An empty or all-blank box clears the keyword filter; the list is then reloaded
				// from page one with the new value.
				if(!keyName_et.getText().toString().trim().equals("")){
					keyName=keyName_et.getText().toString().trim();
				}else{
					keyName="";
				}
				onRefreshData();
				break;
			case R.id.common_double_top_left_ll:
				// Lets the user pick a date into the label text, and getUrl later reads it from
				// there; the list is not reloaded until a search or refresh.
				UIUtils.showShiftSelect(getActivity(),check_top_left_tv);
				break;
			case R.id.common_double_top_right_ll:
				UIUtils.showShiftSelect(getActivity(),check_top_right_tv);
				break;
			case R.id.left_bar_ll:
				getActivity().finish();
				break;
			default:
				break;
		}
	}

/***
 * 数据加载
 * **/
	@Override
	protected void onResponse(BaseResponse response, int id) {
		// id 1 is a first-page or refresh load that replaces the list; id 2 is a next-page load
		// that appends.
		switch (id) {
			case 1:
				/**请求数据**/
				if (response.getCode() == 200) {
					List<?> list = parseList(response.getData());
					if (list != null && list.size() > 0) {
						// The next page to request is 2 because page one has just been shown.
						mPage = 2;
						mAdapter.setNewData(list);
					} else {
						// An empty result still replaces the old rows, so the empty view appears
						// instead of stale data; mPage stays at 1.
						mAdapter.setNewData(new ArrayList<>());
					}
				} else {
					isNotTwohundred(response);
					// Code 103 closes all activities through ActivityCollector and opens the login
					// screen; any other failure shows the server message and closes the host
					// activity.
					if (response.getCode() == 103) {

						UIUtils.showToast(response.getDes());
						/**
						 *退出登录管理类
						 */
						ActivityCollector.onDestroyAll();
						startActivity(LoginActivity.class);
						getActivity().finish();
					} else {
						UIUtils.showToast(response.getDes());
						getActivity().finish();
					}
				}
				break;
			case 2:
				// This page was requested before the latest refresh, so its rows would belong to
				// the old list; dropping it keeps the refreshed list intact.
				if (mLoadMoreStale > 0) {
					break;
				}
				if (response.getCode() == 200) {
					List<?> list = parseList(response.getData());
					totalPage=getTotalPage(response.getData());
					if (list != null && list.size() > 0) {
						mAdapter.addData(list);
						mAdapter.loadMoreComplete();
						// For example, after page one mPage is 2; a non-empty page 2 moves it to 3
						// for the next request.
						mPage = mPage + 1;
					} else {
						// An empty page marks the end, so the adapter stops asking for more.
						mAdapter.loadMoreEnd();
					}
				} else {
					isNotTwohundred(response);
					if (response.getCode() == 103) {
						UIUtils.showToast(response.getDes());
						/**
						 *退出登录管理类
						 */
						ActivityCollector.onDestroyAll();
						startActivity(new Intent(getActivity(),
								LoginActivity.class));
						getActivity().finish();
					} else {
						UIUtils.showToast(response.getDes());
						getActivity().finish();
					}
				}
				break;
		}
	}



	@Override
	public void onRefreshData() {
		// Resetting first makes getUrl ask for page one.
		mPage = 1;
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		// Paging is turned off during the refresh so a page request cannot start against the old
		// page count; onAfter turns it back on for id 1.
		mAdapter.setEnableLoadMore(false);
		// For example, with two page requests in flight (running 2), stale becomes 2, and both of
		// their responses are skipped while onAfter counts both values back to 0.
		mLoadMoreStale = mLoadMoreRunning;
		mSwipeRefreshLayout.setRefreshing(true);
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	protected String getUrl() {
		String token = SPUtils.getString("token", "");
		// The filters are read from the label text at call time; text equal to the label's word
		// for start or end time counts as no filter.
		String starttime=check_top_left_tv.getText().toString();
		String endtime=check_top_right_tv.getText().toString();
		if(check_top_left_tv.getText().equals("开始时间")){
			starttime="";
		}
		if(check_top_right_tv.getText().equals("结束时间")){
			endtime="";
		}
		// Every filter and the page travel in the query string, since getParameter returns null.
		return HttpManager.getPerforMangerTryEmplCheckSelfAlreadyList + "?token=" + token +"&startTime="+starttime+"&endTime="+endtime+"&page=" + mPage+"&searchText="+keyName;
	}

	protected List<?> parseList(String requestData) {
		// Pulls the record list from the response's JSON through PerforScoreListBean; its elements
		// are the PerforScoreFinishBean rows the adapter binds.
		PerforScoreListBean zhouKaoListBean=GsonTools.changeGsonToBean(requestData,PerforScoreListBean.class);
		List<PerforScoreFinishBean> list=zhouKaoListBean.getData();
		return list;
	}

	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
		// Resets the footer after a failed current page request so scrolling can try again;
		// failures of stale requests are left alone.
		if (id == 2 && mLoadMoreStale == 0) {
			mAdapter.loadMoreComplete();
		}
	}

	@Override
	public void noNetWork() {
		super.noNetWork();
		// Stops the spinner when there is no network, since no request runs that would stop it in
		// onAfter.
		if (mSwipeRefreshLayout.isRefreshing()){
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	@Override
	protected void onAfter(int id) {
		super.onAfter(id);
		switch (id) {
			case 1:
				// Ends the refresh state started in onRefreshData and allows paging again.
				mSwipeRefreshLayout.setRefreshing(false);
				mAdapter.setEnableLoadMore(true);
				break;
			case 2:
				// Counts the finished page request down, and one stale one as well if any remain,
				// keeping both counters in step.
				mLoadMoreRunning--;
				if (mLoadMoreStale > 0) {
					mLoadMoreStale--;
				}
				// Re-enables pull-to-refresh, which onLoadMoreRequested turned off while the page
				// loaded.
				mSwipeRefreshLayout.setEnabled(true);
				break;
		}
	}

	/*** 加载下一页数据 ***/
	@Override
	public void onLoadMoreRequested() {

		// Reports a failed load so the footer offers a retry instead of spinning.
		if (!netHelper.checkUrl(getUrl())) {
			mAdapter.loadMoreFail();
			return;
		}
		// Blocks pull-to-refresh while a page request runs.
		mSwipeRefreshLayout.setEnabled(false);
		mLoadMoreRunning++;
		netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
	}

	protected int getTotalPage(String requestData){
		PerforCheckInfoBean dataBean=GsonTools.changeGsonToBean(requestData,
				PerforCheckInfoBean.class);
		int total=dataBean.getTotal()/2;
		return total;
	}


	/**
	 * Binds each PerforScoreFinishBean to the shared item layout, showing only the rows this
	 * screen uses.
	 */
	public class PerforListAdapter extends BaseQuickAdapter<PerforScoreFinishBean, AutoBaseViewHolder> {

		public PerforListAdapter() {
			super(R.layout.item_comment_list_luo);
		}

		@Override
		protected void convert(AutoBaseViewHolder helper, PerforScoreFinishBean item) {

			// In this adapter setGone(id, true) keeps a view visible and false removes it; this
			// group shows the rows used here.
			helper.setGone(R.id.item_two_ll,true);
			helper.setGone(R.id.item_type_ll,true);
			helper.setGone(R.id.item_top_two_bottom_ll,true);
			helper.setGone(R.id.item_top_bottom_ll,true);
			helper.setGone(R.id.item_top_one_bottom_ll,true);
			helper.setGone(R.id.item_top_fore_bottom_ll,true);
			helper.setGone(R.id.item_top_five_bottom_ll,true);
			helper.setGone(R.id.item_apply_ll,true);

			helper.setGone(R.id.item_center_ll,false);
			helper.setGone(R.id.item_top_title_tv_right_data,false);
			helper.setGone(R.id.item_top_one_title_tv_right_data,false);
			helper.setGone(R.id.item_top_two_title_tv_right_data,false);
			helper.setGone(R.id.item_top_fore_title_tv_right_data,false);
			helper.setGone(R.id.item_top_five_title_tv_right_data,false);

			// Status colour by check state: "3" green, "4" orange, "2" yellow, "5" the read_ff
			// colour, and "0", "1" or any other value keep the default blue.
			int textColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
			String statusStr=item.getCheckStateText();
			if(item.getCheckState().equals("3")){
				textColor = ContextCompat.getColor(mContext, R.color.green_text);
			}else if(item.getCheckState().equals("4")){
				textColor = ContextCompat.getColor(mContext, R.color.orange_text);
			}else if(item.getCheckState().equals("5")){
				textColor = ContextCompat.getColor(mContext, R.color.read_ff);
			}else if(item.getCheckState().equals("2")){
				textColor = ContextCompat.getColor(mContext, R.color.yellow_text);
			}else if(item.getCheckState().equals("1")){
				textColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
			}else if(item.getCheckState().equals("0")){
				textColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
			}
			// The colour span covers only the status text, so the prefix label added below keeps
			// the normal text colour.
			SpannableString styleSpan = new SpannableString(statusStr);
			styleSpan.setSpan(new ForegroundColorSpan(textColor),//字体颜色
					0, styleSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

			SpannableStringBuilder spannableString = new SpannableStringBuilder();
			spannableString.append("考核状态：").append(styleSpan);

			// The check type is shown in orange when its code is "1" and in green for any other
			// code.
			helper.setText(R.id.item_top_title_tv_data,"标题："+item.getTitle())
					.setText(R.id.publish_tv,"考核年份："+item.getYears()+"("+item.getYearMonths()+")")
					.setText(R.id.type_tv, "填报周期：" + item.getCheckCycleText())
					.setText(R.id.item_top_title_tv_right,"被考核人："+item.getBcheckEmplName())
					.setText(R.id.item_top_one_title_tv_right,"考核时间：" + item.getCheckStartTime() + "~" +
							item.getCheckEndTime())
					.setText(R.id.item_top_two_title_tv_right, spannableString)
					.setText(R.id.item_top_fore_title_tv_right,"考核部门："+item.getBcheckDepartName())
					.setText(R.id.item_top_five_title_tv_right,"考核岗位："+item.getBcheckPositionName())
					.setText(R.id.item_apply_title_tv, "考核类型：")
					.setText(R.id.item_apply_title_tv_data, item.getCheckTypeText())
					.setTextColor(R.id.item_apply_title_tv_data, item.getCheckType().
							equals("1") ? mContext.getResources().getColor(R.color.orange_text)
							: mContext.getResources().getColor(R.color.green_text))
					.setText(R.id.item_bottom_left_tv, item.getBcheckCompanyName());
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_approve;
	}

	/**
	 * Returns no body parameters, so every filter is carried in the URL from getUrl.
	 */
	protected String getParameter(){
		return null;
	}
}
