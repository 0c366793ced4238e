/*
 * Builds a keyboard's keys as TextViews inside the shared SafeKeyBoardView. Subclasses fill each
 * of the four rows through addNormalCells and addCellTo. show clears the view and rebuilds every
 * row, so a switch of keyboards or a change of doneEnabled redraws all the keys, while hide only
 * clears them. Each key sends its code back through keyboardView.press.
 */
package com.base.keyboard.ui

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.base.keyboard.base.Cell
import com.base.keyboard.base.Keyboard
import com.base.keyboard.base.QwertyCell
import com.base.keyboard.constant.KEY_DONE
import com.base.keyboard.constant.getKeyLabel

/** A keyboard of four rows of keys, built into the keyboard view when shown. */
abstract class BaseQwertyKeyboard(protected val context: Context, private val keyboardView: SafeKeyBoardView) : Keyboard {

    abstract fun inflateRow1st(parent: LinearLayout)
    abstract fun inflateRow2nd(parent: LinearLayout)
    abstract fun inflateRow3rd(parent: LinearLayout)
    abstract fun inflateRow4th(parent: LinearLayout)

    override fun show() {
        keyboardView.removeAllViews()
        // Rows are added top to bottom in this order, and each row is d2p(48f) high.
        for (inflateRow in listOf(::inflateRow1st, ::inflateRow2nd, ::inflateRow3rd, ::inflateRow4th)) {
            val row = LinearLayout(context)
            inflateRow(row)
            keyboardView.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.d2p(48f)))
        }
    }

    override fun hide() {
        keyboardView.removeAllViews()
    }

    /** The keys codes[0..lastIndex], one plain key each. */
    protected fun addNormalCells(codes: List<Int>, lastIndex: Int, parent: LinearLayout) {
        // take keeps the first lastIndex + 1 codes, so lastIndex 9 adds codes[0..9], ten keys. A
        // lastIndex past the end adds them all, and -1 adds none.
        for (code in codes.take(lastIndex + 1)) {
            addCellTo(QwertyCell(code), parent)
        }
    }

    protected fun addCellTo(cell: Cell, parent: LinearLayout, weight: Float = 1f) {
        val key = TextView(context)
        key.text = getKeyLabel(cell.code)
        key.gravity = Gravity.CENTER
        key.textSize = 17f
        key.setBackgroundResource(cell.bgRes)
        // The done key takes doneEnabled as it is when the row is built. The doneEnabled setter
        // calls show again, which rebuilds the key with the new state.
        if (cell.code == KEY_DONE) {
            key.isEnabled = keyboardView.doneEnabled
            key.alpha = if (keyboardView.doneEnabled) 1f else 0.4f
        }
        key.setOnClickListener { keyboardView.press(cell.code) }
        // With zero width, keys share the row by weight, so a key of weight 2 is twice as wide as
        // a plain key.
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight)
        val margin = context.d2p(3f)
        params.setMargins(margin, margin, margin, margin)
        parent.addView(key, params)
    }
}
