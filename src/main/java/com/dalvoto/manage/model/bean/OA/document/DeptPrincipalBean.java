/*
 * Holds a list of id/employeeName pairs with plain getters and setters, none of which replaces
 * null, so the list and each name may be null.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.util.List;

/**
 * 部门负责人: the heads of a department (the first one takes the incoming document).
 */
public class DeptPrincipalBean {
    /**
     * The list's order is kept as given. An empty list has no first entry, and get(0) on it throws
     * IndexOutOfBoundsException, so check the size first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String employeeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }
    }
}
