/*
 * Describes one fixed-asset transfer application: the asset's identity and values, the department
 * it leaves and the one it joins, and where it was and is now stored. Data enters through setters
 * and leaves through getters that, as in getInDepartID, return an empty string in place of null.
 * All values, including money and year counts, are Strings, so nothing is parsed, summed or
 * compared here. Each department's id and name are filled independently by the caller.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

/**
 * Serialization writes the fields as stored, so nulls survive a round trip unchanged. Substitution
 * with "" happens only inside the getters.
 */
public class FixedAssetsAllotApplyDetailBean implements Serializable {
    private String attachId;
    private String userID;
    private String id;
    private String companyID;
    private String serialNum;//申请单号
    /**
     * planUseYears and usedYears are both text, and no remaining life is derived. With "10" and
     * "3" set, the bean still reports only those two strings, and the 7-year difference must be
     * computed by the caller.
     */
    private String planUseYears;//计划使用年限
    private String assetsName;
    private String picturePath;

    /**
     * inDepartID and inDepartName form a pair that no code here keeps consistent. Changing the id
     * leaves the old name in place.
     */
    private String inDepartID;//调入部门ID

    private String inDepartName;//调入部门

    private String departName;

    private String emplName; //申请人

    private String enterDate; //入库日期
    /**
     * usedDepartID and usedDepartName are likewise independent. The using department may differ
     * from both the in and out departments, and nothing checks any of them.
     */
    private String usedDepartID;//使用部门
    /**
     * The original value is stored as text. A net figure such as assetsValue minus
     * assetsTotalDepreci, for example "5000" minus "1200", is neither stored nor calculated in
     * this class.
     */
    private String assetsValue; //资产原值
    private String allotReason;//调拨原因
    private String assetsTotalDepreci;//已折旧金额
    /**
     * q_DepositAddr and h_DepositAddr are separate fields. Setting h_DepositAddr does not move its
     * old value into q_DepositAddr.
     */
    private String q_DepositAddr;//原存放地
    private String assetsNo;
    private String usedYears;
    private String h_DepositAddr;//现存放地
    private String createTime;
    private String specs;
    private String usedDepartName;
    private String materialExplain;//物品说明

    private String outDepartID;//调出部门
    private String outDepartName;//调出部门
    private String emplID;
    private String companyName;

    public String getInDepartID() {
        String str = inDepartID;
        return str == null ? "" : str;
    }

    /**
     * Changing the receiving department id leaves inDepartName unchanged, so update both together.
     */
    public void setInDepartID(String inDepartID) {
        this.inDepartID = inDepartID;
    }

    public String getCompanyName() {
        String str = companyName;
        return str == null ? "" : str;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public String getAllotReason() {
        String str = allotReason;
        return str == null ? "" : str;
    }

    public void setAllotReason(String allotReason) {
        this.allotReason = allotReason;
    }
    public String getUsedDepartName() {
        String str = usedDepartName;
        return str == null ? "" : str;
    }

    public void setUsedDepartName(String usedDepartName) { this.usedDepartName = usedDepartName; }

    public String getUserID() {
        String str = userID;
        return str == null ? "" : str;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
    public String getSpecs() {
         String str = specs;
         return str == null ? "" : str;
     }
     public void setSpecs(String specs) {
         this.specs = specs;
     }
    public String getCompanyID() {
        String str = companyID;
        return str == null ? "" : str;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }
    public String getPlanUseYears() {
        String str = planUseYears;
        return str == null ? "" : str;
    }

    public void setPlanUseYears(String planUseYears) {
        this.planUseYears = planUseYears;
    }

    public String getInDepartName() {
        String str = inDepartName;
        return str == null ? "" : str;
    }

    public void setInDepartName(String inDepartName) {
        this.inDepartName = inDepartName;
    }

    public String getAssetsName() {
        String str = assetsName;
        return str == null ? "" : str;
    }

    public void setAssetsName(String assetsName) {
        this.assetsName = assetsName;
    }

    public String getId() {
        String str = id;
        return str == null ? "" : str;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmplName() {
        String str = emplName;
        return str == null ? "" : str;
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
    public String getAttachId() {
        String str = attachId;
        return str == null ? "" : str;
    }
    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }
    public String getAssetsValue() {
        String str = assetsValue;
        return str == null ? "" : str;
    }

    public void setAssetsValue(String assetsValue) {
        this.assetsValue = assetsValue;
    }

    public String getUsedDepartID() {
        String str = usedDepartID;
        return str == null ? "" : str;
    }

    public void setUsedDepartID(String usedDepartID) {
        this.usedDepartID = usedDepartID;
    }
    public String getPicturePath() {
        String str = picturePath;
        return str == null ? "" : str;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
    public String getSerialNum() {
        String str = serialNum;
        return str == null ? "" : str;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }
    public String getUsedYears() {
        String str = usedYears;
        return str == null ? "" : str;
    }
    public void setUsedYears(String usedYears) {
        this.usedYears = usedYears;
    }

    public String getAssetsNo() {
        String str = assetsNo;
        return str == null ? "" : str;
    }

    public void setAssetsNo(String assetsNo) {
        // assetsNo is an arbitrary string. No uniqueness or format is enforced, so two beans may
        // carry the same number.
        this.assetsNo = assetsNo;
    }

    public String getQ_DepositAddr() {
        String str = q_DepositAddr;
        return str == null ? "" : str;
    }

    public void setQ_DepositAddr(String q_DepositAddr) {
        this.q_DepositAddr = q_DepositAddr;
    }

    public String getMaterialExplain() {
        String str = materialExplain;
        return str == null ? "" : str;
    }

    public void setMaterialExplain(String materialExplain) {
        this.materialExplain = materialExplain;
    }

    public String getOutDepartID() {
        String str = outDepartID;
        return str == null ? "" : str;
    }

    /**
     * No code here compares outDepartID with inDepartID, so a transfer whose source and target are
     * the same department is accepted as is.
     */
    public void setOutDepartID(String outDepartID) {
        this.outDepartID = outDepartID;
    }

    public String getEmplID() {
        String str = emplID;
        return str == null ? "" : str;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getEnterDate() {
        String str = enterDate;
        return str == null ? "" : str;
    }

    /**
     * Stored as text with no date check. Whatever format is set comes back unchanged, and null
     * comes back as "".
     */
    public void setEnterDate(String enterDate) {
        this.enterDate = enterDate;
    }

    public String getCreateTime() {
        String str = createTime;
        return str == null ? "" : str;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAssetsTotalDepreci() {
        String str = assetsTotalDepreci;
        return str == null ? "" : str;
    }

    public void setAssetsTotalDepreci(String assetsTotalDepreci) {
        this.assetsTotalDepreci = assetsTotalDepreci;
    }

    public String getH_DepositAddr() {
        String str = h_DepositAddr;
        return str == null ? "" : str;
    }

    public void setH_DepositAddr(String h_DepositAddr) {
        this.h_DepositAddr = h_DepositAddr;
    }

    public String getOutDepartName() {
        String str = outDepartName;
        return str == null ? "" : str;
    }

    /**
     * As with the other pairs, this name is not derived from outDepartID. Whatever the caller
     * passes is kept as is.
     */
    public void setOutDepartName(String outDepartName) {
        this.outDepartName = outDepartName;
    }

}
