package com.dalvoto.manage.ui.activity.hr.kq.bean;

import com.dalvoto.manage.model.bean.hr.User;

import java.util.List;

/**
 * The employees of an attendance registration.
 */
public class AttendRegisterUserDataList {
    private List<User> data;

    public List<User> getData() {
        return data;
    }
}
