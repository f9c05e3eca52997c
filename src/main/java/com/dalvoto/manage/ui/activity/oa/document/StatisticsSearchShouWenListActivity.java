/*
 * Shows a paged, searchable list of received documents for one id and date range, and opens a
 * document's detail when a row is tapped. initView reads id, startTime and endTime from the intent
 * extras and wires the header, the two date pickers, the search button, the adapter and
 * pull-to-refresh. onResume then starts the first load, because isRefreshEveryTime returns true.
 * Refresh (request id 1) and load-more (request id 2) both build a URL in getUrl from the shared
 * fields keyName, startTime, endTime, mPage and id, and onResponse, onError and onAfter route
 * results by that request id. The static BaseApplication.isShouWenSelectTime flag decides whether
 * the on-screen dates replace the intent's dates. Editing either date sets it, and leaving the
 * screen clears it.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.document.StatisticsSearchShouWenListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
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

/*
 * 收文查询统计之列表详情
 * */
public class StatisticsSearchShouWenListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_search_shou_wen_list;
    }

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page to request. It is reset to 1 on refresh and incremented only after a response
     * returns at least one row, so an empty page leaves it unchanged.
     */
    protected int mPage = 1;

    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Holds only the latest first page parsed on refresh; load-more pages go into the adapter, not
     * into this list.
     */
    private List<StatisticsSearchShouWenListBean.ListBean> statisticsSearchShouWenListBean;

    private String type = "";
    private String id = "";
    /**
     * Dates from the intent extras; once isShouWenSelectTime is true, getUrl overwrites them with
     * the date text views' contents.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Read once, when the activity object is created, so a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Sent as searchText; an empty string means no filter, and the value changes only when the
     * search button is pressed.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // getExtras() is used directly, so the launching intent must carry extras holding id,
        // startTime and endTime.
        id = intent.getExtras().getString("id");
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("endTime");

        title_tv.setText("收文列表详情");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_right_tv.setHint("结束日期");
        // Any change to the start date text, including one written by the picker, sets the shared
        // flag so getUrl uses the on-screen dates instead of the intent's.
        common_double_top_left_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                BaseApplication.isShouWenSelectTime = true;
            }
        });
        // Changing only the end date is enough: getUrl then reads both text views, so the start
        // date shown on screen is used too.
        common_double_top_right_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                BaseApplication.isShouWenSelectTime = true;
            }
        });
        common_double_bottom_key_et.setHint("请输入公文标题...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        // Load-more calls onLoadMoreRequested as mRecyclerView scrolls toward the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // A size of 1 means the next page is requested only when the last row is reached.
        mAdapter.setAutoLoadMoreSize(1);

        // 设置下拉刷新的颜色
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
        // isRefreshEveryTime returns true, so this load is skipped; the first request comes from
        // onResume, which runs after creation.
        if (!isRefreshEveryTime()) onRefreshData();// 列表刷新
    }

    /**
     * position indexes adapter.getData(), which holds the refreshed page plus any appended pages,
     * so the tapped row maps to the bean it shows. The detail screen receives documentType 6 and
     * the row's ID as receiveDocID.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        StatisticsSearchShouWenListBean.ListBean bean = (StatisticsSearchShouWenListBean.ListBean) adapter.getData().get(position);
        bundle.putString("documentType", "6");
        bundle.putString("receiveDocID", bean.getID());
        startActivity(ReceiveOfficeDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:// 返回键
                // Clears the shared date flag before leaving, so the next opening of this screen
                // falls back to the intent's dates.
                BaseApplication.isShouWenSelectTime = false;
                finish();
                break;
            case R.id.common_double_top_left_ll:// 时间
                // The picker writes into the text view, which fires its TextWatcher and sets the
                // date flag.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:// 时间
                UIUtils.showShiftSelect(this, common_double_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:// 查询
                // Whitespace-only input counts as empty and clears the filter. Either way the
                // search restarts at page 1, because onRefreshData resets mPage.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {// 查询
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
            case 1:// 刷新
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> newData = parseList(response.getData());
                    // Unchecked cast: parseList returns the beans of
                    // StatisticsSearchShouWenListBean, so the elements are ListBean.
                    statisticsSearchShouWenListBean = (List<StatisticsSearchShouWenListBean.ListBean>) newData;
                    if (newData != null && newData.size() > 0) {
                        // After a non-empty first page mPage becomes 2, so the next load-more asks
                        // for page 2. An empty result shows the empty view and leaves mPage at 1.
                        mPage++;
                        mAdapter.setNewData(statisticsSearchShouWenListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and opens login; other non-200 codes
                    // get only isNotTwohundred's handling.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:// 加载更多
                if (response.getCode() == 200) {
                    List<?> newData = parseList(response.getData());
                    if (newData != null && newData.size() > 0) {
                        // A non-empty page is appended and mPage moves on; for example, after
                        // pages 1 and 2 have loaded, mPage is 3.
                        mAdapter.addData(newData);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends load-more, so the footer stops asking for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage was not advanced, so a retry from the footer asks for the same page
                    // again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(StatisticsSearchShouWenListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more needs its footer reset here.
        if (id == 2) {// 加载更多
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may have left running when no request could be sent.
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:// 刷新
                // Refresh done: hide the spinner and turn load-more back on; onRefreshData turned
                // it off so a page load cannot start during a refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Load-more done: give pull-to-refresh back, which onLoadMoreRequested disabled.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl runs, so the URL asks for page 1.
        mPage = 1;
        // If checkUrl rejects the URL, nothing changes: load-more stays enabled and no spinner
        // appears.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Reading the date text here means a picked date takes effect on the next request of
        // either kind, not only on refresh.
        if (BaseApplication.isShouWenSelectTime) {
            startTime = common_double_top_left_tv.getText().toString();
            endTime = common_double_top_right_tv.getText().toString();
        }
        // For example, with an empty keyword, page 1 and id 7, the query ends in
        // searchText=&startTime=<start>&endTime=<end>&page=1&id=7.
        return HttpManager.get_OfficeDoc_SW_StatisticsSearchList + "?token=" + token + "&searchText=" + keyName + "&startTime=" + startTime + "&endTime=" + endTime + "&page=" + mPage + "&id=" + id;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks load-more as failed, so the footer can offer a retry.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off while a page loads; onAfter with id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * No extra parameters are passed; every value travels in the URL that getUrl builds.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Expects the response data to be JSON for StatisticsSearchShouWenListBean and returns its
     * list of rows.
     */
    protected List<?> parseList(String response) {
        return GsonTools.changeGsonToBean(response, StatisticsSearchShouWenListBean.class).getList();
    }

    /**
     * true makes onResume reload page 1 each time the screen becomes visible, and makes initView
     * skip its own load.
     */
    protected boolean isRefreshEveryTime() {
        return true; // 是否每次可见就进行刷新
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the detail screen therefore reloads from page 1, dropping any pages
        // added by load-more.
        if (isRefreshEveryTime())
            onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the shared date flag on every way out, including paths that skip the back button
        // and the header's back bar.
        BaseApplication.isShouWenSelectTime = false;
    }

    // 返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also clears the flag, before the default handling finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseApplication.isShouWenSelectTime = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Renders each ListBean into the shared item layout, hiding the rows it does not use and
     * showing the two status rows for received documents.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<StatisticsSearchShouWenListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StatisticsSearchShouWenListBean.ListBean item) {
            // An ApplyState outside 0–6 leaves the label empty and sets no color, so a recycled
            // row keeps its previous color.
            String dataState = "";
            /*
             * 0[暂存] 1[提交] 2[审批中] 3[已审批] 4[退回] 5[拒绝] 6[已撤销]
             * */
            if (item.getApplyState().equals("0")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                dataState = "未提交";
            } else if (item.getApplyState().equals("1")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                dataState = "提交";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                dataState = "审批中";
            } else if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.green_text));
                dataState = "已审批";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.orange_text));
                dataState = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.read_ff));
                dataState = "拒绝";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.blue_main_color));
                dataState = "已撤销";
            }
            // ReceiveDocType 0 shows system sign-off in blue, and any other value shows offline
            // sign-off in red. IsDealWith 0, 1 and 2 map to the not-yet-handled, in-progress and
            // done labels, and any other value maps to withdrawn. IsSend 0 shows not issued, and
            // anything else shows issued.
            helper
                    .setGone(R.id.item_three_ll, false)
                    .setText(R.id.item_two_left_tv, "公文标题:" + item.getSendDocTitle())
                    .setText(R.id.item_three_left_tv, "字号:" + item.getSendDocWordNum())
                    .setText(R.id.item_four_left_tv, "发文机关:" + item.getSendDocDepart())
                    .setText(R.id.approve_state_title_tv, "秘密等级:" + item.getSecretLevelName())
                    .setText(R.id.meeting_state_title_tv, "收文部门:" + item.getReceiveDepartName())
                    .setText(R.id.item_seven_left_tv, "收文人:" + item.getReceiveEmplName())
                    .setGone(R.id.item_sw_top_ll, true)
                    .setText(R.id.item_sw_one_left_data_tv, item.getReceiveDocType().equals("0") ? "系统签收" : "线下签收")
                    .setTextColor(R.id.item_sw_one_left_data_tv, item.getReceiveDocType().equals("0") ? getResources().getColor(R.color.blue_main_color) : getResources().getColor(R.color.redd_text))
                    .setText(R.id.item_sw_one_right_data_tv, dataState)
                    .setGone(R.id.item_sw_bottom_ll, true)
                    .setText(R.id.item_sw_two_left_data_tv, item.getIsDealWith().equals("0") ? "未拟办" : item.getIsDealWith().equals("1") ? "处理中" : item.getIsDealWith().equals("2") ? "完成" : "撤销")
                    .setTextColor(R.id.item_sw_two_left_data_tv, item.getIsDealWith().equals("0") ? getResources().getColor(R.color.blue_main_color) : item.getIsDealWith().equals("1") ? getResources().getColor(R.color.orange_text) : item.getIsDealWith().equals("2") ? getResources().getColor(R.color.green_text) : getResources().getColor(R.color.redd_text))
                    .setText(R.id.item_sw_two_right_data_tv, item.getIsSend().equals("0") ? "未下达" : "已下达")
                    .setTextColor(R.id.item_sw_two_right_data_tv, item.getIsSend().equals("0") ? getResources().getColor(R.color.blue_main_color) : getResources().getColor(R.color.redd_text))
                    .setText(R.id.item_eight_left_tv, "发文日期:" + item.getSendDocDate())
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }

    // 选择部门
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only department events of type 1 are logged; no screen state changes.
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
