/*
 * Holds a list of DataBean rows under data. getData may return null, while every row getter
 * returns "" for a null field.
 */
package com.dalvoto.manage.model.bean.hr.empl.inventory;

import java.io.Serializable;
import java.util.List;

public class PotentialRecordListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested row type with six strings and no setters, so its fields are filled only from
     * outside.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String careTypeName;
        private String evaluateEmplName;
        private String evaluateContent;
        /**
         * evaluateTime is kept as raw text, so ordering records by it compares strings, and a
         * missing time reads as "".
         */
        private String evaluateTime;
        private String potentialTypeText;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getCareTypeName() {
            return careTypeName == null ? "" : careTypeName;
        }

        public String getEvaluateEmplName() {
            return evaluateEmplName == null ? "" : evaluateEmplName;
        }

        public String getEvaluateContent() {
            return evaluateContent == null ? "" : evaluateContent;
        }

        public String getEvaluateTime() {
            return evaluateTime == null ? "" : evaluateTime;
        }

        public String getPotentialTypeText() {
            return potentialTypeText == null ? "" : potentialTypeText;
        }
    }
}
