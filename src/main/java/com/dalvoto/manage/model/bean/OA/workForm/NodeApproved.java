/*
 * Groups an applyState string with a list of NodeRecord entries; both are null until set.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.util.List;

public class NodeApproved {

    /**
     * The setter keeps the given list reference and the getter returns it, so changes made to that
     * list show through this object.
     */
    private List<NodeRecord> nodeRecordlist;

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public List<NodeRecord> getNodeRecordlist() {
        return nodeRecordlist;
    }

    public void setNodeRecordlist(List<NodeRecord> nodeRecordlist) {
        this.nodeRecordlist = nodeRecordlist;
    }

    private String applyState;
}
