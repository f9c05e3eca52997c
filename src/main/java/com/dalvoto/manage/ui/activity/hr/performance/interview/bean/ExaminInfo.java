/*
 * Holds one record as plain String fields plus a boolean selection flag, each reached through a
 * matching getter and setter with no checks or conversion. The list adapter reads title, years,
 * months, checkCycle, the start and end times, the two bcheck names, score and checkLevelName to
 * fill a row, and isSelect to choose the row's icon. Implementing Serializable lets a whole
 * instance be put into a Bundle or Intent extra as one object.
 */
package com.dalvoto.manage.ui.activity.hr.performance.interview.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes that value, and bytes written under the earlier shape then fail to
 * deserialize.
 */
public class ExaminInfo implements Serializable {

    /**
     * Non-transient, so the selection state travels with the object whenever it is serialized.
     */
    private boolean isSelect;
    private String evaluateScore;
    private String remark;
    private String title;
    /**
     * Written first in the adapter's period text, followed by an opening bracket, with no parsing.
     */
    private String years;
    private String auditState;
    private String fkID;
    private String checkCycleText;
    /**
     * Kept as text, so the row shows whatever form the value arrived in, with no number formatting
     * or rounding.
     */
    private String score;
    private String companyID;
    private String createID;
    private String checkCreateDepartID;
    private String checkState;
    private String isSelfEval;
    private String checkCreateEmplID;
    private String text;
    private String id;
    private String value;
    private String checkType;
    private String b_CheckPositionID;
    /**
     * Read by the adapter only inside the period suffix, and only when checkCycle is "0" or "1".
     */
    private String months;
    private String checkCreatePositionID;
    private String isDelete;
    /**
     * Joined to checkEndTime by a tilde in the row's time value, so both show exactly as stored.
     */
    private String checkStartTime;
    /**
     * Compared by exact string equality: only "0" and "1" pick a suffix form, and any other value,
     * including "00" or " 0", matches neither.
     */
    private String checkCycle;
    private String b_CheckEmplID;
    /**
     * Shown as-is in the row's position group; bcheckDepartName fills the department group the
     * same way.
     */
    private String bcheckPositionName;
    private String checkCreateEmplName;
    private String bcheckEmplName;
    private String checkCreatePositionName;
    private String b_CheckDepartID;
    private String checkEndTime;
    private String createTime;
    /**
     * Shown as-is in the row's grade group.
     */
    private String checkLevelName;
    private String bcheckDepartName;
    private String checkCreateDepartName;
    /**
     * Like score, this is held as text with no conversion, so any numeric handling is left to
     * callers.
     */
    private String leaderScore;

    /**
     * Uses the JavaBean boolean getter form, isSelect rather than getSelect, so introspection sees
     * a property named select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Only updates the flag. The adapter reads it during convert, so the icon changes only after
     * the row is bound again.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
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

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getFkID() {
        return fkID;
    }

    public void setFkID(String fkID) {
        this.fkID = fkID;
    }

    public String getCheckCycleText() {
        return checkCycleText;
    }

    public void setCheckCycleText(String checkCycleText) {
        this.checkCycleText = checkCycleText;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getCheckCreateDepartID() {
        return checkCreateDepartID;
    }

    public void setCheckCreateDepartID(String checkCreateDepartID) {
        this.checkCreateDepartID = checkCreateDepartID;
    }

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getCheckCreateEmplID() {
        return checkCreateEmplID;
    }

    public void setCheckCreateEmplID(String checkCreateEmplID) {
        this.checkCreateEmplID = checkCreateEmplID;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getB_CheckPositionID() {
        return b_CheckPositionID;
    }

    public void setB_CheckPositionID(String b_CheckPositionID) {
        this.b_CheckPositionID = b_CheckPositionID;
    }

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public String getCheckCreatePositionID() {
        return checkCreatePositionID;
    }

    public void setCheckCreatePositionID(String checkCreatePositionID) {
        this.checkCreatePositionID = checkCreatePositionID;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getCheckStartTime() {
        return checkStartTime;
    }

    public void setCheckStartTime(String checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    public String getCheckCycle() {
        return checkCycle;
    }

    /**
     * Accepts any text, including null. The adapter treats null and empty the same as a code other
     * than "0" or "1".
     */
    public void setCheckCycle(String checkCycle) {
        this.checkCycle = checkCycle;
    }

    public String getIsSelfEval() {
        return isSelfEval;
    }

    public void setIsSelfEval(String isSelfEval) {
        this.isSelfEval = isSelfEval;
    }

    public String getB_CheckEmplID() {
        return b_CheckEmplID;
    }

    public void setB_CheckEmplID(String b_CheckEmplID) {
        this.b_CheckEmplID = b_CheckEmplID;
    }

    public String getBcheckPositionName() {
        return bcheckPositionName;
    }

    public void setBcheckPositionName(String bcheckPositionName) {
        this.bcheckPositionName = bcheckPositionName;
    }

    public String getCheckCreateEmplName() {
        return checkCreateEmplName;
    }

    public void setCheckCreateEmplName(String checkCreateEmplName) {
        this.checkCreateEmplName = checkCreateEmplName;
    }

    public String getBcheckEmplName() {
        return bcheckEmplName;
    }

    public void setBcheckEmplName(String bcheckEmplName) {
        this.bcheckEmplName = bcheckEmplName;
    }

    public String getCheckCreatePositionName() {
        return checkCreatePositionName;
    }

    public void setCheckCreatePositionName(String checkCreatePositionName) {
        this.checkCreatePositionName = checkCreatePositionName;
    }

    public String getB_CheckDepartID() {
        return b_CheckDepartID;
    }

    public void setB_CheckDepartID(String b_CheckDepartID) {
        this.b_CheckDepartID = b_CheckDepartID;
    }

    public String getCheckEndTime() {
        return checkEndTime;
    }

    public void setCheckEndTime(String checkEndTime) {
        this.checkEndTime = checkEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCheckLevelName() {
        return checkLevelName;
    }

    public void setCheckLevelName(String checkLevelName) {
        this.checkLevelName = checkLevelName;
    }

    public String getBcheckDepartName() {
        return bcheckDepartName;
    }

    public void setBcheckDepartName(String bcheckDepartName) {
        this.bcheckDepartName = bcheckDepartName;
    }

    public String getCheckCreateDepartName() {
        return checkCreateDepartName;
    }

    public void setCheckCreateDepartName(String checkCreateDepartName) {
        this.checkCreateDepartName = checkCreateDepartName;
    }


    public String getLeaderScore() {
        return leaderScore;
    }

    public void setLeaderScore(String leaderScore) {
        this.leaderScore = leaderScore;
    }


}
