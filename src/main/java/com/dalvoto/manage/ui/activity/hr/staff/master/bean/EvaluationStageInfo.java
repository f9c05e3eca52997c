/*
 * Describes one target within an evaluation stage, carrying its text, its creator, feedback data
 * and a selection flag, all serializable for transfer between components. Apart from the boolean
 * selection flag, every value is a String stored exactly as given, so sortNo, completeRate and the
 * dates are only text here. Public fields and accessors read and write the same storage, and all
 * fields start as null, with the flag false.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.bean;

import java.io.Serializable;

public class EvaluationStageInfo implements Serializable {

    /**
     * The only private field and the only primitive. It defaults to false, is exposed through
     * isSelect and setSelect in JavaBean boolean naming, and is written by default Java
     * serialization along with the public fields, so a deserialized copy keeps its selection.
     */
    private boolean isSelect;//是否选中
    /**
     * Unlike isSelect this is a String, so its meaning depends on the text the caller stores, and
     * the class imposes no allowed values.
     */
    public String isFeedback;
    public String remark;
    public String stage;
    public String targetAttachID;
    /**
     * sortNo is text, so sorting by it compares characters: "10" sorts before "9" unless the
     * caller parses the values first.
     */
    public String  sortNo;
    public String  completeSituation;
    public String  target;
    public String  targetCreateEmplID;
    public String  targetCreateDate;
    public String  tlaID;
    public String  emplID;
    public String  id;
    public String  feedbackDate;
    public String  feedbackEmplID;

    public String  feedbackAttachID;//反馈图片
    public String  completeRate;//完成百分比
    /**
     * attachId, targetAttachID and feedbackAttachID are three separate fields with their own
     * accessors, and writing one leaves the others unchanged.
     */
    public String attachId;

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public String getIsFeedback() {
        return isFeedback;
    }

    public void setIsFeedback(String isFeedback) {
        this.isFeedback = isFeedback;
    }

    public String getTargetAttachID() {
        return targetAttachID;
    }

    public void setTargetAttachID(String targetAttachID) {
        this.targetAttachID = targetAttachID;
    }

    public String getFeedbackDate() {
        return feedbackDate;
    }

    public void setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCompleteSituation() {
        return completeSituation;
    }

    public void setCompleteSituation(String completeSituation) {
        this.completeSituation = completeSituation;
    }

    public String getTargetCreateEmplID() {
        return targetCreateEmplID;
    }

    public void setTargetCreateEmplID(String targetCreateEmplID) {
        this.targetCreateEmplID = targetCreateEmplID;
    }

    public String getFeedbackEmplID() {
        return feedbackEmplID;
    }

    public void setFeedbackEmplID(String feedbackEmplID) {
        this.feedbackEmplID = feedbackEmplID;
    }

    public String getTargetCreateDate() {
        return targetCreateDate;
    }

    public void setTargetCreateDate(String targetCreateDate) {
        this.targetCreateDate = targetCreateDate;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getTlaID() {
        return tlaID;
    }

    public void setTlaID(String tlaID) {
        this.tlaID = tlaID;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(String completeRate) {
        this.completeRate = completeRate;
    }

    public String getFeedbackAttachID() {
        return feedbackAttachID;
    }

    public void setFeedbackAttachID(String feedbackAttachID) {
        this.feedbackAttachID = feedbackAttachID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
