/*
 * Tests the competition arrangement of a published post. A shared helper walks from the daily
 * arrangement list, through the post's detail and its menu, to the arrangement checklist. Each
 * test then ticks some checklist rows and submits. With all six rows ticked, the stored state
 * becomes 1 and the list shows the post done. With one row ticked, the state stays 0 and the list
 * shows it still in progress.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvoto.manage.ui.activity.hr.RecruitingTest;
import com.dalvoto.managezr.R;

import org.junit.Test;

import stubserver.StubServer;

/** A published post's competition arrangement, from not arranged to done. */
public class CompetityArrangeTest extends RecruitingTest {

    /**
     * Each test calls this first, since it signs in and asserts that the post starts unarranged.
     */
    private Activity arrangementOfPublishedPost() {
        signIn("wangwu");
        Activity daily = open("hr.recruitment_new.RecruitmentDailyArrangeListActivity");
        assertTrue(rowTexts(daily, 0).contains("未安排"));
        tapRow(daily, 0);
        Activity post = next(daily);
        assertTrue(texts(post).contains("人事专员"));
        click(post.findViewById(R.id.right_bar_ll));
        menuItem("安排");
        return next(post);
    }

    @Test
    public void everyCheckDoneMarksThePostArranged() {
        Activity checklist = arrangementOfPublishedPost();
        for (int i = 0; i < 6; i++) {
            tapRow(checklist, R.id.arrange_list_recycler, i);
        }
        click(checklist.findViewById(R.id.submit_btn));

        assertEquals("1", StubServer.find("competityArranges", "id", "8605").get("state").getAsString());
        Activity daily = open("hr.recruitment_new.RecruitmentDailyArrangeListActivity");
        assertTrue(rowTexts(daily, 0).contains("安排完成"));
    }

    @Test
    public void someChecksLeaveThePostArranging() {
        Activity checklist = arrangementOfPublishedPost();
        tapRow(checklist, R.id.arrange_list_recycler, 0);
        click(checklist.findViewById(R.id.submit_btn));

        // One tick stores personnelInfo as 1 while state stays 0, so a partial submit saves its
        // ticks without finishing the arrangement.
        assertEquals("1", StubServer.find("competityArranges", "id", "8605").get("personnelInfo").getAsString());
        assertEquals("0", StubServer.find("competityArranges", "id", "8605").get("state").getAsString());
        Activity daily = open("hr.recruitment_new.RecruitmentDailyArrangeListActivity");
        assertTrue(rowTexts(daily, 0).contains("正在安排"));
    }
}
