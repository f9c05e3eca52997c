/*
 * Holds one company's yearly budget record as plain strings together with three detail lists, and
 * is Serializable so a filled object can be passed whole between components. The outer getters and
 * setters store and return fields unchanged, so any outer field may read back as null. The nested
 * DepartMonthDetailsDTO instead turns null fields into empty strings on read. Its equals treats
 * two rows as the same when department name, month and budget type name all match, and records the
 * latest outcome in a flag on the row that did the comparing.
 */
package com.dalvoto.manage.model.bean.OA.weikang;

import java.io.Serializable;
import java.util.List;

public class CompanyYearDetail_WK_bean implements Serializable {

    private String adjustDepartID;
    private String adjustDepartName;
    private String picturePath;
    private String deptName;
    private String serialNum;
    private String year;
    private String budgetStateText;
    private String totalPrice;
    private String remark;
    private String title;
    private String budgetState;
    private String userID;
    private String emplID;
    private String companyID;
    private String createTime;
    private String createID;
    private String departID;
    private String id;
    private String attachId;
    private String emplName;
    private String departName;
    /**
     * Monthly rows per department; these are the objects whose equals compares only department
     * name, month and budget type name.
     */
    private List<DepartMonthDetailsDTO> departMonthDetails;
    /**
     * Shares its element type with costAdjustDetails. The bean keeps the two lists separate and
     * never merges or compares them.
     */
    private List<SelectBudgetDepartMonthRecordListBean.DataDTO> departMonthAdjustDetails;
    private List<SelectBudgetDepartMonthRecordListBean.DataDTO> costAdjustDetails;

    /**
     * Outer accessors do no null handling, so an unset field reads as null, unlike the getters of
     * the nested DTO below.
     */
    public String getAdjustDepartID() {
        return adjustDepartID;
    }

    public void setAdjustDepartID(String adjustDepartID) {
        this.adjustDepartID = adjustDepartID;
    }

    public String getAdjustDepartName() {
        return adjustDepartName;
    }

