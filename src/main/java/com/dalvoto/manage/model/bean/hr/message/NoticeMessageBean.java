/*
 * Holds a notice list with an int total, and neither can be changed through this class.
 */
package com.dalvoto.manage.model.bean.hr.message;

import java.io.Serializable;
import java.util.List;

/**
 * A page of company notices.
 */
public class NoticeMessageBean implements Serializable {
    private List<NoticeMessage> list;
    /**
     * Defaults to 0 when not filled, while getList may return null.
     */
    private int total;

    public List<NoticeMessage> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
