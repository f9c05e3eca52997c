/*
 * Shows a paged, searchable list of received documents and opens a detail screen for a tapped row.
 * Any refresh (from onResume, pull-to-refresh or the search button) resets mPage to 1 and sends
 * request 1. Scrolling to the end sends request 2 for the next page. Both requests build their
 * query in getUrl from the date, type and keyword filters and the shared mPage counter.
 * onResponse, onError and onAfter route results by request id. Refresh turns load-more off and
 * load-more turns pull-to-refresh off, and onAfter turns each back on, so the two never overlap
 * and mPage is only advanced by one of them at a time.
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

public class AlreadyIssueListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Holds the page the next request will ask for: 1 after a refresh, then raised by one after
     * each response that brings items. For example, refresh sends page=1 and gets 10 rows, so
     * mPage becomes 2 and the first load-more asks for page=2.
     */
    protected int mPage = 1;//第一页数据
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    private List<ShouWenRegistrationListBean.ListBean> shouWenRegistrationListBean;
    private int totalPage;

    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity is built, so a token saved later is not seen until a new
     * instance is created.
     */
    private String token = SPUtils.getString("token", "");
    private String state = "";
    private String deptId = "";
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_issue_list;
    }

    @Override
    protected void initView() {
        // Runs the generated ViewBinder; every view field below is null until this call.
        ButterKnife.bind(this);
        title_tv.setText("已下达");
        left_bar_ll.setOnClickListener(this);

        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("收文类型");
        common_double_bottom_key_et.setHint("请输入收文标题/收文字号/发文机关...");

        common_double_bottom_search_tv.setOnClickListener(this);

        // The adapter is wired to this activity for load-more, so onLoadMoreRequested is called
        // when the list nears its end.
        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true here, so the first load comes from onResume rather than
        // from this branch; a subclass returning false loads once here instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the detail screen with the row's id and a fixed document type of "2".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ShouWenRegistrationListBean.ListBean bean = (ShouWenRegistrationListBean.ListBean) adapter.getData().get(position);
        bundle.putString("documentType", "2");
        bundle.putString("receiveDocID", bean.getId());
        startActivity(ReceiveOfficeDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only keyword clears the search; the new keyword takes
                // effect through getUrl on the refresh that follows.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_center_ll:
                // Both date boxes use the same picker, which writes into the given TextView;
                // getUrl later reads that text as the date range.
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The choices come from getDiaLog, keys "0" and "1"; getUrl reads the chosen type
                // back from this view's hint.
                UIUtils.showSelectDialog(this, getDiaLog(), common_double_top_right_tv, "1");
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Keys are the list positions as strings, so "0" is the first label and "1" the second, the
     * same codes the adapter reads from getReceiveDocType.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] bt = {"系统签收", "线下签收"};
        for (int i = 0; i < bt.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(bt[i]);
            list.add(bean);
        }
        return list;

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    List<?> datas = parseList(response.getData());
                    shouWenRegistrationListBean = (List<ShouWenRegistrationListBean.ListBean>) datas;
                    // An empty first page shows the empty view and leaves mPage at 1; only a
                    // non-empty page moves mPage forward.
                    if (datas != null && datas.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(shouWenRegistrationListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 sends the user to login after the generic handling by
                    // isNotTwohundred has run.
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
                    List<?> datas = parseList(response.getData());
                    if (datas != null && datas.size() > 0) {
                        // Appending and then calling loadMoreComplete lets the adapter ask for the
                        // next page; an empty page ends load-more and leaves mPage unchanged.
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marking the load failed lets the footer offer a retry instead of staying in
                    // its loading state.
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
                    // Any code other than 200 or 103 shows the message and closes the screen.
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
            default:
                break;
        }
    }

    /**
     * 对收文型列表adapter
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<ShouWenRegistrationListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ShouWenRegistrationListBean.ListBean item) {
            String approveState = "";
            // Each state code "0" to "6" sets its own label and color; any other value gets an
            // empty label and no color is set.
            if (item.getApplyState().equals("0")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                approveState = "未提交";
            } else if (item.getApplyState().equals("1")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                approveState = "提交";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.yellow_text));
                approveState = "审批中";
            } else if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.green_text));
                approveState = "已审批";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.orange_text));
                approveState = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.read_ff));
                approveState = "拒绝";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_sw_one_right_data_tv, getResources().getColor(R.color.blue_main_color));
                approveState = "已撤销";
            }

            // setGone shows a view when its flag is true and hides it when false, so the supervise
            // marker appears only when getIsSupervise is "1".
            helper.setGone(R.id.supervise_two_tv, item.getIsSupervise().equals("1") ? true : false)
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
                    .setText(R.id.item_sw_one_right_data_tv, approveState)
                    .setGone(R.id.item_sw_bottom_ll, true)
                    .setText(R.id.item_sw_two_left_data_tv, item.getIsDealWith().equals("0") ? "未拟办" : (item.getIsDealWith().equals("1") ? "处理中" : (item.getIsDealWith().equals("2") ? "完成" : "撤销")))
                    .setTextColor(R.id.item_sw_two_left_data_tv, item.getIsDealWith().equals("0") ? getResources().getColor(R.color.blue_main_color) :
                            (item.getIsDealWith().equals("1") ? getResources().getColor(R.color.orange_text) : (item.getIsDealWith().equals("2") ? getResources().getColor(R.color.green_text) : getResources().getColor(R.color.redd_text))))
                    .setGone(R.id.item_sw_one_right_bottom_ll, false)
                    .setText(R.id.item_eight_left_tv, "拟文日期:" + item.getSendDocDate())
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // A request blocked for lack of network may never reach onAfter, so the spinner is stopped
        // here.
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                // A failed load-more is reported to the adapter so the footer can be tapped to
                // retry; other request ids get no extra handling here.
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Pairs with onRefreshData, which turned the spinner on and load-more off.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Pairs with onLoadMoreRequested, which turned pull-to-refresh off while the page
                // loads.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before getUrl runs, so the URL built below always asks for page 1.
        mPage = 1;
        // If checkUrl rejects the URL, nothing else changes, so load-more stays on and the spinner
        // stays off.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Null means no request body; subclasses can override this together with getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // The date boxes' text is used as entered; an unpicked box sends an empty value.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // While the hint is still the placeholder, state keeps its last value, which is empty at
        // the start.
        if (!common_double_top_right_tv.getHint().toString().equals("收文类型"))
            state = common_double_top_right_tv.getHint().toString();

        // With keyword "abc", no dates, no type and mPage 1, the query reads
        // searchText=abc&state=&startTime=&endTime=&page=1 after the token.
        return HttpManager.get_SW_AlreadyIssueList + "?token=" + token + "&searchText=" + keyName + "&state=" + state
                + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL is reported as a failed load so the footer does not wait for a response
        // that never comes.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Turned back on in onAfter for id 2, so a pull cannot reset mPage while this page is in
        // flight.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Parses the whole response into ShouWenRegistrationListBean and returns only its list.
        return GsonTools.changeGsonToBean(data, ShouWenRegistrationListBean.class).getList();
    }

    /**
     * True makes every onResume reload the list from page 1, so changes made on the detail screen
     * show up on return.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    public void showSelect(List<?> response) {
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(response), common_double_top_right_tv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start too, which supplies the initial load that initView skips.
        if (isRefreshEveryTime()) onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(DeptEvb evb) {
        // Only events of type "1" are handled, and they are only logged.
        if (evb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + evb.getDeptId());
        }
    }

}
