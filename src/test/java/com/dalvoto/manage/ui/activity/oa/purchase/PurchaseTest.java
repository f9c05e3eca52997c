/*
 * Tests three purchase-area forms: the sale contract, the device purchase and the device repair.
 * Each form is filled by setting its EditText fields directly and then submitted. The tests check
 * the stored row, the approval task made for that row's id, and the toasts shown when a required
 * field is empty. The last test uses an applicant whom the form asks for approvers, and checks
 * that cancelling that question leaves no dialog open.
 */
package com.dalvoto.manage.ui.activity.oa.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalvoto.manage.ui.activity.oa.doublebond.BusinessFormTest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Purchase, sale-contract and device approvals. */
public class PurchaseTest extends BusinessFormTest {

    @Test
    public void saleContractGoesToTheLeaderWhoSeesIt() {
        signIn("zhangsan");
        SaleContractApprovalEdit form = open("oa.purchase.SaleContractApprovalEdit");
        ((EditText) form.findViewById(R.id.code_et)).setText("QD001");
        ((EditText) form.findViewById(R.id.txtContractName)).setText("纸杯年度供货合同");
        ((EditText) form.findViewById(R.id.txtComPany)).setText("华东贸易有限公司");
        click(form.findViewById(R.id.work_feedback_submit_btn));

        JsonObject contract = StubServer.find("saleContracts", "contractName", "纸杯年度供货合同");
        // After submit the contract row holds applyState "2". Its task has formType "92" and
        // noticeUserID "2", the user who then opens it.
        assertEquals("2", string(contract, "applyState"));
        JsonObject task = StubServer.find("approvals", "applyFormID", string(contract, "id"));
        assertEquals("92", string(task, "formType"));
        assertEquals("2", string(task, "noticeUserID"));

        signIn("lisi");
        // openPending opens the detail from the task, as the leader's pending list would.
        SaleContractApplyDetailActivity detail = openPending(SaleContractApplyDetailActivity.class, task);
        assertTrue(texts(detail).toString(), texts(detail).contains("纸杯年度供货合同"));
        assertTrue(texts(detail).contains("华东贸易有限公司"));
    }

    @Test
    public void deviceRequestsNeedTheirNamedFields() {
        signIn("zhangsan");
        DevicesShopApprovalEdit purchase = open("oa.purchase.DevicesShopApprovalEdit");
        ((EditText) purchase.findViewById(R.id.txtDevicesName)).setText("笔记本电脑");
        click(purchase.findViewById(R.id.work_feedback_submit_btn));
        // The purchase form is refused for its unit field, because only the device name was typed.
        assertEquals("申请单位不能为空", latestToast());

        DevicesRepairApprovalEdit repair = open("oa.purchase.DevicesRepairApprovalEdit");
        ((EditText) repair.findViewById(R.id.txtDevicesName)).setText("打印机");
        click(repair.findViewById(R.id.work_feedback_submit_btn));
        assertEquals("设备故障情况不能为空", latestToast());
        // Both tables are still empty, so neither refused submit stored a row.
        assertTrue(StubServer.rows("devicePurchases").isEmpty());
        assertTrue(StubServer.rows("deviceRepairs").isEmpty());

        ((EditText) repair.findViewById(R.id.txtFaultInfo)).setText("卡纸");
        click(repair.findViewById(R.id.work_feedback_submit_btn));
        JsonObject row = StubServer.find("deviceRepairs", "deviceName", "打印机");
        assertEquals("卡纸", string(row, "deviceFaultInfo"));
        assertEquals("95", string(StubServer.find("approvals", "applyFormID", string(row, "id")), "formType"));
    }

    /** An applicant without a leader is asked for approvers; cancelling that pick leaves no submitting dialog up. */
    @Test
    public void cancelledApproverPickLeavesTheSaleContractFormFree() {
        // Here the applicant is the user who approves in the first test, so the form asks for
        // approvers before it submits.
        signIn("lisi");
        SaleContractApprovalEdit form = open("oa.purchase.SaleContractApprovalEdit");
        ((EditText) form.findViewById(R.id.code_et)).setText("QD002");
        ((EditText) form.findViewById(R.id.txtContractName)).setText("纸箱供货合同");
        ((EditText) form.findViewById(R.id.txtComPany)).setText("华东贸易有限公司");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        // The cancel button is found by its text inside the latest dialog's window.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        assertNoDialogShown();
    }
}
