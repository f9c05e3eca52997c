/*
 * Shows the people who have or have not signed in for one training item, chosen by the "id" and
 * "type" extras, as a paged list that can be pulled to refresh and filtered by name. initView
 * wires the toolbar, search bar and list adapter, then onRefreshData requests page 1 with tag 1
 * while onLoadMoreRequested requests the next page with tag 2. The base activity's network helper
 * reports back through onResponse, onError and onAfter, and the tag tells those callbacks which
 * path they are finishing. Both paths share mPage, and getUrl reads mPage, keyName, ID and type at
 * the moment each request is built.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.train.TrainHuman;
import com.dalvoto.manage.model.bean.hr.train.TrainHumanBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 签到人员列表（已签到/未签到）
 */

public class getSignStatisticsHuamnCheckList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    //TODO 1.全数据共用字段
    //1.1.分页公共字段
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds the page the next request will fetch: onRefreshData resets it to 1 and each non-empty
     * response advances it by one.
     */
    protected int mPage = 1;
    protected RecyclerView mRecyclerView;
    /**
     * Overwritten from getTotalPage on every successful load-more response.
     */
    private int totalPage;
    /**
     * 分页列表为空的布局
     */
    protected View emptyView;
    /**
     * 列表为空的显示文字
     */
    protected TextView tvEmpty;
    /**
     * 列表为空的显示图片
     */
    protected ImageView ivEmpty;
    /**
     * 头部导航栏
     */
    private TextView title_tv;
    private TextView right_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout bottom_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout common_double_top_ll;
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private LinearLayout check_bottom_ll;
    /**
     * starttime and endtime are re-read from the two date TextViews each time getUrl runs.
     */
    private String starttime="";
    private String endtime="";
    /**
     * Changes only when the search button is tapped, so text typed without tapping has no effect
     * on requests.
     */
    private String keyName="";
    /**
     * ID and type come from the launching intent; type is sent with each request and also picks
     * the title and whether rows show a sign-in time.
     */
    private String ID="";
    private String type="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }
    @Override
    protected void initView() {
        Intent intent = getIntent();
        // getExtras() must be non-null here, and a missing "type" would make the equals call below
        // throw.
        ID=intent.getExtras().getString("id");
        type=intent.getExtras().getString("type");
        //TODO 1、系统导航栏
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        //1.1、判断
        if(type.equals("1")){
            title_tv.setText("已签到人员列表");
        }else{
            title_tv.setText("未签到人员列表");
        }
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        //1.2、右侧文字
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        //1.3、监听
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        //TODO 2、二级菜单（判断选中的视图显示）
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        //2.1、可双菜单
        common_double_top_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_ll);
        common_double_top_ll.setVisibility(View.GONE);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("员工姓名");
        //2.2、监听
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll.setOnClickListener(this);
        search_keyname_tv.setOnClickListener(this);
        //TODO 4、适配器
        mAdapter = new TargetListAdapter();
        //4.1、与控件绑定
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        //4.2、加载更多
        mAdapter.openLoadAnimation();
        // Scrolling near the end of the list calls onLoadMoreRequested on this activity.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //4.3、为空
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        //设置下拉刷新的圆圈的颜色变化
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        //设置下拉刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        //TODO 5、 设置适配器
        mRecyclerView.setAdapter(mAdapter);
        // isRefreshEveryTime returns false here, so the first load happens once in initView rather
        // than in onResume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    /**
     * Binds each TrainHuman into item_comment_list_luo, showing the employee name and sign-in
     * time.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TrainHuman, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, TrainHuman item) {
            // setGone with false hides the view, so the header row and the image are hidden on
            // every row.
            helper.setGone(R.id.item_top_ll, false);
            helper.setGone(R.id.subordinate_image, false);
            // For type "0" the centre row is hidden; its texts are still set but are not visible.
            if(type.equals("0")){
                helper.setGone(R.id.item_center_ll, false);
            }
            helper.setText(R.id.item_center_title_tv,"签到时间: ");
            helper.setText(R.id.item_center_title_tv_data, item.getSignInTime());
            helper.setText(R.id.item_bottom_left_tv, "姓名:"+item.getEmployeeName());
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showDateSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showDateSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Input is trimmed, so whitespace-only text clears the name filter; the refresh
                // then reloads from page 1 with the new keyName.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName=keyName_et.getText().toString().trim();
                } else {
                    keyName="";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }
    /**
     * 状态选择数据
     * @return
     */
    private List<DiaLogBean> getDiaLog() {
        // Builds six entries from indexes 1 to 6, so values[0] is never used; index 1 gets an
        // empty key and the rest use the index as key, e.g. i=3 gives key "3".
        List<DiaLogBean> lists = new ArrayList<>();
        String[] values = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if(i == 1){
                bean.setKey("");
            }else{
                bean.setKey(i+"");
            }
            bean.setValue(values[i]);
            lists.add(bean);
        }
        return lists;
    }
    /**
     * Hook that moves the load from initView to onResume when it returns true.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }
    @Override
    protected void onResponse(BaseResponse response, int tag) {
        switch (tag) {
            case 1:
                // Tag 1 is the refresh reply: a non-empty page replaces the adapter data and moves
                // mPage from 1 to 2, while an empty page sets an empty list so emptyView shows and
                // mPage stays 1.
                if (response.getCode() == 200) {
                    //默认
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        ++mPage;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    // Code 103 clears every activity held by ActivityCollector, opens
                    // LoginActivity and closes this screen.
                    isNotTwohundred(response);
                    if(response.getCode()==103){
                        //用户过期，跳转到登录页面
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                // Tag 2 is the load-more reply: rows are appended, loadMoreComplete allows the
                // next request and mPage advances; an empty page calls loadMoreEnd, which stops
                // further load-more.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // getTotalPage halves the total with integer division, e.g. total 7 gives 3.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        ++mPage;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the load-more as failed before the 103 check, so the footer shows the
                    // failure even when the user is sent to login.
                    mAdapter.loadMoreFail();
                    if(response.getCode()==103){
                        //用户过期，跳转到登录页面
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
    protected void onError(Call call, Exception e, int tag) {
        // On a failed load-more the footer is reset; mPage was not advanced, so the next scroll
        // asks for the same page.
        super.onError(call, e, tag);
        if (tag == 2) {
            mAdapter.loadMoreComplete();
        }
    }
    @Override
    protected void onAfter(int tag) {
        // Tag 1 stops the spinner and re-enables the load-more switched off in onRefreshData, and
        // tag 2 re-enables the swipe switched off in onLoadMoreRequested, so refresh and load-more
        // never run at the same time.
        super.onAfter(tag);
        switch (tag) {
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
    public void noNetWork() {
        super.noNetWork();
        // Without this the spinner started in onRefreshData would keep turning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    @Override
    public void onRefreshData() {
        // mPage must be reset before getUrl so the URL carries page=1; if checkUrl fails, mPage
        // stays 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Blocks tag-2 requests until onAfter finishes the refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    @Override
    public void onLoadMoreRequested() {
        // An unusable URL marks load-more as failed so the footer does not wait forever.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }
    /**
     * Returns no body parameters, so everything the server gets is in the query string built by
     * getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 设置url地址
     * @return
     */
    protected String getUrl() {
        // The token comes from shared preferences and defaults to ""; for example, page 2, ID "5",
        // no name and type "1" give "?token=…&page=2&acID=5&title=&type=1".
        String token = SPUtils.getString("token", "");
        endtime=check_top_right_tv.getText().toString();
        starttime=check_top_left_tv.getText().toString().trim();
        return HttpManager.getSignStatisticsHuamnCheckList
                + "?token=" + token
                + "&page=" + mPage
                + "&acID=" + ID
                + "&title=" + keyName
                + "&type="+type;
    }

    /**
     * 数据解析
     *
     * @param data
     * @return
     */
    protected List<?> parseList(String data) {
        // Parses the response JSON into TrainHumanBean and returns its list; callers treat a null
        // list the same as an empty one.
        return GsonTools.changeGsonToBean(data, TrainHumanBean.class).getList();
    }
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, TrainHumanBean.class).getTotal() / 2;
    }
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Stays false here, so returning to the screen does not reload.
        if (isRefreshEveryTime()) {
            //每次回到页面时刷新
            onRefreshData();
        }
    }
}
