/*
 * Shows a paged, filterable list of seal-use records loaded from a server, with pull-to-refresh,
 * load-more paging and a tap-through to a detail screen. initView binds the views, wires the click
 * handlers and builds the adapter. onRefreshData sends request id 1 for page 1 and replaces the
 * list, and onLoadMoreRequested sends id 2 for the next page and appends it. Both build their URL
 * in getUrl from the filter views, the keyword and mPage, and replies come back through
 * onResponse, onError and onAfter by that id. refreshSeq and loadMoreSeq let a page asked for
 * before a later refresh be discarded.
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

public class GetSignetUseListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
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
     * One-based page for the next request: reset to 1 by a refresh and advanced only after a
     * non-empty page arrives.
     */
    protected int mPage = 1;
    private int totalPage;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Holds the list from the latest refresh reply, whether it was null, empty or not.
     */
    private List<GetSignetRecordListBean.ListBean> getSignetRecordListBean;
    /**
     * These filter strings are rewritten from the views in getUrl; while empty, their query
     * parameter is sent with no value.
     */
    private String starttime="";
    private String endtime="";
    /**
     * Read once when the activity is created, so this instance keeps using that token.
     */
    private String token = SPUtils.getString("token", "");
    private String state="";
    private String deptId="";
    private String keyName="";
    private int refreshSeq;//每次刷新递增
    private int loadMoreSeq;//加载更多发出时的刷新序号
    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_signet_use_list;
    }

    @Override
    protected void initView() {
        // Must run before anything below, since every bound field is null until then.
        ButterKnife.bind(this);
        title_tv.setText("印章使用明细");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("存档类型");
        common_double_bottom_key_et.setHint("请输入印章名称...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new SignetRecordListAdapter(this);
        mAdapter.openLoadAnimation();
        // Makes the adapter call onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout for layout params but not attached, so that the
        // adapter can own it as its empty view.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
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
        // isRefreshEveryTime returns true here, so the first load instead comes from onResume;
        // this branch covers a subclass that returns false.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Reads the tapped record from the adapter's data at that position and opens the detail screen
     * with record type "1" and the record's ID.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle=new Bundle();
        GetSignetRecordListBean.ListBean bean= (GetSignetRecordListBean.ListBean) adapter.getData().get(position);
        bundle.putString("signetRecordType","1");
        bundle.putString("ID",bean.getID());
        startActivity(GetSignetRecordDetailActivity.class,bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only keyword clears the search; otherwise the trimmed text
                // is used. Either way the list reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName=common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName="";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_center_ll:
                // The date pickers write into the start and end text views, which getUrl reads on
                // the next request.
                UIUtils.showShiftSelect(this, common_double_top_center_tv);

                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The chosen type goes into the right text view; getUrl then takes its hint as the
                // archive-type filter.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"公司内使用", "印章外借使用"}), common_double_top_right_tv,"1");
                break;
          case R.id.left_bar_ll:
              finish();
              break;
            case R.id.right_bar_ll:
                startActivity(SaveSignetRecordActivity.class);
                break;
        }
    }
    /**
     * Renders each record into a shared item layout, putting a fixed label before each value.
     */
    public class SignetRecordListAdapter extends BaseQuickAdapter<GetSignetRecordListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public SignetRecordListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, GetSignetRecordListBean.ListBean item) {
            helper.setText(R.id.item_one_left_tv,"印章名称:"+item.getSignetName())
                    .setText(R.id.item_two_left_tv,"印章编号:"+item.getSignetNo())
                    .setText(R.id.item_three_left_tv,"印章类型:"+item.getSignetTypeName())
                    .setText(R.id.item_four_left_tv,"领取人:"+item.getReceiveEmplName())
                    .setText(R.id.approve_state_title_tv,"经办人:")
                    .setText(R.id.approve_state_tv,item.getOperatorEmplName())
                    .setGone(R.id.item_two_bottom_ll,false)
                    .setText(R.id.item_eight_left_tv,"领取日期:"+item.getReceiveDate())
                    .setText(R.id.item_nine_left_tv,"存档类型:")
                    .setText(R.id.return_car_time_tv,item.getSaveFileType().equals("0")?"公司内使用":"印章外借使用");
        }

    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List datas= (List) parseList(response.getData());
                    getSignetRecordListBean=datas;
                    // A non-empty refresh replaces the list and moves mPage from 1 to 2 for the
                    // next load-more; an empty one sets an empty list so the empty view shows.
                    if (datas != null&&datas.size()>0) {
                        mPage++;
                        mAdapter.setNewData(getSignetRecordListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<GetSignetRecordListBean.ListBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is handled as an expired login: all activities are closed and the
                    // login screen opens.
                    if(response.getCode()==103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                // A page requested before the latest refresh belongs to the old list.
                if (loadMoreSeq != refreshSeq) {
                    break;
                }
                if (response.getCode() == 200) {
                    List datas = (List) parseList(response.getData());
                    // A non-empty page is appended and mPage advanced; an empty page ends loading
                    // so the adapter asks for no more pages.
                    if (datas!= null&&datas.size()>0) {
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the load-more footer as failed so it no longer shows loading.
                    mAdapter.loadMoreFail();
                    if(response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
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
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        refreshSeq++;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Read fresh on each call, so every request reflects the current filter views; for example
        // mPage 2 ends the URL with "&page=2".
        starttime=common_double_top_left_tv.getText().toString();
        endtime=common_double_top_center_tv.getText().toString();
        // state changes only once the hint differs from the 存档类型 placeholder; until then it keeps
        // its previous value, which starts empty.
        if (!common_double_top_right_tv.getHint().toString().equals("存档类型")){
            state=common_double_top_right_tv.getHint().toString();
        }
        return HttpManager.getSignetUseList+ "?token=" + token+"&searchText="+keyName+"&saveFileType="+state+"&startTime="+starttime+"&endTime="+endtime+"&page="+mPage;
    }
    protected String getParameter() {
        // Returns null because every filter travels in the URL's query string.
        return null;
    }


    /**
     * Returning true makes onResume reload page 1 each time the screen comes back, for example
     * after the detail screen.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }


    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off while a page loads; onAfter turns it on again for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        // Example: with refreshSeq 3 when this page is sent, a refresh that raises it to 4 before
        // the reply makes case 2 see 3 != 4 and drop the page.
        loadMoreSeq = refreshSeq;
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    protected List<?> parseList(String result) {
        // Parses the reply's data JSON into GetSignetRecordListBean and returns its record list.
        return GsonTools.changeGsonToBean(result, GetSignetRecordListBean.class).getList();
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
        if (deptEvb.getType().equals("1")){
            Log.e("选择部门===","选择部门"+deptEvb.getDeptId());
        }

    }
}
