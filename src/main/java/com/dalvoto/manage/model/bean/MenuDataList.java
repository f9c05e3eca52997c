package com.dalvoto.manage.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuDataList extends MenuData {
    private ArrayList<MenuDataList> childList;
    private String defAndCustom;
    private String permissionCode;
    private String sortNumber;
    private String unitPrice;

    public ArrayList getChildList() {
        return childList;
    }

    public String getDefAndCustom() {
        return defAndCustom == null ? "" : defAndCustom;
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
