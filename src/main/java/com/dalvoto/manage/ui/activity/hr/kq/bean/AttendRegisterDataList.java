/*
 * Holds attendance registrations in data. With no setter present, only reflective parsing fills
 * it.
 */
package com.dalvoto.manage.ui.activity.hr.kq.bean;

import java.util.List;

/**
 * A page of attendance registrations.
 */
public class AttendRegisterDataList {
    private List<AttendRegisterDataBean> data;

    public List<AttendRegisterDataBean> getData() {
        return data;
    }
}
