/*
 * Shows one employee's loan records in a paged, searchable, pull-to-refresh list, lets the user
 * pick a single record, and hands that pick back through EventBus. initView wires the views and
 * adapter, and then onResume (because isRefreshEveryTime is true) starts a first-page request with
 * id 1, while scrolling to the end starts an append request with id 2. Both requests build their
 * address from getUrl using the current mPage, and their results come back through onResponse,
 * onError and onAfter, which branch on that id. Tapping a row toggles the selection held in ID,
 * serialNum and payBackPrice, and the confirm button posts that selection and closes the screen.
 */
package com.dalvoto.manage.ui.activity.oa.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.dalvoto.manage.model.bean.OA.loan.EmplLoanInfoListBean;
import com.dalvoto.manage.model.bean.OA.vehicle.VehicleListBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveFormBorrowMoneyDetial;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 选择员工借款信息
 */

public class SelectEmplLoanInfoActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.left_bar_ll)

    LinearLayout left_bar_ll;

    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;

    @BindView(R.id.common_double_top_ll)
    LinearLayout common_double_top_ll;

    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;

    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.common_double_bottom_key_et)
    EditText keyName_et;

    @BindView(R.id.performance_list_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.performance_mSwipeRefreshLayout)
    AutoSwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.common_double_bottom_search_tv)
    TextView common_double_bottom_search_tv;

    protected BaseQuickAdapter mAdapter;

    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Next page to request: reset to 1 by every refresh and raised by one after each non-empty
     * page, so it always points one past the last page loaded.
     */
    protected int mPage = 1;

    private int totalPage;
    /**
     * Read once when the activity object is created, so a token changed afterwards is not seen by
     * this screen's requests.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Filled from the required "userId" intent extra in initView and sent with every request.
     */
    private String userId = "";
    /**
     * Search text sent as searchText; empty means no filter.
     */
    private String title = "";
    /**
     * These three strings hold the currently picked row, and an empty ID means nothing is picked.
     */
    private String serialNum = "";
    private String payBackPrice = "";
    private String ID = "";

    private EmplLoanInfoListBean.ListBean emplLoanInfoList;

    /**
     * Rows from the most recent first-page response; onItemClickListener clears selection flags in
     * this list to keep the pick single.
     */
    private List<EmplLoanInfoListBean.ListBean> emplLoanInfo = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_empl_loan_info;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("选择员工借款信息");

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");

        // The starting intent must carry extras with a "userId" string, or the list request is
        // built without a user.
        userId = getIntent().getExtras().getString("userId");


        left_bar_ll.setOnClickListener(this);

        common_double_top_ll.setVisibility(View.GONE);

        keyName_et.setHint("借款序列号");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TargetListAdapter();
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout without attaching, so the adapter can show it
        // whenever its data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture runs the same first-page load as a search or resume.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child click is registered in TargetListAdapter.convert; only the details
                // text opens the loan detail screen, passing loanType "2" and the row's ID.
                super.onItemChildClick(adapter, view, position);

                if (view.getId() == R.id.item_share_phone_tv) {
                    emplLoanInfoList = (EmplLoanInfoListBean.ListBean) adapter.getData().get(position);

                    Bundle bundle = new Bundle();
                    bundle.putString("loanType", "2");
                    bundle.putString("id", emplLoanInfoList.getID());
                    startActivity(ApproveFormBorrowMoneyDetial.class, bundle);
                }
            }
        });

        // With isRefreshEveryTime returning true this branch is skipped, and the first load comes
        // from onResume instead, so data is not fetched twice on start.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Gives single-choice toggling: other selected rows in emplLoanInfo are cleared, then the
     * tapped row flips. For example, if row A is selected and row B is tapped, A is cleared, B's
     * ID, serial number and amount are stored and B is marked. Tapping B again clears the three
     * fields.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        TextView view1 = view.findViewById(R.id.item_top_title_tv_data);

        emplLoanInfoList = (EmplLoanInfoListBean.ListBean) adapter.getData().get(position);

        for (int i = 0; i < emplLoanInfo.size(); i++) {
            if (emplLoanInfo.get(i).isSelect() && !emplLoanInfo.get(i).getID().equals(emplLoanInfoList.getID())) {
                emplLoanInfo.get(i).setSelect(false);
            }
        }

        if (emplLoanInfoList.isSelect()) {
            serialNum = "";
            payBackPrice = "";
            ID = "";
            emplLoanInfoList.setSelect(false);
        } else {
            ID = emplLoanInfoList.getID();
            serialNum = emplLoanInfoList.getSerialNum();
            payBackPrice = emplLoanInfoList.getPayBackPrice();
            emplLoanInfoList.setSelect(true);
        }

        // A full redraw is needed because up to two rows changed their checked icon.
        mAdapter.notifyDataSetChanged();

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
                selectedTarget();
                break;

            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry resets the filter, so the search button then
                // reloads the unfiltered list from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    title = keyName_et.getText().toString().trim();
                } else {
                    title = "";
                }
                onRefreshData();
                break;
        }

    }

    private void selectedTarget() {
        // An empty ID means no row is picked, so the screen stays open and shows a prompt.
        if (!ID.equals("")) {
            // Only the ID, serial number and repayment amount are copied into the posted object,
            // so a receiver sees just these three fields.
            EmplLoanInfoListBean.ListBean emplLoanInfoList = new EmplLoanInfoListBean.ListBean();
            emplLoanInfoList.setID(ID);
            emplLoanInfoList.setSerialNum(serialNum);
            emplLoanInfoList.setPayBackPrice(payBackPrice);
            EventBus.getDefault().post(emplLoanInfoList);
            finish();
        } else {
            UIUtils.showToast("请选择一条员工借款信息");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        List<?> list;
        switch (id) {
            case 1:
                // Case 1 is a first-page load: it replaces the whole list, and a non-empty page
                // moves mPage from 1 to 2 so that the next load-more asks for page 2.
                if (response.getCode() == 200) {

                    response.getData();

                    list = parseList(response.getData());

                    // Replacing emplLoanInfo drops the previous list, so earlier selection flags
                    // no longer affect single-choice handling.
                    emplLoanInfo = (List<EmplLoanInfoListBean.ListBean>) list;

                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty result still replaces the data, which lets the empty view show
                        // instead of stale rows.
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    isNotTwohundred(response);

                    // Code 103 closes every activity known to ActivityCollector and opens the
                    // login screen; the other non-200 codes are left to isNotTwohundred.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }

                break;
            case 2:
                // Case 2 appends a page: rows are added and mPage advances, while an empty page
                // ends load-more so it is not requested again.
                if (response.getCode() == 200) {
                    list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();

                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(SelectEmplLoanInfoActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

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
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // A refresh and a load-more are kept from overlapping: refresh disables load-more and
        // load-more disables pull-to-refresh, and each is turned back on here once its request
        // finishes.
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
        mPage = 1;
        // mPage is already reset even when the address check fails and no request is sent.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(),
                getParameter(), null);
    }

    protected String getUrl() {
        // The query is built from the current fields at call time. For example, title "A1", userId
        // "7" and mPage 2 end in "&searchText=A1&userId=7&page=2".
        return HttpManager.get_LC_selectBorrowListByUserId + "?token=" + token + "&searchText=" + title + "&userId=" + userId + "&page=" + mPage;
    }

    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, EmplLoanInfoListBean.class).getList();
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // Marking the load-more as failed on a bad address keeps the footer from staying in its
        // loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(),
                getParameter(), null);
    }

    protected int getTotalPage(String data) {
        // Parses the data with the VehicleListBean shape and halves its total count using integer
        // division, so a total of 9 gives 4.
        return GsonTools.changeGsonToBean(data, VehicleListBean.class).getTotalNum() / 2;
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen returns to the foreground, which also clears any
        // selection made before leaving.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public class TargetListAdapter extends BaseQuickAdapter<EmplLoanInfoListBean.ListBean, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmplLoanInfoListBean.ListBean item) {
            // Each row shows the serial number and a "详情" text that acts as the details link for
            // the child click.
            helper.setText(R.id.item_share_name_tv, item.getSerialNum())
                    .setText(R.id.item_share_phone_tv, "详情");

            helper.setGone(R.id.item_share_right_iv, false);

            // The dept text view is reused to show the amount to be repaid.
            helper.setGone(R.id.item_share_dept_tv, true)
                    .setText(R.id.item_share_dept_tv, "应还款金额:" + item.getPayBackPrice());

            helper.addOnClickListener(R.id.item_share_phone_tv);

            // The icon follows the item's select flag, so setting the flag and then calling
            // notifyDataSetChanged is enough to update the checkmarks.
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }

        }
    }

}
