package com.dalvoto.manage.ui.activity.oa.budget.bean;

import java.util.List;

/**
 * 部门预算列表: one page of department budget rows.
 */
public class BudgetDeptListBean {
    private List<BudgetTypeNameBean> list;

    public List<BudgetTypeNameBean> getList() {
        return list;
    }

    public void setList(List<BudgetTypeNameBean> list) {
        this.list = list;
    }
}
