/*
 * Lets code ask any item whether it is selected, and leaves changing that state to each
 * implementing class.
 */
package com.seldera.huafou.module.bean;

public interface ISelect {
    boolean isSelected();
}
