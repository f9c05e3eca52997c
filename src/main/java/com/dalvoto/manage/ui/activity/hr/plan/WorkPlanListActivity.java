/*
 * Lists work plans in a single-column grid and opens the plan detail screen when a row is tapped.
 * initView builds twenty WorkPlan items in memory and hands them to WorkListAdapter, which draws
 * each row's title, state, employee name and creation time. It then wires the item click.
 */
package com.dalvoto.manage.ui.activity.hr.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.WorkPlan;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class WorkPlanListActivity extends BaseActivity {

    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private RecyclerView list_recycler;
    private List<WorkPlan> workList = new ArrayList<>();

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("计划列表");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        list_recycler = viewHelper.getView(R.id.work_plan_list_recycler);
        // A GridLayoutManager with a span count of 1 lays the rows out like a vertical list.
        list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        // Items are numbered 0 to 19, and the index is appended to the title and creation time;
        // item 3 gets the title 工作计划3.
        for (int i = 0; i < 20; i++) {
            WorkPlan workPlan = new WorkPlan();
            workPlan.setCreateTime("09-05 22:20" +i);
            workPlan.setEmplName("张三");
            workPlan.setIsBack("未反馈");
            workPlan.setTitle("工作计划" + i);
            workList.add(workPlan);
        }
        WorkListAdapter mAdapter = new WorkListAdapter();
        mAdapter.setNewData(workList);
        list_recycler.setAdapter(mAdapter);
        list_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is not used and no extras are passed, so every row opens the
                // same detail screen.
                startActivity(WorkPlanDetailActivity.class);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workplan_list;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    public class WorkListAdapter extends BaseQuickAdapter<WorkPlan, AutoBaseViewHolder> {
        public WorkListAdapter() {
            super(R.layout.item_workplan_list);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WorkPlan item) {
            helper.setText(R.id.item_work_list_title_tv, item.getTitle())
                    .setText(R.id.item_work_list_state_tv, item.getIsBack())
                    .setText(R.id.item_work_list_name_tv, item.getEmplName())
                    .setText(R.id.item_work_list_crearetime_tv, item.getCreateTime());
            // Only rows whose state is 未反馈 get the main blue text color; other states keep the
            // layout's color.
            if (item.getIsBack().equals("未反馈")) {
                helper.setTextColor(R.id.item_work_list_state_tv, getResources().getColor(R.color.blue_main_color));
            }
        }
    }
}
