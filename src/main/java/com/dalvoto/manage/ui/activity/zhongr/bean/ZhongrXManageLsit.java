/*
 * Wraps a ZhongrXManageBean list that is read through its getter only.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.util.List;

/**
 * 星级管理列表
 */
public class ZhongrXManageLsit {
    private List<ZhongrXManageBean> list;

    public List<ZhongrXManageBean> getList() {
        return list;
    }
}
