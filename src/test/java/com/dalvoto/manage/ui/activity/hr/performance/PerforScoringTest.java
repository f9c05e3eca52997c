/*
 * Follows a performance check through scoring under Robolectric against the stub server. zhangsan
 * opens check 9001 and rates its two targets; score() is the shared path that fills both scores
 * and a remark and submits. Each submit is then checked on the server: checkState goes from 2 to 3
 * after the self-evaluation and to 4 after the leader's score. The tests also cover leader-side
 * viewing, refusal of an unfinished sheet and the loading of a list's second page. Tests that
 * score the same check each sign in and start from the stored data.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.PerforScoreEdit;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** An employee evaluates himself on an open check target by target; his leader finds it to score. */
public class PerforScoringTest extends AppTest {

    @Test
    public void selfEvaluationFromMyChecksIsStoredAndHandsTheCheckToTheLeader() {
        signIn("zhangsan");
        Activity host = open("hr.performance.PerforMyListActivity");
        assertTrue(texts(host).toString(), texts(host).contains("2026年11月行政专员月度考核"));

        ViewSteps.tapRow(host.findViewById(R.id.performance_list_recycler), 0);
        Activity detail = next(host);
        assertEquals(PerforMyDetailActivity.class, detail.getClass());
        assertTrue(texts(detail).toString(), texts(detail).contains("自评"));

        // Inside the 自评 row, common_select_ll opens PerforScoreEdit for the self-evaluation.
        click(detail.findViewById(R.id.perfor_isself_evalscore_lay).findViewById(R.id.common_select_ll));
        Activity edit = next(detail);
        assertEquals(PerforScoreEdit.class, edit.getClass());
        List<EditText> scores = ViewSteps.edits(edit.getWindow().getDecorView(), R.id.item_score_et);
        assertEquals(2, scores.size());
        scores.get(0).setText("55");
        scores.get(1).setText("36");
        ((EditText) edit.findViewById(R.id.remark_et)).setText("按期完成本月任务");
        // The sheet shows the sum of the targets live: 55 + 36 gives 总分: 91分 before submitting.
        assertTrue(texts(edit).toString(), texts(edit).contains("总分: 91分"));
        click(edit.findViewById(R.id.submit_btn));

        JsonObject check = StubServer.find("emplChecks", "id", "9001");
        // After the self-evaluation the check moves to state 3 and stores the 91 as evaluateScore.
        assertEquals("3", check.get("checkState").getAsString());
        assertEquals("91", check.get("evaluateScore").getAsString());
        // The check points to its evaluation through checkSelfEvaluateID; a self-evaluation is
        // stored with evaluateType 0.
        JsonObject evaluation = StubServer.find("checkEvaluates", "id", check.get("checkSelfEvaluateID").getAsString());
        assertNotNull(evaluation);
        assertEquals("0", evaluation.get("evaluateType").getAsString());
        assertEquals("按期完成本月任务", evaluation.get("remark").getAsString());
        assertTrue(edit.isFinishing());
        Intent result = shadowOf(edit).getResultIntent();
        // The sheet hands type "0" back to the detail screen in its result.
        assertEquals("0", result.getStringExtra("type"));
    }

    @Test
    public void aSelfEvaluatedCheckReachesTheLeadersListAndHisScoreFinishesIt() {
        signIn("zhangsan");
        Activity mine = open("hr.performance.PerforSelfScoreListActivity");
        ViewSteps.tapRow(ViewSteps.firstList(mine.getWindow().getDecorView()), 0);
        // 50 + 40 is the self-score; only the state change to 3 matters before the leader signs
        // in.
        score(next(mine), R.id.perfor_isself_evalscore_lay, "50", "40");
        assertEquals("3", StubServer.find("emplChecks", "id", "9001").get("checkState").getAsString());

        signIn("lisi");
        Activity leader = open("hr.performance.PerforLeaderScoreListActivity");
        assertTrue(texts(leader).toString(), texts(leader).stream().anyMatch(t -> t.contains("2026年11月行政专员月度考核")));
        ViewSteps.tapRow(ViewSteps.firstList(leader.getWindow().getDecorView()), 0);
        score(next(leader), R.id.perfor_evalscore_lay, "55", "38");
        JsonObject check = StubServer.find("emplChecks", "id", "9001");
        assertEquals("4", check.get("checkState").getAsString());
        // The leader's 55 + 38 is stored as leaderScore 93, and the check reaches state 4.
        assertEquals("93", check.get("leaderScore").getAsString());
    }

