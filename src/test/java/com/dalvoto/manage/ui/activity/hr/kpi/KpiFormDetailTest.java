package com.dalvoto.manage.ui.activity.hr.kpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dalvoto.manage.AppTest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/**
 * Job 101: the approver opens the pending KPI check (FormType 15) and KPI template (14) as the
 * approval centre's pending list opens them, and reads them.
 */
public class KpiFormDetailTest extends AppTest {

    @Test
    public void thePendingKpiCheckShowsItsDataAndOpensItsTargets() {
        signIn("lisi");
        Activity detail = start(ApproveFormKpiDetail.class, pending("kpiReviews", ApproveFormKpiDetail.class));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("2026年11月KPI绩效考核"));
        assertTrue(shown.toString(), shown.contains("KPI2026110001"));
        assertTrue(shown.toString(), shown.contains("行政岗位KPI模板"));

        click(detail.findViewById(R.id.downInImage));
        assertTrue(texts(detail).toString(), texts(detail).contains("工作任务完成率"));
    }

    @Test
    public void thePendingKpiTemplateShowsItsTargets() {
        signIn("lisi");
        Activity detail = start(ApproveFormKpiTemplateDetail.class, pending("kpiTemplates", ApproveFormKpiTemplateDetail.class));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("行政岗位KPI模板"));
        assertTrue(shown.toString(), shown.contains("服务满意度"));
    }

    /** The intent ApproveFormMyWaitList builds for the user's pending task on the form of that collection. */
    private static Intent pending(String collection, Class<?> screen) {
        JsonObject task = null;
        for (JsonObject row : StubServer.rows("approvals")) {
            if ("2".equals(string(row, "noticeUserID")) && "0".equals(string(row, "state"))
                    && StubServer.find(collection, "id", string(row, "applyFormID")) != null) {
                task = row;
            }
        }
        assertEquals(collection, string(StubServer.find("applies", "id", string(task, "insWorkFlowID")), "formCollection"));
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("type", "1").putExtra("id", string(task, "applyFormID"))
                .putExtra("workflowid", string(task, "insWorkFlowID")).putExtra("insnodeid", string(task, "insNodeID"))
                .putExtra("appuserid", string(task, "noticeUserID"));
    }
}
