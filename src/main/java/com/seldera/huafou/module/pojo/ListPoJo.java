package com.seldera.huafou.module.pojo;

import java.util.List;

/**
 * One page of the older API: its rows and the count of new rows.
 */
public class ListPoJo<T> {
    /**
     * May be null; the list screens treat null as a page with no rows.
     */
    private List<T> rows;
    private int count;

    public List<T> getRows() {
        return rows;
    }

    public int getCount() {
        return count;
    }
}
