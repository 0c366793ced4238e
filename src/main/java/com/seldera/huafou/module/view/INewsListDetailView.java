/*
 * Extends INewsDetailView without adding callbacks, so implementers face the identical contract.
 */
package com.seldera.huafou.module.view;

public interface INewsListDetailView extends INewsDetailView {

}
