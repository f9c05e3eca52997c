package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;

/**
 * The state code a submit answers with (e.g. "200", "201").
 */
public class State implements Serializable {
    private String state;

    public String getState() {
        return state;
    }
}
