/*
 * Holds a list of welfare grant records, each with the welfare type name and id, send date, send
 * mode code and text, three money amounts, the employee, a remark, a record id, a picture path, a
 * department and an audit state. All values are Strings, and each getter returns the empty string
 * when its field is null, except getList, which can return null.
 */
package com.dalvoto.manage.model.bean.hr.empl.welfare;

import java.io.Serializable;
import java.util.List;

public class EmplWelfareDetailBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String welfareTypeName;
        private String welfareTypeID;
        private String sendDate;
        private String sendModeText;
        private String sendMode;
        /**
         * The three money fields are separate Strings and no link between them is kept here, so a
         * total is not checked against its parts, and an absent amount reads as empty rather than
         * zero.
         */
        private String amountMoney;
        private String entityMoney;
        private String employeeName;
        private String employeeID;
        private String remark;
        /**
         * The field is named ID in capitals, which gives the getter the name getID.
         */
        private String ID;
        private String picturePath;
        private String departName;
        private String totalMoney;
        private String auditState;

        public String getWelfareTypeName() {
            return welfareTypeName == null ? "" : welfareTypeName;
        }

        public String getWelfareTypeID() {
            return welfareTypeID == null ? "" : welfareTypeID;
        }

        public String getSendDate() {
            return sendDate == null ? "" : sendDate;
        }

        public String getSendModeText() {
            return sendModeText == null ? "" : sendModeText;
        }

        /**
         * This raw code is paired with sendModeText, and each one defaults to empty on its own.
         */
        public String getSendMode() {
            return sendMode == null ? "" : sendMode;
        }

        public String getAmountMoney() {
            return amountMoney == null ? "" : amountMoney;
        }

        public String getEntityMoney() {
            return entityMoney == null ? "" : entityMoney;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public String getEmployeeID() {
            return employeeID == null ? "" : employeeID;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public String getID() {
            return ID == null ? "" : ID;
        }

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public String getTotalMoney() {
            return totalMoney == null ? "" : totalMoney;
        }

        public String getAuditState() {
            return auditState == null ? "" : auditState;
        }
    }
}
