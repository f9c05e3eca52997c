/*
 * Signs in seeded users, opens account and message screens through ShellTest helpers, and checks
 * both what the screens show and what StubServer has stored afterwards. Some tests first post data
 * as another user, such as a suggestion or a clock-in, so the screen under test has something to
 * show. main signs in and starts a fresh pager; tapMessage and messageRow find message-centre rows
 * by a text they contain. profile and marriage reach and read the profile form from the mine tab.
 */
package com.dalvoto.manage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.activity.mine.UpdateMyInforActivity;
import com.dalvoto.managezr.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** My account, profile, records and the message centre. */
public class AccountAndMessagesTest extends ShellTest {

    /**
     * Starts a new pager on every call, so calling it again after a change shows the data reloaded
     * for the user signed in.
     */
    private PagerMainActivity main(String user) {
        signIn(user);
        return start(PagerMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), PagerMainActivity.class));
    }

    /** The row of the message centre whose name is shown, tapped. */
    private void tapMessage(PagerMainActivity main, String name) {
        // Rows are scanned in order, and the first row containing the name is tapped by its index;
        // if none does, the failure lists every row's texts.
        RecyclerView list = main.findViewById(R.id.list_message_recycler);
        int i = 0;
        for (java.util.List<String> row : rows(list)) {
            if (row.contains(name)) {
                tapRow(list, i);
                return;
            }
            i++;
        }
        throw new AssertionError("no message row " + name + " in " + rows(list));
    }

    /** The message centre shows each kind with its unread count, and the total on the tab. */
    @Test
    public void messageCentreShowsBadgesAndOpensAKind() {
        PagerMainActivity main = main("zhangsan");
        RecyclerView list = main.findViewById(R.id.list_message_recycler);
        // A row counts only if it holds the kind, the title and the count 1 together; |= keeps the
        // result true once any row has matched.
        boolean schedule = false;
        for (java.util.List<String> row : rows(list)) {
            schedule |= row.contains("日程") && row.contains("部门周例会") && row.contains("1");
        }
        assertTrue(rows(list).toString(), schedule);
        // The main_viewpager_point_ll marker on the tab must be visible while messages are unread.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_viewpager_point_ll).getVisibility());
        tapMessage(main, "日程");
        // The started activity is read from the queue of started intents rather than opened.
        assertEquals("com.dalvoto.manage.ui.activity.message.ScheduleListActivity",
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A suggestion shared with me counts on the 意见箱 row until I have read it. */
    @Test
    public void readSuggestionLeavesTheBadge() {
        // A LinkedHashMap keeps the fields in the order posted; shareUserId lists the two user ids
        // the suggestion is shared with.
        Map<String, String> suggestion = new LinkedHashMap<>();
        suggestion.put("suggestionTitle", "食堂建议");
        suggestion.put("suggestionText", "增加素菜");
        suggestion.put("anonymityStatus", "0");
        suggestion.put("shareUserId", "11,13");
        post("lisi", "/DalvoToHRServer/office/SaveSuggestion.do", suggestion);
        PagerMainActivity main = main("zhangsan");
        assertTrue(messageRow(main, "意见箱").contains("1"));
        tapMessage(main, "意见箱");
        Activity suggestions = next(main);
        // Opening the first suggestion marks it read for zhangsan only: a fresh pager for him no
        // longer shows 1 on the row, while wangwu's still does.
        tapRow(list(suggestions.getWindow().getDecorView()), 0);
        next(suggestions);
        assertFalse(messageRow(main("zhangsan"), "意见箱").contains("1"));
        assertTrue(messageRow(main("wangwu"), "意见箱").contains("1"));
    }

    /**
     * Unlike tapMessage, this returns the row's texts, so a test can check the count shown.
     */
    private static List<String> messageRow(PagerMainActivity main, String name) {
        for (List<String> row : rows(main.findViewById(R.id.list_message_recycler))) {
            if (row.contains(name)) {
                return row;
            }
        }
        throw new AssertionError("no message row " + name);
    }

    /** The message list shows the company's people with their birthdays. */
    @Test
    public void messageListShowsBirthdays() {
        signIn("zhangsan");
        Activity people = open("message.MessageListActivity");
        assertTrue(listShows(people, "李四"));
        assertTrue(listShows(people, "1985-02-02"));
    }

    /** The "3 days without clock-in" row lists those who have not clocked in since the day before yesterday. */
    @Test
    public void noClockInRowListsTheEmployees() {
        // zhangsan clocks in before lisi looks, so the 3日未打卡员工 list must leave 张三 out and still
        // show 王五.
        Map<String, String> clockIn = new LinkedHashMap<>();
        clockIn.put("workDate", "09:00");
        clockIn.put("signType", "2");
        clockIn.put("shID", "1");
        post("zhangsan", "/DalvoToHRServer/signManage/saveSignOutInfor.do", clockIn);
        PagerMainActivity main = main("lisi");
        tapMessage(main, "3日未打卡员工");
        Activity nocheck = next(main);
        assertTrue(listShows(nocheck, "王五"));
        assertFalse(listShows(nocheck, "张三"));
    }

    /** Changing my password; the new one signs in. */
    @Test
    public void changedPasswordSignsIn() {
        signIn("zhangsan");
        Activity form = open("mine.UpdatePwdActivity");
        ((EditText) form.findViewById(R.id.old_pwd_et)).setText("123456");
        ((EditText) form.findViewById(R.id.new_pwd_et)).setText("abc123");
        ((EditText) form.findViewById(R.id.new_pwd_et_result)).setText("abc123");
        // Success is judged on the server side: logging in with the new password must return a
        // result.
        click(form.findViewById(R.id.update_sub_btn));
        assertNotNull(StubServer.login("zhangsan", "abc123"));
    }

    @Test
    public void passwordChangeNeedsTheOldOneAndTwoEqualNewOnes() {
        signIn("zhangsan");
        Activity form = open("mine.UpdatePwdActivity");
        ((EditText) form.findViewById(R.id.old_pwd_et)).setText("123456");
        ((EditText) form.findViewById(R.id.new_pwd_et)).setText("abc123");
        ((EditText) form.findViewById(R.id.new_pwd_et_result)).setText("abc124");
        click(form.findViewById(R.id.update_sub_btn));
        // A mismatched confirmation is refused with a toast; the second submit uses a wrong old
        // password and gets the next toast.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.old_pwd_et)).setText("000000");
        ((EditText) form.findViewById(R.id.new_pwd_et_result)).setText("abc123");
        click(form.findViewById(R.id.update_sub_btn));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The original password still logs in, so neither refused submit changed it.
        assertNotNull(StubServer.login("zhangsan", "123456"));
    }

    /** The "mine" page shows my profile; editing it from there saves it. */
    @Test
    public void profileShownAndSaved() {
        PagerMainActivity main = main("zhangsan");
        click(main.findViewById(R.id.main_viewpager_my_ll));
        assertEquals("张三", ((TextView) main.findViewById(R.id.main_my_linkname_tv)).getText().toString());
        click(main.findViewById(R.id.main_m_updateinfor_ll));
        UpdateMyInforActivity form = next(main);
        // The qq value is typed into the common_input_two_top_right_tv of the
        // infor_youbian_email_lay row and must end up in field qq of employee 11.
        EditText qq = form.findViewById(R.id.infor_youbian_email_lay).findViewById(R.id.common_input_two_top_right_tv);
        qq.setText("99887766");
        // The right-hand bar button is what submits the profile.
        click(rightBar(form));
        assertEquals("99887766", string(StubServer.find("employees", "id", "11"), "qq"));
    }

    /** The photo popup closed with the back key leaves the profile undimmed. */
    @Test
    public void photoPopupClosedWithBackLeavesTheProfileUndimmed() {
        PagerMainActivity main = main("zhangsan");
        click(main.findViewById(R.id.main_viewpager_my_ll));
        UpdateMyInforActivity form = profile(main);
        click(form.findViewById(R.id.infor_select_header_ll));
        // backOnPopup closes the photo popup with the back key; the window alpha must then be
        // exactly 1 (delta 0).
        backOnPopup();
        assertEquals(1f, form.getWindow().getAttributes().alpha, 0f);
    }

    /**
     * 婚姻 shows the word of my marriage state; the word picked and saved, without and then with a new photo
     * (the photo path), is what the reopened profile shows.
     */
    @Test
    public void profileShowsTheMarriagePicked() throws java.io.IOException {
        PagerMainActivity main = main("zhangsan");
        click(main.findViewById(R.id.main_viewpager_my_ll));
        UpdateMyInforActivity form = profile(main);
        assertEquals("未婚", marriage(form));
        // The marriage word is picked from the bottom selector of the infor_minzu_hunyin_lay row;
        // profile is reopened after saving so the form shows what was stored.
        choose(form.findViewById(R.id.infor_minzu_hunyin_lay).findViewById(R.id.common_select_two_bottom_ll), "已婚");
        click(rightBar(form));
        form = profile(main);
        assertEquals("已婚", marriage(form));

        choose(form.findViewById(R.id.infor_minzu_hunyin_lay).findViewById(R.id.common_select_two_bottom_ll), "离异");
        click(form.findViewById(R.id.infor_select_header_ll));
        // The popup's item_no_read starts an activity for a result, which the test answers itself
        // with an ImageItem pointing at a freshly written 40×40 JPEG in the cache directory.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_no_read));
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard"); // the phone's storage, where the compressed copy goes
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "头像.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        com.lzy.imagepicker.bean.ImageItem item = new com.lzy.imagepicker.bean.ImageItem();
        item.path = photo.getPath();
        // The result is delivered for the intent the form actually started, so it reaches the form
        // under the request it made.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, com.lzy.imagepicker.ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(com.lzy.imagepicker.ImagePicker.EXTRA_RESULT_ITEMS, new java.util.ArrayList<>(List.of(item))));
        click(rightBar(form));
        assertTrue(string(StubServer.find("employees", "id", "11"), "picturePath").endsWith(".jpg"));
        // Saving together with a photo must still keep the marriage word picked before choosing
        // the photo.
        assertEquals("离异", marriage(profile(main)));
    }

    /** The mine tab's 个人信息设置, opened. */
    private UpdateMyInforActivity profile(PagerMainActivity main) {
        click(main.findViewById(R.id.main_m_updateinfor_ll));
        return next(main);
    }

    /**
     * Reads the right-hand text of the marriage row of the form passed in.
     */
    private static String marriage(UpdateMyInforActivity form) {
        return ((TextView) form.findViewById(R.id.infor_minzu_hunyin_lay).findViewById(R.id.common_select_two_bottom_right_tv)).getText().toString();
    }

    /** The operation manual lists its documents; a tapped one is the document the reader downloads. */
    @Test
    public void operationManualOpensItsDocument() throws java.io.IOException {
        signIn("zhangsan");
        Activity manual = open("OperationManualActivity");
        assertTrue(listShows(manual, "考勤打卡"));
        // The first row starts an activity whose pathUrl extra is fetched directly; a body
        // starting with %PDF shows that the URL serves a PDF document.
        tapRow(list(manual.getWindow().getDecorView()), 0);
        String document = shadowOf(manual).getNextStartedActivity().getStringExtra("pathUrl");
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(document).build()).execute()) {
            assertTrue(document, answer.body().string().startsWith("%PDF"));
        }
    }

    /** The instant-messaging entry opens (the IM service is absent here). */
    @Test
    public void conversationListOpens() {
        signIn("zhangsan");
        Activity im = open("RongYun.ConversationListActivity");
        // Only opening is checked: the activity must have a decor view.
        assertNotNull(im.getWindow().getDecorView());
    }

    /** My summaries list, searched from June on, opens a summary with its text. */
    @Test
    public void summaryListOpensTheSummary() {
        signIn("zhangsan");
        Activity list = open("hr.summary.WorkSummaryListActivity");
        ((TextView) list.findViewById(R.id.plan_count_starttime_tv)).setText("2024-06-01");
        click(list.findViewById(R.id.main_search_tv));
        RecyclerView summaries = list.findViewById(R.id.work_plan_list_recycler);
        assertTrue(rows(summaries).toString().contains("六月工作总结"));
        tapRow(summaries, 0);
        Activity detail = next(list);
        assertTrue(shows(detail, "完成了办公用品采购与会议室改造。"));
    }

    /** 李四 evaluates 张三's summary from 总结明细; both then find 查看评价 on it, which lists the evaluation. */
    @Test
    public void summaryEvaluatedFromTheDetails() {
        signIn("lisi");
        Activity list = open("hr.summary.WorkSummaryCountListActivity");
        ((TextView) list.findViewById(R.id.plan_count_starttime_tv)).setText("2024-06-01");
        click(list.findViewById(R.id.main_search_tv));
        RecyclerView summaries = list.findViewById(R.id.work_plan_list_recycler);
        // Taps the first row containing 六月工作总结; orElseThrow fails the test if no row holds it.
        tapRow(summaries, rows(summaries).indexOf(rows(summaries).stream().filter(row -> row.contains("六月工作总结")).findFirst().orElseThrow()));
        Activity detail = next(list);
        evaluate(detail, "总结到位");

        // Signing in as zhangsan within the same test switches the user, and the first row of his
        // list is taken as the summary just evaluated.
        signIn("zhangsan");
        Activity mine = open("hr.summary.WorkSummaryListActivity");
        ((TextView) mine.findViewById(R.id.plan_count_starttime_tv)).setText("2024-06-01");
        click(mine.findViewById(R.id.main_search_tv));
        tapRow(mine.findViewById(R.id.work_plan_list_recycler), 0);
        Activity own = next(mine);
        click(own.findViewById(R.id.plan_detail_look_evaluate_btn));
        assertTrue(listShows(next(own), "总结到位"));
    }

    /** The summary statistics name each person once, also after the next page is asked for. */
    @Test
    public void summaryCountNamesEachPerson() {
        signIn("lisi");
        com.dalvoto.manage.ui.activity.hr.summary.WorkSummaryCountActivity count = open("hr.summary.WorkSummaryCountActivity");
        ((TextView) count.findViewById(R.id.plan_count_starttime_tv)).setText("2024-06-01");
        ((TextView) count.findViewById(R.id.plan_count_endtime_tv)).setText("2024-06-30");
        click(count.findViewById(R.id.main_search_tv));
        // The next page is requested by calling onLoadMoreRequested directly; each name must still
        // appear exactly once across all rows, so a second page repeating the first would fail.
        count.onLoadMoreRequested();
        idle();
        List<List<String>> rows = rows(list(count.getWindow().getDecorView()));
        assertEquals(rows.toString(), 1, rows.stream().filter(row -> row.contains("张三")).count());
        assertEquals(rows.toString(), 1, rows.stream().filter(row -> row.contains("王五")).count());
    }

    /** A health report is saved; a report without temperature is not. */
    @Test
    public void healthReportSaved() {
        signIn("zhangsan");
        Activity form = open("oa.HealthyReportActivity");
        // imageView3 is clicked before the first submit; with no temperature entered, the submit
        // is refused with a toast and nothing is stored for userId 1.
        click(form.findViewById(R.id.imageView3));
        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("请填写温度", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.find("healthReports", "userId", "1"));
        ((EditText) form.findViewById(R.id.work_feedback_rate_et)).setText("36.5");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        // Once 36.5 is entered, the report is stored with TptValue holding the text as typed.
        assertEquals("36.5", string(StubServer.find("healthReports", "userId", "1"), "TptValue"));
    }
}
