/*
 * Lists interview records from the server page by page, filtered by start time, end time, an
 * offer-state choice and a name/department/position keyword, and opens a detail screen when a row
 * is tapped. The filters live in the title-bar views and in the keyName and offerState fields, and
 * getUrl reads them afresh into a query string on every request. A refresh sends request id 1 for
 * page 1 and replaces the list; a scroll to the end sends request id 2 for the current mPage and
 * appends. onResponse and onAfter pick their handling by that id, and mPage is shared between the
 * two paths. The offer-state choice arrives through an EventBus DeptEvb event, so the activity
 * registers in initView and unregisters in onDestroy.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterViewBaen;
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
 * 已发offer
 * */
public class getInterviewMangeSendOfferList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Holds an EmployeeListAdapter once initView has run; typed as the raw base so subclasses can
     * supply another adapter.
     */
    protected BaseQuickAdapter mAdapter;
    protected View emptyView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    /**
     * Next page to request: onRefreshData resets it to 1, and each successful response that
     * carries rows adds one, so after the first page it is 2 for the first load-more.
     */
    protected int mPage = 1;

    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private TextView bar_right_tv;
    protected TextView search_tv;
    protected TextView state_tv;
    protected TextView dept_tv;
    private LinearLayout left_bar_ll, right_bar_ll, state_ll, check_bottom_ll, dept_ll, bg_bar_ll, check_top_left_ll, check_top_right_ll, check_top_center_ll;
    private TextView check_top_left_tv, check_top_right_tv, check_top_center_tv;
    private EditText key_et,keyName_et;
    private TextView search_keyname_tv;
    private int totalPage;
    private String starttime = "";
    private String endtime = "";
    /**
     * Read once when the activity is created, so a token saved later is not seen until the
     * activity is recreated.
     */
    private String token = SPUtils.getString("token","");
    private String state = "";
    /**
     * Empty until an offer state is chosen; after that getUrl keeps sending the last chosen id.
     */
    private String offerState = "";
    /**
     * Blank means no keyword filter; set only when the bottom search button is pressed, not while
     * the user types.
     */
    private String keyName = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        //初始化选择框
        SPUtils.saveString("humanBean","0");
        // Registration here is paired with the unregister in onDestroy, so getEventBus can receive
        // selections for the whole life of the screen.
        EventBus.getDefault().register(this);
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("已发offer列表");

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        left_bar_ll.setOnClickListener(this);
        bg_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bar_right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        bar_right_tv.setVisibility(View.VISIBLE);
        bar_right_tv.setText("");
        bar_right_tv.setOnClickListener(this);
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_top_center_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_center_ll);
        check_top_center_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_center_tv = (TextView) viewHelper.getView(R.id.common_double_top_center_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);



        // Only hints are set, so the time views start with empty text and getUrl sends empty
        // startTime and endTime until a date is picked.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("offer状态");
        check_top_center_tv.setHint("结束时间");

        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        keyName_et.setHint("请输入应聘者姓名/应聘部门/应聘岗位...");
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);


        // The adapter must exist before the load-more listener, empty view and load-more footer
        // are attached to it below.
        mAdapter = new EmployeeListAdapter(this);


        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Connects the footer to onLoadMoreRequested, which sends request id 2.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh runs the same page-1 reload as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();
        });

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // isRefreshEveryTime returns true in this class, so the first load comes from onResume
        // rather than from here.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }


    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {

        Bundle bundle = new Bundle();
        // Rows are InterView objects, so the tapped row's ID is passed on together with a fixed
        // type of "1".
        bundle.putString("ID", ((InterView) adapter.getData().get(position)).getID());
        bundle.putString("type", "1");
        startActivity(getInterviewMangeWaitOfferDetial.class, bundle);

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
            //选择开始时间
            case R.id.common_double_top_left_ll:
                // The picked value is written into check_top_left_tv, and getUrl reads it as
                // startTime.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            //选择时间
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, check_top_center_tv);
                break;
            //选择部门
            case R.id.empl_list_dept_ll:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.main_search_tv:
                searchList();
                break;
            case R.id.common_double_top_right_ll:
                // The tag "1" given to the dialog is the same type that getEventBus checks before
                // it applies a DeptEvb to this view.
                UIUtils.showSelectDialog(this, UIUtils.getCustomDiaLog(new String[]{"未入职", "已转预入职"
                }), check_top_right_tv, "1");
                break;
            case R.id.common_double_bottom_search_tv:
                // Trimmed input becomes the keyword; blank or whitespace-only input clears it, and
                // the reload then starts again from page 1.
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else{
                    keyName = "";
                }

                onRefreshData();
                break;
        }
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> DiaLogList = new ArrayList<>();
        DiaLogBean diaLogBean = new DiaLogBean();
        diaLogBean.setKey("2");
        diaLogBean.setValue("未入职");
        DiaLogList.add(diaLogBean);

        DiaLogBean diaLogBean1 = new DiaLogBean();
        diaLogBean1.setKey("3");
        diaLogBean1.setValue("已转预入职");
        DiaLogList.add(diaLogBean1);
        return DiaLogList;
    }

    /**
     * 查询
     */
    private void searchList() {
        onRefreshData();

    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Request id 1 is the page-1 reload, so its rows replace whatever is shown.
                if (response.getCode() == 200) {
                    List mList = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (mList != null && mList.size() > 0) {
                        // With page 1 loaded, mPage becomes 2 and the next load-more asks for page
                        // 2.
                        mPage++;
                        mAdapter.setNewData(mList);
                    } else {
                        // An empty list lets the adapter show the emptyView set in initView.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 clears every tracked activity and sends the user to the login
                    // screen, after isNotTwohundred has handled the response.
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
                    List mList = parseList(response.getData());
                    // Appends the page and then advances mPage, so a page that fails or comes back
                    // empty is asked for again on the next load-more.
                    if (mList != null && mList.size() > 0) {
                        mAdapter.addData(mList);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // A page with no rows marks the end, and the footer stops asking for more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed for any non-200 code, before the code-103 check.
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

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more failures need the footer reset here; for a failed reload, onAfter(1)
        // stops the spinner and turns load-more back on.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner left running by a reload that found no network.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends a reload whether it succeeded or not: the spinner stops and load-more,
                // which onRefreshData turned off, is turned back on.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Turns pull-to-refresh back on after onLoadMoreRequested turned it off, so a
                // reload and a load-more are never in flight together.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // The page is reset before the URL check, so mPage is 1 even when the check fails and
        // nothing is sent.
        this.mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is off while page 1 loads, so an append cannot start from a stale mPage.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returns null because every filter travels in the URL that getUrl builds.
     */
    protected String getParameter() {
            return null;
    }

    /**
     * Reads the filter views on each call, so a load-more uses the filters shown at that moment,
     * not those of the last reload.
     */
    protected String getUrl() {
       starttime = check_top_left_tv.getText().toString();
       endtime = check_top_center_tv.getText().toString();
        String offerState3 = check_top_right_tv.getHint().toString();
        // Until a state is picked, the hint is still the placeholder and offerState keeps its
        // earlier value, which starts as empty.
        if(!offerState3.equals("offer状态")){
            offerState = check_top_right_tv.getHint().toString();
        }

        // For example, with mPage 2, keyword "abc" and no other filters, the query ends
        // "&page=2&title=abc&startTime=&endTime=&state=1&offerState=". The state parameter is
        // always 1 here.
        return HttpManager.getInterviewMangeWaitOfferList + "?token=" + token + "&page=" + mPage
                + "&title=" + keyName
                + "&startTime=" + starttime
                + "&endTime=" + endtime
                + "&state=1"
                + "&offerState=" + offerState;

    }

    @Override
    public void onLoadMoreRequested() {
        // An invalid URL marks the footer as failed at once, so no request is sent and
        // pull-to-refresh stays on.
        if (!netHelper.checkUrl(getUrl())) {
            this.mAdapter.loadMoreFail();
            return;
        }
        // Turned back on by onAfter(2) once the request ends.
        mSwipeRefreshLayout.setEnabled(false);
        this.netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Parses the response data as an InterViewBaen and returns its list of rows.
     */
    protected List<?> parseList(String json) {

        InterViewBaen bean = GsonTools.changeGsonToBean(json, InterViewBaen.class);

        return bean.getList();
    }

    /**
     * Parses the same JSON a second time and halves its total with integer division, so a total of
     * 25 gives 12.
     */
    protected int getTotalPage(String json) {
        InterViewBaen bean = GsonTools.changeGsonToBean(json, InterViewBaen.class);
        int totalPage = bean.getTotal() / 2;
        return totalPage;
    }

    /**
     * An inner class, so it can reach the activity's getResources as well as the mContext it is
     * given.
     */
    public class EmployeeListAdapter extends BaseQuickAdapter<InterView, AutoBaseViewHolder> {
        private Context mContext;

        public EmployeeListAdapter(Context mContext) {
            super(R.layout.item_comment_list);
            this.mContext = mContext;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, InterView item) {
            // In this adapter setGone(id, true) shows a view and false hides it, so the left image
            // block is hidden and the three text blocks are shown.
            helper.setGone(R.id.item_left_img_ll, false);
            helper.setGone(R.id.item_top_bottom_ll, true);
            helper.setGone(R.id.one_ll, true);
            helper.setGone(R.id.two_ll, true);
            helper.setText(R.id.item_top_title_tv, "应聘者: ");
            helper.setText(R.id.item_top_title_tv_right, "得分: ");
            helper.setText(R.id.item_center_title_tv, "应聘岗位: ");
            helper.setText(R.id.item_bottom_left_tv, "应聘部门: ");
            helper.setText(R.id.item_one_bottom_left_tv, "入职状态: ");
            helper.setText(R.id.item_two_bottom_left_tv, "发送时间: " + item.getCreateTime());
            helper.setText(R.id.item_top_title_tv_data, item.getFullName());
            helper.setText(R.id.item_top_title_tv_right_data, item.getInterviewScore());
            helper.setText(R.id.item_center_title_tv_data, item.getPositionName());
            // An offerState of "0" shows as waiting for an offer in blue, "1" as not yet joined in
            // orange, and any other value as moved to pre-onboarding in green.
            helper.setText(R.id.item_bottom_right_tv, item.getDepartName())
                    .setText(R.id.item_one_bottom_right_tv,
                            item.getOfferState().equals("0") ? "待发offer" : (item.getOfferState().equals("1") ? "未入职" : "已转预入职"))
                    .setTextColor(R.id.item_one_bottom_right_tv,
                            item.getOfferState().equals("0") ? getResources().getColor(R.color.list_cell_keyword_blue_color)
                                    : (item.getOfferState().equals("1") ? getResources().getColor(R.color.list_cell_keyword_orange_color)
                                    : getResources().getColor(R.color.list_cell_keyword_green_color)));
            helper.setTextColor(R.id.item_bottom_left_tv, mContext.getResources().getColor(R.color.black_main_color));
            helper.setTextColor(R.id.item_bottom_right_tv, mContext.getResources().getColor(R.color.black_main_color));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen returns to the front, including the first time,
        // so changes made on the detail screen appear.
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
     * The returned value decides whether the first load happens in onResume on every return or
     * once in initView.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Subscribe
    public void  getEventBus(DeptEvb evb){
        // Only events of type "1" apply: the name becomes the visible text, and the id goes into
        // the hint, where getUrl picks it up as offerState.
        if(evb.getType().equals("1")){
            check_top_right_tv.setText(evb.getDeptName());
            check_top_right_tv.setHint(evb.getDeptId());
            Log.e("选择部门===","选择部门"+evb.getDeptId());
        }
    }
}
