/*
 * Holds a list of employee rows with eight text fields each. Every row getter returns "" instead
 * of null. The outer list getter returns the stored reference as is, so it may be null and must be
 * checked before iterating.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class EmployeeDimissionRateDetailListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A row is read-only through its getters, and a never-filled row reads "" from all eight of
     * them.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String mobilePhone;
        private String employeeName;
        /**
         * createTime and employeeStateName are unparsed text, so any date handling or state
         * comparison is left to the caller.
         */
        private String createTime;
        private String employeeStateName;
        private String departRootPath;
        private String companyName;
        /**
         * picturePath is returned as stored text. An absent path reads as "", which a caller must
         * treat as no picture before building a location from it.
         */
        private String picturePath;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getMobilePhone() {
            return mobilePhone == null ? "" : mobilePhone;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getEmployeeStateName() {
            return employeeStateName == null ? "" : employeeStateName;
        }

        public String getDepartRootPath() {
            return departRootPath == null ? "" : departRootPath;
        }

        public String getCompanyName() {
            return companyName == null ? "" : companyName;
        }

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }
    }
}
