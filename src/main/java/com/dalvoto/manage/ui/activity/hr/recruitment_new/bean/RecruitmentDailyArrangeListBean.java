/*
 * Holds one page of a paged list result: a page number, a total count, an untyped message and a
 * list of DataBean rows, each describing a published position with its arrange counts, states and
 * related IDs as text. Most accessors read and write their field unchanged. The two arrange-state
 * getters are the exception: they turn null into an empty string, and their setters return the row
 * so calls can be chained.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.bean;

import java.util.List;

public class RecruitmentDailyArrangeListBean {

    private int curPage;
    /**
     * Typed as Object, so a caller has to check its runtime type before using it; nothing in this
     * class narrows it.
     */
    private Object message;
    /**
     * Stored separately from the data list, and nothing here keeps it consistent with data.size().
     */
    private int totalNum;
    /**
     * Stays null until setData is called, and getData returns it unchanged, so callers should
     * null-check it before iterating.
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
     * Every field of a row is a String, counts and IDs included, so numeric use needs parsing by
     * the caller; for example, recruitNumbers "3" becomes 3 only through Integer.parseInt.
     */
    public static class DataBean {

        private String beCompetityArrangeCount;
        private String competityArrangeCount;
        private String positionPublishID;
        private String workAddr;
        private String recruitNumbers;
        private String experience;
        private String workNature;
        private String workNatureText;
        private String positionName;
        private String companyID;
        private String educationID;
        private String positionID;
        private String createTime;
        private String stateText;
        private String createID;
        private String educationName;
        private String positionDesc;
        private String id;
        private String state;
        private String positonBrightenDot;
        private String createName;
        private String departName;
        private String arrangeState;
        private String arrangeStateText;

        public String getBeCompetityArrangeCount() {
            return beCompetityArrangeCount;
        }

        public void setBeCompetityArrangeCount(String beCompetityArrangeCount) {
            this.beCompetityArrangeCount = beCompetityArrangeCount;
        }

        public String getCompetityArrangeCount() {
            return competityArrangeCount;
        }

        public void setCompetityArrangeCount(String competityArrangeCount) {
            this.competityArrangeCount = competityArrangeCount;
        }

        public String getPositionPublishID() {
            return positionPublishID;
        }

        public void setPositionPublishID(String positionPublishID) {
            this.positionPublishID = positionPublishID;
        }

        public String getWorkAddr() {
            return workAddr;
        }

        public void setWorkAddr(String workAddr) {
            this.workAddr = workAddr;
        }

        public String getRecruitNumbers() {
            return recruitNumbers;
        }

        public void setRecruitNumbers(String recruitNumbers) {
            this.recruitNumbers = recruitNumbers;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getWorkNature() {
            return workNature;
        }

        public void setWorkNature(String workNature) {
            this.workNature = workNature;
        }

        public String getWorkNatureText() {
            return workNatureText;
        }

        public void setWorkNatureText(String workNatureText) {
            this.workNatureText = workNatureText;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getEducationID() {
            return educationID;
        }

        public void setEducationID(String educationID) {
            this.educationID = educationID;
        }

        public String getPositionID() {
            return positionID;
        }

        public void setPositionID(String positionID) {
            this.positionID = positionID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStateText() {
            return stateText;
        }

        public void setStateText(String stateText) {
            this.stateText = stateText;
        }

        public String getCreateID() {
            return createID;
        }

        public void setCreateID(String createID) {
            this.createID = createID;
        }

        public String getEducationName() {
            return educationName;
        }

        public void setEducationName(String educationName) {
            this.educationName = educationName;
        }

        public String getPositionDesc() {
            return positionDesc;
        }

        public void setPositionDesc(String positionDesc) {
            this.positionDesc = positionDesc;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPositonBrightenDot() {
            return positonBrightenDot;
        }

        public void setPositonBrightenDot(String positonBrightenDot) {
            this.positonBrightenDot = positonBrightenDot;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        /**
         * Returns "" instead of null, so callers can call equals on the result directly; the other
         * getters in this class can still return null.
         */
        public String getArrangeState() {
            return arrangeState == null ? "" : arrangeState;
        }

        /**
         * Returns this, so setArrangeState(a).setArrangeStateText(b) can be chained; the other
         * setters in this class return void.
         */
        public DataBean setArrangeState(String arrangeState) {
            this.arrangeState = arrangeState;
            return this;
        }

        /**
         * Uses the same null-to-empty rule as getArrangeState, so the text can go straight into a
         * view without a null check.
         */
        public String getArrangeStateText() {
            return arrangeStateText == null ? "" : arrangeStateText;
        }

        public DataBean setArrangeStateText(String arrangeStateText) {
            this.arrangeStateText = arrangeStateText;
            return this;
        }
    }
}
