/*
 * Holds a wage approval form as a list of rule entries, each carrying an ID, rule name, type and
 * wage year-month as strings. Getters return the fields as stored, so any of them can be null.
 */
package com.dalvoto.manage.model.bean.OA.workForm.wages;

import java.io.Serializable;
import java.util.List;

/**
 * 工资审批单（list 为工资规则）
 */
public class ApproveFormWagesBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Only the ID and type of an entry can be set here, while rule name and wage year-month are
     * only read.
     */
    public static class ListBean implements Serializable {
        private String ID;
        private String ruleName;
        private String type;
        private String wageYearMonth;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getRuleName() {
            return ruleName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getWageYearMonth() {
            return wageYearMonth;
        }
    }
}
