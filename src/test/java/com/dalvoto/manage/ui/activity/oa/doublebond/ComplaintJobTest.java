package com.dalvoto.manage.ui.activity.oa.doublebond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.StubServer;

/** Job 42: a double-bond business form (the complaint form) is sent, waits with the leader, who views it. */
public class ComplaintJobTest extends BusinessFormTest {

    @Test
    public void complaintGoesToTheLeaderWhoSeesWhatWasSent() {
        signIn("zhangsan");
        ComplaintApplyAddActivity form = open("oa.doublebond.ComplaintApplyAddActivity");
        ((ItemGroup) form.findViewById(R.id.client_name_layout)).setText("华东贸易有限公司");
        ((ItemGroup) form.findViewById(R.id.product_name_layout)).setText("彩色冷饮杯");
        pick((TextViewItemGroup) form.findViewById(R.id.type_layout), 1);
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject complaint = StubServer.find("complaints", "customerName", "华东贸易有限公司");
        assertEquals("1", string(complaint, "complaintType"));
        assertEquals("2", string(complaint, "applyState"));
        JsonObject task = StubServer.find("approvals", "applyFormID", string(complaint, "id"));
        assertEquals("2", string(task, "noticeUserID"));
        assertTrue(form.isFinishing());

        signIn("lisi");
        ComplaintApplyDetailActivity detail = openPending(ComplaintApplyDetailActivity.class, task);
        assertTrue(texts(detail).toString(), texts(detail).contains("华东贸易有限公司"));
        assertTrue(texts(detail).contains("产品"));
        assertTrue(texts(detail).contains("张三"));
    }
}
