/*
 * Carries one recommendation request: applicant, department, time, serial number, attachment id,
 * picture path, the recommendation opinion text and a list of PostRecommendItem rows. It exposes
 * getters only, so reflection or Java deserialization fills it, and absent fields read as null.
 */
package com.dalvoto.manage.ui.activity.oa.zr.frontline.bean;

import java.io.Serializable;
import java.util.List;

public class PostRecommendInfo implements Serializable {
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private String createTime;
    private String id;
    /**
     * MonitorPromotionInfo.recommendDetail uses the same PostRecommendItem element type, so code
     * that shows these rows can serve both beans.
     */
    private List<PostRecommendItem> onLinePositionRecommendDetail;
    private String picturePath;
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

    public String getId() {
        return id;
    }

    public List<PostRecommendItem> getOnLinePositionRecommendDetail() {
        return onLinePositionRecommendDetail;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getRecommendOpinion() {
        return recommendOpinion;
    }

    public String getSerialNum() {
        return serialNum;
    }
}
