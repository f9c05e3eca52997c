/*
 * Shows all medals in a three-column grid that loads more pages as the user scrolls. initView
 * builds the grid adapter and the refresh layout, then requests page 1 through getDetailData.
 * onResponse passes each successful request-id-1 reply to initData, which rebuilds list on page 1
 * and appends on later pages, then refreshes the adapter. Tapping a medal opens
 * DetailsOfTheMedalActivity with that medal's id.
 */
package com.dalvoto.manage.ui.activity.forum.personage;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.DetailsOfTheMedalActivity;
import com.dalvoto.manage.ui.activity.forum.bean.MedalHallBean;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.MedalHallAdapter;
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

/***
 * 勋章大厅
 */

public class MedalHallFragment extends BaseFragment {
    private RecyclerView rvMedalHall;
    private SmartRefreshLayout smartRefresh;
    private MedalHallAdapter mMedalHallAdapter = null;
    /**
     * Backing rows for the grid; initData clears it on page 1 and appends to it on later pages.
     */
    private List<MedalHallBean.MedalHallBeanInfo> list = new ArrayList<MedalHallBean.MedalHallBeanInfo>();
    /**
     * One-based page to request next; load-more increments it.
     */
    private int page = 1;

    @Override
    protected void initView() {
        rvMedalHall = (RecyclerView) viewHelper.getView(R.id.rv_medalHall);
        smartRefresh = (SmartRefreshLayout) viewHelper.getView(R.id.smart_refresh);
        initRecyclerView();
        initRefresh();
        getDetailData(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medal_hall;
    }

    @Override
    public void lazyLoad() {

    }

    private void initRecyclerView() {
        // Three medals per row.
        rvMedalHall.setLayoutManager(new GridLayoutManager(mContext, 3));
        //创建Adapter对象
        mMedalHallAdapter = new MedalHallAdapter(mContext);
        /**
         * 设置Adapter
         */
        rvMedalHall.setAdapter(mMedalHallAdapter);
        // The adapter hands over the medal id itself, not a position, so list is not read here.
        mMedalHallAdapter.setItemClickListener(new MedalHallAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                startActivity(DetailsOfTheMedalActivity.class, bundle);
            }
        });


    }

    /**
     * 勋章列表获得请求的返回数据处理
     *
     * @param mMedalHallBean
     */
    private void initData(MedalHallBean mMedalHallBean) {
        // Both loading indicators are closed first, whatever the reply holds.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // Unlike the other lists, page 1 clears list even when the reply has no data, so an empty
        // first page shows an empty grid and no separate empty view. A later page with null or no
        // data leaves the grid as it was.
        if (page == 1) {
            list.clear();
            if (mMedalHallBean.getData() != null) {
                list.addAll(mMedalHallBean.getData());
            }
            mMedalHallAdapter.setNewData(list);
            mMedalHallAdapter.notifyDataSetChanged();
        } else {
            if (mMedalHallBean.getData() != null && mMedalHallBean.getData().size() > 0) {
                list.addAll(mMedalHallBean.getData());
                mMedalHallAdapter.setNewData(list);
                mMedalHallAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取数据
     *
     * @param page
     */
    private void getDetailData(int page) {
        // Sends the stored token (empty if none is saved), userInfoDict and the page as a string
        // under request id 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("page", String.valueOf(page));
        netHelper.getRequest(1, HttpManager.zhongr_earn_all_medals, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (response.getCode() == 200) {
            switch (id) {
                case 1: //请求数据返回
                    initData(parseMedalDataList(response.getData()));
                    break;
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

    protected MedalHallBean parseMedalDataList(String info) {
        // Turns the reply's data string into a MedalHallBean with Gson.
        return GsonTools.changeGsonToBean(info, MedalHallBean.class);
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        // Pull-down is disabled, so new pages come from load-more, which fires on its own when the
        // grid reaches the bottom.
        smartRefresh.setEnableRefresh(false);    //禁用下拉刷新
        smartRefresh.setEnableLoadMore(true); //是否启用上拉加载功能
        smartRefresh.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多
        smartRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefresh.setRefreshFooter(new ClassicsFooter(mContext));
        //刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getDetailData(page);
                smartRefresh.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before the request; for example, after page 1 this asks for
                // page 2, and initData appends its medals.
                page++;
                getDetailData(page);
                // Closes the footer after two seconds even if no reply has arrived; initData
                // closes it earlier when the reply comes.
                smartRefresh.finishLoadMore(2000);
            }
        });
    }
}
