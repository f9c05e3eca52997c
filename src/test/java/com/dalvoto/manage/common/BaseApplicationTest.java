/*
 * Checks that BaseApplication.getUserInfoDict builds its JSON from the ids stored through SPUtils,
 * under the keys userID, companyID, departID and emplID rather than the stored names userId,
 * companyId, departId and emplId.
 */
package com.dalvoto.manage.common;

import static org.junit.Assert.assertEquals;

import com.dalvoto.manage.util.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every form submit carries userInfoDict: the signed-in user's ids under the server's key names. */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void userInfoDictCarriesStoredIds() throws Exception {
        // A distinct value for each key makes any swapped mapping fail.
        SPUtils.saveString("userId", "u1");
        SPUtils.saveString("companyId", "c1");
        SPUtils.saveString("departId", "d1");
        SPUtils.saveString("emplId", "e1");

        JSONObject dict = new JSONObject(BaseApplication.getUserInfoDict());

        assertEquals("u1", dict.getString("userID"));
        assertEquals("c1", dict.getString("companyID"));
        assertEquals("d1", dict.getString("departID"));
        assertEquals("e1", dict.getString("emplID"));
    }
}
