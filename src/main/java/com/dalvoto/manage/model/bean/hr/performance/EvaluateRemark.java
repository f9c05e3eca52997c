/*
 * Holds one evaluator's remark on one evaluated user as six strings with plain getters and
 * setters, carrying the evaluator's name and a department name next to the IDs.
 */
package com.dalvoto.manage.model.bean.hr.performance;

/**<b>summary：</b>KPI绩效考核
 *
 */

public class EvaluateRemark {
    private String evaluateUserID;
    /**
     * The name is stored separately from evaluateUserID and the setters do not keep the two
     * consistent, so changing one does not update the other.
     */
    private String evaluateUserName;
    private String waitCheckUserID;
    private String remark;
    private String evaluateType;
    private String deptName;

    public String getEvaluateUserID() {
        return evaluateUserID;
    }

    public void setEvaluateUserID(String evaluateUserID) {
        this.evaluateUserID = evaluateUserID;
    }

    public String getWaitCheckUserID() {
        return waitCheckUserID;
    }

    public void setWaitCheckUserID(String waitCheckUserID) {
        this.waitCheckUserID = waitCheckUserID;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEvaluateUserName() {
        return evaluateUserName;
    }

    public void setEvaluateUserName(String evaluateUserName) {
        this.evaluateUserName = evaluateUserName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

}
