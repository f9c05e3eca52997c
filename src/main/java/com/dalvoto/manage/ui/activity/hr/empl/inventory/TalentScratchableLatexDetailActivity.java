/*
 * Shows a paged, searchable list of employees of one potential type, fetched from a server, with
 * pull-to-refresh and load-more. initView binds the views, reads the intent extras, sets up the
 * adapter and starts the first refresh. onRefreshData sends request id 1 and onLoadMoreRequested
 * sends request id 2, both with a URL built from the shared token, keyword, type and mPage fields.
 * The base class then reports back through onResponse, onError and onAfter with that id. A row tap
 * or the batch-setting button opens another screen with request code 200, and an OK result from
 * either reloads the list.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentScratchableLatexDetailBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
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

/**
 * 基础 列表
 */
public class TalentScratchableLatexDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number sent with the next request: it starts at 1, is reset by every refresh and is
     * advanced only after a non-empty page arrives.
     */
    protected int mPage = 1;
    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;
    LinearLayout common_double_top_ll;//上边输入时间
    EditText common_double_bottom_key_et;//第二行的输入框
    TextView common_double_bottom_search_tv;//搜索
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private int totalPage;
    /**
     * Read once, when the activity is constructed, and then reused in every request URL.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Search text placed in the URL; an empty string means no filter, and it changes only when the
     * search button is pressed.
     */
    private String keyName = "";
    /**
     * Holds only the latest first page; pages from load-more go straight into the adapter and are
     * not stored here.
     */
    private List<TalentScratchableLatexDetailBean.DataBean> talentScratchableLatexDetailBean;
    private String potentialType = "";
    private String potential = "";
    /**
     * Shown in the title bar and also in every row's potential-type column.
     */
    private String title = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_talent_scratchable_latex_detail;
    }

    @Override
    protected void initView() {
        // This must run first, because every bound view field used below stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        // getStringExtra returns null for a missing extra, which would replace the empty-string
        // defaults these fields start with.
        potentialType = getIntent().getStringExtra("potentialType");
        title = getIntent().getStringExtra("title");
        potential = getIntent().getStringExtra("potential");
        title_tv.setText(title);
        left_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("批量策略设置");
        right_bar_ll.setOnClickListener(this);
        common_double_top_ll.setVisibility(View.GONE);
        common_double_bottom_key_et.setHint("请输入员工编号/姓名/员工部门...");
        common_double_bottom_search_tv.setOnClickListener(this);
        mAdapter = new TalentScratchableLatexDetailAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is requested once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Row taps are forwarded to the overridable onItemClickListener rather than handled
        // inline.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TalentScratchableLatexDetailActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false in this class, so the first load happens here; a
        // subclass returning true would load in onResume instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, EmployeeDetialActivity.class);
        // The cast matches the DataBean list that parseList gives the adapter; the row's ids go to
        // the detail screen along with the page marker "0".
        TalentScratchableLatexDetailBean.DataBean bean = (TalentScratchableLatexDetailBean.DataBean) adapter.getData().get(position);
        intent.putExtra("page", "0");
        intent.putExtra("id", bean.getId());
        intent.putExtra("excellentPersonsID", bean.getExcellentPersonsID());
        intent.putExtra("potentialID", bean.getPotentialID());
        // Request code 200 is the value onActivityResult checks before reloading.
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
            case R.id.right_bar_ll:
                // The batch screen receives only the potential type and is started with the same
                // code 200, so returning OK from it also reloads the list.
                Intent intent = new Intent(this, BatchCareActivity.class);
                intent.putExtra("potentialType", potentialType);
                startActivityForResult(intent, 200);
                break;
            case R.id.common_double_bottom_search_tv:
                // Blank or whitespace-only input clears the filter; any other input is trimmed, so
                // "  Li " is stored as "Li".
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // A new search starts again from page 1 through a full refresh.
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for code 200 reloads; a cancelled return leaves the list as it is.
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (200 == response.getCode()) {
                    response.getData();
                    List<?> list = parseList(response.getData());
                    talentScratchableLatexDetailBean = (List<TalentScratchableLatexDetailBean.DataBean>) list;
                    // A non-empty first page moves mPage from 1 to 2, so the next load-more asks
                    // for page 2; an empty result sets an empty list so the empty view shows.
                    if (null != list && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(talentScratchableLatexDetailBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes all activities, opens the login screen and ends this one.
                    if (103 == response.getCode()) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (200 == response.getCode()) {
                    List<?> list = parseList(response.getData());
                    // A non-empty later page is appended and advances mPage; an empty page ends
                    // load-more until the next refresh turns it back on.
                    if (null != list && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Any non-200 code marks this load-more attempt as failed, whether or not the
                    // code also forces a new login.
                    mAdapter.loadMoreFail();
                    if (103 == response.getCode()) {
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
    protected void onError(Call call, Exception exception, int id) {
        super.onError(call, exception, id);
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Turns off the spinner that onRefreshData may have left running.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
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
        // mPage is reset before the URL is built, so a refresh always asks for page 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter handles request id 1.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Every query value is read from fields at call time; for example, page 2 with no search
        // text gives "...&searchText=&potentialType=<type>&page=2".
        String url = HttpManager.getTalentScratchableLatexDetail + "?token=" + token + "&searchText=" + keyName + "&potentialType=" + potentialType + "&page=" + mPage;
        return url;
    }

    /**
     * All inputs travel in the URL, so no separate parameter string is sent.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter handles request id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Parses the whole response wrapper and returns only its data list.
        List<TalentScratchableLatexDetailBean.DataBean> list = GsonTools.changeGsonToBean(data, TalentScratchableLatexDetailBean.class).getData();
        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on resume only when a token is stored and isRefreshEveryTime is true, which this
        // class's version never returns.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Returning false means initView does the single initial load.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inner (non-static) class, so convert can read the activity's title field.
     */
    public class TalentScratchableLatexDetailAdapter extends BaseQuickAdapter<TalentScratchableLatexDetailBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;

        public TalentScratchableLatexDetailAdapter(Context context) {
            super(R.layout.item_talent_scratchable_latex_detail);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TalentScratchableLatexDetailBean.DataBean item) {
            helper.setText(R.id.employeeName_tv, item.getEmployeeName())
                    .setText(R.id.employeeNO_tv, item.getEmployeeNO())
                    .setText(R.id.departName_tv, item.getDepartName())
                    .setText(R.id.mobilePhone_tv, item.getMobilePhone())
                    .setText(R.id.evaluateContent_tv, item.getEvaluateContent())
                    .setText(R.id.evaluateEmplName_tv, item.getEvaluateEmplName())
                    .setText(R.id.potentialType_tv, TalentScratchableLatexDetailActivity.this.title)
                    .setText(R.id.evaluateTime_tv, item.getEvaluateTime());
        }
    }
}
