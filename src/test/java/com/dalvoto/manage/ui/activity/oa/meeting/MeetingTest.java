/*
 * Drives the meeting screens under Robolectric: a user signs in, screens are opened by class name,
 * fields are typed or picked, and each submit is checked twice, against the rows the stub server
 * stores and against what later screens show. The booking tests share fillMeeting, which finds the
 * meeting room by its name through roomRow, so the room's position in the list need not be known.
 * The edit, feedback, minutes and statistics tests work on the seeded meeting 5601. Tests call
 * signIn again before acting as another user, and the later screens are opened only after that
 * call.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dalvoto.manage.ui.activity.oa.vehicle.VehicleMeetingScreens;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Book a meeting and manage it; minutes and feedback; meeting inquiry and statistics. */
public class MeetingTest extends VehicleMeetingScreens {

    /**
     * Fills every field the booking form needs, so each test differs only in its start and end
     * times. Each choose call passes a shown label together with the value the form keeps for it.
     * The room is not typed: the location field opens a room list, the row named "视频会议室" is
     * tapped, and the title bar's right button confirms it. The host, recorder and participant are
     * then picked as users, and the remark comes last.
     */
    private void fillMeeting(Activity add, String start, String end) {
        text(add, R.id.meeting_title_tv, "五月项目评审");
        text(add, R.id.start_time_tv, start);
        text(add, R.id.end_time_tv, end);
        choose(add, R.id.meeting_type_tv, "项目评审会", "5512");
        text(add, R.id.meeting_cost_tv, "100");
        choose(add, R.id.is_sms_notice_tv, "否", "1");
        choose(add, R.id.location_type_tv, "公司", "0");
        // Tapping the location field starts the room list, and next(add) returns that started
        // screen, so this click has to come before rooms is read.
        click(add.findViewById(R.id.meeting_location_et));
        Activity rooms = next(add);
        tapRow(rooms, R.id.performance_list_recycler, roomRow(rooms, "视频会议室"));
        click(rooms.findViewById(R.id.right_bar_ll));
        pickUser(add, add.findViewById(R.id.host_tv), "李四");
        pickUser(add, add.findViewById(R.id.recorder_tv), "张三");
        pickUser(add, add.findViewById(R.id.participant_tv), "王五");
        text(add, R.id.common_add_et, "评审五月交付的项目");
    }

    /**
     * Counts up from row 0 and returns the first row whose texts include the name. The loop only
     * ends by finding a match, so callers pass a room the list holds.
     */
    private static int roomRow(Activity rooms, String name) {
        for (int i = 0; ; i++) {
            if (rowTexts(rooms, R.id.performance_list_recycler, i).contains(name)) {
                return i;
            }
        }
    }

