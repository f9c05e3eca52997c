/*
 * Implements the paged list on top of BasePager, using the shared list layout and the same
 * request-id scheme: id 1 refreshes and replaces the adapter data, and id 2 loads more and
 * appends. Unlike the fragment and activity list bases, initView only wires the adapter, refresh
 * layout and item clicks. Nothing in this class starts the first request, so onRefreshData must be
 * called from outside. mPage starts at 1 and, together with totalPage from each response, decides
 * whether load-more may send another request.
 */
package com.dalvoto.manage.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public abstract class BaseListPager<T> extends BasePager<T> implements BaseQuickAdapter.RequestLoadMoreListener {

    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected int mPage = 1;
    private int totalPage;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Both constructors fix the layout to view_base_list; the second also passes a value of type T
     * on to BasePager.
     */
    public BaseListPager(Context context) {
        super(context, R.layout.view_base_list);
    }

    public BaseListPager(Context context, T value) {
        super(context, R.layout.view_base_list, value);
    }

    @Override
    protected void initView() {
        // The adapter is created first because the calls that follow configure it.
        mAdapter = getAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.mRecyclerView);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated from mContext and not attached; the refresh layout serves only as parent for
        // layout parameters. The adapter shows it while its data is empty.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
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
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(mContext, mRecyclerView);
    }

    @Override
    protected void onResponse(BaseResponse response, int i) {
        switch (i) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // totalPage follows each successful response, so a changed count takes effect
                    // on the next load-more.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Example: after onRefreshData mPage is 1, and a non-empty first page
                        // makes it 2. An empty or null list sets empty data, showing the empty
                        // view, and leaves mPage at 1.
                        ++mPage;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        ++mPage;
                    } else {
                        // An empty load-more page ends paging even if totalPage allows more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more is marked as failed here, so its footer stops showing progress.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when no network is available.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int i) {
        super.onAfter(i);
        switch (i) {
            case 1:
                // A refresh turned off load-more and a load-more turned off the swipe gesture;
                // each is turned back on here when its request finishes.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    /**
     * 第一次加载和下拉刷新的时候
     */
    @Override
    public void onRefreshData() {
        // mPage goes back to 1 before the URL is checked, so it is reset even when the check
        // fails.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 加载更多时
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Example with totalPage 3 and mPage 2: load-more requests go out at mPage 2 and 3, after
        // which mPage is 4 and paging ends. A totalPage of 0 never allows load-more.
        if (totalPage != 0 && mPage <= totalPage) {
            mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        } else {
            mAdapter.loadMoreEnd(true);
        }
    }

    /**
     * 列表单击事件处理
     *
     * @param adapter  adapter
     * @param view     view
     * @param position 位置
     */
    protected abstract void onItemClickListener(BaseQuickAdapter adapter, View view, int position);

    /**
     * 获取网络请求的参数
     *
     * @return 参数
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 获取总页数
     *
     * @return 总页数
     */
    protected abstract int getTotalPage(String data);

    /**
     * 获取网络请求的url
     *
     * @return url
     */
    protected abstract String getUrl();

    /**
     * 解析网络返回的数据
     *
     * @param result 网络返回的数据
     * @return 解析后的List数据
     */
    protected abstract List<?> parseList(String result);

    protected abstract BaseQuickAdapter getAdapter();

}