    public void setAdjustDepartName(String adjustDepartName) {
        this.adjustDepartName = adjustDepartName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBudgetState() {
        return budgetState;
    }

    public void setBudgetState(String budgetState) {
        this.budgetState = budgetState;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getBudgetStateText() {
        return budgetStateText;
    }

    public void setBudgetStateText(String budgetStateText) {
        this.budgetStateText = budgetStateText;
    }


    /**
     * Returns the stored list reference itself, so adding to or removing from the returned list
     * changes this bean's contents. It is null until the setter is called.
     */
    public List<DepartMonthDetailsDTO> getDepartMonthDetails() {
        return departMonthDetails;
    }

    public void setDepartMonthDetails(List<DepartMonthDetailsDTO> departMonthDetails) {
        this.departMonthDetails = departMonthDetails;
    }

    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> getDepartMonthAdjustDetails() {
        return departMonthAdjustDetails;
    }

    public void setDepartMonthAdjustDetails(List<SelectBudgetDepartMonthRecordListBean.DataDTO> departMonthAdjustDetails) {
        this.departMonthAdjustDetails = departMonthAdjustDetails;
    }

    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> getCostAdjustDetails() {
        return costAdjustDetails;
    }

    public void setCostAdjustDetails(List<SelectBudgetDepartMonthRecordListBean.DataDTO> costAdjustDetails) {
        this.costAdjustDetails = costAdjustDetails;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    /**
     * One month's budget row for a department and budget type. Every getter swaps null for "",
     * which matters to equals: a null field and an empty-string field read the same through the
     * getters.
     */
    public static class DepartMonthDetailsDTO implements Serializable {

        private String id;
        private String companyYearID;
        private String departID;
        private String remark;
        private String totalPrice;
        private String month;
        private String departBudgetTypeID;
        private String departBudgetTypeName;
        private String departName;
        /**
         * Starts true and is overwritten by each call to equals with that call's result, so it
         * reflects only the most recent comparison made with this object as the receiver. Only
         * equals reads or writes it.
         */
        private boolean isequals = true;

        public String getDepartBudgetTypeName() {
            return departBudgetTypeName == null ? "": departBudgetTypeName;
        }

        public void setDepartBudgetTypeName(String departBudgetTypeName) {
            this.departBudgetTypeName = departBudgetTypeName;
        }

        public String getCompanyYearID() {
            return companyYearID == null ? "": companyYearID;
        }

        public void setCompanyYearID(String companyYearID) {
            this.companyYearID = companyYearID;
        }

        public String getMonth() {
            return month == null ? "": month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getTotalPrice() {
            return totalPrice == null ? "": totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getDepartID() {
            return departID == null ? "": departID;
        }

        public void setDepartID(String departID) {
            this.departID = departID;
        }

        public String getRemark() {
            return remark == null ? "": remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getId() {
            return id == null ? "": id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDepartBudgetTypeID() {
            return departBudgetTypeID == null ? "": departBudgetTypeID;
        }

        public void setDepartBudgetTypeID(String departBudgetTypeID) {
            this.departBudgetTypeID = departBudgetTypeID;
        }

        public String getDepartName() {
            return departName == null ? "": departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        /**
         * Equality uses only departName, month and departBudgetTypeName. Two rows with different
         * id, totalPrice or remark but the same department, month and type compare equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                isequals = true;
                return true;// 地址相等
            }
            if (obj == null) {// 非空性：对于任意非空引用x，x.equals(null)应该返回false。
                isequals = false;
                return false;
            }
            // An argument of any other type throws ClassCastException instead of returning false.
            // Comparing against a non-DTO object, including through a collection's contains or
            // indexOf, therefore raises an exception.
            if (!(obj instanceof DepartMonthDetailsDTO)) {
                throw new ClassCastException("类型错误");
            }
            // Only DepartMonthDetailsDTO instances reach this check. A subclass instance passes
            // the instanceof test but is rejected here because its runtime class differs.
            if (getClass() != obj.getClass()) {// 比较类型
                isequals = false;
                return false;
            }
            // 比较部门名称、月份和预算类型名称
            DepartMonthDetailsDTO user = (DepartMonthDetailsDTO) obj;
            // When all three of this row's fields are non-null, the eight branches below cover
            // every combination of match and mismatch, and only the all-match branch yields true.
            // Example: this = {D1, "3", Travel} and other = {D1, "4", Travel} match on department
            // and type but not month, so the department-match, month-mismatch, type-match branch
            // returns false.
            if (departName != null && month != null && departBudgetTypeName != null) {
                // The other row is read through its getters, so a null field there is compared as
                // "" and matches only an empty value here.
                if (!departName.equals(user.getDepartName()) && !month.equals(user.getMonth()) && !departBudgetTypeName.equals(user.getDepartBudgetTypeName())) {
                    isequals = false;
                    return false;
                } else if (!departName.equals(user.getDepartName()) && !month.equals(user.getMonth()) && departBudgetTypeName.equals(user.getDepartBudgetTypeName())) {
                    isequals = false;
                    return false;
                } else if (!departName.equals(user.getDepartName()) && month.equals(user.getMonth()) && departBudgetTypeName.equals(user.getDepartBudgetTypeName())) {
                    isequals = false;
                    return false;
                } else if (departName.equals(user.getDepartName()) && month.equals(user.getMonth()) && !departBudgetTypeName.equals(user.getDepartBudgetTypeName())) {
                    isequals = false;
                    return false;
                } else if (departName.equals(user.getDepartName()) && !month.equals(user.getMonth()) && !departBudgetTypeName.equals(user.getDepartBudgetTypeName())) {
                    isequals = false;
                    return false;
                } else if (departName.equals(user.getDepartName()) && !month.equals(user.getMonth()) && departBudgetTypeName.equals(user.getDepartBudgetTypeName())) {
                    isequals = false;
                    return false;
                } else if (!departName.equals(user.getDepartName()) && month.equals(user.getMonth()) && !departBudgetTypeName.equals(user.getDepartBudgetTypeName())) {
                    isequals = false;
                    return false;
                } else if (departName.equals(user.getDepartName()) && month.equals(user.getMonth()) && departBudgetTypeName.equals(user.getDepartBudgetTypeName())) {
                    isequals = true;
                    return isequals;
                }
            }else {
                // If any of this row's three fields is null, both sides go through the getters, so
                // null and "" count as equal. For example, this month null and other month ""
                // still match when department and type agree.
                isequals = getDepartName().equals(user.getDepartName()) && getMonth().equals(user.getMonth()) && getDepartBudgetTypeName().equals(user.getDepartBudgetTypeName());
                return isequals;
            }

            return isequals;
        }
    }
}
