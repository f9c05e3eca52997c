/*
 * One selectable company entry: text, value and count read back as empty strings when null, and
 * the select flag is the one field with a setter.
 */
package com.dalvoto.manage.model.bean.name;

import java.io.Serializable;

public class companyList implements Serializable {
    private boolean select;
    private String count;
    private String text;
    private String value;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCount() {
        return count == null ? "" : count;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getValue() {
        return value == null ? "" : value;
    }
}
