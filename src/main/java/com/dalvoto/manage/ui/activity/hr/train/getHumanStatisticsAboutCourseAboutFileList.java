/*
 * Shows a paged, pull-to-refresh list of training-course resource files for one employee and
 * course, whose ids arrive in the launching Intent as "id" and "tcid". initView wires the header,
 * the search row and the RecyclerView, then starts the first refresh. A refresh (request id 1)
 * resets mPage to 1 and replaces the list, while a load-more (request id 2) appends to it. Both
 * requests build their URL in getUrl, which reads mPage and keyName at call time, so the page
 * counter is advanced only after a non-empty page arrives. onResponse dispatches on the request
 * id, and onAfter restores the swipe and load-more controls.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class getHumanStatisticsAboutCourseAboutFileList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * The page the next request asks for. Refresh resets it to 1, and each non-empty page
     * increments it, so after the first page loads the next load-more asks for page 2.
     */
    protected int mPage = 1; // 当前页

    protected View emptyView;    // 加载数据为空时的页面
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView right_tv;
    private LinearLayout common_double_top_ll;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    private TextView title_tv;
    private LinearLayout bottom_bar_ll;

    /**
     * Set from each load-more response through getTotalPage.
     */
    private int totalPage;
    private String starttime = "", endtime = "";
    /**
     * Search filter sent as the title query parameter. It changes only when the search button is
     * tapped, not while the user types.
     */
    private String keyName = "";
    /**
     * ID and TCID come from the Intent extras "id" and "tcid" and are sent as emplID and tcID.
     */
    private String ID = "";
    private String TCID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // getExtras() must be non-null here. Launching this screen without extras throws a
        // NullPointerException.
        ID = intent.getExtras().getString("id");
        TCID = intent.getExtras().getString("tcid");
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("课程对应资源文件详情");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        common_double_top_ll = viewHelper.getView(R.id.common_double_top_ll);
        // The container of the date row is hidden. The keyword search row below is made visible.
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
        keyName_et.setHint("课程名称");
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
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
        // Load-more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();// 可被重写
        mRecyclerView.setAdapter(mAdapter);
        // isRefreshEveryTime returns false here, so the first load runs once from initView rather
        // than on every onResume.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the filter, and otherwise the trimmed text
                // becomes keyName. Either way the refresh restarts from page 1.
                if (!keyName_et.getText().toString().trim().equals(""))
                    keyName = keyName_et.getText().toString().trim();
                else
                    keyName = "";

                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showDateSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showDateSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }

    }


    /**
     * Builds six entries from indexes 1 to 6 of ss, skipping index 0. Index 1 gets an empty key
     * and each other entry's key is its index as text, so the third entry's key is "3".
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] ss = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(ss[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:// 刷新
                // A non-empty page replaces the adapter data and moves mPage to 2. An empty page
                // sets an empty list so the empty view shows, and mPage stays 1.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Every non-200 response goes through isNotTwohundred. Code 103 also shows a
                    // toast, closes all activities tracked by ActivityCollector and opens
                    // LoginActivity.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:// 获取更多
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // A non-empty page is appended before mPage is incremented. An empty page
                    // calls loadMoreEnd, which stops further requests until a refresh re-enables
                    // load-more in onAfter.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed before the code 103 check, so it leaves the
                    // loading state even when the screen then closes.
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
        // After a network error on load-more, the footer is reset and mPage is unchanged, so the
        // next scroll retries the same page.
        if (id == 2) // 获取更多
            mAdapter.loadMoreComplete();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network, since onAfter may not clear it in
        // that case.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:// 刷新
                mSwipeRefreshLayout.setRefreshing(false);
                // Load-more was disabled in onRefreshData, so a scroll cannot request page 2 while
                // page 1 is still loading. It is turned back on here.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:// 获取更多
                // Swipe was disabled in onLoadMoreRequested, so a refresh cannot reset mPage in
                // the middle of a load. It is turned back on here.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    // 刷新
    @Override
    public void onRefreshData() {
        // mPage is reset before getUrl runs so that the URL requests page 1. If checkUrl rejects
        // the URL, no request is sent and no spinner is shown.
        mPage = 1;
        if (netHelper.checkUrl(getUrl())) {
            mAdapter.setEnableLoadMore(false);
            mSwipeRefreshLayout.setRefreshing(true);
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
    }

    protected String getUrl() {

        // Reads the stored "token" value, with an empty string as the default.
        String token = SPUtils.getString("token", "");

        // The date texts are copied into endtime and starttime, but the URL below carries only
        // token, page, emplID, title and tcID.
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getHumanStatisticsAboutCourseAboutFileList +
                "?token=" + token + "&page=" + mPage + "&emplID=" + ID + "&title=" + keyName + "&tcID=" + TCID;
    }

    // 解析list数据;可被重写
    protected List<?> parseList(String json) {
        // Parses the response data as TrainCourseBean and returns its list. Callers treat a null
        // or empty result as an empty page.
        TrainCourseBean listT = GsonTools.changeGsonToBean(json, TrainCourseBean.class);
        return listT.getList();
    }

    // 获取更多
    @Override
    public void onLoadMoreRequested() {
        // If checkUrl rejects the URL, the footer is set to failed instead of sending a request.
        // Otherwise swipe is disabled until onAfter runs for request 2.
        if (netHelper.checkUrl(getUrl())) {
            mSwipeRefreshLayout.setEnabled(false);
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        } else
            mAdapter.loadMoreFail();
    }

    protected int getTotalPage(String json) {
        TrainCourseBean listT = GsonTools.changeGsonToBean(json, TrainCourseBean.class);
        // Integer division by 2, so a total of 7 gives 3.
        return listT.getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This does nothing here because isRefreshEveryTime returns false. An override returning
        // true moves the load into every resume.
        if (isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Binds each TrainCourse to an item_comment_list_luo row.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TrainCourse, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainCourse item) {
            // setGone(id, false) hides a view and true shows it. So the bottom row and the image
            // are hidden, and the top-bottom row and the three-column row are shown.
            helper.setGone(R.id.item_bottom_ll, false);
            helper.setGone(R.id.subordinate_image, false);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_three_ll, true);

            helper.setText(R.id.item_top_title_tv_data, "课程名称: " + item.getCourseName());
            helper.setText(R.id.item_three_left_tv, "资源名称: ");
            helper.setText(R.id.item_three_left_tv_data, item.getFileName());
            // The count is appended straight after the colon with no space.
            helper.setText(R.id.item_top_title_tv_right, "资源次数:" + item.getFlieCount());
            helper.setText(R.id.item_center_title_tv, "查看总时长: ");
            // The value from getZTimeLen is shown with a minutes suffix appended.
            helper.setText(R.id.item_center_title_tv_data, item.getZTimeLen() + "分钟");
        }
    }

}
