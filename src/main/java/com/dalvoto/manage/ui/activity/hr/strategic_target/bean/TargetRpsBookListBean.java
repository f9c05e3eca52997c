/*
 * Wraps a list of target responsibility books as read-only Serializable objects filled from
 * outside these methods. Every value is a String as delivered, the dates and the state included.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of target responsibility books.
 */
public class TargetRpsBookListBean implements Serializable {
    /**
     * DataBean is Serializable as well, which Java serialization of this list requires.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One target responsibility book.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String departName;
        private String signEmplName;
        /**
         * The sign date and the check start and end dates are plain strings; nothing here parses
         * them or checks that the start comes before the end.
         */
        private String signDate;
        private String checkStartDate;
        private String checkEndDate;
        private String stateText;

        public String getId() {
            return id;
        }

        public String getDepartName() {
            return departName;
        }

        public String getSignEmplName() {
            return signEmplName;
        }

        public String getSignDate() {
            return signDate;
        }

        public String getCheckStartDate() {
            return checkStartDate;
        }

        public String getCheckEndDate() {
            return checkEndDate;
        }

        public String getStateText() {
            return stateText;
        }
    }
}
