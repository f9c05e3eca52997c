/*
 * Carries one outsourced-processing application: a header record with a list of child rows for the
 * items sent out. The header holds company, user, employee, department, attachment, picture,
 * process date, applied amount, reason and outsourcing unit. The header class and its nested row
 * class both implement Serializable and store every scalar as a String. Every scalar getter maps a
 * null field to an empty string. The child-list getter returns the list reference as stored, which
 * is null until setOutsourcingChildList is called.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;
import java.util.List;

/**
 * Header of the application. Each row's outsourcingProcessID is a separate field that this class
 * neither fills in nor checks against id.
 */
public class OutsourcingProcessApplyDetailBean implements Serializable {

    private String id;
    private String companyID;
    private String companyName;
    private String userID;
    private String serialNum;
    private String emplID;
    private String emplName;
    private String departName;
    private String attachId;
    private String createTime;
    private String processDate;//加工日期
    /**
     * Kept as text; nothing here compares it with the child rows' quantities.
     */
    private String appliedAmount;//申请金额
    private String outsourcingProcessReason;//外发加工原因
    private String outsourcingUnit;//外发单位
    /**
     * Read back as "" when unset, so an unset path and an empty one look the same to callers.
     */
    private String picturePath;

    public String getPicturePath() {
        return picturePath==null?"":picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getOutsourcingUnit() {
        return outsourcingUnit==null?"":outsourcingUnit;
    }

    public void setOutsourcingUnit(String outsourcingUnit) {
        this.outsourcingUnit = outsourcingUnit;
    }

    public String getAppliedAmount() {
        return appliedAmount==null?"":appliedAmount;
    }

    public void setAppliedAmount(String appliedAmount) {
        this.appliedAmount = appliedAmount;
    }

    public String getOutsourcingProcessReason() {
        return outsourcingProcessReason==null?"":outsourcingProcessReason;
    }

    public void setOutsourcingProcessReason(String outsourcingProcessReason) {
        this.outsourcingProcessReason = outsourcingProcessReason;
    }

    public String getSerialNum() {
        return serialNum==null?"":serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getCompanyName() {
        return companyName==null?"":companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserID() {
        return userID==null?"":userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * An ordinary instance field despite its place after several accessors, and the only
     * non-String field in the header.
     */
    private List<OutsourcingChildListBean>outsourcingChildList;

    /**
     * Returns the same list object the setter received, without copying, so it is null when never
     * set.
     */
    public List<OutsourcingChildListBean> getOutsourcingChildList() {
        return outsourcingChildList;
    }

    /**
     * Stores the caller's list reference; later changes made through that list are visible through
     * the getter.
     */
    public void setOutsourcingChildList(List<OutsourcingChildListBean> outsourcingChildList) {
        this.outsourcingChildList = outsourcingChildList;
    }

    public String getEmplID() {
        return emplID==null?"":emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getCompanyID() {
        return companyID==null?"":companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProcessDate() {
        return processDate==null?"":processDate;
    }

    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplName() {
        return emplName==null?"":emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getAttachId() {
        return attachId==null?"":attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    /**
     * In this class the department is null-masked like the other header fields, so an unset value
     * reads as "".
     */
    public String getDepartName() {
        return departName==null?"":departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    /**
     * Static nested, so rows can be built without a header instance. One row describes one
     * outsourced item, and its link to a header is the outsourcingProcessID string.
     */
    public static class OutsourcingChildListBean implements Serializable{


        /**
         * outsourcingProcessDetailID : 001
         * outsourcingProcessID : 002
         * productName : 电阻
         * number : 1000
         * unit : 袋
         * cycle : 30
         * sortNum : 01
         * deliveryDate : 20190104
         * remark : 加急
         */
        private String outsourcingProcessDetailID;//外发加工明细ID
        private String outsourcingProcessID;//外发加工申请ID
        private String productName;//品名规格
        /**
         * Quantity and cycle are text, so 1000 is held as "1000", and nothing combines number with
         * unit.
         */
        private String number;//数量
        private String unit;//单位
        private String cycle;//周期
        private String sortNum;//客户PO#
        /**
         * Text in whatever form the setter gets; getDeliveryDate returns "" when unset.
         */
        private String deliveryDate;//交货日期
        private String remark;//备注
        /**
         * A second identifier besides outsourcingProcessDetailID; the two are stored and read
         * independently.
         */
        private String id;//者行ID

        public String getOutsourcingProcessDetailID() {
            return outsourcingProcessDetailID==null?"":outsourcingProcessDetailID;
        }

        public void setOutsourcingProcessDetailID(String outsourcingProcessDetailID) {
            this.outsourcingProcessDetailID = outsourcingProcessDetailID;
        }

        public String getNumber() {
            return number==null?"":number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getUnit() {
            return unit==null?"":unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getSortNum() {
            return sortNum==null?"":sortNum;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }

        public String getRemark() {
            return remark==null?"":remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getId() {
            return id==null?"":id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDeliveryDate() {
            return deliveryDate==null?"":deliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public String getOutsourcingProcessID() {
            return outsourcingProcessID==null?"":outsourcingProcessID;
        }

        public void setOutsourcingProcessID(String outsourcingProcessID) {
            this.outsourcingProcessID = outsourcingProcessID;
        }

        /**
         * Returns the cycle string as set, for example "30", or "" when unset.
         */
        public String getCycle() {
            return cycle==null?"":cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        /**
         * Last null-to-empty getter of the row; an unset product name reads back as "".
         */
        public String getProductName() {
            return productName==null?"":productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
