package com.dalvoto.manage.model.bean.evenbusBean;

import java.io.Serializable;

/**
 * Event to the main screen: type 0 kicked off, 1 log in again, 2 colleague-circle dot, 3 unread count (pointNum).
 */
public class CheckULineEvb implements Serializable {
    private String type;
    private String pointNum;

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPointNum() {
        return pointNum == null ? "" : pointNum;
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }
}
