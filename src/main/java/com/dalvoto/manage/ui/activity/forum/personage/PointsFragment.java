/*
 * Shows the user's points history as a paged list with an empty-state view. initView sets up the
 * refresh layout and the list adapter, then requests page 1; onResponse passes each successful
 * request-id-1 reply to initData. initData replaces list on page 1 (showing llNoData instead when
 * nothing comes back) and appends on later pages. Only load-more changes page; the refresh handler
 * just closes its indicator.
 */
package com.dalvoto.manage.ui.activity.forum.personage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.IntegralDetail;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.PointsViewAdapter;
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
 * 积分
 */

public class PointsFragment extends BaseFragment {
    private RecyclerView rvPoints;
    private SmartRefreshLayout smartRefresh;
    private PointsViewAdapter mPointsViewAdapter = null;
    /**
     * Backing rows for the adapter, replaced on page 1 and extended on later pages.
     */
    private List<IntegralDetail.IntegralDetailBean> list = new ArrayList<IntegralDetail.IntegralDetailBean>();
    /**
     * One-based page to request next; nothing here ever sets it back to 1.
     */
    private int page = 1;
    /**
     * Shown in place of smartRefresh when the first page comes back empty.
     */
    private LinearLayout llNoData;

    @Override
    protected void initView() {
        // The views must be looked up before initRefresh and initRecyclerView configure them;
        // getDetailData goes last so the adapter exists when the reply arrives.
        rvPoints = (RecyclerView) viewHelper.getView(R.id.rv_Points);
        smartRefresh = (SmartRefreshLayout) viewHelper.getView(R.id.smart_refresh);
        llNoData = (LinearLayout) viewHelper.getView(R.id.ll_no_data);
        initRefresh();
        initRecyclerView();
        getDetailData(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_points;
    }

    @Override
    public void lazyLoad() {

    }

    private void initRecyclerView() {
        rvPoints.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //创建Adapter对象
        mPointsViewAdapter = new PointsViewAdapter(mContext);
        /**
         * 设置Adapter
         */
        rvPoints.setAdapter(mPointsViewAdapter);
    }

    /**
     * 积分明细获得请求的返回数据处理
     *
     * @param mIntegralDetail
     */
    private void initData(IntegralDetail mIntegralDetail) {
        // Both loading indicators are closed first, whatever the reply holds.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // On page 1, data swaps the empty view for the list; no data hides the list and shows
        // llNoData. On later pages an empty or null reply changes nothing. For example, if page 2
        // is empty, the page 1 rows stay.
        if (page == 1) {
            if (mIntegralDetail.getData() != null && mIntegralDetail.getData().size()>0){
                llNoData.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(mIntegralDetail.getData());
                mPointsViewAdapter.setNewData(list);
                mPointsViewAdapter.notifyDataSetChanged();
            }else {
                llNoData.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
            }
        } else {
            if (mIntegralDetail.getData() != null && mIntegralDetail.getData().size() > 0) {
                list.addAll(mIntegralDetail.getData());
                mPointsViewAdapter.setNewData(list);
                mPointsViewAdapter.notifyDataSetChanged();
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
        netHelper.getRequest(1, HttpManager.zhongr_Integral_Detail, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (response.getCode() == 200) {
            switch (id) {
                case 1: //积分明细
                    initData(parseList(response.getData()));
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

    protected IntegralDetail parseList(String info) {
        // Turns the reply's data string into an IntegralDetail with Gson.
        return GsonTools.changeGsonToBean(info, IntegralDetail.class);
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        // Pull-down is disabled, so new pages come from load-more, which fires on its own when the
        // list reaches the bottom.
        smartRefresh.setEnableRefresh(false);    //禁用下拉刷新
        smartRefresh.setEnableLoadMore(true); //是否启用上拉加载功能
        smartRefresh.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多
        smartRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefresh.setRefreshFooter(new ClassicsFooter(mContext));
        //刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only closes the header after two seconds; it neither resets page nor requests
                // data.
                smartRefresh.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before the request; for example, after page 1 this asks for
                // page 2, and initData appends its rows.
                page++;
                getDetailData(page);
                // Closes the footer after two seconds even if no reply has arrived; initData
                // closes it earlier when the reply comes.
                smartRefresh.finishLoadMore(2000);
            }
        });
    }
}
