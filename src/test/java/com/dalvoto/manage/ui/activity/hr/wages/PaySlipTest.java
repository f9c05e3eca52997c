/*
 * Tests the pay-slip screens end to end with one signed-in employee. The first test steps the
 * list's year down until it reads 2024, checks the two rows there, and opens the first slip to
 * check its totals and item rows. The second test sets the year label by hand, steps back a year
 * to an empty one, and steps forward again. Both tests read the row count from the list's adapter
 * and not from drawn views.
 */
package com.dalvoto.manage.ui.activity.hr.wages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.ui.activity.hr.TrainingAttendanceTest;
import com.dalvoto.managezr.R;

import java.util.List;

import org.junit.Test;

/**
 * Pay slips: the list opens on this year, which has none; an employee steps back to the
 * year of his pay slips and opens one with its items; another year shows none.
 */
public class PaySlipTest extends TrainingAttendanceTest {

    @Test
    public void employeeOpensHisPaySlip() {
        signIn("zhangsan");
        Activity list = open("hr.wages.MyWagesListActivity");
        RecyclerView rows = list.findViewById(R.id.work_share_list_recycler);
        // The list opens on the current year and must start empty; the later count of 2 proves
        // that rows come only from the year that is picked.
        assertEquals(0, rows.getAdapter().getItemCount());
        TextView year = list.findViewById(R.id.mywages_year_tv);
        // The loop ends only once the label reads 2024, so it depends on the minus button lowering
        // the shown year one step per click until it reaches that year.
        while (!year.getText().toString().equals("2024")) {
            click(list.findViewById(R.id.mywages_minus_iv));
        }
        assertEquals(2, rows.getAdapter().getItemCount());
        List<String> first = rowTexts(list, R.id.work_share_list_recycler, 0);
        // The row texts are passed as the assertion message, so a failure prints everything the
        // first row showed.
        assertTrue(first.toString(), first.contains("2024年02月") && first.contains("8500.00"));
        tapRow(list, R.id.work_share_list_recycler, 0);
        Activity slip = next(list);
        List<String> shown = texts(slip);
        assertTrue(shown.toString(), shown.contains("8500.00元") && shown.contains("张三"));
        assertTrue(shown.toString(), shown.contains("基本工资") && shown.contains("8000.00"));
        ViewGroup items = slip.findViewById(R.id.wages_item_ll);
        for (int i = 0; i < items.getChildCount(); i++) {   // each row's title and amount take room on screen
            TextView title = items.getChildAt(i).findViewById(R.id.common_input_center_r_tv);
            TextView amount = items.getChildAt(i).findViewById(R.id.common_input_center_r_right_tv);
            // An empty amount may have zero height, but a title never may; for example, a section
            // row with a title and no amount passes, while a row whose title collapsed fails.
            assertTrue(title.getText() + " " + amount.getText(), title.getHeight() > 0 && (amount.length() == 0 || amount.getHeight() > 0));
        }
    }

    @Test
    public void yearWithoutPaySlipsShowsNone() {
        signIn("zhangsan");
        Activity list = open("hr.wages.MyWagesListActivity");
        TextView year = list.findViewById(R.id.mywages_year_tv);
        // Setting the label directly skips the stepping loop, so the minus button has to work from
        // the label's text: 2024 minus one gives the 2023 checked next.
        year.setText("2024");
        click(list.findViewById(R.id.mywages_minus_iv));
        assertEquals("2023", year.getText().toString());
        RecyclerView rows = list.findViewById(R.id.work_share_list_recycler);
        assertEquals(0, rows.getAdapter().getItemCount());
        // An empty year shows the no-data layout as well as an empty adapter.
        assertEquals(View.VISIBLE, list.findViewById(R.id.nodata_lay).getVisibility());
        // Stepping forward from 2023 returns to 2024, whose two slips must load again into the
        // same adapter.
        click(list.findViewById(R.id.mywages_add_iv));
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
