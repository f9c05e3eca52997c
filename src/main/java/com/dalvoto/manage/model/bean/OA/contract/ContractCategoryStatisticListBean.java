/*
 * Holds a list of contract type rows, each with a type ID, category name and number as strings.
 * Getters return fields as they are, so any of them may be null.
 */
package com.dalvoto.manage.model.bean.OA.contract;

import java.util.List;

/**
 * 合同类型统计: the number of contracts of each contract type.
 */
public class ContractCategoryStatisticListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String contractTypeID;
        private String categoryName;
        /**
         * A count kept as a string with no default. Parsing it needs a null check as well as a
         * check for non-numeric text.
         */
        private String number;

        public String getContractTypeID() {
            return contractTypeID;
        }

        public void setContractTypeID(String contractTypeID) {
            this.contractTypeID = contractTypeID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
