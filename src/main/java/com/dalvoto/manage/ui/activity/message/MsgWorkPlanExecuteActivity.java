/*
 * Lists the work plans to carry out under the reminder's subtitle, fetched with request 1. Parsed
 * plans are kept in plans, in the same order as the text rows, so a tapped position maps back to
 * its plan id. A tap opens WorkPlanDetailActivity with that id and flags "execute". Code 103
 * clears all screens and opens login. Other failures only toast.
 */
package com.dalvoto.manage.ui.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.WorkPlan;
import com.dalvoto.manage.model.bean.hr.WorkPlanBean;
import com.dalvoto.manage.model.bean.hr.message.WorkMessage;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.plan.WorkPlanDetailActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The work-plan reminder of the message centre (extra "workMessage"): the plans to carry out; a
 * tap opens the plan, and the message centre reloads its counts when this screen closes.
 */
public class MsgWorkPlanExecuteActivity extends BaseActivity implements View.OnClickListener {
    private ListView plan_lv;
    /**
     * Must stay index-aligned with the rows given to the adapter, because the item click reads
     * plans.get(position). A mismatch would open the wrong plan or go out of range.
     */
    private final List<WorkPlan> plans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_work_plan_execute;
    }

    @Override
    protected void initView() {
        WorkMessage message = (WorkMessage) getIntent().getSerializableExtra("workMessage");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("工作计划");
        LinearLayout left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        ((TextView) viewHelper.getView(R.id.plan_mes_tv)).setText(message == null ? "" : message.getsubTitle());
        plan_lv = (ListView) viewHelper.getView(R.id.plan_lv);
        plan_lv.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("workId", plans.get(position).getId());
            bundle.putString("flags", "execute");
            // Set before the plan opens, so once any plan has been tapped this screen reports
            // RESULT_OK whenever it later finishes.
            setResult(RESULT_OK);
            startActivity(WorkPlanDetailActivity.class, bundle);
        });
        netHelper.getOrPostRequest(1, HttpManager.PLANCOUNTLIST_URL + "?token=" + SPUtils.getString("token", ""), null, null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_bar_ll) {
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (response.getCode() == 200) {
            List<WorkPlan> list = GsonTools.changeGsonToBean(response.getData(), WorkPlanBean.class).getWorklist();
            // Cleared before refilling so a later reply cannot leave stale plans that tapped
            // positions would point into.
            plans.clear();
            List<String> rows = new ArrayList<>();
            if (list != null) {
                plans.addAll(list);
                for (WorkPlan plan : list) {
                    // Each row reads title, employee, then start~end. For example, title T, name N
                    // and times S and E give "T  N  S~E".
                    rows.add(plan.getTitle() + "  " + plan.getEmplName() + "  " + plan.getStartTime() + "~" + plan.getEndTime());
                }
            }
            // Built from rows, which has one entry per plan added above, so positions line up with
            // plans.
            plan_lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
        }
    }
}
