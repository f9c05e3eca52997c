/*
 * Covers lisi's view of attendance rules and statistics against the stub server. The rule test
 * opens the first attendance group from its list, deletes its second Wi-Fi row and saves. It then
 * reads the stored group back from the stub to confirm that the deletion stuck and the range did
 * not change. The statistics tests set the date text on the day screen or the early board and
 * idle, then read the summary rows, where each row gives a count followed by its kind.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.hr.TrainingAttendanceTest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import stubserver.StubServer;

/**
 * Attendance rules and statistics: the attendance groups are listed; a group's offices
 * and Wi-Fi are shown, and a Wi-Fi taken off the group stays off once saved. A day's statistics
 * count each kind of attendance and open the people counted, also on a day with records of one kind only; the
 * early board ranks who came by clock-in time.
 */
public class SignruleSettingTest extends TrainingAttendanceTest {

    @Test
    public void wifiTakenOffAGroupIsSaved() {
        signIn("lisi");
        Activity list = open("hr.sign.SignruleSettingList");
        List<String> first = rowTexts(list, R.id.performance_list_recycler, 0);
        assertTrue(first.toString(), first.contains("考勤组名称: 总部考勤组") && first.contains("固定班制"));
        tapRow(list, R.id.performance_list_recycler, 0);
        Activity rule = next(list);

        assertEquals("300", ((TextView) rule.findViewById(R.id.sign_range_tv)).getText().toString());
        assertEquals("大禾集团总部", rowTexts(rule, R.id.CompanyAddr_list_view, 0).get(0));
        // Row 1 is the second Wi-Fi. It is the one deleted below, which leaves only dalvoto-office
        // in the stored list.
        assertEquals("dalvoto-guest", rowTexts(rule, R.id.MacAddr_list_view, 1).get(0));
        click(row(rule, R.id.MacAddr_list_view, 1).findViewById(R.id.delete_ll));
        click(rule.findViewById(R.id.work_feedback_submit_btn));

        assertEquals("保存成功", toast());
        JsonArray wifi = StubServer.find("attendGroups", "id", "10601").getAsJsonArray("macAddrList");
        assertEquals(1, wifi.size());
        assertEquals("dalvoto-office", wifi.get(0).getAsJsonObject().get("wifiName").getAsString());
        // The saved group must keep the 300 range shown before the save, so deleting a Wi-Fi does
        // not touch the address list.
        assertEquals("300", StubServer.find("attendGroups", "id", "10601").getAsJsonArray("companyAddrList")
                .get(0).getAsJsonObject().get("range").getAsString());
    }

    @Test
    public void dayStatisticsCountAndOpenThePeople() {
        signIn("lisi");
        Activity statistics = open("mine.SignStatisticsActivity");
        click(statistics.findViewById(R.id.statistic_day_ll));
        Activity day = next(statistics);
        ((TextView) day.findViewById(R.id.statistic_noheader_date_tv)).setText("2026-06-01");
        idle();

        List<String> counted = new ArrayList<>();
        // The three rows are read in order, and each adds its count and then its label, which
        // gives the flat list checked next.
        for (int i = 0; i < 3; i++) {
            counted.addAll(rowTexts(day, R.id.sign_statistics_list_recycler, i));
        }
        assertEquals("[3, 出勤, 1, 休假, 1, 迟到]", counted.toString());
        // Row 2 is the 迟到 row, so the screen it opens lists the one late person with that person's
        // clock-in time.
        click(row(day, R.id.sign_statistics_list_recycler, 2));
        Activity late = next(day);
        List<String> people = rowTexts(late, R.id.sign_statistics_list_recycler, 0);
        assertTrue(people.toString(), people.contains("周八") && people.contains("09:12 上班打卡"));

        // The statistics menu is still underneath, so the early board is opened from it, and
        // next() reads what this click started.
        click(statistics.findViewById(R.id.statistic_rank_early_ll));
        Activity early = next(statistics);
        ((TextView) early.findViewById(R.id.statistic_noheader_date_tv)).setText("2026-06-01");
        idle();
        List<String> ranked = rowTexts(early, R.id.sign_ranking_list_recycler, 0);
        ranked.addAll(rowTexts(early, R.id.sign_ranking_list_recycler, 1));
        // The board ranks by clock-in time, so 08:41 takes rank 1, ahead of 08:47.
        assertEquals("[1, 张三, 08:41, 2, 孙七, 08:47]", ranked.toString());
        List<String> shown = texts(early);
        // Takes the text between the sort label and the first rank "1", which is the board's
        // filter header: the date, the shift label and its 全部 value.
        assertEquals("[2026-06-01, 班次, 全部]", shown.subList(shown.indexOf("按打卡时间排序") + 1, shown.indexOf("1")).toString());
        // No assertion follows; the test only needs the tap on the shift filter not to throw.
        click(early.findViewById(R.id.shift_ll));
    }

    @Test
    public void dayWithOnlyOneKindOfRecordIsCounted() {
        signIn("lisi");
        Activity statistics = open("mine.SignStatisticsActivity");
        click(statistics.findViewById(R.id.statistic_day_ll));
        Activity day = next(statistics);
        ((TextView) day.findViewById(R.id.statistic_noheader_date_tv)).setText("2026-06-03"); // one record: 张三 迟到
        idle();

        List<String> counted = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            counted.addAll(rowTexts(day, R.id.sign_statistics_list_recycler, i));
        }
        // Kinds without records still get a row with count 0, so the three rows keep their order.
        assertEquals("[0, 出勤, 0, 休假, 1, 迟到]", counted.toString());
    }
}
