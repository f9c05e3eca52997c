/*
 * Shows a paged, searchable list of archived received documents. The header fields pick a start
 * date, end date and category, the edit box holds a keyword, and getUrl turns them plus the page
 * counter into a query URL. onRefreshData (request id 1) reloads from page 1 and replaces the
 * list, while onLoadMoreRequested (request id 2) fetches the current mPage and appends. onResponse
 * and onAfter, keyed by those same ids, advance mPage only when a page returns items and re-enable
 * whichever gesture was disabled for the request. Tapping an item opens its detail screen, and the
 * nested adapter turns each item's status codes into labelled, coloured text.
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
import com.dalvoto.manage.model.bean.OA.document.ShouWenPigeonholeSearchListBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShouWenPigeonholeSearchListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.bar_right_tv)
    TextView bar_right_tv;
    @BindView(R.id.common_double_top_left_ll)
    LinearLayout common_double_top_left_ll;
    @BindView(R.id.common_double_top_center_ll)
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
    /**
     * mPage is the next page number to request; it is reset to 1 on refresh and goes up by one
     * only after a page returns at least one item.
     */
    protected BaseQuickAdapter mAdapter;
    protected int mPage = 1;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    private int totalPage;
    private List<ShouWenPigeonholeSearchListBean.ListBean> shouWenPigeonholeSearchListBean;

    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity object is created, so a token stored later is not picked up by
     * this instance.
     */
    private String token = SPUtils.getString("token", "");
    private String state="";//收文类别
    private String deptId = "";//所属部门id
    private String keyName = "";//搜索内容
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shou_wen_pigeonhole_search_list;
    }

    @Override
    protected void initView() {
        // Binding must come first, since every following line dereferences a bound field.
        ButterKnife.bind(this);
        title_tv.setText("收文归档查询");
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
        // Passing the recycler lets the adapter call onLoadMoreRequested as the list is scrolled
        // toward its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture goes through the same onRefreshData as the search button, so both restart
        // at page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShouWenPigeonholeSearchListActivity.this.onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so this initial load is skipped and loading
        // happens in onResume instead; a subclass returning false would load once here and not on
        // each resume.
        if (!this.isRefreshEveryTime()) {
            this.onRefreshData();
        }
    }
    /**
     * Reads the tapped item from the adapter's current data, so position must index that list; the
     * detail screen gets a fixed documentType of "6" and the item's id.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        ShouWenPigeonholeSearchListBean.ListBean listBean = (ShouWenPigeonholeSearchListBean.ListBean) adapter.getData().get(position);
        bundle.putString("documentType", "6");
        bundle.putString("receiveDocID", listBean.getId());
        startActivity(ReceiveOfficeDetailActivity.class, bundle);
    }
    protected boolean isRefreshEveryTime() {
        return true;
    }


    /**
     * Both requests pass this value along with the URL; here it is null, so the whole query lives
     * in the URL built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, this.mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // Both date fields use showShiftSelect with the text view to fill; getUrl later
                // reads these views' text as startTime and endTime.
                UIUtils.showShiftSelect(ShouWenPigeonholeSearchListActivity.this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(ShouWenPigeonholeSearchListActivity.this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Offers the two entries from getDiaLog; getUrl reads this view's hint, not its
                // text, for the state parameter.
                UIUtils.showSelectDialog(ShouWenPigeonholeSearchListActivity.this, getDiaLog(), common_double_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears keyName, so searching with an empty box
                // drops the keyword filter; either way the list restarts from page 1.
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
     * Keys are the loop index as text, so "0" pairs with the first label and "1" with the second,
     * the same codes the adapter compares getReceiveDocType against.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        String[] mStrings = new String[]{"系统签收", "线下签收"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean regular = new DiaLogBean();
            regular.setKey(i + "");
            regular.setValue(mStrings[i]);
            diaLogBeans.add(regular);
        }
        return diaLogBeans;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1: {
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List listBean = this.parseList(response.getData());
                    shouWenPigeonholeSearchListBean = listBean;

                    // A refresh that returns items moves mPage from 1 to 2, so the next load more
                    // asks for page 2. An empty or null result installs an empty list, which
                    // brings up the empty view, and leaves mPage at 1.
                    if (null != listBean && listBean.size() > 0) {
                        mPage++;

                        mAdapter.setNewData(shouWenPigeonholeSearchListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Any code other than 200 goes to isNotTwohundred first; code 103 also closes
                    // all activities through ActivityCollector and opens the login screen.
                    this.isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        this.startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        this.finish();
                    }
                }
                break;
            }
            case 2: {
                if (response.getCode() == 200) {
                    List parseList = this.parseList(response.getData());
                    // Example: after a refresh mPage is 2; a non-empty page 2 is appended and
                    // mPage becomes 3, while an empty page calls loadMoreEnd to mark the footer as
                    // finished and leaves mPage unchanged.
                    if (null != parseList && parseList.size() > 0) {
                        this.mAdapter.addData(parseList);
                        this.mAdapter.loadMoreComplete();
                        ++this.mPage;
                    } else {
                        this.mAdapter.loadMoreEnd();
                    }
                } else {
                    this.isNotTwohundred(response);
                    // loadMoreFail moves the footer out of its loading state before any redirect
                    // to login.
                    this.mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        this.startActivity(new Intent(this, LoginActivity.class));
                        this.finish();
                    }
                }
                break;
            }
            // A failed category request with a code other than 103 shows the server message and
            // closes this screen.
            case 3: {
                if (response.getCode() == 200) {
                    this.showSelect(UIUtils.parseList(response.getData()));
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    this.startActivity(LoginActivity.class);
                    this.finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    this.finish();
                }
                break;
            }
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Without loadMoreFail, a failed load more would leave the footer in its loading state.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner that onRefreshData may have started.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Each case undoes what its request disabled. A refresh turns load more off and the
        // spinner on; a load more turns the swipe layout off, so the two are not started together
        // from the UI.
        switch (id) {
            case 1: {
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            }
            case 2: {
                mSwipeRefreshLayout.setEnabled(true);
                break;
            }
        }
    }

    @Override
    public void onRefreshData() {
        this.mPage = 1;
        // mPage is reset before the URL check, so even when checkUrl rejects the URL the next load
        // more starts from page 1.
        if (!this.netHelper.checkUrl(this.getUrl())) {
            return;
        }
        this.mAdapter.setEnableLoadMore(false);
        this.mSwipeRefreshLayout.setRefreshing(true);
        this.netHelper.getOrPostRequest(1, this.getUrl(), this.getParameter(), null);
    }

    protected String getUrl() {
        // Every call rereads the header views, so the URL reflects what is on screen at request
        // time; onRefreshData and onLoadMoreRequested each call this twice.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        // state changes only when the category view's hint differs from its placeholder; otherwise
        // it keeps its previous value, which is empty until then.
        if (!common_double_top_right_tv.getHint().toString().equals("收文类型")) {
            state = common_double_top_right_tv.getHint().toString();
        }
        // Example: with no filters and mPage 1 the query is
        // ?token=<token>&searchText=&state=&startTime=&endTime=&page=1, with each value appended
        // as it stands.
        String url = HttpManager.get_SW_ShouWenPigeonholeSearchList + "?token=" + token
                + "&searchText=" + keyName
                + "&state=" + state
                + "&startTime=" + starttime
                + "&endTime=" + endtime
                +"&page=" +mPage;
        return url;
    }
    //收文类型
    public String getOfficeDocType() {
        String url = HttpManager.getOfficeDocTypeList + "?token=" + token;
        return url;
    }

    @Override
    public void onLoadMoreRequested() {
        // Unlike a refresh, a rejected URL here calls loadMoreFail so the footer does not stay in
        // its loading state.
        if (!this.netHelper.checkUrl(this.getUrl())) {
            this.mAdapter.loadMoreFail();
            return;
        }
        this.mSwipeRefreshLayout.setEnabled(false);
        this.netHelper.getOrPostRequest(2, this.getUrl(), this.getParameter(), null);
    }

    /**
     * Both the refresh and load-more paths parse through this, and it returns only the list inside
     * the response bean.
     */
    protected List<?> parseList(String data) {
        ShouWenPigeonholeSearchListBean bean = GsonTools.changeGsonToBean(data, ShouWenPigeonholeSearchListBean.class);
        return bean.getList();
    }
    /**
     * Fills common_double_top_right_tv from whatever beans the category response held.
     */
    public void showSelect(List<?> beans) {
        UIUtils.showSelectDialog(ShouWenPigeonholeSearchListActivity.this, UIUtils.getDiaLog(beans), common_double_top_right_tv);
    }
    /**
     * Maps each item onto a shared row layout: it hides the third row and the bottom block, shows
     * the received-document header and prefixes each field with a label.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<ShouWenPigeonholeSearchListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;
        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, ShouWenPigeonholeSearchListBean.ListBean item) {
            helper.setGone(R.id.item_three_ll,false)
                    .setText(R.id.item_two_left_tv,"公文标题:"+item.getSendDocTitle())
                    .setText(R.id.item_three_left_tv,"字号:"+item.getSendDocWordNum())
                    .setText(R.id.item_four_left_tv,"发文机关:"+item.getSendDocDepart())
                    .setText(R.id.approve_state_title_tv,"密级等级:"+item.getSecretLevelName())
                    .setText(R.id.meeting_state_title_tv,"收文部门:"+item.getReceiveDepartName())
                    .setText(R.id.item_seven_left_tv,"收文人:"+item.getReceiveEmplName())
                    .setGone(R.id.item_sw_top_ll,true)
                    .setText(R.id.item_sw_one_left_data_tv,item.getReceiveDocType().equals("0")?"系统签收":"线下签收")
                    .setTextColor(R.id.item_sw_one_left_data_tv, item.getReceiveDocType().equals("0") ? getResources().getColor(R.color.blue_main_color) : getResources().getColor(R.color.redd_text))
                    .setText(R.id.item_sw_one_right_tv,"办理状态:")
                    .setText(R.id.item_sw_one_right_data_tv,item.getIsDealWith().equals("0")?"未拟办":(item.getIsDealWith().equals("1")?"处理中":(item.getIsDealWith().equals("2")?"完成":"撤销")))
                    .setTextColor(R.id.item_sw_one_right_data_tv, item.getIsDealWith().equals("0") ? getResources().getColor(R.color.blue_main_color) : (item.getIsDealWith().equals("1") ? getResources().getColor(R.color.orange_text) : (item.getIsDealWith().equals("2") ? getResources().getColor(R.color.green_text) : getResources().getColor(R.color.redd_text))))
                    .setText(R.id.item_eight_left_tv,"发文日期:"+item.getSendDocDate())
                    .setGone(R.id.item_bottom_two_ll,false);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With isRefreshEveryTime true, returning to this screen reloads page 1 and replaces the
        // list, so pages appended earlier are dropped.
        if (this.isRefreshEveryTime()) {
            this.onRefreshData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events whose type is "1" are handled, and only by logging the department id.
        if (deptEvb.getType().equals("1")) {
            Log.e("选择部门===","选择部门"+deptEvb.getDeptId());
        }
    }
}
