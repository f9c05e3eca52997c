/*
 * Holds one option's ID, optionText, text and votecount as strings with getters only. Each getter
 * returns an empty string for null, so an option with no count reads "" rather than "0".
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;

/**
 * One option of a vote, with its count.
 */
public class VoteOption implements Serializable {
    private String optionID;
    private String optionText;
    private String text;
    private String votecount;

    public String getOptionID() {
        return optionID == null ? "" : optionID;
    }

    public String getOptionText() {
        return optionText == null ? "" : optionText;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getVotecount() {
        return votecount == null ? "" : votecount;
    }
}
