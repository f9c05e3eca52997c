/*
 * Groups one employee's mentoring record: profile and department data, mentor and evaluation
 * references, and two nested lists, one of monthly target checks and one of interaction records.
 * The outer bean keeps its fields private behind accessors, while the two nested element types
 * expose public fields alongside getters and setters over the same storage. Every value except the
 * lists is a String stored as given, with nothing parsed, defaulted or validated, so unset fields
 * read as null. Each element carries a hidden reference to the bean that created it.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so each gets one computed from
 * its own shape. Changing fields or non-private methods in any of them breaks reading instances
 * serialized before the change.
 */
public class MasterDtRecordBean implements Serializable {

    /**
     * All scalar fields are private and reachable only through the accessors below, unlike the
     * nested types and the sibling beans, whose fields are public.
     */
    private String applyDate;
    private String attachId;
    private String departID;
    private String departName;
    private String emplEvaluateID;
    /**
     * emplID, mentorEmplID and the two evaluate IDs are independent strings, and the bean does not
     * tie the mentor fields to any entry in the lists.
     */
    private String emplID;
    private String employeeNO;
    private String employeeName;
    private String entryDate;
    private String mentorEmplID;
    private String mentorEmplName;
    private String mentorEvaluateID;
    private String picturePath;
    private String positionID;
    private String positionName;
    /**
     * talID is spelled differently from the tlaID fields in the nested types, and this class
     * treats them as unrelated fields. Code matching them must use each spelling as written.
     */
    private String talID;
    /**
     * Both lists start as null, and no empty list is supplied, so callers must check for null
     * before iterating.
     */
    private List<InteractRecordList> interactRecordList;
    private List<MonthCheckList> monthCheckList;

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEmplEvaluateID() {
        return emplEvaluateID;
    }

