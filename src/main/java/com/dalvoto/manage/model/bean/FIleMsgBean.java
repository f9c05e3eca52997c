package com.dalvoto.manage.model.bean;

import java.io.Serializable;
import java.util.List;

public class FIleMsgBean implements Serializable {
    private List<FileMsg> filelist;

    public List<FileMsg> getFilelist() {
        return filelist;
    }
}
