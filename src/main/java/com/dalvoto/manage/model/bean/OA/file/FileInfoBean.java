/*
 * Describes one attached file and can travel between Android components either as Serializable or
 * as Parcelable. The parcel constructor must read the three strings in the same order that
 * writeToParcel writes them.
 */
package com.dalvoto.manage.model.bean.OA.file;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class FileInfoBean implements Serializable, Parcelable {
    private String fileName;
    private String filePath;
    private String id;

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FileInfoBean() {
    }

    /**
     * Reads id, fileName and filePath in exactly that order; swapping any two here or in
     * writeToParcel silently swaps the values.
     */
    protected FileInfoBean(Parcel in) {
        id = in.readString();
        fileName = in.readString();
        filePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the getters, so a null field stays null after unparceling
        // instead of becoming "".
        dest.writeString(id);
        dest.writeString(fileName);
        dest.writeString(filePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileInfoBean> CREATOR = new Creator<FileInfoBean>() {
        @Override
        public FileInfoBean createFromParcel(Parcel in) {
            return new FileInfoBean(in);
        }

        @Override
        public FileInfoBean[] newArray(int size) {
            return new FileInfoBean[size];
        }
    };
}
