/*
 * Shows a paged list of approval records fetched from the HttpManager.getZhongrXApproveList
 * endpoint, filtered by start date, end date and a search keyword, and opens a detail screen for a
 * tapped record. A pull-to-refresh sends request id 1 for page 1 and replaces the list, while
 * scrolling near the end sends request id 2 for the next page and appends it. onResponse, onError
 * and onAfter branch on those same ids, and the shared mPage counter links the two flows.
 * Returning from a detail or new-application screen with RESULT_OK reloads from page 1.
 */
package com.dalvoto.manage.ui.activity.zhongr.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.OA.zhongr.ProposeApprovalBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.zhongr.detail.ZhongrXApplyDetail;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhongrXApplyAddEdit;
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
 * Activity that owns the list, the filter bar and the paging state, and serves as its own click
 * and load-more listener.
 */
public class ZhongrXMyApproveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    protected ImageView button_menu;
    protected View emptyView;
    protected RecyclerView mRecyclerView;
    /**
     * Next page to request; reset to 1 by onRefreshData and raised by one after each non-empty
     * page, so after a refresh of page 1 it is 2 and the next load-more asks for page 2.
     */
    protected int mPage = 1;
    private TextView title_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout common_double_top_left_ll,common_double_top_right_ll,common_double_bottom_ll;
    private TextView common_double_top_left_tv,common_double_top_right_tv,common_double_bottom_search_tv;
    private EditText common_double_bottom_key_et;
    private PopMenuMoreUtil popupMenuWindow;
    private TextView right_tv;
    private LinearLayout title_radio_bg_ll;
    /**
     * 申请发起
     */
    private static final int requestCode = 1001;
    /**
     * Set from each load-more response by getTotalPage.
     */
    private int totalPage = 0;
    /**
     * Copied from the filter text views inside getUrl, so they only hold the values used by the
     * latest request.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Changed only when the search button is tapped, so typing in the keyword box without tapping
     * it does not affect later refreshes or page loads.
     */
    private String keyName = "";
    /**
     * Binds views, sets the title from the stored zrStarNameType setting, wires the filter bar and
     * builds the list with its load-more footer and empty view. A stored value of "1" selects one
     * label; "2", an empty value or any other value keeps the default label.
     */
    @Override
    protected void initView() {
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        String nameType = "企业荣誉";
        String starNameType = SPUtils.getString("zrStarNameType", "");
        if(starNameType.equals("1")){
            nameType = "锦辉奖";
        }else if(starNameType.equals("2")){
            nameType = "企业荣誉";
        }
        title_tv.setText(nameType+"申请查询");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView)viewHelper.getView(R.id.bar_right_tv); right_tv.setVisibility(View.VISIBLE);right_tv.setText("发起申请");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        title_radio_bg_ll = (LinearLayout)viewHelper.getView(R.id.title_radio_bg_ll);


        common_double_top_left_ll = (LinearLayout)viewHelper.getView(R.id.common_double_top_left_ll);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_right_ll = (LinearLayout)viewHelper.getView(R.id.common_double_top_right_ll);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_bottom_ll = (LinearLayout)viewHelper.getView(R.id.common_double_bottom_ll);common_double_bottom_ll.setVisibility(View.VISIBLE);
        common_double_top_left_tv = (TextView)viewHelper.getView(R.id.common_double_top_left_tv);
        common_double_top_right_tv = (TextView)viewHelper.getView(R.id.common_double_top_right_tv);
        common_double_top_left_tv.setHint("开始时间");common_double_top_right_tv.setHint("结束时间");
        common_double_bottom_key_et = (EditText)viewHelper.getView(R.id.common_double_bottom_key_et);
        common_double_bottom_search_tv = (TextView)viewHelper.getView(R.id.common_double_bottom_search_tv);common_double_bottom_search_tv.setOnClickListener(this);
        common_double_bottom_key_et.setHint("类别名称/星级名称/序列号");
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load-more is tied to this RecyclerView so the adapter calls onLoadMoreRequested when the
        // user nears the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // Shown by the adapter whenever its data is empty, which is how an empty refresh result
        // becomes visible.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Asks for the next page once the last item comes into view.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns false here, so the first page is loaded once when the view is
        // set up.
        if (!isRefreshEveryTime()) onRefreshData();
    }

    /**
     * Form type 142 opens ZhongrXApplyDetail and every other type opens BusinessDetails.
     * getFormType must hold a decimal integer string, because Integer.parseInt throws
     * NumberFormatException otherwise.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle mbundle = new Bundle();
        WF_WaitApproval item = (WF_WaitApproval)adapter.getData().get(position);
        if(Integer.parseInt(item.getFormType())!=142){
            startApplyDetailActivity(BusinessDetails.class,item);
        }else {
            startApplyDetailActivity(ZhongrXApplyDetail.class,item);
        }
    }
    /**
     * Packs the record's state, form, workflow, node and user ids into a Bundle with type "4" and
     * starts the screen with the shared request code, so onActivityResult reloads the list when
     * that screen returns RESULT_OK.
     */
    private void startApplyDetailActivity(Class cls,WF_WaitApproval item){
        Bundle mbundle = new Bundle();
        mbundle.putString("type","4");mbundle.putString("ApplyState",item.getApplyState());
        mbundle.putString("id",item.getApplyFormID());
        mbundle.putString("workflowid",item.getInsWorkFlowID());
        mbundle.putString("insnodeid",item.getInsNodeID());
        mbundle.putString("appuserid",item.getNoticeUserID());
        mbundle.putString("formname",item.getFormName());
        mbundle.putString("formtype",item.getFormType());
        startActivityForResult(cls, requestCode,mbundle);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(ZhongrXMyApproveList.this, mRecyclerView);
    }

    /**
     * Returns null, so requests from this class send no extra parameter beyond the query string
     * built by getUrl.
     */
    protected String getParameter(){
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_bar_ll:finish();break;
            case R.id.right_bar_ll:
                // Starts the new-application screen with the same request code, so a successful
                // return also triggers a reload.
                this.startActivityForResult(new Intent(ZhongrXMyApproveList.this, ZhongrXApplyAddEdit.class), requestCode);
            break;
            case R.id.common_double_bottom_search_tv:
                // The trimmed keyword is stored, and a blank box clears keyName so the search runs
                // with no text filter.
                if(!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();
                // After the reload starts, a new LinearLayoutManager is installed whose smooth
                // scroll uses TopLinearSmoothScroller, so scrolling to position 0 brings the first
                // item flush to the top.
                LinearLayoutManager layoutManager;
                final LinearSmoothScroller linearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                layoutManager = new LinearLayoutManager(getActivity()){
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        linearSmoothScroller.setTargetPosition(position);
                        startSmoothScroll(linearSmoothScroller);
                    }
                };
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.common_double_top_left_ll:
                // Both date boxes use the same picker, which writes into the given text view;
                // getUrl later reads those texts as the date range.
                UIUtils.showShiftSelect(ZhongrXMyApproveList.this,common_double_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(ZhongrXMyApproveList.this,common_double_top_right_tv);
                break;
            default:
                break;
        }
    }
    /**
     * Builds six key/value entries from indexes 1 to 6 of the label array, skipping index 0. Index
     * 1 gets an empty key; the others use the index as key, so i = 3 gives key "3" with the fourth
     * label.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> myCommentListList = new ArrayList<DiaLogBean>();
        String[] type = {"","全部","已下达","驳回","反馈提交","评分提交","审核不通过"};
        for(int i=1;i<7;i++){
            DiaLogBean mCommentListLuo = new DiaLogBean();
            if(i == 1){ mCommentListLuo.setKey(""); }else{ mCommentListLuo.setKey(i+"");}
            mCommentListLuo.setValue(type[i]);
            myCommentListList.add(mCommentListLuo);
        }
        return myCommentListList;
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    if (data != null && data.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(data);
                        LinearLayoutManager layoutManager;
                        final LinearSmoothScroller linearSmoothScroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        layoutManager = new LinearLayoutManager(getActivity()){
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                linearSmoothScroller.setTargetPosition(position);
                                startSmoothScroll(linearSmoothScroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Code 103 additionally closes every activity in ActivityCollector and opens
                    // the login screen, after the shared non-200 handling has run.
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
                if (response.getCode() == 200) {
                    List<?> data = parseList(response.getData());
                    // Parses the total before the list, so totalPage is updated even when this
                    // page turns out empty.
                    totalPage = getTotalPage(response.getData());
                    if (data != null && data.size() > 0) {
                        // A non-empty page is appended and mPage moves on; an empty page calls
                        // loadMoreEnd so the footer shows that there is nothing more to load.
                        mAdapter.addData(data);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // loadMoreFail lets the user retry from the footer, which asks for the same
                    // mPage again because it was not incremented.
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
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }
    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the spinner if a refresh was in progress when the network check failed.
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
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }
    /**
     * Reads the total field from the response as a VoteBean and halves it with integer division,
     * so a total of 7 gives 3 and a total of 8 gives 4.
     */
    protected int getTotalPage(String data) {
        VoteBean voteBeanList = GsonTools.changeGsonToBean(data, VoteBean.class);
        int total=voteBeanList.getTotal();
        if(total%2!=0){
            total =total/2;
        }else{
            total =total/2;
        }
        return total;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ZhongrXMyApproveList.requestCode == requestCode) {
            if (resultCode == RESULT_OK) {
                onRefreshData();
            }
        }
    }
    protected boolean isRefreshEveryTime() {
        return false;
    }
    /**
     * The response JSON is read as a ProposeApprovalBean, and its list becomes the adapter data as
     * WF_WaitApproval items.
     */
    protected List<?> parseList(String data) {
        ProposeApprovalBean ProposeApprovalBean = GsonTools.changeGsonToBean(data, ProposeApprovalBean.class);
        List<?> dataList = (List<?>) ProposeApprovalBean.getList();
        return dataList;
    }
    /**
     * Builds the GET URL from the stored token, the two date texts, the current mPage and keyName,
     * so with mPage 2 and empty filters it ends in "&page=2&endTime=&searchText=". The start date
     * is trimmed; the end date is used as shown.
     */
    protected String getUrl(){
         String token = SPUtils.getString("token", "");
         endtime = common_double_top_right_tv.getText().toString();
         starttime = common_double_top_left_tv.getText().toString().trim();
        return HttpManager.getZhongrXApproveList+"?token="+token+"&startTime="+starttime+"&page="+mPage+"&endTime="+endtime+"&searchText="+keyName;

    }

    @Override
    public void onRefreshData() {
        // The page is reset before getUrl runs, because getUrl reads mPage when it builds the
        // query.
        mPage = 1;
        String url = getUrl();
        if(!netHelper.checkUrl(url)){
            return;
        }
        // Load-more stays off until onAfter for id 1, so a page request cannot start while the
        // first page is still loading.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1,url,  getParameter(), null);
    }

    @Override
    public void onLoadMoreRequested() {
        final String url = getUrl();
        // When the URL check fails, the footer is put into its failed state so it does not keep
        // spinning with no request behind it.
        if(!netHelper.checkUrl(url)){
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe-to-refresh is disabled while the next page loads and turned back on in onAfter for
        // id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2,url,  getParameter(), null);
    }
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Binds one WF_WaitApproval per row using item_comment_list_luo, showing category, rank,
     * state, serial number, employee and apply time.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            helper.setTextColor(R.id.item_top_title_tv_data,getResources().getColor(R.color.black));
            helper.setGone(R.id.item_two_ll,true);
            helper.setGone(R.id.item_apply_ll,true);
            // The serial-number row is shown only when the record has a non-empty serial number.
            helper.setGone(R.id.item_center_ll,!TextUtils.isEmpty(item.getSerialNum()));
            String stateStr = "";
            // States "2" to "6" each get their own label and colour. Any other state leaves the
            // label empty, and the text colour keeps whatever value the view already had.
            if(item.getApplyState().equals("3")){
                helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.green_text));stateStr="通过";
            }else if(item.getApplyState().equals("4")){
                helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.orange_text));stateStr="退回";
            }else if(item.getApplyState().equals("5")){
                helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.read_ff));stateStr="拒绝";
            }else if(item.getApplyState().equals("2")){
                helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.yellow_text));stateStr="审批中";
            }else if(item.getApplyState().equals("6")){
                helper.setTextColor(R.id.item_apply_title_tv_data,getResources().getColor(R.color.blue_main_color));stateStr="已撤销";
            }
            // Reads the same zrStarNameType setting as the title for each row, so the prefix of
            // the category and rank labels matches the screen title.
            String nameType = "企业荣誉";
            String starNameType = SPUtils.getString("zrStarNameType", "");
            if(starNameType.equals("1")){
                nameType = "锦辉奖";
            }else if(starNameType.equals("2")){
                nameType = "企业荣誉";
            }
            helper.setText(R.id.item_top_title_tv_data,nameType+"类别："+item.getCategoryName())
                    .setText(R.id.publish_tv,nameType+"星级："+item.getRankName())
                    .setText(R.id.item_apply_title_tv,"审批状态：")
                    .setText(R.id.item_apply_title_tv_data,stateStr)
                    .setText(R.id.item_center_title_tv,"序列号: ")
                    .setText(R.id.item_center_title_tv_data,item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv,item.getEmployeeName()+"  ")
                    .setTextColor(R.id.item_bottom_left_tv,getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv,item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv,getResources().getColor(R.color.list_bottom));
        }
    }
    /**
     * Smooth scroller used by the replaced layout managers. It snaps the target item's top edge to
     * the top of the list instead of stopping as soon as the item becomes visible.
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
}
