/*
 * Holds one page of salary-proposal records with the counters total, totalNum and curPage, each
 * set by a plain setter with no checks.
 */
package com.dalvoto.manage.ui.activity.hr.salary.bean;

import java.util.List;

/** 定薪建议记录列表（data 为当页的记录） */
public class SalaryProposaListBean {
    private List<SalaryProposaBean> data;
    /**
     * Counters are ints, so one absent from the source reads as 0; data instead stays null.
     */
    private int total;
    private int totalNum;
    private int curPage;

    public List<SalaryProposaBean> getData() {
        return data;
    }

    public void setData(List<SalaryProposaBean> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }
}
