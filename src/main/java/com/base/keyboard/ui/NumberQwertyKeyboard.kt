/*
 * Builds the number layout by filling the four rows that BaseQwertyKeyboard asks for. keyCodes is
 * one flat list of 25 codes that three index ranges cut into rows, while the switch, delete, hide,
 * space and done keys come from named constants.
 */
package com.base.keyboard.ui

import android.content.Context
import android.widget.LinearLayout
import com.base.R
import com.base.keyboard.base.QwertyCell
import com.base.keyboard.constant.KEY_DELETE
import com.base.keyboard.constant.KEY_DONE
import com.base.keyboard.constant.KEY_HIDE
import com.base.keyboard.constant.KEY_SPACE
import com.base.keyboard.constant.KEY_TO_SYMBOL

class NumberQwertyKeyboard(context: Context, keyboardView: SafeKeyBoardView) : BaseQwertyKeyboard(context, keyboardView) {

    private val keyCodes = listOf(
        4097, 4098, 4099, 4100, 4101,
        4102, 4103, 4104, 4105, 4096,
        12300, 12319, 12317,
        12318, 12289, 12290,
        12309, 12305, 12314,
        12315, 12310, 12311,
        12312, 12313, 12316
    )

    /**
     * Ranges are inclusive, so slice gives ten codes to each of the first two rows and five to the
     * third. The second argument passed to addNormalCells is last minus first, which is 9 here,
     * not the count.
     */
    private val range1st = 0..9
    private val range2nd = 10..19
    private val range3rd = 20..24

    override fun inflateRow1st(parent: LinearLayout) {
        addNormalCells(keyCodes.slice(range1st), range1st.last - range1st.first, parent)
    }

    override fun inflateRow2nd(parent: LinearLayout) {
        addNormalCells(keyCodes.slice(range2nd), range2nd.last - range2nd.first, parent)
    }

    override fun inflateRow3rd(parent: LinearLayout) {
        addCellTo(QwertyCell(KEY_TO_SYMBOL, R.drawable.item_qwerty_key_gray_layer), parent)
        for (code in keyCodes.slice(range3rd)) {
            // These five cells pass position = 4, while the switch and delete keys keep the
            // default of 1.
            addCellTo(QwertyCell(code, position = 4), parent)
        }
        addCellTo(QwertyCell(KEY_DELETE, R.drawable.item_qwerty_key_gray_layer), parent)
    }

    override fun inflateRow4th(parent: LinearLayout) {
        addCellTo(QwertyCell(KEY_HIDE, R.drawable.item_qwerty_key_gray_layer), parent)
        // Only the space key passes the extra 2f argument to addCellTo.
        addCellTo(QwertyCell(KEY_SPACE, R.drawable.item_qwerty_key_white_selector_layer), parent, 2f)
        addCellTo(QwertyCell(KEY_DONE, R.drawable.item_qwerty_key_gray_layer), parent)
    }
}
