/*
 * Carries one position description as a flat set of text fields plus the obligation entries in
 * positionObligationDetail, each a DescItenInfo with its own task rows. Every scalar field is a
 * String, including createTime, compileDate and positionNum, so nothing here parses dates or
 * numbers or checks values. Accessors read and write fields directly with no defaults, so any
 * field never set stays null. With no serialVersionUID declared, Java serialization derives one
 * from the class shape, so adding, removing or renaming fields makes earlier serialized instances
 * incompatible.
 */
package com.dalvoto.manage.ui.activity.oa.zr.post.bean;

import java.io.Serializable;
import java.util.List;

public class PostDescBean implements Serializable {

    /**
     * This id is a separate field from positionID below, with its own accessors; setting one never
     * changes the other.
     */
    private String id;
    private String skillRequire;
    private String departName;
    private String companyID;
    /**
     * Text, not a count: a value such as "007" keeps its leading zeros because nothing here
     * converts it.
     */
    private String positionNum;
    private String positionID;
    /**
     * Held as plain text; its date format is whatever the caller stores, and no parsing or
     * ordering is done here.
     */
    private String createTime;
    private String createID;
    private String compileDate;
    private String positionName;
    private String positionPurpose;
    /**
     * internalCustomUnity, internalCustom and internalCustomSupport are three independent strings;
     * nothing in this class links or validates them together.
     */
    private String internalCustomUnity;
    private String internalCustom;
    private String internalCustomSupport;
    private String qualityAbility;
    private String eduLevel;
    private String majorRequire;
    private String workExp;
    private String positionPurview;
    private String positionTrain;
    private String remark;
    /**
     * parentPositionName and childPositionName are stored as names only, not as ids or nested
     * beans, so no lookup happens through this object.
     */
    private String parentPositionName;
    private String childPositionName;
    /**
     * Each element is a DescItenInfo whose own positionTaskDetail list nests one level further;
     * the field is null until setPositionObligationDetail is called.
     */
    private List<DescItenInfo> positionObligationDetail;

    public String getParentPositionName() {
        return parentPositionName;
    }

    public void setParentPositionName(String parentPositionName) {
        this.parentPositionName = parentPositionName;
    }

    public String getChildPositionName() {
        return childPositionName;
    }

    public void setChildPositionName(String childPositionName) {
        this.childPositionName = childPositionName;
    }

    public String getMajorRequire() {
        return majorRequire;
    }

    public void setMajorRequire(String majorRequire) {
        this.majorRequire = majorRequire;
    }

    public String getInternalCustomSupport() {
        return internalCustomSupport;
    }

    public void setInternalCustomSupport(String internalCustomSupport) {
        this.internalCustomSupport = internalCustomSupport;
    }

    public String getEduLevel() {
        return eduLevel;
    }

    public void setEduLevel(String eduLevel) {
        this.eduLevel = eduLevel;
    }

    public String getInternalCustom() {
        return internalCustom;
    }

    public void setInternalCustom(String internalCustom) {
        this.internalCustom = internalCustom;
    }

    public String getQualityAbility() {
        return qualityAbility;
    }

    public void setQualityAbility(String qualityAbility) {
        this.qualityAbility = qualityAbility;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getWorkExp() {
        return workExp;
    }

    public void setWorkExp(String workExp) {
        this.workExp = workExp;
    }

    public String getPositionPurview() {
        return positionPurview;
    }

    public void setPositionPurview(String positionPurview) {
        this.positionPurview = positionPurview;
    }

    public String getPositionTrain() {
        return positionTrain;
    }

    public void setPositionTrain(String positionTrain) {
        this.positionTrain = positionTrain;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getPositionPurpose() {
        return positionPurpose;
    }

    public void setPositionPurpose(String positionPurpose) {
        this.positionPurpose = positionPurpose;
    }

    public String getInternalCustomUnity() {
        return internalCustomUnity;
    }

    public void setInternalCustomUnity(String internalCustomUnity) {
        this.internalCustomUnity = internalCustomUnity;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }


    public String getPositionNum() {
        return positionNum;
    }

    public void setPositionNum(String positionNum) {
        this.positionNum = positionNum;
    }

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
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

    public String getCompileDate() {
        return compileDate;
    }

    public void setCompileDate(String compileDate) {
        this.compileDate = compileDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkillRequire() {
        return skillRequire;
    }

    public void setSkillRequire(String skillRequire) {
        this.skillRequire = skillRequire;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean.
     */
    public List<DescItenInfo> getPositionObligationDetail() {
        return positionObligationDetail;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * up here too.
     */
    public void setPositionObligationDetail(List<DescItenInfo> positionObligationDetail) {
        this.positionObligationDetail = positionObligationDetail;
    }
}
