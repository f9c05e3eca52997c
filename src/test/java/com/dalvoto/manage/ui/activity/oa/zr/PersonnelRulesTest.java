/*
 * Robolectric tests of rules the personnel forms and lists share. Required fields block submission
 * with a toast naming the first empty one. The appeal lists differ in whose appeals they show and
 * follow a search. An appeal from an account with no leader goes to the approver picked. Checks
 * read the toasts, the shown texts and what StubServer stored or was asked for.
 */
package com.dalvoto.manage.ui.activity.oa.zr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** The rules the personnel applications and HR lists rest on. */
public class PersonnelRulesTest extends AppTest {

    /** A form names its first empty required field and sends nothing until all are filled. */
    @Test
    public void requiredFieldsLeftEmptyAreNamedAndNothingIsSent() {
        signIn("zhangsan");
        Activity goOut = open("oa.zr.goout.EmplGoOutApplyAddEdit");
        // Fields are filled one at a time, so each submit reports the next empty field in form
        // order.
        assertSubmitSays(goOut, "请选择外出开始日期");
        ((TextViewItemGroup) goOut.findViewById(R.id.to_time_layout)).setText("2026-12-20");
        assertSubmitSays(goOut, "请选择外出结束日期");
        ((TextViewItemGroup) goOut.findViewById(R.id.depart_layout)).setText("2026-12-21");
        assertSubmitSays(goOut, "请输入外出事由");

        // Three more forms, opened empty, must each name their first required field.
        assertSubmitSays(open("oa.zr.depart.EmplDepartApplyAddEdit"), "请选择提出离职日期");
        assertSubmitSays(open("oa.zr.dept.DeptNameUpdateApplyAddEdit"), "请选择变更部门");
        assertSubmitSays(open("oa.zr.organize.NewOrganizeApplyAddEdit"), "请输入组织名称");

        // Across all the failed submits, no request may have reached the add endpoint and no
        // go-out row may be stored.
        for (String path : StubServer.requests()) {
            assertFalse(path, path.contains("workFlow_NewZR/add"));
        }
        assertTrue(StubServer.rows("goOutApplies").isEmpty());
    }

    /** The appeal list shows my own appeals; the appeal records show everyone's, narrowed by the search text. */
    @Test
    @Config(qualifiers = "+h1600dp") // a screen tall enough for two rows
    public void appealListsShowMineOrAllAndFollowTheSearch() {
        signIn("zhangsan");
        // The own-appeal list must hold SP6701 but not SP6702, while the records list below holds
        // both.
        List<String> mine = texts(open("oa.zr.perfor.EvaluateAppealsList"));
        assertTrue(mine.toString(), mine.contains("SP6701"));
        assertFalse(mine.toString(), mine.contains("SP6702"));
        assertTrue(mine.toString(), mine.contains("被考评人姓名：张三") && mine.contains("考评人姓名：李四"));

        Activity records = open("oa.zr.perfor.EvaluateAppealsRecordList");
        List<String> all = texts(records);
        assertTrue(all.toString(), all.contains("SP6701") && all.contains("SP6702"));

        ((EditText) records.findViewById(R.id.common_double_bottom_key_et)).setText("王五");
        click(records.findViewById(R.id.common_double_bottom_search_tv));
        List<String> found = texts(records);
        assertTrue(found.toString(), found.contains("SP6702"));
        assertFalse(found.toString(), found.contains("SP6701"));
    }

    /** An appeal from someone without a leader asks for the approver; the one picked gets the task. */
    @Test
    public void appealWithoutALeaderGoesToThePickedApprover() {
        signIn("lisi");
        Activity list = open("oa.zr.perfor.EvaluateAppealsList");
        click(list.findViewById(R.id.right_bar_ll));
        Activity form = next(list);
        pickUser(form, ((TextViewItemGroup) form.findViewById(R.id.user_layout)).getTextView(), "张三");
        ((EditTextItemGroup) form.findViewById(R.id.other_layout)).setText("考评有误");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        // lisi has no leader, so the submit waits for an approver; picking 王五 sends the task,
        // which must carry noticeUserID 3.
        pickApprover(form, "王五");

        JsonObject appeal = StubServer.find("estimateAppeals", "appealReason", "考评有误");
        assertEquals("3", string(StubServer.find("approvals", "applyFormID", string(appeal, "id")), "noticeUserID"));
        // Exactly one appeal with this reason is stored, so the pick sent it only once.
        assertEquals(1, StubServer.rows("estimateAppeals").stream().filter(r -> string(r, "appealReason").equals("考评有误")).count());
        assertTrue(form.isFinishing());
    }

    /**
     * The toast is read right after the click, so it must be the one this submit raised.
     */
    private void assertSubmitSays(Activity form, String message) {
        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
