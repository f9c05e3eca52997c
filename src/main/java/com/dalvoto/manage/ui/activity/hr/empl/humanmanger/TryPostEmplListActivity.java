/*
 * Shows a paged, searchable list of trial-post employees, filtered by a type and a time range that
 * arrive in the launching Intent. initView binds the views, sets the title from the type, builds
 * the adapter with load-more, an empty view and swipe-to-refresh, and then loads the first page.
 * Every request goes through getList with result id 1 for a refresh or 2 for load-more, and
 * onResponse, onError and onAfter branch on that id. The shared field mPage is reset to 1 on each
 * refresh and grows by one after each non-empty page, so load-more always asks for the next page.
 * A tapped row opens a detail screen, and an OK result from it reloads the list.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.TryPostEmplListBean;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 试岗员工列表
 */
public class TryPostEmplListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;

    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;

    @BindView(R.id.main_key_et)
    EditText main_key_et;

    @BindView(R.id.main_search_tv)
    TextView main_search_tv;

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * 页数
     */
    protected int mPage = 1;

    protected View emptyView;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    protected BaseQuickAdapter mAdapter;
    /**
     * Holds the rows from the last successful refresh, which are also handed to the adapter.
     */
    private List<TryPostEmplListBean.DataBean> dataBeans;
    private int totalPage;

    private String deptId = "";
    /**
     * The filter values below are sent unchanged as query parameters on every request.
     */
    private String type = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * The search text, where an empty string means no name filter.
     */
    private String keyName = "";

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        left_bar_ll.setOnClickListener(this);

        // The type picks the title and is also sent as the "type" parameter. Values other than 1,
        // 2 and 3 leave the title as it is.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            title_tv.setText("试岗人员列表");
        } else if (type.equals("2")) {
            title_tv.setText("试岗通过人员列表");
        } else if (type.equals("3")) {
            title_tv.setText("试岗未通过人员列表");
        }

        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        main_key_et.setHint("姓名/电话/员工编号/部门名称...");
        main_search_tv.setOnClickListener(this);

        mAdapter = new EmployeeListAdapter(this);
        mAdapter.openLoadAnimation();
        // Tying load-more to the recycler makes the adapter call onLoadMoreRequested as the list
        // nears its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The empty view is inflated against the refresh layout without being attached, and the
        // adapter shows it whenever its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a size of 1, load-more fires as soon as the last row comes into view.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull-to-refresh gesture goes through the same reset-and-reload path as a search.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TryPostEmplListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is always loaded here.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ExperiencePostEmplDetailActivity.class);
        // The position indexes the adapter's data, which holds only DataBean rows, so the cast
        // matches what the adapter was given.
        TryPostEmplListBean.DataBean dataBean = (TryPostEmplListBean.DataBean) adapter.getData().get(position);
        // The detail screen always gets trial-post type "1", whichever list type this screen
        // shows.
        intent.putExtra("tryPostType", "1");
        intent.putExtra("id", dataBean.getId());
        // Request code 200 is the one onActivityResult checks before reloading.
        startActivityForResult(intent, 200);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.main_search_tv:
                // The input is trimmed, so text that is only spaces clears the filter. Either way
                // the list reloads from page 1.
                if (!main_key_et.getText().toString().trim().equals("")) {
                    keyName = main_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the detail screen reloads the list, so a cancel keeps the current
        // rows and scroll position.
        if ((200 == requestCode) && (Activity.RESULT_OK == resultCode)) {
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        switch (resultId) {
            case 1:// 刷新列表
                if (response.getCode() == 200) {
                    response.getData();
                    List list = parseList(response.getData());
                    dataBeans = list;
                    // A non-empty page replaces the list and moves mPage on to 2. An empty result
                    // swaps in an empty list, so the empty view shows instead of stale rows.
                    if (null != list && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<TryPostEmplListBean.DataBean>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is handled as an expired login: every activity is closed, the login
                    // screen opens and this one finishes.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:// 加载更多
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    if (null != list && list.size() > 0) {
                        // Appended rows plus loadMoreComplete let the adapter ask again. An empty
                        // page calls loadMoreEnd, which stops any further load-more requests.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);// 非200 错误处理
                    // Marking the load as failed lets the footer offer a retry, which asks for the
                    // same mPage because it was not advanced.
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
    protected void onError(Call call, Exception e, int resultId) {
        super.onError(call, e, resultId);
        // Only a load-more error needs the footer reset here; refresh state is handled in onAfter.
        if (resultId == 2)
            mAdapter.loadMoreFail();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network the request never runs, so the spinner started in onRefreshData is
        // stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int resultId) {
        super.onAfter(resultId);
        // Each branch re-enables what its request turned off: a refresh turns load-more back on,
        // and a load-more turns swipe-refresh back on. This keeps the two from overlapping.
        switch (resultId) {
            case 1:// 刷新列表
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:// 加载更多
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page resets before the request so the refresh asks for page 1. Load-more is disabled
        // so a scroll cannot fetch an old page while the refresh is in flight.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);// 禁用滚动加载
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    protected void getList(int resultId) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The saved token goes with every request and is empty if none is stored.
        map.put("token", SPUtils.getString("token", ""));
        map.put("searchText", keyName);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("type", type);
        map.put("page", String.valueOf(mPage));

        // The result id is passed through so the response callbacks can tell a refresh from a
        // load-more.
        netHelper.getRequest(resultId, HttpManager.getEmployeeTryPostRecordList, map, null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe-to-refresh is disabled during a load-more so a refresh cannot reset mPage
        // mid-request. onAfter turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_try_post_empl_list;
    }

    protected String getParameter() {
        return null;
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected List parseList(String s) {
        // Parses the response JSON into TryPostEmplListBean and returns its data list, the rows
        // used by both refresh and load-more.
        return GsonTools.changeGsonToBean(s, TryPostEmplListBean.class).getData();
    }

    /**
     * Fills each row of a shared list layout with one employee's name, phone, department, company,
     * trial dates, duration, creation time and avatar.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<TryPostEmplListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;


        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TryPostEmplListBean.DataBean item) {

            ImageView item_left_img_iv = (ImageView) helper.getView(R.id.item_left_img_iv);

            // Three leading spaces set the phone apart from the name, and the span sizes the whole
            // string at 14 dip.
            String message = "   " + item.getMobilePhone();
            SpannableString spanString = new SpannableString(message);
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(14, true);
            spanString.setSpan(span, 0, message.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder spBuilderNowData = new SpannableStringBuilder();
            spBuilderNowData.append(spanString);

            // setGone(id, true) makes that section visible and false hides it. Here item_center_ll
            // is the only section hidden.
            helper
                    .setText(R.id.item_top_title_tv, item.getEmployeeName())// 标题
                    .setText(R.id.item_top_title_tv_data, spBuilderNowData)// 电话
                    .setTextColor(R.id.item_top_title_tv_data, mContext.getResources().getColor(R.color.list_center_color))// 电话颜色
                    // 一排 两个  一排一个
                    .setGone(R.id.item_top_bottom_ll, true)
                    .setGone(R.id.item_top_one_bottom_ll, true)
                    .setGone(R.id.item_top_bottom_one_ll, true)
                    .setText(R.id.item_top_one_title_tv_right, "员工状态：") // 上一排左标题
                    .setTextColor(R.id.item_top_one_title_tv_right_data, TryPostEmplListActivity.this.getResources().getColor(R.color.list_cell_keyword_blue_color))// 上一排左标题  字体颜色
                    .setText(R.id.item_top_one_title_tv_right_data, "试岗员工")// 上一排左标题数据
                    .setText(R.id.item_top_title_tv_right, "部门：" + item.getDepartRootPath())// 上一排右标题
                    .setText(R.id.item_top_title_one_tv_right_data, item.getCompanyName())// 上一排右标题数据
                    // 第一排结束

                    .setGone(R.id.try_date_ll, true)
                    .setText(R.id.try_date_right, "试岗开始时间: ")// 左边
                    .setText(R.id.try_date_right_data, item.getTryStartDate())// 左边数据


                    // 第二排结束
                    .setGone(R.id.item_center_ll, false)
                    .setGone(R.id.item_audit_bottom_ll, true)
                    .setText(R.id.item_audit_tv_right, "试岗结束时间: ")// 左标题
                    .setText(R.id.item_audit_title_tv_right_data, item.getTryEndDate()) // 左标题数据
                    // 第三排结束
                    .setText(R.id.item_bottom_left_tv, "试岗时长: ")// 一排
                    .setText(R.id.item_bottom_right_tv, item.getDuration() + "月")// 一排 数据
                    // 第四结束
                    .setGone(R.id.one_ll, true)
                    .setText(R.id.item_one_bottom_left_tv, "")// 下一排
                    .setText(R.id.item_one_bottom_right_tv, item.getCreateTime())// 下一排数据
                    .setTextColor(R.id.item_one_bottom_left_tv, TryPostEmplListActivity.this.getResources().getColor(R.color.list_bottom))// 字体颜色
                    .setTextColor(R.id.item_one_bottom_right_tv, TryPostEmplListActivity.this.getResources().getColor(R.color.list_bottom))// 字体颜色
            // 第五结束
            ;
            // The avatar is loaded as a circle into the row's left image, with the default head
            // image passed for both fallback arguments.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), item_left_img_iv,
                    R.mipmap.head_img_icon, R.mipmap.head_img_icon);
        }
    }


}
