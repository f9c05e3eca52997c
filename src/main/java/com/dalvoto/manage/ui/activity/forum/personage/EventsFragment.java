/*
 * Shows, as a paged list, either the activities the user takes part in or the ones the user
 * started, switched by two tab labels. The subscript field picks the tab: 1 requests the
 * participating endpoint and 2 the initiated one, and the adapter is given the same value through
 * updateStatus. Pages arrive with request id 0x001 and go through parseList into initData, which
 * replaces the list on page 1 and appends to it on later pages. Deleting a row stores it in
 * pendingItem and sends request 0x002, and a successful reply removes that item from the list. A
 * reply code of 103 closes the open activities and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.forum.personage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.ParticipativeEvents;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.EventsViewAdapter;
import com.dalvoto.manage.ui.activity.forum.forumHomePage.DetailsActivity;
import com.dalvoto.manage.ui.activity.forum.forumHomePage.draftEditor.EditorPublishArticleActivity;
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

public class EventsFragment extends BaseFragment implements View.OnClickListener, EventsViewAdapter.OnItemClickListener {
    private RecyclerView rvEvents;
    private EventsViewAdapter mEventsViewAdapter = null;
    /**
     * The adapter receives this list only from initData, so it shows no rows until the first
     * non-empty page arrives.
     */
    private List<ParticipativeEvents.ParticipativeEventsBean> list = new ArrayList<>();
    private SmartRefreshLayout smartRefresh;
    private TextView tvParticipateIn, tvInitiate;
    private int page = 1;
    private LinearLayout llNoData;
    /**
     * Selected tab: 1 is participating and 2 is initiated. getDetailData sends no request for any
     * other value.
     */
    private int subscript = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_events;
    }

    @Override
    protected void initView() {
        rvEvents = viewHelper.getView(R.id.rv_events);
        smartRefresh = viewHelper.getView(R.id.smart_refresh);
        tvParticipateIn = viewHelper.getView(R.id.tv_participate_in);
        tvInitiate = viewHelper.getView(R.id.tv_initiate);
        llNoData = viewHelper.getView(R.id.ll_no_data);
        // Both tabs share onClick, which branches on the view id.
        tvParticipateIn.setOnClickListener(this);
        tvInitiate.setOnClickListener(this);
        initRefresh();
        initRecyclerView();
        getDetailData(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getDetailData(page);
    }

    private void initRecyclerView() {
        rvEvents.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mEventsViewAdapter = new EventsViewAdapter(mContext);
        // Passes the starting tab, 1, to the adapter before it is attached.
        mEventsViewAdapter.updateStatus(subscript);
        rvEvents.setAdapter(mEventsViewAdapter);
        mEventsViewAdapter.setItemClickListener(this);
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onItemClick(int position) {
        // A msgState of "0" opens the editor for this activity with publicationType "2" and a
        // fixed title; any other state opens the detail view with type "2". getMsgState must not
        // return null, since equals is called on it.
        if (list.get(position).getMsgState().equals("0")) {
            Bundle bundle = new Bundle();
            bundle.putString("publicationType", "2");
            bundle.putString("title", "发布活动");
            bundle.putString("id", list.get(position).getActivityId());
            startActivity(EditorPublishArticleActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", list.get(position).getActivityId());
            bundle.putString("type", "2");
            startActivity(DetailsActivity.class, bundle);
        }

    }

    @Override
    public void onCopyItemClick(int position) {
        ClipboardManager clipboardManager = (ClipboardManager) mContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", list.get(position).getTitle());
        clipboardManager.setPrimaryClip(clipData);
        ToastUtil toastUtil = ToastUtil.getInstance(mContext);
        toastUtil.showToast("已复制到剪贴板");
    }

    /**
     * Holds the item of the delete request in flight. The 0x002 reply removes this item, since
     * the reply itself only carries the request id.
     */
    private ParticipativeEvents.ParticipativeEventsBean pendingItem = null;

    @Override
    public void onDeleteItemClick(int position) {
        // Each delete tap overwrites this field, so it holds only the item from the latest tap.
        pendingItem = list.get(position);
        deleteActivity(list.get(position).getActivityId());
    }

    private void initData(ParticipativeEvents mParticipativeEvents) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        if (page == 1) {
            // Page 1 replaces all rows. A null or empty page 1 shows the no-data view and hides
            // the list, and it leaves the contents of list as they were.
            if (mParticipativeEvents.getData() != null && mParticipativeEvents.getData().size() > 0) {
                llNoData.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(mParticipativeEvents.getData());
                mEventsViewAdapter.setNewData(list);
                mEventsViewAdapter.notifyDataSetChanged();
            } else {
                llNoData.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
            }
        } else {
            // Later pages append, so 10 rows on page 1 plus 10 on page 2 gives 20 rows. An empty
            // later page changes nothing.
            if (mParticipativeEvents.getData() != null && mParticipativeEvents.getData().size() > 0) {
                list.addAll(mParticipativeEvents.getData());
                mEventsViewAdapter.setNewData(list);
                mEventsViewAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 获取网络数据
     */
    private void getDetailData(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("page", String.valueOf(page));
        // The same parameters go to one of two endpoints. Both replies use id 0x001 and are
        // handled alike, so the tab in force when the reply arrives decides nothing further.
        switch (subscript) {
            case 1:
                netHelper.getRequest(0x001, HttpManager.zhongr_participating_activities, map, null);
                break;
            case 2:
                netHelper.getRequest(0x001, HttpManager.zhongr_initiated_activities, map, null);
                break;
            default:
                break;
        }

    }

    /**
     * 删除帖子
     */
    private void deleteActivity(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        // Type is fixed at "2", the same value used when this list's items are opened in
        // DetailsActivity.
        map.put("type", "2");
        netHelper.getRequest(0x002, HttpManager.zhongr_delete_post, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (response.getCode() == 200) {
            switch (id) {
                case 0x001:
                    ParticipativeEvents mParticipativeEvents = parseList(response.getData());
                    initData(mParticipativeEvents);
                    break;
                case 0x002:
                    ToastUtil toastUtil = ToastUtil.getInstance(mContext);
                    toastUtil.showToast("删除成功");
                    // List.remove(Object) drops the first element equal to pendingItem; if no
                    // element matches, the list is unchanged.
                    list.remove(pendingItem);
                    mEventsViewAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            isNotTwohundred(response);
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

    protected ParticipativeEvents parseList(String data) {
        ParticipativeEvents mParticipativeEvents = GsonTools.changeGsonToBean(data, ParticipativeEvents.class);
        return mParticipativeEvents;
    }

    private void initRefresh() {
        // Pull-to-refresh is off, so only load-more, including automatic load-more at the end of
        // the list, triggers the listeners below.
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
                // page is advanced before the request so initData appends. finishLoadMore(2000)
                // closes the footer after 2000 ms unless the reply has closed it first.
                page++;
                getDetailData(page);
                smartRefresh.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_participate_in:
                // The list reloads only on an actual tab change; tapping the current tab just
                // reapplies its styling. Resetting page to 1 makes initData replace the other
                // tab's rows instead of appending to them.
                if (subscript != 1) {
                    subscript = 1;
                    mEventsViewAdapter.updateStatus(subscript);
                    page = 1;
                    getDetailData(page);
                }
                // The selected tab gets the rounded background and color3 text, and the other tab
                // loses its background and gets color4 text.
                tvParticipateIn.setBackgroundResource(R.drawable.bg_forum_examine_whole_circle);
                tvParticipateIn.setTextColor(getActivity().getResources().getColor(R.color.color3));
                tvInitiate.setBackground(null);
                tvInitiate.setTextColor(getActivity().getResources().getColor(R.color.color4));
                break;
            case R.id.tv_initiate:
                if (subscript != 2) {
                    subscript = 2;
                    mEventsViewAdapter.updateStatus(subscript);
                    page = 1;
                    getDetailData(page);
                }
                // Mirror of the participating branch: the initiated tab becomes selected and the
                // participating tab is cleared.
                tvInitiate.setBackgroundResource(R.drawable.bg_forum_examine_whole_circle);
                tvInitiate.setTextColor(getActivity().getResources().getColor(R.color.color3));
                tvParticipateIn.setBackground(null);
                tvParticipateIn.setTextColor(getActivity().getResources().getColor(R.color.color4));
                break;
            default:
                break;
        }
    }
}
