/*
 * Shows the users of one performance-360 check plan for self evaluation, loaded from a server URL
 * built from intent extras and a stored token. initView reads the extras and wires the adapter,
 * empty view, load-more footer and swipe refresh; because isRefreshEveryTime returns true, the
 * first load and every later reload start from onResume. Requests go through netHelper with id 1
 * for a refresh and id 2 for load-more, and onResponse, onError and onAfter branch on that id to
 * replace or append rows and restore refresh and load-more state. Tapping a row opens
 * Performance360CheckAdd with the plan id and that row's employee and group fields.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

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
import com.dalvoto.manage.model.bean.hr.performance360.Performance360SelfScore;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360SelfScoreBean;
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

public class Performance360SelfSelectUserList extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Reset to 1 by onRefreshData and incremented after each response that returns a non-empty
     * list.
     */
    protected int mPage = 1;
    private TextView title_tv;
    private TextView right_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;
    /**
     * Set only from load-more responses; while it holds its initial 0, onLoadMoreRequested ends
     * load-more without sending a request.
     */
    private int totalPage;
    protected TextView common_double_bottom_key_et;
    private LinearLayout common_double_bottom_ll;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";
    /**
     * Plan id from the "id" extra; sent as checkPlanID and passed on as "id" when a row is opened.
     */
    private String ID = "";
    /**
     * Sent as the isSelfEval query value.
     */
    private String isSearchSelf = "";
    private String isAddandUpdate = "";
    private String checkType = "";
    private String gradeState = "";
    private String emplType = "";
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
        Intent mIntent = getIntent();
        // The launching intent must carry extras: getExtras() returns null when there are none,
        // and each of these reads would then throw.
        ID = mIntent.getExtras().getString("id");
        isSearchSelf = mIntent.getExtras().getString("isSearchSelf");
        isAddandUpdate = mIntent.getExtras().getString("isAddandUpdate");
        checkType = mIntent.getExtras().getString("checkType");
        emplType = mIntent.getExtras().getString("emplType");
        gradeState = mIntent.getExtras().getString("gradeState");
        common_double_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        common_double_bottom_ll.setVisibility(View.GONE);
        common_double_bottom_key_et = viewHelper.getView(R.id.common_double_bottom_key_et);

        // The adapter is created before the views it attaches to are looked up, and it is attached
        // to the RecyclerView only after the empty view, load-more view and layout manager are
        // set.
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        //空数据显示视图
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        //设置加载更多显示视图
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        mAdapter.setAutoLoadMoreSize(1);        //设置预加载位置,从列表倒数第几个开始预加载，一页数量设置大于该值
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture reloads from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        //单击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing the tap through an overridable method lets a subclass change the row
                // action without touching the listener.
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so this call is skipped and onResume, which runs
        // after creation, sends the first request; the list is never loaded twice on open.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle mBundle = new Bundle();
        // The cast holds because TargetListAdapter only holds Performance360SelfScore rows.
        Performance360SelfScore mBean = (Performance360SelfScore) adapter.getData().get(position);
        mBundle.putString("id", ID);
        mBundle.putString("isAddandUpdate",isAddandUpdate);
        mBundle.putString("emplID",mBean.getWaitCheckEmplID());
        mBundle.putString("checkType",checkType);
        // gradeState and state are sent as a fixed "1" rather than the extras; emplID and
        // checkemplID both carry the row's waitCheckEmplID.
        mBundle.putString("gradeState", "1");
        mBundle.putString("state", "1");
        mBundle.putString("checkemplID",mBean.getWaitCheckEmplID());
        mBundle.putString("emplType",mBean.getEmplType());
        mBundle.putString("groupID",mBean.getGroupID());
        startActivity(Performance360CheckAdd.class, mBundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // Only the left bar finishes the screen; clicks on the right bar reach this method but
        // match no case.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

        }
    }

    /**
     * Binds each Performance360SelfScore to one item_comment_list_luo row.
     */
    public class TargetListAdapter extends BaseQuickAdapter<Performance360SelfScore, AutoBaseViewHolder> {
        public String Mttitle;

        public String getMttitle() {
            return Mttitle;
        }


        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Performance360SelfScore item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // State "0" shows the pending label; any other state shows the score, e.g. personScore
            // 85 gives "自评得分:85". getState() must be non-null or equals throws. The name line
            // reads "Name【Dept】".
            helper.setText(R.id.item_center_title_tv, item.getState().equals("0") ? "待自评" : "自评得分:" + item.getPersonScore())
                    .setText(R.id.item_top_title_tv_data, item.getEmployeeName() + "【" + item.getDeptName() + "】")
                    .setText(R.id.item_center_title_tv_data, "")
                    .setText(R.id.item_bottom_left_tv, "电话:")
                    .setText(R.id.item_bottom_right_tv, item .getMobilePhone());

        }

    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> mList = new ArrayList<>();
        // Index 0 is a placeholder; the loop reads indices 1 to 6 only.
        String[] mString = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean mDialogBean = new DiaLogBean();
            // The first option gets an empty key and the rest use their index, e.g. i = 3 gives
            // key "3" with value "驳回".
            if (i == 1) {
                mDialogBean.setKey("");
            } else {
                mDialogBean.setKey("" + i);
            }
            mDialogBean.setValue(mString[i]);
            mList.add(mDialogBean);
        }
        return mList;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a full refresh, id 2 a load-more page, matching the ids passed to
        // getOrPostRequest.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> mList = parseList(response.getData());
                    // A non-empty list replaces all rows; an empty one still replaces them with an
                    // empty list, so the empty view appears instead of stale rows.
                    if (mList != null && mList.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(mList);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity via ActivityCollector and opens
                    // LoginActivity.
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
                    List<?> mList = parseList(response.getData());
                    // totalPage is refreshed from every successful page before the list is
                    // checked, so the next onLoadMoreRequested sees the new value.
                    totalPage = getTotalPage(response.getData());
                    if (mList != null && mList.size() > 0) {
                        mAdapter.addData(mList);
                        // loadMoreComplete lets the adapter ask for another page; loadMoreEnd
                        // below stops further requests.
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed before any login redirect.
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
        switch (id) {
            case 2:
                // Only load-more errors are handled; completing resets the footer so scrolling can
                // ask again.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this the spinner started in onRefreshData would keep spinning when there is no
        // network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each case undoes what its request start disabled: refresh turned off load-more,
        // load-more turned off swipe refresh, so the two never run together.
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
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // On a rejected URL this returns after resetting mPage but before the spinner starts or
        // load-more is disabled.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Returns null; every value travels in the query string from getUrl.
        return null;
    }

    protected String getUrl() {
        // Token stored under key "token", empty when absent.
        String token = SPUtils.getString("token", "");
        // Values are appended as they are, e.g. token "abc", ID "12", isSearchSelf "1" give
        // "?token=abc&checkPlanID=12&isSelfEval=1".
        String mUrl = HttpManager.get_Perfromance360SelfWaitCheckUserList +
                "?token=" + token
                + "&checkPlanID=" + ID
                + "&isSelfEval=" + isSearchSelf
              ;
        return mUrl;
    }

    protected List<?> parseList(String json) {
        // The response data must be JSON for Performance360SelfScoreBean; the returned list is
        // what onResponse sets or appends.
        return GsonTools.changeGsonToBean(json, Performance360SelfScoreBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        if (totalPage == 0) {
            // Passing true to loadMoreEnd hides the end-of-list footer.
            mAdapter.loadMoreEnd(true);
            return;
        }
        // Swipe refresh stays disabled until onAfter(2) runs, so a refresh cannot overlap a page
        // load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String json) {
        // Integer division: total 7 gives 3, total 1 gives 0, and 0 makes onLoadMoreRequested
        // stop.
        return GsonTools.changeGsonToBean(json, Performance360SelfScoreBean.class).getTotal() / 2;
    }

    //每次显示该页面都要刷新数据
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from Performance360CheckAdd therefore reloads the list from page 1.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }
}
