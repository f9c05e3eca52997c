package com.dalvoto.manage.ui.activity.oa.zr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.managezr.R;

import org.junit.Test;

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
