/*
 * Shows a paged, searchable list of office-supply stock records, each marked as normal, over its
 * upper limit or under its lower limit. initView binds views, builds the list adapter and, by
 * default, triggers the first load. Pull-to-refresh and the search button reset to page 1 and
 * request with id 1, while scrolling to the end requests the next page with id 2. Both requests
 * build their URL from the shared token, search text and mPage fields, and onResponse, onError and
 * onAfter branch on that id to replace or append rows and to switch the refresh gesture and
 * load-more back on. A response code of 103 closes all activities and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupEarlyWarningListBean;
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

public class OfficeSupEarlyWarningListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;

    @BindView(R.id.common_double_top_ll)
    LinearLayout common_double_top_ll;

    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;


    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.common_double_bottom_key_et)
    EditText keyName_et;

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;

    /**
     * 分页page
     */
    protected int mPage = 1;
    /**
     * 列表数据 adapter
     */
    protected BaseQuickAdapter mAdapter;


    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;


    /**
     * Read once when the activity is created and placed in every request URL.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Search text sent as searchText; only the search button sets it, and an empty value means no
     * filter.
     */
    private String title = "";
    private String text = "";
    private String value = "";
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_early_warning_list;
    }

    @Override
    protected void initView() {
        // Must run before any bound field below is used, because it assigns the @BindView fields.
        ButterKnife.bind(this);

        title_tv.setText("办公用品预警列表");

        Intent views_data = getIntent();

        left_bar_ll.setOnClickListener(this);

        // Hides the top part of the shared double search bar so only the keyword row remains.
        common_double_top_ll.setVisibility(View.GONE);
        keyName_et.setHint("请输入编号/名称/助记码...");

        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        // Attaching the listener with mRecyclerView makes the adapter call onLoadMoreRequested
        // when the end of the list is reached.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // The adapter shows this view whenever its data list is empty, for example after a page-1
        // response with no rows.
        mAdapter.setEmptyView(emptyView);
        // 自定义加载更多
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // 设置自动加载更多的数量，目前为1条，不用自动加载更多可以不用调用
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });

        // 设置recyclerView的布局方式
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        //给mRecyclerView添加点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // With the default false the list loads once here; a subclass returning true loads in
        // onResume instead, which also runs on first start, so skipping here avoids a double
        // request.
        if (!isRefreshEveryTime()){
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which holds ListBean rows from both refresh
        // and load-more responses.
        OfficeSupEarlyWarningListBean.ListBean bean = (OfficeSupEarlyWarningListBean.ListBean) adapter.getData().get(position);
        Bundle bundle=new Bundle();
        bundle.putString("ID", bean.getOfficeSupID());
        bundle.putString("type", "0");
        startActivity(OfficeSupBaseInfoDetailActivity.class,bundle);

    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.common_double_bottom_search_tv:

                // A blank or whitespace-only entry clears the filter so the refresh returns the
                // unfiltered list; otherwise the trimmed text is used, e.g. "  pen " becomes
                // "pen".
                if(!keyName_et.getText().toString().trim().equals("")){
                    title = keyName_et.getText().toString().trim();
                }else{
                    title = "";
                }

                // A new search always restarts from page 1 through onRefreshData.
                onRefreshData();

                break;
            case R.id.left_bar_ll://返回

                finish();

                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1://请求列表数据
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    officeSupEarlyWarningListBean = (List<OfficeSupEarlyWarningListBean.ListBean>) list;
                    if (list != null && list.size() > 0) {
                        // The page advances only when rows arrived: after a refresh mPage goes
                        // from 1 to 2, so the next load-more asks for page=2.
                        mPage++;
                        mAdapter.setNewData(officeSupEarlyWarningListBean);
                    } else {
                        // An empty first page still replaces the old rows, which lets the adapter
                        // show the empty view.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the login has expired: every open activity is closed and the
                    // login screen is opened.
                    if(response.getCode() == 103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // Rows are appended rather than replaced; loadMoreComplete lets the
                        // adapter ask again, while loadMoreEnd below stops further requests once a
                        // page comes back empty.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }

                } else {
                    isNotTwohundred(response);
                    // Marks the load-more footer as failed; mPage is unchanged, so a retry
                    // requests the same page again.
                    mAdapter.loadMoreFail();
                    if(response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(OfficeSupEarlyWarningListActivity.this, LoginActivity.class);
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
        // Only the load-more request updates the footer here; id 1 needs no extra step in this
        // method.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network no response arrives, so a running refresh spinner is stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Pairs with onRefreshData: stops the spinner and re-enables load-more, which was
                // turned off while refreshing.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Pairs with onLoadMoreRequested, which disabled pull-to-refresh so the two
                // requests cannot run at the same time.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }


    @Override
    public void onRefreshData() {
        // Must be reset before getUrl is called, since the URL embeds mPage; both the check and
        // the request below then use page=1.
        mPage = 1;
        // If the URL fails the check, nothing is sent and the spinner and load-more state are left
        // as they are.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        mSwipeRefreshLayout.setRefreshing(true);
        //第一个参数是请求码，用于区别上拉和下拉对数据进行不同的操作
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Null means no body parameters; every input travels in the URL query.
        return null;
    }

    private List<OfficeSupEarlyWarningListBean.ListBean> officeSupEarlyWarningListBean = new ArrayList<>();

    protected String getUrl() {
        // Example: with search text "a b" and mPage 3 the query ends in searchText=a%20b&page=3;
        // Uri.encode keeps spaces and non-ASCII text from breaking the query.
        return HttpManager.get_BG_OfficeSup_EarlyWarningList + "?token=" + token+"&searchText="+Uri.encode(title)+"&page="+mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        // A failed check marks the footer as failed right away, since no request will follow to
        // finish it.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Re-enabled in onAfter for id 2 once this request finishes.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // The response data is JSON for OfficeSupEarlyWarningListBean; only its list of rows is
        // handed back.
        OfficeSupEarlyWarningListBean bean = GsonTools.changeGsonToBean(data, OfficeSupEarlyWarningListBean.class);
        return bean.getList();
    }

    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupEarlyWarningListBean.ListBean, AutoBaseViewHolder> {

        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            // Reuses the car-management item layout; its view ids are filled with supply fields in
            // convert.
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupEarlyWarningListBean.ListBean item) {

            int warnType = 0;

            // Stock count and both limits arrive as strings and are compared as integers, so a
            // non-numeric value makes Integer.valueOf throw. Example: number 5, upper 10, lower 8
            // gives 5 < 8, so warnType 2.
            if(Integer.valueOf(item.getNumber()) > Integer.valueOf(item.getUpperLimit())){
                warnType = 1;
                //库存多
            }else if(Integer.valueOf(item.getNumber()) < Integer.valueOf(item.getLowerLimit())){
                warnType = 2;
                //库存少
            }else{
                warnType = 0;
                //库存正常
            }

            // warnType picks both the label and its color: 0 shows normal stock in green, 1 too
            // much stock in red, 2 too little stock in orange; the second bottom row is hidden for
            // every item.
            helper.setText(R.id.item_one_left_tv, "名称:" + item.getName())
                    .setText(R.id.item_two_left_tv, "编号:" + item.getSerialNumber())
                    .setText(R.id.item_three_left_tv, "助记码:" + item.getMnemonicCode())
                    .setText(R.id.item_four_left_tv, "库存数量:" + item.getNumber())
                    .setText(R.id.approve_state_title_tv, "计量单位:")
                    .setText(R.id.approve_state_tv, item.getMeasureUintName())
                    .setText(R.id.meeting_state_title_tv, "库存上限:" + item.getUpperLimit())
                    .setText(R.id.item_seven_left_tv,"库存下限:" + item.getLowerLimit())
                    .setText(R.id.item_eight_left_tv,"库存预警信息:")
                    .setText(R.id.out_car_time_tv,warnType == 0 ? "库存正常" : warnType == 1 ? "库存过多" : warnType == 2 ? "库存不足,请注意" : "")
                    .setTextColor(R.id.out_car_time_tv, warnType == 0 ?
                    getResources().getColor(R.color.list_cell_keyword_green_color)
                    :warnType == 1 ? getResources().getColor(R.color.list_cell_keyword_red_color)
                    :warnType == 2 ? getResources().getColor(R.color.list_cell_keyword_orange_color)
                    :getResources().getColor(R.color.list_cell_keyword_blue_color))
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //从新加载页面
        if (isRefreshEveryTime()) {
            // When isRefreshEveryTime returns true, the list reloads from page 1 each time the
            // screen returns to the foreground.
            onRefreshData();
        }
    }

    /**
     * Subclass hook that chooses between loading once in initView and loading on every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 部门选择事件，类型为1时打印部门ID
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        if (deptEvb.getType().equals("1")){
            Log.e("选择部门===","选择部门"+deptEvb.getDeptId());
        }
    }


}
