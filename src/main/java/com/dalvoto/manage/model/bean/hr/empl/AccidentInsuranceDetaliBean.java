/*
 * Lists accident insurance policies, each a nested ListBean with policy number, type, buy and
 * expiry dates, price, compensation limit, remark, IDs, a picture path and the employee name. Each
 * getter of a nested record returns "" for null, while the outer list itself can be null. Prices
 * and dates stay strings, so arithmetic or date logic must parse them.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class AccidentInsuranceDetaliBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String policyNo;
        private String insuranceType;
        private String buyDate;
        private String expireDate;
        private String insurancePrice;
        /**
         * The compensation limit is kept as text, apart from insurancePrice; neither is checked
         * against the other.
         */
        private String compensLimitPrice;
        private String remark;
        /**
         * ID and employeeID are separate fields, each returned by its own getter.
         */
        private String ID;
        private String employeeID;
        private String picturePath;
        private String emplName;

        public String getPolicyNo() {
            // Example: a policy with no number returns "", so it can be shown as an empty label.
            return policyNo == null ? "" : policyNo;
        }

        public String getInsuranceType() {
            return insuranceType == null ? "" : insuranceType;
        }

        public String getBuyDate() {
            return buyDate == null ? "" : buyDate;
        }

        public String getExpireDate() {
            return expireDate == null ? "" : expireDate;
        }

        public String getInsurancePrice() {
            return insurancePrice == null ? "" : insurancePrice;
        }

        public String getCompensLimitPrice() {
            return compensLimitPrice == null ? "" : compensLimitPrice;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public String getID() {
            return ID == null ? "" : ID;
        }

        public String getEmployeeID() {
            return employeeID == null ? "" : employeeID;
        }

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }

        public String getEmplName() {
            return emplName == null ? "" : emplName;
        }
    }
}
