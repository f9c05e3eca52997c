package com.dalvoto.manage.model.bean.hr.empl.inventory;

import java.io.Serializable;

/**
 * One cell of the talent nine-box grid: its view id, name, head count, share of all employees
 * (percent) and background colour (#rrggbb).
 */
public class Channel implements Serializable {
    private int imgId;
    private String dec;
    private String value;
    private String total;
    private String color;

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getDec() {
        return dec == null ? "" : dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getColor() {
        return color == null ? "" : color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
