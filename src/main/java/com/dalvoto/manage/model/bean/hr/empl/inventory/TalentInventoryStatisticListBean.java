/*
 * Holds a list of statistic rows, each pairing a score level name and a condition with a person
 * count. The count is a String that defaults to empty, and the list itself may be null.
 */
package com.dalvoto.manage.model.bean.hr.empl.inventory;

import java.io.Serializable;
import java.util.List;

public class TalentInventoryStatisticListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String personCount;
        private String condition;
        private String scoreLevelName;

        public String getPersonCount() {
            return personCount == null ? "" : personCount;
        }

        public String getCondition() {
            return condition == null ? "" : condition;
        }

        public String getScoreLevelName() {
            return scoreLevelName == null ? "" : scoreLevelName;
        }
    }
}
