/*
 * Holds driver trip statistics as a list of ListBean rows with seven string fields and getters
 * only. Row getters turn null into an empty string, while getList returns the list as stored,
 * possibly null.
 */
package com.dalvoto.manage.model.bean.OA.vehicle;

import java.util.List;

/**
 * 驾驶员出车统计
 */
public class DriverVehicleStatisticsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String driverDate;
        private String driverNum;
        private String driverType;
        /**
         * drivingCount and totalMileage are strings, so an unset value reads as "" rather than
         * zero and needs a check before numeric use.
         */
        private String drivingCount;
        private String employeeName;
        private String ID;
        private String totalMileage;

        public String getDriverDate() {
            return null == driverDate ? "" : driverDate;
        }

        public String getDriverNum() {
            return null == driverNum ? "" : driverNum;
        }

        public String getDriverType() {
            return null == driverType ? "" : driverType;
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

        public String getTotalMileage() {
            return null == totalMileage ? "" : totalMileage;
        }
    }
}
