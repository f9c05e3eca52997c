/*
 * Holds the detail of one star-selection application. It records the filer and department, serial
 * number and creation time, and the chosen category and rank as ID and name pairs. It also keeps a
 * reason, a remark and a list of ZhongrXUserBean rows. Getters return fields as stored, so each
 * can be null.
 */
package com.dalvoto.manage.model.bean.OA.zhongr;

import java.io.Serializable;
import java.util.List;

/**
 * 星级评选申请详情（类别、星级、理由、人员明细）
 */
public class ZhongrXingDetailBean implements Serializable {
    private String id;
    private String picturePath;
    private String attachId;
    private String emplName;
    private String departID;
    private String departName;
    private String serialNum;
    private String createTime;
    /**
     * Category and rank each come as an ID plus a display name, and this class does not keep the
     * two in step. Whoever fills one must fill its partner.
     */
    private String zrStarCategoryID;
    private String zrStarCategoryName;
    private String zrStarRankID;
    private String zrStarRankName;
    private String reason;
    private String remark;
    /**
     * Per-person rows of the application. The getter hands back this same list object, so changes
     * made through it show in this bean.
     */
    private List<ZhongrXUserBean> zrStarDetails;

    public String getId() {
        return id;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getAttachId() {
        return attachId;
    }

    public String getEmplName() {
        return emplName;
    }

    public String getDepartID() {
        return departID;
    }

    public String getDepartName() {
        return departName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getZrStarCategoryID() {
        return zrStarCategoryID;
    }

    public String getZrStarCategoryName() {
        return zrStarCategoryName;
    }

    public String getZrStarRankID() {
        return zrStarRankID;
    }

    public String getZrStarRankName() {
        return zrStarRankName;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public List<ZhongrXUserBean> getZrStarDetails() {
        return zrStarDetails;
    }
}
