/*
 * Shows the signed-in user's like records as a paged list that switches between two server lists,
 * chosen by subscript: posts the user liked (1) and posts where the user was liked (2). initView
 * wires the two tab views, builds the adapter and the refresh layout, then asks for page 1.
 * getDetailData sends request id 1, and onResponse passes that reply to initData, which replaces
 * list on page 1 and appends on later pages. The adapter calls back into this fragment to open a
 * row's detail screen, copy its title, or send an unlike (request id 2); a successful unlike
 * removes pendingItem from list. Fields page, subscript and list are shared by all of these, so
 * page must go back to 1 before any reload.
 */
package com.dalvoto.manage.ui.activity.forum.personage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.LikedData;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.GiveLikeViewAdapter;
import com.dalvoto.manage.ui.activity.forum.forumHomePage.DetailsActivity;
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
import com.vincent.filepicker.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 点赞记录
 */

public class GiveLikeFragment extends BaseFragment implements View.OnClickListener, GiveLikeViewAdapter.OnItemClickListener {
    /**
     * Tab views for the two lists; onClick switches subscript and gives the tapped one the
     * highlighted background.
     */
    private TextView tvParticipateIn,tvInitiate;
    private GiveLikeViewAdapter mGiveLikeViewAdapter = null;
    private RecyclerView rvGiveLike;
    private SmartRefreshLayout smartRefresh;
    /**
     * Backing rows for the adapter; the positions the adapter passes to the click callbacks index
     * into this list.
     */
    private List<LikedData.LikedDataBean> list = new ArrayList<LikedData.LikedDataBean>();
    /**
     * One-based page to request next; initData replaces list when it is 1 and appends when it is
     * higher.
     */
    private int page = 1;
    /**
     * Read by getDetailData to pick the endpoint and passed to the adapter; onClick changes it.
     */
    private int subscript = 1;  //1-我赞过的 2-我被赞的
    /**
     * The item waiting for the unlike reply. It is set just before the request, and the id-2
     * response removes that item from list.
     */
    private LikedData.LikedDataBean pendingItem = null;
    /**
     * Shown in place of smartRefresh when the first page comes back empty.
     */
    private LinearLayout llNoData;

