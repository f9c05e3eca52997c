/*
 * Holds one evaluated person's result within a check: personal, leader and final scores as float,
 * plus grade and record fields. Unlike the String scores in PerforCheckInfo, these primitives
 * start at 0.0f when never set, so an unset score cannot be told apart from a real zero. id
 * likewise starts at 0.
 */
package com.dalvoto.manage.model.bean.hr.performance;

public class PerforCheckResultScore {

    private int id;
    private String checkID;
    private String waitCheckUserID;//待评价人员ID
    private String grade;//等级
    private String waitCheckUserName;//待评价人员名字
    /**
     * A float keeps only about seven significant digits, so 85.1 is stored as the nearest float.
     * 85.1f compared with the double 85.1 is unequal, so compare scores with a tolerance rather
     * than ==.
     */
    private float personScore;
    private float leaderScore;
    private float score;
    private String companyId;
    private String createTime;
    private String createID;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCheckID() {
        return checkID;
    }

    public void setCheckID(String checkID) {
        this.checkID = checkID;
    }

    public String getWaitCheckUserID() {
        return waitCheckUserID;
    }

    public void setWaitCheckUserID(String waitCheckUserID) {
        this.waitCheckUserID = waitCheckUserID;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public float getPersonScore() {
        return personScore;
    }

    public void setPersonScore(float personScore) {
        this.personScore = personScore;
    }

    public float getLeaderScore() {
        return leaderScore;
    }

    public void setLeaderScore(float leaderScore) {
        this.leaderScore = leaderScore;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public String getWaitCheckUserName() {
        return waitCheckUserName;
    }

    public void setWaitCheckUserName(String waitCheckUserName) {
        this.waitCheckUserName = waitCheckUserName;
    }
}
