/*
 * Shows a paged, filterable list of received documents awaiting issue and opens a detail screen
 * for a tapped row. getUrl reads the filters (start date, end date, type and keyword) from the
 * header views and puts them into a GET URL together with the token and the current page.
 * onRefreshData sends request id 1 for page 1 and onLoadMoreRequested sends id 2 for mPage;
 * onResponse, onError and onAfter route each reply by that id. mPage is shared state: it is reset
 * to 1 before a refresh and advanced only after a page returns items. Each kind of request
 * disables the other's gesture until onAfter enables it again.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.document.ShouWenRegistrationListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***待下达收文列表界面**/
public class WaitIssueListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * These package-visible view fields are assigned by the ViewBinder in the same package when
     * ButterKnife.bind runs in initView.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView bar_right_tv;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_center_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_center_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected BaseQuickAdapter mAdapter;
    /**
     * Page number placed in the next request URL. It starts at 1 and is incremented after each
     * successful non-empty page, so once the first page has loaded it points at page 2.
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected View emptyView;
    protected ImageView ivEmpty;

    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity object is created, so a token stored later is not picked up by
     * this instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Filled in getUrl from the type selector's hint. It stays empty, and is sent as an empty
     * parameter, until that hint differs from its default text.
     */
    private String state = "";//收文类型筛选
    private String deptId = "";//部门ID
    /**
     * Sent as searchText. It changes only when the search button is pressed, not while the user
     * types.
     */
    private String keyName = "";

    private int totalPage;
    /**
     * Holds the most recent page-one result from request id 1; load-more pages are added to the
     * adapter, not to this list.
     */
    private List<ShouWenRegistrationListBean.ListBean> shouWenRegistrationListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_issue_list;
    }

    @Override
    protected void initView() {
        // Binding must happen before any field below is used, because until then every view
        // reference is null.
        ButterKnife.bind(this);
        title_tv.setText("待下达");

        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("收文类型");
        common_double_bottom_key_et.setHint("请输入收文标题/收文字号/发文机关...");
        common_double_bottom_search_tv.setOnClickListener(this);

        // The adapter gets a load-more listener on the recycler, an empty view, a custom footer
        // and a preload threshold of one item. The threshold sets how close to the end of the list
        // the next-page request fires.
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The refresh layout is passed as parent only for layout parameters. With attachToRoot
        // false the view is left for the adapter to show when its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh uses the same onRefreshData path as the search button, so it restarts
        // from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so this first load is skipped and onResume
        // performs it instead. A subclass that returns false loads once here and not on every
        // resume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Reads the tapped row from the adapter's data list and opens ReceiveOfficeDetailActivity with
     * documentType "1" and the row id under receiveDocID. The position must be inside the
     * adapter's current data.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ShouWenRegistrationListBean.ListBean bean = (ShouWenRegistrationListBean.ListBean) adapter.getData().get(position);
        bundle.putString("documentType", "1");
        bundle.putString("receiveDocID", bean.getId());//待下达详情id
        startActivity(ReceiveOfficeDetailActivity.class, bundle);
    }

    /**
     * Kept as an overridable hook so a subclass can install a different layout manager before the
     * adapter is set.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll://返回
                finish();
                break;
            case R.id.common_double_top_left_ll://开始日期
                // Both date pickers write their result into text views, and getUrl later reads
                // those views as startTime and endTime.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://结束日期
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll://收文类型
                // The type dialog receives the two options from getDiaLog and the right-hand text
                // view to update.
                UIUtils.showSelectDialog(this, getDiaLog(), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Whitespace-only input counts as empty, so searching with a blank box clears the
                // keyword filter and then refreshes from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;

        }
    }

    //展示下拉框数据
    private List<DiaLogBean> getDiaLog() {
        // Builds the two type options with keys "0" and "1" taken from their index in arr. convert
        // also treats "0" as the first label when it draws a row's receive type.
        List<DiaLogBean> bean = new ArrayList<>();
        String[] arr = {"系统签收", "线下签收"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean did = new DiaLogBean();
            did.setKey(i + "");
            did.setValue(arr[i]);
            bean.add(did);
        }
        return bean;
    }

    /**
     * Binds each list bean to item_dispatch_car_management_list and reuses that layout by
     * switching off the rows this screen does not need.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<ShouWenRegistrationListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder holder, ShouWenRegistrationListBean.ListBean item) {
            //申请状态：0=未提交  1=已提交 2=审批中  3=已审批  4=退回  5=拒绝 6=已撤销
            String shouWenState = "";
            // Maps applyState "0" through "6" to a label and a colour for the right-hand status
            // field. Any other value leaves the label empty and does not set a colour.
            if (item.getApplyState().equals("0")) {
                holder.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                shouWenState = "未提交";
            } else if (item.getApplyState().equals("1")) {
                holder.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                shouWenState = "提交";
            } else if (item.getApplyState().equals("2")) {
                holder.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                shouWenState = "审批中";
            } else if (item.getApplyState().equals("3")) {
                holder.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.green_text));
                shouWenState = "已审批";
            } else if (item.getApplyState().equals("4")) {
                holder.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.orange_text));
                shouWenState = "退回";
            } else if (item.getApplyState().equals("5")) {
                holder.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.read_ff));
                shouWenState = "拒绝";
            } else if (item.getApplyState().equals("6")) {
                holder.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.blue_main_color));
                shouWenState = "已撤销";
            }
            // Visibility and colour are set on every bind because row views are reused. For
            // example, isSupervise "1" passes true to setGone for the supervise label, and any
            // other value passes false. receiveDocType "0" gives the first label in blue and
            // anything else the second label in red. isDealWith "0", "1" and "2" get their own
            // label and colour, and every other value falls through to the fourth label.
            holder
                    .setGone(R.id.supervise_two_tv, item.getIsSupervise().equals("1") ? true : false)
                    .setGone(R.id.item_three_ll, false)
                    .setText(R.id.item_two_left_tv, "公文标题:" + item.getSendDocTitle())
                    .setText(R.id.item_three_left_tv, "字号:" + item.getSendDocWordNum())
                    .setText(R.id.item_four_left_tv, "发文机关:" + item.getSendDocDepart())
                    .setText(R.id.approve_state_title_tv, "秘密等级:" + item.getSecretLevelName())
                    .setText(R.id.meeting_state_title_tv, "收文部门:" + item.getReceiveDepartName())
                    .setText(R.id.item_seven_left_tv, "收文人:" + item.getReceiveEmplName())

                    .setGone(R.id.item_sw_top_ll, true)
                    .setText(R.id.item_sw_one_left_data_tv,item.getReceiveDocType().equals("0")?"系统签收":"线下签收")
                    .setTextColor(R.id.item_sw_one_left_data_tv,item.getReceiveDocType().equals("0")?getResources().getColor(R.color.blue_main_color):getResources().getColor(R.color.redd_text))
                    .setText(R.id.item_sw_one_right_data_tv,shouWenState)

                    .setGone(R.id.item_sw_bottom_ll, true)
                    .setText(R.id.item_sw_two_left_data_tv,item.getIsDealWith().equals("0")?"未拟办":item.getIsDealWith().equals("1")?"处理中":item.getIsDealWith().equals("2")?"完成":"撤销")
                    .setTextColor(R.id.item_sw_two_left_data_tv,item.getIsDealWith().equals("0")?getResources().getColor(R.color.blue_main_color):item.getIsDealWith().equals("1")?getResources().getColor(R.color.orange_text):item.getIsDealWith().equals("2")?getResources().getColor(R.color.green_text):getResources().getColor(R.color.redd_text))

                    .setGone(R.id.item_sw_one_right_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "发文日期:" + item.getSendDocDate())
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }

    /**
     * Dispatches by the request id given to getOrPostRequest: 1 is a refresh, 2 is a load-more
     * page and 3 is a list for the selection dialog.
     */
    @Override
    protected void onResponse(BaseResponse result, int idString) {
        switch (idString) {
            case 1:
                // A successful refresh replaces the adapter's data. With items, mPage moves from 1
                // to 2; with none, an empty list is set so the empty view appears.
                if (result.getCode() == 200) {
                    String str = result.getData();
                    List<?> list = parseList(result.getData());
                    shouWenRegistrationListBean = (List<ShouWenRegistrationListBean.ListBean>) list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(shouWenRegistrationListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    // For code 103 this also closes every collected activity and starts
                    // LoginActivity before finishing this one. Other non-200 codes are left to
                    // isNotTwohundred.
                    isNotTwohundred(result);
                    if (result.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // Items are appended and the footer is reset for the next page. An empty page
                // calls loadMoreEnd so the adapter stops asking, and mPage is not advanced.
                if (result.getCode() == 200) {
                    List<?> list = parseList(result.getData());
                    if (list != null && list.size() > 0) {
                        //添加上拉加载出来的数据
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(result);
                    // The footer is left in its failed state. mPage was not advanced, so a retry
                    // asks for the same page again.
                    mAdapter.loadMoreFail();
                    if (result.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(WaitIssueListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (result.getCode() == 200) {
                    // On failure this branch shows the description and finishes the screen for
                    // every non-200 code, not only 103.
                    showSelect(UIUtils.parseList(result.getData()));
                } else {
                    if (result.getCode() == 103) {
                        UIUtils.showToast(result.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(result.getDes());
                        finish();
                    }
                }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only the load-more request moves its footer into the failed state, so the user can retry
        // that page.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData started, so it does not keep running when the base
        // class reports that there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs after each request and undoes the guard set before sending. Load-more is enabled
        // again after a refresh (id 1), and swipe is enabled again after a load-more (id 2), so
        // the two requests do not overlap.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            case 3:
                break;
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefreshData() {
        // The page is reset before the URL is built, so this call always asks for page 1, even
        // when the URL check then fails.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Load-more stays off until onAfter handles id 1, so scrolling cannot request page 2 while
        // page 1 is being replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Rebuilds the whole query string from the current view state on each call, so every request
     * uses the latest dates, type, keyword and mPage. The values are concatenated exactly as they
     * are.
     */
    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // The hint, not the text, is compared with its default. state keeps its previous value
        // while the hint still equals that default.
        if (!common_double_top_right_tv.getHint().toString().equals("收文类型")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        String urlStr = HttpManager.get_SW_WaitIssueList + "?" + "token=" + token +
                "&searchText=" + keyName +
                "&state=" + state +
                "&startTime=" + starttime +
                "&endTime=" + endtime +
                "&page=" + mPage;
        return urlStr;
    }

    @Override
    public void onLoadMoreRequested() {
        // A failed URL check puts the footer into its failed state instead of leaving it spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe refresh stays off until onAfter handles id 2, so a refresh cannot reset mPage
        // while this page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Returns null, so the request carries only the URL parameters; a subclass can supply its own.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Converts the response data into ShouWenRegistrationListBean with Gson and returns only its
     * list. Both the refresh branch and the load-more branch use this method.
     */
    protected List<?> parseList(String data) {
        ShouWenRegistrationListBean bean = GsonTools.changeGsonToBean(data, ShouWenRegistrationListBean.class);
        List<ShouWenRegistrationListBean.ListBean> list = bean.getList();
        return list;
    }

    /**
     * Returning true makes onResume reload the list every time the screen comes back to the front,
     * for example after returning from the detail screen.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    public void showSelect(final List<?> list) {
        // Turns the raw list into dialog entries with UIUtils.getDiaLog and shows them against the
        // type text view.
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(list), common_double_top_right_tv);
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
        // Unregisters this activity from EventBus's default instance when the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);//解绑EventBus
    }

    //接收部门选择事件
    @Subscribe
    public void getEventBus(DeptEvb bean) {
        // Only events whose type is "1" are handled, and they are only written to the log.
        if (bean.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + bean.getDeptId());
        }
    }
}
