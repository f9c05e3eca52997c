/*
 * Holds one list of repair records, each row carrying names, several times, a count, a reason and
 * a state as text. Row getters map null to "", so a missing time shows as blank text.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.util.List;

/**
 * 办公用品维修列表
 */
public class OfficeSupRepairListBean {

    /**
     * With no setter or initializer this stays null unless assigned from outside, so check getList
     * for null before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String complateRepairTime;
        private String createEmplName;
        private String employeeName;
        private String factRepairTime;
        private String ID;
        private String indateTime;
        private String officeSupCount;
        private String repairReason;
        private String repairTime;
        private String state;

        public String getComplateRepairTime() {
            return null == complateRepairTime ? "" : complateRepairTime;
        }

        public String getCreateEmplName() {
            return null == createEmplName ? "" : createEmplName;
        }

        public String getEmployeeName() {
            return null == employeeName ? "" : employeeName;
        }

        /**
         * This is one of three separate time strings, alongside repairTime and complateRepairTime.
         * Because all three are plain text, any ordering between them has to be found by parsing.
         */
        public String getFactRepairTime() {
            return null == factRepairTime ? "" : factRepairTime;
        }

        public String getID() {
            return null == ID ? "" : ID;
        }

        public String getIndateTime() {
            return null == indateTime ? "" : indateTime;
        }

        public String getOfficeSupCount() {
            return null == officeSupCount ? "" : officeSupCount;
        }

        public String getRepairReason() {
            return null == repairReason ? "" : repairReason;
        }

        public String getRepairTime() {
            return null == repairTime ? "" : repairTime;
        }

        public String getState() {
            return null == state ? "" : state;
        }
    }
}
