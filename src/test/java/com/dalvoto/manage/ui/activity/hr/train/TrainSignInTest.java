/*
 * Walks training sessions through sign-in, arranging, feedback and the monthly calendar against
 * the StubServer, driving real activities under Robolectric and checking both the screens and the
 * stored rows. Inside a test, later steps switch users with signIn and see what earlier steps
 * published, so the order of the steps matters: lisi or wangwu arranges, then zhangsan or lisi
 * acts as a trainee. publishToday and giveFeedback hold the shared form steps. giveFeedback always
 * scores 9 and 8, which is why the summaries expect 9分 and 8分 and averages of 9 and 8.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.hr.TrainingAttendanceTest;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewSelectItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Training sessions and sign-in: an employee opens a published session from 培训签到,
 * sees its details, signs in from the menu (the server stores the sign-in and the list shows it);
 * another trainee still has to sign in; a session is arranged with a course and a lecturer picked
 * from their lists (the lecturer's details open from the list's 详情), a courseware file attached, and
 * published, and a trainee finds it and opens its courseware; a trainee gives feedback on a done session, sees it given, and the feedback summary
 * averages it. A session of today with no type, its trainees picked on the picker, is on the 公司培训 calendar; once
 * done, one trainee's feedback leaves the other's still to give, beside the averages and the count of trainees.
 */
public class TrainSignInTest extends TrainingAttendanceTest {

    @Test
    public void employeeSignsInToASession() {
        // The sign-in id 10811-11 checked below pairs session 10811 with employee 11, the same
        // pair the reading row in the files test names.
        signIn("zhangsan");
        Activity list = open("hr.train.TrainSignList");
        List<String> row = rowTexts(list, R.id.performance_list_recycler, 0);
        assertTrue(row.toString(), row.contains("新员工入职培训") && row.contains("未签到"));
        tapRow(list, R.id.performance_list_recycler, 0);
        Activity detail = next(list);
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("活动主题: 新员工入职培训") && shown.contains("培训讲师: 李四")
                && shown.contains("三楼会议室"));

        // Item 0 of the detail's popup menu must be 签到, and confirming its dialog stores the
        // sign-in, shows 签到成功 and finishes the detail.
        click(detail.findViewById(R.id.right_bar_ll));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView();
        assertEquals("签到", items.getAdapter().getItem(0));
        items.performItemClick(items.getChildAt(0), 0, 0);
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("签到成功", toast());
        assertTrue(detail.isFinishing());
        assertEquals("1", string(StubServer.find("trainSigns", "id", "10811-11"), "signInState"));

