/*
 * Carries the data of a job offer as plain strings: the candidate, the company, department and
 * position the offer is for, its send and acceptance states, entry terms, and a breakdown of
 * salary components. Nothing is parsed or validated, and each setter stores its argument as given.
 * The getters fall into two groups. Those declared before getID return the field as it is, null
 * included. getID and every getter after it return an empty string in place of null.
 */
package com.dalvoto.manage.model.bean.hr.Recruitment;

public class SendOfferBean {
    /**
     * Fields ID through token are the ones whose getters turn null into an empty string, so a
     * caller reading them cannot tell a field that was never set from one set to an empty string.
     */
    private String ID;
    private String addr;
    private String candidateID;
    private String candidateSource;
    private String companyID;
    private String createID;
    private String createTime;
    private String departID;
    private String departName;
    private String entryRequire;
    private String entryTime;
    private String fullName;
    private String interviewType;
    private String offerAcceptState;
    private String offerState;
    private String positionID;
    private String positionName;
    private String sendEmplName;
    private String tel;
    private String token;
    /**
     * entryDate and entryTime are separate fields with separate accessors; setting one does not
     * fill the other, and only getEntryTime hides null.
     */
    private String entryDate;//预计入职时间
    private String probationPeriod;//试用期
    /**
     * The salary fields hold amounts as text with no unit or number format enforced. A caller that
     * sums them must parse each one and handle null, since their getters do not default to an
     * empty string.
     */
    private String zzh_PerforSalary;//绩效
    private String new_CoolDownSalary;//降温
    private String new_WarmSalary;//取暖
    private String new_FullAttendSalary;//全勤
    private String new_FoodSalary;//餐补
    private String new_BusSalary;//车补
    private String new_StaySalary;//住宿补贴
    private String new_CommunicateSalary;//通讯补贴
    private String zzh_BaseSalary;//基本工资
    private String companyName;
    private String detailAddress;

    /**
     * Returns null if the base salary was never set; for example, concatenating it into a message
     * yields the text null rather than an empty field.
     */
    public String getZzh_BaseSalary() {
        return zzh_BaseSalary;
    }

    public void setZzh_BaseSalary(String zzh_BaseSalary) {
        this.zzh_BaseSalary = zzh_BaseSalary;
    }

    public String getNew_FoodSalary() {
        return new_FoodSalary;
    }

    public void setNew_FoodSalary(String new_FoodSalary) {
        this.new_FoodSalary = new_FoodSalary;
    }

    public String getNew_WarmSalary() {
        return new_WarmSalary;
    }

    public void setNew_WarmSalary(String new_WarmSalary) {
        this.new_WarmSalary = new_WarmSalary;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getNew_CommunicateSalary() {
        return new_CommunicateSalary;
    }

    public void setNew_CommunicateSalary(String new_CommunicateSalary) {
        this.new_CommunicateSalary = new_CommunicateSalary;
    }

    /**
     * companyName is kept apart from companyID and is not looked up from it; the caller must set
     * both, and this getter may return null.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getNew_CoolDownSalary() {
        return new_CoolDownSalary;
    }

    public void setNew_CoolDownSalary(String new_CoolDownSalary) {
        this.new_CoolDownSalary = new_CoolDownSalary;
    }

    /**
     * The probation period is stored as free text with no unit enforced, so how it is read is left
     * to the caller; null is returned when it is unset.
     */
    public String getProbationPeriod() {
        return probationPeriod;
    }

    public void setProbationPeriod(String probationPeriod) {
        this.probationPeriod = probationPeriod;
    }

    public String getNew_FullAttendSalary() {
        return new_FullAttendSalary;
    }

    public void setNew_FullAttendSalary(String new_FullAttendSalary) {
        this.new_FullAttendSalary = new_FullAttendSalary;
    }

    public String getNew_StaySalary() {
        return new_StaySalary;
    }

    public void setNew_StaySalary(String new_StaySalary) {
        this.new_StaySalary = new_StaySalary;
    }

    public String getNew_BusSalary() {
        return new_BusSalary;
    }

    public void setNew_BusSalary(String new_BusSalary) {
        this.new_BusSalary = new_BusSalary;
    }

    public String getZzh_PerforSalary() {
        return zzh_PerforSalary;
    }

    public void setZzh_PerforSalary(String zzh_PerforSalary) {
        this.zzh_PerforSalary = zzh_PerforSalary;
    }

    /**
     * Unlike getAddr, this getter passes null through, so addr and detailAddress behave
     * differently when unset.
     */
    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    /**
     * Null becomes an empty string, so callers can compare or concatenate the result without a
     * null check; setID(null) followed by getID() returns an empty string, not null.
     */
    public String getID() {
        if (ID == null) {
            return "";
        }
        return ID;
    }

    /**
     * Stores the argument unchanged, null included; only the getter masks null.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAddr() {
        if (addr == null) {
            return "";
        }
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCandidateID() {
        if (candidateID == null) {
            return "";
        }
        return candidateID;
    }

    /**
     * Links the offer to a candidate only by this string; no lookup or existence check happens
     * when it is set.
     */
    public void setCandidateID(String candidateID) {
        this.candidateID = candidateID;
    }

    public String getCandidateSource() {
        if (candidateSource == null) {
            return "";
        }
        return candidateSource;
    }

    public void setCandidateSource(String candidateSource) {
        this.candidateSource = candidateSource;
    }

    public String getCompanyID() {
        if (companyID == null) {
            return "";
        }
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateID() {
        if (createID == null) {
            return "";
        }
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getCreateTime() {
        if (createTime == null) {
            return "";
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepartID() {
        if (departID == null) {
            return "";
        }
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getDepartName() {
        if (departName == null) {
            return "";
        }
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEntryRequire() {
        if (entryRequire == null) {
            return "";
        }
        return entryRequire;
    }

    public void setEntryRequire(String entryRequire) {
        this.entryRequire = entryRequire;
    }

    public String getEntryTime() {
        if (entryTime == null) {
            return "";
        }
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getFullName() {
        if (fullName == null) {
            return "";
        }
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getInterviewType() {
        if (interviewType == null) {
            return "";
        }
        return interviewType;
    }

    public void setInterviewType(String interviewType) {
        this.interviewType = interviewType;
    }

    /**
     * offerAcceptState and offerState are free text; no set of allowed values or order of
     * transitions is checked here.
     */
    public String getOfferAcceptState() {
        if (offerAcceptState == null) {
            return "";
        }
        return offerAcceptState;
    }

    public void setOfferAcceptState(String offerAcceptState) {
        this.offerAcceptState = offerAcceptState;
    }

    public String getOfferState() {
        if (offerState == null) {
            return "";
        }
        return offerState;
    }

    public void setOfferState(String offerState) {
        this.offerState = offerState;
    }

    public String getPositionID() {
        if (positionID == null) {
            return "";
        }
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getPositionName() {
        if (positionName == null) {
            return "";
        }
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getSendEmplName() {
        if (sendEmplName == null) {
            return "";
        }
        return sendEmplName;
    }

    public void setSendEmplName(String sendEmplName) {
        this.sendEmplName = sendEmplName;
    }

    public String getTel() {
        if (tel == null) {
            return "";
        }
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getToken() {
        if (token == null) {
            return "";
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
