/*
 * Holds one transfer record as thirty-six string fields, read through getters that return "" for
 * any null field. Most fields come in matching pairs under the d_ and x_ prefixes. These cover
 * duty, position, department name, and the sequence, type, rank and grade of a position, each
 * level as both a name and an ID. The class only stores these values: it neither links a name to
 * its ID nor compares the two sides.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;

public class TransferExp implements Serializable {
    private String emplName;
    private String emplNo;
    private String linkTel;
    private String d_duty;
    private String d_position;
    private String d_deptName;
    /**
     * deptId and positionId carry no prefix, so they stand apart from both the d_ and x_ groups,
     * and no getter maps them to a name.
     */
    private String deptId;
    private String positionId;
    private String x_deptName;
    private String x_position;
    private String x_duty;
    private String reason;
    /**
     * d_time is a raw string, and no date parsing happens here.
     */
    private String d_time;
    private String remark;
    /**
     * emplId is held apart from emplNo and emplName and is not checked against them.
     */
    private String emplId;
    private String attachId;
    /**
     * Name fields for the x_ side. Their IDs sit in x_posSequenceID through x_posGradeID below,
     * and since nothing ties a name to its ID, the two can disagree.
     */
    private String x_posSequenceName;
    private String x_posTypeName;
    private String x_posRankName;
    private String x_posGradeName;
    private String d_posSequenceName;
    private String d_posTypeName;
    private String d_posRankName;
    private String d_posGradeName;
    /**
     * ID fields for both sides, kept as strings. A missing ID reads as "" through its getter, so
     * test with isEmpty() rather than against null.
     */
    private String x_posSequenceID;
    private String x_posTypeID;
    private String x_posRankID;
    private String x_posGradeID;
    private String d_posSequenceID;
    private String d_posTypeID;
    private String d_posRankID;
    private String d_posGradeID;
    private String headPic;
    private String id;
    private String isAudit;
    private String createTime;

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getEmplNo() {
        return emplNo == null ? "" : emplNo;
    }

    public String getLinkTel() {
        return linkTel == null ? "" : linkTel;
    }

    public String getD_duty() {
        return d_duty == null ? "" : d_duty;
    }

    public String getD_position() {
        return d_position == null ? "" : d_position;
    }

    public String getD_deptName() {
        return d_deptName == null ? "" : d_deptName;
    }

    public String getDeptId() {
        return deptId == null ? "" : deptId;
    }

    public String getPositionId() {
        return positionId == null ? "" : positionId;
    }

    public String getX_deptName() {
        return x_deptName == null ? "" : x_deptName;
    }

    public String getX_position() {
        return x_position == null ? "" : x_position;
    }

    public String getX_duty() {
        return x_duty == null ? "" : x_duty;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public String getD_time() {
        return d_time == null ? "" : d_time;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getEmplId() {
        return emplId == null ? "" : emplId;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getX_posSequenceName() {
        return x_posSequenceName == null ? "" : x_posSequenceName;
    }

    public String getX_posTypeName() {
        return x_posTypeName == null ? "" : x_posTypeName;
    }

    public String getX_posRankName() {
        return x_posRankName == null ? "" : x_posRankName;
    }

    public String getX_posGradeName() {
        return x_posGradeName == null ? "" : x_posGradeName;
    }

    public String getD_posSequenceName() {
        return d_posSequenceName == null ? "" : d_posSequenceName;
    }

    public String getD_posTypeName() {
        return d_posTypeName == null ? "" : d_posTypeName;
    }

    public String getD_posRankName() {
        return d_posRankName == null ? "" : d_posRankName;
    }

    public String getD_posGradeName() {
        return d_posGradeName == null ? "" : d_posGradeName;
    }

    /**
     * An empty result here means the x_posSequenceID field was null, and the getter gives no way
     * to tell that apart from a stored empty string.
     */
    public String getX_posSequenceID() {
        return x_posSequenceID == null ? "" : x_posSequenceID;
    }

    public String getX_posTypeID() {
        return x_posTypeID == null ? "" : x_posTypeID;
    }

    public String getX_posRankID() {
        return x_posRankID == null ? "" : x_posRankID;
    }

    public String getX_posGradeID() {
        return x_posGradeID == null ? "" : x_posGradeID;
    }

    public String getD_posSequenceID() {
        return d_posSequenceID == null ? "" : d_posSequenceID;
    }

    public String getD_posTypeID() {
        return d_posTypeID == null ? "" : d_posTypeID;
    }

    public String getD_posRankID() {
        return d_posRankID == null ? "" : d_posRankID;
    }

    public String getD_posGradeID() {
        return d_posGradeID == null ? "" : d_posGradeID;
    }

    public String getHeadPic() {
        return headPic == null ? "" : headPic;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getIsAudit() {
        return isAudit == null ? "" : isAudit;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }
}
