/*
 * Wraps a list of action tasks as read-only Serializable objects. Their fields can only be filled
 * from outside these methods, for example by a reflective parser or by deserialization, and each
 * value stays a String.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of action tasks.
 */
public class ActionTaskListBean implements Serializable {
    /**
     * The nested DataBean must stay Serializable for this list to serialize along with its owner.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One action task: the plan's amount given to a department or an employee.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String year;
        /**
         * A task holds both a department id and an employee id, each with its name. The class does
         * not say which of the two is set for a given task, so a caller must check both.
         */
        private String departID;
        private String departName;
        private String emplID;
        private String employeeName;
        private String actionPlanTypeName;
        private String totalAmount;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getYear() {
            return year;
        }

        public String getDepartID() {
            return departID;
        }

        public String getDepartName() {
            return departName;
        }

        public String getEmplID() {
            return emplID;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getActionPlanTypeName() {
            return actionPlanTypeName;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }
}
