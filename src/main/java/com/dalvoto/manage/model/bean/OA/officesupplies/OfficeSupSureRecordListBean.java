/*
 * Holds a list of confirmation entries, each with a time, employee name, remark and state as
 * strings. The entry getters never return null; they return "" for an unset field.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.util.List;

/**
 * 办公用品借用确认记录
 */
public class OfficeSupSureRecordListBean {

    /**
     * No setter exists, so getList returns null until the field is assigned from outside.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String confirmTime;
        private String employeeName;
        private String remark;
        private String state;

        public String getConfirmTime() {
            return null == confirmTime ? "" : confirmTime;
        }

        public String getEmployeeName() {
            return null == employeeName ? "" : employeeName;
        }

        public String getRemark() {
            return null == remark ? "" : remark;
        }

        public String getState() {
            return null == state ? "" : state;
        }
    }
}
