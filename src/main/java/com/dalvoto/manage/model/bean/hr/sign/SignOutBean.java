/*
 * Pairs a list of SignOut rows with an int total that reads 0 when unset; the list may be null.
 */
package com.dalvoto.manage.model.bean.hr.sign;

import java.io.Serializable;
import java.util.List;

public class SignOutBean implements Serializable {
    private List<SignOut> list;
    private int total;

    public List<SignOut> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
