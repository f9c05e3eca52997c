/*
 * Holds counts per vehicle type as a list of rows, each a type name, a count and an ID, read
 * through getters that map null to "". The count is text, so an unset one reads as "" rather than
 * zero.
 */
package com.dalvoto.manage.model.bean.OA.vehicle;

import java.util.List;

/**
 * 车辆类型统计
 */
public class VehicleTypeStatisticsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String carTypeCount;
        private String carTypeName;
        private String ID;

        public String getCarTypeCount() {
            return null == carTypeCount ? "" : carTypeCount;
        }

        public String getCarTypeName() {
            return null == carTypeName ? "" : carTypeName;
        }

        public String getID() {
            return null == ID ? "" : ID;
        }
    }
}
