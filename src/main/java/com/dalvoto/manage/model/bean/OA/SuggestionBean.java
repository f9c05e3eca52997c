/*
 * Pairs a list of Suggestion items with an int total; when unset, the total reads 0 and the list
 * null.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

/**
 * A page of suggestions.
 */
public class SuggestionBean implements Serializable {
    private List<Suggestion> list;
    private int total;

    public List<Suggestion> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
