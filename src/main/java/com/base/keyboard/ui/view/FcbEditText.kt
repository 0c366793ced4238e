/*
 * Adds two things to SafeEditText: a text watcher that rewrites the content into groups of 3, 4
 * and 4 digits, and a done key that is ignored while disabled. After a done that goes through, the
 * keyboard closes and the listener runs. When isPhone is set, an EventBusItemPhoneClick is then
 * posted on the default EventBus.
 */
package com.base.keyboard.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.base.keyboard.edittext.SafeEditText
import com.base.keyboard.ui.EventBusItemPhoneClick
import org.greenrobot.eventbus.EventBus

/**
 * The safe field for a mobile number: with the phone and mobile show types it groups the digits
 * as "138 1234 5678"; for a phone field (isPhone) the done key also asks for the SMS code
 * (EventBusItemPhoneClick) once it is enabled.
 */
class FcbEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SafeEditText(context, attrs) {
    @JvmField
    var isPhone = false
    private var showType = false
    private var showMobileType = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Grouping happens only when both show flags are true.
                if (!showType || !showMobileType) return
                val grouped = groupMobile(s.toString())
                // Replacing the Editable calls afterTextChanged again. The second pass finds the
                // text already grouped and stops here, which ends the loop.
                if (grouped != s.toString()) {
                    s.replace(0, s.length, grouped)
                }
            }
        })
    }

    fun setShowType(show: Boolean) {
        showType = show
    }

    fun setShowMobileType(show: Boolean) {
        showMobileType = show
    }

    override fun onDone() {
        // A disabled done key does nothing, so neither the listener nor the event fires.
        if (!safeKeyBoardWindow.keyBoardView.doneEnabled) return
        super.onDone()
        if (isPhone) {
            EventBus.getDefault().post(EventBusItemPhoneClick())
        }
    }

    companion object {
        /** "13812345678" -> "138 1234 5678". */
        fun groupMobile(text: String): String {
            // Existing spaces are stripped first, so text that is already grouped regroups the
            // same way.
            val digits = text.replace(" ", "")
            val grouped = StringBuilder()
            for (i in digits.indices) {
                // A space goes before the fourth and the eighth digit, so "1381234" gives "138
                // 1234". Digits past the eleventh stay in the last group.
                if (i == 3 || i == 7) grouped.append(' ')
                grouped.append(digits[i])
            }
            return grouped.toString()
        }
    }
}
