/*
 * Serializable holder of two plain string lists, data and list. Neither getter substitutes an
 * empty list, so both may return null.
 */
package com.dalvoto.manage.model.bean.OA.meeting;

import java.io.Serializable;
import java.util.List;

public class MonthRedDateMeetingListBean implements Serializable {
    private List<String> data;
    private List<String> list;

    public List<String> getData() {
        return data;
    }

    public List<String> getList() {
        return list;
    }
}
