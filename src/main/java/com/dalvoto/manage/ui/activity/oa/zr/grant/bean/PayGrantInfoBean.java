/*
 * Holds one allowance-grant request: the common applicant, department, time, serial number,
 * attachment and picture fields, plus a list of PayItemInfoBean rows under tlaAllowanceSendDetail.
 * It has getters only, so reflection or Java deserialization fills it, and the list is null when
 * absent.
 */
package com.dalvoto.manage.ui.activity.oa.zr.grant.bean;

import java.io.Serializable;
import java.util.List;

public class PayGrantInfoBean implements Serializable {
    private String applyDepartName;
    private String applyEmplName;
    private String attachId;
    private String createTime;
    private String id;
    private String picturePath;
    private String serialNum;
    private List<PayItemInfoBean> tlaAllowanceSendDetail;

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

    public List<PayItemInfoBean> getTlaAllowanceSendDetail() {
        return tlaAllowanceSendDetail;
    }
}
