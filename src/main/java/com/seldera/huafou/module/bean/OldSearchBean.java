/*
 * Keeps search history newest first with no duplicate entries: each added term is trimmed, removed
 * if already present, then pushed to the front. The getter hands out the live list, so changes
 * made through it change this bean.
 */
package com.seldera.huafou.module.bean;

import java.util.LinkedList;

public class OldSearchBean {

    private LinkedList<String> oldSearch = new LinkedList<>();

    public LinkedList<String> getOldSearch() {
        return oldSearch;
    }

    /**
     * search must be non-null because trim() is called on it. Example: history [b, a] plus " a "
     * becomes [a, b].
     */
    public void addNewSearch(String search) {
        if (oldSearch.contains(search.trim())) {
            oldSearch.remove(search.trim());
        }
        oldSearch.addFirst(search.trim());
    }

    public void setOldSearch(LinkedList<String> oldSearch) {
        this.oldSearch = oldSearch;
    }
}
