/*
 * Holds one submitted request for read-only display: applicant name and department, creation time,
 * serial number, remark, attachment id, picture path, and two detail lists of EmplYBean and
 * EmplPositionSalaryDetail rows. The class has getters only and no constructor arguments, so its
 * fields can be filled only by reflection or Java deserialization, and any field missing from the
 * source stays null.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.superior.bean;

import java.io.Serializable;
import java.util.List;

public class SuperEmplInfo implements Serializable {
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private String createTime;
    /**
     * Either detail list is null when the source omits it, so check it before iterating.
     */
    private List<EmplYBean> excellentEmplDetail;
    private List<EmplPositionSalaryDetail> excellentEmplPositionSalaryDetail;
    private String id;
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

    public List<EmplYBean> getExcellentEmplDetail() {
        return excellentEmplDetail;
    }

    public List<EmplPositionSalaryDetail> getExcellentEmplPositionSalaryDetail() {
        return excellentEmplPositionSalaryDetail;
    }

    public String getId() {
        return id;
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
