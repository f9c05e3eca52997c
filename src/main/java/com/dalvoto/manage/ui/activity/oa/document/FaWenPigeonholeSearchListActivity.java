/*
 * Shows a paged, filterable list of archived outgoing documents. initView binds the views, builds
 * the adapter and wires the clicks. onRefreshData and onLoadMoreRequested build a GET URL from the
 * date, type and keyword filters plus mPage and send it through netHelper. onResponse, onAfter and
 * onError handle the results by request id: 1 is the first page, 2 the next page and 3 the
 * document type list. mPage is shared between refresh and load-more: a refresh resets it to 1,
 * each non-empty successful page adds one, and while one of the two runs the other is switched off
 * until onAfter turns it back on.
 */
package com.dalvoto.manage.ui.activity.oa.document;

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

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.document.FaWenPigeonholeSearchListBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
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
import org.greenrobot.eventbus.Subscribe;

/**
 * 发文查询列表
 */

public class FaWenPigeonholeSearchListActivity extends BaseActivity  implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener{
    /*
     * Back Title
     * */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView bar_right_tv;
    /*
     * Action Data
     * */
    LinearLayout common_double_top_left_ll;
    LinearLayout common_double_top_center_ll;
    LinearLayout common_double_top_right_ll;
    TextView common_double_top_left_tv;
    TextView common_double_top_center_tv;
    TextView common_double_top_right_tv;
    EditText common_double_bottom_key_et;
    TextView common_double_bottom_search_tv;
    /*
     * RecyclerView
     * */
    RecyclerView mRecyclerView;
    /**
     * Pull-to-refresh container; its enabled flag is turned off while a load-more request runs.
     */
    AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Empty-state view and its parts, inflated in initView and shown by the adapter whenever the
     * list has no rows.
     */
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    /*
     * Adapter
     * */
    protected BaseQuickAdapter mAdapter;
    //这一条数据的实体类
    private List<FaWenPigeonholeSearchListBean.ListBean> faWenPigeonholeSearchListBean;
    //第几页
    protected int mPage = 1;
    //一共多少页
    private int totalPage;
    //开始时间
    private String starttime = "";
    //结束时间
    private String endtime = "";
    //状态
    private String state = "";
    private String deptId=  "";
    //关键字
    private String keyName = "";
    /*
     * Other
     * */
    private String token = SPUtils.getString("token", "");
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fa_wen_pigeonhole_search_list;
    }

    @Override
    protected void initView() {
        // Must run first, because every view field used below is null until binding.
        ButterKnife.bind(this);
        title_tv.setText("发文归档查询");
        left_bar_ll.setOnClickListener(this);
        common_double_top_left_ll.setOnClickListener(this);
        common_double_top_center_ll.setOnClickListener(this);
        common_double_top_right_ll.setOnClickListener(this);
        common_double_top_left_tv.setHint("开始日期");
        common_double_top_center_tv.setHint("结束日期");
        common_double_top_right_tv.setHint("公文类型");
        common_double_bottom_key_et.setHint("请输入收文标题/发文机关...");
        common_double_bottom_search_tv.setOnClickListener(this);
        //初始化适配器
        mAdapter = new FaWenPigeonholeSearchListActivity.OfficialDocumentListAdapter(this);
        mAdapter.openLoadAnimation();
        // Registers this activity as the load-more listener, so the adapter calls
        // onLoadMoreRequested as the list nears its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //空白页
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Preload threshold of one row before the end of the list.
        mAdapter.setAutoLoadMoreSize(1);
        //刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // The pull gesture runs the same first-page reload as the search button.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        //RecyclerView
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                onItemClickListener(adapter, view,position);
            }
        });
        // With isRefreshEveryTime true, onResume already reloads, and loading here as well would
        // send a duplicate request.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Opens the detail screen for the tapped row, passing its id as sendDocID and the fixed
     * documentType "7".
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        FaWenPigeonholeSearchListBean.ListBean b = (FaWenPigeonholeSearchListBean.ListBean) adapter.getData().get(position);
        bundle.putString("documentType", "7");
        bundle.putString("sendDocID", b.getId());
        startActivity(OfficialDocumentsDetailActivity.class, bundle);
    }

    /**
     * Overridable hook; the layout manager setup itself is done in UIUtils.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                // The selector gets the text view itself, and getUrl reads that view's text as
                // startTime on the next request.
                UIUtils.showShiftSelect(this, common_double_top_left_tv);
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showShiftSelect(this, common_double_top_center_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Request id 3 fetches the document types, and onResponse opens the selection
                // dialog with the result.
                netHelper.getOrPostRequest(3, getOfficeDocType(), getParameter(), null);
                break;
            case R.id.common_double_bottom_search_tv:
                //判断关键字是否为空
                if (!common_double_bottom_key_et.getText().toString().trim().equals("")){
                    keyName = common_double_bottom_key_et.getText().toString().trim();
                }else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    String datas = response.getData();
                    List<FaWenPigeonholeSearchListBean.ListBean> jsonToList = (List<FaWenPigeonholeSearchListBean.ListBean>) parseList(response.getData());
                    faWenPigeonholeSearchListBean = jsonToList;
                    // A non-empty first page moves mPage from 1 to 2, so the next load-more asks
                    // for page 2; an empty page sets an empty list, which brings up the empty
                    // view.
                    if (jsonToList != null && jsonToList.size() > 0) {
                        mPage = mPage + 1;
                        mAdapter.setNewData(faWenPigeonholeSearchListBean);
                    } else mAdapter.setNewData(new ArrayList<FaWenPigeonholeSearchListBean.ListBean>());
                } else {
                    isNotTwohundred(response);
                    // Code 103 means the login has expired: every tracked activity is closed and
                    // the login screen is opened.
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
                    List<?> datas = parseList(response.getData());
                    if (null != datas && datas.size() > 0) {
                        // Appends instead of replacing; loadMoreComplete lets the footer accept
                        // another request, and mPage then points at the following page, for
                        // example 2 becomes 3.
                        mAdapter.addData(datas);
                        mAdapter.loadMoreComplete();
                        mPage = mPage + 1;
                    } else {
                        // An empty page ends paging, so the adapter stops requesting more.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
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
                if (response.getCode() == 200) {
                    // Uses UIUtils.parseList and not this class's parseList, which decodes only
                    // the search-list bean.
                    List<?> listdiog = UIUtils.parseList(response.getData());
                    showSelect(listdiog);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only load-more has extra error handling here: its footer is marked as failed.
        if (id == 2) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner left running when no request could be sent.
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        switch (id) {
            case 1:
                // Ends the refresh started in onRefreshData and turns load-more back on, since it
                // was switched off so that paging cannot overlap a refresh.
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                // Turns pull-to-refresh back on after onLoadMoreRequested switched it off while
                // the next page loaded.
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    @Override
    public void onRefreshData() {
        // Reset before getUrl so that the request asks for page 1.
        mPage = 1;
        // When checkUrl rejects the URL, nothing is sent and no spinner starts, but mPage is
        // already 1.
        if (!netHelper.checkUrl(getUrl())) return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Sends no extra parameters; all filters travel in the URL that getUrl builds.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        // Reads the filters on every call, so refresh and load-more both use what is on screen
        // now; a date is empty while its field only shows the hint.
        starttime = common_double_top_left_tv.getText().toString();
        endtime =  common_double_top_center_tv.getText().toString();
        // The type filter comes from the hint, not the text, and only once it differs from the
        // default placeholder; otherwise state keeps its earlier value, which starts empty.
        if(!common_double_top_right_tv.getHint().toString().equals("公文类型")){
            state = common_double_top_right_tv.getHint().toString();
        }
        // Example: no keyword, no dates and page 1 give a query of token, empty searchText, state,
        // startTime and endTime, then page=1.
        return HttpManager.get_FW_FaWenPigeonholeSearchList + "?token=" + token + "&searchText=" +  keyName+ "&state=" + state + "&startTime=" + starttime + "&endTime=" + endtime + "&page=" + mPage;
    }

    public String getOfficeDocType() {
        String url = HttpManager.getOfficeDocTypeList+"?token="+token;
        return url;
    }

    @Override
    public void onLoadMoreRequested() {
        // A rejected URL marks load-more as failed, so the footer does not stay in its loading
        // state.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected List<?> parseList(String data) {
        // Decodes the whole data string as the search-list bean and returns only its list.
        FaWenPigeonholeSearchListBean bean = GsonTools.changeGsonToBean(data, FaWenPigeonholeSearchListBean.class);
        return bean.getList();
    }

    /**
     * An inner, non-static class, so convert can use the activity's getResources for the colours.
     */
    public class OfficialDocumentListAdapter extends BaseQuickAdapter<FaWenPigeonholeSearchListBean.ListBean, AutoBaseViewHolder> {
        private Context mContext;
        public OfficialDocumentListAdapter(Context context) {
            super(R.layout.item_dispatch_car_management_list);
            this.mContext = context;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FaWenPigeonholeSearchListBean.ListBean item) {
            // applyState codes "0" to "6" choose the label and colour; any other code leaves the
            // label empty and the state text colour unchanged.
            String state = "";
            if (item.getApplyState().equals("0")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                state = "未提交";
            } else if (item.getApplyState().equals("1")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                state = "提交";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.yellow_text));
                state = "审批中";
            } else if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.green_text));
                state = "已审批";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.orange_text));
                state = "退回";
            }  else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.read_ff));
                state = "拒绝";
            }else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.approve_state_tv, getResources().getColor(R.color.blue_main_color));
                state = "已撤销";
            }
            // Every row hides item_bottom_two_ll, so that part of the item layout is never shown
            // in this list.
            helper.setText(R.id.item_one_left_tv, "公文发文标题:" + item.getTitle())
                    .setText(R.id.item_two_left_tv, "字号:" + item.getSendNumText())
                    .setText(R.id.item_three_left_tv, "公文发文类型:" + item.getSubjectWordsName())
                    .setText(R.id.item_four_left_tv, "拟稿类型:" + item.getTypeName())
                    .setText(R.id.approve_state_title_tv, "审批状态:")
                    .setText(R.id.approve_state_tv, state)
                    .setText(R.id.meeting_state_title_tv, "拟稿部门:" + item.getDepartName())
                    .setText(R.id.item_seven_left_tv, "拟稿人:" + item.getEmployeeName())
                    .setText(R.id.item_eight_left_tv, "拟文日期:" + item.getSendDocDate())
                    .setGone(R.id.item_bottom_two_ll, false);
        }
    }


    public void showSelect(List<?> listdiog) {
        // 弹出公文类型选择框，选中结果写入类型文本框
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(listdiog), common_double_top_right_tv);
    }


    /**
     * Returns true here, so onResume starts each load; a subclass that returns false loads once
     * from initView instead.
     */
    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, which replaces any pages loaded before.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void getEventBus(DeptEvb event) {
        // Only type "1" events are handled, and only by logging the department id.
        if(event.getType().equals("1")){
            Log.e("选择部门===","选择部门"+event.getDeptId());
        }
    }

}
