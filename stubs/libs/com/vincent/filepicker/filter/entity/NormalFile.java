// Stand-in for MultiTypeFilePicker's filter.entity.NormalFile: a picked file (name and path),
// handed back in a Parcelable list under "ResultPickFILE".
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only name and path are kept and parcelled; the library's NormalFile also carries fields such as
 * size and date.
 */
public class NormalFile implements Parcelable {
    private String name;
    private String path;

    public NormalFile() {
    }

    protected NormalFile(Parcel in) {
        name = in.readString();
        path = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
