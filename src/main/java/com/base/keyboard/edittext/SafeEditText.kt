/*
 * Routes presses from a SafeKeyBoardWindow into the field's text, one character at a time, and
 * records each accepted key's code in keyCodes. The init block turns off the system keyboard where
 * the platform allows it, points the keyboard view's onKey at this field's onKey, and opens or
 * closes the window as focus changes. Done and hide both close the window, and only done tells the
 * listener. Subclasses can change how keys or done behave by overriding onKey and onDone.
 */
package com.base.keyboard.edittext

import android.content.Context
import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import com.base.keyboard.constant.KEY_DELETE
import com.base.keyboard.constant.KEY_DONE
import com.base.keyboard.constant.KEY_HIDE
import com.base.keyboard.constant.getKeyString
import com.base.keyboard.ui.SafeKeyBoardWindow
import com.base.keyboard.ui.view.MyEditText

/**
 * An EditText typed through the app's own keyboard instead of the system's: the keyboard shows
 * while the field has focus. keyCodes keeps the keys typed, for the encrypt helpers.
 */
open class SafeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MyEditText(context, attrs) {

    interface OnEditDoneListener {
        fun onEditDone()
    }

    val safeKeyBoardWindow = SafeKeyBoardWindow(context)
    /**
     * Holds one code per character appended through onKey, in typing order, and delete drops the
     * last one. Edits made any other way leave it unchanged.
     */
    val keyCodes = mutableListOf<Int>()
    private var onEditDoneListener: OnEditDoneListener? = null
    private var numberWithoutDot = false

    init {
        // showSoftInputOnFocus exists only from API 21 on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            showSoftInputOnFocus = false
        }
        // Keys are wired to onKey, so the switch keys, which the keyboard view handles itself,
        // never arrive here.
        safeKeyBoardWindow.keyBoardView.onKey = { code -> onKey(code) }
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) safeKeyBoardWindow.showOver(this) else safeKeyBoardWindow.dismiss()
        }
    }

    fun setOnEditDoneListener(listener: OnEditDoneListener) {
        onEditDoneListener = listener
    }

    /** false: the text shows as dots. */
    fun setShowPlainText(plain: Boolean) {
        transformationMethod = if (plain) null else PasswordTransformationMethod.getInstance()
    }

    /** true: the "." key types nothing. */
    fun setNumberWithoutDot(withoutDot: Boolean) {
        numberWithoutDot = withoutDot
    }

    protected open fun onKey(code: Int) {
        when (code) {
            // Removes the last character and its code together. With empty text the key does
            // nothing.
            KEY_DELETE -> if (text.isNotEmpty()) {
                text.delete(text.length - 1, text.length)
                if (keyCodes.isNotEmpty()) keyCodes.removeAt(keyCodes.size - 1)
            }
            KEY_DONE -> onDone()
            KEY_HIDE -> safeKeyBoardWindow.dismiss()
            else -> {
                val typed = getKeyString(code)
                // Codes that type no character are ignored, and so is "." while numberWithoutDot
                // is set.
                if (typed.isEmpty() || (numberWithoutDot && typed == ".")) return
                val before = text.length
                append(typed)
                // An input filter can reject the append. At the limit set by
                // CFCommonUtils.setInputSize the text does not grow, so no code is recorded
                // either.
                if (text.length > before) keyCodes.add(code)
            }
        }
    }

    protected open fun onDone() {
        safeKeyBoardWindow.dismiss()
        onEditDoneListener?.onEditDone()
    }

    override fun onDetachedFromWindow() {
        // Closes the window before detaching, so it does not stay on screen after its field has
        // gone.
        safeKeyBoardWindow.dismiss()
        super.onDetachedFromWindow()
    }
}
