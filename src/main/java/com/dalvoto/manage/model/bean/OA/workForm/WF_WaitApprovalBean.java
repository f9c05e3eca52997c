/*
 * Carries two lists of WF_WaitApproval plus an int total, all readable only. An unset list returns
 * null, and total defaults to 0.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;
import java.util.List;

public class WF_WaitApprovalBean implements Serializable {
    private List<WF_WaitApproval> data;
    private List<WF_WaitApproval> list;
    private int total;

    public List<WF_WaitApproval> getData() {
        return data;
    }

    public List<WF_WaitApproval> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
