/*
 * Holds one position entry as eight string fields, each read through a getter that returns "" when
 * the field is null.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;

public class Position implements Serializable {
    private String dutyId;
    private String dutyName;
    private String posSequenceID;
    private String posSequenceName;
    private String posTypeID;
    private String posTypeName;
    /**
     * text and value sit beside the duty and sequence fields but are stored independently, and no
     * getter derives them from dutyId or dutyName.
     */
    private String text;
    private String value;

    public String getDutyId() {
        return dutyId == null ? "" : dutyId;
    }

    public String getDutyName() {
        return dutyName == null ? "" : dutyName;
    }

    public String getPosSequenceID() {
        return posSequenceID == null ? "" : posSequenceID;
    }

    public String getPosSequenceName() {
        return posSequenceName == null ? "" : posSequenceName;
    }

    public String getPosTypeID() {
        return posTypeID == null ? "" : posTypeID;
    }

    public String getPosTypeName() {
        return posTypeName == null ? "" : posTypeName;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getValue() {
        return value == null ? "" : value;
    }
}
