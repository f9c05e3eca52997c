/*
 * One row of a recruitment-plan list, as held in RecruitPlanListBean.data: identifiers, workflow
 * and form details, states, plan title, people, department and dates. All fields are Strings with
 * plain getters and setters that store and return values unchanged, so anything the source omits
 * reads as null. It implements Serializable, so a row can be stored as a single Serializable
 * value.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.bean;

import java.io.Serializable;

/** 招聘计划（计划配置、一线计划）列表中的一行 */
public class RecruitPlanBean implements Serializable {
    private String id;
    /**
     * Workflow instance identifier kept beside id; the two are independent fields.
     */
    private String insWorkFlowID;
    private String formName;
    private String formType;
    /**
     * applyState, state and stateText are three separate values; nothing here derives stateText
     * from state or relates either to applyState.
     */
    private String applyState;
    private String state;
    private String stateText;
    private String planTitle;
    private String planEmplName;
    private String departName;
    /**
     * planDate and createTime are raw text, with no parsing, format or ordering check.
     */
    private String planDate;
    /**
     * serialNum is text, so leading zeros or letters are kept exactly as received.
     */
    private String serialNum;
    /**
     * employeeName sits beside planEmplName; they are distinct fields and either may be null on
     * its own.
     */
    private String employeeName;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsWorkFlowID() {
        return insWorkFlowID;
    }

    public void setInsWorkFlowID(String insWorkFlowID) {
        this.insWorkFlowID = insWorkFlowID;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public String getPlanEmplName() {
        return planEmplName;
    }

    public void setPlanEmplName(String planEmplName) {
        this.planEmplName = planEmplName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
