/*
 * Shows a paged, searchable list of project plan adjustment records, loaded from a server and
 * shown with pull-to-refresh and load-more. Request id 1 is a full reload and resets paging, and
 * request id 2 fetches the next page. Both build the same URL from the saved token, the current
 * page, the search text and an optional "ID" intent extra. The responses arrive in onResponse, and
 * onAfter then turns the spinner and the load-more or refresh gestures back on. Tapping a row
 * opens its detail screen, and a RESULT_OK coming back from it reloads the list.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral;

import android.app.Activity;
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
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhijiPromotionAddEdit;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.PointsManageProjectPlanBean;
import com.dalvoto.manage.ui.activity.zhongr.integral.bean.ProjectPlanListBean;
import com.dalvoto.manage.ui.activity.zhongr.integral.details.ProjectPlanDetail;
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
 * Serves as its own click handler for the title bar and search button, and as the adapter's
 * load-more listener for request id 2.
 */
public class ProjectPlanUpdateManageList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {

    /**
     * Used for every activity started for a result here; onActivityResult reloads the list only
     * for this code.
     */
    private static final int requestCode = 1001;
    protected BaseQuickAdapter mAdapter;
    /**
     * Holds the next page to request, not the page on screen: a refresh resets it to 1 and each
     * non-empty page moves it forward by one.
     */
    protected int mPage = 1;
    //下拉刷新组件
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected ImageView button_menu;
    private PopMenuMoreUtil popupMenuWindow;
    private TextView search_keyname_tv;//输入框后的搜索
    private EditText keyName_et;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private LinearLayout bottom_bar_ll;
    private LinearLayout common_double_top_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    // 页码总数
    private int totalPage = 0;
    private String starttime = "";
    private String endtime = "";
    /**
     * Trimmed search text, sent as searchText; it stays empty when the box holds only spaces.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Wires the title bar, date hints and search row, then sets up the adapter with its empty
     * view, load-more view and swipe refresh, and loads the first page unless isRefreshEveryTime
     * says otherwise.
     */
    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("项目计划提报调整记录列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.GONE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        common_double_top_ll = viewHelper.getView(R.id.common_double_top_ll);
        common_double_top_ll.setVisibility(View.GONE);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("请输入项目名称...");

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();

        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout with attach false, so it takes that parent's layout
        // params without being added to it; the adapter shows it whenever the data list is empty.
        emptyView = this.getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-down gesture runs the same full reload as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With the default false, the first page loads once, here.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Passes the tapped row's projectPlanID as "id" with "update" set to "1". It starts the detail
     * screen for a result, so a RESULT_OK on return triggers a reload.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast holds because TargetListAdapter only ever holds PointsManageProjectPlanBean
        // rows.
        bundle.putString("id", ((PointsManageProjectPlanBean) adapter.getData().get(position)).getProjectPlanID());
        bundle.putString("update", "1");
        startActivityForResult(ProjectPlanDetail.class, requestCode, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                this.finish();
                break;
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this,ZhijiPromotionAddEdit.class),requestCode);
                break;
            // Search resets to page 1 with the new keyword. The request is asynchronous, so the
            // scroll to the top below runs before the new rows arrive.
            case R.id.common_double_bottom_search_tv:
                //按项目名称查询
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();

