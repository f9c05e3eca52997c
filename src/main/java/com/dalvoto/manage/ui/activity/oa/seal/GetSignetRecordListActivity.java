/*
 * Shows a paged, searchable list of seal archive records loaded from the server, filtered by start
 * date, end date, archive type and a keyword. initView binds the views and sets up the adapter,
 * pull-to-refresh and load-more. Because isRefreshEveryTime returns true, each onResume reloads
 * the list. onRefreshData and onLoadMoreRequested both build a GET URL from the current filter
 * views and mPage and send it through netHelper with id 1 (reload) or id 2 (next page). The
 * overridden onResponse, onError and onAfter branch on that id. mPage is shared between the two
 * paths: a refresh resets it to 1, and each page that returns rows moves it up by one.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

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

import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.seal.GetSignetRecordListBean;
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

public class GetSignetRecordListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;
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
    /**
     * Holds a SignetRecordListAdapter, declared with the raw type, so the lists handed to it are
     * not type-checked.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * 当前页数
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    private List<GetSignetRecordListBean.ListBean> getSignetRecordListBean;
    /**
     * 总页数
     */
    private int totalPage;
    private String starttime = "";
    private String endtime = "";

    /**
     * The token is read once, when this activity object is created, so a token saved later is not
     * seen by this instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * state, keyName, starttime and endtime hold the filter values that getUrl puts into the query
     * string.
     */
    private String state = "";
    private String deptId = "";
    private String keyName = "";

    @Override
    protected void initView() {
        //绑定视图
        ButterKnife.bind(this);
        title_tv.setText("印章存档记录列表");
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("新增");
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("存档类型");
        common_double_bottom_key_et.setHint("请输入印章名称...");
        common_double_bottom_search_tv.setOnClickListener(this);
        //初始化Recycler
        mAdapter = new GetSignetRecordListActivity.SignetRecordListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(GetSignetRecordListActivity.this, mRecyclerView);
        // The empty view is inflated with the refresh layout as parent only to get layout params
        // (attach is false). The adapter shows it when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);

        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        //设置Adapter
        mRecyclerView.setAdapter(mAdapter);
        //每一条的点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true, so this branch is skipped and the first load comes from
        // onResume. If it returned false, the list would load once here and never reload on
        // resume.
        if (!isRefreshEveryTime()) {
            onRefreshData();

        }

    }

    /**
     * position indexes the adapter's loaded records. The detail screen receives signetRecordType
     * "0" and the record's ID.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        GetSignetRecordListBean.ListBean bean = (GetSignetRecordListBean.ListBean) adapter.getData().get(position);
        bundle.putString("signetRecordType", "0");
        bundle.putString("ID", bean.getID());
        startActivity(GetSignetRecordDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        // The date and type pickers write into the top text views. getUrl reads those views back,
        // so a new filter only takes effect on the next refresh or search.
        int i = view.getId();
        if (i == R.id.left_bar_ll) {
            finish();
        } else if (i == R.id.right_bar_ll) {
            startActivity(SaveSignetRecordActivity.class);
        } else if (i == R.id.common_double_top_left_ll) {

            /**选择开始时间*/
            UIUtils.showShiftSelect(this, common_double_top_left_tv);
        } else if (i == R.id.common_double_top_center_ll) {

            /**选择结束时间*/
            UIUtils.showShiftSelect(this, common_double_top_center_tv);
        } else if (i == R.id.common_double_top_right_ll) {
            /**选择存档类型*/
            String[] items = new String[]{"公司内使用", "印章外借使用"};
            // getUrl compares this view's hint with the initial hint "存档类型" to detect a chosen
            // archive type.
            List<DiaLogBean> strings = UIUtils.customDiaLog(items);
            UIUtils.showSelectDialog(this, strings, common_double_top_right_tv, "1");
        } else if (i == R.id.common_double_bottom_search_tv) {
            /**搜索*/
            if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                keyName = common_double_bottom_key_et.getText().toString().trim();
            } else {
                keyName = "";
            }
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id 1 is the reload sent by onRefreshData and id 2 the next page sent by
        // onLoadMoreRequested. Any other id is ignored.
        if (id != 1) {
            if (id == 2) {
                //当执行加载更多的操作之后执行的代码
                if (response.getCode() == 200) {
                    List<?> getSignetRecordListBeans = parseList(response.getData());
                    // mPage only moves forward when rows arrive, so a failed page is asked for
                    // again with the same number. For example, after the first page mPage is 2; a
                    // load-more returning 10 rows makes it 3, and a later empty reply calls
                    // loadMoreEnd, which ends paging.
                    if (getSignetRecordListBeans != null && getSignetRecordListBeans.size() > 0) {
                        mAdapter.addData(getSignetRecordListBeans);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    // Code 103 closes every activity tracked by ActivityCollector and opens the
                    // login screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            }
        } else {
            if (response.getCode() == 200) {
                response.getData();
                // The unchecked cast holds because parseList returns the list of ListBean from
                // GetSignetRecordListBean.
                getSignetRecordListBean = (List<GetSignetRecordListBean.ListBean>) parseList(response.getData());
                if (getSignetRecordListBean != null && getSignetRecordListBean.size() > 0) {
                    // A non-empty first page moves mPage from 1 to 2, so the first load-more asks
                    // for page 2. An empty first page leaves mPage at 1 and sets an empty list,
                    // which brings up the empty view.
                    mPage++;
                    mAdapter.setNewData(getSignetRecordListBean);
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    UIUtils.showToast("身份过期，请重新登录");
                    finish();
                }
            }

        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more needs its footer reset here; the refresh spinner is stopped in onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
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
        // After a reload, the spinner stops and load-more is turned back on, since onRefreshData
        // disabled it. After a load-more, pull-to-refresh is turned back on, since
        // onLoadMoreRequested disabled it. This keeps the two gestures from running at the same
        // time.
        if (id == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (id == 2) {
            mSwipeRefreshLayout.setEnabled(true);

        }
    }

    @Override
    public void onRefreshData() {
        // mPage must be reset before getUrl runs so the URL asks for page 1. If the URL check
        // fails, the method returns before touching the spinner or load-more.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Filters are read again on every call. For example, keyword "公章" with no dates and no type
     * gives ...?token=<token>&searchText=公章&saveFileType=&startTime=&endTime=&page=1. state is
     * only overwritten when the hint differs from "存档类型", so it stays empty until a type is
     * chosen.
     */
    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        String saveFileType = "存档类型";
        if (!common_double_top_right_tv.getHint().toString().equals(saveFileType)) {
            state = common_double_top_right_tv.getHint().toString();
        }
        return HttpManager.getSignetRecordList + "?token=" + token + "&searchText=" + keyName + "&saveFileType=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    protected String getParameter() {
        // No request parameters are passed; all filters travel in the query string built by
        // getUrl.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Marking the load as failed stops the footer from staying in its loading state when
            // no request is sent.
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String response) {
        // Turns the JSON data string into a GetSignetRecordListBean and returns its list. The
        // method relies on the bean being non-null.
        GetSignetRecordListBean getSignetRecordListBeans = GsonTools.changeGsonToBean(response, GetSignetRecordListBean.class);
        return getSignetRecordListBeans.getList();
    }


    @Override
    protected int getLayoutId() {

        return R.layout.activity_get_signet_record_list;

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
        // Unregisters this activity from the default EventBus so the getEventBus subscriber stops
        // getting events.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {

        // Only events of type "1" are handled, and only by logging the department id; the list
        // filters are not changed.
        if (deptEvb.getType().equals("1")) {

            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());

        }

    }

    protected boolean isRefreshEveryTime() {

        return true;

    }

    /**
     * Fills each row of item_dispatch_car_management_list with one record's seal name, number,
     * type, receiver, operator, receive date and archive type.
     */
    public class SignetRecordListAdapter extends BaseQuickAdapter<GetSignetRecordListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public SignetRecordListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, GetSignetRecordListBean.ListBean item) {
            helper.setText(R.id.item_one_left_tv, "印章名称:" + item.getSignetName())
                    .setText(R.id.item_two_left_tv, "印章编号:" + item.getSignetNo())
                    .setText(R.id.item_three_left_tv, "印章类型:" + item.getTypeName())
                    .setText(R.id.item_four_left_tv, "领取人:" + item.getReceiveEmplName())

                    .setText(R.id.approve_state_title_tv, "经办人:")
                    .setText(R.id.approve_state_tv, item.getOperatorEmplName())
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "领取日期:" + item.getReceiveDate())
                    .setText(R.id.item_nine_left_tv, "存档类型:")
                    .setText(R.id.return_car_time_tv, item.getSaveFileType().equals("0") ? "公司内使用" : "印章外借使用");
        }
    }
}
