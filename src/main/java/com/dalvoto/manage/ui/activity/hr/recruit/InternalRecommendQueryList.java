/*
 * Shows a paged list of internal referral records that the user can filter by a start date, an end
 * date and a name keyword, with pull-to-refresh, load-more paging and a detail screen on tap.
 * Request id 1 reloads the first page and replaces the adapter data, while id 2 appends the next
 * page. Both share mPage, which getUrl writes into the query string. A refresh disables load-more
 * and a load-more disables swipe refresh until onAfter re-enables the other, so the two requests
 * do not overlap. A detail or edit screen that returns RESULT_OK for request code 1001 triggers a
 * full reload.
 */
package com.dalvoto.manage.ui.activity.hr.recruit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.recruit.bean.RecommendInfo;
import com.dalvoto.manage.ui.activity.hr.recruit.bean.RecommerndInfoList;
import com.dalvoto.manage.ui.activity.hr.train.edit.SpecialApplyAddEdit;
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

//内推查询列表
public class InternalRecommendQueryList  extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private PopMenuMoreUtil popupMenuWindow;
    private LinearLayout bottom_bar_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView title_tv;
    private TextView right_tv;
    protected ImageView button_menu;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_right_tv;
    private TextView check_top_left_tv;
    private TextView search_keyname_tv;
    private EditText keyName_et;
    /**
     * Set from the server total on each successful load-more page; nothing shown here reads it.
     */
    private int totalPage = 0;
    /**
     * Request code for screens started from here; onActivityResult only reloads when a result
     * comes back with this code.
     */
    private final static int requestCode = 1001;
    /**
     * Next page to ask for. It is reset to 1 by a refresh and advanced only after a page comes
     * back non-empty, so a failed or empty response leaves it unchanged and the same page is asked
     * for again.
     */
    protected int mPage = 1;

    private String starttime = "";
    private String endtime = "";
    /**
     * Name filter sent as the title parameter; updated only when the search button is pressed, not
     * while typing.
     */
    private String keyName = "";
    protected BaseQuickAdapter mAdapter;
    /**
     * Holds the list from the last first-page load; load-more pages are added to the adapter, not
     * to this list.
     */
    private List<RecommendInfo> getSendOrderListBeans;//内推实体列表
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Binds one referral record into the shared list item layout, hiding the parts of that layout
     * this screen does not use.
     */
    private class TargetListAdapter extends BaseQuickAdapter<RecommendInfo, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);

        }

        @Override
        protected void convert(AutoBaseViewHolder helper, RecommendInfo item) {

            // Every visibility is set on each bind because holders are recycled and may still
            // carry state from another row.
            helper.setGone(R.id.item_two_ll,true);
            helper.setGone(R.id.item_type_ll,true);
            helper.setGone(R.id.item_top_two_bottom_ll,true);
            helper.setGone(R.id.item_top_bottom_ll,true);
            helper.setGone(R.id.item_top_one_bottom_ll,true);
            helper.setGone(R.id.item_top_five_bottom_ll,true);
            helper.setGone(R.id.item_apply_ll,false);  //定义默认不显示
            helper.setGone(R.id.item_top_title_tv_right_data,false);  //定义默认不显示
            helper.setGone(R.id.item_top_one_title_tv_right_data,false);  //定义默认不显示
            helper.setGone(R.id.item_top_two_title_tv_right_data,false);  //定义默认不显示
            helper.setGone(R.id.item_top_fore_title_tv_right_data,false);  //定义默认不显示
            helper.setGone(R.id.item_top_five_title_tv_right_data,false);  //定义默认不显示
            // Blue is the fallback, so an isPush value other than "0" or "1" leaves the status
            // text empty and shows only the label.
            int colorStay = ContextCompat.getColor(mContext, R.color.blue_main_color);
            String string = "";
            if(item.getIsPush().equals("0")){
                colorStay = ContextCompat.getColor(mContext, R.color.green_text);
                string = "否";
            }else if(item.getIsPush().equals("1")){
                colorStay = ContextCompat.getColor(mContext, R.color.blue_main_color);
                string = "是";
            }

            SpannableString spanStateStay = new SpannableString(string);
            ForegroundColorSpan redSpanStateStay = new ForegroundColorSpan(colorStay);

            // The span covers the whole status word, for example "是" in blue when isPush is "1" or
            // "否" in green when it is "0", while the label before it keeps the default text color.
            spanStateStay.setSpan(redSpanStateStay,0, spanStateStay.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            //把两段文字和颜色都加到SpannableStringBuilder中
            SpannableStringBuilder style = new SpannableStringBuilder();
            style.append("是否已推送：").append(spanStateStay);


            // type_tv receives the department name under the same label text as the position line.
            helper.setText(R.id.item_top_title_tv_data,"姓名："+item.getEmployeeName())
                    .setText(R.id.publish_tv, "应聘岗位："+item.getCandidatePositionName())
                    .setText(R.id.type_tv, "应聘岗位："+item.getCandidateDepartName())
                    .setText(R.id.item_top_title_tv_right,"联系电话："+item.getMobilePhone())
                    .setText(R.id.item_top_one_title_tv_right, "性别："+item.getSexText())
                    .setText(R.id.item_top_two_title_tv_right,"学历："+item.getEducation())
                    .setText(R.id.item_top_five_title_tv_right,style)
                    .setText(R.id.item_center_title_tv,"推荐人：")
                    .setText(R.id.item_center_title_tv_data,item.getRecommendEmplName())
                    .setText(R.id.item_bottom_left_tv,"推荐日期：")
                    .setText(R.id.item_bottom_right_tv,item.getCreateTime());

        }
    }


    @Override
    protected void initView() {
        // Wires the title bar, the date and keyword filter bar and the list, then loads the first
        // page once, because isRefreshEveryTime returns false.
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("内荐查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_tv = viewHelper.getView(R.id.bar_right_tv);

        right_tv.setVisibility(View.INVISIBLE);
        right_tv.setText("");

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);

        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("请输入姓名...");

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Load-more is bound to the RecyclerView so the adapter can call onLoadMoreRequested when
        // the user scrolls near the end of the data.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        // The empty view appears whenever the adapter data is empty, including after a first-page
        // load that returns no rows.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Ask for the next page when the user is one item from the end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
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
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * Opens the detail screen for the tapped row; the row is taken from the adapter data at the
     * given position.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        startApplyDetailActivity(RecommendDetailActivity.class,(RecommendInfo)adapter.getData().get(position));
    }

    /**
     * Passes type "2", the record ID and the referrer's employee ID, and starts for a result so
     * that a RESULT_OK return reloads the list.
     */
    private void startApplyDetailActivity(Class clazz,RecommendInfo wf_WaitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type","2");
        bundle.putString("ID",wf_WaitApproval.getId());
        bundle.putString("recommendEmplID",wf_WaitApproval.getRecommendEmplID());
        startActivityForResult(clazz,requestCode,bundle);
    }

    /**
     * Smooth scroller that stops with the target item aligned to the top edge of the list instead
     * of just brought into view.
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
     * Sets the initial layout manager through the shared helper; searches and reloads later
     * replace it with one that uses TopLinearSmoothScroller.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }
    @Override
    public void onClick(View v) {
        // Search reloads from page 1 with the trimmed keyword, or with no keyword if the box is
        // blank. The two date rows open a picker that writes into their text views, and getUrl
        // reads those values on the next request.
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else{
                    keyName = "";
                }
                onRefreshData();
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // The override makes smoothScrollToPosition use the snap-to-start scroller, so the
                // scroll to 0 brings the first row flush with the top.
                LinearLayoutManager o = new LinearLayoutManager(getActivity()){

                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                mRecyclerView.setLayoutManager(o);
                mRecyclerView.smoothScrollToPosition(0);
                break;

            case R.id.common_double_top_left_ll:

                UIUtils.showShiftSelect(this,check_top_left_tv);

                break;
            case R.id.common_double_top_right_ll:

                UIUtils.showShiftSelect(this,check_top_right_tv);

                break;
            case R.id.left_bar_ll:    //返回箭头
                finish();
                break;
            case R.id.right_bar_ll:
                Intent inte = new Intent(this, SpecialApplyAddEdit.class);
                startActivityForResult(inte,requestCode);
                break;
        }
    }

    /**
     * Builds six status choices from the array, skipping its empty first slot: i = 1 gives key ""
     * for 全部, and each later index becomes its own key, for example i = 2 gives key "2" with value
     * 已下达.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> data = new ArrayList<>();

        String[] clas = new String[]{"","全部", "已下达","驳回","反馈提交","评分提交","审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean dialog = new DiaLogBean();
            if (i == 1){
                dialog.setKey("");
            }else{
                dialog.setKey(""+i);
            }
            dialog.setValue(clas[i]);
            data.add(dialog);
        }
        return data;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Id 1 is the first-page reload started by onRefreshData, and id 2 is a further page
        // started by onLoadMoreRequested.
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // The list is parsed before the code check fails, so a 200 response whose data
                    // does not parse as RecommerndInfoList throws here.
                    List<?> list = parseList(response.getData());
                    getSendOrderListBeans = (List<RecommendInfo>) list;
                    if (list != null && list.size() > 0) {
                        // After page 1 arrives, mPage becomes 2, so the next load-more asks for
                        // the second page.
                        mPage++;
                        mAdapter.setNewData(getSendOrderListBeans);
                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager o = new LinearLayoutManager(getActivity()){

                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(o);
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        // Clearing the data shows the empty view instead of the previous results.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 closes every activity in ActivityCollector and sends the user to
                    // login, showing the server's message.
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
                    List<?> list = parseList(response.getData());
                    // Derived by halving the server total, for example total 25 gives 12 through
                    // integer division.
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page ends paging, so the adapter stops asking for more until a
                        // refresh enables load-more again.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    // Same login redirect as the first-page case, but with a fixed message instead
                    // of the server's.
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
        // A failed load-more is marked complete rather than failed, so scrolling near the end can
        // request the same page again.
        if (id == 2) {
            mAdapter.loadMoreComplete();

        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops the refresh spinner, which would otherwise keep spinning because no request
        // reaches onAfter.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Runs after each request finishes and re-enables whatever its start disabled: load-more
        // after a reload, or swipe refresh after a load-more.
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

        // The parameter hides the static field, so the class name is needed to compare against
        // 1001.
        if (InternalRecommendQueryList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();

        }
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Rebuilds the whole query on each call from the token, the current text of both date views,
     * mPage and keyName, with each value appended as it is.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Only the start date is trimmed; the end date is sent as displayed.
        endtime = check_top_right_tv.getText().toString();   //结束时间
        starttime = check_top_left_tv.getText().toString().trim();      //开始时间
        return HttpManager.getInternalRecomEmployeeList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName +"&type=1";
    }
    /**
     * Unwraps the list field of RecommerndInfoList from the response data string.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data,RecommerndInfoList.class).getData();
    }

    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }
    /**
     * Reads the total from the data parsed as VoteBean, rather than as the list type, and halves
     * it.
     */
    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data,VoteBean.class).getTotal()/2;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * No body is passed with either request; every filter goes in the URL from getUrl.
     */
    protected String getParameter() {
        return null;
    }
    /**
     * Returning false makes initView load the first page itself.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
