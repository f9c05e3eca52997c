/*
 * Carries one page of department monthly budget records: a page number, a total count, a message
 * of unspecified type and a list of DataDTO rows. Each row keeps ids, amounts and dates as
 * Strings, together with selection and new-entry flags and before/after pairs for the budget and
 * adjustment amounts. Rows count as the same entry when department name, month and budget type
 * name all match, and hashCode mixes exactly those three fields so hash-based collections agree
 * with equals.
 */
package com.dalvoto.manage.model.bean.OA.weikang;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested DataDTO implements Serializable; this wrapper itself does not.
 */
public class SelectBudgetDepartMonthRecordListBean {

    /**
     * Boxed Integer, so it stays null until set, and unboxing a null value into an int throws
     * NullPointerException; the same holds for totalNum.
     */
    private Integer curPage;
    private List<DataDTO> data;
    /**
     * Declared as Object, so callers must check its runtime type before casting.
     */
    private Object message;
    private Integer totalNum;

    public Integer getCurPage() {
        return curPage;
    }

    public void setCurPage(Integer curPage) {
        this.curPage = curPage;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public static class DataDTO implements Serializable {


        /**
         * Not part of equals or hashCode, so rows for the same department, month and type in
         * different years compare equal.
         */
        private String year;//	年				int
        /**
         * Amount fields such as this one, remainderPrice and adjustPrice are Strings, so any
         * arithmetic on them needs parsing first.
         */
        private String totalPrice;//	年预算金额				decimal
        private String id;//	主键				Id
        private String value;//	主键				Id
        private String text;//	类型名称				String
        private String remark;//	备注				String
        private String departID;//	部门id				Id
        private String departName;//	部门名称				String
        private String companyID;//	企业id				Id
        private String createID;//	创建人id				Id
        private String createTime;//	创建时间				Date
        private String departBudgetTypeID;//	预算类型id				Id
        private String departBudgetTypeName;//	预算类型名称				String
        private String yearRemainderPrice;//	年度剩余金额
        private String remainderPrice;//	剩余金额				decimal
        private String position;
        private String adjustPrice;//	调整金额				decimal
        /**
         * Held as a String although its comment says int, so equals compares it as text: "1" and
         * "01" are different months here.
         */
        private String month;//	月				int

        /**
         * The bean accessors for this flag are isSelect and setSelect, so tools that read beans
         * see a property named select.
         */
        private boolean isSelect;
        /**
         * These four are public and also have getters and setters, so they can be changed either
         * way; none of them takes part in equals or hashCode.
         */
        public  String beforBudgetPrice;
        public  String afterBudgetPrice;
        public  String beforAdjustPrice;
        public  String afterAdjustPrice;
        /**
         * Defaults to "0" and is shared by two accessor pairs: getIsNewAdd/setIsNewAdd and
         * getIsNew/setIsNew read and write this same field.
         */
        private String isNewAdd ="0";
        /**
         * Starts true; each equals call that returns overwrites it, and a call that throws leaves
         * it unchanged.
         */
        private boolean isequals = true;

        /**
         * Reports the last equals outcome or the last value passed to setIsequals, whichever came
         * later; a fresh row reports true.
         */
        public boolean isIsequals() {
            return isequals;
        }

        public void setIsequals(boolean isequals) {
            this.isequals = isequals;
        }

        public String getIsNewAdd() {
            return isNewAdd;
        }

        public void setIsNewAdd(String isNewAdd) {
            this.isNewAdd = isNewAdd;
        }

        // Compares department, month and budget type; the result is also kept in isequals.
        @Override
        public boolean equals(Object obj) {
            // Same reference: reported equal without looking at any field.
            if (this ==  obj){
                isequals = true;
                return true;
            }
            if (obj == null){
                isequals = false;
                return false;
            }
            // Non-DataDTO arguments throw here rather than returning false, so comparing a row
            // with an object of another type, for example during a search in a mixed collection,
            // raises ClassCastException.
            if(!(obj instanceof DataDTO)){
                throw new ClassCastException("类型错误");
            }
            // Reached only for DataDTO instances; a subclass instance passes the instanceof test
            // above but is rejected here.
            if (getClass() != obj.getClass()){
                isequals = false;
                return false;
            }
            DataDTO dataDTO = (DataDTO) obj;
            // If any of the three keys is null on this object, the result is false when the
            // other object has at least one of them non-null. Otherwise the result is true only
            // when this object also has all three keys null.
            if (departName==null || month == null || departBudgetTypeName==null){
                // Example: this row has month null and the other row has month "3"; the other has
                // a non-null key, so the result is false.
                if(dataDTO.getDepartName() != null || dataDTO.getMonth() != null || dataDTO.getDepartBudgetTypeName() != null){
                    isequals = false;
                    return false;
                }
                isequals = departName == null && month == null && departBudgetTypeName == null;
                return isequals;
            }else {
                // The eight branches cover every combination of the three comparisons, and only
                // the last returns true, so a row with all keys set equals another only when all
                // three keys match. If the other row has a null key, String.equals(null) is false,
                // so no exception arises. Example: same department and type but months "5" and "6"
                // falls into the branch where only the month differs, which returns false.
                if ((!departName.equals(dataDTO.getDepartName())) && (!month.equals(dataDTO.getMonth())) && (!departBudgetTypeName.equals(dataDTO.getDepartBudgetTypeName()))){
                    isequals = false;
                    return  false;
                }else if ((!departName.equals(dataDTO.getDepartName())) && (!month.equals(dataDTO.getMonth())) && (departBudgetTypeName.equals(dataDTO.getDepartBudgetTypeName()))){
                    isequals = false;
                    return  false;
                } else if ((!departName.equals(dataDTO.getDepartName())) && (month.equals(dataDTO.getMonth())) && (departBudgetTypeName.equals(dataDTO.getDepartBudgetTypeName()))){
                    isequals = false;
                    return  false;
                } else if ((departName.equals(dataDTO.getDepartName())) && (month.equals(dataDTO.getMonth())) && !departBudgetTypeName.equals(dataDTO.getDepartBudgetTypeName())){
                    isequals = false;
                    return  false;
                } else if ((departName.equals(dataDTO.getDepartName())) && (!month.equals(dataDTO.getMonth()))&& !departBudgetTypeName.equals(dataDTO.getDepartBudgetTypeName())){
                    isequals = false;
                    return  false;
                } else if ((departName.equals(dataDTO.getDepartName())) && !month.equals(dataDTO.getMonth()) &&  (departBudgetTypeName.equals(dataDTO.getDepartBudgetTypeName()))){
                    isequals = false;
                    return  false;
                } else if ((!departName.equals(dataDTO.getDepartName())) && (month.equals(dataDTO.getMonth())) && (!departBudgetTypeName.equals(dataDTO.getDepartBudgetTypeName()))){
                    isequals = false;
                    return  false;
                } else if ((departName.equals(dataDTO.getDepartName())) && (month.equals(dataDTO.getMonth())) && (departBudgetTypeName.equals(dataDTO.getDepartBudgetTypeName()))){
                    isequals = true;
                    return  true;
                }
            }
            return isequals;
        }

        @Override
        public int hashCode() {
            // Uses the same three keys as equals, each null counting as 0, combined with the 31
            // multiplier. Example: departName null, month "1" (hash 49), type null gives 0, then
            // 31*0+49 = 49, then 31*49+0 = 1519.
            int result = departName == null ? 0 : departName.hashCode();
            result = 31 * result + (month == null ? 0 : month.hashCode());
            result = 31 * result + (departBudgetTypeName == null ? 0 : departBudgetTypeName.hashCode());
            return result;
        }

        public String getBeforAdjustPrice() {
            return beforAdjustPrice;
        }

        public void setBeforAdjustPrice(String beforAdjustPrice) {
            this.beforAdjustPrice = beforAdjustPrice;
        }

        public String getAfterAdjustPrice() {
            return afterAdjustPrice;
        }

        public void setAfterAdjustPrice(String afterAdjustPrice) {
            this.afterAdjustPrice = afterAdjustPrice;
        }

        public String getDepartBudgetTypeName() {
            return departBudgetTypeName;
        }

        public void setDepartBudgetTypeName(String departBudgetTypeName) {
            this.departBudgetTypeName = departBudgetTypeName;
        }

        public String getAdjustPrice() {
            return adjustPrice;
        }

        public void setAdjustPrice(String adjustPrice) {
            this.adjustPrice = adjustPrice;
        }

        public String getYear() {
            return year;
        }

        /**
         * Alias of getIsNewAdd; both return the isNewAdd field.
         */
        public String getIsNew() {
            return isNewAdd;
        }

        public void setIsNew(String isNew) {
            this.isNewAdd = isNew;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDepartBudgetTypeID() {
            return departBudgetTypeID;
        }

        public void setDepartBudgetTypeID(String departBudgetTypeID) {
            this.departBudgetTypeID = departBudgetTypeID;
        }

        public String getYearRemainderPrice() {
            return yearRemainderPrice;
        }

        public void setYearRemainderPrice(String yearRemainderPrice) {
            this.yearRemainderPrice = yearRemainderPrice;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getRemainderPrice() {
            return remainderPrice;
        }

        public void setRemainderPrice(String remainderPrice) {
            this.remainderPrice = remainderPrice;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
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

        public String getDepartID() {
            return departID;
        }

        public void setDepartID(String departID) {
            this.departID = departID;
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

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getPosition() {
            // Never returns null: an unset position reads as the empty string, though the field
            // itself stays null.
            return position == null ? "" : position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getBeforBudgetPrice() {
            return beforBudgetPrice;
        }

        public void setBeforBudgetPrice(String beforBudgetPrice) {
            this.beforBudgetPrice = beforBudgetPrice;
        }

        public String getAfterBudgetPrice() {
            return afterBudgetPrice;
        }

        public void setAfterBudgetPrice(String afterBudgetPrice) {
            this.afterBudgetPrice = afterBudgetPrice;
        }
    }
}
