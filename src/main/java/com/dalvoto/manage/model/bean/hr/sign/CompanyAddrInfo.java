package com.dalvoto.manage.model.bean.hr.sign;

import java.io.Serializable;

/**
 * A clock-in place of the company: its point and the allowed range in metres.
 */
public class CompanyAddrInfo implements Serializable {
    private String latitude;
    private String longitude;
    private String range;

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public String getRange() {
        return range == null ? "" : range;
    }
}
