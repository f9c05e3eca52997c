/*
 * Drives the talent-inventory screens under Robolectric for a user signed in as wangwu, using
 * helpers inherited from EmplTest to open entries, find views, click and follow the activity each
 * screen starts. Three tests cover inventory plans: one adds a plan and reads it back in the list,
 * one checks the days-left count and the report date, and one refuses a plan without a title. The
 * last test reads the nine-box grid's cells and follows the star cell to its employee list. Each
 * test starts from its own sign-in and opens its screens itself.
 */
package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.widget.GridView;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.empl.inventory.Channel;
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentInventorySetListBean;
import com.dalvoto.manage.ui.activity.hr.empl.EmplTest;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

/** Talent inventory — the inventory plans (盘点设置) and the nine-box grid (人才9宫格). */
public class TalentInventoryTest extends EmplTest {

    /**
     * Casts the adapter row at the given position to the plan bean and returns its title, so
     * assertions compare plan titles rather than view text.
     */
    private static String title(RecyclerView list, int row) {
        return ((TalentInventorySetListBean.DataBean) rows(list).get(row)).getTitle();
    }

    @Test
    public void anInventoryPlanIsAddedAndListed() {
        signIn("wangwu");
        Activity list = openEntry("hr.empl.inventory.TalentInventorySetListActivity");
        RecyclerView plans = view(list, R.id.performance_list_recycler);
        assertEquals("2026年度人才盘点", title(plans, 0));

        // The title-bar button opens the add screen, which next(list) then returns.
        click(view(list, R.id.right_bar_ll));
        Activity add = next(list);
        ((ItemGroup) view(add, R.id.title_layout)).setText("2027年一季度盘点");
        ((TextViewItemGroup) view(add, R.id.inventoryTime_layout)).setText("2027-03-31");
        ((ItemGroup) view(add, R.id.reminderDays_layout)).setText("5");
        // The reminder item is given both the shown text 是 and the hint "1"; the saved plan is
        // later checked only for 是 as its reminder text.
        TextViewItemGroup reminder = view(add, R.id.isReminder_layout);
        reminder.setText("是");
        reminder.setHint("1");
        click(view(add, R.id.work_feedback_submit_btn));
        // A successful submit ends the add screen with RESULT_OK, which is what the list is
        // waiting for below.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Hands that OK result back to the list for the request it started, and idle() lets the
        // list finish reacting before its rows are counted; without this step the list would still
        // hold one plan.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(2, rows(plans).size());
        // The new plan comes back at row 0, ahead of the 2026 plan that was first before.
        TalentInventorySetListBean.DataBean plan = (TalentInventorySetListBean.DataBean) rows(plans).get(0);
        assertEquals("2027年一季度盘点", plan.getTitle());
        assertEquals("是", plan.getIsReminderText());
        assertEquals("王五", plan.getCreateName());
    }

    /** A new plan's 剩余天数 counts the days to its 盘点日期, which 盘点报告 shows. */
    @Test
    public void aNewPlanCountsTheDaysToItsDateAndTheReportShowsTheDate() {
        signIn("wangwu");
        Activity list = openEntry("hr.empl.inventory.TalentInventorySetListActivity");
        click(view(list, R.id.right_bar_ll));
        Activity add = next(list);
        ((ItemGroup) view(add, R.id.title_layout)).setText("2027年中人才盘点");
        // The date is 197 days from today, so days below works out to "197", and day.toString()
        // gives the ISO form yyyy-MM-dd that the list and report rows are checked for.
        LocalDate day = LocalDate.now().plusDays(197);
        click(((TextViewItemGroup) view(add, R.id.inventoryTime_layout)).getTextView());
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = wheels(picker);
        // The first three wheels found in the date dialog are taken as year, month and day in that
        // order, and each is set to the matching part of day.
        int[] values = {day.getYear(), day.getMonthValue(), day.getDayOfMonth()};
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        click(withText(picker, "确定"));
        ((ItemGroup) view(add, R.id.reminderDays_layout)).setText("5");
        click(view(add, R.id.work_feedback_submit_btn));

        String days = String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), day));
        list = openEntry("hr.empl.inventory.TalentInventorySetListActivity");
        List<String> row = rowTexts(list, R.id.performance_list_recycler, 0);
        assertTrue(row.toString(), row.contains(day.toString()) && row.contains(days));
        tapRow(list, R.id.performance_list_recycler, 0);
        List<String> detail = texts(next(list));
        // The value follows its label in the detail's text list; if 剩余天数 is missing, indexOf gives
        // -1 and the check compares against the first text instead.
        assertEquals(detail.toString(), days, detail.get(detail.indexOf("剩余天数") + 1));

        List<String> report = rowTexts(openEntry("hr.empl.inventory.TalentInventoryReportListActivity"), R.id.performance_list_recycler, 0);
        assertEquals(report.toString(), day.toString(), report.get(report.indexOf("盘点日期:") + 1));
    }

    @Test
    public void aPlanWithoutTitleIsRefused() {
        signIn("wangwu");
        // The add screen is started directly, so the test needs no list screen or result handling.
        Activity add = startWith("hr.empl.inventory.TalentInventorySetAddActivity", extras());
        ((TextViewItemGroup) view(add, R.id.inventoryTime_layout)).setText("2027-03-31");
        click(view(add, R.id.work_feedback_submit_btn));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // A refused plan keeps the add screen open, so the user can fill in the title and submit
        // again.
        assertFalse(add.isFinishing());
    }

    @Test
    public void theNineBoxCountsTheCaredForEmployees() {
        signIn("wangwu");
        Activity grid = openEntry("hr.empl.inventory.TalentScratchableLatexActivity");
        GridView cells = view(grid, R.id.channel);
        // The grid always has nine cells; cell 2 is 明星员工 with a count of "1", and cell 0 counts
        // "0".
        assertEquals(9, cells.getAdapter().getCount());
        Channel star = (Channel) cells.getAdapter().getItem(2);
        assertEquals("明星员工", star.getDec());
        assertEquals("1", star.getValue());
        assertTrue(((Channel) cells.getAdapter().getItem(0)).getValue().equals("0"));
        View starCell = cells.getChildAt(2);
        // The star cell must be laid out with a height, and the ninth cell's bottom must sit
        // inside the grid, so all nine cells show without scrolling.
        assertTrue("the nine cells show", starCell.isShown() && starCell.getHeight() > 0 && cells.getChildAt(8).getBottom() <= cells.getHeight());
        // Clicking the star cell as position 2 opens its employee list, whose single row matches
        // the count of 1 shown in the cell.
        cells.performItemClick(starCell, 2, 2);
        Activity stars = next(grid);
        assertEquals(1, rows(view(stars, R.id.performance_list_recycler)).size());
    }
}
