/*
 * Holds one goods-for-hospitality request, with its items in a nested list of name, number and
 * remark. The outer fields have getters only and start null. The String getters give "" for null,
 * while getEntertainGoodsDetailList returns the list as stored, which is null when none was set.
 */
package com.dalvoto.manage.model.bean.OA.hanzhong;

import java.io.Serializable;
import java.util.List;

public class EntertainGoodsDetailBean implements Serializable {
    private String attachId;
    private String createTime;
    private String deptName;
    private String emplName;
    private List<EntertainGoodsDetailListBean> entertainGoodsDetailList;
    private String id;
    private String picturePath;
    private String receiveTime;
    private String serialNum;
    private String visitorDepart;

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDeptName() {
        return deptName == null ? "" : deptName;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it affect this
     * bean.
     */
    public List<EntertainGoodsDetailListBean> getEntertainGoodsDetailList() {
        return entertainGoodsDetailList;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getReceiveTime() {
        return receiveTime == null ? "" : receiveTime;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public String getVisitorDepart() {
        return visitorDepart == null ? "" : visitorDepart;
    }

    /**
     * Serializable so the outer bean can be serialized with items in its list; this class's
     * setters are the only mutable members in the file.
     */
    public static class EntertainGoodsDetailListBean implements Serializable {
        private String goodsName;
        private String number;
        private String remark;

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * number is text, so "2" stays "2", and parsing the "" returned for an unset item throws
         * NumberFormatException.
         */
        public String getNumber() {
            return number == null ? "" : number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
