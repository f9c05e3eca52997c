/*
 * Holds one overtime request: applicant and tracking fields, the overtime date, the department as
 * both id and name, a remark, and the OverTimeCxDetail rows. The same row type serves
 * EmployeeOverTimeBean, so one list adapter can show both. It is getter-only and filled by
 * reflection or Java deserialization.
 */
package com.dalvoto.manage.ui.activity.oa.zr.overtime.bean;

import java.io.Serializable;
import java.util.List;

public class OverTimeCxDetailInfo implements Serializable {
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private String createTime;
    private String id;
    private List<OverTimeCxDetail> overTimeCxDetail;
    private String overTimeDate;
    /**
     * The department id and name come as a pair and nothing here keeps them consistent.
     */
    private String overTimeDepartID;
    private String overTimeDepartName;
    private String picturePath;
    private String remark;
    private String serialNum;

    public String getApplyDepartName() {
        return applyDepartName;
    }

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public String getAttachId() {
        return attachId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public List<OverTimeCxDetail> getOverTimeCxDetail() {
        return overTimeCxDetail;
    }

    public String getOverTimeDate() {
        return overTimeDate;
    }

    public String getOverTimeDepartID() {
        return overTimeDepartID;
    }

    public String getOverTimeDepartName() {
        return overTimeDepartName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getRemark() {
        return remark;
    }

    public String getSerialNum() {
        return serialNum;
    }
}
