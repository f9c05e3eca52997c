/*
 * Holds one page of teacher score-calculation records (TeacherScoreCalculateBean) with three int
 * counters through plain getters and setters. Nothing is checked or derived, so the values are
 * only what the caller or parser stored.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.bean;

import java.util.List;

/** 导师成绩核算列表（data 为当页的记录） */
public class TScoreCalauateListBean {
    private List<TeacherScoreCalculateBean> data;
    private int total;
    private int totalNum;
    private int curPage;

    public List<TeacherScoreCalculateBean> getData() {
        return data;
    }

    public void setData(List<TeacherScoreCalculateBean> data) {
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
