/*
 * Holds one offer application's details as a flat set of String properties. These cover identity
 * and ownership (company, user, employee, department), product and paper data, and pricing figures
 * such as the tax price, profit, sales management cost and interest rate. Prefixed groups (cx_,
 * zs_, gx_, pc_) hold workshop, machine and related entries, and four cost groups (cbhj_, zjcl_,
 * jgf_, shl_) each split into a total plus molded-plastic, sheet, forming and back work-sort
 * parts. No arithmetic happens here, so prices, rates and capacities stay as text. Every getter
 * except getDepartName turns a null field into an empty string, and every setter stores its
 * argument as given, null included.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

/**
 * A plain mutable holder with no constructor logic, validation, equals or hashCode; one instance
 * stands for one application record and is filled through its setters.
 */
public class OfferApplyDetailBean {
    /**
     * Like every field here it is null until its setter runs, and its getter reports that null as
     * an empty string.
     */
    private String id;
    private String companyID;
    private String companyName;
    private String userID;
    /**
     * Kept apart from bmaterialCode; each code has its own getter and setter, and neither is
     * derived from the other.
     */
    private String cmaterialCode;//原纸规格
    private String bmaterialCode;
    private String productName;//产品名称
    private String gramWeight;//克重
    /**
     * Stored exactly as set and never parsed, so "12.50" and a malformed value are held alike.
     */
    private String reportTaxPrice;
    private String emplID;
    private String emplName;
    private String departName;
    /**
     * Because the getter maps null to "", a caller can't tell an unset path from one set to an
     * empty string.
     */
    private String picturePath;
    private String attachId;
    private String serialNum;
    private String orderNum;
    /**
     * Text in whatever format the setter received; no parsing or ordering is done here.
     */
    private String createTime;
    private String whiteCupName;
    /**
     * Profit, sales management cost and interest rate are independent strings; none is computed
     * from the others in this class.
     */
    private String profit;//毛利
    private String saleManageCost;//销售管理费用
    private String interestRate;//年利率
    /**
     * The cx_ group has the same three-field shape (workshop, machine, minute capacity) as the zs_
     * group, and each group is set independently.
     */
    private String cx_Workshop;//车间
    private String cx_MachineName;//机台
    private String cx_MinuteCapacity;//分钟产能
    private String zs_Workshop;
    private String zs_MachineName;
    private String zs_MinuteCapacity;
    /**
     * The gx_ and pc_ groups hold their own name, machine, label or number entries; pc_Num is
     * text, so a count of 3 arrives as "3".
     */
    private String gx_WorkSortName;
    private String gx_MachineName;
    private String gx_Label;
    private String pc_Workshop;
    private String pc_MachineName;
    private String pc_Name;
    private String pc_Num;
    /**
     * Each cost group has a Total plus four part fields. The bean never sums the parts, so Total
     * holds only what a caller set. For example, parts "1", "2", "3" and "4" can sit beside a
     * Total of "" if its setter never ran.
     */
    private String cbhj_Total;
    private String cbhj_MoldedPlastic;
    private String cbhj_Sheet;
    private String cbhj_FormingWorkSort;
    private String cbhj_BackWorkSort;
    /**
     * Same five-field layout as the cbhj_ group; each value is set on its own.
     */
    private String zjcl_Total;
    private String zjcl_MoldedPlastic;
    private String zjcl_Sheet;
    private String zjcl_FormingWorkSort;
    private String zjcl_BackWorkSort;
    /**
     * Same five-field layout again; no field in this group is filled from another group.
     */
    private String jgf_Total;
    private String jgf_MoldedPlastic;
    private String jgf_Sheet;
    private String jgf_FormingWorkSort;
    private String jgf_BackWorkSort;
    /**
     * Last cost group, with the same Total and four parts, each stored as given.
     */
    private String shl_Total;
    private String shl_MoldedPlastic;
    private String shl_Sheet;
    private String shl_FormingWorkSort;
    private String shl_BackWorkSort;

    /**
     * Shows the null-to-empty pattern the getters use: if pc_MachineName was never set, this
     * returns "" rather than null.
     */
    public String getPc_MachineName() {
        return pc_MachineName==null?"":pc_MachineName;
    }

    /**
     * Stores the argument unchanged, null included; the null is masked only when read.
     */
    public void setPc_MachineName(String pc_MachineName) {
        this.pc_MachineName = pc_MachineName;
    }

    public String getShl_Sheet() {
        return shl_Sheet==null?"":shl_Sheet;
    }

    public void setShl_Sheet(String shl_Sheet) {
        this.shl_Sheet = shl_Sheet;
    }

    public String getZjcl_Total() {
        return zjcl_Total==null?"":zjcl_Total;
    }

    public void setZjcl_Total(String zjcl_Total) {
        this.zjcl_Total = zjcl_Total;
    }