    @Override
    protected void initView() {
        // The views must be looked up before initRecyclerView and initRefresh use them, and both
        // must run before the first reply reaches initData.
        tvParticipateIn = (TextView) viewHelper.getView(R.id.tv_participate_in);
        tvInitiate = (TextView) viewHelper.getView(R.id.tv_initiate);
        rvGiveLike = (RecyclerView) viewHelper.getView(R.id.rv_giveLike);
        smartRefresh = (SmartRefreshLayout) viewHelper.getView(R.id.smart_refresh);
        llNoData = (LinearLayout) viewHelper.getView(R.id.ll_no_data);
        tvParticipateIn.setOnClickListener(this);
        tvInitiate.setOnClickListener(this);
        initRecyclerView(subscript);
        initRefresh();
        getDetailData(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the fragment resumes, so initData replaces the
        // list instead of appending to it.
        page = 1;
        getDetailData(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_give_like;
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Builds a new adapter on every call, including each tab switch, and registers this fragment
     * as its listener so row taps reach onItemClick, onCopyItemClick and onUnlikeItemClick.
     */
    private void initRecyclerView(int mCurrentPosition) {
        rvGiveLike.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mGiveLikeViewAdapter = new GiveLikeViewAdapter(mContext,mCurrentPosition);
        mGiveLikeViewAdapter.updateStatus(subscript);
        rvGiveLike.setAdapter(mGiveLikeViewAdapter);
        mGiveLikeViewAdapter.setItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        // Passes the row's id and type as the "id" and "type" extras to DetailsActivity.
        Bundle bundle = new Bundle();
        bundle.putString("id", list.get(position).getId());
        bundle.putString("type", list.get(position).getType());
        startActivity(DetailsActivity.class, bundle);
    }

    @Override
    public void onCopyItemClick(int position) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the row's title as plain text.
        ClipData mClipData = ClipData.newPlainText("label", list.get(position).getTitle());
        // Set it as primary clip data to copy text to system clipboard
        cm.setPrimaryClip(mClipData);
        ToastUtil.getInstance(mContext).showToast("已复制到剪贴板");
    }

    @Override
    public void onUnlikeItemClick(int position) {
        // The row is remembered before the request because the reply in onResponse carries no row;
        // list.remove(Object) later removes this object, not an index.
        pendingItem = list.get(position);
        getUnlike(list.get(position).getId(),list.get(position).getType());
    }

    @Override
    public void onClick(View v) {
        // subscript and page are set before initRecyclerView and getDetailData because both read
        // them, and page 1 makes initData clear the old rows; tapping the tab that is already
        // active only restyles it.
        switch (v.getId()) {
            case R.id.tv_participate_in: //1-我赞过的
                if (subscript !=1){
                    subscript =1;
                    mGiveLikeViewAdapter.updateStatus(subscript);
                    page =1;
                    initRecyclerView(subscript);
                    getDetailData(page);
                }
                tvParticipateIn.setBackgroundResource(R.drawable.bg_forum_examine_whole_circle);
                tvParticipateIn.setTextColor(getActivity().getResources().getColor(R.color.color3));

                tvInitiate.setBackground(null);
                tvInitiate.setTextColor(getActivity().getResources().getColor(R.color.color4));
                break;
            case R.id.tv_initiate:  //2-我被赞的
                if (subscript !=2){
                    subscript =2;
                    mGiveLikeViewAdapter.updateStatus(subscript);
                    page =1;
                    initRecyclerView(subscript);
                    getDetailData(page);
                }
                tvInitiate.setBackgroundResource(R.drawable.bg_forum_examine_whole_circle);
                tvInitiate.setTextColor(getActivity().getResources().getColor(R.color.color3));

                tvParticipateIn.setBackground(null);
                tvParticipateIn.setTextColor(getActivity().getResources().getColor(R.color.color4));
                break;
        }
    }

    /**
     * 点赞列表获得请求的返回数据处理
     *
     * @param mLikedData
     */
    private void initData(LikedData mLikedData) {
        // Both loading indicators are closed first, whatever the reply holds.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // On page 1, data swaps the empty view for the list; no data hides the list and shows
        // llNoData. On later pages an empty or null reply changes nothing. For example, if page 3
        // is empty, list keeps its rows and page stays 3.
        if (page == 1) {
            if (mLikedData.getData() != null && mLikedData.getData().size()>0){
                llNoData.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(mLikedData.getData());
                mGiveLikeViewAdapter.setNewData(list);
                mGiveLikeViewAdapter.notifyDataSetChanged();
            }else {
                llNoData.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
            }
        } else {
            if (mLikedData.getData() != null && mLikedData.getData().size() > 0) {
                list.addAll(mLikedData.getData());
                mGiveLikeViewAdapter.setNewData(list);
                mGiveLikeViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 获取数据
     *
     * @param page
     */
    private void getDetailData(int page) {
        // Sends the stored token (empty if none is saved), userInfoDict and the page as a decimal
        // string; the parameter hides the field of the same name.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("page", String.valueOf(page));
        // Only subscript 1 or 2 sends a request; any other value sends nothing.
        switch (subscript){
            case 1:
                netHelper.getRequest(1, HttpManager.zhongr_liked_before, map, null);
                break;
            case 2:
                netHelper.getRequest(1, HttpManager.zhongr_be_praised, map, null);
                break;
        }
    }

    /**
     * 取消赞
     */
    private void getUnlike(String id,String type) {
        // Uses request id 2, so the reply goes to the unlike branch of onResponse rather than to
        // initData.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        map.put("type", type);
        netHelper.getRequest(2, HttpManager.zhongr_unlike, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (response.getCode() == 200) {
            switch (id) {
                case 1: //点赞列表
                    initData(parseList(response.getData()));
                    break;
                case 2:
                    ToastUtil.getInstance(mContext).showToast("删除成功");
                    list.remove(pendingItem);
                    // Redraws every row after the removal.
                    mGiveLikeViewAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            // Any code other than 200 goes to isNotTwohundred; code 103 also closes every tracked
            // activity, opens LoginActivity and finishes the host activity.
            isNotTwohundred(response);
            if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                getActivity().finish();
            }
        }
    }

    protected LikedData parseList(String info) {
        // Turns the reply's data string into a LikedData with Gson.
        return GsonTools.changeGsonToBean(info, LikedData.class);
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        // Pull-down is disabled, so paging is driven by load-more, which fires on its own when the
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
                page = 1;
                getDetailData(page);
                smartRefresh.finishRefresh(2000);
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances to the next page before the request; for example, after page 1 this
                // asks for page 2, and initData appends its rows.
                page++;
                getDetailData(page);
                // Closes the footer after two seconds even if no reply has arrived; initData
                // closes it earlier when the reply comes.
                smartRefresh.finishLoadMore(2000);
            }
        });
    }
}
