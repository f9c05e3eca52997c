/*
 * Exercises app start-up: the splash, the first-run agreement, the login screen and the main
 * pager, plus the splash's shortcut to the main screen when a login is already stored. Results are
 * read from saved preferences via SPUtils, from the stub server's request log, and from the
 * activity each screen starts next. waitForSplash loops on real wall-clock time, so each test that
 * shows the splash takes about four seconds.
 */
package com.dalvoto.manage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dalvoto.manage.AppTest;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.managezr.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The start: splash, the agreement on first run, login with the server address set, the main screen. */
public class StartTest extends AppTest {

    /** Lets the splash screen's three-second timer fire. */
    private void waitForSplash() {
        // The deadline uses real time, 4000 ms, leaving a second of margin over the timer. idle()
        // is called over and over until then so delayed work gets the chance to run.
        long end = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    private LoginActivity login() {
        return start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void firstRunAgreesAndLogsInToTheMainScreen() {
        SplashActivity splash = start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        waitForSplash();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull("no agreement dialog", agreement);
        agreement.findViewById(R.id.btnDialogConfirm).performClick();
        LoginActivity login = next(splash);

        // The settings menu opens the server address field, which holds the saved address.
        login.findViewById(R.id.button_ip).performClick();
        // The popup menu is taken as the latest one shown by the application. Clicking its first
        // item, at position 0, reveals the server address field.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) menu.getContentView()).performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ip_ll).getVisibility());
        assertEquals(server, ((EditText) login.findViewById(R.id.login_ip_et)).getText().toString());

        type(login, R.id.login_name_et, "zhangsan");
        type(login, R.id.login_password_et, "123456");
        // isRead is the agreement checkbox. Login refuses to proceed until it is ticked, as the
        // third test shows.
        click(login.findViewById(R.id.isRead));
        click(login.findViewById(R.id.login_btn));

        // A successful login stores the user's display name and the server address, and sends a
        // login request to the stub server.
        assertEquals("张三", SPUtils.getString("userName", ""));
        assertEquals(server, SPUtils.getIpString("ip", ""));
        assertTrue(StubServer.requests().toString().contains("login/login.do"));
        PagerMainActivity main = next(login);
        assertTrue(texts(main).contains("消息"));
    }

    @Test
    public void savedTokenLogsInAgainWithoutTheLoginScreen() {
        // signIn stores a login first. Setting KEY_IS_FIRST_APP to false skips the first-run
        // agreement, so the splash can move straight on.
        signIn("zhangsan");
        RuntimeEnvironment.getApplication().getSharedPreferences("loginConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("KEY_IS_FIRST_APP", false).commit();
        SplashActivity splash = start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        waitForSplash();
        // With a stored login, the splash starts PagerMainActivity directly instead of
        // LoginActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PagerMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginNeedsAgreementNameAndTheRightPassword() {
        LoginActivity login = login();
        type(login, R.id.login_name_et, "zhangsan");
        type(login, R.id.login_password_et, "123456");
        // With name and password filled but isRead unticked, the agreement is the first thing the
        // login button complains about.
        click(login.findViewById(R.id.login_btn));
        assertEquals("请先查看隐私协议并勾选", ShadowToast.getTextOfLatestToast());

        click(login.findViewById(R.id.isRead));
        // Once the agreement is ticked, an empty name is the next check.
        type(login, R.id.login_name_et, "");
        click(login.findViewById(R.id.login_btn));
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_name_et, "zhangsan");
        type(login, R.id.login_password_et, "000000");
        click(login.findViewById(R.id.login_btn));
        // Only a non-empty toast is required for a wrong password, not its exact text. No screen
        // may start and no token may be saved.
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SPUtils.getString("token", ""));
    }
}
