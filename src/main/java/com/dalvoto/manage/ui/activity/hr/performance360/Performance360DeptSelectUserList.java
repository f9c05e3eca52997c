/*
 * Shows a pull-to-refresh, load-more list of 360-degree grade scores for one check plan, employee,
 * employee type and group, all read from the launching intent's extras. Requests go through
 * netHelper with id 1 for a refresh and id 2 for load-more. onResponse, onError and onAfter branch
 * on that id to replace or append rows and to restore the swipe and load-more states. Tapping a
 * row opens Performance360CheckAdd for that row's checked employee.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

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
import com.dalvoto.manage.model.bean.hr.performance360.Performance360GradeScore;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360GradeScoreBean;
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

public class Performance360DeptSelectUserList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    protected TextView tvEmpty;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Reset to 1 by onRefreshData and increased after each response that returns a non-empty list.
     */
    protected int mPage = 1;
    private TextView title_tv, right_tv;
    private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll;
    private String starttime = "", endtime = "", keyName = "";
    protected TextView common_double_bottom_key_et;
    private LinearLayout common_double_bottom_ll;
    private TextView search_keyname_tv;
    private EditText keyName_et;
    /**
     * Written only by an id-2 response; while it is 0, onLoadMoreRequested ends load-more without
     * sending a request.
     */
    private int totalPage;
    private String ID = "";
    private LinearLayout check_bottom_ll;
    private String isSearchSelf = "";
    private TextView check_top_left_tv;
    private LinearLayout check_top_left_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_right_tv;
    private String isAddandUpdate = "0";
    /**
     * checkType and type are both read from the same "type" extra.
     */
    private String checkType = "";
    private String gradeState = "";
    private String groupID = "";
    private String type="";
    private String emplID="";
    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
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
        Intent intent = getIntent();
        // getExtras() must not be null here, and the "type" extra must be present because
        // checkType is dereferenced when the title is built.
        ID = intent.getExtras().getString("id");
        checkType = intent.getExtras().getString("type");
        gradeState = intent.getExtras().getString("gradeState");
        emplID = intent.getExtras().getString("emplID");
        type = intent.getExtras().getString("type");
        groupID = intent.getExtras().getString("groupID");

        // Type "1" gives "员工评分列表", "2" gives "中层评分列表", "3" gives "领导评分列表", and any other value
        // gives just "评分列表".
        title_tv.setText((checkType.equals("1") ? "员工" : checkType.equals("2") ? "中层" : checkType.equals("3") ? "领导" : "") + "评分列表");


        common_double_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        common_double_bottom_ll.setVisibility(View.GONE);
        common_double_bottom_key_et = viewHelper.getView(R.id.common_double_bottom_key_et);

        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the swipe layout for its layout params but not attached, because the
        // adapter owns the empty view.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With a size of 1, the adapter asks for more rows once the user scrolls to within one
        // item of the end.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Delegates to the overridable onItemClickListener so that subclasses can change what a
        // tap opens.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // Loading here only when onResume will not do it keeps the first display to a single
        // request.
        if (!isRefreshEveryTime()) {
            //避免重复加载
            onRefreshData();
        }
    }

    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The row bean is taken from the adapter's current data at the tapped position;
        // isAddandUpdate "0" and state "1" are passed as fixed values.
        Performance360GradeScore bean = (Performance360GradeScore) adapter.getData().get(position);
        bundle.putString("id", ID);
        bundle.putString("isAddandUpdate", "0");
        bundle.putString("emplID", emplID);
        bundle.putString("checkemplID", bean.getCheckEmplID());
        bundle.putString("gradeState",gradeState);
        bundle.putString("state","1");
        bundle.putString("emplType",bean.getEmplType());
        bundle.putString("groupID",bean.getGroupID());
        startActivity(Performance360CheckAdd.class, bundle);
    }

    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_feedback_list;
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

            case R.id.right_bar_ll:
                break;

        }
    }

    /**
     * Builds six entries: i=1 gets key "" with the label "全部", and i=2..6 get keys "2".."6" with
     * the matching labels, for example i=3 gives key "3" and "驳回". key[0] is never read.
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        String[] key = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean dialogBean = new DiaLogBean();
            if (i == 1) {
                dialogBean.setKey("");
            } else {
                dialogBean.setKey(i + "");
            }
            dialogBean.setValue(key[i]);
            diaLogBeans.add(dialogBean);
        }
        return diaLogBeans;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Id 2 appends rows and refreshes totalPage, then marks the footer complete, or ended
            // when no rows came back. Any non-200 code marks it failed so the user can retry.
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(Performance360DeptSelectUserList.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 1:
                break;
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Stops a spinner left running when the request could not go out.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Undoes what each request disabled: after a refresh, load-more is re-enabled; after
     * load-more, swiping is re-enabled. This keeps the two kinds of request from overlapping.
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
    public void onRefreshData() {
        mPage = 1;
        // If the URL check fails, nothing is sent and the spinner and load-more flags stay
        // unchanged.
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more stays off until onAfter(1), so a scroll during the refresh cannot start an
        // id-2 request.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        String token = SPUtils.getString("token", "");

        // All filters and the stored token travel in the query string, which is why getParameter
        // returns null. A missing token becomes an empty value.
        return HttpManager.get_360CheckEmplList + "?token=" + token + "&checkPlanID=" + ID + "&waitCheckEmplID=" + emplID + "&emplType=" + checkType + "&groupID=" + groupID;
    }

    protected String getParameter() {
        return null;
    }

    protected List<?> parseList(String response) {
        // Both parseList and getTotalPage parse the same response into
        // Performance360GradeScoreBean, each reading its own field.
        Performance360GradeScoreBean performance360GradeScoreBean = GsonTools.changeGsonToBean(response, Performance360GradeScoreBean.class);
        return performance360GradeScoreBean.getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // A failed URL check marks the footer failed rather than ended, so the user can try
        // loading more again.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        if (totalPage == 0) {
            // Passing true ends load-more and hides the footer instead of showing an end-of-list
            // message.
            mAdapter.loadMoreEnd(true);
            return;
        }
        // Swiping is disabled until onAfter(2), so a refresh cannot replace the data while a
        // load-more is in flight.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String response) {
        Performance360GradeScoreBean performance360GradeScoreBean = GsonTools.changeGsonToBean(response, Performance360GradeScoreBean.class);
        // Integer division halves the total and drops any remainder: a total of 5 gives 2, and a
        // total of 1 gives 0, which stops further load-more.
        return performance360GradeScoreBean.getTotal() / 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            //避免重复加载
            onRefreshData();
        }
    }


    /**
     * Subclasses return true to reload on every resume; initView then skips its own first load.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Binds each Performance360GradeScore to an item_comment_list_luo row showing the score,
     * department, employee name and grade time.
     */
    public class TargetListAdapter extends BaseQuickAdapter<Performance360GradeScore, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }


        public String Mttitle;

        public String getMttitle() {
            return Mttitle;
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Performance360GradeScore item) {

            // The color is set on every bind because recycled rows keep whatever state was set
            // before.
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            helper.setText(R.id.item_center_title_tv,"部门: ");
            // The score gets a "得分: " prefix, and the centre label set just above reads "部门: "
            // next to the department name.
            helper.setText(R.id.item_top_title_tv_data,"得分: " + item.getTotalScore())
                    .setText(R.id.item_center_title_tv_data,item.getDeptName())
                    .setText(R.id.item_bottom_left_tv,item.getEmplName())
                    .setText(R.id.item_bottom_right_tv, item.getGradeTime());


        }


    }
}
