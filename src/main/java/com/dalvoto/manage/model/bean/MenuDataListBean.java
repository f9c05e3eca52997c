/*
 * Wraps a reply's top-level menu list; getList returns null when the reply had no list.
 */
package com.dalvoto.manage.model.bean;

import java.io.Serializable;
import java.util.List;

public class MenuDataListBean implements Serializable {
    private List<MenuDataList> list;

    public List<MenuDataList> getList() {
        return list;
    }
}
