/*
 * Carries approval-progress data: top-level elapsedTime and applyState strings plus a list of
 * NodeRecordlistBean records. Each record holds String fields and a list of FileMsg. The outer
 * getters return values as stored. Every node getter except getPicturePath replaces null, with an
 * empty string or, for the file list, an empty list. Neither class implements Serializable.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import com.dalvoto.manage.model.bean.FileMsg;

import java.util.ArrayList;
import java.util.List;

public class ApprovalDetailsBean {

    private String elapsedTime;
    private String applyState;
    /**
     * Stored and returned by reference with no null substitution, so callers iterating it must
     * handle null.
     */
    private List<NodeRecordlistBean> nodeRecordlist;

    public String getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public List<NodeRecordlistBean> getNodeRecordlist() {
        return nodeRecordlist;
    }

    public void setNodeRecordlist(List<NodeRecordlistBean> nodeRecordlist) {
        this.nodeRecordlist = nodeRecordlist;
    }

    public static class NodeRecordlistBean {

        private String time;
        private String appUserName;
        private String appState;
        /**
         * This applyState is separate from the outer applyState; nothing copies one into the
         * other.
         */
        private String applyState;
        private String appStateText;
        private String appOpinion;
        private String userID;
        private String attachId;
        private String encodedImageString;

        private String id;




        private String supervisestate;

        /**
         * Unlike the other node getters, this returns the field as stored, so it may be null. The
         * field is declared just below, which Java allows within a class body.
         */
        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        private String picturePath;
        private List<FileMsg> fileMsgList;

        public List<FileMsg> getFileMsgList() {
            // When the field is null, each call returns a new empty ArrayList without storing it,
            // so elements added to that list are lost; use setFileMsgList to attach files. When
            // the field is set, the stored list itself is returned and changes to it are kept.
            return fileMsgList == null?new ArrayList<>():fileMsgList;
        }

        public void setFileMsgList(List<FileMsg> fileMsgList) {
            this.fileMsgList = fileMsgList;
        }

        public String getAppOpinion() {
            // Each String getter in this class except getPicturePath returns "" for null, so null
            // input and empty input read back the same.
            return appOpinion == null?"":appOpinion;
        }

        public void setAppOpinion(String appOpinion) {
            this.appOpinion = appOpinion;
        }

        public String getAppState() {
            return appState == null?"":appState;
        }

        public void setAppState(String appState) {
            this.appState = appState;
        }

        public String getAppStateText() {
            return appStateText == null?"":appStateText;
        }

        public void setAppStateText(String appStateText) {
            this.appStateText = appStateText;
        }

        public String getAppUserName() {
            return appUserName == null?"":appUserName;
        }

        public void setAppUserName(String appUserName) {
            this.appUserName = appUserName;
        }

        public String getApplyState() {
            return applyState == null?"":applyState;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }

        public String getEncodedImageString() {
            return encodedImageString == null?"":encodedImageString;
        }

        public void setEncodedImageString(String encodedImageString) {
            this.encodedImageString = encodedImageString;
        }

        public String getSupervisestate() {
            return supervisestate == null?"":supervisestate;
        }

        public void setSupervisestate(String supervisestate) {
            this.supervisestate = supervisestate;
        }

        public String getTime() {
            return time == null?"":time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAttachId() {
            return attachId == null?"":attachId;
        }

        public void setAttachId(String attachId) {
            this.attachId = attachId;
        }

        public String getId() {
            return id == null?"":id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserID() {
            return userID == null?"":userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }
}
