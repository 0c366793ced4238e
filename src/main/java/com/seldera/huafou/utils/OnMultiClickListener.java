/*
 * Forwards a click to onMultiClick only when ClickUtil.isRepeatClick() returns false, so
 * subclasses implement onMultiClick instead of onClick.
 */
package com.seldera.huafou.utils;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {

    public abstract void onMultiClick(View view);


    @Override
    public void onClick(View view) {
        if (!ClickUtil.isRepeatClick()) {
            onMultiClick(view);
        }
    }
}
