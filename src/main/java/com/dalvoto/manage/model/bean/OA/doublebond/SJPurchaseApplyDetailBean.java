/*
 * Holds one purchase application as string fields plus a list of line items, each line item being
 * a PurchaseChildListBean with its own string fields. Setters store values unchanged. Most getters
 * return an empty string in place of null, but getAppliedAmount and getPurchaseChildList return
 * the stored value, null included. The only computed member is getTotalPricetoInt on a line item,
 * which parses that item's totalPrice into a Double. Both the outer bean and the nested class
 * implement Serializable, so a detail can be serialized together with its line items as long as
 * the list implementation is serializable too.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;
import java.util.List;

public class SJPurchaseApplyDetailBean implements Serializable {


    /**
     * Stores the list reference passed to the setter, and the getter returns that same reference,
     * so adding or removing items through either side is visible to the other. It stays null until
     * set, and no empty-list fallback is given.
     */
    private List<PurchaseChildListBean> purchaseChildList;


    /**
     * Returns appliedAmount as stored, so the result is null when unset rather than "" as with
     * most getters here; the field itself is declared further down.
     */
    public String getAppliedAmount() {
        return appliedAmount;
    }

    public void setAppliedAmount(String appliedAmount) {
        this.appliedAmount = appliedAmount;
    }

    private String picturePath;
    /**
     * cycle and cycleName are held separately, as are purchaseType and purchaseTypeName, and no
     * setter updates its partner.
     */
    private String cycle;
    private String emplID;
    private String buyReason;
    private String companyID;
    private String createTime;
    private String id;
    private String purchaseType;
    private String userID;
    private String companyName;
    private String serialNum;
    private String purchaseTypeName;
    private String cycleName;
    private String emplName;
    private String attachId;
    private String departName;


    /**
     * Kept as text like the other amounts; no numeric parsing or summing of line items feeds into
     * it.
     */
    private String appliedAmount;  // 申请金额

    /**
     * Returns "" for an unset or null path; an explicitly empty path reads the same, so the two
     * cases look alike to callers.
     */
    public String getPicturePath() {
        if (picturePath == null) {
            return "";
        } else
            return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public List<PurchaseChildListBean> getPurchaseChildList() {
        return purchaseChildList;
    }

    public void setPurchaseChildList(List<PurchaseChildListBean> purchaseChildList) {
        this.purchaseChildList = purchaseChildList;
    }

    public String getSerialNum() {
        if (serialNum == null) {
            return "";
        } else
            return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getPurchaseTypeName() {
        if (purchaseTypeName == null) {
            return "";
        } else
            return purchaseTypeName;
    }

    public void setPurchaseTypeName(String purchaseTypeName) {
        this.purchaseTypeName = purchaseTypeName;
    }

    public String getCompanyName() {
        if (companyName == null) {
            return "";
        } else
            return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserID() {
        if (userID == null) {
            return "";
        } else
            return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getCycle() {
        if (cycle == null) {
            return "";
        } else
            return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getPurchaseType() {
        if (purchaseType == null) {
            return "";
        } else
            return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getEmplID() {
        if (emplID == null) {
            return "";
        } else
            return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getBuyReason() {
        if (buyReason == null) {
            return "";
        } else
            return buyReason;
    }

    public void setBuyReason(String buyReason) {
        this.buyReason = buyReason;
    }

    public String getCompanyID() {
        if (companyID == null) {
            return "";
        } else
            return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateTime() {
        if (createTime == null) {
            return "";
        } else
            return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        if (id == null) {
            return "";
        } else
            return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCycleName() {
        if (cycleName == null) {
            return "";
        } else
            return cycleName;
    }

    public void setCycleName(String cycleName) {
        this.cycleName = cycleName;
    }

    public String getEmplName() {
        if (emplName == null) {
            return "";
        } else
            return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getAttachId() {
        if (attachId == null) {
            return "";
        } else
            return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getDepartName() {
        if (departName == null) {
            return "";
        } else
            return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    /**
     * One line item of the purchase. Being static, it can be created without an outer instance,
     * and it holds its own identifier strings rather than a reference to the enclosing bean.
     */
    public static class PurchaseChildListBean implements Serializable {

        /**
         * unitPrice, num and totalPrice are stored independently; nothing here multiplies
         * unitPrice by num, so totalPrice is whatever the setter received.
         */
        private String unitPrice;
        private String purchaseApplyID;
        private String specs;
        private String unit;
        private String goodsName;
        private String purchaseDetailID;
        private String arrivalDate;
        private String totalPrice;
        private String num;
        private String remark;
        private String id;
        /**
         * Held as text, so any ordering by it that compares Strings would place "10" before "9";
         * the getter returns "" when unset.
         */
        private String sortNum;

        public String getUnitPrice() {
            if (unitPrice == null) {
                return "";
            } else
                return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        /**
         * Just a stored string; nothing checks that it matches the id of the enclosing purchase
         * bean.
         */
        public String getPurchaseApplyID() {
            if (purchaseApplyID == null) {
                return "";
            } else
                return purchaseApplyID;
        }

        public void setPurchaseApplyID(String purchaseApplyID) {
            this.purchaseApplyID = purchaseApplyID;
        }

        public String getSpecs() {
            if (specs == null) {
                return "";
            } else
                return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public String getUnit() {
            if (unit == null) {
                return "";
            } else
                return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPurchaseDetailID() {
            if (purchaseDetailID == null) {
                return "";
            } else
                return purchaseDetailID;
        }

        public void setPurchaseDetailID(String purchaseDetailID) {
            this.purchaseDetailID = purchaseDetailID;
        }

        public String getTotalPrice() {
            if (totalPrice == null) {
                return "";
            } else
                return totalPrice;
        }

        /**
         * Parses totalPrice with Double.valueOf. A null field yields 0.0, and "12.50" yields 12.5,
         * keeping the fraction. Unlike getTotalPrice, an empty or non-numeric value such as "" or
         * "abc" is not mapped to anything and throws NumberFormatException, so callers adding up
         * items must make sure each totalPrice is numeric or null.
         */
        public Double getTotalPricetoInt() {
            if (totalPrice == null) {
                return 0.0;
            } else
                return Double.valueOf(totalPrice);
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getNum() {
            if (num == null) {
                return "";
            } else
                return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSortNum() {
            if (sortNum == null) {
                return "";
            } else
                return sortNum;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }

        public String getRemark() {
            if (remark == null) {
                return "";
            } else
                return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getId() {
            if (id == null) {
                return "";
            } else
                return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsName() {
            if (goodsName == null) {
                return "";
            } else
                return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * The arrival date is an opaque string with no format check, returned as "" when unset.
         */
        public String getArrivalDate() {
            if (arrivalDate == null) {
                return "";
            } else
                return arrivalDate;
        }

        public void setArrivalDate(String arrivalDate) {
            this.arrivalDate = arrivalDate;
        }
    }


}
