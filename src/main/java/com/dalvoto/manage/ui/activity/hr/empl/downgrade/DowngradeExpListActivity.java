/*
 * Lists an employee's downgrade records one page at a time, with keyword search, pull-to-refresh
 * and an add action. initView reads the id, type and isFile extras and sets up the RecyclerView
 * with DowngradeListAdapter and an empty view. It then loads page one, unless isRefreshEveryTime
 * returns true. Each load is request 1, whose URL getUrl builds from mPage, the search text and
 * id. onResponse replaces the rows and advances mPage when rows arrive, and onAfter stops the
 * refresh spinner. Rows open DowngradeExpDetailActivity and the add button opens
 * DowngradeExpAddActivity, both with code 1001, so a RESULT_OK return reloads page one.
 */
package com.dalvoto.manage.ui.activity.hr.empl.downgrade;

import android.content.Intent;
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

public class DowngradeExpListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Page number for the next request. It is reset to 1 by refresh and by search, and is raised
     * by one only after a non-empty page.
     */
    protected int mPage = 1;
    private LinearLayout left_bar_ll, right_bar_ll;
    private RecyclerView list_recycler;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private TextView right_tv, search_tv;
    private EditText name_et;
    private BaseQuickAdapter downgradeListAdapter;
    private List<PromotionExpBean> downgradeExpBeans;
    /**
     * Employee id, sent as emplId in the list URL and passed to the add screen as "id".
     */
    private String id = "";
    private String type = "";
    private String isFile = "";

    public DowngradeExpListActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = this.getIntent();
        id = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        isFile = intent.getExtras().getString("isFile");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("员工降级查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("新增");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        // When isFile is "0", the add button is hidden but keeps its space.
        if(isFile.equals("0")){
            right_bar_ll.setVisibility(View.INVISIBLE);
        }
        name_et = viewHelper.getView(R.id.share_name_et);
        search_tv = viewHelper.getView(R.id.share_search_tv);
        search_tv.setClickable(true);
        search_tv.setOnClickListener(this);
        list_recycler = viewHelper.getView(R.id.work_share_list_recycler);
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapter's rows are PromotionExp items, which onItemClickListener and convert rely
        // on.
        downgradeListAdapter = new DowngradeListAdapter();
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        downgradeListAdapter.setEmptyView(emptyView);
        downgradeListAdapter.setLoadMoreView(new CustomLoadMoreView());
        downgradeListAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-down runs onRefreshData, which goes back to page one.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        list_recycler.setAdapter(downgradeListAdapter);
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);

            }
        });
        // isRefreshEveryTime returns false here, so the first page is loaded once, when the view
        // is set up.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1001 is used by both the detail and the add screen, so a RESULT_OK from either
        // reloads page one.
        if (1001 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The row's record id is passed as "id", which the detail screen uses to fetch that
        // record.
        bundle.putString("id", ((PromotionExpBean.PromotionExp) adapter.getData().get(position)).getID());
        bundle.putString("type", type);
        bundle.putString("isFile", isFile);
        startActivityForResult(DowngradeExpDetailActivity.class, 1001, bundle);

    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    /**
     * Unlike onRefreshData, this leaves the spinner, the load-more state and mPage untouched, so
     * the caller sets mPage first.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, list_recycler);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_bar_ll) {
            finish();
        } else if (id == R.id.right_bar_ll) {
            Bundle bundle = new Bundle();
            bundle.putString("id", this.id);
            bundle.putString("downgradeId", "");
            bundle.putString("type", type);
            startActivityForResult(DowngradeExpAddActivity.class, 1001, bundle);
        } else if (id == R.id.share_search_tv) {
            // An empty keyword only shows a prompt and sends no request.
            if (name_et.getText().toString().equals("")) {
                UIUtils.showToast("请输入关键字");
            } else {
                // The search always requests the first page.
                mPage = 1;
                getData();
                downgradeListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int requestWhat) {
        if (requestWhat == 1) {
            if (response.getCode() == 200) {
                // setNewData replaces the adapter's rows, so each loaded page takes the place of
                // the previous one. A null or empty result clears the shown rows.
                List<?> dataJsonStr = parseList(response.getData());
                if (dataJsonStr != null && dataJsonStr.size() > 0) {
                    // The page counter advances only when rows came back, so an empty reply leaves
                    // mPage where it was.
                    mPage++;
                    downgradeExpBeans = (List<PromotionExpBean>) dataJsonStr;
                    downgradeListAdapter.setNewData(dataJsonStr);
                } else {
                    downgradeExpBeans = new ArrayList<PromotionExpBean>();
                    downgradeListAdapter.setNewData(new ArrayList<PromotionExpBean.PromotionExp>());
                }
            } else {
                // For non-200 codes, isNotTwohundred runs first. Code 103 then also shows the
                // server message, closes every tracked activity and opens the login screen.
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

    protected String getUrl() {
        // The token is read from SPUtils on every call, unlike the detail screen, which caches it.
        String token = SPUtils.getString("token", "");
        // For example, mPage 2 and id "7" give "...&title=&page=2&emplId=7&type=0". The title is
        // the search field's text and type is fixed at 0.
        return HttpManager.getPromotionPositionRecordList + "?token=" + token + "&title=" + name_et.getText().toString() + "&page=" + mPage + "&emplId=" + id + "&type=0";
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Parses the data string as a PromotionExpBean and returns its list, whose elements the
     * adapter treats as PromotionExp.
     */
    protected List<?> parseList(String dataJsonStr) {
        return GsonTools.changeGsonToBean(dataJsonStr, PromotionExpBean.class).getList();
    }

    /**
     * Without a network, the spinner started by onRefreshData is stopped here.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int requestWhat) {
        super.onAfter(requestWhat);
        if (requestWhat == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            downgradeListAdapter.setEnableLoadMore(true);
        } else if (requestWhat == 2) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onRefreshData() {
        // mPage is reset before getUrl runs, so both the check and the request use page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        downgradeListAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Binds each record to a shared five-part row layout. Three of its views are hidden, and
     * department and position are each shown as "old -> new" after a label. For example,
     * departments "A" and "B" read "A -> B".
     */
    public class DowngradeListAdapter extends BaseQuickAdapter<PromotionExpBean.PromotionExp, AutoBaseViewHolder> {

        public DowngradeListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }


        @Override
        protected void convert(AutoBaseViewHolder helper, PromotionExpBean.PromotionExp item) {
            // The three views passed to setGone with false are hidden in every row.
            helper.setGone(R.id.item_one_tv_data, false);
            helper.setGone(R.id.item_three_right_tv, false);
            helper.setGone(R.id.item_three_right_tv_data, false);
            // The employee name and creation time on the bottom line are drawn in the list_bottom
            // colour.
            helper.setText(R.id.item_two_tv_data, "部门:" + item.getOldDepartName() + " -> " + item.getNewDepartName())
                    .setText(R.id.item_three_top_tv_data, "岗位:" + item.getOldPosition() + " -> " + item.getNewPosition())
                    .setText(R.id.item_three_left_tv, "晋升日期:")
                    .setText(R.id.item_three_left_tv_data, item.getChangeDate())
                    .setText(R.id.item_bottom_left_tv, item.getEmplName() + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));


        }
    }
}
