/*
 * Holds one page of merit pay rows as a list of DataBean records, each a read-only set of String
 * fields for one employee's graded check: who was checked, department and contact details, the
 * period, the score, and counts of interview notices and coaching. Nothing in these classes sets a
 * field, so every getter returns whatever filled the object, or null.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of merit pay (graded check) rows.
 */
public class PrefMeritpayListBean implements Serializable {
    /**
     * Null until filled, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One graded check of one employee, with the interview notices and coaching done on it.
     */
    public static class DataBean implements Serializable {
        /**
         * checkInfoID names the graded check and beCheckEmplID the employee it checks; both stay
         * as text.
         */
        private String checkInfoID;
        private String beCheckEmplID;
        private String employeeName;
        private String employeeNO;
        private String departID;
        private String departName;
        private String mobilePhone;
        private String email;
        private String picturePath;
        private String title;
        /**
         * Year and month are separate strings, so any ordering or date logic must parse them
         * first.
         */
        private String year;
        private String month;
        private String fromTypeText;
        /**
         * Score and the two counts below are also strings, so arithmetic needs parsing and must
         * handle null or non-numeric text.
         */
        private String score;
        private String interviewNoticeCount;
        private String perforCoachCount;

        public String getCheckInfoID() {
            return checkInfoID;
        }

        public String getBeCheckEmplID() {
            return beCheckEmplID;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getEmployeeNO() {
            return employeeNO;
        }

        public String getDepartID() {
            return departID;
        }

        public String getDepartName() {
            return departName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getEmail() {
            return email;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public String getTitle() {
            return title;
        }

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }

        public String getFromTypeText() {
            return fromTypeText;
        }

        public String getScore() {
            return score;
        }

        public String getInterviewNoticeCount() {
            return interviewNoticeCount;
        }

        public String getPerforCoachCount() {
            return perforCoachCount;
        }
    }
}
