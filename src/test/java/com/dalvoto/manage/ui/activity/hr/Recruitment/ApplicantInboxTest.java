/*
 * Drives the recruitment inbox as the seeded user wangwu. Each test opens the applicant list by
 * its screen name, taps a row to open the applicant's detail and uses its right-bar menu. The
 * first test follows the menu to the tag change records and reads the texts shown. The second
 * moves an applicant to the talent pool, then checks both the resumes row kept by StubServer and
 * the talent list.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvoto.manage.ui.activity.hr.RecruitingTest;
import com.dalvoto.managezr.R;

import org.junit.Test;

import stubserver.StubServer;

/** The applicant inbox, an applicant's tag history and the move to the talent pool. */
public class ApplicantInboxTest extends RecruitingTest {

    @Test
    public void applicantShowsItsTagChanges() {
        signIn("wangwu");
        Activity inbox = open("hr.Recruitment.getApplieEmailList");
        assertTrue(texts(inbox).contains("钱程"));

        tapRow(inbox, 0);
        Activity applicant = next(inbox);
        assertTrue(texts(applicant).contains("13800000002"));

        click(applicant.findViewById(R.id.right_bar_ll));
        menuItem("标签变更记录");
        Activity records = next(applicant);
        assertTrue(texts(records).contains("变更为: 初选合格"));
        assertTrue(texts(records).contains("专业对口，进入初选"));
    }

    @Test
    public void applicantMovedToTalentPoolIsListedThere() {
        signIn("wangwu");
        Activity inbox = open("hr.Recruitment.getApplieEmailList");
        tapRow(inbox, 1);
        Activity applicant = next(inbox);

        click(applicant.findViewById(R.id.right_bar_ll));
        menuItem("转入人才库");
        confirm();

        // The move is proven on the server side by resume 8101 reaching state "1", before the
        // talent list is opened.
        assertEquals("1", StubServer.find("resumes", "id", "8101").get("state").getAsString());
        Activity pool = open("hr.Recruitment.gettalentList");
        assertTrue(rowTexts(pool, 1).contains("应聘者:赵敏"));
    }
}
