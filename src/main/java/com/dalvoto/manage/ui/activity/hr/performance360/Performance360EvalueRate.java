/*
 * Shows the progress of one 360 plan as a paged list: getUrl asks for a page of the people it
 * checks, parseList takes that page's rows, getTotalPage turns the total count into a page count,
 * and RateAdapter shows each person's self and leader score. Rows do nothing when tapped.
 */
package com.dalvoto.manage.ui.activity.hr.performance360;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360SelfScore;
import com.dalvoto.manage.model.bean.hr.performance360.Performance360SelfScoreBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseListActivity;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 考核进度: opened from Perfromance360Detial with the plan's id. Lists the people the plan checks,
 * each with whether the self evaluation is done and the scores given so far.
 */
public class Performance360EvalueRate extends BaseListActivity {
    /**
     * Used only to turn the total into pages; the request sends no page size.
     */
    private static final int PAGE_SIZE = 10;
    private String ID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfor_select_list;
    }

    @Override
    protected void initView() {
        // The plan id must be in the extras under "id"; getUrl sends it as checkPlanID.
        ID = getIntent().getExtras().getString("id");
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("考核进度");
        viewHelper.getView(R.id.left_bar_ll).setOnClickListener(v -> finish());
        // ID is set before the base setup runs, so any request it makes already carries the plan
        // id.
        super.initView();
    }

    @Override
    protected String getUrl() {
        // mPage + 1 is sent, so an mPage of 0 requests page 1.
        return HttpManager.get_Perfromance360WaitCheckUserList + "?token=" + SPUtils.getString("token", "")
                + "&checkPlanID=" + ID + "&page=" + (mPage + 1);
    }

    @Override
    protected List<?> parseList(String result) {
        return GsonTools.changeGsonToBean(result, Performance360SelfScoreBean.class).getList();
    }

    @Override
    protected int getTotalPage(String data) {
        int total = GsonTools.changeGsonToBean(data, Performance360SelfScoreBean.class).getTotal();
        // Rounds up: a total of 25 gives (25 + 9) / 10 = 3 pages, 10 gives 1, and 0 gives 0.
        return (total + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new RateAdapter();
    }

    /**
     * Left empty, so tapping a person opens nothing.
     */
    @Override
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
    }

    private class RateAdapter extends BaseQuickAdapter<Performance360SelfScore, AutoBaseViewHolder> {
        RateAdapter() {
            super(R.layout.item_perfor_select_row);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Performance360SelfScore item) {
            // An empty personal score shows 待自评 and an empty leader score shows ---; otherwise
            // each score is shown as sent.
            helper.setText(R.id.item_title_tv, item.getEmployeeName() + "  " + item.getDeptName())
                    .setText(R.id.item_state_tv, TextUtils.isEmpty(item.getPersonScore()) ? "待自评" : "自评得分:" + item.getPersonScore())
                    .setText(R.id.item_bottom_tv, "领导评分:" + (TextUtils.isEmpty(item.getLeaderScore()) ? "---" : item.getLeaderScore()));
        }
    }
}
