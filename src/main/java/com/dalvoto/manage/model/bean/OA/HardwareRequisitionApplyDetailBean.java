/*
 * Holds one hardware requisition application for its detail and edit screens: the applicant,
 * departName, serial number, recipientsTime, useInstructions and a list of requested items, each
 * with an itemName and applicationsNumber. Getters return fields as stored, null included. Only
 * id, createTime, emplName, departName and serialNum have setters; attachId, picturePath,
 * recipientsTime, useInstructions and the item list are filled only by reflection or
 * deserialization. The department field is named departName here and deptName in the overtime
 * bean, and Gson matches fields by name, so each bean reads only the key its own reply uses.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

/**
 * 硬件领用申请单（详情、编辑）
 */
public class HardwareRequisitionApplyDetailBean implements Serializable {
    private String id;
    private String attachId;
    private String createTime;
    private String emplName;
    private String departName;
    private String serialNum;
    private String picturePath;
    private String recipientsTime;
    private String useInstructions;
    private List<HardwareRequisitionChildListBean> hardwareRequisitionChildList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachId() {
        return attachId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getRecipientsTime() {
        return recipientsTime;
    }

    public String getUseInstructions() {
        return useInstructions;
    }

    /**
     * Returns the live list, so changes made through it change this bean; it is null when the
     * reply had no items.
     */
    public List<HardwareRequisitionChildListBean> getHardwareRequisitionChildList() {
        return hardwareRequisitionChildList;
    }

    public static class HardwareRequisitionChildListBean implements Serializable {
        private String itemName;
        /**
         * applicationsNumber is text, so a count must be parsed before any arithmetic, and
         * Integer.parseInt throws NumberFormatException on a non-numeric or empty value.
         */
        private String applicationsNumber;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getApplicationsNumber() {
            return applicationsNumber;
        }

        public void setApplicationsNumber(String applicationsNumber) {
            this.applicationsNumber = applicationsNumber;
        }
    }
}
