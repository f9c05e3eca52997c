/*
 * Holds one arrangement-detail record together with a page number, a total count and an untyped
 * message, each behind a plain getter and void setter. The nested DataBean carries the record's
 * string fields. Each of its string getters returns "" in place of null, so callers can put the
 * result straight into text. Its setters return the same instance so several can be chained, and
 * the three-argument constructor plus the isSelect flag let the type also act as a selectable
 * text/id entry.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.bean;

public class ArrangeDetailBean {

    private int curPage;
    private DataBean data;
    /**
     * Typed Object, so whatever value was stored comes back unchanged and a caller must check its
     * runtime type before casting.
     */
    private Object message;
    private int totalNum;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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
     * A bean from the no-argument constructor starts with every string field null and isSelect
     * false. The getters hide the nulls by reading them as "", but the fields themselves keep
     * null.
     */
    public static class DataBean {

        private String arrangeTimeAddr;
        private String companyID;
        private String createTime;
        private String stateText;
        private String communicateWork;
        private String createID;
        private String id;
        private String positionPublishID;
        private String state;
        private String text;
        private String personnelInfo;
        private String trainWork;
        private String evaluationForm;
        private String positionName;
        private String positionCompetityArrangeID;

        public DataBean() {
        }

        public String getPositionPublishID() {
            // The null check happens only on read: after setPositionPublishID(null) the field is
            // null again, yet this getter yields "". Every other string getter in this class
            // follows the same pattern.
            return positionPublishID == null ? "" : positionPublishID;
        }

        /**
         * Returning this allows chaining: new DataBean().setId("7").setText("x") gives one bean
         * with both fields set and the rest null, read back as "".
         */
        public DataBean setPositionPublishID(String positionPublishID) {
            this.positionPublishID = positionPublishID;
            return this;
        }

        public String getPersonnelInfo() {
            return personnelInfo == null ? "" : personnelInfo;
        }

        public DataBean setPersonnelInfo(String personnelInfo) {
            this.personnelInfo = personnelInfo;
            return this;
        }

        public String getArrangeTimeAddr() {
            return arrangeTimeAddr == null ? "" : arrangeTimeAddr;
        }

        public DataBean setArrangeTimeAddr(String arrangeTimeAddr) {
            this.arrangeTimeAddr = arrangeTimeAddr;
            return this;
        }

        public String getPositionName() {
            return positionName == null ? "" : positionName;
        }

        public DataBean setPositionName(String positionName) {
            this.positionName = positionName;
            return this;
        }

        public String getTrainWork() {
            return trainWork == null ? "" : trainWork;
        }

        public DataBean setTrainWork(String trainWork) {
            this.trainWork = trainWork;
            return this;
        }

        public String getCompanyID() {
            return companyID == null ? "" : companyID;
        }

        public DataBean setCompanyID(String companyID) {
            this.companyID = companyID;
            return this;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public DataBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getStateText() {
            return stateText == null ? "" : stateText;
        }

        public DataBean setStateText(String stateText) {
            this.stateText = stateText;
            return this;
        }

        public String getCommunicateWork() {
            return communicateWork == null ? "" : communicateWork;
        }

        public DataBean setCommunicateWork(String communicateWork) {
            this.communicateWork = communicateWork;
            return this;
        }

        public String getCreateID() {
            return createID == null ? "" : createID;
        }

        public DataBean setCreateID(String createID) {
            this.createID = createID;
            return this;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getNoticeReviewers() {
            return noticeReviewers == null ? "" : noticeReviewers;
        }

        public DataBean setNoticeReviewers(String noticeReviewers) {
            this.noticeReviewers = noticeReviewers;
            return this;
        }

        /**
         * Declared below its accessors; in Java the position of a field does not affect access. It
         * follows the same null-to-"" rule on read as the fields above.
         */
        private String noticeReviewers;

        public String getState() {
            return state == null ? "" : state;
        }

        public DataBean setState(String state) {
            this.state = state;
            return this;
        }

        public String getPositionCompetityArrangeID() {
            return positionCompetityArrangeID == null ? "" : positionCompetityArrangeID;
        }

        public DataBean setPositionCompetityArrangeID(String positionCompetityArrangeID) {
            this.positionCompetityArrangeID = positionCompetityArrangeID;
            return this;
        }

        public String getCreateName() {
            return createName == null ? "" : createName;
        }

        public DataBean setCreateName(String createName) {
            this.createName = createName;
            return this;
        }

        /**
         * Same as noticeReviewers: it is declared after its accessors and is read through a getter
         * that returns "" for null.
         */
        private String createName;

        public String getEvaluationForm() {
            return evaluationForm == null ? "" : evaluationForm;
        }

        public DataBean setEvaluationForm(String evaluationForm) {
            this.evaluationForm = evaluationForm;
            return this;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public DataBean setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * A primitive, so it defaults to false and, unlike the string fields, can never be null.
         * No getter needs a fallback for it.
         */
        private boolean isSelect;

        /**
         * Sets only text, id and isSelect. Every other field stays null and reads back as ""
         * through its getter, so an entry built here shows blank values for everything else.
         */
        public DataBean(String text, String id, boolean isSelect) {
            this.text = text;
            this.id = id;
            this.isSelect = isSelect;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Chains like the string setters. The getter is named isSelect, not getSelect, in the
         * usual bean form for booleans.
         */
        public DataBean setSelect(boolean select) {
            isSelect = select;
            return this;
        }


    }
}
