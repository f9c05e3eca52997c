/*
 * Covers star nominations and the points exchange lists against the stub server. A nomination
 * stores a header row in zrStars and a nominee row in zrStarDetailRows linked by zrStarID, and its
 * approval is then checked. For an account without a leader, the submit opens an approver dialog
 * that is cancelled. The exchange test compares the everyone list with the personal record, both
 * on screen and against the stub rows.
 */
package com.dalvoto.manage.ui.activity.zhongr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalvoto.manage.ui.activity.ForumMailZhongrTest;
import com.dalvoto.manage.ui.activity.zhongr.edit.ZhongrXApplyAddEdit;
import com.dalvoto.manage.ui.activity.zhongr.integral.IntegralExchangeList;
import com.dalvoto.manage.ui.activity.zhongr.integral.IntegralExchangeNoteList;
import com.dalvoto.manage.ui.activity.zhongr.list.ZhongrXMyApproveList;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Star nominations and points exchange. */
public class StarPointsTest extends ForumMailZhongrTest {

    /** A nomination of a colleague at a star rank is stored with its nominee and goes to the leader. */
    @Test
    public void starNominationGoesToTheLeader() {
        signIn("zhangsan");
        ZhongrXMyApproveList list = open("zhongr.list.ZhongrXMyApproveList");
        click(list.findViewById(R.id.right_bar_ll));
        ZhongrXApplyAddEdit add = next(list);
        click(add.findViewById(R.id.work_feedback_submit_btn));
        // The empty form stops at the category, the first required choice.
        assertEquals("请选择类别", toast());
        // Category index 0 is stored as 11701.
        pick(add.findViewById(R.id.type_name), 0);
        pick(add.findViewById(R.id.txt_position_name), 1);
        ((EditText) add.findViewById(R.id.common_add_et)).setText("带领团队完成年度降本目标");
        // add_line adds a nominee row, and the user and star-rank pickers then work on row 0 of
        // taskChild.
        click(add.findViewById(R.id.add_line));
        pickUser(add, ((TextViewItemGroup) row(add, R.id.taskChild, 0).findViewById(R.id.txt_user_name)).getTextView(), "李四");
        // Star-rank index 2 is stored as 三星.
        pick(row(add, R.id.taskChild, 0).findViewById(R.id.txt_xingstart_name), 2);
        click(add.findViewById(R.id.work_feedback_submit_btn));
        assertTrue(add.isFinishing());

        List<JsonObject> stars = StubServer.rows("zrStars");
        JsonObject saved = stars.get(stars.size() - 1);
        assertEquals("11701", string(saved, "zrStarCategoryID"));
        // The nominee row is found through the nomination's id in zrStarID.
        JsonObject nominee = StubServer.find("zrStarDetailRows", "zrStarID", string(saved, "id"));
        // The nominee picked by name is stored by employee id, 12.
        assertEquals("12", string(nominee, "emplID"));
        assertEquals("三星", string(nominee, "zrStarRankName"));
        // The approval for the new nomination is addressed to user id 2.
        assertEquals("2", string(pendingApproval(string(saved, "id")), "noticeUserID"));
        ZhongrXMyApproveList again = open("zhongr.list.ZhongrXMyApproveList");
        assertTrue(rowTexts(again, R.id.performance_list_recycler, 0).contains("审批中"));
    }

    /** Lisi, who has no leader, is asked for an approver; cancelling that pick leaves no dialog over the form. */
    @Test
    public void nominatorWithoutLeaderCancelsTheApproverPick() {
        signIn("lisi");
        ZhongrXMyApproveList list = open("zhongr.list.ZhongrXMyApproveList");
        click(list.findViewById(R.id.right_bar_ll));
        ZhongrXApplyAddEdit add = next(list);
        pick(add.findViewById(R.id.type_name), 0);
        pick(add.findViewById(R.id.txt_position_name), 1);
        ((EditText) add.findViewById(R.id.common_add_et)).setText("带领团队完成年度降本目标");
        click(add.findViewById(R.id.add_line));
        // Here the nominee is the other account, so the nominator and nominee still differ.
        pickUser(add, ((TextViewItemGroup) row(add, R.id.taskChild, 0).findViewById(R.id.txt_user_name)).getTextView(), "张三");
        pick(row(add, R.id.taskChild, 0).findViewById(R.id.txt_xingstart_name), 2);
        // Without a leader, the submit opens an approver dialog instead of closing the form.
        click(add.findViewById(R.id.work_feedback_submit_btn));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        assertNoDialogShown();
    }

    /** The exchange query shows everyone's monthly exchanges; the exchange record only the user's own. */
    @Test
    public void pointsExchangesOfEveryoneAndOfMine() {
        signIn("zhangsan");
        IntegralExchangeList all = open("zhongr.integral.IntegralExchangeList");
        assertTrue(rowTexts(all, R.id.performance_list_recycler, 0).contains("员工姓名：张三"));
        assertTrue(rowTexts(all, R.id.performance_list_recycler, 1).contains("员工姓名：李四"));
        IntegralExchangeNoteList mine = open("zhongr.integral.IntegralExchangeNoteList");
        assertTrue(rowTexts(mine, R.id.performance_list_recycler, 0).contains("员工姓名：张三"));
        // Exactly one stub exchange row has emplID 11, and the personal record must hold fewer
        // rows than the all-employee query.
        assertEquals(1, StubServer.rows("integralExchanges").stream().filter(r -> "11".equals(string(r, "emplID"))).count());
        assertTrue(rowCount(mine, R.id.performance_list_recycler) < rowCount(all, R.id.performance_list_recycler));
    }
}
