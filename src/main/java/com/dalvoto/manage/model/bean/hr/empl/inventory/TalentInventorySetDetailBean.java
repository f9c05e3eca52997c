/*
 * Carries the full settings of one talent-inventory setup: title, inventory time, reminder
 * settings, description, remaining days and creator. All values are Strings filled without
 * setters, and every getter returns the empty string in place of null.
 */
package com.dalvoto.manage.model.bean.hr.empl.inventory;

import java.io.Serializable;

public class TalentInventorySetDetailBean implements Serializable {
    private String title;
    private String inventoryTime;
    private String reminderDays;
    private String isReminderText;
    private String isReminder;
    private String describe;
    private String id;
    private String remainingDays;
    private String createName;
    private String createTime;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getInventoryTime() {
        return inventoryTime == null ? "" : inventoryTime;
    }

    public String getReminderDays() {
        return reminderDays == null ? "" : reminderDays;
    }

    /**
     * This getter and getIsReminder read two separate fields, each defaulted to empty on its own,
     * so one can be empty while the other is not.
     */
    public String getIsReminderText() {
        return isReminderText == null ? "" : isReminderText;
    }

    public String getIsReminder() {
        return isReminder == null ? "" : isReminder;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getRemainingDays() {
        return remainingDays == null ? "" : remainingDays;
    }

    public String getCreateName() {
        return createName == null ? "" : createName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }
}
