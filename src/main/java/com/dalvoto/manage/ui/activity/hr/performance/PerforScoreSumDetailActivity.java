/*
 * Shows every employee's score in one check. onRefreshData requests PERFORSUMSOREDETAIL_URL with
 * token, checkId and type in the query string, both at start and on each pull-to-refresh. On code
 * 200, onResponse parses the data as PerforCheckInfoBean and replaces the adapter's rows with its
 * list. Code 103 closes all activities and opens login, and other codes show the message. onAfter
 * stops the refresh spinner whatever the answer was. Tapping a row opens
 * PerforScoreSumDetailByWaitIdActivity for that employee.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

/**
 * 考核结果评分: the scores of every employee in one check (extras "checkId" and "type"); a row
 * opens that employee's score detail.
 */
public class PerforScoreSumDetailActivity extends BaseActivity implements View.OnClickListener {
    private AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private ScoreListAdapter mAdapter;
    private String checkId = "";
    private String type = "";

    @Override
    protected int getLayoutId() {
        // The layout is a shared one that includes a search input and a search button, which
        // initView hides.
        return R.layout.activity_share_list;
    }

    @Override
    protected void initView() {
        // getExtras() is not null-checked, so callers must supply both checkId and type.
        checkId = getIntent().getExtras().getString("checkId");
        type = getIntent().getExtras().getString("type");
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("考核结果评分");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        // INVISIBLE keeps the right bar's space in the title bar, while the search views below are
        // removed with GONE.
        viewHelper.getView(R.id.right_bar_ll).setVisibility(View.INVISIBLE);
        viewHelper.getView(R.id.share_name_et).setVisibility(View.GONE);
        viewHelper.getView(R.id.share_search_tv).setVisibility(View.GONE);
        RecyclerView list_recycler = viewHelper.getView(R.id.work_share_list_recycler);
        // A span count of 1 makes the grid a single-column list.
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        mAdapter = new ScoreListAdapter();
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        // The parent is passed only for layout parameters. attachToRoot is false because the
        // adapter places the empty view itself.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false));
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        list_recycler.setAdapter(mAdapter);
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // pageType "0", checkId and the tapped row's waitUserId are the three extras the
                // per-employee screen is given.
                Bundle bundle = new Bundle();
                bundle.putString("pageType", "0");
                bundle.putString("checkId", checkId);
                // position indexes the adapter's current rows, so the id belongs to the list last
                // set by onResponse.
                bundle.putString("waitEmplId", mAdapter.getData().get(position).getWaitUserId());
                startActivity(PerforScoreSumDetailByWaitIdActivity.class, bundle);
            }
        });
        // The first load comes last because onRefreshData uses mSwipeRefreshLayout; calling it
        // before that field is set would throw a NullPointerException.
        onRefreshData();
    }

    @Override
    public void onRefreshData() {
        // The spinner is shown for both manual and automatic loads, and onAfter hides it again.
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, HttpManager.PERFORSUMSOREDETAIL_URL + "?token=" + SPUtils.getString("token", "")
                + "&checkId=" + checkId + "&type=" + type, null, null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (response.getCode() == 200) {
            // setNewData swaps in the parsed list in one call, so a refresh replaces the rows
            // instead of appending to them.
            mAdapter.setNewData(GsonTools.changeGsonToBean(response.getData(), PerforCheckInfoBean.class).getList());
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // This runs after request 1 whatever the response code was, so the spinner cannot stay on.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * An inner, non-static class, so each row binding can reach the activity's members.
     */
    public class ScoreListAdapter extends BaseQuickAdapter<PerforCheckInfo, AutoBaseViewHolder> {
        public ScoreListAdapter() {
            super(R.layout.item_comment_list_mult);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, PerforCheckInfo item) {
            // Sets which blocks of the shared row layout item_comment_list_mult appear for a score
            // row. The level text view is the one switched on.
            helper.setGone(R.id.item_four_ll, false);
            helper.setGone(R.id.item_two_ll, false);
            helper.setGone(R.id.item_left_img_ll, false);
            helper.setGone(R.id.item_level__tv, true);
            // The score cell adds a label and a unit, e.g. score 86 gives 得分:86分. A null score
            // gives 得分:null分.
            helper.setText(R.id.item_one_tv_data, item.getWaitUserName())
                    .setText(R.id.item_three_left_tv, "得分:" + item.getScore() + "分")
                    .setText(R.id.item_level__tv, item.getGrade())
                    .setText(R.id.item_three_right_tv, item.getDeptName())
                    .setText(R.id.item_bottom_left_tv, item.getPositionName())
                    .setText(R.id.item_bottom_right_tv, "");
        }
    }
}
