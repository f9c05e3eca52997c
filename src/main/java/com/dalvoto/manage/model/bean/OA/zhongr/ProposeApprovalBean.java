/*
 * Wraps a list of WF_WaitApproval entries, returned by getList as stored and possibly null.
 */
package com.dalvoto.manage.model.bean.OA.zhongr;

import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import java.io.Serializable;
import java.util.List;

public class ProposeApprovalBean implements Serializable {
    private List<WF_WaitApproval> list;

    public List<WF_WaitApproval> getList() {
        return list;
    }
}
