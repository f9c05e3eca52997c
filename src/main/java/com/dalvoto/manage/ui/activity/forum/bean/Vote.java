/*
 * Carries a vote's anonymity setting as a string and its option values as a list of strings, both
 * stored as given with no checks.
 */
package com.dalvoto.manage.ui.activity.forum.bean;

import java.util.List;

public class Vote {

    private String isAnonymity;
    private List<String> valuesArray;

    public String getIsAnonymity() {
        return isAnonymity;
    }

    public void setIsAnonymity(String isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public List<String> getValuesArray() {
        return valuesArray;
    }

    public void setValuesArray(List<String> valuesArray) {
        this.valuesArray = valuesArray;
    }
}
