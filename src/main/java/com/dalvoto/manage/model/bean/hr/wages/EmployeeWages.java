/*
 * Holds one wage record: its id, the real wage as text, a rule id, the user id and two period
 * fields, wagesYear and wagesYears. Every getter returns "" for null, so an absent wage reads as
 * empty text and must be checked before parsing.
 */
package com.dalvoto.manage.model.bean.hr.wages;

import java.io.Serializable;

public class EmployeeWages implements Serializable {
    private String id;
    private String realWages;
    private String ruleId;
    private String userId;
    private String wagesYear;
    private String wagesYears;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getRealWages() {
        return realWages == null ? "" : realWages;
    }

    public String getRuleId() {
        return ruleId == null ? "" : ruleId;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getWagesYear() {
        return wagesYear == null ? "" : wagesYear;
    }

    public String getWagesYears() {
        return wagesYears == null ? "" : wagesYears;
    }
}
