/*
 * Wraps the data list of CompetAgreeBean entries, returned as stored and possibly null.
 */
package com.dalvoto.manage.model.bean.OA.zhongr;

import java.util.List;

/**
 * 竞业协议列表
 */
public class CompetAgreeListBean {
    private List<CompetAgreeBean> data;

    public List<CompetAgreeBean> getData() {
        return data;
    }
}
