/*
 * Wraps one page of items of type T with a hasMore flag that defaults to false.
 */
package com.seldera.huafou.module.pojo;

import java.util.List;

public class ListPoJo2<T> {

    /**
     * contents : []
     * hasMore : false
     */

    public boolean hasMore;
    public List<T> contents;

}
