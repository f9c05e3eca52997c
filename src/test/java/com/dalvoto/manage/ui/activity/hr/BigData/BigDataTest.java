/*
 * Walks the big-data dashboards as wangwu and checks list rows both as the bean objects their
 * adapters hold (rows() cast to BigDataModel, SignOut or ChartData) and as texts. One path goes
 * from work state to the top employee's detail and his late clock-ins, another from work
 * performance to counts that grow after passedOvertime adds an overtime. A third finds a
 * core-talent group by its text with rowWhere and lists its people. A fourth files a resignation
 * as zhangsan through serverDataAs before wangwu signs in, so the warning list shows it.
 */
package com.dalvoto.manage.ui.activity.hr.BigData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.Bigdata.BigDataModel;
import com.dalvoto.manage.model.bean.hr.empl.ChartData;
import com.dalvoto.manage.model.bean.hr.sign.SignOut;
import com.dalvoto.manage.ui.activity.hr.empl.EmplTest;
import com.dalvoto.managezr.R;

import java.util.List;

import org.junit.Test;

/** The big-data dashboards, from work state to an employee's late arrivals, and work performance. */
public class BigDataTest extends EmplTest {

    @Test
    public void workStateLeadsToAnEmployeesLateArrivals() {
        signIn("wangwu");
        Activity main = openEntry("hr.BigData.BigDataMainActivity");
        click(view(main, R.id.workState_ll));
        Activity state = next(main);
        RecyclerView people = view(state, R.id.work_plan_count_list_recycler);
        // Row 0 is the highest-ranked employee; the adapter's item is read as a BigDataModel
        // rather than as text.
        BigDataModel best = (BigDataModel) rows(people).get(0);
        assertEquals("张三", best.getEmplName());
        assertEquals("the score of his check", "92", best.getTotalScore());
        tapRow(people, 0);

        Activity detail = next(state);
        assertTrue(contains(texts(detail), "张三"));
        // The detail's late count of one matches the single late clock-in listed on the next
        // screen.
        assertEquals("1次", ((TextView) view(detail, R.id.Date_chidao)).getText().toString());
        click(view(detail, R.id.chidao_ll));
        Activity late = next(detail);
        SignOut sign = (SignOut) rows(view(late, R.id.work_plan_count_list_recycler)).get(0);
        assertEquals("his late clock-in", "2026-06-03 09:10:00", sign.getCreateTime());
    }

    @Test
    public void workPerformanceDetailCountsThePassedOvertime() {
        signIn("wangwu");
        Activity main = openEntry("hr.BigData.BigDataMainActivity");
        click(view(main, R.id.workexpress_ll));
        Activity express = next(main);
        RecyclerView people = view(express, R.id.work_plan_count_list_recycler);
        tapRow(people, 0);
        Activity detail = next(express);
        assertEquals("张三", ((TextView) view(detail, R.id.bigdata_name_tv)).getText().toString());
        assertEquals("3次", ((TextView) view(detail, R.id.bigdata_overtime_tv)).getText().toString());
        assertEquals("1次", ((TextView) view(detail, R.id.bigdata_reward_tv)).getText().toString());

        // Adds one passed overtime for the given times, after which his overtime count goes from 3
        // to 4.
        passedOvertime("2026-12-14 18:00", "2026-12-14 20:00", "2");
        // Tapping the row again starts a new detail screen, which loads the updated count.
        tapRow(people, 0);
        assertEquals("4次", ((TextView) view(next(express), R.id.bigdata_overtime_tv)).getText().toString());
    }

    @Test
    public void aCoreTalentGroupListsItsPeople() {
        signIn("wangwu");
        Activity main = openEntry("hr.BigData.BigDataMainActivity");
        click(view(main, R.id.core_ll));
        Activity report = next(main);
        RecyclerView groups = view(report, R.id.empl_count_list_recycler);
        // Finds the group's index by its text, so the test does not depend on the order of the
        // groups.
        int managers = rowWhere(groups, g -> ((ChartData) g).getText().equals("管理核心"));
        View row = row(report, R.id.empl_count_list_recycler, managers);
        assertTrue(texts(row).contains("1人"));
        click(row.findViewById(R.id.item_center_ll));
        Activity people = next(report);
        assertEquals(1, rows(view(people, R.id.performance_list_recycler)).size());
        assertTrue(rowTexts(people, R.id.performance_list_recycler, 0).contains("李四"));
    }

    @Test
    public void aResignationApplicationIsWarnedOfAndOpens() {
        // The application is posted as zhangsan before wangwu signs in, so it exists when the
        // warning list loads.
        serverDataAs("zhangsan", "workFlow/saveFormQuit.do", "quitDate=2027-01-31&reason=回老家发展");
        signIn("wangwu");
        Activity main = openEntry("hr.BigData.BigDataMainActivity");
        click(view(main, R.id.quitwarn_ll));
        Activity warnings = next(main);
        assertTrue(rowTexts(warnings, R.id.work_plan_count_list_recycler, 0).contains("张三的离职申请"));
        tapRow(view(warnings, R.id.work_plan_count_list_recycler), 0);
        List<String> shown = texts(next(warnings));
        // The opened application shows the applicant, quit date and reason from the posted form.
        assertTrue(shown.toString(), shown.containsAll(List.of("张三", "2027-01-31", "回老家发展")));
    }
}
