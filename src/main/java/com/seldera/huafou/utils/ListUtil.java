/*
 * Treats a null list the same as one with no elements.
 */
package com.seldera.huafou.utils;

import java.util.List;

public class ListUtil {
    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

}
