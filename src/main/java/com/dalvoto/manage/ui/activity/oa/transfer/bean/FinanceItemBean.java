/*
 * Serializable row model for a finance list. Each instance holds a selection flag, a
 * title-visibility flag, a category name, a unit price, left and right display strings, and two
 * int codes for selectability and row position. Every accessor stores or returns its field as is,
 * except getItemPrice, which turns null into "".
 */
package com.dalvoto.manage.ui.activity.oa.transfer.bean;

import java.io.Serializable;

/**
 * 财务相关
 */
public class FinanceItemBean implements Serializable {

    private boolean isSelect;  //是否勾选

    private boolean showTitle; //是否显示标题

    private String itemName; //分类名字

    private String itemPrice; // 明细单价

    private String rightText; //item 右边内容

    private String leftText; //item 左边内容

    /**
     * Kept as a plain int with no range check, so any value is stored unchanged. isSelect is not
     * tied to it in this class.
     */
    private int stor = 0; // 0 该条目不可选中 1可选中

    private int itemType = 0;  // 0 顶部item   1 items  2 底部item

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPrice() {
        // Before setItemPrice runs, or after it is given null, this returns "" rather than null.
        return itemPrice == null ? "" : itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public int getStor() {
        return stor;
    }

    public void setStor(int stor) {
        this.stor = stor;
    }


    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
