/*
 * Shows a paged, filterable list of mentor-apprentice onboarding records and opens a detail screen
 * for the tapped row. getUrl turns the labels picked in two select dialogs into query codes and
 * builds the request URL from them, the search text, the stored token and the current page.
 * onRefreshData sends request 1 for page one, which replaces the list, and onLoadMoreRequested
 * sends request 2 for the next page, which is appended. onResponse then advances mPage, and
 * onAfter restores the refresh and load-more controls that each request switched off. Coming back
 * from a detail screen with an OK result reloads the list from page one.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmployeeTryDetial;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.edit.PlanConfigApplyAddEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDTListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.details.MasterDtApplyDetail;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MasterDTManageList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener {

    /**
     * Next page number to request; getUrl reads it, onRefreshData resets it to 1 and each
     * non-empty response adds one, so after a refresh that returns data the first load-more asks
     * for page 2.
     */
    protected int mPage = 1;
    private int totalPage = 0;

    /**
     * Holds the rows of the last refresh (request 1) only; rows appended by load-more go straight
     * into the adapter and are not added here.
     */
    private List<MasterDtBean> masterDtBeanList;


    private PopMenuMoreUtil popupMenuWindow;

    protected ImageView button_menu;
    private TextView right_tv;

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;

    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private LinearLayout check_top_left_ll;
    private TextView check_top_right_tv;
    private LinearLayout check_top_right_ll;
    private TextView search_keyname_tv;
    private EditText keyName_et;


    /**
     * Query values for getUrl; applyState and tlaState are recomputed from the filter labels on
     * every call, and an empty string sends the parameter with no value.
     */
    private String applyState="";
    private String tlaState="";
    /**
     * Set only when the search button is tapped, so text typed without tapping search does not
     * affect later refreshes or page loads.
     */
    private String keyName="";


    private TextView title_tv;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;


    /**
     * Binds the header, the two filter selectors and the search box, wires the list adapter to
     * pull-to-refresh and load-more, and then loads the first page.
     */
    @Override
    protected void initView() {

        title_tv=(TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("师带徒入职管理");

        left_bar_ll=(LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll=(LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        check_top_left_ll=(LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll=(LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);

        check_bottom_ll=(LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);

        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv=(TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv=(TextView) viewHelper.getView(R.id.common_double_top_right_tv);

        check_top_left_tv.setHint("审批状态");
        check_top_right_tv.setHint("师带徒状态");

        keyName_et=(EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv=(TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);

        search_keyname_tv.setOnClickListener(this);

        keyName_et.setHint("员工姓名/员工编号/部门名称/联系电话");

        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Makes the adapter call onLoadMoreRequested as the user scrolls near the end of
        // mRecyclerView.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh layout but not attached (false), so the adapter can show it
        // when the data list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty,  mSwipeRefreshLayout,false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView)UIUtils.getView(emptyView,R.id.ivEmpty);

        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Triggers load-more when only one item remains below the visible area.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(()->onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter ada, View view, int position) {
                onItemClickListener(ada, view, position);
            }
        });

        // With isRefreshEveryTime returning false, as it does here, the first page is requested
        // once, right after the views are set up.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Resolves the tapped position against the adapter's current data, which includes appended
     * pages, and hands the row to startApplyDetailActivity.
     */
    protected void onItemClickListener(BaseQuickAdapter ada, View view, int i) {
        Bundle extras = new Bundle();
        MasterDtBean masterDtBean= (MasterDtBean) ada.getData().get(i);

        startApplyDetailActivity(masterDtBean);


    }

    /**
     * Chooses the detail screen by approval state: "0" (not submitted) opens the employee
     * probation detail keyed by employee ID, and any other state opens the approval detail keyed
     * by form ID and workflow ID. Both use request code 1001, which onActivityResult turns into a
     * refresh.
     */
    private void startApplyDetailActivity(MasterDtBean masterDtBean) {
        Bundle extras = new Bundle();

        // For example, a row with applyState "3" goes here with type "5"; a row with "0" takes the
        // else branch with type "0" and pageType "1".
        if (!masterDtBean.getApplyState().equals("0")){
            extras.putString("type", "5");
            extras.putString("ApplyState", masterDtBean.getApplyState());
            extras.putString("id", masterDtBean.getApplyFormID());
            extras.putString("workflowid", masterDtBean.getInsWorkFlowID());
            startActivityForResult(MasterDtApplyDetail.class, 1001,extras);
        }else {
            extras.putString("ID", masterDtBean.getEmplID());
            extras.putString("type", "0");
            extras.putString("state", masterDtBean.getReviewState());
            extras.putString("isAudit", masterDtBean.getIsAudit());
            extras.putString("pageType", "1");
            startActivityForResult(EmployeeTryDetial.class, 1001,extras);

        }
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Dispatches header, filter and search taps; picking a filter only changes the label text, and
     * the query uses it on the next refresh or search.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_bar_ll:
                Intent intent1 = new Intent(this, PlanConfigApplyAddEdit.class);
                startActivityForResult(intent1, 1001);

                break;
            case R.id.left_bar_ll:
                this.finish();

                break;

            case R.id.common_double_top_left_ll:
                // The dialog writes the chosen label into check_top_left_tv; getUrl maps these
                // labels to applyState codes "" and "1" to "6" in the same order.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"全部", "待审批", "审批中","通过","退回","拒绝","撤销"}), check_top_left_tv);

                break;
            case R.id.common_double_top_right_ll:
                // Labels map to tlaState codes "" and "0" to "5" in getUrl, in the order listed.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"全部", "未考核", "正在考核","考核完成","正在评价","评价完成","归档"}), check_top_right_tv);

                break;

            case R.id.common_double_bottom_search_tv:
                // The trimmed text is stored, so a box holding only spaces searches with an empty
                // keyword.
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName=keyName_et.getText().toString().trim();

                }else {
                    keyName="";
                }

                // Starts the asynchronous reload first; the scroll below only resets the list
                // position.
                onRefreshData();
                //回到顶部
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // Replaces the layout manager with one that, on smoothScrollToPosition, also runs
                // a TopLinearSmoothScroller so the target row lines up with the top edge instead
                // of merely coming into view.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);


                break;
            default:
                break;
        }
    }

    /**
     * Handles the two request ids: 1 replaces the list after a refresh, and 2 appends a page after
     * load-more. Code 200 means success, and code 103 clears all activities and returns to the
     * login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200){

                    List<?> datas = parseList(response.getData());
                    // The unchecked cast assumes parseList returns MasterDtBean rows, which it
                    // does by parsing into MasterDTListBean.
                    masterDtBeanList = (List<MasterDtBean>) datas;

                    if (null != datas && datas.size() > 0) {
                        // Page one arrived, so the next load-more asks for page 2.
                        mPage++;

                        mAdapter.setNewData(masterDtBeanList);
                        // Same top-aligned scroll as the search branch, so a fresh result set is
                        // shown from its first row.
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);

                    } else {
                        // A successful but empty refresh clears the old rows, which lets the empty
                        // view appear.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                }else {
                    isNotTwohundred(response);
                    // Code 103 signs the user out: all tracked activities are closed before
                    // LoginActivity starts, and this screen finishes too.
                    if (response.getCode() == 103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }

                }

                break;
            case 2:

                // totalPage is parsed from the same response body, but paging here stops on an
                // empty page instead.
                if (response.getCode() == 200){

                    List<?> datas = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());

                    if (null != datas && datas.size() > 0) {
                        // Appends to what is already shown and lets the footer accept another
                        // load-more; mPage moves on only when rows arrive.
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page tells the adapter there is nothing more, which stops
                        // further load-more calls until the next refresh re-enables it.
                        mAdapter.loadMoreEnd();
                    }
                }else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can retry that page.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();

                    }
                }

                  break;

            default:
                break;
        }
    }

    /**
     * After a failed load-more request the footer is reset, so scrolling can ask for the same page
     * again because mPage was not advanced.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);

        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Stops a running refresh spinner when there is no connection, since no response or onAfter
     * would stop it.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();

        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs after each request and undoes what the request switched off, whatever the result was.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch(id){
            case 1:
                // Refresh done: hide the spinner and allow load-more again, since onRefreshData
                // disabled it to keep the two requests from overlapping.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Load-more done: pull-to-refresh was disabled in onLoadMoreRequested and is
                // re-enabled here.
                mSwipeRefreshLayout.setEnabled(true);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK (-1) reloads, so backing out of a detail screen leaves
        // the list and scroll position as they are.
        if (1001 == requestCode&&resultCode==-1) {
            onRefreshData();
        }
    }

    /**
     * Reloads from page one with the current filters and keyword, and the reply arrives in
     * onResponse as id 1.
     */
    @Override
    public void onRefreshData() {
        // Must come before getUrl is built, because the URL embeds mPage.
        mPage = 1;
        // If the URL is rejected, nothing is sent and the spinner and load-more state stay
        // unchanged.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Blocks load-more while the refresh runs; onAfter(1) turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the list URL from the current filter labels and state. Example: left label "通过",
     * right label "归档", page 1 and no keyword give
     * "...?token=T&applyState=3&page=1&tlaState=5&searchText=". The keyword is appended as typed.
     */
    protected String getUrl() {
        String token= SPUtils.getString("token","");

        // An empty label or "全部" sends no approval filter; a label matching none of the branches
        // keeps the previous applyState.
        if(check_top_left_tv.getText().toString().trim().equals("")||check_top_left_tv.getText().toString().trim().equals("全部")){
            applyState="";
        }else if(check_top_left_tv.getText().toString().trim().equals("待审批")){
            applyState="1";
        }else if(check_top_left_tv.getText().toString().trim().equals("审批中")){
            applyState="2";
        }else if(check_top_left_tv.getText().toString().trim().equals("通过")){
            applyState="3";
        }else if(check_top_left_tv.getText().toString().trim().equals("退回")){
            applyState="4";
        }else if(check_top_left_tv.getText().toString().trim().equals("拒绝")){
            applyState="5";
        }else if(check_top_left_tv.getText().toString().trim().equals("撤销")){
            applyState="6";
        }

        // The apprentice-state label maps the same way; note its codes start at "0", not "1".
        if(check_top_right_tv.getText().toString().trim().equals("")||check_top_right_tv.getText().toString().trim().equals("全部")){
            tlaState="";
        }else if(check_top_right_tv.getText().toString().trim().equals("未考核")){
            tlaState="0";
        }else if(check_top_right_tv.getText().toString().trim().equals("正在考核")){
            tlaState="1";
        }else if(check_top_right_tv.getText().toString().trim().equals("考核完成")){
            tlaState="2";
        }else if(check_top_right_tv.getText().toString().trim().equals("正在评价")){
            tlaState="3";
        }else if(check_top_right_tv.getText().toString().trim().equals("评价完成")){
            tlaState="4";
        }else if(check_top_right_tv.getText().toString().trim().equals("归档")){
            tlaState="5";
        }

        return HttpManager. getProbationEmplList + "?token=" +token + "&applyState=" +applyState
                + "&page=" + mPage + "&tlaState=" + tlaState + "&searchText=" + keyName;




    }

    /**
     * Reads the response JSON as MasterDTListBean and returns its row list, which onResponse
     * treats as the page's data.
     */
    protected List<?> parseList(String data) {

        return GsonTools.changeGsonToBean(data, MasterDTListBean.class).getData();
    }

    /**
     * Requests page mPage, the page after the last one loaded, and the reply arrives in onResponse
     * as id 2. If the URL is rejected, the footer is marked failed instead.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }

        // Disabled so a pull-to-refresh cannot reset mPage while the page is loading; onAfter(2)
        // re-enables it.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {

        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * false here, so initView loads the first page itself.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Smooth scroller whose SNAP_TO_START preference makes the scrolled-to item end flush with the
     * top of the list.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {
        public TopLinearSmoothScroller(Context context) {
            super(context);
        }
        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }
    }

    /**
     * Binds each MasterDtBean to the shared row layout, showing the employee, department, position
     * and rank rows, the apprentice state in colour, and the approval rows only for records that
     * have not been submitted.
     */
    private class TargetListAdapter extends BaseQuickAdapter<MasterDtBean, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, MasterDtBean masterDtBean) {


            int applyStateTxtColor=ContextCompat.getColor(mContext, R.color.blue_main_color);
            String applyStateTxt="";

            helper.setGone(R.id.item_two_ll,true);
            helper.setGone(R.id.item_top_two_bottom_ll,true);
            helper.setGone(R.id.item_top_bottom_ll,true);
            helper.setGone(R.id.item_top_one_bottom_ll,true);
            helper.setGone(R.id.item_top_three_bottom_ll,true);
            helper.setGone(R.id.item_top_fore_bottom_ll,true);

            helper.setGone(R.id.item_apply_ll,true);
            helper.setGone(R.id.item_center_ll,true);
            helper.setGone(R.id.item_bottom_one_ll,true);
            helper.setGone(R.id.item_bottom_two_ll,true);
            helper.setGone(R.id.item_bottom_ll,true);


            // These right-hand value views are always shown, while the labels set below carry the
            // text.
            helper.setGone(R.id.item_top_title_tv_right_data,false);//部门名称
            helper.setGone(R.id.item_top_one_title_tv_right_data,false);//岗位
            helper.setGone(R.id.item_top_two_title_tv_right_data,false);//职级
            helper.setGone(R.id.item_top_three_title_tv_right_data,false);//职等

            helper.setGone(R.id.item_top_fore_title_tv_right_data,false);//师带徒状态


            // Maps applyState to a label and colour: "3" green, "4" orange, "5" red, "2" yellow,
            // "6" blue, "0" blue. Any other value gives an empty label in the default blue.
            if (masterDtBean.getApplyState().equals("3")){
                applyStateTxtColor=ContextCompat.getColor(mContext, R.color.green_text);//绿色
                applyStateTxt="通过";
            }else if(masterDtBean.getApplyState().equals("4")){
                applyStateTxtColor=ContextCompat.getColor(mContext, R.color.orange_text);//橙色
                applyStateTxt="退回";

            }else if(masterDtBean.getApplyState().equals("5")){
                applyStateTxtColor=ContextCompat.getColor(mContext, R.color.read_ff);//红色
                applyStateTxt="拒绝";

            }else if(masterDtBean.getApplyState().equals("2")){
                applyStateTxtColor=ContextCompat.getColor(mContext, R.color.yellow_text);//黄色
                applyStateTxt="审批中";
            }else if(masterDtBean.getApplyState().equals("6")){
                applyStateTxtColor=ContextCompat.getColor(mContext, R.color.blue_main_color);//蓝色
                applyStateTxt="已撤销";

            }else if(masterDtBean.getApplyState().equals("0")){
                applyStateTxtColor=ContextCompat.getColor(mContext, R.color.blue_main_color);
                helper.setGone(R.id.item_apply_ll,false);
                helper.setGone(R.id.item_center_ll,false);
                helper.setGone(R.id.item_bottom_ll,false);
                applyStateTxt="未提交";

            }

            // Colours the whole label, so an empty label produces an empty span.
            SpannableString applyStateSpan = new SpannableString(applyStateTxt);
            applyStateSpan.setSpan(new ForegroundColorSpan(applyStateTxtColor), 0, applyStateSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("审批状态：").append(applyStateSpan);



            // The label text comes from the server (getTlaStateText) and only the colour is chosen
            // here: "0" and "5" blue, "1" to "3" orange, "4" green, and anything else stays the
            // blue default.
            int tlaStateCorlor=ContextCompat.getColor(mContext, R.color.blue_main_color);
            String tlaValueTxt=masterDtBean.getTlaStateText();


            if (masterDtBean.getTlaState().equals("0")){
                tlaStateCorlor=ContextCompat.getColor(mContext, R.color.blue_main_color);//未考核 蓝色
            }else if(masterDtBean.getTlaState().equals("1")){
                tlaStateCorlor=ContextCompat.getColor(mContext, R.color.orange_text);
            }else if(masterDtBean.getTlaState().equals("2")){
                tlaStateCorlor=ContextCompat.getColor(mContext, R.color.orange_text);
            }else if(masterDtBean.getTlaState().equals("3")){
                tlaStateCorlor=ContextCompat.getColor(mContext, R.color.orange_text);
            }else if(masterDtBean.getTlaState().equals("4")){
                tlaStateCorlor=ContextCompat.getColor(mContext, R.color.green_text);
            }else if(masterDtBean.getTlaState().equals("5")){
                tlaStateCorlor=ContextCompat.getColor(mContext, R.color.blue_main_color);

            }

            SpannableString tlaStateSpan = new SpannableString(tlaValueTxt);
            tlaStateSpan.setSpan(new ForegroundColorSpan(tlaStateCorlor), 0, tlaStateSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder builder1 = new SpannableStringBuilder();
            builder1.append("师带徒状态：").append(tlaStateSpan);



            // Fills every text field on each bind, including the ones hidden above, so a row
            // reused for another state still shows current values.
            helper.setText(R.id.item_top_title_tv_data,"被考核人："+masterDtBean.getEmployeeName())//被考核人
                    .setText(R.id.publish_tv,"员工编号："+masterDtBean.getEmployeeNO())//员工编号
                    .setText(R.id.item_top_title_tv_right,"所在部门："+masterDtBean.getDepartName())//部门名称
                    .setText(R.id.item_top_one_title_tv_right,"岗位："+masterDtBean.getPositionName())//岗位
                    .setText(R.id.item_top_two_title_tv_right,"职级："+masterDtBean.getPosRankName())//职级
                    .setText(R.id.item_top_three_title_tv_right,"职等："+masterDtBean.getPosGradeName())//职等

                    .setText(R.id.item_top_fore_title_tv_right, builder1)//师带徒状态

                    .setText(R.id.item_apply_title_tv,"审批状态：")//审批状态
                    .setText(R.id.item_apply_title_tv_data, applyStateSpan)//审批状态值

                    .setText(R.id.item_center_title_tv,"序列号: ")//序列号
                    .setText(R.id.item_center_title_tv_data,masterDtBean.getSerialNum())//序列号值

                    .setText(R.id.item_bottom_one_title_tv,"试用期开始时间: ")//试用期开始时间
                    .setText(R.id.item_bottom_one_title_tv_data,masterDtBean.getTryStartDate())

                    .setText(R.id.item_bottom_two_title_tv,"试用期结束时间: ")//试用期结束时间
                    .setText(R.id.item_bottom_two_title_tv_data,masterDtBean.getTryEndDate())//试用期结束时间

                    .setText(R.id.item_bottom_left_tv,masterDtBean.getApplyEmplName()+"  ")
                    .setTextColor(R.id.item_bottom_left_tv,getResources().getColor(R.color.list_bottom))

                    .setText(R.id.item_bottom_right_tv,masterDtBean.getCreateTime())
                    .setTextColor(R.id.item_bottom_right_tv,getResources().getColor(R.color.list_bottom));

        }
    }
}
