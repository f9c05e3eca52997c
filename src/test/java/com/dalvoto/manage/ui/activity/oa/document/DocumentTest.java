/*
 * Walks the document workflows against the stub server, covering outgoing documents (draft,
 * approval, issue, filing) and incoming ones (registration, proposal, approval, issue). It also
 * covers proposal feedback, supervision per receiving department, inquiry and sign-for, the two
 * viewers and the statistics screens. Screens open by activity path and are driven through the
 * shared helpers, with act finding its row by the text shown rather than by position. Departments
 * are chosen by posting DeptEvb events on the default EventBus, and people and options through
 * pickUser and pick. Approvals go through approve as the approver, and each check reads back
 * stored rows in StubServer or the latest toast.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.oa.contract.BudgetContractTest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Outgoing and incoming documents, proposals, supervision, inquiry and statistics. */
public class DocumentTest extends BudgetContractTest {

    /**
     * Reads the outgoing document's stored row again on each call, so it reflects the latest
     * request.
     */
    private JsonObject sendDoc(String id) {
        return StubServer.find("sendDocs", "id", id);
    }

    /** Opens a list, taps a row and picks an action of the detail's menu, confirming it. */
    private Activity act(String listUrl, String row, String action, boolean confirm) {
        // The row is given by its shown text, and rowOf turns that into a position. confirm is
        // false for actions that lead to a new screen rather than a 确定 dialog; the caller then
        // reaches that screen through next.
        Activity list = open(listUrl);
        tapRow(list(list), rowOf(list, row));
        Activity detail = next(list);
        click(detail.findViewById(R.id.right_bar_ll));
        clickText(detail, action);
        if (confirm) {
            clickText(detail, "确定");
        }
        return detail;
    }

    @Test
    public void outgoingDocumentIsSubmittedApprovedIssuedAndFiled() {
        signIn("zhangsan");
        // Submitting document 4301 sets its applyState to 2. lisi's agree (appState 3) is what
        // puts the document on the to-issue list checked next.
        act("oa.document.NiWenManagementListActivity", "公文发文标题:关于清明节放假安排的通知", "提交", true);
        assertEquals("2", sendDoc("4301").get("applyState").getAsString());
        assertEquals(200, approve("lisi", "4301", "3").get("code").getAsInt());

        Activity toIssue = open("oa.document.DaiFaOfficeListActivity");
        assertTrue(rows(toIssue).contains("公文发文标题:关于清明节放假安排的通知"));
        // Issuing sets signState to 1 and shows the 签发成功 toast.
        act("oa.document.DaiFaOfficeListActivity", "公文发文标题:关于清明节放假安排的通知", "签发", true);
        assertEquals("1", sendDoc("4301").get("signState").getAsString());
        assertEquals("签发成功", toast());

        // Filing sets isPlaceFile to 1. The filed-search check below matches the title inside the
        // joined row texts, so the title may be part of a longer row text.
        act("oa.document.YiFaOfficeListActivity", "公文发文标题:关于清明节放假安排的通知", "归档", true);
        assertEquals("1", sendDoc("4301").get("isPlaceFile").getAsString());
        Activity filed = open("oa.document.FaWenPigeonholeSearchListActivity");
        assertTrue(rows(filed).toString(), rows(filed).toString().contains("关于清明节放假安排的通知"));
    }

