/*
 * Holds counts per vehicle brand as a list of rows, each a brand name, a count and an ID, with
 * getters that return "" for null. getList may return null.
 */
package com.dalvoto.manage.model.bean.OA.vehicle;

import java.util.List;

/**
 * 车辆品牌统计
 */
public class VehicleBrandStatisticsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String carBrandCount;
        private String carBrandName;
        private String ID;

        public String getCarBrandCount() {
            return null == carBrandCount ? "" : carBrandCount;
        }

        public String getCarBrandName() {
            return null == carBrandName ? "" : carBrandName;
        }

        public String getID() {
            return null == ID ? "" : ID;
        }
    }
}
