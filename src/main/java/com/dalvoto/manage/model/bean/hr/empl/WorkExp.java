/*
 * Holds one work-history record as twenty-two string fields, each read through a getter that
 * returns "" when its field is null. With no setters or constructor, values are set only from
 * outside, such as by deserialization, and the class applies no parsing or checks.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;

public class WorkExp implements Serializable {
    private String companyName;
    private String trade;
    private String companyProperty;
    /**
     * companPersons is a string, so a head count arrives as text and must be parsed by any caller
     * that needs a number.
     */
    private String companPersons;
    private String companyAddr;
    private String workDesc;
    /**
     * startDate and endDate are not parsed or ordered here.
     */
    private String startDate;
    private String endDate;
    private String departName;
    private String position;
    private String duty;
    /**
     * basePay is text, and a null field comes back as "", which fails a numeric parse, so callers
     * should test isEmpty() before parsing.
     */
    private String basePay;
    /**
     * witness and witnessTel are independent, so either can be "" while the other holds a value.
     */
    private String witness;
    private String witnessTel;
    private String leaveReason;
    private String remark;
    private String attachId;
    private String isAudit;
    private String emplName;
    private String headPic;
    private String id;
    private String createTime;

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public String getTrade() {
        return trade == null ? "" : trade;
    }

    public String getCompanyProperty() {
        return companyProperty == null ? "" : companyProperty;
    }

    public String getCompanPersons() {
        return companPersons == null ? "" : companPersons;
    }

    public String getCompanyAddr() {
        return companyAddr == null ? "" : companyAddr;
    }

    public String getWorkDesc() {
        return workDesc == null ? "" : workDesc;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public String getPosition() {
        return position == null ? "" : position;
    }

    public String getDuty() {
        return duty == null ? "" : duty;
    }

    public String getBasePay() {
        return basePay == null ? "" : basePay;
    }

    public String getWitness() {
        return witness == null ? "" : witness;
    }

    public String getWitnessTel() {
        return witnessTel == null ? "" : witnessTel;
    }

    public String getLeaveReason() {
        return leaveReason == null ? "" : leaveReason;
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
