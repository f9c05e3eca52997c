/*
 * Runs the proposal form from list to approval against the stub server. It covers three cases: an
 * applicant whose approval goes straight to a leader, an applicant without a leader who is asked
 * for an approver, and the order of the form's required fields. Stored proposals are found in the
 * stub data by their content text, which also proves that blocked submits stored nothing.
 */
package com.dalvoto.manage.ui.activity.zhongr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvoto.manage.ui.activity.ForumMailZhongrTest;
import com.dalvoto.manage.ui.activity.zhongr.detail.RationalizeMyApplyDetailActivity;
import com.dalvoto.manage.ui.activity.zhongr.edit.RationalizeMyApplyAddEdit;
import com.dalvoto.manage.ui.activity.zhongr.list.RationalizeMyApproveList;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Rationalisation proposals, from the workbench entry 合理化建议申请. */
public class RationalizeTest extends ForumMailZhongrTest {

    /** A proposal is listed as the applicant's and reaches the leader, who reads it in the detail. */
    @Test
    public void proposalGoesToTheLeader() {
        signIn("zhangsan");
        RationalizeMyApproveList list = open("zhongr.list.RationalizeMyApproveList");
        // The list starts with an existing proposal at row 0.
        assertTrue(rowTexts(list, R.id.performance_list_recycler, 0).contains("提议内容：会议室预约改为线上登记"));
        click(list.findViewById(R.id.right_bar_ll));
        RationalizeMyApplyAddEdit add = next(list);
        ((TextViewItemGroup) add.findViewById(R.id.time_layout)).setText("2026-12-10");
        ((EditTextItemGroup) add.findViewById(R.id.txt_jianyi)).setText("打印机集中管理");
        ((EditTextItemGroup) add.findViewById(R.id.txt_scheme)).setText("各楼层设一台共享打印机");
        click(add.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("提交成功", toast());

        // The stored proposal is found by its content text, which only this form uses.
        JsonObject proposal = StubServer.find("proposes", "proposeContent", "打印机集中管理");
        JsonObject approval = pendingApproval(string(proposal, "id"));
        // The approval goes to user id 2 without the applicant choosing anyone.
        assertEquals("2", string(approval, "noticeUserID"));

        signIn("lisi");
        RationalizeMyApplyDetailActivity detail = openApproval(RationalizeMyApplyDetailActivity.class, approval);
        assertTrue(texts(detail).toString(), texts(detail).contains("各楼层设一台共享打印机"));
    }

    /** Lisi, who has no leader, is asked for an approver; cancelling that pick leaves no dialog over the form. */
    @Test
    public void applicantWithoutLeaderCancelsTheApproverPick() {
        signIn("lisi");
        RationalizeMyApproveList list = open("zhongr.list.RationalizeMyApproveList");
        click(list.findViewById(R.id.right_bar_ll));
        RationalizeMyApplyAddEdit add = next(list);
        // The date is set through the picker dialog rather than setText, so the form gets the date
        // the picker opens on.
        click(((TextViewItemGroup) add.findViewById(R.id.time_layout)).getTextView());
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")); // today, as the picker opens
        ((EditTextItemGroup) add.findViewById(R.id.txt_jianyi)).setText("打印机集中管理");
        ((EditTextItemGroup) add.findViewById(R.id.txt_scheme)).setText("各楼层设一台共享打印机");
        click(add.findViewById(R.id.work_feedback_submit_btn));
        // The submit raises a dialog asking for an approver because this account has no leader;
        // cancelling it is the step under test.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        assertNoDialogShown();
    }

    /** Date, content and plan are required, in that order; nothing is sent while one is missing. */
    @Test
    public void proposalNeedsDateContentAndPlan() {
        signIn("zhangsan");
        RationalizeMyApproveList list = open("zhongr.list.RationalizeMyApproveList");
        click(list.findViewById(R.id.right_bar_ll));
        RationalizeMyApplyAddEdit add = next(list);
        ((TextViewItemGroup) add.findViewById(R.id.time_layout)).setText("");
        click(add.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("请选择提报日期", toast());
        ((TextViewItemGroup) add.findViewById(R.id.time_layout)).setText("2026-12-10");
        click(add.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("建议内容不能为空", toast());
        ((EditTextItemGroup) add.findViewById(R.id.txt_jianyi)).setText("打印机集中管理");
        click(add.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("改善方案不能为空", toast());
        // After three blocked submits, no proposal with this content exists in the stub data.
        assertNull(StubServer.find("proposes", "proposeContent", "打印机集中管理"));
    }
}
