/*
 * Holds one page of competition notices: a list of nested DataBean rows plus the counters total,
 * totalNum and curPage. Only DataBean implements Serializable, so a single notice can be stored as
 * a Serializable value while the page wrapper cannot go through Java serialization. Every getter
 * in both classes returns the field exactly as stored, so unset Strings and the list come back
 * null and unset counters come back 0.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.bean;

import java.io.Serializable;
import java.util.List;

/** 竞聘通知列表（data 为当页的通知） */
public class CompetityNoticeListBean {
    /**
     * Stays null until setData runs or the source fills it, so callers should check for null
     * before iterating.
     */
    private List<DataBean> data;
    private int total;
    private int totalNum;
    private int curPage;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    /** 一条竞聘通知 */
    public static class DataBean implements Serializable {
        private String id;
        /**
         * A second identifier next to id; the two are stored independently and nothing here keeps
         * them equal.
         */
        private String meetingCompetityNoticeID;
        private String recruitMeetingID;
        private String noticeContent;
        private String emplName;
        private String departName;
        private String positionName;
        /**
         * Kept as raw text; no date parsing or format check happens in this class.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            // Setters here store the argument as given, including null.
            this.id = id;
        }

        public String getMeetingCompetityNoticeID() {
            return meetingCompetityNoticeID;
        }

        public void setMeetingCompetityNoticeID(String meetingCompetityNoticeID) {
            this.meetingCompetityNoticeID = meetingCompetityNoticeID;
        }

        public String getRecruitMeetingID() {
            return recruitMeetingID;
        }

        public void setRecruitMeetingID(String recruitMeetingID) {
            this.recruitMeetingID = recruitMeetingID;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getEmplName() {
            return emplName;
        }

        public void setEmplName(String emplName) {
            this.emplName = emplName;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
