/*
 * Holds one strategy-promotion allowance request: applicant and tracking fields, year and month, a
 * remark, totalBonus and StrategyBean detail rows. Its fields match EmplRecommendBean except for
 * the detail list. It is getter-only and filled by reflection or Java deserialization.
 */
package com.dalvoto.manage.ui.activity.oa.zr.promotion.bean;

import java.io.Serializable;
import java.util.List;

public class EmplStrategyBean implements Serializable {
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private String createTime;
    private String id;
    /**
     * Year and month are separate strings and are not combined or parsed in this class.
     */
    private String month;
    private String picturePath;
    private String remark;
    private String serialNum;
    private List<StrategyBean> strategyPromotionAllowanceDetail;
    /**
     * Received as text; nothing here adds it up from strategyPromotionAllowanceDetail.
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

    public List<StrategyBean> getStrategyPromotionAllowanceDetail() {
        return strategyPromotionAllowanceDetail;
    }

    public String getTotalBonus() {
        return totalBonus;
    }

    public String getYear() {
        return year;
    }
}
