/*
 * Holds a list of rows, each pairing an ID with a count and a type name as text. The row getters
 * turn an unset field into "" so callers never get null from them, though getList itself can
 * return null.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.util.List;

/**
 * 办公用品借用/领用统计: 按类别
 */
public class OfficeSupBorrowStatisticsListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String ID;
        private String officeSupCount;
        private String suppliesTypeName;

        public String getID() {
            return null == ID ? "" : ID;
        }

        public String getOfficeSupCount() {
            return null == officeSupCount ? "" : officeSupCount;
        }

        public String getSuppliesTypeName() {
            return null == suppliesTypeName ? "" : suppliesTypeName;
        }
    }
}
