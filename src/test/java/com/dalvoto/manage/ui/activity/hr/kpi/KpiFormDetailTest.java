/*
 * Signs in as 李四, opens 我审批的, finds a pending row by its title, taps it, and checks which detail
 * class the row opens and what that screen shows. openPending is the shared path both tests go
 * through.
 */
package com.dalvoto.manage.ui.activity.hr.kpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.activity.hr.performance.ViewSteps;
import com.dalvoto.managezr.R;

import org.junit.Test;

import java.util.List;

/**
 * The approver opens the pending KPI check (FormType 15) and KPI template (14) from the
 * approval centre's pending list and reads them.
 */
public class KpiFormDetailTest extends AppTest {

    @Test
    public void thePendingKpiCheckShowsItsDataAndOpensItsTargets() {
        Activity detail = openPending("KPI绩效考核-2026年11月");
        // A KPI check must open ApproveFormKpiDetail; a template opens
        // ApproveFormKpiTemplateDetail below.
        assertEquals(ApproveFormKpiDetail.class, detail.getClass());
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("2026年11月KPI绩效考核"));
        assertTrue(shown.toString(), shown.contains("KPI2026110001"));
        assertTrue(shown.toString(), shown.contains("行政岗位KPI模板"));

        // The targets are only among the texts after downInImage is clicked, so 工作任务完成率 is checked
        // after that click.
        click(detail.findViewById(R.id.downInImage));
        assertTrue(texts(detail).toString(), texts(detail).contains("工作任务完成率"));
    }

    @Test
    public void thePendingKpiTemplateShowsItsTargets() {
        Activity detail = openPending("KPI模板-行政岗位KPI模板");
        assertEquals(ApproveFormKpiTemplateDetail.class, detail.getClass());
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("行政岗位KPI模板"));
        assertTrue(shown.toString(), shown.contains("服务满意度"));
    }

    /** 李四's 我审批的 list -> the pending row with the title. */
    private Activity openPending(String title) {
        signIn("lisi");
        Activity pending = open("oa.ApproveFormMyWaitList");
        RecyclerView rows = ViewSteps.firstList(pending.getWindow().getDecorView());
        // positionOf returns -1 when no row contains the title, which the next assertion turns
        // into a failure naming the title.
        int position = ViewSteps.positionOf(rows, title);
        assertTrue("no pending row " + title, position >= 0);
        ViewSteps.tapRow(rows, position);
        return next(pending);
    }
}
