/*
 * Shows a paged list of confirmation records for the item whose ID came in the launching intent.
 * onRefreshData resets to page 1 and sends request id 1, whose reply replaces the list. Scrolling
 * to the end calls onLoadMoreRequested, which sends id 2 for the current page and appends its
 * rows. Both paths share mPage, which grows only after a non-empty page, so each request asks for
 * the page after the last one received. While one kind of request runs the other is switched off,
 * and onAfter switches it back on.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupSureRecordListBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * 办公用品确认记录详情
 */

public class OfficeSupSureRecordListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    LinearLayout left_bar_ll;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    LinearLayout right_bar_ll;
    TextView title_tv;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Next page to request, starting at 1; onRefreshData resets it and each non-empty reply adds
     * one.
     */
    protected int mPage = 1;
    private String token = SPUtils.getString("token", "");
    private String ID = "";
    private int totalPage;
    /**
     * Rows of the last page-1 reply; appended pages go only into the adapter.
     */
    private List<OfficeSupSureRecordListBean.ListBean> officeSupSureRecordListBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_sure_record_list;
    }

    @Override
    protected void initView() {
        //下面这句代码：将activity 与ButterKnife 进行绑定
        ButterKnife.bind(this);
        //标题名称
        title_tv.setText("确认记录详情");
        // The launching intent must carry extras with an "ID" string; when it has no extras,
        // getExtras() returns null and this line throws.
        ID = getIntent().getExtras().getString("ID");
        //退出Activity
        left_bar_ll.setOnClickListener(this);
        //设置适配器列表
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);//设置RequestLoadMoreListener事件
        // Inflated with the refresh layout as parent for its layout parameters but not attached;
        // the adapter shows it when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);//取得空布局
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);//设置空布局
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is asked for once the list has scrolled to within 1 item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);//设置加载过程中的动画颜色
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());//下拉刷新
        setRecyclerViewManager();//设置RecyclerView LayoutManager
        mRecyclerView.setAdapter(mAdapter);
        // With isRefreshEveryTime false the first load happens here; when it is true, onResume
        // loads instead, so the list is not fetched twice at start.
        if (!isRefreshEveryTime()) {
            onRefreshData();//获取列表
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    /**
     * 默认控件点击处理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (id == 1) {
            if (response.getCode() == 200) {
                response.getData();
                List<?> list = parseList(response.getData());
                // Assigned before the emptiness check, so it becomes null when the reply has no
                // list.
                officeSupSureRecordListBean = (List<OfficeSupSureRecordListBean.ListBean>) list;
                if (list != null && list.size() > 0) {
                    // After page 1 arrives mPage becomes 2, so the next load-more asks for page 2.
                    mPage++;
                    mAdapter.setNewData((List<OfficeSupSureRecordListBean.ListBean>) officeSupSureRecordListBean);
                } else {
                    // An empty reply still replaces the list, so the empty view appears.
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                isNotTwohundred(response);
                // Code 103 closes all tracked activities and opens login; any other failure code
                // is only passed to isNotTwohundred.
                if (response.getCode() == 103) {
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    UIUtils.showToast("身份过期，请重新登录");
                    finish();
                }
            }
        } else if (id == 2) {//加载更多

            if (response.getCode() == 200) {
                List<?> list = parseList(response.getData());
                // A non-empty page is appended and mPage advances; an empty page ends loading, so
                // the footer stops asking for more.
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                    mPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more changes the footer here, turning it into its fail state.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the pull-to-refresh spinner so that it does not keep running without a network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Turns back on what the request turned off: load-more after a refresh, pull-to-refresh
        // after a load-more.
        if (id == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (id == 2) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // mPage is reset before the URL is built, so both the checked URL and the sent one ask for
        // page 1.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter for id 1, so a page-2 request cannot overlap the
        // refresh.
        mAdapter.setEnableLoadMore(false);//禁止加载更多
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        return HttpManager.get_BG_OfficeSup_sureRecordList
                + "?token=" + token
                + "&ID=" + ID
                + "&page=" + mPage;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the load as failed instead of leaving the footer spinning.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is off during load-more, so a refresh cannot reset mPage while that
        // request runs; onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, OfficeSupSureRecordListBean.class).getList();
    }

    protected boolean isRefreshEveryTime() {
        return false;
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
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        //type 1为选择部门
        if (deptEvb.getType().equals("1")) {
            // Only type "1" is handled, and it is only logged.
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupSureRecordListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupSureRecordListBean.ListBean item) {

            // State "0" shows 接受归还 in blue, "1" shows 拒绝归还 in red, and any other value shows no
            // text in blue. Four layout rows and the subordinate image, which this record does not
            // use, are hidden.
            helper.setText(R.id.item_one_left_tv, "确认人:" + item.getEmployeeName())
                    .setText(R.id.item_two_left_tv, "状态:")
                    .setText(R.id.number_plate_tv, item.getState().equals("0") ? "接受归还" : item.getState().equals("1") ? "拒绝归还" : "")
                    .setTextColor(R.id.number_plate_tv,
                            item.getState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color) : item.getState().equals("1") ? getResources().getColor(R.color.list_cell_keyword_red_color) : getResources().getColor(R.color.list_cell_keyword_blue_color))
                    .setText(R.id.item_three_left_tv, "确认时间:" + item.getConfirmTime())
                    .setGone(R.id.item_top_bottom_ll, false)
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "备注:" + item.getRemark())
                    .setGone(R.id.item_bottom_two_ll, false)
                    .setGone(R.id.subordinate_image, false);

        }
    }
}
