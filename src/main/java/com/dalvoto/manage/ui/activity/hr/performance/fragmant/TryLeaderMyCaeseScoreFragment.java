/*
 * Shows a paged, pull-to-refresh list of leader-side performance check records, filtered by start
 * time, end time and keyword, and opens a detail screen when a row is tapped. Every request is a
 * GET built by getUrl from the filter views, the stored token and mPage. Request id 1 replaces the
 * list from page 1, and id 2 appends the next page. Results come into onResponse and failures into
 * onError, and onAfter re-enables whichever control the finished request had switched off. Two
 * counters let a refresh mark load-more requests still in flight as stale, so their pages are not
 * appended to the refreshed list.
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
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.TryPerforScoreDetailActivity;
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

public class TryLeaderMyCaeseScoreFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private  String typeName ="";
    private  String ListType ="";
    private  String starttime ="";//开始时间
    private String endtime = "";//结束时间
    private String keyName = "";//关键字搜索

    private LinearLayout check_top_left_ll;//弹窗时间1
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private LinearLayout common_double_top_ll;
    private TextView check_top_left_tv;//弹窗时间1
    private TextView check_top_right_tv;
    private EditText keyName_et;//关键字
    private TextView search_keyname_tv;


    /**
     * Page number getUrl will request next; a successful refresh that returns rows sets it to 2,
     * and each non-empty appended page raises it by one.
     */
    protected int mPage = 1;
    protected BaseQuickAdapter mAdapter;
    private RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private int totalPage;
    /**
     * Count of load-more requests started and not yet finished; onLoadMoreRequested raises it and
     * onAfter lowers it for id 2.
     */
    private int mLoadMoreRunning;
    /**
     * How many running load-more requests were started before the latest refresh; while it is
     * above zero, load-more responses and errors are ignored. Example: two pages loading when the
     * user refreshes gives 2, and each of them finishing lowers it until it is back to 0.
     */
    private int mLoadMoreStale;

    private RecyclerView.OnItemTouchListener Linesr;
    @Override
    public void lazyLoad() {
        // Only flags the first call made while prepared and visible; the list itself is loaded by
        // initView and onResume.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

        mHasLoadedOnce = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 with the current filters each time the fragment resumes, on top of the
        // load issued by initView.
        onRefreshData();
    }

    /**
     * The second argument is stored under "type", read back in initView as ListType, and later
     * forwarded to the detail screen.
     */
    public static TryLeaderMyCaeseScoreFragment newInstance(String param1,String ListType) {
        TryLeaderMyCaeseScoreFragment fragment = new TryLeaderMyCaeseScoreFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        args.putString("type", ListType);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve;
    }

    @Override
    protected void onError(okhttp3.Call call, Exception exception, int id) {
        super.onError(call, exception, id);
        // A failed load-more that is not stale must still end the footer's loading state; stale
        // failures are left alone because a refresh has already replaced the list.
        if (id == 2 && mLoadMoreStale == 0) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        arguments.getString("agrs1");
        ListType = arguments.getString("type");
        getActivity().getIntent();
        common_double_top_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_ll);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);//弹窗时间1
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);//弹窗时间1
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);

        check_top_left_ll.setOnClickListener(this);//展示底部弹窗的
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题/考核年份");


        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);

        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Requests the next page when the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Loads page 1 once the views exist; getUrl reads the filter text views, so this has to
        // run after they are looked up above.
        getData();
    }
     protected  void onItemClickListener(BaseQuickAdapter adapter, View view, int position){
         Bundle bundle = new Bundle();
         // Expects every adapter item to be a PerforScoreFinishBean; the detail screen receives
         // the check id, the list type and the fixed role "leader".
         bundle.putString("checkId",((PerforScoreFinishBean)adapter.getData().get(position)).getCheckID());
         bundle.putString("listType",ListType);
         bundle.putString("type","leader");
         startActivity(TryPerforScoreDetailActivity.class,bundle);
     };
    public void getData() {
        // When the URL check fails, the request is skipped and no spinner or message is shown.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_double_bottom_search_tv://搜索
                // A blank or whitespace-only keyword clears the search; in both cases the list
                // restarts from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll://展示底部弹窗的
                // The selector writes the picked value into the text view, and getUrl then reads
                // it as startTime (the right view supplies endTime).
                UIUtils.showShiftSelect(getActivity(), check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(getActivity(), check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
        }
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (id == 1) {
            // Code 200 replaces the whole list; an empty or null result sets an empty list so the
            // empty view appears.
            if (response.getCode() == 200) {
                List<?> list = parseList(response.getData());
                if (list != null && list.size() > 0) {
                    // Page 1 is now shown, so the next load-more must ask for page 2.
                    mPage = 2;
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.setNewData(new ArrayList<>());
                }
            } else {
                isNotTwohundred(response);
                // Code 103 means the user credential has expired: every collected activity is
                // closed and the login screen is opened. Any other failure shows the message and
                // closes the host activity.
                if ((response.getCode() == 103)) {
                    UIUtils.showToast(response.getDes());//用户凭证失效
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
            }
        } else if (id == 2 && mLoadMoreStale == 0) {
            if (response.getCode() == 200) {
                List<?> list = parseList(response.getData());
                // The computed page count is kept in totalPage; the end of the list is detected
                // from an empty page instead.
                totalPage = getTotalPage(response.getData());
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                    // The page number advances only when rows arrived, so an empty page does not
                    // skip ahead.
                    mPage++;
                } else {
                    // An empty page tells the adapter there is nothing more to load, and the
                    // footer stops asking.
                    mAdapter.loadMoreEnd();
                }
            } else {
                isNotTwohundred(response);
                if ((response.getCode() == 103)) {
                    UIUtils.showToast(response.getDes());//用户凭证失效
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
            }
        }
    }


    @Override
    public void onRefreshData() {
        // Must be reset before getUrl is called so that this request asks for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Paging is switched off while the refresh runs, and onAfter switches it back on for id 1.
        mAdapter.setEnableLoadMore(false);
        // Every load-more still running belongs to the old list; marking them stale keeps their
        // pages out of the refreshed one.
        mLoadMoreStale = mLoadMoreRunning;
        mSwipeRefreshLayout.setRefreshing(true);

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String left_tex = check_top_left_tv.getText().toString();
        // Text equal to the placeholder wording counts as no time filter and sends an empty
        // startTime; the end time below is handled the same way.
        if(check_top_left_tv.getText().equals("开始时间")){
            left_tex = "";
        }
        String right_tex = check_top_right_tv.getText().toString();

        if(check_top_right_tv.getText().equals("结束时间")){
            right_tex = "";
        }
        // Example: token t, no times chosen, mPage 2 and keyword abc give the list URL followed by
        // ?token=t&startTime=&endTime=&page=2&searchText=abc.
        return HttpManager.getPerforMangerTryEmplCheckLeaderAlreadyList + "?token=" + token + "&startTime=" + left_tex+ "&endTime=" + right_tex + "&page=" + mPage +"&searchText="+ keyName;
    }

    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String data) {
        PerforScoreListBean  listBean = GsonTools.changeGsonToBean(data, PerforScoreListBean.class);
        // Returns the bean's data list, which may be null; both callers treat null like an empty
        // list.
        return listBean.getData();
    }

    protected int getTotalPage(String data) {
        PerforCheckInfoBean perforCheckInfoBean = GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class);
        // Integer division halves the reported total, so a total of 7 gives 3.
        int total = perforCheckInfoBean.getTotal() / 2;
        return total;
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a running refresh spinner when the network is unavailable, so the list does not
        // look stuck loading.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Binds one check record per row, reusing a shared item layout by hiding the sections this
     * list does not use.
     */
    public class PerforListAdapter extends BaseQuickAdapter<PerforScoreFinishBean, AutoBaseViewHolder> {

        public PerforListAdapter() {
            super(R.layout.item_comment_list_luo);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, PerforScoreFinishBean item) {
            // Passing true hides these rows; the false calls below keep the needed rows visible.
            helper.setGone(R.id.item_two_ll, true);
            helper.setGone(R.id.item_type_ll, true);
            helper.setGone(R.id.item_top_two_bottom_ll, true);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.item_top_one_bottom_ll, true);//考核时间
            helper.setGone(R.id.item_top_fore_bottom_ll, true);//考核部门
            helper.setGone(R.id.item_top_five_bottom_ll, true);

            helper.setGone(R.id.item_apply_ll, true);//类型

            helper.setGone(R.id.item_center_ll, false);
            helper.setGone(R.id.item_top_title_tv_right_data, false);
            helper.setGone(R.id.item_top_one_title_tv_right_data, false);
            helper.setGone(R.id.item_top_two_title_tv_right_data, false);

            helper.setGone(R.id.item_top_fore_title_tv_right_data, false);
            helper.setGone(R.id.item_top_five_title_tv_right_data, false);

            int color = ContextCompat.getColor(mContext, R.color.blue_main_color);

            String  checkStateText = item.getCheckStateText();

            // Maps the check state to the status colour: 3 green, 4 orange, 5 read_ff, 2 yellow, 1
            // and 0 blue, with any other value keeping the default blue. getCheckState must not be
            // null, since equals is called on it.
            if(item.getCheckState().equals("3")){
               color = ContextCompat.getColor(mContext, R.color.green_text);
            }else if(item.getCheckState().equals("4")){
               color = ContextCompat.getColor(mContext, R.color.orange_text);
            }else if(item.getCheckState().equals("5")){
                color = ContextCompat.getColor(mContext, R.color.read_ff);
            }else if(item.getCheckState().equals("2")){
                color = ContextCompat.getColor(mContext, R.color.yellow_text);
            }else if(item.getCheckState().equals("1")){
                color = ContextCompat.getColor(mContext,  R.color.blue_main_color);
            }else if(item.getCheckState().equals("0")){
                color = ContextCompat.getColor(mContext,  R.color.blue_main_color);
            }
            SpannableString spanString = new SpannableString(checkStateText);
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // Only the state text gets the colour; the "考核状态：" label appended before it keeps the
            // default text colour.
            spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("考核状态：").append(spanString);

            // Check type "1" is shown in orange, and every other type in green.
            helper.setText(R.id.item_top_title_tv_data, "标题：" + item.getTitle())//标题
                    .setText(R.id.publish_tv, "考核年份：" +item.getYears()+"("+item.getYearMonths()+")")//月份时间
                    .setText(R.id.type_tv, "填报周期：" +item.getCheckCycleText())

                    .setText(R.id.item_top_title_tv_right, "被考核人：" +item.getBcheckEmplName())

                    .setText(R.id.item_top_one_title_tv_right, "考核时间：" +item.getCheckStartTime() +"~"+ item.getCheckEndTime())
                    .setText(R.id.item_top_two_title_tv_right, builder)

                    .setText(R.id.item_top_fore_title_tv_right,  "考核部门：" +item.getBcheckDepartName())

                    .setText(R.id.item_top_five_title_tv_right, "考核岗位：" +item.getBcheckPositionName())//岗位

                    .setText(R.id.item_apply_title_tv,  "考核类型：")
                    .setText(R.id.item_apply_title_tv_data,  item.getCheckTypeText())
                    .setTextColor(R.id.item_apply_title_tv_data,
                            item.getCheckType().equals("1") ? mContext.getResources().getColor(R.color.orange_text) : mContext.getResources().getColor(R.color.green_text))

                    .setText(R.id.item_bottom_left_tv,item.getBcheckCompanyName());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // A failed URL check marks the load-more as failed, so the footer leaves its loading
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled while a page loads, and onAfter re-enables it for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        mLoadMoreRunning++;
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs once per finished request and undoes whatever the request switched off: the refresh
        // spinner and paging for id 1, the swipe gesture and counters for id 2.
        if (id == 1) {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else if (id == 2) {
            mLoadMoreRunning--;
            // Each finishing load-more uses up one stale mark. Example: running 3 and stale 2
            // become 2 and 1 after the next one finishes.
            if (mLoadMoreStale > 0) {
                mLoadMoreStale--;
            }
            mSwipeRefreshLayout.setEnabled(true);
        }
    }
}
