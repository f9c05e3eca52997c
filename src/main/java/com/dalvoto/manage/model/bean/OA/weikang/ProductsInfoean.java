/*
 * Holds one sample application as a flat set of String fields plus a list of SpecimenDetails line
 * items. Every value is stored and returned exactly as set, with no parsing, validation or
 * cross-field checks, so dates, counts and flags stay in whatever text form the caller supplied.
 * The one derived value in the file is SpecimenDetails.getCountInt, which turns a line's requested
 * quantity into a Double and treats a missing quantity as zero. Both classes implement
 * Serializable, and the nested class is static, so a line item carries no hidden link to the
 * application that lists it.
 */
package com.dalvoto.manage.model.bean.OA.weikang;

import java.io.Serializable;
import java.util.List;

/**
 * No method here keeps fields in step with each other; for example, totalNum is never computed
 * from the requireNum values in specimenDetails, so whoever fills the bean must keep them
 * consistent.
 */
public class ProductsInfoean implements Serializable {

    /**
     * Null until setSpecimenDetails is called; the getter and setter pass the same List reference
     * through, so edits a caller makes to the returned list are edits to this bean's items.
     */
    private List<SpecimenDetails> specimenDetails;
    private String employeeName; //当前人
    private String id;//	主键					String
    private String title;//	样品申请名称				String
    private String applyDate;//	申请时间				String
    private String emplID;//	申请职员id			String
    private String departID;//	申请部门id			String
    private String createID;//	创建人id			String
    private String createTime;//	创建时间				String
    private String companyID;//	企业id				String
    /**
     * Kept apart from emplID, createID and employeeName; each of these is set only through its own
     * setter, and none is filled from another.
     */
    private String userID;
    private String attachId;//	申请附加id			String

    private String serviceAddr;//	运送地址				String
    /**
     * Like productPurpose and isCharge, this field has a separate Text twin; the two are set
     * independently and nothing here derives one from the other, so both must be filled for them
     * to agree.
     */
    private String isSpotGoods;//	是否现货				String
    private String isSpotGoodsText;//	是否现货				String
    private String linkMan;//	联系人				String
    private String tel;//	联系人电话				String
    private String remark;//	备注				String
    private String productPurpose;//	样品用途				String
    private String productPurposeText;//	样品用途				String
    private String requireExplain;//	其他要求				String
    private String isCharge;//	是否有偿				String
    private String isChargeText;//	是否有偿				String
    /**
     * Stored as one string; this class never splits it, so callers that need single paths must
     * split it themselves.
     */
    private String picturePath;//	上传图片，分隔				String
    private String deliveryTime;//	要求交付时间				String
    private String customerName;//	指定客户				String
    private String totalNum;//	总数量				String
    private String serialNum;//	编号				String
    /**
     * deptName and departName are two independent fields with their own accessors; setting one
     * leaves the other unchanged.
     */
    private String deptName;//	部门名称			String
    private String emplName;//	职员名称			String
    private String departName;//	部门名称			String


    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getIsSpotGoodsText() {
        return isSpotGoodsText;
    }

    public void setIsSpotGoodsText(String isSpotGoodsText) {
        this.isSpotGoodsText = isSpotGoodsText;
    }

    public String getServiceAddr() {
        return serviceAddr;
    }

    public void setServiceAddr(String serviceAddr) {
        this.serviceAddr = serviceAddr;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getIsSpotGoods() {
        return isSpotGoods;
    }

    public void setIsSpotGoods(String isSpotGoods) {
        this.isSpotGoods = isSpotGoods;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public List<SpecimenDetails> getSpecimenDetails() {
        return specimenDetails;
    }

    public void setSpecimenDetails(List<SpecimenDetails> specimenDetails) {
        this.specimenDetails = specimenDetails;
    }

    public String getProductPurpose() {
        return productPurpose;
    }

    public void setProductPurpose(String productPurpose) {
        this.productPurpose = productPurpose;
    }

    public String getRequireExplain() {
        return requireExplain;
    }

    public void setRequireExplain(String requireExplain) {
        this.requireExplain = requireExplain;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getIsChargeText() {
        return isChargeText;
    }

    public void setIsChargeText(String isChargeText) {
        this.isChargeText = isChargeText;
    }

    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getProductPurposeText() {
        return productPurposeText;
    }

    public void setProductPurposeText(String productPurposeText) {
        this.productPurposeText = productPurposeText;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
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

    /**
     * One requested item of the application. Quantities, order and times are Strings like the
     * outer fields; getCountInt is the only place a value is converted.
     */
    public static class SpecimenDetails  implements Serializable {

        private String productName;//	商品                	String
        private String specs;//	规格				String
        private String unit;//	单位				String
        private String requireNum;//	要求数量				String
        private String remark;//	备注				String
        /**
         * Held as plain text; setting it does not add the item to any application's
         * specimenDetails list, and adding the item to a list does not set this field.
         */
        private String wkSpecimenID;//	申请样品id			String
        private String createTime;//	创建时间				String
        /**
         * A String, so ordering items by it as text puts "10" before "9"; parse it first when a
         * numeric order is needed.
         */
        private String sortNum;//	排列				String
        private String id;
        /**
         * Starts true and is changed only through setIsequals; no method in this class computes
         * it.
         */
        private boolean isequals = true;

        /**
         * Returns requireNum as a Double: null or the empty string give 0.0, while any other text
         * goes to Double.valueOf, so "12.5" gives 12.5 and non-numeric text such as "abc" throws
         * NumberFormatException instead of returning zero.
         */
        public Double getCountInt() {
            // The null test must come first, because calling equals on a null requireNum would
            // throw NullPointerException.
            if (requireNum !=null && !requireNum.equals("")){
                return  Double.valueOf(requireNum);
            }else {
                // The double literal is boxed to a Double, so callers get a non-null value back
                // for a missing quantity.
                return 0.00;
            }

        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * The doubled "is" follows the JavaBeans getter rule for a boolean property named
         * isequals.
         */
        public boolean isIsequals() {
            return isequals;
        }

        public void setIsequals(boolean isequals) {
            this.isequals = isequals;
        }

        public String getWkSpecimenID() {
            return wkSpecimenID;
        }

        public void setWkSpecimenID(String wkSpecimenID) {
            this.wkSpecimenID = wkSpecimenID;
        }

        public String getSpecs() {
            return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public String getRequireNum() {
            return requireNum;
        }

        /**
         * No check is made here; a bad value only surfaces later when getCountInt parses it.
         */
        public void setRequireNum(String requireNum) {
            this.requireNum = requireNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }


        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSortNum() {
            return sortNum;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }
}
