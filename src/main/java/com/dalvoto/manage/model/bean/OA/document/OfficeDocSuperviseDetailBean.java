/*
 * Wraps a list of items, each carrying one superviseExplain string, with plain getters and setters
 * that pass null through.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.util.List;

/**
 * 公文督办详情: the supervision notes of one recipient of an outgoing document.
 */
public class OfficeDocSuperviseDetailBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A single-field class, so each list entry is one note. Combining several notes for display is
     * left to the caller.
     */
    public static class ListBean {
        private String superviseExplain;

        public String getSuperviseExplain() {
            return superviseExplain;
        }

        public void setSuperviseExplain(String superviseExplain) {
            this.superviseExplain = superviseExplain;
        }
    }
}
