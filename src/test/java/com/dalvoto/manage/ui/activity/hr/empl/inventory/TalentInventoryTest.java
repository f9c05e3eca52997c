package com.dalvoto.manage.ui.activity.hr.empl.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.empl.inventory.Channel;
import com.dalvoto.manage.model.bean.hr.empl.inventory.TalentInventorySetListBean;
import com.dalvoto.manage.ui.activity.hr.empl.EmplTest;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 84: talent inventory — the inventory plans (盘点设置) and the nine-box grid (人才9宫格). */
public class TalentInventoryTest extends EmplTest {

    private static String title(RecyclerView list, int row) {
        return ((TalentInventorySetListBean.DataBean) rows(list).get(row)).getTitle();
    }

    @Test
    public void anInventoryPlanIsAddedAndListed() {
        signIn("wangwu");
        Activity list = openEntry("hr.empl.inventory.TalentInventorySetListActivity");
        RecyclerView plans = view(list, R.id.performance_list_recycler);
        assertEquals("2026年度人才盘点", title(plans, 0));

        click(view(list, R.id.right_bar_ll));
        Activity add = next(list);
        ((ItemGroup) view(add, R.id.title_layout)).setText("2027年一季度盘点");
        ((TextViewItemGroup) view(add, R.id.inventoryTime_layout)).setText("2027-03-31");
        ((ItemGroup) view(add, R.id.reminderDays_layout)).setText("5");
        TextViewItemGroup reminder = view(add, R.id.isReminder_layout);
        reminder.setText("是");
        reminder.setHint("1");
        click(view(add, R.id.work_feedback_submit_btn));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(2, rows(plans).size());
        TalentInventorySetListBean.DataBean plan = (TalentInventorySetListBean.DataBean) rows(plans).get(0);
        assertEquals("2027年一季度盘点", plan.getTitle());
        assertEquals("是", plan.getIsReminderText());
        assertEquals("王五", plan.getCreateName());
    }

    @Test
    public void aPlanWithoutTitleIsRefused() {
        signIn("wangwu");
        Activity add = startWith("hr.empl.inventory.TalentInventorySetAddActivity", extras());
        ((TextViewItemGroup) view(add, R.id.inventoryTime_layout)).setText("2027-03-31");
        click(view(add, R.id.work_feedback_submit_btn));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void theNineBoxCountsTheCaredForEmployees() {
        signIn("wangwu");
        Activity grid = openEntry("hr.empl.inventory.TalentScratchableLatexActivity");
        GridView cells = view(grid, R.id.channel);
        assertEquals(9, cells.getAdapter().getCount());
        Channel star = (Channel) cells.getAdapter().getItem(2);
        assertEquals("明星员工", star.getDec());
        assertEquals("1", star.getValue());
        assertTrue(((Channel) cells.getAdapter().getItem(0)).getValue().equals("0"));
        View starCell = cells.getChildAt(2);
        assertTrue("the nine cells show", starCell.isShown() && starCell.getHeight() > 0 && cells.getChildAt(8).getBottom() <= cells.getHeight());
        cells.performItemClick(starCell, 2, 2);
        Activity stars = next(grid);
        assertEquals(1, rows(view(stars, R.id.performance_list_recycler)).size());
    }
}
