/*
 * Holds one purchase pricing record in three levels: the record itself, a list of
 * GoodPurchaseDetail goods lines, and under each line a list of GoodPurchaseDetail_BJ entries with
 * their own price, phone and sort number. All three types expose getters only, and each string
 * getter returns "" in place of null. The two list getters return their lists as stored, so a
 * caller walking from record to lines to entries must check for null at both levels.
 */
package com.dalvoto.manage.model.bean.OA.weikang;

import java.io.Serializable;
import java.util.List;

public class PurchasePriceInfoBean implements Serializable {
    private String attachId;
    private String createTime;
    private String declareUnit;
    private String deptName;
    private String emplName;
    /**
     * This nested list has no default, so getGoodPurchaseDetail may return null.
     */
    private List<GoodPurchaseDetail> goodPurchaseDetail;
    private String isSupplier;
    private String linkAddr;
    private String linkMan;
    private String linkTel;
    private String nature;
    private String picturePath;
    private String serialNum;
    private String unitName;

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDeclareUnit() {
        return declareUnit == null ? "" : declareUnit;
    }

    public String getDeptName() {
        return deptName == null ? "" : deptName;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public List<GoodPurchaseDetail> getGoodPurchaseDetail() {
        return goodPurchaseDetail;
    }

    public String getIsSupplier() {
        return isSupplier == null ? "" : isSupplier;
    }

    public String getLinkAddr() {
        return linkAddr == null ? "" : linkAddr;
    }

    public String getLinkMan() {
        return linkMan == null ? "" : linkMan;
    }

    public String getLinkTel() {
        return linkTel == null ? "" : linkTel;
    }

    public String getNature() {
        return nature == null ? "" : nature;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public String getUnitName() {
        return unitName == null ? "" : unitName;
    }

    public static class GoodPurchaseDetail implements Serializable {
        /**
         * amount, number and price are strings. Nothing here checks that amount equals number
         * times price, so a caller that needs the product must compute it, after handling "" from
         * unset fields.
         */
        private String amount;
        private List<GoodPurchaseDetail_BJ> goodPurchaseDetail_BJ;
        private String goodsName;
        private String number;
        private String price;
        private String remark;
        private String spec;
        private String unit;

        public String getAmount() {
            return amount == null ? "" : amount;
        }

        public List<GoodPurchaseDetail_BJ> getGoodPurchaseDetail_BJ() {
            return goodPurchaseDetail_BJ;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public String getNumber() {
            return number == null ? "" : number;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public String getSpec() {
            return spec == null ? "" : spec;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }
    }

    /**
     * Each entry carries its own price, separate from the goods line's price, and no method here
     * links the two.
     */
    public static class GoodPurchaseDetail_BJ implements Serializable {
        private String linkTel;
        private String price;
        /**
         * sortNo is text, so sorting entries on it compares strings: "10" comes before "9" unless
         * the caller parses it first.
         */
        private String sortNo;

        public String getLinkTel() {
            return linkTel == null ? "" : linkTel;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getSortNo() {
            return sortNo == null ? "" : sortNo;
        }
    }
}
