/*
 * A list of PromotionInfo entries with a total count; no setter exists, so both are read-only
 * here.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.util.List;

/**
 * 晋升公示列表
 */
public class PromotionInfoLsit {
    private List<PromotionInfo> list;
    private int total;

    public List<PromotionInfo> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
