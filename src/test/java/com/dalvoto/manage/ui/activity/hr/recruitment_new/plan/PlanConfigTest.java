/*
 * Tests the recruitment plan configuration: a stored plan's list row and detail, the title check,
 * a full new plan, and an arrival date cleared before submit. A new plan is built in a fixed
 * order. First come the title, the planner and the date. Then a post is picked on a picker
 * activity, and its detail row 0 under R.id.taskChild is filled with a rank, a grade, an arrival
 * date from a dialog and a typed channel. Results are read from StubServer's planConfigs rows and
 * from the list and detail screens opened again.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dalvoto.manage.ui.activity.hr.RecruitingTest;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

import stubserver.StubServer;

/**
 * A recruitment plan configuration, its detail, a new one with a picked post (and the rank
 * and grade pickers), and its required title.
 */
public class PlanConfigTest extends RecruitingTest {

    @Test
    public void planShowsItsPostsToFill() {
        signIn("wangwu");
        Activity plans = open("hr.recruitment_new.plan.PlanConfigList");
        assertTrue(rowTexts(plans, 0).contains("标题：2024年度招聘计划"));

        tapRow(plans, 0);
        Activity plan = next(plans);
        assertTrue(texts(plan).contains("2024年度招聘计划"));
        assertTrue(texts(plan).toString().contains("人事专员"));
    }

    @Test
    public void newPlanNeedsATitle() {
        signIn("wangwu");
        Activity plans = open("hr.recruitment_new.plan.PlanConfigList");
        click(plans.findViewById(R.id.right_bar_ll));
        Activity form = next(plans);

        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("计划配置标题不能为空", toast());
        assertFalse(StubServer.requests().toString().contains("addPlanConfig"));
    }

    @Test
    public void newPlanWithAPickedPostItsRankAndGradeIsStored() {
        signIn("wangwu");
        Activity plans = open("hr.recruitment_new.plan.PlanConfigList");
        click(plans.findViewById(R.id.right_bar_ll));
        Activity form = next(plans);
        ((ItemGroup) form.findViewById(R.id.title_layout)).setText("2025年度招聘计划");
        pickUser(form, ((TextViewItemGroup) form.findViewById(R.id.user_layout)).getTextView(), "王五");
        ((TextViewItemGroup) form.findViewById(R.id.time_layout)).setText("2025-01-06");

        // Rows under R.id.taskChild are read only after the picked post comes back, so this step
        // must come before the rank, grade, date and channel.
        click(form.findViewById(R.id.select_line));
        Activity posts = picker(form);
        // Row 2 of the picker is the post expected in the stored detail as positionID 303.
        tapRow(posts, 2);
        click(posts.findViewById(R.id.right_bar_ll));
        pickedBack(form, posts);
        assertEquals("2", ((TextViewItemGroup) row(form, R.id.taskChild, 0).findViewById(R.id.txt_qb_count)).getText());
        // Rank and grade use the same picker flow, so one loop opens each field, takes the first
        // item and confirms. The grade's first item is expected to be stored as posGradeID 1111.
        for (int item : new int[]{R.id.txt_zhiji, R.id.txt_zhideng}) {
            click(row(form, R.id.taskChild, 0).findViewById(item).findViewById(R.id.content_tv));
            Activity items = picker(form);
            tapRow(items, 0);
            click(items.findViewById(R.id.right_bar_ll));
            pickedBack(form, items);
        }
        click(row(form, R.id.taskChild, 0).findViewById(R.id.txt_totime).findViewById(R.id.content_tv));
        // Confirming the dialog sets the arrival date that the submit requires; the last test
        // shows that a cleared date is rejected.
        tapInDialog("确定");
        ((ItemGroup) row(form, R.id.taskChild, 0).findViewById(R.id.txt_channel)).getEditText().setText("校园招聘");
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject plan = StubServer.rows("planConfigs").get(1);
        assertEquals("2025年度招聘计划", plan.get("planTitle").getAsString());
        JsonObject post = plan.getAsJsonArray("planConfigDetails").get(0).getAsJsonObject();
        assertEquals("303", post.get("positionID").getAsString());
        assertEquals("1111", post.get("posGradeID").getAsString());
        // The planner picked shows on the list, and on the plan's detail beside its label, as do his department and the date.
        Activity again = open("hr.recruitment_new.plan.PlanConfigList");
        assertTrue(rowTexts(again, 0).contains("计划配置人：王五"));
        tapRow(again, 0);
        List<String> detail = texts(next(again));
        // texts() is read in screen order, so a label's value is the entry right after it. If a
        // label is missing, indexOf gives -1, and -1 + 1 makes the check read entry 0 instead.
        assertEquals(detail.toString(), "王五", detail.get(detail.indexOf("计划配置人") + 1));
        assertEquals(detail.toString(), "人力资源部", detail.get(detail.indexOf("计划部门") + 1));
        assertEquals(detail.toString(), "2025-01-06", detail.get(detail.indexOf("计划日期") + 1));
        // Its detail rows name the department, post and grades the plan was posted with.
        for (String name : new String[]{"人力资源部", "人事专员", "行政管理", "主管", "一等"}) {
            assertTrue(name + " in " + detail, detail.toString().contains(name));
        }
    }

    @Test
    public void aClearedArrivalDateIsAskedForAgain() {
        signIn("wangwu");
        Activity plans = open("hr.recruitment_new.plan.PlanConfigList");
        click(plans.findViewById(R.id.right_bar_ll));
        Activity form = next(plans);
        ((ItemGroup) form.findViewById(R.id.title_layout)).setText("2025年度招聘计划");
        pickUser(form, ((TextViewItemGroup) form.findViewById(R.id.user_layout)).getTextView(), "王五");
        ((TextViewItemGroup) form.findViewById(R.id.time_layout)).setText("2025-01-06");
        click(form.findViewById(R.id.select_line));
        Activity posts = picker(form);
        tapRow(posts, 2);
        click(posts.findViewById(R.id.right_bar_ll));
        pickedBack(form, posts);
        for (int item : new int[]{R.id.txt_zhiji, R.id.txt_zhideng}) {
            click(row(form, R.id.taskChild, 0).findViewById(item).findViewById(R.id.content_tv));
            Activity items = picker(form);
            tapRow(items, 0);
            click(items.findViewById(R.id.right_bar_ll));
            pickedBack(form, items);
        }
        View date = row(form, R.id.taskChild, 0).findViewById(R.id.txt_totime).findViewById(R.id.content_tv);
        click(date);
        // The date is set and then cleared through the same dialog, so the submit check must read
        // the row's current value and not a value it once held.
        tapInDialog("确定");
        click(date);
        tapInDialog("清空");
        ((ItemGroup) row(form, R.id.taskChild, 0).findViewById(R.id.txt_channel)).getEditText().setText("校园招聘");
        click(form.findViewById(R.id.work_feedback_submit_btn));

        // The toast numbers detail rows from 1, so row 0 is reported as (1).
        assertEquals("明细(1)请选择预计到达时间", toast());
        // The count stays at the one stored plan, so no add request reached StubServer.
        assertEquals(1, StubServer.rows("planConfigs").size());
    }
}
