/*
 * Shows a paged, pull-to-refresh list of performance-check records, fetched with the stored login
 * token and filtered by a start date, an end date and a keyword. Tapping a row opens its detail
 * screen. Every request URL comes from getUrl, which reads the date labels, keyName and mPage at
 * call time. Request id 1 loads page one (on refresh, search, resume and initial view setup), and
 * id 2 appends the next page. onResponse, onError and onAfter branch on that id, and two counters
 * make sure load-more replies sent before a refresh are dropped instead of being appended to the
 * new list.
 */
package com.dalvoto.manage.ui.activity.hr.performance.fragmant;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforScoreFinishBean;
import com.dalvoto.manage.ui.activity.hr.performance.bean.PerforScoreListBean;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.PerforScoreDetailActivity;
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

/**
 * Acts as its own load-more listener and click listener for the date and search controls. Requests
 * go through the base class's netHelper, whose callbacks receive the id passed with each request.
 */
public class MyScoreFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    // 筛选布局
    private LinearLayout check_bottom_ll;
    private LinearLayout check_top_left_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private EditText keyName_et;
    private TextView search_keyname_tv;//搜索按钮

    private String typeName = "";//分类标题
    private String ListType="";
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";
    private int totalPage;
    /**
     * Count of load-more requests sent and not yet finished. It goes up in onLoadMoreRequested and
     * down in onAfter for id 2.
     */
    private int mLoadMoreRunning;
    /**
     * How many of the next id-2 replies to ignore. A refresh copies mLoadMoreRunning here, so if
     * two load-more requests are in flight when the user refreshes, the next two id-2 replies are
     * dropped instead of adding old pages to the fresh list.
     */
    private int mLoadMoreStale;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    private LinearLayout common_double_top_ll;


    @Override
    public void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
    }
    @Override
    public void onResume() {
        // Reloads page one every time the fragment resumes, so the list is fetched again after
        // coming back from another screen.
        super.onResume();
        onRefreshData();
    }

    private RecyclerView.OnItemTouchListener Linesr;

    public MyScoreFragment() {
        // Required empty public constructor
    }

    protected BaseQuickAdapter mAdapter;
    /**
     * The first argument is stored under "agrs1" and the second under "type". initView reads both
     * back, and only the "type" value is used later, passed to the detail screen as listType.
     */
    public static MyScoreFragment newInstance(String param1, String ListType) {
        MyScoreFragment fragment = new MyScoreFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        args.putString("type",ListType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        String Stype = bundle.getString("agrs1");
        ListType=bundle.getString("type");

        Intent intent= getActivity().getIntent();

        common_double_top_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_ll);
        check_top_left_ll = (LinearLayout)viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_right_ll = (LinearLayout)viewHelper.getView(R.id.common_double_top_right_ll);
        check_bottom_ll = (LinearLayout)viewHelper.getView(R.id.common_double_bottom_ll);

        check_top_left_tv = (TextView)viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView)viewHelper.getView(R.id.common_double_top_right_tv);
        keyName_et = (EditText)viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);

        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll.setOnClickListener(this);
        // The bottom keyword row is shown explicitly, and the two top rows serve as start and end
        // date pickers.
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/考核年份");

        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        // The adapter calls onLoadMoreRequested as scrolling nears the end of the list.
        // setAutoLoadMoreSize(1) sets that trigger to one remaining item.
        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // This empty view appears when onResponse hands the adapter an empty list.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Fetches page one right away with id 1, so the reply is handled like a refresh, though
        // the spinner is not shown and load-more is not switched off first.
        getData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The row's checkId, this list's type and the fixed marker "my" are the detail screen's
        // only inputs.
        bundle.putString("checkId", ((PerforScoreFinishBean) adapter.getData().get(position)).getCheckID());
        bundle.putString("listType", ListType);
        bundle.putString("type", "my");
        startActivity(PerforScoreDetailActivity.class, bundle);
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
         netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }

    /**
     * Binds one PerforScoreFinishBean per row of a shared item layout, hiding the sections this
     * list does not use.
     */
    public class PerforListAdapter extends BaseQuickAdapter<PerforScoreFinishBean, AutoBaseViewHolder> {

        public PerforListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforScoreFinishBean item) {
            // Hides the unused blocks and shows the centre block plus the right-hand labels that
            // are filled in below.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);
            helper.setGone(R.id.item_top_fore_bottom_ll, true);
            helper.setGone(R.id.item_top_five_bottom_ll, true);
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, false);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data,false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);
            // Picks the state colour from the checkState code: 3 is green, 4 orange, 5 read_ff, 2
            // yellow, and 1 or 0 blue. Any other code keeps the blue default.
            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String text = item.getCheckStateText();
            if (item.getCheckState().equals("3")) {
                color = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getCheckState().equals("4")) {
                color = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getCheckState().equals("5")) {
                color = ContextCompat.getColor(mContext, R.color.read_ff);
            } else if (item.getCheckState().equals("2")) {
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
            } else if (item.getCheckState().equals("1")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            } else if (item.getCheckState().equals("0")) {
                color = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            // Only the state text carries the colour span, so the "考核状态：" prefix appended before
            // it keeps the view's normal colour.
            SpannableString builder1 = new SpannableString(text);
            builder1.setSpan(new ForegroundColorSpan(color), 0, builder1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder=new SpannableStringBuilder();
            builder.append("考核状态：");
            builder.append(builder1);
            // The check-type text is orange when checkType is "1" and green for any other value.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle()).
            setText(R.id.publish_tv, "考核年份：" + item.getYears() + "(" + item.getYearMonths() + ")").
            setText(R.id.type_tv, "填报周期：" + item.getCheckCycleText()).
            setText(R.id.item_top_title_tv_right,"被考核人：" + item.getBcheckEmplName()).
            setText(R.id.item_top_one_title_tv_right, "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime()).
            setText(R.id.item_top_two_title_tv_right,builder).
            setText(R.id.item_top_fore_title_tv_right, "考核部门：" + item.getBcheckDepartName()).
            setText(R.id.item_top_five_title_tv_right, "考核岗位：" + item.getBcheckPositionName()).
            setText(R.id.item_apply_title_tv, "考核类型：").
            setText(R.id.item_apply_title_tv_data, item.getCheckTypeText()).
            setTextColor(R.id.item_apply_title_tv_data, item.getCheckType().equals("1") ? (mContext.getResources().getColor(R.color.orange_text)) : mContext.getResources().getColor(R.color.green_text)).
            setText(R.id.item_bottom_left_tv, item.getBcheckCompanyName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
            case R.id.common_double_top_left_ll:
                //选择时间
                UIUtils.showShiftSelect(getActivity(), check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                //选择时间
                UIUtils.showShiftSelect(getActivity(), check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                //搜索
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                    if (response.getCode() == 200) {
                        List<?> list = parseList(response.getData());
                        if (list != null && list.size() > 0) {
                            // Page one is now shown, so the next load-more asks for page 2.
                            mPage = 2;
                            mAdapter.setNewData(list);
                        } else {
                            // An empty reply replaces the old rows, which lets the empty view
                            // appear.
                            mAdapter.setNewData(new ArrayList<>());
                        }
                    }else {
                        // Code 103 shows the message, closes every activity tracked by
                        // ActivityCollector and opens the login screen. Any other non-200 code
                        // shows the message and closes the host activity.
                        isNotTwohundred(response);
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
                // Drops a reply to a load-more sent before the last refresh. onAfter still runs
                // for it and lowers the stale count.
                if (mLoadMoreStale > 0) {
                    break;
                }
              if (response.getCode() ==200) {
                List<?> list = parseList(response.getData());
                totalPage = getTotalPage(response.getData());
                // Rows are appended and mPage advances only when the page has data. An empty page
                // calls loadMoreEnd, which marks the end of the list in the footer.
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                    mPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
              }else {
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
        }
    }

    @Override
    public void onRefreshData() {
        // mPage must be reset before the URL is built, because getUrl writes mPage into the query.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more stays off until onAfter handles id 1, so no new page-two request can start
        // before the page-one reply.
        mAdapter.setEnableLoadMore(false);
        // Any load-more still in flight belongs to the old list. For example, with one running,
        // stale becomes 1; that reply is dropped in onResponse, and onAfter brings both counters
        // back to 0.
        mLoadMoreStale = mLoadMoreRunning;
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected int mPage = 1;

    private RecyclerView mRecyclerView;
    protected View emptyView;

    /**
     * There are no request body parameters; every filter travels in the query string from getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Builds the URL from the current filters on every call. For example, mPage 2, no dates and
     * keyword "abc" gives ...?token=<token>&startTime=&endTime=&page=2&searchText=abc.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");//登陆时的token作为请求参数进行传递
        String starttime = check_top_left_tv.getText().toString();
        // A date label whose text matches the placeholder wording is sent as an empty bound.
        if (check_top_left_tv.getText().equals("开始时间")){
            starttime = "";
        }
        String endtime = check_top_right_tv.getText().toString();
        if (check_top_right_tv.getText().equals("结束时间")){
            endtime = "";
        }
        String searchText = keyName;
        return HttpManager.getPerforMangerEmplCheckSelfWaitList +
                "?token=" + token +
                "&startTime=" + starttime +
                "&endTime=" + endtime +
                "&page=" + mPage +
                "&searchText=" + searchText;
    }

    /**
     * Maps the reply's data JSON into PerforScoreListBean and returns its row list. onResponse
     * treats a null or empty result as no rows.
     */
    protected List<?> parseList(String json) {
        PerforScoreListBean list = GsonTools.changeGsonToBean(json, PerforScoreListBean.class);
        return list.getData();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // For a current (not stale) load-more failure, loadMoreComplete returns the footer to idle
        // so scrolling can trigger another request. Stale failures leave the footer alone.
        if (id == 2 && mLoadMoreStale == 0) mAdapter.loadMoreComplete();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when the base class reports there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Releases the per-request locks. Id 1 stops the spinner and re-enables load-more. Id 2
        // lowers the running count, uses up one stale mark if any remain, and re-enables
        // pull-to-refresh.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mLoadMoreRunning--;
                if (mLoadMoreStale > 0) {
                    mLoadMoreStale--;
                }
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // When the URL check fails, the footer shows a failure and no request is sent, so the
            // counters stay unchanged.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled while this load-more runs and re-enabled in onAfter for id
        // 2.
        mSwipeRefreshLayout.setEnabled(false);
        mLoadMoreRunning++;
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String json) {
        // Parses the reply as PerforCheckInfoBean and halves its total with integer division; for
        // example, a total of 7 gives 3.
        return GsonTools.changeGsonToBean(json, PerforCheckInfoBean.class).getTotal() / 2;
    }
}
