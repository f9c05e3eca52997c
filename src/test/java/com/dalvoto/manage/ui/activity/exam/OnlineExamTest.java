/*
 * Drives the online-exam screens through Robolectric and checks both what the screens show and the
 * rows the stub server holds. Each exam test signs in, opens the list of exams, taps a row and
 * goes from the description screen to the paper. It picks answers by clicking option views that
 * views() finds by id, and clicks the after-question view once for each of the paper's three
 * questions. It then reads the results back from the StubServer collections examScores and
 * examAnswers, and opens the score list to see them shown. views() lays out the window at 720x1280
 * before each search and keeps only views that are shown.
 */
package com.dalvoto.manage.ui.activity.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalvoto.manage.ui.activity.hr.TrainingAttendanceTest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Online exams: an employee takes an exam from "my exams" and hands it in, the system marks
 * it and "my scores" shows his score, whether it passed and when; an exam he has already handed in or
 * that has ended can't be started again.
 */
public class OnlineExamTest extends TrainingAttendanceTest {

    @Test
    public void employeeTakesAnExamAndHandsItIn() {
        signIn("zhangsan");
        Activity list = open("exam.list.MyAnswerPaperList");
        assertTrue(rowTexts(list, R.id.performance_list_recycler, 0).contains("试卷名称：安全生产知识考试"));
        tapRow(list, R.id.performance_list_recycler, 0);
        Activity describe = next(list);
        assertRow(texts(describe), "考试名称", "安全生产知识考试");
        click(describe.findViewById(R.id.work_feedback_submit_btn));
        Activity paper = next(describe);
        // views() keeps only views that are shown, so an empty list means there is no score box,
        // or it is hidden, for the person taking the exam.
        assertTrue("the examinee gets no score box", views(paper, R.id.editScore).isEmpty());

        // question 1 (single choice): B
        click(views(paper, R.id.item_selecter_ll).get(1));
        // The same view is fetched once and clicked three times. The paper has three questions
        // (three answer rows below), so after the third click the paper is finishing. Only
        // question 1 was answered, so the other two rows carry empty answer arrays.
        View after = paper.findViewById(R.id.after_question_ll);
        click(after);
        click(after);
        click(after);

        // Paper 10521 is also the examScoreID that the result intent carries back to the caller;
        // examScoreState "1" is checked once the paper is handed in.
        JsonObject score = StubServer.find("examScores", "id", "10521");
        assertEquals("1", score.get("examScoreState").getAsString());
        assertTrue(paper.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(paper).getResultCode());
        assertEquals("10521", shadowOf(paper).getResultIntent().getStringExtra("examScoreID"));
        // Keeps only this paper's answers, in stored order, so answers.get(0) is question 1 and
        // get(1) is question 2.
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject row : StubServer.rows("examAnswers")) {
            if ("10521".equals(row.get("examScoreID").getAsString())) answers.add(row);
        }
        assertEquals(3, answers.size());
        JsonObject first = answers.get(0);
        assertEquals("发生火灾时应首先拨打哪个电话？", first.get("content").getAsString());
        assertEquals("B", first.getAsJsonArray("questionAnswer").get(0).getAsJsonObject().get("optionName").getAsString());
        // An unanswered question is still stored, with an empty questionAnswer array rather than
        // no row.
        assertEquals(0, answers.get(1).getAsJsonArray("questionAnswer").size());
        // Answer B to question 1 earns 4, and the paper's score is the same 4 because nothing else
        // was answered.
        assertEquals("4", first.get("finalScore").getAsString());
        assertEquals("4", score.get("score").getAsString());

