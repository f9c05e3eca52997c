/*
 * Holds one obligation entry as plain data: its id, name, overview text, check priority, sort
 * number and positionDescripID, plus a list of PositionTaskDetail rows, each with task content and
 * its own sort number. Every accessor just reads or writes its field, with no checks, copies or
 * defaults, so nulls pass straight through. PostDescBean keeps a list of these entries in
 * positionObligationDetail, giving a three-level tree of description, obligations and tasks.
 */
package com.dalvoto.manage.ui.activity.oa.zr.post.bean;

import java.io.Serializable;
import java.util.List;

public class DescItenInfo implements Serializable {
    private String id;
    private String obligationName;
    private String obligationOverview;
    private String positionDescripID;
    private String checkPriority;
    /**
     * The getter returns the same list object that was set, not a copy; the field stays null until
     * setPositionTaskDetail is called.
     */
    private List<PositionTaskDetail> positionTaskDetail;


    /**
     * Kept as text; nothing in this class compares or parses it.
     */
    private String sortNo;

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getObligationOverview() {
        return obligationOverview;
    }

    public void setObligationOverview(String obligationOverview) {
        this.obligationOverview = obligationOverview;
    }

    public String getObligationName() {
        return obligationName;
    }

    public void setObligationName(String obligationName) {
        this.obligationName = obligationName;
    }

    public String getCheckPriority() {
        return checkPriority;
    }

    public void setCheckPriority(String checkPriority) {
        this.checkPriority = checkPriority;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPositionDescripID() {
        return positionDescripID;
    }

    public void setPositionDescripID(String positionDescripID) {
        this.positionDescripID = positionDescripID;
    }

    public List<PositionTaskDetail> getPositionTaskDetail() {
        return positionTaskDetail;
    }

    public void setPositionTaskDetail(List<PositionTaskDetail> positionTaskDetail) {
        this.positionTaskDetail = positionTaskDetail;
    }

    /**
     * As a non-static inner class, each instance holds a hidden reference to its enclosing
     * DescItenInfo and can only be created through one, as outer.new PositionTaskDetail(). Java
     * serialization of a detail therefore also writes that enclosing entry and its whole task
     * list.
     */
    public class PositionTaskDetail implements Serializable {

        private String id;
        private String positionOblDetailID;
        private String taskContent;


        private String sortNo;

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getTaskContent() {
            return taskContent;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }

        public String getPositionOblDetailID() {
            return positionOblDetailID;
        }

        public void setPositionOblDetailID(String positionOblDetailID) {
            this.positionOblDetailID = positionOblDetailID;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
