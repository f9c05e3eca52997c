/*
 * Covers target checks end to end, with the stub server as the store. openFirstTarget takes
 * zhangsan from the running-check list to the first target's feedback screen, which the feedback
 * tests fill in and submit. The add tests build a check with one target and confirm its three
 * pickers with their default values. lisi then approves the new check from his pending list. In
 * the last test, lisi scores both targets of the November check through score, after which the
 * check appears in the score list with their sum.
 */
package com.dalvoto.manage.ui.activity.hr.targetCheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.activity.hr.performance.ViewSteps;
import com.dalvoto.managezr.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * An employee feeds back a target of his running check with its completion and self score; a new check with a
 * target, approved by the leader; the leader scores his people's targets, and the finished check shows in the scores.
 */
public class TargetCheckTest extends AppTest {

    @Test
    public void aTargetsFeedbackIsStoredWithItsScoreAndDate() {
        signIn("zhangsan");
        Activity feedback = openFirstTarget();
        ((EditText) feedback.findViewById(R.id.common_input_two_bottom_right_tv)).setText("55");
        ((TextView) feedback.findViewById(R.id.common_select_right_tv)).setText("2026-11-26");
        ((EditText) feedback.findViewById(R.id.common_add_et)).setText("采购计划已报批");
        // Once the score 55, the date and the description are set, the title bar's right button
        // submits. The date goes straight into the picker's text view, not through its dialog.
        click(feedback.findViewById(R.id.right_bar_ll));

        JsonObject target = StubServer.find("targetCheckItems", "id", "9711");
        assertEquals("55", target.get("selfScore").getAsString());
        assertEquals("2026-11-26", target.get("complateDate").getAsString());
        assertEquals("采购计划已报批", target.get("taskDesc").getAsString());
        // Employee feedback stores only the self score; leaderScore stays absent until the leader
        // scores.
        assertFalse("the leader's score is not given yet", target.has("leaderScore"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aFeedbackWithoutItsDateShowsTheMessageAndSendsNothing() {
        signIn("zhangsan");
        Activity feedback = openFirstTarget();
        ((EditText) feedback.findViewById(R.id.common_input_two_bottom_right_tv)).setText("55");
        // Only the score was filled in, so with the date left empty the submit stops with the
        // message below.
        click(feedback.findViewById(R.id.right_bar_ll));

        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // Nothing reached the stub: the target still has no selfScore.
        assertFalse(StubServer.find("targetCheckItems", "id", "9711").has("selfScore"));
    }

    @Test
    public void aNewTargetCheckIsStoredListedAndApprovedByTheLeader() {
        signIn("zhangsan");
        Activity checks = open("hr.targetCheck.TargetCheckListActivity");
        click(checks.findViewById(R.id.right_bar_ll));
        Activity add = next(checks);
        ((EditText) add.findViewById(R.id.e2).findViewById(R.id.common_input_top_r_right_et)).setText("2026-12");
        ((EditText) add.findViewById(R.id.e1).findViewById(R.id.common_input_top_r_right_et)).setText("2026年12月个人目标");
        ((EditText) add.findViewById(R.id.infor_add_purpose_lay).findViewById(R.id.common_add_et)).setText("年末收尾工作");
        // e2 takes the month and e1 the title, and the title is what the stored check is found by
        // later. add_line then adds one target row, which is read as the first child of the
        // window's first list.
        click(add.findViewById(R.id.add_line));
        View target = ViewSteps.firstList(add.getWindow().getDecorView()).getChildAt(0);
        ((EditText) target.findViewById(R.id.data1)).setText("完成年终总结报告");
        // Each picker opens a dialog, and confirming 确定 straight away keeps the picker's default
        // value.
        for (int picker : new int[]{R.id.data2, R.id.data3, R.id.data4}) {
            click(target.findViewById(picker));
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        ((EditText) target.findViewById(R.id.data5)).setText("100");
        click(add.findViewById(R.id.work_feedback_submit_btn));

        JsonObject check = StubServer.find("targetChecks", "title", "2026年12月个人目标");
        // The target row is linked to its check through targetCheckID.
        assertEquals("完成年终总结报告", StubServer.find("targetCheckItems", "targetCheckID", check.get("id").getAsString()).get("taskAndTarget").getAsString());
        checks = open("hr.targetCheck.TargetCheckListActivity");
        assertTrue(texts(checks).toString(), texts(checks).contains("标题: 2026年12月个人目标"));

        // the leader approves it (目标制定审批), and it runs
        signIn("lisi");
        Activity pending = open("oa.ApproveFormMyWaitList");
        RecyclerView rows = ViewSteps.firstList(pending.getWindow().getDecorView());
        // The pending row is found by its title text, 目标制定审批 followed by the applicant, rather
        // than by a fixed position.
        ViewSteps.tapRow(rows, ViewSteps.positionOf(rows, "目标制定审批-张三"));
        Activity approval = next(pending);
        assertTrue(texts(approval).toString(), texts(approval).containsAll(Arrays.asList("标题:2026年12月个人目标", "任务及目标:完成年终总结报告", "待审批")));
        // The approval's button opens a second screen, and its submit completes the approval.
        // After that, the stored check's khState reads 进行中.
        click(approval.findViewById(R.id.work_plan_feedback_btn));
        click(next(approval).findViewById(R.id.work_feedback_submit_btn));
        assertEquals("进行中", StubServer.find("targetChecks", "id", check.get("id").getAsString()).get("khState").getAsString());
    }

    @Test
    public void aDecimalWeightIsSummedWithoutACrash() {
        signIn("zhangsan");
        Activity checks = open("hr.targetCheck.TargetCheckListActivity");
        click(checks.findViewById(R.id.right_bar_ll));
        Activity add = next(checks);
        ((EditText) add.findViewById(R.id.infor_add_purpose_lay).findViewById(R.id.common_add_et)).setText("年末收尾工作");
        click(add.findViewById(R.id.add_line));
        View target = ViewSteps.firstList(add.getWindow().getDecorView()).getChildAt(0);
        ((EditText) target.findViewById(R.id.data1)).setText("完成年终总结报告");
        for (int picker : new int[]{R.id.data2, R.id.data3, R.id.data4}) {
            click(target.findViewById(picker));
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        ((EditText) target.findViewById(R.id.data5)).setText("99.5");
        // The single target's weight of 99.5 sums to 99.5, not 100, so the form refuses with the
        // message and stays open; the decimal sum itself does not throw.
        click(add.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("考核项权重之和不等于100,请修改", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void theLeaderScoresEachTargetAndTheFinishedCheckShowsInTheScores() {
        signIn("lisi");
        Activity host = open("hr.targetCheck.TargetCheckWaitCheckListActivity_new");
        // getTabAt(2) is the third tab. Its list fragment is then picked by its "type" argument
        // "4" from the host's fragments.
        click(((TabLayout) host.findViewById(R.id.tl_tabs)).getTabAt(2).view);
        // findFirst().get() throws if no fragment carries that argument, and a fragment with no
        // arguments would throw on getString.
        Fragment toScore = ((FragmentActivity) host).getSupportFragmentManager().getFragments().stream()
                .filter(f -> "4".equals(f.getArguments().getString("type"))).findFirst().get();
        RecyclerView checks = ViewSteps.firstList(toScore.getView());
        ViewSteps.tapRow(checks, ViewSteps.positionOf(checks, "标题: 2026年11月个人目标"));
        // idle lets the work queued by the tap run before next() reads the started activity.
        idle();
        Activity detail = next(host);
        assertTrue(texts(detail).toString(), texts(detail).contains("评分"));
        // After the first target gets 55, one target is still unscored, so the check must not
        // appear in the score list yet.
        score(detail, 0, "55");
        Activity scores = open("hr.targetCheck.TargetCheckCountListActivity");
        assertFalse("a target is left to score", texts(scores).contains("标题:2026年11月个人目标"));

        // Scoring the second target with 36 completes the check, and its total is 55 + 36 = 91,
        // shown as 91分.
        score(detail, 1, "36");
        scores = open("hr.targetCheck.TargetCheckCountListActivity");
        RecyclerView finished = scores.findViewById(R.id.performance_list_recycler);
        ViewSteps.tapRow(finished, ViewSteps.positionOf(finished, "标题:2026年11月个人目标"));
        idle();
        Activity check = next(scores);
        assertTrue(texts(check).toString(), texts(check).containsAll(Arrays.asList("已完成", "总分", "91分")));
        assertTrue(rowTexts(check, R.id.detail_target_list_recycler, 0).contains("55分"));
        assertTrue(rowTexts(check, R.id.detail_target_list_recycler, 1).contains("36分"));
    }

    /** On the leader's check detail, taps a target and gives it his score and evaluation. */
    private void score(Activity detail, int target, String points) {
        ViewSteps.tapRow(detail.findViewById(R.id.detail_target_list_recycler), target);
        idle();
        Activity score = next(detail);
        assertEquals(TargetCheckEvalScoreActivity.class, score.getClass());
        // The leader's screen has the same class and score field as the employee's feedback
        // screen, and the field must be visible to him.
        EditText points_et = score.findViewById(R.id.common_input_two_bottom_right_tv);
        assertTrue("the score field shows", points_et.isShown());
        points_et.setText(points);
        ((EditText) score.findViewById(R.id.common_add_et)).setText("按期推进");
        click(score.findViewById(R.id.right_bar_ll));
        // A successful save closes the score screen. idle then runs what is queued after the close
        // before the caller goes on.
        assertTrue(score.isFinishing());
        idle();
    }

    /** 目标考核 -> the running check -> its first target. */
    private Activity openFirstTarget() {
        Activity host = open("hr.targetCheck.TargetCheckWaitCheckListActivity_new");
        // The running November check must be listed before its first row is tapped.
        assertTrue(texts(host).toString(), texts(host).contains("标题: 2026年11月个人目标"));
        ViewSteps.tapRow(host.findViewById(R.id.performance_list_recycler), 0);
        Activity detail = next(host);
        assertEquals(TargetCheckDetailActivity.class, detail.getClass());
        // This first target's stored row is the one with id 9711, which the feedback tests read
        // back.
        assertTrue(texts(detail).toString(), texts(detail).contains("任务及目标:完成年度办公用品采购计划"));
        ViewSteps.tapRow(detail.findViewById(R.id.detail_target_list_recycler), 0);
        Activity feedback = next(detail);
        assertEquals(TargetCheckEvalScoreActivity.class, feedback.getClass());
        return feedback;
    }
}
