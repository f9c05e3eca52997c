/*
 * Shows a paged, filterable list of payment approval forms from the server and opens a detail
 * screen for the form tapped. initView wires the filter controls, the adapter and pull-to-refresh.
 * onRefreshData (request id 1) reloads page 1 and onLoadMoreRequested (request id 2) appends the
 * next page; both build the query in getUrl from the filter views, and the base class callbacks
 * onResponse, onError and onAfter route results back by that id. mPage is shared by both paths,
 * and each successful non-empty response advances it. An EventBus "update_list" string, or an OK
 * result from a screen started with requestCode, triggers a reload.
 */
package com.dalvoto.manage.ui.activity.oa.budget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.OA.budget.ProductApprovalBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.oa.hanzhong.PaymentApprovalAddActivity;
import com.dalvoto.manage.ui.activity.oa.weikang.PaymentApproval_WK_ApplyDetailActivity;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 付款审批单
 */
public class PaymentApproveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

	
	protected RecyclerView mRecyclerView;
	protected BaseQuickAdapter mAdapter;
	protected View emptyView;
	/**
	 * Next page to request. onRefreshData resets it to 1, and each non-empty page bumps it, so
	 * after a refresh loads page 1 it is 2 and the next load-more sends page=2.
	 */
	protected int mPage = 1;
	/**
	 * Assigned from getTotalPage on each successful load-more response.
	 */
	private int totalPage = 0;
	/**
	 * Both the detail screens and the add screen are started with this code, and onActivityResult
	 * reloads the list only when this code comes back with RESULT_OK.
	 */
	private static final int requestCode = 1001;
	private TextView title_tv;
	private LinearLayout left_bar_ll,right_bar_ll;
	private TextView right_tv;
	private LinearLayout check_top_left_ll,check_top_right_ll,check_top_center_ll,check_bottom_ll;
	private TextView check_top_left_tv,check_top_right_tv,check_top_center_tv,search_keyname_tv;
	private EditText keyName_et;
	/**
	 * Filter values used by getUrl. The time and state values are re-read from the views on every
	 * request; keyName only changes when the search button is tapped.
	 */
	private String starttime="";
	private String endtime="";
	private LinearLayout bottom_bar_ll;
	private String keyName="";
	private String applyState="";
	protected ImageView button_menu,ivEmpty;
	protected TextView tvEmpty;
	private PopMenuMoreUtil popupMenuWindow;
	protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_products_list;
	}
	
	@Override
	public boolean isSupportSwipeBack() {
		return false;
	}

	/**
	 * Passed as the request parameters for both refresh and load-more; here it is null, so all
	 * filters travel in the URL.
	 */
	protected String getParameter() {
		return null;
	}

	@Override
	protected void initView() {
		// Must be registered before getEventBus can receive posts; onDestroy unregisters it.
		EventBus.getDefault().register(this);

		title_tv = viewHelper.getView(R.id.title_tv);
		title_tv.setText("付款申请单查询");
		left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
		right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
		left_bar_ll.setVisibility(View.VISIBLE);
		right_tv = viewHelper.getView(R.id.bar_right_tv);
		right_tv.setVisibility(View.GONE);
		right_tv.setText("发起申请");
		right_bar_ll.setOnClickListener(this);
		left_bar_ll.setOnClickListener(this);
		
		bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
		
		check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
		check_top_left_ll.setOnClickListener(this);
		check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
		check_top_right_ll.setOnClickListener(this);
		check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
		check_top_center_ll.setOnClickListener(this);
		check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
		check_bottom_ll.setVisibility(View.VISIBLE);
		check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
		check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
		check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
		// These hints double as labels. getUrl compares the status hint with "审批状态" to tell that
		// no status has been picked.
		check_top_center_tv.setHint("结束时间");
		check_top_left_tv.setHint("开始时间");
		check_top_right_tv.setHint("审批状态");
		
		keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
		search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
		search_keyname_tv.setOnClickListener(this);
		//搜索关键名修改标题
		keyName_et.setHint("标题");
		
		
		mAdapter = new TargetListAdapter();
		mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
		mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
		mAdapter.openLoadAnimation();
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);
		// Inflated against the refresh layout without attaching it; the adapter shows it whenever
		// its data list is empty.
		emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
		tvEmpty = UIUtils.getView(emptyView,R.id.tvEmpty);
		ivEmpty = UIUtils.getView(emptyView,R.id.ivEmpty);
		mAdapter.setEmptyView(emptyView);
		//设置加载更多的布局样式
		mAdapter.setLoadMoreView(new CustomLoadMoreView());
		//剩余的可见条目位置为index时触发加载更多回调；
		mAdapter.setAutoLoadMoreSize(1);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
		// Pull-to-refresh runs the same page-1 reload as the search button and the EventBus
		// update.
		mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
		setRecyclerViewManager();
		mRecyclerView.setAdapter(mAdapter);

		mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				onItemClickListener(adapter, view, position);
			}
		});
		
		// With the default false, the first page is loaded once here when the screen is created;
		// an override returning true skips this load.
		if (!isRefreshEveryTime()) {
			onRefreshData();
		}

	}
	
	/**
	 * Receives every String posted on the default EventBus, but only the exact value "update_list"
	 * reloads the list.
	 */
	@Subscribe
	public void getEventBus(String update) {
		if (!TextUtils.isEmpty(update)&&update.equals("update_list")) {
			onRefreshData();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}


	/**
	 * Chooses the detail screen from the form type: it is parsed as an int, 130 opens the WK
	 * detail screen and any other value opens BusinessDetails. A null or non-numeric form type
	 * makes parseInt throw.
	 */
	protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
		Bundle bundle = new Bundle();
		WF_WaitApproval product = (WF_WaitApproval) adapter.getData().get(position);
		if (Integer.parseInt(product.getFormType())!= 130) {
			startApplyDetailActivity(BusinessDetails.class, product);
		}else {
			startApplyDetailActivity(PaymentApproval_WK_ApplyDetailActivity.class, product);
		}
	}

	/**
	 * Packs the row's ids and state under fixed lower-case keys, with type "2". The screen is
	 * started for a result so that an OK return refreshes this list.
	 */
	private void startApplyDetailActivity(Class clazz, WF_WaitApproval bean) {
		Bundle bundle = new Bundle();
		bundle.putString("type", "2");
		bundle.putString("ApplyState",  bean.getApplyState());
		bundle.putString("id",  bean.getApplyFormID());
		bundle.putString("workflowid", bean.getInsWorkFlowID());
		bundle.putString("insnodeid", bean.getInsNodeID());
		bundle.putString("appuserid", bean.getNoticeUserID());
		bundle.putString("formname", bean.getFormName());
		bundle.putString("formtype", bean.getFormType());
		startActivityForResult(clazz, requestCode, bundle);
	}

	protected void setRecyclerViewManager() {
		UIUtils.setRecyclerViewManager(this, mRecyclerView);
	}

	@Override
	public void onClick(View view) {
			switch (view.getId()) {
			case R.id.common_double_top_left_ll:
				// The time pickers write the chosen value into the text view; getUrl reads that
				// text on the next request.
				UIUtils.showShiftSelect(PaymentApproveList.this,check_top_left_tv);
				break;
			case R.id.common_double_top_center_ll:
				UIUtils.showShiftSelect(PaymentApproveList.this,check_top_center_tv);
				break;
			case R.id.common_double_top_right_ll:
				// Offers the options built by getDiaLog. The picked key ends up in the status
				// view's hint, which getUrl reads.
				UIUtils.showSelectDialog(PaymentApproveList.this,getDiaLog(),check_top_right_tv,"1");
				break;
			case R.id.left_bar_ll:
				finish();
				break;
			case R.id.right_bar_ll:
				startActivityForResult(new Intent(this,PaymentApprovalAddActivity.class),requestCode);
				break;
			case R.id.common_double_bottom_search_tv:
				// A blank or whitespace-only entry clears the title filter instead of searching
				// for spaces.
				if(!keyName_et.getText().toString().trim().equals("")){
					keyName = keyName_et.getText().toString().trim();
				}else{
					keyName = "";
				}
				// After starting the reload, the layout manager is replaced by one whose smooth
				// scroll uses TopLinearSmoothScroller, so scrolling to 0 brings the first row
				// flush with the top.
				onRefreshData();
				TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
				LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
					@Override
					public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
						super.smoothScrollToPosition(recyclerView, state, position);
						scroller.setTargetPosition(position);
						startSmoothScroll(scroller);
					}
				};
				mRecyclerView.setLayoutManager(manager);
				mRecyclerView.smoothScrollToPosition(0);
				break;
				default:
					break;
			}
	}

	/**
	 * Builds the status options in display order. Index 0 gets the key "" and every other option
	 * gets its index as the key, so "通过" at index 3 gets "3", the same code the adapter shows as
	 * "通过".
	 */
	private List<DiaLogBean> getDiaLog() {
		List<DiaLogBean> list = new ArrayList<>();
		String[] name = {	"暂存" ,
							"待审批",
							"审批中",
							"通过",
							"退回",
							"拒绝",
							"已撤销"};
		for (int i = 0; i < name.length; i++) {
			DiaLogBean diaLogBean = new DiaLogBean();
			if (i == 0) {
				diaLogBean.setKey("");
			}else{
				diaLogBean.setKey(""+i);
			}
			diaLogBean.setValue(name[i]);
			list.add(diaLogBean);
		}
		return list;
	}

	@Override
	protected void onResponse(BaseResponse response, int id) {
		// Id 1 is the page-1 reload from onRefreshData and id 2 is the append from
		// onLoadMoreRequested.
		switch (id) {
			case 1:
				if (response.getCode() == 200) {
					List<?> list = parseList(response.getData());
					// An empty or missing list clears the adapter, which brings up the empty view.
					// mPage stays at 1.
					if (list == null || list.size() <= 0) {
						mAdapter.setNewData(new ArrayList<>());
					} else {
						// The page is counted as consumed before its rows replace the old data;
						// the list then scrolls back to the top using the snap-to-start manager.
						mPage++;
						mAdapter.setNewData(list);
						TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
						LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
							@Override
							public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
								super.smoothScrollToPosition(recyclerView, state, position);
								scroller.setTargetPosition(position);
								startSmoothScroll(scroller);
							}
						};
						mRecyclerView.setLayoutManager(manager);
						mRecyclerView.smoothScrollToPosition(0);
					}
				} else {
					// The base handler deals with any non-200 code first. Code 103 also closes
					// every tracked activity and returns to the login screen.
					isNotTwohundred(response);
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
					List<?> list = parseList(response.getData());
					totalPage = getTotalPage(response.getData());

					// A non-empty page is appended and the footer reset so loading can trigger
					// again; an empty page calls loadMoreEnd, which stops further load-more
					// requests.
					if (list != null && list.size() > 0) {
						mAdapter.addData(list);
						mAdapter.loadMoreComplete();
						mPage++;
					} else {
						mAdapter.loadMoreEnd();
					}
				} else {
					isNotTwohundred(response);
					// Marks the footer as failed before a possible 103 logout.
					mAdapter.loadMoreFail();
					if (response.getCode() == 103) {
						UIUtils.showToast("身份过期，请重新登录");
						ActivityCollector.onDestroyAll();
						startActivity(new Intent(PaymentApproveList.this, LoginActivity.class));
						finish();
					}
				}
				break;
		}
	}

	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
		// Only the load-more request gets extra handling on error: completing it resets the footer
		// so the user can trigger it again.
		switch (id) {
			case 2:
				mAdapter.loadMoreComplete();
				break;
		}
	}

	@Override
	public void noNetWork() {
		super.noNetWork();
		// Without a network the refresh spinner would otherwise keep spinning, so it is stopped
		// here.
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}


	@Override
	protected void onAfter(int id) {
		super.onAfter(id);
		// Undoes what each request disabled. Refresh turned off load-more in onRefreshData and
		// load-more turned off pull-to-refresh in onLoadMoreRequested, so the two requests are not
		// left overlapping.
		switch (id) {
			case 1:
				mSwipeRefreshLayout.setRefreshing(false);
				mAdapter.setEnableLoadMore(true);
				break;
			case 2:
				mSwipeRefreshLayout.setEnabled(true);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The parameter shadows the static field, so the class name is needed to reach the field.
		if (requestCode == PaymentApproveList.requestCode && resultCode == RESULT_OK) {
			onRefreshData();
		}
	}

	@Override
	public void onRefreshData() {
		// The reset must come before getUrl, because getUrl puts mPage into the query.
		mPage = 1;
		// If checkUrl rejects the URL, the method returns before the spinner or the load-more lock
		// is touched.
		if (!netHelper.checkUrl(getUrl())) return;
		mAdapter.setEnableLoadMore(false);
		mSwipeRefreshLayout.setRefreshing(true);
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}


	/**
	 * Rebuilt on every call from the current views and fields, so checkUrl and the request that
	 * follows see the same URL. With mPage 2, title "差旅" and status key "3", the query ends
	 * "&page=2&type=1&endTime=...&title=差旅&applyState=3".
	 */
	protected String getUrl() {
		String token = SPUtils.getString("token","");
		endtime = check_top_center_tv.getText().toString();
		starttime = check_top_left_tv.getText().toString().trim();
		// The status picker puts the picked key in the hint; the label hint means no pick.
		applyState = check_top_right_tv.getHint().toString();
		if (applyState.equals("审批状态")) {
			applyState = "";
		}
		String url = HttpManager.getPaymentApprovalWKList +
				"?token=" + token + "&startTime=" + starttime + "&page=" + mPage
				+ "&type=1&endTime=" + endtime + "&title="+keyName+"&applyState="+applyState;
		return url;

	}

	/**
	 * 判断是否需要每次打开界面都刷新，默认否
	 */
	protected boolean isRefreshEveryTime() {
		return false;
	}


	/**
	 * Parses the response data as ProductApprovalBean and returns its list. Both response branches
	 * check the result for null before using it.
	 */
	protected List<?> parseList(String data) {
		ProductApprovalBean bean = GsonTools.changeGsonToBean(data, ProductApprovalBean.class);
		List<?> productList = bean.getList();
		return productList;
	}

	@Override
	public void onLoadMoreRequested() {
		// When the URL is rejected, the footer is marked failed at once instead of waiting for a
		// response.
		if (!netHelper.checkUrl(getUrl())) {
			mAdapter.loadMoreFail();
			return;
		}

		// Pull-to-refresh stays off while a page is appended, and onAfter id 2 turns it back on.
		mSwipeRefreshLayout.setEnabled(false);
		netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);

	}

	/**
	 * Parses the data as VoteBean and halves its total with integer division, so a total of 7
	 * gives 3.
	 */
	protected int getTotalPage(String data) {
		VoteBean bean = GsonTools.changeGsonToBean(data, VoteBean.class);
		return bean.getTotal() / 2;
	}

	/**
	 * Scrolls a target row until its top edge meets the top of the list, instead of moving only
	 * until the row is visible.
	 */
	public class TopLinearSmoothScroller extends LinearSmoothScroller {

		public TopLinearSmoothScroller(Context context) {
			super(context);
		}

		@Override
		public int getVerticalSnapPreference() {
			return SNAP_TO_START;
		}
	}

	/**
	 * Binds each WF_WaitApproval to the shared item layout. The section visibility set at the
	 * start of convert adapts that layout to payment forms.
	 */
	private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
		public TargetListAdapter() {
			super(R.layout.item_comment_list_luo1);
		}

		protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
			helper.setTextColor(R.id.item_top_title_tv_data,getResources().getColor(R.color.black));
			helper.setGone(R.id.item_two_ll, true);
			helper.setGone(R.id.item_three_ll, true);
			helper.setGone(R.id.item_top_bottom_ll, true);
			helper.setGone(R.id.item_top_bottom_one_ll, true);
			helper.setGone(R.id.item_top_bottom_two_ll, true);
			helper.setGone(R.id.item_apply_ll, true);

			helper.setGone(R.id.item_top_title_tv_right_data, false);
			helper.setGone(R.id.item_bottom_one_ll, true);
			// The serial-number row's visibility follows whether the item has a serial number.
			helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));
			// Status codes "2" to "6" map to a label and a color. Any other code leaves the label
			// empty and does not set a color, so a recycled view keeps its previous color. A null
			// state throws on equals.
			String state = "";
			if (item.getApplyState().equals("3")) {
				helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.green_text));
				state = "通过";
			} else if (item.getApplyState().equals("4")) {
				helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.orange_text));
				state = "退回";
			} else if (item.getApplyState().equals("5")) {
				helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.read_ff));
				state = "拒绝";
			} else if (item.getApplyState().equals("2")) {
				helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.yellow_text));
				state = "审批中";
			}else if (item.getApplyState().equals("6")) {
				helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.blue_main_color));
				state = "已撤销";
			}

			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-DD HH:mm");
			Date curDate = new Date(System.currentTimeMillis());

			// Each field is prefixed with its label. Employee name and apply time go in the bottom
			// row in the list-bottom color.
			helper.setText(R.id.item_top_title_tv_data, "户名：" + item.getAccountName())
					.setText(R.id.publish_tv, "开户行：" + item.getDepositBank())
					.setText(R.id.item_three_left_tv, "账号：" + item.getAccount())
					.setText(R.id.item_top_title_tv_right, "付款日期：" + item.getPaymentDate())
					.setText(R.id.item_top_title_tv_two_right, "预算科目：" + item.getDepartBudgetTypeName())
					.setText(R.id.item_top_title_tv_one_right, "付款金额：" + item.getPaymentPrice())
					.setText(R.id.item_apply_title_tv, "审批状态：")
					.setText(R.id.item_apply_title_tv_data, state)
					.setText(R.id.item_center_title_tv, "序列号: ")
					.setText(R.id.item_center_title_tv_data, item.getSerialNum())
					.setText(R.id.item_bottom_one_title_tv, "申请部门: ")
					.setText(R.id.item_bottom_one_title_tv_data, item.getDepartName())
					.setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
					.setTextColor(R.id.item_bottom_left_tv,getResources().getColor(R.color.list_bottom))
					.setText(R.id.item_bottom_right_tv, item.getApplyTime())
					.setTextColor(R.id.item_bottom_right_tv,getResources().getColor(R.color.list_bottom));

		}
	}
}
