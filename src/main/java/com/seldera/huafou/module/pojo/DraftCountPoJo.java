/*
 * Carries one public int draft count, which is 0 when the count is never set.
 */
package com.seldera.huafou.module.pojo;

public class DraftCountPoJo {

    /**
     * draftCount : 2
     */

    public int draftCount;

}
