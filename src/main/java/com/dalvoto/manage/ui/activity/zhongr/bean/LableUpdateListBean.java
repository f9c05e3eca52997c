/*
 * Holds one page of LableUpdateInfo items together with the current page number and a total count.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.util.List;

public class LableUpdateListBean {
    private int curPage;
    private int totalNum;
    private List<LableUpdateInfo> data;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    /**
     * The accessors use the names total and list, while the fields are named totalNum and data.
     */
    public int getTotal() {
        return totalNum;
    }

    public void setTotal(int total) {
        this.totalNum = total;
    }

    public List<LableUpdateInfo> getList() {
        return data;
    }

    public void setList(List<LableUpdateInfo> list) {
        this.data = list;
    }
}