        Activity scores = open("exam.list.MyAnswerPaperScore");
        List<String> shown = rowTexts(scores, R.id.performance_list_recycler, 0);
        assertTrue(shown.toString(), shown.contains("试卷名称：安全生产知识考试") && shown.contains("考生成绩：4"));
    }

    @Test
    public void myScoreShowsWhetherItPassedAndWhen() {
        signIn("lisi");
        Activity list = open("exam.list.MyAnswerPaperList");
        // For lisi, row 1 is paper 10525; he answers the first two questions correctly.
        tapRow(list, R.id.performance_list_recycler, 1);
        Activity describe = next(list);
        assertRow(texts(describe), "考试名称", "安全生产知识考试");
        click(describe.findViewById(R.id.work_feedback_submit_btn));
        Activity paper = next(describe);
        click(views(paper, R.id.item_selecter_ll).get(1)); // question 1: B, right (4 points)
        View after = paper.findViewById(R.id.after_question_ll);
        click(after);
        // Two option clicks on the same question select both A and B.
        click(views(paper, R.id.item_selecter_ll).get(3)); // question 2: A and B, right (4 points)
        click(views(paper, R.id.item_selecter_ll).get(4));
        click(after);
        click(after);
        // 4 points for question 1 plus 4 for question 2 gives 8.
        assertEquals("8", string(StubServer.find("examScores", "id", "10525"), "score"));

        List<String> shown = rowTexts(open("exam.list.MyAnswerPaperScore"), R.id.performance_list_recycler, 1);
        // examTime is written when the paper is handed in. It must be non-empty and appear
        // verbatim after the score list's label.
        String taken = string(StubServer.find("examScores", "id", "10525"), "examTime");
        assertTrue(shown.toString(), !taken.isEmpty() && shown.contains("考生成绩：8") && shown.contains("是否及格：及格")
                && shown.contains("考试时间：" + taken));
    }

    @Test
    public void myScoreDetailShowsWhenThePaperWasHandedIn() {
        signIn("zhangsan");
        Activity scores = open("exam.list.MyAnswerPaperScore");
        tapRow(scores, R.id.performance_list_recycler, 0);
        Activity detail = next(scores);
        assertRow(texts(detail), "交卷时间", "2024-02-01 10:30:00"); // examScores 10522: begun 09:00, handed in 10:30
    }

    @Test
    public void answerCardOnTheFirstQuestionShowsEveryQuestion() {
        openAnswerCard();
        // The answer card opens as a popup window rather than an activity, so its texts come from
        // the latest popup's content view and list the question numbers.
        List<String> shown = texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("1", "2", "3")));
    }

    @Test
    public void answerCardClosedWithBackLeavesThePaperUndimmed() {
        Activity paper = openAnswerCard();
        backOnPopup();
        // An alpha of exactly 1 (tolerance 0) means closing the card with back restored the
        // window's dimming.
        assertEquals(1f, paper.getWindow().getAttributes().alpha, 0f);
    }

    /** zhangsan begins his first exam and taps 答题卡 on its first question. */
    private Activity openAnswerCard() {
        signIn("zhangsan");
        Activity list = open("exam.list.MyAnswerPaperList");
        tapRow(list, R.id.performance_list_recycler, 0);
        Activity describe = next(list);
        click(describe.findViewById(R.id.work_feedback_submit_btn));
        Activity paper = next(describe);
        // The card is tapped while the first question is still shown.
        click(paper.findViewById(R.id.answer_card_ll));
        return paper;
    }

    @Test
    public void handedInOrEndedExamCannotBeStarted() {
        signIn("zhangsan");
        Activity list = open("exam.list.MyAnswerPaperList");
        // The list screen stays open, so after the first check the same list is tapped again at
        // row 1. In zhangsan's list, row 2 is the handed-in exam and row 1 the ended one.
        tapRow(list, R.id.performance_list_recycler, 2);
        Activity handedIn = next(list);
        click(handedIn.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("您本轮考试已经完成，无法重新考试!！", toast());
        // No next started activity means the paper was not opened; the toast alone would not show
        // that.
        assertNull(shadowOf(handedIn).getNextStartedActivity());

        tapRow(list, R.id.performance_list_recycler, 1);
        Activity ended = next(list);
        click(ended.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("考试已结束！", toast());
        assertNull(shadowOf(ended).getNextStartedActivity());
    }

    private static List<View> views(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the whole window at a fixed size before the search, so that views
        // changed by the last click are in place when they are collected.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<View> out) {
        // isShown() is false if the view or any ancestor is not visible, so hidden copies of an id
        // are skipped. The walk is depth-first in child order, so list indices follow that order.
        if (view.getId() == id && view.isShown()) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }
}
