/*
 * Shows a paged, searchable list of talent inventory settings and opens the add or detail screens
 * from it. initView wires the views and adapter and triggers the first refresh. onRefreshData and
 * onLoadMoreRequested both build the query URL from the date fields, the last searched keyword and
 * mPage, and send it through netHelper with request id 1 or 2. onResponse, onError and onAfter
 * tell the two requests apart by that id: a refresh replaces the list, a load-more appends, and
 * each successful non-empty page advances mPage. A refresh and a load-more block each other by
 * disabling load-more or the swipe gesture until onAfter re-enables it.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentInventorySetListBean;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 人才盘点设置列表
 */
public class TalentInventorySetListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;     //中间标题
    LinearLayout right_bar_ll;
    TextView bar_right_tv;  //右侧文字

    LinearLayout common_double_top_left_ll; // 起始时间栏
    LinearLayout common_double_top_right_ll;// 结束时间栏
    TextView common_double_top_left_tv;// 起始时间栏右侧
    TextView common_double_top_right_tv;// 结束时间栏右侧
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;

    RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Page the next request asks for. It is reset to 1 by each refresh and advanced only after a
     * page arrives with data, so after a non-empty refresh it is 2 and the next load-more asks for
     * page=2.
     */
    protected int mPage = 1;          // 当前页码
    private int totalPage;  //总页码数
    /**
     * Holds only the last refreshed page; load-more pages are appended to the adapter, not to this
     * list.
     */
    private List<TalentInventorySetListBean.DataBean> talentInventorySetListBean;     // 获取的Bean类
    /**
     * Read once when the activity is created; later token changes are not seen by this instance's
     * URLs.
     */
    private String token = SPUtils.getString("token", "");
    private String starttime =""; //开始日期
    private String endtime = "";// 结束日期
    /**
     * Keyword sent as searchText. It changes only when the search button is pressed, unlike the
     * dates, which getUrl reads on every call.
     */
    private String keyName ="";

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        title_tv.setText("人才盘点设置列表");
        left_bar_ll.setOnClickListener(this);

        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText(R.string.add_text);
        right_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_right_tv.setHint("结束日期");
        common_double_bottom_key_et.setHint("请输入标题...");
        common_double_bottom_search_tv.setOnClickListener(this);

        mAdapter = new TalentInventorySetListAdapter(this);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Sets a pre-load distance of one item for the load-more trigger.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh starts a full reload from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        // Item taps go to the protected onItemClickListener, so a subclass can change what a tap
        // opens.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TalentInventorySetListActivity.this.onItemClickListener(adapter, view, position);
            }
        });

        // With isRefreshEveryTime false here, this is the only automatic first load. When it
        // returns true, onResume does the loading instead, as long as a token is stored.
        if (!isRefreshEveryTime()) {
            onRefreshData();        //第一次必须刷新
        }
    }

    public class TalentInventorySetListAdapter extends BaseQuickAdapter<TalentInventorySetListBean.DataBean, AutoBaseViewHolder> {
        private Context mContext;
        public TalentInventorySetListAdapter(Context context) {
            super(R.layout.item_talent_inventory_set_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TalentInventorySetListBean.DataBean item) {

            helper.setText(R.id.title_tv, item.getTitle())  // 标题
                    .setText(R.id.inventory_date_tv,item.getInventoryTime())   // 盘点日期
                    .setText(R.id.remind_days_tv , item.getReminderDays())// 提醒天数
                    .setText(R.id.isRemind_tv ,item.getIsReminderText()) // 是否提醒
                    .setText(R.id.surplus_days_tv ,Integer.valueOf(item.getRemainingDays()) < 0? "已过期":
                            Integer.valueOf(item.getRemainingDays()) == 0?"今天盘点":item.getRemainingDays())// 剩余天数
                    .setText(R.id.createName_tv ,item.getCreateName()+"  "+item.getCreateTime())
                    .setTextColor(R.id.createName_tv,getResources().getColor(R.color.list_bottom));
        }
    }
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, TalentInventorySetDetailActivity.class);
        // Passes the tapped item's id; request code 200 makes onActivityResult reload the list
        // when the detail screen returns RESULT_OK.
        intent.putExtra("id", ((TalentInventorySetListBean.DataBean) adapter.getData().get(position)).getId());
        intent.putExtra("page","0");  //跳转页面控制
        startActivityForResult(intent, 200);
    }
    protected boolean isRefreshEveryTime() {
        return false;
    }
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //左上角点击
            case R.id.left_bar_ll:
                finish();
                break;
            // 开始、结束日期选择
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, common_double_top_right_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            //搜索标题 和 关键字查询  加载页面
            case R.id.common_double_bottom_search_tv:
                // An all-blank entry clears the keyword, so an empty searchText is sent. Either
                // way the list reloads from page 1 with the current dates.
                if(!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName ="";
                }
                onRefreshData();
                break;

            // 添加
            case R.id.right_bar_ll:
                // Uses the same request code as the detail screen, so a successful add also
                // triggers a reload.
                startActivityForResult(new Intent(this,TalentInventorySetAddActivity.class),200);
                break;

        }
    }
    // 添加或查看详情返回成功后刷新列表
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code or a cancelled result leaves the list as it is.
        if (200 == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // 刷新内容
                    response.getData();
                    List<?> dataBeen = parseList(response.getData());
                    // parseList yields List<?>, so this cast is unchecked.
                    talentInventorySetListBean = (List<TalentInventorySetListBean.DataBean> )dataBeen;
                    if (talentInventorySetListBean != null && talentInventorySetListBean.size() > 0) {
                        // Moves to page 2 only when data came back. An empty result keeps mPage at
                        // 1 and sets an empty list, so the adapter shows the empty view.
                        mPage++;
                        mAdapter.setNewData(talentInventorySetListBean);
                    } else {
                        mAdapter.setNewData(new ArrayList<TalentInventorySetListBean.DataBean>());
                    }
                }else{
                    isNotTwohundred(response);
                    // Code 103 ends the session: every tracked activity is closed and the login
                    // screen is opened.
                    if(response.getCode() == 103){
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // 上拉加载更多
            case 2:
                if (response.getCode() == 200) {
                    List<?> dataBeans = parseList(response.getData());
                    // An empty page means no more data: loadMoreEnd ends the load-more footer, and
                    // mPage stays put.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        mAdapter.addData(dataBeans);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }else{
                    isNotTwohundred(response);
                    // Marking the failure lets the user retry the same page, since mPage was not
                    // advanced.
                    mAdapter.loadMoreFail();
                    if(response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this,LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed load-more is marked here, so its footer can offer a retry of the same
        // page.
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Clears a pull-to-refresh spinner left running when there is no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the refresh state set in onRefreshData, including the load-more that was
                // switched off there.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables the pull gesture disabled in onLoadMoreRequested.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page resets before getUrl runs, so the URL checked and sent asks for page=1.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more stays off until onAfter for id 1, so a scroll cannot request a page while page
        // 1 is still loading.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);

        // Request id 1 routes the reply to the refresh branch of onResponse and onAfter.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Dates are read from the text views on every call, so a picked date applies to the next
        // refresh or load-more even without pressing search.
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_right_tv.getText().toString();
        // 关键字需编码，避免 & 等字符破坏查询参数
        String searchText;
        try {
            // Example: a keyword a&b becomes a%26b, so it stays one searchText value.
            searchText = URLEncoder.encode(keyName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            searchText = keyName;
        }
        // The page comes from mPage at call time, so the URL reflects any reset or advance made
        // before this call.
        return HttpManager.getTalentInventorySetList + "?token=" + token + "&searchText=" + searchText + "&startTime=" + starttime+
                "&endTime=" +endtime+  "&page=" + mPage;
    }

    protected String getParameter() {
        // Sends no body parameters; every query value is in the URL.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // A failed check marks load-more as failed so the footer does not stay in its loading
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is off during a load-more so a reset of mPage cannot interleave with an
        // append; onAfter for id 2 turns it back on.
        mSwipeRefreshLayout.setEnabled(false);

        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String action) {
        // Deserializes the whole response into TalentInventorySetListBean and returns only its
        // data list, which both response branches use.
        return GsonTools.changeGsonToBean(action, TalentInventorySetListBean.class).getData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when no token is stored. In this class isRefreshEveryTime is false, so nothing
        // reloads on resume.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain all twelve ids the ViewBinder looks up, or binding fails in
        // initView.
        return R.layout.activity_talent_inventory_set_list;
    }


}
