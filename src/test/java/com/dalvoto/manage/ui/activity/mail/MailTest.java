package com.dalvoto.manage.ui.activity.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.dalvoto.manage.ui.activity.ForumMailZhongrTest;
import com.dalvoto.manage.ui.activity.mail.edit.MailEdit;
import com.dalvoto.manage.ui.activity.mail.list.MailAddressList;
import com.dalvoto.manage.ui.activity.mail.list.MailBoxList;
import com.dalvoto.manage.ui.activity.mail.list.MyMailActivity;
import com.dalvoto.managezr.R;

import org.junit.Test;

import stubserver.StubServer;

/** Internal mail, from the workbench entry 我的邮件. */
public class MailTest extends ForumMailZhongrTest {

    /** A mail written to a colleague picked from the address book lands in that colleague's inbox. */
    @Test
    public void mailSentToColleagueArrivesInTheirInbox() {
        signIn("zhangsan");
        MyMailActivity home = open("mail.list.MyMailActivity");
        assertEquals("2", text(home, R.id.mail_one_count));

        click(home.findViewById(R.id.addMail));
        MailEdit edit = next(home);
        click(edit.findViewById(R.id.addMail));
        MailAddressList book = picker(edit);
        colleague(book, "李四").performClick();
        click(book.findViewById(R.id.right_bar_ll));
        answer(edit, book);
        ((EditText) edit.findViewById(R.id.editTheme)).setText("项目周报");
        ((EditText) edit.findViewById(R.id.mail_content_et)).setText("本周进展顺利。");
        click(edit.findViewById(R.id.right_bar_ll));
        assertEquals("发送成功", toast());

        signIn("lisi");
        MyMailActivity lisiHome = open("mail.list.MyMailActivity");
        assertEquals("1", text(lisiHome, R.id.mail_one_count));
        click(lisiHome.findViewById(R.id.dynamic_ll));
        MailBoxList inbox = next(lisiHome);
        assertTrue(rowTexts(inbox, R.id.recyclerview, 0).contains("项目周报"));
        assertTrue(rowTexts(inbox, R.id.recyclerview, 0).contains("张三"));
    }

    /** Without a recipient, or without a subject, the mail is refused with the screen's message. */
    @Test
    public void mailNeedsRecipientAndSubject() {
        signIn("zhangsan");
        MyMailActivity home = open("mail.list.MyMailActivity");
        click(home.findViewById(R.id.addMail));
        MailEdit edit = next(home);
        ((EditText) edit.findViewById(R.id.editTheme)).setText("项目周报");
        click(edit.findViewById(R.id.right_bar_ll));
        assertEquals("收件人不能为空", toast());

        click(edit.findViewById(R.id.addMail));
        MailAddressList book = picker(edit);
        colleague(book, "李四").performClick();
        click(book.findViewById(R.id.right_bar_ll));
        answer(edit, book);
        ((EditText) edit.findViewById(R.id.editTheme)).setText("");
        click(edit.findViewById(R.id.right_bar_ll));
        assertEquals("请输入主题", toast());
        assertFalse(StubServer.requests().toString().contains("toSendEmail"));
    }

    /** Backing out of the address book picks no one and leaves the mail being written open. */
    @Test
    public void backingOutOfTheAddressBookKeepsTheMail() {
        signIn("zhangsan");
        MyMailActivity home = open("mail.list.MyMailActivity");
        click(home.findViewById(R.id.addMail));
        MailEdit edit = next(home);
        click(edit.findViewById(R.id.addMail));
        MailAddressList book = picker(edit);
        book.onBackPressed();
        answer(edit, book);
        assertFalse(edit.isFinishing());
    }

    /** With no mail in the inbox, the menu says there is nothing to act on. */
    @Test
    public void emptyInboxMenuSaysNothingToDo() {
        signIn("lisi");
        MyMailActivity home = open("mail.list.MyMailActivity");
        click(home.findViewById(R.id.dynamic_ll));
        MailBoxList inbox = next(home);
        click(inbox.findViewById(R.id.right_bar_ll));
        assertEquals("暂无数据进行操作！", toast());
    }

    /** Closing the save-draft question with the back key leaves the mail being written undimmed. */
    @Test
    public void draftQuestionClosedWithBackLeavesTheMailUndimmed() {
        signIn("zhangsan");
        MyMailActivity home = open("mail.list.MyMailActivity");
        click(home.findViewById(R.id.addMail));
        MailEdit edit = next(home);
        ((EditText) edit.findViewById(R.id.editTheme)).setText("项目周报");
        click(edit.findViewById(R.id.left_bar_ll));
        backOnPopup();
        assertEquals(1f, edit.getWindow().getAttributes().alpha, 0f);
    }

    /** Closing the mark and delete menus of a mail with the back key leaves the mail undimmed. */
    @Test
    public void mailMenusClosedWithBackLeaveTheMailUndimmed() {
        signIn("zhangsan");
        MyMailActivity home = open("mail.list.MyMailActivity");
        click(home.findViewById(R.id.dynamic_ll));
        MailBoxList inbox = next(home);
        tapRow(inbox, R.id.recyclerview, 0);
        android.app.Activity mail = next(inbox);
        click(mail.findViewById(R.id.txtFore));
        backOnPopup();
        assertEquals(1f, mail.getWindow().getAttributes().alpha, 0f);
        click(mail.findViewById(R.id.txtThree));
        backOnPopup();
        assertEquals(1f, mail.getWindow().getAttributes().alpha, 0f);
    }

    /** The address book row of the colleague with this name. */
    private static android.view.View colleague(MailAddressList book, String name) {
        for (int i = 0; i < rowCount(book, R.id.work_share_list_recycler); i++) {
            if (rowTexts(book, R.id.work_share_list_recycler, i).contains(name)) {
                return row(book, R.id.work_share_list_recycler, i).findViewById(R.id.item_share_ll);
            }
        }
        throw new AssertionError("no " + name + " in the address book");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
