package com.dalvoto.manage.model.bean;

import java.io.Serializable;

public class FileMsg implements Serializable {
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
}
