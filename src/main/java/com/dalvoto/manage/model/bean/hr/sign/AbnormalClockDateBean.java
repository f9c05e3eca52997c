package com.dalvoto.manage.model.bean.hr.sign;

import java.util.List;

/**
 * The days of a month with an abnormal clock record, as yyyy-MM-dd texts.
 */
public class AbnormalClockDateBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
