/*
 * Serializable holder for one mail contact: its display text, its id value and address, plus a
 * selection flag that any list of contacts can toggle through the setter.
 */
package com.dalvoto.manage.ui.activity.mail.bean;

import java.io.Serializable;

/**
 * 邮件联系人：显示名、员工/账户 id、邮箱地址、是否选中
 */
public class UserMailInfoBean implements Serializable {
    private String text;
    private String value;
    private String email;
    /**
     * A primitive field, so a newly constructed contact starts unselected.
     */
    private boolean select;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
