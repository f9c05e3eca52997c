/*
 * Shows the user's votes as a paged list with two tabs: votes the user took part in, and votes the
 * user started. The tab is held in subscript, and it picks both the endpoint in getDetailData and
 * the adapter's display mode. List loads use request id 1 and deletes use request id 2, and
 * onResponse routes each reply by that id. The field list is the data shared by the fragment and
 * the adapter, and page decides whether a reply replaces it or is appended. Taps, copy actions and
 * deletes come back from VoteViewAdapter through this fragment's listener methods.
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
import com.dalvoto.manage.ui.activity.forum.bean.ParticipativeVote;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.VoteViewAdapter;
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
import java.util.Map;

/**
 * 投票页面
 */
public class VoteFragment extends BaseFragment implements View.OnClickListener, VoteViewAdapter.OnItemClickListener {
    private RecyclerView         rvVote; //投票列表
    private SmartRefreshLayout  smartRefresh;
    private VoteViewAdapter     mVoteViewAdapter = null;
    private TextView             tvParticipateIn; //参与的投票
    private TextView             tvInitiate; //发起的投票
    private LinearLayout llNoData; //提示无数据

    /**
     * The same list object is passed to the adapter on each update, and initData fills it in
     * place, so a position the adapter reports indexes this list directly.
     */
    private List<ParticipativeVote.ParticipativeVoteBean> list = new ArrayList<>();
    /**
     * A 1-based page number sent as the "page" parameter. A value of 1 makes initData replace the
     * list, and any higher value makes it append.
     */
    private int  page  = 1;
    /**
     * The active tab: 1 means participated and 2 means initiated. getDetailData uses it to choose
     * the endpoint, and adapter.updateStatus uses it to set the display mode.
     */
    private int  subscript  = 1;
    /**
     * Item whose delete request is pending. It is removed when the reply with id 2 arrives.
     */
    private ParticipativeVote.ParticipativeVoteBean pendingItem = null;

    @Override
    public void lazyLoad() {

    }

    @Override
    protected void initView() {
        rvVote              = (RecyclerView)viewHelper.getView(R.id.rv_vote);
        smartRefresh        = (SmartRefreshLayout) viewHelper.getView(R.id.smart_refresh);
        tvParticipateIn      = (TextView) viewHelper.getView(R.id.tv_participate_in);
        tvInitiate            = (TextView) viewHelper.getView(R.id.tv_initiate);
        llNoData              = (LinearLayout)viewHelper.getView(R.id.ll_no_data);
        tvParticipateIn.setOnClickListener(this);
        tvInitiate.setOnClickListener(this);
        initRefresh();
        initRecyclerView();
        // The first load asks for page 1 of the participated tab, which is the starting value of
        // subscript.
        getDetailData(page);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list from the first page every time the fragment resumes, for example after
        // coming back from the editor or the details screen.
        page = 1;
        getDetailData(page);
    }

