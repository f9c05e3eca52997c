/*
 * Wraps a list of signet engrave records, each a ListBean of eighteen string fields that are
 * exposed only through getters. Nothing here assigns a field, so values come from outside the
 * shown methods. Row getters map null to an empty string, while getList returns the list
 * unchanged, null included.
 */
package com.dalvoto.manage.model.bean.OA.seal;

import java.io.Serializable;
import java.util.List;

public class SignetEngraveDetailBean implements Serializable {
    /**
     * May be null, because getList applies no empty default, unlike the row getters.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String attachId;
        private String createTime;
        private String departName;
        private String employeeName;
        /**
         * engraveState is kept as raw text, and nothing in this class interprets its values.
         */
        private String engraveState;
        private String ID;
        private String picturePath;
        private String remark;
        private String serialNum;
        private String signetContent;
        private String signetFont;
        /**
         * Size fields such as signetLength and signetWidth are strings, not numbers. A missing
         * value comes back as "", so passing it to Integer.parseInt or a similar call throws
         * NumberFormatException unless the caller checks first.
         */
        private String signetLength;
        private String signetMaterial;
        private String signetShape;
        private String signetTypeID;
        private String signetTypeName;
        private String signetWidth;
        private String times;

        public String getAttachId() {
            return attachId == null ? "" : attachId;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public String getEngraveState() {
            return engraveState == null ? "" : engraveState;
        }

        public String getID() {
            return ID == null ? "" : ID;
        }

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public String getSerialNum() {
            return serialNum == null ? "" : serialNum;
        }

        public String getSignetContent() {
            return signetContent == null ? "" : signetContent;
        }

        public String getSignetFont() {
            return signetFont == null ? "" : signetFont;
        }

        public String getSignetLength() {
            return signetLength == null ? "" : signetLength;
        }

        public String getSignetMaterial() {
            return signetMaterial == null ? "" : signetMaterial;
        }

        public String getSignetShape() {
            return signetShape == null ? "" : signetShape;
        }

        public String getSignetTypeID() {
            return signetTypeID == null ? "" : signetTypeID;
        }

        public String getSignetTypeName() {
            return signetTypeName == null ? "" : signetTypeName;
        }

        public String getSignetWidth() {
            return signetWidth == null ? "" : signetWidth;
        }

        /**
         * Like every getter in ListBean, this returns "" in place of null, so an unset count reads
         * as an empty string rather than "0".
         */
        public String getTimes() {
            return times == null ? "" : times;
        }
    }
}
