/*
 * Holds a list of published opinion rows. Each row is a DataBean whose getters turn a null field
 * into an empty string, so callers can show or compare its values without null checks.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the opinions I published.
 */
public class IPublishOpinionListBean implements Serializable {
    private List<DataBean> data;

    /**
     * Returns the list object held by the field itself, with no empty-list default, so a caller
     * must check for null before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String suggestionID;
        private String suggestionTitle;
        private String employeeName;
        private String createTime;
        private String anonymityStatus;

        public String getSuggestionID() {
            return suggestionID == null ? "" : suggestionID;
        }

        public String getSuggestionTitle() {
            return suggestionTitle == null ? "" : suggestionTitle;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getAnonymityStatus() {
            return anonymityStatus == null ? "" : anonymityStatus;
        }
    }
}
