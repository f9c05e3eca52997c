package com.dalvoto.manage.model.bean.evenbusBean;

import java.io.Serializable;

public class CountBean implements Serializable {
    private String value;
    private String count;
    private String overtimeHours;
    private String text;

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCount() {
        return count == null ? "" : count;
    }

    public String getOvertimeHours() {
        return overtimeHours == null ? "" : overtimeHours;
    }

    public String getText() {
        return text == null ? "" : text;
    }
}
