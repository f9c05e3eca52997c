/*
 * Holds a page of colleague-circle posts, one DataBean each. A row has the post's ids, text, kind,
 * publish time, publisher, picturePath, attachment paths and the viewer's flags (isOwn, isDelete,
 * isSourceMessage, isCollect, isPraise). Every String getter returns "" for null and getAttachment
 * returns an empty list, so rows can be read without null checks. Only getData on the outer class
 * may return null. The two setters let the collect and praise flags be updated on the held object.
 */
package com.dalvoto.manage.model.bean.mine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of colleague-circle posts.
 */
public class DynamicListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * id and messageID are separate fields; nothing here derives one from the other.
         */
        private String id;
        private String messageID;
        private String messageContent;
        private String msgType;
        private String publishType;
        private String publishTime;
        private String publishEmplID;
        private String publishEmplName;
        private String publishDepartName;
        private String picturePath;
        private List<String> attachment;
        private String isOwn;
        private String isDelete;
        private String isSourceMessage;
        private String isCollect;
        private String isPraise;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getMessageID() {
            return messageID == null ? "" : messageID;
        }

        public String getMessageContent() {
            return messageContent == null ? "" : messageContent;
        }

        public String getMsgType() {
            return msgType == null ? "" : msgType;
        }

        public String getPublishType() {
            return publishType == null ? "" : publishType;
        }

        public String getPublishTime() {
            return publishTime == null ? "" : publishTime;
        }

        public String getPublishEmplID() {
            return publishEmplID == null ? "" : publishEmplID;
        }

        public String getPublishEmplName() {
            return publishEmplName == null ? "" : publishEmplName;
        }

        public String getPublishDepartName() {
            return publishDepartName == null ? "" : publishDepartName;
        }

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }

        /**
         * A missing list yields a fresh empty ArrayList on every call, so items added to the
         * returned list are not kept on the post.
         */
        public List<String> getAttachment() {
            return attachment == null ? new ArrayList<String>() : attachment;
        }

        public String getIsOwn() {
            return isOwn == null ? "" : isOwn;
        }

        public String getIsDelete() {
            return isDelete == null ? "" : isDelete;
        }

        public String getIsSourceMessage() {
            return isSourceMessage == null ? "" : isSourceMessage;
        }

        public String getIsCollect() {
            return isCollect == null ? "" : isCollect;
        }

        /**
         * Changes only this object's flag. The value is text like the others, so set it in the
         * same form the flag is read in.
         */
        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public String getIsPraise() {
            return isPraise == null ? "" : isPraise;
        }

        public void setIsPraise(String isPraise) {
            this.isPraise = isPraise;
        }
    }
}
