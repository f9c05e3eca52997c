package com.dalvoto.manage.ui.activity.hr.strategic_target.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The months of an action task.
 */
public class ActionTaskListDetailBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One month of an action task: the plan, what was done and the rate.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String month;
        private String number;
        private String plan;
        private String practical;
        private String ratio;

        public String getId() {
            return id;
        }

        public String getMonth() {
            return month;
        }

        public String getNumber() {
            return number;
        }

        public String getPlan() {
            return plan;
        }

        public String getPractical() {
            return practical;
        }

        public String getRatio() {
            return ratio;
        }
    }
}
