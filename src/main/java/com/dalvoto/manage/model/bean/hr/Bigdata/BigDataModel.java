/*
 * Holds one row of per-employee statistics and profile fields as plain strings, filled through
 * setters and read back through getters. Every getter turns a null field into the empty string, so
 * readers never see null, even for fields never set. Setters store whatever they are given, null
 * included. No field is parsed, computed or checked here: counts, scores, rates and times are kept
 * as the text supplied, and no method depends on another or on the order of calls.
 */
package com.dalvoto.manage.model.bean.hr.Bigdata;

/**
 * Mutable bean with only the default constructor, so a new instance has every field null and every
 * getter returns the empty string until a setter is called.
 */
public class BigDataModel {
    /**
     * The eight upper-case count fields are held as text. A caller must parse them before doing
     * arithmetic and must treat an empty string, not null, as absent.
     */
    private String CFCSCOUNT;
    private String DKCDCOUNT;
    private String DKZTCOUNT;
    private String JBCSCOUNT;
    private String JHCOUNT;
    private String JHFKCOUNT;
    private String JLCSCOUNT;
    private String QJTSCOUNT;
    private String avgScore;
    private String checkID;
    private String checkName;
    private String companyName;
    private String createTime;
    private String deptId;
    private String deptName;
    private String email;
    private String emplId;
    private String emplName;
    private String emplNameContent;
    private String emplNo;
    private String endTime;
    private String expression;
    private String jhfkRate;
    private String mobliePhone;
    private String picturePath;
    private String positionName;
    private String qq;
    private String sex;
    private String sortSield;
    private String startTime;
    private String state;
    private String totalScore;

    public String getCFCSCOUNT() {
        // The field is copied to a local and tested there, so the value checked for null is the
        // same value returned; every getter below follows this pattern.
        String CFCSCOUNT = this.CFCSCOUNT;
        return CFCSCOUNT == null ? "" : CFCSCOUNT;
    }

    /**
     * Stores the argument unchanged. Passing null clears the field, so the getter then yields the
     * empty string again.
     */
    public void setCFCSCOUNT(String CFCSCOUNT) {
        this.CFCSCOUNT = CFCSCOUNT;
    }

    public String getDKCDCOUNT() {
        String DKCDCOUNT = this.DKCDCOUNT;
        return DKCDCOUNT == null ? "" : DKCDCOUNT;
    }

    public void setDKCDCOUNT(String DKCDCOUNT) {
        this.DKCDCOUNT = DKCDCOUNT;
    }

    public String getDKZTCOUNT() {
        String DKZTCOUNT = this.DKZTCOUNT;
        return DKZTCOUNT == null ? "" : DKZTCOUNT;
    }

    public void setDKZTCOUNT(String DKZTCOUNT) {
        this.DKZTCOUNT = DKZTCOUNT;
    }

    public String getJBCSCOUNT() {
        String JBCSCOUNT = this.JBCSCOUNT;
        return JBCSCOUNT == null ? "" : JBCSCOUNT;
    }

    public void setJBCSCOUNT(String JBCSCOUNT) {
        this.JBCSCOUNT = JBCSCOUNT;
    }

    public String getJHCOUNT() {
        String JHCOUNT = this.JHCOUNT;
        return JHCOUNT == null ? "" : JHCOUNT;
    }

    public void setJHCOUNT(String JHCOUNT) {
        this.JHCOUNT = JHCOUNT;
    }

    public String getJHFKCOUNT() {
        String JHFKCOUNT = this.JHFKCOUNT;
        return JHFKCOUNT == null ? "" : JHFKCOUNT;
    }

    public void setJHFKCOUNT(String JHFKCOUNT) {
        this.JHFKCOUNT = JHFKCOUNT;
    }

    public String getJLCSCOUNT() {
        String JLCSCOUNT = this.JLCSCOUNT;
        return JLCSCOUNT == null ? "" : JLCSCOUNT;
    }

