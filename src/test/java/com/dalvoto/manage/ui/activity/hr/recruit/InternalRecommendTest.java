package com.dalvoto.manage.ui.activity.hr.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvoto.manage.ui.activity.hr.PartGTest;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.managezr.R;

import org.junit.Test;

import stubserver.StubServer;

/** Job 93: an internal recommendation edited from its detail; the salary-proposal records. */
public class InternalRecommendTest extends PartGTest {

    @Test
    public void editedRecommendationIsListedWithItsChange() {
        signIn("wangwu");
        Activity mine = open("hr.recruit.InternalRecommendList");
        assertTrue(rowTexts(mine, 0).contains("姓名：周芷若"));
        tapRow(mine, 0);
        Activity recommendation = next(mine);
        assertTrue(texts(recommendation).toString().contains("专业对口"));

        click(recommendation.findViewById(R.id.right_bar_ll));
        menuItem("编辑");
        Activity form = next(recommendation);
        ((ItemGroup) form.findViewById(R.id.mobilePhone_layout)).setText("13911112222");
        click(form.findViewById(R.id.submit_btn));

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
        assertFalse(StubServer.requests().toString().contains("addInternalRecomEmployee"));
    }

    @Test
    public void salaryProposalRecordsAreListed() {
        signIn("wangwu");
        Activity records = open("hr.salary.SalaryProposeRecordApproveList");
        assertTrue(rowTexts(records, 0).contains("员工姓名：钱程"));
        assertTrue(rowTexts(records, 0).contains("SP8721"));
    }
}
