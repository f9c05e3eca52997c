/*
 * Drives the contract screens against the stub server. Each test signs in, opens list screens by
 * activity path, and taps rows, menus and dialogs through the helpers of BudgetContractTest. It
 * then checks the stored rows in StubServer and the texts shown on screen. Approvals go through
 * approve, which posts to the server as the approver, so a flow moves on while zhangsan stays
 * signed in. The seeded contracts are looked up again by id after each step, so each check sees
 * the state left by the latest request.
 */
package com.dalvoto.manage.ui.activity.oa.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.Test;

import stubserver.StubServer;

/** Contract drafts and changes, the contract ledger's lifecycle, searches, payments and statistics. */
public class ContractTest extends BudgetContractTest {

    /**
     * Reads the contract's stored row from the stub server each time it is called, so a check made
     * after a request sees that request's changes.
     */
    private JsonObject contract(String id) {
        return StubServer.find("contracts", "id", id);
    }

    /** Opens a ledger list, taps the row of the given serial number and answers its menu action. */
    private Activity act(String listUrl, int row, String action) {
        Activity list = open(listUrl);
        // Here row is the adapter position that tapRow taps, not a serial number.
        tapRow(list(list), row);
        Activity detail = next(list);
        // The top-right bar opens the detail's action menu. clickText finds the action in
        // whichever dialog or popup is up. The following 确定 answers the confirmation that the
        // action raises.
        click(detail.findViewById(R.id.right_bar_ll));
        clickText(detail, action);
        clickText(detail, "确定");
        return detail;
    }

    @Test
    public void draftIsSubmittedApprovedAndSigned() {
        signIn("zhangsan");
        Activity drafts = open("oa.contract.ContractDraftyApplyListActivity");
        assertTrue(rows(drafts).contains("HT2024001"));
        // Position 2 of the draft list is the contract whose id, 4101, is checked below.
        tapRow(list(drafts), 2);
        Activity draft = next(drafts);
        assertTrue(texts(draft).contains("办公设备采购合同"));
        click(draft.findViewById(R.id.right_bar_ll));
        clickText(draft, "提交");
        clickText(draft, "确定");
        // Submitting sets applyState to 1 and applyFlowState to 2. The approver's agree below then
        // moves applyFlowState on to 3.
        assertEquals("1", contract("4101").get("applyState").getAsString());
        assertEquals("2", contract("4101").get("applyFlowState").getAsString());

        // approve fails the test unless an approval row of 4101 with state 0 names lisi as its
        // notice user. Code 200 is the server's success answer.
        assertEquals(200, approve("lisi", "4101", "3").get("code").getAsInt());
        assertEquals("3", contract("4101").get("applyFlowState").getAsString());

        // The list is opened again so that it is loaded after the approval, not read from the
        // earlier screen.
        Activity again = open("oa.contract.ContractDraftyApplyListActivity");
        assertTrue(rows(again).toString(), rows(again).contains("HT2024001")); // its own number, kept through the flow
        tapRow(list(again), 2);
        Activity passed = next(again);
        click(passed.findViewById(R.id.right_bar_ll));
        clickText(passed, "转入签订");
        clickText(passed, "确定");
        // 转入签订 leads to a signing form. Only the sign date is filled in before it is submitted.
        Activity sign = next(passed);
        ((TextViewItemGroup) sign.findViewById(R.id.sign_date_layout)).setText("2024-05-08");
        click(sign.findViewById(R.id.work_feedback_submit_btn));
        // Signing records one ledger entry (baseInfoCount 1) with contractState 0. Executing then
        // moves it to 1, and terminating moves it to 3, as the next test shows.
        assertEquals("1", contract("4101").get("baseInfoCount").getAsString());
        assertEquals("0", contract("4101").get("contractState").getAsString());

        Activity ledger = open("oa.contract.ContractBaseInfoListActivity");
        assertTrue(rows(ledger).toString(), rows(ledger).contains("办公设备采购"));
    }

    @Test
    public void changeApplicationIsSubmittedToTheManager() {
        signIn("zhangsan");
        Activity changes = open("oa.contract.ContractChangeApplyListActivity");
        // Row 0 is the change application whose stored id, 4151, is checked below.
        tapRow(list(changes), 0);
        Activity change = next(changes);
        click(change.findViewById(R.id.right_bar_ll));
        clickText(change, "提交");
        clickText(change, "确定");
        JsonObject row = StubServer.find("contractChanges", "id", "4151");
        assertEquals("2", row.get("applyFlowState").getAsString());
        // Submitting must also create an approval row for the change; otherwise no approver would
        // see it.
        assertNotNull(StubServer.find("approvals", "applyFormID", "4151"));
    }

