/*
 * Shows a paged list of suggestions related to the user, filtered by a start date, an end date and
 * a title keyword, with pull-to-refresh and load-more. A refresh resets the page to 1 and sends
 * request id 1, and load-more sends request id 2 for the current page. Both build their query from
 * the date text views, the saved keyword and the token. onResponse replaces the list for id 1 and
 * appends for id 2, and onAfter then re-enables whichever gesture was blocked while the request
 * ran. Opening an item starts the detail screen, and an OK result from it refreshes the list.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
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
import com.dalvoto.manage.model.bean.OA.IPublishOpinionListBean;
import com.dalvoto.manage.model.bean.OA.Suggestion;
import com.dalvoto.manage.model.bean.OA.SuggestionBean;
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

/**
 * 关于我的，意见
 */
public class AboutMyOpinionActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener
{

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
    protected BaseQuickAdapter mAdapter;
    /**
     * The next page to request. It goes back to 1 on refresh and advances only after a non-empty
     * page arrives, so a refresh that returns items leaves it at 2 for the first load-more.
     */
    protected int mPage = 1;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * The token is read once when the activity is created and is sent in every list URL.
     */
    private String token = SPUtils.getString("token", "");

    private int totalPage;

    private List<IPublishOpinionListBean.DataBean> iPublishOpinionListBean;

    /**
     * starttime and endtime are overwritten from the date text views on each getUrl call, so their
     * initial values never reach a request.
     */
    private String starttime = "";

    private String endtime = "";

    /**
     * keyName changes only when the search button is pressed, so text typed without pressing it is
     * ignored by both refresh and load-more.
     */
    private String keyName = "";

    private String suggestionNameType = SPUtils.getString("suggestionNameType", "");


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_my_opinion;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // A type of "2" gives 建议. "1" or any other value, including the empty default, gives 意见.
        // The hint below applies the same rule.
        title_tv.setText("关于我的" + (suggestionNameType.equals("1")?"意见":suggestionNameType.equals("2")?"建议":"意见"));
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_right_tv.setHint("结束日期");
        common_double_bottom_key_et.setHint((suggestionNameType.equals("1")?"意见":suggestionNameType.equals("2")?"建议":"意见")+"箱标题");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The empty view is inflated against the refresh layout without being attached, so the
        // adapter decides where it appears when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling down goes through the same path as the search button, so the current filters are
        // used.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        this.mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                AboutMyOpinionActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // When isRefreshEveryTime is true, onResume does the first load instead, which keeps the
        // first show from sending two requests.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, SuggestionDetailActivityOA.class);
        // The cast holds because parseList fills the adapter with the list parsed from
        // SuggestionBean.
        intent.putExtra("id", ((Suggestion) adapter.getData().get(position)).getSuggestionID());
        intent.putExtra("page", "0");
        // Request code 200 is the one onActivityResult checks before refreshing.
        startActivityForResult(intent, 200);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the title filter rather than searching for
                // spaces.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // The picker writes into the text view that getUrl reads. Choosing a date does not
                // reload by itself; a search or refresh is needed.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, common_double_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    public class TargetListAdapter extends BaseQuickAdapter<Suggestion, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        protected void convert(AutoBaseViewHolder helper, Suggestion item) {
            // The left text shows the anonymity text when the status is "1" and the employee name
            // when it is "0". Any other status falls back to the anonymity text, with two spaces
            // appended either way. The centre block is hidden for every row.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black))
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_top_title_tv_data, item.getSuggestionTitle())
                    .setText(R.id.item_bottom_left_tv, (item.getAnonymityStatus().equals("1")?item.getAnonymityStatusText():item.getAnonymityStatus().equals("0")?item.getEmplName():item.getAnonymityStatusText()) + "  ")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // For load-more, an empty or missing page ends loading without advancing mPage. A
            // non-empty page is appended and mPage moves on, so pages 2, 3 and onward are fetched
            // in order.
            case 2:
                if (response.getCode() == 200) {
                    List<?> newList = parseList(response.getData());
                    if (newList == null || newList.size() <= 0) {
                        mAdapter.loadMoreEnd();
                        return;
                    }
                    mAdapter.addData(newList);
                    mAdapter.loadMoreComplete();
                    mPage++;
                    return;
                }
                isNotTwohundred(response);
                // Code 103 sends the user to login: it closes all collected activities before
                // opening LoginActivity and then finishes this one.
                if (response.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(AboutMyOpinionActivity.this, LoginActivity.class));
                    finish();
                    return;
                }
                return;
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> data = parseList(response.getData());
                    // An empty first page replaces the data with an empty list, so the adapter
                    // shows the empty view, and mPage stays at 1.
                    if (data == null || data.size() <= 0) {
                        mAdapter.setNewData(new ArrayList());
                        return;
                    }
                    // Example: a refresh that returns ten items sets mPage to 2 before the items
                    // are shown, so the next load-more asks for page=2.
                    mPage++;
                    mAdapter.setNewData(data);
                    return;
                }
                isNotTwohundred(response);
                if (response.getCode() == 103) {
                    // On refresh the server's description is shown, while the load-more branch
                    // shows a fixed expiry message.
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                    return;
                }
                return;
            default:
                return;
        }
    }


    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more failure is reported to the adapter here, so its footer leaves the
        // loading state.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    public void noNetWork() {
        super.noNetWork();
        // The spinner is stopped only if it is showing, because a lost network would otherwise
        // leave it spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // A refresh disables load-more when it starts. Turning it back on here, after the
                // request finishes, keeps load-more from running with a page number that is being
                // reset.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                return;
            case 2:
                // Load-more disables pull-to-refresh when it starts, and this restores it, so the
                // two gestures never overlap.
                mSwipeRefreshLayout.setEnabled(true);
                return;
            default:
                return;
        }
    }

    public void onRefreshData() {
        mPage = 1;
        // Nothing is sent and no spinner appears unless checkUrl accepts the URL. getUrl is called
        // twice, and both calls read the same current filters.
        if (this.netHelper.checkUrl(getUrl())) {
            this.mAdapter.setEnableLoadMore(false);
            this.mSwipeRefreshLayout.setRefreshing(true);
            this.netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
    }

    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_right_tv.getText().toString().trim();
        // With mPage 1, no dates and no keyword, the result is the base URL followed by
        // "?token=<token>&startTime=&page=1&endTime=&title=".
        return HttpManager.GET_Suggestion_About_List + "?token=" + this.token + "&startTime=" + starttime + "&page=" + mPage+ "&endTime=" + endtime + "&title=" + keyName;
    }


    protected String getParameter() {
        // Every filter travels in the query string, so no request body is sent.
        return null;
    }


    @Override
    public void onLoadMoreRequested() {
        // This asks for the current mPage, which the previous successful response already
        // advanced. If the URL is rejected, load-more is marked failed at once.
        if (this.netHelper.checkUrl(getUrl())) {
            this.mSwipeRefreshLayout.setEnabled(false);
            this.netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
            return;
        }
        this.mAdapter.loadMoreFail();
    }


    protected List<?> parseList(String data) {
        // Turns the response's data string into a SuggestionBean and returns its list. The list
        // goes straight to the adapter as Suggestion items.
        return GsonTools.changeGsonToBean(data, SuggestionBean.class).getList();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Here this is false, so coming back to the screen does not reload. A subclass that
        // returns true reloads on every resume and skips the first load in initView.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
