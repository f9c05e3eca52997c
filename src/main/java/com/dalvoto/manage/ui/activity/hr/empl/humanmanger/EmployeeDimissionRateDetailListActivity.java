/*
 * Shows a paged, searchable list of employees, filtered by the type, startTime and endTime extras
 * from the launching intent plus an optional keyword from the search box. initView binds the
 * views, sets the title from the type, wires the adapter and loads the first page. Every fetch
 * goes through getList, tagged 1 for a refresh and 2 for a next page, and onResponse, onError and
 * onAfter branch on that tag. A refresh replaces the adapter data and a page is appended to it,
 * and mPage advances only when a non-empty list arrives. Load-more is switched off during a
 * refresh, pull-to-refresh is switched off during a page load, and onAfter switches each back on.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.WorkPlanBean;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeDimissionRateDetailListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 离职率详情
 */
public class EmployeeDimissionRateDetailListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Null until ButterKnife.bind runs in initView, so none of these views may be touched before
     * that call.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;
    EditText main_key_et;
    TextView main_search_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request: onRefreshData sets it to 1, and it grows only after a non-empty list
     * arrives, so it holds 2 once the first page has loaded.
     */
    protected int mPage = 1;

    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    //使用默认的
    protected TextView tvEmpty;
    //使用默认的
    protected ImageView ivEmpty;
    private String deptId = "";

    /**
     * Request filters read by getList: type and the two times come from the intent, and keyName
     * comes from the search box.
     */
    private  String type="";
    private  String startTime="";
    private  String endTime="";
    private String keyName="";
    /**
     * 总页数
     */
    private int totalPage;

    /**
     * List from the latest successful refresh, handed to the adapter as its new data.
     */
    private List<EmployeeDimissionRateDetailListBean.DataBean> dataBeans;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_dimission_rate_detail_list;
    }
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        left_bar_ll.setOnClickListener(this);
         type = getIntent().getStringExtra("type");
        // The title depends on the type extra being "1", "2" or "3"; any other value leaves the
        // layout's own title.
        if(type.equals("1")){
            title_tv.setText("在职人员列表");
        }else if(type.equals("2")){
            title_tv.setText("试用期离职人员列表");
        }else if(type.equals("3")){
            title_tv.setText("转正离职人员列表");
        }
         startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        main_key_et.setHint("姓名/电话/员工编号/部门名称...");
        main_search_tv.setOnClickListener(this);
        mAdapter = new EmployeeListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout to get its layout params but not attached; the
        // adapter shows it when it has no data.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout,false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Lets the adapter ask for the next page while the last item is in view.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture restarts paging from page 1, the same as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Because isRefreshEveryTime returns false, the first page loads once here with mPage at
        // 1.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * 子类有特殊处理逻辑实现该方法即可
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped row's id and a report flag of "1" to the detail screen.
        Bundle bundle = new Bundle();
        bundle.putString("ID", ((EmployeeDimissionRateDetailListBean.DataBean) adapter.getData().get(position)).getId());
        bundle.putString("report", "1");
        startActivity(EmplDetial.class, bundle);

    }

    /**
     * 子类有特殊处理逻辑实现该方法即可
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * 每次进入是否刷新数据
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case  R.id.main_search_tv:
                // A blank box clears the keyword, so a tap then reloads the unfiltered list from
                // page 1; otherwise the trimmed text becomes the keyword.
                if(!main_key_et.getText().toString().trim().equals("")){
                    keyName=main_key_et.getText().toString().trim();
                }else{
                    keyName="";
                }
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 when a screen started with request code 200 comes back with
        // RESULT_OK.
        if (200 == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }
    @Override
    protected void onResponse(BaseResponse rsp, int resultId) {
        // resultId is the tag given to getList: 1 for a refresh and 2 for a next page.
        List list;
        switch (resultId) {
            case 1:
                if (rsp.getCode() == 200) {
                    list = parseList(rsp.getData());
                    this.dataBeans = list;
                    // A non-empty first page moves mPage from 1 to 2, so the next page load asks
                    // for page 2; an empty or missing list gives the adapter a new empty list,
                    // which shows the empty view.
                    if (list != null && list.size() > 0) {
                        this.mPage++;
                        this.mAdapter.setNewData(this.dataBeans);
                    } else {
                        this.mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(rsp);
                    // For code 103 every collected activity is closed, the login screen opens and
                    // this screen finishes.
                    if (rsp.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                        return;
                    }
                }
                return;
            case 2:
                if (rsp.getCode() == 200) {
                    list = parseList(rsp.getData());
                    // An empty or missing page tells the adapter there is nothing more to load,
                    // and mPage stays the same.
                    if (list == null || list.size() <= 0) {
                        this.mAdapter.loadMoreEnd();
                        return;
                    }
                    // The rows are appended, the footer is reset, and only then does mPage move to
                    // the following page.
                    this.mAdapter.addData(list);
                    this.mAdapter.loadMoreComplete();
                    this.mPage++;
                    return;
                }
                isNotTwohundred(rsp);
                // A failed page leaves mPage unchanged, so the next attempt requests the same
                // page.
                this.mAdapter.loadMoreFail();
                if (rsp.getCode() == 103) {
                    UIUtils.showToast("身份过期，请重新登录");
                    ActivityCollector.onDestroyAll();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int resultId) {
        super.onError(call, e, resultId);
        // Only a page load has adapter state to reset here; a refresh has none.
        if (2 == resultId) {
            this.mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when there is no network, since no response will stop it.
        if (this.mSwipeRefreshLayout.isRefreshing()) {
            this.mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int resultId) {
        super.onAfter(resultId);
        // Undoes the lock taken for the request kind: load-more after a refresh, pull-to-refresh
        // after a page load.
        switch (resultId) {
            case 1:
                this.mSwipeRefreshLayout.setRefreshing(false);
                this.mAdapter.setEnableLoadMore(true);
                return;
            case 2:
                this.mSwipeRefreshLayout.setEnabled(true);
                return;
            default:
                return;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshData() {
        // Sets the page back to 1 and blocks load-more until onAfter sees tag 1, so a page load
        // does not run into a refresh started here.
        mPage=1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    /**
     * 获取总页数
     *
     * @param data
     */
    protected int getTotalPage(String data) {
        WorkPlanBean bean = GsonTools.changeGsonToBean(data, WorkPlanBean.class);
        return (bean.getTotal() / 2);
    }

    /**
     * Sends the current keyword, time range, type and page with the stored token; all values are
     * strings, so the page number is joined to an empty string.
     */
    protected void getList(int resultId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("searchText", keyName);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("type", type);
        params.put("page", mPage + "");
        netHelper.getRequest(resultId, HttpManager.getEmployeeDimissionRateDetailList, params, null);
    }
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays disabled until onAfter receives tag 2, so a refresh cannot reset
        // mPage while a page is loading.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }
    /**
     * 解析数据
     *
     */
    protected List<?> parseList(String data) {
        // Returns the bean's data list, which may be null or empty; both onResponse branches check
        // for that.
        EmployeeDimissionRateDetailListBean bean = GsonTools.changeGsonToBean(data, EmployeeDimissionRateDetailListBean.class);
        return bean.getData();
    }


    /**
     * Binds each employee row into the shared comment-list item layout, reusing its slots for
     * name, phone, status, department, company and creation time.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<EmployeeDimissionRateDetailListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder baseViewHolder, EmployeeDimissionRateDetailListBean.DataBean mdata) {
            ImageView item_left_img_iv = (ImageView) baseViewHolder.getView(R.id.item_left_img_iv);
            baseViewHolder.setGone(R.id.item_audit_bottom_ll, true);
            baseViewHolder.setGone(R.id.item_bottom_ll_one, true);
            baseViewHolder.setGone(R.id.item_bottom_tv_right, false);
            // Three leading spaces separate the phone from the name, and the whole string is set
            // to 14 density-independent pixels.
            String mobileString = "   " + mdata.getMobilePhone();
            SpannableString picSS = new SpannableString(mobileString);
            picSS.setSpan(new AbsoluteSizeSpan(14, true), 0, mobileString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(picSS);
            baseViewHolder.setText(R.id.item_top_title_tv, mdata.getEmployeeName())
                    .setText(R.id.item_top_title_tv_data, builder)
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))
                    .setText(R.id.item_bottom_left_tv, "")
                    .setText(R.id.item_bottom_right_tv, mdata.getCreateTime())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_center_title_tv, "员工状态：")
                    .setText(R.id.item_center_title_tv_data, mdata.getEmployeeStateName())
                    .setTextColor(R.id.item_center_title_tv_data, getResources().getColor(R.color.text_feedback))

                    .setText(R.id.item_audit_tv_right, "部门：")
                    .setText(R.id.item_audit_title_tv_right_data, mdata.getDepartRootPath())
                    .setText(R.id.item_bottom_tv_lift, mdata.getCompanyName());
            // Loads the avatar as a circle, with head_img_icon given for both fallback images.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, mdata.getPicturePath(), item_left_img_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);


        }
    }
}
