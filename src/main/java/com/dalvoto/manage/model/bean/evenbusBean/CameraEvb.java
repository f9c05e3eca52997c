/*
 * Holds an update flag, a path, a text and a type, all as strings, plus a centre location as a
 * LatLng.
 */
package com.dalvoto.manage.model.bean.evenbusBean;

import com.baidu.mapapi.model.LatLng;
import java.io.Serializable;

public class CameraEvb implements Serializable {
    private String isUpdate;
    private String path;
    private String text;
    private String type;
    private LatLng centerLocation;

    /**
     * The string getters turn null into an empty string. An isUpdate that was never set therefore
     * reads as "", and comparing it with any non-empty value gives false rather than a
     * NullPointerException.
     */
    public String getIsUpdate() {
        return isUpdate == null ? "" : isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The centre location is written here, and no getter in this class reads it back.
     */
    public void setCenterLocation(LatLng centerLocation) {
        this.centerLocation = centerLocation;
    }
}
