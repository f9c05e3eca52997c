/*
 * Holds detail rows of received supplies, each with department, names, count, time and unit as
 * strings. Row getters never return null; an unset field reads as "".
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.util.List;

/**
 * 办公用品领取明细列表
 */
public class OfficeSupReceiveScheduleListBean {

    /**
     * There is no setter and no initializer, so getList returns null until the field is filled
     * from outside.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String createEmplName;
        private String departName;
        private String employeeName;
        private String name;
        private String officeSupCount;
        private String receiveTime;
        private String unitName;

        public String getCreateEmplName() {
            return null == createEmplName ? "" : createEmplName;
        }

        public String getDepartName() {
            return null == departName ? "" : departName;
        }

        public String getEmployeeName() {
            return null == employeeName ? "" : employeeName;
        }

        public String getName() {
            return null == name ? "" : name;
        }

        /**
         * The count is a string. An unset value comes back as "", so it must be handled before
         * Integer.parseInt, which rejects it.
         */
        public String getOfficeSupCount() {
            return null == officeSupCount ? "" : officeSupCount;
        }

        public String getReceiveTime() {
            return null == receiveTime ? "" : receiveTime;
        }

        public String getUnitName() {
            return null == unitName ? "" : unitName;
        }
    }
}
