/*
 * Shows a paged, filterable list of target checks of type 3 and opens the verify detail screen for
 * rows that may still be reviewed. initView wires the views and adapter, then starts the first
 * load through onRefreshData. getUrl builds every request from the year-month, state and keyword
 * filters plus mPage, so the filters change only what the next request asks for. Request id 1
 * replaces the list and id 2 appends a page; onResponse, onError and onAfter use these ids to
 * route results and re-enable the swipe refresh and load-more controls.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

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
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheck;
import com.dalvoto.manage.model.bean.hr.targetCheck.TargetCheckBean;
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
 * 领导下达审核
 */
@SuppressWarnings("FieldCanBeLocal")
public class TargetCheckVerityListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request; onRefreshData resets it to 1 and each non-empty page result increments
     * it, e.g. refresh asks page 1, then load-more asks page 2, then 3.
     */
    protected int mPage = 1;
    private TextView title_tv, check_top_left_tv, check_top_right_tv, search_keyname_tv, right_tv;
    /**
     * Set from the halved total on each successful load-more response; nothing in this class reads
     * it.
     */
    private int totalPage;
    /**
     * Filters captured by getUrl; an empty string sends the parameter with no value, which is also
     * how "all" is requested.
     */
    private String yearMonth = "";
    private String state = "";
    private String keyName = "";
    private EditText keyName_et;
    private LinearLayout check_top_left_ll, check_bottom_ll, check_top_right_ll, left_bar_ll, right_bar_ll, bottom_bar_ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_list;
    }

    /**
     * Hook for subclasses; null here, so the request carries no extra parameters beyond those in
     * the URL.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * When true, onResume reloads instead of initView, so the list refreshes on every return to
     * the screen; false here means one load at creation.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;


    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("领导下达");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bottom_bar_ll.setVisibility(View.VISIBLE);
        //时间筛选
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        //状态筛选
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("考核年月");
        check_top_right_tv.setHint("考核状态");
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll.setOnClickListener(this);
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        // The adapter must exist before the load-more listener, empty view and RecyclerView
        // binding below, which all configure it.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load-more calls back onLoadMoreRequested, which sends request id 2 for the page in
        // mPage.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //设置空布局
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh runs the same path as a new search: page 1, request id 1, list replaced.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // Initial load; skipped when isRefreshEveryTime is true because onResume then does it.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    //条目点击事件
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen receives the row id and checkType "3". Whether it opens depends on
        // nodeStatus and state: with nodeStatus "1" states "1" and "2" open; otherwise only state
        // "2" opens, state "1" asks the user to wait for others, and any other state reports the
        // check as already reviewed.
        Bundle bundle = new Bundle();
        List<TargetCheck> list = adapter.getData();
        TargetCheck check = list.get(position);
        bundle.putString("id", check.getId());
        bundle.putString("checkType", "3");
        if (check.getNodeStatus().equals("1")) {
            if (!check.getState().equals("1")&&!check.getState().equals("2")) {
                UIUtils.showToast("该考核已审核请勿重复审核");
                return;
            }
            startActivity(TargetCheckVerifyDetailActivity.class, bundle);
        } else {
            if (check.getState().equals("2")) {
                startActivity(TargetCheckVerifyDetailActivity.class, bundle);
            } else {
                if (check.getState().equals("1")) {
                    UIUtils.showToast("该考核已审核，请等待他人审核");
                } else {
                    UIUtils.showToast("该考核已审核请勿重复审核");
                }
            }
        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // Both filter pickers are handed the text view whose content getUrl reads later, so a
        // choice takes effect only on the next refresh or search.
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                UIUtils.showYearMonthSelect(this, check_top_left_tv);
                break;

            case R.id.common_double_top_right_ll:
                // getUrl takes the state filter from this view's hint, not its text, with the
                // default hint "考核状态" meaning no filter.
                UIUtils.showSelectDialog(this, getDiaLog(), check_top_right_tv);
                break;

            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only keyword clears the keyword filter; otherwise the
                // trimmed text is used.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // Searching restarts at page 1 so results from the old filter are replaced, not
                // appended.
                onRefreshData();
                break;

            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the state choices: "全部" maps to key "" (no filter), the next three to keys "1" to "3"
     * by position, and "审核不通过" is added with key "6", giving five entries.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean bean;
        String[] ss = new String[]{"全部", "待下达", "已下达", "驳回"};
        for (int i = 0; i < ss.length; i++) {
            bean = new DiaLogBean();
            if (i == 0) {
                bean.setKey("");
            } else {
                bean.setKey("" + i);
            }
            bean.setValue(ss[i]);
            list.add(bean);
        }
        bean = new DiaLogBean();
        bean.setValue("审核不通过");
        bean.setKey("6");
        list.add(bean);
        return list;
    }

    /**
     * Binds one TargetCheck per row into a shared five-section layout, hiding sections two and the
     * top of three and showing four and five.
     */
    public class TargetListAdapter extends BaseQuickAdapter<TargetCheck, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TargetCheck item) {
            // The state color is computed from the numeric state, while the text beside it comes
            // from a separate state name field.
            helper.setTextColor(R.id.item_four_left_tv_data, getStateColor(item.getState()));
            // In this adapter library setGone(id, false) sets the view to GONE and true sets it
            // VISIBLE.
            helper.setGone(R.id.item_two_ll, false);
            helper.setGone(R.id.item_three_top_ll, false);
            helper.setGone(R.id.item_four_ll, true);
            helper.setGone(R.id.item_five_ll, true);
            helper.setText(R.id.item_one_tv_data, "标题:" + item.getTitle())
                    .setText(R.id.item_three_left_tv, "得分:")
                    .setText(R.id.item_three_left_tv_data, "---")
                    .setText(R.id.item_three_right_tv, "年月:")
                    .setText(R.id.item_three_right_tv_data, item.getYearMonth())
                    .setText(R.id.item_four_left_tv, "状态:")
                    .setText(R.id.item_four_left_tv_data, item.getKhState())
                    .setText(R.id.item_four_right_tv, "单据状态:")
                    .setText(R.id.item_four_right_tv_data, item.getTransmitStateName())
                    .setText(R.id.item_five_tv_data, "下达人:" + item.getIssuedtor())
                    .setText(R.id.item_bottom_left_tv, item.getAssessedPersonName())
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime());
        }
    }

    /**
     * Maps the numeric state to a text color: 0 yellow, 1 brown, 2 blue, 3 orange, 4 green, and
     * any other number red, e.g. "6" gives red. A non-numeric state makes Integer.parseInt throw
     * NumberFormatException.
     */
    private int getStateColor(String state) {
        int i = Integer.parseInt(state);
        int color;
        if (i == 0) {
            color = getResources().getColor(R.color.yellow_text);
        } else if (i == 1) {
            color = getResources().getColor(R.color.brown_text);
        } else if (i == 2) {
            color = getResources().getColor(R.color.blued_text);
        } else if (i == 3) {
            color = getResources().getColor(R.color.orange_text);
        } else {
            if (i == 4) {
                color = getResources().getColor(R.color.green_text);
            } else {
                color = getResources().getColor(R.color.redd_text);
            }
        }
        return color;
    }

    /**
     * Routes by request id: 1 is a refresh that replaces the list, 2 is a load-more that appends.
     * Code 103 on either path sends the user back to login after closing every activity.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // An empty first page still replaces the data so the empty view shows, and
                    // mPage stays 1.
                    if (list == null || list.size() <= 0) {
                        mAdapter.setNewData(new ArrayList<>());
                    } else {
                        // Incremented only when rows arrived, so the next load-more asks for page
                        // 2.
                        mPage++;
                        mAdapter.setNewData(list);
                    }
                } else {
                    // Non-200 codes go to the shared handler first; code 103 additionally forces a
                    // new login.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }

                break;

            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // An empty page marks loading as ended so the list stops asking; a non-empty
                    // one is appended and the page counter advances.
                    if (list == null || list.size() <= 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only a failed load-more needs handling here: marking it failed lets the user retry that
     * page, while mPage stays unchanged.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner started by onRefreshData when no request could be sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after each request whatever its outcome, undoing the lock set before it: a refresh
     * re-enables load-more, a load-more re-enables pull-to-refresh.
     */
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
            default:
                break;
        }
    }

    /**
     * mPage is reset before getUrl so the URL asks for page 1. If checkUrl rejects the URL nothing
     * is sent and neither control is locked.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is disabled while a refresh runs so the two requests cannot overlap; onAfter
        // turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the list URL from the saved token and current filters, e.g. page 1 with no filters
     * gives "...?token=T&checkType=3&yearMonth=&page=1&state=&keyName=&transmitState=". It also
     * stores the state and year-month it read into the fields.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        state = check_top_right_tv.getHint().toString();
        if (state.equals("考核状态")) {
            state = "";
        }
        yearMonth = check_top_left_tv.getText().toString().trim();
        return HttpManager.GETTARGETCHECKLISTBYTOKEN_URL + "?token=" + token + "&checkType=3&yearMonth="
                + yearMonth + "&page=" + mPage + "&state=" + state + "&keyName=" + keyName + "&transmitState=";
    }

    /**
     * Parses the response data as a TargetCheckBean with Gson and returns its rows; the same JSON
     * is parsed again in getTotalPage on load-more.
     */
    protected List<?> parseList(String data) {
        TargetCheckBean bean = GsonTools.changeGsonToBean(data, TargetCheckBean.class);
        return bean.getList();
    }


    /**
     * Sends request id 2 for the current mPage. Pull-to-refresh is disabled until onAfter, so a
     * refresh cannot reset mPage mid-load; if checkUrl fails the load is marked failed for retry.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        TargetCheckBean bean = GsonTools.changeGsonToBean(data, TargetCheckBean.class);
        // Integer division halves the reported total, e.g. 10 gives 5 and 7 gives 3.
        int total = bean.getTotal() / 2;
        return total;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume only when the hook is overridden to true, keeping the first load
        // from running twice at startup.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }
}
