/*
 * Starts StubServer, saves its address as the ip and sends a GET through NetHelper with a
 * StringCallBack that records what reaches onResponse or onError. The test pumps the main looper
 * until a callback fires or ten seconds pass. It then checks that the expired-token reply arrives
 * as a response with code 103, a non-empty des and the request id, and that the button passed in
 * was disabled during the call and enabled afterwards.
 */
package com.dalvoto.manage.manager.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Button;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.helper.NetHelper;
import com.dalvoto.manage.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * A request with an expired token: the server's 103 reaches the screen's onResponse (not onError)
 * with its id and des, and the button that sent it is locked until the reply is in.
 */
@RunWith(RobolectricTestRunner.class)
public class StringCallBackTest {

    /**
     * Runs even when an assertion fails, so the server is stopped after every test.
     */
    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void expiredSessionReachesOnResponseAndFreesTheButton() throws Exception {
        SPUtils.saveIpString("ip", StubServer.start());
        Context context = RuntimeEnvironment.getApplication();
        List<BaseResponse> responses = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        List<Exception> errors = new ArrayList<>();
        NetHelper netHelper = new NetHelper(context, new StringCallBack(context) {
            @Override
            public void onResponse(BaseResponse response, int id) {
                responses.add(response);
                ids.add(id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                errors.add(e);
            }
        });
        Button send = new Button(context);

        // Request id 3 must come back unchanged as the id argument of onResponse.
        netHelper.getRequest(3, HttpManager.GETMENULIST_URL + "?token=expired", new HashMap<>(), send);
        assertFalse("locked while the request runs", send.isEnabled());
        long deadline = System.currentTimeMillis() + 10000;
        // Sleeping and then idling lets the reply posted to the main looper run; the deadline ends
        // the wait if nothing arrives, after which responses.get(0) fails.
        while (responses.isEmpty() && errors.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Errors are checked first, so a failed request reports its exception instead of an index
        // error.
        assertTrue("no error: " + errors, errors.isEmpty());
        assertEquals(103, responses.get(0).getCode());
        assertFalse(responses.get(0).getDes().isEmpty());
        assertEquals(Integer.valueOf(3), ids.get(0));
        assertTrue("unlocked after the reply", send.isEnabled());
    }
}
