package com.dalvoto.manage.ui.activity.hr.sign;

import java.util.List;

/**
 * The clock-in places and WiFis of one attendance group (agName).
 */
public class addrMsg {
    private String agName;
    private List<CompanyAddr> companyAddrList;
    private List<MacAddr> macAddrList;

    public String getAgName() {
        return agName;
    }

    public List<CompanyAddr> getCompanyAddrList() {
        return companyAddrList;
    }

    public List<MacAddr> getmacAddrList() {
        return macAddrList;
    }
}
