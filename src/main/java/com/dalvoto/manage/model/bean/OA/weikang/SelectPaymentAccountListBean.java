/*
 * Holds one page of payment accounts: the current page number, the total count and a list of
 * DataDTO rows. Every getter returns its field as stored, and every setter overwrites with no
 * checks, so rows can be edited after loading, including their selection flag and position.
 */
package com.dalvoto.manage.model.bean.OA.weikang;

import java.io.Serializable;
import java.util.List;

/**
 * 付款账户列表（workFlow_New/getPaymentAccountList.do）：一页账户，每行户名、开户行、账号。
 */
public class SelectPaymentAccountListBean {

    /**
     * curPage and totalNum are boxed Integer, so they are null when unset, and unboxing a null
     * into an int throws NullPointerException.
     */
    private Integer curPage;
    private List<DataDTO> data;
    private Integer totalNum;

    public Integer getCurPage() {
        return curPage;
    }

    public void setCurPage(Integer curPage) {
        this.curPage = curPage;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public static class DataDTO implements Serializable {

        private String id;
        /**
         * value and id are separate fields, and nothing here keeps them equal.
         */
        private String value;//	主键
        /**
         * text and accountName are two distinct fields even though both are described as the
         * holder name, so setting one leaves the other unchanged.
         */
        private String text;//	户名
        private String accountName;//	户名
        private String depositBank;//	开户行
        private String account;//	账号
        private String accountType;//	账户类型
        /**
         * position is a string, so a row index stored here must be converted before it can be used
         * as an int.
         */
        private String position;//	选择时所在的行
        /**
         * Starts false, and setSelect and isSelect are its only accessors.
         */
        private boolean isSelect;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getDepositBank() {
            return depositBank;
        }

        public void setDepositBank(String depositBank) {
            this.depositBank = depositBank;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
