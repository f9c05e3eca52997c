/*
 * Shows a paged list of execution states for one received document, fetched from the server and
 * filtered by start date, end date, handling state and an employee-name keyword. initView binds
 * the views, reads receiveDocID from the launching intent, and wires the adapter with its empty
 * view and load-more callback. Because isRefreshEveryTime returns true, the first load comes from
 * onResume. Requests go through netHelper tagged with an id, 1 for a refresh and 2 for the next
 * page, and onResponse, onError and onAfter switch on that id to update the rows, mPage and the
 * refresh spinner. getUrl reads mPage, keyName and the filter views to build every request URL.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.document.ExecuteConditionListBean;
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

public class ExecuteConditionListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;

    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_center_ll)
    LinearLayout common_double_top_center_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;

    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_center_tv)
    TextView common_double_top_center_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;


    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Page number the next load-more will request. It becomes 2 after a non-empty first page and
     * rises by one per appended page, so after pages 1 and 2 have loaded it is 3.
     */
    protected int mPage = 1;
    private List<ExecuteConditionListBean.ListBean> executeConditionListBean;
    private int totalPage;

    private String starttime = "", endtime = "", receiveDocID = "";
    /**
     * Read once when the activity object is created, so a token stored later is not picked up by
     * this instance.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "", deptId = "";

    /**
     * Changed only by the search button and read by getUrl, so typing in the box has no effect
     * until search is pressed.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_execute_condition_list;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // Needs extras on the launching intent; getExtras returns null when there are none, and
        // this line would then throw.
        receiveDocID = this.getIntent().getExtras().getString("receiveDocID");

        title_tv.setText("收文执行情况列表");

        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("办理状态");

        common_double_bottom_key_et.setHint("请输入员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);

        /*页面刷新*/
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        // Attaching load-more to the RecyclerView makes scrolling toward the end call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        /*空页面*/
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);

        // Pull-to-refresh reloads from page 1 through the same path as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExecuteConditionListActivity.this.onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so this branch is skipped and onResume does the
        // first load; a subclass returning false would load once here instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Rows whose handling state is "0" only show a toast. Other rows pass the document id, the
     * responsible employee id and the handling content on to the feedback list screen.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ExecuteConditionListBean.ListBean listBean = (ExecuteConditionListBean.ListBean) adapter.getData().get(position);
        if (listBean.getDealWithState().equals("0")) {
            UIUtils.showToast("该公文未拟办");
        } else {
            bundle.putString("receiveDocID", listBean.getReceiveDocID());
            bundle.putString("chargeEmplID", listBean.getChargeEmplID());
            bundle.putString("dealWithContent", listBean.getDealWithContent());
            startActivity(ProposeFeedbackListActivity.class, bundle);
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);

                break;
            case R.id.common_double_top_right_ll:
                // The choices come from getDiaLog. getUrl later reads the chosen state from this
                // view's hint, not its text.
                UIUtils.showSelectDialog(this, getDiaLog(), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or all-space entry clears the keyword, so a search with an empty box
                // drops the name filter.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }


    /**
     * Builds three options keyed "0", "1" and "2" in that order, each key being its index written
     * as text.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> beanList = new ArrayList<>();
        String[] str = {"未开始", "处理中", "已完成"};
        for (int i = 0; i < 3; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(str[i]);
            beanList.add(bean);
        }
        return beanList;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // A refresh replaces all rows instead of appending, and the list is also kept
                    // in executeConditionListBean.
                    List<ExecuteConditionListBean.ListBean> list = (List<ExecuteConditionListBean.ListBean>) parseList(response.getData());
                    executeConditionListBean = list;

                    if (list != null && list.size() > 0) {
                        // A non-empty first page means the next load-more asks for page 2; an
                        // empty result resets mPage to 1 and lets the empty view show.
                        mPage = 2;
                        mAdapter.setNewData(executeConditionListBean);
                    } else {
                        mPage = 1;
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is treated as an expired session: every activity known to
                    // ActivityCollector is closed and the login screen is started.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // A non-empty page is appended and mPage advances; an empty page calls
                    // loadMoreEnd, so the adapter stops requesting more.
                    List<?> list = parseList(response.getData());
                    if (null != list && list.size() > 0) {

                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marking load-more as failed puts the adapter's footer into its failed state
                    // instead of leaving it loading.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ExecuteConditionListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Id 3 fills the state picker from a server list through showSelect; any failure code
            // other than 103 shows the message and closes this screen.
            case 3:
                if (response.getCode() == 200) {
                    List<?> list = UIUtils.parseList(response.getData());
                    showSelect(list);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more needs the adapter told here, so its footer leaves the loading
        // state.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may have started, since no response will arrive to
        // stop it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // After a refresh, the spinner stops and load-more is enabled again. After a load-more,
        // pull-to-refresh is enabled again. Each undoes the block set when its request started, so
        // the two kinds of request do not overlap.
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
        // Build the URL for page 1, because the URL embeds mPage. The current page is kept until
        // the refresh succeeds, so the rows still shown and mPage stay in step.
        int currentPage = mPage;
        mPage = 1;
        String url = getUrl();
        mPage = currentPage;
        // When netHelper rejects the URL, nothing on screen changes: the spinner has not started
        // yet and load-more stays enabled.
        if (!netHelper.checkUrl(url)) {
            return;
        }
        // Load-more is blocked while page 1 reloads, so a page-2 result cannot append to rows that
        // are about to be replaced.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, url, getParameter(), null);
    }

    /**
     * Reads the filter views on every call, so dates picked since the last request take effect.
     * For example, with an empty keyword and mPage 2 the query holds searchText= and page=2.
     */
    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // The placeholder hint means no state has been chosen. Nothing resets state to empty, so
        // once set it keeps its last value.
        if (!common_double_top_right_tv.getHint().toString().equals("办理状态")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        return HttpManager.get_SW_ExecuteConditionList +
                "?token=" + token
                + "&searchText=" + keyName
                + "&state=" + state
                + "&startTime=" + starttime
                + "&endTime=" + endtime
                + "&receiveDocID=" + receiveDocID
                + "&page=" + mPage;
    }

    /**
     * Returning true makes every resume reload, including a return from the feedback screen.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * No separate parameter string is built; every filter travels in the URL from getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks load-more as failed so the footer does not stay in its loading
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled until onAfter handles id 2.
        mSwipeRefreshLayout.setEnabled(false);
        // getUrl is called again here with the mPage that onResponse last set, which is the next
        // page to fetch.
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Both refresh and load-more use this, deserializing the whole response data as
        // ExecuteConditionListBean and returning its list.
        return GsonTools.changeGsonToBean(data, ExecuteConditionListBean.class).getList();
    }

    /**
     * Turns the server list into dialog options and shows them on the state view.
     */
    public void showSelect(List<?> list) {
        List<DiaLogBean> selectList = UIUtils.getDiaLog(list);
        UIUtils.showSelectDialog(this, selectList, common_double_top_right_tv);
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
    public void getEventBus(DeptEvb event) {
        if (event.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + event.getDeptId());
        }
    }

    /**
     * Renders each row into a shared item layout, hiding its two bottom sections.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<ExecuteConditionListBean.ListBean, AutoBaseViewHolder> {

        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExecuteConditionListBean.ListBean item) {
            // State "0" shows blue, "1" orange and "2" green, and any other value shows red. The
            // displayed state text comes separately from getDealWithStateText.
            helper.setText(R.id.item_one_left_tv, "公文收文标题" + item.getSendDocTitle())
                    .setText(R.id.item_two_left_tv, "拟办部门:" + item.getDealWithDepartName())
                    .setText(R.id.item_three_left_tv, "办理状态:")
                    .setText(R.id.car_user_tv, item.getDealWithStateText())
                    .setTextColor(R.id.car_user_tv, item.getDealWithState().equals("0") ? getResources().getColor(R.color.blue_main_color) : (item.getDealWithState().equals("1") ? getResources().getColor(R.color.orange_text) : (item.getDealWithState().equals("2") ? getResources().getColor(R.color.green_text) :
                            getResources().getColor(R.color.redd_text))))
                    .setGone(R.id.item_top_bottom_ll, false).setGone(R.id.item_two_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "拟办人:" + item.getChargeEmplName())
                    .setText(R.id.item_nine_left_tv, "办理时间:" + item.getSendDocDate());
        }
    }
}
