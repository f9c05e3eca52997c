/*
 * Holds one attachment's id, name, path and extension, and can travel as Serializable or as
 * Parcelable. Getters turn a null field into "". The parcel constructor and writeToParcel must use
 * the same field order, since a Parcel is read back by position, not by name.
 */
package com.dalvoto.manage.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class FileMsg implements Serializable, Parcelable {
    private String filePath;
    private String fileExtensionName;
    private String fileName;
    private String id;

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileExtensionName() {
        return fileExtensionName == null ? "" : fileExtensionName;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public FileMsg() {
    }

    /**
     * Reads in the order writeToParcel wrote: id, fileName, filePath, fileExtensionName; a new
     * field must go in at the same place in both, or every later value lands in the wrong field.
     */
    protected FileMsg(Parcel in) {
        id = in.readString();
        fileName = in.readString();
        filePath = in.readString();
        fileExtensionName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeString(fileExtensionName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild a FileMsg from a Parcel; newArray
     * gives typed arrays for parcelled lists of them.
     */
    public static final Creator<FileMsg> CREATOR = new Creator<FileMsg>() {
        @Override
        public FileMsg createFromParcel(Parcel in) {
            return new FileMsg(in);
        }

        @Override
        public FileMsg[] newArray(int size) {
            return new FileMsg[size];
        }
    };
}
