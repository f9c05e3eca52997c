/*
 * Holds a list of DataBean rows under the field data. getData passes the field through and may
 * return null, while every row getter returns "" for a null field.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class TryPostEmplListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested row type, so it holds no reference to an outer TryPostEmplListBean. It has no
     * setters, so its ten fields are filled only from outside.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String mobilePhone;
        /**
         * duration is text, stored alongside tryStartDate and tryEndDate but not computed from
         * them.
         */
        private String duration;
        private String departRootPath;
        private String employeeName;
        private String companyName;
        private String tryStartDate;
        private String tryEndDate;
        private String createTime;
        private String picturePath;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getMobilePhone() {
            return mobilePhone == null ? "" : mobilePhone;
        }

        public String getDuration() {
            return duration == null ? "" : duration;
        }

        public String getDepartRootPath() {
            return departRootPath == null ? "" : departRootPath;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public String getCompanyName() {
            return companyName == null ? "" : companyName;
        }

        /**
         * Dates come back as unparsed strings, and a missing date reads as "". Sorting by these
         * strings with natural String order therefore puts empty ones first.
         */
        public String getTryStartDate() {
            return tryStartDate == null ? "" : tryStartDate;
        }

        public String getTryEndDate() {
            return tryEndDate == null ? "" : tryEndDate;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }
    }
}
