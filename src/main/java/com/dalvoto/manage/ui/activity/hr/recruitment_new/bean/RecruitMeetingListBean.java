/*
 * Holds a page of meeting records: a page number, a total count, an untyped message and a list of
 * nested DataBean entries. Each entry is a flat set of string fields about one employee, position,
 * proposal and result. The entries implement Serializable but the outer class does not, so single
 * entries can go through Java serialization and the page as a whole cannot. Getters return stored
 * values unchanged, except getMobilePhone, which maps null to "". setMobilePhone is likewise the
 * only setter that returns the entry for chaining.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, so serializing an instance throws NotSerializableException even
 * though its DataBean entries would serialize on their own.
 */
public class RecruitMeetingListBean {

    private int curPage;
    /**
     * Typed Object, so whatever value was stored is returned unchanged and must be type-checked
     * before casting.
     */
    private Object message;
    private int totalNum;
    /**
     * Null until set. getData hands back this same list object, so changes made through it are
     * changes to the bean.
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
     * Implements Serializable with no serialVersionUID, so the runtime computes one from the class
     * shape. Adding or removing a field changes it and breaks reading copies stored earlier.
     */
    public static class DataBean implements Serializable {

        private String recruitMeetingID;
        private String competityProposal;
        private String competityResult;
        private String remark;
        private String positionName;
        /**
         * Set independently of competityResult. Changing one leaves the other as it was, and the
         * same holds for isSendCompetityNotice and isSendCompetityNoticeText.
         */
        private String competityResultText;
        private String isSendCompetityNotice;
        private String competenceAls;
        private String createName;
        /**
         * Held as a string with no parsing or format check, so sorting by it, or by createTime, is
         * plain text order.
         */
        private String competityDate;
        private String emplName;
        private String isSendCompetityNoticeText;
        private String createTime;
        private String emplID;
        private String createID;
        private String id;
        private String positionID;
        private String portraitAls;
        private String departName;
        private String mobilePhone;
        private String companyID;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCompetityResult() {
            return competityResult;
        }

        public void setCompetityResult(String competityResult) {
            this.competityResult = competityResult;
        }

        public String getCompetityProposal() {
            return competityProposal;
        }

        public void setCompetityProposal(String competityProposal) {
            this.competityProposal = competityProposal;
        }

        public String getRecruitMeetingID() {
            return recruitMeetingID;
        }

        public void setRecruitMeetingID(String recruitMeetingID) {
            this.recruitMeetingID = recruitMeetingID;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getCompetityResultText() {
            return competityResultText;
        }

        public void setCompetityResultText(String competityResultText) {
            this.competityResultText = competityResultText;
        }

        public String getIsSendCompetityNotice() {
            return isSendCompetityNotice;
        }

        public void setIsSendCompetityNotice(String isSendCompetityNotice) {
            this.isSendCompetityNotice = isSendCompetityNotice;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getCompetenceAls() {
            return competenceAls;
        }

        public void setCompetenceAls(String competenceAls) {
            this.competenceAls = competenceAls;
        }

        public String getCompetityDate() {
            return competityDate;
        }

        public void setCompetityDate(String competityDate) {
            this.competityDate = competityDate;
        }

        public String getEmplName() {
            return emplName;
        }

        public void setEmplName(String emplName) {
            this.emplName = emplName;
        }

        public String getIsSendCompetityNoticeText() {
            return isSendCompetityNoticeText;
        }

        public void setIsSendCompetityNoticeText(String isSendCompetityNoticeText) {
            this.isSendCompetityNoticeText = isSendCompetityNoticeText;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEmplID() {
            return emplID;
        }

        public void setEmplID(String emplID) {
            this.emplID = emplID;
        }

        public String getCreateID() {
            return createID;
        }

        public void setCreateID(String createID) {
            this.createID = createID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPositionID() {
            return positionID;
        }

        public void setPositionID(String positionID) {
            this.positionID = positionID;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getPortraitAls() {
            return portraitAls;
        }

        public void setPortraitAls(String portraitAls) {
            this.portraitAls = portraitAls;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        /**
         * The one getter in this class that maps null to "". Every other getter returns null for
         * an unset field.
         */
        public String getMobilePhone() {
            return mobilePhone == null ? "" : mobilePhone;
        }

        /**
         * Returns the entry so calls can be chained, unlike every other setter in this class,
         * which returns void.
         */
        public DataBean setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
            return this;
        }
    }
}
