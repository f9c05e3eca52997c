package com.dalvoto.manage.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One workbench menu entry as the menu editor keeps it (saved with the app's object store): the
 * icon, the group id ("id"), the entry's own id ("menuId"), its position, the title, and whether
 * it is picked; a group holds its entries as childs.
 */
public class MenuEntity implements Serializable {

    private String ico;
    private String id;
    private String sort;
    private String num;
    private String defAndCustom;
    private String menuId;
    private String title;
    private boolean select;
    private List<MenuEntity> childs;

    public String getIco() {
        return ico;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSort() {
        return sort;
    }

    public String getDefAndCustom() {
        return defAndCustom == null ? "" : defAndCustom;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<MenuEntity> getChilds() {
        return childs;
    }

    public void setChilds(List<MenuEntity> childs) {
        this.childs = childs;
    }
}
