package com.base.keyboard.base

import android.support.annotation.DrawableRes

/** A key: its code and its background. */
open class Cell(val code: Int, @DrawableRes val bgRes: Int)
