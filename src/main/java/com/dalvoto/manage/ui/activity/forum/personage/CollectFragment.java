/*
 * Shows the user's collected items as a paged, vertically scrolling list, where each row can be
 * opened, have its title copied, or be uncollected. Pages are fetched with request id 0x001,
 * parsed by parseList and passed to initData, which replaces the shared list on page 1 and appends
 * to it on later pages. Uncollect requests use id 0x002 and queue the tapped row in pendingItems.
 * Each 0x002 outcome, whether success, a non-200 code or onError, polls one entry, which keeps the
 * queue in step with the requests still in flight. A reply code of 103 closes the open activities
 * through ActivityCollector and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.forum.personage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.CollectData;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.CollectViewAdapter;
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

import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CollectFragment extends BaseFragment implements CollectViewAdapter.OnItemClickListener {
    private RecyclerView rvCollect;
    private CollectViewAdapter mCollectViewAdapter = null;
    /**
     * The adapter is handed this same list object, so it is changed in place (clear, addAll,
     * remove) and each change is followed by notifyDataSetChanged rather than by assigning a new
     * list.
     */
    private List<CollectData.CollectDataBean> list = new ArrayList<>();
    private SmartRefreshLayout smartRefresh;
    /**
     * Holds the page to request next: it is reset to 1 when the list must be rebuilt and
     * incremented by load-more. initData reads it when the reply arrives to choose between
     * replacing and appending.
     */
    private int page = 1;
    private LinearLayout llNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initView() {
        rvCollect = viewHelper.getView(R.id.rv_collect);
        smartRefresh = viewHelper.getView(R.id.smart_refresh);
        llNoData = viewHelper.getView(R.id.ll_no_data);
        initRefresh();
        initRecyclerView();
        getDetailData(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the fragment and reloads from page 1, which replaces the
        // list.
        page = 1;
        getDetailData(page);
    }

    private void initRecyclerView() {
        rvCollect.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mCollectViewAdapter = new CollectViewAdapter(mContext);
        rvCollect.setAdapter(mCollectViewAdapter);
        // Binds the adapter to the field list before any data arrives, so later in-place edits
        // show up after a notify.
        mCollectViewAdapter.setNewData(list);
        mCollectViewAdapter.setItemClickListener(this);
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The tapped row's id and type are the only extras DetailsActivity receives.
        bundle.putString("id", list.get(position).getId());
        bundle.putString("type", list.get(position).getType());
        startActivity(DetailsActivity.class, bundle);
    }

    @Override
    public void onCopyItemClick(int position) {
        ClipboardManager clipboardManager = (ClipboardManager) mContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the row's title as plain text under a fixed label.
        ClipData clipData = ClipData.newPlainText("label", list.get(position).getTitle());
        clipboardManager.setPrimaryClip(clipData);
        ToastUtil toastUtil = ToastUtil.getInstance(mContext);
        toastUtil.showToast( "已复制到剪贴板");
    }

    /**
     * The rows of the uncollect requests in flight, oldest first. The 0x002 reply carries only the
     * request id, so onResponse removes the row matching the oldest entry.
     */
    private final ArrayDeque<CollectData.CollectDataBean> pendingItems = new ArrayDeque<>();

    /**
     * Removes only the first row whose id and type both match; TextUtils.equals treats two nulls
     * as equal. Because it matches by value rather than by reference, it still finds the row after
     * a page-1 reload has refilled the list with new objects. A null item, which is what poll
     * returns on an empty queue, leaves the list unchanged.
     */
    private void removeCollected(CollectData.CollectDataBean item) {
        if (item == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getId(), item.getId())
                    && TextUtils.equals(list.get(i).getType(), item.getType())) {
                list.remove(i);
                return;
            }
        }
    }

    @Override
    public void onDeleteItemClick(int position) {
        // The row is queued before the request is sent, so the entry exists by the time that
        // request's reply or error polls it.
        pendingItems.add(list.get(position));
        geCancelCollect(list.get(position).getId(), list.get(position).getType());
    }

    private void initData(CollectData mCollectData) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // Page 1 replaces all rows. A null or empty page 1 instead shows the no-data view and
        // hides the list, and it leaves the contents of list as they were.
        if (page == 1) {
            if (mCollectData.getData() != null && mCollectData.getData().size() > 0) {
                llNoData.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(mCollectData.getData());
                mCollectViewAdapter.setNewData(list);
                mCollectViewAdapter.notifyDataSetChanged();
            } else {
                llNoData.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
            }
        } else {
            if (mCollectData.getData() != null && mCollectData.getData().size() > 0) {
                list.addAll(mCollectData.getData());
                mCollectViewAdapter.setNewData(list);
                mCollectViewAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 获取网络数据
     */
    private void getDetailData(int page) {
        HashMap<String, String> map = new HashMap<>();
        // The token falls back to an empty string when none is stored.
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("page", String.valueOf(page));
        // Request id 0x001 routes the reply to the list branch of onResponse.
        netHelper.getRequest(0x001, HttpManager.zhongr_collect_data, map, null);
    }

    /**
     * 取消收藏
     */
    private void geCancelCollect(String id, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        map.put("type", type);
        // Request id 0x002 makes onResponse remove the row queued in pendingItems.
        netHelper.getRequest(0x002, HttpManager.zhongr_uncollect, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (response.getCode() == 200) {
            switch (id) {
                case 0x001:
                    CollectData mCollectData = parseList(response.getData());
                    initData(mCollectData);
                    break;
                case 0x002:
                    ToastUtil toastUtil = ToastUtil.getInstance(mContext);
                    toastUtil.showToast("操作成功");
                    // poll takes the oldest queued row, matching the oldest request in flight, or
                    // returns null when the queue is empty.
                    removeCollected(pendingItems.poll());
                    mCollectViewAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            isNotTwohundred(response);
            if (id == 0x002) {
                // The entry is dropped without touching the list, which keeps later replies paired
                // with the right rows.
                pendingItems.poll();
            }
            // Code 103 shows the server's description, destroys the collected activities, starts
            // LoginActivity and finishes the host activity.
            if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                getActivity().finish();
            }
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // A failed uncollect leaves its row, so it leaves the queue too.
        if (id == 0x002) {
            pendingItems.poll();
        }
    }

    protected CollectData parseList(String data) {
        CollectData mCollectData = GsonTools.changeGsonToBean(data, CollectData.class);
        return mCollectData;
    }

    private void initRefresh() {
        // Pull-to-refresh is off, so pulling does not trigger the refresh listener below.
        // Load-more is on and also fires by itself when the list reaches its end.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setRefreshHeader(new ClassicsHeader(this.mContext));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this.mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getDetailData(page);
                smartRefresh.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request so initData sees a value above 1 and
                // appends. finishLoadMore(2000) closes the footer after 2000 ms unless initData
                // has already closed it.
                page++;
                getDetailData(page);
                smartRefresh.finishLoadMore(2000);
            }
        });
    }
}
