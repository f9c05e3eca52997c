/*
 * Shows the people of one training, chosen by the "id" intent extra, and signs them in on their
 * behalf, either one row at a time or as a batch of selected rows. Every request goes through
 * netHelper with a request id: 1 reloads page one, 2 appends the next page and 3 posts the
 * sign-in. onResponse, onError and onAfter then branch on that id. Selection lives on each
 * ListBean in listBeans, and isSelectAll and the select-all icon are brought back in step after
 * every change. Because isRefreshEveryTime returns true, the list is loaded in onResume rather
 * than in initView.
 */
package com.dalvoto.manage.ui.activity.hr.train.list;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.train.bean.SginBUserListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 培训代签列表
 */

public class SignBUserListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {
    /**
     * These views are filled by SignBUserListActivity$$ViewBinder when ButterKnife.bind runs in
     * initView, and they are null until then.
     */
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    LinearLayout common_double_top_ll;
    TextView bar_right_tv;
    TextView title_tv;
    EditText keyName_et;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    TextView common_double_bottom_search_tv;
    LinearLayout select_all_ll;
    ImageView item_select_all_iv;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_allograph_user_list;
    }

    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected BaseQuickAdapter mAdapter;
    /**
     * Page number that getUrl puts in the next list URL. It is reset to 1 on refresh, set to 2
     * after a non-empty first page, and raised by one after each non-empty extra page.
     */
    protected int mPage = 1;
    private int totalPage;
    /**
     * The token and the employee id are read once when the activity is created and reused in every
     * request.
     */
    private String token = SPUtils.getString("token", "");
    private String emplId = SPUtils.getString("emplId", "");

    /**
     * Sent as the searchText query parameter; only the search button changes it.
     */
    private String title = "";//搜索
    private String id = "";

    private String text = "";//复选框选中的类型名称
    private String value = "";//复选框选中的类型key
    private boolean isSelectAll = false;
    /**
     * Rows of the current first page; their select flags drive batch sign-in and the select-all
     * state.
     */
    private List<SginBUserListBean.ListBean> listBeans = new ArrayList<>();

    /**
     * Holds the row that was last clicked or signed in from its row button.
     */
    private SginBUserListBean.ListBean sginBUser;

    @Override
    protected void initView() {
        // Binding must come first because every later line in this method uses the bound views.
        ButterKnife.bind(this);

        title_tv.setText("培训代签");

        // This training id is sent with every list request and every sign-in request.
        id = getIntent().getStringExtra("id");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("批量签到");
        left_bar_ll.setOnClickListener(this);
        // Hiding the top half of the double search bar leaves only the name search field visible.
        common_double_top_ll.setVisibility(View.GONE);

        keyName_et.setHint("姓名");
        common_double_bottom_search_tv.setOnClickListener(this);

        // 初始化Adapter
        mAdapter = new TargetListAdapter();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh reloads page one with the current search text.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // 设置条目监听
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                // Only the row's "签到" label, registered as a child click in the adapter, signs in
                // that one person. Type "1" keeps this screen open so the reply can reload the
                // list.
                if(view.getId()==R.id.item_share_phone_tv){
                    sginBUser = (SginBUserListBean.ListBean) adapter.getData().get(position);
                        sgin(sginBUser.getValue(),"1");
                }
            }
        });

        // 进入界面后第一次刷新
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    //签到/批量签到
    public void sgin(String emplIds,String type){
        HashMap params = new HashMap<>();
        params.put("token",token);
        params.put("id",id);
        params.put("emplIDs",emplIds);
        params.put("signInEmplID",emplId);
        params.put("userInfoDict",BaseApplication.getUserInfoDict());
        netHelper.postRequest(3, HttpManager.updateTrainSignByIDs, params, null);
        if(type.equals("0")){
            finish();
        }
    }

    /**  条目编辑选中或不选中 */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        TextView textView = (TextView) view.findViewById(R.id.item_top_title_tv_data);
        sginBUser = (SginBUserListBean.ListBean) adapter.getData().get(position);
        if (sginBUser.isSelect()) {
            //选中状态
            text = "";
            value = "";
            sginBUser.setSelect(false);
        } else {
            text = sginBUser.getText();
            value = sginBUser.getValue();
            sginBUser.setSelect(true);
        }
        //判断是否又没选中状态的
        List<Boolean> list = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            list.add(listBeans.get(i).isSelect());
        }
        if (list.contains(false)) {
            item_select_all_iv.setImageResource(R.mipmap.select_pre_icon);
            isSelectAll = false;
        } else {
            item_select_all_iv.setImageResource(R.mipmap.select_checked);
            isSelectAll = true;
        }
        // Redraws every row so that each check icon matches its flag.
        mAdapter.notifyDataSetChanged();
    }

    //选中的ID
    public String btnOperateList() {
        List<String> list = new ArrayList<>();
        String ids = "";
        if (listBeans.size() > 0) {
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).isSelect()) {
                    list.add(listBeans.get(i).getValue());
                    ids = ids + "," + listBeans.get(i).getValue();
                }
            }
            if (!(ids.equals(",") || ids.equals("")))
                ids = ids.substring(1, ids.length());
        }
        return ids;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Search takes the trimmed text, or an empty string when only spaces were typed, and
            // reloads from page one.
            case R.id.common_double_bottom_search_tv:
                if (!keyName_et.getText().toString().trim().equals("")) {
                    title = keyName_et.getText().toString().trim();
                } else {
                    title = "";
                }
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // The title bar's right button, labelled "批量签到", runs batch sign-in.
            case R.id.right_bar_ll:
                selectedTarget();
                break;
            // Select-all sets every row to the opposite of isSelectAll. This listener is attached
            // only after the first successful page load.
            case R.id.select_all_ll:
                if (!isSelectAll) {
                    for (int i = 0; i < listBeans.size(); i++) {
                        listBeans.get(i).setSelect(true);
                    }
                    item_select_all_iv.setImageResource(R.mipmap.select_checked);
                    isSelectAll = true;
                } else {
                    for (int i = 0; i < listBeans.size(); i++) {
                        listBeans.get(i).setSelect(false);
                    }
                    item_select_all_iv.setImageResource(R.mipmap.select_pre_icon);
                    isSelectAll = false;
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
    /**
     * 获取选中人员
     *
     */
    private void selectedTarget() {
        if (!btnOperateList().equals("") && !btnOperateList().equals(",")) {
            sgin(btnOperateList(),"0");
        } else {
            UIUtils.showToast("请选择人员后再执行代签操作");
        }
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    // Attaching the select-all listener here means it only works once data has
                    // loaded.
                    select_all_ll.setOnClickListener(this);
                    List<SginBUserListBean.ListBean> items = (List<SginBUserListBean.ListBean>) parseList(response.getData());
                    // A null list is replaced by an empty one so listBeans is never null. Every
                    // row then starts unselected and select-all is reset, which drops any earlier
                    // selection.
                    listBeans = items != null ? items : new ArrayList<>();
                    if (items != null && items.size() > 0) {
                        // The next load-more request asks for page 2.
                        mPage = 2;
                        mAdapter.setNewData(items);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                    for (int i = 0; i < listBeans.size(); i++) {
                        listBeans.get(i).setSelect(false);
                    }
                    item_select_all_iv.setImageResource(R.mipmap.select_pre_icon);
                    isSelectAll = false;
                } else {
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
                //请求数据成功才刷新
                if (response.getCode() == 200) {
                    String data = response.getData();
                    List<?> items = parseList(data);
                    // totalPage is stored here but not read anywhere else in this class.
                    totalPage = getTotalPage(response.getData());
                    if (items != null && items.size() > 0) {
                        mAdapter.addData(items);
                        mAdapter.loadMoreComplete();
                        // For example, after the first page mPage is 2, and a non-empty page 2
                        // makes it 3 for the next request.
                        mPage++;
                    } else {
                        // An empty page ends load-more, so the footer stops asking for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed page leaves mPage unchanged, so a retry asks for the same page
                    // again.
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
                // On success the caller gets RESULT_OK and the list is reloaded, which also clears
                // the selections. Any code other than 200 or 103 shows the message and closes the
                // screen.
                if (response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK, new Intent());
                    onRefreshData();
                }else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }else{
                    UIUtils.showToast(response.getDes());
                    finish();
                }

                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more has a footer to mark as failed; a failed refresh needs nothing extra
        // here.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner that onRefreshData may have started when no request could be sent.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs after a request ends and undoes what was disabled before sending it. Id 1 stops the
        // spinner and turns load-more back on after onRefreshData turned it off. Id 2 turns
        // pull-to-refresh back on after onLoadMoreRequested turned it off. This keeps a refresh
        // and a load-more from running at the same time.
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
        // mPage must be reset before getUrl is called, because the URL reads it.
        mPage = 1;
        // When netHelper rejects the URL, nothing is sent and the spinner is never started.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * 获取url
     */
    protected String getUrl() {
        // Built fresh on each call from the current search text, training id and mPage.
        return HttpManager.selectEmplSignByActivityID + "?token=" + token + "&searchText=" + title + "&id=" + id + "&page=" + mPage;
    }

    protected String trainSignIn(String emplIDs) {
        return HttpManager.updateTrainSignByIDs + "?token=" + token + "&emplIds=" + emplIDs + "&signInEmplID=" + emplId + "&id=" + id + "&type=" + "1";
    }

    /**
     * Returning null sends no parameter object, so all values travel in the URL.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the response data as SginBUserListBean and returns its list, which may be null.
     */
    protected List<?> parseList(String data) {

        SginBUserListBean userListBean = GsonTools.changeGsonToBean(data, SginBUserListBean.class);
        return userListBean.getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // When the URL is rejected, the footer is marked failed at once, because no request id 2
        // will arrive to do it.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        SginBUserListBean userListBean = GsonTools.changeGsonToBean(data, SginBUserListBean.class);
        return userListBean.getTotalNum() / 2;
    }

    /**
     * adapter
     */
    public class TargetListAdapter extends BaseQuickAdapter<SginBUserListBean.ListBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SginBUserListBean.ListBean item) {
            helper.setText(R.id.item_share_name_tv, item.getText()).setText(R.id.item_share_phone_tv, "签到").setTextColor(R.id.item_share_phone_tv, getResources().getColor(R.color.blue_main_color));
            helper.setGone(R.id.item_share_right_iv, false);
            helper.addOnClickListener(R.id.item_share_phone_tv);
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }
        }
    }

    /**
     * 子类可以重写此方法 Activity返回时的通知
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Because isRefreshEveryTime returns true, the list reloads every time this screen returns
        // to the front, which also clears any selection.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
