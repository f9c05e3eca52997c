package com.dalvoto.manage.ui.activity.oa.budget.bean;

import java.util.List;

/**
 * 部门预算列表: one page of department budget rows; the server sends them under "data", as for the
 * other budget lists of the same endpoints.
 */
public class BudgetDeptListBean {
    private List<BudgetTypeNameBean> data;

    public List<BudgetTypeNameBean> getList() {
        return data;
    }

    public void setList(List<BudgetTypeNameBean> list) {
        this.data = list;
    }
}
