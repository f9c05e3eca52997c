/*
 * Wraps a list of action plans in read-only objects. Neither class has setters or constructors
 * that take values, so the private fields can only be filled from outside these methods, for
 * example by a reflective JSON parser or by Java deserialization. Every value, amounts included,
 * stays a String exactly as delivered, so any arithmetic is left to the caller.
 */
package com.dalvoto.manage.ui.activity.hr.strategic_target.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of action plans.
 */
public class ActionPlanListBean implements Serializable {
    /**
     * Java serialization of this object also writes each element of the list. That succeeds only
     * because DataBean is Serializable too; an element type without it would fail with
     * NotSerializableException.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One action plan: a department's yearly amount, split by month.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String year;
        private String departName;
        private String actionPlanTypeName;
        /**
         * Kept as text and never computed from the month fields here, so nothing in this class
         * makes it equal their sum.
         */
        private String totalAmount;
        /**
         * The twelve months are separate fields, month1 to month12, not an array. Code that works
         * from a month number must map that number to the matching getter itself, for example 3 to
         * getMonth3.
         */
        private String month1;
        private String month2;
        private String month3;
        private String month4;
        private String month5;
        private String month6;
        private String month7;
        private String month8;
        private String month9;
        private String month10;
        private String month11;
        private String month12;
        /**
         * Only the display text of the state is held, with no code for it, so a caller can show
         * the state but cannot branch on it without parsing the text.
         */
        private String stateText;
        private String operateName;
        private String operateTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getYear() {
            return year;
        }

        public String getDepartName() {
            return departName;
        }

        public String getActionPlanTypeName() {
            return actionPlanTypeName;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getMonth1() {
            return month1;
        }

        public String getMonth2() {
            return month2;
        }

        public String getMonth3() {
            return month3;
        }

        public String getMonth4() {
            return month4;
        }

        public String getMonth5() {
            return month5;
        }

        public String getMonth6() {
            return month6;
        }

        public String getMonth7() {
            return month7;
        }

        public String getMonth8() {
            return month8;
        }

        public String getMonth9() {
            return month9;
        }

        public String getMonth10() {
            return month10;
        }

        public String getMonth11() {
            return month11;
        }

        public String getMonth12() {
            return month12;
        }

        public String getStateText() {
            return stateText;
        }

        public String getOperateName() {
            return operateName;
        }

        public String getOperateTime() {
            return operateTime;
        }
    }
}
