/*
 * A MenuData that also holds its children as further MenuDataList nodes, so a reply's menu forms a
 * tree; getChildList returns null for a node without children.
 */
package com.dalvoto.manage.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuDataList extends MenuData {
    private ArrayList<MenuDataList> childList;
    private String defAndCustom;

    public ArrayList getChildList() {
        return childList;
    }

    public String getDefAndCustom() {
        return defAndCustom == null ? "" : defAndCustom;
    }
}
