/*
 * Holds a list of signet disable records, each a ListBean of string fields that can only be read.
 * No method here assigns a field, so values arrive from outside the shown methods and callers read
 * them through the getters. Each ListBean getter turns a null field into an empty string, while
 * getList returns the list as stored, which can be null.
 */
package com.dalvoto.manage.model.bean.OA.seal;

import java.io.Serializable;
import java.util.List;

public class SignetDisableDetailBean implements Serializable {
    /**
     * Unlike the row fields, this list has no default: getList hands back null when nothing filled
     * it, so check for null before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * All getters in a row share one rule: a null field reads as "", so text can be shown or
     * compared without a null check, but "" can't tell an absent value from an empty one.
     */
    public static class ListBean implements Serializable {
        private String attachId;
        private String createTime;
        private String departName;
        private String disableEmplID;
        private String disableEmplName;
        private String disableEndDate;
        private String disableReason;
        private String disableStartDate;
        private String employeeName;
        private String ID;
        private String picturePath;
        private String remark;
        private String signetID;
        private String signetName;

        public String getAttachId() {
            return attachId == null ? "" : attachId;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public String getDisableEmplID() {
            return disableEmplID == null ? "" : disableEmplID;
        }

        public String getDisableEmplName() {
            return disableEmplName == null ? "" : disableEmplName;
        }

        public String getDisableEndDate() {
            return disableEndDate == null ? "" : disableEndDate;
        }

        public String getDisableReason() {
            return disableReason == null ? "" : disableReason;
        }

        public String getDisableStartDate() {
            return disableStartDate == null ? "" : disableStartDate;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public String getID() {
            return ID == null ? "" : ID;
        }

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public String getSignetID() {
            return signetID == null ? "" : signetID;
        }

        public String getSignetName() {
            return signetName == null ? "" : signetName;
        }
    }
}
