/*
 * Holds one workflow step as strings: applicant user ID and name, apply form ID, node ID and name,
 * and workflow ID.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;

public class workfolwID implements Serializable {
    private String appUserID;
    private String appUserName;
    private String applyFormId;
    private String nodeID;
    private String nodeName;
    private String workFlowId;

    public String getAppUserID() {
        // Every getter here maps null to an empty string, so callers can use String methods on the
        // result without a null check, but they cannot tell a missing value from an empty one.
        return appUserID == null ? "" : appUserID;
    }

    public void setAppUserID(String appUserID) {
        this.appUserID = appUserID;
    }

    public String getAppUserName() {
        return appUserName == null ? "" : appUserName;
    }

    public void setAppUserName(String appUserName) {
        this.appUserName = appUserName;
    }

    public String getApplyFormId() {
        return applyFormId == null ? "" : applyFormId;
    }

    public String getNodeID() {
        return nodeID == null ? "" : nodeID;
    }

    public String getNodeName() {
        return nodeName == null ? "" : nodeName;
    }

    public String getWorkFlowId() {
        return workFlowId == null ? "" : workFlowId;
    }
}
