/*
 * Shows the paged feedback entries for one training activity, which is identified by the intent's
 * "id" extra. Above the list it shows the activity name and a comma-joined list of names. initView
 * wires the adapter, swipe-to-refresh and load-more. onRefreshData sends request 1 for page 1, and
 * onLoadMoreRequested sends request 2 for the current mPage. onResponse and onAfter dispatch on
 * those ids: request 1 replaces the rows, request 2 appends them, and each non-empty page advances
 * mPage. The first load comes from onResume, and tapping a row opens the detail screen with the
 * feedback ids.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.train.TrainActivityBean;
import com.dalvoto.manage.model.bean.hr.train.TrainFeedback;
import com.dalvoto.manage.model.bean.hr.train.feedandname;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class getFeedbackEmplInforList extends BaseActivity  implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout bottom_bar_ll;
    private TextView right_tv;
    private TextView title_tv;
    /**
     * Training activity id read from the intent; it is sent as the ID query parameter and
     * forwarded to the detail screen.
     */
    private String ID="";
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Page number placed in the request URL. It is reset to 1 on refresh and incremented after
     * every non-empty page, so it always names the next page to fetch.
     */
    protected int mPage = 1;
    private int totalPage;
    private String starttime = "";
    private String endtime = "";
    private String state = "";
    private String keyName = "";
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_center_ll;
    private LinearLayout check_top_right_ll;
    private LinearLayout check_bottom_ll;
    private TextView check_top_left_tv;
    private TextView check_top_center_tv;
    private TextView check_top_right_tv;
    private TextView search_keyname_tv;
    private EditText keyName_et;
    private LinearLayout item_two_ll;
    /**
     * Last parsed response, which holds the activity name, the name list and the feedback rows; it
     * stays null until the first successful response.
     */
    private feedandname list=null;
    private TextView Empllist;
    protected TextView Name_tv;

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("反馈信息列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        // getExtras() returns null when the intent has no extras, so the launching screen must
        // pass a bundle containing "id".
        ID = getIntent().getExtras().getString("id");
        Empllist=viewHelper.getView(R.id.Empllist);
        Name_tv=viewHelper.getView(R.id.Name_tv);

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires when the list is scrolled to within one item of its end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh runs the same full reload that onResume triggers.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {


            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });
        // isRefreshEveryTime returns true here, so this is skipped and the first load happens in
        // onResume; a subclass returning false would load once here instead.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * The position indexes adapter.getData(), which holds TrainFeedback rows. The detail screen
     * receives the activity id, type "1", the feedback-employee id and the feedback id.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        TrainFeedback item = (TrainFeedback) adapter.getData().get(position);
        bundle.putString("id", ID);
        bundle.putString("type", "1");
        bundle.putString("FeedBackEmplID", item.getFeedBackEmplID());
        bundle.putString("FeedBackID", item.getID());
        startActivity(TeainFeedbackDetial.class, bundle);
    }

    /**
     * Expects list to be already set by onResponse. The header changes only when the activity name
     * is non-empty. Names are joined with commas, e.g. ["A","B","C"] gives "A,B,C"; with an empty
     * name list Empllist keeps its previous text.
     */
    public void initData(){
        if(!list.getTrainActivityName().equals(""))
        {
            Name_tv.setText(list.getTrainActivityName());
            if(list.getNameList().size()>0){
                String name=(String) list.getNameList().get(0);
                for(int j=1;j<list.getNameList().size();j++)
                {
                    name=name+","+(String) list.getNameList().get(j);
                }
                Empllist.setText(name);
            }

        }

    }

    public class TargetListAdapter extends BaseQuickAdapter<TrainFeedback, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_mult_five);

        }

        @Override
        protected void convert(AutoBaseViewHolder helper, TrainFeedback item) {
            helper.setGone(R.id.item_one_ll,false);
            helper.setGone(R.id.item_three_top_ll,false);
            helper.setText(R.id.item_two_tv_data, "建议: "+item.getOpinionsContent());

                helper.setText(R.id.item_three_left_tv, "课程的分: ");
                helper.setText(R.id.item_three_left_tv_data,  item.getTrainCourseScore() + "分");

            helper.setText(R.id.item_three_right_tv, "讲师得分: ");
            helper.setText(R.id.item_three_right_tv_data, item.getTrainLecturerScore() +  "分");
            helper.setText(R.id.item_bottom_left_tv, item.getAnonymousName());
            helper.setText(R.id.item_bottom_right_tv, item.getFeedBackTime());
        }
    }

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
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_bottom_search_tv:
                // Trimmed input becomes the keyword, and blank input clears it; the list then
                // reloads from page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_center_ll:
                UIUtils.showDateSelect(this, this.check_top_center_tv);
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showDateSelect(this, this.check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showSelectDialog(this, getDiaLog(), this.check_top_right_tv);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the two selection options; each key is the index as a string ("0", "1"), paired with
     * the label at that index.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<DiaLogBean>();
        String[] values = {"内部", "外部"};
        for (int i = 0; i < 2; i++) {
            DiaLogBean d = new DiaLogBean();
            d.setKey(i + "");
            d.setValue(values[i]);
            list.add(d);
        }
        return list;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // On refresh the header is updated before the rows are replaced. mPage goes
                    // from 1 to 2 so the next load-more asks for page 2. An empty result installs
                    // an empty list so the empty view shows.
                    list = response.getDataBean(feedandname.class);
                    initData();
                    if (list.getFeedBackList() != null && list.getFeedBackList().size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list.getFeedBackList());
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    isNotTwohundred(response);
                    // Code 103 is handled as an expired login: every activity is closed and the
                    // login screen opens.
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
                    list = response.getDataBean(feedandname.class);
                    totalPage = getTotalPage(response.getData());
                    if (list.getFeedBackList() != null && list.getFeedBackList().size() > 0) {
                        // A non-empty page is appended and the footer is reset for further
                        // loading. An empty page calls loadMoreEnd, which stops further load-more
                        // requests until the next refresh.
                        mAdapter.addData(list.getFeedBackList());
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed so the user can tap to retry the same page, since
                    // mPage was not advanced.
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
    protected int getLayoutId() {
        return R.layout.activity_train_feedbackempl;
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // For a failed load-more the footer is reset. A failed refresh relies on onAfter to stop
        // the spinner.
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner left running when the request could not be sent.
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

    @Override
    public void onRefreshData() {
        // mPage must be reset before getUrl builds the address. If the URL check fails, the method
        // returns before load-more is disabled or the spinner is shown.
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // With token "abc", mPage 2 and ID "7", this yields the base address followed by
        // "?token=abc&page=2&ID=7".
        return HttpManager.getFeedbackInforList + "?token=" + token + "&page=" + mPage+"&ID="+ID;
    }

    protected String getParameter() {
        // All request data travels in the URL query, so no body parameter is sent.
        return null;
    }

    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, TrainActivityBean.class).getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // On a bad URL the footer shows the failed state instead of a spinner that would never
        // stop.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Swipe-to-refresh is disabled until onAfter(2), so a refresh cannot reset mPage mid-load.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String data) {
        return GsonTools.changeGsonToBean(data, TrainActivityBean.class).getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the detail screen reloads from page 1, which replaces any pages appended
        // earlier.
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }
}
