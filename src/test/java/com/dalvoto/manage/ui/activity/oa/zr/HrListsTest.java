/*
 * Robolectric tests, built on AppTest's helpers, that sign in as a named account, open screens by
 * name, drive their views and then check the texts the screens show. They cover the line-monitor
 * list leading to its promotion detail, a grade confirmation submitted from its list and then
 * listed, and a salary adjustment reached only through an approved grade confirmation's detail.
 * Rows are tapped with tapRow, which sends touch events rather than clicks. Detail screens are
 * compared by class through ZrScreens.screen.
 */
package com.dalvoto.manage.ui.activity.oa.zr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.activity.PagerMainActivity;
import com.dalvoto.manage.ui.fragment.Msg_exchange_Fragment;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** HR lists and monitoring, opened from the workbench, showing the stored rows and their details. */
public class HrListsTest extends AppTest {

    @Test
    public void lineMonitorListShowsTheRecommendationAndOpensItsPromotionCheck() {
        signIn("wangwu");
        // The list must show the stored monitor row, whose serial SP6601 and code XBZ6611 must
        // show again on the detail opened below.
        Activity list = open("oa.zr.frontline.PostManageMonitorList");
        List<String> rows = texts(list);
        assertTrue(rows.toString(), rows.contains("一线管理序列号：SP6601"));
        assertTrue(rows.toString(), rows.contains("XBZ6611"));

        // Row 0 must already be laid out, since tapRow looks it up through the layout manager.
        tapRow(list.findViewById(R.id.performance_list_recycler), 0);
        Activity detail = next(list);
        // Compares classes, so a different detail screen opened for the row fails here even if it
        // shows the same texts.
        assertEquals(ZrScreens.screen("monitor.LineMonitorPromotionDetailActivity"), detail.getClass());
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("XBZ6611"));
        assertTrue(shown.toString(), shown.contains("SP6601"));
    }

    /** 岗位等级调整查询 lists the grade confirmations sent from it; the new position brings its sequence and type. */
    @Test
    public void gradeConfirmationSentFromItsListIsListed() {
        signIn("wangwu");
        Activity list = open("oa.zr.empl.grade.PostGradeUpdateList");
        click(list.findViewById(R.id.right_bar_ll));
        Activity form = next(list);
        pickUser(form, ((TextViewItemGroup) form.findViewById(R.id.user_layout)).getTextView(), "李四");
        // Each of the three pickers opens a dialog, and pressing 确定 straight away keeps the
        // selection the dialog opened with, so the test itself chooses no value.
        for (int id : new int[]{R.id.change_position_layout, R.id.change_zhiji_layout, R.id.change_zhideng_layout}) {
            click(((TextViewItemGroup) form.findViewById(id)).getTextView());
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        // The sequence is never picked; this checks that the form filled it in from the chosen
        // position.
        assertEquals("管理序列", ((TextViewItemGroup) form.findViewById(R.id.change_sequence_layout)).getText());
        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Reopens the list so its rows come from a fresh load, which must now include the
        // submitted confirmation in its 审批中 state.
        List<String> rows = texts(open("oa.zr.empl.grade.PostGradeUpdateList"));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("姓名：李四", "岗位：行政经理", "部门：行政部", "审批中")));
    }

    /**
     * A salary adjustment starts from an approved grade confirmation's detail (更多 → 薪资调整申请),
     * which brings the person; 薪资调整管理 lists it by name. The menu offers no entry that opens the
     * form with no one to adjust.
     */
    @Test
    public void salaryAdjustmentSentFromAnApprovedGradeConfirmationNamesItsPerson() {
        signIn("wangwu");
        PagerMainActivity main = start(PagerMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), PagerMainActivity.class));
        click(main.findViewById(R.id.main_viewpager_work_ll));
        for (Fragment page : main.getSupportFragmentManager().getFragments().stream().flatMap(tab -> tab.getChildFragmentManager().getFragments().stream()).toArray(Fragment[]::new)) { // the workbench tab's own pages
            if (page instanceof Msg_exchange_Fragment) {
                click(page.getView().findViewById(R.id.right_bar_ll)); // the workbench's menu search
            }
        }
        Activity search = next(main);
        ((EditText) search.findViewById(R.id.search_et)).setText("薪资调整");
        click(search.findViewById(R.id.search_tv));
        // Both checks run on the same search results: the management list is found but the
        // application form is not, so the form can only be reached with a person already chosen.
        assertTrue(texts(search).toString(), texts(search).contains("薪资调整管理"));
        assertFalse(texts(search).toString(), texts(search).contains("薪资调整申请"));

        Activity grades = open("oa.zr.empl.grade.PostGradeUpdateList");
        click(grades.findViewById(R.id.right_bar_ll));
        Activity form = next(grades);
        pickUser(form, ((TextViewItemGroup) form.findViewById(R.id.user_layout)).getTextView(), "张三");
        for (int id : new int[]{R.id.change_position_layout, R.id.change_zhiji_layout, R.id.change_zhideng_layout}) {
            click(((TextViewItemGroup) form.findViewById(id)).getTextView());
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        click(form.findViewById(R.id.work_feedback_submit_btn));
        // The confirmation must be agreed by its approver before its detail offers the salary
        // entry; the task title joins the form name with the applicant's name.
        agree(approverOpens("内部岗位等级确认申请-王五"));

        // Back under wangwu, row 0 of the reopened list is expected to be the confirmation just
        // agreed.
        signIn("wangwu");
        grades = open("oa.zr.empl.grade.PostGradeUpdateList");
        tapRow(grades.findViewById(R.id.performance_list_recycler), 0);
        Activity detail = next(grades);
        click(detail.findViewById(R.id.right_bar_ll));
        // The 更多 menu shows as a popup window whose content is a ListView, so its first entry is
        // read and clicked through the adapter rather than by touch.
        ListView more = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("薪资调整申请", more.getAdapter().getItem(0));
        more.performItemClick(null, 0, 0);
        Activity salary = next(detail);
        ((ItemGroup) salary.findViewById(R.id.tz_gwjt_layout)).setText("1600");
        ((ItemGroup) salary.findViewById(R.id.tz_jbjcf_layout)).setText("3100");
        click(salary.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The salary form never picked anyone, so 张三 in the salary list can only have come from
        // the grade confirmation.
        List<String> rows = texts(open("oa.zr.empl.salary.SalaryUpdateList"));
        assertTrue(rows.toString(), rows.contains("姓名：张三"));
    }

    /** Taps the row at the position as a finger does (the lists listen with an item touch listener). */
    static void tapRow(View recycler, int position) {
        RecyclerView rv = (RecyclerView) recycler;
        // findViewByPosition returns null for a row that is not laid out, so only rows already on
        // screen can be tapped.
        View row = rv.getLayoutManager().findViewByPosition(position);
        // Row bounds are in the RecyclerView's own coordinates, which is where dispatchTouchEvent
        // expects the point; for a row at left 0 and width 720, x is 360.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, with the up 50 ms later, reach the list's touch
        // listener as a tap, which a plain performClick on the row would bypass.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
