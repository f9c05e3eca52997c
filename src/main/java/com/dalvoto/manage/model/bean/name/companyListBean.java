/*
 * Wraps a list of company entries; getList returns it as held, possibly null.
 */
package com.dalvoto.manage.model.bean.name;

import java.io.Serializable;
import java.util.List;

public class companyListBean implements Serializable {
    private List<companyList> list;

    public List<companyList> getList() {
        return list;
    }
}
