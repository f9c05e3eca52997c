/*
 * Holds one person's detail row: ID, employee name and ID, a file count and ZTimeLen, all as
 * strings with getters and void setters. Only getZFilecount maps null to an empty string, and the
 * other getters can return null.
 */
package com.dalvoto.manage.model.bean.hr.train;

/**
 * 心得体会和优秀分享明细
 */

public class  TrainFileDetial implements java.io.Serializable {
    //姓名
    private String employeeName;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    private String ID;


    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getTrainEmplID() {
        return trainEmplID;
    }

    public void setTrainEmplID(String trainEmplID) {
        this.trainEmplID = trainEmplID;
    }
    //人员id
    private String trainEmplID;

    //分享资料数量
    private  String ZFilecount;

    /**
     * Example: on a new object, getZFilecount() returns an empty string while getZTimeLen()
     * returns null.
     */
    public String getZFilecount() {
        return ZFilecount ==null ? "" :ZFilecount;
    }

    public void setZFilecount(String ZFilecount) {
        this.ZFilecount = ZFilecount;
    }

    private String ZTimeLen;

    public String getZTimeLen() {
        return ZTimeLen;
    }

    public void setZTimeLen(String ZTimeLen) {
        this.ZTimeLen = ZTimeLen;
    }
}