    private void initRecyclerView() {
        rvVote.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mVoteViewAdapter = new VoteViewAdapter(mContext);
        rvVote.setAdapter(mVoteViewAdapter);
        mVoteViewAdapter.updateStatus(subscript);
        mVoteViewAdapter.setNewData(list);
        mVoteViewAdapter.setItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {
        // Items whose msgState is "0" open the editor in vote-publishing mode with their vote id.
        // Every other state opens the details screen with type "1".
        if(list.get(position).getMsgState().equals("0")){
            Bundle bundle = new Bundle();
            bundle.putString("publicationType","1");
            bundle.putString("title","发布投票");
            bundle.putString("id",list.get(position).getVoteId());
            startActivity(EditorPublishArticleActivity.class,bundle);
        }else{
            Bundle bundle1  = new Bundle();
            bundle1.putString("id",list.get(position).getVoteId());
            bundle1.putString("type","1");
            startActivity(DetailsActivity.class,bundle1);
        }
    }

    /**
     * 复制到剪切板
     * @param position
     */
    @Override
    public void onCopyItemClick(int position) {
        //文本复制
        ClipboardManager clipboard =
                (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the vote title goes to the clipboard, as plain text.
        ClipData clip = ClipData.newPlainText("label", list.get(position).getTitle());
        clipboard.setPrimaryClip(clip);
        ToastUtil.getInstance(mContext).showToast("已复制到剪贴板");
    }

    //删除投票
    @Override
    public void onDeleteItemClick(int position) {
        // The item is kept by reference rather than by position, so the removal after the reply
        // finds the right entry even if the list has been reloaded in between.
        pendingItem = list.get(position);
        deleteVote(list.get(position).getVoteId());
    }

    //数据加载
    private void initData(ParticipativeVote mParticipativeVote) {
        // Both indicators are stopped on every list reply, because initData does not know whether
        // a refresh or a load-more started the request.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // On page 1, a non-empty reply replaces the whole list, and an empty or null reply shows
        // the no-data view and hides the list. On later pages, only a non-empty reply is appended.
        // For example, page 2 with 10 items adds them after page 1, and an empty page 2 leaves the
        // list as it was.
        if(page ==1){
            if(mParticipativeVote.getData() != null && mParticipativeVote.getData().size()>0){
                llNoData.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(mParticipativeVote.getData());
                mVoteViewAdapter.setNewData(list);
                mVoteViewAdapter.notifyDataSetChanged();
            }else{
                llNoData.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
            }
        }else{
            if( mParticipativeVote.getData()!= null && mParticipativeVote.getData().size()>0){
                list.addAll(mParticipativeVote.getData());
                mVoteViewAdapter.setNewData(list);
                mVoteViewAdapter.notifyDataSetChanged();
            }
        }
    }

    //获取详情数据
    private void getDetailData(int page) {
        Map<String,String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token",""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("page",String.valueOf(page));
        // Both endpoints use request id 1, so their replies go through the same parse and initData
        // path. A subscript other than 1 or 2 sends no request.
        switch (subscript){
            case 1:  //参与的
                netHelper.getRequest(1, HttpManager.zhongr_participative_vote, map, null);
                break;
            case 2: //发起的
                netHelper.getRequest(1, HttpManager.zhongr_initiate_vote, map, null);
                break;
        }

    }

    //删除投票
    private void deleteVote(String id) {
        Map<String,String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token",""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id",id);
        map.put("type","1");
        // Id 2 routes the reply to the delete branch of onResponse, which removes pendingItem.
        netHelper.getRequest(2, HttpManager.zhongr_delete_post, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Only code 200 counts as success. After that, the request id decides whether the data is
        // a list page or a delete confirmation.
        if (response.getCode() == 200) {
            switch (id) {
                case 1:
                    initData(parseList(response.getData()));
                    break;
                case 2:
                    ToastUtil.getInstance(mContext).showToast("删除成功");
                    // List.remove(Object) matches the item by equals. If pendingItem is null or no
                    // longer in the list, nothing is removed and only the adapter refresh happens.
                    list.remove(pendingItem);
                    mVoteViewAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            // Every failure goes to isNotTwohundred. Code 103 also shows the server message,
            // closes all activities through ActivityCollector, opens the login screen and finishes
            // the host activity.
            isNotTwohundred(response);
            if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                getActivity().finish();
            }
        }
    }

    protected ParticipativeVote parseList(String data) {
        // The data string is parsed as JSON into a ParticipativeVote with GsonTools.
        return GsonTools.changeGsonToBean(data, ParticipativeVote.class);
    }

    private void initRefresh() {
        // Pull-to-refresh is turned off, so requests from this layout come only from load-more,
        // including the automatic load-more when the list reaches its end.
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
                // The 2000 ms delayed finish stops the indicator even if no reply arrives. When a
                // reply does arrive, initData stops it sooner.
                smartRefresh.finishRefresh(2000);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, for example from 1 to 2, so that
                // initData appends the reply instead of replacing the list.
                page += 1;
                getDetailData(page);
                smartRefresh.finishLoadMore(2000);
            }
        });
    }

    @Override
    protected int  getLayoutId() {
        return R.layout.fragment_vote;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_participate_in:           //我参与的
                // Only a real tab change resets page and reloads. Tapping the tab that is already
                // active just applies the same styling again.
                if(subscript !=1){
                    subscript  = 1;
                    mVoteViewAdapter.updateStatus(subscript);
                    page  = 1;
                    getDetailData(1);
                }
                // The chosen tab gets the rounded background and color3, and the other tab loses
                // its background and gets color4.
                tvParticipateIn.setBackgroundResource(R.drawable.bg_forum_examine_whole_circle);
                tvParticipateIn.setTextColor(getActivity().getResources().getColor(R.color.color3));
                tvInitiate.setBackground(null);
                tvInitiate.setTextColor(getActivity().getResources().getColor(R.color.color4));
                break;
            case R.id.tv_initiate:           //我发起的
                if(subscript !=2){
                    subscript  = 2;
                    mVoteViewAdapter.updateStatus(subscript);
                    page  = 1;
                    getDetailData(1);
                }
                tvInitiate.setBackgroundResource(R.drawable.bg_forum_examine_whole_circle);
                tvInitiate.setTextColor(getActivity().getResources().getColor(R.color.color3));
                tvParticipateIn.setBackground(null);
                tvParticipateIn.setTextColor(getActivity().getResources().getColor(R.color.color4));
                break;
        }
    }
}
