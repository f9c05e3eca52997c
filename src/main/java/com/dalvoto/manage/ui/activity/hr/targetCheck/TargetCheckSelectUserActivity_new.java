/*
 * Shows a pull-to-refresh, paged list of employees' self-evaluation entries for one assessment and
 * opens a detail screen for the row that is tapped. The launching intent supplies the assessment
 * id and two flags, and getUrl combines them with the stored token into the request URL.
 * onRefreshData sends request 1 and onLoadMoreRequested sends request 2; onResponse, onError and
 * onAfter use that id to choose between replacing the list and appending to it, and to restore the
 * refresh and load-more controls. Because isRefreshEveryTime returns true, the first load and
 * every later reload happen in onResume rather than in initView.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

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
import com.dalvoto.manage.model.bean.hr.targetCheck.SelfScore;
import com.dalvoto.manage.model.bean.hr.targetCheck.SelfScoreBean;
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

//*****************************************************************************************************
/**
 * “我考核的”列表列表选取用户
 * 这里的考核是指自评：
 *
 */
//*****************************************************************************************************
public class TargetCheckSelectUserActivity_new extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    private TextView title_tv;
    private LinearLayout left_bar_ll, right_bar_ll, common_double_bottom_ll;

    private LinearLayout bottom_bar_ll;
    // 名称部分开始
    protected TextView common_double_bottom_key_et;
    private TextView right_tv;
    protected RecyclerView mRecyclerView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    private TextView search_keyname_tv;
    private EditText keyName_et;//要查询的名字
    /**
     * Page counter: onRefreshData resets it to 1, and each response that returns a non-empty list
     * raises it by one.
     */
    protected int mPage = 1;
    /**
     * Starts at 0, and only a load-more response (id 2) assigns it; while it is 0,
     * onLoadMoreRequested ends load-more without sending a request.
     */
    private int totalPage;
    /**
     * Divisor in getTotalPage, so a total of 7 records gives 7 / 2 = 3 pages by integer division.
     */
    private final int PAGE_SIZE = 2;
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";
    /**
     * Assessment id taken from the intent's "id" extra and sent as targetCheckID.
     */
    private String ID = "";
    /**
     * isSearchSelf becomes the isSelfEval query value, and isAddandUpdate is passed unchanged to
     * the detail screen.
     */
    private String isSearchSelf = "", isAddandUpdate = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_feedback_list;
    }


    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("自评列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        Intent intent = getIntent();
        // The launching intent must carry extras: getExtras returns null when it has none, and
        // these three lines would then throw.
        ID = intent.getExtras().getString("id");
        isSearchSelf = intent.getExtras().getString("isSearchSelf");
        isAddandUpdate = intent.getExtras().getString("isAddandUpdate");
        common_double_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        common_double_bottom_ll.setVisibility(View.GONE);
        common_double_bottom_key_et = (TextView) viewHelper.getView(R.id.common_double_bottom_key_et);
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        // adapter 部分
        mAdapter.openLoadAnimation();
        // Binding load-more to the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter1, View view, int position) {
                onItemClickListener(adapter1, view, position);
            }
        });
        // The load runs here only when onResume will not run it, so the first display does not
        // send two requests.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adpter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's data, which holds the SelfScore items produced by
        // parseList.
        SelfScore bean = (SelfScore) adpter.getData().get(position);
        bundle.putString("id", bean.getTargetCheckID());
        bundle.putString("isAddandUpdate", isAddandUpdate);
        bundle.putString("emplID", bean.getWaitCheckEmplID());
        bundle.putString("personScore", bean.getPersonScore());
        startActivity(TargetCheckSelfCheckDetial_new.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // Only the left bar is handled; a click on the right bar has no matching case, so nothing
        // happens.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }
    
    
    /**
     * Builds six filter options from cc[1] to cc[6]: "全部" gets an empty key and each other
     * option's key is its index as text, for example "驳回" gets "3".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] cc = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(i + "");
            }
            diaLogBean.setValue(cc[i]);
            list.add(diaLogBean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a full refresh that replaces the list; id 2 is a load-more that appends to it.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty or missing list still replaces the data, so the empty view
                        // appears instead of stale rows.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: every activity in ActivityCollector is closed and
                    // the login screen opens.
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
                    //获取总页数
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends load-more, which stops further load-more requests.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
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
        // On a failed load-more request, the footer is reset so another attempt can be made.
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


    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each request re-enables the control that was turned off when it started: load-more after
        // a refresh, and swipe-to-refresh after a load-more.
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
        mPage = 1;
        // If the URL check fails, nothing is sent and the refresh and load-more controls are left
        // as they are.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }

        // Load-more is turned off for the duration of the refresh so that a load-more request
        // cannot overlap it; onAfter turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * With null parameters, the request carries only the query string built in getUrl.
     */
    protected String getParameter() {
        return null;
    }

    ;

    /**
     * With token "abc", ID "5" and isSearchSelf "1", the URL is the base URL followed by
     * ?token=abc&targetCheckID=5&isSelfEval=1; the values are joined without any encoding.
     */
    protected String getUrl() {
        String data = SPUtils.getString("token", "");
            return HttpManager.checkbySelf_userList + "?token=" + data + "&targetCheckID=" + ID + "&isSelfEval=" + isSearchSelf;
    }

    /**
     * Converts the response JSON into SelfScoreBean and returns its list of SelfScore items.
     */
    protected List<?> parseList(String obj) {
        return GsonTools.changeGsonToBean(obj, SelfScoreBean.class).getList();
    }


    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        if (totalPage == 0) {
            mAdapter.loadMoreEnd(true);
            return;
        }
        // Swipe-to-refresh is turned off while a page is loading so that a refresh cannot reset
        // mPage in the middle of the load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    /**
     * Total record count divided by PAGE_SIZE, for example 1 record gives 0, and 0 then blocks any
     * further load-more.
     */
    protected int getTotalPage(String obj) {
        int total = GsonTools.changeGsonToBean(obj, SelfScoreBean.class).getTotal();
        return total / PAGE_SIZE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen returns to the foreground, for example after
        // the detail screen closes.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        //每次界面显示的时候，是否需要刷新数据
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Binds one SelfScore to each row of item_comment_list_luo.
     */
    public class TargetListAdapter extends BaseQuickAdapter<SelfScore, AutoBaseViewHolder> {

        public String Mttitle;

        public String getMttitle() {
            return Mttitle;
        }

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SelfScore item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // A state of "0" shows the row as awaiting self-evaluation, and any other state shows
            // the self-score; getState must not be null, or equals will throw.
            helper.setText(R.id.item_center_title_tv, item.getState().equals("0") ? "待自评" : "自评得分:"+item.getPersonScore()).
                    setText(R.id.item_top_title_tv_data, item.getEmployeeName() + "【" + item.getDeptName() + "】").
                    setText(R.id.item_center_title_tv_data, "").
                    setText(R.id.item_bottom_left_tv, "电话:").
                    setText(R.id.item_bottom_right_tv, item.getMobilePhone());
        }

    }

}
