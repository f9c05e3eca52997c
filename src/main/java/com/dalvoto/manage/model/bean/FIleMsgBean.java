package com.dalvoto.manage.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FIleMsgBean implements Serializable {
    private List<FileMsg> filelist;

    /** A reply without a file list gives an empty list, never null. */
    public List<FileMsg> getFilelist() {
        if (filelist == null) {
            filelist = new ArrayList<>();
        }
        return filelist;
    }
}
