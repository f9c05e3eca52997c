/*
 * Holds one list of scrap records, each row exposing creator, explanation, ID, count, time and
 * state as strings. Every row getter returns "" in place of null, but getList returns null if the
 * list was never assigned.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.util.List;

/**
 * 办公用品报废列表
 */
public class OfficeSupScrapListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String createEmplName;
        private String explain;
        private String ID;
        private String officeSupCount;
        private String scrapTime;
        private String state;

        public String getCreateEmplName() {
            return null == createEmplName ? "" : createEmplName;
        }

        public String getExplain() {
            return null == explain ? "" : explain;
        }

        public String getID() {
            return null == ID ? "" : ID;
        }

        /**
         * The count is text. An unset value is "", which must be handled before any numeric parse.
         */
        public String getOfficeSupCount() {
            return null == officeSupCount ? "" : officeSupCount;
        }

        public String getScrapTime() {
            return null == scrapTime ? "" : scrapTime;
        }

        public String getState() {
            return null == state ? "" : state;
        }
    }
}
