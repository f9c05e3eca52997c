/*
 * Holds one borrow-or-transfer request: the applicant, the departments before and after as id and
 * name pairs, the start and end times, the reason, a remark, tracking fields and SecordEmplBean
 * detail rows. Unlike most sibling beans it has departName in place of applyDepartName. It is
 * getter-only and filled by reflection or Java deserialization.
 */
package com.dalvoto.manage.ui.activity.oa.zr.second.bean;

import java.io.Serializable;
import java.util.List;

public class EmplSecondInfoBean implements Serializable {
    private String applyEmplName;
    private String attachId;
    /**
     * Each department comes as an id and a name; the pairs are independent strings and this class
     * does not check that they match.
     */
    private String btAfterDepartID;
    private String btAfterDepartName;
    private String btBeforeDepartID;
    private String btBeforeDepartName;
    /**
     * Start and end times stay text and are never compared here.
     */
    private String btEndTime;
    private String btReason;
    private String btStartTime;
    private String createTime;
    private String departName;
    private List<SecordEmplBean> emplBorrowTransferDetail;
    private String id;
    private String picturePath;
    private String remark;
    private String serialNum;

    public String getApplyEmplName() {
        return applyEmplName;
    }

    public String getAttachId() {
        return attachId;
    }

    public String getBtAfterDepartID() {
        return btAfterDepartID;
    }

    public String getBtAfterDepartName() {
        return btAfterDepartName;
    }

    public String getBtBeforeDepartID() {
        return btBeforeDepartID;
    }

    public String getBtBeforeDepartName() {
        return btBeforeDepartName;
    }

    public String getBtEndTime() {
        return btEndTime;
    }

    public String getBtReason() {
        return btReason;
    }

    public String getBtStartTime() {
        return btStartTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDepartName() {
        return departName;
    }

    public List<SecordEmplBean> getEmplBorrowTransferDetail() {
        return emplBorrowTransferDetail;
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
