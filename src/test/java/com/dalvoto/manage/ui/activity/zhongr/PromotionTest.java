/*
 * Runs the rank and grade promotion forms against the stub server. An applicant opens the add form
 * from the list's title bar and first submits too early to hit a validation toast. The applicant
 * then fills the missing field and submits again. The newest stub row is read back, and the list
 * is reopened to check what it shows. The rank test looks up the saved row's pending approval
 * before switching to the leader account and opening that approval's detail. The grade-check test
 * reaches its detail through a popup menu instead of a menu item.
 */
package com.dalvoto.manage.ui.activity.zhongr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dalvoto.manage.ui.activity.ForumMailZhongrTest;
import com.dalvoto.manage.ui.activity.zhongr.detail.ZhiDengExamineDetail;
import com.dalvoto.manage.ui.activity.zhongr.detail.ZhijiPromotionApplyDetail;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhiDengPromotionAddEdit;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhijiPromotionAddEdit;
import com.dalvoto.manage.ui.activity.zhongr.list.ZhiDengPromotionExamineList;
import com.dalvoto.manage.ui.activity.zhongr.list.ZhiDengPromotionMyApproveList;
import com.dalvoto.manage.ui.activity.zhongr.list.ZhijiPromotionMyApproveList;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Rank and grade promotions. */
public class PromotionTest extends ForumMailZhongrTest {

    /** A rank promotion to the next rank and grade is listed as the applicant's and reaches the leader. */
    @Test
    public void rankPromotionGoesToTheLeader() {
        signIn("zhangsan");
        ZhijiPromotionMyApproveList list = open("zhongr.list.ZhijiPromotionMyApproveList");
        click(list.findViewById(R.id.right_bar_ll));
        ZhijiPromotionAddEdit add = next(list);
        // The form already shows the applicant's current rank before anything is picked; the
        // toString message prints all texts on failure.
        assertTrue(texts(add).toString(), texts(add).contains("主管"));
        // Index 1 of each picker is stored as rank 11102 and grade 11122, as asserted below.
        pick(add.findViewById(R.id.after_zhiji_name), 1);
        pick(add.findViewById(R.id.after_zhideng_name), 1);
        ((TextViewItemGroup) add.findViewById(R.id.txt_time_name)).setText("2026-12-20");
        click(add.findViewById(R.id.work_feedback_submit_btn));
        // Rank, grade and date are set, so the missing cause is the only thing that stops this
        // submit.
        assertEquals("请输入晋升原因", toast());
        ((EditTextItemGroup) add.findViewById(R.id.txt_cause)).setText("年度考核优秀，胜任经理岗位");
        click(add.findViewById(R.id.work_feedback_submit_btn));
        assertTrue(add.isFinishing());

        List<JsonObject> ranks = StubServer.rows("dutyRanks");
        // The new promotion is taken as the last row of dutyRanks, which holds only while a submit
        // appends at the end.
        JsonObject saved = ranks.get(ranks.size() - 1);
        assertEquals("11102", string(saved, "promotionAfterPosRankID"));
        assertEquals("11122", string(saved, "promotionAfterPosGradeID"));
        ZhijiPromotionMyApproveList again = open("zhongr.list.ZhijiPromotionMyApproveList");
        assertTrue(rowTexts(again, R.id.performance_list_recycler, 0).toString(), rowTexts(again, R.id.performance_list_recycler, 0).toString().contains("经理"));
        assertTrue(rowTexts(again, R.id.performance_list_recycler, 0).contains("晋升员工：张三"));

        // The approval is looked up by the saved row's id before the account changes, so the
        // leader opens exactly this application.
        JsonObject approval = pendingApproval(string(saved, "id"));
        signIn("lisi");
        ZhijiPromotionApplyDetail detail = openApproval(ZhijiPromotionApplyDetail.class, approval);
        assertTrue(texts(detail).toString(), texts(detail).contains("年度考核优秀，胜任经理岗位"));
    }

    /** A grade promotion keeps the grade picked (not the current one) as the new grade, listed under the promoted employee. */
    @Test
    public void gradePromotionKeepsThePickedGrade() {
        signIn("zhangsan");
        ZhiDengPromotionMyApproveList list = open("zhongr.list.ZhiDengPromotionMyApproveList");
        click(list.findViewById(R.id.right_bar_ll));
        ZhiDengPromotionAddEdit add = next(list);
        ((TextViewItemGroup) add.findViewById(R.id.time_name)).setText("2026-12-20");
        ((EditTextItemGroup) add.findViewById(R.id.txt_cause)).setText("胜任更高职等");
        // Date and cause are filled before the first submit, so the missing after-grade is what
        // stops it.
        click(add.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("请选择晋升后职等", toast());
        pick(add.findViewById(R.id.after_zhideng_name), 1);
        click(add.findViewById(R.id.work_feedback_submit_btn));

        List<JsonObject> grades = StubServer.rows("dutyGrades");
        JsonObject saved = grades.get(grades.size() - 1);
        // The before grade is the current grade, and the after grade is the one picked at index 1.
        // Storing the current grade in both fields would fail the second check.
        assertEquals("1111", string(saved, "promotionBeforPosGradeID"));
        assertEquals("1112", string(saved, "promotionAfterPosGradeID"));
        ZhiDengPromotionMyApproveList again = open("zhongr.list.ZhiDengPromotionMyApproveList");
        // The reopened list's row 0 names the employee and the picked grade's label.
        assertTrue(rowTexts(again, R.id.performance_list_recycler, 0).containsAll(Arrays.asList("晋升员工：张三", "晋升后职等：二等")));
    }

    /** A passed grade check opens its 考核详情 (the check's detail); tapping its title bar's right side leaves it open. */
    @Test
    public void gradeCheckDetailStaysOpenOnItsRightBar() {
        signIn("zhangsan");
        ZhiDengPromotionExamineList list = open("zhongr.list.ZhiDengPromotionExamineList");
        tapRow(list, R.id.performance_list_recycler, 0);
        Activity check = next(list);
        click(check.findViewById(R.id.right_bar_ll));
        // The right bar opens a PopupWindow rather than an activity, so it is fetched from
        // Robolectric's shadow of the application as the latest popup shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.button_edit).performClick();
        // idle sits between the popup click and next, so work the click queued runs before the
        // detail activity is looked for.
        idle();
        ZhiDengExamineDetail detail = next(check);
        assertTrue(texts(detail).toString(), texts(detail).contains("李四"));
        click(detail.findViewById(R.id.right_bar_ll));
        // Unlike the forms, this detail must stay open when its right bar is tapped.
        assertFalse(detail.isFinishing());
    }
}
