/*
 * Drives the password-recovery screen through its stages against the stub server: sending a code
 * for a name and phone, checking that code to show the new-password panel, then setting the
 * password. The code comes from the rows the server recorded, not from any message. Results are
 * checked through the server's login check and the latest toast. One test checks that the
 * registration form's agreement link loads a page bundled in the app's assets.
 */
package com.dalvoto.manage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvoto.manage.AppTest;
import com.dalvoto.managezr.R;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Recovering a password from the login screen (name and phone, the sent code, a new password); the registration agreement. */
public class FindUserPwdTest extends AppTest {

    /**
     * Each test starts its own fresh recovery screen, so no stage carries over between tests.
     */
    private FindUserPwdActivity open() {
        return start(FindUserPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(), FindUserPwdActivity.class));
    }

    private static void type(FindUserPwdActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The code the server sent to the phone: the newest verifyCodes row for it. */
    private static String sentCode(String phone) {
        // The scan runs from the end so the newest code wins when one phone was sent several
        // codes. The code is that row's id field. It returns null when no row matches, and
        // phoneOfAnotherUserSendsNoCode relies on that null.
        List<JsonObject> rows = StubServer.rows("verifyCodes");
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (phone.equals(string(rows.get(i), "phone"))) {
                return string(rows.get(i), "id");
            }
        }
        return null;
    }

    @Test
    public void newPasswordSignsIn() {
        FindUserPwdActivity a = open();
        type(a, R.id.name_et, "zhangsan");
        type(a, R.id.phone_et, "13800000001");
        // textView7 is the control that asks the server to send a code for the typed name and
        // phone.
        click(a.findViewById(R.id.textView7));
        String code = sentCode("13800000001");
        assertNotNull("no code sent", code);

        type(a, R.id.verify_et, code);
        // lost_btn does two jobs. In the first stage it checks the code and reveals layout_update.
        // In the second it submits the new password.
        click(a.findViewById(R.id.lost_btn));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_update).getVisibility());
        type(a, R.id.password_et, "654321");
        type(a, R.id.rpassword_et, "654321");
        click(a.findViewById(R.id.lost_btn));

        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_ok).getVisibility());
        // The new password must sign in and the old seed password must no longer work, which
        // proves the change reached the server.
        assertNotNull(StubServer.login("zhangsan", "654321"));
        assertNull(StubServer.login("zhangsan", "123456"));
    }

    /** The registration form's agreement link opens the agreement page, which the app ships. */
    @Test
    public void registrationAgreementOpens() throws java.io.IOException {
        RegistUserActivity form = start(RegistUserActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegistUserActivity.class));
        click(form.findViewById(R.id.xieyi_tv));
        ActivityAboutRegist page = next(form);
        assertEquals("示例应用用户协议", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("file:///android_asset/registerAgreement.html", url);
        // Reading the asset directly shows the file really ships and holds an HTML title, not just
        // that the WebView was given its URL.
        try (java.io.InputStream in = page.getAssets().open("registerAgreement.html")) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<title>"));
        }
    }

    @Test
    public void phoneOfAnotherUserSendsNoCode() {
        FindUserPwdActivity a = open();
        type(a, R.id.name_et, "zhangsan");
        type(a, R.id.phone_et, "13800000002");
        click(a.findViewById(R.id.textView7));
        // When the name and phone belong to different users, no code row is written and a toast
        // explains why.
        assertNull(sentCode("13800000002"));
        assertEquals("该手机号未注册账号或手机号与用户名不匹配", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeOrUnequalPasswordsChangeNothing() {
        FindUserPwdActivity a = open();
        type(a, R.id.name_et, "zhangsan");
        type(a, R.id.phone_et, "13800000001");
        click(a.findViewById(R.id.textView7));
        type(a, R.id.verify_et, "wrong");
        click(a.findViewById(R.id.lost_btn));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // layout_update staying GONE shows that a wrong code leaves the form in its first stage.
        assertEquals(View.GONE, a.findViewById(R.id.layout_update).getVisibility());

        // The right code now moves the form to the password stage, so the mismatch below is tested
        // where it can actually occur.
        type(a, R.id.verify_et, sentCode("13800000001"));
        click(a.findViewById(R.id.lost_btn));
        type(a, R.id.password_et, "654321");
        type(a, R.id.rpassword_et, "654322");
        click(a.findViewById(R.id.lost_btn));
        assertEquals("两次输入的密码不相等", ShadowToast.getTextOfLatestToast());
        // The original password still signs in, so neither failure changed the account.
        assertNotNull(StubServer.login("zhangsan", "123456"));
    }
}
