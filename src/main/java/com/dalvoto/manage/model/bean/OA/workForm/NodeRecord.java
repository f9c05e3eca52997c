/*
 * Holds one node's approval entry as String fields with plain accessors. Only
 * getEncodedImageString returns "" instead of null when unset; every other getter returns the
 * stored value as-is.
 */
package com.dalvoto.manage.model.bean.OA.workForm;

public class NodeRecord {

    /**
     * applyState, supervisestate, appState and appStateText are four independent fields; no method
     * derives the text from a state or keeps them in step.
     */
    private String applyState;
    private String supervisestate;

    private String appStateText;
    private String appOpinion;

    public String getEncodedImageString() {
        // Maps null to "", so an unset image and an empty one read the same: after
        // setEncodedImageString(null) this returns "".
        return encodedImageString == null ? "" : encodedImageString;
    }

    public void setEncodedImageString(String encodedImageString) {
        this.encodedImageString = encodedImageString;
    }

    private String encodedImageString;

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getSupervisestate() {
        return supervisestate;
    }

    public void setSupervisestate(String supervisestate) {
        this.supervisestate = supervisestate;
    }

    public String getAppStateText() {
        return appStateText;
    }

    public void setAppStateText(String appStateText) {
        this.appStateText = appStateText;
    }

    public String getAppOpinion() {
        return appOpinion;
    }

    public void setAppOpinion(String appOpinion) {
        this.appOpinion = appOpinion;
    }

    private String appState;

    public String getAppState() {
        return appState;
    }

    public void setAppState(String appState) {
        this.appState = appState;
    }

    public String getAppUserName() {
        return appUserName;
    }

    public void setAppUserName(String appUserName) {
        this.appUserName = appUserName;
    }

    private String appUserName;
    /**
     * Free text with no format check; ordering records by it needs parsing by the caller.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


}
