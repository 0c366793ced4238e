/*
 * View lookup, dp-to-pixel and decor-view helpers for the keyboard UI.
 */
package com.base.keyboard.ui

import android.app.Activity
import android.content.Context
import android.support.annotation.IdRes
import android.view.View

fun <T : View> View.bind(@IdRes res: Int): T {
    return findViewById(res) as T
}

/**
 * dp 转 px
 * */
fun Context.d2p(dipValue: Float): Int {
    val scale = this.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel, so 10dp at density 2.75 gives 27.5
    // + 0.5 = 28px.
    return (dipValue * scale + 0.5f).toInt()
}

fun Context.getDecorView(): View {
    // The receiver must be an Activity, otherwise the cast throws ClassCastException.
    return (this as Activity).window.decorView
}
