package com.dalvoto.manage.ui.activity.oa.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.doublebond.BusinessFormTest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import stubserver.StubServer;

/**
 * A goods purchase price comparison (sent from the PC side, seeded) waits with the leader,
 * who reads the goods, the quotes and the supplier and goes on to approve it.
 */
public class PurchasePriceTest extends BusinessFormTest {

    @Test
    public void leaderReadsTheComparisonAndOpensTheApproval() {
        signIn("lisi");
        JsonObject task = StubServer.find("approvals", "formType", "97");
        assertEquals("0", string(task, "state"));
        PurchasePriceDetail detail = openPending(PurchasePriceDetail.class, task);

        List<String> texts = texts(detail);
        assertTrue(texts.toString(), texts.contains("A4打印纸"));
        assertTrue(texts.contains("158"));
        assertTrue(texts.contains("北京办公用品有限公司"));

        click(detail.findViewById(R.id.work_plan_feedback_btn));
        Intent approve = shadowOf(detail).getNextStartedActivity();
        assertEquals(ApproveAdd.class.getName(), approve.getComponent().getClassName());
        assertEquals(string(task, "applyFormID"), approve.getStringExtra("id"));
        assertEquals(string(task, "insNodeID"), approve.getStringExtra("insnodeid"));
    }
}
