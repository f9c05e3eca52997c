/*
 * Describes one training file and its metadata: names, path, size, suffix, play time, category and
 * type labels, audit and publish flags, plus an employee and summary counts. It is Serializable,
 * and its list_tfd field holds TrainFileDetial rows, a type that also implements Serializable, so
 * a file can carry its per-person detail records with it. Most accessors are plain getter and
 * setter pairs that return stored values, null included. getAuditState is the exception: it maps
 * null to an empty string, and its setter returns this for chaining.
 */
package com.dalvoto.manage.model.bean.hr.train;

import java.io.Serializable;
import java.util.List;

public class TrainFile implements Serializable {
    private String trainEmplID;
    private String employeeName;

    public String getTrainEmplID() {
        return trainEmplID;
    }

    public void setTrainEmplID(String trainEmplID) {
        this.trainEmplID = trainEmplID;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * fileCount, ZTimeLen, employeeName and trainEmplID are plain strings, and no count or
     * duration is computed from list_tfd or any other field here.
     */
    private String fileCount;

    public String getFileCount() {
        return fileCount;
    }

    public void setFileCount(String fileCount) {
        this.fileCount = fileCount;
    }

    private String ZTimeLen;

    public String getZTimeLen() {
        return ZTimeLen;
    }

    public void setZTimeLen(String ZTimeLen) {
        this.ZTimeLen = ZTimeLen;
    }

    //分类文字
    private String fileCategoryName;

    public String getFileCategoryName() {
        return fileCategoryName;
    }

    public void setFileCategoryName(String fileCategoryName) {
        this.fileCategoryName = fileCategoryName;
    }

    //文件类型id
    private String fileTypeID;

    public String getFileTypeID() {
        return fileTypeID;
    }

    public void setFileTypeID(String fileTypeID) {
        this.fileTypeID = fileTypeID;
    }

    private String fileName;
    /**
     * fileName and fileOldName are separate values, and the class does not derive either one from
     * the other or from filePath and fileSuffix.
     */
    private String fileOldName;
    private String filePath;
    private String fileSize;
    private String fileSuffix;
    private String filePlayTime;
    private String fileIntroduction;
    private String fileCategory;
    private String imgPath;
    private String isDelete;
    private String remark;
    private String companyID;
    private String createTime;
    /**
     * Lower-case id is read and written through getid and setid, whose names differ in case from
     * the getId and setId pairs elsewhere in this package, so callers must use these exact names.
     */
    private String id;
    //审核
    private String auditState;
    //是否发布
    private String isPublish;
    //分类文字
    private String fileCategoryText;
    //类型数据
    private String fileTypeName;

    //明细
    private List<TrainFileDetial> list_tfd;

    /**
     * isPublishText is a separate field from isPublish, and setting isPublish does not update the
     * text, so both must be set for the display value and the stored value to agree.
     */
    public String getIsPublishText() {
        return isPublishText;
    }

    public void setIsPublishText(String isPublishText) {
        this.isPublishText = isPublishText;
    }

    private String isPublishText;

    public String getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    /**
     * fileCategoryText here and fileCategoryName above are separate fields next to fileCategory,
     * and none of them is derived from another.
     */
    public String getFileCategoryText() {
        return fileCategoryText;
    }

    public void setFileCategoryText(String fileCategoryText) {
        this.fileCategoryText = fileCategoryText;
    }

    public String getFileTypeName() {
        return fileTypeName;
    }

    public void setFileTypeName(String fileTypeName) {
        this.fileTypeName = fileTypeName;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes through it are seen by
     * this object. It is null until setList_tfd is called.
     */
    public List<TrainFileDetial> getList_tfd() {
        return list_tfd;
    }

    /**
     * Keeps the given list reference without copying it.
     */
    public void setList_tfd(List<TrainFileDetial> list_tfd) {
        this.list_tfd = list_tfd;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileOldName() {
        return fileOldName;
    }

    public void setFileOldName(String fileOldName) {
        this.fileOldName = fileOldName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getFilePlayTime() {
        return filePlayTime;
    }

    public void setFilePlayTime(String filePlayTime) {
        this.filePlayTime = filePlayTime;
    }

    public String getFileIntroduction() {
        return fileIntroduction;
    }

    public void setFileIntroduction(String fileIntroduction) {
        this.fileIntroduction = fileIntroduction;
    }

    public String getFileCategory() {
        return fileCategory;
    }

    public void setFileCategory(String fileCategory) {
        this.fileCategory = fileCategory;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the id field written by setid; the parameter named ID in setid assigns this same
     * field.
     */
    public String getid() {
        return id;
    }

    public void setid(String ID) {
        this.id = ID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    //审核状态
    public String getAuditState() {
        // Maps a null auditState to an empty string, unlike the other getters in this class, so a
        // field that was never set and one set to empty read back the same.
        return auditState == null ? "" : auditState;
    }

    /**
     * Returns this so the call can be chained. A null argument is stored as is and later read back
     * as an empty string.
     */
    public TrainFile setAuditState(String Auditstate) {
        this.auditState = Auditstate;
        return this;
    }
}
