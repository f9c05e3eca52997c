/*
 * Lists the signed-in user's forum posts page by page and lets each row be copied, deleted or
 * opened. Every network call goes through netHelper with a request id: 1 for a list page and 2 for
 * a delete. onResponse routes each reply back by that id. initView binds the views, sets up the
 * refresh layout and the adapter, then asks for page 1. onResume and load-more ask again, and
 * initData uses page to decide whether a reply replaces or extends list. A reply with code 103
 * calls ActivityCollector.onDestroyAll, opens LoginActivity and finishes the host activity.
 */
package com.dalvoto.manage.ui.activity.forum.personage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.PostDataList;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.PostViewAdapter;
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

/**
 * 功能描述 :帖子
 */
public class PostFragment extends BaseFragment implements PostViewAdapter.OnItemClickListener {
    private RecyclerView rvPost;
    private SmartRefreshLayout smartRefresh;
    private PostViewAdapter mPostViewAdapter = null;
    /**
     * Rows shown by the adapter. The positions passed to the click callbacks index into this list,
     * which initData fills and the delete reply shrinks.
     */
    private List<PostDataList.PostDataListBean> list = new ArrayList<>();
    private LinearLayout llNoData;

    /**
     * Page number of the latest list request. initData reads it when the reply arrives, so 1 means
     * replace and anything higher means append.
     */
    private int page = 1;
    /**
     * Holds the item of the last delete tap. The delete reply removes this item, so a reload or
     * another row removed in between cannot make it remove a different row.
     */
    private PostDataList.PostDataListBean pendingItem = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post;
    }

    @Override
    protected void initView() {
        rvPost = (RecyclerView) viewHelper.getView(R.id.rv_Post);
        smartRefresh = (SmartRefreshLayout) viewHelper.getView(R.id.smart_refresh);
        llNoData = (LinearLayout) viewHelper.getView(R.id.ll_no_data);
        // initRefresh and initRecyclerView must run before getDetailData, because initData uses
        // smartRefresh and mPostViewAdapter when the reply comes back.
        initRefresh();
        initRecyclerView();
        getDetailData(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this fragment and reloads from page 1, which replaces the
        // list.
        page = 1;
        getDetailData(page);
    }

    private void initRecyclerView() {
        rvPost.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mPostViewAdapter = new PostViewAdapter(mContext);
        rvPost.setAdapter(mPostViewAdapter);
        mPostViewAdapter.setItemClickListener(this);
    }


    @Override
    public void lazyLoad() {

    }

    @Override
    public void onCopyItemClick(int position) {
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the row's title as plain text under a fixed clip label.
        ClipData clipData = ClipData.newPlainText("label", list.get(position).getTitle());
        clipboardManager.setPrimaryClip(clipData);
        ToastUtil.getInstance(mContext).showToast("已复制到剪贴板");
    }

    @Override
    public void onDeleteItemClick(int position) {
        pendingItem = list.get(position);
        deletePost(list.get(position).getMessageId());
    }

    @Override
    public void onItemClick(int position) {
        // A msgState of "0" opens the post in the publish editor with its id. Any other state
        // opens the detail screen with type "3".
        if (list.get(position).getMsgState().equals("0")) {
            Bundle bundle = new Bundle();
            bundle.putString("publicationType", "3");
            bundle.putString("title", "发布帖子");
            bundle.putString("id", list.get(position).getMessageId());
            startActivity(EditorPublishArticleActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", list.get(position).getMessageId());
            bundle.putString("type", "3");
            startActivity(DetailsActivity.class, bundle);
        }

    }

    private void initData(PostDataList mIntegralDetail) {
        // Both indicators are stopped as soon as any reply arrives, ahead of the 2000 ms fallback
        // set in the listeners.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // Example: a first reply of 10 rows clears list and fills it with those 10. A page 2 reply
        // of 10 rows then appends, giving 20.
        if (page == 1) {
            if (mIntegralDetail.getData() != null && mIntegralDetail.getData().size() > 0) {
                llNoData.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(mIntegralDetail.getData());
                mPostViewAdapter.setNewData(list);
                mPostViewAdapter.notifyDataSetChanged();
            } else {
                // An empty first page shows the no-data panel and hides the refresh layout, but
                // list keeps its earlier rows.
                llNoData.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
            }
        } else {
            // An empty later page changes nothing, so reaching the end of the data leaves the
            // shown rows in place.
            if (mIntegralDetail.getData() != null && mIntegralDetail.getData().size() > 0) {
                list.addAll(mIntegralDetail.getData());
                mPostViewAdapter.setNewData(list);
                mPostViewAdapter.notifyDataSetChanged();
            }
        }

    }

    private void getDetailData(int Page) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The token falls back to an empty string when none is stored. The page travels as text,
        // for example "2".
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("page", String.valueOf(Page));
        // Request id 1 is the key onResponse uses to treat the reply as a list page.
        netHelper.getRequest(1, HttpManager.zhongr_post_data_list, map, null);
    }

    private void deletePost(String id) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        // Type "3" is sent with the post id. Request id 2 routes the reply to the delete branch.
        map.put("type", "3");
        netHelper.getRequest(2, HttpManager.zhongr_delete_post, map, null);
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Only code 200 replies are routed by request id. Any other code goes to isNotTwohundred
        // first, and code 103 then forces a fresh login.
        if (response.getCode() == 200) {
            switch (id) {
                case 1:
                    initData(parseList(response.getData()));
                    break;
                case 2:
                    ToastUtil.getInstance(mContext).showToast("删除成功");
                    // The item saved in onDeleteItemClick is removed, wherever it now is.
                    list.remove(pendingItem);
                    mPostViewAdapter.notifyDataSetChanged();
                    break;
                default:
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

    protected PostDataList parseList(String data) {
        return GsonTools.changeGsonToBean(data, PostDataList.class);
    }


    private void initRefresh() {
        // Pull-to-refresh is off, so only the load-more footer fires. Auto load-more triggers it
        // when the list is scrolled to the end.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefresh.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getDetailData(page);
                smartRefresh.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request and is not rolled back when the reply is empty
                // or fails, so the next load-more asks for the page after it.
                page += 1;
                getDetailData(page);
                smartRefresh.finishLoadMore(2000);
            }
        });
    }
}
