package com.dalvoto.manage.model.bean.evenbusBean;

import java.io.Serializable;

/**
 * Event carrying the result of a verification-code request.
 */
public class SendCode implements Serializable {
    private String result;

    public String getResult() {
        return result == null ? "" : result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
