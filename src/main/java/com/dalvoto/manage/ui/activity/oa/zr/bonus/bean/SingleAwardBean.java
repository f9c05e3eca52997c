/*
 * Represents one award row whose eight fields are public as well as behind getters and setters, so
 * code can write them directly. Equality and hashing use only departName, emplName and emplID, so
 * rows with the same three values but a different id, sendPrice or sortNo count as the same row in
 * hash sets and in contains and remove. sendPrice has two read paths: getSendPrice returns the
 * text with null turned into "", and getTPrice parses it into a Double.
 */
package com.dalvoto.manage.ui.activity.oa.zr.bonus.bean;

import java.io.Serializable;

public class SingleAwardBean implements Serializable {
    public String employeeNO;
    public String departName;
    public String emplID;
    public String emplName;
    public String id;
    public String sendPrice;
    public String singleAwardID;
    public String sortNo;


    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String getEmplID) {
        this.emplID = getEmplID;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSendPrice() {
        // Callers never receive null here; an unset price comes back as "", which getTPrice in
        // turn reads as 0.0.
        return sendPrice==null?"":sendPrice;
    }
    /**
     * Numeric view of the price. Null, "" and a lone "." give 0.0, and "12.5" gives 12.5. Any
     * other non-numeric text throws NumberFormatException from Double.valueOf.
     */
    public Double getTPrice() {
        return sendPrice==null?0:Double.valueOf((sendPrice.equals("")||sendPrice.equals("."))?"0":sendPrice);

    }

    public void setSendPrice(String sendPrice) {
        this.sendPrice = sendPrice;
    }

    public String getSingleAwardID() {
        return singleAwardID;
    }

    public void setSingleAwardID(String singleAwardID) {
        this.singleAwardID = singleAwardID;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // An argument of any other type raises ClassCastException instead of returning false, so
        // mixing types in one collection can make contains throw.
        if (object instanceof SingleAwardBean) {
            // A subclass instance passes the instanceof test but still compares unequal here.
            if (getClass() != object.getClass()) {
                return false;
            }
            SingleAwardBean p = (SingleAwardBean) object;
            if (departName != null && emplName != null && emplID != null) {
                return departName.equals(p.getDepartName()) && emplName.equals(p.getEmplName())
                        && emplID.equals(p.getEmplID());
            } else {
                // When any of this row's three keys is null, the result depends only on the other
                // row: it is equal only when all three of that row's keys are null.
                if (p.getDepartName() != null || p.getEmplName() != null || p.getEmplID() != null) {
                    return false;
                }
                return true;
            }

        } else {
            throw new ClassCastException("类型错误");
        }
    }

    @Override
    public int hashCode() {
        // A null key gives 0, so every row that equals can match through its null branch shares
        // one hash.
        if (departName == null || emplName == null || emplID == null) {
            return 0;
        }
        int result = departName.hashCode();
        result = 31 * result + emplName.hashCode();
        result = 31 * result + emplID.hashCode();
        return result;
    }

}
