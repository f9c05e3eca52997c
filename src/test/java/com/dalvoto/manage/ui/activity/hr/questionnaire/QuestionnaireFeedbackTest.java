package com.dalvoto.manage.ui.activity.hr.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.activity.hr.PartITest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import stubserver.StubServer;

/**
 * Job 112, questionnaires: an employee answers a questionnaire he is asked (from the message
 * centre's questionnaire list), and the published questionnaires show in the inquiry and the
 * statistics; a question left unanswered stops the submit.
 */
public class QuestionnaireFeedbackTest extends PartITest {

    @Test
    public void employeeAnswersAQuestionnaire() {
        signIn("zhangsan");
        Activity list = open("hr.questionnaire.QuestionnaireFeedbackActivity");
        List<String> first = rowTexts(list, R.id.recyclerView, 0);
        assertTrue(first.toString(), first.contains("员工食堂满意度问卷") && first.contains("未反馈"));
        tapRow(list, R.id.recyclerView, 0);
        Activity detail = next(list);

        click(option(detail, 0, 0));   // 满意
        click(option(detail, 1, 2));   // 水果
        ((EditText) row(detail, R.id.recyclerView, 2).findViewById(R.id.et_questionAnswer)).setText("希望增加夜宵");
        click(detail.findViewById(R.id.btn_submit));

        assertEquals("提交成功", toast());
        assertEquals("1", StubServer.find("qnFeedbacks", "id", "10601-11").get("feedBackState").getAsString());
        List<String> given = new ArrayList<>();
        for (JsonObject answer : StubServer.rows("qnAnswers")) {
            if ("11".equals(answer.get("emplID").getAsString())) {
                given.add(answer.get("optionID").getAsString() + ":" + answer.get("feedBackContent").getAsString());
            }
        }
        assertEquals("[106111:, 106123:, 106131:希望增加夜宵]", given.toString());

        for (String published : new String[]{"hr.questionnaire.QuestionnaireInquiryActivity", "hr.questionnaire.QuestionnairStatisticalActivity"}) {
            Activity found = open(published);
            String rows = "";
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
        click(option(detail, 1, 0));
        click(detail.findViewById(R.id.btn_submit));

        assertEquals("第1题没有选择答案", toast());
        assertFalse(StubServer.requests().toString(), StubServer.requests().contains("/DalvoToHRServer/questionnaire/saveDetailQuestionFeedback.do"));
    }

    /** The option box of a choice question, found again after every rebinding. */
    private static View option(Activity detail, int question, int index) {
        ViewGroup group = row(detail, R.id.recyclerView, question).findViewById(R.id.radiogroup);
        return group.getChildAt(index);
    }
}
