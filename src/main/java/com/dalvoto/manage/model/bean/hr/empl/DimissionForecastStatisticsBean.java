/*
 * Wraps a list of per-department rows. Each row holds four text values, and its getters return an
 * empty string instead of null. The outer list is returned as stored and may be null.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class DimissionForecastStatisticsBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each row keeps its numbers as text. A row that was never filled reads "" from every getter.
     */
    public static class DataBean implements Serializable {
        private String departName;
        /**
         * Counts and rates arrive as strings. An unset one reads as "", which Integer.parseInt or
         * Double.parseDouble would reject with NumberFormatException, so a caller must check for
         * empty first.
         */
        private String emplCount;
        private String levelOfficeEmplCount;
        private String departDepartureRate;

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public String getEmplCount() {
            return emplCount == null ? "" : emplCount;
        }

        public String getLevelOfficeEmplCount() {
            return levelOfficeEmplCount == null ? "" : levelOfficeEmplCount;
        }

        public String getDepartDepartureRate() {
            return departDepartureRate == null ? "" : departDepartureRate;
        }
    }
}
