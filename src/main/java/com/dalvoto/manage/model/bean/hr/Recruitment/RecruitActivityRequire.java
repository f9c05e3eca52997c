/*
 * Describes one requirement line of a recruitment activity: the position, the number of people,
 * and the sex, age, education and work-year demands. Each demand is held both as a raw value and
 * as a display name. It is a plain bean of String fields in which every getter returns the stored
 * value, null included, and no setter checks or derives anything.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

public class RecruitActivityRequire {

    /**
     * The *DemandName fields are separate from sexDemand, ageDemand, eduDemand and workYearDemand.
     * Setting a demand does not fill its name, so both must be set for the stored value and the
     * displayed text to agree.
     */
    private String sexDemandName;
    private String ageDemandName;
    private String eduDemandName;
    private String workYearDemandName;
    private String ID;
    /**
     * Ties this requirement to its recruitment activity by id. Nothing in this class checks that
     * the id refers to an existing activity.
     */
    private String recruitActivityID;
    private String positionID;
    /**
     * Head count kept as text, so callers must parse it before doing arithmetic. A null or
     * non-numeric value is accepted here as is.
     */
    private String personCount;
    private String sexDemand;
    private String ageDemand;
    private String eduDemand;
    private String workYearDemand;
    private String positionDemand;
    private String remark;
    private String createTime;
    private String companyID;
    /**
     * Stored independently of positionID. Changing the id does not update the name, so callers
     * that change one must set the other.
     */
    private String positionName;


    public String getSexDemandName() {
        return sexDemandName;
    }

    public void setSexDemandName(String sexDemandName) {
        this.sexDemandName = sexDemandName;
    }

    public String getAgeDemandName() {
        return ageDemandName;
    }

    public void setAgeDemandName(String ageDemandName) {
        this.ageDemandName = ageDemandName;
    }

    public String getEduDemandName() {
        return eduDemandName;
    }

    public void setEduDemandName(String eduDemandName) {
        this.eduDemandName = eduDemandName;
    }

    public String getWorkYearDemandName() {
        return workYearDemandName;
    }

    public void setWorkYearDemandName(String workYearDemandName) {
        this.workYearDemandName = workYearDemandName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getRecruitActivityID() {
        return recruitActivityID;
    }

    public void setRecruitActivityID(String recruitActivityID) {
        this.recruitActivityID = recruitActivityID;
    }

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    /**
     * Returns the count string unchanged, or null if it was never set.
     */
    public String getPersonCount() {
        return personCount;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public String getSexDemand() {
        return sexDemand;
    }

    public void setSexDemand(String sexDemand) {
        this.sexDemand = sexDemand;
    }

    public String getAgeDemand() {
        return ageDemand;
    }

    public void setAgeDemand(String ageDemand) {
        this.ageDemand = ageDemand;
    }

    public String getEduDemand() {
        return eduDemand;
    }

    public void setEduDemand(String eduDemand) {
        this.eduDemand = eduDemand;
    }

    public String getWorkYearDemand() {
        return workYearDemand;
    }

    public void setWorkYearDemand(String workYearDemand) {
        this.workYearDemand = workYearDemand;
    }

    public String getPositionDemand() {
        return positionDemand;
    }

    public void setPositionDemand(String positionDemand) {
        this.positionDemand = positionDemand;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }
}
