/*
 * Lists one employee's promotion records in a swipe-to-refresh RecyclerView, filtered by an
 * optional keyword. initView reads the id, type and isFile extras, builds the adapter and starts
 * the first load through onRefreshData. A pull-down refresh, a search, or a RESULT_OK from a child
 * screen sends request 1, and its response replaces the adapter data. mPage is reset to 1 before
 * each load and goes up by one after each non-empty page. Tapping a row opens
 * PromotionExpDetailActivity, and the add button opens PromotionExpAddActivity, both with request
 * code 1001.
 */
package com.dalvoto.manage.ui.activity.hr.empl.promotion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.PromotionExpBean;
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

public class PromotionExpListActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private EditText name_et;
    private TextView search_tv;
    private RecyclerView list_recycler;

    private BaseQuickAdapter promotionListAdapter;
    private List<PromotionExpBean> promotionExpBeans;

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Page number placed in the request URL: it starts at 1, is reset to 1 by refresh and search,
     * and goes up by one after each non-empty response.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * id is the employee id, sent as emplId and passed to the add screen; type and isFile are
     * forwarded to the child screens.
     */
    private String id = "";
    private String type = "";
    private String isFile = "";

    @Override
    protected void initView() {
        // ButterKnife is bound first, but the views below are looked up through viewHelper.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        id = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        isFile = intent.getExtras().getString("isFile");
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("员工晋升查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("新增");

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        // When isFile is "0" the add entry is hidden but keeps its space in the bar.
        if(isFile.equals("0")){
            right_bar_ll.setVisibility(View.INVISIBLE);
        }
        name_et = (EditText) viewHelper.getView(R.id.share_name_et);
        search_tv = (TextView) viewHelper.getView(R.id.share_search_tv);
        search_tv.setClickable(true);
        search_tv.setOnClickListener(this);
        list_recycler = (RecyclerView) viewHelper.getView(R.id.work_share_list_recycler);
        // A span count of 1 gives a single-column list.
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        promotionListAdapter = new PromotionListAdapter();
        //初始化上拉下拉
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        // Inflated against the refresh layout without attaching it, then handed to the adapter,
        // which shows it while the data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        promotionListAdapter.setEmptyView(emptyView);
        promotionListAdapter.setLoadMoreView(new CustomLoadMoreView());
        promotionListAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling down calls onRefreshData, which reloads from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        list_recycler.setAdapter(promotionListAdapter);
        // The library's OnItemClickListener picks item clicks out of the RecyclerView's touch
        // events and forwards them to onItemClickListener.
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns false, so the first load always starts here.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The row's own ID becomes the detail screen's id extra, while type and isFile pass
        // through unchanged.
        bundle.putString("id", ((PromotionExpBean.PromotionExp) adapter.getData().get(position)).getID());
        bundle.putString("type", type);
        bundle.putString("isFile", isFile);
        startActivityForResult(PromotionExpDetailActivity.class, 1001, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                // Both child screens use code 1001, and a RESULT_OK from either reloads page 1.
                if (Activity.RESULT_OK == resultCode) {
                    onRefreshData();
                }
                break;
        }
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // The token is read on every call. With keyword "a b", page 1 and id 7, the query is
        // ?token=…&title=a%20b&page=1&emplId=7&type=1, and only the keyword is encoded.
        String token = SPUtils.getString("token", "");
        // title is the search keyword and type is fixed at 1. The page comes from mPage.
        String url = HttpManager.getPromotionPositionRecordList + "?token=" + token + "&title=" + Uri.encode(name_et.getText().toString()) + "&page=" + mPage + "&emplId=" + id + "&type=1";
        return url;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, list_recycler);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.share_search_tv:
                // An empty keyword only shows a toast, and no request is made.
                if (name_et.getText().toString().equals("")) {
                    UIUtils.showToast("请输入关键字");
                } else {
                    // Searching starts again from the first page, like onRefreshData.
                    mPage = 1;
                    getData();
                    // This runs before the response arrives, so it only redraws the current rows;
                    // the new rows arrive through setNewData in onResponse.
                    promotionListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.right_bar_ll:
                // The add screen gets the employee id and an empty promotionId.
                bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("promotionId", "");
                bundle.putString("type", type);
                startActivityForResult(PromotionExpAddActivity.class, 1001, bundle);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Only request 1 is handled, and the base onResponse is not called.
        if (id == 1) {
            if (response.getCode() == 200) {
                // parseList returns List<?>, so its result is cast unchecked.
                List<PromotionExpBean> parseList = (List<PromotionExpBean>) parseList(response.getData());
                if (parseList != null && parseList.size() > 0) {
                    // A non-empty page advances mPage and replaces the adapter data rather than
                    // appending to it: after a refresh that returns 5 rows, mPage goes from 1 to 2
                    // and the list holds those 5 rows.
                    mPage += 1;
                    promotionExpBeans = parseList;
                    promotionListAdapter.setNewData(parseList);
                } else {
                    // A null or empty list clears the adapter so the empty view appears, and mPage
                    // stays where it was.
                    promotionExpBeans = new ArrayList<>();
                    promotionListAdapter.setNewData(promotionExpBeans);
                }
            } else {
                // Every non-200 code goes to the base isNotTwohundred first; code 103 then also
                // destroys all activities and opens the login screen.
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
            }
        }
    }

    protected List<?> parseList(String data) {
        // The response's data string is parsed into a PromotionExpBean, and its list is returned.
        PromotionExpBean bean = GsonTools.changeGsonToBean(data, PromotionExpBean.class);
        return bean.getList();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData may have started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Request 1 ends by hiding the spinner and turning load-more back on, since
                // onRefreshData turned it off during the load.
                mSwipeRefreshLayout.setRefreshing(false);
                promotionListAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRefreshData() {
        // The page resets before checkUrl, so mPage is 1 even when the URL is rejected.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off and the spinner stays on until onAfter runs for request 1.
        promotionListAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * An inner class, so convert can use the activity's getResources.
     */
    public class PromotionListAdapter extends BaseQuickAdapter<PromotionExpBean.PromotionExp, AutoBaseViewHolder> {

        public PromotionListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PromotionExpBean.PromotionExp item) {
            // Three views are hidden. The others show the department and position as "old -> new"
            // pairs, a label with the change date, the employee name followed by two spaces, and
            // the creation time.
            helper.setGone(R.id.item_one_tv_data, false)
                    .setGone(R.id.item_three_right_tv, false)
                    .setGone(R.id.item_three_right_tv_data, false)
                    .setText(R.id.item_two_tv_data, "部门:"+item.getOldDepartName() +" -> "+ item.getNewDepartName())
                    .setText(R.id.item_three_top_tv_data, "岗位:"+item.getOldPosition() + " -> " + item.getNewPosition())
                    .setText(R.id.item_three_left_tv, "晋升日期:")
                    .setText(R.id.item_three_left_tv_data, item.getChangeDate())
                    .setText(R.id.item_bottom_left_tv, item.getEmplName() + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
            ;
        }
    }
}
