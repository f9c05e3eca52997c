/*
 * Holds one flow program application. It covers the added content and reason, attachment ID,
 * control center, creation time, department, effective date and applicant name. It also holds the
 * file type code and name, flow level, the formulateDepart and formulateEmpl IDs and names, and
 * the id, picturePath and serialNum. Each field is a string with a getter only, and each getter
 * returns an empty string for null.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

public class FlowProgramApplyDetailBean implements Serializable {
    private String addContent;
    private String addReason;
    private String attachId;
    private String controlCenter;
    private String createTime;
    private String departName;
    /**
     * An unset effective date reads "", so code parsing it into a date must treat "" as no date.
     */
    private String effectiveDate;
    private String emplName;
    /**
     * fileType and fileTypeName, like the formulateDepart and formulateEmpl ID/name pairs below,
     * are stored side by side. Nothing here looks one up from the other, so they match only if
     * they were filled that way.
     */
    private String fileType;
    private String fileTypeName;
    private String flowLevel;
    private String formulateDepartID;
    private String formulateDepartName;
    private String formulateEmplID;
    private String formulateEmplName;
    private String id;
    private String picturePath;
    private String serialNum;

    public String getAddContent() {
        return addContent == null ? "" : addContent;
    }

    public String getAddReason() {
        return addReason == null ? "" : addReason;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getControlCenter() {
        return controlCenter == null ? "" : controlCenter;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public String getEffectiveDate() {
        return effectiveDate == null ? "" : effectiveDate;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getFileType() {
        return fileType == null ? "" : fileType;
    }

    public String getFileTypeName() {
        return fileTypeName == null ? "" : fileTypeName;
    }

    public String getFlowLevel() {
        return flowLevel == null ? "" : flowLevel;
    }

    public String getFormulateDepartID() {
        return formulateDepartID == null ? "" : formulateDepartID;
    }

    public String getFormulateDepartName() {
        return formulateDepartName == null ? "" : formulateDepartName;
    }

    public String getFormulateEmplID() {
        return formulateEmplID == null ? "" : formulateEmplID;
    }

    public String getFormulateEmplName() {
        return formulateEmplName == null ? "" : formulateEmplName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }
}
