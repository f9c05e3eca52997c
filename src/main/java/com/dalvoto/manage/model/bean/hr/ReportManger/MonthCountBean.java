/*
 * Pairs a month label with an amount string; YearCountBean keeps a list of these as its monthly
 * breakdown.
 */
package com.dalvoto.manage.model.bean.hr.ReportManger;

public class MonthCountBean {
    private String text;//月份
    private String count;//金额

    public String getText() {
        return text;
    }

    public void setText(String Text) {
        this.text = Text;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String Count) {
        this.count = Count;
    }
}
