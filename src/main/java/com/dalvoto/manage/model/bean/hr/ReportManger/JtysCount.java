/*
 * Holds one budget row as strings: a label, monthly budget, monthly actual and an execution rate.
 */
package com.dalvoto.manage.model.bean.hr.ReportManger;

public class JtysCount {
    private String text;//内容说明
    private String ysCount;//月预算
    private String sjCount;//月实际
    private String yszxRate;//预算执行率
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

    /**
     * The rate is stored as given and is not computed from ysCount and sjCount. With a budget of
     * "200" and an actual of "150", this returns whatever rate the caller set, not 75%
     * automatically.
     */
    public String getYszxRate() {
        return yszxRate;
    }

    public void setYszxRate(String yszxRate) {
        this.yszxRate = yszxRate;
    }

    public String getID() {
        return ID;
    }

    public void setID(String companyID) {
        this.ID = companyID;
    }
}
