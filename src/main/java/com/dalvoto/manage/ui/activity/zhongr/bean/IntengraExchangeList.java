/*
 * Wraps a list of IntengraExchange items in one response object.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.util.List;

/**
 * 积分兑换列表
 */
public class IntengraExchangeList {
    private List<IntengraExchange> list;

    public List<IntengraExchange> getList() {
        return list;
    }
}
