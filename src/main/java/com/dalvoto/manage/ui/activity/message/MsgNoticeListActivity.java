/*
 * Shows a paged, pull-to-refresh list of notices, filtered by start time, end time and a title
 * keyword, all sent in the query string of one list URL. Responses are routed by request id: 1
 * reloads page 1 and replaces the adapter data, 2 appends the next page on load-more, and 3 marks
 * a notice as read and then triggers a full reload. mPage is shared state: it is reset to 1 on
 * refresh, advanced after each non-empty page, and read by getUrl on every request. A 103 code on
 * any of the three requests closes all activities and opens the login screen.
 */
package com.dalvoto.manage.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.message.NoticeMessage;
import com.dalvoto.manage.model.bean.hr.message.NoticeMessageBean;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 公告消息的界面共用一个基类
 */
public class MsgNoticeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    // 标题
    private TextView title_tv, right_tv; // 顶部导航栏
    private LinearLayout right_bar_ll, left_bar_ll, bottom_bar_ll; //左上和右上角


    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll; //上面和下部的控件容器
    private TextView check_top_left_tv, check_top_right_tv; //开始时间和结束时间选择框
    private EditText keyName_et; //搜索名字框
    private TextView search_keyname_tv; //搜索按钮

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Number of the next page to request: a refresh sets it to 1, and each non-empty response
     * increments it, so after the first page loads it is 2 and the next load-more asks for page 2.
     */
    protected int mPage = 1; // 页数
    protected View emptyView; // 空布局
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    /**
     * Read once when the activity instance is created and reused by every getUrl call;
     * updateConsult reads the preference again instead.
     */
    private String token = SPUtils.getString("token", "");
    // 数据请求参数
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";


    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的公告");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("公告标题");

        // Adapter初始化
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Makes the adapter call onLoadMoreRequested when the list is scrolled close to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);


        // 设置空布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);

        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // The adapter shows this view when its data list is empty, which is the case after a
        // refresh that returns no rows.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());  // 加载更多
        mAdapter.setAutoLoadMoreSize(1);// 剩余1条时触发加载更多


        // 设置样式
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture takes the same path as the search button: back to page 1 with the current
        // filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());


        // 列Adapter初始化
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MsgNoticeListActivity.this.onItemClickListener(adapter, view, position);
            }
        });

        // Exactly one of this call and onResume performs the first load; with the default false,
        // the load happens here and onResume never reloads.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Sends the notice id and a fixed page value of "0" to the detail screen. For rows whose
     * isConsult is "0" it also sends request id 3; its success response reloads from page 1, which
     * drops any pages appended by load-more.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        NoticeMessage t = (NoticeMessage) adapter.getData().get(position);
        bundle.putString("id", t.getNoticeID());
        bundle.putString("page", "0");


        startActivity(MessageNoticeDetial.class, bundle);

        //修改阅读状态
        // 未读消息才变
        if (t.getIsConsult().equals("0")) {
            updateConsult(3, t.getNoticeID());
        }


    }

    /**
     * Overridable hook; by default UIUtils chooses the layout manager.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    /**
     * Subclasses return true to reload on every onResume instead of once in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv:
                // The keyword is trimmed, and blank input clears the title filter; the list then
                // reloads from page 1 with it.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }

                onRefreshData();

                break;
            case R.id.common_double_top_left_ll:

                // getUrl reads this view's text as startTime on each request; the end-time view on
                // the next case is read the same way.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;

            case R.id.common_double_top_right_ll:

                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;


            case R.id.left_bar_ll:
                finish();
                break;
        }
    }


    /*
     * 以下都是通用请求方法
     * 只需要定制化 http 发送请求地址,提取list的字段 和 类型集合.
     * 如果需要请求参数,则返回 getParameter() 方法.
     *
     * */


    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> ds = new ArrayList<>();
        String[] str = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};

        for (int k = 1; k < 7; k++) {
            DiaLogBean b = new DiaLogBean();
            if (k == 1) {
                b.setKey("");
            } else {
                b.setKey(k + "");
            }
            b.setValue(str[k]);
            ds.add(b);
        }

        return ds;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {

            case 1:
                if (response.getCode() == 200) {
                    //刷新数据
                    List datas = parseList(response.getData());// 数据解析

                    // A non-empty first page replaces the data and moves mPage from 1 to 2. An
                    // empty page sets an empty list, so the empty view appears.
                    if (datas != null && datas.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(datas);

                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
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
                    List datas = parseList(response.getData());// 数据解析
                    totalPage = getTotalPage(response.getData());
                    if (datas != null && datas.size() > 0) {
                        // loadMoreComplete lets the footer trigger again. loadMoreEnd, on an empty
                        // page, stops further load-more until onAfter(1) re-enables it after a
                        // refresh.
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry the same page; mPage was
                    // not advanced.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(MsgNoticeListActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }

                break;

            case 3:
                if (response.getCode() == 200) {
                    // Reloads the list after a successful read update so the row's read state
                    // comes from the server.
                    onRefreshData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // For a failed load-more this resets the footer to its idle state, so the next scroll
        // retries the same mPage.
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // onRefreshData turned the spinner on before requesting, so it is turned off here when the
        // request cannot run.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {

            case 1:
                // Ends the refresh spinner and re-enables the load-more that onRefreshData
                // disabled, so a refresh and a load-more are never in flight together.
                mSwipeRefreshLayout.setRefreshing(false);

                mAdapter.setEnableLoadMore(true); //当数据改变时,是需要重新打开加载更多的
                break;
            case 2:
                // Re-enables the pull-to-refresh gesture that onLoadMoreRequested disabled.
                mSwipeRefreshLayout.setEnabled(true);

                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl is called, so both the checked URL and the requested URL carry
        // page=1.
        mPage = 1;
        // 网络检测 . 封装
        if (!netHelper.checkUrl(getUrl())) { // 检测一下URL,不通过则不请求
            return;
        }

        mAdapter.setEnableLoadMore(false);  // 刷新时不可加载
        mSwipeRefreshLayout.setRefreshing(true); // 请求中.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the URL from the current state, e.g. mPage 2, title "abc" and no dates give
     * ...?token=<token>&startTime=&page=2&endTime=&title=abc. It is called separately by the URL
     * check and by the request itself.
     */
    protected String getUrl() {

        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();

        return HttpManager.GET_Notice_ABOUTMY_LIST + "?token=" + token + "&startTime=" + starttime
                + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
    }

    /**
     * The result id is passed through to onResponse, so calling with 3 lands in that switch's case
     * 3.
     */
    private void updateConsult(int resultId, String FKID) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("FKID", FKID);

        netHelper.getRequest(resultId, HttpManager.updateConsult, map, null);
    }

    /**
     * 返回请求参数,用于POST请求传参
     *
     * @return
     */
    protected String getParameter() {
        // Returns null, so no separate parameters are passed; all filters travel in the URL from
        // getUrl.
        return null;
    }

    /**
     * 解析List string
     *
     * @param data
     * @return
     */
    protected List<?> parseList(String data) {
        // Deserializes the whole data string into NoticeMessageBean and returns only its list;
        // both response cases 1 and 2 use it.
        return GsonTools.changeGsonToBean(data, NoticeMessageBean.class).getList();
    }

    protected int getTotalPage(String data) {
        // Integer division of the bean's total by two, e.g. total 7 gives 3.
        return GsonTools.changeGsonToBean(data, NoticeMessageBean.class).getTotal() / 2;
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current mPage, already advanced after the previous successful page.
        if (!netHelper.checkUrl(getUrl())) {  // 检测一下URL,不通过则加载失败
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh until onAfter(2) runs, so it cannot reset mPage while a page is
        // loading.
        mSwipeRefreshLayout.setEnabled(false);

        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // For subclasses returning true, this also performs the first load, because initView skips
        // it in that case.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }

    }


    /**
     * Binds each NoticeMessage to a row of the item layout.
     */
    public class TargetListAdapter extends BaseQuickAdapter<NoticeMessage, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }


        @Override
        protected void convert(AutoBaseViewHolder helper, NoticeMessage item) {
            //给values赋值 传id,赋值
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // The state text gets its colour and text set, but the setGone calls below hide it and
            // its label.
            helper.setTextColor(R.id.item_center_title_tv_data, UIUtils.getStateColor(MsgNoticeListActivity.this, item.getNewsState()));

            helper.setText(R.id.item_top_title_tv_data, item.getNoticeTitle()) //公告标题
                    .setText(R.id.item_center_title_tv_data, item.getNewsStateText()) // 消息类型
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ") //发布人
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime()) //发布时间
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

            // With this holder's setGone, false means the view is hidden (GONE), not shown.
            helper.setGone(R.id.item_center_title_tv_data, false);
            helper.setGone(R.id.item_center_title_tv, false);


            // The marker is visible only when isConsult is "0", the same condition under which a
            // tap sends the read update.
            helper.setGone(R.id.issee, item.getIsConsult().equals("0"));


        }


    }
}
