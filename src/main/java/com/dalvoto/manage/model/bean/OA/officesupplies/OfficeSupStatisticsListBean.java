/*
 * Holds statistics rows, each pairing a name and a type with two counts, all as text, inside a
 * list that getList returns as stored.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.util.List;

/**
 * 办公用品统计
 */
public class OfficeSupStatisticsListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Every field of this row has a setter, so rows can be built or changed in code as well as
     * read.
     */
    public static class ListBean {

        private String name;
        private String num;
        private String officeSupCount;
        private String officeSupType;

        public String getName() {
            return null == name ? "" : name;
        }

        /**
         * Stores null as given, and getName reports it back as "".
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return null == num ? "" : num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * A count held as a string. An unset value reads as "", so numeric use needs a check for
         * empty before parsing.
         */
        public String getOfficeSupCount() {
            return null == officeSupCount ? "" : officeSupCount;
        }

        public void setOfficeSupCount(String officeSupCount) {
            this.officeSupCount = officeSupCount;
        }

        public String getOfficeSupType() {
            return null == officeSupType ? "" : officeSupType;
        }

        public void setOfficeSupType(String officeSupType) {
            this.officeSupType = officeSupType;
        }
    }
}
