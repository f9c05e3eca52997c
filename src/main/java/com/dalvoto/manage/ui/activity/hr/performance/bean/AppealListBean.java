/*
 * Wraps one page of appeal results: a page number, a total count, an untyped message and the list
 * of AppealBean rows. The nested DataBean is a separate, wider record with String properties
 * grouped by in-code section comments. Of all its getters, only getDepartCount and
 * getEmployeeCount turn null into an empty string, and only their setters return the bean so calls
 * can be chained. Every other accessor stores or returns its field as is.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.util.List;

/**
 * Unlike AppealBean, this wrapper does not implement Serializable, so Java serialization of it
 * throws NotSerializableException even though its AppealBean rows could be serialized alone.
 */
public class AppealListBean {

    /**
     * Declared as Object, so any type can be stored. A caller must check the runtime type before
     * casting, and it is null until setMessage runs.
     */
    private Object message;
    /**
     * An int, so it starts at 0 rather than null when no value is set.
     */
    private int curPage;
    /**
     * Not derived from data: a page holding 10 rows can sit beside a totalNum of 35, and nothing
     * checks that the two agree.
     */
    private int totalNum;
    /**
     * The element type is AppealBean, not the nested DataBean. The field starts as null, so a
     * caller iterating getData() without a null check fails when no list was set.
     */
    private List<AppealBean> data;


    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    /**
     * Returns the stored list reference itself, so adding or removing items through the result
     * changes this bean's data.
     */
    public List<AppealBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as given; later changes the caller makes to that list show
     * up here.
     */
    public void setData(List<AppealBean> data) {
        this.data = data;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * A static nested class, so it holds no reference to an enclosing AppealListBean and can be
     * created on its own. It does not implement Serializable.
     */
    public static class DataBean {

        private String id;
        private String createID;
        private String checkInfoID;
        private String picturePath;

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * checkStageText and checkStage are separate fields; setting the text leaves the stage
         * null and vice versa.
         */
        public String getCheckStageText() {
            return checkStageText;
        }

        public void setCheckStageText(String checkStageText) {
            this.checkStageText = checkStageText;
        }

        /**
         * Fields in this class are scattered between accessors; declaration order has no effect on
         * behaviour, and each String starts as null.
         */
        private String checkStageText;

        private String title;
        private String wish;
        private String remark;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWish() {
            return wish;
        }

        public void setWish(String wish) {
            this.wish = wish;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        private String companyID;
        private String checkInfoTitle;
        private String checkType;
        private String checkTypeText;
        private String createName;
        private String checkState;
        private String checkStateText;
        private String createTime;

        public String getCheckInfoID() {
            return checkInfoID;
        }

        public void setCheckInfoID(String checkInfoID) {
            this.checkInfoID = checkInfoID;
        }

        public String getCreateID() {
            return createID;
        }

        public void setCreateID(String createID) {
            this.createID = createID;
        }

        public String getCheckInfoTitle() {
            return checkInfoTitle;
        }

        public void setCheckInfoTitle(String checkInfoTitle) {
            this.checkInfoTitle = checkInfoTitle;
        }

        public String getCheckState() {
            return checkState;
        }

        public void setCheckState(String checkState) {
            this.checkState = checkState;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * dataTypeText is not computed from dataType; both must be set separately.
         */
        public String getDataTypeText() {
            return dataTypeText;
        }

        public void setDataTypeText(String dataTypeText) {
            this.dataTypeText = dataTypeText;
        }

        private String dataTypeText;

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        private String departName;
        public String getCheckType() {
            return checkType;
        }

        public void setCheckType(String checkType) {
            this.checkType = checkType;
        }

        public String getCheckStateText() {
            return checkStateText;
        }

        public void setCheckStateText(String checkStateText) {
            this.checkStateText = checkStateText;
        }

        public String getImplementDifficulty() {
            return implementDifficulty;
        }

        public void setImplementDifficulty(String implementDifficulty) {
            this.implementDifficulty = implementDifficulty;
        }

        private String implementDifficulty;

        /**
         * employeeName and emplName are two distinct properties with their own storage, so filling
         * one does not make the other non-null.
         */
        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getEmplName() {
            return emplName;
        }

        public void setEmplName(String emplName) {
            this.emplName = emplName;
        }

        private String employeeName;
        private String emplName;

        /**
         * Held as a single String rather than separate year and month values; splitting it is left
         * to the caller.
         */
        public String getYearMonth() {
            return yearMonth;
        }

        public void setYearMonth(String yearMonth) {
            this.yearMonth = yearMonth;
        }

        private String yearMonth;

        public String getCheckStage() {
            return checkStage;
        }

        public void setCheckStage(String checkStage) {
            this.checkStage = checkStage;
        }

        private String checkStage;



        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        private String dataType;

        public String getEvaluateTypeText() {
            return evaluateTypeText;
        }

        public void setEvaluateTypeText(String evaluateTypeText) {
            this.evaluateTypeText = evaluateTypeText;
        }

        private String evaluateTypeText;


        public String getResourceSupport() {
            return resourceSupport;
        }

        public void setResourceSupport(String resourceSupport) {
            this.resourceSupport = resourceSupport;
        }

        private String resourceSupport;

        public String getCheckGroupID() {
            return checkGroupID;
        }

        public void setCheckGroupID(String checkGroupID) {
            this.checkGroupID = checkGroupID;
        }

        //自定义考核
        private String checkGroupID;//考核关联ID

        /************************绩效辅导*******************************/
        private String coachContent;//辅导内容
        private String improvementMeasures;//改进措施
        private String perforCoachID;//绩效辅导ID
        private String emplID;//员工
        private String evaluateType;//评估类型

        public String getCoachContent() {
            return coachContent;
        }

        public void setCoachContent(String coachContent) {
            this.coachContent = coachContent;
        }

        public String getImprovementMeasures() {
            return improvementMeasures;
        }

        public void setImprovementMeasures(String improvementMeasures) {
            this.improvementMeasures = improvementMeasures;
        }

        public String getPerforCoachID() {
            return perforCoachID;
        }

        public void setPerforCoachID(String perforCoachID) {
            this.perforCoachID = perforCoachID;
        }

        public String getEmplID() {
            return emplID;
        }

        public void setEmplID(String emplID) {
            this.emplID = emplID;
        }

        public String getEvaluateType() {
            return evaluateType;
        }

        public void setEvaluateType(String evaluateType) {
            this.evaluateType = evaluateType;
        }

        /**
         * Like checkStateText and dataTypeText, this is independent of its base field checkType.
         */
        public String getCheckTypeText() {
            return checkTypeText;
        }

        public void setCheckTypeText(String checkTypeText) {
            this.checkTypeText = checkTypeText;
        }

        /************************绩效辅导*******************************/

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDepartID() {
            return departID;
        }

        public void setDepartID(String departID) {
            this.departID = departID;
        }


        /**
         * Declared after its accessors; the value is null until setDepartID runs.
         */
        private String departID;

        public String getPlanSpeed() {
            return planSpeed;
        }

        public void setPlanSpeed(String planSpeed) {
            this.planSpeed = planSpeed;
        }

        //计划进度
        private String planSpeed;

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }


        //---------------绩效面谈---------------------
       private String interviewNoticeID;
       private String interviewContent;
       /**
        * Stored as text, so any time formatting or comparison is up to the caller.
        */
       private String interviewTime;

        public String getInterviewNoticeID() {
            return interviewNoticeID;
        }

        public void setInterviewNoticeID(String interviewNoticeID) {
            this.interviewNoticeID = interviewNoticeID;
        }

        public String getInterviewContent() {
            return interviewContent;
        }

        public void setInterviewContent(String interviewContent) {
            this.interviewContent = interviewContent;
        }

        public String getInterviewTime() {
            return interviewTime;
        }

        public void setInterviewTime(String interviewTime) {
            this.interviewTime = interviewTime;
        }
        //---------------绩效面谈---------------------



        //------------绩效考核-------------
        private String departCount;//存储类型为部门类型的部门下属员工数量
        private String employeeCount;//员工单个，数据为单个员工名称，多个 ，如员工1、员工2...
        /**
         * Never returns null. If the field was never set, or was set to null, the result is "",
         * while the field itself still holds null. For example, after setDepartCount("5") this
         * returns "5".
         */
        public String getDepartCount() {
            return departCount==null?"":departCount;
        }

        /**
         * Returns this, so calls can chain, for example new
         * DataBean().setDepartCount("5").setEmployeeCount("3"). It stores null as given; only the
         * getter maps null to "".
         */
        public DataBean setDepartCount(String departCount) {
            this.departCount = departCount;
            return this;
        }

        /**
         * Same null-to-empty rule as getDepartCount: an unset or null field reads back as "", and
         * any other value is returned unchanged.
         */
        public String getEmployeeCount() {
            return employeeCount==null?"":employeeCount;
        }

        /**
         * Returns the same instance to allow chaining; the stored value is not trimmed or checked.
         */
        public DataBean setEmployeeCount(String employeeCount) {
            this.employeeCount = employeeCount;
            return this;
        }
        //------------绩效考核-------------
    }
}
