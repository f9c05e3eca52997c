/*
 * Holds a list of custom workflow forms plus a total count. Each DataBean row exposes workFlowID,
 * form name, URL and create time, and only createTime can be set. Getters return null for unset
 * fields.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import java.io.Serializable;
import java.util.List;

/**
 * 自定义流程列表（data 为列表）
 */
public class CustomWorkFlowApplyListBean implements Serializable {
    private List<DataBean> data;
    /**
     * Primitive int, so it reads 0 when unset and cannot tell a missing total from an empty one.
     * It is not derived from data.size().
     */
    private int total;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean implements Serializable {
        private String workFlowID;
        private String customizeFormName;
        private String URL;
        private String createTime;

        public String getWorkFlowID() {
            return workFlowID;
        }

        public String getCustomizeFormName() {
            return customizeFormName;
        }

        public String getURL() {
            return URL;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
