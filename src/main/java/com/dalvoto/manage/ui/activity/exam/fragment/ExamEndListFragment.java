/*
 * Shows a paged, searchable list of finished exam records and opens a result screen when a row is
 * tapped. A refresh (request code 1) asks the server for page 1 and replaces the list. Scrolling
 * to the end (request code 2) asks for the next page and appends it. getUrl builds every request
 * from shared state: the mPage counter, the search keyword, the list type taken from the fragment
 * arguments, and the exam id from the host activity's intent. onAfter re-enables whichever control
 * a request turned off, so refresh and load-more never overlap.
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
import com.dalvoto.manage.ui.activity.exam.details.ExamAnswerResuleDescribe;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Each request code keeps a loading flag that onAfter clears: code 1 turns off load-more, and code
 * 2 turns off swipe refresh.
 */
public class ExamEndListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
    private String typeName = "";
    private String ListType = "";
    private LinearLayout common_double_top_ll, check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv, search_keyname_tv;
    private EditText keyName_et;
    private String starttime = "";
    private String endtime = "";
    private String keyName = "";
    private boolean isPrepared;
    private boolean mHasLoadedOnce;

    @Override
    public void lazyLoad() {
        // Only sets the once-loaded flag; the list is actually fetched by initView and onResume.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes each time the fragment resumes, so returning from the result screen reloads
        // page 1 with the current keyword.
        onRefreshData();
    }

    private RecyclerView.OnItemTouchListener Linesr;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve;
    }

    /**
     * Only the "type" argument is read back in initView, and it becomes the type query parameter
     * of every request.
     */
    public static ExamEndListFragment newInstance(String param1, String type) {
        ExamEndListFragment fragment = new ExamEndListFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Next page number to request. It is reset to 1 by a refresh, set to 2 after a non-empty first
     * page, and incremented after each non-empty appended page.
     */
    protected int mPage = 1;
    /**
     * recycleview
     */
    private RecyclerView mRecyclerView;
    /**
     * mSwipeRefreshLayout
     */
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 适配器
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * empty
     */
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        bundle.getString("agrs1");
        // ListType must be set before any getUrl call, because the URL embeds it as the type
        // parameter.
        ListType = bundle.getString("type");
        getActivity().getIntent();
        common_double_top_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_ll);
        // The date pickers and search bar sit inside this container, which is hidden here, so the
        // search row is not visible even though it is made visible below.
        common_double_top_ll.setVisibility(View.GONE);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView)viewHelper.getView(R.id.common_double_bottom_search_tv);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("请输入考生姓名...");

        mRecyclerView = (RecyclerView)viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout)viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through the same path as the search button, so it also starts again
        // from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });

        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The empty view is shown by the adapter whenever its data is empty, including after a
        // first page with no items.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires when the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                onItemClickListener(baseQuickAdapter, view, position);
            }
        });
        // Issues the first page-1 request without showing the refresh spinner; onRefreshData is
        // the path that shows it.
        getData();
    }

    protected void onItemClickListener(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Position indexes the adapter's data list, which holds ExamEndBean rows supplied by
        // parseList.
        ExamEndBean bean = (ExamEndBean)baseQuickAdapter.getData().get(position);
        Intent intent = new Intent(mContext, ExamAnswerResuleDescribe.class);
        intent.putExtra("examEndBean",bean);
        // Passes the tapped record itself plus a fixed type of "1" to the result screen.
        intent.putExtra("type","1");
        startActivity(intent);
    }

    public void getData() {
        // getUrl is evaluated twice, once for the check and once for the request; both calls read
        // the same fields, so they yield the same URL.
        if (!netHelper.checkUrl(getUrl())){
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
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(getActivity(), check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(getActivity(), check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or all-space entry clears the keyword. The stored keyword then stays in
                // effect for later refreshes and pages until the search button is pressed again.
                if (!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else{
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int requestCode) {
        switch (requestCode) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    List list = parseList(baseResponse.getData());
                    if (list != null && list.size() > 0) {
                        // After a non-empty first page the next load-more must ask for page 2. For
                        // example, 10 rows arrive, mPage becomes 2, and the next scroll requests
                        // page=2.
                        mPage = 2;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty or missing page-1 list still replaces the old rows, so the
                        // empty view appears instead of stale data.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }else{
                    isNotTwohundred(baseResponse);
                    // Code 103 clears every activity and opens the login screen. Any other non-200
                    // code shows the server message and closes the host activity.
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        //关闭所有Activity，回到登录页
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast(baseResponse.getDes());
                        getActivity().finish();
                    }
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    List list = parseList(baseResponse.getData());
                    // totalPage is recorded from the same response, but the paging decision below
                    // depends only on whether the list is empty.
                    totalPage = getTotalPage(baseResponse.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        // Example: with mPage 2, a non-empty page 2 is appended and mPage becomes
                        // 3. An empty page instead marks the end of the list, so load-more stops
                        // firing.
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }else{
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast(baseResponse.getDes());
                        //关闭所有Activity，回到登录页
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        UIUtils.showToast(baseResponse.getDes());
                        // A failed load-more also closes the host activity, not just the footer.
                        getActivity().finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    private int totalPage;

    @Override
    public void onRefreshData() {
        // The reset must happen before getUrl, which reads mPage into the page parameter.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())){
            return;
        }
        // Load-more stays off until onAfter handles code 1, so no page-2 request can start while
        // page 1 is still loading.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // An empty token is sent as an empty parameter if none is stored.
        String token = SPUtils.getString("token", "");
        String examID = "";
        // Without an examinationBean extra in the host intent, examID is sent empty.
        boolean isTest = getActivity().getIntent().hasExtra("examinationBean");
        if (isTest){
            ExaminationBean examinationBean = (ExaminationBean)getActivity().getIntent().getSerializableExtra("examinationBean");
            examID = examinationBean.getExamID();
        }else{
            examID = "";
        }
        String keyNameStr;
        try {
            // The keyword is UTF-8 URL-encoded so spaces and non-ASCII names survive the query
            // string. If encoding fails, the raw text is used.
            keyNameStr = URLEncoder.encode(keyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            keyNameStr = keyName;
        }
        return HttpManager.getOnLineExamRecordList + "?token=" + token + "&examID="+ examID +"&type=" + ListType
                + "&page=" + mPage + "&searchText=" + keyNameStr;
    }

    protected List<?> parseList(String data) {
        // Returns the data list of the parsed wrapper; the list's emptiness decides between
        // replace, append and end-of-list in onResponse.
        ExamEndListBean bean = GsonTools.changeGsonToBean(data, ExamEndListBean.class);
        return bean.getData();
    }

    protected int getTotalPage(String data) {
        PerforCheckInfoBean bean = GsonTools.changeGsonToBean(data, PerforCheckInfoBean.class);
        // Integer division of the reported total: a total of 7 yields 3.
        int total = bean.getTotal() / 2;
        return total;
    }

    @Override
    protected void onError(Call call, Exception e, int requestCode) {
        super.onError(call, e, requestCode);
        if (requestCode == 2) {
            // Resets the footer after a failed page request so that a later scroll can retry the
            // same page, since mPage was not advanced.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner when no network is available, since otherwise no response would arrive
        // to clear it.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int requestCode) {
        super.onAfter(requestCode);
        switch (requestCode){
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                // Ending a refresh both hides the spinner and allows paging again.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Swipe refresh was disabled in onLoadMoreRequested and is restored here whether
                // the page succeeded or failed.
                mSwipeRefreshLayout.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())){
            // Marks the footer as failed when the URL is rejected, because no request, and so no
            // onAfter, will follow to reset it.
            mAdapter.loadMoreFail();
            return;
        }
        // Disabling pull-to-refresh keeps a page-1 reload from racing the page being appended.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    public class PerforListAdapter extends BaseQuickAdapter<ExamEndBean, AutoBaseViewHolder> {
        public PerforListAdapter() {
            super(R.layout.item_comment_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExamEndBean item) {
            // Both optional row sections are passed true for every exam record, so all rows use
            // the same layout.
            helper.setGone(R.id.item_top_bottom_ll,true);
            helper.setGone(R.id.item_audit_bottom_ll,true);

            ImageView view = helper.getView(R.id.item_left_img_iv);
            // Loads the examinee photo as a circle, using the default head icon as both
            // placeholder and error image.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), view,
                    R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            helper.setText(R.id.item_top_title_tv,"考生姓名:")
                    .setText(R.id.item_top_title_tv_data,item.getExamerName())
                    .setText(R.id.item_top_title_tv_right,"考试时间:")
                    .setText(R.id.item_top_title_tv_right_data,item.getExamTime())
                    .setText(R.id.item_center_title_tv,"考试成绩:")
                    .setText(R.id.item_center_title_tv_data,item.getScore())
                    .setText(R.id.item_audit_tv_right,"答题用时:")
                    .setText(R.id.item_audit_title_tv_right_data,item.getExamTime())
                    .setText(R.id.item_bottom_left_tv,"是否及格:")
                    .setTextColor(R.id.item_bottom_left_tv,mContext.getResources().getColor(R.color.black_main_color));
            // Only the value "1" gets the red color; any other value, including an empty one, gets
            // the green color.
            if (item.getIsPass().equals("1")){
                helper.setTextColor(R.id.item_bottom_right_tv,mContext.getResources().getColor(R.color.redd_text));
            }else{
                helper.setTextColor(R.id.item_bottom_right_tv,mContext.getResources().getColor(R.color.green_text));
            }
            // The displayed pass text comes from the server and is set separately from the color
            // choice above.
            helper.setText(R.id.item_bottom_right_tv,item.getIsPassText());
        }
    }
}
