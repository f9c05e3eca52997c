/*
 * Shows a paged, pull-to-refresh list of blacklisted employees, filtered by start date, end date,
 * department and keyword, and opens a detail screen for a tapped row. initView wires the filter
 * views and the adapter. onRefreshData sends request id 1 and onLoadMoreRequested sends id 2, both
 * with a URL built in getUrl from the filters and mPage. onResponse and onAfter branch on that id:
 * id 1 replaces the list and id 2 appends to it, and each non-empty success advances mPage. The
 * department choice arrives as a DeptEvb event on EventBus and is kept in the department view's
 * hint, where getUrl reads it back.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeWillEnter;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeWillEnterBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements RequestLoadMoreListener so the adapter can call onLoadMoreRequested, and
 * OnClickListener so one onClick switch handles every filter and title-bar view registered in
 * initView.
 */
public class BlackListList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Next page to request. onRefreshData resets it to 1, and it is incremented only after a
     * response that brings at least one item, so it points one past the last page shown.
     */
    protected int mPage = 1;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected TextView state_tv, dept_tv,search_tv;
    private LinearLayout state_ll, dept_ll;
    private LinearLayout left_bar_ll,right_bar_ll;
    private EditText key_et;
    private LinearLayout bg_bar_ll;
    private TextView bar_right_tv;


    //双无输入框
    private LinearLayout check_top_left_ll, check_top_right_ll,check_bottom_ll,check_top_center_ll;
    private TextView check_top_left_tv, check_top_right_tv,check_top_center_tv,search_keyname_tv;
    private EditText keyName_et;

    /**
     * Date range last sent; getUrl refreshes these from the date views only while mPage is 1.
     */
    private String starttime = "";
    private String endtime = "";

    /**
     * Read once when the activity object is created, so every URL built by this screen carries
     * this token. onResume rereads the stored token only to decide whether to refresh.
     */
    private String token = SPUtils.getString("token", "");
    //请求参数

    // 在职状态(0：正式员工，1：试用期员工)
    private String state = "";
    // 部门
    private String deptId = "";


    /**
     * Keyword sent as searchText; it changes only when the search button is pressed, not as the
     * user types.
     */
    private String keyName ="";


    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        SPUtils.saveString("humanBean", "0");
        // Registration lets getEventBus receive the department pick; onDestroy unregisters it.
        EventBus.getDefault().register(this);
       ((TextView) viewHelper.getView(R.id.title_tv)).setText("黑名单人员查询");

        left_bar_ll = ((LinearLayout) viewHelper.getView(R.id.left_bar_ll));
        right_bar_ll = ((LinearLayout) viewHelper.getView(R.id.right_bar_ll));
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = ((LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll));

        bar_right_tv = ((TextView) viewHelper.getView(R.id.bar_right_tv));
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);

        //双有输入框
        // LinearLayout
        check_top_left_ll = ((LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll));
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = ((LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll));
        check_top_right_ll.setOnClickListener(this);

        check_top_center_ll = ((LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll));
        check_top_center_ll.setOnClickListener(this);


        check_bottom_ll = ((LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll));
        check_bottom_ll.setVisibility(View.VISIBLE);

        // TextView
        check_top_left_tv = ((TextView) viewHelper.getView(R.id.common_double_top_left_tv));
        check_top_center_tv = ((TextView) viewHelper.getView(R.id.common_double_top_center_tv));
        check_top_right_tv = ((TextView) viewHelper.getView(R.id.common_double_top_right_tv));
        check_top_left_tv.setHint("开始时间");
        // The hint doubles as storage: while it still reads 部门 no department is chosen, and
        // getEventBus replaces it with the chosen department ID.
        check_top_right_tv.setHint("部门");

        check_top_center_tv.setHint("结束时间");
        keyName_et = ((EditText) viewHelper.getView(R.id.common_double_bottom_key_et));
        keyName_et.setHint("姓名/电话/员工编号");

        search_keyname_tv = ((TextView) viewHelper.getView(R.id.common_double_bottom_search_tv));
        search_keyname_tv.setOnClickListener(this);

        mAdapter = new EmployeeListAdapter(this);
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Passing the RecyclerView lets the adapter watch scrolling and call onLoadMoreRequested
        // near the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = ((TextView) UIUtils.getView(emptyView, R.id.tvEmpty));
        ivEmpty = ((ImageView) UIUtils.getView(emptyView, R.id.ivEmpty));
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is asked for when the list is within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh always restarts from page 1 through onRefreshData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BlackListList.this.onItemClickListener(adapter, view, position);

            }
        });
        // isRefreshEveryTime returns true here, so the first load is left to onResume, which runs
        // right after creation; loading here as well would send two page-1 requests.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Routes by blacklist source. Type "0" opens BlackListDetial; types "1" and "2" open
     * EmployeeQuitandLeaveDetial with the same type code, report "0" and black "1"; any other type
     * opens nothing. blackID carries the row's own ID, and ID carries its FkID.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position){
        Bundle bundle = new Bundle();
        // The cast holds because EmployeeListAdapter is typed on EmployeeWillEnter and parseList
        // fills it from EmployeeWillEnterBean.
        EmployeeWillEnter bean = (EmployeeWillEnter) adapter.getData().get(position);
        bundle.putString("blackID", bean.getId());
        if (bean.getBlackListType().equals("0")) {
            bundle.putString("ID", bean.getFkID());

            startActivity(BlackListDetial.class, bundle);
        } else if (bean.getBlackListType().equals("2")) {
            bundle.putString("ID", bean.getFkID());
            bundle.putString("type", "2");
            bundle.putString("report","0");

            bundle.putString("black","1");


            startActivity(EmployeeQuitandLeaveDetial.class, bundle);


        } else if (bean.getBlackListType().equals("1")) {
            bundle.putString("ID", bean.getFkID());
            bundle.putString("type", "1");
            bundle.putString("report","0");

            bundle.putString("black","1");
            startActivity(EmployeeQuitandLeaveDetial.class, bundle);

        }

    }

    /**
     * Protected, so a subclass may supply its own layout manager; initView calls it before the
     * adapter is attached.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:

                // Blank or whitespace-only input drops the keyword filter. A refresh always
                // follows, so pressing search with an empty box reloads with only the date and
                // department filters.
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName =  keyName_et.getText().toString().trim();

                }else{

                    keyName = "";

                }
                onRefreshData();
                break;
            case R.id.common_double_top_center_ll:

                // The picked date is written into the text view itself. getUrl reads it on the
                // next page-1 request, so choosing a date alone does not reload the list.
                UIUtils.showShiftSelect(this,check_top_center_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this,check_top_left_tv);
            break;
            case R.id.common_double_top_right_ll:
                // Opening the picker does not reload. The choice comes back through getEventBus
                // and is used by the next onRefreshData, which onResume calls when this screen
                // returns to the foreground.
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;

            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.empl_list_dept_ll:
                Bundle bundleDept = new Bundle();
                bundleDept.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundleDept);
                break;
            case R.id.left_bar_ll:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Builds the two-entry key/value list for employment status, keys "0" and "1" as in the state
     * field's comment, and hands it to UIUtils.showSelectDialog with state_tv as the target.
     */
    private void showSelect() {
        List<DiaLogBean> list = new ArrayList<>();
        DiaLogBean bean1 = new DiaLogBean();
        bean1.setKey("0");
        bean1.setValue("正式员工");
        list.add(bean1);
        DiaLogBean bean2 = new DiaLogBean();
        bean2.setKey("1");
        bean2.setValue("试用期员工");
        list.add(bean2);
        UIUtils.showSelectDialog(this, list, state_tv);

    }

    private void searchList() {

        onRefreshData();

    }


    /**
     * id 1 is the refresh request and id 2 the load-more request, matching the ids given to
     * getOrPostRequest.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // Example: a refresh returns 10 items, so the list is replaced and mPage goes
                    // from 1 to 2, and the next load-more asks for page 2.
                    List<?> dl = parseList(response.getData());

                    totalPage = getTotalPage(response.getData());
                    if (dl != null && dl.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(dl);

                    } else {
                        // An empty result clears the old rows so the empty view shows instead of
                        // stale data.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes all tracked activities, opens LoginActivity and shows the
                    // toast saying the session expired and the user must log in again.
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
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;

                    } else {
                        // An empty page ends loading until the next refresh turns load-more back
                        // on in onAfter.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // mPage was not advanced, so marking the footer as failed lets the same page
                    // be requested again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent i = new Intent(this, LoginActivity.class);
                        startActivity(i);
                        finish();
                    }
                }
                break;
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more errors need handling here: the footer must leave its loading state, and
        // mPage stays where it was for a retry.
        switch (id) {
            case 2:
                mAdapter.loadMoreFail();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                // Load-more was disabled in onRefreshData so that page 2 cannot be requested while
                // page 1 is still pending; it is turned back on here.
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    /**
     * If checkUrl rejects the URL nothing changes: the spinner is not started and load-more stays
     * as it was.
     */
    @Override
    public void onRefreshData() {
        // Must come before getUrl, so that the date fields are re-read and page=1 is sent.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // The department is read from the views each time the URL is built, the dates only for
        // page 1, so later pages keep the range of the last refresh. checkUrl and the request each
        // call getUrl(), and both see the same values.
        if (mPage == 1) {
            starttime = check_top_left_tv.getText().toString();
            endtime = check_top_center_tv.getText().toString();
        }
        // 部门 ID 保存在 hint 中
        if ((check_top_right_tv.getText().equals("") || (check_top_right_tv.getHint().equals("部门")))) {
            deptId = "";
        } else {
            deptId = check_top_right_tv.getHint().toString();

        }
        // Example: page 1, empty keyword, department hint "12" gives
        // ...&page=1&searchText=&emplState=1&departID=12&startTime= followed by the start view's
        // text, then &endTime= followed by the end view's text.
        return HttpManager.getBlackListManageList + "?token=" + token + "&page=" + mPage + "&searchText=" + keyName+"&emplState=1" + "&departID=" + deptId + "&startTime=" + starttime + "&endTime=" + endtime;

    }


    @Override
    public void onLoadMoreRequested() {
        // A rejected URL must still settle the footer, or it would stay in its loading state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);

    }

    protected String getParameter() {
        // All filters travel in the URL query, so no separate parameters are passed.
        return null;
    }

    /**
     * Both request ids share this parser: the response data string is mapped onto
     * EmployeeWillEnterBean and its data list is returned.
     */
    protected List<?> parseList(String data) {

        return GsonTools.changeGsonToBean(data, EmployeeWillEnterBean.class).getData();
    }

    protected int getTotalPage(String data) {
        int totalItems = 0;

        totalItems = GsonTools.changeGsonToBean(data, EmployeeWillEnterBean.class).getTotal();

        // Example: a total of 7 gives 7 / 2 = 3 by integer division.
        return totalItems / 2;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, including after the department picker closes,
        // but only while a token is stored.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    /**
     * Protected hook. Returning false would move the first load into initView and stop the refresh
     * in onResume.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(final DeptEvb deptEvb) {
        // Only events of type "1" apply. The name is shown as text, and the ID goes into the hint
        // for getUrl.
        if (deptEvb.getType().equals("1")) {
            check_top_right_tv.setText(deptEvb.getDeptName());
            check_top_right_tv.setHint(deptEvb.getDeptId());
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }

    }


    /**
     * Inner class, so convert can use the activity's getResources for the source colours.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<EmployeeWillEnter, AutoBaseViewHolder> {


        private Context mContext;

        public EmployeeListAdapter(Context context) {
            super(R.layout.item_comment_list);
            mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, EmployeeWillEnter item) {

            //头像
            ImageView item_left_img_iv = (ImageView) helper.getView(R.id.item_left_img_iv);
            TextView right = (TextView) helper.getView(R.id.item_bottom_right_tv);
            right.setText(item.getTurnEmplName() +"   "+item.getTurnTime());
            right.setTextSize(14);
            // Several parts of the shared item layout are filled with fixed labels, and others are
            // hidden with setGone.
            helper.setText(R.id.item_top_title_tv, "")
                    .setText(R.id.item_top_title_tv_data, item.getEmployeeName())
                    .setGone(R.id.item_top_one_bottom_ll, true)
                    .setText(R.id.item_top_one_title_tv_right, "黑名单来源：")
                    .setText(R.id.item_top_one_title_tv_right_data,item.getBlackListTypeText() )
                    .setTextColor(R.id.item_top_one_title_tv_right_data, item.getBlackListType().equals("0") ? getResources().getColor(R.color.redd_text) : (item.getBlackListType().equals("1") ? getResources().getColor(R.color.green_text) : (item.getBlackListType().equals("2") ? getResources().getColor(R.color.orange_text) : getResources().getColor(R.color.blue_main_color))))
                    .setGone(R.id.item_top_bottom_ll, true)
                    .setText(R.id.item_top_title_tv_right, "转入黑名单原因：")
                    .setText(R.id.item_top_title_tv_right_data, item.getTurnReason())
                    .setGone(R.id.item_top_bottom_one_ll, true)
                    .setText(R.id.item_top_title_one_tv_right_data, "部门：" + item.getDepartName())
                    .setTextColor(R.id.item_bottom_left_tv,getResources().getColor(R.color.list_bottom))
                    .setTextColor(R.id.item_bottom_right_tv,getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_center_title_tv, item.getCompanyName());

            // Loads the avatar as a circle and passes head_img_icon for both fallback images.
            GlideUtils.getInstance().LoadContextCircleBitmap(mContext, item.getPicturePath(), item_left_img_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);


        }
    }

}
