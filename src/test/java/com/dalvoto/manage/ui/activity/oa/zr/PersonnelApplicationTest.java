package com.dalvoto.manage.ui.activity.oa.zr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/** Job 75: a personnel application (go-out) filled from the workbench, stored, sent to the approver and shown. */
public class PersonnelApplicationTest extends AppTest {

    @Test
    public void goOutApplicationIsStoredSentToTheLeaderAndShown() {
        signIn("zhangsan");
        Activity form = open("oa.zr.goout.EmplGoOutApplyAddEdit");
        ((TextViewItemGroup) form.findViewById(R.id.to_time_layout)).setText("2026-12-20");
        ((TextViewItemGroup) form.findViewById(R.id.depart_layout)).setText("2026-12-21");
        ((EditTextItemGroup) form.findViewById(R.id.other_layout)).setText("拜访客户");
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject saved = StubServer.find("goOutApplies", "goOutOpinion", "拜访客户");
        assertEquals("2026-12-20", string(saved, "goOutStartTime"));
        assertEquals("E0011", string(saved, "employeeNO"));
        JsonObject task = StubServer.find("approvals", "applyFormID", string(saved, "id"));
        assertEquals("165", string(task, "formType"));
        assertEquals("2", string(task, "noticeUserID"));
        assertTrue(form.isFinishing());

        // The approver opens it from the approval centre (FormType 165) with the extras it sets.
        signIn("lisi");
        Class<Activity> detail = PartE.screen("goout.EmplGoOutApplyDetailActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), detail)
                .putExtra("type", "4").putExtra("ApplyState", string(task, "applyState"))
                .putExtra("id", string(task, "applyFormID")).putExtra("workflowid", string(task, "insWorkFlowID"))
                .putExtra("insnodeid", string(task, "insNodeID")).putExtra("appuserid", string(task, "noticeUserID"))
                .putExtra("formname", string(task, "formName")).putExtra("formtype", "165");
        List<String> shown = texts(start(detail, intent));
        assertTrue(shown.toString(), shown.contains("拜访客户"));
        assertTrue(shown.toString(), shown.contains("2026-12-21"));
        assertTrue(shown.toString(), shown.contains(string(saved, "serialNum")));
    }
}
