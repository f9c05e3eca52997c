/*
 * Carries a single refresh flag, which stays false unless setRefresh(true) is called, so a newly
 * built event asks for no refresh.
 */
package com.dalvoto.manage.model.bean.evenbusBean;

import java.io.Serializable;

/**
 * Event: my profile changed, refresh it.
 */
public class MyInforEvb implements Serializable {
    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
