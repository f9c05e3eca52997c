/*
 * Holds one device record read from a reply, with the applicant, unit, reason, config request,
 * serial number, picture path and attachment id. No setter or constructor sets the fields, so they
 * are filled only by reflection, such as Gson through BaseResponse.getDataBean, or by Java
 * deserialization. Every getter turns a missing field into "", so a screen can show or compare any
 * value without a null check.
 */
package com.dalvoto.manage.model.bean;

import java.io.Serializable;

public class DevicesInfo implements Serializable {
    private String id;
    private String applyUnit;
    private String attachId;
    private String configRequest;
    private String createTime;
    private String deviceName;
    private String emplName;
    private String isSecret;
    private String picturePath;
    private String purchaseReason;
    private String serialNum;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getApplyUnit() {
        return applyUnit == null ? "" : applyUnit;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getConfigRequest() {
        return configRequest == null ? "" : configRequest;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getIsSecret() {
        return isSecret == null ? "" : isSecret;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getPurchaseReason() {
        return purchaseReason == null ? "" : purchaseReason;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }
}
