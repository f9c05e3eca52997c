/*
 * Shows a paged, searchable list of training lecturers fetched from the server, lets the user
 * check at most one, and on confirmation posts the chosen id and name through EventBus before
 * closing. initView reads the "type" extra, wires the adapter and loads the first page.
 * onRefreshData sends request id 1 and onLoadMoreRequested sends id 2, and onResponse, onError and
 * onAfter branch on that same id. mPage and keyName are shared state: getUrl reads both, so each
 * request carries the current page and search text. The checked row is held both as a flag on each
 * bean and in LectureID and LectureName, which the confirm button reads.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.ShareLectureEvb;
import com.dalvoto.manage.model.bean.hr.TrainLectureBean;
import com.dalvoto.manage.model.bean.hr.TrainLectureBeanList;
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

/**
 *功能：培训讲师选择
 */
public class SelectTrainLectureList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    /**
     * Next page to request; reset to 1 by onRefreshData and advanced only when a response brings
     * at least one row.
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private List<TrainLectureBean> LectureList=new ArrayList<>();
    private BaseQuickAdapter deptListAdapter;
    private int totalPage;
    private BaseQuickAdapter navigatListAdapter;
    private BaseQuickAdapter emplListAdapter;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private TextView search_tv;
    private EditText key_et;
    /**
     * Search text put into every request URL; changed only by the search button.
     */
    private String keyName = "";
    private LinearLayout select_all_ll;
    private ImageView select_all_iv;
    private TextView selected_tv;
    private Button submit_btn;
    private String LectureID="";//讲师ID
    private String LectureName="";//讲师NAME
    private TrainLectureBean Bean;
    /**
     * Taken from the launching intent and sent unchanged as the "type" query value.
     */
    private String type;
    private LinearLayout dept_navigation_ll;
    private LinearLayout select_empls_ll;
    private LinearLayout title_bg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lectureselect_list;
    }

    @Override
    protected void initView() {
        // getExtras returns null when the intent carries no extras, so the caller must put a
        // "type" extra or this line throws.
        type = getIntent().getExtras().getString("type");
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("讲师列表");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setText("确认");
        key_et = (EditText) viewHelper.getView(R.id.main_key_et);
        search_tv = (TextView) viewHelper.getView(R.id.main_search_tv);
        search_tv.setOnClickListener(this);
        // The adapter is fully configured (load-more listener, empty view, footer) before it is
        // attached to the RecyclerView below.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh restarts the list from page 1 with the current search text.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectTrainLectureList.this.onItemClickListener(adapter, view, position);
            }
        });
        // First page load, so the list fills without a pull gesture.
        onRefreshData();
    }

    /**
     * Overridable hook; the layout manager choice is left to UIUtils.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Does nothing here; row taps are handled by the click listener set in
     * TargetListAdapter.convert.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                selectedDept();
                break;
            case R.id.main_search_tv:
                // Whitespace-only input ends up as an empty searchText, the same as the else
                // branch.
                if (!key_et.getText().toString().trim().equals("")) {
                    keyName = key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }

                // A new search discards loaded pages and starts again from page 1.
                onRefreshData();

                break;
        }
    }

    /**
     * 返回选中的讲师数据，finish界面
     */
    private void selectedDept() {
        // An empty name means no row is checked, so the user gets a toast and the screen stays
        // open.
        if (!LectureName.equals("")) {
            ShareLectureEvb evb = new ShareLectureEvb();
            evb.setLectureID(LectureID);
            evb.setLectureName(LectureName);
            // Subscribers registered for ShareLectureEvb receive the lecturer before this screen
            // finishes.
            EventBus.getDefault().post(evb);
            finish();
        } else {
            UIUtils.showToast("请您选择一名讲师");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a refresh that replaces the list; id 2 is a load-more that appends to it.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // After a refresh with rows, mPage goes from 1 to 2, so the next load-more
                        // asks for page=2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty first page clears old rows, which makes the adapter show the
                        // empty view.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Every non-200 code goes to isNotTwohundred first; code 103 additionally
                    // closes all activities and opens the login screen.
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
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // Appending, then marking the footer complete, lets the adapter ask for
                        // the next page; mPage advances only here.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page marks the end, so no further load-more requests are made.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed before a possible redirect to login for code 103.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(SelectTrainLectureList.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // After the base handling, a failed load-more resets its footer so it is not left
        // spinning.
        super.onError(call, e, id);
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner left running when no network is available.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        // Runs after either outcome of a request, so these UI states are restored on success and
        // failure alike.
        super.onAfter(id);
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                // Load-more was disabled during the refresh and is turned back on here.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Pull-to-refresh was disabled during load-more and is re-enabled here.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Must be reset before getUrl is called, because the page number is built into the URL.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        // Stops load-more from firing while the refresh is running; onAfter turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh while a page is loading so the two requests do not overlap.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Returning false keeps the loaded list when the screen resumes; returning true would refetch
     * page 1 on every onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected String getUrl() {
        // Token from shared preferences, empty when none is stored.
        String token= SPUtils.getString("token", "");
        // All input is in the query string; for example, after one successful refresh the next
        // load-more URL has page=2 and searchText set to keyName.
        return HttpManager.selectTrainLecturerList + "?token=" + token+"&type="+type + "&page=" + mPage + "&searchText=" + keyName;
    }

    protected List<?> parseList(String data) {
        // The response data string is parsed into TrainLectureBeanList and only its row list is
        // returned.
        return GsonTools.changeGsonToBean(data, TrainLectureBeanList.class).getList();
    }

    protected int getTotalPage(String data) {
        // Integer division on total; a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, TrainLectureBeanList.class).getTotal() / 2;
    }

    protected String getParameter() {
        // No request body parameters are sent.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Binds each lecturer's name, phone and checked state to item_share_list rows.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TrainLectureBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainLectureBean item) {
            ImageView select_iv = (ImageView) helper.getView(R.id.item_share_select_iv);
            helper.setText(R.id.item_share_name_tv, item.getText())
                    .setText(R.id.item_share_phone_tv, item.getPhone());

            // The bean's selected flag alone decides the icon, so rows show the right state when
            // views are recycled.
            if (item.getSelectted()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
                select_iv.setColorFilter(SelectTrainLectureList.this.getResources().getColor(R.color.small_icon_color));
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
                select_iv.setColorFilter(SelectTrainLectureList.this.getResources().getColor(R.color.transparent));
            }
            // Set again on every bind so the listener always refers to the bean now shown in this
            // row.
            helper.setOnClickListener(R.id.item_share_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // LectureID and LectureName always hold the single checked row.
                    // Selecting a row unchecks every other row; unselecting it clears them.
                    if (item.getSelectted()) {
                        item.setSelectted(false);
                        LectureID="";
                        LectureName="";
                    } else {
                        for (TrainLectureBean other : getData()) {
                            other.setSelectted(false);
                        }
                        item.setSelectted(true);
                        LectureID=item.getValue();
                        LectureName=item.getText();
                    }
                    // A full refresh is needed because checking one row can uncheck rows elsewhere
                    // in the list.
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
