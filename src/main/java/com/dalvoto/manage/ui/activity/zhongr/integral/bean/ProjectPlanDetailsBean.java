/*
 * Describes one project plan with plan-level text fields and a list of PlanBean stage entries. The
 * plan-level fields cover type, company, state, factor settings, creator and updater, timestamps
 * and score totals. Each stage entry in the list holds its own level, year-month, factor, base
 * score and remark. No field has an initializer, so every getter, including getProjectPlanStage,
 * returns null until set. All accessors read or overwrite a field directly, with no validation,
 * parsing or copying. Field declarations are interleaved with or placed after the methods that use
 * them, which has no effect on behaviour in Java.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the computed id changes whenever fields or methods change,
 * including those of the nested PlanBean's outer link. Previously serialized data then fails to
 * load.
 */
public class ProjectPlanDetailsBean implements Serializable {

    /**
     * The plan date is stored as a plain string with no format enforced.
     */
    private String projectPlanDate;

    public String getProjectPlanDate() {
        return projectPlanDate;
    }

    public void setProjectPlanDate(String projectPlanDate) {
        this.projectPlanDate = projectPlanDate;
    }

    public String getProjectPlanEmplID() {
        return projectPlanEmplID;
    }

    public void setProjectPlanEmplID(String projectPlanEmplID) {
        this.projectPlanEmplID = projectPlanEmplID;
    }

    public String getPointsTypeID() {
        return pointsTypeID;
    }

    public void setPointsTypeID(String pointsTypeID) {
        this.pointsTypeID = pointsTypeID;
    }

    /**
     * Declared between accessor groups. Java fields are visible to every method of the class
     * regardless of declaration order.
     */
    private String projectPlanEmplID;
    private String pointsTypeID;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;

    public String getFactorFormula() {
        return factorFormula;
    }

    public void setFactorFormula(String factorFormula) {
        this.factorFormula = factorFormula;
    }

    private String factorFormula;

    public String getProjectTypeID() {
        return projectTypeID;
    }

    public void setProjectTypeID(String projectTypeID) {
        this.projectTypeID = projectTypeID;
    }

    private String projectTypeID;

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    private String companyID;

    /**
     * The spelling beforRecordID is part of getBeforRecordID and setBeforRecordID. Callers have to
     * use it as written.
     */
    public String getBeforRecordID() {
        return beforRecordID;
    }

    public void setBeforRecordID(String beforRecordID) {
        this.beforRecordID = beforRecordID;
    }

    private String beforRecordID;

    public String getProjectPlanState() {
        return projectPlanState;
    }

    public void setProjectPlanState(String projectPlanState) {
        this.projectPlanState = projectPlanState;
    }

