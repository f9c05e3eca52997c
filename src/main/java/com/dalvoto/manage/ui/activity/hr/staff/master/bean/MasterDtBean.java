/*
 * Carries one master–apprentice record: the apprentice's employee, department and position
 * details, the mentor's matching details, position grade, rank, sequence and type, trial dates,
 * workflow and evaluation identifiers, and state texts. Every String field is read through a
 * getter that turns null into "", and none has a setter, so those fields can be filled only by
 * Java deserialization or a reflection-based mapper. The boolean select is the one field callers
 * can change, through setSelect. Being Serializable, a record keeps its select value when it is
 * serialized and restored.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.bean;

import java.io.Serializable;

public class MasterDtBean implements Serializable {
    /**
     * Defaults to false until setSelect changes it; since it is not transient, Java serialization
     * saves it along with the data.
     */
    private boolean select;
    private String applyEmplName;
    private String applyFormID;
    private String applyState;
    private String attachId;
    private String createTime;
    private String departID;
    private String departName;
    private String emplEvaluateID;
    private String emplID;
    /**
     * emplNo and employeeNO are separate fields; neither getter falls back to the other, so
     * reading the empty one gives "" even when the other is filled.
     */
    private String emplNo;
    private String employeeNO;
    private String employeeName;
    private String entryDate;
    private String evalStateText;
    /**
     * id, applyFormID and insWorkFlowID are independent identifiers, each returning "" when
     * absent.
     */
    private String id;
    private String insWorkFlowID;
    private String isAudit;
    /**
     * The mentor fields mirror the apprentice's department, employee and position fields, and each
     * pair is read separately.
     */
    private String mentorDepartID;
    private String mentorDepartName;
    private String mentorEmplID;
    private String mentorEmplName;
    private String mentorEvaluateID;
    private String mentorPositionID;
    private String mentorPositionName;
    private String picturePath;
    /**
     * Grade, rank, sequence and type each come as an ID field and a name field with no link
     * between them in this class.
     */
    private String posGradeID;
    private String posGradeName;
    private String posRankID;
    private String posRankName;
    private String posSequenceID;
    private String posSequenceName;
    private String posTypeID;
    private String posTypeName;
    private String positionID;
    private String positionName;
    private String remark;
    private String reviewState;
    private String serialNum;
    /**
     * text and value are generic fields read like the rest, "" when absent.
     */
    private String text;
    private String tlaState;
    private String tlaStateText;
    /**
     * Trial dates are plain text; nothing parses them or checks that the start precedes the end.
     */
    private String tryEndDate;
    private String tryStartDate;
    private String value;

    public boolean isSelect() {
        // Returns the stored flag directly; an object built without it reads false.
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getApplyEmplName() {
        // The String getters all use this null-to-"" pattern, so an absent value and an empty one
        // look the same to callers.
        return applyEmplName == null ? "" : applyEmplName;
    }

    public String getApplyFormID() {
        return applyFormID == null ? "" : applyFormID;
    }

    public String getApplyState() {
        return applyState == null ? "" : applyState;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDepartID() {
        return departID == null ? "" : departID;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public String getEmplEvaluateID() {
        return emplEvaluateID == null ? "" : emplEvaluateID;
    }

    public String getEmplID() {
        return emplID == null ? "" : emplID;
    }

    public String getEmplNo() {
        return emplNo == null ? "" : emplNo;
    }

    public String getEmployeeNO() {
        return employeeNO == null ? "" : employeeNO;
    }

    public String getEmployeeName() {
        return employeeName == null ? "" : employeeName;
    }

    public String getEntryDate() {
        return entryDate == null ? "" : entryDate;
    }

    public String getEvalStateText() {
        return evalStateText == null ? "" : evalStateText;
    }

    public String getId() {
        // Because a missing id reads as "", callers needing one should test isEmpty(), not null.
        return id == null ? "" : id;
    }

    public String getInsWorkFlowID() {
        return insWorkFlowID == null ? "" : insWorkFlowID;
    }

    public String getIsAudit() {
        return isAudit == null ? "" : isAudit;
    }

    public String getMentorDepartID() {
        return mentorDepartID == null ? "" : mentorDepartID;
    }

    public String getMentorDepartName() {
        return mentorDepartName == null ? "" : mentorDepartName;
    }

    public String getMentorEmplID() {
        return mentorEmplID == null ? "" : mentorEmplID;
    }

    public String getMentorEmplName() {
        return mentorEmplName == null ? "" : mentorEmplName;
    }

    public String getMentorEvaluateID() {
        return mentorEvaluateID == null ? "" : mentorEvaluateID;
    }

    public String getMentorPositionID() {
        return mentorPositionID == null ? "" : mentorPositionID;
    }

    public String getMentorPositionName() {
        return mentorPositionName == null ? "" : mentorPositionName;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getPosGradeID() {
        return posGradeID == null ? "" : posGradeID;
    }

    public String getPosGradeName() {
        return posGradeName == null ? "" : posGradeName;
    }

    public String getPosRankID() {
        return posRankID == null ? "" : posRankID;
    }

    public String getPosRankName() {
        return posRankName == null ? "" : posRankName;
    }

    public String getPosSequenceID() {
        return posSequenceID == null ? "" : posSequenceID;
    }

    public String getPosSequenceName() {
        return posSequenceName == null ? "" : posSequenceName;
    }

    public String getPosTypeID() {
        return posTypeID == null ? "" : posTypeID;
    }

    public String getPosTypeName() {
        return posTypeName == null ? "" : posTypeName;
    }

    public String getPositionID() {
        return positionID == null ? "" : positionID;
    }

    public String getPositionName() {
        return positionName == null ? "" : positionName;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getReviewState() {
        return reviewState == null ? "" : reviewState;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getTlaState() {
        return tlaState == null ? "" : tlaState;
    }

    public String getTlaStateText() {
        return tlaStateText == null ? "" : tlaStateText;
    }

    public String getTryEndDate() {
        return tryEndDate == null ? "" : tryEndDate;
    }

    public String getTryStartDate() {
        return tryStartDate == null ? "" : tryStartDate;
    }

    public String getValue() {
        return value == null ? "" : value;
    }
}
