/*
 * Holds a shared user's department ID and name, number, process flag, user ID and name, and a
 * value, with a setter for each.
 */
package com.dalvoto.manage.model.bean.evenbusBean;

import java.io.Serializable;

public class ShareUserEvb implements Serializable {
    private String departId;
    private String departName;
    private String number;
    /**
     * Primitive, so it defaults to false. The string getters instead map null to "", which makes
     * unset and empty IDs look alike.
     */
    private boolean process;
    private String userId;
    private String userName;
    /**
     * Written only through setValue; no getter in this class returns it.
     */
    private String value;

    public String getDepartId() {
        return departId == null ? "" : departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getNumber() {
        return number == null ? "" : number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isProcess() {
        return process;
    }

    public void setProcess(boolean process) {
        this.process = process;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