    /**
     * The booking user's meeting is checked in storage, then read by the second user in the
     * calendar and in the management list.
     */
    @Test
    public void bookedMeetingGoesForApprovalAndShowsInTheHostsCalendarAndManagement() {
        signIn("zhangsan");
        Activity add = open("oa.meeting.MeetingAddActivity");
        fillMeeting(add, "2024-05-20 14:00", "2024-05-20 16:00");
        click(add.findViewById(R.id.work_feedback_submit_btn));

        // The meeting is looked up by its title because the server assigns the id; that id then
        // links the attendee row and the approval task.
        JsonObject meeting = StubServer.find("meetings", "title", "五月项目评审");
        assertNotNull("meeting not stored", meeting);
        String id = meeting.get("id").getAsString();
        assertEquals("5501", meeting.get("meetingRoomID").getAsString());
        // Only one attendee row is checked. The id 13 is the participant picked in fillMeeting,
        // and the same id is in the "11,13" receivers string of the minutes test.
        assertEquals("13", StubServer.find("meetingAttendees", "meetingID", id).get("emplID").getAsString());
        assertEquals("34", StubServer.find("approvals", "applyFormID", id).get("formType").getAsString());
        Activity rooms = open("oa.meeting.SelectMeetingRoomActivity"); // 会议室查看 counts it
        // A room row alternates labels and values, so the whole row is compared. A count of "1"
        // means the new booking is the only meeting counted for that room.
        assertEquals(Arrays.asList("会议室:", "视频会议室", "会议数:", "1"), rowTexts(rooms, R.id.performance_list_recycler, roomRow(rooms, "视频会议室")));

        // The host finds it in his calendar on that day, then in the management list.
        signIn("lisi");
        Activity calendar = open("oa.meeting.MyMeetingActivity");
        ((CalendarView) calendar.findViewById(R.id.calendarView)).scrollToCalendar(2024, 5, 20);
        // idle() runs after the scroll and before the texts are read, so the list shown is the one
        // for the day scrolled to. The entry joins start and end times with the title.
        idle();
        assertTrue(texts(calendar).toString(), texts(calendar).contains("14:00-16:00 五月项目评审"));

        Activity management = open("oa.meeting.MeetingManagementListActivity");
        text(management, R.id.common_double_bottom_key_et, "五月");
        click(management.findViewById(R.id.common_double_bottom_search_tv));
        assertTrue(texts(management).containsAll(Arrays.asList("五月项目评审", "项目评审会", "视频会议室")));
        // Its detail names the host, recorder and attendee picked.
        tapRow(management, 0);
        List<String> shown = texts(next(management));
        // Each detail value is the text right after its label. If a label were missing, indexOf
        // gives -1 and get(0) reads the first text instead, so the assertion fails rather than
        // throwing.
        assertEquals(shown.toString(), "李四", shown.get(shown.indexOf("主持人:") + 1));
        assertEquals("张三", shown.get(shown.indexOf("记录人:") + 1));
        assertEquals("王五", shown.get(shown.indexOf("参会人:") + 1));
    }

    /** 地点类型 其他: the place typed shows on the management list's row and as 会议地点 on the meeting's detail. */
    @Test
    public void placeTypedForOtherShowsOnTheDetail() {
        signIn("zhangsan");
        Activity add = open("oa.meeting.MeetingAddActivity");
        fillMeeting(add, "2024-06-12 09:00", "2024-06-12 11:00");
        // This runs after fillMeeting has already picked a room, so the typed place replaces that
        // room as the meeting's location.
        choose(add, R.id.location_type_tv, "其他", "1");
        text(add, R.id.meeting_location_et, "滨江酒店二楼");
        click(add.findViewById(R.id.work_feedback_submit_btn));

        signIn("lisi");
        Activity management = open("oa.meeting.MeetingManagementListActivity");
        List<String> row = rowTexts(management, R.id.performance_list_recycler, 0);
        // The list row keeps its 会议室 label even for a typed place, so the place is read as the
        // value after that label.
        assertEquals(row.toString(), "滨江酒店二楼", row.get(row.indexOf("会议室:") + 1));
        tapRow(management, 0);
        Activity detail = next(management);
        List<String> shown = texts(detail);
        assertEquals(shown.toString(), "其他", shown.get(shown.indexOf("地点类型:") + 1));
        assertEquals(shown.toString(), "滨江酒店二楼", shown.get(shown.indexOf("会议地点:") + 1));
    }

