/*
 * Shows the current user's performance reviews in a paged, pull-to-refresh list that can be
 * filtered by start time, end time and a name keyword. getUrl packs every filter, the token, the
 * page number and ListType into one query string, and getParameter adds nothing. Request id 1
 * loads the first page (from initView, onResume, pull-to-refresh or search), and id 2 appends the
 * next page. onResponse, onError and onAfter branch on the same ids. onAfter turns pull-to-refresh
 * and load-more back on, so the two kinds of request never run at the same time. Tapping a row
 * opens the detail screen for that review.
 */
package com.dalvoto.manage.ui.fragment;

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
import com.dalvoto.manage.ui.activity.hr.performance.PerforMyDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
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

public class PerforMyListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private LinearLayout common_double_top_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;
    /**
     * ListType comes from the "type" argument; it is sent as the state query parameter and passed
     * on to the detail screen.
     */
    private String typeName = "", ListType = "", starttime = "", endtime = "";
    /**
     * Changes only when the search button is pressed, so later refreshes and page loads keep using
     * the last searched keyword.
     */
    private String keyName = "";
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * The page number that getUrl sends next: a refresh resets it to 1, and a successful
     * first-page response sets it to 2.
     */
    protected int mPage = 1;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    private int totalPage;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private RecyclerView.OnItemTouchListener Linesr;

    @Override
    public void lazyLoad() {
        // Runs at most once, and only when the fragment is prepared and visible; it only records
        // that the load happened.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one every time the fragment resumes, so changes made on the detail screen
        // show up when the user comes back.
        onRefreshData();
    }

    public static PerforMyListFragment newInstance(String arg1, String ListType) {
        PerforMyListFragment fragment = new PerforMyListFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", arg1);
        // Read back in initView as ListType.
        args.putString("type", ListType);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView() {
        Bundle bd = getArguments();
        bd.getString("agrs1");
        ListType = bd.getString("type");
        getActivity().getIntent();
        common_double_top_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll.setVisibility(View.VISIBLE);
        // These labels are hints rather than text, so getText stays empty until a time is picked.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("考核名称");
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Both the pull gesture and the search button go through onRefreshData, which resets
        // paging.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView)UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView)UIUtils.getView(emptyView, R.id.ivEmpty);
        // When the adapter holds no items, it shows this view.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                PerforMyListFragment.this.onItemClickListener(baseQuickAdapter, view, position);
            }
        });
        // Sends request id 1 without the refresh spinner or the load-more lock that onRefreshData
        // sets.
        getData();
    }

    protected void onItemClickListener(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Bundle bd = new Bundle();
        // Uses the adapter's current data, so the position matches what is on screen, including
        // rows added by load-more.
        bd.putString("checkId", ((PerforCheckInfo) baseQuickAdapter.getData().get(position)).getCheckId());
        bd.putString("listType", ListType);
        // The fixed value "my" tells the detail screen it was opened from this personal list.
        bd.putString("summary", "my");
        startActivity(PerforMyDetailActivity.class, bd);
    }

    public void getData() {
        // Skips the request when the URL fails the helper's check; nothing else on screen changes.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Id 1 routes the result to the replace-list branch of onResponse.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(getActivity(), check_top_left_tv);
                break;
            //选择结束时间
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(getActivity(), check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A keyword of only spaces counts as no keyword, so the parameter is sent empty.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // A new keyword starts again from page 1 and replaces the list.
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                // This case falls into default, which only breaks.
                getActivity().finish();
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // A successful response replaces the whole list; an empty or missing list puts an
                // empty list in place, which brings up the empty view.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // The next load-more must ask for page 2, because this response held page
                        // 1.
                        mPage = 2;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every tracked activity and opens login. Any other non-200
                    // code shows its message and closes the host activity.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        getActivity().finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // Example: after a refresh mPage is 2; if page 2 returns rows they are
                    // appended, the footer is reset and mPage becomes 3. An empty page calls
                    // loadMoreEnd, which stops further load-more.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        getActivity().finish();
                    }
                }

                break;
            default:
                break;
        }
    }


    @Override
    public void onRefreshData() {
        // Reset before checkUrl because getUrl reads mPage, so page 1 is requested even if the
        // check fails and nothing is sent.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Blocks load-more while page one loads; onAfter(1) turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String startTime = check_top_left_tv.getText().toString();
        // If the text still equals the start-time label, it is treated as no filter and sent as an
        // empty value; the end-time label below is handled the same way.
        if(check_top_left_tv.getText().equals("开始时间")){
            startTime = "";
        }
        String endTime = check_top_right_tv.getText().toString();
        if(check_top_right_tv.getText().equals("结束时间")){
            endTime = "";
        }
        // Values are joined into the string without URL-encoding, so a keyword containing & or =
        // would change the query.
        String url = HttpManager.PERFORLIST_URL + "?token=" + token + "&startTime=" + startTime + "&endTime=" + endTime + "&page=" + mPage + "&state=" + ListType + "&keyName=" + keyName;
        return url;
    }

    //解析list集合
    protected List<?> parseList(String data) {
        // Assumes the data string parses to a bean; getList is then called on the result with no
        // null check.
        PerforCheckInfoBean perforCheckInfoBean = GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class);
        List<?> list = perforCheckInfoBean.getList();
        return list;

    }

    protected int getTotalPage(String data) {
        PerforCheckInfoBean perforCheckInfoBean = GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class);
        // Integer division, so for example a total of 7 gives 3.
        int totalPag = perforCheckInfoBean.getTotal() / 2;
        return totalPag;

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                // Resets the load-more footer after a failed page request so the user can trigger
                // it again.
                mAdapter.loadMoreComplete();
                break;
            default:
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner that onRefreshData started when no network is available.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Runs after every id 1 request, whatever the result, and turns load-more back on.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Turns pull-to-refresh back on after it was disabled in onLoadMoreRequested.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }

    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Marks the footer as failed instead of leaving it spinning when the URL check fails.
            mAdapter.loadMoreFail();
            return;
        }
        // Blocks pull-to-refresh so a page-one reload cannot reset mPage while this page is still
        // loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    public class PerforListAdapter extends BaseQuickAdapter<PerforCheckInfo, AutoBaseViewHolder> {

        public PerforListAdapter() {
            super(R.layout.item_comment_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforCheckInfo item) {
            // The item layout is shared with other lists, so each bind sets which optional
            // sections show for this kind of row.
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_audit_bottom_ll, true);
            helper.setGone(R.id.item_bottom_ll_two, true);
            helper.setGone(R.id.item_bottom_two_tv_right, false);
            helper.setGone(R.id.item_left_img_ll, false);
            helper.setText(R.id.item_top_title_tv, "考核名称:").setText(R.id.item_top_title_tv_data, item.getCheckName())
                    .setText(R.id.item_top_title_tv_right, "考核时间:")
                    .setText(R.id.item_top_title_tv_right_data, item.getStartTime()+"~"+item.getEndTime())
                    .setText(R.id.item_center_title_tv, "考核阶段:").setText(R.id.item_center_title_tv_data, item.getkHState())
                    .setText(R.id.item_audit_tv_right, "考核年月:").setText(R.id.item_audit_title_tv_right_data, item.getExaminationMonth())
                    .setText(R.id.item_bottom_two_tv_lift, item.getCompanyName())
                    .setText(R.id.item_bottom_left_tv, item.getFqR()+ "  ")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv,getResources().getColor(R.color.list_bottom));

        }
    }
}
