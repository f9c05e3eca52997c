/*
 * Holds one internal-recommendation bonus request: applicant and tracking fields, year, month,
 * remark, totalBonus and InsideRecommendDetail rows. The scalar fields match EmplStrategyBean one
 * for one, which lets the two screens share display code for the header part. It has getters only,
 * so reflection or Java deserialization fills it.
 */
package com.dalvoto.manage.ui.activity.oa.zr.recommend.bean;

import java.io.Serializable;
import java.util.List;

public class EmplRecommendBean implements Serializable {
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private String createTime;
    private List<InsideRecommendDetail> emplInsideRecommendBonusDetail;
    private String id;
    private String month;
    private String picturePath;
    private String remark;
    private String serialNum;
    /**
     * Kept as received; no sum over emplInsideRecommendBonusDetail is done here.
     */
    private String totalBonus;
    private String year;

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

    public List<InsideRecommendDetail> getEmplInsideRecommendBonusDetail() {
        return emplInsideRecommendBonusDetail;
    }

    public String getId() {
        return id;
    }

    public String getMonth() {
        return month;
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

    public String getTotalBonus() {
        return totalBonus;
    }

    public String getYear() {
        return year;
    }
}