        // A fresh list shows 已签到 for zhangsan, while wangwu, signed in next, still sees 未签到 on the
        // same row, so the state is kept per employee.
        Activity again = open("hr.train.TrainSignList");
        assertTrue(rowTexts(again, R.id.performance_list_recycler, 0).contains("已签到"));
        signIn("wangwu");
        assertTrue(rowTexts(open("hr.train.TrainSignList"), R.id.performance_list_recycler, 0).contains("未签到"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a document, as on a device, is no picture the upload could shrink
    public void sessionIsArrangedWithAPickedCourseAndLecturer() throws Exception {
        signIn("lisi");
        // lisi arranges the session, and the list's right bar opens the arranging form.
        Activity list = open("hr.train.list.TrainaRrangeList");
        click(list.findViewById(R.id.right_bar_ll));
        Activity form = next(list);
        click(((TextViewItemGroup) form.findViewById(R.id.kc_layout)).getTextView());
        Activity courses = next(form);
        // Course row 2 is picked and confirmed with the right bar, and resultBack returns the pick
        // to the form, which later stores the course as id 2303.
        tapRow(courses, R.id.performance_list_recycler, 2);
        click(courses.findViewById(R.id.right_bar_ll));
        resultBack(form, courses);
        click(((TextViewItemGroup) form.findViewById(R.id.js_layout)).getTextView());
        Activity lecturers = next(form);
        // Tapping the detail_tv inside lecturer row 1 opens that lecturer's details rather than
        // picking the row, and the details show 钱老师 and the phone number.
        tapIn(lecturers.findViewById(R.id.performance_list_recycler), row(lecturers, R.id.performance_list_recycler, 1).findViewById(R.id.detail_tv));
        List<String> lecturer = texts(next(lecturers));
        assertRow(lecturer, "讲师姓名", "钱老师");
        assertRow(lecturer, "电话", "13700000012");
        // The same row 1 is then picked, which gives the stored session lecturer id 2312 and the
        // name 钱老师.
        tapRow(lecturers, R.id.performance_list_recycler, 1);
        click(lecturers.findViewById(R.id.right_bar_ll));
        resultBack(form, lecturers);
        ((ItemGroup) form.findViewById(R.id.txt_train_zt)).setText("表格进阶");
        ((TextViewItemGroup) form.findViewById(R.id.mode_layout)).setText("线下培训");
        ((TextViewItemGroup) form.findViewById(R.id.stime_layout)).setText("2026-07-01 09:00");
        ((TextViewItemGroup) form.findViewById(R.id.etime_layout)).setText("2026-07-01 12:00");
        ((EditTextItemGroup) form.findViewById(R.id.address_layout)).setText("二楼培训室");
        ((EditTextItemGroup) form.findViewById(R.id.centent_layout)).setText("函数与透视表");
        ((TextViewSelectItemGroup) form.findViewById(R.id.user_layout)).setData("张三,王五", "11,13");
        ((TextViewItemGroup) form.findViewById(R.id.is_dept_layout)).setText("否");
        ((TextViewItemGroup) form.findViewById(R.id.is_user_layout)).setText("否");
        // The courseware is written into the app's cache directory under a Chinese name ending in
        // .pdf, and that name must come back as the text of the file row.
        File courseware = new File(RuntimeEnvironment.getApplication().getCacheDir(), "表格函数.pdf");
        Files.write(courseware.toPath(), "%PDF-1.4".getBytes());
        click(((TextViewItemGroup) form.findViewById(R.id.file_select_layout)).getTextView());
        pickedFile(form, courseware);
        // txtSelease publishes the session, and the checks that follow expect the 发布成功 toast, the
        // picked course and lecturer, and a sign-in row.
        click(form.findViewById(R.id.txtSelease));

        assertEquals("发布成功", toast());
        JsonObject saved = StubServer.find("trainActivities", "trainActivityName", "表格进阶");
        assertEquals("2303", string(saved, "trainCourseID"));
        assertEquals("钱老师", string(saved, "lecturerName"));
        assertEquals("2312", string(saved, "lecturerID"));
        // The sign-in row is found by the new session's id and holds signInState 0, so publishing
        // leaves the trainees set with setData unsigned.
        assertEquals("0", string(StubServer.find("trainSigns", "trainActivityID", string(saved, "id")), "signInState"));
        list = open("hr.train.list.TrainaRrangeList");
        assertTrue(rowTexts(list, R.id.performance_list_recycler, 0).contains("培训方式：线下培训"));

        // zhangsan, one of the two trainees given by setData, sees the new session at row 0 of the
        // sign-in list.
        signIn("zhangsan");
        Activity sessions = open("hr.train.TrainSignList");
        assertTrue(rowTexts(sessions, R.id.performance_list_recycler, 0).contains("表格进阶"));
        tapRow(sessions, R.id.performance_list_recycler, 0);
        Activity session = next(sessions);
        List<String> shown = texts(session);
        // The detail shows the course name 办公软件进阶 for course id 2303, beside the topic, the mode
        // and the lecturer.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("活动主题: 表格进阶", "培训方式: 线下培训", "培训课程: 办公软件进阶", "培训讲师: 钱老师")));
        assertTrue(rowTexts(session, R.id.File_list, 0).contains("表格函数.pdf"));
        tapRow(session, R.id.File_list, 0);
        String page = shadowOf((WebView) next(session).findViewById(R.id.webview)).getLastLoadedUrl();
        // Only the prefix is checked, since the test fixes only the upload directory of the stored
        // address.
        assertTrue(page, page.startsWith("file:///android_asset/showpdf.html?" + server + "/DalvoToHRServer/upload/"));
    }

    @Test
    public void traineeGivesFeedbackOnADoneSession() {
        signIn("zhangsan");
        Activity list = open("hr.train.getMyTrainFeedbackList");
        // Before any feedback, row 0 of the feedback list reads 未反馈.
        assertTrue(rowTexts(list, R.id.performance_list_recycler, 0).contains("未反馈"));
        tapRow(list, R.id.performance_list_recycler, 0);
        Activity form = next(list);
        assertTrue(texts(form).contains("活动主题: 办公软件培训"));
        giveFeedback(form, "案例再多一些");
        // The feedback row id 10812-11 pairs the done session with employee 11, and it stores the
        // course score 9 from giveFeedback along with the opinion.
        JsonObject saved = StubServer.find("trainFeedbacks", "id", "10812-11");
        assertEquals("9", string(saved, "trainCourseScore"));
        assertEquals("案例再多一些", string(saved, "opinionsContent"));

        Activity again = open("hr.train.getMyTrainFeedbackList");
        assertTrue(rowTexts(again, R.id.performance_list_recycler, 0).contains("已反馈"));
        tapRow(again, R.id.performance_list_recycler, 0);
        Activity given = next(again);
        // Reopening a given feedback shows the sent opinion in a disabled field, so it can be read
        // but not changed.
        assertEquals("案例再多一些", ((EditText) given.findViewById(R.id.opinion_et)).getText().toString());
        assertTrue(!given.findViewById(R.id.opinion_et).isEnabled());

        List<String> summary = rowTexts(open("hr.train.getFeedbackCollectList"), R.id.performance_list_recycler, 0);
        // Summary row 0 shows 9分 for the course and 8分 for the lecturer, the scores of that single
        // feedback.
        assertTrue(summary.toString(), summary.containsAll(Arrays.asList("9分", "8分")));
    }

    /** wangwu publishes a session of today, with no 培训类型, for the trainees picked on the picker. */
    private void publishToday(String topic, String... trainees) {
        // wangwu arranges with course row 0, and no 培训类型 is set anywhere, which the calendar test
        // relies on.
        signIn("wangwu");
        Activity list = open("hr.train.list.TrainaRrangeList");
        click(list.findViewById(R.id.right_bar_ll));
        Activity form = next(list);
        click(((TextViewItemGroup) form.findViewById(R.id.kc_layout)).getTextView());
        Activity courses = next(form);
        tapRow(courses, R.id.performance_list_recycler, 0);
        click(courses.findViewById(R.id.right_bar_ll));
        resultBack(form, courses);
        ((ItemGroup) form.findViewById(R.id.txt_train_zt)).setText(topic);
        ((TextViewItemGroup) form.findViewById(R.id.mode_layout)).setText("线下培训");
        ((TextViewItemGroup) form.findViewById(R.id.stime_layout)).setText(LocalDate.now() + " 14:00");
        ((TextViewItemGroup) form.findViewById(R.id.etime_layout)).setText(LocalDate.now() + " 16:00");
        ((EditTextItemGroup) form.findViewById(R.id.address_layout)).setText("二楼培训室");
        ((EditTextItemGroup) form.findViewById(R.id.centent_layout)).setText("灭火器的使用");
        // Trainees are picked by name on the picker opened from the user layout's row, rather than
        // set with setData as in the arranging test.
        pickUser(form, form.findViewById(R.id.user_layout).findViewById(R.id.item_group_layout), trainees);
        ((TextViewItemGroup) form.findViewById(R.id.is_dept_layout)).setText("否");
        ((TextViewItemGroup) form.findViewById(R.id.is_user_layout)).setText("否");
        click(form.findViewById(R.id.txtSelease));
        assertEquals("发布成功", toast());
    }

    /** Scores the course 9 and the lecturer 8 on the feedback form, with the opinion, and sends it. */
    private void giveFeedback(Activity form, String opinion) {
        ((EditText) form.findViewById(R.id.course_score_et)).setText("9");
        ((EditText) form.findViewById(R.id.lecture_score_et)).setText("8");
        ((EditText) form.findViewById(R.id.opinion_et)).setText(opinion);
        // Submitting must show 提交成功, and callers then expect the stored scores 9 and 8.
        click(form.findViewById(R.id.submit_btn));
        assertEquals("提交成功", toast());
    }

    @Test
    public void sessionOfTodayWithNoTypeIsOnTheCalendar() {
        publishToday("消防演练", "张三", "李四");
        Activity calendar = open("hr.train.TrainMonthlyCalendarActivity");
        // The calendar entry text joins the start and end times with the topic, giving 14:00-16:00
        // 消防演练 from the times publishToday sets.
        click(withText(calendar.getWindow().getDecorView(), "14:00-16:00 消防演练"));
        List<String> shown = texts(next(calendar));
        // "培训类型: " with nothing after it shows that a session with no type still opens and lists
        // the field empty.
        assertTrue(shown.toString(), shown.contains("活动主题: 消防演练") && shown.contains("培训类型: "));
    }

    @Test
    public void eachTraineeSeesHisOwnFeedbackAndTheAverages() {
        // Two trainees are picked, 张三 and 李四, so after zhangsan's feedback the summary counts 2
        // trainees and 1 feedback.
        publishToday("消防演练", "张三", "李四");
        Activity arranged = open("hr.train.list.TrainaRrangeList");
        tapRow(arranged, R.id.performance_list_recycler, 0);
        // wangwu, still signed in, marks the session 完成 from its detail's menu before anyone gives
        // feedback.
        menu(next(arranged), "完成");
        signIn("zhangsan");
        Activity mine = open("hr.train.getMyTrainFeedbackList");
        // Row 1, not row 0, is the session just done in zhangsan's feedback list.
        tapRow(mine, R.id.performance_list_recycler, 1);
        Activity form = next(mine);
        giveFeedback(form, "多些实操");

        signIn("lisi");
        Activity his = open("hr.train.getMyTrainFeedbackList");
        // lisi's row for the same session still reads 未反馈, so zhangsan's feedback does not count
        // for lisi.
        assertTrue(rowTexts(his, R.id.performance_list_recycler, 1).contains("未反馈"));
        tapRow(his, R.id.performance_list_recycler, 1);
        Activity yours = next(his);
        // lisi's form already shows the averages of the one feedback, 9 and 8, while its button
        // still reads 提交 for lisi's own feedback.
        assertTrue(texts(yours).toString(), texts(yours).contains("课程平均分: 9  讲师平均分: 8"));
        assertEquals("提交", ((TextView) yours.findViewById(R.id.submit_btn)).getText().toString());
        List<String> summary = rowTexts(open("hr.train.getFeedbackCollectList"), R.id.performance_list_recycler, 1);
        // Summary row 1 holds the topic, 2人 for the trainees and 1人 for the feedback given.
        assertTrue(summary.toString(), summary.containsAll(Arrays.asList("消防演练", "2人", "1人")));
    }
}
