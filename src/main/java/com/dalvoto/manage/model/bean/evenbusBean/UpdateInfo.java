/*
 * Carries one update flag, a primitive boolean that is false until setUpdate(true) is called.
 */
package com.dalvoto.manage.model.bean.evenbusBean;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    private boolean update;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
