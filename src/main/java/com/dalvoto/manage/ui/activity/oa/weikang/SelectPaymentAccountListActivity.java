/*
 * Shows a searchable, paged list of payment accounts of one account type, lets the user mark one
 * account and posts the chosen account back over EventBus. initView wires the views and starts a
 * refresh. onRefreshData and onLoadMoreRequested both go through getList, with request id 1 for a
 * fresh first page and id 2 for the next page, and onResponse, onError and onAfter branch on that
 * id. mPage is shared between them: it is reset to 1 before a refresh and advanced only after a
 * non-empty page arrives. keyName and accountType go with every request, so a search restarts the
 * list from page 1.
 */
package com.dalvoto.manage.ui.activity.oa.weikang;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.weikang.SelectPaymentAccountListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.PositionDetailActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PositionListBean;
import com.dalvoto.manage.ui.activity.oa.weikang.adapter.SelectPaymentAccountListAdapter;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择付款账户列表
 */
public class SelectPaymentAccountListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * The token is read once, when the activity is created, and sent unchanged with every list
     * request.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Page number for the next request. After a refresh that returns rows it is 2, so the first
     * load-more asks for page 2.
     */
    private int mPage = 1;

    private String keyName = "";
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    protected BaseQuickAdapter mAdapter;
    private String text = "";
    private String value = "";
    /**
     * Comes from the launching intent and is copied unchanged onto the chosen account before it is
     * posted.
     */
    private String position = "";
    protected String getParameter() {
        return null;
    }

    /**
     * Returning false makes initView load the first page straight away.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.common_double_bottom_key_et)
    EditText common_double_bottom_key_et;
    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;


    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private String accountType;

    /**
     * The most recently clicked account; selectedTarget posts it only while its select flag is
     * still set.
     */
    private SelectPaymentAccountListBean.DataDTO dataBean;

    /**
     * Holds the list from the last refresh response; the deselect loop in onItemClickListener
     * walks this list.
     */
    private List<SelectPaymentAccountListBean.DataDTO> dataBeans = new ArrayList<>();

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        title_tv.setText("选择付款账户");

        // accountType filters every list request, and position is carried through to the posted
        // result.
        accountType = getIntent().getExtras().getString("accountType");
        position = getIntent().getExtras().getString("position");

        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");
        left_bar_ll.setOnClickListener(this);

        common_double_bottom_key_et.setHint("输入户主名称...");
        common_double_bottom_search_tv.setOnClickListener(this);


        mAdapter = new SelectPaymentAccountListAdapter();


        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pulling to refresh takes the same path as a search: page reset to 1 and request id 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                onItemClickListener(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.detail_tv) {       //职位详情
                    PositionListBean.DataBean dataBean = (PositionListBean.DataBean) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("positionID", dataBean.getId());
                    startActivity(PositionDetailActivity.class, bundle);
                }
            }
        });

        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_payment_account_list;
    }


    /**
     * Makes selection a single choice that can be toggled off. Other selected entries in dataBeans
     * whose value differs from the clicked one are cleared, then the clicked entry's flag is
     * flipped. Example, with A and B both in dataBeans: A selected, tap B, A is cleared and B
     * selected; tap B again and nothing is selected.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        dataBean = ((SelectPaymentAccountListBean.DataDTO) adapter.getData().get(position));

        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect()) {
                // Comparing by value leaves the clicked entry alone here, so its flag is flipped
                // only once, below.
                if (!dataBeans.get(i).getValue().equals(dataBean.getValue())) {
                    dataBeans.get(i).setSelect(false);
                }
            }
        }

        if (dataBean.isSelect()) {
            dataBean.setSelect(false);
        } else {
            dataBean.setSelect(true);
        }

        // The whole list is redrawn because up to two rows change state.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:// 返回
                finish();
                break;

            case R.id.right_bar_ll:
                selectedTarget();
                break;

            case R.id.common_double_bottom_search_tv:
                // Empty or whitespace-only input clears the search; otherwise the trimmed text
                // becomes keyName. Either way the list restarts from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }
                else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    private void selectedTarget() {
        // Confirming needs a selected account; an account that was clicked and then toggled off
        // counts as none.
        if (dataBean == null || !dataBean.isSelect()) {
            UIUtils.showToast("请选择付款账户");
        } else {
            dataBean.setPosition(position);
            // The posted object is the list entry itself, carrying the position set just above.
            EventBus.getDefault().post(dataBean);
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int requestId) {
        switch (requestId) {
            case 1:
                // On a refresh with code 200, a non-empty list replaces the adapter data and moves
                // mPage from 1 to 2. An empty list sets empty data, so the empty view shows.
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> data = parseList(response.getData());
                    dataBeans = (List<SelectPaymentAccountListBean.DataDTO>) data;
                    if (data != null && data.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(data);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 ends the session: every activity tracked by ActivityCollector is
                    // closed and the login screen is started.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                // On a load-more with code 200, a non-empty page is appended and paging continues.
                // An empty page ends load-more, so no further page is requested.
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    if (data != null && data.size() > 0) {
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed page leaves mPage unchanged, so a retry asks for the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(SelectPaymentAccountListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int requestID) {
        super.onError(call, e, requestID);
        // Only load-more errors change adapter state here; refresh errors are left to the base
        // class and to onAfter.
        if (requestID == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner when no network is available.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int requestId) {
        super.onAfter(requestId);
        // For id 1, this stops the spinner and re-enables load-more, which onRefreshData turned
        // off. For id 2, it re-enables pull-to-refresh, which onLoadMoreRequested turned off, so
        // the user cannot start both at once.
        switch (requestId) {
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
        // Load-more stays off while the first page is fetched, so a page-2 request cannot run
        // alongside the refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    protected List<?> parseList(String result) {

        // Reads the response JSON as SelectPaymentAccountListBean and returns its data list.
        return GsonTools.changeGsonToBean(result, SelectPaymentAccountListBean.class).getData();
    }


    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off until onAfter handles request id 2.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * Sends the token, search text, account type and current page as query parameters; the id
     * passed in decides how onResponse and onAfter treat the reply.
     */
    private void getList(int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("searchText", keyName);
        map.put("accountType", accountType);
        map.put("page", String.valueOf(mPage));
        netHelper.<String>getRequest(id, HttpManager.getPaymentAccountList, map, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
