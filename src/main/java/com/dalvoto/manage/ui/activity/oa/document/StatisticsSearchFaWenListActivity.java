/*
 * Shows a paged, searchable list of outgoing documents filtered by a type, id and date range
 * received from the starting intent. Refresh (request id 1) and load-more (request id 2) both
 * build a GET URL in getUrl from the current page, keyword and dates, and onResponse, onError and
 * onAfter route results by that id. mPage is shared: refresh resets it to 1 and each non-empty
 * page moves it forward. A static flag on BaseApplication records that the user picked dates,
 * which makes getUrl read the on-screen dates instead of the intent's. Back and destroy reset that
 * flag.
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
import com.dalvoto.manage.model.bean.OA.document.StatisticsSearchFaWenListBean;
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

/**
 * Serves as the adapter's load-more listener and as the click handler for the title bar, date
 * pickers and search button.
 */
public class StatisticsSearchFaWenListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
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

    /**
     * Holds OfficialDocumentListAdapter instances; it is typed raw so the base-class style list
     * code can call addData and setNewData on it.
     */
    protected BaseQuickAdapter mAdapter;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    /**
     * Number of the next page to request; refresh sets it to 1 and every non-empty response adds
     * one.
     */
    protected int mPage = 1;
    //分页共多少页
    private int totalPage;
    /**
     * The page most recently loaded by a refresh; load-more pages are appended to the adapter
     * only, not to this list.
     */
    private List<StatisticsSearchFaWenListBean.ListBean> statisticsSearchFaWenListBean;
    /**
     * type, id, startTime and endTime come from the intent extras and are sent unchanged as query
     * parameters, except that the dates are replaced once the user picks new ones.
     */
    private String type = "";
    private String id = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Read once when the activity object is created, so a token saved later is not picked up by
     * this screen.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Search keyword; it changes only when the search button is pressed, so typing alone does not
     * affect requests.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_search_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = this.getIntent();
        // The starting intent must carry extras with these four keys.
        type = intent.getExtras().getString("type");
        id = intent.getExtras().getString("id");
        startTime = intent.getExtras().getString("startTime");
        endTime = intent.getExtras().getString("endTime");
        title_tv.setText("发文列表详情");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_right_tv.setHint("结束日期");
        // Any change to either date text, including one made by the picker, sets the shared flag
        // so getUrl uses the on-screen dates from then on.
        common_double_top_left_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                BaseApplication.isFaWenSelectTime = true;
            }
        });
        common_double_top_right_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                BaseApplication.isFaWenSelectTime = true;
            }
        });
        common_double_bottom_key_et.setHint("请输入公文标题...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        //上拉加载更多
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //设置空页面
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-to-refresh gesture restarts from page 1, the same as pressing search.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime always returns true here, so the first load is left to onResume
        // rather than made twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the detail screen for the tapped row; the position indexes the adapter's full data,
     * including pages added by load-more.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        StatisticsSearchFaWenListBean.ListBean entity = (StatisticsSearchFaWenListBean.ListBean) adapter.getData().get(position);
        bundle.putString("documentType", "8");
        bundle.putString("sendDocID", entity.getID());
        startActivity(OfficialDocumentsDetailActivity.class, bundle);
    }

    /**
     * 设置RecyclerView管理器
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clearing the flag means the next opening of this screen starts again from the
                // intent's dates.
                BaseApplication.isFaWenSelectTime = false;
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The picker writes into the text view, which fires the watcher above and switches
                // getUrl to the picked dates.
                UIUtils.showShiftSelect(StatisticsSearchFaWenListActivity.this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(StatisticsSearchFaWenListActivity.this, common_double_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or all-space entry clears the keyword. Either way the search restarts at
                // page 1, so results from the old keyword are replaced rather than appended.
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

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id matches the first argument passed to getOrPostRequest: 1 for refresh, 2 for
        // load-more.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    @SuppressWarnings("unchecked")
                    List<StatisticsSearchFaWenListBean.ListBean> list = (List<StatisticsSearchFaWenListBean.ListBean>) parseList(response.getData());
                    statisticsSearchFaWenListBean = list;
                    // An empty first page shows the empty view and leaves mPage at 1. A non-empty
                    // one advances mPage to 2, so the next load-more asks for page 2.
                    if (list == null || list.size() <= 0) {
                        mAdapter.setNewData(new ArrayList<>());
                    } else {
                        mPage++;
                        mAdapter.setNewData(statisticsSearchFaWenListBean);
                    }
                } else {
                    // Code 103 sends the user back to login after closing the open activities; the
                    // base handler deals with other codes.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期请重新登录
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    @SuppressWarnings("unchecked")
                    List<StatisticsSearchFaWenListBean.ListBean> listData = (List<StatisticsSearchFaWenListBean.ListBean>) parseList(response.getData());
                    // A non-empty page is appended and advances mPage. An empty one marks the end,
                    // so the adapter stops asking for more.
                    if (listData != null && listData.size() > 0) {
                        mAdapter.addData(listData);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage is not advanced on failure, so a retry asks for the same page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {//身份过期请重新登录
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(StatisticsSearchFaWenListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more needs its footer reset here; a failed refresh is left to the base handler
        // and to onAfter.
        if (id == 2)
            mAdapter.loadMoreFail();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner started by onRefreshData when there is no connection.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each case undoes what its request disabled: refresh turned off load-more, and load-more
        // turned off pull-to-refresh. This keeps the two requests from running together.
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

    /**
     * 刷新请求
     */
    @Override
    public void onRefreshData() {
        // Reset before getUrl runs, so the URL asks for page 1; it stays 1 even if the URL check
        // fails.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // getParameter returns null, so every query value travels in the URL built by getUrl.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returning true moves all loading into onResume, which also reloads page 1 each time the
     * screen comes back from the detail view.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * Called twice per request, once for the check and once for the send. Example: after a search
     * for "abc" on a fresh refresh, the URL ends with searchText=abc, then the two dates, page=1,
     * type and id.
     */
    protected String getUrl() {
        // While the flag is set, the text views' contents replace the dates from the intent, even
        // if one of the views is still empty.
        if (BaseApplication.isFaWenSelectTime) {//选过日期时使用所选的起止日期
            startTime = common_double_top_left_tv.getText().toString();
            endTime = common_double_top_right_tv.getText().toString();
        }
        String url =
                HttpManager.get_OfficeDoc_FW_StatisticsSearchList
                        + "?token=" + token
                        + "&searchText=" + keyName
                        + "&startTime=" + startTime
                        + "&endTime=" + endTime
                        + "&page=" + mPage
                        + "&type=" + type
                        + "&id=" + id;
        return url;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * 发文列表适配器
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<StatisticsSearchFaWenListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }


        @Override
        protected void convert(AutoBaseViewHolder helper, StatisticsSearchFaWenListBean.ListBean item) {
            // Maps the approval-state code "0" to "6" to a label and colour. Any other value
            // leaves the label empty and the text colour as it was.
            String wcState = "";//审批状态
            if (item.getApplyState().equals("0")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                wcState = "未提交";
            } else if (item.getApplyState().equals("1")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                wcState = "提交";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                wcState = "审批中";
            } else if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.green_text));
                wcState = "已审批";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.orange_text));
                wcState = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.read_ff));
                wcState = "拒绝";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.blue_main_color));
                wcState = "已撤销";
            }
            // setGone with false hides item_three_ll and item_bottom_two_ll, which this list does
            // not use.
            helper.setGone(R.id.item_three_ll, false)
                    .setText(R.id.item_two_left_tv, "公文发文标题:" + item.getTitle())
                    .setText(R.id.item_three_left_tv, "公文发文类型:" + item.getSubjectWordsName())
                    .setText(R.id.item_four_left_tv, "发文类型:" + item.getTypeName())
                    .setText(R.id.approve_state_title_tv, "审批状态:")
                    .setText(R.id.approve_state_tv, wcState)
                    .setText(R.id.meeting_state_title_tv, "拟稿部门:" + item.getDepartName())
                    .setText(R.id.item_seven_left_tv, "拟稿人:" + item.getSignEmplName())
                    .setText(R.id.item_eight_left_tv, "签发日期:" + item.getSignTime())
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // If the URL check fails, the footer shows a failure at once instead of waiting for a
        // response.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter for id 2, so a refresh cannot reset mPage while
        // a page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Parses the response JSON into StatisticsSearchFaWenListBean and returns its list; callers
     * cast the elements to ListBean.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, StatisticsSearchFaWenListBean.class).getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reload also picks up dates or a keyword changed before the screen was left.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The flag is static, so it is cleared here to keep picked dates from leaking into the
        // next opening of this screen.
        BaseApplication.isFaWenSelectTime = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Clears the flag on the back key as well, then lets the base class handle the key as
            // usual.
            BaseApplication.isFaWenSelectTime = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are handled, and they are just logged with the department id.
        if (deptEvb.getType().equals("1")) {//选择部门
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
