/*
 * Checks, as zhangsan, that the score list shows the finished check and not the open one, and that
 * row 0 opens a detail showing the 86 and 90 scores. It also follows the open check from the
 * performance list into its progress screen, where the employee himself still counts as not
 * self-evaluated.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.activity.hr.performance.ViewSteps;
import com.dalvoto.manage.ui.activity.hr.performance.PerforMyDetailActivity;
import com.dalvoto.manage.ui.activity.hr.performance.score.detail.PerforScoreDetailActivity;
import com.dalvoto.managezr.R;

import org.junit.Test;

import java.util.List;

/** The score queries list the finished checks with their scores; a check's progress shows who is done. */
public class ScoreQueryTest extends AppTest {

    @Test
    public void myScoresListTheFinishedCheckAndItsDetailShowsTheThreeScores() {
        signIn("zhangsan");
        Activity list = open("hr.performance.score.MyExamineScoreList");
        List<String> rows = texts(list);
        assertTrue(rows.toString(), rows.stream().anyMatch(t -> t.contains("2026年10月行政专员月度考核")));
        // The later check must be missing because this list holds finished checks only, which
        // makes row 0 the finished check.
        assertFalse(rows.toString(), rows.stream().anyMatch(t -> t.contains("2026年11月行政专员月度考核")));

        ViewSteps.tapRow(list.findViewById(R.id.performance_list_recycler), 0);
        Activity detail = next(list);
        assertEquals(PerforScoreDetailActivity.class, detail.getClass());
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("员工成绩详情"));
        assertTrue(shown.toString(), shown.contains("86分"));
        assertTrue(shown.toString(), shown.contains("90分"));
    }

    @Test
    public void progressOfAnOpenCheckNamesWhoHasNotEvaluatedYet() {
        signIn("zhangsan");
        Activity host = open("hr.performance.PerforMyListActivity");
        ViewSteps.tapRow(host.findViewById(R.id.performance_list_recycler), 0);
        Activity detail = next(host);
        assertEquals(PerforMyDetailActivity.class, detail.getClass());

        // The progress entry is the select row inside perfor_rate_lay. The count in 未自评(1) must
        // match the single name that follows it.
        click(detail.findViewById(R.id.perfor_rate_lay).findViewById(R.id.common_select_ll));
        Activity rate = next(detail);
        assertEquals(ExamReteDetailActivity.class, rate.getClass());
        assertTrue(texts(rate).toString(), texts(rate).contains("未自评(1)人:张三"));
    }
}
