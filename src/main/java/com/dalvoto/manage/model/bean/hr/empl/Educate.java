/*
 * Carries one education record made up only of String fields. It exposes them through read-only
 * getters that replace any null field with an empty string, so display code can show or
 * concatenate values without null checks. The class declares no setters, so an instance made with
 * the implicit constructor reads "" from every getter.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;

public class Educate implements Serializable {
    private String schoolName;
    private String major;
    private String schoolSystem;
    /**
     * graducateType, eduLevel, eduDegree and the two highest flags each pair a display value with
     * a matching ...Code field. The class stores the two sides independently and never checks that
     * they agree.
     */
    private String graducateType;
    private String graducateTypeCode;
    private String eduLevel;
    private String eduLevelCode;
    private String eduDegree;
    private String eduDegreeCode;
    /**
     * These is... flags are strings, not booleans, so a test must compare text. An unset flag
     * reads as "", not as false.
     */
    private String isHightestEduDegree;
    private String isHightestEduDegreeCode;
    private String isHightestLevel;
    private String isHightestLevelCode;
    /**
     * Start and end dates are kept as unparsed text. A missing date reads as "", so any date
     * parsing on a getter result must handle the empty string separately.
     */
    private String startDate;
    private String endDate;
    private String remark;
    private String attachId;
    private String isAudit;
    /**
     * emplName and headPic sit on the education record itself. They are read like every other
     * field, with null turned into "".
     */
    private String emplName;
    private String headPic;
    /**
     * id and createTime are plain strings like the rest. The class does no parsing or validation,
     * so whatever text was stored comes back unchanged except that null becomes "".
     */
    private String id;
    private String createTime;

    public String getSchoolName() {
        return schoolName == null ? "" : schoolName;
    }

    public String getMajor() {
        return major == null ? "" : major;
    }

    public String getSchoolSystem() {
        return schoolSystem == null ? "" : schoolSystem;
    }

    public String getGraducateType() {
        return graducateType == null ? "" : graducateType;
    }

    public String getGraducateTypeCode() {
        return graducateTypeCode == null ? "" : graducateTypeCode;
    }

    public String getEduLevel() {
        return eduLevel == null ? "" : eduLevel;
    }

    public String getEduLevelCode() {
        return eduLevelCode == null ? "" : eduLevelCode;
    }

    public String getEduDegree() {
        return eduDegree == null ? "" : eduDegree;
    }

    public String getEduDegreeCode() {
        return eduDegreeCode == null ? "" : eduDegreeCode;
    }

    public String getIsHightestEduDegree() {
        return isHightestEduDegree == null ? "" : isHightestEduDegree;
    }

    public String getIsHightestEduDegreeCode() {
        return isHightestEduDegreeCode == null ? "" : isHightestEduDegreeCode;
    }

    public String getIsHightestLevel() {
        return isHightestLevel == null ? "" : isHightestLevel;
    }

    public String getIsHightestLevelCode() {
        return isHightestLevelCode == null ? "" : isHightestLevelCode;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getIsAudit() {
        return isAudit == null ? "" : isAudit;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getHeadPic() {
        return headPic == null ? "" : headPic;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }
}
