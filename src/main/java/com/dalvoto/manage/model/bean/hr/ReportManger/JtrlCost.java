/*
 * Holds one row of a labour-cost report as strings: a label, wage and performance spend, employee
 * count and the labour-cost figure. The cost figure is stored as set rather than derived from the
 * others.
 */
package com.dalvoto.manage.model.bean.hr.ReportManger;

public class JtrlCost {
    private String text;//文本
    private String wage;//工资与绩效支出
    private String emplCount;//员工数
    private String rlCost;//人力成本
    private String ID;

    public String getText() {
        return text;
    }

    public void setText(String Text) {
        this.text = Text;
    }

    /**
     * The lowercase accessor names still map to the JavaBeans property names wage and rlCost,
     * matching the fields.
     */
    public String getwage() {
        return wage;
    }

    public void setwage(String wage) {
        this.wage = wage;
    }

    public String getEmplCount() {
        return emplCount;
    }

    public void setEmplCount(String EmplCount) {
        this.emplCount = EmplCount;
    }

    public String getrlCost() {
        return rlCost;
    }

    public void setrlCost(String rlCost) {
        this.rlCost = rlCost;
    }

    public String getID() {
        return ID;
    }

    public void setID(String companyID) {
        this.ID = companyID;
    }
}
