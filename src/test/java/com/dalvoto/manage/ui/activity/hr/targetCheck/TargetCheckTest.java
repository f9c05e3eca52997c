package com.dalvoto.manage.ui.activity.hr.targetCheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.activity.hr.performance.PartH;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 103: an employee feeds back a target of his running check with its completion and self score; a new check with a target. */
public class TargetCheckTest extends AppTest {

    @Test
    public void aTargetsFeedbackIsStoredWithItsScoreAndDate() {
        signIn("zhangsan");
        Activity feedback = openFirstTarget();
        ((EditText) feedback.findViewById(R.id.common_input_two_bottom_right_tv)).setText("55");
        ((TextView) feedback.findViewById(R.id.common_select_right_tv)).setText("2026-11-26");
        ((EditText) feedback.findViewById(R.id.common_add_et)).setText("采购计划已报批");
        click(feedback.findViewById(R.id.right_bar_ll));

        JsonObject target = StubServer.find("targetCheckItems", "id", "9711");
        assertEquals("55", target.get("selfScore").getAsString());
        assertEquals("2026-11-26", target.get("complateDate").getAsString());
        assertEquals("采购计划已报批", target.get("taskDesc").getAsString());
        assertFalse("the leader's score is not given yet", target.has("leaderScore"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aFeedbackWithoutItsDateShowsTheMessageAndSendsNothing() {
        signIn("zhangsan");
        Activity feedback = openFirstTarget();
        ((EditText) feedback.findViewById(R.id.common_input_two_bottom_right_tv)).setText("55");
        click(feedback.findViewById(R.id.right_bar_ll));

        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertFalse(StubServer.find("targetCheckItems", "id", "9711").has("selfScore"));
    }

    @Test
    public void aNewTargetCheckWithATargetAddedIsStored() {
        signIn("zhangsan");
        Activity checks = open("hr.targetCheck.TargetCheckListActivity");
        click(checks.findViewById(R.id.right_bar_ll));
        Activity add = next(checks);
        ((EditText) add.findViewById(R.id.e2).findViewById(R.id.common_input_top_r_right_et)).setText("2026-12");
        ((EditText) add.findViewById(R.id.e1).findViewById(R.id.common_input_top_r_right_et)).setText("2026年12月个人目标");
        ((EditText) add.findViewById(R.id.infor_add_purpose_lay).findViewById(R.id.common_add_et)).setText("年末收尾工作");
        click(add.findViewById(R.id.add_line));
        View target = PartH.firstList(add.getWindow().getDecorView()).getChildAt(0);
        ((EditText) target.findViewById(R.id.data1)).setText("完成年终总结报告");
        for (int picker : new int[]{R.id.data2, R.id.data3, R.id.data4}) {
            click(target.findViewById(picker));
            click(PartH.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        ((EditText) target.findViewById(R.id.data5)).setText("100");
        click(add.findViewById(R.id.work_feedback_submit_btn));

        JsonObject check = StubServer.find("targetChecks", "title", "2026年12月个人目标");
        assertEquals("完成年终总结报告", StubServer.find("targetCheckItems", "targetCheckID", check.get("id").getAsString()).get("taskAndTarget").getAsString());
    }

    /** 目标考核 -> the running check -> its first target. */
    private Activity openFirstTarget() {
        Activity host = open("hr.targetCheck.TargetCheckWaitCheckListActivity_new");
        assertTrue(texts(host).toString(), texts(host).contains("标题: 2026年11月个人目标"));
        PartH.tapRow(host.findViewById(R.id.performance_list_recycler), 0);
        Activity detail = next(host);
        assertEquals(TargetCheckDetailActivity.class, detail.getClass());
        assertTrue(texts(detail).toString(), texts(detail).contains("任务及目标:完成年度办公用品采购计划"));
        PartH.tapRow(detail.findViewById(R.id.detail_target_list_recycler), 0);
        Activity feedback = next(detail);
        assertEquals(TargetCheckEvalScoreActivity.class, feedback.getClass());
        return feedback;
    }
}
