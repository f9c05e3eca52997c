/*
 * Groups qualification certificate records in one read-only list, each being a nested
 * CertificateExp with its name, number, kind, issuing authority, registration and due times,
 * notes, an audit flag, a picture path and an attachment ID. Each getter of a nested record
 * returns "" for a null field, while the outer list itself can be null. Dates stay strings, so any
 * comparison such as an expiry check must parse them first.
 */
package com.dalvoto.manage.model.bean.hr.certificate;

import java.io.Serializable;
import java.util.List;

public class CertificateExpBean implements Serializable {
    private List<CertificateExp> list;

    public List<CertificateExp> getList() {
        return list;
    }

    /**
     * Nested and static, so records exist without an outer instance; Serializable like the outer
     * class, so the whole list can be written with Java serialization.
     */
    public static class CertificateExp implements Serializable {
        private String attachId;
        /**
         * The audit flag is plain text; an unset value reads "", not false.
         */
        private String isAudit;
        private String emplName;
        private String QCName;
        private String QCNum;
        private String QCSpecies;
        private String QCIssuingAuthority;
        private String QCRegistrationTime;
        /**
         * The due time as text; the class itself does no parsing or comparing.
         */
        private String QCDueTime;
        private String QCExplain;
        private String QCRemark;
        private String picturePath;
        private String ID;
        private String createTime;

        public String getAttachId() {
            // Example: a certificate without an attachment returns "" here, so callers can test
            // isEmpty() instead of checking for null.
            return attachId == null ? "" : attachId;
        }

        public String getIsAudit() {
            return isAudit == null ? "" : isAudit;
        }

        public String getEmplName() {
            return emplName == null ? "" : emplName;
        }

        public String getQCName() {
            return QCName == null ? "" : QCName;
        }

        public String getQCNum() {
            return QCNum == null ? "" : QCNum;
        }

        public String getQCSpecies() {
            return QCSpecies == null ? "" : QCSpecies;
        }

        public String getQCIssuingAuthority() {
            return QCIssuingAuthority == null ? "" : QCIssuingAuthority;
        }

        public String getQCRegistrationTime() {
            return QCRegistrationTime == null ? "" : QCRegistrationTime;
        }

        public String getQCDueTime() {
            return QCDueTime == null ? "" : QCDueTime;
        }

        public String getQCExplain() {
            return QCExplain == null ? "" : QCExplain;
        }

        public String getQCRemark() {
            return QCRemark == null ? "" : QCRemark;
        }

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }

        public String getID() {
            return ID == null ? "" : ID;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }
    }
}
