/*
 * Carries the detail of an application tied to a department, position and employee, with its apply
 * date and two lists of FixedPosOrFinalizeBean rows. All scalar values are Strings held in plain
 * fields with getters and setters, and no method computes or validates anything. A nested static
 * PostDetail type models one row of per-position headcounts with an extra boolean flag. Both
 * classes implement Serializable without a serialVersionUID, so the runtime derives each id from
 * the class shape. Changing the fields of either class changes its id.
 */
package com.dalvoto.manage.model.bean.OA.zhongr;

import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes both lists, so the list implementation and each
 * FixedPosOrFinalizeBean in it must be serializable, or ObjectOutputStream throws
 * NotSerializableException.
 */
public class OrganizationDetailBean implements Serializable {

    private String picturePath;
    /**
     * deptName and departName, like departID and applyDepartID, are independent fields; setting
     * one leaves the other as it was, so code reading the record has to pick the field that was
     * filled.
     */
    private String deptName;
    private String serialNum;
    private String remark;
    private String userID;
    private String applyDepartID;
    private String positionName;
    private String companyID;
    private String createTime;
    private String createID;
    private String departID;
    private String emplID;
    private String id;
    private String attachId;
    private String emplName;
    private String departName;
    private String applyDate;
    private List<FixedPosOrFinalizeBean> fixPositionDetail; //岗位定编表详情
    private List<FixedPosOrFinalizeBean> fixAuthorDetail; //定员表详情

    /**
     * Returns the very list that was stored, not a copy, so a caller's changes to it show in this
     * bean and in any other holder of the same list; it is null until a list is set.
     */
    public List<FixedPosOrFinalizeBean> getFixAuthorDetail() {
        return fixAuthorDetail;
    }

    public void setFixAuthorDetail(List<FixedPosOrFinalizeBean> fixAuthorDetail) {
        this.fixAuthorDetail = fixAuthorDetail;
    }

    public List<FixedPosOrFinalizeBean> getFixPositionDetail() {
        return fixPositionDetail;
    }

    /**
     * Stores the caller's list by reference, so a later change the caller makes to that list also
     * changes this bean's contents.
     */
    public void setFixPositionDetail(List<FixedPosOrFinalizeBean> fixPositionDetail) {
        this.fixPositionDetail = fixPositionDetail;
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

    public String getApplyDepartID() {
        return applyDepartID;
    }

    public void setApplyDepartID(String applyDepartID) {
        this.applyDepartID = applyDepartID;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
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

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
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

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    /**
     * Static nested, so it needs no outer OrganizationDetailBean instance to be created; neither
     * outer list holds it, since both are typed to FixedPosOrFinalizeBean.
     */
    public static class PostDetail implements Serializable {

        /**
         * Headcounts are kept as strings and no method relates them: with authorPersons "5" and
         * actualPersons "3", vacancyPersons stays whatever was set and is not worked out as "2".
         */
        private String actualPersons;
        private String authorPersons;
        private String departID;
        private String departName;
        private String fixAuthorID;
        private String fixPositionID;
        private String id;
        private String increasedPersons;
        private String jobDescription;
        private String positionID;
        private String positionName;
        private String remark;
        /**
         * sortNo is text, so any ordering by it compares characters: "10" comes before "9" unless
         * the value is parsed to a number first.
         */
        private String sortNo;
        private String vacancyPersons;
        /**
         * Starts true for every newly constructed row and becomes false only through
         * setIsequals(false); on deserialization the stored value is read back instead of this
         * initializer.
         */
        private boolean isequals=true;

        public String getFixPositionID() {
            return fixPositionID;
        }

        public void setFixPositionID(String fixPositionID) {
            this.fixPositionID = fixPositionID;
        }

        /**
         * The accessor is named isIsequals after the boolean field, following the is-prefix bean
         * convention for booleans.
         */
        public boolean isIsequals() {
            return isequals;
        }

        public void setIsequals(boolean isequals) {
            this.isequals = isequals;
        }

        public String getDepartID() {
            return departID;
        }

        public void setDepartID(String departID) {
            this.departID = departID;
        }

        public String getJobDescription() {
            return jobDescription;
        }

        public void setJobDescription(String jobDescription) {
            this.jobDescription = jobDescription;
        }

        public String getFixAuthorID() {
            return fixAuthorID;
        }

        public void setFixAuthorID(String fixAuthorID) {
            this.fixAuthorID = fixAuthorID;
        }

        public String getActualPersons() {
            return actualPersons;
        }

        public void setActualPersons(String actualPersons) {
            this.actualPersons = actualPersons;
        }

        public String getIncreasedPersons() {
            return increasedPersons;
        }

        public void setIncreasedPersons(String increasedPersons) {
            this.increasedPersons = increasedPersons;
        }

        public String getVacancyPersons() {
            return vacancyPersons;
        }

        public void setVacancyPersons(String vacancyPersons) {
            this.vacancyPersons = vacancyPersons;
        }

        public String getAuthorPersons() {
            return authorPersons;
        }

        public void setAuthorPersons(String authorPersons) {
            this.authorPersons = authorPersons;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPositionID() {
            return positionID;
        }

        public void setPositionID(String positionID) {
            this.positionID = positionID;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }
    }
}
