package com.base.keyboard.ui

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import com.base.keyboard.constant.KEY_TO_NUMBER
import com.base.keyboard.constant.KEY_TO_SYMBOL

/**
 * The host of the key rows: it shows the number keyboard, switches to the symbols and back, and
 * hands every other key to onKey.
 */
class SafeKeyBoardView(context: Context) : LinearLayout(context) {
    var onKey: ((Int) -> Unit)? = null
    /** Whether the done key can be pressed. */
    var doneEnabled = true
        set(value) {
            field = value
            // Rebuilds the keyboard on show, so the done key takes the new state.
            showing.show()
        }
    /**
     * The initializer of doneEnabled sets the field directly, not through the setter. So showing
     * is not read before it is assigned.
     */
    private val numbers = NumberQwertyKeyboard(context, this)
    private val symbols = SymbolQwertyKeyboard(context, this)
    private var showing: BaseQwertyKeyboard = numbers

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.parseColor("#FFE9EBEE"))
        val padding = context.d2p(4f)
        setPadding(padding, padding, padding, padding)
        // The number keyboard is always the first one shown.
        showing.show()
    }

    fun press(code: Int) {
        when (code) {
            // The switch keys are handled here and never reach onKey.
            KEY_TO_SYMBOL -> switchTo(symbols)
            KEY_TO_NUMBER -> switchTo(numbers)
            else -> onKey?.invoke(code)
        }
    }

    private fun switchTo(keyboard: BaseQwertyKeyboard) {
        showing.hide()
        showing = keyboard
        showing.show()
    }
}