    @Test
    public void signedContractIsExecutedThenTerminated() {
        signIn("zhangsan");
        // Executing from the ledger sets contractState to 1. Contract 4103 then appears at row 0
        // of the execution list used for termination.
        act("oa.contract.ContractBaseInfoListActivity", 0, "合同执行");
        assertEquals("1", contract("4103").get("contractState").getAsString());

        // Here the action does more than confirm: after 确定 a termination form opens, and its
        // submit sets contractState to 3.
        Activity detail = act("oa.contract.ContractExecuteManageListActivity", 0, "合同终止");
        Activity terminate = next(detail);
        assertTrue(texts(terminate).contains("合同终止"));
        click(terminate.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("3", contract("4103").get("contractState").getAsString());

        Activity terminated = open("oa.contract.ContractTerminationManageListActivity");
        assertTrue(texts(terminated).contains("HT2024003"));
    }

    @Test
    public void archivedContractIsFoundInTheArchiveAndExpiriesAreWarned() {
        signIn("zhangsan");
        Activity warnings = open("oa.contract.ContractExpirationEarlyWarningListActivity");
        // The expiry warning already shows HT2024002 from the seeded data, before anything is
        // archived.
        assertTrue(texts(warnings).contains("HT2024002"));

        Activity detail = act("oa.contract.ContractExecuteManageListActivity", 0, "合同归档");
        Activity archive = next(detail);
        click(archive.findViewById(R.id.work_feedback_submit_btn));
        // Archiving sets isArchive to 1, and that row is what the archive search lists.
        assertEquals("1", contract("4102").get("isArchive").getAsString());

        Activity archived = open("oa.contract.ContractArchivedSearchListActivity");
        assertTrue(texts(archived).contains("HT2024002"));
    }

    @Test
    public void statisticsShowNothingForAPeriodWithoutContracts() {
        signIn("zhangsan");
        Activity stats = open("oa.contract.ContractPaymentStatisticsListActivity");
        ((TextView) stats.findViewById(R.id.common_double_top_left_tv)).setText("2023-01-01");
        ((TextView) stats.findViewById(R.id.common_double_top_center_tv)).setText("2024-12-31");
        // idle runs the pending work so that the list reloads for the new date range before its
        // texts are read.
        idle();
        assertTrue(texts(stats).toString(), texts(stats).contains("30000"));
        ((TextView) stats.findViewById(R.id.common_double_top_left_tv)).setText("2030-01-01");
        ((TextView) stats.findViewById(R.id.common_double_top_center_tv)).setText("2030-12-31");
        idle();
        // A range with no contracts must both raise the 查无数据 toast and clear the 30000 row, so
        // that no rows from the old range stay shown.
        assertEquals("查无数据", toast());
        assertFalse(texts(stats).toString(), texts(stats).contains("30000"));
    }

    @Test
    public void paymentIsRecordedAndStatisticsCountTheContracts() {
        signIn("zhangsan");
        Activity executing = open("oa.contract.ContractExecuteManageListActivity");
        tapRow(list(executing), 0);
        Activity detail = next(executing);
        click(detail.findViewById(R.id.right_bar_ll));
        clickText(detail, "合同收付款记录");
        Activity payments = next(detail);
        // The seeded payment of 30000 is already listed before a new one is added.
        assertTrue(texts(payments).contains("30000"));

        click(payments.findViewById(R.id.right_bar_ll));
        Activity form = next(payments);
        click(form.findViewById(R.id.work_feedback_submit_btn));
        // Submitting without a payment type is refused with a toast, and the lookup below confirms
        // that no 45000 payment reached the server.
        assertEquals("请选择支付类型", toast());
        assertTrue(StubServer.find("contractPayments", "paymentRecords", "45000") == null);

        click(((TextViewItemGroup) form.findViewById(R.id.paymentType_layout)).getTextView());
        // pick chooses the label on the first wheel of the dialog and confirms it with 确定.
        pick("付款");
        click(((TextViewItemGroup) form.findViewById(R.id.paymentWay_layout)).getTextView());
        pick("银行转账");
        ((ItemGroup) form.findViewById(R.id.paymentRecords_layout)).setText("45000");
        ((TextViewItemGroup) form.findViewById(R.id.paymentDateTime_layout)).setText("2024-05-09 10:00");
        pickUser(form, ((TextViewItemGroup) form.findViewById(R.id.agentEmplName_layout)).getTextView(), "李四");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        JsonObject saved = StubServer.find("contractPayments", "paymentRecords", "45000");
        assertNotNull("payment not stored", saved);
        // The payment is stored against contract 4102, and the label 付款 is stored as paymentType
        // 1.
        assertEquals("4102", saved.get("contractDraftyID").getAsString());
        assertEquals("1", saved.get("paymentType").getAsString());

        // paid on HT2024002: the seeded 30000 and this 45000, of its 120000
        Activity report = open("oa.contract.ContractBaseInfoSearchListActivity");
        // Worked: 30000 + 45000 = 75000 paid, and 120000 − 75000 = 45000 left. Both totals must
        // appear as whole row texts.
        assertTrue(rows(report).toString(), rows(report).containsAll(java.util.Arrays.asList("支付金额:75000", "剩余金额:45000")));
        Activity stats = open("oa.contract.ContractPaymentStatisticsListActivity");
        ((TextView) stats.findViewById(R.id.common_double_top_left_tv)).setText("2023-01-01");
        ((TextView) stats.findViewById(R.id.common_double_top_center_tv)).setText("2024-12-31");
        idle();
        assertTrue(texts(stats).toString(), texts(stats).contains("75000"));
        // rowOf turns the 75000 text into its adapter position. The screen opened by that row must
        // list HT2024002 among the contracts it counts.
        tapRow(list(stats), rowOf(stats, "75000"));
        Activity paid = next(stats);
        assertTrue(rows(paid).toString(), rows(paid).contains("HT2024002"));

        Activity categories = open("oa.contract.ContractCategoryStatisticListActivity");
        assertTrue(texts(categories).contains("合同类型:服务合同"));
        // A type stands once: the next page that the list loads, once its last row shows, is not page 1 again.
        row(categories, R.id.performance_list_recycler, 1);
        idle();
        // Exactly one occurrence is allowed. A second copy would mean page 1 was appended again
        // when the list loaded more.
        assertEquals(texts(categories).toString(), 1, Collections.frequency(texts(categories), "合同类型:服务合同"));
    }
}
