/*
 * Shows a paged, searchable list of notices awaiting audit and opens a notice's detail when a row
 * is tapped. initView wires the header, the date pickers, the keyword search and a
 * BaseQuickAdapter with pull-to-refresh and load-more. onRefreshData and onLoadMoreRequested both
 * build a URL with getUrl and send it through netHelper with request id 1 or 2. Results come back
 * through onResponse, onError and onAfter, which branch on that id to replace or append rows and
 * to re-enable whichever gesture was switched off. mPage is shared state: it is reset to 1 on
 * refresh and advanced only after a page returns rows.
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
import com.dalvoto.manage.model.bean.OA.NoticeAuditListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.message.MessageNoticeDetial;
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

public class NoticeAuditListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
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


    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number sent next. A successful, non-empty refresh moves it from 1 to 2, so the first
     * load-more asks for page 2.
     */
    protected int mPage = 1;//指定页

    private int totalPage;
    /**
     * Rows from the last refresh, handed to the adapter as its data.
     */
    private List<NoticeAuditListBean.DataBean> noticeAuditListBean;
    /**
     * Read once when the activity object is created, then reused in every URL.
     */
    private String token = SPUtils.getString( "token", "");
    private String starttime = "";
    private String endtime  = "";
    /**
     * Set only by the search button. It stays in effect for later refreshes and load-mores until
     * the search is run again.
     */
    private String keyName=""; //关键字查找


    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_audit_list;
    }

    @Override
    protected void initView() {
        // Binding must come first, since every line below uses the bound fields.
        ButterKnife.bind(this);
        title_tv.setText("公告审核");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_right_tv.setHint("结束日期");
        common_double_bottom_key_et.setHint("公告标题");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);//自动加载更多

        //无数据布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView,R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView,R.id.ivEmpty);
        // The adapter shows emptyView whenever its data list is empty, including after a refresh
        // that returns no rows.
        mAdapter.setEmptyView(emptyView);

        //加载更多
        mAdapter.setLoadMoreView(new CustomLoadMoreView());//自定义加载更多样式
        mAdapter.setAutoLoadMoreSize(1);

        //刷新布局
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);//刷新控件
        // Pull-to-refresh always restarts from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(()->{
                onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            //item点击事件
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
               onItemClickListener(adapter,view, position);
            }
        });
        // By default the first load happens here, once per creation. A subclass that returns true
        // from isRefreshEveryTime moves it to onResume instead, so the list is not loaded twice.
        if (!isRefreshEveryTime())  onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail for the tapped row's notice ID with request code 200. onActivityResult
        // matches that code and reloads the list when the detail returns RESULT_OK.
        Intent intent = new Intent(this, MessageNoticeDetial.class);
        intent.putExtra("id",((NoticeAuditListBean.DataBean) adapter.getData().get(position)).getNoticeID());
        intent.putExtra("page", "1");
        startActivityForResult(intent, 200);
    }

    protected void setRecyclerViewManager(){
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // Each date field opens a picker that writes into its text view. getUrl reads
                // those views, so a new range applies only at the next refresh or load-more.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, common_double_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // The keyword is trimmed, and blank input clears the previous keyword. Either way
                // the list then reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ( 200==requestCode && RESULT_OK==resultCode){
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id is the request id given in onRefreshData (1) or onLoadMoreRequested (2), so one
        // handler serves both requests.
        switch (id) {
            case 1:
                //刷新
                if (response.getCode()== 200) {
                    String data = response.getData();
                    List<NoticeAuditListBean.DataBean> testData = (List<NoticeAuditListBean.DataBean>) parseList(data);
                    noticeAuditListBean = testData;
                    if (null != testData && testData.size() > 0) {
                        // Only a non-empty page advances mPage. An empty result leaves it at 1 and
                        // replaces the rows with an empty list, so the empty view shows.
                        mPage++;
                        mAdapter.setNewData(noticeAuditListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Code 103 closes all tracked activities and sends the user to login. Other
                    // non-200 codes are left to isNotTwohundred.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }

                }
                break;
            case 2:
                //加载更多
                if (response.getCode()== 200) {
                    String data = response.getData();
                    List<NoticeAuditListBean.DataBean> testData = (List<NoticeAuditListBean.DataBean>) parseList(data);
                    // Rows are appended and the footer is reset. An empty page marks the end of
                    // the list, and mPage is not advanced.
                    if (null != testData && testData.size() > 0) {
                        mAdapter.addData(testData);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed load-more leaves mPage unchanged, so the next attempt asks for the
                    // same page.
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
        // Only a load-more has a footer state to reset here. The refresh spinner is cleared in
        // onAfter.
        if ( 2 == id) {
            mAdapter.loadMoreFail();
        }
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears the spinner so that a refresh that cannot reach the network does not keep
        // spinning.
        if (mSwipeRefreshLayout.isRefreshing())
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes what each request switched off. A refresh disables load-more and a load-more
        // disables pull-to-refresh, so the two never overlap.
        switch (id){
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
        mPage = 1;
        // If netHelper rejects the URL, nothing is sent and the spinner and load-more state stay
        // as they were.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * No body parameters are sent, because all filters travel in the query string. Subclasses may
     * override this.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // The date views are read on every call, so the URL carries the range shown at that
        // moment. For example, page 3 with no filters gives
        // ?token=<token>&searchText=&startTime=&endTime=&page=3.
        starttime =common_double_top_left_tv.getText().toString();
        endtime =common_double_top_right_tv.getText().toString();
        String url = HttpManager.getNoticeAuditList + "?token=" + token+"&searchText="+keyName+"&startTime="+starttime+"&endTime="+endtime+"&page=" + mPage  ;
        return url;
    }


    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks the footer as failed, so the list does not wait on a request that
        // was never sent.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays disabled until onAfter(2), so a refresh cannot reset mPage while a
        // page is still loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Renders each notice into item_comment_list_luo, making the second and third rows of the item
     * visible and filling their labels and values.
     */
    public class TargetListAdapter extends BaseQuickAdapter<NoticeAuditListBean.DataBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, NoticeAuditListBean.DataBean item) {
            // The title is drawn black and the publish status green. The audit status is red when
            // getIsAudit is "0" and blue for any other value.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black))
                    .setText(R.id.item_top_title_tv_data, item.getNoticeTitle())

                    .setGone(R.id.item_two_ll, true)
                    .setText(R.id.publish_tv, "发布人:"+item.getEmployeeName())

                    .setGone(R.id.item_three_ll, true)
                    .setText(R.id.item_three_left_tv, "公告状态:")
                    .setText(R.id.item_three_left_tv_data, item.getNewsStateText())
                    .setText(R.id.item_three_right_tv, "发布状态:")
                    .setText(R.id.item_three_right_tv_data, item.getNoticeStateText())
                    .setTextColor(R.id.item_three_right_tv_data, getResources().getColor(R.color.list_cell_keyword_green_color))


                    .setText(R.id.item_center_title_tv, "审核状态:")
                    .setText(R.id.item_center_title_tv_data, item.getIsAuditText())
                    .setTextColor(R.id.item_center_title_tv_data, item.getIsAudit().equals("0") ? getResources().getColor(R.color.list_cell_keyword_red_color) : getResources().getColor(R.color.list_cell_keyword_blue_color))

                    .setText(R.id.item_bottom_left_tv, "发布时间:")
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime())
            ;
        }
    }





    protected List<?> parseList(String data ) {
        // Parses the whole response body as a NoticeAuditListBean and returns its data list, which
        // onResponse casts back to DataBean rows.
        List<NoticeAuditListBean.DataBean> workLogBean = GsonTools.changeGsonToBean(data, NoticeAuditListBean.class).getData();
        return workLogBean;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) onRefreshData();
    }


    //可给子类重写 默认只创建一次时,调用刷新
    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
