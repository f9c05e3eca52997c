/*
 * Tests the questionnaire and satisfaction-survey screens through their activities, checking the
 * toasts and labels shown and the rows StubServer holds afterwards. The first test answers the
 * first listed questionnaire. It then checks that the feedback row is flagged and that one answer
 * row per question was stored for the employee, and that both published lists show the
 * questionnaires. The second test leaves the first choice question empty and checks that nothing
 * is sent. The third answers a satisfaction survey by name and reads back who gave it and the
 * score totals.
 */
package com.dalvoto.manage.ui.activity.hr.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.activity.hr.TrainingAttendanceTest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Questionnaires: an employee answers a questionnaire he is asked (from the message
 * centre's questionnaire list), and the published questionnaires show in the inquiry and the
 * statistics; a question left unanswered stops the submit; a satisfaction survey is answered.
 */
public class QuestionnaireFeedbackTest extends TrainingAttendanceTest {

    @Test
    public void employeeAnswersAQuestionnaire() {
        signIn("zhangsan");
        Activity list = open("hr.questionnaire.QuestionnaireFeedbackActivity");
        List<String> first = rowTexts(list, R.id.recyclerView, 0);
        assertTrue(first.toString(), first.contains("员工食堂满意度问卷") && first.contains("未反馈"));
        tapRow(list, R.id.recyclerView, 0);
        Activity detail = next(list);

        // option() takes the question's row index and then the index of the option inside that
        // row's radio group.
        click(option(detail, 0, 0));   // 满意
        click(option(detail, 1, 2));   // 水果
        ((EditText) row(detail, R.id.recyclerView, 2).findViewById(R.id.et_questionAnswer)).setText("希望增加夜宵");
        click(detail.findViewById(R.id.btn_submit));

        assertEquals("提交成功", toast());
        // Submitting is expected to set feedBackState of the fixture feedback row "10601-11" to 1.
        assertEquals("1", StubServer.find("qnFeedbacks", "id", "10601-11").get("feedBackState").getAsString());
        // Builds optionID:feedBackContent for each stored answer of employee 11, in StubServer row
        // order. Choice answers carry empty content, so they end in a bare colon. The text answer
        // carries the typed text, so one string fixes both the count and the order of answers.
        List<String> given = new ArrayList<>();
        for (JsonObject answer : StubServer.rows("qnAnswers")) {
            if ("11".equals(answer.get("emplID").getAsString())) {
                given.add(answer.get("optionID").getAsString() + ":" + answer.get("feedBackContent").getAsString());
            }
        }
        assertEquals("[106111:, 106123:, 106131:希望增加夜宵]", given.toString());

        // Both published lists must show the answered questionnaire and the other one, so each
        // list is read into one string that also serves as the failure message.
        for (String published : new String[]{"hr.questionnaire.QuestionnaireInquiryActivity", "hr.questionnaire.QuestionnairStatisticalActivity"}) {
            Activity found = open(published);
            String rows = "";
            // The bound is the adapter's item count, so every row the adapter holds is read.
            for (int i = 0; i < ((RecyclerView) found.findViewById(R.id.recyclerView)).getAdapter().getItemCount(); i++) {
                rows += rowTexts(found, R.id.recyclerView, i);
            }
            assertTrue(published + rows, rows.contains("员工食堂满意度问卷") && rows.contains("年度培训需求问卷"));
        }
    }

    @Test
    public void unansweredQuestionStopsTheSubmit() {
        signIn("zhangsan");
        Activity list = open("hr.questionnaire.QuestionnaireFeedbackActivity");
        tapRow(list, R.id.recyclerView, 0);
        Activity detail = next(list);
        // Only the second question gets an answer, so the check stops at the first question left
        // empty.
        click(option(detail, 1, 0));
        click(detail.findViewById(R.id.btn_submit));

        assertEquals("第1题没有选择答案", toast());
        // Validation must stop the request itself: the save endpoint must not appear among the
        // requests StubServer recorded.
        assertFalse(StubServer.requests().toString(), StubServer.requests().contains("/DalvoToHRServer/questionnaire/saveDetailQuestionFeedback.do"));
    }

    /** Satisfaction surveys: an answer given by name shows who gave it and when; the statistics count, sum and average the scores. */
    @Test
    public void employeeAnswersASatisfactionSurvey() {
        signIn("zhangsan");
        Activity list = open("hr.satisfaction.SatisfactionSurveyListActivity");
        tapRow(list, R.id.performance_list_recycler, 0);
        Activity survey = next(list);
        ((EditText) row(survey, R.id.recyclerView, 0).findViewById(R.id.et_questionAnswer)).setText("9");
        ((EditText) row(survey, R.id.recyclerView, 1).findViewById(R.id.et_questionAnswer)).setText("多组织培训");
        click(survey.findViewById(R.id.btn_submit));
        // Answering by name is what lets the feedback_personnel label below carry a name and a
        // time.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));   // 否: not anonymous
        assertEquals("提交成功", toast());

        Activity again = open("hr.satisfaction.SatisfactionSurveyListActivity");
        tapRow(again, R.id.performance_list_recycler, 0);
        String by = ((TextView) next(again).findViewById(R.id.feedback_personnel)).getText().toString();
        // The regex fixes the format, with the prefix, the name, one space, then a date and a time
        // to the second, without pinning their values.
        assertTrue(by, by.matches("反馈人:张三 \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        Activity statistics = open("hr.satisfaction.SatisfactionSurveyStatisticsListActivity");
        tapRow(statistics, R.id.performance_list_recycler, 0);
        TextView scores = row(next(statistics), R.id.recyclerView, 0).findViewById(R.id.et_questionAnswer);
        // The average is the total divided by the number of people who answered, 17 / 2 = 8.5.
        assertEquals("[反馈人数：2人]\n[总得分：17分]\n[平均分：8.5分]", scores.getText().toString());   // 李四 8, 张三 9
    }

    /** The option box of a choice question, found again after every rebinding. */
    private static View option(Activity detail, int question, int index) {
        // The index counts the radio group's children in layout order, so each option must be a
        // direct child of R.id.radiogroup.
        ViewGroup group = row(detail, R.id.recyclerView, question).findViewById(R.id.radiogroup);
        return group.getChildAt(index);
    }
}
