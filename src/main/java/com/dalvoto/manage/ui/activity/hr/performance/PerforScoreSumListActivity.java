/*
 * Shows a paged, pull-to-refresh list of performance checks with their combined scores, filtered
 * by a start date, an end date and a check-name keyword. Every query goes through getUrl, which
 * packs the token, both dates, the current page and the keyword into the URL query string.
 * Requests use id 1 for a refresh and id 2 for the next page, and onResponse, onError and onAfter
 * branch on that id. mPage is shared state: a refresh resets it to 1 and each non-empty page
 * advances it. Refresh and load-more disable each other while running, and tapping a row opens the
 * detail screen for that check.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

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
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoBean;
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

/** 综合成绩 */
public class PerforScoreSumListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll;
    private TextView right_tv;
    protected View emptyView;    //空页面
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    // 顶部时间筛选
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;

    // 底部关键字搜索
    private TextView search_tv;
    private EditText keyName_et;
    private List<PerforCheckInfo> perforList;
    /**
     * Next page to request. For example, a refresh asks for page 1 and moves this to 2 if rows
     * came back, and each load-more then asks for 2, 3 and so on. An empty refresh leaves it at 1.
     */
    protected int mPage = 1;
    private String startTime = "";
    private String endTime = "";
    private String keyName = "";
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_list;
    }


    @Override
    protected void initView() {
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("综合成绩");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        // 顶部时间筛选处理
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_tv.setOnClickListener(this);

        keyName_et.setHint("考核名称");

        mAdapter = new PerforListAdapter();

        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Load-more events are bound to this RecyclerView, and they call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // While the adapter holds no rows, this empty view takes their place, including after a
        // refresh that returned nothing.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more starts when the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        //设置进度条颜色，支持设置多个颜色值，每切换一次值，进度条的颜色依此改变
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        //设置条目点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PerforScoreSumListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // The first load happens either here or in onResume, never both. With the default false,
        // the list loads once when the screen opens.
        if(!isRefreshEveryTime()){
            onRefreshData();
        }
    }

    /**
     * 点击item条目数据
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The row's checkId is taken from the adapter's current data, so the position must match
        // what is shown. Type "0" is passed to the detail screen along with it.
        bundle.putString("checkId", ((PerforCheckInfo) adapter.getData().get(position)).getCheckId());
        bundle.putString("type", "0");
        startActivity(PerforScoreSumDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // 查询
                searchList();
                break;
            case R.id.common_double_top_left_ll:
                // 查询开始时间
                UIUtils.showDateSelect(this, check_top_left_tv);

                break;
            case R.id.common_double_top_right_ll:
                // 查询结束
                UIUtils.showDateSelect(this, check_top_right_tv);
                break;
            default:
                break;
        }
    }

    /**
     * 关键字查询
     */
    private void searchList() {
        // The trimmed field is the keyword; a blank field clears it.
        keyName = keyName_et.getText().toString().trim();
        onRefreshData();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a refresh, so the whole list is replaced rather than appended to.
        if (id == 1) {
            if (response.getCode() == 200) {
                List<PerforCheckInfo> list;
                list = (List<PerforCheckInfo>) parseList(response.getData());
                if (list != null && list.size() > 0) {
                    // mPage only advances when page 1 had rows, so the next load-more asks for
                    // page 2.
                    mPage++;
                    mAdapter.setNewData(list);
                } else {
                    // Setting an empty list clears the old rows, which makes the empty view
                    // appear.
                    mAdapter.setNewData(new ArrayList<PerforCheckInfo>());
                }
            } else {
                isNotTwohundred(response);
                // Code 103 closes every open activity and returns to login. Any other failure on a
                // refresh shows the server message and closes this screen.
                if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    //如果需要关闭所有Activity时
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
            }
        } else if (id == 2) {
            if (response.getCode() == 200) {
                List<PerforCheckInfo> list = (List<PerforCheckInfo>) parseList(response.getData());
                // totalPage is recomputed on each page but is not used to stop paging. The end is
                // found only when a page comes back empty.
                totalPage = getTotalPage(response.getData());
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                    mPage++;
                } else {
                    // An empty page marks the end, so the footer stops asking for more.
                    mAdapter.loadMoreEnd();
                }
            } else {
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    //如果需要关闭所有Activity时
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more needs handling here: the footer turns into a retry state. The
        // refresh spinner is cleared in onAfter.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that a refresh may have started before the request could go out.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // After a refresh ends, load-more is enabled again, since onRefreshData disabled it.
        if (id == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (id == 2) {
            // After a load-more ends, pull-to-refresh is enabled again, since onLoadMoreRequested
            // disabled it.
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshData() {
        // The page is reset before getUrl is called, so the URL checked and sent carries page=1.
        mPage = 1;
        // If the URL check fails, nothing is sent, and neither the spinner nor the load-more state
        // is changed.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取URL
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String startTimeTxt = check_top_left_tv.getText().toString();
        // A date view showing its placeholder word counts as no bound and is sent as an empty
        // value.
        if (check_top_left_tv.getText().equals("开始时间")) startTimeTxt = "";
        String endTimeTxt = check_top_right_tv.getText().toString();
        if (check_top_right_tv.getText().equals("结束时间")) endTimeTxt = "";
        // Every filter goes in the query string, so getParameter has nothing to add. The keyword
        // is the value last saved by searchList, not whatever is in the field right now.
        String url = HttpManager.GETPSCORESUMMARY_URL + "?token=" + token
                + "&startTime=" + startTimeTxt + "&endTime=" + endTimeTxt + "&page=" + mPage + "&state=" + 0 + "&keyName=" + keyName;
        return url;
    }

    /**
     * 解析数据
     */
    protected List<?> parseList(String data) {
        PerforCheckInfoBean performance = GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class);
        // The response data is read as a PerforCheckInfoBean, and only its list of checks is
        // returned.
        List<PerforCheckInfo> resu = performance.getList();
        return resu;
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Marking the load as failed keeps the footer from staying stuck in its loading state
            // when no request is made.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is blocked while a page loads, so a refresh cannot reset mPage while the
        // request is still running.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * 计算出数据总的页数
     */
    protected int getTotalPage(String data) {
        PerforCheckInfoBean performance = GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class);
        // Integer division halves the reported total. For example, a total of 7 gives 3.
        return performance.getTotal() / 2;
    }

    protected String getParameter() {
        // Returning null means the request carries no separate parameters beyond the URL.
        return null;
    }

    /**
     * RecyclerView的适配器
     */
    public class PerforListAdapter extends BaseQuickAdapter<PerforCheckInfo, AutoBaseViewHolder> {
        public PerforListAdapter() {
            super(R.layout.item_comment_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforCheckInfo item) {
            // Rows are recycled, so the visibility of the shared item layout's optional sections
            // is set again on every bind, not left as an earlier row had it.
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_audit_bottom_ll, true);

            helper.setGone(R.id.item_left_img_ll, false);

            helper
                    .setText(R.id.item_top_title_tv, "考核名称:")
                    .setText(R.id.item_top_title_tv_data, item.getCheckName())
                    .setText(R.id.item_top_title_tv_right, "考核时间:")
                    .setText(R.id.item_top_title_tv_right_data, item.getStartTime() + "~" + item.getEndTime())
                    .setText(R.id.item_center_title_tv, "考核阶段:")
                    .setText(R.id.item_center_title_tv_data, item.getkHState())
                    .setText(R.id.item_audit_tv_right, "考核年月:")
                    .setText(R.id.item_audit_title_tv_right_data, item.getExaminationMonth())
                    .setText(R.id.item_bottom_left_tv, item.getFqR() + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    /**
     * Subclasses can return true to reload every time the screen resumes, in place of the single
     * load in initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }
    /**
     *  onResume， 之前的数据刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(isRefreshEveryTime()){
            onRefreshData();
        }
    }
}
