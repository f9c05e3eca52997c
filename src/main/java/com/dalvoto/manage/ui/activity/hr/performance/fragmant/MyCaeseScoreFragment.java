/*
 * Shows the user's own performance-assessment records as a paginated list that can be filtered by
 * start time, end time and a keyword. Each query goes as a request whose URL carries all the
 * filters and the current page. Request id 1 loads page one and replaces the list; id 2 appends
 * the next page. Swipe-to-refresh, search and resuming the fragment all restart from page one. The
 * running and stale counters make sure a load-more answer that was started before a refresh is
 * thrown away instead of being appended to the new list. Tapping a row opens the detail screen for
 * that record.
 */
package com.dalvoto.manage.ui.activity.hr.performance.fragmant;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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

public class MyCaeseScoreFragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private RecyclerView.OnItemTouchListener Linesr;
    private String typeName = "";
    /**
     * List type taken from the arguments in initView and passed on to the detail screen under
     * "listType".
     */
    private String ListType = "";
    private String starttime = "";//审核开始时间
    private String endtime = "";//审核结束时间
    /**
     * Keyword sent as searchText. It changes only when the search button is tapped, so text typed
     * without tapping search is not used by refresh or load-more.
     */
    private String keyName = "";
    private LinearLayout common_double_top_ll;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_right_tv;
    private TextView search_keyname_tv;
    private EditText keyName_et;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    protected BaseQuickAdapter mAdapter;

    /**
     * Page number that getUrl puts in the next request. A refresh sets it to 1, a non-empty first
     * page sets it to 2, and each non-empty appended page adds one.
     */
    protected int mPage = 1;
    /**
     * Set from each successful load-more answer by getTotalPage; nothing else in this class reads
     * it.
     */
    private int totalPage;
    /**
     * Number of load-more requests (id 2) sent whose onAfter has not run yet.
     */
    private int mLoadMoreRunning;
    /**
     * Number of in-flight load-more answers still to be discarded. onRefreshData copies
     * mLoadMoreRunning into it, so every page requested before the refresh is ignored when it
     * arrives.
     */
    private int mLoadMoreStale;
    /**
     * 标志位，标志已经初始化完成
     */
    private boolean isPrepared;
    /**
     * 是否已被加载过一次，第二次就不再去请求数据了
     */
    private boolean mHasLoadedOnce;

    /**
     * 重写要懒加载的方法
     */
    @Override
    public void lazyLoad() {
        // Only sets the loaded-once flag and requests nothing; data is fetched from initView and
        // onResume instead.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one each time the fragment resumes, so returning from the detail screen
        // shows current states. On first display this comes on top of the getData call in
        // initView.
        onRefreshData();
    }

    /**
     * 创建实例,传递参数
     *
     * @param param1 参数1
     * @return 返回实例
     */
    public static MyCaeseScoreFragment newInstance(String param1, String ListType) {
        // Both keys are read back in initView, which uses the bundle without a null check, so the
        // fragment must be built through this method.
        MyCaeseScoreFragment fragment = new MyCaeseScoreFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);//参数
        args.putString("type", ListType);//类型
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        String param1 = bundle.getString("agrs1");
        ListType = bundle.getString("type");
        Intent mIntent = getActivity().getIntent();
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
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/考核年份");


        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);//列表
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture follows the same page-one path as search and resume.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();
        // Load-more is wired to this fragment's onLoadMoreRequested, which sends request id 2.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the list scrolls to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // The listener goes on the RecyclerView rather than the adapter, so the adapter and
        // position come from the touch dispatch.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyCaeseScoreFragment.
                        this.onItemClickListener(adapter, view, position);
            }
        });

        // First page request, sent with mPage still at its default of 1 and empty filters.
        getData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle mBundle = new Bundle();
        // The cast holds because PerforListAdapter is the only adapter set here and it is bound to
        // PerforScoreFinishBean.
        mBundle.putString("checkId", ((PerforScoreFinishBean) adapter.getData().get(position)).getCheckID());
        mBundle.putString("listType", ListType);
        mBundle.putString("type", "my");//我的任务
        startActivity(PerforScoreDetailActivity.class,mBundle);
    }

    protected int getLayoutId() {
        return R.layout.fragment_approve;
    }

    public void getData() {
        // Nothing is sent when the helper rejects the URL, and no spinner or load-more state is
        // changed.
        if (!netHelper.checkUrl(getUrl())) return;

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    protected String getParameter() {
        // Returning null keeps every filter in the query string built by getUrl.
        return null;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.common_double_bottom_search_tv:
                // Blank or all-space input clears the keyword, so a search with an empty box lists
                // every record again.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                }else {
                    keyName="";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // The chosen time is written into the text view, and getUrl reads it from there on
                // the next request.
                UIUtils.showShiftSelect(getActivity(), check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(getActivity(), check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                getActivity().finish();
                break;

            default:
                break;
        }
    }


    /**
     * Handles answers to both request ids. Any answer other than code 200 ends the host screen.
     * Code 103 also closes all tracked activities and opens the login screen, so the user signs in
     * again.
     */
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    final List<?> data = parseList(response.getData());

                    if (data != null && data.size() > 0) {
                        // Page one is now shown, so the next load-more asks for page 2.
                        mPage = 2;
                        mAdapter.setNewData(data);
                    } else {
                        // Passing an empty list rather than leaving the old rows makes the adapter
                        // show the empty view set in initView.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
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
                // Drops an answer to a load-more sent before the last refresh. Example: a page-3
                // request is in flight (running 1) when the user pulls to refresh, so stale
                // becomes 1. The page-3 answer is skipped here, and onAfter then brings both
                // counters back to 0.
                if (mLoadMoreStale > 0) {
                    break;
                }
                if (response.getCode() == 200) {
                    final List<?> data = parseList(response.getData());

                    // Parses the same data string a second time, as a PerforCheckInfoBean, just to
                    // read the total.
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        // mPage is advanced only after rows were really appended, so an empty page
                        // leaves it unchanged.
                        mPage++;
                    } else {
                        // An empty page is taken as the end of the data, and the footer switches
                        // to its no-more state.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        getActivity().finish();
                    }
                }
                break;
        }
    }

    protected int getTotalPage(String data) {
        // Integer division of the reported total by two, e.g. a total of 7 gives 3.
        return GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class).getTotal() / 2;
    }

    public void onRefreshData() {
        // The page is reset before the URL check, so even a rejected refresh makes the next
        // load-more use page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;

        // Load-more stays off until onAfter for id 1 turns it back on, so no page is appended to a
        // list that is about to be replaced.
        mAdapter.setEnableLoadMore(false);
        // Marks every load-more still in flight as stale.
        mLoadMoreStale = mLoadMoreRunning;
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String leftTime=check_top_left_tv.getText().toString();
        String moban1 =leftTime;
        // 未选择时间时显示的是提示文字，不作为参数传递
        if (check_top_left_tv.getText().equals("开始时间")){
            moban1 ="";
        }
        String rightTime=check_top_right_tv.getText().toString();
        String moban2= rightTime;
        if (check_top_right_tv.getText().equals("结束时间")){
            moban2 ="";
        }
        String page = String.valueOf(mPage);
        // Values are joined into the query string as they are. The page comes from mPage, so the
        // same method serves both page one and load-more.
        String reslut = HttpManager.getPerforMangerEmplCheckSelfAlreadyList +
                "?token=" + token +
                "&startTime=" + moban1 +
                "&endTime=" + moban2 +
                "&page=" + page+
                "&searchText=" + keyName;
        return reslut;
    }

    protected List<?> parseList(String data) {
        // The items sit in the data list of a PerforScoreListBean wrapper.
        return GsonTools.changeGsonToBean(data, PerforScoreListBean.class).getData();
    }

    /**
     * A failed load-more resets its footer only when the answer is still current, so a stale
     * failure does not touch the footer of the refreshed list.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

        switch (id) {
            case 2:
                if (mLoadMoreStale == 0) {
                    mAdapter.loadMoreComplete();
                }
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner left running because the request never started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs once per request after its success or error handling, and is where the counters and
     * disabled controls are restored.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Clears the spinner set in onRefreshData and undoes the load-more lock it set.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Decrements even for stale answers, keeping the running count equal to the number
                // of load-mores in flight.
                mLoadMoreRunning--;
                if (mLoadMoreStale > 0) {
                    mLoadMoreStale--;
                }
                // Re-enables the pull gesture turned off when this load-more started.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Marking the footer as failed lets the user retry instead of leaving it stuck loading.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }


        // Pull-to-refresh is disabled while a page is loading and comes back in onAfter for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        // Must stay paired with the decrement in onAfter, or onRefreshData would mark the wrong
        // number of answers as stale.
        mLoadMoreRunning++;
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * 考核任务
     */
    public class PerforListAdapter extends BaseQuickAdapter<PerforScoreFinishBean
            , AutoBaseViewHolder> {

        public PerforListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforScoreFinishBean item) {


            // The shared row layout carries more sections than this list uses; these are hidden
            // and only the centre block is shown.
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
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);

            // Blue is the default, so a state outside 0 to 5 keeps the main colour.
            int tempColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String statusSt = item.getCheckStateText();
            // State 3 green, 4 orange, 5 read_ff, 2 yellow, 1 and 0 blue. The state is compared as
            // a string, e.g. "3" and not 3.
            if (item.getCheckState().equals("3")) {
                tempColor = ContextCompat.getColor(mContext, R.color.green_text);
            } else if (item.getCheckState().equals("4")) {
                tempColor = ContextCompat.getColor(mContext, R.color.orange_text);
            } else if (item.getCheckState().equals("5")) {
                tempColor = ContextCompat.getColor(mContext, R.color.read_ff);
            } else if (item.getCheckState().equals("2")){
                tempColor = ContextCompat.getColor(mContext, R.color.yellow_text);
            } else  if (item.getCheckState().equals("1")) {
                tempColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }
            else  if (item.getCheckState().equals("0")) {
                tempColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
            }

            // Colours the whole state text. Only this part is coloured, because it is appended
            // after the uncoloured label.
            SpannableString statusSpan = new SpannableString(statusSt);
            statusSpan.setSpan(new ForegroundColorSpan(tempColor)
                    , 0, statusSpan.length()
                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder mts = new SpannableStringBuilder();
            mts.append("考核状态：").append(statusSpan);
            // Fills the row fields with labelled values. The check-type value is orange when the
            // type is "1" and green otherwise, and the company name is shown without a label.
            helper
                    .setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())

                    .setText(R.id.publish_tv,
                            "考核年份：" + item.getYears() + "(" + item.getYearMonths() + ")")

                    .setText(R.id.type_tv, "填报周期：" + item.getCheckCycleText())
                    //被考核人
                    .setText(R.id.item_top_title_tv_right, "被考核人：" + item.getBcheckEmplName())
                    //考核时间
                    .setText(R.id.item_top_one_title_tv_right,
                            "考核时间：" + item.getCheckStartTime() + "~" + item.getCheckEndTime())
                    //考核状态
                    .setText(R.id.item_top_two_title_tv_right, mts)
                    //考核部门
                    .setText(R.id.item_top_fore_title_tv_right, "考核部门：" + item.getBcheckDepartName())
                    .setText(R.id.item_top_five_title_tv_right, "考核岗位：" + item.getBcheckPositionName())
                    .setText(R.id.item_apply_title_tv, "考核类型：")
                    .setText(R.id.item_apply_title_tv_data, item.getCheckTypeText())
                    .setTextColor(R.id.item_apply_title_tv_data
                            , item.getCheckType().equals("1") ?
                                    mContext.getResources().getColor(R.color.orange_text) :
                                    mContext.getResources().getColor(R.color.green_text))

                    //填报公司
                    .setText(R.id.item_bottom_left_tv, item.getBcheckCompanyName());
        }

    }
}
