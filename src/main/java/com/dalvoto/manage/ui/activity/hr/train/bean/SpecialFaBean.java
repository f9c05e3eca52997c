/*
 * Carries one special training scheme (title, background, purpose, content, year, start and end
 * times, creator and employee fields) in private Strings behind plain getters and setters, plus a
 * selection flag. The nested SpecialSchemeDetails type holds the fields of one scheme line, such
 * as course, lecturer, pay, hours and a sort position, and carries a specialTrainSchemeID. No
 * field of the outer class holds any SpecialSchemeDetails, so a scheme object does not contain its
 * details. Neither type validates, converts or derives any value.
 */
package com.dalvoto.manage.ui.activity.hr.train.bean;

import java.io.Serializable;

//特殊培训类表
public class SpecialFaBean implements Serializable {

    /**
     * Unlike the fields of SingleTrainListBean, these fields are private, so other classes reach
     * them through the accessors in ordinary code. All start as null.
     */
    private String createTime;

    private String id;
    private String value;
    //培训标题
    private String specialTrainTitle;

    //培训背景
    private String backdrop;

    private String createID;

    private String purpose;

    private String trainEmplID;
    private String companyID;
    private String content;
    //培训时间
    private String specialTrainStartTime;

    /**
     * Start, end and year are independent strings; no check relates them, so an end before the
     * start or a year outside the range is kept as given.
     */
    private String specialTrainEndTime;
    private String text;
    private String remark;
    //培训年份
    private String specialTrainYear;
    private String trainEmplName;
    /**
     * Defaults to false. It is not transient, so it is serialized with the other fields, and
     * JavaBeans tools see the property as select.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTrainEmplName() {
        return trainEmplName;
    }

    public void setTrainEmplName(String trainEmplName) {
        this.trainEmplName = trainEmplName;
    }


    public String getSpecialTrainYear() {
        return specialTrainYear;
    }

    public void setSpecialTrainYear(String specialTrainYear) {
        this.specialTrainYear = specialTrainYear;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public void setBackdrop(String backdrop) {
        this.backdrop = backdrop;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getSpecialTrainEndTime() {
        return specialTrainEndTime;
    }

    public void setSpecialTrainEndTime(String specialTrainEndTime) {
        this.specialTrainEndTime = specialTrainEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getTrainEmplID() {
        return trainEmplID;
    }

    public void setTrainEmplID(String trainEmplID) {
        this.trainEmplID = trainEmplID;
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpecialTrainStartTime() {
        return specialTrainStartTime;
    }

    public void setSpecialTrainStartTime(String specialTrainStartTime) {
        this.specialTrainStartTime = specialTrainStartTime;
    }

    public String getValue() {
        return value;
    }

    /**
     * Like every setter here, it stores the argument as is, with no trimming or null check, and
     * changes nothing else.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getSpecialTrainTitle() {
        return specialTrainTitle;
    }

    public void setSpecialTrainTitle(String specialTrainTitle) {
        this.specialTrainTitle = specialTrainTitle;
    }


    /**
     * This inner class is non-static, so an instance needs an enclosing object, as in outer.new
     * SpecialSchemeDetails(). It does not implement Serializable, so serializing one on its own
     * throws NotSerializableException.
     */
    public class SpecialSchemeDetails {
        public String trainClassify;
        public String timeLen;
        public String trainClassifyText;
        public String content;
        public String lecturerPay;
        /**
         * The sort position is text, so a string sort puts "10" before "9". Parse it to get
         * numeric order.
         */
        public String sortNo;
        public String lecturerID;
        public String trainCourseID;
        public String trainCourseName;
        public String lecturerName;
        /**
         * timeLen and classHour are separate strings, and nothing here keeps them consistent with
         * each other.
         */
        public String classHour;
        public String id;
        /**
         * Holds a scheme id as text; nothing here checks it against the id of the enclosing
         * object.
         */
        public String specialTrainSchemeID;

        public String getTrainClassify() {
            return trainClassify;
        }

        public void setTrainClassify(String trainClassify) {
            this.trainClassify = trainClassify;
        }


        public String getTimeLen() {
            return timeLen;
        }

        public void setTimeLen(String timeLen) {
            this.timeLen = timeLen;
        }

        public String getTrainClassifyText() {
            return trainClassifyText;
        }

        public void setTrainClassifyText(String trainClassifyText) {
            this.trainClassifyText = trainClassifyText;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLecturerPay() {
            return lecturerPay;
        }

        public void setLecturerPay(String lecturerPay) {
            this.lecturerPay = lecturerPay;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getLecturerID() {
            return lecturerID;
        }

        public void setLecturerID(String lecturerID) {
            this.lecturerID = lecturerID;
        }

        public String getTrainCourseID() {
            return trainCourseID;
        }

        public void setTrainCourseID(String trainCourseID) {
            this.trainCourseID = trainCourseID;
        }

        public String getTrainCourseName() {
            return trainCourseName;
        }

        public void setTrainCourseName(String trainCourseName) {
            this.trainCourseName = trainCourseName;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public String getClassHour() {
            return classHour;
        }

        public void setClassHour(String classHour) {
            this.classHour = classHour;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpecialTrainSchemeID() {
            return specialTrainSchemeID;
        }

        public void setSpecialTrainSchemeID(String specialTrainSchemeID) {
            this.specialTrainSchemeID = specialTrainSchemeID;
        }
    }


}
