/*
 * Holds one leave-related form as properties that can only be read. Every String getter turns a
 * null field into an empty string, so callers can concatenate or compare the values without null
 * checks. The LeaveBean list and the nested OvertimeHoursBean are returned as stored and may be
 * null. With no setters or constructor, the fields can only be filled by reflection, so a freshly
 * constructed instance reports an empty string from every String getter. Both the outer and the
 * nested class implement Serializable, so Java serialization can carry the whole object as long as
 * the LeaveBean elements are serializable too.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

import com.dalvoto.manage.ui.activity.oa.leave.LeaveBean;
import java.io.Serializable;
import java.util.List;

public class WorkFlowApproveLeave implements Serializable {
    private String attachId;
    private String cancelLeaveTimeLen;
    private String createTime;
    private String deptName;
    private String emplName;
    private String employeeNO;
    private String endTime;
    private String exchangeTimeLen;
    private String holidayRuleID;
    private String holidayRuleName;
    private String holidayRuleType;
    private String id;
    /**
     * isCancelLeave and isCancelLeaveText are separate fields, and nothing in this class keeps
     * them in step.
     */
    private String isCancelLeave;
    private String isCancelLeaveText;
    private String isExchange;
    private String leaveCancelApplyID;
    private String leaveCancelSerialNum;
    private String leaveDepartName;
    private List<LeaveBean> leaveDetails;
    private String leaveEmplID;
    private String leaveEmplName;
    private String leaveOperatType;
    private String leaveTimeLen;
    private String marryPrice;
    private String originalLeaveTimeLen;
    private OvertimeHoursBean overtimeHours;
    private String pictruePath;
    private String positionName;
    private String reason;
    private String serialNum;
    private String startTime;
    private String userID;

    public String getAttachId() {
        // If attachId was never set, this returns an empty string, so "id=" + getAttachId() gives
        // "id=" rather than "id=null". As a result, callers cannot tell an unset field from one
        // stored as empty.
        return attachId == null ? "" : attachId;
    }

    public String getCancelLeaveTimeLen() {
        return cancelLeaveTimeLen == null ? "" : cancelLeaveTimeLen;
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

    public String getEmployeeNO() {
        return employeeNO == null ? "" : employeeNO;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getExchangeTimeLen() {
        return exchangeTimeLen == null ? "" : exchangeTimeLen;
    }

    public String getHolidayRuleID() {
        return holidayRuleID == null ? "" : holidayRuleID;
    }

    public String getHolidayRuleName() {
        return holidayRuleName == null ? "" : holidayRuleName;
    }

    public String getHolidayRuleType() {
        return holidayRuleType == null ? "" : holidayRuleType;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getIsCancelLeave() {
        return isCancelLeave == null ? "" : isCancelLeave;
    }

    public String getIsCancelLeaveText() {
        return isCancelLeaveText == null ? "" : isCancelLeaveText;
    }

    public String getIsExchange() {
        return isExchange == null ? "" : isExchange;
    }

    public String getLeaveCancelApplyID() {
        return leaveCancelApplyID == null ? "" : leaveCancelApplyID;
    }

    public String getLeaveCancelSerialNum() {
        return leaveCancelSerialNum == null ? "" : leaveCancelSerialNum;
    }

    public String getLeaveDepartName() {
        return leaveDepartName == null ? "" : leaveDepartName;
    }

    /**
     * Unlike the String getters, this does not replace null, so callers must null-check before
     * iterating. It returns the stored list itself, so edits made through it change this object.
     */
    public List<LeaveBean> getLeaveDetails() {
        return leaveDetails;
    }

    public String getLeaveEmplID() {
        return leaveEmplID == null ? "" : leaveEmplID;
    }

    public String getLeaveEmplName() {
        return leaveEmplName == null ? "" : leaveEmplName;
    }

    public String getLeaveOperatType() {
        return leaveOperatType == null ? "" : leaveOperatType;
    }

    public String getLeaveTimeLen() {
        return leaveTimeLen == null ? "" : leaveTimeLen;
    }

    public String getMarryPrice() {
        return marryPrice == null ? "" : marryPrice;
    }

    public String getOriginalLeaveTimeLen() {
        return originalLeaveTimeLen == null ? "" : originalLeaveTimeLen;
    }

    /**
     * Returns null when no value is present, unlike the String getters, so callers must check it
     * before reading the hour values.
     */
    public OvertimeHoursBean getOvertimeHours() {
        return overtimeHours;
    }

    public String getPictruePath() {
        return pictruePath == null ? "" : pictruePath;
    }

    public String getPositionName() {
        return positionName == null ? "" : positionName;
    }

    public String getReason() {
        return reason == null ? "" : reason;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getUserID() {
        return userID == null ? "" : userID;
    }

    /**
     * Its three getters also return an empty string for null. It does not derive totalTime from
     * weekdayTime and weekendTime, so values of "2" and "3" can sit beside any stored total.
     */
    public static class OvertimeHoursBean implements Serializable {
        private String totalTime;
        private String weekdayTime;
        private String weekendTime;

        public String getTotalTime() {
            return totalTime == null ? "" : totalTime;
        }

        public String getWeekdayTime() {
            return weekdayTime == null ? "" : weekdayTime;
        }

        public String getWeekendTime() {
            return weekendTime == null ? "" : weekendTime;
        }
    }
}
