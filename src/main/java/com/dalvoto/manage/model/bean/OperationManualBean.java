/*
 * Wraps a list of manual entries, each with an ID, module name, remark, image URL and manual path.
 */
package com.dalvoto.manage.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The operation manual's documents.
 */
public class OperationManualBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String moduleName;
        private String remark;
        private String imageUrl;
        private String manualPath;

        /**
         * Each getter of an entry maps null to an empty string, so callers can use the result
         * without a null check. An unset field and an empty one look the same.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public String getModuleName() {
            return moduleName == null ? "" : moduleName;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public String getImageUrl() {
            return imageUrl == null ? "" : imageUrl;
        }

        public String getManualPath() {
            return manualPath == null ? "" : manualPath;
        }
    }
}
