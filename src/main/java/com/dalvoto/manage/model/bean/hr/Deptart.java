/*
 * Holds one department row: count, ID, selected flag, text and value, plus its company ID and
 * name, its own and parent department names, and a list of User entries.
 */
package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;
import java.util.List;

public class Deptart implements Serializable {
    private String count;
    private String id;
    /**
     * Primitive flag, false by default, with a setter so selection can be toggled on the same
     * object.
     */
    private boolean select;
    private String text;
    private String companyId;
    private String companyName;
    private String deptName;
    private String parentDeptName;
    /**
     * The only field whose getter can return null. Every string getter maps null to "", so code
     * that walks the users must check this list first.
     */
    private List<User> userList;
    private String value;

    public String getCount() {
        return count == null ? "" : count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCompanyId() {
        return companyId == null ? "" : companyId;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public String getDeptName() {
        return deptName == null ? "" : deptName;
    }

    public String getParentDeptName() {
        return parentDeptName == null ? "" : parentDeptName;
    }

    public List<User> getUserList() {
        return userList;
    }

    public String getValue() {
        return value == null ? "" : value;
    }
}
