/*
 * Holds one invoice-sign application's details for display, with its invoice lines in a nested
 * list. Nothing in the class assigns the outer fields, so they start null until filled from
 * outside. Each String getter turns a null field into an empty string, so callers can bind text
 * without null checks. getInvoiceChildList, by contrast, returns the list as stored and may be
 * null.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;
import java.util.List;

public class InvoiceSignApplyDetailBean implements Serializable {
    private String attachId;
    private String createTime;
    private String departName;
    private String emplName;
    private String id;
    private List<InvoiceChildListBean> invoiceChildList;
    private String picturePath;
    private String remark;
    private String serialNum;
    private String unitName;

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Unlike the String getters, this returns null when no list was set, so iterate only after a
     * null check.
     */
    public List<InvoiceChildListBean> getInvoiceChildList() {
        return invoiceChildList;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public String getUnitName() {
        return unitName == null ? "" : unitName;
    }

    /**
     * Implements Serializable so that serializing the outer bean with a non-empty invoice list
     * does not throw NotSerializableException; its setters are the only mutators in the file.
     */
    public static class InvoiceChildListBean implements Serializable {
        private String invoiceAmountPrice;
        private String invoiceNo;

        public String getInvoiceAmountPrice() {
            return invoiceAmountPrice == null ? "" : invoiceAmountPrice;
        }

        public void setInvoiceAmountPrice(String invoiceAmountPrice) {
            this.invoiceAmountPrice = invoiceAmountPrice;
        }

        public String getInvoiceNo() {
            return invoiceNo == null ? "" : invoiceNo;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }
    }
}
