package com.dalvoto.manage.ui.activity.hr.sign;

/**
 * A clock-in place of an attendance group as the rule screen edits it: its name, address, point and
 * allowed range in metres.
 */
public class CompanyAddr {
    private String name;
    private String address;
    private Float latitude;
    private Float longitude;
    private String range;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Float getLatitude() {
        return latitude;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public String getRange() {
        return range;
    }
}
