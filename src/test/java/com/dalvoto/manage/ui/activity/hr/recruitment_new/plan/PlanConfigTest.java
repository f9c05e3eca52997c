package com.dalvoto.manage.ui.activity.hr.recruitment_new.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvoto.manage.ui.activity.hr.PartGTest;
import com.dalvoto.managezr.R;

import org.junit.Test;

import stubserver.StubServer;

/** Job 92: a recruitment plan configuration, its detail, and a new one's required title. */
public class PlanConfigTest extends PartGTest {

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
}
