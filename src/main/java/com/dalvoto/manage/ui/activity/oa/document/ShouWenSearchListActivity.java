/*
 * Shows a paged, filterable list of received-document records and opens a detail screen for a
 * tapped row. Filters come from two date views, a type chosen in a dialog and a keyword applied by
 * the search button; getUrl turns them and the current page into a GET query. onRefreshData
 * requests page 1 as request id 1, onLoadMoreRequested requests the next page as id 2, and
 * onResponse, onError and onAfter dispatch on that id to replace or append adapter data and
 * release the refresh and load-more locks. mPage is shared by both paths and advances only when a
 * page comes back non-empty.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.dalvoto.manage.model.bean.OA.document.ShouWenRegistrationListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShouWenSearchListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Holds the row adapter built in initView; refresh replaces its data with setNewData and load
     * more appends with addData.
     */
    protected BaseQuickAdapter mAdapter;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.common_double_top_left_ll)//开始
            LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_center_ll)//结束
            LinearLayout common_double_top_center_ll;

    @BindView(R.id.common_double_top_right_ll)
            LinearLayout common_double_top_right_ll;

    @BindView(R.id.common_double_top_left_tv)
            TextView common_double_top_left_tv;
    @BindView(R.id.common_double_top_center_tv)
    TextView common_double_top_center_tv;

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
    private int totalPage;
    // 当前页数
    protected int mPage = 1;

    /**
     * Date filters copied from the two date text views every time getUrl runs, so they start empty
     * and follow whatever the views show at request time.
     */
    private String starttime = "", endtime = "";

    // 空View
    protected View emptyView;
    // 空页面视图
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Read once when the activity object is created, so a token stored later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Type filter sent as the state parameter; it stays empty until getUrl finds a chosen type.
     */
    private String state = "";
    private String deptId = "";
    /**
     * Keyword sent as searchText; it changes only when the search button is pressed, so text typed
     * without pressing it is not used by refresh or paging.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shou_wen_search_list;
    }

    @Override
    protected void initView() {
        // Binding must come first: every view field used below is null until ButterKnife.bind
        // fills it through the generated binder.
        ButterKnife.bind(this);
        title_tv.setText("收文查询");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("收文类型");
        common_double_bottom_key_et.setHint("请输入收文标题/收文字号/发文机关...");
        common_double_bottom_search_tv.setOnClickListener(this);
        // The adapter is the inner class below, so its rows can use the activity's getResources
        // for colors.
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the user scrolls
        // toward the end; setAutoLoadMoreSize(1) below sets how near the end that fires.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the refresh layout as parent but not attached, so its layout params
        // resolve while the adapter owns it; it shows whenever the adapter data is empty, such as
        // after a refresh with no rows.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShouWenSearchListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so this branch is skipped and the first load comes
        // from onResume; a subclass returning false would load once here and not on each resume.
        if (isRefreshEveryTime() == false) {
            onRefreshData();
        }
    }

    /**
     * Reads the tapped row from the adapter's current data, so position must index that list; the
     * detail screen gets the row id as receiveDocID and a fixed documentType of 5.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ShouWenRegistrationListBean.ListBean item = (ShouWenRegistrationListBean.ListBean) adapter.getData().get(position);
        bundle.putString("documentType", "5");
        bundle.putString("receiveDocID", item.getId());
        startActivity(ReceiveOfficeDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {


        UIUtils.setRecyclerViewManager(this, mRecyclerView);


    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:

                // Each date row opens a picker that writes into its own text view; the value is
                // only read when the next request builds its URL.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);

                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;

            case R.id.common_double_top_right_ll://收文类型

                // Uses the local two-entry list with keys 0 and 1; the choice lands on the right
                // text view, which getUrl reads for the state filter.
                UIUtils.showSelectDialog(this, getDiaLog(), common_double_top_right_tv, "1");


                break;

            case R.id.common_double_bottom_search_tv:
                // The trimmed text becomes the keyword and blank input clears it; the search
                // always restarts from page 1 through onRefreshData.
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
     * Keys are the array indexes as strings, so key 0 is the first label, matching the adapter,
     * which shows the first label for receiveDocType 0.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] typeArr = new String[]{"系统签收", "线下签收"};
        for (int i = 0; i < typeArr.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey("" + i);
            bean.setValue(typeArr[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // id is the request id: 1 is a refresh, 2 a next-page load, 3 a type list shown through
        // showSelect.
        switch (id) {
            case 1:

                if (response.getCode() == 200) {

                    response.getData();
                    List<?> list = parseList(response.getData());
                    // The cast relies on parseList returning beans of this list type; the field
                    // keeps the latest page-1 result.
                    shouWenRegistrationListBean = (List<ShouWenRegistrationListBean.ListBean>) list;

                    if (list != null && list.size() > 0) {

                        // A non-empty first page moves mPage from 1 to 2, so the next load more
                        // asks for page 2; an empty page leaves it at 1 and sets an empty list so
                        // the empty view shows.
                        mPage++;
                        mAdapter.setNewData(shouWenRegistrationListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }

                } else {
                    isNotTwohundred(response);

                    // After isNotTwohundred handles the general non-200 case, code 103 clears
                    // every tracked activity and sends the user back to login.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }

                break;

            case 2:
                if (response.getCode() == 200) {

                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // Appending keeps earlier pages, loadMoreComplete lets the footer fire
                        // again, and mPage advances only here. Example: after page 1 mPage is 2;
                        // page 2 returns rows and mPage becomes 3; if page 3 is empty, loadMoreEnd
                        // stops further loading and mPage stays 3.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Failing the load leaves mPage unchanged, so a retry from the footer asks for
                    // the same page again.
                    mAdapter.loadMoreFail();

                    //身份过期
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();

                    }
                }

                break;
            case 3:

                if (response.getCode() == 200) {

                    // Server-side type options go to the dialog built in showSelect; on any
                    // failure, not only 103, the screen closes.
                    showSelect(UIUtils.parseList(response.getData()));


                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }

                break;

        }
    }

    private List<ShouWenRegistrationListBean.ListBean> shouWenRegistrationListBean;

    /**
     * Only the next-page load needs extra work on error: loadMoreFail switches the footer to its
     * retry state, while the refresh spinner is released in onAfter.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 1:
                break;
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        // Stops the spinner that onRefreshData started, so it does not keep spinning when the
        // request cannot go out.
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Releases the locks taken when each request started: a refresh disables load more and a load
     * more disables pull-to-refresh, so the two never overlap on mPage; each id re-enables the
     * other path here.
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
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before building the URL, so getUrl writes page=1 into the query.
        mPage = 1;
        String requestUrl = getUrl();
        // An unusable URL returns before any state changes, leaving load more and the spinner as
        // they were.
        if (!netHelper.checkUrl(requestUrl))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, requestUrl, getParameter(),
                null);
    }


    protected String getUrl() {

        // Filters are read fresh on each call; the type is taken from the right view's hint, and
        // only once that hint differs from its initial placeholder, so until then state keeps its
        // earlier value.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        if (!common_double_top_right_tv.getHint().toString().equals("收文类型")) {
            state = common_double_top_right_tv.getHint().toString();
        }

        // Example: a refresh with no filters ends the query with
        // searchText=&state=&startTime=&endTime=&page=1.
        return HttpManager.get_SW_ShouWenSearchList + "?token=" + token + "&searchText=" + keyName + "&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    /**
     * No separate parameters are passed; all filters travel in the URL query.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current mPage, which onResponse already moved past the last loaded page.
        String requestUrl = getUrl();
        if (!netHelper.checkUrl(requestUrl)) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter for id 2 turns it back on, so a refresh cannot
        // reset mPage in the middle of a page load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, requestUrl, getParameter(),
                null);
    }


    /**
     * Both list paths parse the response JSON into the list bean and return its inner list;
     * callers treat a null or empty list as no rows.
     */
    protected List<?> parseList(String data) {
        ShouWenRegistrationListBean bean = GsonTools.changeGsonToBean(data,
                ShouWenRegistrationListBean.class);

        return bean.getList();
    }

    public void showSelect(List<?> typelist) {


        // Converts the server list with UIUtils.getDiaLog and shows it for the same right text
        // view as the local type dialog.
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(typelist), common_double_top_right_tv);
    }

    /**
     * Renders each record into a shared item layout, filling the rows this list uses and hiding
     * the others.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<ShouWenRegistrationListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ShouWenRegistrationListBean.ListBean listBean) {
            String sh_state = "";
            // applyState values 0 to 6 each set a status label and color; any other value leaves
            // the status text empty and its color unset by this call.
            if (listBean.getApplyState().equals("0")) {
                sh_state = "未提交";
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));

            } else if (listBean.getApplyState().equals("1")) {

                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                sh_state = "提交";

            } else if (listBean.getApplyState().equals("2")) {
                sh_state = "审批中";
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
            } else if (listBean.getApplyState().equals("3")) {
                sh_state = "已审批";
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.green_text));

            } else if (listBean.getApplyState().equals("4")) {
                sh_state = "退回";
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.orange_text));

            } else if (listBean.getApplyState().equals("5")) {
                sh_state = "拒绝";
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.read_ff));

            } else if (listBean.getApplyState().equals("6")) {
                sh_state = "已撤销";
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.blue_main_color));

            }


            // setGone(id, true) keeps a view visible and false hides it: the supervise marker
            // shows only when isSupervise is 1, while the word-number row and the bottom-right row
            // are always hidden even though the word-number text is still set. isDealWith 0, 1 and
            // 2 map to three labels and colors, and any other value falls to the fourth;
            // isPlaceFile 0 picks the first archive label and anything else the second.
            helper
                .setGone(R.id.supervise_two_tv, listBean.getIsSupervise().equals("1") ? true : false)
                    .setGone(R.id.item_three_ll, false)//字号
                    .setText(R.id.item_two_left_tv, "公文标题:" + listBean.getSendDocTitle())
                    .setText(R.id.item_three_left_tv, "字号:" + listBean.getSendDocWordNum())
                    .setText(R.id.item_four_left_tv, "发文机关:" + listBean.getSendDocDepart())
                    .setText(R.id.approve_state_title_tv, "秘密等级:" + listBean.getSecretLevelName())
                    .setText(R.id.meeting_state_title_tv, "收文部门:" + listBean.getReceiveDepartName())
                    .setText(R.id.item_seven_left_tv, "收文人:" + listBean.getReceiveEmplName())
                    .setGone(R.id.item_sw_top_ll, true)
                    .setText(R.id.item_sw_one_left_data_tv, listBean.getReceiveDocType().equals("0") ? "系统签收" : "线下签收")
                    .setTextColor(R.id.item_sw_one_left_data_tv, listBean.getReceiveDocType().equals("0") ? getResources().getColor(R.color.blue_main_color) : getResources().getColor(R.color.redd_text))
                    .setText(R.id.item_sw_one_right_data_tv, sh_state)
                    .setGone(R.id.item_sw_bottom_ll, true)
                    .setText(R.id.item_sw_two_left_data_tv, listBean.getIsDealWith().equals("0") ? "未拟办" : listBean.getIsDealWith().equals("1") ? "处理中" : listBean.getIsDealWith().equals("2") ? "完成" : "撤销")
                    .setTextColor(R.id.item_sw_two_left_data_tv, listBean.getIsDealWith().equals("0") ? getResources().getColor(R.color.blue_main_color)
                            : listBean.getIsDealWith().equals("1") ? getResources().getColor(R.color.orange_text) : listBean.getIsDealWith().equals("2") ? getResources().getColor(R.color.green_text) : getResources().getColor(R.color.redd_text))
                    .setGone(R.id.item_sw_one_right_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "是否归档:")
                    .setText(R.id.out_car_time_tv, listBean.getIsPlaceFile().equals("0") ? "未归档" : "已归档")
                    .setTextColor(R.id.out_car_time_tv, listBean.getIsPlaceFile().equals("0") ? getResources().getColor(R.color.blue_main_color) : getResources().getColor(R.color.redd_text))
                    .setText(R.id.item_nine_left_tv, "发文日期:" + listBean.getSendDocDate());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, which also does the first load after initView;
        // the filters and keyword stay as the user left them.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb evb) {
        // Type 1 events only log the department id; no field or request changes.
        if (evb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + evb.getDeptId());
        }
    }
}
