/*
 * Shows a paged list of employee records with star, suggestion and knowledge-share counts, fetched
 * from the server and filtered by a search keyword. Refreshes are sent with request id 1 and
 * load-more requests with id 2; onResponse, onError and onAfter all branch on that id to update
 * the adapter and swipe state. The shared field mPage drives paging: onRefreshData resets it to 1,
 * and each non-empty page moves it forward. Tapping an item opens the detail screen and the right
 * bar opens the add/edit screen, both with one request code, so a RESULT_OK from either reloads
 * the list.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhongrXManageBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhongrXManageLsit;
import com.dalvoto.manage.ui.activity.zhongr.detail.ZhongrXDetails;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhijiPromotionAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The activity acts as its own load-more listener for the adapter and as the click listener for
 * the title bar, search and date-filter views.
 */
public class ZhongrXManageList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * This is the page put into getUrl, so it must be set before a request is built; a refresh
     * sets it to 1 and each non-empty page adds one.
     */
    protected int mPage = 1;//网络请求页码
    /**
     * Filled from the load-more response as the total halved; nothing in this class reads it.
     */
    private int totalPage = 0;

    private PopMenuMoreUtil popupMenuWindow;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected ImageView button_menu;

    private TextView title_tv;
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView right_tv;
    private LinearLayout bottom_bar_ll;
    private LinearLayout common_double_top_ll,//时间筛选布局
            check_top_left_ll,
            check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv,
            check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;

    /**
     * starttime and endtime start empty and are not sent by getUrl, so the hidden date filter does
     * not affect requests.
     */
    private String starttime = "", endtime = "";
    /**
     * The search text sent in getUrl; an empty value means no filter.
     */
    private String keyName = "";

    /**
     * Shared by the detail and add/edit launches, so onActivityResult can tell that a result came
     * from either screen.
     */
    private static final int requestCode=1001;

    /**
     * Finds and wires every view, builds the adapter with its empty and load-more views, and
     * starts the first refresh, so the list loads when the screen opens.
     */
    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        // Only the stored value "1" picks the first label; any other value, including a missing
        // key, gives the second.
        String tab = SPUtils.getString("zrStarNameType", "").equals("1") ? "中熔星" : "企业荣誉";
        title_tv.setText(tab + "管理");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        //top_tab筛选
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        //时间筛选
        common_double_top_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_ll);
        // The start/end date row stays hidden, although its click handlers are still attached
        // below.
        common_double_top_ll.setVisibility(View.GONE);//布局隐藏
        //开始时间
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        //结束时间
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        // Only the keyword search row is shown; the search button runs the query.
        check_bottom_ll.setVisibility(View.VISIBLE);//查询布局显示


        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);

        check_top_left_tv.setHint("开始时间");//提示
        check_top_right_tv.setHint("结束时间");//提示

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);//搜索按钮

        keyName_et.setHint("员工姓名/部门...");


        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled near its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page when one item is left before the end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through the same onRefreshData path as the first load and the
        // search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            ZhongrXManageList.this.onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // The touch listener maps taps to adapter positions and hands them to onItemClickListener.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhongrXManageList.this.onItemClickListener(adapter, view, position);
            }
        });

        // The base returns false, so the list is loaded once here; a subclass that returns true
        // skips this load.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }


    /**
     * Reads the row's employee id and opens the detail screen for it.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        ZhongrXManageBean parameter = (ZhongrXManageBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString( "id", parameter.getEmplID() );
        // The request code lets onActivityResult reload the list when the detail screen ends with
        // RESULT_OK.
        startActivityForResult(ZhongrXDetails.class, requestCode,bundle);

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Branches on the clicked view id; ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv://查询
                // A blank or spaces-only entry clears the filter, so searching with an empty box
                // shows every record again.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Runs before the scroll; the refresh is asynchronous, and onResponse scrolls to
                // the top again once page 1 arrives.
                onRefreshData();
                //滑动到列表顶部
                ZhongrXManageList.TopLinearSmoothScroller linearSmoothScroller =
                        new ZhongrXManageList.TopLinearSmoothScroller(mRecyclerView.getContext());
                // A fresh layout manager whose smooth scroll uses TopLinearSmoothScroller, so
                // position 0 lines up with the top edge of the list.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);

                        linearSmoothScroller.setTargetPosition( position );
                        startSmoothScroll(linearSmoothScroller);
                    }
                };
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.smoothScrollToPosition(0);


                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll://返回键
                finish();
                break;

            case R.id.right_bar_ll://右侧按钮
                // The right button's text is hidden, but the bar still opens the add/edit screen,
                // and a RESULT_OK there reloads the list.
                startActivityForResult(new Intent(this, ZhijiPromotionAddEdit.class),requestCode);
                break;
            default:
                break;
        }
    }

    //自定义类，滑动到指定位置
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        /**
         * SNAP_TO_START aligns the target item with the top of the list instead of scrolling the
         * least distance.
         */
        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }


    }

    /**
     * Builds filter options from the label array; index 0 is never used.
     */
    private List<DiaLogBean> getDiaLog() {
        String[] dialogList = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        List<DiaLogBean> list = new ArrayList<>();
        // Six entries for i = 1..6: i = 1 gets an empty key, meaning no filter, and i = 2..6 get
        // keys "2" to "6", each paired with the label at the same index.
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(dialogList[i]);
            list.add(diaLogBean);
        }
        return list;
    }

    /**
     * Request id 1 replaces the list with a fresh first page; id 2 appends the next page. A code
     * other than 200 goes to isNotTwohundred, and code 103 also sends the user back to login.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> model = parseList(response.getData());
                    if (model != null && model.size() > 0) {
                        // Page 1 succeeded, so mPage goes from 1 to 2 and the next load-more asks
                        // for page 2.
                        mPage += 1;
                        mAdapter.setNewData(model);
                        //滑动到列表顶部
                        ZhongrXManageList.TopLinearSmoothScroller linearSmoothScroller =
                                new ZhongrXManageList.TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);

                                linearSmoothScroller.setTargetPosition( position );
                                startSmoothScroll(linearSmoothScroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(linearLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);

                    } else {
                        // An empty page 1 clears the list, so the adapter shows the empty view.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes all activities through ActivityCollector and opens the login
                    // screen, so no stale screen stays on the back stack.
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
                    List<?> model = parseList(response.getData());
                    // For a total of 25 records this stores 25 / 2 = 12 through integer division.
                    totalPage = getTotalPage(response.getData());
                    if (model != null && model.size() > 0) {
                        mAdapter.addData(model);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    } else {
                        // An empty page ends paging, and the adapter asks for no more pages until
                        // load-more is enabled again after a refresh.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ZhongrXManageList.this,LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * A failed load-more is marked complete, so the footer resets and a later scroll can ask
     * again.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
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
     * Runs when a request ends. Id 1 stops the spinner and turns load-more back on after
     * onRefreshData turned it off. Id 2 turns pull-to-refresh back on after onLoadMoreRequested
     * turned it off, so the two requests never run at the same time.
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

    /**
     * Both launches use the same code, so a RESULT_OK from the detail or the add/edit screen
     * reloads from page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果添加或修改成功，刷新列表
        if(requestCode == ZhongrXManageList.requestCode && resultCode == RESULT_OK ){
            onRefreshData();
        }
    }

    /**
     * mPage is reset before checkUrl and getUrl, so the URL asks for page 1 with the current
     * keyword. If the URL check fails, the method returns before the spinner starts.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        // A failed check leaves load-more and the spinner as they were.
        if (!netHelper.checkUrl(getUrl())) {

            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Builds the GET URL from the stored token, the current mPage and keyName. For page 2 with no
     * keyword, it ends in "&page=2&searchText=".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.getZrStarRecordList + "?token=" + token + "&page=" + mPage + "&searchText=" + keyName;

    }

    /**
     * Deserializes the response data with GsonTools into the list wrapper and returns its list for
     * setNewData or addData.
     */
    protected List<?> parseList(String data) {
        ZhongrXManageLsit zhongrXManageLsit = GsonTools.changeGsonToBean( data, ZhongrXManageLsit.class);
        return zhongrXManageLsit.getList();
    }


    /**
     * If the URL check fails, the footer shows failure. Otherwise pull-to-refresh is turned off
     * until onAfter(2), so a refresh cannot reset mPage while a page is still loading.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, this.getUrl(), this.getParameter(), null);
    }

    /**
     * Reads the total from the response parsed as VoteBean and returns half of it, using integer
     * division.
     */
    protected int getTotalPage(String data) {
        VoteBean model = GsonTools.changeGsonToBean(data, VoteBean.class);
        return model.getTotal() / 2;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Binds one ZhongrXManageBean to the shared list item layout, changing which rows are shown
     * and their labels.
     */
    private class TargetListAdapter extends BaseQuickAdapter<ZhongrXManageBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ZhongrXManageBean item) {
            // The title color is set on every bind, so a recycled view never keeps another color.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));//设置文字为黑色
            // In this adapter, setGone(id, true) shows a row and false hides it: three rows are
            // shown and the two right-hand title fields are hidden.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_three_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            // Read on every bind, so a change to the stored type appears on the next redraw; "1"
            // gives the first label and every other value gives the second.
            String type = SPUtils.getString("zrStarNameType", "");
            String tab = type.equals("1") ? "中熔星" : "企业荣誉";
            if(type.equals("2")){
                tab ="企业荣誉";
            }
            helper.setText(R.id.item_top_title_tv_data, "员工编号：" + item.getEmployeeNO())
                    .setText(R.id.publish_tv, "员工姓名：" + item.getEmployeeName())
                    .setText(R.id.item_three_left_tv, "部门名称：" + item.getDepartName())
                    .setText(R.id.item_apply_title_tv, tab + "数量：")//tab 中熔星/企业荣誉
                    .setText(R.id.item_apply_title_tv_data, item.getZrStarNumber())//tab 中熔星/企业荣誉
                    .setText(R.id.item_center_title_tv, "合理化建议数量: ")//合理化建议数量
                    .setText(R.id.item_center_title_tv_data, item.getProposeNumber())//合理化建议数量
                    .setText(R.id.item_bottom_left_tv, "知识分享数量：")//知识分享数量
                    .setText(R.id.item_bottom_right_tv, item.getKnowledgeShareNumber());//知识分享数量


        }
    }
}
