/*
 * Groups three string lists for a custom report (shown texts, sort texts and conditions), each
 * stored by reference and null until set.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.util.List;

public class ReportCoustomApprove {

    private List<String> showtext;//显示
    /**
     * Nothing ties the sizes of the three lists together.
     */
    private List<String> sorttext;
    private List<String> condition;//操作

    public List<String> getShowtext() {
        return showtext;
    }

    public void setShowtext(List<String> showtext) {
        this.showtext = showtext;
    }

    public List<String> getSorttext() {
        return sorttext;
    }

    public void setSorttext(List<String> sorttext) {
        this.sorttext = sorttext;
    }

    public List<String> getcondition() {
        return condition;
    }

    public void setCondition(List<String> condition) {
        this.condition = condition;
    }
}
