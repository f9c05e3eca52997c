/*
 * Holds one plan record with its list of position rows as plain string fields, so the whole object
 * can be filled in, read and passed along through Java serialization. The outer object keeps
 * header data such as ids, names, times and a state, and each getter and setter reads or writes
 * one field directly. The only computed value is getTotalCountInt on a row, which turns that row's
 * vacancyPersons text into an int. Nothing here works out the plan-level totalVacancyPersons from
 * the rows, so the two hold separate values.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including the row list, so the list object
 * and every row in it must be serializable too. PlanConfigItemDetails is serializable, and so is a
 * list such as ArrayList. The class declares no serialVersionUID, so Java computes one from its
 * structure. Adding, removing or retyping a field changes that number, and bytes written before
 * the change will then fail to read back.
 */
public class FrontLinePlanDetailBean implements Serializable {
    private String id;
    /**
     * Stored as free text with no check here, so any value a setter receives is kept as it is,
     * including null.
     */
    private String state;
    private String departID;
    private String planEmplID;
    private String remark;
    private String userID;
    /**
     * Times are kept as strings and are never parsed in this class, so their format is whatever
     * the data source or caller put in.
     */
    private String applyTime;
    private String emplName;
    private String createID;
    private String emplID;
    private String attachId;
    /**
     * Stays null until a setter or deserialization fills it, so code that loops over the rows must
     * check for null first.
     */
    private List<PlanConfigItemDetails> frontLinePlanDetails;
    private String picturePath;
    private String deptName;
    private String serialNum;
    private String planEmplName;
    private String planDepartID;
    private String planTitle;
    private String planDepartName;
    private String planDate;
    private String companyID;
    private String createTime;

    /**
     * Returns the stored text without reading the rows. For example, rows with vacancyPersons "2"
     * and "3" do not make this "5" unless a caller sets it.
     */
    public String getTotalVacancyPersons() {
        return totalVacancyPersons;
    }

    public void setTotalVacancyPersons(String totalVacancyPersons) {
        this.totalVacancyPersons = totalVacancyPersons;
    }

    /**
     * This field comes after its accessors, but Java does not care about member order. Like the
     * other totals here it is a String, not a number.
     */
    private String totalVacancyPersons;

    /**
     * Returns the same list this bean holds, so adding or removing rows through the result changes
     * this bean's rows.
     */
    public List<PlanConfigItemDetails> getFrontLinePlanDetails() {
        return frontLinePlanDetails;
    }

    /**
     * Keeps the list it is given, not a copy, so later changes the caller makes to that list show
     * up here. Passing null clears the rows.
     */
    public void setFrontLinePlanDetails(List<PlanConfigItemDetails> frontLinePlanDetails) {
        this.frontLinePlanDetails = frontLinePlanDetails;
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

    public String getPlanEmplName() {
        return planEmplName;
    }

    public void setPlanEmplName(String planEmplName) {
        this.planEmplName = planEmplName;
    }

    public String getPlanDepartID() {
        return planDepartID;
    }

    public void setPlanDepartID(String planDepartID) {
        this.planDepartID = planDepartID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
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

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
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

    public String getPlanEmplID() {
        return planEmplID;
    }

    public void setPlanEmplID(String planEmplID) {
        this.planEmplID = planEmplID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public String getPlanDepartName() {
        return planDepartName;
    }

    public void setPlanDepartName(String planDepartName) {
        this.planDepartName = planDepartName;
    }


    /**
     * Being static, a row keeps no hidden link to an outer bean, so it can be created, stored or
     * serialized by itself. Its fields are public and also have accessors, and writing a field
     * directly has the same effect as calling its setter. It is a different type from
     * PlanConfigDetailBean.PlanConfigItemDetails, even though the simple name is the same.
     */
    public static class PlanConfigItemDetails implements Serializable {
        public String id;
        public String posTypeID;//职务类别
        public String posGradeID;//职务等级
        public String posGradeName;//职务等级
        public String posTypeName;//职务类别
        public String posGrade;//职务等级
        public String posRank;//职务序列
        public String posRankID;//序列ID
        public String posRankName;//序列名称
        public String remark;//备注
        public String onDutyTime;//实际在职
        /**
         * The only field this row turns into a number, through getTotalCountInt. It stays text
         * everywhere else.
         */
        public String vacancyPersons;//待招人数
        public String authorPersons;//编制人数
        public String channel;//渠道
        public String planConfigID;
        public String departID;
        public String departName;
        public String positionID;//岗位ID
        public String positionName;//岗位
        public String posType;//岗位性质编码
        public String sortNo;

        /**
         * Returns 0 when vacancyPersons is null or empty. Otherwise Integer.parseInt reads it:
         * "12" gives 12 and "-1" gives -1. Text with spaces or a decimal point, such as " 3" or
         * "3.0", or a value beyond the int range throws NumberFormatException to the caller.
         */
        public int getTotalCountInt() {
            // The null test must come before equals, or a null value would throw
            // NullPointerException here instead of giving 0.
            if (vacancyPersons != null && !vacancyPersons.equals("")) {
                // Only an optional sign followed by decimal digits gets past this call, so a blank
                // made only of spaces still throws.
                return Integer.parseInt(vacancyPersons);
            } else {
                return 0;
            }
        }

        public String getAuthorPersons() {
            return authorPersons;
        }

        public void setAuthorPersons(String authorPersons) {
            this.authorPersons = authorPersons;
        }

        public String getVacancyPersons() {
            return vacancyPersons;
        }

        public void setVacancyPersons(String vacancyPersons) {
            this.vacancyPersons = vacancyPersons;
        }

        public String getPosRankName() {
            return posRankName;
        }

        public void setPosRankName(String posRankName) {
            this.posRankName = posRankName;
        }

        public String getPositionID() {
            return positionID;
        }

        public void setPositionID(String positionID) {
            this.positionID = positionID;
        }

        public String getPlanConfigID() {
            return planConfigID;
        }

        public void setPlanConfigID(String planConfigID) {
            this.planConfigID = planConfigID;
        }

        public String getPosGradeID() {
            return posGradeID;
        }

        public void setPosGradeID(String posGradeID) {
            this.posGradeID = posGradeID;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getOnDutyTime() {
            return onDutyTime;
        }

        public void setOnDutyTime(String onDutyTime) {
            this.onDutyTime = onDutyTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPosRankID() {
            return posRankID;
        }

        public void setPosRankID(String posRankID) {
            this.posRankID = posRankID;
        }

        public String getPosType() {
            return posType;
        }

        public void setPosType(String posType) {
            this.posType = posType;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getPosGrade() {
            return posGrade;
        }

        public void setPosGrade(String posGrade) {
            this.posGrade = posGrade;
        }

        public String getPosTypeName() {
            return posTypeName;
        }

        public void setPosTypeName(String posTypeName) {
            this.posTypeName = posTypeName;
        }

        public String getDepartID() {
            return departID;
        }

        public void setDepartID(String departID) {
            this.departID = departID;
        }

        public String getPosGradeName() {
            return posGradeName;
        }

        public void setPosGradeName(String posGradeName) {
            this.posGradeName = posGradeName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPosTypeID() {
            return posTypeID;
        }

        public void setPosTypeID(String posTypeID) {
            this.posTypeID = posTypeID;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getPosRank() {
            return posRank;
        }

        public void setPosRank(String posRank) {
            this.posRank = posRank;
        }
    }
}
