/*
 * Shows a searchable, paged list of workflows from the server, lets the user pick one, and posts
 * the choice through EventBus. onRefreshData (request id 1) resets to page 1 and replaces the
 * list, and onLoadMoreRequested (request id 2) appends the next page. onResponse, onError and
 * onAfter branch on that id. Both requests build their URL from the shared mPage and title fields,
 * so mPage always holds the next page to fetch. Tapping an item toggles its selection and copies
 * it into text and value, which the confirm button sends back.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.SelectApproveFormOtherBean;
import com.dalvoto.manage.model.bean.OA.vehicle.VehicleListBean;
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

/**
 * 选择审批表单
 */

public class SelectApproveFormOtherActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    // 视图由 SelectApproveFormOtherActivity$$ViewBinder 绑定
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    LinearLayout common_double_top_ll;//头部布局
    TextView bar_right_tv;
    TextView title_tv;
    EditText keyName_et;
    RecyclerView mRecyclerView;
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    TextView common_double_bottom_search_tv;
    protected BaseQuickAdapter mAdapter;

    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /**
     * Next page to request: it is reset to 1 when a refresh starts and incremented after each page
     * that returns items.
     */
    protected int mPage = 1;

    private int totalPage;
    /**
     * Read once when the activity is created; getUrl uses this copy for every request.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Changes only when the search button is tapped, so typing alone does not change the request.
     */
    private String title = "";//搜索字
    /**
     * text and value describe the selected item and are empty when nothing is selected;
     * selectedTarget checks value.
     */
    private String text="";
    private String value="";
    private SelectApproveFormOtherBean.DataBean dataBeanList;
    /**
     * Holds the list from the latest refresh response and is scanned to clear other selections.
     */
    private List<SelectApproveFormOtherBean.DataBean> dataBeans=new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_approve_form_other;
    }

    @Override
    public boolean isSupportSwipeBack() {//设置是否支持左边返回功能
        return false;
    }

    @Override
    protected void initView() {
        // Runs the generated ViewBinder, so the bound fields are set from here on; it must come
        // before the view calls below.
        ButterKnife.bind(this);
        title_tv.setText("选择工作流");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("确定");
        Intent intent = getIntent();
        left_bar_ll.setOnClickListener(this);

        common_double_top_ll.setVisibility(View.GONE);

        keyName_et.setHint("请输入工作流名称...");
        common_double_bottom_search_tv.setOnClickListener(this);
        //初始化adapter
        mAdapter = new SelectApproveFormOtherActivity.TargetListAdapter();
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh reuses onRefreshData, which restarts from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // Skipped here because isRefreshEveryTime returns true, and onResume then performs the
        // first load.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        TextView tv_title = view.findViewById(R.id.item_top_title_tv_data);

        // The item is read from the adapter's data, so taps on appended pages resolve too.
        dataBeanList = (SelectApproveFormOtherBean.DataBean) adapter.getData().get(position);
        //只能勾选一个
        for(int i=0;i<dataBeans.size();i++){
            if (dataBeans.get(i).isSelect()){
                if (!dataBeans.get(i).getValue().equals(dataBeanList.getValue())){
                    dataBeans.get(i).setSelect(false);
                }
            }
        }


        // A second tap on the selected item clears text and value, so pressing confirm afterwards
        // shows the prompt toast.
        if (dataBeanList.isSelect()) {
            text="";
            value="";
            dataBeanList.setSelect(false);
        } else {
            text=dataBeanList.getText();
            value=dataBeanList.getValue();
            dataBeanList.setSelect(true);
        }

        mAdapter.notifyDataSetChanged();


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
            case R.id.common_double_bottom_search_tv:

                // Empty or whitespace-only input sends an empty searchText.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    title = keyName_et.getText().toString().trim();
                } else {
                    title = "";
                }

                onRefreshData();

                break;
            case R.id.right_bar_ll:
                selectedTarget();
                break;
        }
    }

    /**
     * 确定选中任务
     **/
    private void selectedTarget() {
        // An empty value means no item is selected. The posted object is a new DataBean that
        // carries only text and value, not the list item with its select flag.
        if (!value.equals("")){
           SelectApproveFormOtherBean.DataBean dataBeanSelect=new SelectApproveFormOtherBean.DataBean();
            dataBeanSelect.setText(text);
            dataBeanSelect.setValue(value);
            EventBus.getDefault().post(dataBeanSelect);
            finish();
        }else{
            UIUtils.showToast("请选择工作流");
        }


    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {

                    String data = response.getData();
                    List<?> lists = parseList(response.getData());
                    // dataBeans is replaced even when the result is empty, so it always reflects
                    // the latest refresh.
                    dataBeans=(List<SelectApproveFormOtherBean.DataBean>)lists;
                    if (lists != null && lists.size() > 0) {
                        // A refresh fetches page 1, and a non-empty result moves mPage to 2 for
                        // the first load more. An empty result leaves mPage at 1.
                        mPage++;
                        mAdapter.setNewData(lists);
                    } else {
                        // An empty or null result installs an empty list, which makes the adapter
                        // show emptyView.
                        List<SelectApproveFormOtherBean.DataBean> listTemp1 = new ArrayList<>();
                        mAdapter.setNewData(listTemp1);
                    }


                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//登录过期  重新登录
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }

                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> lists = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // Paging stops when a page comes back empty or null, through loadMoreEnd.
                    // Otherwise the items are appended and mPage advances.
                    if (lists != null && lists.size() > 0) {

                        mAdapter.addData(lists);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {

                    isNotTwohundred(response);
                    // mPage is not advanced on failure, so the next attempt requests the same
                    // page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {//登录过期  重新登录
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(SelectApproveFormOtherActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                // A network error during load more marks the footer as failed; mPage stays put, so
                // a retry repeats the same page.
                mAdapter.loadMoreFail();
                break;
        }
    }


    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner started by onRefreshData when no network is available.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Undoes what onRefreshData set: stops the spinner and re-enables load more.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh, which onLoadMoreRequested turned off, so a refresh
                // and a load more never overlap on mPage.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }


    @Override
    public void onRefreshData() {
        // This must run before getUrl, because the URL embeds mPage. For example, after two loaded
        // pages mPage is 3, and without this reset a refresh would request page 3.
        mPage = 1;// 注意  请求服务器时 传此参数
        // If the URL check fails, no request is sent and the spinner and load-more state stay as
        // they were.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {

        // For example, a title of abc with mPage 2 yields searchText=abc&page=2 after the token.
        return HttpManager.getOtherWorkFlow + "?token=" + token + "&searchText=" + title + "&page=" + mPage;
    }

    protected List<?> parseList(String s) {


        // Returns the bean's data list; onResponse treats its elements as DataBean.
        return GsonTools.changeGsonToBean(s, SelectApproveFormOtherBean.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {

        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled until onAfter handles id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }


    protected int getTotalPage(String s) {
        // Reads the total count through VehicleListBean and halves it with integer division, so 7
        // gives 3.
        return GsonTools.changeGsonToBean(s, VehicleListBean.class).getTotalNum() / 2;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because isRefreshEveryTime returns true, every resume reloads page 1 with the current
        // search text, including the first resume after initView.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    protected String getParameter() {
        return null;//get请求参数拼接在 url后面
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Binds each DataBean to item_share_list, showing its text and a checked or unchecked icon
     * taken from isSelect. The notifyDataSetChanged call in onItemClickListener redraws these
     * icons.
     */
    public class TargetListAdapter extends BaseQuickAdapter<SelectApproveFormOtherBean.DataBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SelectApproveFormOtherBean.DataBean item) {

            helper.setText(R.id.item_share_name_tv, item.getText())
                    .setTextColor(R.id.item_share_phone_tv, getResources().getColor(R.color.blue_main_color));

            // setGone with false hides the right arrow and the phone text for every row.
            helper.setGone(R.id.item_share_right_iv, false);
            helper.setGone(R.id.item_share_phone_tv, false);
            helper.addOnClickListener(R.id.item_share_phone_tv);
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }

        }
    }


}
