/*
 * Holds a person's department, employee and zrStar identifiers as a serializable bean whose
 * equality depends only on departName, emplID and departID. equals compares those three values and
 * records its outcome in the isequals flag, and hashCode hashes the same three, so instances
 * deduplicate in hash-based collections. id, sortNo, employeeName and the zrStar fields never
 * affect either method.
 */
package com.dalvoto.manage.model.bean.OA.zhongr;

import java.io.Serializable;

public class ZhongrXUserBean implements Serializable{
    /**
     * Public fields that the getters and setters also wrap, so both routes share the same storage.
     * All of them start null.
     */
    public String emplID,departID,zrStarID,zrStarRankID,zrStarRankName,id,departName,employeeName,sortNo;
    /**
     * Starts true, so isIsequals() reports true until an equals call on this instance stores
     * another outcome. The flag is not transient, so it is written out with serialized copies.
     */
    private boolean isequals = true;

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getZrStarRankID() {
        return zrStarRankID;
    }

    public void setZrStarRankID(String zrStarRankID) {
        this.zrStarRankID = zrStarRankID;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZrStarRankName() {
        return zrStarRankName;
    }

    public void setZrStarRankName(String zrStarRankName) {
        this.zrStarRankName = zrStarRankName;
    }

    public String getZrStarID() {
        return zrStarID;
    }

    public void setZrStarID(String zrStarID) {
        this.zrStarID = zrStarID;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public boolean isIsequals() {
        return isequals;
    }

    public void setIsequals(boolean isequals) {
        this.isequals = isequals;
    }

    /**
     * Returns true only when both objects hold the same three key values, or both have all three
     * null. With departName null, emplID "7" and departID "3", this bean equals no other instance,
     * even one holding the same values, because any null key on this side routes to the check that
     * rejects non-null keys on the other side.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            isequals= true;
            return true;
        }
        if (o == null){
            isequals= false;
            return false;
        }
        if(o instanceof ZhongrXUserBean){
            // The instanceof test also admits subclasses, so this check requires the exact same
            // runtime class.
            if (getClass() != o.getClass()) {
                isequals =  false;
                return false;
            }
            ZhongrXUserBean other = (ZhongrXUserBean) o;
            // The eight branches below cover every combination of equal and unequal results for
            // the three keys, and only the all-match case returns true. String.equals treats a
            // null value on the other bean as unequal.
            if (departName != null && emplID != null && departID != null) {
                if (!departName.equals(other.getDepartName()) && !emplID.equals(other.getEmplID()) && !departID.equals(other.getDepartID())) {
                    isequals = false;
                    return false;
                }else if(!departName.equals(other.getDepartName()) && !emplID.equals(other.getEmplID()) && departID.equals(other.getDepartID())){
                    isequals = false;
                    return false;
                }else if(!departName.equals(other.getDepartName()) && emplID.equals(other.getEmplID()) && departID.equals(other.getDepartID())){
                    isequals = false;
                    return false;
                }else if(departName.equals(other.getDepartName()) && emplID.equals(other.getEmplID()) && !departID.equals(other.getDepartID())){
                    isequals = false;
                    return false;
                }else if(departName.equals(other.getDepartName()) && !emplID.equals(other.getEmplID()) && !departID.equals(other.getDepartID())) {
                    isequals = false;
                    return false;
                }else if(departName.equals(other.getDepartName()) && !emplID.equals(other.getEmplID()) && departID.equals(other.getDepartID())) {
                    isequals = false;
                    return false;
                }else if(!departName.equals(other.getDepartName()) && emplID.equals(other.getEmplID()) && !departID.equals(other.getDepartID())) {
                    isequals = false;
                    return false;
                }else if(departName.equals(other.getDepartName()) && emplID.equals(other.getEmplID()) && departID.equals(other.getDepartID())) {
                    isequals = true;
                    return true;
                }
            } else if (other.getDepartName() != null || other.getEmplID() != null || other.getDepartID() != null) {
                isequals = false;
                return false;
            }
        }else {
            // An argument of another type throws instead of returning false, and isequals keeps
            // its previous value.
            throw new ClassCastException("类型错误");
        }
        // Reached only when this bean has at least one null key and the other has all three null.
        // The result is true only if this bean's keys are all null too.
        isequals = departName == null && emplID == null && departID == null;
        return isequals;
    }

    /**
     * Computes 31*(31*h(departName)+h(emplID))+h(departID), counting null as 0, so beans that
     * equals treats as equal always hash alike. A bean with all three keys null hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = departName != null ? departName.hashCode() : 0;
        result = 31 * result + (emplID != null ? emplID.hashCode() : 0);
        result = 31 * result + (departID != null ? departID.hashCode() : 0);
        return result;
    }
}
