package com.dalvoto.manage.model.bean.hr.message;

import java.io.Serializable;

/**
 * One row of the message centre: its type, text, unread badge, subtitle and time.
 */
public class WorkMessage implements Serializable {
    private String type;
    private String mes;
    private String badge;
    private String subTitle;
    private String time;

    public String getType() {
        return type == null ? "" : type;
    }

    public String getMes() {
        return mes == null ? "" : mes;
    }

    public String getbadge() {
        return badge == null ? "" : badge;
    }

    public String getsubTitle() {
        return subTitle == null ? "" : subTitle;
    }

    public String gettime() {
        return time == null ? "" : time;
    }
}
