/*
 * Holds the details of one entry notice as a mutable bean of String fields, filled through setters
 * and read through getters, with no logic beyond null handling. Getters from getAttachId through
 * getCompanyName hand back the stored value as is, so they can return null. Getters from getID
 * onward turn a null field into an empty string, so callers of those never see null. Nothing is
 * parsed, checked or computed: amounts, dates and counts stay as text exactly as set, and no
 * setter depends on another having been called first.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

/**
 * Instances carry no invariants between fields, so any subset may be filled; a maintainer adding a
 * field must choose which of the two getter styles it follows, since callers of the later getters
 * rely on never receiving null.
 */
public class EntryNoticeDetailsBean {

    /**
     * Every field is a String that starts as null until its setter runs. Whether that null reaches
     * a caller depends on the getter, not on the field.
     */
    private String attachId;
    private String baseSalary;
    private String communicateSalary;
    private String welfareSalary;
    private String workHours;
    /**
     * totalSalary is stored on its own. None of the other salary setters update it, so it is not
     * kept equal to any sum of baseSalary, perforSalary, foodSalary, welfareSalary or
     * communicateSalary.
     */
    private String totalSalary;
    private String tryMonths;
    private String posRankGrade;
    private String perforSalary;
    private String leaderName;
    private String leaderID;
    private String foodSalary;
    private String employYears;
    private String companyName;
    private String addr;
    private String candidateID;
    private String candidateSource;
    private String companyID;
    private String createID;
    private String createTime;
    private String departID;
    private String departName;
    private String entryRequire;
    private String entryTime;
    private String fullName;
    private String interviewType;
    private String offerAcceptState;
    private String offerState;
    private String positionID;
    private String positionName;
    private String sendEmplName;
    private String tel;
    /**
     * Under JavaBeans naming, the property derived from getID/setID is ID rather than id, because
     * a name starting with two capitals keeps its case.
     */
    private String ID;
    /**
     * Read through getToken, which like every getter from getID onward replaces null with an empty
     * string.
     */
    private String token;

    /**
     * Returns the raw field, so an attachment id that was never set comes back as null. The same
     * holds for each getter down to getCompanyName.
     */
    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getBaseSalary() {
        return baseSalary;
    }

    public void setBaseSalary(String baseSalary) {
        this.baseSalary = baseSalary;
    }

    public String getCommunicateSalary() {
        return communicateSalary;
    }

    public void setCommunicateSalary(String communicateSalary) {
        this.communicateSalary = communicateSalary;
    }

    public String getWelfareSalary() {
        return welfareSalary;
    }

    public void setWelfareSalary(String welfareSalary) {
        this.welfareSalary = welfareSalary;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    public String getTryMonths() {
        return tryMonths;
    }

    public void setTryMonths(String tryMonths) {
        this.tryMonths = tryMonths;
    }

    /**
     * Returns whatever was last passed to setTotalSalary, or null. The value is not derived from
     * the other salary fields.
     */
    public String getTotalSalary() {
        return totalSalary;
    }

    public void setTotalSalary(String totalSalary) {
        this.totalSalary = totalSalary;
    }

    public String getPosRankGrade() {
        return posRankGrade;
    }

    public void setPosRankGrade(String posRankGrade) {
        this.posRankGrade = posRankGrade;
    }

    public String getPerforSalary() {
        return perforSalary;
    }

    public void setPerforSalary(String perforSalary) {
        this.perforSalary = perforSalary;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getLeaderID() {
        return leaderID;
    }

    public void setLeaderID(String leaderID) {
        this.leaderID = leaderID;
    }

    public String getFoodSalary() {
        return foodSalary;
    }

    public void setFoodSalary(String foodSalary) {
        this.foodSalary = foodSalary;
    }

    public String getEmployYears() {
        return employYears;
    }

    public void setEmployYears(String employYears) {
        this.employYears = employYears;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Maps null to an empty string, so with no setID call, or after setID(null), getID() returns
     * "". A caller cannot tell an unset ID from one set to "".
     */
    public String getID() {
        return ID==null?"":ID;
    }

    /**
     * Stores the argument unchanged, null included. Only the getter applies the empty-string
     * default, so the field itself can still hold null.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAddr() {
        return addr==null?"":addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCandidateID() {
        return candidateID==null?"":candidateID;
    }

    public void setCandidateID(String candidateID) {
        this.candidateID = candidateID;
    }

    public String getCandidateSource() {
        return candidateSource==null?"":candidateSource;
    }

    public void setCandidateSource(String candidateSource) {
        this.candidateSource = candidateSource;
    }

    public String getCompanyID() {
        return companyID==null?"":companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateID() {
        return createID==null?"":createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    /**
     * Time values such as createTime and entryTime are plain text with no format check, and an
     * unset one reads as "".
     */
    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartID() {
        return departID==null?"":departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getDepartName() {
        return departName==null?"":departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEntryRequire() {
        return entryRequire==null?"":entryRequire;
    }

    public void setEntryRequire(String entryRequire) {
        this.entryRequire = entryRequire;
    }

    public String getEntryTime() {
        return entryTime==null?"":entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getFullName() {
        return fullName==null?"":fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getInterviewType() {
        return interviewType==null?"":interviewType;
    }

    public void setInterviewType(String interviewType) {
        this.interviewType = interviewType;
    }

    public String getOfferAcceptState() {
        return offerAcceptState==null?"":offerAcceptState;
    }

    public void setOfferAcceptState(String offerAcceptState) {
        this.offerAcceptState = offerAcceptState;
    }

    public String getOfferState() {
        return offerState==null?"":offerState;
    }

    public void setOfferState(String offerState) {
        this.offerState = offerState;
    }

    public String getPositionID() {
        return positionID==null?"":positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getPositionName() {
        return positionName==null?"":positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSendEmplName() {
        return sendEmplName==null?"":sendEmplName;
    }

    public void setSendEmplName(String sendEmplName) {
        this.sendEmplName = sendEmplName;
    }

    public String getTel() {
        return tel==null?"":tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Same null-to-empty rule as getID. For example, a bean whose token was never set yields ""
     * here, not null.
     */
    public String getToken() {
        return token==null?"":token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
