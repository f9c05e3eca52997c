/*
 * Groups one receiveDocId, a token and sharewaitUser with a list of entries. Each entry carries an
 * id, dealWithDepartID, chargeEmplID and dealWithContent. All values are plain Strings, stored and
 * returned unchanged.
 */
package com.dalvoto.manage.model.bean.OA.document;

import java.util.List;

public class HrOfficeDocReceiveDocDealWith {
    private String receiveDocId;
    private String token;
    private String sharewaitUser;

    private List<ReceiveDocDealWithRange> receiveDeptList;

    public String getReceiveDocId() {
        return receiveDocId;
    }

    public void setReceiveDocId(String receiveDocId) {
        this.receiveDocId = receiveDocId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSharewaitUser() {
        return sharewaitUser;
    }

    public void setSharewaitUser(String sharewaitUser) {
        this.sharewaitUser = sharewaitUser;
    }

    public List<ReceiveDocDealWithRange> getReceiveDeptList() {
        return receiveDeptList;
    }

    /**
     * Keeps the caller's list reference itself; the list is null until this is called.
     */
    public void setReceiveDeptList(List<ReceiveDocDealWithRange> receiveDeptList) {
        this.receiveDeptList = receiveDeptList;
    }

    /**
     * Each entry's four fields start as null and are set independently.
     */
    public static class ReceiveDocDealWithRange {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDealWithDepartID() {
            return dealWithDepartID;
        }

        public void setDealWithDepartID(String dealWithDepartID) {
            this.dealWithDepartID = dealWithDepartID;
        }
        /**
         * These fields are declared after the accessors that use them, which Java allows for
         * instance fields referenced inside methods, so moving them changes nothing.
         */
        private String dealWithDepartID;
        private String chargeEmplID;
        private String dealWithContent;

        public String getChargeEmplID() {
            return chargeEmplID;
        }

        public void setChargeEmplID(String chargeEmplID) {
            this.chargeEmplID = chargeEmplID;
        }

        public String getDealWithContent() {
            return dealWithContent;
        }

        public void setDealWithContent(String dealWithContent) {
            this.dealWithContent = dealWithContent;
        }

    }
}
