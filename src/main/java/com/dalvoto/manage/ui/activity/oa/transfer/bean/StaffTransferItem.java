/*
 * Serializable row model for one handover line item. It holds who receives the item (name and id),
 * the department, type codes, the receive time, a remark, two ordering values and a click state.
 * All fields are set and read through plain accessors. Only the receiver name, receiver id and
 * remark getters replace null with "".
 */
package com.dalvoto.manage.ui.activity.oa.transfer.bean;

import java.io.Serializable;

public class StaffTransferItem implements Serializable {


    //移交物品类型
    private String itemNameType;

    //使用人Name
    private String receiveUserName;

    //使用人id
    private String receiveUserId;

    //所属部门
    private String departName;

    //类型
    private String itemType;

    //接收时间
    private String receiveTiem;

    //接收事情备注
    private String remark;

    //明细事项在列表中的位置排序
    private int sort;

    //明细排序
    private String itemSort;

    //明细分类名称(办公用品领取欠款,上个月工资, 手机移交, 门禁卡移交, 电脑移交，五险一金转出，档案转出，固定资产移交，信息化工作移交,离职审批表事项接交 )
    private String itemMatter;

    //0 表示未点击状态  1表示点击进去的状态
    private int state = 0;

    public String getItemNameType() {
        return itemNameType;
    }

    public void setItemNameType(String itemNameType) {
        this.itemNameType = itemNameType;
    }

    public String getReceiveUserName() {
        // A null name is returned as "", so display code can concatenate it without a null check;
        // the stored field stays null.
        return receiveUserName == null ? "" : receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public String getReceiveUserId() {
        return receiveUserId == null ? "" : receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getReceiveTiem() {
        return receiveTiem;
    }

    public void setReceiveTiem(String receiveTiem) {
        this.receiveTiem = receiveTiem;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The int sort starts at 0 and is unrelated to the String itemSort. Setting one never updates
     * the other, so a caller ordering rows must choose which one it reads.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getItemSort() {
        return itemSort;
    }

    public void setItemSort(String itemSort) {
        this.itemSort = itemSort;
    }

    public String getItemMatter() {
        return itemMatter;
    }

    public void setItemMatter(String itemMatter) {
        this.itemMatter = itemMatter;
    }

    /**
     * Plain store and read; no check limits the value to 0 or 1.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
