/*
 * Plain holder for one row of the purchase price-comparison detail list. Every field except
 * itemType is a String with a bare getter and setter and no checks. Quantities and prices
 * therefore stay as text, and any field that was never set is null.
 */
package com.dalvoto.manage.ui.activity.oa.material;

/**
 * 物资采购比价详情列表的一行：itemType 0 物资明细、1 比价明细标题、2 一条报价、4 供应单位信息
 */
public class GoodPurchaseDetailsBJ {
    private String title;
    private String goodsName;
    private String spec;
    /**
     * Quantity kept as text alongside unit; nothing here parses or checks it.
     */
    private String number;
    private String unit;
    private String sortNo;
    /**
     * Quoted price as text, null unless set; no numeric check is made.
     */
    private String price;
    private String linkTel;
    private String unitName;
    private String nature;
    private String linkAddr;
    private String linkMan;
    /**
     * A String rather than a boolean, so it holds whatever text the setter was given.
     */
    private String isSupplier;
    /**
     * A primitive int, so it defaults to 0; a row whose type is never set counts as the 物资明细 kind.
     */
    private int itemType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getLinkAddr() {
        return linkAddr;
    }

    public void setLinkAddr(String linkAddr) {
        this.linkAddr = linkAddr;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getIsSupplier() {
        return isSupplier;
    }

    public void setIsSupplier(String isSupplier) {
        this.isSupplier = isSupplier;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
