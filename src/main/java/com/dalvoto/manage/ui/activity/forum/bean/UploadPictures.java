/*
 * Maps the reply to a picture upload: one filePath per uploaded file, under data.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

/**
 * 富文本插图上传的结果：上传后的文件地址
 */
public class UploadPictures {
    private List<UploadPicturesBean> data;

    public List<UploadPicturesBean> getData() {
        return data;
    }

    public static class UploadPicturesBean {
        /**
         * This is the path the server returns for the uploaded file.
         */
        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }
}
