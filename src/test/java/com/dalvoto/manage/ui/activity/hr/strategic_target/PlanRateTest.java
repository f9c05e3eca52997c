/*
 * Checks zhangsan's monthly report on his action task. openMonth goes from the plan report list to
 * the task's months, then to the month at a zero-based position, asserting each screen's class on
 * the way. The tests type the reached value and read the rate shown next to it.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.activity.hr.performance.ViewSteps;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import stubserver.StubServer;

/** An employee reports what his action task reached in a month; the completion rate follows the plan. */
public class PlanRateTest extends AppTest {

    @Test
    public void aMonthsReportIsStoredWithTheRateAgainstThePlan() {
        signIn("zhangsan");
        Activity set = openMonth(2);
        ((ItemGroup) set.findViewById(R.id.practical_layout)).getEditText().setText("3000");
        // The rate updates while the reached value is typed, before any submit: 3000 gives 75.0,
        // written with one decimal.
        assertEquals("75.0", ((TextViewItemGroup) set.findViewById(R.id.ratio_layout)).getText());
        click(set.findViewById(R.id.work_feedback_submit_btn));

        // Position 2 is stored as month number 3, so months count from 1 while list positions
        // count from 0.
        JsonObject march = StubServer.rows("actionTaskMonths").stream()
                .filter(m -> "9823".equals(string(m, "actionTaskID")) && "3".equals(string(m, "number")))
                .findFirst().get();
        assertEquals("3000", march.get("practical").getAsString());
        assertEquals("75.0", march.get("ratio").getAsString());
        assertTrue(set.isFinishing());
    }

    @Test
    public void clearingTheReachedValueShowsARateOfZero() {
        signIn("zhangsan");
        Activity set = openMonth(0);
        ((ItemGroup) set.findViewById(R.id.practical_layout)).getEditText().setText("");
        // An emptied reached value must give a rate of 0.0 rather than a parse failure.
        assertEquals("0.0", ((TextViewItemGroup) set.findViewById(R.id.ratio_layout)).getText());
    }

    /** 个人计划汇报 -> the employee's task -> the month at the position. */
    private Activity openMonth(int position) {
        Activity list = open("hr.strategic_target.EmplPlanRateListActivity");
        List<String> rows = texts(list);
        // Any row text that names the task is enough here. Row 0 is tapped next, so the task is
        // expected to be the first row.
        assertTrue(rows.toString(), rows.stream().anyMatch(t -> t.contains("2026年行政费用控制")));
        ViewSteps.tapRow(list.findViewById(R.id.performance_list_recycler), 0);
        Activity months = next(list);
        assertEquals(EmplPlanRateListDetailActivity.class, months.getClass());
        ViewSteps.tapRow(months.findViewById(R.id.performance_list_recycler), position);
        Activity set = next(months);
        assertEquals(EmplPlanRateSetActivity.class, set.getClass());
        return set;
    }
}
