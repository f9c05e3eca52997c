/*
 * Starts SelectItemListActivity directly with the extras its callers pass (position, itemType,
 * typeId), then checks its list, its search and the result it returns. A last test runs the date
 * search of the work-plan list. When a pick is confirmed, the picker ends with RESULT_OK and
 * echoes position and itemType beside the picked items under selectData, so a caller can route the
 * pick back to the row it came from. When nothing is picked, it shows a toast and leaves the
 * result at RESULT_CANCELED.
 */
package com.dalvoto.manage.ui.activity.hr.rzzg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.hr.RecruitingTest;
import com.dalvoto.manage.ui.activity.hr.base.BaseWorkPlanListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.hr.rzzg.list.SelectItemListActivity;
import com.dalvoto.managezr.R;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The item pickers as their callers start them (a plan row's rank; a stage's factor rule; a form's work plan). */
public class SelectItemListTest extends RecruitingTest {

    /**
     * itemType "3" gives the rank list, as the screen title checked in the first test shows.
     */
    private Activity rankPickerForRow(int row, String posTypeID) {
        signIn("wangwu");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectItemListActivity.class)
                .putExtra("position", row).putExtra("itemType", "3").putExtra("typeId", posTypeID);
        return start(SelectItemListActivity.class, intent);
    }

    @Test
    public void pickedRankGoesBackToItsRow() {
        Activity picker = rankPickerForRow(2, "11");
        assertTrue(texts(picker).contains("选择职级"));
        assertTrue(rowTexts(picker, 0).contains("主管"));

        tapRow(picker, 0);
        click(picker.findViewById(R.id.right_bar_ll));

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The row index sent in must come back unchanged; the default of -1 makes a missing extra
        // fail the check.
        assertEquals(2, result.getIntExtra("position", -1));
        assertEquals("3", result.getStringExtra("itemType"));
        // getSerializableExtra returns a Serializable, so the cast to the list type is unchecked.
        @SuppressWarnings("unchecked")
        ArrayList<PoliticalTypeListBean.ListData> picked =
                (ArrayList<PoliticalTypeListBean.ListData>) result.getSerializableExtra("selectData");
        assertEquals("111", picked.get(0).getValue());
    }

    @Test
    public void confirmingWithoutAPickAsksForOne() {
        Activity picker = rankPickerForRow(0, "11");
        click(picker.findViewById(R.id.right_bar_ll));
        assertEquals("请选择一条数据", toast());
        // RESULT_CANCELED is an Activity's default result code, so this shows that no OK result
        // was set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    @Test
    public void searchedFactorRuleIsListedOnce() {
        signIn("zhangsan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectItemListActivity.class)
                .putExtra("position", 0).putExtra("itemType", "5").putExtra("typeId", "1");
        Activity picker = start(SelectItemListActivity.class, intent);
        assertTrue(rowTexts(picker, 1).contains("提出合理化建议"));

        ((EditText) picker.findViewById(R.id.common_double_bottom_key_et)).setText("建议");
        click(picker.findViewById(R.id.common_double_bottom_search_tv));
        assertTrue(rowTexts(picker, 0).contains("提出合理化建议"));
        // After the search the rule is row 0 and row 1 is only the end-of-list footer. The match
        // therefore appears once and is not added to the earlier rows.
        assertEquals("[没有更多数据了]", rowTexts(picker, 1).toString());
    }

    @Test
    public void workPlanListShowsMyPlans() {
        signIn("wangwu");
        Activity plans = start(BaseWorkPlanListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseWorkPlanListActivity.class));
        ((TextView) plans.findViewById(R.id.plan_count_starttime_tv)).setText("2024-03-01");
        ((TextView) plans.findViewById(R.id.plan_count_endtime_tv)).setText("2024-03-31");
        // The date range is typed into the two labels first, so the search must read its range
        // from those views.
        click(plans.findViewById(R.id.main_search_tv));
        assertTrue(texts(row(plans, R.id.work_plan_list_recycler, 0)).contains("三月招聘工作计划"));
    }
}
