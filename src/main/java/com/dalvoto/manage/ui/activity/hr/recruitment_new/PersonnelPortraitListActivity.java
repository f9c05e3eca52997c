/*
 * Shows a paged, searchable list of personnel portraits and opens the add and detail screens.
 * Loading uses two request ids: 1 reloads from page 1 and replaces the adapter data, and 2 appends
 * the next page; onResponse and onAfter switch on the same ids. mPage is the next page to request
 * and advances only when a page returns items. Pull-to-refresh and load-more are kept from
 * overlapping by turning one off while the other runs. Any child screen that returns RESULT_OK for
 * request code 200 triggers a full reload.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.adapter.PortraitListAdapter;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PortraitListBean;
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

public class PersonnelPortraitListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;
    LinearLayout right_bar_ll;
    TextView bar_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Next page number to request; onRefreshData resets it to 1, and it is incremented after each
     * page that returns items.
     */
    private int mPage = 1;
    private String token = SPUtils.getString("token", "");
    private String emplId = SPUtils.getString("emplId", "");
    private BaseQuickAdapter mAdapter;
    private View emptyView;//空布局
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private List<PortraitListBean.DataBean> dataBeans;
    private int totalPage;
    /**
     * Search text sent with every list request; the empty string means no filter.
     */
    private String keyName = "";

    /**
     * activity的布局
     */
    protected int getLayoutId() {
        return R.layout.activity_personnel_portrait_list;
    }

    /**
     * 获取参数.
     *
     * @return 参数
     */
    protected String getParameter() {
        return null;
    }

    /**
     * 初始化页面的空间和基本数据操作
     */
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("人才画像管理");
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText(R.string.add_text);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("输入岗位名称...");
        common_double_bottom_search_tv.setOnClickListener(this);
        // The adapter is tied to mRecyclerView for load-more before the RecyclerView receives it
        // below; onLoadMoreRequested is the callback it invokes.
        mAdapter = new PortraitListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout without attaching it, then handed to the adapter,
        // which shows it while the data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture runs the same path as a search or a returned result: it resets to page 1
        // and sends request id 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // With the default false, the first load happens here, once; if isRefreshEveryTime were
        // overridden to return true, onResume would load instead, on every resume.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list, whose items are the beans parsed in
        // onResponse.
        PortraitListBean.DataBean dataBean = (PortraitListBean.DataBean) adapter.getData().get(position);
        Intent intent = new Intent(PersonnelPortraitListActivity.this, PersonnelPortraitDetailActivity.class);
        // Request code 200 is shared with the add screen, so a RESULT_OK from either one refreshes
        // the list; the detail screen returns RESULT_OK after a successful edit or delete.
        intent.putExtra("pageType", "0");
        intent.putExtra("personnelPortraitID", dataBean.getPersonnelPortraitID());
        startActivityForResult(intent, 200);
    }

    private void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                startActivityForResult(new Intent(this, PersonnelPortraitAddActivity.class), 200);
                break;
            case R.id.common_double_bottom_search_tv:
                // Trimmed text becomes the filter; for example, "  driver " sends "driver", and
                // blank input clears the filter. Either way the search starts again from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }

    }

    /**
     * onActivityResult的回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unsuccessful child screens leave the list as it is.
        if (200 == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                //下拉刷新 刷新数据
                if (response.getCode() == 200) {  //请求成功
                    String responseData = response.getData();
                    // parseList parses the data string into PortraitListBean and returns its data
                    // list, which is cast here without a check to the bean list.
                    List<PortraitListBean.DataBean> datas = (List<PortraitListBean.DataBean>) parseList(response.getData());
                    dataBeans = datas;
                    // After a reload with items, mPage goes from 1 to 2, so the first load-more
                    // asks for page 2. An empty result sets an empty list so the empty view shows,
                    // and mPage stays 1.
                    if (datas != null && datas.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dataBeans);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else { //程序错误
                    // Non-200 codes go to isNotTwohundred first; code 103 also closes all screens
                    // and sends the user to login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) { //身份过期，跳转登陆页
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                //加载更多
                if (response.getCode() == 200) {  //请求成功
                    String responseData = response.getData();
                    List<PortraitListBean.DataBean> datas = (List<PortraitListBean.DataBean>) parseList(response.getData());
                    // Example: after pages 1 and 2 load, mPage is 3. If page 3 comes back empty,
                    // loadMoreEnd marks the end and mPage stays 3. After a page with items,
                    // loadMoreComplete lets the adapter request again.
                    if (datas != null && datas.size() > 0) {
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else { //程序错误
                    isNotTwohundred(response);
                    // loadMoreFail puts the footer into its failed state; mPage is unchanged, so a
                    // retry asks for the same page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) { //身份过期，跳转登陆页
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(PersonnelPortraitListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;

        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more needs its footer reset on a network error; nothing extra is done here for
        // request 1.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a running pull-to-refresh spinner when the base class reports there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            // Finishing a reload stops the spinner and turns load-more back on, undoing what
            // onRefreshData switched off.
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            // Finishing a load-more re-enables pull-to-refresh, undoing what onLoadMoreRequested
            // switched off.
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset and load-more is turned off before the request, so a load-more cannot
        // fire for the old page while the reload is in flight.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }


    //请求列表数据
    private void getList(int id) {
        //请求参数
        HashMap<String, String> param = new HashMap<>();
        // The token is read fresh from SPUtils for each request.
        param.put("token", SPUtils.getString("token", ""));
        param.put("searchText", keyName);
        // The page is sent as a decimal string, for example "2" for the second page.
        param.put("page", String.valueOf(mPage));
        netHelper.getRequest(id, HttpManager.getPersonnelPortraitList, param, null);

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays disabled until onAfter(2), so a reload cannot reset mPage while a
        // page is being appended.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    /**
     * 解析列表数据
     *
     * @param src 数据
     * @return 列表
     */
    protected List<?> parseList(String src) {
        // Expects data to hold JSON that maps to PortraitListBean, whose own data field is the
        // item list.
        return GsonTools.changeGsonToBean(src, PortraitListBean.class).getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is false by default, so the initial load in initView is not repeated on every
        // resume.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * onDestroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

}