    private String projectPlanState;

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
    }

    private String projectTypeName;

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    private String createID;

    public String getFactorLevel() {
        return factorLevel;
    }

    public void setFactorLevel(String factorLevel) {
        this.factorLevel = factorLevel;
    }

    private String factorLevel;

    public String getFactorValue() {
        return factorValue;
    }

    public void setFactorValue(String factorValue) {
        this.factorValue = factorValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getFactorTypeName() {
        return factorTypeName;
    }

    public void setFactorTypeName(String factorTypeName) {
        this.factorTypeName = factorTypeName;
    }

    /**
     * isRecord is a String, not a boolean. Callers compare its text, and null or "" have to be
     * handled as their own cases.
     */
    public String getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(String isRecord) {
        this.isRecord = isRecord;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPointsTypeName() {
        return pointsTypeName;
    }

    public void setPointsTypeName(String pointsTypeName) {
        this.pointsTypeName = pointsTypeName;
    }

    /**
     * totalYdScore and totalBaseScore are stored exactly as given. Nothing here sums the stages'
     * baseScore values into them, so the totals and the stage list only agree if the producer
     * keeps them consistent.
     */
    public String getTotalYdScore() {
        return totalYdScore;
    }

    public void setTotalYdScore(String totalYdScore) {
        this.totalYdScore = totalYdScore;
    }

    public String getProjectState() {
        return projectState;
    }

    public void setProjectState(String projectState) {
        this.projectState = projectState;
    }

    public String getUpdateID() {
        return updateID;
    }

    public void setUpdateID(String updateID) {
        this.updateID = updateID;
    }

    public String getFactorTypeID() {
        return factorTypeID;
    }

    public void setFactorTypeID(String factorTypeID) {
        this.factorTypeID = factorTypeID;
    }

    public String getTotalBaseScore() {
        return totalBaseScore;
    }

    public void setTotalBaseScore(String totalBaseScore) {
        this.totalBaseScore = totalBaseScore;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Returns the live list, not a copy. Edits through the result change this plan, and a null
     * result means no list has been set.
     */
    public List<PlanBean> getProjectPlanStage() {
        return projectPlanStage;
    }

    /**
     * Stores the caller's list reference without copying it or checking its entries for null.
     */
    public void setProjectPlanStage(List<PlanBean> projectPlanStage) {
        this.projectPlanStage = projectPlanStage;
    }

    private String factorValue;
    private String id;
    private String projectID;
    private String employeeName;
    private String factorTypeName;
    private String isRecord;
    private String projectState;

    private String pointsTypeName;
    private String totalYdScore;

    private String updateTime;

    private String updateID;
    private String factorTypeID;
    private String totalBaseScore;
    private String createTime;

    private String projectName;


    /**
     * PlanBean is a non-static inner class, so each instance keeps a hidden reference to an
     * enclosing ProjectPlanDetailsBean. It can only be created through an outer instance
     * (outer.new PlanBean()). Serializing a PlanBean also writes that enclosing object, which
     * works only because the outer class is Serializable too.
     */
    public class PlanBean implements Serializable {
        private String projectStageID;
        private String level;
        private String projectPlanID;
        /**
         * planYearMonth is opaque text. Any month arithmetic or ordering across stages has to
         * parse it outside this class.
         */
        private String planYearMonth;
        private String factorLevel;
        private String remark;
        private String id;
        /**
         * Each stage's base score is a string. Summing stages requires parsing every entry and
         * handling empty or null values.
         */
        private String baseScore;
        private String emlpRatioDesc;
        /**
         * factor and factorLevel are independent strings. Setting one never updates the other, and
         * the outer class keeps its own factorLevel and factorValue as well.
         */
        private String factor;



        public String getProjectStageID() {
            return projectStageID;
        }

        public void setProjectStageID(String projectStageID) {
            this.projectStageID = projectStageID;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getProjectPlanID() {
            return projectPlanID;
        }

        public void setProjectPlanID(String projectPlanID) {
            this.projectPlanID = projectPlanID;
        }

        public String getPlanYearMonth() {
            return planYearMonth;
        }

        public void setPlanYearMonth(String planYearMonth) {
            this.planYearMonth = planYearMonth;
        }

        public String getFactorLevel() {
            return factorLevel;
        }

        public void setFactorLevel(String factorLevel) {
            this.factorLevel = factorLevel;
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

        public String getBaseScore() {
            return baseScore;
        }

        public void setBaseScore(String baseScore) {
            this.baseScore = baseScore;
        }

        public String getEmlpRatioDesc() {
            return emlpRatioDesc;
        }

        public void setEmlpRatioDesc(String emlpRatioDesc) {
            this.emlpRatioDesc = emlpRatioDesc;
        }

        public String getFactor() {
            return factor;
        }

        public void setFactor(String factor) {
            this.factor = factor;
        }

        public String getProjectStageName() {
            return projectStageName;
        }

        public void setProjectStageName(String projectStageName) {
            this.projectStageName = projectStageName;
        }

        /**
         * Declared after its accessors, which is legal in Java. Like every other PlanBean field,
         * it is null until set.
         */
        private String projectStageName;

    }


    /**
     * Without an initializer, the stage list is null on a new instance. Iterate it only after a
     * null check or after setProjectPlanStage has run.
     */
    private List<PlanBean> projectPlanStage;
}
