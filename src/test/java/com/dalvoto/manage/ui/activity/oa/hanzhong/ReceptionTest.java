/*
 * Robolectric tests of the reception request: sending it to the leader, cancelling the approver
 * pick for an account without a leader, and correcting a returned request. Rows and approval tasks
 * are read back from the stub server using values the test typed in. The edit path goes through
 * the applicant's own list, the detail's menu and the add screen in edit mode. The final checks on
 * the stored rows show whether that send updated the request or added a new one.
 */
package com.dalvoto.manage.ui.activity.oa.hanzhong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.dalvoto.manage.ui.activity.oa.doublebond.BusinessFormTest;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** A company reception request (hanzhong) is sent and the leader reads it in its detail. */
public class ReceptionTest extends BusinessFormTest {

    @Test
    public void receptionGoesToTheLeaderWhoSeesIt() {
        signIn("zhangsan");
        CompanyReceptionApplyAddActivity form = open("oa.hanzhong.CompanyReceptionApplyAddActivity");
        ((ItemGroup) form.findViewById(R.id.receptionUnit_layout)).setText("行政部");
        ((ItemGroup) form.findViewById(R.id.visitorUnit_layout)).setText("华东贸易有限公司");
        ((ItemGroup) form.findViewById(R.id.visitorPersons_layout)).setText("3");
        // Picker index 1 comes back as receptionType "1" in the stored row and as the type's name
        // in the leader's detail.
        pick(form.findViewById(R.id.receptionTypeName_layout), 1);
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject reception = StubServer.find("companyReceptions", "visitorUnit", "华东贸易有限公司");
        assertEquals("1", string(reception, "receptionType"));
        JsonObject task = StubServer.find("approvals", "applyFormID", string(reception, "id"));
        // The task carries form type 87 and waits with user "2", the leader, and openPending
        // passes both on to the detail.
        assertEquals("87", string(task, "formType"));
        assertEquals("2", string(task, "noticeUserID"));

        signIn("lisi");
        CompanyReceptionDetailActivity detail = openPending(CompanyReceptionDetailActivity.class, task);
        List<String> texts = texts(detail);
        assertTrue(texts.toString(), texts.contains("商务"));
        assertTrue(texts.contains("华东贸易有限公司"));
        // contains matches whole texts, so "3" must be a text of its own, which here is the
        // visitor count.
        assertTrue(texts.contains("3"));
    }

    /** An applicant without a leader is asked for approvers; cancelling that pick leaves the reception form free. */
    @Test
    public void cancelledApproverPickLeavesTheReceptionFormFree() {
        // This account has no leader above it, so sending asks for approvers.
        signIn("lisi");
        CompanyReceptionApplyAddActivity form = open("oa.hanzhong.CompanyReceptionApplyAddActivity");
        ((ItemGroup) form.findViewById(R.id.receptionUnit_layout)).setText("行政部");
        ((ItemGroup) form.findViewById(R.id.visitorUnit_layout)).setText("华东贸易有限公司");
        pick(form.findViewById(R.id.receptionTypeName_layout), 1);
        click(form.findViewById(R.id.work_feedback_submit_btn));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        assertNoDialogShown();
        assertTrue(form.findViewById(R.id.work_feedback_submit_btn).isEnabled());
    }

    /** A returned reception is corrected from 编辑; a volume key pressed on the edit screen keeps it an edit, so the stored request is updated, not stored again. */
    @Test
    public void volumeKeyWhileEditingStillUpdatesTheReception() {
        signIn("zhangsan");
        CompanyReceptionApplyAddActivity form = open("oa.hanzhong.CompanyReceptionApplyAddActivity");
        ((ItemGroup) form.findViewById(R.id.receptionUnit_layout)).setText("行政部");
        ((ItemGroup) form.findViewById(R.id.visitorUnit_layout)).setText("华东贸易有限公司");
        ((ItemGroup) form.findViewById(R.id.visitorPersons_layout)).setText("3");
        pick(form.findViewById(R.id.receptionTypeName_layout), 1);
        click(form.findViewById(R.id.work_feedback_submit_btn));
        JsonObject reception = StubServer.find("companyReceptions", "visitorUnit", "华东贸易有限公司");
        JsonObject task = StubServer.find("approvals", "applyFormID", string(reception, "id"));
        // The leader returns the request with appState 4, which leaves it open to editing by the
        // applicant.
        assertEquals(200, approve("lisi", task, "4", "人数写清").get("code").getAsInt());

        signIn("zhangsan");
        Activity mine = open("oa.ApproveFormMyApproveList");
        // Row 0 is taken to be the reception sent above.
        tapRow(mine, R.id.performance_list_recycler, 0);
        CompanyReceptionDetailActivity detail = next(mine);
        click(detail.findViewById(R.id.right_bar_ll));
        // The menu is found as Robolectric's latest popup window rather than through a field of
        // the detail.
        click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.button_feedback));
        CompanyReceptionApplyAddActivity edit = next(detail);
        // A volume-down press and release reach the edit screen before the visitor count changes.
        // The checks below fail if this turned the edit into a new request.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        ((ItemGroup) edit.findViewById(R.id.visitorPersons_layout)).setText("5");
        click(edit.findViewById(R.id.work_feedback_submit_btn));

        // There is still one row, now with five visitors, so the stored request was updated.
        assertEquals(1, StubServer.rows("companyReceptions").size());
        assertEquals("5", string(StubServer.find("companyReceptions", "id", string(reception, "id")), "visitorPersons"));
    }
}
