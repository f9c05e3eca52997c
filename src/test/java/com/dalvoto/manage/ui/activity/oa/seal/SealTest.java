/*
 * Tests the seal screens: engraving and disabling applications, the seal ledger, and the seal-use
 * records. fillEngrave fills the whole engrave form and takes the content text as a parameter, so
 * one test can leave it empty to trigger validation. Approval is driven through approve(user, id,
 * state), whose JSON code is checked before the stored applyState is read again. The ledger test
 * and the disable test work on seeded seals, and they find a seal row through list, rowOf and
 * pick.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.oa.contract.BudgetContractTest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.StubServer;

/** Seal engraving, disabling and destruction applications; the seal ledger and records. */
public class SealTest extends BudgetContractTest {

    /**
     * The seal type is picked from a choice list; the other fields are set directly, with both
     * length and width set to 4.
     */
    private void fillEngrave(Activity form, String content) {
        click(form.findViewById(R.id.seal_type_tv));
        pick("公章");
        ((EditText) form.findViewById(R.id.seal_content_et)).setText(content);
        ((EditText) form.findViewById(R.id.seal_shape_et)).setText("圆形");
        ((EditText) form.findViewById(R.id.seal_font_et)).setText("宋体");
        ((EditText) form.findViewById(R.id.seal_material_et)).setText("铜");
        ((EditText) form.findViewById(R.id.seal_length_et)).setText("4");
        ((EditText) form.findViewById(R.id.seal_width_et)).setText("4");
    }

    @Test
    public void engraveApplicationIsStoredAndApprovedByTheManager() {
        signIn("zhangsan");
        Activity form = open("oa.seal.SaveFormSignetEngraveActivity");
        fillEngrave(form, "大禾集团人事章");
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject saved = StubServer.find("signetEngraves", "signetContent", "大禾集团人事章");
        assertNotNull("engrave application not stored", saved);
        // The picked type is stored as id 701. The application holds state "2" after submit, and
        // the form closes itself.
        assertEquals("701", saved.get("signetTypeID").getAsString());
        assertEquals("2", saved.get("applyState").getAsString());
        assertTrue(form.isFinishing());

        // The second user approves with state "3", and the response code 200 is checked before the
        // row is read again.
        assertEquals(200, approve("lisi", saved.get("id").getAsString(), "3").get("code").getAsInt());
        assertEquals("3", StubServer.find("signetEngraves", "signetContent", "大禾集团人事章").get("applyState").getAsString());
    }

    @Test
    public void requiredFieldsLeftEmptyShowTheirMessageAndSendNothing() {
        signIn("zhangsan");
        Activity engrave = open("oa.seal.SaveFormSignetEngraveActivity");
        // Everything else on the form is filled, so only the empty content can cause the refusal.
        fillEngrave(engrave, "");
        click(engrave.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("印章内容不能为空", toast());

        Activity disable = open("oa.seal.SaveFormSignetDisableActivity");
        // The disable form is submitted untouched, and its first check is the missing seal.
        click(disable.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("请选择印章", toast());

        // Neither refused form stored a row.
        assertTrue(StubServer.rows("signetEngraves").isEmpty());
        assertTrue(StubServer.rows("signetDisables").isEmpty());
    }

    @Test
    public void ledgerShowsTheSealsAndARecordSavedIsListed() {
        signIn("zhangsan");
        Activity ledger = open("oa.seal.GetSignetManageListActivity");
        assertTrue(texts(ledger).contains("印章名称:旧财务专用章"));
        // Tapping row 0 of the ledger opens that seal's detail, which shows the seal's code.
        tapRow(list(ledger), 0);
        Activity detail = next(ledger);
        assertTrue(texts(detail).contains("YZ003"));

        Activity records = open("oa.seal.GetSignetRecordListActivity");
        click(records.findViewById(R.id.right_bar_ll));
        Activity form = next(records);
        click(form.findViewById(R.id.seal_tv));
        pick("大禾集团公章");
        click(form.findViewById(R.id.save_file_type_tv));
        pick("印章外借使用");
        pickUser(form, form.findViewById(R.id.receive_empl_name_tv), "张三");
        ((TextView) form.findViewById(R.id.receive_date_tv)).setText("2024-05-06");
        ((EditText) form.findViewById(R.id.spurpose_et)).setText("外出签约");
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject saved = StubServer.find("signetRecords", "purpose", "外出签约");
        assertNotNull("record not stored", saved);
        // The picked seal and the picked record type are stored as their ids, 4201 and "1".
        assertEquals("4201", saved.get("signetID").getAsString());
        assertEquals("1", saved.get("saveFileType").getAsString());
        // After a save the form starts the record list, which then shows the new record.
        Activity listed = next(form);
        assertTrue(texts(listed).contains("印章名称:大禾集团公章"));
        // find returns null when no row matches, which is what the assertNotNull checks elsewhere
        // depend on.
        assertNull(StubServer.find("signetRecords", "purpose", "不存在"));
    }

    @Test
    public void approvedDisableApplicationDisablesTheSealInTheLedger() {
        signIn("zhangsan");
        Activity form = open("oa.seal.SaveFormSignetDisableActivity");
        click(form.findViewById(R.id.seal_tv));
        pick("大禾集团合同专用章");
        pickUser(form, form.findViewById(R.id.person_tv), "张三");
        ((TextView) form.findViewById(R.id.deactivate_start_time_tv)).setText("2024-06-01");
        ((TextView) form.findViewById(R.id.deactivate_end_time_tv)).setText("2024-12-31");
        ((EditText) form.findViewById(R.id.deactivate_reason_et)).setText("合同章改版");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        JsonObject saved = StubServer.find("signetDisables", "disableReason", "合同章改版");
        assertNotNull("disable application not stored: " + toast(), saved);
        // Seal 4202 already reads state "0" right after the disable is submitted, before any
        // approval.
        assertEquals("0", StubServer.find("signets", "id", "4202").get("signetState").getAsString());

        assertEquals(200, approve("lisi", saved.get("id").getAsString(), "3").get("code").getAsInt());
        Activity ledger = open("oa.seal.GetSignetManageListActivity");
        // rowOf finds the ledger row by its text, so the seal is found wherever it sits in the
        // list.
        tapRow(list(ledger), rowOf(ledger, "印章名称:大禾集团合同专用章"));
        assertTrue(texts(next(ledger)).contains("停用"));
    }
}
