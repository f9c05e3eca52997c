/*
 * Shows a paged, searchable list of satisfaction surveys fetched from the server, and opens a
 * detail screen when a row is tapped. initView binds the views, wires the adapter, swipe refresh
 * and item clicks, then loads page one. onRefreshData and onLoadMoreRequested both build the
 * request from getUrl and send it through netHelper with id 1 or 2. The base class calls back
 * onResponse, onError and onAfter with that same id, so the id tells a full reload apart from an
 * appended page. mPage is shared across these steps: a reload resets it to 1 and each non-empty
 * successful reply advances it.
 */
package com.dalvoto.manage.ui.activity.hr.satisfaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.satisfaction.SatisfactionSurveyListBean;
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

public class SatisfactionSurveyListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_right_ll)
    LinearLayout common_double_top_right_ll;
    @BindView(R.id.common_double_top_left_tv)
    TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_right_tv)
    TextView common_double_top_right_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;
    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    //页面刷新int
    public static final int DATA_CHANGED = 100;
    /**
     * Rows of the latest full reload; each id-1 reply replaces them, and later pages do not extend
     * them.
     */
    private List<SatisfactionSurveyListBean.DataBean> dataBeans;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number sent with the next request. Trace: a reload asks for page 1 and, on rows, mPage
     * becomes 2; the next load-more asks for page 2 and, on rows, mPage becomes 3. An empty or
     * failed reply leaves it unchanged.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private int totalPage;
    /**
     * Read once when the activity object is constructed, then sent with every list request.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Refilled from the date text views each time getUrl runs, so they follow whatever text those
     * views hold at that moment.
     */
    private String starttime = "", endtime = "";
    /**
     * Search text sent to the server; it changes only when the search button is tapped, not while
     * the user types.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_satisfaction_survey_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("调查反馈列表");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_right_tv.setHint("结束日期");
        common_double_bottom_key_et.setHint("调查名称");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        // Tying load-more to the recycler makes scrolling near the end call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Only one of initView and onResume does the first load; with isRefreshEveryTime returning
        // false here, initView loads and onResume does not.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Passes the tapped row's fields to the detail screen as extras; the title differs when the
     * row's feedback state is "0". The screen is started for result with DATA_CHANGED so that
     * onActivityResult reloads the list on return.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        SatisfactionSurveyListBean.DataBean dataBean = (SatisfactionSurveyListBean.DataBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        String title = "调查反馈详情";
        if (dataBean.getFeedBackState().equals("0")) {
            title = "调查反馈";
        }
        bundle.putString("title", title);
        bundle.putString("emplID", dataBean.getEmplID());
        bundle.putString("questionnaireID", dataBean.getQuestionnaireID());//问卷id
        bundle.putString("questionnaireName", dataBean.getTitle());//问卷名称
        bundle.putString("feedbackState", dataBean.getFeedBackState());
        bundle.putString("isEnd", dataBean.getOverTimeState());
        bundle.putString("isCryptonym", dataBean.getIsCryptonym());
        Intent intent = new Intent(this, SatisfactionSurveyDetailActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, DATA_CHANGED);

    }

    /**
     * Hook for subclasses: returning true moves loading from a single call in initView to every
     * onResume.
     */
    protected boolean isRefreshEveryTime() {
        return false;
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
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the filter; otherwise the trimmed text
                // becomes keyName. Either way the list reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // Hands the date text view to the picker helper; getUrl later reads whatever text
                // that view holds as the start or end time.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, common_double_top_right_tv);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads after the detail screen returns, whatever the result code.
        if (requestCode == DATA_CHANGED) {
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is a full reload and id 2 an appended page, matching the ids passed to
        // getOrPostRequest.
        switch (id) {
            case 1://下拉请求
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<?> datas = parseList(response.getData());
                    dataBeans = (List<SatisfactionSurveyListBean.DataBean>) datas;
                    // A reply with rows replaces the list and advances mPage; a null or empty
                    // reply sets an empty list, so the adapter shows the empty view.
                    if (datas != null && datas.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every open activity, opens login and shows a message; other
                    // non-200 codes are left to isNotTwohundred.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2://加载更多
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // Rows are appended and mPage advances; no rows means there is no further
                    // page, so loadMoreEnd stops further load-more requests.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the same page can be retried, since mPage did
                    // not advance.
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
        // Only a failed load-more needs its footer reset here.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the pull-to-refresh spinner that onRefreshData may have started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request disabled: a reload turned off load-more, and a load-more turned
        // off pull-to-refresh, so the two never run at once.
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
        // The page is reset before the URL is built so that the request asks for page 1. If
        // checkUrl rejects the URL, nothing is sent and the loading state is left as it was.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Blocks load-more until onAfter(1) turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    protected String getUrl() {
        // Reads the current filters on each call. Example: with keyName "abc", empty dates and
        // mPage 2, the query is ?token=…&searchText=abc&startTime=&endTime=&page=2.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_right_tv.getText().toString();
        StringBuilder sb = new StringBuilder();
        sb.append(HttpManager.getSatisfactionSurveyList);
        sb.append("?token=").append(token);
        sb.append("&searchText=").append(keyName);
        sb.append("&startTime="+ starttime);
        sb.append("&endTime="+ endtime);
        sb.append("&page=" + mPage);
        return sb.toString();
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the footer as failed so it does not keep spinning. Otherwise
        // pull-to-refresh stays disabled until onAfter(2).
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Parses the whole response data into the list bean and returns only its rows.
        SatisfactionSurveyListBean surveyListBean = GsonTools.changeGsonToBean(data, SatisfactionSurveyListBean.class);
        return surveyListBean.getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds each survey row to the shared list-item layout, with two layouts chosen by the row's
     * feedback state.
     */
    public class TargetListAdapter extends BaseQuickAdapter<SatisfactionSurveyListBean.DataBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.list_item_questionnarlist);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SatisfactionSurveyListBean.DataBean item) {
            // Feedback state "0": the fourth line is hidden. The status reads expired when
            // overTimeState is "0" and not-fed-back otherwise.
            if (item.getFeedBackState().equals("0")) {
                helper.setGone(R.id.ll_line_four, false);
                helper
                        .setText(R.id.tv_line_one_title, item.getTitle())
                        .setText(R.id.tv_line_two_title, "反馈周期：")
                        .setText(R.id.tv_line_two_content, item.getStartDate() + "～" + item.getEndDate())
                        .setText(R.id.tv_line_three_title, "状态:")
                        .setText(R.id.tv_line_three_content, item.getOverTimeState().equals("0") ? "已过期" : (item.getFeedBackState().equals("0") ? "未反馈" : "已反馈"))
                        .setText(R.id.tv_line_last_title, item.getCreateName())
                        .setText(R.id.tv_line_last_content, item.getCreateTime());
            } else {
                // Any other feedback state: the fourth line shows the feedback time, and the
                // status is chosen by feedback state alone, ignoring overTimeState.
                helper.setGone(R.id.ll_line_four, true);
                helper
                        .setText(R.id.tv_line_one_title, item.getTitle())
                        .setText(R.id.tv_line_two_title, "反馈周期:")
                        .setText(R.id.tv_line_two_content, item.getStartDate() + "～" + item.getEndDate())
                        .setText(R.id.tv_line_three_title, "状态:")
                        .setText(R.id.tv_line_three_content, item.getFeedBackState().equals("0") ? "未反馈" : "已反馈")
                        .setText(R.id.tv_line_four_title, "反馈时间:")
                        .setText(R.id.tv_line_four_content, item.getFeedDateTime())
                        .setText(R.id.tv_line_last_title, item.getCreateName())
                        .setText(R.id.tv_line_last_content, item.getCreateTime());
            }

        }
    }
}
