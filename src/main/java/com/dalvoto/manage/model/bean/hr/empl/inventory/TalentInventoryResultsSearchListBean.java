/*
 * Wraps a list of talent-inventory result rows, each with an id, employee and department details,
 * a score and a score level name. The rows' String getters turn null into the empty string, and
 * getData passes the list through unchanged, including null.
 */
package com.dalvoto.manage.model.bean.hr.empl.inventory;

import java.io.Serializable;
import java.util.List;

public class TalentInventoryResultsSearchListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String employeeName;
        private String employeeNo;
        private String departName;
        private String positionName;
        private String score;
        private String scoreLevelName;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public String getEmployeeNo() {
            return employeeNo == null ? "" : employeeNo;
        }

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public String getPositionName() {
            return positionName == null ? "" : positionName;
        }

        /**
         * The score stays a String, and a missing one reads as the empty string, which numeric
         * parsing such as Integer.parseInt rejects.
         */
        public String getScore() {
            return score == null ? "" : score;
        }

        public String getScoreLevelName() {
            return scoreLevelName == null ? "" : scoreLevelName;
        }
    }
}
