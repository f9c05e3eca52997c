/*
 * Exercises sections of an employee archive end to end. zhangsan adds skills, a reward,
 * certificates, job titles and a transfer on his own archive, and wangwu adds an accident
 * insurance on 张三's archive from the roster. Each add form is opened from the section list's right
 * bar, filled by typing or through dialogs, and submitted. The list is then handed the add
 * screen's result before its rows are read. Stored records are read back with serverData queries
 * for employee 11 or from StubServer rows.
 */
package com.dalvoto.manage.ui.activity.hr.empl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.hr.certificate.CertificateExpBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.JobTitleExp;
import com.dalvoto.manage.model.bean.hr.empl.SkillExp;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;

import stubserver.StubServer;

/** The sections of an employee's archive, here the skills of my own archive (个人信息维护). */
public class ArchiveSectionsTest extends EmplTest {

    /**
     * Signs in as zhangsan and follows his own archive's skill section to the skill list; both
     * skill tests start here.
     */
    private Activity skillList() {
        signIn("zhangsan");
        Activity self = openEntry("hr.empl.EmplyoeeShareMessageSelf");
        click(view(self, R.id.empl_skill_lay).findViewById(R.id.common_select_ll));
        return next(self);
    }

    /**
     * Asks the server directly for employee 11's type-0 skills, so the test sees what was saved
     * and not what the list shows.
     */
    private JsonArray storedSkills() {
        return serverData("humanManage/getSkillList.do", "emplId=11&type=0").getAsJsonObject().getAsJsonArray("list");
    }

    @Test
    public void aSkillAddedToMyArchiveIsStoredAndListed() {
        Activity list = skillList();
        click(view(list, R.id.right_bar_ll));
        Activity add = next(list);
        type(add, R.id.skill_add_skillname, "英语");
        type(add, R.id.skill_add_skilldesc, "英语六级，能流利交流");
        click(view(add, R.id.skill_add_submit_btn));

        // A good submit hands RESULT_OK back, closes the add screen and stores the skill first in
        // the list.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
        assertEquals("英语", storedSkills().get(0).getAsJsonObject().get("skillName").getAsString());

        // Returns RESULT_OK to the list for the add screen it started, as coming back from it
        // would; idle then runs the pending work before the adapter data is read.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        idle();
        RecyclerView rows = view(list, R.id.work_share_list_recycler);
        SkillExp skill = (SkillExp) rows(rows).get(0);
        assertEquals("英语", skill.getSkillName());
        assertEquals("张三", skill.getEmplName());
        // A record added to my own archive starts with isAudit "0"; the reward test shows that
        // submitting it makes that "1".
        assertEquals("my own record waits to be submitted", "0", skill.getIsAudit());
    }

