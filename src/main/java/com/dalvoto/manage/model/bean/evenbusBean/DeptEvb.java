/*
 * Holds a department's ID, name and number, a process flag, a type and a position, all settable
 * and readable.
 */
package com.dalvoto.manage.model.bean.evenbusBean;

import java.io.Serializable;

public class DeptEvb implements Serializable {
    private String deptId;
    private String deptName;
    private String number;
    /**
     * A primitive boolean, so it starts false and never reads as null, unlike the string fields,
     * whose getters turn null into "".
     */
    private boolean process;
    private String type;
    private String position;

    /**
     * Setting a string field to null and reading it back gives "", so a cleared department ID
     * cannot be told apart from an empty one.
     */
    public String getDeptId() {
        return deptId == null ? "" : deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName == null ? "" : deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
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

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPosition() {
        return position == null ? "" : position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
