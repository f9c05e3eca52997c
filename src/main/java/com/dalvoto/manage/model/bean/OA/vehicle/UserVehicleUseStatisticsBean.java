/*
 * Holds per-employee vehicle use statistics as a list of ListBean rows with six string fields and
 * read-only getters. Each row getter returns "" for a null field, but getList does no such
 * substitution and may return null.
 */
package com.dalvoto.manage.model.bean.OA.vehicle;

import java.util.List;

/**
 * 员工用车统计
 */
public class UserVehicleUseStatisticsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String departName;
        private String drivingCount;
        private String employeeName;
        private String ID;
        /**
         * sex is raw text as received, and the class does not map it to any fixed set of values.
         */
        private String sex;
        private String totalMileage;

        public String getDepartName() {
            return null == departName ? "" : departName;
        }

        public String getDrivingCount() {
            return null == drivingCount ? "" : drivingCount;
        }

        public String getEmployeeName() {
            return null == employeeName ? "" : employeeName;
        }

        public String getID() {
            return null == ID ? "" : ID;
        }

        public String getSex() {
            return null == sex ? "" : sex;
        }

        public String getTotalMileage() {
            return null == totalMileage ? "" : totalMileage;
        }
    }
}
