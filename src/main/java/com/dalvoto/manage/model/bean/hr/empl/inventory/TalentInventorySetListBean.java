/*
 * Lists talent-inventory setups, and each row holds a subset of the fields of
 * TalentInventorySetDetailBean: id, title, inventory time, reminder days and text, remaining days
 * and creator. Rows here have no raw isReminder or describe field. Row getters replace null with
 * the empty string.
 */
package com.dalvoto.manage.model.bean.hr.empl.inventory;

import java.io.Serializable;
import java.util.List;

public class TalentInventorySetListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String inventoryTime;
        private String reminderDays;
        private String isReminderText;
        private String remainingDays;
        private String createName;
        private String createTime;

        /**
         * A row without an id reads as the empty string, so a caller that looks up details by id
         * must test for emptiness rather than null.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getInventoryTime() {
            return inventoryTime == null ? "" : inventoryTime;
        }

        public String getReminderDays() {
            return reminderDays == null ? "" : reminderDays;
        }

        public String getIsReminderText() {
            return isReminderText == null ? "" : isReminderText;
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
}
