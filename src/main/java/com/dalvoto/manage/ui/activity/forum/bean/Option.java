/*
 * Holds one choice: its optionContent text and a sortNo, both Strings that the accessors store and
 * return without checks.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

/**
 * 投票/活动选项的bean
 */

public class Option {

    private String optionContent;
    private String sortNo;

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }
}
