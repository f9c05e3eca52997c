/*
 * Holds one employee's monthly KPI result as string fields with plain getters and setters, and
 * implements Serializable for Java serialization. It carries the leader's score, the person's own
 * score and a total score side by side, with grade, department, position and check type names.
 */
package com.dalvoto.manage.model.bean.hr.performance;

import java.io.Serializable;

/**<b>summary：</b>KPI绩效考核
 *
 */

public class MonthEvaluateScore implements Serializable {
    /**
     * The month is a plain string whose format is whatever the caller stores, so sorting by it is
     * textual.
     */
    private String examinationMonth;
    private String id;
    /**
     * The property here is departName, whereas EvaluateInfo, EvaluateInfoResult and EvaluateRemark
     * use deptName, so copying between these classes by property name leaves the department empty.
     */
    private String departName;
    private String grade;
    private String companyId;
    private String checkID;
    private String createID;
    private String checkTypeName;
    private String employeeName;
    /**
     * The three scores are independent strings: score is not computed from leaderScore and
     * personScore here, so whatever fills this object must set all three. Numeric comparison needs
     * parsing, since as text "9" sorts after "10".
     */
    private String leaderScore;
    private String personScore;
    private String score;
    private String positionName;
    /**
     * The checked user's ID and name are kept in separate fields that the setters do not keep
     * consistent.
     */
    private String waitCheckUserID;
    private String waitCheckUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCheckID() {
        return checkID;
    }

    public void setCheckID(String checkID) {
        this.checkID = checkID;
    }

    public String getCheckTypeName() {
        return checkTypeName;
    }

    public void setCheckTypeName(String checkTypeName) {
        this.checkTypeName = checkTypeName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getExaminationMonth() {
        return examinationMonth;
    }

    public void setExaminationMonth(String examinationMonth) {
        this.examinationMonth = examinationMonth;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getLeaderScore() {
        return leaderScore;
    }

    public void setLeaderScore(String leaderScore) {
        this.leaderScore = leaderScore;
    }

    public String getPersonScore() {
        return personScore;
    }

    public void setPersonScore(String personScore) {
        this.personScore = personScore;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getWaitCheckUserID() {
        return waitCheckUserID;
    }

    public void setWaitCheckUserID(String waitCheckUserID) {
        this.waitCheckUserID = waitCheckUserID;
    }

    public String getWaitCheckUserName() {
        return waitCheckUserName;
    }

    public void setWaitCheckUserName(String waitCheckUserName) {
        this.waitCheckUserName = waitCheckUserName;
    }

}