    @Test
    public void theLeaderOpensHisScoreOfAFinishedCheck() {
        signIn("lisi");
        Activity leader = open("hr.performance.PerforLeaderScoreListActivity");
        // The text 已评分 sits inside the tab's clickable parent, so the click goes to the parent.
        click((View) withText(leader.getWindow().getDecorView(), "已评分").getParent());
        String title = texts(leader).stream().filter(t -> t.contains("2026年10月行政专员月度考核")).findFirst().get();
        View row = withText(leader.getWindow().getDecorView(), title);
        // Climbs from the text view to the RecyclerView that holds it, so the list under the
        // chosen tab is tapped rather than the first list on screen.
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ViewSteps.tapRow(row, 0);
        Activity detail = next(leader);
        click(detail.findViewById(R.id.perfor_evalscore_lay).findViewById(R.id.common_select_ll));
        Activity scores = next(detail);
        assertTrue(texts(scores).toString(), texts(scores).contains("评价人:李四"));
    }

    /** On the check's detail, the row (自评 / 评分) opens the score sheet: two targets scored, submitted. */
    private void score(Activity detail, int row, String first, String second) {
        click(detail.findViewById(row).findViewById(R.id.common_select_ll));
        Activity edit = next(detail);
        List<EditText> scores = ViewSteps.edits(edit.getWindow().getDecorView(), R.id.item_score_et);
        scores.get(0).setText(first);
        scores.get(1).setText(second);
        ((EditText) edit.findViewById(R.id.remark_et)).setText("按期完成");
        click(edit.findViewById(R.id.submit_btn));
    }

    @Test
    public void aTargetLeftUnscoredShowsTheMessageAndSendsNothing() {
        signIn("zhangsan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerforScoreEdit.class);
        intent.putExtra("checkId", "9001");
        // The sheet is opened directly for check 9001 with type "1", without going through a list.
        intent.putExtra("type", "1");
        Activity edit = start(PerforScoreEdit.class, intent);
        // Only the first of the two targets is scored, which must make the submit fail.
        ViewSteps.edits(edit.getWindow().getDecorView(), R.id.item_score_et).get(0).setText("50");
        click(edit.findViewById(R.id.submit_btn));

        assertEquals("请为每项指标评分", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertTrue(StubServer.requests().stream().noneMatch(p -> p.endsWith("insertPerforMangerCheckEvaluate.do")));
        // No evaluation request is sent and the check stays in state 2.
        assertEquals("2", StubServer.find("emplChecks", "id", "9001").get("checkState").getAsString());
    }

    @Test
    public void theSecondPageOfChecksToEvaluateFollowsTheFirst() {
        signIn("wangwu");
        Activity mine = open("hr.performance.PerforSelfScoreListActivity");
        // Reaching row 10 moves the list past its first rows so that a further page is requested;
        // idle() lets that answer arrive before positions are read.
        row(mine, R.id.performance_list_recycler, 10);
        idle();
        RecyclerView list = mine.findViewById(R.id.performance_list_recycler);
        assertEquals(10, ViewSteps.positionOf(list, "标题：2025年11月人事专员月度考核"));
    }

    /** 我的考核 lists wangwu's twelve open checks: the second page follows the first, none skipped. */
    @Test
    public void theSecondPageOfMyChecksFollowsTheFirst() {
        signIn("wangwu");
        Activity mine = open("hr.performance.PerforMyListActivity");
        row(mine, R.id.performance_list_recycler, 10);
        idle();
        RecyclerView list = mine.findViewById(R.id.performance_list_recycler);
        // On this list the checked title must sit at position 11, right after the rows of the
        // first page, so no check is skipped.
        assertEquals(11, ViewSteps.positionOf(list, "2025年11月人事专员月度考核"));
    }
}
