package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvoto.manage.ui.activity.hr.PartGTest;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.managezr.R;

import org.junit.Test;

import stubserver.StubServer;

/** Job 91: a competition notice sent from a recruit meeting, listed and marked sent. */
public class RecruitMeetingNoticeTest extends PartGTest {

    private Activity noticeFormOfMeeting() {
        signIn("wangwu");
        Activity meetings = open("hr.recruitment_new.RecruitMeetingListActivity");
        assertTrue(rowTexts(meetings, 0).contains("未发"));
        tapRow(meetings, 0);
        Activity meeting = next(meetings);
        click(meeting.findViewById(R.id.right_bar_ll));
        menuItem("发送竞聘通知");
        return next(meeting);
    }

    @Test
    public void noticeSentIsListedAndMarksTheMeeting() {
        Activity form = noticeFormOfMeeting();
        ((EditTextItemGroup) form.findViewById(R.id.noticeContent_layout)).setText("请于3月22日参加答辩");
        click(form.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("1", StubServer.find("recruitMeetings", "id", "8621").get("isSendCompetityNotice").getAsString());
        Activity notices = open("hr.recruitment_new.MeetingCompetityNoticeListActivity");
        assertTrue(rowTexts(notices, 0).contains("张三"));
        assertTrue(rowTexts(open("hr.recruitment_new.RecruitMeetingListActivity"), 0).contains("已发"));
    }

    @Test
    public void emptyNoticeIsNotSent() {
        Activity form = noticeFormOfMeeting();
        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("通知内容不能为空", toast());
        assertFalse(StubServer.requests().toString().contains("setMeetingCompetityNotice"));
    }
}
