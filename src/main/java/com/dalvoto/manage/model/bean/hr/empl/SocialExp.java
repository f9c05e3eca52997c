/*
 * Holds one record of a related person as thirteen string fields, each read through a getter that
 * returns "" instead of null.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;

public class SocialExp implements Serializable {
    private String attachId;
    private String isAudit;
    /**
     * emplName and name are separate fields with separate getters, and neither is derived from the
     * other.
     */
    private String emplName;
    private String name;
    private String idCard;
    private String relWithMe;
    private String linkTel;
    /**
     * birthday is a raw string, with no date parsing or format check in this class.
     */
    private String birthday;
    private String workUnit;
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

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Returns the stored idCard text as is, or "" when it is null; the value is not masked or
     * validated here.
     */
    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getRelWithMe() {
        return relWithMe == null ? "" : relWithMe;
    }

    public String getLinkTel() {
        return linkTel == null ? "" : linkTel;
    }

    public String getBirthday() {
        return birthday == null ? "" : birthday;
    }

    public String getWorkUnit() {
        return workUnit == null ? "" : workUnit;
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
