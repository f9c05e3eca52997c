/*
 * Shows the post list of one forum section, with pull-to-refresh and paged loading. newInstance
 * stores the section id in the arguments, and initView reads it back and requests page 1. A
 * code-200 response with request id 1 is parsed into a HomePageList and merged into list, which
 * the adapter displays. The page field decides how results are merged: page 1 replaces the list
 * and later pages append to it. Tapping an item opens DetailsActivity with that post's data id and
 * type.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.HomePageList;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.HomePageContentAdapter;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 论坛首页的 item 页面
 */
public class HomePageContentFragment extends BaseFragment implements HomePageContentAdapter.OnItemClickListener {
    private RecyclerView rvHomePageContent;
    private HomePageContentAdapter mHomePageContentAdapter;
    /**
     * Same list instance given to the adapter; cleared on page 1 and appended to on later pages.
     */
    private List<HomePageList.HomePageListBean> list = new ArrayList<>();
    private String id = null;
    private SmartRefreshLayout smartRefresh;
    /**
     * Page currently requested, starting at 1; refresh resets it and load-more increments it
     * before each request.
     */
    private int page = 1;

    /**
     * The section id travels in the arguments Bundle so that initView can read it back with
     * getArguments.
     */
    public static HomePageContentFragment newInstance(String id) {
        HomePageContentFragment fragment = new HomePageContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page_content;
    }

    @Override
    protected void initView() {
        // This id is sent as sectionId on every list request.
        id = getArguments().getString("id");
        rvHomePageContent = (RecyclerView) viewHelper.getView(R.id.rv_home_page_content);
        smartRefresh = (SmartRefreshLayout) viewHelper.getView(R.id.smart_refresh);
        // Refresh and the adapter are set up before the first request, so the response has views
        // to fill.
        initRefresh();
        initRecyclerView();
        getDetailData(page);
    }

    @Override
    public void lazyLoad() {

    }

    private void initRecyclerView() {
        rvHomePageContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mHomePageContentAdapter = new HomePageContentAdapter(mContext, list);
        rvHomePageContent.setAdapter(mHomePageContentAdapter);
        mHomePageContentAdapter.setItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the same list the adapter shows, so the tapped row's id and type are
        // passed on.
        Bundle bundle = new Bundle();
        bundle.putString("id", list.get(position).getDataId());
        bundle.putString("type", list.get(position).getType());
        startActivity(DetailsActivity.class, bundle);
    }

    /**
     * First stops any running refresh or load-more animation, then merges by page. On page 1 the
     * list is replaced, and null data leaves it empty. On later pages data is appended only when
     * it is non-empty; for example, page 3 returning [] leaves the list unchanged.
     */
    private void initData(HomePageList mHomePageList) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        if (page == 1) {
            list.clear();
            if (mHomePageList.getData() != null) {
                list.addAll(mHomePageList.getData());
            }
            mHomePageContentAdapter.setLists(list);
            mHomePageContentAdapter.notifyDataSetChanged();
        } else {
            if (mHomePageList.getData() != null && mHomePageList.getData().size() > 0) {
                list.addAll(mHomePageList.getData());
                mHomePageContentAdapter.setLists(list);
                mHomePageContentAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * The parameter hides the page field. The request sends token, user info, section id and the
     * page as a string, with request id 1.
     */
    private void getDetailData(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("sectionId", id);
        map.put("page", String.valueOf(page));
        netHelper.getRequest(1, HttpManager.zhongr_list_ddata, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (response.getCode() == 200) {
            if (id == 1) {
                HomePageList mHomePageList = parseList(response.getData());
                initData(mHomePageList);
            }
        } else {
            isNotTwohundred(response);
            if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                getActivity().finish();
            }
        }
    }

    protected HomePageList parseList(String data) {
        return GsonTools.changeGsonToBean(data, HomePageList.class);
    }

    /**
     * Enables both gestures; auto load-more fires when the list is scrolled to the bottom.
     */
    private void initRefresh() {
        //初始化下拉刷新
        smartRefresh.setEnableRefresh(true);
        //初始化加载更多功能
        smartRefresh.setEnableLoadMore(true);
        //是否启用自动加载更多（列表滚动到底部时自动触发加载更多事件）
        smartRefresh.setEnableAutoLoadMore(true);
        //设置header
        smartRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        //设置footer
        smartRefresh.setRefreshFooter(new ClassicsFooter(mContext));

        //下拉刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes initData replace the list. finishRefresh(2000) closes
                // the header after 2000 ms, and initData also closes it when data arrives.
                page = 1;
                getDetailData(page);
                smartRefresh.finishRefresh(2000);
            }
        });
        //上拉加载更多
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page; with page at 2 the request asks for page 3, and initData
                // appends its items.
                page = page + 1;
                getDetailData(page);
                smartRefresh.finishLoadMore(2000);
            }
        });
    }
}
