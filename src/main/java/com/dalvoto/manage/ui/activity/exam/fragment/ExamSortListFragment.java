/*
 * Shows a paged ranking of exam results, where each row gives rank, score, candidate name, answer
 * time and avatar. A refresh (request code 1) always restarts at page 1 and replaces the list,
 * while load-more (code 2) appends the next page. mPage is shared state that getUrl reads, so it
 * must be set before the URL is built. The examination ID comes from the host activity's intent
 * and the token from shared preferences. Pull-to-refresh and load-more switch each other off while
 * a request runs, and onAfter switches them back on; a non-200 reply closes the host activity, and
 * code 103 also sends the user to login.
 */
package com.dalvoto.manage.ui.activity.exam.fragment;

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
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.exam.bean.ExamEndBean;
import com.dalvoto.manage.ui.activity.exam.bean.ExamEndListBean;
import com.dalvoto.manage.ui.activity.exam.bean.ExaminationBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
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
 * 考试成绩排名列表
 */
public class ExamSortListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Views of the query bar; initView hides the whole bar, so the date pickers and search box are
     * laid out but not shown.
     */
    private TextView check_top_left_tv, check_top_right_tv, search_keyname_tv;
    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private EditText keyName_et;
    private String typeName = "";
    private RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    private LinearLayout common_double_top_ll;
    private int totalPage;
    private RecyclerView.OnItemTouchListener Linesr;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private String ListType = "";
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";

    private boolean isPrepared;
    private boolean mHasLoadedOnce;

    /**
     * Returns early unless the fragment is prepared, visible and not yet loaded; the first call
     * that gets through only sets mHasLoadedOnce, so every later call returns early. Data is
     * fetched from initView and onResume instead.
     */
    @Override
    public void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        mHasLoadedOnce = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        //恢复时重新拉取数据
        onRefreshData();
    }

    /**
     * Next page to request, embedded by getUrl. A refresh resets it to 1, a non-empty first page
     * sets it to 2, and each non-empty extra page adds 1.
     */
    protected int mPage = 1;

    /**
     * @param param1 存入参数 "agrs1"
     * @param ListType 存入参数 "type"
     * @return
     */
    public static ExamSortListFragment newInstance(String param1, String ListType) {
        // initView reads these arguments back, so the fragment must be built through this method;
        // otherwise getArguments returns null there.
        ExamSortListFragment fragment = new ExamSortListFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        args.putString("type", ListType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        arguments.getString("agrs1");
        ListType = arguments.getString("type");
        getActivity().getIntent();
        //查询条件框
        common_double_top_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_ll);
        // The filter header with the date and keyword fields is hidden, and the keyword row below
        // it is hidden too.
        common_double_top_ll.setVisibility(View.GONE);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        //选中的开始、结束时间
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);

        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll.setOnClickListener(this);

        check_bottom_ll.setVisibility(View.GONE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("考核名称");

        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh uses the same page-1 path as onResume and the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Fires the load-more callback once the list scrolls to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are forwarded to onItemClickListener, which is empty here, so a subclass decides
        // what a tap does.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // Fetches page 1 at once with request code 1; onResume also starts its own page-1 refresh.
        getData();

    }

    /**
     * Sends a code 1 request without resetting mPage or starting the spinner, and does nothing
     * when checkUrl rejects the URL.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        // In initView only the two date rows and the search text register this listener.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
            case R.id.common_double_top_left_ll:
                // Opens a picker that writes the chosen value into the matching text view.
                UIUtils.showShiftSelect(getActivity(), check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(getActivity(), check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears keyName; otherwise the trimmed text is
                // kept, for example "  math " becomes "math", then page 1 is reloaded.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                //刷新
                onRefreshData();
                break;
            default:
                break;
        }
    }


    /**
     * 展示解析所得到的数据
     *
     * @param response
     * @param mCode 1:刷新 2:加载更多
     */
    @Override
    protected void onResponse(BaseResponse response, int mCode) {
        // mCode is the code given to getOrPostRequest: 1 from getData and onRefreshData, 2 from
        // onLoadMoreRequested.
        switch (mCode) {
            case 1:
                // 刷新
                //------列表
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // Page 1 has arrived, so the next load-more asks for page 2. An empty
                        // result leaves mPage at 1 and sets an empty list, which makes the adapter
                        // show emptyView.
                        mPage = 2;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 clears every activity tracked by ActivityCollector and opens the
                    // login screen; any other code shows the server message and closes the host
                    // activity.
                    if (response.getCode() == 103) {
                        //重新登录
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
                // 加载更多
                //------列表
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // 成功获取更多数据
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    } else {
                        // 没有更多数据
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        //重新登录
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

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String examinationID = "";
        // Without this extra the examID parameter stays empty; when present it is cast to
        // ExaminationBean without a check.
        if (getActivity().getIntent().hasExtra("examinationBean")) {
            ExaminationBean bean = (ExaminationBean) getActivity().getIntent().getSerializableExtra("examinationBean");
            examinationID = bean.getExamID();
        }
        // With token "t", ID "5" and mPage 1 this appends "?token=t&examID=5&page=1" to the base
        // address; the values are joined without URL encoding.
        return HttpManager.getOnLineExamScoreRank + "?token=" + token + "&examID=" + examinationID + "&page=" + mPage;
    }

    protected List<?> parseList(String data) {
        // Parses the JSON into ExamEndListBean and returns its data list, whose items the adapter
        // binds as ExamEndBean.
        return GsonTools.changeGsonToBean(data,
                ExamEndListBean.class).getData();
    }

    @Override
    protected void onError(Call call, Exception e, int mCode) {
        super.onError(call, e, mCode);
        // A failed load-more puts the footer back into its normal state, so further scrolling can
        // trigger another attempt.
        if (2 == mCode) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may have started when no request can go out.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int mCode) {
        super.onAfter(mCode);
        // Runs after a request of the given code: code 1 stops the spinner and turns load-more
        // back on after onRefreshData turned it off; code 2 turns pull-to-refresh back on after
        // onLoadMoreRequested turned it off.
        switch (mCode) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // When the URL check fails the footer shows its failed state instead of waiting forever.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is locked during load-more so a page-1 reset cannot interleave with an
        // append.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    @Override
    public void onRefreshData() {
        // Must come before getUrl, which embeds mPage in the query.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter(1), so no later page is requested while page 1
        // reloads.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Integer-divides the total field of a PerforCheckInfoBean by 2, for example 7 gives 3;
        // only the load-more branch calls it.
        return GsonTools.changeGsonToBean(data,
                PerforCheckInfoBean.class).getTotal() / 2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve;
    }

    protected String getParameter() {
        // No parameters are sent besides the URL; every query value is already in the string from
        // getUrl.
        return null;
    }


    /**
     * Binds each ExamEndBean to the item_comment_list row layout.
     */
    public class PerforListAdapter extends BaseQuickAdapter<ExamEndBean, AutoBaseViewHolder> {

        public PerforListAdapter() {
            super(R.layout.item_comment_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExamEndBean item) {
            // In setGone, true shows a view and false hides it: the rank and score blocks are
            // shown, the bottom row and right icon hidden.
            helper.setGone(R.id.number_ll, true);
            helper.setGone(R.id.score_ll, true);
            helper.setGone(R.id.item_bottom_ll, false);
            helper.setGone(R.id.item_right_insert_iv,false);

            ImageView imageView = helper.getView(R.id.item_left_img_iv);
            TextView scoreTv = helper.getView(R.id.score_tv);
            scoreTv.setTextSize(18);
            scoreTv.setText(item.getScore());

            // Loads the avatar cropped to a circle, passing the head icon for both fallback image
            // arguments.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(),
                    imageView, R.mipmap.head_img_icon, R.mipmap.head_img_icon);

            helper.setText(R.id.item_top_title_tv, "考生姓名:")
                    .setText(R.id.number_tv, item.getRanking())
                    .setText(R.id.item_top_title_tv_data, item.getExamerName())
                    .setText(R.id.item_center_title_tv, "答题用时:")
                    .setText(R.id.item_center_title_tv_data, item.getExamTime());
        }
    }

    /**
     * Called for every item tap; empty here, so subclasses override it to react.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View v, int pos) {
        //子类可覆写以处理列表项点击
    }

}
