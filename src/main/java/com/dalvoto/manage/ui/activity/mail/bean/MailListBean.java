/*
 * Holds one page of mail records: the current page number, a total count and a list of
 * MailDataBean. getTotal/setTotal read and write totalNum, and getList/setList read and write
 * data.
 */
package com.dalvoto.manage.ui.activity.mail.bean;

import java.util.List;

public class MailListBean {
    private int curPage;
    private int totalNum;
    private List<MailDataBean> data;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getTotal() {
        return totalNum;
    }

    public void setTotal(int total) {
        this.totalNum = total;
    }

    public List<MailDataBean> getList() {
        return data;
    }

    public void setList(List<MailDataBean> list) {
        this.data = list;
    }
}
