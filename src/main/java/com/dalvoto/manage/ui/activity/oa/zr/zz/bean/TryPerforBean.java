/*
 * Minimal id and title pair, read-only and filled by reflection or Java deserialization.
 */
package com.dalvoto.manage.ui.activity.oa.zr.zz.bean;

import java.io.Serializable;

public class TryPerforBean implements Serializable {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
