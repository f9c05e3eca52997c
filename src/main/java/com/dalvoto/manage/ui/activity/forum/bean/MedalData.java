/*
 * Models medal data with two levels of nesting: the outer object holds curPage, totalNum and one
 * MedalDataBean, which carries count, personalPicturePath, userName and a list of
 * MedalDataBeanInfo, each describing one medal with its name, description, picture path, id,
 * sendReason and record fields. Unlike the paged list beans beside it, data is a single object and
 * the list sits one level down, so callers reach the medals through getData().getList(). Every
 * scalar is a String and no accessor checks or converts its input.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 我的勋章bean
 */

public class MedalData {

    private String curPage;
    /**
     * A single MedalDataBean rather than a list; it stays null until setData is called, so
     * getData().getList() on an unset instance throws a NullPointerException.
     */
    private MedalDataBean data;
    private String totalNum;

    public String getCurPage() {
        return curPage;
    }

    public void setCurPage(String curPage) {
        this.curPage = curPage;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public MedalDataBean getData() {
        return data;
    }

    public void setData(MedalDataBean data) {
        this.data = data;
    }

    public static class MedalDataBean {

        /**
         * count is a String kept apart from list, and nothing here ties it to list.size(), so the
         * two can disagree.
         */
        private String count;
        private String personalPicturePath;
        private String userName;
        /**
         * setList keeps the caller's list reference and getList returns it unchanged, so edits
         * made through either are shared.
         */
        private List<MedalDataBeanInfo> list;


        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPersonalPicturePath() {
            return personalPicturePath;
        }

        public void setPersonalPicturePath(String personalPicturePath) {
            this.personalPicturePath = personalPicturePath;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public List<MedalDataBeanInfo> getList() {
            return list;
        }

        public void setList(List<MedalDataBeanInfo> list) {
            this.list = list;
        }

        public static class MedalDataBeanInfo {

            private String createTime;
            /**
             * Stored as a string like the other flags; this class does no filtering on it, so
             * entries reach callers whatever its value.
             */
            private String isDelete;
            private String lastUpdateUserID;
            private String medalDesc;
            private String medalName;
            private String updateTime;
            private String picturePath;
            private String id;
            private String sendReason;


            public String getPicturePath() {
                return picturePath;
            }

            public void setPicturePath(String picturePath) {
                this.picturePath = picturePath;
            }

            public String getMedalName() {
                return medalName;
            }

            public void setMedalName(String medalName) {
                this.medalName = medalName;
            }

            public String getSendReason() {
                return sendReason;
            }

            public void setSendReason(String sendReason) {
                this.sendReason = sendReason;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(String isDelete) {
                this.isDelete = isDelete;
            }

            public String getLastUpdateUserID() {
                return lastUpdateUserID;
            }

            public void setLastUpdateUserID(String lastUpdateUserID) {
                this.lastUpdateUserID = lastUpdateUserID;
            }

            public String getMedalDesc() {
                return medalDesc;
            }

            public void setMedalDesc(String medalDesc) {
                this.medalDesc = medalDesc;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
