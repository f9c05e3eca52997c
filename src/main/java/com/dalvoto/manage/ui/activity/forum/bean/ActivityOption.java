/*
 * Holds one option of a forum activity being created: its order number, text, and start and end
 * times. All of them are strings with plain getters and setters.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

/**
 * 发起活动的一个活动选项（内容、序号、开始和结束时间）
 */
public class ActivityOption {
    /**
     * The order number is kept as a string, so sorting by it as text puts "10" before "2".
     */
    private String sortNo;
    private String optionContent;
    /**
     * The start and end are free-form strings; nothing here checks their format or that the end
     * comes after the start.
     */
    private String activityStartTime;
    private String activityEndTime;

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }
}
