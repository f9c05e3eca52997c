/*
 * Holds a year label, a yearly total and a list of MonthCountBean entries; the total is set on its
 * own and is not summed from the list.
 */
package com.dalvoto.manage.model.bean.hr.ReportManger;

import java.util.List;

public class YearCountBean {
    private String text;//年份
    private String count;//年总额
    private List<MonthCountBean> monthList;

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<MonthCountBean> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<MonthCountBean> monthList) {
        this.monthList = monthList;
    }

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
