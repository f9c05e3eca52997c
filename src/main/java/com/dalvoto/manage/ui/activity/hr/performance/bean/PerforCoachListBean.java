/*
 * Carries one page of coaching records: current page, total count, a message of unspecified type
 * and a list of DataBean entries. Each entry holds many string fields covering interview, check,
 * department and employee data, plus plan and improvement notes, all with plain accessors. Only
 * the department and employee counts differ: their getters turn null into an empty string and
 * their setters return the entry itself for chaining. Neither the wrapper nor DataBean implements
 * Serializable, unlike the interview record entries.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.util.List;

public class PerforCoachListBean {

    /**
     * Not checked against totalNum or the size of data; callers do any paging arithmetic.
     */
    private int curPage;
    /**
     * Typed as Object, so its runtime type must be checked before use, and it may be null.
     */
    private Object message;
    private int totalNum;
    /**
     * Null until setData is called; getData returns this same reference, so edits through it
     * change the bean.
     */
    private List<DataBean> data;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coaching entry. It does not implement Serializable, so Java serialization of it, or of a
     * list holding it, fails with NotSerializableException.
     */
    public static class DataBean {
        private String wish;
        private String companyID;
        private String createID;
        private String createName;
        private String createTime;
        /**
         * dataType and dataTypeText are separate fields, and nothing here derives the text from
         * the code.
         */
        private String dataType;
        private String dataTypeText;
        private String departID;
        private String departName;
        /**
         * id, perforCoachID, interviewNoticeID, checkGroupID and checkInfoID are independent
         * identifiers, each set and read on its own.
         */
        private String id;
        private String implementDifficulty;
        private String interviewContent;
        private String interviewNoticeID;
        private String perforCoachID;

        /**
         * Both counts are strings; their getters return "" for null and their setters return this,
         * unlike every other accessor in DataBean.
         */
        private String departCount;
        private String employeeCount;


        private String planSpeed;

        private String resourceSupport; //资源支持
        private String improvementMeasures; // 改进措施
        private String coachContent; //教导内容
        private String checkGroupID;

        /**
         * emplName and employeeName are separate fields with separate accessors. Setting one does
         * not fill the other, so display code must read whichever one the data actually carries.
         */
        private String emplName;
        private String employeeName;

        /**
         * The accessor comes before its field declaration; Java allows this, and the order has no
         * effect.
         */
        public String getCheckState() {
            return checkState;
        }

        public void setCheckState(String checkState) {
            this.checkState = checkState;
        }

        /**
         * Like checkType, checkStage and evaluateType, the state code and its text are stored
         * separately, and neither setter updates its partner.
         */
        private String checkState;
        private String checkStateText;

        private String checkType;

        private String checkTypeText;
        private String evaluateType;
        private String emplID;
        private String checkStage;
        /**
         * yearMonth is free text; no date format is checked.
         */
        private String yearMonth;

        private String checkStageText;

        public String getCheckStageText() {
            return checkStageText;
        }

        public void setCheckStageText(String checkStageText) {
            this.checkStageText = checkStageText;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * title and checkInfoTitle are distinct fields and may differ.
         */
        private String title;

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


        public String getYearMonth() {
            return yearMonth;
        }

        public void setYearMonth(String yearMonth) {
            this.yearMonth = yearMonth;
        }

        public String getCheckStage() {
            return checkStage;
        }

        public void setCheckStage(String checkStage) {
            this.checkStage = checkStage;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getEvaluateTypeText() {
            return evaluateTypeText;
        }

        public void setEvaluateTypeText(String evaluateTypeText) {
            this.evaluateTypeText = evaluateTypeText;
        }

        /**
         * evaluateTypeText is declared after its accessors and is not derived from evaluateType.
         */
        private String evaluateTypeText;

        public String getResourceSupport() {
            return resourceSupport;
        }

        public void setResourceSupport(String resourceSupport) {
            this.resourceSupport = resourceSupport;
        }

        public String getCheckGroupID() {
            return checkGroupID;
        }

        public void setCheckGroupID(String checkGroupID) {
            this.checkGroupID = checkGroupID;
        }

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

        public String getCheckTypeText() {
            return checkTypeText;
        }

        public void setCheckTypeText(String checkTypeText) {
            this.checkTypeText = checkTypeText;
        }

        /**
         * Kept apart from title; setCheckInfoTitle changes only this field.
         */
        private String checkInfoTitle;

        public String getCheckType() {
            return checkType;
        }

        public void setCheckType(String checkType) {
            this.checkType = checkType;
        }


        public String getCheckInfoID() {
            return checkInfoID;
        }

        public void setCheckInfoID(String checkInfoID) {
            this.checkInfoID = checkInfoID;
        }

        private String checkInfoID;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        private String remark;

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        /**
         * Stored exactly as given; no path or address format is checked here.
         */
        private String picturePath;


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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDataTypeText() {
            return dataTypeText;
        }

        public void setDataTypeText(String dataTypeText) {
            this.dataTypeText = dataTypeText;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }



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

        public String getPlanSpeed() {
            return planSpeed;
        }

        public void setPlanSpeed(String planSpeed) {
            this.planSpeed = planSpeed;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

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

        /**
         * Free text, like createTime; callers must parse it to compare or sort by time.
         */
        private String interviewTime;

        public String getInterviewTime() {
            return interviewTime;
        }

        public void setInterviewTime(String interviewTime) {
            this.interviewTime = interviewTime;
        }

        /**
         * Returns "" when departCount is null, so a view can show it directly. The result is also
         * "" when the count was never set, and the two cases can't be told apart.
         */
        public String getDepartCount() {
            return departCount == null ? "" : departCount;
        }

        /**
         * Returns this, so calls chain: entry.setDepartCount("3").setEmployeeCount("12") leaves
         * departCount "3" and employeeCount "12" on the same entry.
         */
        public DataBean setDepartCount(String departCount) {
            this.departCount = departCount;
            return this;
        }

        /**
         * Same null-to-empty rule as getDepartCount.
         */
        public String getEmployeeCount() {
            return employeeCount == null ? "" : employeeCount;
        }

        /**
         * Returns this for chaining, matching setDepartCount.
         */
        public DataBean setEmployeeCount(String employeeCount) {
            this.employeeCount = employeeCount;
            return this;
        }
    }
}
