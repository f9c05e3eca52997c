/*
 * Read-only holder for room rows. With no setters, fields keep null unless set reflectively, and
 * each getter returns an empty string instead. capacityPeoples is text, so numeric use needs
 * parsing.
 */
package com.dalvoto.manage.model.bean.OA.meeting;

import java.util.List;

/**
 * 会议室详情
 */
public class MeetingRoomDetailBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String capacityPeoples;
        private String equipment;
        private String meetingRoomName;

        public String getCapacityPeoples() {
            return null == capacityPeoples ? "" : capacityPeoples;
        }

        public String getEquipment() {
            return null == equipment ? "" : equipment;
        }

        public String getMeetingRoomName() {
            return null == meetingRoomName ? "" : meetingRoomName;
        }
    }
}
