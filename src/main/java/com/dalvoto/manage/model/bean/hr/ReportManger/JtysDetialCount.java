/*
 * Holds one budget detail row as strings: a label, monthly budget and monthly actual, like
 * JtysCount without the execution rate; getters return null when unset.
 */
package com.dalvoto.manage.model.bean.hr.ReportManger;

public class JtysDetialCount {
    private String text;//内容说明
    private String ysCount;//月预算
    private String sjCount;//月实际
    private String ID;

    public String getText() {
        return text;
    }

    public void setText(String Text) {
        this.text = Text;
    }

    public String getYsCount() {
        return ysCount;
    }

    public void setYsCount(String ysCount) {
        this.ysCount = ysCount;
    }

    public String getSjCount() {
        return sjCount;
    }

    public void setSjCount(String sjCount) {
        this.sjCount = sjCount;
    }

    public String getID() {
        return ID;
    }

    /**
     * Despite the parameter name companyID, this sets the row ID.
     */
    public void setID(String companyID) {
        this.ID = companyID;
    }
}
