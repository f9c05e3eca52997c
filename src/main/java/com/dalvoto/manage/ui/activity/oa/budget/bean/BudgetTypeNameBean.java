package com.dalvoto.manage.ui.activity.oa.budget.bean;

import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;

/**
 * 部门预算: one department's budget of one budget subject for a month (year, department, subject and total come from WF_WaitApproval); the list screens open its application (form type, ids) as a WF_WaitApproval row.
 */
public class BudgetTypeNameBean extends WF_WaitApproval {
    private String month;
    private String remainderPrice;
    private String remark;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getRemainderPrice() {
        return remainderPrice;
    }

    public void setRemainderPrice(String remainderPrice) {
        this.remainderPrice = remainderPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
