/*
 * Shows a paged, searchable list of mail contacts for one company, lets the user tick entries, and
 * hands the ticked ones back to the calling screen as a result. Each list request is a GET whose
 * URL is built from the shared page number, search key and company id; request id 1 reloads from
 * page 1 and id 2 appends the next page, and the response and after-request callbacks are routed
 * by that id. Selection lives in each row's flag, and the select-all icon is kept in step with it.
 * Picking another company arrives as an EventBus event and triggers a reload.
 */
package com.dalvoto.manage.ui.activity.mail.list;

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

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.ReportManger.SelectCompanyListActivity;
import com.dalvoto.manage.ui.activity.mail.bean.UserMailInfoBean;
import com.dalvoto.manage.ui.activity.mail.bean.UserMailListBean;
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

/**
 * func:邮箱列表
 */

public class MailAddressList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private TextView search_tv, right_tv, company_tv;
    private LinearLayout company_ll;
    /**
     * Holds the rows currently shown; each row's select flag is the selection state read by
     * confirm and select-all.
     */
    private List<UserMailInfoBean> userList = new ArrayList<>();
    private LinearLayout select_all_ll, left_bar_ll, right_bar_ll;
    private BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView button_menu, ivEmpty, select_all_iv;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView list_recycler;
    private EditText name_et;
    private View nodata_lay;
    /**
     * Token, company id and company name are read from SPUtils once, when the activity object is
     * created.
     */
    private String token = SPUtils.getString("token", "");
    private String companyId = SPUtils.getString("companyId", "");
    private String companyName = SPUtils.getString("companyName", "");
    /**
     * name_key is the search text sent with every request; it stays empty until a search is made.
     */
    private String name_key = "", share = "", shareId = "";
    /**
     * Page number for the next request; reset to 1 on refresh and raised before each load-more.
     */
    protected int mPage = 1;
    /**
     * isAll is true while the select-all icon is unchecked, so the next tap selects all rows;
     * isMailSelecter is set from the launching intent.
     */
    private boolean isLoadMore = false, isAll = true, isMailSelecter = false;//是否邮箱选择

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mail_address_list;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy so company-pick events reach getEventBus
        // while the screen exists.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("邮箱通讯录");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        //右边
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setText("确认");
        right_tv.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        nodata_lay = viewHelper.getView(R.id.nodata_lay);
        name_et = (EditText) viewHelper.getView(R.id.share_name_et);
        search_tv = (TextView) viewHelper.getView(R.id.share_search_tv);
        company_ll = (LinearLayout) viewHelper.getView(R.id.company_ll);
        company_tv = (TextView) viewHelper.getView(R.id.company_tv);
        company_tv.setText(companyName);
        search_tv.setClickable(true);
        search_tv.setOnClickListener(this);
        company_ll.setOnClickListener(this);
        company_tv.setOnClickListener(this);
        list_recycler = (RecyclerView) viewHelper.getView(R.id.work_share_list_recycler);
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        select_all_ll = (LinearLayout) viewHelper.getView(R.id.select_empl_all_ll);
        select_all_iv = (ImageView) viewHelper.getView(R.id.select_empl_all_iv);
        select_all_iv.setOnClickListener(this);
        select_all_ll.setOnClickListener(this);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter = new UserListAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, list_recycler);
        emptyView = getLayoutInflater().inflate(
                R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh reloads from page 1 with the current search key and company.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        list_recycler.setNestedScrollingEnabled(false);
        // Only the presence of the extra is tested, not its value; in this mode select-all and
        // confirm are hidden, and the adapter hides each row's check icon.
        if (getIntent().hasExtra("emailSelecter")) {//邮箱选择模式
            isMailSelecter = true;
            select_all_ll.setVisibility(View.GONE);
            right_tv.setVisibility(View.GONE);
        }
        onRefreshData();
        list_recycler.setAdapter(mAdapter);
        // Row taps toggle that row's select flag through onItemClickListener.
        list_recycler.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
    }

    private void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes userList directly, so the two must hold the same rows in
        // the same order.
        if (userList.get(position).isSelect()) {
            userList.get(position).setSelect(false);
        } else {
            userList.get(position).setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, list_recycler);
    }

    @Override
    public void onRefreshData() {
        // A refresh always restarts at page 1, so earlier appended pages are replaced by the
        // response.
        mPage = 1;
        isLoadMore = false;
        // If the URL check fails, nothing is sent and load-more and the spinner are left as they
        // were.
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more is turned off while the first page loads and turned back on in onAfter for id
        // 1, so the two requests do not overlap.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.company_ll://选择公司
            case R.id.company_tv:
                bundle = new Bundle();
                bundle.putString("type", "0");
                startActivity(SelectCompanyListActivity.class, bundle);
                break;
            // Confirm returns only the ticked rows; with none ticked it shows a toast and stays
            // open.
            case R.id.right_bar_ll://确认选择的邮箱
                Log.e("userId", share);
                subShareList();
                break;
            case R.id.select_empl_all_ll:
            case R.id.select_empl_all_iv:// 全选
                // The icon and isAll are flipped together; for example, from the start state
                // (isAll true) one tap checks the icon, sets isAll false and ticks every row, and
                // a second tap undoes all three.
                if (isAll) {
                    select_all_iv.setImageResource(R.mipmap.select_checked);
                    isAll = false;
                    selectedAll(true);
                } else {
                    select_all_iv.setImageResource(R.mipmap.select_pre_icon);
                    isAll = true;
                    selectedAll(false);
                }
                break;
            case R.id.share_search_tv:
                // The check runs on the untrimmed text, so input of only spaces passes it and
                // searches with an empty key after trim.
                if (name_et.getText().toString().equals("")) {
                    UIUtils.showToast("请输入关键字");
                    return;
                }
                name_key = name_et.getText().toString().trim();
                onRefreshData();
                break;
            case R.id.left_bar_ll:
                // The back button also returns RESULT_OK, with a bean holding an empty list, so
                // the caller gets a result even when nothing was picked.
                Intent intent = new Intent();
                UserMailListBean bean = new UserMailListBean();//传输邮件实体对象
                bean.setList(new ArrayList<>());
                intent.putExtra("userMailListBean", bean);
                setResult(RESULT_OK, intent);//传递邮箱数据回去
                finish();
                break;
            default:
                break;
        }
    }

    private void selectedAll(boolean isAllselected) {
        // Sets every loaded row to the same flag; rows from pages not yet loaded are not affected.
        for (int i = 0; i < userList.size(); i++) {
            if (isAllselected) {
                userList.get(i).setSelect(true);
            } else {
                userList.get(i).setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 提交已选中的邮箱并返回
     */
    private void subShareList() {
        // Collects ticked rows in list order and wraps them in a UserMailListBean under the
        // "userMailListBean" extra.
        UserMailListBean bean = new UserMailListBean();
        List<UserMailInfoBean> list = new ArrayList<>();
        for (UserMailInfoBean bean1 : userList) {
            if (bean1.isSelect()) {
                list.add(bean1);
            }
        }
        if (list.size() > 0) {
            bean.setList(list);
            Intent intent = new Intent();
            intent.putExtra("userMailListBean", bean);
            setResult(RESULT_OK, intent);//传递邮箱数据回去
            finish();
        } else {
            UIUtils.showToast("请选择邮箱");
        }
    }

    //选择人员 获取选择的人员
    private void selectAllEmpl(int pos, boolean isSelecter) {
        // The size guard skips the update when the list is empty; the select-all icon is then
        // recomputed from all row flags.
        if (userList.size() > 0) {
            userList.get(pos).setSelect(isSelecter);
        }
        mAdapter.notifyDataSetChanged();
        getSelecterCount();
    }

    //获取人员已选人数
    private void getSelecterCount() {
        // Counts ticked rows; the icon shows checked only when every loaded row is ticked, which
        // an empty list also satisfies, since 0 equals 0.
        int i = 0;
        for (int i1 = 0; i1 < userList.size(); i1++) {
            if (userList.get(i1).isSelect()) {
                i++;
            }
        }
        if (i == userList.size()) {
            select_all_iv.setImageResource(R.mipmap.select_checked);
            isAll = false;
        } else {
            select_all_iv.setImageResource(R.mipmap.select_pre_icon);
            isAll = true;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Request id 1 is the refresh sent by onRefreshData, and id 2 is the next page sent by
        // onLoadMoreRequested.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<UserMailInfoBean> list = parseList(response.getData());
                    // A null or empty result clears the list, so the adapter shows its empty view.
                    if (list != null && list.size() > 0) {
                        nodata_lay.setVisibility(View.GONE);
                        userList = list;
                        mAdapter.setNewData(list);
                    } else {
                        userList = new ArrayList<>();
                        mAdapter.setNewData(userList);
                    }
                } else {
                    isNotTwohundred(response);
                    // For code 103 every activity is closed and the login screen is opened after
                    // the shared non-200 handling.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }

                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<UserMailInfoBean> list = parseList(response.getData());
                    // A non-empty page is appended and load-more stays open; an empty page ends
                    // load-more so no further pages are asked for.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.notifyDataSetChanged();
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A non-200 answer marks load-more as failed, which leaves the page number
                    // already raised by onLoadMoreRequested.
                    mAdapter.loadMoreFail();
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

    protected String getUrl() {
        // The token is read from SPUtils on each call rather than from the field; for example,
        // name_key "li", mPage 2 and companyId 5 give the base URL plus
        // "?token=<token>&searchText=li&page=2&companyID=5".
        String token = SPUtils.getString("token", "");
        return HttpManager.zhongr_getAddressList + "?token=" + token + "&searchText=" + name_key + "&page=" + mPage + "&companyID=" + companyId;
    }

    protected String getParameter() {
        // No body is sent; all parameters travel in the URL from getUrl.
        return null;
    }


    protected List<UserMailInfoBean> parseList(String data) {
        // The response data is parsed as a UserMailListBean JSON and only its list is returned.
        return GsonTools.changeGsonToBean(data, UserMailListBean.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            // A failed load-more is marked complete, not ended, so scrolling can trigger it again.
            // The page is stepped back so the retry asks for the same page.
            mPage--;
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the pull spinner when no network is available so it does not keep spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs after each request, whatever the outcome, so the spinner always stops here.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        switch (id) {
            case 1:
                // Re-enables the load-more that onRefreshData disabled.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Re-enables pull-to-refresh that onLoadMoreRequested disabled, so a refresh
                // cannot start while a page is loading.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // A failed URL check marks load-more as failed without touching the page number.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        isLoadMore = true;
        // The page is raised before building the URL, so after a refresh at page 1 the first
        // load-more asks for page 2.
        mPage++;
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Binds each row's name and check icon from the row bean and toggles that bean's flag on tap.
     */
    public class UserListAdapter extends BaseQuickAdapter<UserMailInfoBean, AutoBaseViewHolder> {
        public UserListAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final UserMailInfoBean item) {
            helper.setText(R.id.item_share_name_tv, item.getText());
            // The phone field and right arrow of the shared row layout are always hidden here.
            helper.setGone(R.id.item_share_phone_tv, false);
            helper.setGone(R.id.item_share_right_iv, false);
            helper.addOnClickListener(R.id.item_share_ll);
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_share_select_iv, R.mipmap.select_pre_icon);
            }
            // In mail-selector mode the check icon is hidden, though taps still toggle the flag.
            if (isMailSelecter) {//如果是邮箱选择器
                helper.setGone(R.id.item_share_select_iv, false);
            } else {
                helper.setGone(R.id.item_share_select_iv, true);
            }
            helper.setOnClickListener(R.id.item_share_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isSelect()) {
                        item.setSelect(false);
                    } else {
                        item.setSelect(true);
                    }
                    notifyDataSetChanged();
                    // After toggling, selectAllEmpl writes the same flag at the row's layout
                    // position and refreshes the select-all icon.
                    selectAllEmpl(helper.getLayoutPosition(), item.isSelect());
                }
            });
        }
    }

    /**
     * 接收公司选择事件
     *
     * @param deptEvb
     */
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only events whose type is "1" are handled; the company id is kept as the view's hint and
        // in BaseApplication, then the list reloads for that company from page 1.
        if (deptEvb.getType().equals("1")) {//选择公司
            company_tv.setText(deptEvb.getDeptName());
            company_tv.setHint(deptEvb.getDeptId());
            BaseApplication.companyId = deptEvb.getDeptId();
            BaseApplication.companyName = deptEvb.getDeptName();
            Log.e("选择公司===", "选择公司" + deptEvb.getDeptId());
            companyId = deptEvb.getDeptId();
            onRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
