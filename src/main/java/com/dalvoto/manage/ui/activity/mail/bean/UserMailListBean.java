/*
 * Holds one page of UserMailInfoBean entries with a page number and a total, in the same shape as
 * MailListBean. It implements Serializable so a whole page can go into a Bundle.
 */
package com.dalvoto.manage.ui.activity.mail.bean;

import java.io.Serializable;
import java.util.List;

public class UserMailListBean implements Serializable {
    private int curPage;
    private int totalNum;
    private List<UserMailInfoBean> data;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    /**
     * Reads totalNum, as getList/setList read and write data.
     */
    public int getTotal() {
        return totalNum;
    }

    public void setTotal(int total) {
        this.totalNum = total;
    }

    public List<UserMailInfoBean> getList() {
        return data;
    }

    public void setList(List<UserMailInfoBean> list) {
        this.data = list;
    }
}
