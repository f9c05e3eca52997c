/*
 * Shows a searchable, paged list of training courses fetched from the server and lets the user
 * pick courses to return to the caller. initView wires the title bar, search box, swipe refresh
 * and load-more adapter. onRefreshData then requests page 1 under INIT_ID, while
 * onLoadMoreRequested requests further pages under LODER_ID, and onResponse and onAfter route each
 * reply by that id. Taps toggle selection in dataBeans, and the confirm button hands the selected
 * items and any incoming position back through setResult. mPage, keyName and the on/off state of
 * refresh and load more are shared between these paths.
 */
package com.dalvoto.manage.ui.activity.hr.train.list;

import android.content.Intent;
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
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.train.adapter.SelectKCListAdapter;
import com.dalvoto.manage.ui.activity.hr.train.bean.TrainKcBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.TrainKcListBean;
import com.dalvoto.manage.ui.activity.hr.train.details.TrainKCDetail;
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

public class SelectKCListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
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
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request: reset to 1 by a refresh, set to 2 once a non-empty first page arrives,
     * then raised by one after each non-empty extra page.
     */
    private int mPage = 1;

    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    /**
     * Read once when the activity object is created and sent with every list request.
     */
    private String token = SPUtils.getString("token", "");

    private String keyName = "";
    private String departID;
    private String yearMonth;
    private String text = "";
    private String value = "";

    /**
     * Holds the first page as parsed; selection toggling and the confirm button both scan this
     * list.
     */
    private List<TrainKcBean> dataBeans = new ArrayList<>();
    private ArrayList<TrainKcBean> selectDataBeans = new ArrayList<>();
    private TrainKcBean dataBean;

    /**
     * Caller-supplied row index, echoed back in the result; stays -1 when the launching intent has
     * no position extra.
     */
    private int position = -1;


    /**
     * Request ids passed to getList and handed back to onResponse, onError and onAfter, telling a
     * load-more reply from a first-page reply.
     */
    private static final int LODER_ID = 0X02;
    private static final int INIT_ID = 0X01;

    @Override
    protected void initView() {
        // Fills the @BindView fields, so it must run before any view field below is touched.
        ButterKnife.bind(this);
        title_tv.setText("选择培训课程");
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");
        left_bar_ll.setOnClickListener(this);

        common_double_bottom_key_et.setHint("输入课程名称...");
        common_double_bottom_search_tv.setOnClickListener(this);

        if (getIntent().hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
        }

        mAdapter = new SelectKCListAdapter();
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        // 默认开启加载动画
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        //空布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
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
                // Only the detail button inside a row opens the course detail screen; the tapped
                // bean travels as the detailBean extra.
                if (view.getId() == R.id.detail_tv) {
                    TrainKcBean bean = (TrainKcBean) adapter.getData().get(position);
                    Intent intent = new Intent(SelectKCListActivity.this, TrainKCDetail.class);
                    intent.putExtra("detailBean", bean);
                    startActivity(intent);
                }
            }
        });

        //刷新数据
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Clears every other selected item in dataBeans whose value differs from the tapped one, then
     * toggles the tapped item. For example, with A selected, tapping B leaves only B selected;
     * tapping B again leaves nothing selected.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        dataBean = (TrainKcBean) adapter.getData().get(position);
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect() && !dataBeans.get(i).getValue().equals(dataBean.getValue())) {
                dataBeans.get(i).setSelect(false);
            }
        }
        if (dataBean.isSelect())
            dataBean.setSelect(false);
        else
            dataBean.setSelect(true);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_budget_depart_month_record_list;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only box clears the filter; either way the search restarts
                // from page 1 through onRefreshData.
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
     * Gathers each selected item of dataBeans; with at least one it returns them as the selectData
     * extra with RESULT_OK and closes, with none it shows a toast and the screen stays open.
     */
    private void selectedTarget() {
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i) != null && dataBeans.get(i).isSelect()) {
                selectDataBeans.add(dataBeans.get(i));
            }
        }
        if (selectDataBeans.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("selectData", selectDataBeans);
            // position is echoed only when the caller supplied one, so callers that sent none get
            // no position back.
            if (getIntent().hasExtra("position")) {
                intent.putExtra("position", position);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            UIUtils.showToast("请选择培训课程");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case INIT_ID:
                // A non-empty first page replaces the adapter data and sets mPage to 2, ready for
                // the next load-more; a null or empty page leaves an empty list, which brings up
                // the empty view.
                if (response.getCode() == 200) {
                    response.getData();

                    List<?> list = parseList(response.getData());
                    dataBeans = (List<TrainKcBean>) list;
                    if (list != null && list.size() > 0) {
                        mPage = 2;
                        mAdapter.setNewData(list);
                    } else {
                        dataBeans = new ArrayList<>();
                        mAdapter.setNewData(dataBeans);
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 shows the toast, closes every activity through ActivityCollector
                    // and opens LoginActivity.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case LODER_ID:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // An empty extra page tells the adapter there is nothing more to load;
                    // otherwise the rows are appended and mPage moves on, for example from 2 to 3.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Failure is reported to the adapter before the 103 check, so the footer
                    // leaves its loading state in both cases.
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
        // Only a load-more request needs its footer reset here; a failed first page is left to the
        // base class handling.
        if (id == LODER_ID) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a refresh spinner left turning when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Undoes whichever lock the request set: a first-page request ends the spinner and turns
        // load more back on, a load-more request turns pull-to-refresh back on.
        switch (id) {
            case INIT_ID:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;

            case LODER_ID:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Load more stays off until onAfter(INIT_ID), so a page-2 request cannot overlap a page-1
        // refresh.
        mPage = 1;
        //刷新时禁止加载更多
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(INIT_ID);
    }

    /**
     * Turns the JSON body into TrainKcListBean with GsonTools and returns its data list.
     */
    protected List<?> parseList(String response) {
        TrainKcListBean trainKcListBean = GsonTools.changeGsonToBean(response, TrainKcListBean.class);

        return trainKcListBean.getData();
    }

    @Override
    public void onLoadMoreRequested() {
        //加载更多时禁止下拉刷新
        mSwipeRefreshLayout.setEnabled(false);
        // The request uses the current mPage, which the previous successful reply already
        // advanced.
        getList(LODER_ID);
    }

    private void getList(int flag) {
        // Sends token, search text and page to searchTrainCourseList; flag decides how the reply
        // is routed.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("searchText", keyName);
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(flag, HttpManager.searchTrainCourseList, map, null);
    }

    protected boolean isRefreshEveryTime() {
        return false;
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
