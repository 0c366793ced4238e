/*
 * Declares a no-argument choose callback and a delete callback taking a position.
 */
package com.seldera.huafou.module.adapter;

public interface ImgChooseCallback {
    void onImageChoose();

    void onDelImg(int pos);

}
