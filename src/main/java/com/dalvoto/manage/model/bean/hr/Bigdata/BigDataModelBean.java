/*
 * Pairs a list of BigDataModel entries with an integer total that stays 0 if never set; the list
 * can be null.
 */
package com.dalvoto.manage.model.bean.hr.Bigdata;

import java.io.Serializable;
import java.util.List;

public class BigDataModelBean implements Serializable {
    private int total;
    private List<BigDataModel> list;

    public int getTotal() {
        return total;
    }

    public List<BigDataModel> getList() {
        return list;
    }
}
