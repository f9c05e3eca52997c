/*
 * Holds one lecturer-allowance request: the common applicant and tracking fields, a totalPrice
 * string and a list of LecturerPayItemBean rows. It is getter-only, so reflection or Java
 * deserialization fills it.
 */
package com.dalvoto.manage.ui.activity.oa.zr.lecturer.bean;

import java.io.Serializable;
import java.util.List;

public class LecturerPayInfoBean implements Serializable {
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private String createTime;
    private String id;
    private String picturePath;
    private String serialNum;
    /**
     * Kept as received text; nothing in this class sums it from trainLecturerAllowanceDetail.
     */
    private String totalPrice;
    private List<LecturerPayItemBean> trainLecturerAllowanceDetail;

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

    public String getPicturePath() {
        return picturePath;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<LecturerPayItemBean> getTrainLecturerAllowanceDetail() {
        return trainLecturerAllowanceDetail;
    }
}
