/*
 * Shows a paged, filterable list of office-supply receipt records loaded from a server, and opens
 * a detail screen when a row is tapped. initView binds the views, sets up the filters and the
 * adapter, then starts the first load. getUrl builds each request from the intent's date range,
 * the department, state and keyword filters, and the page counter mPage. onResponse replaces the
 * list for request id 1 and appends to it for id 2. Department choices arrive over EventBus, and
 * the code reads both department id and state from the filter views' hints, so those hints also
 * hold filter state.
 */
package com.dalvoto.manage.ui.activity.oa.officesupplies;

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
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupReceiveListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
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
 * 办公用品-领取-领取详情
 *
 */
public class OfficeSupReceiveDetailListActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * The generated view binder fills these fields when initView calls ButterKnife.bind; none of
     * them can be used before that call.
     */
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    TextView title_tv;
    LinearLayout common_double_top_left_ll;
    TextView common_double_top_left_tv;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request: onRefreshData resets it to 1 and every non-empty page raises it by
     * one, so it always sits one past the last page loaded.
     */
    protected int mPage = 1;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected View emptyView;
    private int totalPage;
    /**
     * Read once when the activity is created, so a token saved later is not picked up by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Filter values are sent as query parameters; an empty string still sends the parameter, only
     * with no value.
     */
    private String state = "";
    private String departId = "";
    private String startTime = "";
    private String endTime = "";
    private String keyName = "";
    /**
     * Holds the most recent first-page result and is replaced on each refresh response.
     */
    private List<OfficeSupReceiveListBean.ListBean> officeSupReceiveListBean;

    @Override
    protected void initView() {
        // Binding has to come before any view field is used below.
        ButterKnife.bind(this);
        // Registration lets getEventBus receive department selections; onDestroy removes it.
        EventBus.getDefault().register(this);
        Intent filterIntent = getIntent();
        // getExtras() must not be null, so callers have to pass a bundle; a missing key gives
        // null, which the URL string turns into the text "null".
        startTime = filterIntent.getExtras().getString("startTime");
        endTime = filterIntent.getExtras().getString("endTime");
        title_tv.setText("领取详情");

        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        // These hints act as markers: getUrl treats a hint still equal to "部门" or "状态" as no
        // filter chosen.
        common_double_top_left_tv.setHint("部门");
        common_double_top_right_tv.setHint("状态");

        common_double_bottom_key_et.setHint("请输入员工姓名...");
        common_double_bottom_search_tv.setOnClickListener(this);


        mAdapter = new OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        // Scrolling near the end calls onLoadMoreRequested on this activity.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh reloads from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // This class returns false, so the first load happens once here; when isRefreshEveryTime
        // returns true, onResume makes the load instead, which avoids sending two requests.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the adapter's current data, and that data includes every appended page.
        OfficeSupReceiveListBean.ListBean intentJsonBean = ((OfficeSupReceiveListBean.ListBean) adapter.getData().get(position));
        bundle.putString("officeSupReceiveType", "2");
        bundle.putString("ID", intentJsonBean.getID());
        startActivity(OfficeSupReceiveDetailActivity.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                bundle = new Bundle();
                // role "all" goes to the department picker, whose choice comes back through
                // getEventBus rather than as an activity result.
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.common_double_top_right_ll:
                // getUrl later reads this text view's hint as the state filter.
                UIUtils.showSelectDialog(OfficeSupReceiveDetailListActivity.this, UIUtils.customDiaLog(
                        new String[]{ "暂存", "提交" }
                ), common_double_top_right_tv,"1");
                break;
            case R.id.common_double_bottom_search_tv:
                // The keyword is trimmed and blank input clears it; for example "  Li " becomes
                // "Li", and the refresh then reloads page 1 with it.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();
                break;

        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Request ids match those passed to getOrPostRequest: 1 is a refresh of page 1 and 2 is a
        // load-more page.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<OfficeSupReceiveListBean.ListBean> datas = (List<OfficeSupReceiveListBean.ListBean>) parseList(response.getData());
                    officeSupReceiveListBean = datas;
                    // A null or empty first page sets an empty list so the empty view shows, and
                    // mPage stays at 1.
                    if (datas != null && datas.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(officeSupReceiveListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    // isNotTwohundred handles the general non-200 case first; code 103
                    // additionally closes the screens collected by ActivityCollector and opens
                    // login.
                    isNotTwohundred(response);

                    switch (response.getCode()) {
                        case 103: //身份过期
                            ActivityCollector.onDestroyAll();
                            startActivity(LoginActivity.class);
                            UIUtils.showToast("身份过期，请重新登录");
                            finish();
                            break;
                    }
                }

                break;
            case 2:
                if (response.getCode() == 200) {
                    List<OfficeSupReceiveListBean.ListBean> datas = (List<OfficeSupReceiveListBean.ListBean>) parseList(response.getData());
                    // A non-empty page is appended and raises mPage; an empty page calls
                    // loadMoreEnd, which marks the list as finished.
                    if (datas != null && datas.size() > 0) {
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marking the load as failed leaves the load-more footer in its failed state
                    // instead of loading.
                    mAdapter.loadMoreFail();
                    switch (response.getCode()) {
                        case 103: //身份过期
                            UIUtils.showToast("身份过期，请重新登录");
                            ActivityCollector.onDestroyAll();
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                            break;
                    }

                }

                break;
        }

    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a load-more error resets the adapter here; a refresh error gets only the base class
        // handling.
        if (id == 2)
            mAdapter.loadMoreFail();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner that onRefreshData turned on, so it does not keep spinning
        // with no request running.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Turns back on whatever the request turned off: a refresh turned off load-more, and a
        // load-more turned off pull-to-refresh, so the two never run together.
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


    /**
     * Returns null because every parameter is carried in the URL query built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onRefreshData() {
        // The page is reset first because getUrl reads the filters only when mPage is 1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Filters are only read for page 1, so later pages keep the filters of that first page.
        if (mPage == 1) {
            // For example, after the department "Sales" with id "12" is picked, the text is
            // "Sales" and the hint is "12", so departId becomes "12".
            if (!common_double_top_left_tv.getText().equals("") && !common_double_top_left_tv.getHint().equals("部门")) {
                departId = common_double_top_left_tv.getHint().toString();
            } else {
                departId = "";
            }
            // state is only overwritten when a choice exists, so once set it keeps its value until
            // another choice replaces it.
            if (!common_double_top_right_tv.getHint().toString().equals("状态")){
                state = common_double_top_right_tv.getHint().toString();
            }
        }

        // For example, page 2 with the keyword "Li" ends in "&searchText=Li…&page=2", with the
        // other filters between them.
        return HttpManager.get_BG_OfficeSup_Receive_DetailList+"?token="+token+
                "&searchText="+keyName+
                "&startTime="+startTime+"&endTime="+endTime+
                "&departId="+departId+
                "&state="+state+
                "&page="+mPage;
    }


    @Override
    public void onLoadMoreRequested() {
        // getUrl is called twice per request and gives the same result both times, because mPage
        // changes only when a response arrives.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Turning off pull-to-refresh keeps a refresh from resetting mPage while this page is
        // loading; onAfter turns it back on.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Parses the response data into OfficeSupReceiveListBean and returns only its list of
        // rows.
        return GsonTools.changeGsonToBean(data, OfficeSupReceiveListBean.class).getList();

    }

    /**
     * Hook that picks whether loading happens in onResume on every return or only once in
     * initView.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_sup_receive_detail_list;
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

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events of type "1" are handled; the name goes to the text and the id to the hint,
        // and no reload starts until the user searches or pulls to refresh.
        if (deptEvb.getType().equals("1")) {
            common_double_top_left_tv.setText(deptEvb.getDeptName());
            common_double_top_left_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    /**
     * Reuses a row layout with more sections than this screen needs, and hides the unused ones in
     * convert.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<OfficeSupReceiveListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;

        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, OfficeSupReceiveListBean.ListBean item) {

            helper.setText(R.id.item_one_left_tv, "领取人:" + item.getEmployeeName())
                    .setText(R.id.item_two_left_tv, "领取时间:" + item.getReceiveTime())
                    .setGone(R.id.item_center_ll, false)
                    .setText(R.id.item_four_left_tv, "总领取数量:" + item.getOfficeSupCount())
                    .setText(R.id.approve_state_title_tv, "状态:")
                    .setText(R.id.approve_state_tv, item.getState().equals("0") ? "暂存" : "提交")
                    .setTextColor(R.id.approve_state_tv,item.getState().equals("0") ?
                        getResources().getColor(R.color.list_cell_keyword_blue_color):
                        getResources().getColor(R.color.list_cell_keyword_red_color))
                    .setGone(R.id.item_two_bottom_ll, false)
                    .setGone(R.id.item_bottom_one_ll, false)
                    .setGone(R.id.item_bottom_two_ll, false)
                    .setText(R.id.item_nine_left_tv, "用途:" + item.getPurpose())
                    .setGone(R.id.item_manager_ll,true)
                    .setText(R.id.item_ten_left_tv,"操作人:"+item.getCreateEmplName());

        }
    }
}
