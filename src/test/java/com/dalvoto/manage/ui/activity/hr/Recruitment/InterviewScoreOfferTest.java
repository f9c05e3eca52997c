/*
 * Covers the interview and offer steps of recruitment as wangwu: scoring a pending interview, the
 * order of the score sheet's required fields, sending an offer to a passed candidate, and
 * accepting an applicant with an interview notice. Screens are reached by name or through row taps
 * and the right-bar menu. Form values are set straight on the fields. Results are read back from
 * StubServer's interviews rows and request log, and from the lists opened again afterwards.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.hr.RecruitingTest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import stubserver.StubServer;

/** An interviewer scores a pending interview; an offer goes to a passed candidate. */
public class InterviewScoreOfferTest extends RecruitingTest {

    /**
     * Checks that the first pending row is 钱程 and that the detail shows the place, then follows
     * the score button; every scoring test starts from this sheet and then reads interview 8301.
     */
    private Activity scoreSheetOfPendingInterview() {
        signIn("wangwu");
        Activity pending = open("hr.Recruitment.getInterviewMangeMyWaitList");
        assertTrue(rowTexts(pending, 0).contains("钱程"));
        tapRow(pending, 0);
        Activity detail = next(pending);
        assertTrue(texts(detail).contains("面试地点: 三楼会议室"));
        click(detail.findViewById(R.id.button_scoreDetial));
        return next(detail);
    }

    /**
     * Each form row is a layout group holding the same inner edit text id, so the field is found
     * within the group given, such as select1 for the result and select2 for the score.
     */
    private static EditText field(Activity sheet, int group) {
        return sheet.findViewById(group).findViewById(R.id.common_input_top_r_right_et);
    }

    @Test
    public void scoredInterviewLeavesThePendingList() {
        Activity sheet = scoreSheetOfPendingInterview();
        // The result field shows the label while its hint holds the code; setting both fills the
        // result without a picker, and "1" is the same value the stored interviewState is then
        // expected to hold.
        field(sheet, R.id.select1).setText("面试通过");
        field(sheet, R.id.select1).setHint("1");
        field(sheet, R.id.select2).setText("88");
        ((TextView) sheet.findViewById(R.id.common_add_et)).setText("基础扎实，表达清楚");
        click(sheet.findViewById(R.id.work_feedback_submit_btn));

        JsonObject interview = StubServer.find("interviews", "id", "8301");
        assertEquals("88", interview.get("interviewScore").getAsString());
        assertEquals("1", interview.get("interviewState").getAsString());
        Activity pending = open("hr.Recruitment.getInterviewMangeMyWaitList");
        assertFalse(texts(pending).contains("钱程"));
    }

    @Test
    public void scoreCommentIsStoredWholeWithItsResult() {
        Activity sheet = scoreSheetOfPendingInterview();
        field(sheet, R.id.select1).setText("面试通过");
        field(sheet, R.id.select1).setHint("1");
        field(sheet, R.id.select2).setText("90");
        ((TextView) sheet.findViewById(R.id.common_add_et)).setText("熟悉C#与Java，沟通顺畅");
        click(sheet.findViewById(R.id.work_feedback_submit_btn));

        JsonObject interview = StubServer.find("interviews", "id", "8301");
        // The typed comment, with Latin letters, a symbol and a full-width comma, must come back
        // unchanged as the interview's content.
        assertEquals("熟悉C#与Java，沟通顺畅", interview.get("content").getAsString());
        assertEquals("1", interview.get("interviewState").getAsString());
    }

