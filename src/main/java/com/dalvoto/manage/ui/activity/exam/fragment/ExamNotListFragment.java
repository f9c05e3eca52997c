/*
 * Shows a paged, searchable list of online exam records for one exam, fetched from the server and
 * drawn as cards with the examinee's avatar, name, time, score and pass text. initView wires the
 * views and adapter and sends the first request. Request id 1 reloads page 1 and replaces the
 * list, while id 2 appends the next page when the adapter asks for more. Both build their query
 * through getUrl from the stored token, the exam in the host activity's intent, the list type, the
 * current page and the search name. mPage is shared by both paths, so refresh and load more each
 * lock the other out until onAfter runs.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExamNotListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private String typeName = "";
    /**
     * Filled from the "type" argument in initView and sent as the type query parameter; empty
     * until then.
     */
    private String ListType = "";
    private String starttime = "";
    private String endtime = "";
    /**
     * Only the search button changes this, so text typed but not yet searched has no effect on
     * refresh or paging.
     */
    private String keyName = "";                                       //搜索考生姓名

    private LinearLayout check_top_left_ll, check_top_right_ll, check_bottom_ll, common_double_top_ll;
    private TextView check_top_left_tv, check_top_right_tv, search_keyname_tv;
    private EditText keyName_et;                                       //搜索考生姓名

    private boolean isPrepared;// 标志位，标志已经初始化完成
    private boolean mHasLoadedOnce;// 标志位，判断只加载一次数据

    /**
     * Page number the next getUrl call requests: reset to 1 by onRefreshData, set to 2 after a
     * non-empty first page, then raised by one after each non-empty appended page.
     */
    protected int mPage = 1;
    private int totalPage;

    protected View emptyView;
    protected TextView tvEmpty;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected ImageView ivEmpty;
    private RecyclerView mRecyclerView;
    private RecyclerView.OnItemTouchListener Linesr;


    @Override
    public void lazyLoad() {
        // Only records that the first load happened; the data itself is requested from initView
        // and onResume, not here.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve;
    }

    public ExamNotListFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 from the server, keeping the current search name.
        onRefreshData();
    }

    /**
     * ListType is stored under "type" and read back by initView to become the list's type query
     * parameter.
     */
    public static ExamNotListFragment newInstance(String param1, String ListType) {
        ExamNotListFragment fragment = new ExamNotListFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        args.putString("type", ListType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        String agrs = bundle.getString("agrs1");
        ListType = bundle.getString("type");

        Intent intent = getActivity().getIntent();
        common_double_top_ll = viewHelper.getView(R.id.common_double_top_ll);
        // The top row holding the date pickers is hidden; the bottom row with the name field and
        // search button is shown instead.
        common_double_top_ll.setVisibility(View.GONE);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("请输入考生姓名...");
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull to refresh uses the same page-1 reload as resume and search.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        mAdapter = new PerforListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // The empty view shows whenever the adapter holds no items, such as after a page-1
        // response with no records.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a size of 1, the library asks for the next page once the list has scrolled to
        // within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Forwards taps to onItemClickListener, which does nothing here so subclasses can
                // add behaviour.
                onItemClickListener(adapter, view, position);
            }
        });
        // Sends request id 1 without turning on the refresh spinner or disabling load more, unlike
        // onRefreshData.
        getData();
    }

    public void getData() {
        // If checkUrl returns false nothing is requested and the list stays as it is.
        if (!netHelper.checkUrl(getUrl()))return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
            case R.id.common_double_top_left_ll:                              //选择日期
                UIUtils.showShiftSelect(getActivity(), check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:                              //选择日期
                UIUtils.showShiftSelect(getActivity(), check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Trimmed text becomes the search name; blank or spaces-only input clears it, so
                // searchText is sent empty. The refresh that follows restarts at page 1 with the
                // new name.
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
                // Request 1 is a page-1 load, so its results replace the whole list.
                if (response.getCode() == 200) {
                    List<?> beanList = parseList(response.getData());
                    if (beanList != null && beanList.size() > 0) {
                        // The next load-more call will ask for page 2; an empty result leaves
                        // mPage at 1.
                        mPage = 2;
                        mAdapter.setNewData(beanList);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 marks an expired token: every activity tracked by ActivityCollector
                    // is destroyed and the login screen opened. Any other non-200 code shows the
                    // message and closes the host activity.
                    if (response.getCode() == 103) {//token失效
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                        return;
                    }
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
            case 2:
                // Request 2 is load more, so its results are appended. Example: after page 1 loads
                // mPage is 2, this response holds page 2 and mPage becomes 3; an empty page ends
                // paging with the no-more footer.
                if (response.getCode() == 200) {
                    List<?> beanList = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (beanList != null && beanList.size() > 0) {
                        mAdapter.addData(beanList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//token失效
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                        return;
                    }
                    UIUtils.showToast(response.getDes());
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))return;
        // Load more is switched off while page 1 is in flight, so a page-2 request cannot run
        // against the reset mPage; onAfter id 1 turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        String examID = "";
        Intent intent = getActivity().getIntent();
        // Without an examinationBean extra, the examID parameter is sent empty.
        if (intent.hasExtra("examinationBean")) {
            examID = ((ExaminationBean) intent.getSerializableExtra("examinationBean")).getExamID();
        }
        // Example: token abc, exam 7, type 1, page 2 and no search give
        // ?token=abc&examID=7&type=1&page=2&searchText= after the base address.
        return HttpManager.getOnLineExamRecordList + "?token=" + token + "&examID=" + examID + "&type=" + ListType + "&page=" + mPage + "&searchText="+keyName;
    }

    protected List<?> parseList(String response) {
        // The data string is parsed as ExamEndListBean and its inner list is returned; onResponse
        // treats a null list and an empty one alike.
        ExamEndListBean perforCheckInfo = GsonTools.changeGsonToBean(response, ExamEndListBean.class);
        List<ExamEndBean> beanList = perforCheckInfo.getData();
        return beanList;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                // A failed page request completes the load-more footer so scrolling to the end can
                // try again; mPage is not advanced.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner if one is showing when no network is available.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends a page-1 request: hides the spinner and re-enables the load more that
                // onRefreshData disabled.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Ends a page-2 request: pull to refresh, disabled in onLoadMoreRequested, works
                // again.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())){
            // Marks the footer as failed, so the user can tap it to retry.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull to refresh stays off while the next page loads, so a refresh cannot reset mPage
        // mid-request.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String response) {
        // Reads total from the response parsed as PerforCheckInfoBean and halves it with integer
        // division, so a total of 9 gives 4.
        int totalPage = GsonTools.changeGsonToBean(response, PerforCheckInfoBean.class).getTotal() / 2;
        return totalPage;
    }

    protected String getParameter() {
        // Null means no extra body parameters; every value travels in the URL built by getUrl.
        return null;
    }

    /**
     * Binds each ExamEndBean to the shared item_comment_list card layout.
     */
    public class PerforListAdapter extends BaseQuickAdapter<ExamEndBean, AutoBaseViewHolder> {
        public PerforListAdapter() {
            super(R.layout.item_comment_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ExamEndBean item) {
            //  (设置item各布局的显示与隐藏)
            helper.setGone(R.id.item_top_bottom_ll,true);
            // In this adapter library setGone(id, true) shows a view and false removes it, so the
            // top and audit rows stay while the right icon, centre and bottom rows are removed.
            helper.setGone(R.id.item_audit_bottom_ll,true);
            helper.setGone(R.id.item_right_insert_iv,false);

            ImageView imageView = (ImageView)helper.getView(R.id.item_left_img_iv);
            // The avatar is drawn as a circle, with head_img_icon used both while loading and when
            // the path fails.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), imageView, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            helper.setGone(R.id.item_center_ll,false);
            helper.setGone(R.id.item_bottom_ll,false);
            // Each label is set beside its value; score and pass text are shown as the bean
            // returns them.
            helper.setText(R.id.item_top_title_tv, "考生姓名:")
                    .setText(R.id.item_top_title_tv_data, item.getExamerName())
                    .setText(R.id.item_top_title_tv_right, "考试时间:")
                    .setText(R.id.item_top_title_tv_right_data, item.getExamTime())
                    .setText(R.id.item_center_title_tv, "考试成绩:")
                    .setText(R.id.item_center_title_tv_data, item.getScore())
                    .setText(R.id.item_audit_tv_right, "答题用时:")
                    .setText(R.id.item_audit_title_tv_right_data, item.getExamTime())
                    .setText(R.id.item_bottom_left_tv, "是否及格:")
                    .setText(R.id.item_bottom_right_tv, item.getIsPassText());
        }
    }


}
