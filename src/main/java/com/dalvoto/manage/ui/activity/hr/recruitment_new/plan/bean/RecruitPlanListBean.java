/*
 * Holds one page of recruitment-plan rows with the counters total, totalNum and curPage; setters
 * store values unchecked, so data stays null and counters 0 when the source leaves them out.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.bean;

import java.util.List;

/** 招聘计划列表（data 为当页的记录） */
public class RecruitPlanListBean {
    /**
     * Not Serializable itself, unlike its RecruitPlanBean elements.
     */
    private List<RecruitPlanBean> data;
    private int total;
    private int totalNum;
    private int curPage;

    public List<RecruitPlanBean> getData() {
        return data;
    }

    public void setData(List<RecruitPlanBean> data) {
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
