/*
 * Holds seal destruction details as a list of ListBean entries. Each entry carries the destroyer's
 * ID and name, reason, date, remark, picture path, attachment ID and seal identity. Both classes
 * implement Serializable, so the wrapper and its rows can go through Java serialization as long as
 * the held list is serializable. Getters return "" for null strings, but there are no setters, so
 * values arrive only through outside assignment, and getList itself may return null.
 */
package com.dalvoto.manage.model.bean.OA.seal;

import java.io.Serializable;
import java.util.List;

public class SignetDestroyDetailBean implements Serializable {
    /**
     * There is no setter, so this stays null unless assigned from outside.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String attachId;
        private String createTime;
        private String departName;
        private String destroyDate;
        private String destroyEmplID;
        private String destroyEmplName;
        private String destroyReason;
        private String employeeName;
        private String ID;
        private String picturePath;
        private String remark;
        private String signetID;
        private String signetName;

        /**
         * Returns "" when unset, so a test for whether an attachment is present should use isEmpty
         * rather than a null check.
         */
        public String getAttachId() {
            return attachId == null ? "" : attachId;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public String getDestroyDate() {
            return destroyDate == null ? "" : destroyDate;
        }

        public String getDestroyEmplID() {
            return destroyEmplID == null ? "" : destroyEmplID;
        }

        public String getDestroyEmplName() {
            return destroyEmplName == null ? "" : destroyEmplName;
        }

        public String getDestroyReason() {
            return destroyReason == null ? "" : destroyReason;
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