                // The custom layout manager makes smoothScrollToPosition use a snap-to-start
                // scroller, so position 0 ends up flush with the top of the list.
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());

                LinearLayoutManager layoutManager = new LinearLayoutManager(BaseActivity.getActivity()) {

                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);

                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);

                break;
            default:
                break;
        }
    }

    /**
     * Id 1 replaces the whole list and id 2 appends a page. Any code other than 200 goes to
     * isNotTwohundred, and code 103 clears every activity and returns to login.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        List<?> data = null;
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    data = parseList(response.getData());
                    // A null or empty page on reload clears the list and leaves mPage at 1, so the
                    // next load-more asks for page 1 again.
                    if (data != null && data.size() > 0) {
                        // After page 1 loads, mPage becomes 2, so the first load-more requests
                        // page 2.
                        mPage++;
                        mAdapter.setNewData(data);
                        // Scrolls back to the top after new data replaces the old, using a fresh
                        // layout manager as the search button does.
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());

                        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseActivity.getActivity()) {

                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);

                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        this.finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    data = parseList(response.getData());
                    // Worked example: a total of 7 gives 3, because integer division drops the
                    // remainder.
                    totalPage = getTotalPage(response.getData());
                    // A page with rows appends them and moves mPage on, for example from 2 to 3.
                    // An empty page calls loadMoreEnd, which stops further load-more calls until a
                    // reload turns them back on in onAfter.
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // The load-more footer switches to its failed state so the user can retry,
                    // while mPage stays where it was.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        this.finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // On a transport error only the load-more footer is reset; the refresh spinner is handled
        // by onAfter or noNetWork.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData turned on, so it does not keep spinning when no
        // network is reported.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what the matching request switched off: a reload had load-more turned off and the
        // spinner on, and a load-more had pull-to-refresh turned off.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode parameter hides the field, so the constant's value 1001 is written out
        // here.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before the URL check, so a failed check still leaves mPage at 1.
        mPage = 1;
        if(!netHelper.checkUrl(getUrl())){
            return;
        }
        // Load-more stays off until onAfter for id 1, so a next-page request cannot run while page
        // 1 is being fetched.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Snaps the target item's top edge to the top of the RecyclerView instead of scrolling only
     * until it becomes visible.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

    }

    /**
     * Null means no request body or extra parameters; every filter travels in the URL from getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Reads mPage and keyName when called, so it has to be built after onRefreshData resets the
     * page or a search updates the keyword.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String id = "";
        // A missing or empty "ID" extra sends an empty projectPlanID, which leaves the records
        // unfiltered by plan.
        if (getIntent().hasExtra("ID")) {
            if (!getIntent().getStringExtra("ID").equals("")) {
                 id = getIntent().getStringExtra("ID");
            }
        }

        return HttpManager.getAdjustRecordList + "?token=" + token + "&page=" + mPage + "&searchText=" + keyName
                +"&projectPlanID="+id;
    }

    protected List<?> parseList(String responseStr) {
        // The response is parsed as ProjectPlanListBean, whose data list supplies the adapter
        // rows.
        ProjectPlanListBean voteBean = GsonTools.changeGsonToBean(responseStr, ProjectPlanListBean.class);
        return voteBean.getData();
    }

    protected int getTotalPage(String responseStr) {
        VoteBean voteBean = GsonTools.changeGsonToBean(responseStr, VoteBean.class);
        // Reads only the total field through VoteBean and halves it with integer division.
        return voteBean.getTotal() / 2;
    }


    @Override
    public void onLoadMoreRequested() {
        // If the URL check fails, the load-more footer is put into its failed state at once
        // instead of waiting for a response.
        if(!netHelper.checkUrl(getUrl())){
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off while a page loads, so a reload cannot reset mPage
        // mid-request; onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    private class TargetListAdapter extends BaseQuickAdapter<PointsManageProjectPlanBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder holder, PointsManageProjectPlanBean item) {
            // Every bind resets the title color and the visibility of the optional rows, so
            // recycled holders do not carry over state from earlier items.
            holder.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            holder.setGone(R.id.item_two_ll,true);
            holder.setGone(R.id.item_type_ll,true);
            holder.setGone(R.id.item_apply_ll,false);
            holder.setGone(R.id.item_top_title_tv_right_data, false);
            holder.setGone(R.id.item_top_one_title_tv_right_data, false);
            // Fills the row from the bean. The adjuster name is colored orange when projectState
            // is "0" and green for any other value.
            holder.setText(R.id.item_top_title_tv_data,"积分类型：" + item.getPointsTypeName()).
                    setText(R.id.publish_tv,"项目类型：" + item.getPointsTypeName()).
                    setText(R.id.type_tv,"项目名称：" + item.getProjectName()).
                    setText(R.id.item_top_title_tv_right, "提报人：" + item.getEmployeeName()).
                    setText(R.id.item_top_one_title_tv_right, "提报日期：" + item.getUpdateTime()).
                    setText(R.id.item_center_title_tv, "调整人员：").
                    setText(R.id.item_center_title_tv_data, item.getEmployeeName()).
                    setTextColor(R.id.item_center_title_tv_data, item.getProjectState().equals("0") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text)).
                    setText(R.id.item_bottom_left_tv, "调整日期：").
                    setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.list_center_color)).
                    setTextColor(R.id.item_bottom_right_tv, mContext.getResources().getColor(R.color.list_center_color)).
                    setText(R.id.item_bottom_right_tv, item.getUpdateTime());
        }
    }
}
