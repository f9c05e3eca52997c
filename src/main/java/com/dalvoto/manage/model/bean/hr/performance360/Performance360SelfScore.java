/*
 * Nine String fields, each read through a getter that returns it unchanged.
 */
package com.dalvoto.manage.model.bean.hr.performance360;

import java.io.Serializable;

/**
 * One person to be scored in a 360 check, with the self and leader scores given so far.
 */
public class Performance360SelfScore implements Serializable {
    private String waitCheckEmplID;
    private String employeeName;
    private String deptName;
    private String mobilePhone;
    private String groupID;
    private String emplType;
    private String personScore;
    private String leaderScore;
    private String state;

    /**
     * These getters return null for unset fields, unlike the beans that map null to the empty
     * string, so a row with no leader score yet gives null from getLeaderScore.
     */
    public String getWaitCheckEmplID() {
        return waitCheckEmplID;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getEmplType() {
        return emplType;
    }

    public String getPersonScore() {
        return personScore;
    }

    public String getLeaderScore() {
        return leaderScore;
    }

    /**
     * The state is also a raw String and is null when absent.
     */
    public String getState() {
        return state;
    }
}
