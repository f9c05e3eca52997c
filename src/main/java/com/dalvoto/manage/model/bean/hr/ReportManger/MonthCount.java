/*
 * Holds a label with a budget amount and an actual amount as strings, with no ID.
 */
package com.dalvoto.manage.model.bean.hr.ReportManger;

public class MonthCount {
    private String text;//内容说明
    private String yscount;//预算金额
    private String sjcount;//实际金额

    public String getText() {
        return text;
    }

    public void setText(String Text) {
        this.text = Text;
    }

    /**
     * The accessors are named getYscount and getSjcount, so bean-based serialisation sees yscount
     * and sjcount, not the ysCount and sjCount used by JtysCount.
     */
    public String getYscount() {
        return yscount;
    }

    public void setYscount(String yscount) {
        this.yscount = yscount;
    }

    public String getSjcount() {
        return sjcount;
    }

    public void setSjcount(String sjcount) {
        this.sjcount = sjcount;
    }
}
