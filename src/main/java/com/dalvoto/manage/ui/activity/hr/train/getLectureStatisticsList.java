/*
 * Lists training courses page by page with their training-session count and employee study count,
 * filtered by a course-title keyword; tapping a row opens the detail screen for that course. The
 * keyword from the search box is stored in keyName and URL-encoded into every request by getUrl,
 * together with mPage. Requests tagged 1 (refresh) replace the list and those tagged 2 (load-more)
 * append to it. mPage resets to 1 on a refresh and rises after each non-empty page. Because
 * isRefreshEveryTime returns true, every onResume reloads the list from page 1.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.train.TrainCourse;
import com.dalvoto.manage.model.bean.hr.train.TrainCourseBean;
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

public class getLectureStatisticsList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;


    /**
     * Next page to fetch. It is reset to 1 by onRefreshData and increased only after a page that
     * has rows.
     */
    protected int mPage = 1;
    /**
     * Set only by load-more responses, as half the server total.
     */
    private int totalPage;
    private TextView title_tv;

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;


    private TextView check_top_left_tv, check_top_center_tv, check_top_right_tv;
    private LinearLayout check_top_center_ll, check_top_right_ll, check_top_left_ll;
    private LinearLayout bottom_bar_ll;

    private String starttime = "";
    private String endtime = "";
    private String state = "";
    /**
     * Trimmed keyword from the search box. An empty keyword still sends the title parameter, with
     * no value.
     */
    private String keyName = "";
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private LinearLayout common_double_top_ll;
    private LinearLayout check_bottom_ll;
    private LinearLayout item_two_ll;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("课程统计列表");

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

////顶部切换
        common_double_top_ll = viewHelper.getView(R.id.common_double_top_ll);
        // The row holding the date and type filters is hidden, leaving only the keyword row below
        // it visible; click handlers are still attached to the hidden views.
        common_double_top_ll.setVisibility(View.GONE);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        viewHelper.getView(R.id.common_double_top_right_ll).setVisibility(View.GONE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("培训类型");
        check_top_center_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("课程名称");
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        // Item taps are caught by a touch listener on the RecyclerView and passed to
        // onItemClickListener, which subclasses can override.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                getLectureStatisticsList.this.onItemClickListener(adapter, view, position);
            }
        });

        // With isRefreshEveryTime true this is skipped, and the first load relies on onResume. A
        // subclass returning false moves the one-time load here instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Passes the tapped course's ID under the key "id". position indexes the adapter's current
        // data, which holds TrainCourse items.
        bundle.putString("id", ((TrainCourse) adapter.getData().get(position)).getID());
        startActivity(getLectureStatisticsDetial.class, bundle);

    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                //开始时间
                UIUtils.showDateSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                //结束时间
                UIUtils.showDateSelect(this, check_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                //培训类型
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword; otherwise the trimmed text
                // is kept, so "  safety " becomes "safety". The search then reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }

                onRefreshData();
                break;
        }

    }

    private List<DiaLogBean> getDiaLog() {
        // Builds the training-type options. The keys are the array indexes as strings, "0" and
        // "1", paired with the two labels in order.
        List<DiaLogBean> mBeanList = new ArrayList<>();
        String str1[] = {"内部", "外部"};
        for (int i = 0; i < str1.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey("" + i);
            bean.setValue(str1[i]);
            mBeanList.add(bean);
        }
        return mBeanList;

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Refresh result: rows replace the list, or an empty list is set so the empty view
                // shows. After a first page, mPage becomes 2.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Code 103 means the login has expired: the server message is shown as a
                    // toast, every activity is closed and the login screen is opened.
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
                // Load-more result: rows are appended and mPage advances, while an empty page ends
                // loading. A non-200 code marks the load as failed, and 103 also sends the user
                // back to login.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(getLectureStatisticsList.this, LoginActivity.class);
                        startActivity(intent);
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
                // Only a failed load-more touches the adapter here; it returns the footer to its
                // idle state.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the pull-to-refresh spinner if a refresh was waiting when no network was found.
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 2:
                // Undoes onLoadMoreRequested, which disabled pull-to-refresh while the load ran.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            case 1:
                // Undoes onRefreshData: stops the spinner and lets load-more fire again.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Reset first because getUrl reads mPage. If the URL check fails, the method returns
        // before showing the spinner or sending anything.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The token is read from stored preferences on every call, so each request uses the
        // current value.
        String StaffId = SPUtils.getString("token", "");
        // With mPage 2 and keyName "a b", the query ends in &page=2&title=a%20b. Uri.encode
        // escapes the keyword so spaces or & cannot split the query.
        String url = HttpManager.getLectureStatisticsList + "?token=" + StaffId + "&page=" + mPage + "&title=" + Uri.encode(keyName);
        return url;
    }

    /**
     * Returns the bean's list; the adapter binds these as TrainCourse rows.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, TrainCourseBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // On a failed URL check, the footer shows the failure instead of waiting for a response.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh until onAfter(2), so a refresh cannot reset mPage during a
        // load-more.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Integer half of the server total, so 9 gives 4.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, TrainCourseBean.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * True, so the list is fetched again from page 1 every time the screen resumes.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Answers false to the base activity's swipe-back check for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    public class TargetListAdapter extends BaseQuickAdapter<TrainCourse, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainCourse item) {
            helper.setGone(R.id.item_one_ll, false);
            helper.setGone(R.id.item_three_top_ll, false);
            helper.setGone(R.id.item_bottom_ll, false);
            helper.setText(R.id.item_two_tv_data, item.getCourseName());

            helper.setText(R.id.item_three_left_tv, "培训次数: ");
            helper.setText(R.id.item_three_left_tv_data, item.getTrainActivityCount());
            helper.setText(R.id.item_three_right_tv, "员工学习次数: ");
            helper.setText(R.id.item_three_right_tv_data, item.getTrainEmplCount());


        }
    }


}