    @Test
    public void meetingEndingBeforeItStartsIsRefused() {
        signIn("zhangsan");
        Activity add = open("oa.meeting.MeetingAddActivity");
        // Start 16:00 and end 14:00 on the same day, so the end comes before the start.
        fillMeeting(add, "2024-05-20 16:00", "2024-05-20 14:00");
        click(add.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        // The request log is searched for the save call, which proves that the refusal happened on
        // the device and not on the server.
        assertFalse(StubServer.requests().toString().contains("saveMeeting"));
    }

    /** Editing a meeting and saving it without picking the attendees again keeps them. */
    @Test
    public void editedMeetingKeepsItsAttendees() {
        signIn("lisi");
        Activity management = open("oa.meeting.MeetingManagementListActivity");
        tapRow(management, 0);
        Activity detail = next(management);
        click(menuButton(detail, R.id.button_feedback)); // 编辑
        Activity edit = next(detail);
        text(edit, R.id.meeting_title_tv, "四月部门例会(改)");
        click(edit.findViewById(R.id.work_feedback_submit_btn));

        JsonObject meeting = StubServer.find("meetings", "id", "5601");
        assertEquals("四月部门例会(改)", meeting.get("title").getAsString());
        // The edit screen's attendees were never picked again, yet the stored ids are still the
        // three ids "11,12,13".
        assertEquals("11,12,13", meeting.get("shareString").getAsString());
    }

    @Test
    public void feedbackFromManagementAndIssuedMinutesInMyNotices() {
        signIn("lisi");
        Activity management = open("oa.meeting.MeetingManagementListActivity");
        tapRow(management, 0);
        Activity detail = next(management);
        assertTrue(texts(detail).contains("四月部门例会"));
        assertTrue(texts(detail).contains("张三,李四,王五"));

        // The seeded meeting already has its minutes, issued to 张三 and 王五: they show in 张三's notices.
        click(menuButton(detail, R.id.button_publish)); // 会议反馈
        Activity feedback = next(detail);
        text(feedback, R.id.feedback_title_et, "会议室投影不清晰");
        text(feedback, R.id.common_add_et, "建议下次改用视频会议室");
        click(feedback.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("会议室投影不清晰", StubServer.find("meetingFeedbacks", "meetingID", "5601").get("title").getAsString());
        // After this one feedback the count stored on the meeting row reads "1".
        assertEquals("1", StubServer.find("meetings", "id", "5601").get("feedbackCount").getAsString());

        signIn("zhangsan");
        List<String> notices = texts(open("oa.meeting.MySummaryNoticeListActivity"));
        assertTrue(notices.toString(), notices.contains("四月部门例会纪要"));
    }

    @Test
    public void minutesAddedThenIssuedReachTheReceivers() {
        signIn("lisi");
        // The summary screen is started directly with the meeting title, the meeting id and the
        // user id it reads from its extras, without going through the meeting detail.
        Activity summaryAdd = start(MeetingSummaryAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), MeetingSummaryAddActivity.class)
                .putExtra("meetingTitle", "四月部门例会").putExtra("meetingID", "5601").putExtra("userID", "2"));
        text(summaryAdd, R.id.meeting_summary_title_et, "补充纪要");
        choose(summaryAdd, R.id.is_sms_notice_tv, "否", "1");
        text(summaryAdd, R.id.common_add_et, "四月二十日前完成盘点");
        click(summaryAdd.findViewById(R.id.work_feedback_submit_btn));
        JsonObject summary = StubServer.find("meetingSummaries", "title", "补充纪要");
        assertNotNull(summary);

        // The issue screen needs the id of the summary just stored, so it can only be started
        // after the save above.
        Activity issue = start(MeetingSummaryIssuedActivity.class, new Intent(RuntimeEnvironment.getApplication(), MeetingSummaryIssuedActivity.class)
                .putExtra("meetingTitle", "四月部门例会").putExtra("meetingID", "5601")
                .putExtra("summaryID", summary.get("id").getAsString()));
        pickUser(issue, issue.findViewById(R.id.receiver_tv), "张三", "王五");
        click(issue.findViewById(R.id.work_feedback_submit_btn));
        // The two receivers picked are stored on the summary as their ids joined by a comma.
        assertEquals("11,13", StubServer.find("meetingSummaries", "title", "补充纪要").get("shareString").getAsString());

        signIn("wangwu");
        assertTrue(texts(open("oa.meeting.MySummaryNoticeListActivity")).contains("补充纪要"));
    }

    @Test
    public void statisticsCountAttendeesAndListTheAbsent() {
        signIn("lisi");
        Activity stats = open("oa.meeting.MeetingStatisticalListActivity");
        // containsAll only checks that these texts appear somewhere on the list, not which column
        // each number sits in.
        assertTrue(texts(stats).containsAll(Arrays.asList("四月部门例会", "3", "2", "1")));
        tapRow(stats, 0);
        Activity detail = next(stats);
        click(menuButton(detail, R.id.button_change)); // 未到人员
        Activity absent = next(detail);
        assertTrue(texts(absent).containsAll(Arrays.asList("未到人员", "王五")));
        // The absent list names one attendee and must leave out another, so the list is filtered
        // by attendance and not simply copied from the attendees.
        assertFalse(texts(absent).contains("张三"));

        assertTrue(texts(open("oa.meeting.MeetingInquireListActivity")).contains("四月部门例会"));
    }
}