    public void setJLCSCOUNT(String JLCSCOUNT) {
        this.JLCSCOUNT = JLCSCOUNT;
    }

    public String getQJTSCOUNT() {
        String QJTSCOUNT = this.QJTSCOUNT;
        return QJTSCOUNT == null ? "" : QJTSCOUNT;
    }

    public void setQJTSCOUNT(String QJTSCOUNT) {
        this.QJTSCOUNT = QJTSCOUNT;
    }


    /**
     * A null average and an explicitly set empty string both come back as the empty string, so
     * callers cannot tell an unset score from a blank one.
     */
    public String getAvgScore() {
        String avgScore = this.avgScore;
        return avgScore == null ? "" : avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public String getCheckID() {
        String checkID = this.checkID;
        return checkID == null ? "" : checkID;
    }

    public void setCheckID(String checkID) {
        this.checkID = checkID;
    }

    public String getCheckName() {
        String checkName = this.checkName;
        return checkName == null ? "" : checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public String getCompanyName() {
        String companyName = this.companyName;
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateTime() {
        String createTime = this.createTime;
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Department and employee identifiers are kept as strings, so comparisons must use equals; a
     * missing id reads as the empty string.
     */
    public String getDeptId() {
        String deptId = this.deptId;
        return deptId == null ? "" : deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        String deptName = this.deptName;
        return deptName == null ? "" : deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getEmail() {
        String email = this.email;
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmplId() {
        String emplId = this.emplId;
        return emplId == null ? "" : emplId;
    }

    public void setEmplId(String emplId) {
        this.emplId = emplId;
    }

    public String getEmplName() {
        String emplName = this.emplName;
        return emplName == null ? "" : emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getEmplNameContent() {
        String emplNameContent = this.emplNameContent;
        return emplNameContent == null ? "" : emplNameContent;
    }

    public void setEmplNameContent(String emplNameContent) {
        this.emplNameContent = emplNameContent;
    }

    public String getEmplNo() {
        String emplNo = this.emplNo;
        return emplNo == null ? "" : emplNo;
    }

    public void setEmplNo(String emplNo) {
        this.emplNo = emplNo;
    }

    /**
     * Start and end times are stored as text with no format or ordering check, so an end before
     * its start is accepted as is.
     */
    public String getEndTime() {
        String endTime = this.endTime;
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExpression() {
        String expression = this.expression;
        return expression == null ? "" : expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    /**
     * The rate is stored as supplied and is not derived from JHFKCOUNT or JHCOUNT here; changing
     * those counts leaves this value untouched.
     */
    public String getJhfkRate() {
        String jhfkRate = this.jhfkRate;
        return jhfkRate == null ? "" : jhfkRate;
    }

    public void setJhfkRate(String jhfkRate) {
        this.jhfkRate = jhfkRate;
    }

    public String getMobliePhone() {
        String mobliePhone = this.mobliePhone;
        return mobliePhone == null ? "" : mobliePhone;
    }

    public void setMobliePhone(String mobliePhone) {
        this.mobliePhone = mobliePhone;
    }

    public String getPicturePath() {
        String picturePath = this.picturePath;
        return picturePath == null ? "" : picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPositionName() {
        String positionName = this.positionName;
        return positionName == null ? "" : positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getQq() {
        String qq = this.qq;
        return qq == null ? "" : qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getSex() {
        String sex = this.sex;
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Returns the stored string or the empty string; nothing in this class sorts by or interprets
     * the value.
     */
    public String getSortSield() {
        String sortSield = this.sortSield;
        return sortSield == null ? "" : sortSield;
    }

    public void setSortSield(String sortSield) {
        this.sortSield = sortSield;
    }

    public String getStartTime() {
        String startTime = this.startTime;
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getState() {
        String state = this.state;
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTotalScore() {
        String totalScore = this.totalScore;
        return totalScore == null ? "" : totalScore;
    }

    /**
     * Like every setter here, it does no trimming or validation; the getter later returns the
     * value exactly as stored, with null becoming the empty string.
     */
    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}
