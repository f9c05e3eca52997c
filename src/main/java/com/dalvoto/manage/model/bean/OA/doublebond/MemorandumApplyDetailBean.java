/*
 * Carries the fields of one memorandum application for a detail screen. The class has no setters
 * or constructors that assign state, so every field starts null. Each getter maps null to an empty
 * string and returns any other value unchanged. An empty string from a getter therefore cannot
 * tell a missing field from one sent empty.
 */
package com.dalvoto.manage.model.bean.OA.doublebond;

import java.io.Serializable;

public class MemorandumApplyDetailBean implements Serializable {
    private String attachId;
    private String background;
    private String cc;
    private String code;
    private String createTime;
    private String departName;
    private String emplName;
    private String fileType;
    private String fileTypeName;
    private String from;
    private String id;
    private String outline;
    private String picturePath;
    private String propose;
    private String serialNum;
    private String title;
    private String to;

    /**
     * Example: attachId null gives "", attachId "12" gives "12", and a whitespace value such as "
     * " is passed through untrimmed.
     */
    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getBackground() {
        return background == null ? "" : background;
    }

    public String getCc() {
        return cc == null ? "" : cc;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    /**
     * fileType and fileTypeName are stored independently; nothing in the class derives one from
     * the other or checks that they match.
     */
    public String getFileType() {
        return fileType == null ? "" : fileType;
    }

    public String getFileTypeName() {
        return fileTypeName == null ? "" : fileTypeName;
    }

    public String getFrom() {
        return from == null ? "" : from;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getOutline() {
        return outline == null ? "" : outline;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getPropose() {
        return propose == null ? "" : propose;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getTo() {
        return to == null ? "" : to;
    }
}