    @Test
    public void scoreSheetNeedsResultScoreAndComment() {
        Activity sheet = scoreSheetOfPendingInterview();
        // An empty submit, then one more field filled before each later submit, shows the order of
        // the checks: result, then score, then comment, each with its own toast.
        click(sheet.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("请选择面试结果", toast());

        field(sheet, R.id.select1).setText("面试通过");
        field(sheet, R.id.select1).setHint("1");
        click(sheet.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("请填写面试评分", toast());

        field(sheet, R.id.select2).setText("75");
        click(sheet.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("评价内容不能为空", toast());
        // None of the three refused submits may reach the server, so no recorded request may name
        // InterviewScoreAdd.
        assertFalse(StubServer.requests().toString().contains("InterviewScoreAdd"));
    }

    @Test
    public void offerSentToPassedCandidateMovesToSentOffers() {
        signIn("wangwu");
        Activity waiting = open("hr.Recruitment.getInterviewMangeWaitOfferList");
        assertTrue(rowTexts(waiting, 0).contains("赵敏"));
        tapRow(waiting, 0);
        Activity detail = next(waiting);
        click(detail.findViewById(R.id.right_bar_ll));
        menuItem("发放Offer");
        confirm();

        Activity offer = next(detail);
        assertEquals("赵敏", ((TextView) offer.findViewById(R.id.full_name_tv)).getText().toString());
        ((TextView) offer.findViewById(R.id.entry_time_tv)).setText("2024-04-01 09:00");
        ((TextView) offer.findViewById(R.id.company_address_et)).setText("无锡市新吴区");
        ((TextView) offer.findViewById(R.id.common_add_et)).setText("携带身份证与学历证书");
        ((TextView) offer.findViewById(R.id.phone_et)).setText("0510-88888888");
        click(offer.findViewById(R.id.work_feedback_submit_btn));

        // Sending sets offerState "1" on interview 8302, drops 赵敏 from the waiting list and puts
        // her first on the sent list.
        assertEquals("1", StubServer.find("interviews", "id", "8302").get("offerState").getAsString());
        assertFalse(texts(open("hr.Recruitment.getInterviewMangeWaitOfferList")).contains("赵敏"));
        Activity sent = open("hr.Recruitment.getInterviewMangeSendOfferList");
        assertTrue(rowTexts(sent, 0).contains("赵敏"));

        tapRow(sent, 0);
        Activity sentOffer = next(sent);
        click(sentOffer.findViewById(R.id.right_bar_ll));
        menuItem("入职通知书详情");
        Activity notice = next(sentOffer);
        assertFalse(notice.isFinishing());
        assertTrue(texts(notice).toString(), texts(notice).contains("无锡市新吴区"));
    }

    @Test
    public void acceptedApplicantIsNoticedForInterviewAndMarkedInTheInbox() {
        signIn("wangwu");
        Activity inbox = open("hr.Recruitment.getApplieEmailList");
        assertTrue(rowTexts(inbox, 1).contains("未处理"));
        tapRow(inbox, 1);
        Activity applicant = next(inbox);
        click(applicant.findViewById(R.id.right_bar_ll));
        menuItem("接收");
        Activity notice = next(applicant);
        // Each pair is a shown label and the code kept in that field's hint, in the order
        // department, position, time, round; the time has an empty code.
        String[][] picked = {{"人力资源部", "203"}, {"人事专员", "303"}, {"2024-04-02 10:00", ""}, {"初试", "1"}};
        int[] rows = {R.id.select4, R.id.select5, R.id.select6, R.id.select7};
        for (int i = 0; i < rows.length; i++) {
            field(notice, rows[i]).setText(picked[i][0]);
            field(notice, rows[i]).setHint(picked[i][1]);
        }
        ((TextView) notice.findViewById(R.id.infor_add_addr_lay).findViewById(R.id.common_add_et)).setText("三楼会议室");
        ((TextView) notice.findViewById(R.id.infor_add_require_lay).findViewById(R.id.common_add_et)).setText("携带简历");
        click(notice.findViewById(R.id.work_feedback_submit_btn));

        // The newest interviews row must belong to candidate 8101, the applicant taken from inbox
        // row 1.
        assertEquals("8101", StubServer.rows("interviews").get(StubServer.rows("interviews").size() - 1).get("candidateID").getAsString());
        List<String> row = rowTexts(open("hr.Recruitment.getApplieEmailList"), 1);
        // The same row showed 未处理 before accepting; now it must hold both the accepted state and
        // the interview invitation.
        assertTrue(row.toString(), row.contains("已接受") && row.contains("邀约面试"));
    }

    @Test
    public void anotherDepartmentAsksForItsOwnPosition() {
        signIn("wangwu");
        Activity inbox = open("hr.Recruitment.getApplieEmailList");
        tapRow(inbox, 1);
        Activity applicant = next(inbox);
        click(applicant.findViewById(R.id.right_bar_ll));
        menuItem("接收");
        Activity notice = next(applicant);
        click(field(notice, R.id.select4));
        picked(dept("1", "203", "人力资源部"));
        click(field(notice, R.id.select5));
        tapInDialog("确定");
        assertEquals("人事专员", field(notice, R.id.select5).getText().toString());

        // The position was picked under 人力资源部; switching the department to 财务部 must leave the form
        // refused with the empty-position toast, and no interviews row may be added.
        click(field(notice, R.id.select4));
        picked(dept("1", "204", "财务部"));
        field(notice, R.id.select6).setText("2024-04-02 10:00");
        field(notice, R.id.select7).setText("初试");
        field(notice, R.id.select7).setHint("1");
        ((TextView) notice.findViewById(R.id.infor_add_addr_lay).findViewById(R.id.common_add_et)).setText("三楼会议室");
        ((TextView) notice.findViewById(R.id.infor_add_require_lay).findViewById(R.id.common_add_et)).setText("携带简历");
        int interviews = StubServer.rows("interviews").size();
        click(notice.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("面试岗位不能为空", toast());
        assertEquals(interviews, StubServer.rows("interviews").size());
    }
}
