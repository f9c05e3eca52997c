/*
 * Under Robolectric, the test writes one value each through saveIpString, saveNoticeStateString
 * and saveString, calls clearSpUser, then reads all three back.
 */
package com.dalvoto.manage.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging out (clearSpUser) wipes the user's values but keeps the server address and the notice answer. */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void ipStoreSurvivesClearSpUser() {
        SPUtils.saveIpString("ip", "http://127.0.0.1:8080");
        SPUtils.saveNoticeStateString("noticeJurisdictionState", "1");
        SPUtils.saveString("token", "t1");

        SPUtils.clearSpUser();

        // The null default lets assertNull tell that the token is gone, since any leftover value
        // would be returned in its place.
        assertNull(SPUtils.getString("token", null));
        assertEquals("http://127.0.0.1:8080", SPUtils.getIpString("ip", ""));
        assertEquals("1", SPUtils.getNoticeStateString("noticeJurisdictionState", ""));
    }
}
