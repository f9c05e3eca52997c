/*
 * Shows a paged, filterable list of received-document registrations and opens detail or add
 * screens from it. initView binds the views, builds the adapter and wires the listeners. Every
 * resume then calls onRefreshData, which requests page 1 under tag 1. Scrolling near the end calls
 * onLoadMoreRequested under tag 2. Both requests build their query string in getUrl from the
 * filter views and the shared mPage counter. onResponse and onAfter are keyed on the same tag
 * numbers: they replace or append the data, advance mPage, and restore the refresh and load-more
 * states.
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

public class ShouWenRegistrationListActivity extends BaseActivity
        implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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

    /**
     * Read once, when the activity is created; every request URL carries this value.
     */
    private String token = SPUtils.getString("token", "");

    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;

    /**
     * Holds only the most recent page-1 result; load-more pages go straight into the adapter.
     */
    private List<ShouWenRegistrationListBean.ListBean> shouWenRegistrationListBean;
    /**
     * Page number sent in the next request: refresh resets it to 1, and each successful non-empty
     * response increments it.
     */
    protected int mPage = 1;
    private int totalPage;

    private String starttime = "";//开始时间
    private String endtime = "";//结束时间
    /**
     * Only updated from the type view's hint in getUrl, so a value once picked stays in later
     * queries.
     */
    private String state = "";//收文分类查询(0:系统签收 1:线下签收)
    private String deptId = "";//部门ID
    private String keyName = "";//关键字

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shou_wen_registration_list;
    }

    @Override
    protected void initView() {
        // Must run before any of the bound fields below are used, or they are still null.
        ButterKnife.bind(this);
        title_tv.setText("收文登记");
        left_bar_ll.setOnClickListener(this);

        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("新增");
        bar_right_tv.setOnClickListener(this);

        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("收文类型");
        common_double_bottom_key_et.setHint("请输入收文标题/收文字号/发文机关...");
        common_double_bottom_search_tv.setOnClickListener(this);

        // The adapter loads more pages through this activity, and shows the inflated empty view
        // when it has no rows.
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // A size of 1 asks the adapter to trigger load-more when the last item comes into view.
        mAdapter.setAutoLoadMoreSize(1);
        // 设置刷新时动画的颜色，可以设置4个
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so this first load is skipped and onResume does
        // the initial fetch instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();

        }
    }

    /**
     * Opens the detail screen for the tapped row, passing its id and a fixed documentType of "0".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ShouWenRegistrationListBean.ListBean listBean = (ShouWenRegistrationListBean.ListBean) adapter.getData().get(position);
        bundle.putString("documentType", "0");
        bundle.putString("receiveDocID", listBean.getId());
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
            case R.id.common_double_top_left_ll:
                // The left and center views hold the start and end dates that getUrl reads back as
                // text.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The options come from getDiaLog, whose keys "0" and "1" match the state codes
                // the API uses.
                UIUtils.showSelectDialog(this, getDiaLog(), common_double_top_right_tv, "1");
                break;
            case R.id.bar_right_tv:
                startActivity(ReceiveOfficeAddActivity.class, new Bundle());
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only keyword clears the search; either way the list is
                // reloaded from page 1.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the two fixed receipt-type options: key "0" for system sign-off and key "1" for
     * offline sign-off.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> beans = new ArrayList<>();
        String[] title = {"系统签收", "线下签收"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(title[i]);
            beans.add(bean);
        }
        return beans;
    }

    @Override
    protected void onResponse(BaseResponse response, int tag) {
        // Tags match the request ids: 1 is a refresh, 2 is load-more, and 3 is an option list for
        // the selection dialog.
        switch (tag) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // The page-1 result replaces all current rows; an empty or null list clears
                    // the adapter so the empty view appears.
                    shouWenRegistrationListBean = (List<ShouWenRegistrationListBean.ListBean>) parseList(response.getData());
                    if (shouWenRegistrationListBean != null && shouWenRegistrationListBean.size() > 0) {
                        // After a non-empty page 1, mPage becomes 2, so the next load-more asks
                        // for page 2.
                        mPage++;
                        mAdapter.setNewData(shouWenRegistrationListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the session has expired: every activity is closed and the
                    // login screen is opened.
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
                    // A non-empty page is appended and mPage advances; an empty page calls
                    // loadMoreEnd, which stops further load-more requests.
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
                    // Marks the load as failed so the footer can retry, then also handles expiry
                    // when the code is 103.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ShouWenRegistrationListActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // A failed option-list response closes this screen, after a toast with the server's
            // description.
            case 3:
                if (response.getCode() == 200) {
                    showSelect(UIUtils.parseList(response.getData()));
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
    protected void onError(Call call, Exception e, int tag) {
        super.onError(call, e, tag);
        // Only load-more needs its footer reset here; the refresh spinner is cleared in onAfter.
        if (tag == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without network the spinner would otherwise keep running, since no response will arrive.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int tag) {
        super.onAfter(tag);
        // Undoes the locks set before each request: a refresh disables load-more, and load-more
        // disables swipe-to-refresh, so the two never overlap.
        switch (tag) {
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

    @Override
    public void onRefreshData() {
        // The page is reset before checkUrl, so getUrl already builds the page-1 query.
        mPage = 1;
        // If the URL is rejected, nothing is locked or shown, so no state needs undoing.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter for tag 1, which stops a stale page-2 request racing
        // the refresh.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Subclasses can return false to load once from initView instead of on every resume.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    /**
     * Reads the filters at call time. The dates come from the two date views. The type is taken
     * from the type view's hint only once that hint no longer equals the default placeholder
     * "收文类型".
     */
    protected String getUrl() {
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        if (!common_double_top_right_tv.getHint().toString().equals("收文类型")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        // Every filter is appended as a query parameter. An empty filter is sent as an empty
        // value, e.g. page 1 with no filters ends with "&startTime=&endTime=&page=1".
        return HttpManager.get_SW_ShouWenRegistrationList + "?token=" + token + "&searchText=" + keyName + "&state=" + state + "&startTime="
                + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    /**
     * Returning null means the request carries no body parameters; all filters travel in the URL.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks load-more as failed so the footer does not wait forever.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe refresh is re-enabled in onAfter for tag 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Both tag 1 and tag 2 parse the JSON into ShouWenRegistrationListBean and return its list.
     */
    protected List<?> parseList(String response) {
        return GsonTools.changeGsonToBean(response, ShouWenRegistrationListBean.class).getList();
    }

    /**
     * 弹出 筛选
     *
     * @param list
     */
    public void showSelect(List<?> list) {
        // Fills the type view from a server-provided list, the tag 3 path, instead of the fixed
        // two options in getDiaLog.
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(list), common_double_top_right_tv);
    }

    /**
     * Renders one registration row into the shared list item layout, hiding the sections this
     * screen does not use.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<ShouWenRegistrationListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ShouWenRegistrationListBean.ListBean item) {
            // Maps applyState codes "0" to "6" to a label and a color for the right status text;
            // any other code leaves the label empty.
            String applyState = "";
            if (item.getApplyState().equals("0")) {
                applyState = "--";
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.blue_main_color));
            } else if (item.getApplyState().equals("1")) {
                applyState = "提交";
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
            } else if (item.getApplyState().equals("2")) {
                applyState = "审批中";
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
            } else if (item.getApplyState().equals("3")) {
                applyState = "已审批";
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.green_text));
            } else if (item.getApplyState().equals("4")) {
                applyState = "退回";
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.orange_text));
            } else if (item.getApplyState().equals("5")) {
                applyState = "拒绝";
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.read_ff));
            } else if (item.getApplyState().equals("6")) {
                applyState = "已撤销";
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.blue_main_color));
            }
            // Shows the supervise marker only when isSupervise is "1". Any receiveDocType other
            // than "0" shows as offline sign-off. isDealWith "0", "1" and "2" map to not drafted,
            // in progress and done, and any other value shows as revoked. isSend "0" means not
            // issued; anything else means issued.
            helper.setGone(R.id.supervise_two_tv, item.getIsSupervise().equals("1"))
                    .setGone(R.id.item_three_ll, false)
                    .setText(R.id.item_two_left_tv, "公文标题:" + item.getSendDocTitle())
                    .setText(R.id.item_three_left_tv, "字号:" + item.getSendDocWordNum())
                    .setText(R.id.item_four_left_tv, "发文机关:" + item.getSendDocDepart())
                    .setText(R.id.approve_state_title_tv, "秘密等级:" + item.getSecretLevelName())
                    .setText(R.id.meeting_state_title_tv, "收文部门:" + item.getReceiveDepartName())
                    .setText(R.id.item_seven_left_tv, "收文人:" + item.getReceiveEmplName())
                    .setGone(R.id.item_sw_top_ll, true)
                    .setText(R.id.item_sw_one_left_data_tv, item.getReceiveDocType().equals("0") ? "系统签收" : "线下签收")
                    .setTextColor(R.id.item_sw_one_left_data_tv, item.getReceiveDocType().equals("0") ? getResources().getColor(R.color.blue_main_color) : getResources().getColor(R.color.redd_text))
                    .setText(R.id.item_sw_one_right_data_tv, applyState)
                    .setGone(R.id.item_sw_bottom_ll, true)
                    .setText(R.id.item_sw_two_left_data_tv, item.getIsDealWith().equals("0") ? "未拟办" : item.getIsDealWith().equals("1") ? "处理中" : item.getIsDealWith().equals("2") ? "完成" : "撤销")
                    .setTextColor(R.id.item_sw_two_left_data_tv, item.getIsDealWith().equals("0") ? getResources().getColor(R.color.blue_main_color) : item.getIsDealWith().equals("1") ? getResources().getColor(R.color.orange_text) : item.getIsDealWith().equals("2") ? getResources().getColor(R.color.green_text) : getResources().getColor(R.color.redd_text))
                    .setText(R.id.item_sw_two_right_data_tv, item.getIsSend().equals("0") ? "未下达" : "已下达")
                    .setTextColor(R.id.item_sw_two_right_data_tv, item.getIsSend().equals("0") ? getResources().getColor(R.color.blue_main_color) : getResources().getColor(R.color.redd_text))
                    .setText(R.id.item_eight_left_tv, "发文日期:" + item.getSendDocDate())
                    .setGone(R.id.item_bottom_two_ll, false);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen returns, so rows added or changed on other screens
        // appear.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to getEventBus once the activity is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb evb) {
        // Only type "1" events are handled, and they are only logged with the department id.
        if (evb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + evb.getDeptId());
        }

    }
}
