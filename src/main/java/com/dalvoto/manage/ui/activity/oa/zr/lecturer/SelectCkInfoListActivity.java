/*
 * Shows a searchable, paged list of training applications and lets the user pick one, returning it
 * to the calling screen. initView wires the views and adapter and loads page one; onRefreshData
 * and onLoadMoreRequested both go through getList, tagging the request as id 1 (fresh list) or id
 * 2 (next page), and onResponse, onError and onAfter use that id to update the adapter, the page
 * counter and the refresh controls. Item taps toggle a single selection on the SingleTrainListBean
 * objects held in dataBeans, and the confirm button collects the selected ones into
 * selectDataBeans and sends them back through setResult.
 */
package com.dalvoto.manage.ui.activity.oa.zr.lecturer;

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
import com.dalvoto.manage.ui.activity.hr.train.bean.SingleTrainList;
import com.dalvoto.manage.ui.activity.hr.train.bean.SingleTrainListBean;
import com.dalvoto.manage.ui.activity.hr.train.bean.TrainKcBean;
import com.dalvoto.manage.ui.activity.hr.train.details.TrainKCDetail;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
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

public class SelectCkInfoListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * These view fields are filled by ButterKnife.bind in initView and are null until then; they
     * keep package visibility so the binder in this package can assign them.
     */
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
     * Next page number to request: reset to 1 by onRefreshData and raised by one after each
     * non-empty response, so once the first page arrives it holds 2.
     */
    private int mPage = 1;
    private SingleTrainListBean dataBean;
    private String departID;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    private String yearMonth;
    /**
     * Read once when the activity object is created and sent with every list request.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Search text sent as searchText; an empty value means no filter. Only the search button
     * updates it, so typing alone does not change the list.
     */
    private String keyName = "";
    private String text = "";
    private String value = "";
    /**
     * dataBeans holds the list from the latest refresh and is what selection and confirm scan;
     * selectDataBeans collects the chosen items for the result Intent.
     */
    private List<SingleTrainListBean> dataBeans = new ArrayList<>();
    private ArrayList<SingleTrainListBean> selectDataBeans = new ArrayList<>();
    /**
     * Row index handed in by the caller under the extra "position"; it stays -1 when the extra is
     * absent, and is then not sent back.
     */
    private int position = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_budget_depart_month_record_list;
    }

    @Override
    protected void initView() {
        // Binding has to come before any of the view fields below are touched.
        ButterKnife.bind(this);
        title_tv.setText("选择培训申请");
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");
        left_bar_ll.setOnClickListener(this);
        common_double_bottom_key_et.setHint("输入课程名称...");
        common_double_bottom_search_tv.setOnClickListener(this);
        if (getIntent().hasExtra("position")){
            this.position = getIntent().getIntExtra("position", 0);
        }
        mAdapter = new SelectListAdapter();
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load more is tied to the RecyclerView; onRefreshData turns it off while page one loads
        // and onAfter(1) turns it back on, so the two kinds of request do not overlap through
        // these controls.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // The empty view is what the adapter shows when its data is empty, for example a search
        // with no matches.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        mRecyclerView.setAdapter(mAdapter);
        // Plain taps go to onItemClickListener; taps on a row's detail_tv open TrainKCDetail with
        // that row's object under the extra "detailBean".
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.detail_tv) {
                    TrainKcBean bean = (TrainKcBean) adapter.getData().get(position);
                    Intent intent = new Intent(SelectCkInfoListActivity.this, TrainKCDetail.class);
                    intent.putExtra("detailBean", bean);
                    startActivity(intent);
                }
            }
        });
        // isRefreshEveryTime returns false here, so the first page is requested once while the
        // screen is built; a subclass returning true skips this call.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    // single selection: selecting one item clears any other selected item
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Example: with A selected, tapping B clears A in the loop and then flips B to selected;
        // tapping B again flips it back, leaving nothing selected. Items are matched by comparing
        // getId() values with equals.
        dataBean = (SingleTrainListBean) adapter.getData().get(position);
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect() && !dataBeans.get(i).getId().equals(dataBean.getId())) {
                dataBeans.get(i).setSelect(false);
            }
        }

        if (dataBean.isSelect()) {
            dataBean.setSelect(false);
        } else {
            dataBean.setSelect(true);
        }
        // Redraws every row so both the cleared and the newly set check icons update.
        mAdapter.notifyDataSetChanged();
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
                // Blank or whitespace-only input resets keyName to "", which searches with no
                // filter; otherwise the trimmed text is used. Either way the list reloads from
                // page one.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    private void selectedTarget() {
        // Null entries are skipped; each selected item is appended to selectDataBeans.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (null != dataBeans.get(i)) {
                if (dataBeans.get(i).isSelect()) {
                    selectDataBeans.add(dataBeans.get(i));
                }
            }
        }
        // With nothing selected the screen stays open and shows a toast; otherwise the list is
        // returned under "selectData", plus "position" when the caller supplied one, with
        // RESULT_OK.
        if (selectDataBeans.size() > 0){
            Intent intent = new Intent();
            intent.putExtra("selectData", selectDataBeans);
            if (getIntent().hasExtra("position")) {
                intent.putExtra("position", position);
            }
            setResult(RESULT_OK, intent);
            finish();
        }else {
            UIUtils.showToast("请选择激励项目");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Request 1 replaces the whole list; a null parse result becomes an empty list, so
                // dataBeans is not left null. mPage advances only when rows arrived.
                if (response.getCode() == 200) {
                    List<SingleTrainListBean> list = (List<SingleTrainListBean>) parseList(response.getData());
                    dataBeans = list != null ? list : new ArrayList<>();
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Besides the shared handling in isNotTwohundred, code 103 shows the server
                    // message, closes the collected activities through ActivityCollector and opens
                    // the login screen.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                // Request 2 appends the next page and marks loading as complete; a null or empty
                // page calls loadMoreEnd instead, marking the list as ended.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // loadMoreFail reports the failed page in the footer; mPage is not advanced,
                    // so a retry asks for the same page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(SelectCkInfoListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner left running by onRefreshData when there is no network.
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
        // The page resets to 1 and load more is turned off before the request goes out, so a page
        // load is not started while page one is in flight.
        mPage = 1;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        getList(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off until onAfter(2), keeping a refresh from starting during a
        // page request.
        mSwipeRefreshLayout.setEnabled(false);
        getList(2);
    }

    protected List<?> parseList(String data) {
        // Parses the response data string as SingleTrainList and returns its inner list; the
        // element type is not checked here, so onResponse casts it.
        SingleTrainList list = GsonTools.changeGsonToBean(data, SingleTrainList.class);

        return list.getData();
    }

    protected boolean isRefreshEveryTime() {
        return false;
    }

    private void getList(int requestId) {
        // Sends token, searchText and page to getTrainList; requestId comes back to onResponse,
        // onError and onAfter to pick the branch. With mPage 3 and keyName "" the map holds the
        // token, searchText "" and page "3".
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("searchText", keyName);
        map.put("page", String.valueOf(mPage));
        netHelper.getRequest(requestId, HttpManager.getTrainList, map, null);

    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adapter over SingleTrainListBean rows using a shared record layout whose labelled groups are
     * reused for the training fields.
     */
    public class SelectListAdapter extends BaseQuickAdapter<SingleTrainListBean, AutoBaseViewHolder> {
        public SelectListAdapter() {
            super(R.layout.item_budget_depart_month_record_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SingleTrainListBean item) {
            // Rows are rebound while scrolling, so visibility and the check icon are set on every
            // bind instead of relying on the state a reused row had before.
            TextViewDetailItemGroup yearMonth_layout = helper.getView(R.id.yearMonth_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup remainderPrice_layout = helper.getView(R.id.remainderPrice_layout);
            TextViewDetailItemGroup yearRemainderPrice_layout = helper.getView(R.id.yearRemainderPrice_layout);
            TextViewDetailItemGroup name_one_layout = helper.getView(R.id.name_one_layout);
            TextViewDetailItemGroup name_two_layout = helper.getView(R.id.name_two_layout);
            TextViewDetailItemGroup name_three_layout = helper.getView(R.id.name_three_layout);
            yearRemainderPrice_layout.setVisibility(View.GONE);
            name_one_layout.setVisibility(View.VISIBLE);
            name_two_layout.setVisibility(View.VISIBLE);
            name_three_layout.setVisibility(View.VISIBLE);
            yearMonth_layout.setLeftText("培训课程：");
            yearMonth_layout.setRightText(item.getTrainCourseName());
            departBudgetTypeName_layout.setLeftText("培训开始时间：");
            departBudgetTypeName_layout.setRightText(item.getTrainStartTime());
            remainderPrice_layout.setLeftText("培训结束时间：");
            remainderPrice_layout.setRightText(item.getTrainEndTime());
            yearRemainderPrice_layout.setLeftText("培训类型：");
            yearRemainderPrice_layout.setRightText(item.getTrainEndTime());
            name_one_layout.setLeftText("培训分类：");
            name_one_layout.setRightText(item.getTrainClassifyText());
            name_two_layout.setLeftText("培训讲师：");
            name_two_layout.setRightText(item.getLecturerName());
            name_three_layout.setLeftText("讲师津贴：");
            name_three_layout.setRightText(item.getLecturerPay());
            helper.setGone(R.id.subordinate_image, false).setGone(R.id.detail_tv, false);
            // The check icon mirrors isSelect, so a toggle made in onItemClickListener appears
            // after notifyDataSetChanged.
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }
        }
    }
}
