/*
 * Serializable bean for one selectable reason item: its content, name and parameter text, an int
 * type, a selection flag and an int stor. The three String getters return "" in place of null, so
 * callers can show or compare them without null checks. The int fields start at 0 and select
 * starts at false until they are set.
 */
package com.dalvoto.manage.ui.activity.oa.transfer.bean;

import java.io.Serializable;

public class ReasonItemBean implements Serializable {
    private String itemContent;
    private String itemName;
    private int itemType;
    private String itemparam;
    private boolean select;
    private int stor;

    public String getItemContent() {
        return itemContent == null ? "" : itemContent;
    }

    public void setItemContent(String itemContent) {
        // The setter stores null as given; only the getter maps it to "".
        this.itemContent = itemContent;
    }

    public String getItemName() {
        return itemName == null ? "" : itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getItemparam() {
        return itemparam == null ? "" : itemparam;
    }

    public void setItemparam(String itemparam) {
        this.itemparam = itemparam;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getStor() {
        return stor;
    }

    public void setStor(int stor) {
        this.stor = stor;
    }
}