    @Test
    public void incomingDocumentIsRegisteredProposedApprovedAndIssued() {
        signIn("zhangsan");
        Activity registered = open("oa.document.ShouWenRegistrationListActivity");
        clickText(registered, "新增");
        Activity form = next(registered);
        ((EditText) form.findViewById(R.id.receive_title_tv)).setText("关于防汛工作的通知");
        ((EditText) form.findViewById(R.id.send_doc_word_num_tv)).setText("防汛〔2024〕2号");
        ((TextView) form.findViewById(R.id.send_doc_date_tv)).setText("2024-05-06");
        // Each triple gives the event's number, department id and name. Both events, numbered 0
        // and 1, are posted before the form is sent.
        for (String[] dept : new String[][]{{"0", "203", "人力资源部"}, {"1", "202", "行政部"}}) {
            DeptEvb picked = new DeptEvb();
            picked.setType("1");
            picked.setNumber(dept[0]);
            picked.setDeptId(dept[1]);
            picked.setDeptName(dept[2]);
            EventBus.getDefault().post(picked);
        }
        pickUser(form, form.findViewById(R.id.received_people_tv), "张三");
        click(form.findViewById(R.id.secret_grade_tv));
        // The secrecy grade is chosen by its label, 内部, on the picker's first wheel.
        pick("内部");
        ((TextView) form.findViewById(R.id.received_date_tv)).setText("2024-05-07");
        ((EditText) form.findViewById(R.id.common_add_et)).setText("请尽快办理");
        click(form.findViewById(R.id.work_feedback_submit_btn));
        // The registration is found by its title because the server assigns its id. That id is
        // then used for the approval and for later lookups.
        JsonObject doc = StubServer.find("receiveDocs", "sendDocTitle", "关于防汛工作的通知");
        assertNotNull("registration not stored", doc);
        String id = doc.get("id").getAsString();

        Activity list = open("oa.document.ShouWenRegistrationListActivity");
        // Row 0 is opened. The checks on id below fail unless the proposal lands on the
        // registration just stored.
        tapRow(list(list), 0);
        Activity detail = next(list);
        click(detail.findViewById(R.id.right_bar_ll));
        clickText(detail, "拟办申请");
        Activity initiate = next(detail);
        click(initiate.findViewById(R.id.receive_cc_tv)); // circulate to: the picker starts at the department tree
        // The picker screen is only checked for the department tree and is not answered. The
        // form's cc field is not set through it.
        Activity picker = next(initiate);
        assertTrue(texts(picker).toString(), texts(picker).contains("总经办"));
        // add_line is clicked on the proposal form, not on the picker. After the DeptEvb post and
        // idle, the first child of taskChild takes the handling text.
        click(initiate.findViewById(R.id.add_line));
        DeptEvb dept = new DeptEvb();
        dept.setType("1");
        dept.setNumber("0");
        dept.setDeptId("202");
        dept.setDeptName("行政部");
        EventBus.getDefault().post(dept);
        idle();
        RecyclerView rows = initiate.findViewById(R.id.taskChild);
        ((EditText) rows.getChildAt(0).findViewById(R.id.common_add_et)).setText("请行政部落实");
        click(initiate.findViewById(R.id.work_feedback_submit_btn));
        // Proposing sets isDealWith to 1 on the registration and stores a handling task carrying
        // the text typed into that task row.
        assertEquals("1", StubServer.find("receiveDocs", "id", id).get("isDealWith").getAsString());
        assertNotNull(StubServer.find("receiveDocDealWiths", "dealWithContent", "请行政部落实"));

        assertEquals(200, approve("lisi", id, "3").get("code").getAsInt());
        // 下达 sets isSend to 1, which moves the document from the waiting list to the issued list.
        act("oa.document.WaitIssueListActivity", "公文标题:关于防汛工作的通知", "下达", true);
        assertEquals("1", StubServer.find("receiveDocs", "id", id).get("isSend").getAsString());
        Activity issued = open("oa.document.AlreadyIssueListActivity");
        assertTrue(rows(issued).contains("公文标题:关于防汛工作的通知"));
    }

    @Test
    public void proposalIsReceivedAndFedBack() {
        // lisi is the one who handles this proposal, so the proposal list is read as lisi.
        signIn("lisi");
        Activity proposals = open("oa.document.MyProposeListActivity");
        assertTrue(rows(proposals).toString(), rows(proposals).containsAll(java.util.Arrays.asList("密级等级:内部", "收文部门:行政部", "收文人:张三")));
        Activity detail = act("oa.document.MyProposeListActivity", "公文标题:关于报送年度统计数据的函", "接收", true);
        // 接收 marks handling task 4381 as received (dealWithState 1). The feedback below is made on
        // the same task.
        assertEquals("1", StubServer.find("receiveDocDealWiths", "id", "4381").get("dealWithState").getAsString());

        Activity again = act("oa.document.MyProposeListActivity", "公文标题:关于报送年度统计数据的函", "拟办反馈", false);
        Activity feedback = next(again);
        click(feedback.findViewById(R.id.process_state_ll));
        // The processing state 已完成 is picked. After submit it must appear in the execution status
        // that zhangsan reads.
        pick("已完成");
        ((EditText) feedback.findViewById(R.id.common_add_et)).setText("数据已报送");
        click(feedback.findViewById(R.id.work_feedback_submit_btn));
        JsonObject task = StubServer.find("receiveDocDealWiths", "id", "4381");
        // Feedback sets dealWithFB to 1 on the task and stores a feedback row with the typed text.
        assertEquals("1", task.get("dealWithFB").getAsString());
        assertNotNull(StubServer.find("proposeFeedbacks", "dealWithContent", "数据已报送"));

        // The signed-in user is switched back so that the issued list and its execution status are
        // read as zhangsan.
        signIn("zhangsan");
        Activity issued = act("oa.document.AlreadyIssueListActivity", "公文标题:关于报送年度统计数据的函", "执行情况", false);
        Activity conditions = next(issued);
        assertTrue(rows(conditions).toString(), rows(conditions).contains("拟办人:李四") && rows(conditions).contains("已完成"));
    }

