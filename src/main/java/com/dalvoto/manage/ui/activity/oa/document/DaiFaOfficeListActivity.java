/*
 * Lists documents awaiting dispatch in a paged RecyclerView that can be filtered by start date,
 * end date, document type and a keyword. Every request carries its filters in the URL built by
 * getUrl and is tagged with a flag that onResponse, onError and onAfter switch on. Flag 1 reloads
 * page one, flag 2 appends the next page, and flag 3 fetches the document types for the filter
 * dialog. All three paths share mPage, which advances only after a non-empty page arrives. Refresh
 * and load-more each switch off the other's trigger until onAfter runs for their flag.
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
import com.dalvoto.manage.model.bean.OA.document.NiWenManagementListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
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
 * 功能:待发文管理列表
 */
public class DaiFaOfficeListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    RecyclerView mRecyclerView;
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_center_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_center_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    protected TextView tvEmpty;
    protected View emptyView;
    protected ImageView ivEmpty;
    // 刷新时需要
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request. It is set to 1 on refresh and incremented after each non-empty page,
     * so once page 1 has loaded, load-more asks for page 2.
     */
    protected int mPage = 1;
    private int totalPage;
    private List<NiWenManagementListBean.ListBean> niWenManagementListBean;
    private String starttime = "";
    private String endtime = "";
    private String token = SPUtils.getString("token", "");
    /**
     * Document type sent as state. It stays empty while the hint is still the placeholder, and
     * once a type is chosen it is kept for later requests.
     */
    private String state = "";
    private String deptId = "";
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dai_fa_office_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        title_tv.setText("待发公文");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("公文类型");
        common_double_bottom_key_et.setHint("请输入公文标题/发文字号...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        // Load-more is tied to mRecyclerView and calls onLoadMoreRequested when the list nears its
        // end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The empty view is inflated against the refresh layout only for its layout params (attach
        // is false), and the adapter shows it whenever its data is empty.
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
        // Clicks are routed through onItemClickListener so that a subclass can replace the click
        // handling.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so the first load is left to onResume, which runs
        // right after creation; loading in both places would send page one twice.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        NiWenManagementListBean.ListBean listBean = (NiWenManagementListBean.ListBean) adapter.getData().get(position);
        // documentType "1" and the row id are the extras the detail screen receives from this
        // list.
        bundle.putString("documentType", "1");
        bundle.putString("sendDocID", listBean.getId());
        startActivity(OfficialDocumentsDetailActivity.class, bundle);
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
            case R.id.common_double_top_left_ll://开始日期
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll://结束日期
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll://公文类型
                // The type list is fetched with flag 3 on every tap, and onResponse opens the
                // selection dialog with the reply.
                netHelper.getOrPostRequest(3, getOfficeDocType(), getParameter(), null);//界面传参
                break;
            case R.id.common_double_bottom_search_tv://搜索
                // A blank or whitespace-only keyword clears the keyword filter; in either case the
                // list reloads from page one.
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

    @Override
    protected void onResponse(BaseResponse baseResponse, int flag) {
        switch (flag) {
            case 1:
                if (baseResponse.getCode() == 200) {
                    baseResponse.getData();
                    // parseList turns the data JSON into the bean's list; an empty or null list is
                    // replaced by an empty one so the empty view appears.
                    List<?> list = parseList(baseResponse.getData());
                    niWenManagementListBean = (List<NiWenManagementListBean.ListBean>) list;
                    if (list != null && list.size() > 0) {
                        // mPage goes from 1 to 2 here, so the next onLoadMoreRequested fetches the
                        // second page.
                        mPage += 1;
                        mAdapter.setNewData(niWenManagementListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    // Code 103 means the login has expired: every collected activity is closed and
                    // the login screen is opened.
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            case 2:
                if (baseResponse.getCode() == 200) {
                    List<?> data = parseList(baseResponse.getData());
                    // 正常情况下,已经是最后一页了
                    if (data == null || data.size() <= 0) {
                        // Marks the list as complete, so the adapter stops asking for more pages.
                        mAdapter.loadMoreEnd();
                    } else {
                        // Appending and then calling loadMoreComplete lets the adapter request the
                        // following page; mPage advances only on this path.
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage += 1;
                    }
                } else {
                    isNotTwohundred(baseResponse);
                    if (baseResponse.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 3://界面筛选弹框数据
                if (baseResponse.getCode() == 200) {
                    showSelect(UIUtils.parseList(baseResponse.getData()));
                } else if (baseResponse.getCode() == 103) {
                    //身份过期
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    // Any other failure of the type lookup shows the server message and closes the
                    // screen.
                    UIUtils.showToast(baseResponse.getDes());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int flag) {
        super.onError(call, e, flag);
        // Only a failed load-more is reported to the adapter, which switches its footer to the
        // failed state.
        if (flag == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without a network, the spinner started in onRefreshData would keep spinning, so it is
        // stopped here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int flag) {
        super.onAfter(flag);
        switch (flag) {
            case 1:
                // Ends a refresh: hides the spinner and re-enables the load-more that
                // onRefreshData switched off.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Ends a load-more: restores the pull-to-refresh that onLoadMoreRequested switched
                // off.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    /**
     * Returning true makes onResume reload page one each time the screen comes back to the
     * foreground.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    protected String getParameter() {
        // No body parameters are sent; every filter travels in the query string built by getUrl.
        return null;
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // When checkUrl fails, the list and spinner are left untouched, but mPage has already been
        // reset to 1.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Filters are read from the views on every call, so a load-more uses whatever dates are
        // showing at that moment. For example, keyword X with no dates chosen on page 1 gives
        // ...?token=<token>&searchText=X&state=&startTime=&endTime=&page=1.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        //判断选择的公文类型是否有值
        if (!common_double_top_right_tv.getHint().toString().equals("公文类型")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        return HttpManager.get_FaWen_DaiFaOfficeList + "?token=" + token + "&searchText=" + keyName + "&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    public String getOfficeDocType() {
        String url = HttpManager.getOfficeDocTypeList + "?token=" + token;//公文类型
        return url;
    }

    @Override
    public void onLoadMoreRequested() {
        // Here a failed checkUrl is reported as a failed load, so the footer does not stay in its
        // loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh stays off until onAfter(2), so a refresh cannot reset mPage while a page
        // is being appended.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String s) {
        // The bean's list is returned as is, and may be null; both callers treat null like an
        // empty page.
        NiWenManagementListBean parseInfo = GsonTools.changeGsonToBean(s, NiWenManagementListBean.class);
        return parseInfo.getList();
    }

    //界面筛选弹框
    public void showSelect(List<?> baseStrSelectList) {
        // common_double_top_right_tv is passed as the target view, and getUrl reads the selection
        // back from its hint.
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(baseStrSelectList), common_double_top_right_tv);
    }

    //文件筛选列表适配器
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<NiWenManagementListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, NiWenManagementListBean.ListBean item) {
            // Two sections of the shared row layout are hidden, and the rest receive labelled
            // document fields; the urgency value goes in its own view after a separate label.
            helper.setGone(R.id.item_three_ll, false)
                    .setText(R.id.item_two_left_tv, "公文发文标题:" + item.getTitle())
                    .setText(R.id.item_three_left_tv, "公文发文类型:" + item.getSubjectWordsName())
                    .setText(R.id.item_four_left_tv, "拟稿类型:" + item.getTypeName())
                    .setText(R.id.approve_state_title_tv, "紧急程度:").setText(R.id.approve_state_tv, item.getUrgentName())
                    .setText(R.id.meeting_state_title_tv, "拟稿部门:" + item.getDepartName())
                    .setText(R.id.item_seven_left_tv, "拟稿人:" + item.getEmployeeName())
                    .setText(R.id.item_eight_left_tv, "拟文日期:" + item.getSendDocDate())
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }

    /**
     * 触发选择部门
     *
     * @param deptEvb 通知请求接口
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are handled, and they are only logged.
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