    public String getCompanyName() {
        return companyName==null?"":companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCx_MachineName() {
        return cx_MachineName==null?"":cx_MachineName;
    }

    public void setCx_MachineName(String cx_MachineName) {
        this.cx_MachineName = cx_MachineName;
    }

    public String getJgf_MoldedPlastic() {
        return jgf_MoldedPlastic==null?"":jgf_MoldedPlastic;
    }

    public void setJgf_MoldedPlastic(String jgf_MoldedPlastic) {
        this.jgf_MoldedPlastic = jgf_MoldedPlastic;
    }

    public String getUserID() {
        return userID==null?"":userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getProductName() {
        return productName==null?"":productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCx_Workshop() {
        return cx_Workshop==null?"":cx_Workshop;
    }

    public void setCx_Workshop(String cx_Workshop) {
        this.cx_Workshop = cx_Workshop;
    }

    public String getBmaterialCode() {
        return bmaterialCode==null?"":bmaterialCode;
    }

    public void setBmaterialCode(String bmaterialCode) {
        this.bmaterialCode = bmaterialCode;
    }

    public String getSaleManageCost() {
        return saleManageCost==null?"":saleManageCost;
    }

    public void setSaleManageCost(String saleManageCost) {
        this.saleManageCost = saleManageCost;
    }

    public String getCompanyID() {
        return companyID==null?"":companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZjcl_BackWorkSort() {
        return zjcl_BackWorkSort==null?"":zjcl_BackWorkSort;
    }

    public void setZjcl_BackWorkSort(String zjcl_BackWorkSort) {
        this.zjcl_BackWorkSort = zjcl_BackWorkSort;
    }

    public String getCmaterialCode() {
        return cmaterialCode==null?"":cmaterialCode;
    }

    public void setCmaterialCode(String cmaterialCode) {
        this.cmaterialCode = cmaterialCode;
    }

    public String getZjcl_FormingWorkSort() {
        return zjcl_FormingWorkSort==null?"":zjcl_FormingWorkSort;
    }

    public void setZjcl_FormingWorkSort(String zjcl_FormingWorkSort) {
        this.zjcl_FormingWorkSort = zjcl_FormingWorkSort;
    }

    public String getZs_MinuteCapacity() {
        return zs_MinuteCapacity==null?"":zs_MinuteCapacity;
    }

    public void setZs_MinuteCapacity(String zs_MinuteCapacity) {
        this.zs_MinuteCapacity = zs_MinuteCapacity;
    }

    public String getZjcl_MoldedPlastic() {
        return zjcl_MoldedPlastic==null?"":zjcl_MoldedPlastic;
    }

    public void setZjcl_MoldedPlastic(String zjcl_MoldedPlastic) {
        this.zjcl_MoldedPlastic = zjcl_MoldedPlastic;
    }

    public String getJgf_BackWorkSort() {
        return jgf_BackWorkSort==null?"":jgf_BackWorkSort;
    }

    public void setJgf_BackWorkSort(String jgf_BackWorkSort) {
        this.jgf_BackWorkSort = jgf_BackWorkSort;
    }

    public String getSerialNum() {
        return serialNum==null?"":serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    /**
     * Returns the count as stored text, for example "3", or "" when unset; no numeric check is
     * made.
     */
    public String getPc_Num() {
        return pc_Num==null?"":pc_Num;
    }

    public void setPc_Num(String pc_Num) {
        this.pc_Num = pc_Num;
    }

    public String getPc_Workshop() {
        return pc_Workshop==null?"":pc_Workshop;
    }

    public void setPc_Workshop(String pc_Workshop) {
        this.pc_Workshop = pc_Workshop;
    }

    public String getWhiteCupName() {
        return whiteCupName==null?"":whiteCupName;
    }

    public void setWhiteCupName(String whiteCupName) {
        this.whiteCupName = whiteCupName;
    }

    public String getZs_MachineName() {
        return zs_MachineName==null?"":zs_MachineName;
    }

    public void setZs_MachineName(String zs_MachineName) {
        this.zs_MachineName = zs_MachineName;
    }

    public String getEmplID() {
        return emplID==null?"":emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getZs_Workshop() {
        return zs_Workshop==null?"":zs_Workshop;
    }

    public void setZs_Workshop(String zs_Workshop) {
        this.zs_Workshop = zs_Workshop;
    }

    public String getGx_WorkSortName() {
        return gx_WorkSortName==null?"":gx_WorkSortName;
    }

    public void setGx_WorkSortName(String gx_WorkSortName) {
        this.gx_WorkSortName = gx_WorkSortName;
    }

    /**
     * Returns the stored total verbatim; it is "" when unset even if the jgf_ part fields hold
     * values.
     */
    public String getJgf_Total() {
        return jgf_Total==null?"":jgf_Total;
    }

    public void setJgf_Total(String jgf_Total) {
        this.jgf_Total = jgf_Total;
    }

    public String getShl_MoldedPlastic() {
        return shl_MoldedPlastic==null?"":shl_MoldedPlastic;
    }

    public void setShl_MoldedPlastic(String shl_MoldedPlastic) {
        this.shl_MoldedPlastic = shl_MoldedPlastic;
    }

    public String getGramWeight() {
        return gramWeight==null?"":gramWeight;
    }

    public void setGramWeight(String gramWeight) {
        this.gramWeight = gramWeight;
    }

    public String getReportTaxPrice() {
        return reportTaxPrice==null?"":reportTaxPrice;
    }

    public void setReportTaxPrice(String reportTaxPrice) {
        this.reportTaxPrice = reportTaxPrice;
    }

    public String getJgf_Sheet() {
        return jgf_Sheet==null?"":jgf_Sheet;
    }

    public void setJgf_Sheet(String jgf_Sheet) {
        this.jgf_Sheet = jgf_Sheet;
    }

    public String getShl_BackWorkSort() {
        return shl_BackWorkSort==null?"":shl_BackWorkSort;
    }

    public void setShl_BackWorkSort(String shl_BackWorkSort) {
        this.shl_BackWorkSort = shl_BackWorkSort;
    }

    public String getOrderNum() {
        return orderNum==null?"":orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getCbhj_FormingWorkSort() {
        return cbhj_FormingWorkSort==null?"":cbhj_FormingWorkSort;
    }

    public void setCbhj_FormingWorkSort(String cbhj_FormingWorkSort) {
        this.cbhj_FormingWorkSort = cbhj_FormingWorkSort;
    }

    public String getShl_Total() {
        return shl_Total==null?"":shl_Total;
    }

    public void setShl_Total(String shl_Total) {
        this.shl_Total = shl_Total;
    }

    public String getCbhj_BackWorkSort() {
        return cbhj_BackWorkSort==null?"":cbhj_BackWorkSort;
    }

    public void setCbhj_BackWorkSort(String cbhj_BackWorkSort) {
        this.cbhj_BackWorkSort = cbhj_BackWorkSort;
    }

    public String getEmplName() {
        return emplName==null?"":emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    /**
     * Unlike the other getters, this one returns the field unchanged, so reading an unset
     * department gives null, not "".
     */
    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getAttachId() {
        return attachId==null?"":attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getProfit() {
        return profit==null?"":profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    /**
     * Returns cbhj_Total as stored; nothing is added up from cbhj_MoldedPlastic, cbhj_Sheet or the
     * work-sort parts.
     */
    public String getCbhj_Total() {
        return cbhj_Total==null?"":cbhj_Total;
    }

    public void setCbhj_Total(String cbhj_Total) {
        this.cbhj_Total = cbhj_Total;
    }

    public String getCbhj_MoldedPlastic() {
        return cbhj_MoldedPlastic==null?"":cbhj_MoldedPlastic;
    }

    public void setCbhj_MoldedPlastic(String cbhj_MoldedPlastic) {
        this.cbhj_MoldedPlastic = cbhj_MoldedPlastic;
    }

    public String getPicturePath() {
        return picturePath==null?"":picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    /**
     * Returns the rate string as stored with no conversion, so a stored "4.35" comes back as
     * "4.35", not as a fraction.
     */
    public String getInterestRate() {
        return interestRate==null?"":interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public String getCbhj_Sheet() {
        return cbhj_Sheet==null?"":cbhj_Sheet;
    }

    public void setCbhj_Sheet(String cbhj_Sheet) {
        this.cbhj_Sheet = cbhj_Sheet;
    }

    public String getJgf_FormingWorkSort() {
        return jgf_FormingWorkSort==null?"":jgf_FormingWorkSort;
    }

    public void setJgf_FormingWorkSort(String jgf_FormingWorkSort) {
        this.jgf_FormingWorkSort = jgf_FormingWorkSort;
    }

    public String getZjcl_Sheet() {
        return zjcl_Sheet==null?"":zjcl_Sheet;
    }

    public void setZjcl_Sheet(String zjcl_Sheet) {
        this.zjcl_Sheet = zjcl_Sheet;
    }

    public String getShl_FormingWorkSort() {
        return shl_FormingWorkSort==null?"":shl_FormingWorkSort;
    }

    public void setShl_FormingWorkSort(String shl_FormingWorkSort) {
        this.shl_FormingWorkSort = shl_FormingWorkSort;
    }

    /**
     * Returns the creation time text as set, or "" if it was never set.
     */
    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Capacity comes back as text; a caller that needs a number must parse it and handle "" when
     * unset.
     */
    public String getCx_MinuteCapacity() {
        return cx_MinuteCapacity==null?"":cx_MinuteCapacity;
    }

    public void setCx_MinuteCapacity(String cx_MinuteCapacity) {
        this.cx_MinuteCapacity = cx_MinuteCapacity;
    }

    public String getGx_Label() {
        return gx_Label==null?"":gx_Label;
    }

    public void setGx_Label(String gx_Label) {
        this.gx_Label = gx_Label;
    }

    public String getGx_MachineName() {
        return gx_MachineName==null?"":gx_MachineName;
    }

    public void setGx_MachineName(String gx_MachineName) {
        this.gx_MachineName = gx_MachineName;
    }

    /**
     * Last of the null-to-empty getters; an unset pc_Name reads back as "".
     */
    public String getPc_Name() {
        return pc_Name==null?"":pc_Name;
    }

    public void setPc_Name(String pc_Name) {
        this.pc_Name = pc_Name;
    }
}
