/*
 * Lists office-supply records from the server so one can be picked, with keyword search,
 * pull-to-refresh and paged load-more. initView binds views, wires the adapter and listeners, and
 * starts the first load. onRefreshData and onLoadMoreRequested send requests 1 and 2 through
 * netHelper, and their results come back in onResponse, onError and onAfter keyed by that id.
 * mPage is shared: a refresh resets it to 1 and each non-empty page advances it, so getUrl asks
 * for the following page. A tap toggles one selection held in text, value and number, and the
 * confirm button posts it on EventBus and closes the screen.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBaseInfoListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SelectOfficeSupBaseInfoListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener{

    LinearLayout left_bar_ll;
    TextView bar_right_tv;
    TextView title_tv;
    LinearLayout right_bar_ll;
    EditText keyName_et;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    TextView common_double_bottom_search_tv;
    LinearLayout common_double_top_ll;

    protected BaseQuickAdapter mAdapter;
    protected int mPage = 1;
    /**
     * Read once when the activity is created and reused in every request URL.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * The trimmed search keyword sent as searchText; empty means no filter.
     */
    private String title = "";
    private int totalPage;
    /**
     * The current pick. selectedTarget tests value, which holds the item ID, so an empty value
     * means nothing is selected.
     */
    private String text = "";
    private String number = "";
    private String value = "";
    /**
     * Read from the launching intent and returned as the posted bean's position.
     */
    private String NUMBER = "";
    /**
     * Holds the list from the latest first-page response; onItemClickListener clears selection
     * flags on it.
     */
    private List<OfficeSupBaseInfoListBean.ListBean> OfficeSupBaseInfo = new ArrayList<>();
    private OfficeSupBaseInfoListBean.ListBean OfficeSupBaseInfoList;
    //空界面
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("选择办公用品");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");
        // The launching intent must carry extras, otherwise getExtras returns null and this line
        // throws.
        NUMBER = getIntent().getExtras().getString("NUMBER");
        left_bar_ll.setOnClickListener(this);
        common_double_top_ll.setVisibility(View.GONE);
        keyName_et.setHint("请输入编号/名称/助记码...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new TargetListAdapter();
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout only for its layout params and not attached; the
        // adapter shows it when its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh restarts from page 1 with the current keyword.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener(){
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position){
                onItemClickListener(adapter, view, position);
            }
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position){
                super.onItemChildClick(adapter, view, position);
                int id = view.getId();
                // Only the detail link is handled; it opens the detail screen with the item ID and
                // type "2".
                if (id == R.id.detail_tv){
                    OfficeSupBaseInfoListBean.ListBean bean = (OfficeSupBaseInfoListBean.ListBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("ID",bean.getID());
                    bundle.putString("type",2+"");
                    startActivity(OfficeSupBaseInfoDetailActivity.class, bundle);
                }
            }
        });
        // Because isRefreshEveryTime returns false, the first load happens here once; a true value
        // moves it to onResume so it reruns each time the screen returns.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Keeps at most one selection. Any other selected item in OfficeSupBaseInfo is cleared, then
     * the tapped item flips. Example: with A selected, tapping B clears A and stores B's name, ID
     * and number. Tapping B again empties all three fields, so confirm shows the toast.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position){
        TextView price = (TextView) view.findViewById(R.id.item_top_title_tv_data);
        OfficeSupBaseInfoList = (OfficeSupBaseInfoListBean.ListBean) adapter.getData().get(position);
        for (int i = 0; i < OfficeSupBaseInfo.size(); i++){
            if (OfficeSupBaseInfo.get(i).isSelect()){
                if (!OfficeSupBaseInfo.get(i).getID().equals(OfficeSupBaseInfoList.getID())){
                    OfficeSupBaseInfo.get(i).setSelect(false);
                }
            }
        }
        if (OfficeSupBaseInfoList.isSelect()){
            text = "";
            value = "";
            number = "";
            OfficeSupBaseInfoList.setSelect(false);
        }else {
            text = OfficeSupBaseInfoList.getName();
            value = OfficeSupBaseInfoList.getID();
            number = OfficeSupBaseInfoList.getNumber();
            OfficeSupBaseInfoList.setSelect(true);
        }
        // A full redraw is needed because the previously selected row's check icon changes too.
        mAdapter.notifyDataSetChanged();
    }

    protected void setRecyclerViewManager(){

        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_bar_ll){
            finish();
        }else if (id == R.id.right_bar_ll){
            selectedTarget();
        }else if (id == R.id.common_double_bottom_search_tv){
            // A blank box resets the keyword so the refresh returns the unfiltered list; either
            // way the search starts over at page 1.
            if (!keyName_et.getText().toString().trim().equals("")){
                title = keyName_et.getText().toString().trim();
            }else {
                title = "";
            }
            onRefreshData();
        }
    }

    /**
     * Posts a new bean rather than the list item, carrying only the name, ID, number and the
     * NUMBER extra as position; nothing is posted until a row is selected.
     */
    private void selectedTarget() {
        if (!value.equals("")) {
            OfficeSupBaseInfoListBean.ListBean bean = new OfficeSupBaseInfoListBean.ListBean();
            bean.setName(text);
            bean.setID(value);
            bean.setNumber(number);
            bean.setPosition(NUMBER);
            EventBus.getDefault().post(bean);
            finish();
        }else {
            UIUtils.showToast("请选择办公用品");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id 1 is the refresh request and id 2 a load-more request, matching the ids passed to
        // getOrPostRequest.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    OfficeSupBaseInfo = (List<OfficeSupBaseInfoListBean.ListBean>) list;
                    // A refresh replaces the adapter data. mPage advances only when the page had
                    // rows, so an empty first page leaves mPage at 1 and shows the empty view.
                    if (list != null && list.size() > 0) {
                        mPage += 1;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 calls ActivityCollector.onDestroyAll and reopens login; other
                    // non-200 codes go only to isNotTwohundred.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;

            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // A non-empty page is appended and the footer is reset for the next load; an
                    // empty page ends loading so the footer stops asking for more.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    }else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Because mPage was not advanced, a retry from the failed footer asks for the
                    // same page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }

    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more needs its footer put into the failed state.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Undoes the lock set when each request was sent. A refresh disabled load-more and a load-more
     * disabled pull-to-refresh, which keeps the two from overlapping.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }

    }


    @Override
    public void onRefreshData() {
        // mPage is reset before checkUrl so the checked URL and the request both ask for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }



    protected String getUrl() {
        // Example: keyword "pen" and mPage 3 give "?token=<token>&searchText=pen&page=3";
        // Uri.encode escapes spaces and non-ASCII keywords.
        String url = HttpManager.get_SelectOfficeSupBaseInfoList + "?token=" + token + "&searchText=" + Uri.encode(title) + "&page=" + mPage;
        return url;
    }

    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String data) {
        // The data string is parsed as OfficeSupBaseInfoListBean, and only its list is returned.
        List<?> list = (List<?>) GsonTools.changeGsonToBean(data, OfficeSupBaseInfoListBean.class).getList();
        return list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_office_sup_base_info_list;
    }


    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    public void onLoadMoreRequested() {
        // If the URL fails the check, the footer is set to failed so the load-more state is not
        // left pending.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Integer division: a totalNum of 7 gives 3 and 10 gives 5.
        int totalNum = GsonTools.changeGsonToBean(data, OfficeSupBaseInfoListBean.class).getTotalNum();
        int resultTotalPage = totalNum / 2;

        return resultTotalPage;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rows use item_share_list. setGone with true shows a view and false hides it, so the phone
     * text and right icon are hidden while detail_tv is shown and clickable. The check icon
     * follows isSelect, which is why selection changes call notifyDataSetChanged.
     */
    public class TargetListAdapter extends BaseQuickAdapter<OfficeSupBaseInfoListBean.ListBean, AutoBaseViewHolder> {


        public TargetListAdapter() {
            super(R.layout.item_share_list);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupBaseInfoListBean.ListBean item) {
            helper.setGone(R.id.item_right_one_ll,true)
                    .setGone(R.id.item_right_two_ll,true);
            helper.setText(R.id.item_share_name_tv,item.getSerialNumber())
                    .setText(R.id.name_tv,"名称:"+item.getName())
                    .setText(R.id.stock_tv,"库存:"+item.getNumber())
                    .setGone(R.id.detail_tv, true)
                    .setGone(R.id.item_share_phone_tv,false);
            helper.addOnClickListener(R.id.detail_tv);
            helper.setGone(R.id.item_share_right_iv, false);
            helper.addOnClickListener(R.id.item_share_phone_tv);
            if (item.isSelect()){
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            }else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }
        }
    }
}
