package com.dalvoto.manage.model.bean.hr.empl.inventory;

import java.io.Serializable;

public class Channel implements Serializable {
    private int imgId;
    private String dec;
    private String value;
    private String total;
    private String color;

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
