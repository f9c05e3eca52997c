/*
 * Tests the internal recommendation screens and the salary-proposal record list while signed in as
 * one recruiter. It checks both what the lists show and what StubServer stored. Editing goes from
 * the list to the detail, then through the top-right menu to the form and its submit. The
 * new-recommendation tests open the form straight from the list's top-right button instead.
 * Validation is checked through the toast and through the add request never reaching StubServer.
 */
package com.dalvoto.manage.ui.activity.hr.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvoto.manage.ui.activity.hr.RecruitingTest;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.managezr.R;

import org.junit.Test;

import java.util.List;

import stubserver.StubServer;

/** An internal recommendation edited from its detail; the salary-proposal records. */
public class InternalRecommendTest extends RecruitingTest {

    @Test
    public void editedRecommendationIsListedWithItsChange() {
        signIn("wangwu");
        Activity mine = open("hr.recruit.InternalRecommendList");
        // The edit below is expected to land on record 8671, the record behind this first row.
        assertTrue(rowTexts(mine, 0).contains("姓名：周芷若"));
        tapRow(mine, 0);
        Activity recommendation = next(mine);
        assertTrue(texts(recommendation).toString().contains("专业对口"));

        click(recommendation.findViewById(R.id.right_bar_ll));
        menuItem("编辑");
        Activity form = next(recommendation);
        ((ItemGroup) form.findViewById(R.id.mobilePhone_layout)).setText("13911112222");
        click(form.findViewById(R.id.submit_btn));

        // Both the stored record and a reopened list are checked, so the save must reach
        // StubServer and the list must show the new value.
        assertEquals("13911112222", StubServer.find("recommends", "id", "8671").get("mobilePhone").getAsString());
        assertTrue(rowTexts(open("hr.recruit.InternalRecommendList"), 0).contains("联系电话：13911112222"));
    }

    @Test
    public void newRecommendationNeedsAName() {
        signIn("wangwu");
        Activity mine = open("hr.recruit.InternalRecommendList");
        click(mine.findViewById(R.id.right_bar_ll));
        Activity form = next(mine);
        click(form.findViewById(R.id.submit_btn));
        assertEquals("请输入姓名", toast());
        // The name is checked first, so an empty form fails with the name toast and no add request
        // is sent.
        assertFalse(StubServer.requests().toString().contains("addInternalRecomEmployee"));
    }

    @Test
    public void recommendationWithoutEducationIsListedBesideTheEducationOfOthers() {
        signIn("wangwu");
        Activity mine = open("hr.recruit.InternalRecommendList");
        click(mine.findViewById(R.id.right_bar_ll));
        Activity form = next(mine);
        ((ItemGroup) form.findViewById(R.id.emplName_layout)).setText("孙小美");
        ((ItemGroup) form.findViewById(R.id.mobilePhone_layout)).setText("13700000001");
        click(form.findViewById(R.id.submit_btn));

        Activity list = open("hr.recruit.InternalRecommendList");
        // The new recommendation has no education and lists first. The next row must still show
        // its own education, so a missing field in one row must not blank it in another.
        assertTrue(rowTexts(list, 0).contains("姓名：孙小美"));
        assertTrue(rowTexts(list, 1).toString(), rowTexts(list, 1).contains("学历：本科"));
    }

    @Test
    public void salaryProposalRecordsAreListed() {
        signIn("wangwu");
        Activity records = open("hr.salary.SalaryProposeRecordApproveList");
        List<String> row = rowTexts(records, 0);
        assertTrue(row.contains("员工姓名：钱程"));
        assertTrue(row.contains("SP8721"));
        // The null check fails the test if any field on the row shows the literal text null
        // instead of a value.
        assertTrue(row.toString(), row.contains("应聘部门：财务部") && row.contains("学历：硕士") && !row.toString().contains("null"));
    }
}
