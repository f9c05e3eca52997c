/*
 * Shows a paged list of records fetched from HttpManager.getPrefMeritpayList, filtered by a
 * year-month selector, a type selector and a name keyword. initView wires the views and adapter
 * and starts the first refresh. onRefreshData and onLoadMoreRequested both go through getList,
 * passing STATE_REFRESH or STATE_MORE as the request id. The base class hands results back through
 * onResponse, onError and onAfter under that same id. mPage is the shared page cursor. A refresh
 * disables load-more, and a load-more disables the swipe layout, until onAfter turns them back on,
 * so the two kinds of request do not overlap.
 */
package com.dalvoto.manage.ui.activity.hr.performance.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.adapter.GradeListAdapter;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PrefMeritpayListBean;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PrefMeritpayListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
	
	private int totalPage;
	/**
	 * This is the next page to request. A refresh resets it to 1, and each non-empty response
	 * advances it by one.
	 */
	private int mPage = 1;
	/**
	 * Used as the request id, so the callbacks can tell a full reload from an appended page.
	 */
	private static final int STATE_REFRESH = 1;
	// 加载
	private static final int STATE_MORE = 2;
	
	private View emptyView;
	private TextView tvEmpty;
	private ImageView ivEmpty;
	private BaseQuickAdapter mAdapter;
	
	@BindView (R.id.left_bar_ll) LinearLayout left_bar_ll;
	@BindView (R.id.title_tv)    TextView     title_tv;
	
	// 双选框
	@BindView (R.id.common_double_top_left_ll)      LinearLayout common_double_top_left_ll;
	@BindView (R.id.common_double_top_right_ll)     LinearLayout common_double_top_right_ll;
	@BindView (R.id.common_double_top_left_tv)      TextView     common_double_top_left_tv;
	@BindView (R.id.common_double_top_right_tv)     TextView     common_double_top_right_tv;
	@BindView (R.id.common_double_bottom_key_et)    EditText     common_double_bottom_key_et;
	@BindView (R.id.common_double_bottom_search_tv) TextView     common_double_bottom_search_tv;
	
	// RecyclerView
	@BindView (R.id.performance_list_recycler)            RecyclerView              mRecyclerView;
	@BindView (R.id.performance_mSwipeRefreshLayout)      AutoSwipeRefreshLayout    mSwipeRefreshLayout;
	
	/**
	 * Holds the most recent refresh result. The same list is handed to the adapter.
	 */
	private List<PrefMeritpayListBean.DataBean> dataBeans;
	
	private String token = SPUtils.getString("token", "");
	
	private String keyName = "";
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_pref_meritpay_list;
	}
	
	@Override
	protected void initView() {
		// Views are bound before any listener or adapter setup touches them. EventBus registration
		// is balanced by the unregister call in onDestroy.
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
		title_tv.setText("绩效成绩查询");
		left_bar_ll.setOnClickListener(this);
		common_double_top_left_ll.setOnClickListener(this);
		common_double_top_right_ll.setOnClickListener(this);
		common_double_top_left_tv.setHint("考核年月");
		common_double_top_right_tv.setHint("考核类型");
		common_double_bottom_key_et.setHint("请输入员工姓名...");
		common_double_bottom_search_tv.setOnClickListener(this);
		
		
		mAdapter = new GradeListAdapter(this);
		mAdapter.openLoadAnimation();
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);
		
		// Inflated against the swipe layout without being attached, so its layout params resolve
		// correctly. The adapter then shows it whenever its data is empty.
		emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
		tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
		ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
		mAdapter.setEmptyView(emptyView);
		mAdapter.setLoadMoreView(new CustomLoadMoreView());
		// Load-more fires when the list is scrolled to within one item of its end.
		mAdapter.setAutoLoadMoreSize(1);
		mSwipeRefreshLayout.setColorSchemeResources(com.dalvoto.managezr.R.color.blue_main_color);
		mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
		setRecyclerViewManager();
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				onItemClickListener(adapter, view, position);
			}
		});
		// When isRefreshEveryTime is false, the single initial load happens here and onResume
		// skips it. When it is true, the reverse happens.
		if (!isRefreshEveryTime()) {
			onRefreshData();
		}
		
	}
	
	
	private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
		// The clicked item is sent whole to the detail screen. Request code 200 is what
		// onActivityResult matches on to reload the list.
		PrefMeritpayListBean.DataBean dataBean = (PrefMeritpayListBean.DataBean) adapter.getData().get(position);
		Intent intent = new Intent(this,PrefMeritpayDetailActivity.class);
		intent.putExtra("dataBean",dataBean);
		startActivityForResult(intent,200);
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (200 == requestCode && resultCode == Activity.RESULT_OK) {
			onRefreshData();
		}
	}
	
	
	private void setRecyclerViewManager() {
		UIUtils.setRecyclerViewManager(this, mRecyclerView);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_bar_ll:
				finish();
				break;
			case R.id.common_double_top_left_ll:
				UIUtils.showYearMonthSelect(this, common_double_top_left_tv);
				break;
			case R.id.common_double_top_right_ll:
				UIUtils.showSelectDialog(this, UIUtils.customDiaLog("KPI考核", "目标考核","360考核"), common_double_top_right_tv, "1");
				break;
			case R.id.common_double_bottom_search_tv:
				// An input of only spaces counts as empty. The stored keyName is reused by every
				// later load-more until the next search, so all pages share one filter.
				if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
					keyName = common_double_bottom_key_et.getText().toString().trim();
				} else {
					keyName = "";
				}
				onRefreshData();
				break;
		}
		
	}
	
	@Override
	protected void onResponse(BaseResponse response, int id) {
		switch (id) {
			case STATE_REFRESH:
				// On success with items, the page becomes 2 after a first refresh, so the next
				// load-more asks for page 2. An empty result clears the list, which shows the
				// empty view.
				if (response.getCode() == 200) {
					String data = response.getData();
					List<PrefMeritpayListBean.DataBean> list = (List<PrefMeritpayListBean.DataBean>) parseList(response.getData());
					dataBeans = list;
					if (list != null && list.size() > 0) {
						mPage++;
						mAdapter.setNewData(dataBeans);
						
					} else {
						mAdapter.setNewData(new ArrayList());
					}
				} else {
					isNotTwohundred(response);
					// Code 103 closes every activity through ActivityCollector and returns to the
					// login screen.
					if (response.getCode() == 103) {
						ActivityCollector.onDestroyAll();
						startActivity(LoginActivity.class);
						UIUtils.showToast("身份过期，请重新登录");
						finish();
					}
					
				}
				break;
			
			case STATE_MORE:
				if (response.getCode() == 200) {
					List<PrefMeritpayListBean.DataBean> beanList = (List<PrefMeritpayListBean.DataBean>) parseList(response.getData());
					if (beanList != null && beanList.size() > 0) {
						// The new page is appended and the cursor advanced. For example, after
						// pages 1 and 2 the cursor is 3. An empty page ends load-more for this
						// query until the next refresh re-enables it.
						mAdapter.addData(beanList);
						mAdapter.loadMoreComplete();
						mPage++;
					} else {
						mAdapter.loadMoreEnd();
					}
					
				} else {
					isNotTwohundred(response);
					mAdapter.loadMoreFail();
					if (response.getCode() == 103) {
						UIUtils.showToast("身份过期，请重新登录");
						ActivityCollector.onDestroyAll();
						Intent intent =new Intent(this,LoginActivity.class);
						startActivity(intent);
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
			case STATE_MORE:
				// Only a failed load-more needs the adapter's retry state. The refresh spinner is
				// handled in onAfter and noNetWork.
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
	
	@Override
	protected void onAfter(int id) {
		super.onAfter(id);
		switch (id) {
			case STATE_REFRESH:
				mSwipeRefreshLayout.setRefreshing(false);
				// Re-enabling load-more here, not in onRefreshData, keeps a page request from
				// starting while page 1 is still loading.
				mAdapter.setEnableLoadMore(true);
				break;
			case STATE_MORE:
				// This undoes the disable from onLoadMoreRequested, so pull-to-refresh works again
				// once the page request has finished.
				mSwipeRefreshLayout.setEnabled(true);
				break;
		}
	}
	
	@Override
	public void onRefreshData() {
		mPage = 1;
		mAdapter.setEnableLoadMore(false);
		mSwipeRefreshLayout.setRefreshing(true);
		getList(STATE_REFRESH);
		
		
	}

	/**
	 * token	令牌
	 * searchText	搜索关键字
	 * page	页码
	 * yearMonth	考核年月
	 * fromType	考核类型
	 */

	private void getList(int resultId) {
		HashMap<String, String> map = new HashMap<>();
		map.put("token",SPUtils.getString("token", ""));
		map.put("searchText",keyName);
		map.put("yearMonth",common_double_top_left_tv.getText().toString());
		// The type is sent as the right selector's hint text. If the hint still equals the
		// placeholder set in initView, an empty string is sent instead.
		map.put("fromType",!common_double_top_right_tv.getHint().equals("考核类型")?common_double_top_right_tv.getHint().toString():"");
		// mPage is read at send time, so both refresh and load-more take the cursor as the
		// response handlers last left it.
		map.put("page",String.valueOf(mPage));
		netHelper.getRequest(resultId, HttpManager.getPrefMeritpayList, map, null);
		
	}
	
	protected String getParameter() {
		return null;
	}
	
	
	@Override
	public void onLoadMoreRequested() {
		// Pull-to-refresh is blocked during a page load so it cannot reset mPage mid-request.
		// onAfter lifts the block.
		mSwipeRefreshLayout.setEnabled(false);
		getList(STATE_MORE);
	}
	
	protected boolean isRefreshEveryTime() {
		return false;
	}
	
	protected List<?> parseList(String data) {
		// The response body is parsed as a PrefMeritpayListBean, and only its data list goes back
		// to onResponse.
		PrefMeritpayListBean prefMeritpayListBean = GsonTools.changeGsonToBean(data, PrefMeritpayListBean.class);
		return prefMeritpayListBean.getData();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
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
	public void getEventBus(DeptEvb deptEvb){
		// Only events with type "1" are handled. They write the event's name into the left
		// selector's text and its id into that selector's hint.
		if (deptEvb.getType().equals("1")){
			common_double_top_left_tv.setText(deptEvb.getDeptName());
			common_double_top_left_tv.setHint(deptEvb.getDeptId());
		}
	}
	
	
}