    @Test
    public void aSkillWithoutItsNameIsRefusedAndNothingIsSent() {
        Activity list = skillList();
        click(view(list, R.id.right_bar_ll));
        Activity add = next(list);
        type(add, R.id.skill_add_skilldesc, "只填了描述");
        // Only the description is typed, so the submit must stop on the name toast, keep the
        // screen open and leave the stored list empty.
        click(view(add, R.id.skill_add_submit_btn));

        assertEquals("请输入特长名称", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
        assertEquals(0, storedSkills().size());
    }

    @Test
    public void aRewardOfMyArchiveIsSubmittedForAudit() throws Exception {
        signIn("zhangsan");
        Activity self = openEntry("hr.empl.EmplyoeeShareMessageSelf");
        click(view(self, R.id.empl_reward_lay).findViewById(R.id.common_select_ll));
        Activity list = next(self);
        click(view(list, R.id.right_bar_ll));
        Activity add = next(list);
        type(add, R.id.reward_add_title, "季度之星");
        type(add, R.id.reward_add_type, "奖励");
        type(add, R.id.reward_add_time, "2026-12-20");
        click(view(add, R.id.reward_add_submit_btn));
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        idle();

        RecyclerView rows = view(list, R.id.work_share_list_recycler);
        tapRow(rows, 0);
        Activity detail = next(list);
        assertTrue(contains(texts(detail), "季度之星"));
        click(view(detail, R.id.right_bar_ll));
        // The detail's popup is read by reflection from its private field popupWindow, so renaming
        // that field breaks this test.
        Field popupField = detail.getClass().getDeclaredField("popupWindow");
        popupField.setAccessible(true);
        View submit = ((PopupWindow) popupField.get(detail)).getContentView().findViewById(R.id.button_edit);
        assertEquals("提交 is offered for my record not yet submitted", View.VISIBLE, submit.getVisibility());
        click(submit);
        // Submitting asks for a confirm; once it is confirmed, the stored reward's isAudit reads
        // "1".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        JsonArray rewards = serverData("humanManage/getRewardList.do", "emplId=11").getAsJsonObject().getAsJsonArray("list");
        assertEquals("季度之星", rewards.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals("1", rewards.get(0).getAsJsonObject().get("isAudit").getAsString());
    }

    @Test
    public void theCertificateSearchKeepsOnlyTheCertificatesWithTheKeyword() {
        signIn("zhangsan");
        Activity self = openEntry("hr.empl.EmplyoeeShareMessageSelf");
        click(view(self, R.id.empl_certificate_lay).findViewById(R.id.common_select_ll));
        Activity list = next(self);
        // Two certificates are added in turn, numbered ZS001 and ZS002 by "ZS00" + (i + 1), each
        // with the date the picker offers; resultBack runs after each submit before the next add
        // opens.
        String[] names = {"会计从业资格证", "普通话等级证书"};
        for (int i = 0; i < names.length; i++) {
            click(view(list, R.id.right_bar_ll));
            Activity add = next(list);
            type(add, R.id.certificate_add_qcname, names[i]);
            type(add, R.id.certificate_add_qcnum, "ZS00" + (i + 1));
            click(view(add, R.id.certificate_add_qcregistrationtime));
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            click(view(add, R.id.certificate_add_submit_btn));
            resultBack(list, add);
        }
        RecyclerView rows = view(list, R.id.work_share_list_recycler);
        assertEquals(2, rows(rows).size());

        // Only the first name holds 会计, so one row is left and it is that certificate.
        type(list, R.id.share_name_et, "会计");
        click(view(list, R.id.share_search_tv));
        assertEquals(1, rows(rows).size());
        assertEquals("会计从业资格证", ((CertificateExpBean.CertificateExp) rows(rows).get(0)).getQCName());
    }

    /** 职称信息: two titles added on my archive, a search keeps the one whose name holds the keyword. */
    @Test
    public void theJobTitleSearchKeepsOnlyTheTitlesWithTheKeyword() {
        signIn("zhangsan");
        Activity self = openEntry("hr.empl.EmplyoeeShareMessageSelf");
        click(view(self, R.id.empl_position_lay).findViewById(R.id.common_select_ll));
        Activity list = next(self);
        // Codes come out as ZC000 and ZC001; 工程师 is held by both names but 高级 only by the second,
        // so the search must keep one row.
        String[] names = {"工程师", "高级工程师"};
        for (int i = 0; i < names.length; i++) {
            click(view(list, R.id.right_bar_ll));
            Activity add = next(list);
            choose(view(add, R.id.name_layout).findViewById(R.id.content_tv), names[i]);
            ((ItemGroup) view(add, R.id.type_layout)).setText("工程技术");
            // Level and date share a two-row group: the top row is chosen, and the bottom row
            // opens a date dialog that is accepted as offered.
            choose(view(add, R.id.jobtitle_level_date_lay).findViewById(R.id.common_select_two_top_ll), "中级");
            click(view(add, R.id.jobtitle_level_date_lay).findViewById(R.id.common_select_two_bottom_ll));
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            ((TextView) view(add, R.id.jobtitle_content_lay).findViewById(R.id.common_add_et)).setText("评审通过");
            ((TextView) view(add, R.id.jobtitle_code_unit_lay).findViewById(R.id.common_input_two_top_right_tv)).setText("ZC00" + i);
            ((TextView) view(add, R.id.jobtitle_code_unit_lay).findViewById(R.id.common_input_two_bottom_right_tv)).setText("人社局");
            choose(view(add, R.id.jobtitle_is_high_lay).findViewById(R.id.common_select_ll), "否");
            click(view(add, R.id.jobtitle_add_submit_btn));
            resultBack(list, add);
        }
        RecyclerView rows = view(list, R.id.work_share_list_recycler);
        assertEquals(2, rows(rows).size());

        type(list, R.id.share_name_et, "高级");
        click(view(list, R.id.share_search_tv));
        assertEquals(1, rows(rows).size());
        assertEquals("高级工程师", ((JobTitleExp) rows(rows).get(0)).getJobName());
    }

    /** 人事档案维护 → 张三 → 意外险 → 新增: the saved policy is told once and hands RESULT_OK back. */
    @Test
    public void anAccidentInsuranceAddedOnTheArchiveIsToldOnce() {
        signIn("wangwu");
        Activity roster = openEntry("hr.empl.EmployeeUpdateActivity");
        RecyclerView employees = view(roster, R.id.employee_recycler);
        // The roster row is found by the employee name rather than by position, then tapped to
        // open 张三's archive.
        tapRow(employees, rowWhere(employees, row -> ((Employee) row).getEmplName().equals("张三")));
        Activity archive = next(roster);
        click(view(archive, R.id.empl_accident_insurance_lay).findViewById(R.id.common_select_ll));
        Activity list = next(archive);
        click(view(list, R.id.right_bar_ll));
        Activity add = next(list);
        type(add, R.id.policy_number_tv, "BD2026001");
        type(add, R.id.insurance_tv, "团体意外险");
        for (int date : new int[]{R.id.buy_date_tv, R.id.maturity_date_tv}) {
            click(view(add, date));
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        type(add, R.id.insurance_cost_tv, "200");
        type(add, R.id.pay_amount_tv, "100000");
        // The toast count is taken just before submitting, so exactly one new toast can be checked
        // afterwards.
        int toasts = ShadowToast.shownToastCount();
        click(view(add, R.id.insurance_add_submit_btn));

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("one answer, one toast", toasts + 1, ShadowToast.shownToastCount());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
    }

    /** 我的档案 → 员工调动 → 新增, filled in: to 人力资源部 as 人事专员 on the day the picker offers, for 工作需要. */
    private Activity transferForm() {
        signIn("zhangsan");
        Activity self = openEntry("hr.empl.EmplyoeeShareMessageSelf");
        click(view(self, R.id.empl_move_lay).findViewById(R.id.common_select_ll));
        Activity list = next(self);
        click(view(list, R.id.right_bar_ll));
        Activity add = next(list);
        picked(dept("3", "203", "人力资源部"));
        choose(((TextViewItemGroup) view(add, R.id.job_tz_layout)).getTextView(), "人事专员");
        click(((TextViewItemGroup) view(add, R.id.time_layout)).getTextView());
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((EditTextItemGroup) view(add, R.id.option_layout)).setText("工作需要");
        // Returns the add screen unsubmitted, so each test decides whether to attach a file first.
        return add;
    }

    @Test
    public void aNewTransferApplicationWithoutFilesIsStored() {
        Activity add = transferForm();
        click(view(add, R.id.work_feedback_submit_btn));

        // The latest toast is the assertion message, so a refused submit shows why it failed.
        assertTrue(ShadowToast.getTextOfLatestToast(), add.isFinishing());
        JsonArray stored = serverData("humanManage/getTransferList.do", "emplId=11").getAsJsonObject().getAsJsonArray("list");
        assertEquals(1, stored.size());
        // Exactly one transfer is stored for employee 11, with 人力资源部 as d_deptName.
        assertEquals("人力资源部", stored.get(0).getAsJsonObject().get("d_deptName").getAsString());
    }

    @Test
    public void aFilePickedOnATransferApplicationIsUploadedWithIt() throws IOException {
        Activity add = transferForm();
        click(((TextViewItemGroup) view(add, R.id.file_select_layout)).getTextView());
        // The file is written into the app's own files directory, then handed to pickedFile with
        // the form.
        File file = new File(add.getFilesDir(), "调动说明.txt");
        try (FileWriter out = new FileWriter(file)) {
            out.write("部门岗位调整说明");
        }
        pickedFile(add, file);
        click(view(add, R.id.work_feedback_submit_btn));

        JsonObject saved = StubServer.find("emplRecords", "reason", "工作需要");
        // The upload counts as attached when an uploads row's attachId equals the id of the record
        // saved with reason 工作需要.
        assertTrue(StubServer.rows("uploads").stream().anyMatch(u -> string(u, "attachId").equals(string(saved, "id"))));
    }
}
