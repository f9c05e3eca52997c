/*
 * Drives zhangsan's monthly attendance screen, reached from the statistics menu, and checks it
 * against the stub data for June 2026. Both tests reach the month screen the same way, then set
 * the header's date text and idle the looper, and the screen's reload depends on that step. The
 * first test goes from a 迟到 day to its calendar and then to the 补卡 form. The second switches
 * months to check that no counts carry over.
 */
package com.dalvoto.manage.ui.activity.hr.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.hr.TrainingAttendanceTest;
import com.dalvoto.managezr.R;

import java.util.List;

import org.junit.Test;

/**
 * My monthly attendance: the month counts my days of each kind, each day under its kind;
 * a day opens the attendance calendar on it, with that day's clock-ins; a late one offers 申请补卡.
 */
public class MyMonthAttendanceTest extends TrainingAttendanceTest {

    @Test
    public void myMonthCountsTheDaysAndOpensADay() {
        signIn("zhangsan");
        Activity statistics = open("mine.SignStatisticsActivity");
        click(statistics.findViewById(R.id.statistic_my_ll));
        Activity month = next(statistics);
        ((TextView) month.findViewById(R.id.statistic_haveheader_date_tv)).setText("2026-06");
        idle();

        List<String> shown = texts(month);
        // The counts are read from the first 出勤 onward, so any header text above the summary is
        // ignored. Order matters: the kinds come as 出勤, 缺勤, 迟到, each followed by its day count.
        assertEquals("[出勤, 3, 缺勤, 1, 迟到, 1]", shown.subList(shown.indexOf("出勤"), shown.size()).toString());
        ExpandableListView kinds = month.findViewById(R.id.expandableListView);

        kinds.expandGroup(2);
        // Group 2 is the third kind, which is 迟到 here. Its first child is converted to a flat list
        // index because performItemClick counts the rows of every visible group, not positions
        // inside one group.
        kinds.performItemClick(null, kinds.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 0)), 0);
        Activity day = next(month);
        assertEquals("2026-06-03", ((TextView) day.findViewById(R.id.statistic_haveheader_date_tv)).getText().toString());
        assertEquals("考勤组：总部考勤组", ((TextView) day.findViewById(R.id.statistic_haveheader_phone_tv)).getText().toString());
        List<String> late = rowTexts(day, R.id.sign_check_recycle, 0);
        assertTrue(late.toString(), late.contains("打卡时间2026-06-03 09:10:00") && late.contains("迟到"));
        // Tapping the state area of the late clock-in row must start the patch-card form; only the
        // end of the class name is compared.
        click(row(day, R.id.sign_check_recycle, 0).findViewById(R.id.item_check_list_state_ll));
        assertTrue(shadowOf(day).getNextStartedActivity().getComponent().getClassName().endsWith("ApproveFormPatchCardAdd"));
    }

    @Test
    public void anEmptyMonthShowsNoDaysOfTheMonthBefore() {
        signIn("zhangsan");
        Activity statistics = open("mine.SignStatisticsActivity");
        click(statistics.findViewById(R.id.statistic_my_ll));
        Activity month = next(statistics);
        ((TextView) month.findViewById(R.id.statistic_haveheader_date_tv)).setText("2026-06");
        // June is loaded and idled first, so the May load below must replace June's counts rather
        // than keep them when May has none.
        idle();
        ((TextView) month.findViewById(R.id.statistic_haveheader_date_tv)).setText("2026-05");
        idle();

        List<String> shown = texts(month);
        assertFalse(shown.toString(), shown.contains("出勤") || shown.contains("迟到"));
    }
}
