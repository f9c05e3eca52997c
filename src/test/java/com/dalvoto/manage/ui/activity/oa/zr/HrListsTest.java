package com.dalvoto.manage.ui.activity.oa.zr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Job 76: HR lists and monitoring, opened from the workbench, showing the stored rows and their details. */
public class HrListsTest extends AppTest {

    @Test
    public void lineMonitorListShowsTheRecommendationAndOpensItsPromotionCheck() {
        signIn("wangwu");
        Activity list = open("oa.zr.frontline.PostManageMonitorList");
        List<String> rows = texts(list);
        assertTrue(rows.toString(), rows.contains("一线管理序列号：SP6601"));
        assertTrue(rows.toString(), rows.contains("XBZ6611"));

        tapRow(list.findViewById(R.id.performance_list_recycler), 0);
        Activity detail = next(list);
        assertEquals(PartE.screen("monitor.LineMonitorPromotionDetailActivity"), detail.getClass());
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
        for (int id : new int[]{R.id.change_position_layout, R.id.change_zhiji_layout, R.id.change_zhideng_layout}) {
            click(((TextViewItemGroup) form.findViewById(id)).getTextView());
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        assertEquals("管理序列", ((TextViewItemGroup) form.findViewById(R.id.change_sequence_layout)).getText());
        click(form.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        List<String> rows = texts(open("oa.zr.empl.grade.PostGradeUpdateList"));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("姓名：李四", "岗位：行政经理", "部门：行政部", "审批中")));
    }

    /** Taps the row at the position as a finger does (the lists listen with an item touch listener). */
    static void tapRow(View recycler, int position) {
        RecyclerView rv = (RecyclerView) recycler;
        View row = rv.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
