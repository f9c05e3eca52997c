/*
 * Robolectric tests of the loan statistics screens, which read sums and rows from the stub server.
 * One test posts a cost claim straight to the server with send, has the leader approve it, and
 * then opens the paid-cost statistics and its claim list. The other tests query data they don't
 * create over a date range and follow a statistics row down to a single claim's detail.
 */
package com.dalvoto.manage.ui.activity.oa.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.oa.contract.BudgetContractTest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** Loan deductions, paid-cost and trip statistics. */
public class LoanTest extends BudgetContractTest {

    @Test
    public void approvedCostClaimIsCountedInThePaidCostStatistics() {
        // A LinkedHashMap keeps the fields in the order they are put in.
        Map<String, String> claim = new LinkedHashMap<>();
        claim.put("id", "");
        claim.put("costType", "1");
        claim.put("paidPrice", "888");
        claim.put("reason", "购买打印纸");
        claim.put("isDeduct", "0");
        JsonObject sent = send("zhangsan", "/DalvoToHRServer/workFlow/saveFormCost.do", claim);
        assertEquals(sent.toString(), 200, sent.get("code").getAsInt());
        // The new claim's id comes from the data object of the save response and is what the
        // approval refers to.
        String id = sent.getAsJsonObject("data").get("id").getAsString();
        // The claim is approved with state 3 before the statistics are opened.
        assertEquals(200, approve("lisi", id, "3").get("code").getAsInt());

        signIn("zhangsan");
        Activity stats = open("oa.loan.CostPaidStatisticsListActivity");
        // The paidPrice of 888 must appear both in the row text and in the total field.
        assertTrue(rows(stats).toString(), rows(stats).contains("总报销金额:888元"));
        assertEquals("888元", ((TextView) stats.findViewById(R.id.total_cost_paid_tv)).getText().toString());
        tapRow(list(stats), 0);
        Activity claims = next(stats);
        assertTrue(rows(claims).toString(), rows(claims).toString().contains("888"));
    }

    @Test
    public void loansAndTheirDeductionsAreSummedPerEmployee() {
        signIn("zhangsan");
        Activity loans = open("oa.loan.DeductionBorrowMoneyListActivity");
        // The loan number checked here is not created in this test.
        assertTrue(rows(loans).toString(), rows(loans).contains("借款编号:JK2024001"));

        Activity stats = open("oa.loan.DeductionBorrowMoneyStatisticsListActivity");
        ((TextView) stats.findViewById(R.id.common_double_top_left_tv)).setText("2024-01-01");
        ((TextView) stats.findViewById(R.id.common_double_top_center_tv)).setText("2024-12-31");
        // The date range is typed into the two top text views before search is clicked.
        click(stats.findViewById(R.id.common_double_bottom_search_tv));
        // The expected totals keep outstanding equal to loans minus deductions: 7000 − 2000 =
        // 5000.
        assertEquals("7000元", ((TextView) stats.findViewById(R.id.total_loan_amount_tv)).getText().toString());
        assertEquals("2000元", ((TextView) stats.findViewById(R.id.total_deduction_amount_tv)).getText().toString());
        assertEquals("5000元", ((TextView) stats.findViewById(R.id.total_outstanding_amount_tv)).getText().toString());
    }

    @Test
    public void claimsOpenFromTheCostAndTripStatistics() {
        signIn("zhangsan");
        // Each pair names a statistics screen and a claim serial number. For example, "CostPaid"
        // opens oa.loan.CostPaidStatisticsListActivity and looks for BX2024001.
        for (String[] claim : new String[][]{{"CostPaid", "BX2024001"}, {"TripPaid", "CL2024001"}}) {
            Activity stats = open("oa.loan." + claim[0] + "StatisticsListActivity");
            ((TextView) stats.findViewById(R.id.common_double_top_left_tv)).setText("2024-01-01");
            ((TextView) stats.findViewById(R.id.common_double_top_center_tv)).setText("2024-12-31");
            click(stats.findViewById(R.id.common_double_bottom_search_tv));
            // The row is found by its employee label rather than assumed to be row 0.
            tapRow(list(stats), rowOf(stats, "员工姓名:张三"));
            Activity claims = next(stats);
            tapRow(list(claims), rowOf(claims, "序列号:" + claim[1]));
            Activity detail = next(claims);
            assertTrue(texts(detail).toString(), texts(detail).contains(claim[1]));
            assertEquals("0", ((TextView) detail.findViewById(R.id.not_deduct_price_tv)).getText().toString()); // 抵扣后金额
        }
    }
}
