/*
 * Holds one page of interview records: a page number, a total count, a message of unspecified type
 * and a list of DataBean records whose fields are all plain strings. The outer class only stores
 * and returns these values through paired getters and setters, with no checks or conversions. Each
 * field therefore stays at its Java default (0 or null) until it is set. Only the nested record
 * type implements Serializable, so a single record can be serialized on its own while the wrapper
 * cannot.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;
import java.util.List;

public class InterviewRecordListBean {

    /**
     * Nothing here relates curPage to totalNum or to the size of data, so any paging arithmetic
     * happens in callers.
     */
    private int curPage;
    /**
     * Typed as Object, so a caller must check its runtime type before using it, and it may be
     * null.
     */
    private Object message;
    /**
     * Kept apart from data: totalNum can exceed data.size() when data holds only the current page.
     */
    private int totalNum;
    /**
     * Null until setData is called; getData hands back this same list reference, so changes made
     * through it alter the bean's state.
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
     * One interview record. Every field is a String, so Java serialization of a record works as
     * declared. With no serialVersionUID given, the runtime derives one from the class shape, so
     * adding or removing a field makes earlier serialized copies unreadable.
     */
    public static class DataBean implements Serializable {

        private String actPlan;
        private String companyID;
        private String createID;
        private String createName;
        private String createTime;
        private String departName;
        private String emplID;
        private String emplName;
        private String emplOpinion;
        private String emplSign;
        /**
         * gainScore and performScore are stored as text, so any arithmetic must parse them and
         * handle null, empty or non-numeric values itself.
         */
        private String gainScore;
        /**
         * id and interviewRecordID are separate fields; setting one leaves the other unchanged.
         */
        private String id;
        private String interviewContent;
        private String interviewRecordID;
        private String interviewResult;
        /**
         * The interview and creation times are free text; no date format is enforced here.
         */
        private String interviewTime;
        private String performCycle;
        private String performScore;
        /**
         * state and stateText are independent, and neither setter updates the other.
         */
        private String state;
        private String stateText;

        public String getInterviewTime() {
            return interviewTime;
        }

        public void setInterviewTime(String interviewTime) {
            this.interviewTime = interviewTime;
        }

        public String getInterviewRecordID() {
            return interviewRecordID;
        }

        public void setInterviewRecordID(String interviewRecordID) {
            this.interviewRecordID = interviewRecordID;
        }

        public String getPerformScore() {
            return performScore;
        }

        public void setPerformScore(String performScore) {
            this.performScore = performScore;
        }

        public String getEmplOpinion() {
            return emplOpinion;
        }

        public void setEmplOpinion(String emplOpinion) {
            this.emplOpinion = emplOpinion;
        }

        public String getInterviewResult() {
            return interviewResult;
        }

        public void setInterviewResult(String interviewResult) {
            this.interviewResult = interviewResult;
        }

        public String getGainScore() {
            return gainScore;
        }

        public void setGainScore(String gainScore) {
            this.gainScore = gainScore;
        }

        public String getActPlan() {
            return actPlan;
        }

        public void setActPlan(String actPlan) {
            this.actPlan = actPlan;
        }

        public String getEmplID() {
            return emplID;
        }

        public void setEmplID(String emplID) {
            this.emplID = emplID;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getEmplSign() {
            return emplSign;
        }

        public void setEmplSign(String emplSign) {
            this.emplSign = emplSign;
        }

        public String getStateText() {
            return stateText;
        }

        public void setStateText(String stateText) {
            this.stateText = stateText;
        }

        public String getInterviewContent() {
            return interviewContent;
        }

        public void setInterviewContent(String interviewContent) {
            this.interviewContent = interviewContent;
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

        public String getPerformCycle() {
            return performCycle;
        }

        public void setPerformCycle(String performCycle) {
            this.performCycle = performCycle;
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

        public String getEmplName() {
            return emplName;
        }

        public void setEmplName(String emplName) {
            this.emplName = emplName;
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
    }
}
