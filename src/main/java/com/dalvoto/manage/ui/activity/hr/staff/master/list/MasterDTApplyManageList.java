/*
 * Shows a paged, pull-to-refresh list of mentor-apprentice applications, filtered by a start date,
 * an end date, a status choice and a search keyword, and opens a detail or edit screen from it.
 * initView wires the filter views, the swipe layout and the adapter. onRefreshData and
 * onLoadMoreRequested both build the URL from the current filter text and mPage and send it
 * through netHelper with id 1 (refresh) or 2 (next page). onResponse, onError and onAfter branch
 * on that id: 1 replaces the list, 2 appends to it. mPage is the shared state: a refresh resets it
 * to 1 and each non-empty page advances it.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmployeeTryDetial;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDTListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.details.MasterDtApplyDetail;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.MasterApplyEdit;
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

/**
 * The load-more listener lets the adapter call onLoadMoreRequested near the end of the list, and
 * the click listener routes the filter, search, back and new-application views to onClick.
 */
public class MasterDTApplyManageList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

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

    /**
     * Holds MasterDtBean rows; refresh responses replace its data and load-more responses append
     * to it.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page to request. Example: a refresh sends page=1, a non-empty reply raises it to 2, and
     * the following load-more then asks for page 2.
     */
    protected int mPage = 1;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected ImageView button_menu;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;
    private TextView title_tv;
    private PopMenuMoreUtil popupMenuWindow;
    private TextView right_tv;
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Assigned from getTotalPage on each successful load-more response.
     */
    private int totalPage = 0;
    /**
     * The rows from the most recent refresh response, also handed to the adapter as its new data.
     */
    private List<MasterDtBean> masterDtBeanList;
    private String applyState = "";

    /**
     * Status code sent as the tlaState query value; getUrl derives it from the status text view,
     * and empty means no status filter.
     */
    private String tlaState = "";
    /**
     * Changed only when the search view is pressed, so text typed into the keyword field has no
     * effect on requests until then.
     */
    private String keyName = "";

    /**
     * Both dates are copied from the two date text views each time getUrl runs.
     */
    private   String starttime = "";
    private   String endtime = "";
    /**
     * One code for both the detail screens and the edit screen, so onActivityResult refreshes the
     * list after any of them returns RESULT_OK.
     */
    private static final int requestCode = 1001;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_welfare_list;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used below; until then those fields are still null.
        ButterKnife.bind(this);

        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("师带徒申请管理");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("发起申请");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);

        // The three filter cells open pickers in onClick that write their choice into the matching
        // text view.
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);

        common_double_top_left_tv.setHint(R.string.start_time);
        common_double_top_center_tv.setHint(R.string.end_time);
        common_double_top_right_tv.setHint("师带徒状态");
        common_double_bottom_key_et.setHint("员工姓名/员工编号/部门名称");
        common_double_bottom_search_tv.setOnClickListener(this);

        // A new adapter per initView; the load-more, empty-view and animation settings below all
        // apply to this instance.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        // Passing the RecyclerView lets the adapter watch scrolling and call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // Shown by the adapter whenever its data list is empty, for example after a refresh that
        // returned no rows.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once scrolling comes within one item of the end of the list.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture restarts paging from page 1 with the current filters.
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

        //Call On Create Data if is normal App
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Looks up the clicked bean in the adapter's current data by position and passes it on.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position){
        Bundle bundle = new Bundle();
        MasterDtBean employeeClosingBean = (MasterDtBean) adapter.getData().get(position);
        startApplyDetailActivity(employeeClosingBean);
    }

    /**
     * Chooses the screen by apply state. "0" opens EmployeeTryDetial with the employee ID, type
     * "0", the review state, the audit flag and pageType "1". Any other state opens
     * MasterDtApplyDetail with type "4", the apply state, the form id and the workflow id. Both
     * use requestCode, so an OK result refreshes the list.
     */
    private void startApplyDetailActivity(MasterDtBean employeeClosingBean){
        Bundle bundle = new Bundle();
        if(employeeClosingBean.getApplyState().equals("0")){
            bundle.putString("ID", employeeClosingBean.getEmplID());
            bundle.putString("type", "0");
            bundle.putString("state", employeeClosingBean.getReviewState());
            bundle.putString("isAudit", employeeClosingBean.getIsAudit());
            bundle.putString("pageType", "1");
            startActivityForResult(EmployeeTryDetial.class, requestCode, bundle);
        }else{
            bundle.putString("type", "4");
            bundle.putString("ApplyState", employeeClosingBean.getApplyState());
            bundle.putString("id", employeeClosingBean.getApplyFormID());
            bundle.putString("workflowid", employeeClosingBean.getInsWorkFlowID());
            startActivityForResult(MasterDtApplyDetail.class, requestCode, bundle);
        }
    }

    /**
     * Sets the initial layout manager through UIUtils; the search action later replaces it with
     * its own manager.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_top_left_ll:
                // The date picker writes into the start-date text view, and getUrl reads that text
                // on the next request.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // The chosen label is written into the status text view. getUrl maps the first
                // entry to no filter and the next six, in order, to codes 0 to 5.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"全部","未考核","正在考核","考核完成","正在评价","评价完成","归档"}), common_double_top_right_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only keyword clears the search, so the refresh lists all
                // rows again.
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")) {
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else{
                    keyName = "";
                }
                // getUrl reads keyName, so it has to be set before this call.
                onRefreshData();
                //滑动回到顶部
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // The replacement manager routes smoothScrollToPosition through
                // TopLinearSmoothScroller, so scrolling to 0 puts the first row flush with the
                // top. The request is asynchronous, so this scroll runs on the rows shown now, and
                // onResponse scrolls again once new data arrives.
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
            case R.id.right_bar_ll:
                // New applications are created in MasterApplyEdit, and a RESULT_OK return reloads
                // the list.
                startActivityForResult(new Intent(this, MasterApplyEdit.class),requestCode);
                break;
        }
    }


    /**
     * SNAP_TO_START lines the target row's top up with the list's top, rather than scrolling only
     * until the row comes into view.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }

    /**
     * Id 1 answers onRefreshData and id 2 answers onLoadMoreRequested.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // On a non-empty first page, mPage becomes 2, the rows replace the adapter
                    // data and the list scrolls to the top. On an empty page the adapter gets an
                    // empty list and mPage stays 1.
                    List list = parseList(response.getData());
                    masterDtBeanList = (List<MasterDtBean>) list;
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(masterDtBeanList);
                        //滑动回到顶部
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
                    } else
                        mAdapter.setNewData(new ArrayList<>());
                } else {
                    // isNotTwohundred handles any non-200 code first; code 103 then closes every
                    // open activity and opens the login screen.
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
                // A non-empty page is appended and the load marked complete. An empty page calls
                // loadMoreEnd, so the adapter stops asking for more.
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else
                        mAdapter.loadMoreEnd();
                } else {
                    isNotTwohundred(response);
                    // Marking the load as failed lets the adapter offer to retry the same page,
                    // since mPage was not advanced.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this,LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Network errors on a load-more reset the adapter's loading state so a later scroll can
     * request the page again; other ids are handled only by the base class.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner started by onRefreshData, since no response will arrive to stop it.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Undoes what each request disabled: id 1 stops the spinner and re-enables load-more, and id 2
     * re-enables pull-to-refresh. This pairing keeps a refresh and a load-more from running at the
     * same time.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to this screen's request code with RESULT_OK; cancelled returns leave the
        // list as it is.
        if(requestCode == MasterDTApplyManageList.requestCode &&resultCode == RESULT_OK){   //若有新的详情页面返回，刷新列表
            onRefreshData();
        }
    }

    /**
     * Resets paging, then returns early with no spinner if netHelper rejects the URL. Otherwise it
     * turns off load-more so no page-2 request can overlap, shows the spinner and sends request 1;
     * onAfter reverses both changes.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Returning null leaves every filter in the query string that getUrl builds.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Reads the filters at call time. Example: status text of the third dialog entry gives
     * tlaState "1", and with mPage 1 the URL ends "&page=1&type=0&tlaState=1&searchText=" plus
     * keyName. A label that matches no branch leaves tlaState at its previous value.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        starttime = common_double_top_left_tv.getText().toString();
        endtime = common_double_top_center_tv.getText().toString();
        if (common_double_top_right_tv.getText().toString().trim().equals("") || common_double_top_right_tv.getText().toString().trim().equals("全部")) {
            tlaState = "";
        }else{
            if(common_double_top_right_tv.getText().toString().trim().equals("未考核")) tlaState = "0";
            else if(common_double_top_right_tv.getText().toString().trim().equals("正在考核"))tlaState = "1";
            else if(common_double_top_right_tv.getText().toString().trim().equals("考核完成"))tlaState = "2";
            else if(common_double_top_right_tv.getText().toString().trim().equals("正在评价"))tlaState = "3";
            else if(common_double_top_right_tv.getText().toString().trim().equals("评价完成"))tlaState = "4";
            else if(common_double_top_right_tv.getText().toString().trim().equals("归档"))tlaState = "5";
        }
        String url = HttpManager.getTeacherLeadsApprenticeList + "?token="+token+"&startTime="+starttime+"&endTime="+endtime
                +"&page="+mPage+"&type=0&tlaState="+tlaState+"&searchText="+keyName;
        return url;
    }

    /**
     * Returning false makes initView load the first page once itself.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Parses the response body into MasterDTListBean and returns its data list, which onResponse
     * treats as the rows of one page.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, MasterDTListBean.class).getData();
    }

    /**
     * Parses the same body as VoteBean and integer-divides its total by 2; for example, a total of
     * 7 gives 3.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, VoteBean.class).getTotal() / 2;
    }

    /**
     * If netHelper rejects the URL the adapter is told the load failed. Otherwise pull-to-refresh
     * is disabled until onAfter, and request 2 goes out with the current mPage.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }



    //考评列表适配器
    private class TargetListAdapter extends BaseQuickAdapter<MasterDtBean, AutoBaseViewHolder> {
        /**
         * Every row uses the item_comment_list_luo layout, and convert shows or hides its parts.
         */
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        /**
         * Hides all optional rows first, so a recycled view keeps nothing from its previous item,
         * then reveals parts by apply state. States "2" to "6" each get their own label and
         * colour; "0" also shows the apply, center and bottom rows. Any other state leaves an
         * empty label in the default blue.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, final MasterDtBean item) {
            helper.setGone(R.id.item_two_ll,true);
            helper.setGone(R.id.item_top_two_bottom_ll,true);
            helper.setGone(R.id.item_top_bottom_ll,true);
            helper.setGone(R.id.item_top_one_bottom_ll,true);
            helper.setGone(R.id.item_top_three_bottom_ll,true);
            helper.setGone(R.id.item_top_fore_bottom_ll,true);
            helper.setGone(R.id.item_top_five_bottom_ll,true);
            helper.setGone(R.id.item_apply_ll,true);
            helper.setGone(R.id.item_center_ll,true);
            helper.setGone(R.id.item_bottom_ll,true);
            helper.setGone(R.id.item_top_title_tv_right_data,false);
            helper.setGone(R.id.item_top_one_title_tv_right_data,false);
            helper.setGone(R.id.item_top_two_title_tv_right_data,false);
            helper.setGone(R.id.item_top_three_title_tv_right_data,false);
            helper.setGone(R.id.item_top_fore_title_tv_right_data,false);
            helper.setGone(R.id.item_top_five_title_tv_right_data,false);
            //审批状态
            String reviewState = "";
            // Blue is the fallback colour when the apply state matches none of the branches.
            int reviewColor = ContextCompat.getColor(mContext,R.color.blue_main_color);
            if(item.getApplyState().equals("3")){
                reviewState = "通过";
                reviewColor = ContextCompat.getColor(mContext,R.color.green_text);
            } else if(item.getApplyState().equals("4")){
                reviewState = "退回";
                reviewColor = ContextCompat.getColor(mContext,R.color.orange_text);
            }else if(item.getApplyState().equals("5")){
                reviewState = "拒绝";
                reviewColor = ContextCompat.getColor(mContext,R.color.read_ff);
            }else if(item.getApplyState().equals("2")){
                reviewState = "审批中";
                reviewColor = ContextCompat.getColor(mContext,R.color.yellow_text);
            }else if(item.getApplyState().equals("6")){
                reviewState = "已撤销";
                reviewColor = ContextCompat.getColor(mContext,R.color.blue_main_color);
            }else if(item.getApplyState().equals("0")){
                helper.setGone(R.id.item_apply_ll,false);
                helper.setGone(R.id.item_center_ll,false);
                helper.setGone(R.id.item_bottom_ll,false);
                reviewState = "未提交";
                reviewColor = ContextCompat.getColor(mContext,R.color.blue_main_color);
            }
            // The span covers the whole label, so the entire status word takes the chosen colour.
            SpannableString spannableString_one = new SpannableString(reviewState);
            spannableString_one.setSpan(new ForegroundColorSpan(reviewColor),
                    0, spannableString_one.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder_one = new SpannableStringBuilder();
            builder_one.append("审批状态：").append(spannableString_one);

            //师带徒状态
            int tlaStateColor = ContextCompat.getColor(mContext,R.color.blue_main_color);
            // The label text comes from the server. Only state "1" changes the colour, to orange;
            // "0" and all other states stay blue.
            String tlaState_ = item.getTlaStateText();
            if(item.getTlaState().equals("0")){
                tlaStateColor = ContextCompat.getColor(mContext,R.color.blue_main_color);
            } else if(item.getTlaState().equals("1")){
                tlaStateColor = ContextCompat.getColor(mContext,R.color.orange_text);
            }
            SpannableString spannableString_one_ = new SpannableString(tlaState_);
            spannableString_one_.setSpan(new ForegroundColorSpan(tlaStateColor),
                    0, spannableString_one_.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder_one_ = new SpannableStringBuilder();
            builder_one_.append("师带徒状态：").append(spannableString_one_);


            // Fills the fixed rows with prefixed employee fields and puts the coloured
            // mentor-apprentice status in the fifth row. The apply-status, serial-number and
            // bottom rows are filled for every item but are only visible for state "0".
            helper.setText(R.id.item_top_title_tv_data, "被考核人：" + item.getEmployeeName())
                    .setText(R.id.publish_tv, "员工编号：" +item.getEmployeeNO())
                    .setText(R.id.item_top_title_tv_right, "所在部门：" +item.getDepartName())
                    .setText(R.id.item_top_one_title_tv_right, "岗位：" +item.getPositionName())
                    .setText(R.id.item_top_two_title_tv_right, "职级：" +item.getPosRankName())
                    .setText(R.id.item_top_three_title_tv_right, "职等：" +item.getPosGradeName())
                    .setText(R.id.item_top_fore_title_tv_right, "导师：" +item.getMentorEmplName())
                    .setText(R.id.item_top_five_title_tv_right,builder_one_)
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, spannableString_one)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getApplyEmplName() + "  ").setTextColor(R.id.item_bottom_left_tv,getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getCreateTime()).setTextColor(R.id.item_bottom_right_tv,getResources().getColor(R.color.list_bottom));
        }
    }
}
