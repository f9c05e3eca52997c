package com.dalvoto.manage.ui.activity.oa.hanzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvoto.manage.ui.activity.oa.doublebond.BusinessFormTest;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** Job 45: a company reception request (hanzhong) is sent and the leader reads it in its detail. */
public class ReceptionJobTest extends BusinessFormTest {

    @Test
    public void receptionGoesToTheLeaderWhoSeesIt() {
        signIn("zhangsan");
        CompanyReceptionApplyAddActivity form = open("oa.hanzhong.CompanyReceptionApplyAddActivity");
        ((ItemGroup) form.findViewById(R.id.receptionUnit_layout)).setText("行政部");
        ((ItemGroup) form.findViewById(R.id.visitorUnit_layout)).setText("华东贸易有限公司");
        ((ItemGroup) form.findViewById(R.id.visitorPersons_layout)).setText("3");
        pick((TextViewItemGroup) form.findViewById(R.id.receptionTypeName_layout), 1);
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject reception = StubServer.find("companyReceptions", "visitorUnit", "华东贸易有限公司");
        assertEquals("1", string(reception, "receptionType"));
        JsonObject task = StubServer.find("approvals", "applyFormID", string(reception, "id"));
        assertEquals("87", string(task, "formType"));
        assertEquals("2", string(task, "noticeUserID"));

        signIn("lisi");
        CompanyReceptionDetailActivity detail = openPending(CompanyReceptionDetailActivity.class, task);
        List<String> texts = texts(detail);
        assertTrue(texts.toString(), texts.contains("商务"));
        assertTrue(texts.contains("华东贸易有限公司"));
        assertTrue(texts.contains("3"));
    }

    /** An applicant without a leader is asked for approvers; cancelling that pick leaves the reception form free. */
    @Test
    public void cancelledApproverPickLeavesTheReceptionFormFree() {
        signIn("lisi");
        CompanyReceptionApplyAddActivity form = open("oa.hanzhong.CompanyReceptionApplyAddActivity");
        ((ItemGroup) form.findViewById(R.id.receptionUnit_layout)).setText("行政部");
        ((ItemGroup) form.findViewById(R.id.visitorUnit_layout)).setText("华东贸易有限公司");
        pick((TextViewItemGroup) form.findViewById(R.id.receptionTypeName_layout), 1);
        click(form.findViewById(R.id.work_feedback_submit_btn));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        assertNoDialogShown();
        assertTrue(form.findViewById(R.id.work_feedback_submit_btn).isEnabled());
    }
}
