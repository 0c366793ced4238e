/*
 * Qwerty key cell adding a position (default 1) and a white preview background.
 */
package com.base.keyboard.base

import android.support.annotation.DrawableRes
import com.base.R

class QwertyCell(
    code: Int,
    @DrawableRes bgRes: Int = R.drawable.item_qwerty_key_white_preview,
    val position: Int = 1
) : Cell(code, bgRes)