    public void setEmplEvaluateID(String emplEvaluateID) {
        this.emplEvaluateID = emplEvaluateID;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getTalID() {
        return talID;
    }

    public void setTalID(String talID) {
        this.talID = talID;
    }

    public String getMentorEmplID() {
        return mentorEmplID;
    }

    public void setMentorEmplID(String mentorEmplID) {
        this.mentorEmplID = mentorEmplID;
    }

    public String getMentorEmplName() {
        return mentorEmplName;
    }

    public void setMentorEmplName(String mentorEmplName) {
        this.mentorEmplName = mentorEmplName;
    }

    public String getMentorEvaluateID() {
        return mentorEvaluateID;
    }

    public void setMentorEvaluateID(String mentorEvaluateID) {
        this.mentorEvaluateID = mentorEvaluateID;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean's contents.
     */
    public List<MonthCheckList> getMonthCheckList() {
        return monthCheckList;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes the caller makes to that list
     * show up here. Java serialization of the bean succeeds only if the List implementation passed
     * in is itself Serializable; otherwise it throws NotSerializableException.
     */
    public void setMonthCheckList(List<MonthCheckList> monthCheckList) {
        this.monthCheckList = monthCheckList;
    }

    public List<InteractRecordList> getInteractRecordList() {
        return interactRecordList;
    }

    /**
     * Works the same way as setMonthCheckList: the list is neither copied nor checked, and a null
     * argument clears the field.
     */
    public void setInteractRecordList(List<InteractRecordList> interactRecordList) {
        this.interactRecordList = interactRecordList;
    }


    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * MasterDtRecordBean and must be created as outer.new MonthCheckList(). Serializing an element
     * therefore also serializes that enclosing bean. Its fields match those of
     * EvaluationStageInfo, except that the identifier is named ID rather than id, it adds token,
     * and it lacks isSelect and attachId, so copying between the two types must map these by hand.
     */
    public class MonthCheckList implements Serializable {

        /**
         * Fields are public, so setting them directly or through the setters has the same effect,
         * and neither route checks the value.
         */
        public String sortNo;
        public String completeRate;
        public String completeSituation;
        public String emplID;
        public String feedbackAttachID;
        public String feedbackDate;
        public String feedbackEmplID;
        public String ID;
        public String isFeedback;
        public String remark;
        public String stage;
        public String target;
        public String targetAttachID;
        public String targetCreateDate;
        public String targetCreateEmplID;
        public String tlaID;
        /**
         * token is the one field here with no counterpart in EvaluationStageInfo; this class only
         * stores it and never reads it.
         */
        public String token;

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getCompleteRate() {
            return completeRate;
        }

        public void setCompleteRate(String completeRate) {
            this.completeRate = completeRate;
        }

        public String getCompleteSituation() {
            return completeSituation;
        }

        public void setCompleteSituation(String completeSituation) {
            this.completeSituation = completeSituation;
        }

        public String getEmplID() {
            return emplID;
        }

        public void setEmplID(String emplID) {
            this.emplID = emplID;
        }

        public String getFeedbackAttachID() {
            return feedbackAttachID;
        }

        public void setFeedbackAttachID(String feedbackAttachID) {
            this.feedbackAttachID = feedbackAttachID;
        }

        public String getFeedbackDate() {
            return feedbackDate;
        }

        public void setFeedbackDate(String feedbackDate) {
            this.feedbackDate = feedbackDate;
        }

        public String getFeedbackEmplID() {
            return feedbackEmplID;
        }

        public void setFeedbackEmplID(String feedbackEmplID) {
            this.feedbackEmplID = feedbackEmplID;
        }

        /**
         * The accessor pair follows the uppercase field name, giving getID and setID rather than
         * the getId and setId used by the top-level beans.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getIsFeedback() {
            return isFeedback;
        }

        public void setIsFeedback(String isFeedback) {
            this.isFeedback = isFeedback;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getTargetAttachID() {
            return targetAttachID;
        }

        public void setTargetAttachID(String targetAttachID) {
            this.targetAttachID = targetAttachID;
        }

        public String getTargetCreateDate() {
            return targetCreateDate;
        }

        public void setTargetCreateDate(String targetCreateDate) {
            this.targetCreateDate = targetCreateDate;
        }

        public String getTargetCreateEmplID() {
            return targetCreateEmplID;
        }

        public void setTargetCreateEmplID(String targetCreateEmplID) {
            this.targetCreateEmplID = targetCreateEmplID;
        }

        public String getTlaID() {
            return tlaID;
        }

        public void setTlaID(String tlaID) {
            this.tlaID = tlaID;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Also a non-static inner class tied to an enclosing MasterDtRecordBean. Its fields are those
     * of ContactRecordInfo with the identifier named ID instead of id, plus token and interact, so
     * converting to ContactRecordInfo drops those two and must rename the identifier.
     */
    public class InteractRecordList implements Serializable {

        public String interactContent;
        public String employeeName;
        public String ID;
        public String interactEmplName;
        public String afterPlan;
        public String interactTime;
        public String interactItem;
        public String interactEmplID;
        public String tlaID;
        public String recordTime;
        public String emplID;
        public String stage;
        public String stageText;
        public String token;
        /**
         * interact sits beside interactItem and interactContent as a separate string, and setting
         * it changes neither of them.
         */
        public String interact;

        public String getInteractContent() {
            return interactContent;
        }

        public void setInteractContent(String interactContent) {
            this.interactContent = interactContent;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getAfterPlan() {
            return afterPlan;
        }

        public void setAfterPlan(String afterPlan) {
            this.afterPlan = afterPlan;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getEmplID() {
            return emplID;
        }

        public void setEmplID(String emplID) {
            this.emplID = emplID;
        }

        public String getInteract() {
            return interact;
        }

        public void setInteract(String interact) {
            this.interact = interact;
        }

        public String getInteractEmplID() {
            return interactEmplID;
        }

        public void setInteractEmplID(String interactEmplID) {
            this.interactEmplID = interactEmplID;
        }

        public String getInteractEmplName() {
            return interactEmplName;
        }

        public void setInteractEmplName(String interactEmplName) {
            this.interactEmplName = interactEmplName;
        }

        public String getInteractItem() {
            return interactItem;
        }

        public void setInteractItem(String interactItem) {
            this.interactItem = interactItem;
        }

        public String getInteractTime() {
            return interactTime;
        }

        public void setInteractTime(String interactTime) {
            this.interactTime = interactTime;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getStageText() {
            return stageText;
        }

        public void setStageText(String stageText) {
            this.stageText = stageText;
        }

        public String getTlaID() {
            return tlaID;
        }

        public void setTlaID(String tlaID) {
            this.tlaID = tlaID;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
