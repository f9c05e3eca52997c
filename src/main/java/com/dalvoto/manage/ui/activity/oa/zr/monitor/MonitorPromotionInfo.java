/*
 * Gathers what one promotion record shows: applicant and tracking fields, a check-result list, old
 * and new pay-structure lists, recommendation rows, and a serial number plus id that refer to a
 * separate record. Its fields are set only by reflection or Java deserialization, since it has
 * getters only.
 */
package com.dalvoto.manage.ui.activity.oa.zr.monitor;

import com.dalvoto.manage.ui.activity.oa.zr.frontline.bean.PostRecommendItem;
import java.io.Serializable;
import java.util.List;

public class MonitorPromotionInfo implements Serializable {
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private List<CheckResultDetail> checkResultDetail;
    private String createTime;
    /**
     * The old and new lists share the PayStructDetail type, so only the field name tells them
     * apart.
     */
    private List<PayStructDetail> newPayStructDetail;
    private List<PayStructDetail> oldPayStructDetail;
    /**
     * This id and onLineSerialNum are plain strings; this class does not load or check the record
     * they refer to.
     */
    private String onLinePosRecID;
    private String onLineSerialNum;
    private String picturePath;
    /**
     * Reuses PostRecommendItem from the frontline bean package, the element type of
     * PostRecommendInfo.onLinePositionRecommendDetail.
     */
    private List<PostRecommendItem> recommendDetail;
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

    public List<CheckResultDetail> getCheckResultDetail() {
        return checkResultDetail;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<PayStructDetail> getNewPayStructDetail() {
        return newPayStructDetail;
    }

    public List<PayStructDetail> getOldPayStructDetail() {
        return oldPayStructDetail;
    }

    public String getOnLinePosRecID() {
        return onLinePosRecID;
    }

    public String getOnLineSerialNum() {
        return onLineSerialNum;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public List<PostRecommendItem> getRecommendDetail() {
        return recommendDetail;
    }

    public String getSerialNum() {
        return serialNum;
    }
}
