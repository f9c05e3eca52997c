/*
 * Shows a paged, filterable list of received documents and opens a detail screen for the row that
 * is tapped. initView binds the views, builds the adapter and empty view, and hooks up
 * pull-to-refresh, load-more and clicks. onRefreshData and onLoadMoreRequested send requests whose
 * URL getUrl builds from the date and type fields, the search keyword and mPage. onResponse
 * handles the replies by request id (1 refresh, 2 load more, 3 type options), and onAfter then
 * restores the refresh and load-more controls. Because isRefreshEveryTime returns true, loading
 * happens in onResume, which restarts from page 1 on every resume.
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
import com.dalvoto.manage.model.bean.OA.document.MyProposeListBean;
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

public class MyProposeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Sent as page in the URL. A refresh resets it to 1 and each non-empty page adds one, so after
     * a refresh that returns rows it already points at page 2 for the next load more.
     */
    protected int mPage = 1;

    /**
     * Holds only the latest refresh page; load-more pages are appended to the adapter, not here.
     */
    private List<MyProposeListBean.ListBean> myProposeListBean;
    private int totalPage;
    private String starttime = "", endtime = "";

    /**
     * Read once, when the activity object is created, and reused in every request URL.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String deptId = "";//部门id
    private String keyName = "";//搜索内容

    @Override
    protected void initView() {
        // Binding has to come first because every following line uses the bound fields.
        ButterKnife.bind(this);
        title_tv.setText("我的拟办");
        left_bar_ll.setOnClickListener(this);
        //公共选择
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("收文类型");
        //搜索内容输入位置
        common_double_bottom_key_et.setHint("请输入收文标题/收文字号/发文机关...");
        common_double_bottom_search_tv.setOnClickListener(this);

        // 适配器初始化,
        mAdapter = new OfficialDocumentListAdapter(this);
        //开启动画效果
        mAdapter.openLoadAnimation();
        //上拉加载数据
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        //空布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load more fires when the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        //下拉刷新颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling down runs the same reload as the search button, starting again at page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // When isRefreshEveryTime is true, the first load is left to onResume so the same request
        // is not sent twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Builds the detail screen's arguments from the tapped row, with documentType fixed at "3".
     * position indexes the adapter's current data, which includes appended load-more pages.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        MyProposeListBean.ListBean bean = (MyProposeListBean.ListBean) adapter.getData().get(position);
        bundle.putString("documentType", "3");
        bundle.putString("receiveDocID", bean.getId());
        bundle.putString("dealWithState", bean.getDealWithState());
        bundle.putString("dealWithFB", bean.getDealWithFB());
        bundle.putString("rDocDealWithID", bean.getRDocDealWithID());
        bundle.putString("dealWithContent", bean.getDealWithContent());
        bundle.putString("chargeEmplID", bean.getChargeEmplID());
        startActivity(ReceiveOfficeDetailActivity.class, bundle);
    }

    /**
     * A protected hook so a subclass can choose a different layout manager; by default it
     * delegates to UIUtils.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // The keyword is trimmed, so "  abc " becomes "abc". A blank or whitespace-only
                // entry clears it, and searching with an empty box lists everything.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The type picker offers the two getDiaLog entries, keys "0" and "1"; getUrl later
                // reads the choice back from this field's hint.
                UIUtils.showSelectDialog(this, getDiaLog(), common_double_top_right_tv, "1");
                break;
        }
    }

    /**
     * Builds the two fixed receive-type options. Each key is its array index as a string: "0" for
     * system sign-in and "1" for offline sign-in, which matches the receiveDocType mapping in the
     * adapter.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> strings = new ArrayList<>();
        String[] stringList = new String[]{"系统签收", "线下签收"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(stringList[i]);
            strings.add(bean);
        }
        return strings;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Refresh path: a non-empty page replaces the adapter data and advances mPage. An
                // empty or null list clears the adapter, so the empty view appears.
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<?> list = parseList(response.getData());
                    myProposeListBean = (List<MyProposeListBean.ListBean>) list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(myProposeListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is treated as an expired session: every collected activity is
                    // closed and the login screen is started.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // Load-more path: non-empty rows are appended and paging continues, while an empty
                // page marks the end of the list in the adapter's footer.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    isNotTwohundred(response);
                    // A failed load leaves mPage unchanged, so a retry requests the same page
                    // again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 3:
                // Id 3 fills the type selection dialog. Unlike ids 1 and 2, any failure code other
                // than 103 closes the screen.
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
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more needs local cleanup here; refresh controls are restored in
        // onAfter.
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears a visible refresh spinner when no network is reported.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs after each request. For id 1 it stops the spinner and re-enables the load-more that
        // onRefreshData turned off. For id 2 it re-enables the pull-to-refresh that
        // onLoadMoreRequested turned off, so refresh and load more never overlap.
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
    public void onRefreshData() {
        // This reset must happen before the URL is built, because getUrl reads mPage.
        mPage = 1;
        // If the URL check fails, nothing is sent and the spinner and load-more state stay as they
        // were.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }

        // Turning load-more off during a refresh keeps an old next page from being appended to the
        // new list; onAfter turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Each call also copies the date fields into starttime and endtime, and the type choice into
     * state. Example: keyword abc, no dates, no type, page 1 gives
     * "...?token=<token>&searchText=abc&state=&startTime=&endTime=&page=1".
     */
    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // Once a type is chosen, the hint holds it. While the hint still reads the default label,
        // state keeps whatever value it already had, which starts as "".
        if (!common_double_top_right_tv.getHint().toString().equals("收文类型")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        return HttpManager.get_SW_MyProposeList + "?token=" + token + "&searchText="
                + keyName + "&state=" + state + "&startTime=" + starttime
                + "&endTime=" + endtime + "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        // When the URL check fails, the load is marked failed so the footer offers a retry instead
        // of waiting forever.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }

        // Disabling pull-to-refresh stops a refresh from resetting mPage while this page is
        // loading; onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Returns no extra parameters; all filters travel in the query string that getUrl builds.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the response data into MyProposeListBean and returns its list. Both the refresh and
     * load-more paths use it.
     */
    protected List<?> parseList(String response) {
        return GsonTools.changeGsonToBean(response, MyProposeListBean.class).getList();
    }

    /**
     * A hook: returning true moves loading from initView to onResume.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * Builds dialog entries from the parsed list and ties the chosen entry to the type field.
     */
    public void showSelect(List<?> list) {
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
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are handled, and only by logging; the department id is not stored.
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_propose_list;
    }

    public class OfficialDocumentListAdapter extends BaseQuickAdapter<MyProposeListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, MyProposeListBean.ListBean item) {
            // Maps applyState "0" to "6" to a label and colour. Any other value leaves the label
            // empty and sets no colour.
            String state_name = "";//状态0未提交，1提交，2审批中 3已审批 4退回 5拒绝 6已撤销
            if (item.getApplyState().equals("0")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                state_name = "未提交";
            } else if (item.getApplyState().equals("1")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                state_name = "提交";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                state_name = "审批中";
            } else if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.green_text));
                state_name = "已审批";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.orange_text));
                state_name = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.read_ff));
                state_name = "拒绝";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.blue_main_color));
                state_name = "已撤销";
            }
            // For each setGone call, true shows the view and false hides it. The supervise tag
            // appears only when isSupervise is "1", and the top and bottom status rows are always
            // shown. isDealWith "0", "1" and "2" map to not proposed, in progress and done; any
            // other value reads as revoked.
            helper
                    .setGone(R.id.supervise_two_tv, item.getIsSupervise().equals("1") ? true : false)
                    .setGone(R.id.item_three_ll, false)
                    .setText(R.id.item_two_left_tv, "公文标题:" + item.getSendDocTitle())
                    .setText(R.id.item_three_left_tv, "字号:" + item.getSendDocWordNum())
                    .setText(R.id.item_four_left_tv, "发文机关:" + item.getSendDocDepart())
                    .setText(R.id.approve_state_title_tv, "密级等级:" + item.getSecretLevelName())
                    .setText(R.id.meeting_state_title_tv, "收文部门:" + item.getReceiveDepartName())
                    .setText(R.id.item_seven_left_tv, "收文人:" + item.getReceiveEmplName())
                    .setGone(R.id.item_sw_top_ll, true)
                    .setText(R.id.item_sw_one_left_data_tv, item.getReceiveDocType().equals("0") ? "系统签收" : "线下签收")
                    .setTextColor(R.id.item_sw_one_left_data_tv, item.getReceiveDocType().equals("0") ? getResources().getColor(R.color.blue_main_color) : getResources().getColor(R.color.redd_text))
                    .setText(R.id.item_sw_one_right_data_tv, state_name)
                    .setGone(R.id.item_sw_bottom_ll, true)
                    .setText(R.id.item_sw_two_left_data_tv, item.getIsDealWith().equals("0") ? "未拟办" : item.getIsDealWith().equals("1") ? "处理中" : item.getIsDealWith().equals("2") ? "完成" : "撤销")
                    .setTextColor(R.id.item_sw_two_left_data_tv, item.getIsDealWith().equals("0") ? getResources().getColor(R.color.blue_main_color) : item.getIsDealWith().equals("1") ? getResources().getColor(R.color.orange_text) : item.getIsDealWith().equals("2") ? getResources().getColor(R.color.green_text) : getResources().getColor(R.color.redd_text))
                    .setGone(R.id.item_sw_one_right_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "发文日期:" + item.getSendDocDate())
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }
}
