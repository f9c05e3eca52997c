/*
 * Holds a list of DataBean rows under data; getData returns the field as is and may be null.
 */
package com.dalvoto.manage.model.bean.hr.empl.inventory;

import java.io.Serializable;
import java.util.List;

public class TalentInventoryReportListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Row type of six strings, each getter returning "" for a null field.
     */
    public static class DataBean implements Serializable {
        private String id;
        /**
         * startDate, endDate and inventoryDate are three separate strings, and none is parsed,
         * checked or derived from another here.
         */
        private String startDate;
        private String endDate;
        private String title;
        private String inventoryDate;
        private String inventoryTypeName;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getStartDate() {
            return startDate == null ? "" : startDate;
        }

        public String getEndDate() {
            return endDate == null ? "" : endDate;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getInventoryDate() {
            return inventoryDate == null ? "" : inventoryDate;
        }

        public String getInventoryTypeName() {
            return inventoryTypeName == null ? "" : inventoryTypeName;
        }
    }
}
