/*
 * Holds one suggestion's ID, title, text, creation time, employee name, anonymity status code and
 * its text, isConsult and shareEmplNames. Each is a string whose getter returns an empty string
 * for null.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;

/**
 * A suggestion-box entry.
 */
public class Suggestion implements Serializable {
    private String suggestionID;
    private String suggestionTitle;
    private String suggestionText;
    private String createTime;
    private String emplName;
    /**
     * The status code and its text are filled independently. Nothing here hides or changes
     * emplName based on anonymityStatus, so a caller deciding whether to show the name must read
     * the status itself.
     */
    private String anonymityStatus;
    private String anonymityStatusText;
    private String isConsult;
    private String shareEmplNames;

    public String getSuggestionID() {
        return suggestionID == null ? "" : suggestionID;
    }

    public String getSuggestionTitle() {
        return suggestionTitle == null ? "" : suggestionTitle;
    }

    public String getSuggestionText() {
        return suggestionText == null ? "" : suggestionText;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getAnonymityStatus() {
        return anonymityStatus == null ? "" : anonymityStatus;
    }

    public String getAnonymityStatusText() {
        return anonymityStatusText == null ? "" : anonymityStatusText;
    }

    public String getIsConsult() {
        return isConsult == null ? "" : isConsult;
    }

    public String getShareEmplNames() {
        return shareEmplNames == null ? "" : shareEmplNames;
    }
}