    @Test
    public void issuedDocumentIsSupervisedPerReceivingDepartment() {
        signIn("zhangsan");
        Activity issued = act("oa.document.YiFaOfficeListActivity", "公文发文标题:2023年度工作总结报告", "执行情况", false);
        Activity ranges = next(issued);
        // The range row of 行政部 is the one whose stored id, 4351, is checked after supervising.
        tapRow(list(ranges), rowOf(ranges, "收文部门:行政部"));
        Activity range = next(ranges);
        click(range.findViewById(R.id.right_bar_ll));
        clickText(range, "督办");
        Activity supervise = next(range);
        ((EditText) supervise.findViewById(R.id.common_add_et)).setText("请三日内签收");
        click(supervise.findViewById(R.id.work_feedback_submit_btn));
        JsonObject row = StubServer.find("sendDocRanges", "id", "4351");
        assertEquals("1", row.get("isSupervise").getAsString());
        // Supervising stores both the flag and the explanation typed into the form.
        assertEquals("请三日内签收", row.get("superviseExplain").getAsString());
    }

    @Test
    public void documentsAreFoundSignedForAndReadInTheViewer() throws java.io.IOException {
        signIn("zhangsan");
        Activity inquiry = open("oa.document.OfficeInquireListActivity");
        assertTrue(rows(inquiry).contains("公文发文标题:2023年度工作总结报告"));
        tapRow(list(inquiry), rowOf(inquiry, "公文发文标题:2023年度工作总结报告"));
        Activity detail = next(inquiry);
        click(detail.findViewById(R.id.look_ll)); // 查看正文: the reader downloads the document's body
        // The reader screen receives the body's URL as its pathUrl extra. That URL is fetched here
        // directly.
        String body = next(detail).getIntent().getStringExtra("pathUrl");
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(body).build()).execute()) {
            // The URL must end in the document's file name, and the body must start with %PDF, the
            // header of a PDF file.
            assertTrue(body, body.endsWith("/doc-4303.pdf") && answer.body().string().startsWith("%PDF"));
        }
        Activity transfers = open("oa.document.OfficeTransferListActivity");
        assertTrue(rows(transfers).contains("公文发文标题:2023年度工作总结报告"));
        tapRow(list(transfers), 0);
        // The detail opened from the transfer list must hide its menu bar.
        assertFalse("a transferred document has no menu", next(transfers).findViewById(R.id.right_bar_ll).isShown());
        Activity search = open("oa.document.ShouWenSearchListActivity");
        assertTrue(rows(search).contains("公文标题:关于报送年度统计数据的函"));

        // Here 签收登记 opens a registration form instead of a confirm dialog, so confirm is false.
        Activity remind = act("oa.document.ShouWenRemindListActivity", "公文标题:2023年度工作总结报告", "签收登记", false);
        Activity register = next(remind);
        pickUser(register, register.findViewById(R.id.received_people_tv), "张三");
        DeptEvb dept = new DeptEvb();
        dept.setType("1");
        dept.setNumber("1");
        dept.setDeptId("202");
        dept.setDeptName("行政部");
        EventBus.getDefault().post(dept);
        ((TextView) register.findViewById(R.id.vehicle_title_tv)).setText("2023年度工作总结报告");
        ((TextView) register.findViewById(R.id.received_date_tv)).setText("2024-05-08");
        click(register.findViewById(R.id.work_feedback_submit_btn));
        // Signing for the document sets signState to 1 on range 4351 and creates an incoming
        // registration that points back to outgoing document 4303.
        assertEquals("1", StubServer.find("sendDocRanges", "id", "4351").get("signState").getAsString());
        assertNotNull(StubServer.find("receiveDocs", "sendDocID", "4303"));
        Activity registered = open("oa.document.ShouWenRegistrationListActivity"); // signed for in the app: 系统签收
        java.util.List<String> system = signedAs(registered, "系统签收");
        assertTrue(system.toString(), system.containsAll(java.util.Arrays.asList("公文标题:2023年度工作总结报告", "系统签收")));
        // Filtering by 线下签收 must leave this document out, so only the 系统签收 filter shows it.
        assertFalse(signedAs(registered, "线下签收").contains("公文标题:2023年度工作总结报告"));

        Intent word = new Intent(RuntimeEnvironment.getApplication(), WordDocumentViewActivity.class)
                .putExtra("wordUrl", server + "/DalvoToHRServer/upload/doc.html");
        // The word viewer is started directly, with only the wordUrl extra.
        Activity viewer = start(WordDocumentViewActivity.class, word);
        WebView page = viewer.findViewById(R.id.wv_office);
        // The WebView must load exactly the URL that was passed in.
        assertEquals(server + "/DalvoToHRServer/upload/doc.html", shadowOf(page).getLastLoadedUrl());
    }

    /** The rows of 收文登记 with 收文类型 picked as type and 搜索 tapped. */
    private java.util.List<String> signedAs(Activity registered, String type) {
        click(registered.findViewById(R.id.common_double_top_right_ll));
        // pick chooses the type on the first wheel and confirms it. The search tap then reloads
        // the list, and rows lays it out before reading.
        pick(type);
        click(registered.findViewById(R.id.common_double_bottom_search_tv));
        return rows(registered);
    }

    @Test
    public void statisticsCountTheDocumentsAndOpenTheCounted() {
        signIn("zhangsan");
        Activity stats = open("oa.document.ChartViewStatisticsListActivity");
        // idle lets the counts load before the list is looked up.
        idle();
        RecyclerView counts = list(stats);
        assertNotNull(counts);
        assertTrue(rows(stats).toString(), rows(stats).contains("通知"));
        // The tap goes on the center area of the first row, which must open a list of the
        // documents that row counts.
        View row = counts.getChildAt(0).findViewById(R.id.item_center_ll);
        click(row);
        Activity listed = next(stats);
        assertTrue(rows(listed).toString(), rows(listed).toString().contains("关于清明节放假安排的通知"));
    }

    @Test
    public void statisticsBySecretLevelNameANewDraftsLevel() {
        signIn("zhangsan");
        submitDraft("秘密", "行政部"); // a level no seeded document has
        Activity stats = open("oa.document.ChartViewStatisticsListActivity");
        click(((com.google.android.material.tabs.TabLayout) stats.findViewById(R.id.tl_tabs)).getTabAt(2).view); // 秘密等级
        // The secrecy-level page is the fragment whose type argument is 3. get throws if no such
        // fragment exists yet.
        androidx.fragment.app.Fragment byLevel = ((androidx.fragment.app.FragmentActivity) stats).getSupportFragmentManager()
                .getFragments().stream().filter(f -> "3".equals(f.getArguments().getString("type"))).findFirst().get();
        RecyclerView counts = list(byLevel.getView());
        java.util.List<String> shown = rows(counts); // laid out, as scrolled through
        View level = null;
        // texts().contains matches whole texts only, so 秘密等级 does not match 秘密. If several rows
        // match, the last one is kept.
        for (int i = 0; i < counts.getChildCount(); i++) {
            if (texts(counts.getChildAt(i)).contains("秘密")) {
                level = counts.getChildAt(i);
            }
        }
        assertNotNull(shown.toString(), level);
        // 1个 counts just the new draft, since the secrecy level 秘密 was picked for it alone.
        assertTrue(texts(level).toString(), texts(level).contains("1个"));
        click(level.findViewById(R.id.item_center_ll));
        Activity listed = next(stats);
        assertTrue(rows(listed).toString(), rows(listed).containsAll(java.util.Arrays.asList("公文发文标题:关于调整作息时间的通知",
                "拟稿人:", "签发日期:"))); // not signed yet: no signer, no day
    }

    /** Fills the 收文拟稿 form with new input, the level and the 拟办部门 picked, and sends it. */
    private void submitDraft(String level, String office) {
        Activity form = open("oa.document.ReceiveDraftApplyActivity");
        ((EditText) form.findViewById(R.id.one_et)).setText("关于调整作息时间的通知");
        ((EditText) form.findViewById(R.id.two_et)).setText("大禾办〔2024〕9号");
        ((TextView) form.findViewById(R.id.one_tv)).setText("2024-05-10");
        ((TextView) form.findViewById(R.id.five_tv)).setText("2024-05-11");
        // The department event is posted first, before the 拟办部门 picker is opened.
        DeptEvb dept = new DeptEvb();
        dept.setType("1");
        dept.setNumber("0");
        dept.setDeptId("202");
        dept.setDeptName("行政部");
        EventBus.getDefault().post(dept);
        click(form.findViewById(R.id.draft_dept_tv)); // 拟办部门, picked on the department picker
        Activity picker = next(form);
        // The loop has no bound. It stops only when a row of the department list shows the office,
        // and then ticks that row's select icon.
        for (int i = 0; ; i++) {
            View row = row(picker, R.id.dept_list_recycler, i);
            if (texts(row).contains(office)) {
                click(row.findViewById(R.id.item_share_select_iv));
                break;
            }
        }
        // The top-right bar of the picker takes the ticked department back to the form.
        click(picker.findViewById(R.id.right_bar_ll));
        pickUser(form, form.findViewById(R.id.three_tv), "王五");
        pickUser(form, form.findViewById(R.id.receive_cc_tv), "李四");
        click(form.findViewById(R.id.four_tv));
        pick(level);
        click(form.findViewById(R.id.work_feedback_submit_btn));
        // The failure message carries the latest toast, so a rejected form shows the app's reason.
        assertNotNull("draft not stored: " + toast(), StubServer.find("sendDocs", "title", "关于调整作息时间的通知"));
    }

    @Test
    public void draftIsSubmittedWithItsNumberAndType() {
        signIn("zhangsan");
        submitDraft("内部", "行政部");

        Activity drafts = open("oa.document.NiWenManagementListActivity");
        assertTrue(rows(drafts).toString(), rows(drafts).containsAll(java.util.Arrays.asList("字号:大禾办〔2024〕9号", "拟稿类型:收文拟稿")));
        tapRow(list(drafts), rowOf(drafts, "字号:大禾办〔2024〕9号"));
        Activity detail = next(drafts);
        java.util.List<String> shown = texts(detail);
        // Each value is read as the text right after its label in the detail's text order.
        assertEquals("内部", shown.get(shown.indexOf("秘密等级：") + 1)); // the level picked on the form
        assertEquals("王五", shown.get(shown.indexOf("主送") + 1)); // the 收文人 picked
        assertEquals("李四", shown.get(shown.indexOf("抄送") + 1)); // the 收文抄送人员 picked
        assertEquals("行政部", shown.get(shown.indexOf("发文范围") + 1)); // the 拟办部门 picked
        click(detail.findViewById(R.id.look_ll)); // the form sent no body: the reader is given none
        // The permission is granted after the tap but before the reader screen is taken up with
        // next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        next(detail);
        assertEquals("文件路径不正确，或文件不存在", toast());
    }

    @Test
    public void refusedDraftIsDeletedFromMyApplications() {
        signIn("zhangsan");
        submitDraft("内部", "行政部");
        String id = StubServer.find("sendDocs", "title", "关于调整作息时间的通知").get("id").getAsString();
        assertEquals(200, approve("lisi", id, "5").get("code").getAsInt()); // refused
        Activity mine = open("oa.ApproveFormMyApproveList");
        // The row is found by its form type text, 公文拟稿, among the user's own applications.
        tapRow(list(mine), rowOf(mine, "公文拟稿"));
        Activity detail = next(mine);
        click(detail.findViewById(R.id.right_bar_ll));
        clickText(detail, "删除"); // the menu's only entry for a refused flow
        clickText(detail, "确定");
        // Deleting removes the application row of this form from the stub server.
        assertNull(StubServer.find("applies", "applyFormID", id));
    }

    @Test
    public void issuedDraftRemindsTheDepartmentsItNames() {
        signIn("zhangsan");
        // The draft names 人力资源部, so only users of that department should be reminded.
        submitDraft("内部", "人力资源部");
        String id = StubServer.find("sendDocs", "title", "关于调整作息时间的通知").get("id").getAsString();
        assertEquals(200, approve("lisi", id, "3").get("code").getAsInt());
        act("oa.document.DaiFaOfficeListActivity", "公文发文标题:关于调整作息时间的通知", "签发", true);
        assertEquals("签发成功", toast());

        signIn("wangwu"); // 人力资源部
        Activity remind = open("oa.document.ShouWenRemindListActivity");
        assertTrue(rows(remind).toString(), rows(remind).containsAll(java.util.Arrays.asList("公文标题:关于调整作息时间的通知", "内部",
                "紧急程度:"))); // the form has no 紧急程度: none, not null
        signIn("lisi"); // 行政部: not named
        // A user outside the named department must not see the document in the reminder list.
        assertFalse(rows(open("oa.document.ShouWenRemindListActivity")).contains("公文标题:关于调整作息时间的通知"));
    }
}
