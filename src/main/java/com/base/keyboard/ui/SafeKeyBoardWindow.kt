package com.base.keyboard.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** The safe keyboard in a window at the bottom of the screen. */
class SafeKeyBoardWindow(context: Context) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    val keyBoardView = SafeKeyBoardView(context)

    init {
        contentView = keyBoardView
        // Touches outside the popup are not sent to it.
        isOutsideTouchable = false
    }

    /** Whether the done key can be pressed. */
    fun setStatus(enabled: Boolean) {
        keyBoardView.doneEnabled = enabled
    }

    fun showOver(view: View) {
        // showAtLocation needs the field's window token. A field not yet attached, or a popup
        // already showing, is skipped.
        if (!isShowing && view.windowToken != null) {
            // The popup sits at the bottom of the window that the field is in.
            showAtLocation(view.rootView, Gravity.BOTTOM, 0, 0)
        }
    }
}
