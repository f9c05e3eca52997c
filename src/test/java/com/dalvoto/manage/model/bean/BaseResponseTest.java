/*
 * Checks how BaseResponse reads the {code, des, data} envelope. getDataBean maps the data object
 * onto ExecuteConditionListBean, and getValue reads one field of data as text. getData hands back
 * the raw data for GsonTools to turn into a list. A reply without data gives an empty string and a
 * null bean.
 */
package com.dalvoto.manage.model.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvoto.manage.model.bean.OA.document.ExecuteConditionListBean;
import com.dalvoto.manage.util.GsonTools;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server envelope {code, des, data}: data read into a bean, into a list, or absent. */
@RunWith(RobolectricTestRunner.class)
public class BaseResponseTest {

    @Test
    public void dataIntoBean() {
        BaseResponse response = new BaseResponse("{\"code\":200,\"des\":\"ok\",\"data\":{\"curPage\":1,\"totalNum\":2,"
                + "\"list\":[{\"id\":\"7\",\"sendDocTitle\":\"通知\"},{\"id\":\"8\",\"sendDocTitle\":\"决定\"}]}}");

        ExecuteConditionListBean bean = response.getDataBean(ExecuteConditionListBean.class);

        assertEquals(200, response.getCode());
        assertEquals(2, bean.getTotalNum());
        assertEquals("决定", bean.getList().get(1).getSendDocTitle());
        // getValue turns the number 2 stored at data.totalNum into the string "2".
        assertEquals("2", response.getValue("totalNum"));
    }

    @Test
    public void dataIntoList() {
        BaseResponse response = new BaseResponse("{\"code\":200,\"des\":\"\",\"data\":[{\"id\":\"7\"},{\"id\":\"9\"}]}");

        List<ExecuteConditionListBean.ListBean> list = GsonTools.changeGsonToList(response.getData(),
                new TypeToken<List<ExecuteConditionListBean.ListBean>>() {}.getType());

        assertEquals(2, list.size());
        assertEquals("9", list.get(1).getId());
    }

    @Test
    public void failureWithoutData() {
        BaseResponse response = new BaseResponse("{\"code\":103,\"des\":\"身份过期\"}");

        assertEquals(103, response.getCode());
        // getMessage returns the des field.
        assertEquals("身份过期", response.getMessage());
        // Without a data field, getData gives an empty string rather than null, and getDataBean
        // gives null.
        assertEquals("", response.getData());
        assertNull(response.getDataBean(ExecuteConditionListBean.class));
    }
}
