/*
 * Holds one page of student score-calculation records (StudentScoreCalculateBran) together with
 * three int counters. Every field has a plain getter and setter, and nothing here checks or
 * derives a value, so each value is whatever the caller or the parser stored.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.bean;

import java.util.List;

/** 学员成绩核算列表（data 为当页的记录） */
public class ScoreCalauateListBean {
    private List<StudentScoreCalculateBran> data;
    /**
     * Kept apart from totalNum, and this class never relates the two; an unset int reads as 0 and
     * an unset list as null.
     */
    private int total;
    private int totalNum;
    private int curPage;

    public List<StudentScoreCalculateBran> getData() {
        return data;
    }

    public void setData(List<StudentScoreCalculateBran> data) {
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
