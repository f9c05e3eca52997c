/*
 * Drives the performance summary and analysis screens after signing in as lisi, and judges them by
 * the texts they show rather than by stored rows. The summary test walks from the list to a
 * check's results and then to one employee's result, tapping row 0 at each level, so each step
 * depends on the first row of the screen before it. The search test needs the list to reload every
 * check once the key is emptied. The department test needs a picked department to take effect when
 * search is pressed.
 */
package com.dalvoto.manage.ui.activity.hr.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dalvoto.manage.AppTest;
import com.dalvoto.managezr.R;

import org.junit.Test;

import java.util.List;

/** The check summaries list a check's results per employee, and the analysis shows each one's scores. */
public class PerforSummaryTest extends AppTest {

    @Test
    public void aCheckSummaryListsEachEmployeesScoreAndOpensTheirResult() {
        signIn("lisi");
        Activity list = open("hr.performance.PerforScoreSumListActivity");
        assertTrue(texts(list).toString(), texts(list).contains("2026年第三季度绩效考核"));

        // Row 0 is the check just asserted. tapRow sends a down and up touch pair at the row's
        // centre because these lists react to item touches, not to view clicks.
        ViewSteps.tapRow(list.findViewById(R.id.performance_list_recycler), 0);
        Activity results = next(list);
        assertEquals(PerforScoreSumDetailActivity.class, results.getClass());
        List<String> rows = texts(results);
        // Grade A is checked together with the 92 score. Also finding 王五's 78 shows that the
        // results list one row per employee, not just the first.
        assertTrue(rows.toString(), rows.contains("张三") && rows.contains("得分:92分") && rows.contains("A"));
        assertTrue(rows.toString(), rows.contains("王五") && rows.contains("得分:78分"));

        // The first results row must belong to 张三, since the screen it opens has to mention him.
        ViewSteps.tapRow(results.findViewById(R.id.work_share_list_recycler), 0);
        Activity one = next(results);
        assertEquals(PerforScoreSumDetailByWaitIdActivity.class, one.getClass());
        assertTrue(texts(one).toString(), texts(one).stream().anyMatch(t -> t.contains("张三")));
    }

    @Test
    public void clearingTheSearchBoxListsEveryCheckAgain() {
        signIn("lisi");
        Activity list = open("hr.performance.PerforScoreSumListActivity");
        EditText key = list.findViewById(R.id.common_double_bottom_key_et);
        // 年度 matches none of the shown titles, so the quarterly check must drop out. The empty key
        // below must bring it back rather than keep the last filter.
        key.setText("年度");
        click(list.findViewById(R.id.common_double_bottom_search_tv));
        assertFalse(texts(list).contains("2026年第三季度绩效考核"));
        key.setText("");
        click(list.findViewById(R.id.common_double_bottom_search_tv));
        assertTrue(texts(list).toString(), texts(list).contains("2026年第三季度绩效考核"));
    }

    @Test
    public void theAnalysisShowsSelfLeaderAndTotalScores() {
        signIn("lisi");
        Activity list = open("hr.performance.PerforScoreAnalysisListActivity");
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("自评得分：88") && shown.contains("领导得分：92") && shown.contains("得分级别：A"));
    }

    @Test
    public void theAnalysisKeepsOnlyThePickedDepartment() {
        signIn("lisi");
        Activity list = open("hr.performance.PerforScoreAnalysisListActivity");
        click(list.findViewById(R.id.common_double_top_right_ll));
        // The picked department applies only when search is pressed. The filter must then keep
        // 王五's row and drop 张三's.
        picked(dept("1", "203", "人力资源部"));
        click(list.findViewById(R.id.common_double_bottom_search_tv));
        assertTrue(texts(list).toString(), texts(list).contains("王五"));
        assertFalse(texts(list).toString(), texts(list).contains("张三"));
    }
}
