/*
 * Lists the signed-in user's comments in two tabs, received and sent, chosen by subscript 1 or 2,
 * and lets each row be copied, deleted or opened. getDetailData picks the endpoint from subscript,
 * but both tabs share request id 1. Delete uses request id 2, and onResponse routes each reply by
 * that id. A tap on a different tab changes subscript, sets page to 1, rebuilds the adapter and
 * reloads. page is only ever set to 1 in this class, so every list load asks for the first page
 * and replaces list. A reply with code 103 calls ActivityCollector.onDestroyAll, opens
 * LoginActivity and finishes the host activity.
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
import com.dalvoto.manage.ui.activity.forum.bean.ReviewData;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.ReviewViewAdapter;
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

/**
 * 功能描述 :评论
 */
public class ReviewFragment extends BaseFragment implements View.OnClickListener, ReviewViewAdapter.OnItemClickListener {
    private TextView tvParticipateIn, tvInitiate;
    private SmartRefreshLayout smartRefresh;
    private RecyclerView rvReview;
    private ReviewViewAdapter mReviewViewAdapter = null;
    /**
     * Rows for the current tab. Click positions index into this list, and it is refilled only when
     * a list reply reaches initData.
     */
    private List<ReviewData.ReviewDataBean> list = new ArrayList<>();
    private LinearLayout llNoData;

    private int page = 1;
    /**
     * Selected tab: 1 for received comments and 2 for sent comments. Any other value makes
     * getDetailData send no request.
     */
    private int subscript = 1;
    /**
     * Holds the item of the last delete tap. The delete reply removes this item from the list.
     */
    private ReviewData.ReviewDataBean pendingItem = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review;
    }

    @Override
    protected void initView() {
        tvParticipateIn = (TextView) viewHelper.getView(R.id.tv_participate_in);
        tvInitiate = (TextView) viewHelper.getView(R.id.tv_initiate);
        rvReview = (RecyclerView) viewHelper.getView(R.id.rv_review);
        smartRefresh = (SmartRefreshLayout) viewHelper.getView(R.id.smart_refresh);
        llNoData = (LinearLayout) viewHelper.getView(R.id.ll_no_data);
        tvParticipateIn.setOnClickListener(this);
        tvInitiate.setOnClickListener(this);
        // initRecyclerView and initRefresh must run before the first load, since initData uses
        // both the adapter and smartRefresh.
        initRecyclerView(subscript);
        initRefresh();
        getDetailData(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current tab each time the fragment resumes. Since page stays 1, the reply
        // replaces the rows.
        getDetailData(page);
    }

    private void initRecyclerView(int mCurrentPosition) {
        rvReview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Each call builds a fresh adapter, so a tab switch drops the old one. mCurrentPosition
        // and updateStatus both pass the tab number into it.
        mReviewViewAdapter = new ReviewViewAdapter(mContext, mCurrentPosition);
        mReviewViewAdapter.updateStatus(subscript);
        rvReview.setAdapter(mReviewViewAdapter);
        mReviewViewAdapter.setItemClickListener(this);
    }


    @Override
    public void lazyLoad() {

    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", list.get(position).getId());
        // Each row passes its own id and type to the detail screen, so the type varies from row to
        // row.
        bundle.putString("type", list.get(position).getType());
        startActivity(DetailsActivity.class, bundle);
    }

    @Override
    public void onCopyItemClick(int position) {
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the row's comment text as plain text.
        ClipData clipData = ClipData.newPlainText("label", list.get(position).getCommentInfo());
        clipboardManager.setPrimaryClip(clipData);
        ToastUtil.getInstance(mContext).showToast("已复制到剪贴板");
    }

    @Override
    public void onDeleteItemClick(int position) {
        pendingItem = list.get(position);
        // The row's comId, not its id, is the key sent for the delete.
        deleteComment(list.get(position).getComId());
    }

    private void initData(ReviewData mReviewData) {
        // Both indicators stop as soon as a reply arrives, ahead of the 2000 ms fallback in the
        // listeners.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // With page fixed at 1, this branch handles every reply. For example, a reply of 8 rows
        // clears list and fills it with those 8. An empty reply shows the no-data panel and hides
        // the refresh layout, while list keeps the previous rows.
        if (page == 1) {
            if (mReviewData.getData() != null && mReviewData.getData().size() > 0) {
                llNoData.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(mReviewData.getData());
                mReviewViewAdapter.setNewData(list);
                mReviewViewAdapter.notifyDataSetChanged();
            } else {
                llNoData.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
            }
        } else {
            // Reached only if page is above 1, which this class never sets. The branch would
            // append the rows to list.
            if (mReviewData.getData() != null && mReviewData.getData().size() > 0) {
                list.addAll(mReviewData.getData());
                mReviewViewAdapter.setNewData(list);
                mReviewViewAdapter.notifyDataSetChanged();
            }
        }
    }

    private void getDetailData(int Page) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("page", String.valueOf(Page));
        // Both endpoints use request id 1, so onResponse treats their replies alike. If tabs
        // switch while a request is in flight, whichever reply arrives last fills list.
        switch (subscript) {
            case 1:
                //收到的评论
                netHelper.getRequest(1, HttpManager.zhongr_receive_comment, map, null);
                break;
            case 2:
                //发出的评论
                netHelper.getRequest(1, HttpManager.zhongr_post_review, map, null);
                break;
            default:
                break;
        }
    }

    private void deleteComment(String id) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        // Only the token, the user info and the comment id are sent. Request id 2 routes the reply
        // to the removal branch.
        netHelper.getRequest(2, HttpManager.zhongr_delete_comment, map, null);
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Non-200 replies go to isNotTwohundred first, and code 103 then forces a fresh login.
        if (response.getCode() == 200) {
            switch (id) {
                case 1:
                    initData(parseList(response.getData()));
                    break;
                case 2:
                    ToastUtil.getInstance(mContext).showToast("删除成功");
                    // The item saved in onDeleteItemClick is removed, wherever it now is.
                    list.remove(pendingItem);
                    mReviewViewAdapter.notifyDataSetChanged();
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

    protected ReviewData parseList(String data) {
        return GsonTools.changeGsonToBean(data, ReviewData.class);
    }


    private void initRefresh() {
        // Pull-to-refresh is off and auto load-more is on, but neither listener requests data.
        // Each one only closes its indicator after 2000 ms, so scrolling to the end loads nothing
        // more.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefresh.setRefreshFooter(new ClassicsFooter(mContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartRefresh.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefresh.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_participate_in:
                // Only a change of tab resets page, rebuilds the adapter and reloads, while the
                // highlight below is reapplied on every tap. Example: tapping tv_initiate while
                // subscript is 1 sets it to 2 and requests sent comments. A second tap only
                // restyles.
                if (subscript != 1) {
                    subscript = 1;
                    mReviewViewAdapter.updateStatus(subscript);
                    page = 1;
                    initRecyclerView(subscript);
                    getDetailData(page);
                }
                // The tapped tab gets the circle background and color3 text. The other tab loses
                // its background and gets color4 text.
                tvParticipateIn.setBackgroundResource(R.drawable.bg_forum_examine_whole_circle);
                tvParticipateIn.setTextColor(getActivity().getResources().getColor(R.color.color3));
                tvInitiate.setBackground(null);
                tvInitiate.setTextColor(getActivity().getResources().getColor(R.color.color4));

                break;
            case R.id.tv_initiate:
                if (subscript != 2) {
                    subscript = 2;
                    mReviewViewAdapter.updateStatus(subscript);
                    page = 1;
                    initRecyclerView(subscript);
                    getDetailData(page);
                }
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
