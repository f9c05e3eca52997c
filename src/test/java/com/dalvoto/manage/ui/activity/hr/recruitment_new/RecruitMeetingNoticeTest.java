/*
 * Tests recruit meetings and personnel portraits through their activities, checking the lists
 * shown and the records in StubServer. noticeFormOfMeeting signs in and expects the first meeting
 * to show its notice as not yet sent. It then opens the notice form from that meeting's menu. The
 * first test adds a meeting for a picked employee, sends the notice, and checks the meeting's
 * flag, the notice list, and the recipient's own list. The empty-notice test checks the content
 * validation. The portrait test picks a post by search and checks that its id reaches the stored
 * portrait.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.dalvoto.manage.ui.activity.hr.RecruitingTest;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

import org.junit.Test;

import stubserver.StubServer;

/** A competition notice sent from a recruit meeting, listed and marked sent; a personnel portrait of a required post. */
public class RecruitMeetingNoticeTest extends RecruitingTest {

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

    /** A recruit meeting of an employee picked on the people picker; its notice reaches him. */
    @Test
    public void noticeSentIsListedAndMarksTheMeeting() {
        signIn("wangwu");
        Activity meetings = open("hr.recruitment_new.RecruitMeetingListActivity");
        click(meetings.findViewById(R.id.right_bar_ll));
        Activity add = next(meetings);
        // Picking the person fills in the department field, as the next assertion shows.
        pickUser(add, ((TextViewItemGroup) add.findViewById(R.id.emplName_layout)).getTextView(), "李四");
        assertEquals("行政部", ((TextViewItemGroup) add.findViewById(R.id.departName_layout)).getText());
        TextViewItemGroup post = add.findViewById(R.id.positionName_layout);
        post.setText("行政专员");
        // Both the post and the result field get a shown text and a hint, and the hint holds an id
        // value.
        post.setHint("301");
        ((TextViewItemGroup) add.findViewById(R.id.competityDate_layout)).setText("2024-03-20");
        TextViewItemGroup result = add.findViewById(R.id.competityResult_layout);
        result.setText("待定");
        result.setHint("0");
        for (int id : new int[]{R.id.competenceAls_layout, R.id.portraitAls_layout, R.id.competityProposal_layout}) {
            ((EditTextItemGroup) add.findViewById(id)).setText("良好");
        }
        click(add.findViewById(R.id.submit_btn));
        // The added meeting must be row 0, because the notice helper below opens row 0.
        assertTrue(rowTexts(open("hr.recruitment_new.RecruitMeetingListActivity"), 0).contains("李四"));

        // The helper signs in again as the same user and opens row 0 from a freshly opened list.
        Activity form = noticeFormOfMeeting();
        ((EditTextItemGroup) form.findViewById(R.id.noticeContent_layout)).setText("请于3月22日参加答辩");
        click(form.findViewById(R.id.work_feedback_submit_btn));

        // The meeting is found by the picked employee's id 12, and its isSendCompetityNotice flag
        // must be 1 once the notice is sent.
        assertEquals("1", StubServer.find("recruitMeetings", "emplID", "12").get("isSendCompetityNotice").getAsString());
        Activity notices = open("hr.recruitment_new.MeetingCompetityNoticeListActivity");
        assertTrue(rowTexts(notices, 0).contains("李四"));
        assertTrue(rowTexts(open("hr.recruitment_new.RecruitMeetingListActivity"), 0).contains("已发"));
        // Signing in as the recipient shows the notice in his own list, so the notice is tied to
        // the picked employee and not only to the sender.
        signIn("lisi");
        assertTrue(rowTexts(open("hr.recruitment_new.MyMeetingCompetityNoticeListActivity"), 0).contains("李四"));
    }

    @Test
    public void emptyNoticeIsNotSent() {
        Activity form = noticeFormOfMeeting();
        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("通知内容不能为空", toast());
        // The content check runs before any request, so the notice endpoint must not appear among
        // the recorded requests.
        assertFalse(StubServer.requests().toString().contains("setMeetingCompetityNotice"));
    }

    @Test
    public void portraitOfARequiredPostFoundByItsNameIsStored() {
        signIn("wangwu");
        Activity portraits = open("hr.recruitment_new.PersonnelPortraitListActivity");
        click(portraits.findViewById(R.id.right_bar_ll));
        Activity form = next(portraits);
        // The post field is opened through its inner content view, which leads to the post search
        // screen.
        click(form.findViewById(R.id.positionName_layout).findViewById(R.id.content_tv));
        Activity posts = next(form);
        ((EditText) posts.findViewById(R.id.common_double_bottom_key_et)).setText("行政");
        click(posts.findViewById(R.id.common_double_bottom_search_tv));
        assertTrue(rowTexts(posts, 0).toString(), rowTexts(posts, 0).contains("行政专员"));
        tapRow(posts, 0);
        // Confirming with the top-right button carries the picked post back to the form, which
        // then shows its name.
        click(posts.findViewById(R.id.right_bar_ll));
        assertEquals("行政专员", ((TextViewItemGroup) form.findViewById(R.id.positionName_layout)).getText());

        ((ItemGroup) form.findViewById(R.id.age_layout)).setText("25-30");
        TextViewItemGroup education = form.findViewById(R.id.educationName_layout);
        education.setText("本科");
        // As with the post, the education field keeps an id in its hint beside the shown text.
        education.setHint("5");
        ((ItemGroup) form.findViewById(R.id.experience_layout)).setText("行政管理");
        ((ItemGroup) form.findViewById(R.id.graduateSchool_layout)).setText("不限");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        // Row 1 is the new portrait, stored after the row at index 0. Its positionID comes from
        // the post picked by search, not from typed text.
        assertEquals("301", StubServer.rows("portraits").get(1).get("positionID").getAsString());
    }
}
