/*
 * Shows a paged, pull-to-refresh list of received-document records with date-range, type and
 * keyword filters. Filter clicks and the search button update view text and keyName, and getUrl
 * reads those views into fields to build a GET URL that carries the current mPage. onRefreshData
 * sends request id 1 and onLoadMoreRequested sends id 2 through netHelper. onResponse, onError and
 * onAfter switch on the same ids to replace or append adapter data, advance mPage and restore the
 * refresh and load-more states. Tapping a row opens a detail screen for that record's id.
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

/**
 * Serves as the adapter's load-more listener and as the click listener for the header, filter and
 * search views registered in initView.
 */
public class MyCirculateListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener {
    /**
     * The generated view binder fills these fields when ButterKnife.bind runs in initView and sets
     * them to null on unbind, so they are usable only in between.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView bar_right_tv;

    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_center_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_center_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number of the next request. Refresh resets it to 1 and each non-empty page increments
     * it, so after a refresh returns data, the next load-more asks for page 2.
     */
    protected int mPage = 1;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;

    private int totalPage;

    private String starttime = "";
    private String endtime = "";


    /**
     * Holds the list from the last successful refresh response. Load-more pages are appended to
     * the adapter only, not to this list.
     */
    private List<ShouWenRegistrationListBean.ListBean> shouWenRegistrationListBean;
    /**
     * Read once when the activity instance is created, so a token saved later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Filter values sent as query parameters. They start empty, so an unfiltered request sends
     * empty values.
     */
    private String state = "";
    private String deptId = "";
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_circulate_list;
    }

    @Override
    protected void initView() {
        // Binding must come first because every following line uses the bound view fields.
        ButterKnife.bind(this);
        title_tv.setText("我的传阅");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("收文类型");
        common_double_bottom_key_et.setHint("请输入收文标题/收文字号/发文机关...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        // Load-more callbacks go to onLoadMoreRequested as the list nears its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The empty view is inflated against the refresh layout for its layout params but is not
        // attached. The adapter shows it whenever its data is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so the first load happens in onResume instead. A
        // subclass returning false loads once here.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's current data, which holds ListBean items from both
        // refresh and load-more responses.
        ShouWenRegistrationListBean.ListBean bean = (ShouWenRegistrationListBean.ListBean) adapter.getData().get(position);
        // The detail screen receives a fixed document type of "4" and the record's id.
        bundle.putString("documentType", "4");
        bundle.putString("receiveDocID", bean.getId());
        startActivity(ReceiveOfficeDetailActivity.class, bundle);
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
            // Both date fields are filled through a picker on their text views, and getUrl later
            // reads that text.
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The type picker is fed the two fixed options built by getDiaLog.
                UIUtils.showSelectDialog(this, getDiaLog(), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only keyword clears keyName; otherwise the trimmed text is
                // used. Either way the list reloads from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] arr = new String[]{"系统签收", "线下签收"};
        // Keys are the loop index as text, so the first label gets "0" and the second "1", the
        // same codes convert maps to these two labels for receiveDocType.
        for (int i = 0; i < 2; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(arr[i]);
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Request id 1 is a refresh. A non-empty page replaces the adapter data and moves
                // mPage from 1 to 2, while an empty page clears the list so the empty view shows.
                if (response.getCode() == 200) {
                    Object list = response.getData();
                    // parseList reads the JSON data as ShouWenRegistrationListBean and returns its
                    // list, and the unchecked cast relies on that element type.
                    List<?> lsstData = parseList(response.getData());
                    shouWenRegistrationListBean = (List<ShouWenRegistrationListBean.ListBean>) lsstData;
                    if (lsstData != null && lsstData.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(shouWenRegistrationListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is handled as an expired login: every activity is closed through
                    // ActivityCollector, the login screen is opened and this screen finishes.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // Request id 2 is a load-more. A non-empty page is appended and mPage advances, an
            // empty page ends paging, and a failed code marks the load as failed.
            case 2:
                //加载更多
                if (response.getCode() == 200) {
                    List<?> lsstData = parseList(response.getData());
                    if (lsstData != null && lsstData.size() > 0) {
                        mAdapter.addData(lsstData);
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
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    // Request id 3 turns its data into options for the type picker through
                    // showSelect. For this id, any failure other than 103 closes the screen.
                    List<?> lsstData = UIUtils.parseList(response.getData());
                    showSelect(lsstData);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A network error on load-more marks that load as failed so the footer leaves its loading
        // state.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears the refresh spinner if it is still showing when no network is reported.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * After a refresh, the spinner stops and load-more is re-enabled. After a load-more,
     * pull-to-refresh is enabled again. With onRefreshData and onLoadMoreRequested, this keeps a
     * refresh and a load-more from running at the same time.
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
        // The page resets before getUrl runs because getUrl embeds mPage.
        mPage = 1;
        // If the helper rejects the URL, nothing is sent, so load-more stays enabled and no
        // spinner shows.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter(1), so scrolling cannot request a page while page 1 is
        // loading.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }

    /**
     * Copies the filter views into fields on every call, and is called once for the URL check and
     * again for the request.
     */
    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // state changes only while the type view's hint differs from its placeholder; otherwise it
        // keeps its previous value, which starts empty.
        if (!common_double_top_right_tv.getHint().toString().equals("收文类型")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        // Example: keyword abc, no filters and page 1 give
        // get_SW_MyCirculateList?token=<token>&searchText=abc&state=&startTime=&endTime=&page=1,
        // with each value appended exactly as held.
        return HttpManager.get_SW_MyCirculateList + "?token=" + token + "&searchText=" + keyName + "&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    /**
     * Passes null parameters to netHelper, so every filter travels in the URL.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL ends this load-more attempt as failed at once rather than leaving the
        // footer loading.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter(2), so a refresh cannot reset mPage while a page
        // is loading.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Expects data to be JSON for a ShouWenRegistrationListBean object; refresh and load-more both
     * parse through this method.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, ShouWenRegistrationListBean.class).getList();
    }

    /**
     * Declared as an inner class so convert can call the activity's getResources. Each row reuses
     * the item_dispatch_car_management_list layout and hides the sections it does not use.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<ShouWenRegistrationListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ShouWenRegistrationListBean.ListBean item) {
            String approve_state = "";
            // Maps applyState codes "0" to "6" to a label and a color for the right status text.
            // Any other code leaves the label empty and sets no color, and applyState must be
            // non-null because equals is called on it.
            if (item.getApplyState().equals("0")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                approve_state = "未提交";
            } else if (item.getApplyState().equals("1")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                approve_state = "提交";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                approve_state = "审批中";
            } else if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.green_text));
                approve_state = "已审批";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.orange_text));
                approve_state = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.read_ff));
                approve_state = "拒绝";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.blue_main_color));
                approve_state = "已撤销";
            }
            // setGone shows a view when its flag is true and hides it otherwise, so the supervise
            // tag appears only for isSupervise "1". receiveDocType "0" gets the first label and
            // anything else the second. isDealWith "0", "1" and "2" map to three states, and any
            // other value shows the fourth. These fields must be non-null because equals is called
            // on them.
            helper.setGone(R.id.supervise_two_tv, item.getIsSupervise().equals("1"))
                    .setGone(R.id.item_three_ll, false)
                    .setText(R.id.item_two_left_tv, "公文标题:" + item.getSendDocTitle())//公文标题
                    .setText(R.id.item_three_left_tv, "字号:" + item.getSendDocWordNum())
                    .setText(R.id.item_four_left_tv, "发文机关:" + item.getSendDocDepart())
                    .setText(R.id.approve_state_title_tv, "秘密等级:" + item.getSecretLevelName())
                    .setText(R.id.meeting_state_title_tv, "收文部门:" + item.getReceiveDepartName())
                    .setText(R.id.item_seven_left_tv, "收文人:" + item.getReceiveEmplName())
                    .setGone(R.id.item_sw_top_ll, true)
                    .setText(R.id.item_sw_one_left_data_tv, item.getReceiveDocType().equals("0") ? "系统签收" : "线下签收")
                    .setTextColor(R.id.item_sw_one_left_data_tv, item.getReceiveDocType().equals("0") ? getResources().getColor(R.color.blue_main_color) : getResources().getColor(R.color.redd_text))
                    .setText(R.id.item_sw_one_right_data_tv, approve_state)
                    .setGone(R.id.item_sw_bottom_ll, true)
                    .setText(R.id.item_sw_two_left_data_tv, item.getIsDealWith().equals("0") ? "未拟办" : item.getIsDealWith().equals("1") ? "处理中" : item.getIsDealWith().equals("2") ? "完成" : "撤销")
                    .setTextColor(R.id.item_sw_two_left_data_tv, item.getIsDealWith().equals("0") ? getResources().getColor(R.color.blue_main_color) : item.getIsDealWith().equals("1") ? getResources().getColor(R.color.orange_text) : item.getIsDealWith().equals("2") ?
                            getResources().getColor(R.color.green_text) : getResources().getColor(R.color.redd_text))
                    .setGone(R.id.item_sw_one_right_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "发文日期:" + item.getSendDocDate())
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }

    /**
     * Shows a picker for the type field built from options that request id 3 returned.
     */
    public void showSelect(List<?> list) {
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(list), common_double_top_right_tv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the default true, returning from the detail screen reloads the list from page 1.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Hook for subclasses: true moves the load into onResume, while false loads once in initView.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // DeptEvb events of type "1" are only logged and change no state.
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }
}
