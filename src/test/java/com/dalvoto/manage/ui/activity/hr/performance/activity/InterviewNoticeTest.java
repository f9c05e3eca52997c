package com.dalvoto.manage.ui.activity.hr.performance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.ui.activity.hr.performance.PartH;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 100: a leader sends an interview notice on a graded check; the employee finds it among his notices. */
public class InterviewNoticeTest extends AppTest {

    @Test
    public void aNoticeSentFromTheGradeDetailReachesTheEmployee() {
        signIn("lisi");
        Activity add = openNoticeForm();
        ((TextViewItemGroup) add.findViewById(R.id.interviewTime_layout)).getTextView().setText("2026-11-20 10:00");
        ((EditTextItemGroup) add.findViewById(R.id.interviewContent_layout)).setText("沟通任务延期的原因");
        click(add.findViewById(R.id.submit_btn));

        JsonObject notice = StubServer.find("interviewNotices", "checkInfoID", "9401");
        assertNotNull(notice);
        assertEquals("11", notice.get("emplID").getAsString());
        assertEquals("1", StubServer.find("meritPays", "id", "9401").get("interviewNoticeCount").getAsString());
        assertTrue(add.isFinishing());

        signIn("zhangsan");
        Activity mine = open("hr.performance.activity.MyPerforInterviewNoticeListActivity");
        assertTrue(texts(mine).toString(), texts(mine).stream().anyMatch(t -> t.contains("2026年10月行政专员月度考核")));
    }

    @Test
    public void aNoticeWithoutContentShowsTheMessageAndSendsNothing() {
        signIn("lisi");
        Activity add = openNoticeForm();
        ((TextViewItemGroup) add.findViewById(R.id.interviewTime_layout)).getTextView().setText("2026-11-20 10:00");
        click(add.findViewById(R.id.submit_btn));

        assertEquals("面谈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, StubServer.rows("interviewNotices").size());
    }

    /** 绩效等级 -> 张三's graded check -> menu 绩效面谈. */
    private Activity openNoticeForm() {
        Activity list = open("hr.performance.activity.PrefMeritpayListActivity");
        PartH.tapRow(list.findViewById(R.id.performance_list_recycler), 0);
        Activity detail = next(list);
        assertEquals(PrefMeritpayDetailActivity.class, detail.getClass());
        click(detail.findViewById(R.id.right_bar_ll));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) menu.getContentView();
        assertEquals("绩效面谈", items.getAdapter().getItem(1));
        items.performItemClick(items.getChildAt(1), 1, 1);
        Activity add = next(detail);
        assertEquals(PerforInterviewNoticeAddActivity.class, add.getClass());
        return add;
    }
}
