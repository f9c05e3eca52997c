/*
 * Wraps a list of NoticeInfo under data, with a getter and no setter.
 */
package com.dalvoto.manage.ui.activity.hr.train.bean;

import java.util.List;

public class NoticeInfoListBean {
    private List<NoticeInfo> data;

    public List<NoticeInfo> getData() {
        return data;
    }
}
