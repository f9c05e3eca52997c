package com.dalvoto.manage.ui.activity.hr.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalvoto.manage.ui.activity.hr.PartITest;
import com.dalvoto.managezr.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Job 106, training sessions and sign-in: an employee opens a published session from 培训签到,
 * sees its details, signs in from the menu; the server stores the sign-in and the list shows it.
 */
public class TrainSignInTest extends PartITest {

    @Test
    public void employeeSignsInToASession() {
        signIn("zhangsan");
        Activity list = open("hr.train.TrainSignList");
        List<String> row = rowTexts(list, R.id.performance_list_recycler, 0);
        assertTrue(row.toString(), row.contains("新员工入职培训") && row.contains("未签到"));
        tapRow(list, R.id.performance_list_recycler, 0);
        Activity detail = next(list);
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("活动主题: 新员工入职培训") && shown.contains("培训讲师: 李四")
                && shown.contains("三楼会议室"));

        click(detail.findViewById(R.id.right_bar_ll));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView();
        assertEquals("签到", items.getAdapter().getItem(0));
        items.performItemClick(items.getChildAt(0), 0, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("签到成功", toast());
        assertTrue(detail.isFinishing());
        assertEquals("1", string(StubServer.find("trainActivities", "id", "10811"), "signInState"));

        Activity again = open("hr.train.TrainSignList");
        assertTrue(rowTexts(again, R.id.performance_list_recycler, 0).contains("已签到"));
    }
}
