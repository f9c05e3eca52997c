/*
 * Holds a list of Position entries; getList returns null when unset.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class PositionBean implements Serializable {
    private List<Position> list;

    public List<Position> getList() {
        return list;
    }
}
