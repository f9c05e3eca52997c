/*
 * Wraps a list of evaluation rows, each with author name, content and time as text. Row getters
 * return "" for null, while the outer list is returned as stored and may be null.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class EmployeeJobEvaluationListBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A row exposes only getters, so its three values can be read but not changed through this
     * class.
     */
    public static class ListBean implements Serializable {
        private String createName;
        private String evaluationContent;
        private String createTime;

        public String getCreateName() {
            return createName == null ? "" : createName;
        }

        public String getEvaluationContent() {
            return evaluationContent == null ? "" : evaluationContent;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }
    }
}
