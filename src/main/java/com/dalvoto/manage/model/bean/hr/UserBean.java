/*
 * Pairs a total with a read-only userlist of User entries; the list is null when unset and the
 * total defaults to 0.
 */
package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {
    private int total;
    private List<User> userlist;

    public int getTotal() {
        return total;
    }

    public List<User> getUserlist() {
        return userlist;
    }
}
