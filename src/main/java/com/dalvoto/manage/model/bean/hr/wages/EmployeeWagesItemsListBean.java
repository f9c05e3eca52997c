/*
 * Models the latest payslip as a three-level tree. The top bean carries the employee's name,
 * picture path, net pay text and pay month. Its wagesItemList holds group rows, and each group's
 * wagesItemDetails holds the individual amounts. The shape mirrors the JSON sample in the class
 * comment, so a JSON mapper can fill it field by field. The top-level string getters turn null
 * into an empty string, while the list getters and every getter in the nested classes return
 * stored values unchanged.
 */
package com.dalvoto.manage.model.bean.hr.wages;

import java.util.List;

/**
 * @Description: 最新工资单
 */

public class EmployeeWagesItemsListBean {

    /**
     * employeeName :
     * picturePath :
     * realWages : 1997.0
     * wageYears : 2017年09月
     * wagesItemList : [{"id":"115553214","wagesCode":3,"wagesItemName":"应发合计","wagesItemDetails":[{"money":"8000","wagesCode":1,"wagesItemName":"基本工资","wagesType":2},{"money":"500","wagesCode":1,"wagesItemName":"上月计件","wagesType":2}],"wagesType":2},{"id":"115553354","wagesCode":3,"wagesItemName":"应扣合计","wagesItemDetails":[{"money":"23","wagesCode":2,"wagesItemName":"餐饮费","wagesType":1},{"money":"32","wagesCode":2,"wagesItemName":"电费","wagesType":1}],"wagesType":1},{"id":"115553454","wagesCode":3,"wagesItemName":"应补合计","wagesItemDetails":[],"wagesType":3},{"id":"115553670","wagesCode":3,"wagesItemName":"应扣合计","wagesItemDetails":[{"money":"45","wagesCode":4,"wagesItemName":"个人社保","wagesType":1},{"money":"500","wagesCode":4,"wagesItemName":"个人公积金","wagesType":1},{"money":"12","wagesCode":4,"wagesItemName":"个人公积金2","wagesType":1},{"money":"55","wagesCode":4,"wagesItemName":"个人公积金3","wagesType":1},{"money":"18","wagesCode":4,"wagesItemName":"个人公积金4","wagesType":1},{"money":"66.00","wagesCode":4,"wagesItemName":"个人公积金5","wagesType":1},{"money":"2","wagesCode":4,"wagesItemName":"个人公积金6","wagesType":1},{"money":"12","wagesCode":4,"wagesItemName":"个人公积金7","wagesType":1},{"money":"18","wagesCode":4,"wagesItemName":"个人公积金8","wagesType":1},{"money":"69","wagesCode":4,"wagesItemName":"个人公积金9","wagesType":1},{"money":"10","wagesCode":4,"wagesItemName":"个人公积金10","wagesType":1}],"wagesType":1},{"id":"115553796","wagesCode":3,"wagesItemName":"应税合计","wagesItemDetails":[],"wagesType":3}]
     */

    private String employeeName;

    private String picturePath;

    /**
     * Net pay is kept as text, e.g. 1997.0 in the sample; it is not computed from the group rows
     * here, and getRealWages yields empty text rather than null when absent.
     */
    private String realWages;

    private String wageYears;

    /**
     * May be null when the payload has no list; getWagesItemList does not default it the way the
     * string getters do.
     */
    private List<WagesItemListBean> wagesItemList;

    public String getEmployeeName() {
        return employeeName == null ? "" : employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getRealWages() {
        return realWages == null ? "" : realWages;
    }

    public void setRealWages(String realWages) {
        this.realWages = realWages;
    }

    public String getWageYears() {
        return wageYears == null ? "" : wageYears;
    }

    public void setWageYears(String wageYears) {
        this.wageYears = wageYears;
    }

    public List<WagesItemListBean> getWagesItemList() {
        return wagesItemList;
    }

    public void setWagesItemList(List<WagesItemListBean> wagesItemList) {
        this.wagesItemList = wagesItemList;
    }

    /**
     * One group row. Its id is the only field that separates rows: the sample has two groups both
     * named 应扣合计, with ids 115553354 and 115553670.
     */
    public static class WagesItemListBean {
        /**
         * id : 115553214
         * wagesCode : 3
         * wagesItemName : 应发合计
         * wagesItemDetails : [{"money":"8000","wagesCode":1,"wagesItemName":"基本工资","wagesType":2},{"money":"500","wagesCode":1,"wagesItemName":"上月计件","wagesType":2}]
         * wagesType : 2
         */

        private String id;

        /**
         * Unlike the string fields, the two int codes read as 0 when never set, which cannot be
         * told apart from a 0 that was actually sent.
         */
        private int wagesCode;

        private String wagesItemName;

        private int wagesType;

        /**
         * Can be an empty list, as for 应补合计 in the sample, or null when absent; no total is
         * derived from it in this class.
         */
        private List<WagesItemDetailsBean> wagesItemDetails;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getWagesCode() {
            return wagesCode;
        }

        public void setWagesCode(int wagesCode) {
            this.wagesCode = wagesCode;
        }

        public String getWagesItemName() {
            return wagesItemName;
        }

        public void setWagesItemName(String wagesItemName) {
            this.wagesItemName = wagesItemName;
        }

        public int getWagesType() {
            return wagesType;
        }

        public void setWagesType(int wagesType) {
            this.wagesType = wagesType;
        }

        public List<WagesItemDetailsBean> getWagesItemDetails() {
            return wagesItemDetails;
        }

        public void setWagesItemDetails(List<WagesItemDetailsBean> wagesItemDetails) {
            this.wagesItemDetails = wagesItemDetails;
        }

        /**
         * A single amount inside a group; it holds no reference back to its group, so the parent
         * list is the only link.
         */
        public static class WagesItemDetailsBean {
            /**
             * money : 8000
             * wagesCode : 1
             * wagesItemName : 基本工资
             * wagesType : 2
             */
            private String money;

            private int wagesCode;

            private String wagesItemName;

            private int wagesType;

            /**
             * Returns money as sent: the sample mixes 8000 and 66.00, so formats vary and summing
             * needs parsing; a missing value comes back null.
             */
            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getWagesCode() {
                return wagesCode;
            }

            public void setWagesCode(int wagesCode) {
                this.wagesCode = wagesCode;
            }

            public String getWagesItemName() {
                return wagesItemName;
            }

            public void setWagesItemName(String wagesItemName) {
                this.wagesItemName = wagesItemName;
            }

            public int getWagesType() {
                return wagesType;
            }

            public void setWagesType(int wagesType) {
                this.wagesType = wagesType;
            }
        }
    }
}
