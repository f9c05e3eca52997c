package com.dalvoto.manage.model.bean.OA.budget;

import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import java.util.List;

/**
 * 付款/采购/新品审批列表: one page of approval rows of one form type.
 */
public class ProductApprovalBean {
    private List<WF_WaitApproval> list;

    public List<WF_WaitApproval> getList() {
        return list;
    }

    public void setList(List<WF_WaitApproval> list) {
        this.list = list;
    }
}
