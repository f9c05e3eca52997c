/*
 * Holds a list of ListBean rows, each a set of text fields read through getters that replace null
 * with "". The outer getList does no such replacement, so callers must check it for null before
 * iterating.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class ExperiencePostListBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Row type with no setters or constructor, so its fields can be filled only from outside, for
     * instance by reflection-based deserialization; they stay null until then.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String mobilePhone;
        private String duration;
        private String departRootPath;
        private String emplName;
        private String state;
        private String companyName;
        /**
         * isAudit is kept as text like every other field here, so any test on it is a string
         * comparison, and an absent value reads as "" rather than null.
         */
        private String isAudit;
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

        public String getEmplName() {
            return emplName == null ? "" : emplName;
        }

        public String getState() {
            return state == null ? "" : state;
        }

        public String getCompanyName() {
            return companyName == null ? "" : companyName;
        }

        public String getIsAudit() {
            return isAudit == null ? "" : isAudit;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }
    }
}
