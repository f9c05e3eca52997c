/*
 * Shows a paged list of field sign-in and sign-out records, filtered by start date, end date,
 * department and a name/phone/staff-number keyword. initView wires the filter controls and the
 * list adapter. onRefreshData and onLoadMoreRequested both build a GET URL from the current filter
 * text and mPage, sending it as request 1 (refresh) or 2 (load more). onResponse then either
 * replaces or appends the parsed SignOut rows and advances mPage, and onAfter restores the
 * swipe/load-more state the request disabled. A department choice arrives as a DeptEvb event on
 * EventBus, so the activity registers in initView and must unregister in onDestroy.
 */
package com.dalvoto.manage.ui.activity.use;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.sign.SignOut;
import com.dalvoto.manage.model.bean.hr.sign.SignOutBean;
import com.dalvoto.manage.ui.activity.ImageBrowseActivity;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.sign.SignListDetailActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GlideUtils;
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

/**
 * Handles the back button, both date pickers, the department picker and the keyword search through
 * one onClick switch, and feeds the adapter's load-more callback.
 */
public class SignOutList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected RecyclerView mRecyclerView;//列表
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;//刷新
    /**
     * Reset to 1 on every refresh and incremented only after a non-empty page, so it always names
     * the next page to fetch. Example: a refresh that returns rows sets it to 2, so the following
     * load-more asks for page=2.
     */
    protected int mPage = 1;//页数
    protected BaseQuickAdapter mAdapter;//适配器
    protected BaseQuickAdapter attachListAdapter;//适配器
    protected TextView search_tv;//搜索
    protected TextView dept_tv;
    protected TextView state_tv;
    private int totalPage;
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity is created; every URL built later uses this cached value.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Null during initView, so no item listener is attached until the first successful refresh
     * creates one.
     */
    private RecyclerView.OnItemTouchListener Linesr;
    private String state = "";
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bg_bar_ll;
    private TextView bar_right_tv;

    //二级标题区
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_center_ll;
    private TextView check_top_left_tv;
    private TextView check_top_center_tv;
    private TextView check_top_right_tv;
    private LinearLayout check_bottom_ll;
    private LinearLayout check_top_right_ll;
    /**
     * Empty means no department filter in the URL; getUrl fills it from the department view's hint
     * once a department has been chosen.
     */
    private String deptId = "";
    /**
     * Changes only when the search button is pressed, not as the user types, so paging keeps the
     * last searched keyword.
     */
    private String keyName = "";
    private EditText keyName_et;
    private TextView search_keyname_tv;

    @Override
    protected void initView() {
        // Must happen before any DeptEvb can be posted, and is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        //标题
        TextView titleTv = viewHelper.getView(R.id.title_tv);
        titleTv.setText("外勤统计");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bar_right_tv = viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("部门");
        check_top_center_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("姓名/电话/员工编号");
        mAdapter = new EmployeeListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout for its layout params but not attached, because the
        // adapter shows it itself when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Starts a load-more request when the last item comes into view.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        if (Linesr != null) {
            mRecyclerView.addOnItemTouchListener(Linesr);
        }
        // Because isRefreshEveryTime returns false here, the first load happens once at setup; a
        // subclass returning true defers it to onResume instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * 条目点击事件
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast relies on the adapter holding only SignOut rows; the whole record is passed on
        // serialized, so the detail screen needs no new request.
        bundle.putSerializable("signOut", (SignOut) adapter.getData().get(position));
        startActivity(SignListDetailActivity.class, bundle);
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
            // The picker writes its choice into the text view; getUrl reads it back as endDate on
            // the next request.
            case R.id.common_double_top_center_ll://结束时间选择
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;

            // Same as above, but the value becomes startDate.
            case R.id.common_double_top_left_ll://开始时间选择
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;

            case R.id.common_double_top_right_ll:
                Bundle bundle1 = new Bundle();
                bundle1.putString("role", "all");
                // The chosen department comes back through getEventBus rather than an activity
                // result.
                startActivity(SelectDeptListActivity.class, bundle1);
                break;
            case R.id.common_double_bottom_search_tv:
                // Whitespace-only input is treated as empty and clears the keyword filter.
                if (!(keyName_et.getText().toString().trim().equals(""))) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                //搜索
                break;
            case R.id.main_search_tv:
                searchList();
                break;
        }
    }


    private void searchList() {
        onRefreshData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            // Refresh result: the list is replaced, not appended.
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // An empty first page clears the list and leaves mPage at 1, so the empty view
                    // shows.
                    if (list == null || list.size() <= 0) {
                        mAdapter.setNewData(new ArrayList<SignOut>());
                    } else {
                        mPage++;
                        mAdapter.setNewData(list);
                    }
                    // Re-attaching the adapter and layout manager after each refresh rebinds every
                    // visible row from the new data.
                    mRecyclerView.setAdapter(mAdapter);
                    setRecyclerViewManager();
                    // The previous listener is removed before a new one is added, otherwise each
                    // refresh would stack another listener and one tap would open the detail
                    // screen several times.
                    mRecyclerView.removeOnItemTouchListener(Linesr);
                    Linesr = new com.chad.library.adapter.base.listener.OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            onItemClickListener(adapter, view, position);
                        }
                    };
                    mRecyclerView.addOnItemTouchListener(Linesr);
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the session expired: every open activity is closed and the
                    // login screen is started.
                    if (response.getCode() == 103) {
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        UIUtils.showToast("身份过期，请重新登录");
                        finish();
                    }
                }
                break;
            // Load-more result: rows are appended to those already shown.
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    // An empty page ends paging with the no-more footer and leaves mPage
                    // unchanged.
                    if (list == null || list.size() <= 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Without this the spinner started by onRefreshData would keep spinning when no request
        // goes out.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1://刷新
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2://加载更多
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        // The page is reset even when the URL is rejected, but the spinner is never started in
        // that case.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Filters are read from the views on every call, so a refresh and a later load-more use
        // whatever the fields show at that moment.
        starttime = check_top_left_tv.getText().toString();
        endtime = check_top_center_tv.getText().toString();
        // The hint carries the department id after a selection; while it is still the placeholder
        // text "部门", no department has been picked and deptId is left as it was.
        if (!check_top_right_tv.getText().equals("") && !check_top_right_tv.getHint().equals("部门")) {
            deptId = check_top_right_tv.getHint().toString();
        }
        // With no filters set and mPage 1, this yields
        // ...&page=1&emplName=&instruction=&deptId=&startDate=&endDate=&type=1.
        return HttpManager.GETSIGNINLIST_URL + "?token=" + token + "&page=" + mPage + "&emplName=" + keyName + "&instruction=&deptId=" + deptId + "&startDate=" + starttime + "&endDate=" + endtime + "&type=1";
    }

    protected String getParameter() {
        // All query data travels in the URL, so there is no request body.
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // Shows the retry footer instead of leaving the load-more spinner running.
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe refresh stays off until onAfter handles request 2, so a refresh cannot reset mPage
        // mid-page.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected boolean isRefreshEveryTime() {
        // A hook for subclasses; returning true moves loading from initView to every onResume.
        return false;
    }

    protected List<?> parseList(String result) {
        // The response data string is parsed as a SignOutBean and only its list is returned.
        return GsonTools.changeGsonToBean(result, SignOutBean.class).getList();
    }

    protected int getTotalPage(String result) {
        // The total is halved with integer division, so a total of 7 gives 3.
        return GsonTools.changeGsonToBean(result, SignOutBean.class).getTotal() / 2;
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

    /**
     * 接收选择的部门
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only type "1" events are taken. The name goes into the text for display, and the id goes
        // into the hint for getUrl.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    //附件适配器
    public class AttachListAdapter extends BaseQuickAdapter<FileMsg, AutoBaseViewHolder> {
        public AttachListAdapter() {
            super(R.layout.item_attach_pic);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FileMsg item) {
            // Loads each attachment thumbnail, showing the error icon while loading and on
            // failure.
            Glide.with(SignOutList.this)
                    .load(item.getFilePath())
                    .placeholder(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .error(com.lzy.imagepicker.R.mipmap.menu_error_icon)
                    .into((ImageView) helper.getView(R.id.item_attach_iv));
        }


    }

    //员工列表适配器
    public class EmployeeListAdapter extends BaseQuickAdapter<SignOut, AutoBaseViewHolder> {
        public EmployeeListAdapter() {
            // Binds one SignOut record into the item_bigdata_late row layout.
            super(R.layout.item_bigdata_late);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, SignOut item) {
            ImageView headIV = helper.getView(R.id.head_iv);
            helper.setText(R.id.naem_tv, item.getEmplName());
            // "0" shows as a sign-in in blue; any other value shows as a sign-out in orange.
            if (item.getAttSignState().equals("0")) {
                helper.setText(R.id.state_tv, "签到");
                helper.setTextColor(R.id.state_tv, getResources().getColor(R.color.blue_main_color));
            } else {
                helper.setText(R.id.state_tv, "签退");
                helper.setTextColor(R.id.state_tv, getResources().getColor(R.color.orange_text));
            }
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), headIV, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            helper.setText(R.id.time_tv, item.getSignInTime());
            // "1" marks a Wi-Fi sign-in and shows the network name; anything else shows the
            // recorded address with a location icon.
            if (item.getIsWifi().equals("1")) {
                //wifi
                helper.setImageResource(R.id.wifioradress_iv, R.mipmap.wifi);
                helper.setText(R.id.wifioradress_tv, item.getWifiName());
            } else {
                //地址
                helper.setImageResource(R.id.wifioradress_iv, R.mipmap.location);
                helper.setText(R.id.wifioradress_tv, item.getSignInAddr());
            }
            if (item.getInstruction().equals("")) {
                helper.setGone(R.id.remark_ll, false);
            } else {
                // 复用的条目可能之前被隐藏
                helper.setGone(R.id.remark_ll, true);
                helper.setText(R.id.remark_tv, item.getInstruction());
            }
            RecyclerView itemList = helper.getView(R.id.item_list_recycler);
            // Attachments get a nested three-column grid with a fresh adapter on each bind.
            // Tapping one opens the image browser at that position, with the whole file list
            // passed as JSON.
            if (!(item.getFileList().size() == 0)) {
                //加载子Item(3排数据)
                itemList.setLayoutManager(new GridLayoutManager(SignOutList.this, 3));
                //绑定子布局
                attachListAdapter = new AttachListAdapter();
                //添加数据
                attachListAdapter.setNewData(item.getFileList());
                itemList.setAdapter(attachListAdapter);
                //子数据点击监听
                attachListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        Intent intent = new Intent(SignOutList.this, ImageBrowseActivity.class);
                        intent.putExtra("position", i);
                        intent.putExtra("imgs", GsonTools.createGsonString(item.getFileList()));
                        startActivity(intent);
                    }
                });
            } else {
                // Clears the nested grid so a recycled row does not keep the previous record's
                // pictures.
                itemList.setAdapter(null);
            }
        }
    }
}
