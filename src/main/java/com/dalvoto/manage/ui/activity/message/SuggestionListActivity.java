/*
 * Shows a paged list of suggestion entries loaded over HTTP, filtered by a start date, an end date
 * and a title keyword, with pull-to-refresh and load-more. onRefreshData resets mPage to 1 and
 * sends request id 1, and onLoadMoreRequested sends id 2 for the current mPage; getUrl builds the
 * URL for both. onResponse routes by id: id 1 replaces the adapter data and id 2 appends to it.
 * Each request turns off the other gesture, and onAfter turns it back on. mPage is the shared
 * paging state and advances only when a non-empty page arrives. Response code 103 closes every
 * activity and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.Suggestion;
import com.dalvoto.manage.model.bean.OA.SuggestionBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.SuggestionDetailActivityOA;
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

/**
 * 意见列表类
 */

public class SuggestionListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * 当前第几页了
     */
    protected int mPage = 1;
    /**
     * 总页数
     */
    private int totalPage;

    /**
     * 标题
     */
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";
    /**
     * Read once when the activity is created. "1" labels the screen 意见 and "2" labels it 建议; any
     * other value, including the empty default, also gives 意见.
     */
    private String suggestionNameType = SPUtils.getString("suggestionNameType", "");


    /**
     * 标题栏
     */
    private TextView title_tv, right_tv;
    private LinearLayout left_bar_ll, right_bar_ll, item_center_ll;

    /**
     * 下边的筛选
     */
    private LinearLayout bottom_bar_ll, check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv;


    protected View emptyView;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        // For example, a type of "2" gives the title 我的建议箱.
        title_tv.setText("我的" + (suggestionNameType.equals("1") ? "意见" : suggestionNameType.equals("2") ? "建议" : "意见") + "箱");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);

        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint((suggestionNameType.equals("1") ? "意见" : suggestionNameType.equals("2") ? "建议" : "意见") + "箱标题");

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();

        // Ties load-more to this RecyclerView so that scrolling near the end calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // Shown whenever the adapter holds no rows, for example after a refresh that returns an
        // empty list.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The next page is requested once the list scrolls to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());


        setRecyclerViewManager();//设置RecyclerView 的LayoutManager ,子类可根据需求复写该方法
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

        });
        // isRefreshEveryTime returns true here, so this branch is skipped. The first load comes
        // from onResume instead, which stops the list being requested twice on startup.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    /**
     * Opens the detail screen for the tapped row with its suggestion ID and page "0". The cast
     * relies on the adapter holding Suggestion items, as TargetListAdapter declares.
     */
    protected void onItemClickListener(final BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", ((Suggestion) adapter.getData().get(position)).getSuggestionID());
        bundle.putString("page", "0");
        startActivity(SuggestionDetailActivityOA.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);//默认竖直线性Item 子类可以复写该方法
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // Input that is blank or only whitespace clears the title filter. keyName changes
                // only here, but getUrl reads both date fields fresh on every request.
                if (!keyName_et.getText().toString().trim().equals(""))
                    keyName = keyName_et.getText().toString().trim();
                else
                    keyName = "";
                // The new title applies from page 1, because onRefreshData resets mPage before the
                // URL is built.
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // Fills check_top_left_tv, whose text getUrl sends as startTime. The right field
                // feeds endTime in the same way.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
        }
    }

    /**
     * Builds six key/value entries from slot 1 of the array onward; slot 0 is never read. The
     * first entry, 全部, gets an empty key and the rest get their index as the key, so i=3 gives key
     * "3" and value 驳回.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] string = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(string[i]);
            list.add(diaLogBean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // After a non-empty first page, mPage goes from 1 to 2, so the next load-more asks for
            // page 2. An empty result still replaces the data, which clears the old rows and shows
            // the empty view.
            case 1://刷新
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else
                        mAdapter.setNewData(new ArrayList());
                } else {
                    // Code 103 first goes through the shared non-200 handling, then shows the
                    // server's message and sends the user to login with all activities closed.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // A non-empty page is appended and mPage advances. An empty page calls
                    // loadMoreEnd, which marks the list as finished.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else
                        mAdapter.loadMoreEnd();
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed and leaves mPage unchanged, so a retry asks for
                    // the same page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // On an error during load-more, the loading footer is cleared so it does not stay stuck.
        if (id == 2)
            mAdapter.loadMoreComplete();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may have started.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request switched off. Id 1 stops the spinner and turns load-more back
        // on; id 2 turns pull-to-refresh back on. This keeps a refresh and a load-more from
        // running at once.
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
        // Reset before getUrl is called, so the URL asks for page 1. The reset also happens when
        // the URL check fails.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Stops a scroll from firing a load-more request while page 1 is still loading.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Called twice per request, once for checkUrl and once for the request itself, and reads the
     * same state each time. With mPage 3 and no filters, the query reads
     * ?token=…&startTime=&page=3&endTime=&title=.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.GET_Suggestion_About_List + "?token=" + token
                + "&startTime=" + starttime
                + "&page=" + mPage
                + "&endTime=" + endtime
                + "&title=" + keyName
                ;
    }

    /**
     * Every query value is carried in the URL from getUrl, so no separate parameters are sent.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the response data as a SuggestionBean and returns its list of entries.
     */
    protected List<?> parseList(String response) {
        return GsonTools.changeGsonToBean(response, SuggestionBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Failing the load-more here clears the loading footer when no request is sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    protected int getTotalPage(String response) {
        // Integer division by 2, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(response, SuggestionBean.class).getTotal() / 2;
    }

    /**
     * With true, the list reloads from page 1 on every onResume, including on return from the
     * detail screen.
     */
    protected boolean isRefreshEveryTime() {
        return true;//默认刷新，子类根据返回值做不同处理
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime())
            onRefreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }


    /**
     * Binds each Suggestion to one item_comment_list_luo row.
     */
    public class TargetListAdapter extends BaseQuickAdapter<Suggestion, AutoBaseViewHolder> {


        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Suggestion item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            String emplName = "";
            // getEmplName is called with equals, so it must not be null. An empty name is shown as
            // 匿名.
            if (!item.getEmplName().equals(""))
                emplName = item.getEmplName();
            else
                emplName = "匿名";
            // setGone with false hides item_center_ll. The title, name and creation time fill the
            // other row fields.
            helper.setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_top_title_tv_data, item.getSuggestionTitle())
                    .setText(R.id.item_bottom_left_tv, emplName + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));


            // issee is shown only when getIsConsult is "0" and is hidden for any other value.
            if (item.getIsConsult().equals("0")) {
                helper.setGone(R.id.issee, true);
            } else {
                helper.setGone(R.id.issee, false);
            }
        }
    }


}
