/*
 * Holds one menu function record: androidUrl, funName, funType, icon, id, parentId, state, status,
 * permissionCode, sortNumber and unitPrice, all as text. Every getter turns a missing value into
 * "", so calls such as equals on them need no null check. Setters store what they are given, null
 * included, and the next get reads null back as "". sortNumber and unitPrice are strings, so
 * ordering or summing them needs parsing first, since text order puts "10" before "9".
 */
package com.dalvoto.manage.model.bean;

import java.io.Serializable;

public class MenuData implements Serializable {
    private String androidUrl;
    private String funName;
    private String funType;
    private String icon;
    private String id;
    private String parentId;
    private String state;
    private String status;
    private String permissionCode;
    private String sortNumber;
    private String unitPrice;

    public String getAndroidUrl() {
        return androidUrl == null ? "" : androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public String getFunName() {
        return funName == null ? "" : funName;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    public String getFunType() {
        return funType == null ? "" : funType;
    }

    public void setFunType(String funType) {
        this.funType = funType;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * state and status have no setters, so only reflection or deserialization fills them.
     */
    public String getState() {
        return state == null ? "" : state;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public void setSortNumber(String sortNumber) {
        this.sortNumber = sortNumber;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getPermissionCode() {
        return permissionCode == null ? "" : permissionCode;
    }

    public String getSortNumber() {
        return sortNumber == null ? "" : sortNumber;
    }

    public String getUnitPrice() {
        return unitPrice == null ? "" : unitPrice;
    }
}
