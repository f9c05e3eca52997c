/*
 * Wraps one int count, which reads 0 rather than null when it was never set.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;

/**
 * 审批节点记录的条数（total），用于翻页
 */
public class NodeRecordBean implements Serializable {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
