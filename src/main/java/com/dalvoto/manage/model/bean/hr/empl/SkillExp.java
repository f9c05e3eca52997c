/*
 * Holds one skill record as nine string fields behind getters that map null to "". With no setters
 * or constructor, the fields are set only from outside.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;

public class SkillExp implements Serializable {
    private String attachId;
    private String isAudit;
    private String emplName;
    private String skillName;
    /**
     * skillDesc and remark are independent text fields, and an empty result from either getter may
     * mean the field was null.
     */
    private String skillDesc;
    private String remark;
    private String headPic;
    private String id;
    private String createTime;

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getIsAudit() {
        return isAudit == null ? "" : isAudit;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getSkillName() {
        return skillName == null ? "" : skillName;
    }

    public String getSkillDesc() {
        return skillDesc == null ? "" : skillDesc;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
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
