package com.dalvoto.manage.model.bean.hr.message;

import java.io.Serializable;

/**
 * One row of the message centre: its type, message (a text, or for some types the JSON list of the rows it is about), unread badge, subtitle and time.
 */
public class WorkMessage implements Serializable {
    private String type;
    private Object mes;
    private String badge;
    private String subTitle;
    private String time;

    public String getType() {
        return type == null ? "" : type;
    }

    public Object getMes() {
        return mes;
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
