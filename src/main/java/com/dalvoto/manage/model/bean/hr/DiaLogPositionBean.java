package com.dalvoto.manage.model.bean.hr;

/**
 * Extends DiaLogBean with a duty name that can only be set.
 */
public class DiaLogPositionBean extends DiaLogBean {
    private String dutyName;

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }
}
