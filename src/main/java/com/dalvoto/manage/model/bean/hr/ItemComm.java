package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;

/**
 * Holds a company ID and name, a display text and value, and a selected flag, all readable and
 * writable.
 */
public class ItemComm implements Serializable {
    private String companyId;
    /**
     * Primitive, so it starts false; the setter lets selection be toggled on the same object.
     */
    private boolean select;
    private String value;
    private String companyName;
    private String text;

    /**
     * The string getters map null to "", so setCompanyId(null) followed by getCompanyId() yields
     * an empty string rather than null.
     */
    public String getCompanyId() {
        return companyId == null ? "" : companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
