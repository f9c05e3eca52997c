/*
 * Flat detail of one recommendation request with no lists. It holds two groups of people data side
 * by side: the applicant, in applyEmplName and applyDepartName, and the recommended employee, in
 * emplID, emplName, departName, position, grade, entry date, contact details and ID card number.
 * The opinion, lecturerPay, serial number and attachment fields complete it. It is getter-only, so
 * reflection or Java deserialization supplies every value and absent ones stay null.
 */
package com.dalvoto.manage.ui.activity.oa.zr.recommend.bean;

import java.io.Serializable;

public class RecommendInfoBean implements Serializable {
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private String createTime;
    /**
     * departName belongs to the recommended employee; the applicant's department is in
     * applyDepartName.
     */
    private String departName;
    private String email;
    private String emplID;
    private String emplName;
    private String entryDate;
    private String id;
    /**
     * idCard, mobilePhone and email are personal details and are kept as plain strings.
     */
    private String idCard;
    private String lecturerPay;
    private String mobilePhone;
    private String picturePath;
    private String posGradeName;
    private String positionName;
    private String recommendOpinion;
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

    public String getDepartName() {
        return departName;
    }

    public String getEmail() {
        return email;
    }

    public String getEmplID() {
        return emplID;
    }

    public String getEmplName() {
        return emplName;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getLecturerPay() {
        return lecturerPay;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getPosGradeName() {
        return posGradeName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getRecommendOpinion() {
        return recommendOpinion;
    }

    public String getSerialNum() {
        return serialNum;
    }
}
