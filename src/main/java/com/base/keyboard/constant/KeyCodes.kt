package com.base.keyboard.constant

/** Key codes of the safe keyboards: digits 4096..4105, symbols 12289..12319, function keys 16385... */
const val KEY_DELETE = 16385
const val KEY_TO_NUMBER = 16388
const val KEY_HIDE = 16389
const val KEY_TO_SYMBOL = 16390
const val KEY_SPACE = 16391
const val KEY_DONE = 16392

/**
 * Indexed by code - 12289, so its 31 characters cover codes 12289..12319. For example, 12289 types
 * "-" and 12299 types ".".
 */
private const val SYMBOLS = "-/:;()$&@\".,?!'[]{}#%^*+=_\\|~<>"

/** The character that a key types; "" for a function key that types none. */
fun getKeyString(code: Int): String = when (code) {
    in 4096..4105 -> (code - 4096).toString()
    in 12289..12319 -> SYMBOLS[code - 12289].toString()
    // Space is a function key that still types a character.
    KEY_SPACE -> " "
    else -> ""
}

/** What a key shows. */
fun getKeyLabel(code: Int): String = when (code) {
    // Only function keys have their own label; every other key shows what it types.
    KEY_DELETE -> "删除"
    KEY_TO_NUMBER -> "123"
    KEY_HIDE -> "收起"
    KEY_TO_SYMBOL -> "#+="
    KEY_SPACE -> "空格"
    KEY_DONE -> "完成"
    else -> getKeyString(code)
}
